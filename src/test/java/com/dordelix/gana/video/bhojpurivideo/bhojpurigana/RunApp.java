/*
 * Launches the launcher activity and moves the clock past the splash delay. It then builds
 * whatever activity the splash started and prints the visible text of that activity's window.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way a launcher does and prints the screen it shows after the splash.
 * Robolectric hosts the app and runs only inside JUnit: `mvn -q test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Picasso takes its context from this provider, so the provider must be set up before a
        // screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch);
        // 3000 ms is the splash delay that HomeTest times.
        Screens.idle(3000);
        Activity shown = start(shadowOf(app).getNextStartedActivity());
        System.out.println("On screen: " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so any screen that is launched can be
        // built.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // Buttons count too, since they extend TextView. Views that are not shown are skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks the tree depth first, so text prints in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
