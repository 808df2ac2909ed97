/*
 * Handles the "yes" choice of an exit dialog: it finishes the blur brush screen and dismisses the
 * dialog.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.app.AlertDialog;
import android.view.View;

class ExitConfirmListener implements View.OnClickListener {
	final BlurBrushActivity activity;
	private final AlertDialog dialog;

	ExitConfirmListener(BlurBrushActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The activity is finished first and the dialog is dismissed after it.
		activity.finish();
		dialog.dismiss();
	}
}
