package com.lib.filter;

/**
 * A PixelFilter that maps each colour channel through a 256-entry table built from applyCurve on
 * values in [0, 1]; alpha is kept. Setters of subclasses clear tableBuilt, so the table is rebuilt
 * before the next pixel.
 */
public abstract class ParamFilter extends PixelFilter {
    protected boolean tableBuilt;
    private final int[] table = new int[256];

    protected abstract float applyCurve(float value);

    @Override
    public int filterPixel(int x, int y, int rgb) {
        // The table is built once, on the first pixel after a change, not for every pixel.
        if (!tableBuilt) {
            for (int i = 0; i < 256; i++) {
                // Entry i stands for the channel value i / 255. The curve's result is scaled back
                // and clamped, so a curve leaving [0, 1] saturates instead of spilling into the
                // next channel.
                table[i] = CurveMath.clamp(Math.round(applyCurve(i / 255f) * 255f), 0, 255);
            }
            tableBuilt = true;
        }
        return (rgb & 0xff000000) | (table[(rgb >> 16) & 0xff] << 16) | (table[(rgb >> 8) & 0xff] << 8)
                | table[rgb & 0xff];
    }
}
