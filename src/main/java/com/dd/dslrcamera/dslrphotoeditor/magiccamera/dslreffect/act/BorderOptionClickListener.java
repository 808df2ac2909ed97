/*
 * Click handler that points the owning StickerActivity's sticker adapter at
 * EffectResourceIds.borderIds, so its items show the border category.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class BorderOptionClickListener implements View.OnClickListener {
    final StickerActivity owner;

    BorderOptionClickListener(StickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.setItems(EffectResourceIds.borderIds);
    }
}
