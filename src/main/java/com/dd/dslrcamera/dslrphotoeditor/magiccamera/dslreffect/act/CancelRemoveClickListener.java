package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.AlertDialog;
import android.view.View;

/**
 * The No button of the remove-sticker dialog: it only dismisses the dialog.
 */
class CancelRemoveClickListener implements View.OnClickListener {
    /**
     * This is the dialog the button belongs to, so a click closes the prompt that was tapped.
     */
    private final AlertDialog dialog;
    final PipBlurActivity owner;
    CancelRemoveClickListener(PipBlurActivity owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Only closes the dialog. Nothing in the editor changes.
        dialog.dismiss();
    }
}
