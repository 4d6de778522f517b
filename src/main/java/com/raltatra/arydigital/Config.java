package com.raltatra.arydigital;

/**
 * Selects which ad network runs and holds the ad unit ids.
 */
public class Config {
    // true / false testMode
    public static Boolean testMode = true;

    // If you want to disable both Facebook & Admob ads pls keep both of them disabled

    //You can enable only one of them
    public static boolean isAdmobEnabled = true;
    /**
     * HomeActivity1 checks AdMob first, then Facebook, then Unity, so only the first enabled
     * network is used.
     */
    public static boolean isFbEnabled = false;
    public static boolean isUnityEnabled = false;

    // Admob Id's
    public static String admobBannerId = "YOUR_ADMOB_BANNER_ID"; // for Banner ad
    public static String admobNativeId = "YOUR_ADMOB_NATIVE_ID"; //for native ad
    public static String admobIntersId = "YOUR_ADMOB_INTERSTITIAL_ID"; //for Interstitial ad

    // your fb ad unit id's`
    public static String fbBannerId = ""; // for Banner ad
    /**
     * Empty Facebook and Unity ids are passed to the SDKs as they are.
     */
    public static String fbNativeBannerId = ""; // for Native Banner ad
    public static String fbNativeId = ""; // for Native ad
    public static String fbIntersId = ""; // for Interstitial ad

    //your unity ad id's
    public static String unityIntersID = ""; //for Interstitial ad
    public static String unityBannerID = ""; //for Banner ad
    public static String unityGameID = ""; //Unity game id
}
