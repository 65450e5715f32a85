/*
 * Names the preference keys; with source retention only the string constant matters at run time.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PreferenceKey {
    String FAVOURITE_CONTENT_LIST = "FAVOURITE_CONTENT_LIST";
}
