package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismiss dialogs
 */
class DismissClickListener2 implements View.OnClickListener {
    private final AlertDialog dialog;
    final PipBlurActivity owner;
    DismissClickListener2(PipBlurActivity owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Only closes the dialog. Nothing in the editor changes.
        dialog.dismiss();
    }
}
