/*
 * Applies a tapped colour-grid cell to the preview text. Cell 0 opens the colour picker instead.
 * Any other cell parses its colorValues entry, stores it as selectedColor and sets it as the text
 * colour.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

class ColorItemClickListener implements AdapterView.OnItemClickListener {
	final TextArtActivity activity;
	
	ColorItemClickListener(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			activity.openColorPicker();
		} else {
			activity.selectedColor = Color.parseColor(activity.colorValues[position]);
			// A shader on the paint overrides the plain text colour, so any texture shader is
			// cleared before the colour is applied.
			TextArtActivity.previewText.getPaint().setShader(null);
			TextArtActivity.previewText.setTextColor(activity.selectedColor);
			TextArtActivity.previewText.invalidate();
		}
	}
}
