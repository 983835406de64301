/*
 * Loads native ads and shows interstitials. loadNativeAd builds a native ad loader directly,
 * wiring a NativeAdPopulator for the content and a BannerAdListener for events. It then sends a
 * request that carries Facebook extras. loadNativeAdWithDefaults hands the work to the AdManager
 * instance instead. showInterstitial works on the static interstitial fields of AdManager, so
 * AdManager.loadInterstitialAd has to have run first for an ad to appear. Both native paths do
 * nothing unless SplashScreen.installedFromStore is set.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import b.x.z;

import c.f.b.e.a.e_2;
import c.f.b.e.a.k;
import c.f.b.e.b.k.g_2;
import c.f.b.e.e.a.ab;
import c.f.b.e.e.a.gm2;
import c.f.b.e.e.a.hl2;
import c.f.b.e.e.a.oe;
import c.f.b.e.e.a.rl2;
import c.f.b.e.e.a.tk2;
import c.f.b.e.e.a.vl2;

import com.google.android.gms.internal.ads.zzaei;
import com.valrerex.videomaker.MyApplication;
import com.valrerex.videomaker.activity.SplashScreen;

public class AdController  {
    /**
     * Each controller owns one AdManager; its nativeAd field is where NativeAdPopulator keeps the
     * ad on screen.
     */
    public AdManager adManager = new AdManager();
    public AdState adState;

    public AdController() {
        adState = new AdState();
    }

    public void loadNativeAd(final Activity activity, final String adId) {
        if(!SplashScreen.installedFromStore)
            return;
        e_2 adLoader = null;
        // A second gate: installedFromStore and MyApplication.fromPlayStore must both be true for
        // a request to go out.
        if (MyApplication.fromPlayStore) {
            z.a(activity, "context cannot be null");
            hl2 adClient = vl2.j.b;
            ab adapterCreator = new ab();
            gm2 loaderBuilder = new rl2(adClient, activity, adId, adapterCreator).a(activity, false);
            // The populator replaces whatever ad adManager.nativeAd holds and fills
            // R.id.fl_admob_holder in this activity.
            NativeAdPopulator populator = new NativeAdPopulator(adManager, activity);
            try {
                loaderBuilder.a(new oe(populator));
            } catch (RemoteException e) {
                g_2.c("Failed to add google native ad listener", e);
            }
            BannerAdListener adListener = new BannerAdListener(adManager);
            try {
                loaderBuilder.b(new tk2(adListener));
            } catch (RemoteException e) {
                g_2.c("Failed to set AdListener.", e);
            }
            c.f.b.e.a.v.b_2 adOptions = new c.f.b.e.a.v.b_2.a_2().a();
            try {
                loaderBuilder.a(new zzaei(adOptions));
            } catch (RemoteException e) {
                g_2.c("Failed to specify native ad options", e);
            }
            // Only a failure here stops the method; failures while adding the listeners and
            // options above are logged and loading continues.
            try {
                adLoader = new e_2(activity, loaderBuilder.x0());
            } catch (RemoteException e) {
                g_2.b("Failed to build AdLoader.", e);
                return;
            }
            adLoader.a(AdConsentHelper.buildFacebookAdRequest(activity));
        }
    }

    public void loadNativeAdWithDefaults(final Activity activity) {
        if(!SplashScreen.installedFromStore)
            return;
        // A null dialog means the template view is looked up in the activity's own layout.
        adManager.loadNativeAd(activity, null, "YOUR_NATIVE_AD_UNIT_ID");
    }

    public static void showInterstitial(Context context, final AdClosedCallback callback) {
        // Stored before anything else so the close handler in AdManager can run it when the shown
        // ad closes.
        AdManager.interstitialCallback = callback;
        k interstitialAd = AdManager.interstitialAd;
        boolean interstitialShown;
        if (interstitialAd != null && interstitialAd.a()) {
            AdManager.interstitialAd.b();
            Log.d("XXXXXX", "showInterstitialAd true");
            interstitialShown = true;
        } else {
            Log.d("XXXXXX", "showInterstitialAd false");
            interstitialShown = false;
        }
        // When nothing was shown, the callback runs at once unless g_2.a(context, callback)
        // returns true.
        if (!interstitialShown && !g_2.a(context, callback) && callback != null) {
            callback.onAdClosed();
        }
    }



        /**
         * Runs when the flow can continue, either after an ad closes or straight away when none is
         * shown.
         */
        public interface AdClosedCallback {
        void onAdClosed();
    }
}
