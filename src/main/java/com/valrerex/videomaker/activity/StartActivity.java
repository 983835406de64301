/*
 * Home screen. On create it requests storage permission when it is missing, loads an interstitial
 * ad, and wires two buttons: one to the photo arranger and one to the saved-video list. Back opens
 * ExitActivity instead of leaving directly.
 */
package com.valrerex.videomaker.activity;

import android.content.Intent;
import android.os.Bundle;

import app.ads.admob.AdManager;
import app.ads.admob.StoragePermissionChecker;

import photovideo.slideshow.videomaker.R;

/**
 * Home screen: make a video or open the saved ones. Asks for storage first when it is not granted.
 */
public class StartActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        StoragePermissionChecker permissionChecker = new StoragePermissionChecker(this);
        // The buttons are wired below whether or not the permission is granted.
        if (permissionChecker.needsStoragePermission()) {
            permissionChecker.requestStoragePermission();
        }
        AdManager.loadInterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        findViewById(R.id.btMakeVideo).setOnClickListener(v -> startActivity(new Intent(this, ArrangePhotoActivity.class)));
        findViewById(R.id.btMyVideos).setOnClickListener(v -> startActivity(new Intent(this, CreatedVideoActivity.class)));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
        // Finishing removes the home screen from the back stack, so leaving ExitActivity does not
        // come back here.
        finish();
    }
}
