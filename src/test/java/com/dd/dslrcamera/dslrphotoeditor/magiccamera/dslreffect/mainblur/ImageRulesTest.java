/*
 * Pins the image rules the editors rely on: the stack blur, BitmapLoader scaling, ImageUtils
 * sampling with EXIF rotation, and ZoomImageView's matrix. Photo fixtures are split red and blue
 * so blur bleed can be measured. JPEGs are tagged with an EXIF orientation to check that sides get
 * swapped. The zoom view test feeds touches straight to onTouchEvent, then reads the matrix
 * through BlurBrushActivity.getMatrixValues.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.MotionEvent;
import android.view.View;

import com.lib.mainblur2.ZoomImageView;
import com.lib.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.motion;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.photo;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.savePng;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRulesTest {

    /** A JPEG photo tagged with the given EXIF orientation. */
    private static File jpeg(int width, int height, String orientation) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + orientation + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The photo is split at half its width; the orientation tag is written afterwards
            // because compressing a bitmap writes no EXIF.
            photo(width, height, width / 2).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
        exif.saveAttributes();
        return file;
    }

    @Test
    public void theStackBlurSmoothsEdgesOnly() {
        // A radius of 0 gives null rather than a copy.
        assertNull(BlurBrushActivity.blurBitmap(solid(8, 8, Color.RED), 0));
        Bitmap flat = BlurBrushActivity.blurBitmap(solid(8, 8, Color.rgb(10, 120, 200)), 3);
        for (int x = 0; x < 8; x++) {
            // A uniform colour is unchanged by the blur.
            assertEquals(Color.rgb(10, 120, 200), flat.getPixel(x, 4));
        }
        Bitmap edge = photo(20, 4, 10);
        Bitmap blurred = BlurBrushActivity.blurBitmap(edge, 3);
        assertEquals(Color.RED, edge.getPixel(9, 2));
        // Column 9 is the last red one; blur pulls blue into it, yet it stays redder than column
        // 10 across the edge.
        assertTrue(Color.blue(blurred.getPixel(9, 2)) > 0 && Color.red(blurred.getPixel(9, 2)) > Color.red(blurred.getPixel(10, 2)));
        // Column 0 is 10 px from the edge, beyond the radius of 3, so it stays pure red.
        assertEquals(Color.RED, blurred.getPixel(0, 2));
    }

    @Test
    public void bitmapLoaderFitsTheLongerSideAndAppliesTheExifRotation() throws Exception {
        BitmapLoader loader = new BitmapLoader(RuntimeEnvironment.getApplication());
        File plain = savePng(photo(200, 100, 100), new File(RuntimeEnvironment.getApplication().getFilesDir(), "wide.png"));
        // The longer side, 200, is fitted to 50, a factor of 4, so the 100 px height becomes 25.
        Bitmap wide = loader.loadScaledBitmap(plain.getPath(), 50);
        assertEquals(50, wide.getWidth());
        assertEquals(25, wide.getHeight());
        // EXIF orientation 6 is a quarter turn, so width and height swap to 25 by 50.
        Bitmap turned = loader.loadScaledBitmap(jpeg(200, 100, "6").getPath(), 50);
        assertEquals(25, turned.getWidth());
        assertEquals(50, turned.getHeight());
    }

    @Test
    public void imageUtilsSamplesByPowersOfTwoAndAppliesTheExifRotation() throws Exception {
        File photo = jpeg(400, 300, "1");
        // With a 100 x 100 request, a sample size of 4 would give 100 x 75, under the request, so
        // sampling stops at 2, giving 200 x 150.
        Bitmap sampled = ImageUtils.decodeSampledBitmap(RuntimeEnvironment.getApplication(), 100, 100, true, null, photo.getPath());
        assertEquals(200, sampled.getWidth());
        assertEquals(150, sampled.getHeight());
        Bitmap turned = ImageUtils.decodeSampledBitmap(RuntimeEnvironment.getApplication(), 100, 100, true, null, jpeg(400, 300, "6").getPath());
        assertEquals(150, turned.getWidth());
        assertEquals(200, turned.getHeight());
        // With the rotation flag false, the orientation tag is ignored and the width stays 200.
        Bitmap kept = ImageUtils.decodeSampledBitmap(RuntimeEnvironment.getApplication(), 100, 100, false, null, jpeg(400, 300, "6").getPath());
        assertEquals(200, kept.getWidth());
    }

    private static void touch(View view, int action, float... xy) {
        // Calls onTouchEvent directly, bypassing dispatch and any touch listener.
        view.onTouchEvent(motion(action, xy));
    }

    @Test
    public void zoomImageViewFitsPansAndZoomsThroughItsMatrix() {
        ZoomImageView view = new ZoomImageView(RuntimeEnvironment.getApplication(), null);
        // A 100 x 50 bitmap fitted into 200 x 200 is scaled 2 to 200 x 100, and centred vertically
        // with (200 - 100) / 2 = 50.
        view.displayBitmap(solid(100, 50, Color.RED), true, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        float[] m = BlurBrushActivity.getMatrixValues(view.getImageMatrix());
        assertEquals(2, m[Matrix.MSCALE_X], 0.001);
        assertEquals(50, m[Matrix.MTRANS_Y], 0.001);

        // A drag by (+10, -20) moves the translation from (0, 50) to (10, 30).
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 110, 80);
        touch(view, MotionEvent.ACTION_UP, 110, 80);
        m = BlurBrushActivity.getMatrixValues(view.getImageMatrix());
        assertEquals(10, m[Matrix.MTRANS_X], 0.001);
        assertEquals(30, m[Matrix.MTRANS_Y], 0.001);

        touch(view, MotionEvent.ACTION_DOWN, 90, 100);
        // The second finger goes down 20 px from the first; spreading to 40 px apart doubles the
        // scale from 2 to 4.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 90, 100, 110, 100);
        touch(view, MotionEvent.ACTION_MOVE, 80, 100, 120, 100);
        m = BlurBrushActivity.getMatrixValues(view.getImageMatrix());
        assertEquals(4, m[Matrix.MSCALE_X], 0.001);
        // The zoom keeps the point between the fingers (100, 100) in place.
        float[] point = { 45, 35 };
        view.getImageMatrix().mapPoints(point);
        assertEquals(100, point[0], 0.001);
        assertEquals(100, point[1], 0.001);
    }
}
