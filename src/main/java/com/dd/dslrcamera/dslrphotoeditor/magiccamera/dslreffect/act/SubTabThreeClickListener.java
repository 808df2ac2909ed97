package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class SubTabThreeClickListener implements View.OnClickListener {
	final TextArtActivity activity;
	
	SubTabThreeClickListener(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View v) {
		// dirty marks the third sub-tab as active; repeat clicks are ignored.
		if (!activity.dirty) {
			activity.enabled = false;
			activity.saved = false;
			activity.dirty = true;
			activity.textureTab.setBackgroundResource(R.drawable.sub_text_seleted);
			activity.textureTab.setTextColor(activity.getResources().getColor(R.color.addTextTabtextColor));
	
			activity.loveTab.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
			activity.loveTab.setTextColor(activity.getResources().getColor(R.color.white));
	
			activity.blurTab.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
			activity.blurTab.setTextColor(activity.getResources().getColor(R.color.white));
	
			// Mode 3 is applied before the grid is rebuilt.
			activity.updateShadeUI(3);
			activity.setupOverlayGrid();
	
		}
	}
}
