/*
 * Starts VideoExportDoneActivity for a tapped VideoItem. It passes the item's path as EXTRA_TEXT,
 * the extra that screen reads and plays.
 */
package com.valrerex.core.listener;

import android.app.Activity;
import android.content.Intent;

import com.valrerex.core.model.VideoItem;
import com.valrerex.videomaker.activity.VideoExportDoneActivity;

/**
 * Opens a tapped video on the screen that plays it.
 */
public class VideoItemClickListener {
    public final Activity activity;

    public VideoItemClickListener(Activity activity) {
        this.activity = activity;
    }

    public void onVideoClick(VideoItem video) {
        activity.startActivity(new Intent(activity, VideoExportDoneActivity.class).putExtra(Intent.EXTRA_TEXT, video.path));
    }
}
