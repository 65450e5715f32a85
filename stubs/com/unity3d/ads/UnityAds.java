// Stand-in for Unity Ads, which no registry serves. Nothing is ever loaded, so no placement is
// ready and the app falls back to its other ads.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    /**
     * Shows nothing; Unity Ads shows the ad.
     */
    public static void show(Activity activity, String placementId) {
    }
}
