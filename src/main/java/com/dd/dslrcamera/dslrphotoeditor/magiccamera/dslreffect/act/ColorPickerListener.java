/*
 * Receives the colour picker dialog's result. On OK, the colour is saved through TextPreferences,
 * stored as selectedColor and applied to the preview text after clearing any shader. Cancelling
 * changes nothing.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import com.lib.common.TextPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final TextArtActivity activity;
	
	ColorPickerListener(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		TextPreferences.setColor(TextArtActivity.context, color);
		activity.selectedColor = color;
		
		TextArtActivity.previewText.getPaint().setShader(null);
		TextArtActivity.previewText.setTextColor(color);

		TextArtActivity.previewText.invalidate();

	}
	
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
