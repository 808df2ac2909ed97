/*
 * Loads an image file, scales it to fit a square bound and rotates it by its EXIF orientation.
 * loadScaledBitmap runs three steps in order: it reads the rotation into a field, computes the
 * target width and height into two more fields, then decodes using those values. The private steps
 * pass data only through these fields, so they must run in that order. Decoding first subsamples
 * by powers of two, then a matrix scales to the exact target and applies the rotation.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;

/*
 * This class is used for loading and scaling bitmap from disk
 */

public class BitmapLoader {

    private Context context;


    public BitmapLoader(Context context) {
        this.context = context;
    }

    /**
     * Degrees read from EXIF by the last loadScaledBitmap call; decodeScaledBitmap applies this
     * value.
     */
    float rotation;
    private int targetWidth;
    private int targetHeight;

    /**
     * reads the rotation angle from the EXIF orientation
     */
    private float readExifRotation(String path) {
        // Any orientation other than the three rotations, including a missing tag, leaves 0. An
        // unreadable file is logged and also gives 0.
        float rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotate = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotate = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotate = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * loads and scales bitmap
     */
    private Bitmap decodeScaledBitmap(String path, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixel memory.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(path)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int reqWidth = options.outWidth;
            int reqHeight = options.outHeight;
            int inSampleSize = 1;
            // Halves the size while the halved width is still above the target, so the sampled
            // image stays at least as wide as the target. Example: 4000 wide with a 1000 target
            // becomes 2000 with sample size 2, then stops because 1000 is not above 1000.
            while (reqWidth / 2 > width) {
                reqWidth /= 2;
                reqHeight /= 2;
                inSampleSize *= 2;
            }
            // The scale is computed against the halved estimate, not the decoded bitmap's real
            // size. In the 4000-to-1000 example the x scale is 1000 / 2000 = 0.5.
            float xScale = (float) width / reqWidth;
            float yScale = (float) height / reqHeight;
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = inSampleSize;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap sampledSrcBitmap;
            try (FileInputStream in = new FileInputStream(path)) {
                sampledSrcBitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // If the decoder cannot read the file, null is returned here with no toast. Only I/O
            // errors reach the toast below.
            if (sampledSrcBitmap == null)
                return null;

            Matrix matrix = new Matrix();
            matrix.postScale(xScale, yScale);
            // Scaling is applied before rotation. For 90 or 270 degrees, the result's width and
            // height are swapped relative to the target.
            matrix.postRotate(rotation);
            Bitmap scaledBitmap = Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);
            return scaledBitmap;
        } catch (IOException e) {
            Toast.makeText(context, "Image format not supported...please choose other image...", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * computes target size for the given bitmap
     */
    private void computeTargetSize(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 3000x2000 image with maxSize 1024 gives ratio 1.5, so width is 1024 and
        // height is 682 after truncation. Portrait and square images take maxSize as their height
        // instead.
        float aspectRatio = (float) options.outWidth / (float) options.outHeight;
        float width, height;
        if (aspectRatio > 1) {
            width = maxSize;
            height = maxSize / aspectRatio;
        } else {
            height = maxSize;
            width = maxSize * aspectRatio;
        }
        targetWidth = (int) width;
        targetHeight = (int) height;
    }

    /**
     * load and scale a bitmap
     */
    public Bitmap loadScaledBitmap(String path, int size) {
        rotation = readExifRotation(path);
        computeTargetSize(path, size);
        return decodeScaledBitmap(path, targetWidth, targetHeight);
    }
}
