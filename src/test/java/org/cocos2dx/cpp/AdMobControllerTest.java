/*
 * Robolectric tests that start AppActivity, call AdMobController's static methods, and check the
 * banner view and the log lines captured under the tags Ads and MyGame. The ad classes post loads
 * and shows to the main looper, so the tests call idle() to run that queued work before asserting.
 * Each test first creates an AppActivity, whose onCreate initialises AdMobController.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMobControllerTest {
    private static final String INTER = "ca-app-pub-0000000000000000/0000000002";
    private static final String VIDEO = "ca-app-pub-0000000000000000/0000000003";

    /**
     * Returns the message of each entry captured for the tag, in logging order, so tests can match
     * exact lines and their order.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Runs the work queued on the main looper; until then, posted loads, shows and their callbacks
     * have not happened.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * The banner is the first child of the first child of the content view's first child; a
     * different layout makes these casts fail.
     */
    private static AdView banner(Activity activity) {
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (AdView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void launchPlacesTheBannerAndLoadsTheOtherAds() {
        assertEquals(View.VISIBLE, banner(launch()).getVisibility());
        assertTrue(log("Ads").containsAll(List.of("banner requested ca-app-pub-0000000000000000/0000000001",
                "interstitial loaded " + INTER, "rewarded video loaded " + VIDEO)));
    }

    @Test
    public void showBannerTogglesItsStateAndVisibility() {
        AdView banner = banner(launch());

        AdMobController.showBanner(true);
        assertTrue(banner.isEnabled());
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdMobController.showBanner(false);
        assertFalse(banner.isEnabled());
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void showInterstitialShowsOnlyALoadedOneThenLoadsTheNext() {
        Robolectric.buildActivity(AppActivity.class).create();

        AdMobController.showInterstitial();
        idle();
        // Two requests are expected: the one made at create, and another from the show that found
        // nothing loaded.
        assertEquals(2, Collections.frequency(log("Ads"), "interstitial requested " + INTER));
        assertFalse(log("Ads").contains("interstitial shown " + INTER));

        AdMobController.showInterstitial();
        idle();
        List<String> log = log("Ads");
        // The idle() above runs the show, whose close is expected to trigger a new request, and
        // then that request's posted load, giving these three lines in order.
        assertEquals(List.of("interstitial shown " + INTER, "interstitial requested " + INTER,
                "interstitial loaded " + INTER), log.subList(log.indexOf("interstitial shown " + INTER), log.size()));
    }

    @Test
    public void isShowVideoRewardShowsOnlyALoadedVideoAndRewardsTheGame() {
        Robolectric.buildActivity(AppActivity.class).create();

        AdMobController.isShowVideoReward();
        idle();
        assertEquals(2, Collections.frequency(log("Ads"), "rewarded video requested " + VIDEO));
        assertFalse(log("Ads").contains("rewarded video shown " + VIDEO));

        assertTrue(AdMobController.isShowVideoReward());
        idle();
        assertTrue(log("Ads").contains("rewarded video shown " + VIDEO));
        assertEquals(List.of("videoAdCompleted true"), log("MyGame"));
        // Three requests are expected: at create, from the first call that found nothing loaded,
        // and after the watched video closed.
        assertEquals(3, Collections.frequency(log("Ads"), "rewarded video requested " + VIDEO));
    }
}
