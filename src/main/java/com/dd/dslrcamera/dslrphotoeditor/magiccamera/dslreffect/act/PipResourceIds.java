package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

/**
 * Frame resources of the picture-in-picture editor. All six tables have the same length, since
 * FrameEffectActivity.selectedIndex indexes whichever pair is shown: the grid thumbnails (frames
 * or masks), the overlays drawn over the photo (a frame shape with a transparent middle) and the
 * solid shapes where the sharp photo shows.
 */
public class PipResourceIds {
    /**
     * Entries match by position across all six arrays, so a new frame goes in at the same index in
     * each. A shorter array fails for indices the others accept.
     */
    public static int[] pipFrameIds = { R.drawable.pip_frame_1, R.drawable.pip_frame_2, R.drawable.pip_frame_3 };
    public static int[] pipMaskIds = { R.drawable.pip_mask_1, R.drawable.pip_mask_2, R.drawable.pip_mask_3 };
    public static int[] pipBorderIds = { R.drawable.pip_border_1, R.drawable.pip_border_2, R.drawable.pip_border_3 };
    public static int[] pipTextIds = { R.drawable.pip_text_1, R.drawable.pip_text_2, R.drawable.pip_text_3 };
    public static int[] pipStickerIds = { R.drawable.pip_sticker_1, R.drawable.pip_sticker_2, R.drawable.pip_sticker_3 };
    public static int[] pipLayoutIds = { R.drawable.pip_layout_1, R.drawable.pip_layout_2, R.drawable.pip_layout_3 };
}
