/*
 * Scans each ffmpeg log line for a time=h:m:s stamp and converts it to a percent of the service's
 * totalDuration. The value is posted to the main thread, where the application's exportListener,
 * if set, gets it through onVideoProgress. Lines without the stamp are ignored.
 */
package com.valrerex.core.callback;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.LogCallback;
import com.valrerex.videomaker.service.CreateVideoService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns ffmpeg's "time=" into percent of the video's length, for the export screen.
 */
public class VideoLogCallback implements LogCallback {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private final CreateVideoService service;

    public VideoLogCallback(CreateVideoService service) {
        this.service = service;
    }

    @Override
    public void apply(String line) {
        Matcher m = TIME.matcher(line);
        if (!m.find()) {
            return;
        }
        // For example, time=00:01:30.50 gives 90.5 s. With a totalDuration of 180 that is about
        // 50.3 percent, and values past the end are capped at 100.
        float seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Float.parseFloat(m.group(3));
        final float percent = Math.min(100f, seconds * 100f / service.totalDuration);
        // The log callback can arrive off the main thread, so the listener call is posted rather
        // than made here.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ExportProgressListener listener = service.application.exportListener;
                if (listener != null) {
                    listener.onVideoProgress(percent);
                }
            }
        });
    }
}
