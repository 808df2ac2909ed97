/*
 * Click handler that points the owning StickerActivity's sticker adapter at
 * EffectResourceIds.overlayIds, so its items show the overlay category.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class OverlayOptionClickListener implements View.OnClickListener {
    final StickerActivity owner;

    OverlayOptionClickListener(StickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.setItems(EffectResourceIds.overlayIds);
    }
}
