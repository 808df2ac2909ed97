/*
 * Handles the frame color picker's result: OK stores the color in FrameEffectActivity.filterColor
 * and shows the tinted frame, while cancel leaves everything as it was.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorSelectListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ColorPickerClickListener parent;

    ColorSelectListener(ColorPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        FrameEffectActivity.filterColor = color;
        // Decoding the frame from resources each time tints the plain frame, not the previously
        // tinted image.
        Bitmap frame = BitmapFactory.decodeResource(this.parent.owner.getResources(), PipResourceIds.pipFrameIds[FrameEffectActivity.selectedIndex]);
        this.parent.owner.selectedImage.setImageBitmap(this.parent.owner.applyColorFilter(frame, color));
    }
}
