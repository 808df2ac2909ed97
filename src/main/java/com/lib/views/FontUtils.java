package com.lib.views;

import java.io.File;
import java.util.HashMap;

public class FontUtils {

    /** Display name to file path of the fonts installed on the device. */
    public static HashMap<String, String> getFontMap() {
        return getFontMap(new File("/system/fonts"));
    }

    /** Display name to file path of the font files in dir, named by FontNameReader. */
    static HashMap<String, String> getFontMap(File dir) {
        HashMap<String, String> fonts = new HashMap<String, String>();
        // listFiles gives null when the directory is missing or unreadable; the map is then empty.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Files whose name cannot be read give null and are left out.
                String name = new FontNameReader().readFontName(file.getAbsolutePath());
                if (name != null) {
                    // When two files share a display name, the later one in the listing wins.
                    fonts.put(name, file.getAbsolutePath());
                }
            }
        }
        return fonts;
    }
}
