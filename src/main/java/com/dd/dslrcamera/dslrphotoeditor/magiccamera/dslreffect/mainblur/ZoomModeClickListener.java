/*
 * Handles a tap on the zoom tool. It gives only the zoom button its "2" drawable, turns off brush
 * sizing, hides both seek bars and enables zoom. Unlike the other tool listeners, it does not call
 * switchMode.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class ZoomModeClickListener implements View.OnClickListener {
	
	final BlurBrushActivity activity;
	
	ZoomModeClickListener(BlurBrushActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
		activity.zoomImage.setBackgroundResource(R.drawable.first_zoom2);
		
		activity.undoImage.setBackgroundResource(R.drawable.first_undo1);
		activity.blurImage.setBackgroundResource(R.drawable.first_blur1);
		activity.saveImage.setBackgroundResource(R.drawable.first_save1);
		activity.brushImage.setBackgroundResource(R.drawable.first_brush1);
		activity.resetImage.setBackgroundResource(R.drawable.first_reset1);
		// This clears the flag that BrushModeClickListener sets, so brush size changes are off
		// while zooming.
		activity.brushSizeEnabled = false;
		activity.brushSeekLayout.setVisibility(View.INVISIBLE);
		activity.blurSeekLayout.setVisibility(View.GONE);
		// Repeated taps leave zoomEnabled true. The blur, brush and undo listeners are the shown
		// code that turns it off.
		if(!activity.zoomEnabled) {
			activity.zoomEnabled = true;
		}
	}
}
