/*
 * Click handler that points the owning StickerActivity's sticker adapter at
 * EffectResourceIds.lightIds, so its items show lights.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class LightOptionClickListener implements View.OnClickListener {
    final StickerActivity owner;

    LightOptionClickListener(StickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.setItems(EffectResourceIds.lightIds);
    }
}
