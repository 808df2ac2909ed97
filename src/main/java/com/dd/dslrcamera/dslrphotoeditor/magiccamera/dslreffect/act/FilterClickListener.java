/*
 * Forwards every click on its view, with that view, to the owning MainActivity's onFilter method.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
	final MainActivity activity;

	FilterClickListener(MainActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onFilter(v);
	}
}
