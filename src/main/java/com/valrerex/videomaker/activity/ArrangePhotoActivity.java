/*
 * Lets the user review, reorder and extend the photos held in
 * MyApplication.instance.selectedPhotos, shown in a two-column grid. An item touch helper is
 * attached to the grid, and the Add button opens an image picker whose results are appended
 * through onActivityResult. Result code 1001 on request 100 replaces one item at a given position.
 * Done either returns RESULT_OK when the screen was opened with "extra_preview", or shows an
 * interstitial whose close is handled by DoneCallback. Back outside preview mode discards both
 * selection lists.
 */
package com.valrerex.videomaker.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.i.l.d_2;
import b.s.e.k;
import b.s.e.n;

import com.valrerex.core.adapter.ArrangePhotoAdapter;
import app.ads.admob.AdController;
import com.valrerex.core.listener.DoneCallback;
import com.valrerex.core.model.MediaItem;

import com.valrerex.videomaker.MyApplication;
import com.valrerex.videomaker.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import photovideo.slideshow.videomaker.R;

public class ArrangePhotoActivity extends BaseActivity {

    public ArrangePhotoAdapter adapter;
    public MyApplication app;
    public EmptyRecyclerView recyclerView;
    public boolean isPreviewMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_arrange);

        // Only the presence of the extra matters, not its value.
        isPreviewMode = getIntent().hasExtra("extra_preview");
        app = MyApplication.instance;
        app.isArranging = true;

        recyclerView = findViewById(R.id.rvVideoAlbum);




        // Two columns, scrolling vertically, not in reverse order.
        final GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);


        adapter = new ArrangePhotoAdapter(this);

        this.recyclerView.setLayoutManager(recyclerViewLayoutManager);

        this.recyclerView.setItemAnimator(new k());
        this.recyclerView.setEmptyView(findViewById(R.id.list_empty));

        this.recyclerView.setAdapter(adapter);

        // Attach the item touch helper to the list, detaching it from any previous one first
        n itemTouchHelper = new n(touchCallback);
        EmptyRecyclerView target = this.recyclerView;
        RecyclerView attached = itemTouchHelper.r_2;
        // Nothing is done when the helper is already attached to this same list.
        if (attached != target) {
            // Detaching first removes the helper's registrations from the previous list, so it
            // never receives events from two lists.
            if (attached != null) {
                attached.b(itemTouchHelper);
                RecyclerView previous = itemTouchHelper.r_2;
                RecyclerView.p touchListener = itemTouchHelper.B;
                previous.q.remove(touchListener);
                if (previous.r == touchListener) {
                    previous.r = null;
                }
                List<RecyclerView.n> childListeners = itemTouchHelper.r_2.D;
                if (childListeners != null) {
                    childListeners.remove(itemTouchHelper);
                }
                for (int index = itemTouchHelper.p_2.size() - 1; index >= 0; index--) {
                    n.f_2 recoverAnimation = itemTouchHelper.p_2.get(0);
                    recoverAnimation.g.cancel();
                    itemTouchHelper.m.a(recoverAnimation.e);
                }
                itemTouchHelper.p_2.clear();
                itemTouchHelper.x = null;
                itemTouchHelper.y = -1;
                // The tracker is recycled and its reference dropped, so a recycled instance is
                // never used again.
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                n.e_2 gestureListener = itemTouchHelper.A;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    itemTouchHelper.A = null;
                }
                if (itemTouchHelper.z != null) {
                    itemTouchHelper.z = null;
                }
            }
            // Assigned even when target is null, which leaves the helper detached.
            itemTouchHelper.r_2 = target;
            if (target != null) {
                // The swipe velocity limits are read from the new list's resources and the touch
                // slop from its context, so they match that display's density.
                Resources resources = target.getResources();
                itemTouchHelper.f = resources.getDimension(b.s.b_2.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(b.s.b_2.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r_2.getContext()).getScaledTouchSlop();
                itemTouchHelper.r_2.a(itemTouchHelper);
                RecyclerView current = itemTouchHelper.r_2;
                RecyclerView.p touchListener = itemTouchHelper.B;
                current.q.add(touchListener);
                RecyclerView host = itemTouchHelper.r_2;
                // The list is created lazily the first time anything is added to it.
                if (host.D == null) {
                    host.D = new ArrayList<>();
                }
                host.D.add(itemTouchHelper);
                // New listener objects are built for each attachment from the new list's context.
                itemTouchHelper.A = itemTouchHelper.new e_2();
                itemTouchHelper.z = new d_2(itemTouchHelper.r_2.getContext(), itemTouchHelper.A);
            }
        }



        // In preview mode the caller gets RESULT_OK at once with no ad; otherwise the interstitial
        // runs first.
        findViewById(R.id.btDone).setOnClickListener(v -> {
            app.isArranging = false;
            if (isPreviewMode) {
                setResult(RESULT_OK);
                finish();
            } else {
                AdController.showInterstitial(this, new DoneCallback(this));
            }
        });
        findViewById(R.id.btAdd).setOnClickListener(v -> openImagePicker(ArrangePhotoActivity.this));
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        adHelper.loadNativeAd(this, "YOUR_ARRANGE_NATIVE_AD_UNIT_ID");
    }

    /**
     * Field initializers run when the activity is constructed, so this is already set when
     * onCreate passes it to the helper.
     */
    public n.d_2 touchCallback = new n.d_2() {};

    public static void openImagePicker(ArrangePhotoActivity arrangePhotoActivity) {
        // Configure the image picker and open it for request code 101
        c.i.a.a_2 picker = new c.i.a.a_2(arrangePhotoActivity);
        Set<c.i.a.b_2> mimeTypes = c.i.a.b_2.a();
        c.i.a.c_2 selection = new c.i.a.c_2(picker, mimeTypes, false);
        c.i.a.f.a.c_2 spec = selection.b;
        spec.c_4 = true;
        spec.f = true;
        spec.h = 1;
        selection.b(30);
        selection.b.e = -1;
        selection.a(0.85F);
        c.i.a.d.a.a_2 imageEngine = new c.i.a.d.a.a_2();
        spec = selection.b;
        spec.q = imageEngine;
        spec.x = false;
        // This request code must stay equal to the 101 matched in onActivityResult, or the picked
        // paths are never added.
        selection.a(101);

    }

    /**
     * This activity is not finished, so back from the video maker returns here.
     */
    public static void openVideoMaker(ArrangePhotoActivity arrangePhotoActivity) {
        arrangePhotoActivity.startActivity(new Intent(arrangePhotoActivity, VideoMakerActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked paths are appended to the current selection and do not replace it.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("extra_result_selection_path");

            Log.e("OnActivityResult ", "select " + paths.size());
            // Duplicates are not checked: picking 3 paths grows the list by 3, even when a path is
            // already selected.
            for (String imagePath : paths) {
                MediaItem item = new MediaItem(imagePath);

                app.selectedPhotos.add(item);
                item.count++;
            }

            adapter.a.b();
        }
        else if (requestCode == 100 && resultCode == 1001)
        {
            if(data.getExtras() != null) {
                // String.valueOf turns a missing "uri_new" into the text "null" rather than a null
                // reference.
                String imagePath = String.valueOf(data.getExtras().get("uri_new"));

                MediaItem item = new MediaItem();
                item.imagePath = imagePath;

                app.selectedPhotos.set(data.getExtras().getInt("position"), item);
                if (adapter != null) {
                    adapter.c(data.getExtras().getInt("position"));
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // In preview mode the selection stays untouched and the caller gets RESULT_CANCELED.
        if (isPreviewMode) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
             app.selectedPaths.clear();
             app.selectedPhotos.clear();
            System.gc();
            e.a();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        // The loading overlay is hidden on every resume, including the return from the picker.
        findViewById(R.id.linearLoading).setVisibility(View.GONE);
        if (adapter != null) {
            adapter.a.b();
        }
    }
}
