package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

/**
 * Switches the shared sticker grid to the texture resource set.
 */
class TextureOptionClickListener implements View.OnClickListener {
    final StickerActivity owner;

    TextureOptionClickListener(StickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.setItems(EffectResourceIds.textureIds);
    }
}
