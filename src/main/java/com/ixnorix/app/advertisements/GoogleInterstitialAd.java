/*
 * Presents an interstitial ad through load, show and loaded-state calls, and keeps one
 * GoogleAdListener, set by the caller through the public setter, which covers ad events such as
 * load, failure with an error code, open, click and close.
 */
package com.ixnorix.app.advertisements;

import android.content.Context;

public class GoogleInterstitialAd {

    private GoogleAdListener listener;

    public GoogleInterstitialAd(Context context, String adUnitId) {
        setListener();
    }

    public void setListener(GoogleAdListener listener) {
        this.listener = listener;
    }

    private void setListener() {

    }

    public boolean isAdLoaded() {
        return false;
    }

    public void loadAd() {

    }


    public void showAd() {

    }

    public interface GoogleAdListener {

        void onAdClicked();

        void onAdClosed();

        void onAdFailedToLoad(int errorCode);

        void onAdLeftApplication();

        void onAdLoaded();

        void onAdOpened();
    }
}
