package com.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Decodes the image at path (or, without a path, at uri) sampled down by powers of two while
     * both sides stay at least reqWidth x reqHeight. With rotate, the EXIF orientation is applied.
     * Throws IOException when the image cannot be read or decoded.
     */
    public static Bitmap decodeSampledBitmap(Context context, int reqWidth, int reqHeight, boolean rotate, Uri uri,
                                             String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions. Each pass consumes its stream, so every pass
        // opens a new one.
        options.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri, path)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // For a 4000 x 3000 image and a request of 1000 x 700, the sample is 4, which decodes 1000
        // x 750.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = open(context, uri, path)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream returns null for data it cannot decode.
        if (bitmap == null) {
            throw new IOException("not a decodable image");
        }
        if (!rotate) {
            return bitmap;
        }
        int orientation;
        try (InputStream in = open(context, uri, path)) {
            // A third stream reads the EXIF data; a missing tag counts as normal.
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        // Only plain rotations are applied. Flipped and transposed orientations give 0, so those
        // bitmaps come back as decoded.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the rotated pixels. The result is a new bitmap with its width and
        // height swapped at 90 and 270.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The largest power of two that keeps both sides at least the requested size. */
    static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        // It doubles only while halving again keeps both sides at or above the request. 4000 x
        // 3000 against 1000 x 700 stops at 4, because 8 would give 500 x 375.
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    private static InputStream open(Context context, Uri uri, String path) throws IOException {
        // A path wins over the uri.
        return path != null ? new FileInputStream(path) : context.getContentResolver().openInputStream(uri);
    }
}
