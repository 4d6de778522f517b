// Stand-in for the Facebook Audience Network SDK: what native ads share. Until a load answers
// loaded there are no texts; then a test ad's.
package com.facebook.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase extends Ad {
    final List<View> views = new ArrayList<>();

    NativeAdBase(String placementId) {
        super(placementId);
    }

    public LoadConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<NativeAdListener> config) {
        load(config.listener);
    }

    /**
     * Every loaded ad gives these same fixed texts, where the real SDK gives the texts of the ad
     * it served.
     */
    private String text(String text) {
        return loaded ? text : null;
    }

    public String getAdvertiserName() {
        return text("Test Ad Advertiser");
    }

    public String getAdBodyText() {
        return text("Test ad body");
    }

    public String getAdSocialContext() {
        return text("Test ad social context");
    }

    public String getSponsoredTranslation() {
        return text("Sponsored");
    }

    public String getAdCallToAction() {
        return text("Install Now");
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    void register(View view, List<View> clickableViews) {
        views.add(view);
        views.addAll(clickableViews);
    }

    public void unregisterView() {
        views.clear();
    }
}
