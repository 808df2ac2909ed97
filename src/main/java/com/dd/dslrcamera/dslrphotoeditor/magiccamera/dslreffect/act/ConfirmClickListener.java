/*
 * Handles the confirming button of a remove dialog: it removes the given item from the owner's
 * sticker view, then dismisses the dialog it was built with.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.AlertDialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    private final Object item;
    private final AlertDialog dialog;
    final PipBlurActivity owner;
    ConfirmClickListener(PipBlurActivity owner, Object item, AlertDialog dialog) {
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        owner.stickerView.removeSticker(item);
        dialog.dismiss();
    }
}
