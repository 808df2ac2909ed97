/*
 * Forwards every click to the owning StartActivity's goToMain method, ignoring which view was
 * tapped.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {
	final StartActivity activity;

	ReturnClickListener(StartActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.goToMain();
	}
}
