package com.lib.mainblur2;

/**
 * What touches on a BrushImageView do.
 */
public enum DrawMode {
    /** Touches pan and zoom the image. */
    IMAGE
}
