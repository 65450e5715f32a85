/*
 * Checks the app's first screens. The launcher intent opens splash, which starts start about three
 * seconds later and then finishes. start puts an ad banner in its container, opens MainActivity
 * from the play button and shows an exit dialog on back.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.startapp.android.publish.ads.banner.Mrec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherShowsSplashThenStartAfterThreeSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash screen = Robolectric.buildActivity(splash.class, launch).setup().get();
        // Proves that the manifest's launcher activity is splash.
        assertEquals(splash.class.getName(), launch.getComponent().getClassName());
        assertTrue(screen.findViewById(R.id.relsplash).isShown());

        // setup() itself moves the clock a few milliseconds.
        Screens.idle(2900);
        // At 2900 ms, plus the few ms that setup used, nothing has started yet. 100 ms more passes
        // the 3000 ms mark, and start is launched.
        assertNull(shadowOf(app).getNextStartedActivity());
        Screens.idle(100);
        assertEquals(start.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeAddsBannerAndPlayOpensTheLists() {
        start home = Robolectric.buildActivity(start.class).setup().get();
        LinearLayout ads = home.findViewById(R.id.adscontainer);
        // The first child of the ad container is the AdView banner.
        assertTrue(ads.getChildAt(0) instanceof AdView);

        home.findViewById(R.id.btnPlayvideo).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsExitDialogWithBannerAndNoDismissesIt() {
        ActivityController<start> home = Robolectric.buildActivity(start.class).setup();
        // Back on start does not leave at once; it raises the exit dialog.
        home.get().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof exit);
        assertTrue(dialog.isShowing());
        // The dialog's layout carries an Mrec banner.
        assertTrue(dialog.findViewById(R.id.startAppMrec) instanceof Mrec);

        // No dismisses the dialog and leaves start running.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.get().isFinishing());
    }
}
