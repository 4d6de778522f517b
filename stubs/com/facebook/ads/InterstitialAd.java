// Stand-in for the Facebook Audience Network SDK: an interstitial. Showing a loaded one uses it
// up and answers as a person closing it would.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd extends Ad {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        load(config.listener);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        InterstitialAdListener shown = (InterstitialAdListener) listener;
        if (shown != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                shown.onInterstitialDisplayed(this);
                shown.onInterstitialDismissed(this);
            });
        }
        return true;
    }
}
