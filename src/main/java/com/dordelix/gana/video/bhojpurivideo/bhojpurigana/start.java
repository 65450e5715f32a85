/*
 * Landing screen that shows a Facebook banner and preloads a StartApp interstitial through
 * VideoAdService type 1. The watch button shows that interstitial and opens MainActivity when it
 * closes, or opens MainActivity at once if no ad is ready. Back shows the exit dialog instead of
 * leaving, and the banner is destroyed with the activity.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class start extends AppCompatActivity {
    Button watchvideo;
    // Ad Variable
    private LinearLayout adsContainer;
    private AdView facebookAdview;
    private VideoAdService videoAdService;
    exit exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.start);

        AdSettings.addTestDevice(getApplicationContext().getString(R.string.testdeviceIdforfacebook));
        adsContainer = findViewById(R.id.adscontainer);
        AdSettings.addTestDevice(getApplicationContext().getString(R.string.testdeviceIdforfacebook));
        // The banner is added to the container before loadAd, so it appears in place once the ad
        // arrives.
        facebookAdview = new com.facebook.ads.AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        adsContainer.addView(facebookAdview);
        facebookAdview.loadAd();
        exitDialog= new exit(this);
        // Type 1 never creates the Facebook interstitial, so only the StartApp methods of this
        // instance can be used here.
        videoAdService=new VideoAdService(this,1);

         watchvideo= findViewById(R.id.btnPlayvideo);

         watchvideo.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 videoAdService.createAndShowStartApp(MainActivity.class);

             }
         });



    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly; only the dialog's Yes
        // does.
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Destroying the banner with the activity releases the ad view it holds.
        if (facebookAdview != null) {
            facebookAdview.destroy();
        }
        super.onDestroy();
    }
}
