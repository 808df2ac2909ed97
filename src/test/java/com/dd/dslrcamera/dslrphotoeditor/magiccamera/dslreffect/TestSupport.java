/*
 * Helpers shared by the Robolectric tests: polling the main looper until a condition holds,
 * building small bitmaps of known colours, building multi-pointer touch events, and saving bitmaps
 * as PNG files.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the tests. */
public final class TestSupport {

    /** Runs the main looper until done holds, for work handed to background threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds, each advancing the looper by 20 ms of simulated time and sleeping
        // 10 ms of real time, so a wait fails after roughly ten real seconds plus the time spent
        // idling.
        for (int i = 0; i < 1000; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives background threads time to finish and post their results;
            // idling alone only runs work that is already queued.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** An opaque photo: red where x is below splitX, blue from there on. */
    public static Bitmap photo(int width, int height, int splitX) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // For photo(40, 30, 20), columns 0 to 19 are red and 20 to 39 are blue, so pixel
                // (5, 5) is red and pixel (30, 5) is blue.
                bitmap.setPixel(x, y, x < splitX ? Color.RED : Color.BLUE);
            }
        }
        return bitmap;
    }

    public static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A touch event with one pointer per (x, y) pair. */
    public static MotionEvent motion(int action, float... xy) {
        // An odd trailing value is dropped: five values give two pointers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow argument order, starting at 0.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    public static File savePng(Bitmap bitmap, File file) throws IOException {
        // Creates missing parent folders first, so a caller can name a file in a new subfolder
        // such as gallery/photo.png.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect and the pixels read back
            // exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
