/*
 * Ten public static arrays group drawable resource ids by category, three ids each. The arrays are
 * shared and mutable, so writing an element changes it for every reader, and any code indexing
 * them must stay below three.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

/**
 * Sticker sets of the sticker picker, one per category icon.
 */
public class EffectResourceIds {
    public static int[] stickerIds = { R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3 };
    public static int[] emojiIds = { R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3 };
    public static int[] borderIds = { R.drawable.border_1, R.drawable.border_2, R.drawable.border_3 };
    public static int[] brushIds = { R.drawable.brush_1, R.drawable.brush_2, R.drawable.brush_3 };
    public static int[] filterIds = { R.drawable.filter_1, R.drawable.filter_2, R.drawable.filter_3 };
    public static int[] frameIds = { R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3 };
    public static int[] lightIds = { R.drawable.light_1, R.drawable.light_2, R.drawable.light_3 };
    public static int[] overlayIds = { R.drawable.overlay_1, R.drawable.overlay_2, R.drawable.overlay_3 };
    public static int[] sparkleIds = { R.drawable.sparkle_1, R.drawable.sparkle_2, R.drawable.sparkle_3 };
    public static int[] textureIds = { R.drawable.texture_1, R.drawable.texture_2, R.drawable.texture_3 };
}
