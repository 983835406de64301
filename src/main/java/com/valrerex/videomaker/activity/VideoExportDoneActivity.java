package com.valrerex.videomaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import photovideo.slideshow.videomaker.R;

/**
 * Shows and plays the video whose path arrives in EXTRA_TEXT; back goes on to the saved videos.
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

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, CreatedVideoActivity.class).putExtra("EXTRA_FROM_VIDEO", true));
        finish();
    }
}
