/*
 * Wraps three interstitial ad SDKs. The one-argument constructor only initialises the SDKs with
 * ids from string resources, as splash does at launch. The two-argument constructor reads
 * placement ids, creates a StartApp interstitial and starts loading it, and for adType 2 also
 * creates the Facebook interstitial. loadAndShowAds then dispatches by type: the Facebook and
 * Unity paths fall back to the StartApp ad when their own ad is not ready, and
 * createAndShowStartApp(Class) opens a target activity once the StartApp ad is gone.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.unity3d.ads.UnityAds;

public class VideoAdService {
    /**
     * Null after the one-argument constructor, so the load and show methods need an instance built
     * with the two-argument one.
     */
    private Activity myActivity;
    /**
     * Created only by createFacebookInterstitial, which runs only for adType 2; the Facebook load,
     * show and destroy methods use it without a null check.
     */
    private InterstitialAd facebook_interstitialAd;
    private StartAppAd startAppInterstitial;

    private String facebook_Interstitial_Id, unity_Interstitial_id;

    VideoAdService(Activity activity) {
        System.out.println("sdk initialize called");
        AudienceNetworkAds.initialize(activity);
        StartAppSDK.init(activity, activity.getString(R.string.statupAppId), false);
        StartAppAd.disableSplash();
        // The last argument turns Unity test mode off.
        UnityAds.initialize(activity, activity.getString(R.string.unity_game_id), false);
    }
    VideoAdService(Activity activity,int adType) {

        myActivity = activity;
        facebook_Interstitial_Id = myActivity.getString(R.string.facebook_interstitial_id);
        unity_Interstitial_id = myActivity.getString(R.string.unity_interstitial_id);
        startAppInterstitial = new StartAppAd(myActivity);
        // Every branch preloads the StartApp interstitial; only adType 2 also builds the Facebook
        // ad, and any value other than 1 or 2 behaves like 1.
        if (adType == 1) {
            // The load is skipped when an ad is already cached, so the ready ad is kept.
            if (!startAppInterstitial.isReady())
                startAppInterstitial.loadAd();

        } else if (adType == 2) {
            createFacebookInterstitial();
            if (!startAppInterstitial.isReady())
                startAppInterstitial.loadAd();

        } else  {
            if (!startAppInterstitial.isReady())
                startAppInterstitial.loadAd();

        }
    }

    /**
     * Only requests a Facebook load and never shows anything; an ad that is already loaded is left
     * as it is.
     */
    private void loadFacebookInterstitial() {

        // Check if interstitialAd has been loaded successfully
        if (!facebook_interstitialAd.isAdLoaded()) {
            facebook_interstitialAd.loadAd();

            return;
        }

    }

    /**
     * Shows the Facebook ad only if it has finished loading; otherwise it tries the StartApp
     * interstitial instead.
     */
    private void showFacebookInterstitial() {
        // Check if interstitialAd has been loaded successfully
        if (facebook_interstitialAd.isAdLoaded())
            facebook_interstitialAd.show();
        else createAndShowStartApp();
    }


    private void createAndShowUnityAds() {

        // The Unity placement must be ready, or the StartApp fallback runs.
        if (UnityAds.isReady(unity_Interstitial_id)) {
            UnityAds.show(myActivity, unity_Interstitial_id);

        }
        else
        {
            createAndShowStartApp();

        }
    }

    public void createAndShowStartApp() {
        System.out.println("startapp "+startAppInterstitial.isReady());
        // When nothing is ready, this call only starts a load and shows nothing, so a later call
        // is needed to display it.
        if (startAppInterstitial.isReady()) {

            startAppInterstitial.showAd();

        } else {

            startAppInterstitial.loadAd();
        }
    }

    public void createAndShowStartApp(final Class destActivity) {

        // The target activity opens in every path: after the ad is hidden, when it fails to
        // display, or at once when no ad is ready.
        if (startAppInterstitial.isReady()) {
            startAppInterstitial.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {

                    myActivity.startActivity(new Intent(myActivity, destActivity));
                }

                @Override
                public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                }

                @Override
                public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                }

                @Override
                public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    myActivity.startActivity(new Intent(myActivity, destActivity));

                }
            });

        } else {
            myActivity.startActivity(new Intent(myActivity, destActivity));
        }
    }


    /**
     * Types 1 and 5 only load the Facebook ad, 2 and 6 show it with the StartApp fallback, and 4
     * shows Unity with the same fallback; 3 and all other values do nothing. Types 1, 2, 5 and 6
     * need the Facebook ad, which exists only after construction with adType 2.
     */
    public void loadAndShowAds(int adType) {

        if (adType == 1)
            loadFacebookInterstitial();
        else if (adType == 2)
            showFacebookInterstitial();
        else if (adType == 4)
            createAndShowUnityAds();
        else if (adType == 5)
            loadFacebookInterstitial();
        else if (adType == 6)
            showFacebookInterstitial();
    }

    private void createFacebookInterstitial()
    {
        facebook_interstitialAd = new InterstitialAd(myActivity, facebook_Interstitial_Id);
        // AdSettings is global, so this setting applies to every Facebook ad in the process.
        AdSettings.setTestMode(false);
        // None of the callbacks act, so readiness is judged only by isAdLoaded at show time.
        facebook_interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

    }
    public void destroyFacebookAds()
    {
        // Needs the Facebook ad to exist, so this works only on an instance built with adType 2.
        facebook_interstitialAd.destroy();
    }

}
