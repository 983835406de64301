/*
 * Event callback for an app-open ad that keeps AppOpenManager's static isShowingAd flag in step
 * with the ad on screen and fetches a new ad after one is dismissed.
 */
package app.ads.admob;

import c.f.b.e.a.a_2;
import c.f.b.e.a.j;

import com.valrerex.videomaker.util.AppOpenManager;

public class AppOpenAdCallback extends j {

    public final AppOpenManager appOpenManager;


    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }


    @Override
    public void a(a_2 adError) {
    }

    @Override
    public void a() {
        // Clear the shown ad and load a new one.
        appOpenManager.appOpenAd = null;
        // The flag is cleared before fetchAd, so the state already reads as not showing while the
        // next ad loads.
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void b() {
        AppOpenManager.isShowingAd = true;
    }
}
