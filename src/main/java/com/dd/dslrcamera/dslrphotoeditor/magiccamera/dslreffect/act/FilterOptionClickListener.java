/*
 * Click handler that points the owning StickerActivity's sticker adapter at
 * EffectResourceIds.filterIds, so its items show the filter category.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class FilterOptionClickListener implements View.OnClickListener {
    final StickerActivity owner;

    FilterOptionClickListener(StickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.setItems(EffectResourceIds.filterIds);
    }
}
