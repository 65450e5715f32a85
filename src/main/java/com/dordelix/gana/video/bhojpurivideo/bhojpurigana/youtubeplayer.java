/*
 * Plays a list of tracks (video id and title) handed in by the launching Intent inside an embedded
 * YouTube player, with a bottom playlist, previous and next buttons, 10-second skips, a custom
 * seek bar with a remaining-time label, a favourites checkbox, sharing and a landscape full-screen
 * mode. onCreate reads the extras into static fields, copies the list into mBottom for the bottom
 * adapter and starts player initialisation; once MyYoutubeInitializedListener receives the player,
 * it loads the current id and wires the buttons. PostCounter is the shared index into MyVideoList
 * that the buttons, video end and playlist taps all move, each then reloading VideoId and the
 * title. A Handler reposts MyPlayTimeUpdater every second while playing to refresh the bar and
 * label, and video changes made by the user feed updateCounter, which drives ad display.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;

public class youtubeplayer extends YouTubeBaseActivity {

    /**
     * One shared Runnable instance, so the removeCallbacks calls in onPaused and onStopped find
     * and drop the same posts that onPlaying and onSeekTo queued.
     */
    private final Runnable playTimeUpdater = new MyPlayTimeUpdater(this);
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new MySeekBarListener(this);

    /**
     * Static list backing the bottom adapter; each onCreate clears it and refills it from the
     * Intent list in the same order, so a row's adapter position is also its index in MyVideoList,
     * which the item click listener relies on when it copies that position into PostCounter.
     */
    private static final ArrayList<trackItem> mBottom = new ArrayList<>();
    /**
     * Replaced in onCreate by the "arr" extra; every index lookup in this class goes through
     * PostCounter or an adapter position into this list.
     */
    private static ArrayList<? extends trackItem> MyVideoList;


    private YouTubePlayer player = null;


    /**
     * Id of the video last loaded; ShareApp matches it against the list to decide whether to add
     * share text.
     */
    private static String VideoId = null;

    private TextView play_time;
    private SeekBar video_seekbar;
    private CheckBox chkFavorite;

    /**
     * Description starts equal to Title and from then on follows the track title of whichever
     * video was loaded last.
     */
    private static String Title;
    private static String Description;
    private TextView EnterDescription;
    private TextView topTitle;
    private ImageView topShare;
    private ImageView fullscreen_view;
    private ImageView previousvideo;
    private ImageView nextVideo;
    private ImageView back_seek_bar;
    private ImageView next_seek_bar;

    private RelativeLayout nextthumblayout;
    private LinearLayout L2Linear;
    private RecyclerView recyclerview_bottom_playlist_id;
    private Handler myhandler = null;

    /**
     * Index of the current track in MyVideoList, seeded from the "Position" extra.
     */
    private int PostCounter;
    /**
     * Written by the checkbox click just before updateLikes reads it.
     */
    private boolean isLiked;
    private AppPreferences appPreferences;

    private YouTubePlayerView youtube_player_view;
    private VideoAdService videoAdService;
    /**
     * Index the checkbox click applies to; copied from PostCounter so updateLikes edits that item.
     */
    private int changedItemPosition;
    /**
     * Runs from 1 to 6 through updateCounter and then drops back to 0.
     */
    int videoClickCounter = 0;

    public youtubeplayer() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty VmPolicy builder installs a VM policy with no detections enabled, replacing any
        // policy set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        setContentView(R.layout.player);

        // Favourites live in the private "MyPref" file, reached through PreferenceManager and
        // AppPreferences, which look them up by track id.
        SharedPreferences share = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        PreferenceManager preferenceManager = new PreferenceManager(share);
        appPreferences = new AppPreferences(preferenceManager);
        youtube_player_view = this.findViewById(R.id.youtubeplayer);
        previousvideo = this.findViewById(R.id.previoustrack);
        nextVideo = this.findViewById(R.id.nexttrack);
        back_seek_bar = this.findViewById(R.id.back);
        next_seek_bar = this.findViewById(R.id.next);
        fullscreen_view = this.findViewById(R.id.FullScreen);
        chkFavorite = this.findViewById(R.id.checkBox);
        play_time = this.findViewById(R.id.totaltime);
        EnterDescription = this.findViewById(R.id.toptitle);
        topTitle = this.findViewById(R.id.toptitle);
        topShare = this.findViewById(R.id.share);
        nextthumblayout = this.findViewById(R.id.bottomlist);
        L2Linear = this.findViewById(R.id.L2Linear);
        video_seekbar = this.findViewById(R.id.seekbar);
        // The listener is attached before any player exists; MySeekBarListener checks for a null
        // player before seeking.
        video_seekbar.setOnSeekBarChangeListener(seekBarListener);
        recyclerview_bottom_playlist_id = this.findViewById(R.id.bottomRecyclerview);
        // Tints the progress track white and the thumb red through colour filters.
        video_seekbar.getProgressDrawable()
                .setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        video_seekbar.getThumb()
                .setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_OVER));
        // Initialisation finishes asynchronously, so player stays null until
        // onInitializationSuccess; the buttons that need the player are wired there rather than
        // here.
        youtube_player_view.initialize(getString(R.string.apikey), new MyYoutubeInitializedListener(this));

        // By the time onClick runs the checkbox has already toggled, so isChecked gives the new
        // state: checked saves the card and sets the item flag to 1, unchecked deletes it by track
        // id and sets the flag to 0.
        chkFavorite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changedItemPosition = PostCounter;
                if (chkFavorite.isChecked()) {
                    isLiked = true;
                    updateLikes();
                    appPreferences.saveFavouriteCard(MyVideoList.get(PostCounter));
                    MyVideoList.get(PostCounter)
                            .setIsLiked(1);
                    Toast.makeText(youtubeplayer.this, "Saved", Toast.LENGTH_SHORT).show();
                } else {
                    isLiked = false;
                    updateLikes();
                    appPreferences.deleteCard(MyVideoList.get(PostCounter)
                            .getTrackId());
                    MyVideoList.get(PostCounter)
                            .setIsLiked(0);
                    Toast.makeText(youtubeplayer.this, "Removed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        myhandler = new Handler();

        // "Ids" is the starting video id, "Title" its title and "Position" its index in the list
        // passed as "arr".
        Intent i = this.getIntent();
        VideoId = i.getExtras()
                .getString("Ids");
        Title = i.getExtras()
                .getString("Title");
        Description = Title;
        PostCounter = i.getExtras()
                .getInt("Position");

        // mBottom.clear() follows the read, so it only runs when reading the extra does not throw;
        // if the read throws, MyVideoList keeps the empty list created above.
        MyVideoList = new ArrayList<>();
        try {
            MyVideoList = getIntent().getParcelableArrayListExtra("arr");
            mBottom.clear();
        } catch (Throwable e) {
            System.out.println("Error in onCreate :" + e.getMessage());
            e.printStackTrace();
        }


        // Copies every item in order, so mBottom and MyVideoList hold the same objects at the same
        // positions.
        for (trackItem obj : MyVideoList) {

            mBottom.add(obj);

        }

        // Shows the playlist scrolled past the current track, sets the checkbox for that track and
        // creates the ad service.
        BindBottom_Video_List(PostCounter);
        setLiked(PostCounter);
        videoAdService = new VideoAdService(youtubeplayer.this, 2);
    }

    /**
     * Checks the box when the item's own flag is 1; otherwise falls back to the stored favourites,
     * so an item whose flag is 0 but whose id was saved earlier still shows as checked.
     */
    public void setLiked(int PostCounter) {
        if (MyVideoList.get(PostCounter)
                .getIsLiked() == 1) {
            chkFavorite.setChecked(true);
        } else {
            if (appPreferences.isFavorite(MyVideoList.get(PostCounter)
                    .getTrackId())) {
                chkFavorite.setChecked(true);
            } else {
                chkFavorite.setChecked(false);
            }
        }
    }

    /**
     * Brings the flag of the item at changedItemPosition in line with isLiked, writing only when
     * the two differ; e.g. isLiked true and flag 0 sets the flag to 1, while flag 1 is left as is.
     */
    public void updateLikes() {
        if ((isLiked) && MyVideoList.get(changedItemPosition)
                .getIsLiked() == 0) {
            MyVideoList.get(changedItemPosition)
                    .setIsLiked(1);
        } else if ((!isLiked) && MyVideoList.get(changedItemPosition)
                .getIsLiked() == 1) {
            MyVideoList.get(changedItemPosition)
                    .setIsLiked(0);
        }
    }

    //This is Bind Video List
    private void BindBottom_Video_List(int PostCounter) {
        // Each call builds a new adapter over mBottom and a new LinearLayoutManager, reattaches
        // the row click listener and scrolls to the row after the current one; e.g. with
        // PostCounter 3 it scrolls to position 4.
        if (recyclerview_bottom_playlist_id != null) {
            bottomadapter videoadapter = new bottomadapter(getApplicationContext(), mBottom);
            recyclerview_bottom_playlist_id.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
            recyclerview_bottom_playlist_id.setAdapter(videoadapter);
            videoadapter.setOnItemClickListener(onItemClickListener);
            recyclerview_bottom_playlist_id.scrollToPosition(PostCounter + 1);


        }
    }

    /**
     * Receives the player and owns its two listeners and the handlers for the buttons; every
     * handler reaches the activity's views and PostCounter through varPlayer.
     */
    public class MyYoutubeInitializedListener implements YouTubePlayer.OnInitializedListener {

        final YouTubePlayer.PlaybackEventListener playbackEventListener = new MyYoutubePlaybackEvent(this);
        final YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new MyYoutubePlayStateClass(this);

        /**
         * The activity passed in from onCreate, so it is the same object as the enclosing
         * youtubeplayer.
         */
        final youtubeplayer varPlayer;

        MyYoutubeInitializedListener(youtubeplayer varPlayer) {
            this.varPlayer = varPlayer;
        }

        /**
         * On success stores the player and attaches the state and playback listeners, whose
         * callbacks drive the auto-advance and the time updater.
         */
        public void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

            System.out.println("Running From OnInitailization");

            if (youTubePlayer != null) {
                varPlayer.player = youTubePlayer;

                varPlayer.player.setPlayerStateChangeListener(playerStateChangeListener);

                varPlayer.player.setPlaybackEventListener(playbackEventListener);

                varPlayer.player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);

                // A restored player keeps its own video and position. Loading again here would
                // restart playback, so only the loading is skipped; titles and buttons are set
                // up either way.
                if (!wasRestored) {
                    varPlayer.player.loadVideo(VideoId);
                }

                // At this point both text views show the Intent title.
                varPlayer.EnterDescription.setText(Description);
                varPlayer.topTitle.setText(Title);

                // Wired only after the player exists, because each of these handlers calls into
                // player.
                varPlayer.nextVideo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        NextVideo(v);


                    }
                });

                varPlayer.previousvideo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        PreviousVideo(v);
                    }
                });

                varPlayer.next_seek_bar.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        NextSeekBarChange(v);
                    }


                });

                varPlayer.back_seek_bar.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        PreviousSeekBarChange(v);

                    }
                });

                varPlayer.topShare.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        ShareApp(v);
                    }
                });

                varPlayer.fullscreen_view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        SetFullScreenView(v);

                    }
                });

            } else

            {
                // In this branch no button handler is attached, so the controls do nothing.
                Toast.makeText(youtubeplayer.this, "Player initialization is failure", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Moves one track forward, or wraps to the first; e.g. with 5 items at index 2 it loads
         * item 3 and shows the previous button, while at index 4 it hides the next button and
         * loads item 0. Either way it then sets the checkbox and counts the change for ads.
         */
        public final void NextVideo(View v) {
            if (varPlayer.PostCounter < (MyVideoList.size() - 1)) {
                varPlayer.PostCounter++;
                VideoId = MyVideoList.get(varPlayer.PostCounter)
                        .getTrackId();
                varPlayer.player.loadVideo(VideoId);
                Description = MyVideoList.get(varPlayer.PostCounter)
                        .getTrackTitle();
                varPlayer.EnterDescription.setText(Description);
                varPlayer.topTitle.setText(Description);
                BindBottom_Video_List(PostCounter);
                previousvideo.setVisibility(View.VISIBLE);

            } else {

                // This branch runs when PostCounter is at or past the last index; the hide applies
                // only to the exact last index, and the block below runs in both cases.
                if (PostCounter == (MyVideoList.size() - 1)) {
                    nextVideo.setVisibility(View.INVISIBLE);
                }

                {
                    varPlayer.PostCounter = 0;
                    VideoId = MyVideoList.get(varPlayer.PostCounter)
                            .getTrackId();
                    varPlayer.player.loadVideo(VideoId);
                    Description = MyVideoList.get(varPlayer.PostCounter)
                            .getTrackTitle();
                    varPlayer.EnterDescription.setText(Description);
                    varPlayer.topTitle.setText(Description);
                    BindBottom_Video_List(PostCounter);
                }
            }
            setLiked(varPlayer.PostCounter);
            updateCounter();


        }

        /**
         * Shows the next button, then moves one track back; at index 0 it hides the previous
         * button and reloads item 0, restarting it rather than wrapping to the end.
         */
        public final void PreviousVideo(View v) {

            nextVideo.setVisibility(View.VISIBLE);

            if (varPlayer.PostCounter > 0) {
                varPlayer.PostCounter--;
                VideoId = MyVideoList.get(varPlayer.PostCounter)
                        .getTrackId();
                player.loadVideo(VideoId);
                Description = MyVideoList.get(varPlayer.PostCounter)
                        .getTrackTitle();
                varPlayer.EnterDescription.setText(Description);
                varPlayer.topTitle.setText(Description);
                BindBottom_Video_List(PostCounter);

            } else {

                previousvideo.setVisibility(View.INVISIBLE);
                varPlayer.PostCounter = 0;
                VideoId = MyVideoList.get(varPlayer.PostCounter)
                        .getTrackId();
                varPlayer.player.loadVideo(VideoId);
                Description = MyVideoList.get(varPlayer.PostCounter)
                        .getTrackTitle();
                varPlayer.EnterDescription.setText(Description);
                varPlayer.topTitle.setText(Description);
                BindBottom_Video_List(PostCounter);

            }
            setLiked(varPlayer.PostCounter);
            updateCounter();

        }

        /**
         * Jumps 10000 ms ahead of the current position.
         */
        public final void NextSeekBarChange(View v) {
            if (varPlayer.player != null) {
                varPlayer.player.seekRelativeMillis(10000);
            }
        }

        /**
         * Seeks to an absolute position 10000 ms before the current one; e.g. at 25000 ms it seeks
         * to 15000 ms.
         */
        public final void PreviousSeekBarChange(View v) {
            if (varPlayer.player != null) {
                int currentTime = varPlayer.player.getCurrentTimeMillis();
                varPlayer.player.seekToMillis(currentTime - 10000);
            }
        }

        /**
         * Share text, a watch link for VideoId plus a store link built from the package name, is
         * added only when some list item's id equals VideoId; with no match the chooser still
         * opens, with no text extra.
         */
        public final void ShareApp(View v) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            for (int i = 0; i < MyVideoList.size(); i++) {
                if (MyVideoList.get(i)
                        .getTrackId()
                        .equals(VideoId)) {
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + VideoId + "    And found this awesome app at : " + "https://play.google.com/store/apps/details?id=" + varPlayer.getPackageName());
                }
            }
            varPlayer.startActivity(Intent.createChooser(sendIntent, "Share Video!"));


        }

        /**
         * Requests sensor landscape and hides every control and the playlist, leaving L2Linear
         * visible; onBackPressed undoes this in landscape.
         */
        public final void SetFullScreenView(View v) {
            varPlayer.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            varPlayer.fullscreen_view.setVisibility(View.GONE);
            varPlayer.EnterDescription.setVisibility(View.GONE);
            varPlayer.back_seek_bar.setVisibility(View.GONE);
            varPlayer.next_seek_bar.setVisibility(View.GONE);
            varPlayer.nextVideo.setVisibility(View.GONE);
            varPlayer.previousvideo.setVisibility(View.GONE);
            varPlayer.video_seekbar.setVisibility(View.GONE);
            varPlayer.play_time.setVisibility(View.GONE);
            varPlayer.topShare.setVisibility(View.GONE);
            varPlayer.topTitle.setVisibility(View.GONE);
            varPlayer.recyclerview_bottom_playlist_id.setVisibility(View.GONE);
            varPlayer.nextthumblayout.setVisibility(View.GONE);
            varPlayer.L2Linear.setVisibility(View.VISIBLE);
        }

        /**
         * Only a user-recoverable error shows the library's error dialog, with request code 1; any
         * other failure is only printed.
         */
        public void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

            System.out.println("Error");
            if (result.isUserRecoverableError()) {
                result.getErrorDialog(varPlayer, 1)
                        .show();

            }

        }

        ///******************************* Inner Class ********************************//

        class MyYoutubePlayStateClass implements YouTubePlayer.PlayerStateChangeListener {

            /**
             * Only onVideoEnded acts; the other callbacks are empty.
             */
            final MyYoutubeInitializedListener initializedListener;

            MyYoutubePlayStateClass(MyYoutubeInitializedListener initializedListener) {
                this.initializedListener = initializedListener;
            }

            public void onAdStarted() {

            }

            public void onError(com.google.android.youtube.player.YouTubePlayer.ErrorReason error) {

            }

            public void onLoaded(String videoId) {

            }

            public void onLoading() {

            }

            /**
             * Auto-advances when a video finishes, wrapping from the last item to item 0; unlike
             * NextVideo it changes no button visibility and does not call updateCounter, so these
             * changes do not count toward ads.
             */
            public void onVideoEnded() {

                if (initializedListener.varPlayer.PostCounter < (MyVideoList.size() - 1)) {
                    initializedListener.varPlayer.PostCounter++;
                    VideoId = MyVideoList.get(initializedListener.varPlayer.PostCounter)
                            .getTrackId();
                    initializedListener.varPlayer.player.loadVideo(VideoId);


                    Description = MyVideoList.get(varPlayer.PostCounter)
                            .getTrackTitle();
                    initializedListener.varPlayer.EnterDescription.setText(Description);
                    initializedListener.varPlayer.topTitle.setText(Description);
                    BindBottom_Video_List(PostCounter);

                } else {
                    {
                        initializedListener.varPlayer.PostCounter = 0;
                        VideoId = MyVideoList.get(initializedListener.varPlayer.PostCounter)
                                .getTrackId();
                        initializedListener.varPlayer.player.loadVideo(VideoId);

                        Description = MyVideoList.get(varPlayer.PostCounter)
                                .getTrackTitle();
                        initializedListener.varPlayer.EnterDescription.setText(Description);
                        initializedListener.varPlayer.topTitle.setText(Description);
                        BindBottom_Video_List(PostCounter);
                    }
                }
                setLiked(initializedListener.varPlayer.PostCounter);

            }

            public void onVideoStarted() {

            }
        }

        /**
         * Starts the time updater when playback begins or seeks, and removes it on pause or stop.
         */
        class MyYoutubePlaybackEvent implements YouTubePlayer.PlaybackEventListener {

            final MyYoutubeInitializedListener initializedListener;

            MyYoutubePlaybackEvent(MyYoutubeInitializedListener initializedListener) {
                this.initializedListener = initializedListener;
            }

            public void onBuffering(boolean isBuffering) {

            }

            public void onPaused() {

                if ((initializedListener.varPlayer != null) && (initializedListener.varPlayer.myhandler != null)) {
                    // removeCallbacks drops every pending post of playTimeUpdater, which stops the
                    // once-a-second updater.
                    initializedListener.varPlayer.myhandler.removeCallbacks(initializedListener.varPlayer.playTimeUpdater);
                }

            }

            public void onPlaying() {
                System.out.println("Inside onPlaying MyYoutubePlaybackEvent");
                if ((initializedListener.varPlayer != null) && (initializedListener.varPlayer.myhandler != null)) {
                    // Starts the updater 100 ms after playback begins. From then on,
                    // MyPlayTimeUpdater reposts itself every 1000 ms.
                    initializedListener.varPlayer.myhandler.postDelayed(initializedListener.varPlayer.playTimeUpdater, 100);
                }

            }

            /**
             * Posts the updater 100 ms after a seek so the bar and label catch up with the new
             * position.
             */
            public void onSeekTo(int newPositionMillis) {
                if ((initializedListener.varPlayer != null) && (initializedListener.varPlayer.myhandler != null)) {
                    initializedListener.varPlayer.myhandler.postDelayed(initializedListener.varPlayer.playTimeUpdater, 100);
                }
            }

            /**
             * Same removal as onPaused, so the label and bar stop updating once playback stops.
             */
            public void onStopped() {
                if ((initializedListener.varPlayer != null) && (initializedListener.varPlayer.myhandler != null)) {
                    initializedListener.varPlayer.myhandler.removeCallbacks(initializedListener.varPlayer.playTimeUpdater);
                }

            }
        }

    }

    /**
     * Each run refreshes the label and bar, then reposts itself 1000 ms later, so it keeps running
     * until removeCallbacks drops it.
     */
    class MyPlayTimeUpdater implements Runnable {
        final youtubeplayer activity;

        MyPlayTimeUpdater(youtubeplayer activity) {
            this.activity = activity;
        }

        public void run() {
            if (activity != null) {
                activity.UpdatePlay_TimeAndVideoSeekBar();
                activity.myhandler.postDelayed(this, 1000);
            }
        }
    }

    /**
     * Treats progress as a percentage of the duration; e.g. duration 200000 ms and progress 25
     * seeks to 50000 ms. Progress set by the updater arrives with fromUser false, so it does not
     * seek.
     */
    class MySeekBarListener implements SeekBar.OnSeekBarChangeListener {
        final youtubeplayer activity;

        MySeekBarListener(youtubeplayer activity) {
            this.activity = activity;
        }


        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if ((activity.player != null) && fromUser) {
                activity.player.seekToMillis((activity.player.getDurationMillis() * progress) / 100);
            }


        }

        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }

    /**
     * The label shows remaining time and the bar shows percent played; e.g. duration 240000 ms at
     * 60000 ms gives "03:00" and progress 25.
     */
    private void UpdatePlay_TimeAndVideoSeekBar() {
        if ((player != null) && (play_time != null) && (video_seekbar != null)) {
            play_time.setText(formatTime(player.getDurationMillis() - player.getCurrentTimeMillis()));
            video_seekbar.setProgress((int) (((float) player.getCurrentTimeMillis() / player.getDurationMillis()) * 100));

        }

    }

    /**
     * Integer division drops partial seconds; e.g. 3725000 ms gives 3725 s, 62 min and 1 h,
     * formatted "1:02:05", while 180000 ms has no hour part and gives "03:00".
     */
    private String formatTime(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;


        return ((hours == 0) ? "" : hours + ":") + String.format("%02d:%02d", minutes % 60, seconds % 60);
    }

    /**
     * Portrait shows every control except EnterDescription, which stays hidden; landscape hides
     * all of them, including L2Linear and the checkbox, which SetFullScreenView leaves visible.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {


            EnterDescription.setVisibility(View.GONE);
            fullscreen_view.setVisibility(View.VISIBLE);
            back_seek_bar.setVisibility(View.VISIBLE);
            next_seek_bar.setVisibility(View.VISIBLE);
            nextVideo.setVisibility(View.VISIBLE);
            previousvideo.setVisibility(View.VISIBLE);
            topShare.setVisibility(View.VISIBLE);
            topTitle.setVisibility(View.VISIBLE);
            recyclerview_bottom_playlist_id.setVisibility(View.VISIBLE);
            nextthumblayout.setVisibility(View.VISIBLE);
            video_seekbar.setVisibility(View.VISIBLE);
            play_time.setVisibility(View.VISIBLE);
            L2Linear.setVisibility(View.VISIBLE);
            chkFavorite.setVisibility(View.VISIBLE);


        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {


            EnterDescription.setVisibility(View.GONE);
            fullscreen_view.setVisibility(View.GONE);
            back_seek_bar.setVisibility(View.GONE);
            next_seek_bar.setVisibility(View.GONE);
            nextVideo.setVisibility(View.GONE);
            previousvideo.setVisibility(View.GONE);
            video_seekbar.setVisibility(View.GONE);
            play_time.setVisibility(View.GONE);
            topShare.setVisibility(View.GONE);
            topTitle.setVisibility(View.GONE);
            recyclerview_bottom_playlist_id.setVisibility(View.GONE);
            nextthumblayout.setVisibility(View.GONE);
            L2Linear.setVisibility(View.GONE);
            chkFavorite.setVisibility(View.GONE);


        }
    }

    /**
     * In landscape, back only requests portrait and restores the controls, leaving the checkbox's
     * visibility unchanged; in portrait it shows an ad through the ad service and then closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (this.getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreen_view.setVisibility(View.VISIBLE);
            EnterDescription.setVisibility(View.GONE);
            back_seek_bar.setVisibility(View.VISIBLE);
            next_seek_bar.setVisibility(View.VISIBLE);
            video_seekbar.setVisibility(View.VISIBLE);
            play_time.setVisibility(View.VISIBLE);
            nextVideo.setVisibility(View.VISIBLE);
            previousvideo.setVisibility(View.VISIBLE);
            topShare.setVisibility(View.VISIBLE);
            topTitle.setVisibility(View.VISIBLE);
            nextthumblayout.setVisibility(View.VISIBLE);
            recyclerview_bottom_playlist_id.setVisibility(View.VISIBLE);
            L2Linear.setVisibility(View.VISIBLE);
        } else {
            videoAdService.createAndShowStartApp();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {

        // Lets the ad service release its ads before the activity is torn down.
        videoAdService.destroyFacebookAds();

        super.onDestroy();

    }

    /**
     * Expects each row's tag to be its ViewHolder; the adapter position indexes mBottom and, since
     * mBottom mirrors MyVideoList, also becomes PostCounter. With no player yet, only VideoId
     * changes. The list is not rebound, only scrolled to the row after the one tapped.
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
            final int itemPosition = holder.getAdapterPosition();
            final trackItem trackItem = mBottom.get(itemPosition);
            VideoId = trackItem.getTrackId();
            if (player != null) {
                player.loadVideo(VideoId);
                Description = trackItem.getTrackTitle();
                EnterDescription.setText(Description);
                topTitle.setText(Description);
                setLiked(itemPosition);
                PostCounter = itemPosition;
                updateCounter();
                recyclerview_bottom_playlist_id.scrollToPosition(PostCounter + 1);
            }
        }
    };

    // Counts video changes for the ad service and wraps after six
	private void updateCounter(){
        // The ad service receives the count after incrementing and before the reset, so it sees 1
        // to 6; e.g. the sixth change passes 6 and then the counter returns to 0.
        videoClickCounter++;
        videoAdService.loadAndShowAds(videoClickCounter);
        if(videoClickCounter == 6){
            videoClickCounter = 0;
        }
    }
}
