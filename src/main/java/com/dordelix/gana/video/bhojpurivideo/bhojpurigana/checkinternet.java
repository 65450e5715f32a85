/*
 * Reports whether the device's active network is connected, using ConnectivityManager.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class checkinternet {

    /**
     * True when the device has a connected network.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no default network, and that case counts as offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
