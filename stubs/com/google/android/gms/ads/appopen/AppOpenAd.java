package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import c.f.b.e.a.j;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/** Stand-in for the app-open ad: loaded only when MobileAds' switch gives an ad, shown as a dialog. */
public class AppOpenAd {
    private final String[] texts;
    private j callback;

    private AppOpenAd(String[] texts) {
        this.texts = texts;
    }

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback: called only when an ad is served. */
    public interface AppOpenAdLoadCallback {
        void onAdLoaded(AppOpenAd ad);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        if (MobileAds.testAd != null) callback.onAdLoaded(new AppOpenAd(MobileAds.testAd));
    }

    public void setFullScreenContentCallback(j callback) {
        this.callback = callback;
    }

    /** Shows the ad (callback b()); closing it calls a(). */
    public void show(Activity activity) {
        MobileAds.show(activity, texts, callback::a);
        callback.b();
    }
}
