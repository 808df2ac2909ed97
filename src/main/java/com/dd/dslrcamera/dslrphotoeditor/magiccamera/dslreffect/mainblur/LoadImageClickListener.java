/*
 * Handles the "confirm" choice of the reset dialog. It reloads the image named by the activity's
 * "image" extra through BitmapLoader with the screen width in pixels, stores it as originalBitmap,
 * calls initBrush, and closes the dialog.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.app.AlertDialog;
import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class LoadImageClickListener implements View.OnClickListener {
	final BlurBrushActivity activity;
	private final AlertDialog dialog;

	LoadImageClickListener(BlurBrushActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		
		activity.resetImage.setBackgroundResource(R.drawable.first_reset1);
		activity.imagePath = activity.getIntent().getStringExtra("image");
		activity.originalBitmap = (new BitmapLoader(activity.getApplicationContext())).loadScaledBitmap(activity.imagePath, activity.displayMetrics.widthPixels);
		// initBrush is called only after originalBitmap has been replaced.
		activity.initBrush();

		dialog.dismiss();

	}
}
