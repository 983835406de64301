/*
 * Runnable that passes one frame-rendering progress value to the application's exportListener and
 * skips it when no listener is set. The int is widened to float for onImageProgress.
 */
package com.valrerex.core.callback;

import com.valrerex.videomaker.service.CreateImageService;

/**
 * Hands the frame progress to the export screen, when one listens.
 */
public class ImageProgressTask implements Runnable {
    private final CreateImageService service;
    private final int progress;

    public ImageProgressTask(CreateImageService service, int progress) {
        this.service = service;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, not when it is made.
        ExportProgressListener listener = service.application.exportListener;
        if (listener != null) {
            listener.onImageProgress(progress);
        }
    }
}
