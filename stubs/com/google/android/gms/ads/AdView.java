// Stand-in for the Google Mobile Ads SDK: a banner, a plain view that shows a test ad once a load
// with an ad unit id has answered.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdView extends LinearLayout {
    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK sizes the banner by it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!adUnitId.isEmpty()) {
                TextView ad = new TextView(getContext());
                ad.setText("Test ad");
                addView(ad);
            }
        });
    }
}
