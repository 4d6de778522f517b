/*
 * Home screen that shows a banner and a native ad from one ad network, chosen by the Config flags,
 * and wires up the start, share and rate buttons. onCreate checks AdMob first, then Facebook, then
 * Unity, so only the first enabled network is used even when several flags are true. The start
 * button shows an interstitial kept in LoadingActivity's static fields if it has already loaded;
 * otherwise it opens HomeActivity2 directly. The Facebook native banner reads
 * LoadingActivity.nativeBannerAd, so that object must already exist when this screen is created.
 */
package com.raltatra.arydigital;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity1 extends BaseActivity {
    Button btn_start;
    Button btn_share;
    Button btn_rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets activity_home again after BaseActivity did; every lookup below uses this view
        // hierarchy.
        setContentView(R.layout.activity_home);

        // The else-if chain allows ads from at most one network. For example, with AdMob and
        // Facebook both true, only the AdMob banner and native ad load.
        if (Config.isAdmobEnabled) {
            setAdmobBanner();
            loadAdmobNative();
        } else if (Config.isFbEnabled) {
            setFbBanner();
            inflateFbNativeBannerAd();
        } else if (Config.isUnityEnabled) {
            setUnityBanner();
        }

        // Runs whichever network is enabled, or if none is, so the buttons are always wired up.
        init();
    }

    /**
     * Initialises Unity Ads with the game id and test mode from Config, then adds a banner to the
     * adView container and loads it.
     */
    private void setUnityBanner() {
        UnityBannerListener listener = new UnityBannerListener();
        UnityAds.initialize(HomeActivity1.this, Config.unityGameID, null, Config.testMode, true);
        // Fixed 320 by 50 banner size.
        UnityBannerSize dynamicSize = new UnityBannerSize(320, 50);
        BannerView bottomBanner = new BannerView(HomeActivity1.this, Config.unityBannerID, dynamicSize);
        bottomBanner.setListener(listener);
        LinearLayout linearLayout = findViewById(R.id.adView);
        linearLayout.addView(bottomBanner);
        bottomBanner.load();
    }

    /**
     * Every callback is empty. A failed banner load leaves the container without an ad and shows
     * no message.
     */
    private class UnityBannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {

        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }

    /**
     * Created in code, so the size and unit id are set before loadAd, as AdMob requires. The view
     * is added to the container after the load has started.
     */
    private void setAdmobBanner() {
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(Config.admobBannerId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        LinearLayout linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
    }

    /**
     * Facebook banner placed in the same adView container as the AdMob and Unity banners; only one
     * of them is ever created, because of the branch in onCreate.
     */
    private void setFbBanner() {
        com.facebook.ads.AdView mAdView = new com.facebook.ads.AdView(
                this,
                Config.fbBannerId,
                com.facebook.ads.AdSize.BANNER_HEIGHT_50
        );
        LinearLayout linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        mAdView.loadAd();
    }

    /**
     * Loads a unified native ad and shows it in my_admob_template. The template becomes visible
     * only when an ad arrives, so after a failure it keeps the visibility the layout gives it.
     */
    private void loadAdmobNative() {
        // Final so the anonymous listener can capture it; it gives the template a white main
        // background.
        final ColorDrawable background = new ColorDrawable(Color.WHITE);
        AdLoader.Builder builder = new AdLoader.Builder(this, Config.admobNativeId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                                .withMainBackgroundColor(background)
                                .build();
                        TemplateView template = findViewById(R.id.my_admob_template);
                        template.setVisibility(View.VISIBLE);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    // Load failures are ignored here, and the template stays as it was.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    private void init(){
        // Any exception during the lookups shows the error_message toast, and execution then goes
        // on to attach the listeners.
        try {
            btn_start = findViewById(R.id.btn_start);
            btn_share = findViewById(R.id.btn_share);
            btn_rate = findViewById(R.id.btn_rate);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.error_message), Toast.LENGTH_SHORT).show();
        }

        // With AdMob or Facebook enabled, a loaded interstitial is shown through LoadingActivity's
        // static helpers; if none has loaded, HomeActivity2 opens right away. With Unity enabled,
        // the interstitial is shown without any load check.
        btn_start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    try {
                        if(Config.isAdmobEnabled){
                            if(LoadingActivity.admobInterstitialAd.isLoaded()) {
                                LoadingActivity.showAdmobInterstitial();
                            }else{
                                startActivity(new Intent(getApplicationContext(), HomeActivity2.class));
                            }
                        } else if(Config.isFbEnabled){
                            if(LoadingActivity.fbInterstitialAd.isAdLoaded()) {
                                LoadingActivity.showFbInterstitial();
                            }else{
                                startActivity(new Intent(getApplicationContext(), HomeActivity2.class));
                            }
                        } else if(Config.isUnityEnabled){
                            UnityAds.show(HomeActivity1.this, Config.unityIntersID);
                        }
                    }catch (NullPointerException e){
                        Toast.makeText(HomeActivity1.this, "It's loading...", Toast.LENGTH_SHORT).show();
                    }
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the share chooser from BaseActivity.
                onClickShareButton();
            }
        });

        btn_rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the rate flow from BaseActivity, which opens the store app or the web
                // listing.
                onClickRateButton();
            }
        });

    }

    /**
     * Renders LoadingActivity's static Facebook native banner into native_banner_ad_container.
     * unregisterView first clears any earlier registration, which matters because that one static
     * ad object can be shown by more than one activity instance.
     */
    private void inflateFbNativeBannerAd() {
        LoadingActivity.nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        // The container only becomes visible here, so it stays hidden when Facebook is not the
        // chosen network.
        nativeAdLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(HomeActivity1.this);
        // Inflate the Ad view.
        LinearLayout nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeBannerAdView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
        // AdOptionsView needs the NativeAdLayout as well as the ad to draw the AdChoices icon.
        AdOptionsView adOptionsView = new AdOptionsView(HomeActivity1.this, LoadingActivity.nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(LoadingActivity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                LoadingActivity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(LoadingActivity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(LoadingActivity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(LoadingActivity.nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Finally register the native ad view with nativeBannerAd instance.
        LoadingActivity.nativeBannerAd.registerViewForInteraction(nativeBannerAdView, nativeAdIconView, clickableViews);
    }

}
