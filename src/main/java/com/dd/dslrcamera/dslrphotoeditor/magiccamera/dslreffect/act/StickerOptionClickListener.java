/*
 * Click handler that points the owning StickerActivity's sticker adapter at
 * EffectResourceIds.stickerIds, so its items show the sticker category.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class StickerOptionClickListener implements View.OnClickListener {
    final StickerActivity owner;

    StickerOptionClickListener(StickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.setItems(EffectResourceIds.stickerIds);
    }
}
