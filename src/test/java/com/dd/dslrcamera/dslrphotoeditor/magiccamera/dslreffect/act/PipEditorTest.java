/*
 * Drives the picture-in-picture editor end to end under Robolectric with native graphics, and
 * asserts on pixels of the sticker view's final bitmap. Each test opens the frame picker, presses
 * done, and builds the editor from the intent the picker started. setUp seeds the static photo,
 * frame index and filter colour before any activity is built. Most tests then replace the bottom
 * bitmap with solid green, so the background, the frame ring and the photo in its hole can be told
 * apart by colour.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.photo;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.savePng;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.solid;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipEditorTest {

    @Before
    public void setUp() {
        // A 200 x 150 fixture photo that the test comments read as red in its left quarter and
        // blue beyond, so the centre of the view shows blue.
        MainActivity.selectedBitmap = photo(200, 150, 50);
        // These are static and outlive a test within the same JVM, so each test resets them to
        // stop an earlier selection leaking into the next.
        FrameEffectActivity.selectedIndex = 0;
        FrameEffectActivity.filterColor = 0xffffffff;
    }

    /** Opens the frame picker as the home screen does, presses done and opens the editor it starts. */
    private PipBlurActivity openEditor(Intent picker) throws Exception {
        // setup() takes the picker through create, start and resume, so its done button is wired
        // before the click.
        final FrameEffectActivity frames = Robolectric.buildActivity(FrameEffectActivity.class, picker).setup().get();
        frames.findViewById(R.id.doneImage).performClick();
        final Intent[] started = new Intent[1];
        // The editor can be started later than the click returns, so this polls; the one-element
        // array lets the lambda hand the found intent out.
        waitFor(() -> (started[0] = shadowOf(frames).getNextStartedActivity()) != null);
        assertEquals(PipBlurActivity.class.getName(), started[0].getComponent().getClassName());
        PipBlurActivity editor = Robolectric.buildActivity(PipBlurActivity.class, started[0]).setup().get();
        // The frame arrives after setup, and until the top bitmap is set a pixel read would see no
        // frame at all.
        waitFor(() -> editor.stickerView.getTopBitmap() != null);
        return editor;
    }

    /**
     * Offsets are measured from the centre of the composited bitmap, where the frame is centred,
     * so one set of offsets works whatever size the view has.
     */
    private static int pixel(PipBlurActivity editor, int dx, int dy) {
        Bitmap shown = editor.stickerView.getFinalBitmap();
        return shown.getPixel(shown.getWidth() / 2 + dx, shown.getHeight() / 2 + dy);
    }

    /** Each channel within 8 of the expected colour (frames are scaled and tinted). */
    static void assertNear(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 pick blue, green, red and alpha in turn; a failure message shows
        // the actual colour in hex.
        for (int shift = 0; shift < 32; shift += 8) {
            assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) <= 8);
        }
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart, so the view sees a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void framesShowThePhotoInTheFrameOverTheBackground() throws Exception {
        // Extra pipView 0 selects the frame set, and 1 selects masks.
        PipBlurActivity editor = openEditor(new Intent().putExtra("pipView", 0));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.pipblurLinearBlur).getVisibility());
        // The background is replaced only after the frame has loaded, so the green is not
        // overwritten by the initial background.
        editor.stickerView.setBottomBitmap(solid(200, 150, Color.GREEN));
        // The frame (150 px) is centred; its hole shows the sharp photo, its ring the frame colour,
        // and the background around it the bottom bitmap.
        assertEquals(Color.BLUE, pixel(editor, 0, 0));
        // With a 150 px frame centred, 70 px left of centre lies inside its half-width of 75, in
        // the ring; at 110 px the pixel is outside the frame.
        assertNear(0xff1e88e5, pixel(editor, -70, 0));
        assertEquals(Color.GREEN, pixel(editor, -110, 0));
    }

    @Test
    public void masksUseTheMaskTablesWithoutTheColourPicker() throws Exception {
        // The picker is built on its own here only to check that mask mode hides the colour
        // button.
        Activity frames = Robolectric.buildActivity(FrameEffectActivity.class, new Intent().putExtra("pipView", 1)).setup().get();
        assertEquals(View.GONE, frames.findViewById(R.id.imageColor).getVisibility());
        PipBlurActivity editor = openEditor(new Intent().putExtra("pipView", 1));
        // With selectedIndex 0, mask mode takes both resource ids from entry 0 of the
        // PipResourceIds tables.
        assertEquals(PipResourceIds.pipTextIds[0], editor.frameResId);
        assertEquals(PipResourceIds.pipLayoutIds[0], editor.maskResId);
        editor.stickerView.setBottomBitmap(solid(200, 150, Color.GREEN));
        // The round mask's hole shows the photo, its rim the mask colour; its corners keep the
        // background.
        assertEquals(Color.BLUE, pixel(editor, 0, 0));
        assertNear(0xff1e88e5, pixel(editor, -70, 0));
        // The diagonal offset lies about 99 px from centre, still inside the 150 px square but
        // outside a round mask, so the background shows through.
        assertEquals(Color.GREEN, pixel(editor, -70, -70));
    }

    @Test
    public void pipStyleDrawsThePhotoInsideTheFrameAndHasNoBlurButton() throws Exception {
        // isPIPStyle draws the photo inside the frame and hides the blur control.
        PipBlurActivity editor = openEditor(new Intent().putExtra("pipView", 0).putExtra("isPIPStyle", true));
        assertEquals(View.GONE, editor.findViewById(R.id.pipblurLinearBlur).getVisibility());
        editor.stickerView.setBottomBitmap(solid(200, 150, Color.GREEN));
        // The photo (red in its left quarter) is squeezed into the 150 px frame, so red shows
        // inside the frame's left part, where the photo fitted to the view would be blue.
        assertEquals(Color.RED, pixel(editor, -50, 0));
        assertEquals(Color.BLUE, pixel(editor, 30, 0));
        assertEquals(Color.GREEN, pixel(editor, -110, 0));
    }

    @Test
    public void theBlurSliderReplacesTheBackgroundAndZeroKeepsIt() throws Exception {
        PipBlurActivity editor = openEditor(new Intent().putExtra("pipView", 0));
        editor.stickerView.setBottomBitmap(solid(200, 150, Color.GREEN));
        SeekBar slider = editor.findViewById(R.id.pipblurSeekBar);
        // Zero must leave the background alone; the sleep and the empty wait give any late blur
        // time to land, so a zero that still blurred would fail the green check.
        slider.setProgress(0);
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(Color.GREEN, pixel(editor, -110, 0));
        slider.setProgress(3);
        // A non-zero radius replaces the background, so this waits until the pixel outside the
        // frame stops being green.
        waitFor(() -> pixel(editor, -110, 0) != Color.GREEN);
        // The new background is drawn from the photo, whose left part is red at this offset.
        assertEquals(Color.RED, pixel(editor, -140, 0));
    }

    @Test
    public void aStickerResultIsPlacedAndATapAndYesRemoveIt() throws Exception {
        PipBlurActivity editor = openEditor(new Intent().putExtra("pipView", 0));
        editor.findViewById(R.id.pipblurLinearSticker).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), picker.getComponent().getClassName());
        File art = savePng(solid(40, 40, Color.YELLOW), new File(editor.getFilesDir(), "art.png"));
        // Delivers the result as the sticker picker would, with the PNG path under textimgurl.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("textimgurl", art.getPath()));
        // The yellow sticker is placed over the centre, covering the blue photo.
        assertEquals(Color.YELLOW, pixel(editor, 0, 0));

        View canvas = editor.stickerView;
        // A tap on the placed sticker opens a confirmation dialog rather than moving the sticker.
        tap(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.btnYesDialog).performClick();
        // After yes, the sticker is gone and the photo's blue shows again.
        assertEquals(Color.BLUE, pixel(editor, 0, 0));
    }

    @Test
    public void saveWritesThePngAndOpensTheShareScreen() throws Exception {
        final PipBlurActivity editor = openEditor(new Intent().putExtra("pipView", 0));
        editor.findViewById(R.id.pipblurLinearSave).performClick();
        final Intent[] started = new Intent[1];
        // Saving ends by starting the share screen, possibly after the click returns, so this
        // polls for it.
        waitFor(() -> (started[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(ShareActivity.class.getName(), started[0].getComponent().getClassName());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/" + editor.getString(R.string.app_name)).listFiles();
        // A single save must leave exactly one file in the creations folder.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // The composition is cropped to its content, the photo fitted to the view's width.
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(editor.stickerView.getWidth(), png.getWidth());
        // The fixture photo is 4:3, so fitted to the view width W it is W * 3 / 4 high, for
        // example 400 by 300, and the crop keeps just that.
        assertEquals(editor.stickerView.getWidth() * 3 / 4, png.getHeight());
    }
}
