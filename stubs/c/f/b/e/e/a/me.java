package c.f.b.e.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c.f.b.e.a.c0.a_2;

/** Stand-in for the SDK's native ad: the texts MobileAds' switch gave, in MobileAds.testAd's order. */
public class me extends a_2 {
    public final Ad a = new Ad();
    /** The icon: the stand-in's ads have none. */
    public Icon c_4;
    private final String[] texts;

    public me(String[] texts) {
        this.texts = texts;
    }

    private String text(int i) {
        return i < texts.length ? texts[i] : null;
    }

    public String a() { return text(3); }
    public String b() { return text(1); }
    public String c() { return text(2); }
    public Double d() { return null; }
    public String e() { return text(4); }

    /** Stand-in for the ad's remote interface: h() headline, S() media (none), x() price. */
    public class Ad {
        public String h() throws RemoteException { return text(0); }
        public Object S() throws RemoteException { return null; }
        public String x() throws RemoteException { return text(5); }
        public void destroy() throws RemoteException {}
    }

    /** Stand-in for the ad's image. */
    public static class Icon {
        public Drawable b;
    }
}
