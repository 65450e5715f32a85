// Stand-in for the YouTube Android Player API, which no registry serves: the player and the types
// its callers use. YouTubePlayerView holds the one implementation.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    /**
     * Only two reasons exist here, while the real ErrorReason has many more, so code handling
     * errors sees fewer cases.
     */
    enum ErrorReason {
        NOT_PLAYABLE, UNKNOWN
    }

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStyle(PlayerStyle style);

    void loadVideo(String videoId);

    void seekToMillis(int millis);

    void seekRelativeMillis(int millis);

    int getCurrentTimeMillis();

    int getDurationMillis();
}
