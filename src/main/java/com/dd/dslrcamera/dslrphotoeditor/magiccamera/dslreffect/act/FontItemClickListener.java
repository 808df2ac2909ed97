/*
 * Applies the tapped font row to the preview text and makes that row the only checked entry. The
 * font name is looked up in the activity's fontMap. If the name has no entry, the path stored
 * under 2Dumb is used instead. The adapter is then told to redraw so the rows reflect fontChecked.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Typeface;
import android.view.View;

import com.lib.views.TypefaceLoader;

class FontItemClickListener implements View.OnClickListener {
	final FontListAdapter adapter;
	private final String fontName;
	private final int position;
	
	FontItemClickListener(FontListAdapter parentAdapter, final String strFontName, final int index) {
		adapter = parentAdapter;
		fontName = strFontName;
		position = index;
	}
	
	@Override
	public void onClick(View v) {
		String fontpath = adapter.activity.fontMap.get(fontName);
		
		if (fontpath == null) {
			fontpath = adapter.activity.fontMap.get("2Dumb");
		}
		
		Typeface customFont = TypefaceLoader.load(TextArtActivity.context, fontpath);
		// If TypefaceLoader returns null, the preview keeps its current typeface, but the row
		// below is still marked as the checked one.
		if (customFont != null) {
			TextArtActivity.previewText.setTypeface(customFont);
		}
		
		// Every flag is rewritten, so exactly one entry is true afterwards, provided position is
		// inside the array.
		for (int i = 0; i < adapter.activity.fontChecked.length; i++) {
			if (i == position) {
				adapter.activity.fontChecked[i] = true;
			} else {
				adapter.activity.fontChecked[i] = false;
			}
		}
		adapter.notifyDataSetChanged();
	}
}
