/*
 * Handles a tap on the undo tool. It shows a hint toast, gives only the undo button its "2"
 * drawable, turns off brush sizing and zoom, calls switchMode(1, 2), and hides both seek bars.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.view.View;
import android.widget.Toast;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class UndoClickListener implements View.OnClickListener {
	final BlurBrushActivity activity;

	UndoClickListener(BlurBrushActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Toast.makeText(activity.getApplicationContext(), "Drag your finger on image to do undo.", Toast.LENGTH_SHORT).show();

		activity.zoomImage.setBackgroundResource(R.drawable.first_zoom1);
		activity.undoImage.setBackgroundResource(R.drawable.first_undo2);
		activity.blurImage.setBackgroundResource(R.drawable.first_blur1);
		activity.saveImage.setBackgroundResource(R.drawable.first_save1);
		activity.brushImage.setBackgroundResource(R.drawable.first_brush1);
		activity.resetImage.setBackgroundResource(R.drawable.first_reset1);
		activity.brushSizeEnabled = false;
		activity.zoomEnabled = false;
		// This listener passes 2 as the second argument, where the blur, brush and reset listeners
		// pass 1.
		activity.switchMode(1, 2);
		// The brush bar becomes INVISIBLE and keeps its space, while the blur bar becomes GONE and
		// frees its space.
		activity.brushSeekLayout.setVisibility(View.INVISIBLE);
		activity.blurSeekLayout.setVisibility(View.GONE);

	}
}
