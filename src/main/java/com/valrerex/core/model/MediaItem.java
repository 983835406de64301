package com.valrerex.core.model;

/**
 * One selected photo: its file and how often it was picked.
 */
public class MediaItem {
    public String imagePath;
    public int count;

    public MediaItem() {
    }

    public MediaItem(String imagePath) {
        this.imagePath = imagePath;
    }
}
