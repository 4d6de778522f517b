/*
 * Shows ads from both the Facebook Audience Network SDK and Google Mobile Ads (AdMob) for its
 * subclasses, and provides share and rate helpers. onCreate sets the layout, initialises Mobile
 * Ads, builds the Facebook interstitial and starts loading the AdMob interstitial, so subclasses
 * must call super.onCreate before using any show method. Subclasses then call the public show
 * methods, which load banners, native ads and interstitials into views found by id in the current
 * layout. Facebook ad objects are kept in fields so onDestroy can destroy them. PACKAGE_NAME, set
 * in onCreate, feeds the share text and the store intents.
 */
package com.raltatra.arydigital;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    public static final int ADMOB_SWITCH = 2;
    public static final int FACEBOOK_SWITCH = 1;
    /**
     * Static, so every instance shares it; each onCreate resets it to 1.
     */
    static int SHOW_AD_ACTIVITY_RESULT_NUMBER;
    AdView adViewMob;
    private com.facebook.ads.AdView bannerAdView;
    /**
     * Keeps every Facebook banner made by showFbBannerAd, because bannerAdView holds only the
     * latest one.
     */
    private final List<com.facebook.ads.AdView> bannerAdViews = new ArrayList<>();
    LinearLayout banner_container;
    private boolean is_to_show_ad;
    /**
     * Becomes true only after a Facebook interstitial has loaded and show() was called.
     * showFbInterstitialAd sets it back to false at the start of each request.
     */
    public boolean is_to_show_interstitialAd = false;
    com.google.android.gms.ads.InterstitialAd interstitialMobAd;
    AdView nativeBannerAdmob;
    public NativeAdLayout nativeBannerAdLayout;
    int counter = 1;

    /**
     * Static and null until the first BaseActivity onCreate runs; the share and rate helpers build
     * their store links from it.
     */
    private static String PACKAGE_NAME;
    private final String TAG = BaseActivity.class.getSimpleName();

    private com.facebook.ads.InterstitialAd interstitialAd;
    private NativeBannerAd nativeBannerAd;
    private NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdView;
    private LinearLayout nativeBannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass layouts replace this one only after super.onCreate returns; the native ad
        // helpers look up their containers in whatever layout is current.
        setContentView(R.layout.activity_home);
        // The completion callback is empty, and the loads below are issued without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Fb
        interstitialAd = new InterstitialAd(this, Config.fbIntersId);

        // Admob
        interstitialMobAd = new com.google.android.gms.ads.InterstitialAd(this);
        // AdMob needs the ad unit id set before loadAd is called.
        interstitialMobAd.setAdUnitId(Config.admobIntersId);
        // The AdMob interstitial starts loading here, before any listener is set;
        // showMobInterstitial shows it once it has loaded.
        interstitialMobAd.loadAd(new AdRequest.Builder().build());

        SHOW_AD_ACTIVITY_RESULT_NUMBER = 1;

        // Stored statically, so later instances see it too.
        PACKAGE_NAME = getApplicationContext().getPackageName();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Facebook ad objects are destroyed before super.onDestroy so they do not outlive the
     * activity; the AdMob views are not released here.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        for (com.facebook.ads.AdView adView : bannerAdViews) {
            adView.destroy();
        }
        // Holds the ad from the latest showFbNativeAd call, or null if that method never ran.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Loads a default request into a view the caller supplies. That view must already have its ad
     * size and unit id, because neither is set here.
     */
    public void showMobBannerAd(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Requests a new Facebook interstitial and shows it when it loads. The ad therefore appears
     * some time after this method returns, or never if onError fires.
     */
    public void showFbInterstitialAd() {

        // Set to false before loading, so callers see false until onAdLoaded runs.
        this.is_to_show_interstitialAd = false;
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            public void onAdClicked(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onInterstitialDismissed(Ad ad) {
            }

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
                is_to_show_interstitialAd = true;
            }
        }).build());
        // Set to false right away, before the load result arrives.
        this.is_to_show_ad = false;
    }

    /**
     * Shows an ad that has already loaded; otherwise it shows on the next onAdLoaded, from a new
     * load when none is under way.
     */
    public void showMobInterstitial() {
        // Each call replaces the listener, so only the newest listener reacts to load events.
        interstitialMobAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialMobAd.isLoaded()) {
                    interstitialMobAd.show();
                }
            }
        });
        if (interstitialMobAd.isLoaded()) {
            interstitialMobAd.show();
        } else if (!interstitialMobAd.isLoading()) {
            interstitialMobAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Each call creates a new banner and replaces the field; onDestroy destroys every one.
     */
    public void showFbBannerAd(LinearLayout bannerContainer) {
        // Fixed 50dp-high banner using the Facebook placement id from Config.
        this.bannerAdView = new com.facebook.ads.AdView(this, Config.fbBannerId, AdSize.BANNER_HEIGHT_50);
        this.bannerAdViews.add(this.bannerAdView);
        // Attached before loadAd, so the view sits in the container while the ad loads.
        bannerContainer.addView(this.bannerAdView);
        this.bannerAdView.loadAd();
    }

    public void showFbNativeAd() {
        // Replaces the previous native ad. onAdLoaded compares against this field, so a callback
        // from an older request does nothing.
        this.nativeAd = new NativeAd(this, Config.fbNativeId);
        this.nativeAd.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            public void onError(Ad ad, AdError adError) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onMediaDownloaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                // Identity check: only the ad from the current request gets rendered.
                if (nativeAd != null && nativeAd == ad) {
                    inflateNativeAd(nativeAd);
                }
            }
        }).build());
    }

    /**
     * Inflates native_ad_layout into native_ad_container1 and fills its views from the ad. The
     * AdChoices container is looked up through the activity after the inflated view is added, so
     * the lookup can find the one inside that view.
     */
    private void inflateNativeAd(NativeAd ad) {
        // Detaches the ad from any views it was registered with, so it can be registered again at
        // the end.
        ad.unregisterView();
        this.nativeAdLayout = findViewById(R.id.native_ad_container1);
        this.nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(this.nativeAdView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, this.nativeAdLayout);
        // Emptied first so repeated calls don't stack AdChoices icons.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = this.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = this.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = this.nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = this.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = this.nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = this.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = this.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button still takes up its space in the layout.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The media and icon views are passed separately; only the title and the call-to-action
        // button respond to clicks.
        ad.registerViewForInteraction(this.nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    /**
     * Loads an AdMob unified native ad into the TemplateView with id my_template. No failure
     * listener is attached, so a failed load does nothing here.
     */
    public void showMobNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, Config.admobNativeId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                ((TemplateView) findViewById(R.id.my_template)).setNativeAd(unifiedNativeAd);
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());
    }
    
    public void onClickShareButton() {
        // The message ends with a store-listing link built from PACKAGE_NAME.
        String msg = "Free Fire Information\n\nhttps://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        // The chooser lets the user pick the app that receives the plain-text share.
        startActivity(Intent.createChooser(intent, "Share"));
    }

    public void onClickRateButton() {
        // Tries the market scheme first, which a store app handles. ActivityNotFoundException
        // means no app can handle it, so the web listing opens instead.
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + PACKAGE_NAME)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
        }
    }
}
