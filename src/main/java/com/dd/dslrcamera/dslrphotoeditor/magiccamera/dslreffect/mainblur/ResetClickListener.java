/*
 * Handles a tap on the reset tool. It gives only the reset button its "2" drawable, hides both
 * seek bars, and opens a confirmation dialog before calling switchMode(1, 1).
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class ResetClickListener implements View.OnClickListener {
	final BlurBrushActivity activity;

	ResetClickListener(BlurBrushActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.resetImage.setBackgroundResource(R.drawable.first_reset2);
		activity.brushImage.setBackgroundResource(R.drawable.first_brush1);
		activity.blurImage.setBackgroundResource(R.drawable.first_blur1);
		activity.undoImage.setBackgroundResource(R.drawable.first_undo1);
		activity.saveImage.setBackgroundResource(R.drawable.first_save1);
		activity.zoomImage.setBackgroundResource(R.drawable.first_zoom1);
		// Both bars use INVISIBLE, so each keeps its layout space while hidden.
		activity.brushSeekLayout.setVisibility(View.INVISIBLE);
		activity.blurSeekLayout.setVisibility(View.INVISIBLE);
		// The cancel and confirm choices in that dialog are handled elsewhere; each of the shown
		// handlers for them sets the reset drawable back to "1".
		activity.showConfirmDialog("You are loosing your edited image.Do you want to reset?");
		activity.switchMode(1, 1);
	}
}
