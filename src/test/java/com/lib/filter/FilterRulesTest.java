/*
 * Pins down the pixel rules of the filter steps under Robolectric's native graphics, so real
 * Bitmap pixels are read back. Each listed step must return a new bitmap and leave its input
 * unchanged, channels must clamp to 0–255, and alpha must be kept except by alpha steps. Several
 * single-pixel results are checked against hand-worked values. Further checks: dropping the first
 * step of three preset chains changes their output, the spline meets its knots, and a
 * ContrastFilter2 setter changes the next filterPixel result.
 */
package com.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.photo;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterRulesTest {

    /**
     * Reads every pixel row by row with a stride equal to the width, so arrays taken from two
     * same-size bitmaps compare index by index.
     */
    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    @Test
    public void everyStepReturnsANewBitmapAndLeavesItsInputAsItWas() {
        Bitmap src = photo(12, 10, 5);
        // The snapshot is taken once before any step runs, so a step that wrote into src is caught
        // at its own iteration.
        int[] before = pixels(src);
        // overlayBlend(b, b) passes one bitmap as both inputs, so even an aliased input must come
        // back unchanged.
        List<UnaryOperator<Bitmap>> steps = Arrays.asList(
                b -> BitmapFilters.addBrightness(b, 40), b -> BitmapFilters.adjustContrast(b, 50),
                b -> BitmapFilters.gaussianBlur(b, 2), b -> BitmapFilters.adjustHsv(b, 30, 0.1f, 0),
                b -> BitmapFilters.adjustCurve(b, 40), b -> BitmapFilters.applyContrastFilter(b, 92, 0.5f),
                b -> BitmapFilters.applyVignetteAlpha(b, 191), b -> BitmapFilters.applyTintLut(b, 0x002066, 0x3a6a82, 0xffffff),
                b -> BitmapFilters.overlayBlend(b, b), ImageFilters::presetW, ImageFilters::filterA);
        for (UnaryOperator<Bitmap> step : steps) {
            // assertNotSame checks identity only; the pixel check follows separately.
            assertNotSame(src, step.apply(src));
            assertTrue(Arrays.equals(before, pixels(src)));
        }
    }

    @Test
    public void channelsClampAndAlphaStaysUnlessTheStepIsAboutAlpha() {
        Bitmap c = solid(2, 2, Color.rgb(200, 50, 100));
        // 200+100=300 clamps to 255, 50+100=150 and 100+100=200.
        assertEquals(Color.rgb(255, 150, 200), BitmapFilters.addBrightness(c, 100).getPixel(0, 0));
        // 200−100=100, while 50−100 and 100−100 both end at 0.
        assertEquals(Color.rgb(100, 0, 0), BitmapFilters.addBrightness(c, -100).getPixel(0, 0));
        // 200+60=260 and 100+200=300 clamp to 255; 50−60=−10 clamps to 0.
        assertEquals(Color.rgb(255, 0, 255), BitmapFilters.adjustRgbOffset(c, 60, -60, 200).getPixel(0, 0));
        // solid(...) with Color.rgb is opaque, so the expected 127 shows this step rewrites alpha.
        assertEquals(127, Color.alpha(BitmapFilters.setAlphaLevel(c, 50).getPixel(0, 0)));
        // Invert must keep the half-transparent alpha of 128.
        assertEquals(128, Color.alpha(BitmapFilters.invert(solid(2, 2, Color.argb(128, 200, 50, 100))).getPixel(0, 0)));
    }

    @Test
    public void knownPixelResults() {
        Bitmap c = solid(3, 3, Color.rgb(200, 100, 0));
        // Each channel becomes 255 minus itself: 55, 155, 255.
        assertEquals(Color.rgb(55, 155, 255), BitmapFilters.invert(c).getPixel(1, 1));
        // 0.299·200 + 0.587·100 = 118.5, which rounds to 119; blue adds nothing because it is 0.
        int gray = Math.round(0.299f * 200 + 0.587f * 100);
        assertEquals(Color.rgb(gray, gray, gray), BitmapFilters.toGrayscale(c).getPixel(1, 1));
        // 182 and 109 are levels 5 and 3 of eight evenly spread over 0–255, in steps of 255/7 ≈
        // 36.4.
        assertEquals(Color.rgb(182, 109, 0), BitmapFilters.posterize(c, 8).getPixel(1, 1));
        // The expected values fit scaling by 1.5 (100→150, 200→300, clamped to 255, 0 stays 0),
        // unlike the additive addBrightness.
        assertEquals(Color.rgb(255, 150, 0), BitmapFilters.adjustBrightness(c, 50).getPixel(1, 1));
        // The sharpen kernel's weights add up to 1, so a flat area keeps its value; a lone bright
        // centre is pushed up.
        assertEquals(Color.rgb(200, 100, 0), ImageFilters.filterA(c).getPixel(1, 1));
        Bitmap spot = solid(3, 3, Color.rgb(100, 100, 100));
        spot.setPixel(1, 1, Color.rgb(120, 120, 120));
        // With weights summing to 1, 100 + w·(120−100) = 200 gives a centre weight of 5.
        assertEquals(Color.rgb(200, 200, 200), ImageFilters.filterA(spot).getPixel(1, 1));
        // A curve of 0 keeps mid-gray; a positive one lifts it.
        Bitmap mid = solid(1, 1, Color.rgb(128, 128, 128));
        // The delta of 1 allows rounding either way.
        assertEquals(128, Color.red(BitmapFilters.adjustCurve(mid, 0).getPixel(0, 0)), 1);
        assertTrue(Color.red(BitmapFilters.adjustCurve(mid, 40).getPixel(0, 0)) > 140);
        // A negative hue shift wraps around the 360 degree circle.
        assertEquals(Color.HSVToColor(new float[] { 330, 1, 1 }), BitmapFilters.adjustHsv(solid(1, 1, Color.RED), -30, 0, 0).getPixel(0, 0));
    }

    @Test
    public void theFirstStepOfEachPresetCounts() {
        Bitmap src = solid(12, 10, Color.rgb(100, 120, 140));
        // Each preset differs from the same chain run without its first step.
        assertFalse(ImageFilters.presetE(src).sameAs(BitmapFilters.adjustHsv(BitmapFilters.adjustRgbOffset(ImageFilters.filterC(ImageFilters.filterG(
                BitmapFilters.applyVignette(src, 0xfff6ddad, 0xfff6ddad, 26), 10), -11), -7, 9, 21), 8, 0, 0)));
        // sameAs compares pixels, so a first step that left this flat input unchanged would fail
        // here.
        assertFalse(ImageFilters.presetI(src).sameAs(BitmapFilters.applyVignetteAlpha(BitmapFilters.adjustRgbOffset(ImageFilters.filterC(
                ImageFilters.filterG(src, 11), 10), 0, 15, 6), 102)));
        assertFalse(ImageFilters.filterY(src).sameAs(BitmapFilters.adjustHsv(BitmapFilters.adjustRgbOffset(src, -6, 14, 7), 7, 0, 0)));
    }

    @Test
    public void theSplinePassesThroughItsKnots() {
        // The asserts treat the five knots as evenly spaced over 0..1, so x = 0.5 lands on the
        // middle knot, 0.7.
        float[] knots = { 0f, 0f, 0.7f, 1f, 1f };
        assertEquals(0f, CurveMath.spline(0f, 5, knots), 1e-6);
        assertEquals(0.7f, CurveMath.spline(0.5f, 5, knots), 1e-6);
        assertEquals(1f, CurveMath.spline(1f, 5, knots), 1e-6);
        assertEquals(255, CurveMath.clamp(300, 0, 255));
        assertEquals(0, CurveMath.clamp(-3, 0, 255));
    }

    @Test
    public void paramFilterRebuildsItsTableAfterASetter() {
        ContrastFilter2 filter = new ContrastFilter2();
        // Alpha 10 makes it visible whether the filter keeps alpha.
        int pixel = Color.argb(10, 192, 32, 0);
        // A new filter passes the pixel through unchanged.
        assertEquals(pixel, filter.filterPixel(0, 0, pixel));
        filter.setGain(2);
        // A contrast of 2 about 128 would give (192−128)·2+128 = 256, clamped to 255, and
        // (32−128)·2+128 = −64, clamped to 0, with alpha kept at 10.
        assertEquals(Color.argb(10, 255, 0, 0), filter.filterPixel(0, 0, pixel));
    }
}
