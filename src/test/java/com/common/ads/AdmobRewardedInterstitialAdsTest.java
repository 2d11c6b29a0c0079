/*
 * Checks AdmobRewardedInterstitialAds under Robolectric against the SDK stubs, whose load answers
 * at once and whose show posts dismissal to the main looper. Callbacks are recorded as strings, so
 * each test asserts their exact order along with what show returns.
 */
package com.common.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobRewardedInterstitialAdsTest {
    /**
     * Records callbacks as strings so one list keeps their exact order.
     */
    static class Recorder implements AdsPlatform.AdsPlatformListener {
        final List<String> events = new ArrayList<>();
        public void onLoadedSuccess(AdsPlatform ads) { events.add("loaded"); }
        public void onLoadedFail(AdsPlatform ads) { events.add("failed"); }
        public void onAdsOpened(AdsPlatform ads) { events.add("opened"); }
        public void onAdsClosed(AdsPlatform ads) { events.add("closed"); }
    }

    static class RewardRecorder extends Recorder implements RewaredAds.RewaredAdsListener {
        /**
         * A reward named Reward, amount 1, not skipped reads Reward1false.
         */
        public void onRewarded(String name, int amount, boolean skipped) { events.add(name + amount + skipped); }
    }

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag is static, so a test leaving an ad on screen would block shows in the next.
        FullScreenAds.setFullScreenAdsShowing(false);
    }

    private AdmobRewardedInterstitialAds ads(String adId, Recorder recorder) {
        AdmobRewardedInterstitialAds ads = new AdmobRewardedInterstitialAds(activity, adId);
        ads.setListener(recorder);
        return ads;
    }

    private static void closeAd() {
        // Runs the dismissal the stub posted; only then is closed recorded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void preloadReportsSuccessOrFailure() {
        Recorder good = new Recorder(), empty = new Recorder();
        ads("unit", good).preload();
        ads("", empty).preload();
        assertEquals(List.of("loaded"), good.events);
        assertEquals(List.of("failed"), empty.events);
    }

    @Test
    public void showLoadsFirstThenOpensRewardsClosesAndReloads() {
        RewardRecorder recorder = new RewardRecorder();
        AdmobRewardedInterstitialAds ads = ads("unit", recorder);
        // Nothing is loaded, so show returns false, but its load finishes at once, so the next
        // show succeeds.
        assertFalse(ads.show());
        assertTrue(ads.show());
        closeAd();
        assertEquals(List.of("loaded", "opened", "Reward1false", "closed", "loaded"), recorder.events);
        assertTrue(ads.show());
    }

    @Test
    public void secondAdWaitsWhileFirstIsOnScreenAndPlainListenerGetsNoReward() throws Exception {
        Recorder first = new Recorder(), second = new Recorder();
        AdmobRewardedInterstitialAds one = ads("unit", first), two = ads("unit", second);
        one.preload();
        two.preload();
        // one's dismissal stays queued on the main looper after the join, so it is still open when
        // two is shown; first gets one opened despite two shows.
        Thread thread = new Thread(() -> { one.show(); one.show(); });
        thread.start();
        thread.join();
        // Returns true while one is on screen, yet second records no opened, even after one
        // closes.
        assertTrue(two.show());
        closeAd();
        // No reward entry, though the stub always rewards, because Recorder is not a
        // RewaredAdsListener.
        assertEquals(List.of("loaded", "opened", "closed", "loaded"), first.events);
        assertEquals(List.of("loaded"), second.events);
        assertTrue(two.show());
        assertEquals(List.of("loaded", "opened"), second.events);
    }

    @Test
    public void failedShowDropsTheAd() {
        Recorder recorder = new Recorder();
        AdmobRewardedInterstitialAds ads = ads("unit", recorder);
        ads.preload();
        activity.finish();
        // The finishing activity fails the show; no opened or closed follows, and the next show
        // returns false.
        assertTrue(ads.show());
        assertFalse(ads.show());
        assertEquals(List.of("loaded", "loaded"), recorder.events);
    }
}
