/*
 * Drives a 300x300 DrawingView in Robolectric with synthetic MotionEvents. Tests check how
 * stickers stack and are hit-tested, how a tap differs from a drag, and how two fingers scale,
 * rotate and move the touched sticker. They also check that getFinalBitmap gives null until a
 * photo is set. Stickers are placed through addSticker followed by placeSticker, and each tap
 * report's source is collected in taps so tests can count and identify reports. The last test
 * checks that FontUtils maps only real font files in a folder to their names and does not keep
 * files open.
 */
package com.lib.views;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.lib.sticker.BitmapSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.motion;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingViewTest {
    private DrawingView view;
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private final List<Object> taps = new ArrayList<Object>();

    @Before
    public void setUp() {
        // Measuring and laying out gives the view its 300x300 size before any touch or placement.
        view = new DrawingView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        view.setOnTapListener((source, result) -> taps.add(source));
    }

    /** Adds a sticker of the given size with its top-left at (x, y). */
    private ErasableSticker add(ErasableSticker sticker, int x, int y) {
        view.addSticker(sticker);
        // The helper relies on placeSticker positioning the sticker handed to addSticker just
        // before, so the two calls keep this order.
        view.placeSticker(RuntimeEnvironment.getApplication(), true, new int[] { x, y });
        return sticker;
    }

    private BitmapSticker sticker(int x, int y) {
        // Each sticker is 60x60, so one placed at (x, y) covers x..x+60 and y..y+60.
        return (BitmapSticker) add(new BitmapSticker(solid(60, 60, Color.YELLOW), view.getResources()), x, y);
    }

    private void touch(int action, float... xy) {
        view.onTouchEvent(motion(action, xy));
    }

    @Test
    public void theTopmostStickerUnderTheFingerIsPicked() {
        // The frame covers 50..250 on both axes, beneath everything added later.
        ErasableSticker frame = add(new ErasableSticker(solid(200, 200, Color.BLACK), solid(200, 200, Color.BLUE), view.getResources()), 50, 50);
        BitmapSticker first = sticker(100, 100);
        BitmapSticker second = sticker(130, 130);
        // (140, 140) lies in the frame, first (100..160) and second (130..190); the later second
        // wins.
        assertSame(second, view.stickerAt(140, 140));
        assertSame(first, view.stickerAt(110, 110));
        // (60, 60) lies only in the frame; (10, 10) below lies in nothing.
        assertSame(frame, view.stickerAt(60, 60));
        assertNull(view.stickerAt(10, 10));
        // A sticker added later is above, even over a frame added after it.
        BitmapSticker over = sticker(40, 40);
        add(new ErasableSticker(solid(100, 100, Color.BLACK), solid(100, 100, Color.BLUE), view.getResources()), 30, 30);
        // (45, 45) lies in both the 40..100 sticker and the 30..130 frame.
        assertSame(over, view.stickerAt(45, 45));
    }

    @Test
    public void aTapReportsTheStickerAndADragMovesItWithoutReporting() {
        BitmapSticker sticker = sticker(100, 100);
        // Down and up at one point inside the 100..160 sticker, with no move between, count as a
        // tap.
        touch(MotionEvent.ACTION_DOWN, 130, 130);
        touch(MotionEvent.ACTION_UP, 130, 130);
        assertEquals(1, taps.size());
        assertSame(sticker, taps.get(0));

        touch(MotionEvent.ACTION_DOWN, 130, 130);
        // The drag of (+30, +20) moves the centre from (130, 130) to (160, 150), and no tap is
        // reported.
        touch(MotionEvent.ACTION_MOVE, 160, 150);
        touch(MotionEvent.ACTION_UP, 160, 150);
        assertEquals(1, taps.size());
        assertEquals(160, sticker.getCenterX(), 0.01);
        assertEquals(150, sticker.getCenterY(), 0.01);
    }

    @Test
    public void twoFingersScaleAndTurnTheSticker() {
        BitmapSticker sticker = sticker(100, 100);
        touch(MotionEvent.ACTION_DOWN, 120, 130);
        // The pointer index 1 is packed into the action bits, as the platform does for a second
        // finger.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 120, 130, 140, 130);
        // This move keeps both fingers where they went down.
        touch(MotionEvent.ACTION_MOVE, 120, 130, 140, 130);
        // The finger distance goes from 20 (horizontal) to 40 (vertical), giving a scale of 2 and
        // a quarter turn, π/2. The midpoint moves from (130, 130) to (130, 140), which becomes the
        // new centre.
        touch(MotionEvent.ACTION_MOVE, 130, 120, 130, 160);
        assertEquals(2, sticker.getScaleX(), 0.01);
        assertEquals(Math.PI / 2, sticker.getRotation(), 0.01);
        assertEquals(130, sticker.getCenterX(), 0.01);
        assertEquals(140, sticker.getCenterY(), 0.01);
        // Scaled to 120x120 about (130, 140), the sticker now spans x 70..190 and y 80..200.
        assertTrue(sticker.contains(100, 130));
    }

    @Test
    public void noCompositionWithoutAPhoto() {
        sticker(100, 100);
        // Stickers alone give no composite.
        assertNull(view.getFinalBitmap());
        view.setTopBitmap(solid(30, 30, Color.RED));
        // Reading (120, 120) shows the composite is larger than the 30x30 photo; there the yellow
        // sticker (100..160) lies over the red photo.
        assertEquals(Color.YELLOW, view.getFinalBitmap().getPixel(120, 120));
    }

    @Test
    public void fontUtilsNamesTheFontsInAFolderThroughFontNameReader() throws Exception {
        File dir = Files.createTempDirectory("fonts").toFile();
        Files.copy(Paths.get("src/main/assets/fonts/Mono.ttf"), new File(dir, "a.ttf").toPath());
        // A file with a non-font body sits in the same folder and must not appear in the map.
        Files.write(new File(dir, "notes.txt").toPath(), "not a font".getBytes());
        assertEquals(1, FontUtils.getFontMap(dir).size());
        // Keys are the names read from inside the font file, not file names; values are absolute
        // paths.
        assertEquals(new File(dir, "a.ttf").getAbsolutePath(), FontUtils.getFontMap(dir).get("DejaVu Sans Mono"));
        // Each read closes its file again, whether it found a name or not.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            FontUtils.getFontMap(dir);
        }
        // A leak of one descriptor per scan would add at least 20; the slack of 10 allows for
        // unrelated descriptors.
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }
}
