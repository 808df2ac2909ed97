/*
 * On click, opens a color picker over FrameEffectActivity that starts at white with alpha editing
 * on; ColorSelectListener handles the choice and reaches the activity through this listener's
 * owner.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerClickListener implements View.OnClickListener {
    final FrameEffectActivity owner;

    ColorPickerClickListener(FrameEffectActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new AmbilWarnaDialog(owner, Color.WHITE, true, new ColorSelectListener(this)).show();
    }
}
