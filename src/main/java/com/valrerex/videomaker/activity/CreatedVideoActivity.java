/*
 * Lists the videos this app has exported. It queries MediaStore for videos whose path contains the
 * app's video folder and keeps only rows whose file still exists. The grid of results gets an
 * adapter and click listeners. Back runs e.a(), and when the screen was opened with
 * EXTRA_FROM_VIDEO it also relaunches StartActivity as a fresh task and finishes.
 */
package com.valrerex.videomaker.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import b.b.q.y;
import b.s.e.k;

import com.valrerex.core.adapter.CreatedVideoAdapter;
import com.valrerex.core.decoration.SpacingItemDecoration;
import com.valrerex.core.listener.BackClickListener;
import com.valrerex.core.listener.EmptyClickListener;
import com.valrerex.core.listener.VideoItemClickListener;
import com.valrerex.core.model.VideoItem;
import com.valrerex.core.storage.StorageLocations;

import com.valrerex.videomaker.view.EmptyRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import photovideo.slideshow.videomaker.R;

public class CreatedVideoActivity extends BaseActivity {
    public CreatedVideoAdapter adapter;
    public EmptyRecyclerView recyclerView;
    public Toolbar toolbar;
    public ArrayList<VideoItem> videos;
    /**
     * Set from whether the intent carries EXTRA_FROM_VIDEO; its value is ignored.
     */
    public boolean fromVideoFlow = false;

    @Override
    public void onBackPressed() {
        e.a();
        if (fromVideoFlow) {
            Intent intent = new Intent(this, StartActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the current task, so StartActivity becomes
            // its only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("EXTRA_FROM_VIDEO", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fromVideoFlow = getIntent().hasExtra("EXTRA_FROM_VIDEO");
        setContentView(R.layout.activity_saved_videos);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rvVideoAlbum);

        this.videos = new ArrayList<>();

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DISPLAY_NAME};

        // LIKE '%folder%' matches any path that contains the folder path, subfolders included;
        // rows come back newest DATE_TAKEN first.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Media.DATA + " like '%" + StorageLocations.videoFolder.getAbsolutePath() + "%'", null, MediaStore.Video.Media.DATE_TAKEN + " DESC");

        // moveToFirst is false for an empty result, so no items are added and the empty view stays
        // visible.
        if (cursor != null && cursor.moveToFirst()) {
            // Column indexes are looked up once, before the loop reads each row.
            int duration = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            int path = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            int title = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
            do {
                VideoItem videoItem = new VideoItem();
                videoItem.duration = cursor.getLong(duration);
                videoItem.path = cursor.getString(path);

                videoItem.title = cursor.getString(title);
                File videoFile = new File(videoItem.path);
                // Rows whose file is gone from disk are skipped, so stale MediaStore entries never
                // reach the list.
                if (videoFile.exists()) {
                    videoItem.lastModified = videoFile.lastModified();
                    videos.add(videoItem);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        // Reversing the newest-first query order puts the oldest video first; rows taken on days
        // 3, 2 and 1 end up as 1, 2, 3.
        Collections.reverse(videos);


        a(toolbar);
        if (s() != null) {
            s().g(true);
            s().c(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setEmptyView(findViewById(R.id.list_empty));
        recyclerView.setItemAnimator(new k());
        // Spacing between items comes from the _5sdp dimension, converted to pixels.
        recyclerView.a(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen._5sdp)));
        adapter = new CreatedVideoAdapter(this, videos, new VideoItemClickListener(this));
        this.recyclerView.setAdapter(adapter);
        findViewById(R.id.list_empty).setOnClickListener(new EmptyClickListener(this));
        findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this));


        adHelper.loadNativeAd(this, "YOUR_CREATED_VIDEO_NATIVE_AD_UNIT_ID");

    }

    public class PositionHolder implements y.b_2 {
        public int position;

        public PositionHolder(int i) {
            this.position = i;
        }
    }

    /**
     * The toolbar's home button goes through onBackPressed, and super's result is still returned.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
