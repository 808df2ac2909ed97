package com.lib.filter;

import android.graphics.Bitmap;

/**
 * Convolution of a bitmap's colour channels.
 */
public class ColorMath {

    /**
     * Convolves the colour channels with a square kernel of odd size; pixels past the edges repeat
     * the edge, channels clamp to 0..255 and each pixel keeps its alpha. The input is unchanged.
     */
    public static Bitmap convolve(Bitmap src, float[][] kernel) {
        // half is the reach on each side of the centre tap: a 3 x 3 kernel gives 1, so offsets run
        // from -1 to 1.
        int w = src.getWidth(), h = src.getHeight(), half = kernel.length / 2;
        int[] in = new int[w * h], out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float r = 0, g = 0, b = 0;
                for (int ky = 0; ky < kernel.length; ky++) {
                    // A row above or below the image clamps to the first or last row, which
                    // repeats the edge; row holds the offset of that row's first pixel.
                    int row = CurveMath.clamp(y + ky - half, 0, h - 1) * w;
                    for (int kx = 0; kx < kernel.length; kx++) {
                        int p = in[row + CurveMath.clamp(x + kx - half, 0, w - 1)];
                        float k = kernel[ky][kx];
                        r += ((p >> 16) & 0xff) * k;
                        g += ((p >> 8) & 0xff) * k;
                        b += (p & 0xff) * k;
                    }
                }
                // Alpha comes from the source pixel, untouched by the kernel. The sums may leave
                // 0..255, so channel rounds and clamps them: 260.4 gives 255, -3 gives 0.
                out[y * w + x] = (in[y * w + x] & 0xff000000) | (channel(r) << 16) | (channel(g) << 8) | channel(b);
            }
        }
        return BitmapFilters.toBitmap(out, w, h);
    }

    static int channel(float value) {
        return CurveMath.clamp(Math.round(value), 0, 255);
    }
}
