package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads SDK entry point. It serves no ad until its switch, setTestAd,
 * is called by a test or a run; loads made after that get an ad with the given texts.
 */
public class MobileAds {
    /** The texts of the ad served: headline, body, call to action, advertiser, store, price; null: no ad. */
    public static String[] testAd;

    /** The switch: setTestAd("Headline", "Body", "Install") serves that ad; setTestAd() serves none. */
    public static void setTestAd(String... texts) {
        testAd = texts.length == 0 ? null : texts;
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** Shows a full-screen ad as a dialog; its close button (android.R.id.closeButton) dismisses it and runs onClose. */
    public static void show(Context context, String[] texts, Runnable onClose) {
        Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(TextUtils.join("\n", texts));
        Button close = new Button(context);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            onClose.run();
        });
        box.addView(text);
        box.addView(close);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.show();
    }
}
