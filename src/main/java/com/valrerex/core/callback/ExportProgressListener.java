package com.valrerex.core.callback;

/**
 * Receives export progress (percent) and the saved video's path, on the main thread.
 */
public interface ExportProgressListener {
    void onImageProgress(float progress);

    void onVideoProgress(float progress);

    void onVideoPathReady(String path);
}
