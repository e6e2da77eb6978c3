/*
 * Callback contract with three hooks: interstitial ad loaded, load failed, and ad closed.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

public interface InterstitialAdListener {
    void adLoaded();

    void AdFailed();

    void adClosed();


}
