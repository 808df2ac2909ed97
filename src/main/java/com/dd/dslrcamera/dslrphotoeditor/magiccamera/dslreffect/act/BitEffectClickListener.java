/*
 * Forwards every click on its view, with that view, to the owning MainActivity's onBitEffectClick
 * method.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class BitEffectClickListener implements View.OnClickListener {
	final MainActivity activity;

	BitEffectClickListener(MainActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBitEffectClick(v);
	}
}
