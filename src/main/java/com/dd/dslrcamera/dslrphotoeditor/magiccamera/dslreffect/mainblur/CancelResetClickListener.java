/*
 * Handles the "cancel" choice of the reset confirmation dialog: it restores the reset button's
 * normal drawable and closes the dialog, leaving the image as it is.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.app.AlertDialog;
import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class CancelResetClickListener implements View.OnClickListener {
	final BlurBrushActivity activity;
	private final AlertDialog dialog;

	CancelResetClickListener(BlurBrushActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		
		// This undoes the "2" drawable that ResetClickListener set when the dialog opened.
		activity.resetImage.setBackgroundResource(R.drawable.first_reset1);
		dialog.dismiss();

	}
}
