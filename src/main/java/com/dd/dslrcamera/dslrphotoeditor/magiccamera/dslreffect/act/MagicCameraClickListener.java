/*
 * Forwards every click on its view, with that view, to the owning MainActivity's onMagicCamera
 * method.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class MagicCameraClickListener implements View.OnClickListener {
	final MainActivity activity;

	MagicCameraClickListener(MainActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onMagicCamera(v);
	}
}
