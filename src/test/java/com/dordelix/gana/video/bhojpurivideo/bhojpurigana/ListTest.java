/*
 * Checks the songs page and its offline handling. Online, the page shows six bundled tracks as
 * cards, two per row. A tag with no tracks gives a toast instead. Offline, each page raises its
 * own non-cancelable dialog. Its negative button checks the network again, and its positive button
 * finishes MainActivity.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

    @Test
    public void songsPageShowsBundledPlaylistAsTwoColumnCards() {
        MainActivity main = Screens.lists().get();
        RecyclerView grid = Screens.grid(Screens.page(main, tab.class));
        // Six bundled tracks, laid out two per row.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        View card = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Chhath Puja Geet",
                ((TextView) card.findViewById(R.id.trackTitle)).getText().toString());
        assertNotNull(((ImageView) card.findViewById(R.id.trackthumbnail)).getDrawable());
    }

    @Test
    public void playlistWithoutTracksShowsToast() {
        MainActivity main = Screens.lists().get();
        // A tab built with a tag that matches no tracks.
        tab empty = new tab("songs", "no-such-tag");
        // commitNow creates the fragment's view before it returns, so the toast and the absent
        // adapter can be checked at once.
        main.getSupportFragmentManager().beginTransaction().add(empty, null).commitNow();
        assertEquals("No Songs Available", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.grid(empty).getAdapter());
    }

    @Test
    public void offlineDialogTryAgainShowsContentOnceOnline() {
        // The current network is kept so it can be restored later. After the next line the shadow
        // reports no active network, so checkinternet sees the device as offline.
        NetworkInfo online = network().getActiveNetworkInfo();
        shadowOf(network()).setActiveNetworkInfo(null);
        ActivityController<MainActivity> lists = Screens.lists();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Both pages are created with the activity, so each shows its own dialog, songs first and
        // favourites second.
        AlertDialog songsDialog = (AlertDialog) shown.get(0);
        AlertDialog favouritesDialog = (AlertDialog) shown.get(1);
        assertTrue(songsDialog.isShowing() && favouritesDialog.isShowing());
        assertFalse(shadowOf(songsDialog).isCancelable());
        assertEquals("Check Your Connection", ((TextView) songsDialog
                .findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // While offline, the songs grid gets no adapter.
        assertNull(Screens.grid(Screens.page(lists.get(), tab.class)).getAdapter());

        // Still offline: the songs page checks again and asks again.
        tryAgain(songsDialog);
        // The click dismisses the songs dialog. The check fails again, so a new dialog appears,
        // separate from the favourites one.
        AlertDialog askedAgain = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(askedAgain != favouritesDialog && askedAgain.isShowing());

        shadowOf(network()).setActiveNetworkInfo(online);
        // Back online, one retry loads all six tracks into the songs grid.
        tryAgain(askedAgain);
        assertEquals(6, Screens.grid(Screens.page(lists.get(), tab.class)).getAdapter().getItemCount());
        // Retrying the favourites dialog closes the last open dialog. The songs grid stays as it
        // was, and the empty-favourites text shows.
        tryAgain(favouritesDialog);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        assertEquals(6, Screens.grid(Screens.page(lists.get(), tab.class)).getAdapter().getItemCount());
        assertTrue(Screens.page(lists.get(), favtab.class).getView()
                .findViewById(R.id.no_favt_text).isShown());
    }

    /**
     * The negative button is try again. Idling runs whatever the click posted.
     */
    private static void tryAgain(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(0);
    }

    @Test
    public void offlineDialogExitFinishesTheActivity() {
        shadowOf(network()).setActiveNetworkInfo(null);
        MainActivity main = Screens.lists().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is exit.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(0);
        assertTrue(main.isFinishing());
    }

    /**
     * Robolectric's shadow of this service lets a test set or clear the active network.
     */
    private static ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
