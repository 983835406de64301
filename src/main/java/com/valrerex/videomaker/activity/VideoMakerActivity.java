/*
 * Starts frame rendering in CreateImageService on create, and again each time an edit of the
 * photos returns RESULT_OK. The user can pick music and a frame here. Save starts
 * CreateVideoService, opens ExportVideoActivity and finishes this screen. Picked music is copied
 * into app storage, its length is read, and it is handed to the application as an AdManager model
 * holding the path and the ms. The theme, selectedIndex and the music all live on
 * MyApplication.instance.
 */
package com.valrerex.videomaker.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.valrerex.core.model.AdManager;

import com.valrerex.videomaker.MyApplication;
import com.valrerex.videomaker.service.CreateImageService;
import com.valrerex.videomaker.service.CreateVideoService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import photovideo.slideshow.videomaker.R;

/**
 * Renders the frames of the selected photos while the user edits them, picks music and a frame,
 * then saves the video.
 */
public class VideoMakerActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult tells apart; the music one uses the system content
     * picker.
     */
    public static final int REQUEST_EDIT = 102;
    public static final int REQUEST_MUSIC = 103;
    public MyApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_maker);
        application = MyApplication.instance;
        startRendering();
        findViewById(R.id.btEdit).setOnClickListener(v -> startActivityForResult(
                new Intent(this, ArrangePhotoActivity.class).putExtra("extra_preview", true), REQUEST_EDIT));
        findViewById(R.id.btMusic).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), REQUEST_MUSIC));
        // Sets selectedIndex to the frame_placeholder drawable id, the same value on every tap.
        findViewById(R.id.btFrame).setOnClickListener(v -> application.selectedIndex = R.drawable.frame_placeholder);
        findViewById(R.id.btSave).setOnClickListener(v -> {
            // The video service starts first, then the export screen opens, and this screen
            // finishes so back does not return to it.
            startService(new Intent(this, CreateVideoService.class));
            startActivity(new Intent(this, ExportVideoActivity.class));
            finish();
        });
    }

    /** Renders the frames of the current selection in the current theme. */
    public void startRendering() {
        MyApplication.isAdShowing = false;
        // The theme is read at each call, so a re-render after editing uses whichever theme is
        // current then.
        startService(new Intent(this, CreateImageService.class).putExtra("selected_theme", application.getCurrentTheme()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            startRendering();
        } else if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK) {
            // ffmpeg reads the track by path, so it is copied from whatever the picker handed back.
            File music = new File(getFilesDir(), "music");
            // The same file name is reused, so each pick overwrites the last copy;
            // FileOutputStream truncates the file first.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(music)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, and the loop also stops on a 0 read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(music.getPath());
                // The duration metadata is a string of milliseconds, for example "183000" for 3
                // min 3 s.
                long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                retriever.release();
                application.setMusic(new AdManager(music.getPath(), duration));
            } catch (IOException e) {
                // When the copy or read fails, the application's music is left as it was.
                e.printStackTrace();
            }
        }
    }
}
