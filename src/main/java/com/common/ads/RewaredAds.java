/*
 * Extends the ad listener with a reward callback giving name, amount and skipped.
 */
package com.common.ads;

public class RewaredAds {
    public interface RewaredAdsListener extends AdsPlatform.AdsPlatformListener {
        void onRewarded(String name, int amount, boolean skipped);
    }
}
