/*
 * Waits for the sticker view's first global layout, when its size is known, then loads the shared
 * selected bitmap as the top layer and the shared bitmap as the bottom layer. With a frame chosen,
 * it scales the mask and frame to the top bitmap's size, wraps them in an erasable sticker and
 * centres it in the view. Nothing happens while no bitmap is selected.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewTreeObserver;

import com.lib.utils.BitmapScaler;
import com.lib.utils.ScaleMode;
import com.lib.views.ErasableSticker;

/**
 * Initializes sticker layout once view is created
 */
class LayoutInitializer implements ViewTreeObserver.OnGlobalLayoutListener {
    final PipBlurActivity editor;
    LayoutInitializer(PipBlurActivity editor) {
        this.editor = editor;
    }
    @Override
    public void onGlobalLayout() {

        // initialize layout edit view when global layout is setup
        editor.stickerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);


        if (MainActivity.selectedBitmap != null)
        {
            editor.stickerView.setTopBitmap(MainActivity.selectedBitmap);
            editor.stickerView.setBottomBitmap(PipBlurActivity.sharedBitmap);
            // A frameResId of -1 means no frame pair is chosen, so only the two bitmaps are set
            // and no sticker is added.
            if(editor.frameResId != -1)
            {
                // The mask is fitted to the top bitmap's size, which is the selected bitmap set
                // just above.
                Bitmap resizedMask =  BitmapScaler.scale(BitmapFactory.decodeResource(editor.getResources(), editor.maskResId), editor.stickerView.getTopBitmap().getWidth(), editor.stickerView.getTopBitmap().getHeight(), ScaleMode.FIT);
                Bitmap resizedFrame;
                // Pip view mode 1 without pip style uses the frame as decoded; every other case
                // passes it through applyLighting with FrameEffectActivity.filterColor before
                // scaling.
                if(editor.pipViewMode == 1 && !editor.pipStyle)
                    resizedFrame = BitmapScaler.scale(BitmapFactory.decodeResource(editor.getResources(), editor.frameResId), editor.stickerView.getTopBitmap().getWidth(), editor.stickerView.getTopBitmap().getHeight(), ScaleMode.FIT);
                else
                    resizedFrame = BitmapScaler.scale(editor.applyLighting(BitmapFactory.decodeResource(editor.getResources(), editor.frameResId), FrameEffectActivity.filterColor), editor.stickerView.getTopBitmap().getWidth(), editor.stickerView.getTopBitmap().getHeight(), ScaleMode.FIT);


                ErasableSticker erasableSticker = new ErasableSticker(resizedMask, resizedFrame, editor.getResources());

                editor.stickerView.addSticker(erasableSticker);

                int[] location = new int[2];
                // Centres by the mask's size: a 1080 wide view and an 800 wide mask give x = 540 -
                // 400 = 140.
                location[0] = editor.stickerView.getWidth() / 2 - resizedMask.getWidth() / 2;
                location[1] = editor.stickerView.getHeight() / 2 - resizedMask.getHeight() / 2;


                editor.stickerView.placeSticker(editor, true, location);

                if(editor.pipStyle)
                    editor.stickerView.setPipStyle(editor.pipStyle);

                editor.stickerView.invalidate();
            }
        }
    }
}
