// Stand-in for the Facebook Audience Network SDK: a banner, a plain view that shows a test ad once
// a load with a placement id has answered; destroy() takes it away.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdView extends LinearLayout {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!placementId.isEmpty()) {
                TextView ad = new TextView(getContext());
                ad.setText("Test ad");
                addView(ad);
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
