/*
 * Robolectric tests that run the app's activities against the ad stubs, so each network's path is
 * checked without a device. A test sets Config, sets up an activity with open or launch, taps
 * views with click and reads the next started intent with next. The stubs answer loads and shows
 * through posts to the main looper, so steps that wait on an ad idle the looper before checking.
 * The static fields of Config and LoadingActivity are saved before each test and restored after
 * it, so one test's network choice and ads don't reach the next.
 */
package com.raltatra.arydigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The store page that the share text ends with and that rate falls back to when no app takes
     * the market link.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.raltatra.arydigital";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each static field of Config and LoadingActivity, keyed by its Field and mapped to its value
     * before the test, so restoreStatics can set it back.
     */
    private final Map<Field, Object> saved = new HashMap<>();

    @Before
    public void saveStatics() throws Exception {
        for (Class<?> type : new Class<?>[] {Config.class, LoadingActivity.class}) {
            for (Field field : type.getDeclaredFields()) {
                saved.put(field, field.get(null));
            }
        }
    }

    @After
    public void restoreStatics() throws Exception {
        for (Map.Entry<Field, Object> entry : saved.entrySet()) {
            // Puts back the switches and ids that tests such as enableFacebook set, and the ads
            // LoadingActivity stored in its statics, which a later launch or null check would
            // otherwise see.
            entry.getKey().set(null, entry.getValue());
        }
    }

    private void enableFacebook(String id) {
        // With AdMob off and Facebook on, LoadingActivity takes its Facebook branch, which waits
        // for the native banner before opening HomeActivity1.
        Config.isAdmobEnabled = false;
        Config.isFbEnabled = true;
        Config.fbBannerId = "banner";
        Config.fbIntersId = "interstitial";
        // The stub fails any load with an empty placement id, so enableFacebook("") makes the
        // native banner fail.
        Config.fbNativeBannerId = id;
    }

    private static void idle() {
        // Runs every task posted to the main looper; the stubs answer loads and shows only through
        // such posts, so without this no listener runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started activity must be the given one of the app's. */
    private Intent next(Class<?> expected) {
        // Takes the oldest start not yet taken; when none is left it is null and the next line
        // fails the test with a NullPointerException.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private HomeActivity1 launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(LoadingActivity.class, launch);
        // LoadingActivity starts HomeActivity1 inside onCreate in its AdMob branch, but in its
        // Facebook branch only when the native banner answers, which the idle in open lets happen,
        // so this works for both.
        return open(HomeActivity1.class, next(HomeActivity1.class));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    // Launch and the home screens of each network

    @Test
    public void launchOpensHomeWithAdmobBannerAndNativeAd() {
        HomeActivity1 home = launch();
        LinearLayout adView = home.findViewById(R.id.adView);
        assertTrue(adView.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        View template = home.findViewById(R.id.my_admob_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        // The template stub only stores the ad it is handed, so a non-null field shows the native
        // ad reached it.
        assertNotNull(ReflectionHelpers.getField(template, "nativeAd"));
    }

    @Test
    public void facebookHomeOpensOnceNativeBannerAnsweredAndShowsIt() {
        enableFacebook("native banner");
        // Only create, without idle: the native banner's load is still queued, so nothing has been
        // started yet.
        Robolectric.buildActivity(LoadingActivity.class).create();
        assertNull(shadowOf(app).getNextStartedActivity());
        idle();
        HomeActivity1 home = open(HomeActivity1.class, next(HomeActivity1.class));
        LinearLayout adView = home.findViewById(R.id.adView);
        assertTrue(adView.getChildAt(0) instanceof com.facebook.ads.AdView);
        View container = home.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        TextView title = container.findViewById(R.id.native_ad_title);
        assertEquals(LoadingActivity.nativeBannerAd.getAdvertiserName(), title.getText().toString());
        assertEquals(View.VISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void failedNativeBannerStillOpensHomeWithoutCallToAction() {
        enableFacebook("");
        HomeActivity1 home = launch();
        // With the load failed the stub reports no call to action; the home screen still opens,
        // through onError, with that button hidden.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void unityHomeShowsBannerAndStartOpensNoScreen() {
        Config.isAdmobEnabled = false;
        Config.isUnityEnabled = true;
        HomeActivity1 home = launch();
        LinearLayout adView = home.findViewById(R.id.adView);
        assertTrue(adView.getChildAt(0) instanceof BannerView);
        click(home, R.id.btn_start);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // The start button

    @Test
    public void startShowsLoadedAdmobInterstitialThenOpensHomeActivity2() {
        HomeActivity1 home = launch();
        // launch() idled, so the interstitial LoadingActivity began loading has answered as
        // loaded.
        assertTrue(LoadingActivity.admobInterstitialAd.isLoaded());
        click(home, R.id.btn_start);
        // Showing uses it up; the stub then posts onAdClosed, which click's idle runs, and
        // LoadingActivity's listener starts HomeActivity2 through the application context.
        assertFalse(LoadingActivity.admobInterstitialAd.isLoaded());
        next(HomeActivity2.class);
    }

    @Test
    public void startOpensHomeActivity2AtOnceWhenInterstitialFailed() {
        // An empty ad unit id makes the stub's load fail, so the ad is not loaded when start is
        // tapped.
        Config.admobIntersId = "";
        click(launch(), R.id.btn_start);
        next(HomeActivity2.class);
    }

    @Test
    public void startSaysLoadingWhenNoInterstitialWasBuilt() {
        LoadingActivity.admobInterstitialAd = null;
        click(open(HomeActivity1.class, null), R.id.btn_start);
        assertEquals("It's loading...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startShowsFacebookInterstitialThenOpensHomeActivity2() {
        enableFacebook("native banner");
        HomeActivity1 home = launch();
        assertTrue(LoadingActivity.fbInterstitialAd.isAdLoaded());
        click(home, R.id.btn_start);
        assertFalse(LoadingActivity.fbInterstitialAd.isAdLoaded());
        next(HomeActivity2.class);
    }

    // Share and rate

    @Test
    public void shareOffersStoreLinkAsPlainText() {
        click(launch(), R.id.btn_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void rateOpensMarketOrElseTheStorePage() {
        HomeActivity1 home = launch();
        click(home, R.id.btn_rate);
        // Robolectric by default does not check that a started intent resolves, so the market link
        // is taken as is.
        assertEquals("market://details?id=com.raltatra.arydigital", shadowOf(app).getNextStartedActivity().getDataString());

        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // From here an intent with no matching activity fails to start; only the registered
        // browser takes https, so the market link fails and the second tap falls back to the store
        // page.
        shadowOf(app).checkActivities(true);
        click(home, R.id.btn_rate);
        assertEquals(STORE, shadowOf(app).getNextStartedActivity().getDataString());
    }

    // BaseActivity's ad helpers

    @Test
    public void fbNativeAdInflatesOnlyTheNewestAd() {
        Config.fbNativeId = "native";
        HomeActivity2 screen = open(HomeActivity2.class, null);
        screen.showFbNativeAd();
        screen.showFbNativeAd();
        idle();
        LinearLayout container = screen.findViewById(R.id.native_ad_container1);
        // Both loads answer in the one idle, yet the container holds a single inflated ad, not one
        // per call.
        assertEquals(1, container.getChildCount());
        TextView body = container.findViewById(R.id.native_ad_body);
        assertEquals("Test ad body", body.getText().toString());
        LinearLayout adChoices = container.findViewById(R.id.ad_choices_container);
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
    }

    @Test
    public void mobNativeAdGoesIntoTemplate() {
        HomeActivity2 screen = open(HomeActivity2.class, null);
        screen.showMobNativeAd();
        idle();
        assertNotNull(ReflectionHelpers.getField(screen.findViewById(R.id.my_template), "nativeAd"));
    }

    @Test
    public void interstitialHelpersShowAdsOnceLoaded() {
        Config.fbIntersId = "interstitial";
        HomeActivity2 screen = open(HomeActivity2.class, null);
        screen.showFbInterstitialAd();
        // The flag stays false until the Facebook load answers, which needs the idle below.
        assertFalse(screen.is_to_show_interstitialAd);
        idle();
        assertTrue(screen.is_to_show_interstitialAd);

        // onCreate's ad has loaded: it shows at once; once it is used up, the next call loads one
        assertTrue(screen.interstitialMobAd.isLoaded());
        screen.showMobInterstitial();
        assertFalse(screen.interstitialMobAd.isLoaded());
        idle();
        screen.showMobInterstitial();
        // With no loaded ad the call starts a load instead of showing, and it stays loading until
        // the looper idles.
        assertTrue(screen.interstitialMobAd.isLoading());
        idle();
        assertFalse(screen.interstitialMobAd.isLoaded());
    }

    @Test
    public void destroyReleasesFacebookBannerAndInterstitial() {
        Config.fbBannerId = "banner";
        Config.fbIntersId = "interstitial";
        ActivityController<HomeActivity2> controller = Robolectric.buildActivity(HomeActivity2.class).setup();
        LinearLayout container = new LinearLayout(controller.get());
        controller.get().showFbBannerAd(container);
        InterstitialAd interstitial = ReflectionHelpers.getField(controller.get(), "interstitialAd");
        // Loaded here with no listener, so the stub only marks it loaded when the looper idles.
        interstitial.loadAd(interstitial.buildLoadAdConfig().build());
        idle();
        com.facebook.ads.AdView banner = (com.facebook.ads.AdView) container.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        assertTrue(interstitial.isAdLoaded());
        // destroy runs onDestroy; the stub banner's destroy removes its test ad and the stub
        // interstitial's destroy clears loaded, which the two checks below see.
        controller.destroy();
        assertEquals(0, banner.getChildCount());
        assertFalse(interstitial.isAdLoaded());
    }
}
