/*
 * Full-screen launch screen. It initialises the ad SDKs through the one-argument VideoAdService,
 * then after the time-out opens start and finishes itself.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class splash extends AppCompatActivity {

    //Whenever we have to change splash screen timer then simply change it in this.
    int SPLASH_SCREEN_TIME_OUT = 3000;
    RelativeLayout rl;
    VideoAdService adService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        rl = findViewById(R.id.relsplash);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The ad SDKs are initialised here, before start creates its own VideoAdService and loads
        // ads.
        adService = new VideoAdService(this);

        // The no-argument Handler posts to the main thread's looper, so the runnable runs on the
        // UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(splash.this,start.class));
                // Finishing removes the splash from the back stack, so Back from start does not
                // return to it.
                finish();

            }
        },SPLASH_SCREEN_TIME_OUT);


    }



    @Override
    public void onStop() {

        super.onStop();
    }


}
