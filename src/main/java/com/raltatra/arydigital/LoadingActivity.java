package com.raltatra.arydigital;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * The app's start: for the first enabled network it builds the interstitial that the home
 * screen's start button shows, which opens HomeActivity2 once closed, and the Facebook native
 * banner that the home screen inflates; then it opens HomeActivity1.
 */
public class LoadingActivity extends AppCompatActivity {
    /**
     * Static so the home screens can show these after this activity has finished; each is set only
     * on the branch of its network, and tests restore them after each run.
     */
    public static com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    public static InterstitialAd fbInterstitialAd;
    public static NativeBannerAd nativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Admob is checked first, so with both enabled Facebook builds nothing.
        if (Config.isAdmobEnabled) {
            admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            admobInterstitialAd.setAdUnitId(Config.admobIntersId);
            admobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    openHomeActivity2();
                }
            });
            admobInterstitialAd.loadAd(new AdRequest.Builder().build());
            // Home opens at once, while the interstitial is still loading; only the close of a
            // shown ad opens HomeActivity2.
            openHomeActivity1();
        } else if (Config.isFbEnabled) {
            fbInterstitialAd = new InterstitialAd(this, Config.fbIntersId);
            // Only a dismissal acts; a failed load is ignored and leaves the ad unloaded.
            fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                public void onInterstitialDisplayed(Ad ad) {
                }

                public void onInterstitialDismissed(Ad ad) {
                    openHomeActivity2();
                }

                public void onError(Ad ad, AdError adError) {
                }

                public void onAdLoaded(Ad ad) {
                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }
            }).build());

            // The home screen inflates this ad, so it opens once the load has answered.
            nativeBannerAd = new NativeBannerAd(this, Config.fbNativeBannerId);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                public void onMediaDownloaded(Ad ad) {
                }

                // A failed banner still opens the home screen, which then has no ad to fill.
                public void onError(Ad ad, AdError adError) {
                    openHomeActivity1();
                }

                public void onAdLoaded(Ad ad) {
                    openHomeActivity1();
                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        } else {
            openHomeActivity1();
        }
    }

    private void openHomeActivity1() {
        // Finishing keeps back from the home screen from returning here.
        startActivity(new Intent(this, HomeActivity1.class));
        finish();
    }

    /**
     * This activity has finished by the time an interstitial is closed, so the application
     * context opens HomeActivity2 in a new task.
     */
    private void openHomeActivity2() {
        getApplicationContext().startActivity(new Intent(getApplicationContext(), HomeActivity2.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The field is null unless the Admob branch of onCreate ran.
     */
    public static void showAdmobInterstitial() {
        admobInterstitialAd.show();
    }

    public static void showFbInterstitial() {
        fbInterstitialAd.show();
    }
}
