/*
 * Builds named looks by chaining static BitmapFilters operations, each step taking the bitmap
 * returned by the previous one, so the order of calls inside a method is part of its result. The
 * int-argument filterA/B/C/D/E/F/G/H overloads each forward to a single BitmapFilters call, and
 * several presets reuse them. presetR also reuses presetX. filterP and filterX run two branches
 * from the same source and merge them with a blend, while many other chains finish with
 * applyVignetteAlpha at differing strengths.
 */
package com.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageFilters {
    static public String tag = "ytka";

    /* 预设 */
    public static Bitmap presetA(Bitmap src) {
        // Brightness +15 and contrast +50 come before the contrast filter and the hue step, so
        // those two later steps act on the brightened image.
        Bitmap bitmap = src;
        bitmap = BitmapFilters.addBrightness(bitmap, 15);
        bitmap = BitmapFilters.adjustContrast(bitmap, 50);
        // Every applyContrastFilter call in this class passes 92 as its first argument; only the
        // second value varies, from 0.0012 up to 1.13.
        bitmap = BitmapFilters.applyContrastFilter(bitmap, 92, 0.065f);
        bitmap = BitmapFilters.adjustHsv(bitmap, 30, 0, 0);

        return bitmap ;
    }

    /**
     * The radius-1 blur and gamma 2 come last, so they act on the already offset, hue-shifted and
     * contrast-adjusted image; gamma is called directly here, not through filterD's overload.
     */
    public static Bitmap presetB(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.applyContrastFilter(bitmap, 92, 0.065f);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 0 , 0, 14);
        bitmap = BitmapFilters.adjustHsv(bitmap, 8, 0, 0);
        bitmap = BitmapFilters.adjustContrast(bitmap, 11);
        bitmap = BitmapFilters.gaussianBlur(bitmap, 1);
        bitmap = BitmapFilters.gammaCorrect(bitmap, 2);

        return bitmap;
    }

    /**
     * Runs applyContrastFilter twice with different second arguments (0.0045, then 0.01124), with
     * a strong -60/-32/+44 RGB offset between them, so the second pass sees the offset colours.
     */
    public static Bitmap presetC(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.adjustContrast(bitmap, 80);
        bitmap = BitmapFilters.applyContrastFilter(bitmap, 92, 0.0045f);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -60, -32, 44);
        bitmap = BitmapFilters.applyContrastFilter(bitmap, 92, 0.01124f);

        return bitmap;
    }

    /**
     * Mixes wrappers with direct calls: filterG(…, 10) is addBrightness 10, filterC(…, 12) and
     * filterC(…, -11) are adjustContrast 12 and -11, and the three-int filterA is
     * adjustRgbOffset(0, 0, 30). Both vignette colours are the same opaque value, and
     * applyVignetteAlpha(191) is the final step.
     */
    public static Bitmap presetD(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = ImageFilters.filterG(bitmap, 10);
        bitmap = ImageFilters.filterC(bitmap, 12);
        bitmap = BitmapFilters.applyVignette(bitmap, 0xffe0cb67, 0xffe0cb67, 30);
        bitmap = ImageFilters.filterA(bitmap, 0 , 0, 30);
        bitmap = ImageFilters.filterC(bitmap, -11);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 13, 18, -7);
        bitmap = BitmapFilters.adjustHsv(bitmap, -10, 0.01f, 0);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 0 , 20, 0);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    /**
     * Two single-colour opaque vignettes are stacked first, so the brightness +10 (filterG) and
     * contrast -11 (filterC) that follow also act on the vignette tint.
     */
    public static Bitmap presetE(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.applyVignette(bitmap, 0xff8400ff, 0xff8400ff, 51);
        bitmap = BitmapFilters.applyVignette(bitmap, 0xfff6ddad, 0xfff6ddad, 26);
        bitmap = ImageFilters.filterG(bitmap, 10);
        bitmap = ImageFilters.filterC(bitmap, -11);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -7 , 9, 21);
        bitmap = BitmapFilters.adjustHsv(bitmap, 8, 0, 0);

        return bitmap;
    }

    /**
     * The third RGB offset is applied in two parts, 21 and then 8, with contrast +25 (filterC)
     * between them, so the 21 passes through that contrast change and the 8 does not.
     */
    public static Bitmap presetF(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.adjustCurve(bitmap, -30);
        bitmap = BitmapFilters.applyContrastFilter(bitmap, 92, 0.0012f);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 30 , 15, 21);
        bitmap = ImageFilters.filterC(bitmap, 25);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 0, 0, 8);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    /**
     * Brightness +5 (filterG) and contrast +10 (filterC) sit between the contrast filter and the
     * hue step; unlike presetD, F, H and I, this chain has no vignette alpha step.
     */
    public static Bitmap presetG(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 20, 5, 8);
        bitmap = BitmapFilters.applyContrastFilter(bitmap, 92, 0.0016f);
        bitmap = ImageFilters.filterG(bitmap, 5);
        bitmap = ImageFilters.filterC(bitmap, 10);
        bitmap = BitmapFilters.adjustHsv(bitmap, 2, 0.09f, 0);

        return bitmap;
    }

    /**
     * filterH(…, -26) forwards to adjustCurve -26; the final applyVignetteAlpha uses 102, not the
     * 191 used in presetD and presetF.
     */
    public static Bitmap presetH(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = ImageFilters.filterG(bitmap, 10);
        bitmap = ImageFilters.filterC(bitmap, 10);
        bitmap = BitmapFilters.applyContrastFilter(bitmap, 92, 0.0084f);
        bitmap = BitmapFilters.applyVignette(bitmap, 0xffeddd9e, 0xffeddd9e, 26);
        bitmap = ImageFilters.filterH(bitmap, -26);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 0 , -22, 0);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 102);

        return bitmap;
    }

    /**
     * The third offset is applied twice, 25 before and 6 after brightness +11 and contrast +10;
     * the alpha step is 102, as in presetH.
     */
    public static Bitmap presetI(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 0 , 0, 25);
        bitmap = ImageFilters.filterG(bitmap, 11);
        bitmap = ImageFilters.filterC(bitmap, 10);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 0 , 15, 6);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 102);

        return bitmap;
    }

    /**
     * filterH(…, -50) is adjustCurve -50. The second vignette is the only one in this preset with
     * two different colours, and applyVignetteAlpha(0) at the end is the lowest value passed to it
     * anywhere in this class.
     */
    public static Bitmap presetJ(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = ImageFilters.filterH(bitmap, -50);
        bitmap = BitmapFilters.applyContrastFilter(bitmap, 92, 0.006f);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 20 , 20, 30);
        bitmap = BitmapFilters.applyVignette(bitmap, 0xff152b5d, 0xff152b5d, 26);
        bitmap = BitmapFilters.applyVignette(bitmap, 0xff290a59, 0xffff7c00, 26);
        bitmap = ImageFilters.filterG(bitmap, 24);
        bitmap = ImageFilters.filterC(bitmap, 36);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 0);

        return bitmap;
    }

    /**
     * presetK, presetL and presetM share one shape: a vignette at 77, contrast through filterC,
     * then applyVignetteAlpha 153.
     */
    public static Bitmap presetK(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.applyVignette(bitmap, 0xffff7200, 0xffff7200, 77);
        bitmap = ImageFilters.filterC(bitmap, 30);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 153);

        return bitmap;
    }

    /**
     * Differs from presetK by giving the vignette two distinct colours and by using contrast 25
     * instead of 30.
     */
    public static Bitmap presetL(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.applyVignette(bitmap, 0xff0a00b2, 0xffff0000, 77);
        bitmap = ImageFilters.filterC(bitmap, 25);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 153);

        return bitmap;
    }

    /**
     * Same as presetL's shape with another colour pair, plus brightness +10 (filterG) before
     * contrast +10.
     */
    public static Bitmap presetM(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.applyVignette(bitmap, 0xffe10019, 0xff00601b, 77);
        bitmap = ImageFilters.filterG(bitmap, 10);
        bitmap = ImageFilters.filterC(bitmap, 10);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 153);

        return bitmap;
    }

    /**
     * Consists only of vignette steps: two stacked vignettes, the second with two colours,
     * followed by alpha 153.
     */
    public static Bitmap presetN(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.applyVignette(bitmap, 0xff57ada2, 0xff57ada2, 38);
        bitmap = BitmapFilters.applyVignette(bitmap, 0xff001d2f, 0xff57b581, 26);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 153);

        return bitmap;
    }

    /**
     * Unlike presetK, L and M, the alpha step 153 runs before contrast +29, so the contrast change
     * also acts on what applyVignetteAlpha produced.
     */
    public static Bitmap presetO(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.applyVignette(bitmap, 0xff940c06, 0xff940c06, 63);
        bitmap = ImageFilters.filterG(bitmap, 21);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 153);
        bitmap = ImageFilters.filterC(bitmap, 29);

        return bitmap;
    }

    /**
     * Contrast -10 via filterC, then a colour balance on the second argument only; presetQ uses
     * the same balance step but starts with adjustCurve -10 through filterH.
     */
    public static Bitmap presetP(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = ImageFilters.filterC(bitmap, -10);
        bitmap = BitmapFilters.adjustColorBalance(bitmap, 0f, 0.5f, 0f);

        return bitmap;
    }

    public static Bitmap presetQ(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = ImageFilters.filterH(bitmap, -10);
        bitmap = BitmapFilters.adjustColorBalance(bitmap, 0f, 0.5f, 0f);


        return bitmap;
    }

    /**
     * Calls presetX, so sepia runs after contrast +40 and saturation -40 (the int overload of
     * filterB) and before a colour balance on the first argument only.
     */
    public static Bitmap presetR(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = ImageFilters.filterC(bitmap, 40);
        bitmap = ImageFilters.filterB(bitmap, -40);
        bitmap = ImageFilters.presetX(bitmap);
        bitmap = BitmapFilters.adjustColorBalance(bitmap, 0.4f, 0f, 0f);

        return bitmap;
    }

    public static Bitmap presetS(Bitmap src) {
        Bitmap bitmap = src;

        // The three colours are parsed from six-digit hex text with radix 16, so each int has a
        // zero top byte ("FFFFFF" becomes 0x00FFFFFF), unlike the 0xff-prefixed literals passed to
        // applyVignette. presetT, presetU and presetV follow the same pattern with other colours.
        bitmap = BitmapFilters.applyTintLut(bitmap, Integer.parseInt("002066", 16), Integer.parseInt("3A6A82", 16), Integer.parseInt("FFFFFF", 16));

        return bitmap;
    }

    public static Bitmap presetT(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.applyTintLut(bitmap, Integer.parseInt("ff00cc", 16), Integer.parseInt("ffff33", 16), Integer.parseInt("ffff00", 16));

        return bitmap;
    }

    public static Bitmap presetU(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.applyTintLut(bitmap, Integer.parseInt("0000ff", 16), Integer.parseInt("ff0033", 16), Integer.parseInt("ff6600", 16));

        return bitmap;
    }

    public static Bitmap presetV(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.applyTintLut(bitmap, Integer.parseInt("000000", 16), Integer.parseInt("ea190a", 16), Integer.parseInt("ffff00", 16));

        return bitmap;
    }

    public static Bitmap presetW(Bitmap src) {
        Bitmap bitmap = src;

        // The filled bitmap is created at the current bitmap's width and height, so both inputs to
        // multiplyBlend have matching dimensions.
        bitmap = BitmapFilters.multiplyBlend(bitmap, BitmapFilters.createFilledBitmap(bitmap.getWidth(), bitmap.getHeight()));

        bitmap = BitmapFilters.sharpen(bitmap);
        bitmap = BitmapFilters.boostSaturation(bitmap);
        bitmap = BitmapFilters.applyContrastFilter(bitmap, 92, 0.086f);
        bitmap = BitmapFilters.sepia(bitmap);
        // The final grey-to-black vignette at 100 is the largest vignette value in this class, and
        // it runs after sepia.
        bitmap = BitmapFilters.applyVignette(bitmap, Color.GRAY, Color.BLACK, 100);

        return bitmap;
    }

    /**
     * A single sepia step; presetR reuses this method inside its own chain.
     */
    public static Bitmap presetX(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.sepia(bitmap);
        return bitmap;
    }

    public static Bitmap presetY(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.invert(bitmap);
        return bitmap;
    }

    public static Bitmap presetZ(Bitmap src) {
        Bitmap bitmap = src;
        // Uses adjustBrightness, a different BitmapFilters method from the addBrightness that
        // filterG and the presets call.
        bitmap = BitmapFilters.adjustBrightness(bitmap, 50);
        return bitmap;
    }

    public static Bitmap filterA(Bitmap src) {
        Bitmap bitmap = src;

        // A 3x3 sharpen kernel: centre 5, the four edge neighbours -1, corners 0. The weights sum
        // to 1, so a flat region keeps its level (uniform 100 gives 5*100 - 4*100 = 100), while a
        // pixel brighter than its neighbours is pushed further up. filterH uses this overload.
        float[][] sharpenKernel = new float[][] { { 0, -1, 0, },
                { -1, 5, -1, }, { 0, -1, 0, }, };
        bitmap = ColorMath.convolve(bitmap, sharpenKernel);

        return bitmap;
    }
    /**
     * Forwards a as the gaussianBlur radius.
     */
    public static Bitmap filterA(Bitmap src, int a) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.gaussianBlur(bitmap, a);
        return bitmap;
    }
    /**
     * Forwards the three values unchanged and in the same order to adjustRgbOffset; presetD calls
     * it as filterA(bitmap, 0, 0, 30).
     */
    public static Bitmap filterA(Bitmap src, int a, int b, int c) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.adjustRgbOffset(bitmap, a, b, c);

        return bitmap;
    }

    /**
     * Applies a colour balance of 0.7 on the third argument only; filterU and filterX both call
     * this as one of their steps.
     */
    public static Bitmap filterAa(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.adjustColorBalance(bitmap, 0f, 0f, 0.7f);

        return bitmap;
    }

    /**
     * filterAb, filterAc and filterAd each hand back the very object they receive, with no copy
     * and no change.
     */
    public static Bitmap filterAb(Bitmap src) {
        return src;
    }
    public static Bitmap filterAc(Bitmap src) {
        return src;
    }

    public static Bitmap filterAd(Bitmap src) {
        return src;
    }

    // 艳丽
    public static Bitmap filterB(Bitmap src) {
        // Contrast +40 and saturation -70 are applied before the radius-2 blur, so the blur
        // softens the already desaturated image.
        Bitmap bitmap = src;
        bitmap = BitmapFilters.adjustContrast(bitmap, 40);
        bitmap = BitmapFilters.adjustSaturation(bitmap, -70);
        bitmap = BitmapFilters.gaussianBlur(bitmap, 2);
        return bitmap;
    }

    /**
     * Forwards a as the adjustSaturation amount; presetR calls it with -40.
     */
    public static Bitmap filterB(Bitmap src, int a) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.adjustSaturation(bitmap, a);
        return bitmap;
    }
    // 素描 亮部
    public static Bitmap filterC(Bitmap src) {
        // Sepia runs before the blur and contrast steps, so both of those work on the toned image.
        Bitmap bitmap = src;
        bitmap = BitmapFilters.sepia(bitmap);
        bitmap = BitmapFilters.gaussianBlur(bitmap, 2);
        bitmap = BitmapFilters.adjustContrast(bitmap, 40);

        return bitmap;
    }
    /**
     * Forwards a to adjustContrast. This is the wrapper the presets call most often, fourteen
     * times, with values from -11 to 40.
     */
    public static Bitmap filterC(Bitmap src,int a) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.adjustContrast(bitmap, a);

        return bitmap;
    }


    /**
     * Applies curve +40 then saturation -40, with no vignette alpha step.
     */
    public static Bitmap filterD(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.adjustCurve(bitmap, 40);
        bitmap = BitmapFilters.adjustSaturation(bitmap, -40);

        return bitmap;
    }
    //人工校色
    public static Bitmap filterD(Bitmap src,int a) {
        // Forwards a unchanged to gammaCorrect; presetB passes its gamma of 2 directly rather than
        // through this wrapper.
        Bitmap bitmap = src;

        bitmap = BitmapFilters.gammaCorrect(bitmap, a);

        return bitmap;
    }

    public static Bitmap filterE(Bitmap src) {
        Bitmap bitmap = src;

        // The large negative offset comes before contrast and curve; the alpha step of 125 below
        // is the only use of that value in this class.
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -50, -50, -80);
        bitmap = BitmapFilters.adjustContrast(bitmap, 10);
        bitmap = BitmapFilters.adjustCurve(bitmap, -30);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 125);

        return bitmap;
    }
    /**
     * Forwards a as the posterize argument.
     */
    public static Bitmap filterE(Bitmap src,int a) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.posterize(bitmap, a);

        return bitmap;
    }
    //double exposure
    public static Bitmap filterF(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.addBrightness(bitmap, 20);
        bitmap = BitmapFilters.adjustContrast(bitmap, 50);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -100, -40, 0);
        // The first vignette colour, 0x00000000, has a zero alpha byte, while the second,
        // 0xff7800ff, is opaque.
        bitmap = BitmapFilters.applyVignette(bitmap, 0x00000000, 0xff7800ff,
                76);

        return bitmap;
    }
    /**
     * Forwards a to setAlphaLevel.
     */
    public static Bitmap filterF(Bitmap src,int a) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.setAlphaLevel(bitmap, a);

        return bitmap;
    }

    //复古 亮部
    public static Bitmap filterG(Bitmap src) {
        Bitmap bitmap = src;

        // The third offset of +30 is applied twice, once before and once after the vignette, while
        // the -50/-50 on the first two arguments is applied only before it.
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -50, -50, 30);
        // This vignette runs from the fully transparent 0x00000000 to opaque black.
        bitmap = BitmapFilters.applyVignette(bitmap, 0x00000000, 0xff000000,
                76);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 0, 0, 30);
        bitmap = BitmapFilters.adjustContrast(bitmap, 30);

        return bitmap;
    }
    /**
     * Forwards a to addBrightness; the presets pass values from 5 to 24.
     */
    public static Bitmap filterG(Bitmap src, int a) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.addBrightness(bitmap, a);

        return bitmap;
    }

    //color sepia
    public static Bitmap filterH(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.adjustCurve(bitmap, 2);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -20, -20, 5);
        // Reuses filterA's kernel sharpen and then blurs at radius 1, so the blur softens the
        // sharpened result rather than the other way round.
        bitmap = ImageFilters.filterA(bitmap);
        bitmap = BitmapFilters.gaussianBlur(bitmap, 1);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);
        return bitmap;
    }
    /**
     * Forwards a to adjustCurve; presetH, presetJ and presetQ pass -26, -50 and -10.
     */
    public static Bitmap filterH(Bitmap src, int a) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.adjustCurve(bitmap, a);
        return bitmap;
    }

    static public Bitmap filterI(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.adjustHsv(bitmap, 30, 0.016667f, 0);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 15, -11, -10);
        // Ends with applyVignetteAlpha 191, the value also used by filterH, J, K, N, Q, R, S, T, U
        // and W.
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    public static Bitmap filterJ(Bitmap src) {
        Bitmap bitmap = src;
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 20, 17, -15);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    public static Bitmap filterK(Bitmap src) {
        Bitmap bitmap = src;

        // The vignette runs from an opaque colour to 0x00000000, the reverse order of filterF and
        // filterG; sepia comes after the offset, contrast and gamma steps, so it acts on their
        // result.
        bitmap = BitmapFilters.applyVignette(bitmap, 0xffff76c0, 0x00000000, 26);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -9, -11, 15);
        bitmap = BitmapFilters.adjustContrast(bitmap, 75);
        bitmap = BitmapFilters.gammaCorrect(bitmap, 10);
        bitmap = BitmapFilters.sepia(bitmap);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    public static Bitmap filterL(Bitmap src) {
        Bitmap bitmap = src;

        // Applies contrast, a hue shift of -29 and gamma 5, with no alpha step.
        bitmap = BitmapFilters.adjustContrast(bitmap, 40);
        bitmap = BitmapFilters.adjustHsv(bitmap, -29, 0, 0);
        bitmap = BitmapFilters.gammaCorrect(bitmap, 5);

        return bitmap;
    }

    public static Bitmap filterM(Bitmap src) {
        Bitmap bitmap = src;

        // Starts with toGrayscale, as filterO and filterQ do; the offset, contrast, hue and gamma
        // steps then work on its output.
        bitmap = BitmapFilters.toGrayscale(bitmap);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -6, 15, 21);
        bitmap = BitmapFilters.adjustContrast(bitmap, 50);
        bitmap = BitmapFilters.adjustHsv(bitmap, 25, 0, 0);
        bitmap = BitmapFilters.gammaCorrect(bitmap, 6);

        return bitmap;
    }

    public static Bitmap filterN(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.adjustCurve(bitmap, 7);
        bitmap = BitmapFilters.gammaCorrect(bitmap, 2);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -4, 30, 10);
        bitmap = BitmapFilters.adjustContrast(bitmap, 10);
        // The radius-1 blur comes after the offset and contrast steps and just before alpha 191.
        bitmap = BitmapFilters.gaussianBlur(bitmap, 1);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    public static Bitmap filterO(Bitmap src) {
        Bitmap bitmap = src;

        // Consists of toGrayscale alone.
        bitmap = BitmapFilters.toGrayscale(bitmap);

        return bitmap;
    }

    //淡然黑白
    public static Bitmap filterP(Bitmap src) {
        Bitmap bitmap = src;

        // bitmap and temp both start as the same src reference. One branch gets contrast and
        // saturation, the other adjustCurve -50, and addBlend combines them. The branches stay
        // independent only if those BitmapFilters calls return new bitmaps rather than changing
        // src.
        Bitmap temp = src;

        bitmap = BitmapFilters.adjustContrast(bitmap, 60);
        bitmap = BitmapFilters.adjustSaturation(bitmap, -20);

        temp = BitmapFilters.adjustCurve(temp, -50);

        bitmap = BitmapFilters.addBlend(bitmap, temp);

        return bitmap;
    }

    public static Bitmap filterQ(Bitmap src) {
        Bitmap bitmap = src;

        // Contrast is applied three times (13, 8, 26) and the RGB offset twice (4/-21/8, then
        // -4/-21/-30), interleaved with brightness and hue steps, so each contrast pass sees
        // different input.
        bitmap = BitmapFilters.toGrayscale(bitmap);
        bitmap = BitmapFilters.adjustContrast(bitmap, 13);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 4, -21, 8);
        bitmap = BitmapFilters.addBrightness(bitmap, 10);
        bitmap = BitmapFilters.adjustContrast(bitmap, 8);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -4, -21, -30);
        bitmap = BitmapFilters.adjustHsv(bitmap, 44, 0.056111f, 0);
        bitmap = BitmapFilters.adjustContrast(bitmap, 26);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    public static Bitmap filterR(Bitmap src) {
        Bitmap bitmap = src;

        // Applies a single offset of -52 on the third argument, followed by alpha 191.
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 0, 0, -52);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    public static Bitmap filterS(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.adjustHsv(bitmap, 8, 0.023f, 0);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 27, -26, 5);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    public static Bitmap filterT(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.adjustHsv(bitmap, 9, 0.019f, 0);
        // Brightness -8 is applied before contrast +10, so the contrast change works on the
        // darkened image.
        bitmap = BitmapFilters.addBrightness(bitmap, -8);
        bitmap = BitmapFilters.adjustContrast(bitmap, 10);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    public static Bitmap filterU(Bitmap src) {
        Bitmap bitmap = src;

        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -68, 25, -25);
        // filterAa sits between the offset and the saturation cut, so its 0.7 colour balance sees
        // the offset colours, and the -50 saturation then acts on both.
        bitmap = filterAa(bitmap);
        bitmap = BitmapFilters.adjustSaturation(bitmap, -50);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    public static Bitmap filterV(Bitmap src) {
        Bitmap bitmap = src;

        // Applies an offset and then a hue shift, with no alpha step.
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 56, 0, -27);
        bitmap = BitmapFilters.adjustHsv(bitmap, 7, 0.011f, 0);

        return bitmap;
    }

    public static Bitmap filterW(Bitmap src) {
        Bitmap bitmap;

        // bitmap starts unassigned and takes adjustHsv's result computed straight from src; the
        // radius-1 blur before alpha 191 matches the ending of filterN.
        bitmap = BitmapFilters.adjustHsv(src, 14, 0.024f, 0);
        bitmap = BitmapFilters.gaussianBlur(bitmap, 1);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 191);

        return bitmap;
    }

    public static Bitmap filterX(Bitmap src) {
        Bitmap bitmap = src;
        Bitmap temp = src;
        bitmap = filterAa(bitmap);
        // The inner adjustCurve -10 runs before the saturation -30. overlayBlend then takes the
        // filterAa result as its first argument and this branch as its second; sharing src carries
        // the same condition as in filterP.
        temp = BitmapFilters.adjustSaturation(
                BitmapFilters.adjustCurve(temp, -10), -30);
        bitmap = BitmapFilters.overlayBlend(bitmap, temp);
        bitmap = BitmapFilters.applyVignetteAlpha(bitmap, 102);
        return bitmap;
    }

    public static Bitmap filterY(Bitmap src) {
        Bitmap bitmap = src;

        // Applies the contrast filter, an offset and a hue shift of 7, with no alpha step.
        bitmap = BitmapFilters.applyContrastFilter(bitmap, 92, 1.13f);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, -6, 14, 7);
        bitmap = BitmapFilters.adjustHsv(bitmap, 7, 0, 0);

        return bitmap;
    }

    public static Bitmap filterZ(Bitmap src) {
        Bitmap bitmap = src;
        // This vignette runs from the opaque 0xffffc290 to the transparent 0x00000000, as in
        // filterK, before the contrast filter and a +15 offset on the second argument.
        bitmap = BitmapFilters.applyVignette(bitmap, 0xffffc290, 0x00000000, 25);
        bitmap = BitmapFilters.applyContrastFilter(bitmap, 92, 0.09f);
        bitmap = BitmapFilters.adjustRgbOffset(bitmap, 0, 15, 0);

        return bitmap;
    }
}
