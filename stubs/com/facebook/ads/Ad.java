// Stand-in for the Facebook Audience Network SDK: the base of its ads. An ad with a placement id
// loads; one with an empty id fails. Loads answer later, on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    final String placementId;
    AdListener listener;
    boolean loaded;

    Ad(String placementId) {
        this.placementId = placementId;
    }

    void load(AdListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !placementId.isEmpty();
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError());
            }
        });
    }

    public void destroy() {
        loaded = false;
    }

    /** The load configuration and its builder in one. */
    public static class LoadConfig<L extends AdListener> {
        L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }
    }
}
