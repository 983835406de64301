/*
 * Loads native ads into a template view and keeps a single shared interstitial that reloads itself
 * after each close. loadNativeAd builds a native ad loader whose listener styles and fills
 * R.id.my_template. It looks that view up in the dialog when one is given and in the activity
 * otherwise. It then picks the request builder from the ad unit id. The interstitial fields and
 * interstitialCallback are static, so every AdManager and AdController share one interstitial and
 * one pending close callback.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Dialog;
import android.os.RemoteException;
import android.view.View;

import app.ads.templates.NativeTemplateStyle;

import b.x.z;

import c.f.b.e.a.c0.a_2;
import c.f.b.e.a.c_2;
import c.f.b.e.a.e_2;
import c.f.b.e.a.k;
import c.f.b.e.b.k.g_2;
import c.f.b.e.e.a.ab;
import c.f.b.e.e.a.gm2;
import c.f.b.e.e.a.hl2;
import c.f.b.e.e.a.oe;
import c.f.b.e.e.a.rl2;
import c.f.b.e.e.a.vl2;

import com.valrerex.videomaker.activity.SplashScreen;
import com.valrerex.videomaker.nativetemplates.TemplateView;

import photovideo.slideshow.videomaker.R;

public class AdManager {
    /**
     * Created once on first load and reused; later loads only send a new request.
     */
    public static k interstitialAd;
    public static k fallbackInterstitialAd;

    /**
     * Set by AdController.showInterstitial and read on close; a newer show replaces an older
     * callback.
     */
    public static AdController.AdClosedCallback interstitialCallback;



    public a_2 nativeAd;

    /**
     * dialog may be null; the template view must then be in the activity's content view.
     */
    public void loadNativeAd(final Activity activity, final Dialog dialog, String adId) {

        z.a(activity, "context cannot be null");
        hl2 adClient = vl2.j.b;
        ab adapterCreator = new ab();
        e_2 adLoader = null;
        gm2 loaderBuilder = new rl2(adClient, activity, adId, adapterCreator).a(activity, false);

            try {
                loaderBuilder.a(new oe(new a_2.b_2() {
                    @Override
                    public void a(a_2 native_ad) {
                        NativeTemplateStyle styles = new NativeTemplateStyle();
                        TemplateView my_template;
                        // When a dialog is given, only the dialog is searched; the activity is not
                        // checked as a fallback.
                        if (dialog == null)
                            my_template = activity.findViewById(R.id.my_template);
                        else
                            my_template = dialog.findViewById(R.id.my_template);
                        my_template.setStyles(styles);
                        my_template.setNativeAd(native_ad);
                        my_template.setVisibility(View.VISIBLE);
                    }
                }));
            } catch (RemoteException e) {
                g_2.c("Failed to add google native ad listener", e);
            }

        try {
            loaderBuilder.x0();
        } catch (RemoteException e) {
            g_2.b("Failed to build AdLoader.", e);
        }

        try {
            // On failure no request is sent, so no ad arrives and the template keeps its current
            // visibility.
            adLoader = new e_2(activity, loaderBuilder.x0());
        } catch (RemoteException e) {
            g_2.b("Failed to build AdLoader.", e);
            return;
        }


        // Facebook-mediated ad units get the request with Facebook extras
        if(adId =="YOUR_FACEBOOK_NATIVE_AD_UNIT_ID_1" ||
                adId =="YOUR_FACEBOOK_NATIVE_AD_UNIT_ID_2" ||
                adId =="YOUR_FACEBOOK_NATIVE_AD_UNIT_ID_3" ||
                adId =="YOUR_FACEBOOK_NATIVE_AD_UNIT_ID_4" ||
                adId =="YOUR_FACEBOOK_NATIVE_AD_UNIT_ID_5") {
            adLoader.a(AdConsentHelper.buildFacebookAdRequest(activity));

        }else
            adLoader.a(AdConsentHelper.buildAdRequest(activity));
    }

    public static void loadInterstitialAd(final Activity context, final String interstitialAdMobId) {
        // Installs not from the store create no object and send no request.
        if (!SplashScreen.installedFromStore)return;
            if (interstitialAd == null) {
                interstitialAd = new k(context);
                interstitialAd.a(interstitialAdMobId);
                interstitialAd.a(new c_2() {
                    @Override
                    public void j() {
                        // The callback is not cleared after it runs, so a later close runs it
                        // again unless showInterstitial has replaced it.
                        if (interstitialCallback != null) interstitialCallback.onAdClosed();
                        // interstitialAd is no longer null at this point, so this call only sends
                        // a fresh request on the same object, keeping an ad ready for the next
                        // show.
                        loadInterstitialAd(context, interstitialAdMobId);
                    }

                    @Override
                    public void y() {
                    }

                    @Override
                    public void r() {
                    }

                    @Override
                    public void q() {
                    }

                    @Override
                    public void t() {
                    }
                });

            }
            // Runs on first creation and on every reload, each time with the consent status saved
            // at that moment.
            interstitialAd.a(AdConsentHelper.buildAdRequest(context));
    }
}
