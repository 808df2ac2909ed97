/*
 * Click handler that points the owning StickerActivity's sticker adapter at
 * EffectResourceIds.frameIds, so its items show frames.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class FrameOptionClickListener implements View.OnClickListener {
    final StickerActivity owner;

    FrameOptionClickListener(StickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.setItems(EffectResourceIds.frameIds);
    }
}
