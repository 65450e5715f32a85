/*
 * Keeps small maps in SharedPreferences, one JSON object per key. Every change reads the whole
 * map, edits it and writes it back.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps, under each key, one map from id to value, stored as JSON in the given preferences.
 */
public class PreferenceManager {

    private final SharedPreferences sharedPreferences;

    public PreferenceManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * A repeated id overwrites its old value. A key with nothing stored starts a new map.
     */
    public void saveDataInMap(String key, String id, Object value) {
        JsonHashMap<String, Object> map = getMapData(key);
        if (map == null) {
            map = new JsonHashMap<>();
        }
        map.put(id, value);
        save(key, map);
    }

    /**
     * Null when nothing is stored under the key.
     */
    public JsonHashMap<String, Object> getMapData(String key) {
        String json = sharedPreferences.getString(key, null);
        if (json == null) {
            return null;
        }
        // Values come back as Gson's generic types, so a saved object is read back as a map and
        // its numbers as Double.
        return new Gson().fromJson(json, new TypeToken<JsonHashMap<String, Object>>() {
        }.getType());
    }

    public void deleteDataInMap(String key, String id) {
        JsonHashMap<String, Object> map = getMapData(key);
        // Deleting the last id stores an empty map, so getMapData then returns an empty map rather
        // than null.
        if (map != null && map.remove(id) != null) {
            save(key, map);
        }
    }

    private void save(String key, JsonHashMap<String, Object> map) {
        // apply writes to disk later but updates the in-memory values at once, so the next
        // getMapData already sees the change.
        sharedPreferences.edit().putString(key, new Gson().toJson(map)).apply();
    }

    public boolean isDataExist(String key, String id) {
        JsonHashMap<String, Object> map = getMapData(key);
        return map != null && map.containsKey(id);
    }

    public void removeAll() {
        // Clears every key in this preferences file, not only the maps kept here.
        sharedPreferences.edit().clear().apply();
    }
}
