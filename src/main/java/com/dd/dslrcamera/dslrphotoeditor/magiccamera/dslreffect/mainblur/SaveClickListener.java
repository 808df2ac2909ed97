/*
 * Handles a tap on the save tool. It gives only the save button its "2" drawable, hides the blur
 * bar, gets the finished bitmap from the activity, and passes it to processBitmap.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.graphics.Bitmap;
import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class SaveClickListener implements View.OnClickListener {
	final BlurBrushActivity activity;
	SaveClickListener(BlurBrushActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		activity.zoomImage.setBackgroundResource(R.drawable.first_zoom1);
		activity.saveImage.setBackgroundResource(R.drawable.first_save2);
		activity.brushImage.setBackgroundResource(R.drawable.first_brush1);
		activity.undoImage.setBackgroundResource(R.drawable.first_undo1);
		activity.blurImage.setBackgroundResource(R.drawable.first_blur1);
		activity.resetImage.setBackgroundResource(R.drawable.first_reset1);
		// Only the blur bar is touched here, so the brush bar keeps whatever visibility the
		// previous tool left.
		activity.blurSeekLayout.setVisibility(View.GONE);
		// getResultBitmap is called after the toolbar changes; its result goes straight to
		// processBitmap unchecked.
		Bitmap btm = activity.getResultBitmap();
		activity.processBitmap(btm);
	}
}
