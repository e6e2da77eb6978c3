/*
 * Shows a collapsible AdMob banner inside a given LinearLayout. loadBannerAd builds the AdView
 * once, sizes it as an anchored adaptive banner from the container or window width, requests it
 * with the collapsible extra set to bottom, and adds it to the container. closeBannerAd removes
 * and destroys the view and clears the field, so a later loadBannerAd builds a new one.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;
import android.widget.LinearLayout;

import com.privavio.pashtoenglishreversedictionary.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ExpnadableBanner {
    LinearLayout bannerContainer;
    Activity activity;
    AdView adView = null;

    public ExpnadableBanner(LinearLayout adContainerView, Activity context) {
        this.activity = context;
        this.bannerContainer = adContainerView;
    }

    public void loadBannerAd() {


        // Repeated calls while a banner exists skip creation and the ad request; only the listener
        // below is set again.
        if (adView == null) {
            adView = new AdView(activity);
            adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);

            Bundle extras = new Bundle();
            // This network extra asks AdMob to serve the banner as collapsible, anchored at the
            // bottom.
            extras.putString("collapsible", "bottom");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            bannerContainer.addView(adView);
            adView.loadAd(adRequest);
        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                //call when user click ad and about to show new layout
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                //call when return from user click after open ad
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                //call when successfully loaded ad
            }

        });

    }

    /**
     * Returns the adaptive size for a width in density-independent pixels. On Android R and later
     * it uses the container width, or the window bounds while that width is 0; earlier versions
     * always use the display width. Example: 1080 px at density 2.625 gives 411 dp after
     * truncation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        WindowMetrics windowMetrics = null;
        DisplayMetrics outMetrics = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
        } else {
            outMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        }
        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }
        float adWidthPixels = bannerContainer.getWidth();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (adWidthPixels == 0) {
                adWidthPixels = bounds.width();
            }
        } else {
            adWidthPixels = outMetrics.widthPixels;
        }

        float density = activity.getResources().getDisplayMetrics().density;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public void closeBannerAd() {
        if (adView != null && bannerContainer != null) {
            bannerContainer.removeView(adView);
            // Destroyed after removal and set to null so that the next loadBannerAd creates and
            // requests a fresh AdView.
            adView.destroy();
            adView = null;
        }
    }
}
