package c.f.b.e.e.a;

import c.f.b.e.a.c_2;

/** Stand-in for the SDK's wrapper of an ad listener. */
public class tk2 {
    public tk2(c_2 listener) {
    }
}
