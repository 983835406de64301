package com.valrerex.videomaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import photovideo.slideshow.videomaker.R;

/**
 * Shows and plays the video whose path arrives in EXTRA_TEXT.
 */
public class VideoExportDoneActivity extends BaseActivity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_done);
        videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(getIntent().getStringExtra(Intent.EXTRA_TEXT));
        videoView.start();
    }
}
