/*
 * Closes the exit screen by finishing ExitActivity, which returns to whatever lies beneath it.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ExitActivity activity;

	CloseClickListener(ExitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
