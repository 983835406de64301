package com.valrerex.core.model;

/**
 * The chosen music track: its file and its length in ms.
 */
public class AdManager {
    public String filePath;
    public long duration;

    public AdManager(String filePath, long duration) {
        this.filePath = filePath;
        this.duration = duration;
    }
}
