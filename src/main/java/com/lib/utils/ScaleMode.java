package com.lib.utils;

/**
 * How BitmapScaler fits a bitmap into a box.
 */
public enum ScaleMode {
    /** Scaled to fit inside the box, aspect ratio kept. */
    FIT
}
