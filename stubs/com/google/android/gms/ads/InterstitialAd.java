// Stand-in for the Google Mobile Ads SDK: an interstitial that loads, then plays and closes, later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial requested " + adUnitId);
        // Unlike the SDK, which fetches over the network and can fail, this stub's load always
        // succeeds one main-looper turn later.
        handler.post(() -> {
            loaded = true;
            Log.i("Ads", "interstitial loaded " + adUnitId);
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            Log.i("Ads", "interstitial shown " + adUnitId);
            listener.onAdClosed();
        });
    }
}
