/*
 * Obfuscated name under which the app calls Universal Image Loader: a thin class that hands on
 * to com.nostra13.universalimageloader (the display options).
 */
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
