/*
 * Drives youtubeplayer, opened from a card on the songs page, against a YouTubePlayerView in which
 * every video lasts 180000 ms on the main looper's clock. The tests cover the time label and seek
 * bar, track changes with wrap-around, auto-advance at the end of a video, the favourite box,
 * sharing, the ad counter, recreation and full screen. totaltime shows the time left: for example,
 * 1000 ms played gives 179 s, shown as 02:59.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class PlayerTest {

    /**
     * Opens the lists screen, then opens the player from the songs card at the position. The
     * controller is kept for lifecycle steps.
     */
    private static ActivityController<youtubeplayer> openController(int position) {
        MainActivity main = Screens.lists().get();
        return Screens.openCard(main, Screens.page(main, tab.class), position);
    }

    private static youtubeplayer open(int position) {
        return openController(position).get();
    }

    private static String text(youtubeplayer player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static void click(youtubeplayer player, int id) {
        player.findViewById(id).performClick();
    }

    @Test
    public void cardOpensPlayerWithTrackAndPlaylist() {
        youtubeplayer player = open(1);
        Intent intent = player.getIntent();
        // The card passes the id, title and position, and the whole playlist as a parcelled
        // trackItem list, under these extra keys.
        assertEquals("bhojpuri002", intent.getStringExtra("Ids"));
        assertEquals("Chhath Puja Geet", intent.getStringExtra("Title"));
        assertEquals(1, intent.getIntExtra("Position", -1));
        ArrayList<trackItem> list = intent.getParcelableArrayListExtra("arr");
        assertEquals("Purbi Geet", list.get(5).getTrackTitle());

        assertEquals("Chhath Puja Geet", text(player, R.id.toptitle));
        RecyclerView playlist = player.findViewById(R.id.bottomRecyclerview);
        assertEquals(6, playlist.getAdapter().getItemCount());
        assertFalse(((CheckBox) player.findViewById(R.id.checkBox)).isChecked());
        Screens.idle(1000);
        assertEquals("02:59", text(player, R.id.totaltime));
    }

    @Test
    public void seeksAndTimeFollowThePlayer() {
        youtubeplayer player = open(0);
        SeekBar bar = player.findViewById(R.id.seekbar);
        Screens.idle(10000);
        // A click on the player view toggles pause; here it pauses at 10 s.
        click(player, R.id.youtubeplayer);            // pause
        // Progress is a percentage of the length. 50 seeks to 90 s, leaving 90 s, shown as 01:30.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        Screens.idle(100);
        assertEquals("01:30", text(player, R.id.totaltime));
        assertEquals(50, bar.getProgress());
        // Going from 90 s to 100 s leaves 80 s, shown as 01:20. The bar shows 100 / 180 = 55.5,
        // kept as 55.
        click(player, R.id.next);                     // 100 s
        Screens.idle(100);
        assertEquals("01:20", text(player, R.id.totaltime));
        assertEquals(55, bar.getProgress());
        // 5 percent of 180 s is 9 s.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 5, true);
        click(player, R.id.back);                     // 9 s back to 0 s, not below
        Screens.idle(100);
        assertEquals("03:00", text(player, R.id.totaltime));

        click(player, R.id.youtubeplayer);            // play on
        // Playing on from 0 s for 5 s leaves 175 s, shown as 02:55.
        Screens.idle(5000);
        assertEquals("02:55", text(player, R.id.totaltime));
        click(player, R.id.youtubeplayer);            // pause: the updater stops
        // With the updater stopped, nothing writes the bar back, so the 0 set here survives 3 s.
        bar.setProgress(0);
        Screens.idle(3000);
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void trackChangesWrapHideButtonsAndAdvanceAtTheEnd() {
        // Position 5 is the last of six tracks.
        youtubeplayer player = open(5);
        CheckBox favourite = player.findViewById(R.id.checkBox);
        favourite.performClick();
        // Next from the last track wraps to the first, and the favourite box is cleared for the
        // new track.
        click(player, R.id.nexttrack);
        assertEquals("Holi Geet", text(player, R.id.toptitle));
        assertFalse(favourite.isChecked());
        click(player, R.id.share);
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text names the first track's id, so the wrap also changed the loaded video.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("watch?v=bhojpuri001 "));
        assertEquals(View.INVISIBLE, player.findViewById(R.id.nexttrack).getVisibility());

        // On the first track, previous keeps Holi Geet. The test expects previous to be hidden and
        // next to be shown there.
        click(player, R.id.previoustrack);
        assertEquals("Holi Geet", text(player, R.id.toptitle));
        assertEquals(View.INVISIBLE, player.findViewById(R.id.previoustrack).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.nexttrack).getVisibility());

        click(player, R.id.nexttrack);
        // From the first track, next reaches the second and shows previous again.
        assertEquals("Chhath Puja Geet", text(player, R.id.toptitle));
        assertEquals(View.VISIBLE, player.findViewById(R.id.previoustrack).getVisibility());

        // Letting the full 180000 ms run ends the video, and the player moves on to position 2.
        Screens.idle(180000);
        assertEquals("Shaadi Ke Gaana", text(player, R.id.toptitle));

        RecyclerView playlist = player.findViewById(R.id.bottomRecyclerview);
        Screens.idle(0);
        // A tap on the playlist row at position 4 plays that track directly.
        playlist.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("Kajri Gaana", text(player, R.id.toptitle));
    }

    @Test
    public void recreatedPlayerKeepsTitleAndControls() {
        ActivityController<youtubeplayer> controller = openController(1);
        // Recreation goes through saved state. The title and the track position survive it, so
        // next from track 1 reaches track 2.
        controller.recreate();
        Screens.idle(0);
        youtubeplayer player = controller.get();
        assertEquals("Chhath Puja Geet", text(player, R.id.toptitle));
        click(player, R.id.nexttrack);
        assertEquals("Shaadi Ke Gaana", text(player, R.id.toptitle));
    }

    @Test
    public void everySixTrackChangesTheAdCycleStartsAgain() {
        // Each change hands 1..6 to loadAndShowAds, whose paths run through the ad stand-ins.
        ActivityController<youtubeplayer> controller = openController(0);
        youtubeplayer player = controller.get();
        for (int change = 1; change <= 6; change++) {
            click(player, change % 2 == 0 ? R.id.previoustrack : R.id.nexttrack);
            // Whichever way the track changes, the counter runs 1 to 5 and then 0 on the sixth
            // change.
            assertEquals(change % 6, player.videoClickCounter);
        }
        click(player, R.id.nexttrack);
        // The seventh change starts the cycle again at 1.
        assertEquals(1, player.videoClickCounter);
        controller.pause().stop().destroy();
    }

    @Test
    public void shareSendsVideoAndStoreLinks() {
        youtubeplayer player = open(2);
        click(player, R.id.share);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        // Sharing opens a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("https://www.youtube.com/watch?v=bhojpuri003"));
        // The text also holds a store link built from the app's package name.
        assertTrue(text.contains("details?id=" + player.getPackageName()));
    }

    @Test
    public void fullScreenHidesControlsAndBackReturnsToPortraitThenLeaves() {
        ActivityController<youtubeplayer> controller = openController(0);
        youtubeplayer player = controller.get();
        // Full screen asks for sensor landscape. Robolectric does not rotate on its own, so the
        // test applies the configuration change itself.
        click(player, R.id.FullScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // In landscape the seek bar, the favourite box, L2Linear and bottomlist are all gone.
        for (int id : new int[]{R.id.seekbar, R.id.L2Linear, R.id.checkBox, R.id.bottomlist}) {
            assertEquals(View.GONE, player.findViewById(id).getVisibility());
        }

        // The first back, in landscape, only asks for portrait and keeps the activity. The second
        // back, in portrait, finishes it.
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        for (int id : new int[]{R.id.seekbar, R.id.L2Linear, R.id.checkBox, R.id.bottomlist}) {
            assertEquals(View.VISIBLE, player.findViewById(id).getVisibility());
        }

        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
