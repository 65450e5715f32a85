/*
 * Keeps favourite tracks in one preference map, keyed by track id, whose values are each track's
 * string form, through the PreferenceManager passed in. Saving, deleting and membership checks go
 * straight to that map, while getFavouriteCardList parses every stored value back into a trackItem
 * with GsonUtils.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import java.util.ArrayList;
import java.util.Map;

public class AppPreferences {

    private PreferenceManager preferenceManager;

    public AppPreferences(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    public void saveFavouriteCard(trackItem contentItem) {
        preferenceManager.saveDataInMap(PreferenceKey.FAVOURITE_CONTENT_LIST,
                contentItem.getTrackId(), contentItem.toString());
        getFavouriteCardList();
    }


    public void clear() {
        preferenceManager.removeAll();
    }

    public ArrayList<trackItem> getFavouriteCardList() {
        // Stays null when the map is missing or empty, so callers get null rather than an empty
        // list when there are no favourites.
        ArrayList<trackItem> favouriteContentItems = null;
        JsonHashMap<String, Object> keyValueMap = preferenceManager
                .getMapData(PreferenceKey.FAVOURITE_CONTENT_LIST);
        if (keyValueMap != null && !keyValueMap.isEmpty()){
            favouriteContentItems = new ArrayList<>();
            for (Map.Entry<String, Object> vals : keyValueMap.entrySet()) {
                trackItem cItem = null;
                try {
                    // The stored value is the track's toString output, so this round trip works
                    // only if that string is JSON that GsonUtils can read back as a trackItem.
                    cItem = GsonUtils.convertToObject(
                            vals.getValue().toString(),
                            trackItem.class
                    );

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If parsing throws, cItem is still null and is added anyway, so the returned list
                // can hold null entries.
                favouriteContentItems.add(cItem);
            }

        }
        return favouriteContentItems;
    }

    public void deleteCard(String id) {
        // A null id is ignored and never reaches the store.
        if (id != null) {
            preferenceManager.deleteDataInMap(PreferenceKey.FAVOURITE_CONTENT_LIST, id);
        }
    }

    public boolean isFavorite(String contentID
    ) {
        boolean isExist = false;
        // A null id gives false without a store lookup.
        if (contentID != null) {
            isExist = preferenceManager.isDataExist(
                    PreferenceKey.FAVOURITE_CONTENT_LIST,
                    contentID
            );
        }
        return isExist;
    }
}
