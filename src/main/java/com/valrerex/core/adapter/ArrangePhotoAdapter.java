/*
 * Binds each entry of the application's selectedPhotos list to a plain ImageView, decoding a
 * downsampled bitmap on every bind. A tap sends a ReplacePhotoActivity request 100 that carries
 * the tapped position. The list is read through the activity for both the count and each bind, so
 * the adapter keeps no copy of it, and changes to the list only show after the adapter is
 * notified.
 */
package com.valrerex.core.adapter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerex.videomaker.activity.ArrangePhotoActivity;
import com.valrerex.videomaker.activity.ReplacePhotoActivity;

/**
 * The selected photos as thumbnails. Tapping one asks for its replacement (request 100).
 */
public class ArrangePhotoAdapter extends RecyclerView.Adapter<ArrangePhotoAdapter.Holder> {
    public final ArrangePhotoActivity activity;

    public ArrangePhotoAdapter(ArrangePhotoActivity activity) {
        this.activity = activity;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Decoded at about 256 px wide, enough for a grid cell.
        String path = activity.app.selectedPhotos.get(position).imagePath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size. inSampleSize is then the width divided by 256, at
        // least 1: a 4000 px photo gives 15, which the decoder rounds down to a power of two, and
        // a 200 px photo gives 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, options.outWidth / 256);
        options.inJustDecodeBounds = false;
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(path, options));
        // The position is captured at bind time, so the request names the slot this view was bound
        // to.
        holder.itemView.setOnClickListener(v -> activity.startActivityForResult(
                new Intent(activity, ReplacePhotoActivity.class).putExtra("position", position), 100));
    }

    @Override
    public int getItemCount() {
        return activity.app.selectedPhotos.size();
    }
}
