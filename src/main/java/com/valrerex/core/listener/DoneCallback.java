package com.valrerex.core.listener;

import app.ads.admob.AdController;

import com.valrerex.videomaker.activity.ArrangePhotoActivity;

/**
 * Moves on to the video maker once the interstitial after Done is closed.
 */
public class DoneCallback implements AdController.AdClosedCallback {
    public final ArrangePhotoActivity activity;

    public DoneCallback(ArrangePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        ArrangePhotoActivity.openVideoMaker(activity);
    }
}
