// Stand-in for the Google Mobile Ads SDK: the callbacks of an ad, empty until overridden.
package com.google.android.gms.ads;

/**
 * Has no onAdOpened, unlike the SDK's.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
