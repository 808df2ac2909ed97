/*
 * Obfuscated name under which the app calls Universal Image Loader: a thin class that hands on
 * to com.nostra13.universalimageloader (the scale type).
 */
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
    public static final ImageScaleType EXACTLY = ImageScaleType.EXACTLY;
}
