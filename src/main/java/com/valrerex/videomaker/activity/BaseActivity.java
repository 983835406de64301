/*
 * Gives each screen its own AdController, created in onCreate. onDestroy releases that
 * controller's loaded native ad, if any, before the activity is torn down.
 */
package com.valrerex.videomaker.activity;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import c.f.b.e.b.k.g_2;
import c.f.b.e.e.a.me;

import app.ads.admob.AdController;

public class BaseActivity extends AppCompatActivity {

    public AdController adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHelper = new AdController();
    }
    @Override
    public void onDestroy() {
        // Release the loaded native ad, if any
        c.f.b.e.a.c0.a_2 nativeAd = adHelper.adManager.nativeAd;
        if (nativeAd != null) {
            me nativeAdImpl = (me) nativeAd;
            try {
                nativeAdImpl.a.destroy();
            } catch (RemoteException e) {
                g_2.b("", e);
            }
        }
        super.onDestroy();
    }
}
