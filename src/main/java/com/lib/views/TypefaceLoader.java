package com.lib.views;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

public class TypefaceLoader {

    /** The typeface of a font file or, failing that, of an asset path; null when neither loads. */
    public static Typeface load(Context context, String path) {
        if (path == null) {
            return null;
        }
        try {
            // An existing file comes first; any other path is read as an asset path. A failed load
            // throws a RuntimeException, which becomes null.
            return new File(path).isFile() ? Typeface.createFromFile(path) : Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
