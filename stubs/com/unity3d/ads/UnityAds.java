// Stand-in for the Unity Ads SDK: notes that it was set up; show() has no listener to answer.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
    static boolean initialized;

    public static void initialize(Context context, String gameId, Object initializationListener, boolean testMode, boolean enablePerPlacementLoad) {
        // Never calls the listener.
        initialized = true;
    }

    public static void show(Activity activity, String placementId) {
    }
}
