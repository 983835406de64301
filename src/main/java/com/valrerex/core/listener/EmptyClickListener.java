/*
 * Click listener that starts ArrangePhotoActivity from the given activity without finishing it, so
 * back returns to that activity.
 */
package com.valrerex.core.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valrerex.videomaker.activity.ArrangePhotoActivity;

/**
 * The empty list's view: a click starts making a video.
 */
public class EmptyClickListener implements View.OnClickListener {
    public final Activity activity;

    public EmptyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ArrangePhotoActivity.class));
    }
}
