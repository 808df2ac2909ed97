package com.lib.sticker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lib.views.ErasableSticker;

/**
 * A movable image sticker, placed and transformed as an ErasableSticker is; it only draws its
 * bitmap, cutting nothing.
 */
public class BitmapSticker extends ErasableSticker {

    public BitmapSticker(Bitmap bitmap, Resources res) {
        // The same bitmap fills both bitmap parameters of ErasableSticker.
        super(bitmap, bitmap, res);
    }

    public void draw(Canvas canvas) {
        // Frames are drawn with true, true inside DrawingView's layer; this passes false first.
        draw(canvas, false, true);
    }
}
