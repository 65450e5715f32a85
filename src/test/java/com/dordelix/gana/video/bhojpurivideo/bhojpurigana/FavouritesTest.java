/*
 * Checks favourites from end to end. Ticking the player's checkbox saves a track into the MyPref
 * preferences, which the test reads directly, and unticking it removes the track. The favourites
 * page follows the store when it is resumed. AppPreferences keeps tracks by id until they are
 * deleted. Robolectric gives each test fresh preferences, so both tests start with an empty store.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private final SharedPreferences store = RuntimeEnvironment.getApplication()
            .getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    /**
     * Reads and writes the same store as the app, so it sees what the player saved.
     */
    private final AppPreferences favourites = new AppPreferences(new PreferenceManager(store));

    @Test
    public void favouriteBoxSavesAndRemovesTheTrackAndThePageFollows() {
        ActivityController<MainActivity> lists = Screens.lists();
        MainActivity main = lists.get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        Screens.idle(0);
        favtab page = Screens.page(main, favtab.class);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.no_favt_text).getVisibility());

        // Card 2 on the songs page is the track bhojpuri003.
        youtubeplayer player = Screens.openCard(main, Screens.page(main, tab.class), 2).get();
        CheckBox box = player.findViewById(R.id.checkBox);
        box.performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // As soon as the box is ticked, the player writes the track's JSON under the favourites
        // key.
        assertTrue(store.getString(PreferenceKey.FAVOURITE_CONTENT_LIST, "").contains("bhojpuri003"));

        // Pausing and resuming the lists activity resumes the current favourites page. The page
        // reloads from the store and now lists one card.
        lists.pause().resume();
        RecyclerView grid = Screens.grid(page);
        assertEquals(View.GONE, page.getView().findViewById(R.id.no_favt_text).getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());

        // Opened from the favourites page, the track carries its liked flag to the player.
        Screens.idle(0);
        youtubeplayer again = Screens.openCard(main, page, 0).get();
        assertEquals("Shaadi Ke Gaana", ((TextView) again.findViewById(R.id.toptitle)).getText().toString());
        CheckBox likedBox = again.findViewById(R.id.checkBox);
        assertTrue(likedBox.isChecked());

        // Unticking the box removes the id from the store again.
        likedBox.performClick();
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        assertFalse(favourites.isFavorite("bhojpuri003"));
    }

    @Test
    public void storeKeepsTracksByIdUntilDeleted() {
        // Nothing is stored yet, so the list is null rather than empty.
        assertNull(favourites.getFavouriteCardList());
        trackItem track = new trackItem();
        track.setTrackId("bhojpuri004");
        track.setTrackTitle("Sawan Ke Geet");
        track.setIsLiked(1);
        favourites.saveFavouriteCard(track);

        List<trackItem> saved = favourites.getFavouriteCardList();
        assertEquals(1, saved.size());
        assertEquals("bhojpuri004", saved.get(0).getTrackId());
        assertEquals("Sawan Ke Geet", saved.get(0).getTrackTitle());
        assertEquals(1, saved.get(0).getIsLiked());
        assertTrue(favourites.isFavorite("bhojpuri004"));
        assertFalse(favourites.isFavorite("bhojpuri005"));
        // A null id is simply not found.
        assertFalse(favourites.isFavorite(null));

        // Deleting a null id or an unknown id changes nothing.
        favourites.deleteCard(null);
        favourites.deleteCard("bhojpuri005");
        assertTrue(favourites.isFavorite("bhojpuri004"));
        favourites.deleteCard("bhojpuri004");
        assertFalse(favourites.isFavorite("bhojpuri004"));
        // Once the last card is deleted the list is null again, as it was before any save.
        assertNull(favourites.getFavouriteCardList());

        favourites.saveFavouriteCard(track);
        // clear empties the store even when a card is saved.
        favourites.clear();
        assertNull(favourites.getFavouriteCardList());
    }
}
