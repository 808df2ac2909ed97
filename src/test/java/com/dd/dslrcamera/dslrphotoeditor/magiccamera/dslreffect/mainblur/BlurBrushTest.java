/*
 * Exercises the blur brush screen on a saved 60 x 40 photo that the activity loads at 320 px wide.
 * A stroke is dragged through the top zoom view, and image coordinates are converted to view
 * coordinates through that view's matrix. The result is compared with a direct blur of the loaded
 * bitmap. Undo and save are checked with the same helpers.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.photo;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.savePng;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurBrushTest {

    /** Opens the blur brush as the home screen does, on a 60 x 40 photo split red and blue. */
    private static BlurBrushActivity open() throws Exception {
        // A static brush size, set before the build, so every test paints with the same width.
        BlurBrushActivity.brushSize = 30;
        // The photo's red-blue edge is at column 30 of 60, which is column 160 once it is loaded
        // at 320 px wide.
        File image = savePng(photo(60, 40, 30), new File(Environment.getExternalStorageDirectory(), "photo.png"));
        return Robolectric.buildActivity(BlurBrushActivity.class, new Intent().putExtra("image", image.getPath())).setup().get();
    }

    /** Drags a finger down the image's column 120, 40 px left of the red-blue edge. */
    private static void stroke(BlurBrushActivity brush) {
        View top = brush.findViewById(R.id.mainBlurView2);
        float[] m = BlurBrushActivity.getMatrixValues(((com.lib.mainblur2.ZoomImageView) top).getImageMatrix());
        // Scale x times column plus translation x maps image column 120 into the view.
        float x = 120 * m[0] + m[2];
        long now = SystemClock.uptimeMillis();
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        for (int i = 0; i < actions.length; i++) {
            // Image rows run 60, 100, 140, 180 and then stay capped at 180, so row 110 is painted
            // and row 10 above the stroke is not.
            float y = Math.min(60 + 40 * i, 180) * m[4] + m[5];
            top.dispatchTouchEvent(MotionEvent.obtain(now, now + i, actions[i], x, y, 0));
        }
    }

    @Test
    public void aStrokeShowsTheBlurWhereItPassedAndUndoBringsThePhotoBack() throws Exception {
        BlurBrushActivity brush = open();
        // The 60 px photo is scaled up to 320 px on load.
        assertEquals(320, brush.originalBitmap.getWidth());
        // Selects the blur brush before painting.
        brush.findViewById(R.id.linear_brush).performClick();
        stroke(brush);
        Bitmap result = brush.getResultBitmap();
        // Where the stroke passed, the blurred image (blue mixed in from the edge) shows; above it
        // the photo stays sharp.
        int blurred = BlurBrushActivity.blurBitmap(brush.originalBitmap, 70).getPixel(120, 110);
        assertTrue(Color.blue(blurred) > 16);
        assertEquals(Color.blue(blurred), Color.blue(result.getPixel(120, 110)), 2);
        assertEquals(Color.RED, result.getPixel(120, 10));

        // After the undo button, the same stroke paints the sharp photo back, so no blue remains.
        brush.findViewById(R.id.linear_undo).performClick();
        stroke(brush);
        assertEquals(0, Color.blue(brush.getResultBitmap().getPixel(120, 110)), 2);
    }

    @Test
    public void saveWritesThePngAndOpensTheShareScreen() throws Exception {
        final BlurBrushActivity brush = open();
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + brush.getString(R.string.app_name));
        brush.findViewById(R.id.linear_save).performClick();
        final Intent[] started = new Intent[1];
        // Saving ends by starting the share screen, possibly later than the click, so this polls
        // for it.
        waitFor(() -> (started[0] = shadowOf(brush).getNextStartedActivity()) != null);
        assertEquals(ShareActivity.class.getName(), started[0].getComponent().getClassName());
        // The saved file is named after AppGlobals.creationName, which the save sets.
        File saved = new File(dir, AppGlobals.creationName + ".png");
        assertTrue(saved.isFile());
        assertNotEquals(0, saved.length());
    }
}
