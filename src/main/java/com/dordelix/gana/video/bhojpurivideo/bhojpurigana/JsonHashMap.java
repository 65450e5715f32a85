package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import java.util.HashMap;

/**
 * The map that PreferenceManager keeps under one key, stored as JSON.
 */
public class JsonHashMap<K, V> extends HashMap<K, V> {
}
