/*
 * Click handler that points the owning StickerActivity's sticker adapter at
 * EffectResourceIds.sparkleIds, so its items show sparkles.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class SparkleOptionClickListener implements View.OnClickListener {
    final StickerActivity owner;

    SparkleOptionClickListener(StickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.setItems(EffectResourceIds.sparkleIds);
    }
}
