/*
 * Selects the love sub-tab of the text screen's shade panel. It sets the love flag, clears the
 * blur and texture flags and restyles all three tab views. It then calls updateShadeUI with 1 and
 * rebuilds the overlay grid.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class LoveTabClickListener implements View.OnClickListener {
	final TextArtActivity activity;
	
	LoveTabClickListener(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View v) {
		// The three tab flags act as a one-hot choice among the sub-tabs; clicking the
		// active one does nothing.
		if (!activity.loveTabSelected) {
			activity.loveTabSelected = true;
			activity.blurTabSelected = false;
			activity.textureTabSelected = false;
			// The selected tab gets the sub_text_seleted background and the tab text colour, while
			// the other two turn transparent with white text.
			activity.loveTab.setBackgroundResource(R.drawable.sub_text_seleted);
			activity.loveTab.setTextColor(activity.getResources().getColor(R.color.addTextTabtextColor));
	
			activity.blurTab.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
			activity.blurTab.setTextColor(activity.getResources().getColor(R.color.white));
	
			activity.textureTab.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
			activity.textureTab.setTextColor(activity.getResources().getColor(R.color.white));
	
			activity.updateShadeUI(1);
			activity.setupOverlayGrid();
		}
	}
}
