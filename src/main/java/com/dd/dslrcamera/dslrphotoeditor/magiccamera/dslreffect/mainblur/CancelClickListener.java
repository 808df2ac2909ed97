/*
 * Click handler for the delete dialog's negative button. It only dismisses the dialog, leaving the
 * file and the preview activity as they were.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.app.AlertDialog;
import android.view.View;

class  CancelClickListener implements View.OnClickListener
{
    final DeleteClickListener parent;
    private final AlertDialog dialog;

    CancelClickListener(DeleteClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
