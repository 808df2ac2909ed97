package com.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.function.IntBinaryOperator;
import java.util.function.IntUnaryOperator;

/**
 * The single steps that ImageFilters chains. Each returns a new ARGB_8888 bitmap and leaves its
 * input as it was; colour channels clamp to 0..255 and alpha stays unless the step is about alpha.
 */
public class BitmapFilters {

    /** Adds amount to each colour channel. */
    public static Bitmap addBrightness(Bitmap src, final int amount) {
        // Amount 30 takes 240 to 270, which rgb clamps to 255.
        return mapChannels(src, c -> c + amount);
    }

    /** Scales each colour channel by (100 + percent) / 100. */
    public static Bitmap adjustBrightness(Bitmap src, final int percent) {
        // Integer division truncates: percent 20 takes 99 to 118, and percent -100 gives 0.
        return mapChannels(src, c -> c * (100 + percent) / 100);
    }

    /** Spreads the channels away from mid-gray by (100 + percent) / 100, or toward it if negative. */
    public static Bitmap adjustContrast(Bitmap src, final int percent) {
        // Percent 50 takes 200 to 236 and 50 to 11; percent -100 makes every channel 128.
        return mapChannels(src, c -> (c - 128) * (100 + percent) / 100 + 128);
    }

    /** Moves each channel away from the pixel's gray level by (100 + percent) / 100. */
    public static Bitmap adjustSaturation(Bitmap src, final int percent) {
        return map(src, p -> {
            // Percent -100 gives the gray level. Percent 50 takes red 200 over gray 150 to 225.
            int gray = luminance(p);
            return rgb(p, gray + (Color.red(p) - gray) * (100 + percent) / 100,
                    gray + (Color.green(p) - gray) * (100 + percent) / 100,
                    gray + (Color.blue(p) - gray) * (100 + percent) / 100);
        });
    }

    public static Bitmap boostSaturation(Bitmap src) {
        return adjustSaturation(src, 50);
    }

    /** Gamma correction with gamma 1 + percent / 100; a positive percent brightens the mid-tones. */
    public static Bitmap gammaCorrect(Bitmap src, int percent) {
        // Percent 100 gives exponent 0.5, taking 64 to about 128. Percent must stay above -100 to
        // keep the exponent finite.
        final double exponent = 1 / (1 + percent / 100.0);
        return mapChannels(src, c -> (int) Math.round(255 * Math.pow(c / 255.0, exponent)));
    }

    /** Rounds each channel to the nearest of the given number of evenly spaced levels. */
    public static Bitmap posterize(Bitmap src, final int levels) {
        // Needs at least 2 levels for a finite positive step. With 4 levels the step is 85, and
        // 100 becomes 85.
        final float step = 255f / (levels - 1);
        return mapChannels(src, c -> Math.round(Math.round(c / step) * step));
    }

    /** Scales each pixel's alpha to the given percent of what it was. */
    public static Bitmap setAlphaLevel(Bitmap src, final int percent) {
        // Alpha 200 at percent 150 clamps from 300 to 255; the low 24 bits keep the colour.
        return map(src, p -> (CurveMath.clamp(Color.alpha(p) * percent / 100, 0, 255) << 24) | (p & 0xffffff));
    }

    public static Bitmap toGrayscale(Bitmap src) {
        return map(src, p -> rgb(p, luminance(p), luminance(p), luminance(p)));
    }

    public static Bitmap sepia(Bitmap src) {
        return map(src, p -> {
            int r = Color.red(p), g = Color.green(p), b = Color.blue(p);
            // White sums to about 344 in the red row, so bright pixels clamp at 255.
            return rgb(p, (int) (0.393 * r + 0.769 * g + 0.189 * b), (int) (0.349 * r + 0.686 * g + 0.168 * b),
                    (int) (0.272 * r + 0.534 * g + 0.131 * b));
        });
    }

    public static Bitmap invert(Bitmap src) {
        return mapChannels(src, c -> 255 - c);
    }

    /** Gaussian blur of the colour channels with the given radius in pixels. */
    public static Bitmap gaussianBlur(Bitmap src, int radius) {
        // Radius must be 0 or more. Radius 0 gives a single weight of 1, and radius 4 gives a 9 by
        // 9 kernel with sigma 2.
        float[][] kernel = new float[2 * radius + 1][2 * radius + 1];
        float sigma = Math.max(radius / 2f, 0.5f), sum = 0;
        for (int y = -radius; y <= radius; y++) {
            for (int x = -radius; x <= radius; x++) {
                kernel[y + radius][x + radius] = (float) Math.exp(-(x * x + y * y) / (2 * sigma * sigma));
                sum += kernel[y + radius][x + radius];
            }
        }
        // The weights are normalised to sum to 1, so flat areas keep their brightness.
        for (float[] row : kernel) {
            for (int i = 0; i < row.length; i++) {
                row[i] /= sum;
            }
        }
        return ColorMath.convolve(src, kernel);
    }

    public static Bitmap sharpen(Bitmap src) {
        return ColorMath.convolve(src, new float[][] { { 0, -1, 0 }, { -1, 5, -1 }, { 0, -1, 0 } });
    }

    /** Adds a separate offset to the red, green and blue channels. */
    public static Bitmap adjustRgbOffset(Bitmap src, final int red, final int green, final int blue) {
        return map(src, p -> rgb(p, Color.red(p) + red, Color.green(p) + green, Color.blue(p) + blue));
    }

    /** Scales the red, green and blue channels by 1 plus the given fractions. */
    public static Bitmap adjustColorBalance(Bitmap src, final float red, final float green, final float blue) {
        // Red 0.2 takes 200 to 240; -1 removes the channel.
        return map(src, p -> rgb(p, Math.round(Color.red(p) * (1 + red)), Math.round(Color.green(p) * (1 + green)),
                Math.round(Color.blue(p) * (1 + blue))));
    }

    /** Shifts hue (degrees), saturation and value through HsbAdjustFilter. */
    public static Bitmap adjustHsv(Bitmap src, float hue, float saturation, float value) {
        return filter(src, new HsbAdjustFilter(hue, saturation, value));
    }

    /** Tone curve through ToneCurve that lifts (positive) or lowers (negative) the mid-tones. */
    public static Bitmap adjustCurve(Bitmap src, int amount) {
        ToneCurve curve = new ToneCurve();
        curve.inputPoints = new float[] { 0f, 0.5f, 1f };
        // Amount 40 lifts the middle to 0.7; amounts in -100..100 keep that point within 0..1.
        curve.outputPoints = new float[] { 0f, 0.5f + amount / 200f, 1f };
        final int[] table = curve.buildLookupTable();
        return mapChannels(src, c -> table[c]);
    }

    /** ContrastFilter2 with a contrast of level / 100 and a gain of 1 + gain. */
    public static Bitmap applyContrastFilter(Bitmap src, int level, float gain) {
        ContrastFilter2 contrast = new ContrastFilter2();
        contrast.setContrast(level / 100f);
        contrast.setGain(1 + gain);
        return filter(src, contrast);
    }

    /**
     * Blends a radial gradient from innerColor at the centre to outerColor at the corners over the
     * image; the gradient's own alpha, scaled by percent / 100, is how much of it covers.
     */
    public static Bitmap applyVignette(Bitmap src, int innerColor, int outerColor, int percent) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = pixels(src);
        // Dividing by the half-diagonal puts d near 0 at the centre and just under 1 at the
        // corners.
        float cx = w / 2f, cy = h / 2f, max = (float) Math.hypot(cx, cy);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float d = (float) Math.hypot(x + 0.5f - cx, y + 0.5f - cy) / max;
                int color = lerp(innerColor, outerColor, d);
                // Outer alpha 255 at percent 50 moves a pixel halfway to the gradient colour.
                float cover = Color.alpha(color) / 255f * percent / 100f;
                int p = pixels[y * w + x];
                pixels[y * w + x] = rgb(p, Math.round(Color.red(p) + (Color.red(color) - Color.red(p)) * cover),
                        Math.round(Color.green(p) + (Color.green(color) - Color.green(p)) * cover),
                        Math.round(Color.blue(p) + (Color.blue(color) - Color.blue(p)) * cover));
            }
        }
        return toBitmap(pixels, w, h);
    }

    /** Darkens the edges with black of the given alpha (0..255), fading out toward the centre. */
    public static Bitmap applyVignetteAlpha(Bitmap src, int alpha) {
        // Alpha 200 covers the corners by about 78%. Values above 255 do not fit the top byte.
        return applyVignette(src, 0x00000000, alpha << 24, 100);
    }

    /** Maps each pixel's gray level onto a gradient from shadow through mid to highlight. */
    public static Bitmap applyTintLut(Bitmap src, final int shadow, final int mid, final int highlight) {
        return map(src, p -> {
            int gray = luminance(p);
            // Gray 0..127 spans shadow to mid and 128..255 spans mid to highlight; 127 and 128
            // both give mid.
            int c = gray < 128 ? lerp(shadow, mid, gray / 127f) : lerp(mid, highlight, (gray - 128) / 127f);
            return rgb(p, Color.red(c), Color.green(c), Color.blue(c));
        });
    }

    /** An opaque bitmap of the given size filled with a warm tone, for multiplyBlend. */
    public static Bitmap createFilledBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Multiplied over an image, this keeps red and scales green by 220/255 and blue by
        // 160/255.
        bitmap.eraseColor(Color.rgb(255, 220, 160));
        return bitmap;
    }

    public static Bitmap multiplyBlend(Bitmap base, Bitmap layer) {
        // Example: 200 over 128 gives 100.
        return blend(base, layer, (a, b) -> a * b / 255);
    }

    public static Bitmap addBlend(Bitmap base, Bitmap layer) {
        return blend(base, layer, (a, b) -> a + b);
    }

    public static Bitmap overlayBlend(Bitmap base, Bitmap layer) {
        // The base channel picks the branch: 64 over 200 gives 100, and 192 over 200 gives 228.
        return blend(base, layer, (a, b) -> a < 128 ? 2 * a * b / 255 : 255 - 2 * (255 - a) * (255 - b) / 255);
    }

    static Bitmap toBitmap(int[] pixels, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int[] pixels(Bitmap src) {
        int[] pixels = new int[src.getWidth() * src.getHeight()];
        src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return pixels;
    }

    private static Bitmap map(Bitmap src, IntUnaryOperator op) {
        int[] pixels = pixels(src);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = op.applyAsInt(pixels[i]);
        }
        return toBitmap(pixels, src.getWidth(), src.getHeight());
    }

    private static Bitmap mapChannels(Bitmap src, final IntUnaryOperator op) {
        return map(src, p -> rgb(p, op.applyAsInt(Color.red(p)), op.applyAsInt(Color.green(p)), op.applyAsInt(Color.blue(p))));
    }

    private static Bitmap filter(Bitmap src, PixelFilter filter) {
        return toBitmap(filter.filterImage(pixels(src), src.getWidth(), src.getHeight()), src.getWidth(), src.getHeight());
    }

    /** Combines the channels of base and layer (the same size); base keeps its alpha. */
    private static Bitmap blend(Bitmap base, Bitmap layer, IntBinaryOperator op) {
        // Pixels pair by index, so a smaller layer runs past the end of b.
        int[] a = pixels(base), b = pixels(layer);
        for (int i = 0; i < a.length; i++) {
            a[i] = rgb(a[i], op.applyAsInt(Color.red(a[i]), Color.red(b[i])), op.applyAsInt(Color.green(a[i]), Color.green(b[i])),
                    op.applyAsInt(Color.blue(a[i]), Color.blue(b[i])));
        }
        return toBitmap(a, base.getWidth(), base.getHeight());
    }

    /** The pixel's alpha with the given channels clamped to 0..255. */
    private static int rgb(int pixel, int r, int g, int b) {
        return (pixel & 0xff000000) | (CurveMath.clamp(r, 0, 255) << 16) | (CurveMath.clamp(g, 0, 255) << 8) | CurveMath.clamp(b, 0, 255);
    }

    private static int luminance(int p) {
        // The weights sum to 1, so white stays 255 and black stays 0.
        return Math.round(0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p));
    }

    /** Colour (alpha included) between from and to at fraction t in [0, 1]. */
    private static int lerp(int from, int to, float t) {
        t = Math.max(0, Math.min(1, t));
        return Color.argb(Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }
}
