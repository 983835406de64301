/*
 * A TextView that shows a native ad's texts, one per line. setNativeAd collects five strings from
 * the ad, skips the missing ones and sets the rest as the text. setStyles only stores the style in
 * a field.
 */
package com.valrerex.videomaker.nativetemplates;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ads.templates.NativeTemplateStyle;

import c.f.b.e.a.c0.a_2;
import c.f.b.e.e.a.me;

/** Shows a native ad's texts, one a line: headline, body, call to action, advertiser, store. */
public class TemplateView extends TextView {
    public NativeTemplateStyle styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(a_2 nativeAd) {
        String headline;
        try {
            // This first value is read through a cast to me and a call on its field a. That call
            // can throw RemoteException, and the value then counts as missing.
            headline = ((me) nativeAd).a.h();
        } catch (RemoteException e) {
            headline = null;
        }
        StringBuilder text = new StringBuilder();
        for (String s : new String[]{headline, nativeAd.b(), nativeAd.c(), nativeAd.a(), nativeAd.e()}) {
            // Null strings are skipped, so no blank lines appear. trim drops the trailing newline,
            // and an ad with no strings gives empty text.
            if (s != null) text.append(s).append('\n');
        }
        setText(text.toString().trim());
    }
}
