package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for StartApp's SDK: keeps the consent it is told, per device (SharedPreferences "startapp"). */
public class StartAppSDK {
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        context.getSharedPreferences("startapp", Context.MODE_PRIVATE).edit()
                .putBoolean(consentType, enabled).putLong(consentType + "_time", timestamp).apply();
    }
}
