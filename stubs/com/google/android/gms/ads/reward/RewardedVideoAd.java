// Stand-in for the Google Mobile Ads SDK: a rewarded video that loads, then plays to its end, later on the main looper.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        Log.i("Ads", "rewarded video requested " + adUnitId);
        handler.post(() -> {
            loaded = true;
            Log.i("Ads", "rewarded video loaded " + adUnitId);
            listener.onRewardedVideoAdLoaded();
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Unlike the SDK, where the reward and close follow the user watching the video, this stub
        // fires every callback at once, one looper turn later.
        handler.post(() -> {
            Log.i("Ads", "rewarded video shown " + adUnitId);
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem());
            listener.onRewardedVideoAdClosed();
        });
    }
}
