/*
 * Base for an ad source bound to an Activity: subclasses load, show and release ads and give a
 * type code, reporting load results and screen open and close to a listener set with setListener.
 */
package com.common.ads;

import android.app.Activity;

public abstract class AdsPlatform {
    public interface AdsPlatformListener {
        void onLoadedSuccess(AdsPlatform ads);
        void onLoadedFail(AdsPlatform ads);
        void onAdsOpened(AdsPlatform ads);
        void onAdsClosed(AdsPlatform ads);
    }

    protected Activity contextActivity;
    protected AdsPlatformListener listener;

    public AdsPlatform(Activity contextActivity) {
        this.contextActivity = contextActivity;
    }

    public void setListener(AdsPlatformListener listener) {
        this.listener = listener;
    }

    public abstract void preload();
    public abstract boolean show();
    public abstract void destroy();
    public abstract int getAdsType();
}
