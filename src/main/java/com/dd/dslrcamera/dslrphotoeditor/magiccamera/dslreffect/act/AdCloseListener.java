/*
 * Each time the ad is closed, hands control back to the owning MainActivity by calling its
 * loadInterstitialAd method.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
	final MainActivity activity;

	AdCloseListener(MainActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}
