/*
 * Maps videoItem's id and title to track names and writes the item either to a Parcel or to JSON.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * videoItem under the name the lists and the player use. It is Parcelable so the whole list can
 * travel to youtubeplayer, and toString() gives the JSON that the favourites store keeps.
 */
public class trackItem extends videoItem implements Parcelable {

    public trackItem() {
    }

    /**
     * Reads in the order writeToParcel writes: id, then title, then the liked flag. The two
     * methods must change together.
     */
    protected trackItem(Parcel in) {
        setTrackId(in.readString());
        setTrackTitle(in.readString());
        setIsLiked(in.readInt());
    }

    public static final Creator<trackItem> CREATOR = new Creator<trackItem>() {
        @Override
        public trackItem createFromParcel(Parcel in) {
            return new trackItem(in);
        }

        @Override
        public trackItem[] newArray(int size) {
            return new trackItem[size];
        }
    };

    public String getTrackId() {
        return getVideoId();
    }

    public void setTrackId(String trackId) {
        setVideoId(trackId);
    }

    public String getTrackTitle() {
        return getTitle();
    }

    public void setTrackTitle(String trackTitle) {
        setTitle(trackTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only id, title and liked flag are written, so a parcelled copy carries nothing else.
        dest.writeString(getTrackId());
        dest.writeString(getTrackTitle());
        dest.writeInt(getIsLiked());
    }

    @Override
    public String toString() {
        // Gson writes the instance fields of this class and of videoItem. It skips the static
        // CREATOR, because Gson ignores static fields by default.
        return new Gson().toJson(this);
    }
}
