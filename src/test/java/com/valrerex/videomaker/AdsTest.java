/*
 * Runs the ad flows under Robolectric with StoreApp, so the app sees the store installer and its
 * ad code is active; the last test switches to plain MyApplication to check that the ad paths stay
 * off. Each test picks its ad through MobileAds.setTestAd and its consent through
 * ConsentInformation before building screens. It then reads the outcome from dialogs, views,
 * started intents and the requests that AdConsentHelper builds. Static state outlives a single
 * test, so the @After method clears it after each one.
 */
package com.valrerex.videomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.valrerex.videomaker.activity.ArrangePhotoActivity;
import com.valrerex.videomaker.activity.ExportVideoActivity;
import com.valrerex.videomaker.activity.SplashScreen;
import com.valrerex.videomaker.activity.StartActivity;
import com.valrerex.videomaker.nativetemplates.TemplateView;
import com.valrerex.videomaker.util.AppOpenManager;

import java.time.Duration;

import app.ads.admob.AdConsentHelper;
import app.ads.admob.AdManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import photovideo.slideshow.videomaker.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = StoreApp.class)
public class AdsTest {

    /**
     * Test ad, loaded interstitial, showing flag and install flag are all static, so without this
     * reset one test's ads would leak into the next.
     */
    @After
    public void serveNoAd() {
        // Called with no arguments it sets no ad, which is the state
        // withoutAdTheCallbackRunsAtOnce depends on.
        MobileAds.setTestAd();
        AdManager.interstitialAd = null;
        AppOpenManager.isShowingAd = false;
        SplashScreen.installedFromStore = false;
    }

    /** Runs the launcher with consent already given, as on a later start; returns what it starts. */
    private Intent startWithConsent() {
        // Consent is stored before the splash is built, so the splash finds it known and opens no
        // form.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED, "test");
        // setup drives the splash through create, start and resume; the return is whatever it
        // launched, or null.
        return shadowOf(Robolectric.buildActivity(SplashScreen.class).setup().get()).getNextStartedActivity();
    }

    private ExportVideoActivity exportScreen() {
        return Robolectric.buildActivity(ExportVideoActivity.class).setup().get();
    }

    @Test
    public void firstStartAsksConsentStoresChoiceThenHome() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The negative button is the choice that leads to non-personalized requests, as the npa
        // check below confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // One second of main-looper time lets the navigation that follows the choice run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // An "npa" extra of "1" on the AdMob adapter bundle asks AdMob for non-personalized ads.
        assertEquals("1", AdConsentHelper.buildAdRequest(splash).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        // The read defaults to true, so false proves that the value was written.
        assertFalse(splash.getSharedPreferences("startapp", 0).getBoolean("pas", true));
    }

    @Test
    public void knownConsentSkipsFormAndPersonalizedRequestHasNoNpa() {
        assertEquals(StartActivity.class.getName(), startWithConsent().getComponent().getClassName());
        // No alert dialog at all means that the consent form was skipped.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AdRequest request = AdConsentHelper.buildFacebookAdRequest(RuntimeEnvironment.getApplication());
        // With personalized consent, the request carries no AdMob extras bundle at all.
        assertNull(request.getNetworkExtrasBundle(AdMobAdapter.class));
        assertTrue(request.getNetworkExtrasBundle(FacebookAdapter.class).getBoolean("native_banner"));
    }

    @Test
    public void nativeAdGoesIntoHolderAndTemplate() {
        startWithConsent();
        // Headline, body and call to action, in the order the template prints them.
        MobileAds.setTestAd("Great App", "Make videos", "Install");
        View holder = Robolectric.buildActivity(ArrangePhotoActivity.class).setup().get().findViewById(R.id.fl_admob_holder);
        assertEquals("Great App", ((TextView) holder.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) holder.findViewById(R.id.ad_call_to_action)).getText().toString());
        TemplateView template = exportScreen().findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        // The template shows the three fields joined by newlines.
        assertEquals("Great App\nMake videos\nInstall", template.getText().toString());
    }

    @Test
    public void interstitialShowsAndItsCloseRunsCallbackAndReloads() {
        startWithConsent();
        MobileAds.setTestAd("Big Ad");
        Robolectric.buildActivity(StartActivity.class).setup();
        ExportVideoActivity export = exportScreen();
        // With an ad loaded, the ready path shows the ad first and holds back navigation, which is
        // why no activity is started yet.
        export.onVideoPathReady("/sdcard/v.mp4");
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(export).getNextStartedActivity());
        assertFalse(AdManager.interstitialAd.a());
        // Closing the ad runs the held callback, which starts the next screen with the path as
        // EXTRA_TEXT.
        ad.findViewById(android.R.id.closeButton).performClick();
        assertFalse(ad.isShowing());
        assertEquals("/sdcard/v.mp4", shadowOf(export).getNextStartedActivity().getStringExtra("android.intent.extra.TEXT"));
        assertTrue(AdManager.interstitialAd.a());
    }

    @Test
    public void withoutAdTheCallbackRunsAtOnce() {
        startWithConsent();
        Robolectric.buildActivity(StartActivity.class).setup();
        ExportVideoActivity export = exportScreen();
        export.onVideoPathReady("/sdcard/v.mp4");
        // With no ad set, navigation happens immediately.
        assertNotNull(shadowOf(export).getNextStartedActivity());
    }

    @Test
    public void appOpenAdShowsWhenAppComesToFront() {
        MobileAds.setTestAd("Welcome back");
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED, "test");
        // Pausing and stopping the only activity brings AppOpenManager's count to zero, so the
        // next start counts as coming back to the front.
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup().pause().stop();
        splash.start();
        Dialog ad = ShadowDialog.getLatestDialog();
        // The flag is true for as long as the app-open ad is on screen, and closing it clears the
        // flag again.
        assertTrue(ad.isShowing() && AppOpenManager.isShowingAd);
        ad.findViewById(android.R.id.closeButton).performClick();
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    @Config(application = MyApplication.class)
    public void sideloadedAppRunsNoAdCode() {
        MobileAds.setTestAd("Ad");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        ExportVideoActivity export = exportScreen();
        // The native template stays hidden, and the interstitial load below leaves nothing loaded.
        assertEquals(View.GONE, export.findViewById(R.id.my_template).getVisibility());
        AdManager.loadInterstitialAd(export, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        assertNull(AdManager.interstitialAd);
    }
}
