package com.valrerex.core.model;

/**
 * One saved video: its file, title, length in ms and the file's last change.
 */
public class VideoItem {
    public String path;
    public String title;
    public long duration;
    public long lastModified;
}
