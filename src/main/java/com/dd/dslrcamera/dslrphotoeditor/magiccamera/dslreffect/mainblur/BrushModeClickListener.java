/*
 * Handles a tap on the brush tool. It gives the brush button its "2" drawable, shows the brush
 * size bar, enables brush sizing, turns zoom off, and calls switchMode(1, 1), the same call the
 * blur listener makes.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class BrushModeClickListener implements View.OnClickListener {

	final BlurBrushActivity activity;
	

	BrushModeClickListener(BlurBrushActivity activity) {
		this.activity = activity;
		
	}
	
	@Override
	public void onClick(View v) {
		
		activity.brushImage.setBackgroundResource(R.drawable.first_brush2);
		
		activity.blurImage.setBackgroundResource(R.drawable.first_blur1);
		activity.undoImage.setBackgroundResource(R.drawable.first_undo1);
		activity.saveImage.setBackgroundResource(R.drawable.first_save1);
		activity.zoomImage.setBackgroundResource(R.drawable.first_zoom1);
		activity.resetImage.setBackgroundResource(R.drawable.first_reset1);
		activity.brushSeekLayout.setVisibility(View.VISIBLE);
		// INVISIBLE keeps the blur bar's layout space, whereas blur mode uses GONE for the brush
		// bar and frees its space.
		activity.blurSeekLayout.setVisibility(View.INVISIBLE);
		// UndoClickListener and ZoomModeClickListener clear this flag again.
		activity.brushSizeEnabled = true;
		activity.zoomEnabled = false;
		activity.switchMode(1, 1);

	}
}
