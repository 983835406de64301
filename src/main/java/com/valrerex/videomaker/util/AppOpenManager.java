/*
 * Keeps one app-open ad loaded and shows it each time the app returns to the front. The
 * constructor registers this object for lifecycle callbacks of every activity in the application
 * and starts the first load. A running count of started minus stopped activities marks the return
 * to the front: it is the start that finds the count at zero. On that start, if no ad is showing
 * and one is loaded, the ad gets a callback that is given this manager and is shown over the
 * starting activity. Every other start asks fetchAd for a load, and fetchAd skips the request
 * while an ad is held.
 */
package com.valrerex.videomaker.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valrerex.videomaker.MyApplication;

import app.ads.admob.AdConsentHelper;
import app.ads.admob.AppOpenAdCallback;

/**
 * Keeps an app-open ad loaded and shows it when the app comes to the front: an activity of the app
 * starts while none was started.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it can be read without the manager instance; it is checked before showing so that
     * an ad already on screen blocks a second one.
     */
    public static boolean isShowingAd = false;
    /**
     * Null until the load callback delivers an ad; while it is non-null, fetchAd requests nothing.
     */
    public AppOpenAd appOpenAd;
    private final MyApplication application;
    /**
     * Started minus stopped activities; it is zero while the app is in the background.
     */
    private int startedActivities;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        // The registration covers every activity of the application, so the count sees each start
        // and stop.
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    /** Requests an ad unless one is loaded. */
    public void fetchAd() {
        if (appOpenAd != null) return;
        // The load is asynchronous and the callback only stores the delivered ad, so starts that
        // happen before delivery see null and ask again.
        AppOpenAd.load(application, "YOUR_APP_OPEN_AD_UNIT_ID", AdConsentHelper.buildAdRequest(application),
                ad -> appOpenAd = ad);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so the count rises on every start even when
        // the later checks fail; with the app in the background the old value is 0 and the show
        // path is tried, while a second activity starting on top sees 1 and goes to the else
        // branch.
        if (startedActivities++ == 0 && !isShowingAd && appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(activity);
        } else {
            // Also taken on a front start when no ad is loaded yet or one is already showing.
            fetchAd();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pairs with the increment in onActivityStarted; it returns to zero when the last started
        // activity of the app stops.
        startedActivities--;
    }

    /**
     * The remaining lifecycle events play no part in the count.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
