/*
 * Wraps an AdMob rewarded interstitial ad behind the AdsPlatform interface. preload posts a load
 * onto the UI thread, and the load callback stores the ad, attaches full-screen callbacks and
 * tells the listener. show then displays the stored ad. The shared FullScreenAds showing flag is
 * set before display and cleared when showing fails or the ad is dismissed, and show skips while
 * that flag is set. After dismissal the ad is dropped and a new one is loaded at once.
 */
package com.common.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdmobRewardedInterstitialAds extends AdsPlatform implements OnUserEarnedRewardListener {
    private String adId = "";
    /**
     * Null until a load succeeds and set back to null after a show failure or dismissal, so show
     * treats null as meaning no ad is ready.
     */
    private RewardedInterstitialAd admobRewardInterstitialAd = null;
    private String TAG = "AdmobRewardedInterstitialAds";

    public AdmobRewardedInterstitialAds(Activity contextActivity, String adId) {
        super(contextActivity);
        this.adId = adId;
    }
    @Override
    public void preload() {
        Log.i(TAG, "call preload");
        contextActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realLoad();
            }
        });
    }
    /**
     * Called from the UI thread through preload, and again from the dismissal callback. A load
     * failure is only reported to the listener and is not retried here.
     */
    public void realLoad() {
        Log.i(TAG, "call realLoad:" + adId);
        RewardedInterstitialAd.load(contextActivity, adId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardInterstitialAd) {
                admobRewardInterstitialAd = rewardInterstitialAd;
                admobRewardInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.i(TAG, "onAdFailedToShowFullScreenContent");
                        // Drops the ad without reloading, so the next show call finds null and
                        // starts a new load.
                        admobRewardInterstitialAd = null;
                        FullScreenAds.setFullScreenAdsShowing(false);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.i(TAG, "onAdShowedFullScreenContent");
                        listener.onAdsOpened(AdmobRewardedInterstitialAds.this);
                        FullScreenAds.setFullScreenAdsShowing(true);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.i(TAG, "onAdDismissedFullScreenContent");
                        FullScreenAds.setFullScreenAdsShowing(false);
                        admobRewardInterstitialAd = null;
                        listener.onAdsClosed(AdmobRewardedInterstitialAds.this);
                        // Loads the next ad right after dismissal so a later show has one ready.
                        realLoad();
                    }
                });
                Log.e(TAG, "onAdLoaded");
                listener.onLoadedSuccess(AdmobRewardedInterstitialAds.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e(TAG, "onAdFailedToLoad:" + adError.getMessage());
                listener.onLoadedFail(AdmobRewardedInterstitialAds.this);
            }
        });
    }
    @Override
    public boolean show() {
        Log.i(TAG, "call show");
        // A full-screen ad is showing or starting, so nothing is shown but true is still returned.
        if (FullScreenAds.isFullScreenAdsShowing()) {
            return true;
        }

        // With no ad ready, a load is started and false is returned, so the caller must call show
        // again once loading succeeds.
        if (admobRewardInterstitialAd == null) {
            preload();
            return false;
        }
        // Set before the ad is posted to the UI thread so a second show call made before the ad
        // appears returns true without showing it twice.
        FullScreenAds.setFullScreenAdsShowing(true);
        contextActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passing this as the reward listener routes the earned reward to
                // onUserEarnedReward below.
                admobRewardInterstitialAd.show(contextActivity, AdmobRewardedInterstitialAds.this);
            }
        });
        return true;
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getAdsType() {
        return 1;
    }

    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Log.i(TAG, "onUserEarnedReward");
        // The reward is always reported as "Reward" with amount 1, whatever rewardItem holds, and
        // listeners of other types receive nothing.
        if (listener instanceof RewaredAds.RewaredAdsListener) {
            ((RewaredAds.RewaredAdsListener)listener).onRewarded("Reward",1, false);
        }
    }
}
