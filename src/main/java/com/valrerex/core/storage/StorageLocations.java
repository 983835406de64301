package com.valrerex.core.storage;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage. The temporary folder lies inside the video folder, so
 * making it makes both.
 */
public class StorageLocations {
    /** Saved videos (and the joined music while a video is made). */
    public static File videoFolder = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Photo Video Maker");
    public static File outputDir = videoFolder;
    /** Frames, the frame and music lists, the frame overlay. */
    public static File tempDir = new File(videoFolder, ".temp");
    public static File frameFile = new File(tempDir, "frame.png");

    /** Makes and returns the frame folder of transition i. */
    public static File getImageDirectory(String theme, int i) {
        File dir = new File(tempDir, theme + "_" + i);
        dir.mkdirs();
        return dir;
    }

    /** Removes the temporary files: the temporary folder and the joined music. */
    public static void cleanUp() {
        delete(tempDir);
        new File(outputDir, "audio.mp3").delete();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
