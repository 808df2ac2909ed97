package com.lib.utils;

import android.graphics.Bitmap;

public class BitmapScaler {

    /**
     * Returns the bitmap scaled to fit inside width x height with its aspect ratio kept, at least
     * one pixel each way.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height, ScaleMode mode) {
        // The smaller ratio makes the tighter side fit. 400 x 200 into 100 x 100 gives 0.25, so
        // 100 x 50.
        float factor = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // The max keeps a very thin bitmap from rounding down to a zero side.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)),
                Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
    }
}
