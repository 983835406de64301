package com.valrerex.core.callback;

import com.valrerex.videomaker.service.CreateVideoService;

/**
 * Hands the saved video's path to the export screen, when one listens.
 */
public class VideoCompleteTask implements Runnable {
    private final CreateVideoService service;
    private final String path;

    public VideoCompleteTask(CreateVideoService service, String path) {
        this.service = service;
        this.path = path;
    }

    @Override
    public void run() {
        ExportProgressListener listener = service.application.exportListener;
        if (listener != null) {
            listener.onVideoPathReady(path);
        }
    }
}
