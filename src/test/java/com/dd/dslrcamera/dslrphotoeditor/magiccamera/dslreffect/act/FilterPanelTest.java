/*
 * Checks that the PIP editor's filter panel swaps the canvas's top bitmap: a chosen filter yields
 * a new, filtered bitmap and leaves the source photo untouched, and Original restores the very
 * same source object. The editor takes its photo from static fields, which the test fills before
 * building the activity.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.photo;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterPanelTest {

    /** Opens the filter panel from the effect button and clicks its item at index. */
    private static void choose(PipBlurActivity editor, int index) {
        // The effect button opens the popup; the item row lives in the popup's content view, not
        // in the activity's layout.
        editor.findViewById(R.id.pipblurLinearEffect).performClick();
        ((ViewGroup) editor.filterPanel.popupWindow.getContentView().findViewById(R.id.poplinear)).getChildAt(index).performClick();
    }

    @Test
    public void aChosenFilterBecomesTheTopBitmapAndOriginalGivesThePhotoBack() throws Exception {
        MainActivity.selectedBitmap = photo(40, 30, 20);
        // Both statics point at one bitmap, so the later identity checks compare against the photo
        // the editor started from.
        PipBlurActivity.sharedBitmap = MainActivity.selectedBitmap;
        final PipBlurActivity editor = Robolectric.buildActivity(PipBlurActivity.class,
                new Intent().putExtra("SelectedFrame", 0).putExtra("pipView", 0)).setup().get();
        // The top bitmap arrives asynchronously, so the test waits rather than reading it right
        // after setup.
        waitFor(() -> editor.stickerView.getTopBitmap() != null);

        // The panel lists Original first, then Gray, Old Photo, Pencil Sketch, Sepia, ... Invert
        // is twelfth.
        choose(editor, 11);
        waitFor(() -> editor.stickerView.getTopBitmap() != MainActivity.selectedBitmap);
        // Invert turns red (255, 0, 0) into cyan (0, 255, 255) at (5, 5) in the red half, and
        // turns blue into yellow at (30, 5).
        assertEquals(Color.CYAN, editor.stickerView.getTopBitmap().getPixel(5, 5));
        assertEquals(Color.YELLOW, editor.stickerView.getTopBitmap().getPixel(30, 5));
        // The source photo is still red, so the filter wrote its result to a new bitmap.
        assertEquals(Color.RED, MainActivity.selectedBitmap.getPixel(5, 5));

        choose(editor, 0);
        waitFor(() -> editor.stickerView.getTopBitmap() == MainActivity.selectedBitmap);
        assertSame(MainActivity.selectedBitmap, editor.stickerView.getTopBitmap());
    }
}
