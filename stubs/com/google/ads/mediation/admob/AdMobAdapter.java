package com.google.ads.mediation.admob;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: the class that keys an AdRequest's AdMob extras.
 */
public final class AdMobAdapter {
}
