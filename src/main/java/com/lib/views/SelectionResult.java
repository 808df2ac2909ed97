package com.lib.views;

/**
 * Where DrawingView saw the tap that selected a sticker, in view coordinates.
 */
public class SelectionResult {
    public final float x;
    public final float y;

    /**
     * Package-private, so only com.lib.views creates these.
     */
    SelectionResult(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
