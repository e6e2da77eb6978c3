/*
 * Shows an app-open ad each time any activity starts while Constants.mappopen is true. The
 * constructor registers this instance for lifecycle callbacks. onActivityStarted calls super
 * first, so the inherited tracking of AppController.currentActivity runs before the ad is
 * requested. The ad loads asynchronously and is shown on whichever activity is current when
 * loading finishes, which need not be the one that triggered it.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * When an activity comes to the front and Constants.mappopen is set, asks for an app-open ad and
 * shows it on the current activity.
 */
public class AppOpenManager extends LifecycleHandler {
    private static final String TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private final AppController myApplication;

    public AppOpenManager(AppController myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        if (Constants.mappopen)
            fetchAd();
    }

    private void fetchAd() {
        AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // currentActivity is cleared when the tracked activity is destroyed, so a
                        // load that finishes after the last screen closes shows nothing.
                        if (AppController.currentActivity != null)
                            ad.show(AppController.currentActivity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, "App open ad not loaded: " + loadAdError.getMessage());
                    }
                });
    }
}
