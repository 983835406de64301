package com.google.android.gms.internal.ads;

import c.f.b.e.a.v.b_2;

/** Stand-in for the SDK's parcel of native ad options. */
public class zzaei {
    public zzaei(b_2 options) {
    }
}
