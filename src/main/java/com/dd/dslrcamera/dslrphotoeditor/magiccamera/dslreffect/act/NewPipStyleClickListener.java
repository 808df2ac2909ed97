/*
 * Forwards every click on its view, with that view, to the owning MainActivity's
 * onClickNewPIPStyle method.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class NewPipStyleClickListener implements View.OnClickListener {
	final MainActivity activity;

	NewPipStyleClickListener(MainActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onClickNewPIPStyle(v);
	}
}
