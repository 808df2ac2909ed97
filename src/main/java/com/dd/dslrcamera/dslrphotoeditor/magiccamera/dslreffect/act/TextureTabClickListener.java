/*
 * Selects the texture sub-tab of the text screen's shade panel. It sets the texture flag, clears
 * the love and blur flags and restyles all three tab views. It then calls updateShadeUI with 3
 * before rebuilding the overlay grid.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class TextureTabClickListener implements View.OnClickListener {
	final TextArtActivity activity;
	
	TextureTabClickListener(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View v) {
		// Repeat clicks on the active texture tab are ignored.
		if (!activity.textureTabSelected) {
			activity.loveTabSelected = false;
			activity.blurTabSelected = false;
			activity.textureTabSelected = true;
			// Only the texture tab gets the selected background and tab text colour; the love and
			// blur tabs are set transparent with white text.
			activity.textureTab.setBackgroundResource(R.drawable.sub_text_seleted);
			activity.textureTab.setTextColor(activity.getResources().getColor(R.color.addTextTabtextColor));
	
			activity.loveTab.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
			activity.loveTab.setTextColor(activity.getResources().getColor(R.color.white));
	
			activity.blurTab.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
			activity.blurTab.setTextColor(activity.getResources().getColor(R.color.white));
	
			activity.updateShadeUI(3);
			activity.setupOverlayGrid();
	
		}
	}
}
