// Stand-in for StartApp's SDK, which no registry serves: there is no ad server here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * Starts nothing, unlike StartApp's init.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
