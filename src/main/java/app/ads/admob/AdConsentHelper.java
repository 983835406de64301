/*
 * Builds and shows the consent form of the Google consent library, saves the choice the user
 * makes, and builds ad requests that follow that saved choice. showConsentForm creates the form
 * with a listener and starts loading it. The listener shows the form once it has loaded. On close
 * it records the status, passes it to the StartApp SDK and resumes the splash screen after a
 * delay. The two build methods read the saved status back through ConsentInformation, so they
 * follow whatever the form last stored.
 */
package app.ads.admob;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdRequest;
import com.valrerex.videomaker.activity.SplashScreen;
import com.valrerex.videomaker.activity.SplashScreen.ConsentUpdateListener.ConsentFormListener2;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.net.MalformedURLException;
import java.net.URL;

public class AdConsentHelper {

    /**
     * Marker type with no methods; the form listener casts any non-null instance to
     * ConsentFormListener2 to reach the splash screen, so callers pass that type or null.
     */
    public interface ConsentCallback {

    }



    /**
     * Held statically so the anonymous listener can call show on this same form once loading
     * finishes; each call to showConsentForm replaces it.
     */
    public static ConsentForm form;
    public static void showConsentForm(final Context context, final ConsentCallback callback) {
        // If parsing throws, privacyUrl stays null and the builder receives null.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy.example/policy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        form = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        Log.d("XXXXXX","onConsentFormLoaded ");
                        try {
                            // show throws BadTokenException when the context's window is no longer
                            // valid; catching it keeps a late load from crashing.
                            form.show();
                        } catch (WindowManager.BadTokenException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onConsentFormOpened() {
                        Log.d("XXXXXX","onConsentFormOpened ");
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Saving the status here is what buildAdRequest and buildFacebookAdRequest
                        // later read back.
                        ConsentInformation.getInstance(context).setConsentStatus(consentStatus, "programmatic");
                        Log.d("XXXXXX","onConsentFormClosed "+consentStatus.toString());
                        if(callback!=null) {
                            ConsentFormListener2 listener = (ConsentFormListener2) callback;
                            SplashScreen splashScreen = listener.updateListener.splashScreen;
                            Log.d("CONSENT", "showConsentForm onClose");
                            // Only NON_PERSONALIZED maps to false; every other status, including
                            // UNKNOWN, is passed as consent granted.
                            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                                StartAppSDK.setUserConsent(splashScreen, "pas", System.currentTimeMillis(), false);
                            } else {
                                StartAppSDK.setUserConsent(splashScreen, "pas", System.currentTimeMillis(), true);
                            }
                            // Both the close and the error paths resume the splash screen after
                            // 1000 ms, so startup continues whether or not the form worked.
                            SplashScreen.proceedDelayed(splashScreen, 1000);
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d("XXXXXX","onConsentFormError "+errorDescription);

                        // With a null callback, neither this path nor the close path resumes the
                        // splash flow.
                        if(callback!=null) {
                            ConsentFormListener2 listener = (ConsentFormListener2) callback;
                            Log.d("CONSENT", "showConsentForm onError");
                            SplashScreen.proceedDelayed(listener.updateListener.splashScreen, 1000);
                        }

                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
               .build();
        // Loading is asynchronous; the form is shown from onConsentFormLoaded, not from here.
        form.load();
    }

    /**
     * Same consent handling as buildAdRequest, plus a Facebook adapter extras bundle.
     */
    public static AdRequest buildFacebookAdRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // The "npa" = "1" extra asks AdMob for non-personalized ads; it is added only when the
        // saved status is NON_PERSONALIZED.
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        c.f.a.d.h.a_2.a=true;
        Bundle extras = new Bundle();
        // The flag is assigned true just above, so native_banner is always sent as true.
        extras.putBoolean("native_banner", c.f.a.d.h.a_2.a);
        builder.addNetworkExtrasBundle(FacebookAdapter.class, extras);
        return new AdRequest(builder);
    }



    /**
     * For any status other than NON_PERSONALIZED the builder gets no extras at all.
     */
    public static AdRequest buildAdRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }


        return new AdRequest(builder);
    }
}
