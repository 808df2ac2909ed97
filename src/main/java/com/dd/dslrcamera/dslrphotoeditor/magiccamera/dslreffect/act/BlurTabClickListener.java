/*
 * Selects the blur sub-tab of the text screen's shade panel. It sets the blur flag, clears the
 * love and texture flags and restyles all three tab views. It then asks the activity to update the
 * shade UI with mode 2 and rebuild the overlay grid.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class BlurTabClickListener implements View.OnClickListener {
	final TextArtActivity activity;
	
	BlurTabClickListener(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View v) {
		// The other two tab flags are cleared to keep one active.
		if (!activity.blurTabSelected) {
			activity.loveTabSelected = false;
			activity.blurTabSelected = true;
			activity.textureTabSelected = false;
			activity.blurTab.setBackgroundResource(R.drawable.sub_text_seleted);
			activity.blurTab.setTextColor(activity.getResources().getColor(R.color.addTextTabtextColor));
	
			activity.loveTab.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
			activity.loveTab.setTextColor(activity.getResources().getColor(R.color.white));
	
			activity.textureTab.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
			activity.textureTab.setTextColor(activity.getResources().getColor(R.color.white));
	
			// The flags are changed before these two calls, and updateShadeUI runs before
			// setupOverlayGrid. The love and texture tabs pass 1 and 3 here instead of 2.
			activity.updateShadeUI(2);
			activity.setupOverlayGrid();
		}
	}
}
