/*
 * Forwards a click to the PIP blur screen's onSave handler and passes along the view that was
 * clicked.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final PipBlurActivity activity;
	
	SaveClickListener(PipBlurActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSave(v);
	}
}
