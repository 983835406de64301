package c.f.b.e.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/** Stand-in for the interstitial ad (InterstitialAd): loaded only when MobileAds' switch gives an ad, shown as a dialog. */
public class k {
    private final Context context;
    private c_2 listener;
    private String[] ad;

    public k(Context context) {
        this.context = context;
    }

    /** The ad unit: the stand-in serves the same ad for every unit. */
    public void a(String adUnitId) {
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(AdRequest request) {
        ad = MobileAds.testAd;
    }

    public boolean a() {
        return ad != null;
    }

    /** Shows the loaded ad once; closing it reaches the listener's j(). */
    public void b() {
        String[] texts = ad;
        ad = null;
        MobileAds.show(context, texts, listener::j);
    }
}
