package com.lib.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.lib.util.ImageUtils;

import java.io.IOException;

public class BitmapUtils {

    /** A mutable ARGB_8888 copy of the bitmap. */
    public static Bitmap process(Bitmap bitmap) {
        // The copy is always a new bitmap, even when the source is already mutable ARGB_8888.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * The image at path decoded at about the screen's size, or the given image when there is no
     * path or it cannot be read.
     */
    public static Bitmap processImage(Activity activity, Bitmap image, String path) {
        if (path == null) {
            return image;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        try {
            // The screen's pixels are the minimum size, so sampling never drops either side below
            // the screen unless the source is smaller. EXIF rotation is applied.
            return ImageUtils.decodeSampledBitmap(activity, metrics.widthPixels, metrics.heightPixels, true, null, path);
        } catch (IOException e) {
            // A failed read or decode falls back to the image passed in.
            return image;
        }
    }
}
