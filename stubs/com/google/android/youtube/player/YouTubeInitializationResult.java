// Stand-in for the YouTube Android Player API, which no registry serves: why a player could not
// be initialised. No failure of the stand-in can be mended by the user.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS, INVALID_KEY;

    public boolean isUserRecoverableError() {
        return false;
    }

    /**
     * Gives a bare dialog showing the name, while the real one offers a recovery step.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
