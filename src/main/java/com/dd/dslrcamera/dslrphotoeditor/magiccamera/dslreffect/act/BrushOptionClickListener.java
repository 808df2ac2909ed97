/*
 * Click handler that points the owning StickerActivity's sticker adapter at
 * EffectResourceIds.brushIds, so its items show brushes.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class BrushOptionClickListener implements View.OnClickListener {
    final StickerActivity owner;

    BrushOptionClickListener(StickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.setItems(EffectResourceIds.brushIds);
    }
}
