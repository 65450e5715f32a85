/*
 * Gives the tests their shared steps: open the lists screen, find a page fragment and its grid,
 * tap a card and build the player from the intent the tap sends. It also runs the paused main
 * looper for a given time.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * What the tests share: the host's part (Picasso's provider, the looper) and the ways a user
 * reaches a screen.
 */
final class Screens {

    static ActivityController<MainActivity> lists() {
        // Picasso needs its provider in place before the pages load thumbnails.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks posted during setup before the caller looks at the screen.
        idle(0);
        return controller;
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Null when no fragment of that type is attached yet.
        return null;
    }

    static RecyclerView grid(Fragment page) {
        // Needs a page whose view has been created. tab and favtab both use this list id.
        return page.getView().findViewById(R.id.recyclerviewid);
    }

    /** Taps the card at the position and opens the player from the intent that the tap sends. */
    static ActivityController<youtubeplayer> openCard(MainActivity main, Fragment page, int position) {
        // The holder exists only once the grid has laid out that row; otherwise the holder is null
        // and this line throws.
        grid(page).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<youtubeplayer> player =
                Robolectric.buildActivity(youtubeplayer.class, intent).setup();
        idle(0);
        return player;
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock on by the given time and runs every task due by
        // then. 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Screens() {
    }
}
