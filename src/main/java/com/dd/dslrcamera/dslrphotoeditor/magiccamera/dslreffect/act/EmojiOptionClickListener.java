/*
 * Click handler that points the owning StickerActivity's sticker adapter at
 * EffectResourceIds.emojiIds, so its items show emojis.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class EmojiOptionClickListener implements View.OnClickListener {
    final StickerActivity owner;

    EmojiOptionClickListener(StickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stickerAdapter.setItems(EffectResourceIds.emojiIds);
    }
}
