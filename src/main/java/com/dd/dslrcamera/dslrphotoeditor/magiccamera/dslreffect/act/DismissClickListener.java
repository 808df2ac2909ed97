/*
 * Dismisses the dialog it was built with on every click, whichever view was tapped.
 * NeverShowClickListener reuses this behaviour unchanged.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the storage warning dialog.
 */
class DismissClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final Dialog dialog;

	DismissClickListener(MainActivity parentActivity, Dialog dialog) {
		activity = parentActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
