/*
 * Holds one process-wide static flag saying whether a full-screen ad is on screen.
 */
package com.common.ads;

public class FullScreenAds {
    private static boolean fullScreenAdsShowing;

    public static void setFullScreenAdsShowing(boolean showing) {
        fullScreenAdsShowing = showing;
    }

    public static boolean isFullScreenAdsShowing() {
        return fullScreenAdsShowing;
    }
}
