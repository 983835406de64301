package c.f.b.e.e.a;

import c.f.b.e.a.c0.a_2;

/** Stand-in for the SDK's wrapper of the native-ad-loaded listener. */
public class oe {
    public final a_2.b_2 a;

    public oe(a_2.b_2 a) {
        this.a = a;
    }
}
