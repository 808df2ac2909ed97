/*
 * Tests the text-art screen and the sticker picker, both of which return a PNG path under
 * textimgurl with RESULT_OK. For text art, they cover the live preview, the chosen font and colour
 * cell, the overlay sub-tabs, and the refusal of empty text. The preview TextView is a static on
 * TextArtActivity, so tests read styling straight from it. Failed writes must return no result on
 * either screen. Both screens' private trims must cut a bitmap down to its opaque box.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.lib.common.TextPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAndStickerTest {

    /** Opens the text screen as the editor's text button does. */
    private static TextArtActivity openTextArt() {
        return Robolectric.buildActivity(TextArtActivity.class, new Intent().putExtra("IS_LIST_ITEM_SELECTED", false)).setup().get();
    }

    /**
     * Only the list's current children are searched, so a font must be in a laid-out row to be
     * found; the AssertionError names any font that is missing.
     */
    private static TextView row(TextArtActivity art, String font) {
        for (int i = 0; i < art.fontListView.getChildCount(); i++) {
            TextView label = art.fontListView.getChildAt(i).findViewById(R.id.itemtvFont);
            if (label.getText().toString().equals(font)) {
                return label;
            }
        }
        throw new AssertionError(font + " not listed");
    }

    @Test
    public void savedTextArtIsAPngOfTheTypedTextInTheChosenFontAndColour() {
        TextArtActivity art = openTextArt();
        ((EditText) art.findViewById(R.id.mainEditText)).setText("Hello");
        // Typing in the edit field updates the static preview immediately.
        assertEquals("Hello", TextArtActivity.previewText.getText().toString());
        row(art, "Mono").performClick();
        // fontChecked is indexed by adapter position, so the clicked row's position must be the
        // only one marked.
        assertTrue(art.fontChecked[art.fontListView.getPositionForView(row(art, "Mono"))]);
        art.findViewById(R.id.buttonColor).performClick();
        // Cell 4 is a swatch; the colour it sets is the one the pixel scan below looks for.
        art.colorGrid.performItemClick(null, 4, 0);
        // Runs work posted to the main looper, so the colour is applied before saving.
        shadowOf(Looper.getMainLooper()).idle();

        // saveArt takes the clicked view and ignores it here, so null stands in for the button.
        art.saveArt(null);
        assertEquals(Activity.RESULT_OK, shadowOf(art).getResultCode());
        Bitmap png = BitmapFactory.decodeFile(shadowOf(art).getResultIntent().getStringExtra("textimgurl"));
        // A PNG narrower than the preview shows that the text was cropped to its content.
        assertTrue(png.getWidth() < TextArtActivity.previewText.getWidth());
        boolean coloured = false;
        // Every pixel is scanned and one exact match is enough, since anti-aliased edges carry
        // blended colours.
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                coloured |= png.getPixel(x, y) == Color.parseColor("#2095f2");
            }
        }
        assertTrue(coloured);
    }

    @Test
    public void emptyTextIsRefusedWithNoResult() {
        TextArtActivity art = openTextArt();
        art.saveArt(null);
        // Empty text gives a toast, keeps the screen open and sets no result.
        assertEquals("Enter some text!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(art.isFinishing());
        assertNull(shadowOf(art).getResultIntent());
    }

    private static List<Integer> sorted(TextArtActivity art, int array) {
        List<Integer> ids = new ArrayList<Integer>();
        // The ids are sorted so the check ignores the order in which the activity loads them;
        // entries that are not resources come out as 0.
        android.content.res.TypedArray items = art.getResources().obtainTypedArray(array);
        for (int i = 0; i < items.length(); i++) {
            ids.add(items.getResourceId(i, 0));
        }
        // A TypedArray must be recycled once read.
        items.recycle();
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void theSubTabsLoadTheirOverlays() {
        TextArtActivity art = openTextArt();
        // The love overlays are loaded when the screen opens, before any tab is touched.
        assertEquals(sorted(art, R.array.over_love), art.overlayIds);
        // The shader button opens the overlay panel whose sub-tabs follow.
        art.findViewById(R.id.buttonShader).performClick();
        art.findViewById(R.id.txetBlur).performClick();
        assertEquals(sorted(art, R.array.over_blur), art.overlayIds);
        art.findViewById(R.id.textTexture).performClick();
        assertEquals(sorted(art, R.array.over_texture), art.overlayIds);
        art.findViewById(R.id.textLove).performClick();
        assertEquals(sorted(art, R.array.over_love), art.overlayIds);
    }

    @Test
    public void colourCellZeroOpensThePickerAndTheOthersSetTheColourAndDropTheTexture() {
        // The stored colour preference is applied to the preview on open.
        TextPreferences.setColor(RuntimeEnvironment.getApplication(), Color.MAGENTA);
        TextArtActivity art = openTextArt();
        assertEquals(Color.MAGENTA, TextArtActivity.previewText.getCurrentTextColor());
        // Cell 0 shows the picker icon each time it is drawn; a swatch drawn into its view drops it.
        ListAdapter cells = art.colorGrid.getAdapter();
        // Passing the same view back in as convertView checks recycling: cell 0 sets its icon even
        // on a reused view, and a swatch clears it.
        ImageView cell = (ImageView) cells.getView(0, null, art.colorGrid);
        assertNotNull(((ImageView) cells.getView(0, cell, art.colorGrid)).getDrawable());
        assertNull(((ImageView) cells.getView(3, cell, art.colorGrid)).getDrawable());
        // Cell 0 opens the colour picker dialog instead of setting a colour.
        art.colorGrid.performItemClick(null, 0, 0);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A texture shader is installed so the next check can show that choosing a swatch removes
        // it.
        TextArtActivity.previewText.getPaint().setShader(new BitmapShader(solid(2, 2, Color.RED), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
        art.colorGrid.performItemClick(null, 2, 0);
        assertNull(TextArtActivity.previewText.getPaint().getShader());
        assertEquals(Color.parseColor(art.colorValues[2]), TextArtActivity.previewText.getCurrentTextColor());
        ((EditText) art.findViewById(R.id.mainEditText)).setText("Hi");
        // Retyping the text must keep the chosen colour rather than resetting it.
        assertEquals(Color.parseColor(art.colorValues[2]), TextArtActivity.previewText.getCurrentTextColor());
    }

    @Test
    public void aFailedWriteShowsTheErrorAndReturnsNoResult() throws Exception {
        // A file where the art folder should be makes every write fail.
        Environment.getExternalStorageDirectory().mkdirs();
        // A plain file named like the art folder stops the folder from being created, so the write
        // fails.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "TextStickArt").createNewFile());
        TextArtActivity art = openTextArt();
        ((EditText) art.findViewById(R.id.mainEditText)).setText("Hello");
        shadowOf(Looper.getMainLooper()).idle();
        art.saveArt(null);
        assertFalse(art.isFinishing());
        assertNull(shadowOf(art).getResultIntent());
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class, new Intent().putExtra("IS_LIST_ITEM_SELECTED", false)).setup().get();
        ShadowToast.reset();
        // The sticker picker fails on the same blocked storage, and shows a toast instead of
        // finishing.
        picker.onIndexSelected(R.drawable.emoji_1);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());
    }

    @Test
    public void bothTrimsCutToTheOpaqueBox() throws Exception {
        Bitmap box = solid(40, 30, Color.TRANSPARENT);
        // The green box runs from column 10 to 20 and row 5 to 15 inclusive, 11 by 11 pixels.
        for (int x = 10; x <= 20; x++) {
            for (int y = 5; y <= 15; y++) {
                box.setPixel(x, y, Color.GREEN);
            }
        }
        // Both trims are private static, so they are reached by reflection and invoked with a null
        // receiver.
        for (Method trim : new Method[] { TextArtActivity.class.getDeclaredMethod("cropToContent", Bitmap.class),
                StickerActivity.class.getDeclaredMethod("trimTransparent", Bitmap.class) }) {
            trim.setAccessible(true);
            Bitmap cut = (Bitmap) trim.invoke(null, box);
            assertEquals(11, cut.getWidth());
            assertEquals(11, cut.getHeight());
            // The cut's corner (0, 0) is the box's (10, 5), its first green pixel.
            assertEquals(Color.GREEN, cut.getPixel(0, 0));
        }
    }

    @Test
    public void aStickerCategorySwitchesTheGridAndATapReturnsTheTrimmedSticker() {
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class, new Intent().putExtra("IS_LIST_ITEM_SELECTED", false)).setup().get();
        picker.findViewById(R.id.stick_emoji).performClick();
        GridView grid = picker.findViewById(R.id.gvSticker);
        shadowOf(Looper.getMainLooper()).idle();
        // The grid has no parent here, so it is measured and laid out by hand to create children
        // that can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 400);
        // Adapter item ids are drawable resource ids.
        assertEquals(R.drawable.emoji_1, grid.getAdapter().getItemId(0));
        // Child 1 is the second emoji, which the check at the end compares against.
        grid.getChildAt(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Bitmap png = BitmapFactory.decodeFile(shadowOf(picker).getResultIntent().getStringExtra("textimgurl"));
        // The 64 px emoji holds a circle 48 px across; the trim keeps all of it.
        assertEquals(48, png.getWidth());
        assertEquals(48, png.getHeight());
        // Compares a pixel near the trimmed image's centre with the source drawable's centre.
        assertEquals(BitmapFactory.decodeResource(picker.getResources(), R.drawable.emoji_2).getPixel(32, 32), png.getPixel(23, 23));
    }
}
