/*
 * Listens for an ad closing and then asks the blur brush screen to load its next ad through
 * loadAd.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
	
	final BlurBrushActivity activity;
	AdClosedListener(BlurBrushActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadAd();
	}
	
	
}
