// Stand-in for StartApp's SDK, which no registry serves. There is no ad server here: a load never
// fills, so isReady stays false and a show with a listener reports adNotDisplayed.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    /**
     * Ignores both ids, where StartApp's init starts its SDK for the app.
     */
    public static void init(Activity activity, String developerId, String appId) {
    }

    public static void disableSplash() {
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
    }

    public boolean showAd() {
        return false;
    }

    public boolean showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
        return false;
    }
}
