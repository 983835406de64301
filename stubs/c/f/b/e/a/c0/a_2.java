package c.f.b.e.a.c0;

/** Stand-in for the native ad (NativeAd): a() advertiser, b() body, c() call to action, d() stars, e() store. */
public abstract class a_2 {
    public abstract String a();
    public abstract String b();
    public abstract String c();
    public abstract Double d();
    public abstract String e();

    /** Stand-in for NativeAd.OnNativeAdLoadedListener. */
    public interface b_2 {
        void a(a_2 nativeAd);
    }
}
