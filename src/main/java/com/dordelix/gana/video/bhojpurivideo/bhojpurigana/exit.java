/*
 * Exit confirmation dialog that start shows on back press. Yes finishes the owning activity and
 * ends the process, and No closes the dialog. While open, it also loads a StartApp
 * medium-rectangle ad into its layout.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.ads.banner.Mrec;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class exit extends Dialog implements View.OnClickListener {


    public Activity activity;
    public Dialog exit;
    public Button btnexit,btnno;
    Mrec mRecBanner;
    private StartAppAd startAppAd ;

    public exit(Activity a) {
        super(a);
        startAppAd= new StartAppAd(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit);
        // Runs after setContentView so the window spans the full width and is only as tall as its
        // content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        btnexit = findViewById(R.id.btnYes);
        btnno = findViewById(R.id.btnNo);
        btnexit.setOnClickListener(this);
        btnno.setOnClickListener(this);
        StartAppAd.init(activity, null, getContext().getString(R.string.statupAppId));
        StartAppAd.disableSplash();
        mRecBanner = findViewById(R.id.startAppMrec);
        // Requests a 300 by 250 ad for the medium-rectangle slot in the layout.
        mRecBanner.loadAd(300, 250);
    }

    @Override
    public void onClick(View v) {
        // The cases have no break: after No, dismiss runs inside the case and again after the
        // switch, while Yes ends the process with System.exit before reaching either call.
        switch (v.getId()) {
            case R.id.btnYes:
                activity.finish();
                System.exit(0);
            case R.id.btnNo:
                dismiss();
            default:
                break;
        }
        dismiss();
    }


    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView)
    {

    }


    public void loadNativeAdsView()
    {

    }
}
