/*
 * Reads and writes two ints in one private preferences file. Each call opens the file by name, so
 * callers need no shared instance.
 */
package com.lib.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The text screen's settings, kept in the app's preferences.
 */
public class TextPreferences {
    private static final String FILE = "text_preferences";
    private static final String FONT_INDEX = "font_index";
    private static final String TEXT_COLOR = "text_color";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getFontIndex(Context context) {
        // Returns 0 until a font index has been stored.
        return preferences(context).getInt(FONT_INDEX, 0);
    }

    public static int getTextColor(Context context) {
        // Returns opaque black until a colour has been stored.
        return preferences(context).getInt(TEXT_COLOR, Color.BLACK);
    }

    public static void setColor(Context context, int color) {
        // apply writes to disk in the background and reports no failure. Reads in the same process
        // see the value at once.
        preferences(context).edit().putInt(TEXT_COLOR, color).apply();
    }
}
