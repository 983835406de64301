/*
 * Shows the caller's list of VideoItem as one TextView row each, built in code, and hands a tapped
 * row's item to a VideoItemClickListener. The list is kept by reference, not copied, so changes
 * the caller makes to it appear once the adapter is notified.
 */
package com.valrerex.core.adapter;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerex.core.listener.VideoItemClickListener;
import com.valrerex.core.model.VideoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved videos, one line each with file name and length. Tapping one hands it to the listener.
 */
public class CreatedVideoAdapter extends RecyclerView.Adapter<CreatedVideoAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<VideoItem> videos;
    public final VideoItemClickListener listener;

    public CreatedVideoAdapter(Activity activity, ArrayList<VideoItem> videos, VideoItemClickListener listener) {
        this.activity = activity;
        this.videos = videos;
        this.listener = listener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(activity);
        // setTextSize with only a value is in sp, while the padding below is in raw pixels.
        text.setTextSize(18);
        text.setPadding(24, 24, 24, 24);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem video = videos.get(position);
        ((TextView) holder.itemView).setText(new File(video.path).getName() + "  " + DateUtils.formatElapsedTime(video.duration / 1000));
        // The lambda captures the item bound here, not the position.
        holder.itemView.setOnClickListener(v -> listener.onVideoClick(video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
