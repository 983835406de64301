package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.f.b.e.e.a.d_2;

/** Stand-in for the ad media view: the stand-in's ads have texts only, so it shows nothing. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(d_2 mediaContent) {
    }
}
