/*
 * Wraps Google Mobile Ads for a cocos2d-x activity with a bottom banner, an interstitial and a
 * rewarded video. setActivity must come before init, because every ad object is built against the
 * stored activity; init starts the SDK and creates the three ads, each of which begins loading at
 * once. The show methods post their work to the UI thread. For the rewarded video,
 * isShowVideoReward installs a listener that passes completion to native code, then either shows
 * the video or requests a new one. The interstitial and the video both request a fresh ad after
 * they are closed.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.EventListener;

public class AdMobController {

    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/0000000001";
    private static final String ADMOB_VIDEO_ID = "ca-app-pub-0000000000000000/0000000003";
    private static final String ADMOB_INTER_ID = "ca-app-pub-0000000000000000/0000000002";

    public interface RewardsListener extends EventListener {
        public void onVideoCompleted(boolean isComplete);
    }

    /**
     * Volatile because the ad callbacks write it and isShowVideoReward reads it on whichever
     * thread calls it.
     */
    private static volatile boolean _isVideoLoaded = false;
    private static AdView _adView;
    private static InterstitialAd _interstitial ;
    private static RewardedVideoAd _rewardVideo;

    private static Activity _activity;
    /**
     * Null until isShowVideoReward first runs; while it is null, a reward callback reaches nobody.
     */
    private static RewardsListener _localListener = null;

    /**
     * Implemented on the native side; it receives the result that the rewarded-video listener
     * forwards.
     */
    private static native void videoAdCompleted (boolean isComplete);
    public static void setRewardsListener(RewardsListener listener) {
        _localListener = listener;
    }

    public static RewardsListener getRewardsListener() {
        return _localListener ;
    }

    public static void setActivity(Activity activity){
        _activity  = activity ;
    }

    /**
     * Each step dereferences _activity, so setActivity must run first; calling init again adds a
     * second banner container to the activity.
     */
    public static void init(){
        MobileAds.initialize(_activity, ADMOB_APP_ID);

        initBanner();
        initInterstitial();
        initRewardVideo();
    }

    private static void initBanner() {
        _adView = new AdView(_activity);
        _adView.setAdSize(AdSize.BANNER);
        _adView.setAdUnitId(ADMOB_BANNER_ID);

        FrameLayout frameLayout = new FrameLayout(_activity);
        RelativeLayout relativeLayout = new RelativeLayout(_activity);

        frameLayout.addView(relativeLayout);

        // Full width, content height, centred and pinned to the parent's bottom; the same params
        // are applied to the outer frame when it is added to the activity.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        relativeLayout.addView(_adView, params);
        // addContentView overlays the frame on the existing game view instead of replacing it.
        _activity.addContentView(frameLayout, params);


        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("HASH_DEVICE_ID")
                .build();

        _adView.loadAd(adRequest);
        _adView.setBackgroundColor(Color.BLACK);
        _adView.setBackgroundColor(Color.TRANSPARENT);
    }

    private static void initInterstitial(){
        if (_interstitial != null) {
            _interstitial = null;
        }
        _interstitial = new InterstitialAd(_activity);
        _interstitial.setAdUnitId(ADMOB_INTER_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        _interstitial.loadAd(adRequest);
        // When the ad is dismissed, a new InterstitialAd and request are built so that the next
        // show has an ad loading.
        _interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Prepare the next interstitial once the current one is dismissed
                initInterstitial();
            }
        });
    }

    /**
     * Created as a field initializer so it already exists when initRewardVideo attaches it.
     */
    private static RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdClosed() {
            loadRewardVideoAd();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // A failed load leaves no video to show until a later load succeeds.
            _isVideoLoaded = false;
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            // Together with the open and failure callbacks, this keeps the flag true only from a
            // successful load until the video opens.
            _isVideoLoaded = true;
        }

        @Override
        public void onRewardedVideoAdOpened() {
            // Clearing the flag on open means a video already on screen is not reported as ready
            // again.
            _isVideoLoaded = false;
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            // This is the only path that reports completion, and it always passes true.
            onVideoCompleted(true);
        }

        @Override
        public void onRewardedVideoStarted() {

        }

        private void onVideoCompleted(boolean isCompleted) {
            if (_localListener != null) {
                _localListener.onVideoCompleted(isCompleted);
            }
        }
    };

    private static void initRewardVideo(){
        _rewardVideo = MobileAds.getRewardedVideoAdInstance(_activity);
        _rewardVideo.setRewardedVideoAdListener(rewardedVideoAdListener);
        loadRewardVideoAd();
    }

    private static void loadRewardVideoAd() {
        // Skipping the request when a video is already loaded keeps a ready video from being
        // replaced on close or retry.
        if (!_rewardVideo.isLoaded()) {
            _rewardVideo.loadAd(ADMOB_VIDEO_ID, new AdRequest.Builder().build());
        }
    }

    /**
     * Views may only be changed on the UI thread; INVISIBLE hides the banner but keeps its layout
     * space.
     */
    public static void showBanner(final boolean visible){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    _adView.setEnabled(true);
                    _adView.setVisibility(View.VISIBLE);
                } else {
                    _adView.setEnabled(false);
                    _adView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static void showInterstitial(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If nothing is loaded, a fresh interstitial is requested instead, so a later call
                // can show it.
                if (_interstitial.isLoaded()) {
                    _interstitial.show();
                } else {
                    initInterstitial();
                }
            }
        });
    }

    // Shows the rewarded video on the UI thread; returns whether a video was loaded at call time
    public static boolean isShowVideoReward() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new listener is installed on every call and replaces the previous one; it
                // forwards each completion to the native videoAdCompleted.
                RewardsListener listener = new RewardsListener() {
                    @Override
                    public void onVideoCompleted(boolean isComplete) {
                        videoAdCompleted(isComplete);
                    }
                };
                setRewardsListener(listener);

                if (_rewardVideo.isLoaded() ) {
                    _rewardVideo.show();
                } else {
                    // With no video ready, this requests one; the caller has to try again after it
                    // loads.
                    loadRewardVideoAd();
                }
            }
        });
        // This is read on the calling thread right after posting the runnable, so it reflects the
        // last load or open callback, not the show above; it stays false until the first
        // onRewardedVideoAdLoaded.
        return _isVideoLoaded;
    }
}
