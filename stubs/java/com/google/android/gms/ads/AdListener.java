// Stand-in for Google Mobile Ads' AdListener.
package com.google.android.gms.ads;

/**
 * Hears an ad's events; every callback does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
