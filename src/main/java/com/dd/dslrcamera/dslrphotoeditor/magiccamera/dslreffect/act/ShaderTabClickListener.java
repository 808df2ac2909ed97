/*
 * Shows the shader sub-tab row of the text screen and hides the colour grid and font list. The
 * shader button gets white text and the selected background, while the colour and font buttons
 * revert to the tab text colour and normal background. The soft keyboard is hidden through the
 * clicked view's window token.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Color;
import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class ShaderTabClickListener implements View.OnClickListener {
	final TextArtActivity activity;
	
	ShaderTabClickListener(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.colorGrid.setVisibility(View.GONE);
		activity.fontListView.setVisibility(View.GONE);
		activity.subTabLayout.setVisibility(View.VISIBLE);
		
		activity.fontButton.setTextColor(activity.getResources().getColor(R.color.addTextTabtextColor));
		activity.shaderButton.setTextColor(Color.WHITE);
		activity.colorButton.setTextColor(activity.getResources().getColor(R.color.addTextTabtextColor));
	
		activity.colorButton.setBackgroundResource(R.drawable.listview_normal);
		activity.fontButton.setBackgroundResource(R.drawable.listview_normal);
		activity.shaderButton.setBackgroundResource(R.drawable.font_selected);
		
		activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
