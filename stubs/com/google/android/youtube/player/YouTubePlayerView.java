// Stand-in for the YouTube Android Player API, which no registry serves. It stands in for the
// video renderer: it shows no picture, but keeps a real timeline on the main looper's clock that
// the app's controls drive. With no video data, every video lasts VIDEO_LENGTH_MILLIS. Like the
// real view, it saves its video and position with the activity's state, and a view restored from
// that state reports its player as restored and plays on from there.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public static final int VIDEO_LENGTH_MILLIS = 180000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Timeline player = new Timeline();
    private boolean restored;

    /**
     * Any context is accepted here, unlike the real view, which throws unless its context is a
     * YouTubeBaseActivity.
     */
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap pauses or resumes, as the player's minimal controls do.
        setOnClickListener(v -> player.togglePause());
    }

    /**
     * Answers later on the main looper: failure when the key is empty, else success.
     */
    @Override
    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        handler.post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.INVALID_KEY);
            } else {
                listener.onInitializationSuccess(this, player, restored);
                if (restored) {
                    player.play();
                }
            }
        });
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("view", super.onSaveInstanceState());
        state.putString("videoId", player.videoId);
        state.putInt("position", player.getCurrentTimeMillis());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable saved) {
        Bundle state = (Bundle) saved;
        super.onRestoreInstanceState(state.getParcelable("view"));
        player.videoId = state.getString("videoId");
        player.position = state.getInt("position");
        restored = player.videoId != null;
    }

    private class Timeline implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private String videoId;
        private int position;
        private long playingSince = -1;
        private final Runnable end = this::end;

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        /**
         * Ignored here, while the real player switches its control style; this view draws no
         * controls either way.
         */
        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        /**
         * Fires loading, loaded and started at once, inside this call. The real player reports
         * these later, as the video actually loads.
         */
        @Override
        public void loadVideo(String id) {
            handler.removeCallbacks(end);
            videoId = id;
            position = 0;
            playingSince = -1;
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(id);
                stateListener.onVideoStarted();
            }
            play();
        }

        @Override
        public void seekToMillis(int millis) {
            position = Math.max(0, Math.min(VIDEO_LENGTH_MILLIS, millis));
            if (playingSince >= 0) {
                playingSince = SystemClock.uptimeMillis();
                handler.removeCallbacks(end);
                handler.postDelayed(end, VIDEO_LENGTH_MILLIS - position);
            }
            if (playbackListener != null) {
                playbackListener.onSeekTo(position);
            }
        }

        @Override
        public void seekRelativeMillis(int millis) {
            seekToMillis(getCurrentTimeMillis() + millis);
        }

        @Override
        public int getCurrentTimeMillis() {
            if (playingSince < 0) {
                return position;
            }
            long now = position + SystemClock.uptimeMillis() - playingSince;
            return (int) Math.min(VIDEO_LENGTH_MILLIS, now);
        }

        @Override
        public int getDurationMillis() {
            return videoId == null ? 0 : VIDEO_LENGTH_MILLIS;
        }

        void togglePause() {
            if (playingSince >= 0) {
                position = getCurrentTimeMillis();
                playingSince = -1;
                handler.removeCallbacks(end);
                if (playbackListener != null) {
                    playbackListener.onPaused();
                }
            } else if (videoId != null && position < VIDEO_LENGTH_MILLIS) {
                play();
            }
        }

        private void play() {
            playingSince = SystemClock.uptimeMillis();
            handler.postDelayed(end, VIDEO_LENGTH_MILLIS - position);
            if (playbackListener != null) {
                playbackListener.onPlaying();
            }
        }

        private void end() {
            position = VIDEO_LENGTH_MILLIS;
            playingSince = -1;
            if (playbackListener != null) {
                playbackListener.onStopped();
            }
            if (stateListener != null) {
                stateListener.onVideoEnded();
            }
        }
    }
}
