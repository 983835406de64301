package com.valrerex.videomaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.valrerex.videomaker.MyApplication;

import app.ads.admob.AdConsentHelper;

import photovideo.slideshow.videomaker.R;

/**
 * The launcher. Installed from the store it asks for the consent status and shows the consent form
 * while it is unknown; then, or at once, it moves on to StartActivity.
 */
public class SplashScreen extends Activity {

    /** Taken from the installer check (MyApplication.fromPlayStore); false keeps all ad code off. */
    public static boolean installedFromStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        installedFromStore = MyApplication.fromPlayStore;
        if (installedFromStore) {
            ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"YOUR_PUBLISHER_ID"},
                    new ConsentUpdateListener(this));
        } else {
            proceedDelayed(this, 0);
        }
    }

    /** Starts StartActivity after ms milliseconds and finishes the splash. */
    public static void proceedDelayed(final SplashScreen splash, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            splash.startActivity(new Intent(splash, StartActivity.class));
            splash.finish();
        }, ms);
    }

    /** Gets the consent status: unknown shows the form, any other moves on at once. */
    public static class ConsentUpdateListener implements ConsentInfoUpdateListener {
        public final SplashScreen splashScreen;

        public ConsentUpdateListener(SplashScreen splashScreen) {
            this.splashScreen = splashScreen;
        }

        @Override
        public void onConsentInfoUpdated(ConsentStatus consentStatus) {
            if (consentStatus == ConsentStatus.UNKNOWN) {
                AdConsentHelper.showConsentForm(splashScreen, new ConsentFormListener2(this));
            } else {
                proceedDelayed(splashScreen, 0);
            }
        }

        /** Leads the consent form's close back to the splash. */
        public static class ConsentFormListener2 implements AdConsentHelper.ConsentCallback {
            public final ConsentUpdateListener updateListener;

            public ConsentFormListener2(ConsentUpdateListener updateListener) {
                this.updateListener = updateListener;
            }
        }
    }
}
