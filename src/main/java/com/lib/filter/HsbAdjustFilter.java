package com.lib.filter;

import android.graphics.Color;

/**
 * Shifts the hue, saturation and brightness of each packed pixel and keeps its alpha.
 */
public class HsbAdjustFilter extends PixelFilter {

    private float hueShift, saturationShift, brightnessShift;
    /**
     * This scratch buffer is reused for every pixel, so one instance must not filter on several
     * threads at once.
     */
    private float[] hsv = new float[3];

    /** Creates an HsbAdjustFilter that does nothing. */
    public HsbAdjustFilter() {
        this(0.0f, 0.0f, 0.0f);
    }

    /**
     * @param hueShift the amount to adjust the hue, in degrees
     * @param saturationShift the amount to adjust the saturation (-1.0 to 1.0)
     * @param brightnessShift the amount to adjust the brightness (-1.0 to 1.0)
     */
    public HsbAdjustFilter(float hueShift, float saturationShift, float brightnessShift) {
        this.hueShift = hueShift;
        this.saturationShift = saturationShift;
        this.brightnessShift = brightnessShift;
        initialized = true;
    }

    @Override
    public int filterPixel(int x, int y, int rgb) {
        // Alpha stays in its high byte, unshifted, so it can be OR'd straight back into the
        // result.
        int alpha = rgb & 0xff000000;
        int r = (rgb >> 16) & 0xff;
        int g = (rgb >> 8) & 0xff;
        int b = rgb & 0xff;
        Color.RGBToHSV(r, g, b, hsv);
        hsv[0] += hueShift;
        while (hsv[0] < 0)
            hsv[0] += 360;
        hsv[1] += saturationShift;
        // Saturation and brightness are clamped to [0, 1]. For example, 0.8 with a shift of 0.5
        // becomes 1.0.
        if (hsv[1] < 0)
            hsv[1] = 0;
        else if (hsv[1] > 1.0)
            hsv[1] = 1.0f;

        hsv[2] += brightnessShift;
        if (hsv[2] < 0)
            hsv[2] = 0;
        else if (hsv[2] > 1.0)
            hsv[2] = 1.0f;

        int hsvInt = Color.HSVToColor(hsv);
        // HSVToColor returns an opaque color, so only its low 24 bits are kept and the source
        // alpha is put back.
        return alpha | (hsvInt & 0xffffff);
    }

    /**
     * Sets the saturation adjustment, a value between -1.0 and 1.0, where 0 is no change.
     */
    public void setSaturationShift(float saturationShift) {
        this.saturationShift = saturationShift;
    }

    /**
     * Sets the brightness adjustment, a value between -1.0 and 1.0, where 0 is no change.
     */
    public void setBrightnessShift(float brightnessShift) {
        this.brightnessShift = brightnessShift;
    }

    @Override
    public String toString() {
        return "Colors/Adjust HSB...";
    }

}
