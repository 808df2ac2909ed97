/*
 * Opens SavedImagesActivity on every click with an explicit intent. The stored MainActivity serves
 * both as the Context the intent needs and as the caller of startActivity.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.content.Intent;
import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.SavedImagesActivity;

class SavedItemsClickListener implements View.OnClickListener {
	final MainActivity activity;

	SavedItemsClickListener(MainActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SavedImagesActivity.class));
	}
}
