/*
 * Closes the given dialog on click and does nothing else. The blur brush screen's toolbar and
 * image are left unchanged.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final BlurBrushActivity activity;
	private final AlertDialog dialog;

	DismissDialogListener(BlurBrushActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
