/*
 * Takes the user from the exit screen back to the app's main screen and finishes ExitActivity.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act.MainActivity;

class HomeClickListener implements View.OnClickListener {
	final ExitActivity activity;

	HomeClickListener(ExitActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		// setFlags replaces any earlier flags, and addFlags then adds CLEAR_TOP on top of
		// CLEAR_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
