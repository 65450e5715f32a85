/*
 * Holds one video's id, its title (stored in the videotitle field) and an int isLiked value, each
 * read and written through a plain getter and setter.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

public class videoItem {

    private String videoId;
    private  String videotitle;
    private int isLiked;

    public String getTitle() {

        return videotitle;
    }

    public void setTitle(String title) {
        this.videotitle = title;
    }

    public int getIsLiked() {
        return isLiked;
    }
    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }
    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String id) {
        this.videoId = id;
    }

}
