/*
 * Interstitial event listener that logs several events under the CONSENT tag and runs the shared
 * AdManager.interstitialCallback from j. Unlike the listener in AdManager.loadInterstitialAd, it
 * sends no new request afterwards.
 */
package app.ads.admob;

import android.util.Log;

import c.f.b.e.a.c_2;
import c.f.b.e.a.l;

public class InterstitialAdListener extends c_2 {
    @Override
    public void a(l loadAdError) {
        Log.d("CONSENT", "onAdLoaded");
    }

    @Override
    public void j() {
        // The static callback is left in place after it runs.
        if (AdManager.interstitialCallback != null) AdManager.interstitialCallback.onAdClosed();

    }

    @Override
    public void m() {
        Log.d("CONSENT", "onAdOpened");
    }

    @Override
    public void q() {
    }

    @Override
    public void r() {
        Log.d("CONSENT", "onAdLoaded");
    }

    @Override
    public void t() {
    }

    @Override
    public void y() {
        Log.d("CONSENT", "onAdOpened");
    }
}
