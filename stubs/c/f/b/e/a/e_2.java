package c.f.b.e.a;

import android.content.Context;

import c.f.b.e.e.a.gm2;
import c.f.b.e.e.a.me;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/** Stand-in for the native ad loader (AdLoader): hands MobileAds' switched-on ad, if any, to the native listener. */
public class e_2 {
    private final gm2 builder;

    public e_2(Context context, gm2 builder) {
        this.builder = builder;
    }

    public void a(AdRequest request) {
        if (MobileAds.testAd != null && builder.listener != null) builder.listener.a.a(new me(MobileAds.testAd));
    }
}
