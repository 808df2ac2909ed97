/*
 * Shows one saved image full screen, with a native ad, an interstitial ad, a delete button and a
 * button that leads to the share screen. onCreate decodes the file named by the "imgPath" extra
 * and keeps that path in the static imagePath. ShareClickListener reads that field when saveState
 * is 1. The interstitial is created and preloaded in onCreate and later shown through
 * showInterstitial by OpenResultClickListener. The native ad view is paused, resumed and destroyed
 * together with the activity.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class ImagePreviewActivity extends Activity {

	private ImageView shareImageView, deleteButton, shareButton;
	/**
	 * It is static so the share screen, started from here, can read the current path.
	 */
	public static String imagePath;
	private Bitmap bitmap;

	private NativeExpressAdView adView;
	private InterstitialAd interstitialAd;

	/**
	 * Shows the interstitial only if one is loaded. Otherwise it starts a load so that a later
	 * call can show it.
	 */
	final void showInterstitial()
	{
		if(interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		else loadInterstitial();
	}
	final void loadInterstitial()
	{
		// No new request is sent while an ad is already loaded.
		if(!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true)
					.build();
			interstitialAd.loadAd(adRequest);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.x001253);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
		interstitialAd.setAdListener(new AdCloseListener(this));
		loadInterstitial();

		try {
			// With no network, the ad view's layout height is set to 0 instead of loading an ad.
			if(AppGlobals.isNetworkAvailable(getApplicationContext())) {
				adView = (NativeExpressAdView) findViewById(R.id.native_medium);
				AdRequest adRequest = new AdRequest.Builder()
						.tagForChildDirectedTreatment(true)
						.build();
				adView.loadAd(adRequest);
			}
			else
			{
				adView = (NativeExpressAdView) findViewById(R.id.native_medium);
				ViewGroup.LayoutParams params = adView.getLayoutParams();
				params.height = 0;
			}
		} catch (Exception e) {
			
		}
		
		shareImageView = (ImageView) findViewById(R.id.imageView_shareimage);
		deleteButton = (ImageView) findViewById(R.id.imageView_share_delete);
		shareButton = (ImageView) findViewById(R.id.imageView_share_btn);
		
		imagePath = getIntent().getStringExtra("imgPath");
		// decodeFile returns null for a missing or undecodable file, which leaves the ImageView
		// empty.
		bitmap = BitmapFactory.decodeFile(imagePath);
		shareImageView.setImageBitmap(bitmap);
		shareImageView.invalidate();
		
		deleteButton.setOnClickListener(new DeleteClickListener(this));

		shareButton.setOnClickListener(new OpenResultClickListener(this));
		
	}

	@Override
	protected void onDestroy() {
		
		// Recycling frees the decoded pixels; the field is cleared so no later code touches the
		// recycled bitmap.
		if(bitmap  != null){
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
		// adView stays null if the lookup in onCreate threw, so each ad lifecycle call is guarded.
		if(adView != null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public void onPause() {
		if(adView != null)
		{
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(adView != null)
		{
			adView.resume();
		}
	}
	
}
