/*
 * Handles a tap on the blur tool of the blur brush screen. It swaps the toolbar button
 * backgrounds, swaps the brush size bar for the blur bar, turns zoom off, and then calls
 * switchMode.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class BlurModeClickListener implements View.OnClickListener {

	final BlurBrushActivity activity;

	BlurModeClickListener(BlurBrushActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {

		// The tapped button gets its "2" drawable and every other tool button gets its "1"
		// drawable. The other tool listeners use the same pattern.
		activity.zoomImage.setBackgroundResource(R.drawable.first_zoom1);
		activity.blurImage.setBackgroundResource(R.drawable.first_blur2);
		activity.undoImage.setBackgroundResource(R.drawable.first_undo1);
		activity.brushImage.setBackgroundResource(R.drawable.first_brush1);
		activity.saveImage.setBackgroundResource(R.drawable.first_save1);
		activity.resetImage.setBackgroundResource(R.drawable.first_reset1);
		activity.brushSeekLayout.setVisibility(View.GONE);
		// ZoomModeClickListener is the only shown code that sets this back to true.
		activity.zoomEnabled = false;
		activity.blurSeekLayout.setVisibility(View.VISIBLE);

		activity.switchMode(1, 1);

	}
}
