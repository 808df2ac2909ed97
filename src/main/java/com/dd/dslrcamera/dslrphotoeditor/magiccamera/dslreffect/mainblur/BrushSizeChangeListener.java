/*
 * Turns the brush size seek bar's progress into the static BlurBrushActivity.brushSize.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.widget.SeekBar;

class BrushSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
	final BlurBrushActivity activity;
	
	BrushSizeChangeListener(BlurBrushActivity activity) {
		this.activity = activity;
	}
	/**
	 * A progress of 30, for example, sets brushSize to 50.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// brush size starts at 20 when the bar is at zero
		BlurBrushActivity.brushSize = progress + 20;
	}

	/**
	 * Touch start and stop need nothing because every progress change already sets the size.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
		
	}
	
}
