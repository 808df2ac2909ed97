/*
 * Shows the font list panel of the text screen and hides the colour grid and shader sub-tabs. The
 * font button gets white text and the selected background, while the colour and shader buttons
 * revert to the tab text colour and normal background. The soft keyboard is hidden through the
 * clicked view's window token.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Color;
import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class FontTabClickListener implements View.OnClickListener {
	final TextArtActivity activity;
	
	FontTabClickListener(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.colorGrid.setVisibility(View.GONE);
		activity.fontListView.setVisibility(View.VISIBLE);
		activity.subTabLayout.setVisibility(View.GONE);
		
		activity.fontButton.setTextColor(Color.WHITE);
		activity.shaderButton.setTextColor(activity.getResources().getColor(R.color.addTextTabtextColor));
		activity.colorButton.setTextColor(activity.getResources().getColor(R.color.addTextTabtextColor));
	
		activity.colorButton.setBackgroundResource(R.drawable.listview_normal);
		activity.fontButton.setBackgroundResource(R.drawable.font_selected);
		activity.shaderButton.setBackgroundResource(R.drawable.listview_normal);
		
		activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
