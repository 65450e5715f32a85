/*
 * Parses JSON into an instance of the given class, using a fresh Gson on each call.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import com.google.gson.Gson;

public class GsonUtils {

    public static <T> T convertToObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
