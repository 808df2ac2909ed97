/*
 * Shows the colour grid panel of the text screen and hides the font list and shader sub-tabs. The
 * colour button gets white text and the selected background, while the font and shader buttons
 * revert to the tab text colour and normal background. The soft keyboard is hidden through the
 * clicked view's window token.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Color;
import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class ColorTabClickListener implements View.OnClickListener {
	final TextArtActivity activity;
	
	ColorTabClickListener(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.colorGrid.setVisibility(View.VISIBLE);
		activity.fontListView.setVisibility(View.GONE);
		activity.subTabLayout.setVisibility(View.GONE);
		
		activity.fontButton.setTextColor(activity.getResources().getColor(R.color.addTextTabtextColor));
		activity.shaderButton.setTextColor(activity.getResources().getColor(R.color.addTextTabtextColor));
		activity.colorButton.setTextColor(Color.WHITE);
	
		activity.colorButton.setBackgroundResource(R.drawable.font_selected);
		activity.fontButton.setBackgroundResource(R.drawable.listview_normal);
		activity.shaderButton.setBackgroundResource(R.drawable.listview_normal);
		
		activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
