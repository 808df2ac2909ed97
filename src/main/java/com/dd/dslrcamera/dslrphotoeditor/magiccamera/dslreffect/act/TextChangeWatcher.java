/*
 * Copies the text field into the activity's previewString after each edit and then redraws the
 * preview through refreshPreview.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangeWatcher implements TextWatcher {
	final TextArtActivity activity;
	
	TextChangeWatcher(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String str = activity.textInput.getText().toString();
		if ((str != null) && (str.length() > 0)) {
			activity.previewString = str;
		}
		// An empty field keeps the previous previewString unless that string was one character
		// long. For example, deleting the last letter of "A" leaves "", but selecting and deleting
		// "AB" at once keeps "AB".
		if ((str.length() == 0) && (activity.previewString.length() == 1)) {
			activity.previewString = "";
		}
		activity.refreshPreview();
	}
}
