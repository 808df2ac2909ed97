/*
 * Entry screen that shows a native ad and waits for the start button or the back key; both lead to
 * the main screen. The ad is requested only when a network is available and is collapsed
 * otherwise. It is paused, resumed and destroyed along with the activity.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.AppGlobals;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class StartActivity extends Activity {
	
	private ImageButton startButton;
	 NativeExpressAdView adView;
	
	/**
	 * Finishes after starting MainActivity, so this screen is not left on the back stack.
	 */
	public void goToMain() {
		
		Intent intent = new Intent(StartActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.x001247);
		
		try{
		        if(AppGlobals.isNetworkAvailable(getApplicationContext())){
		      		adView = (NativeExpressAdView) findViewById(R.id.native_medium);
			        // Request an ad.
			       	AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			       	// Load ads dynamically into the NativeExpressAdView.
					adView.loadAd(adRequest);
		
		      	}  else {
					adView = (NativeExpressAdView) findViewById(R.id.native_medium);
					adView.getLayoutParams().height = 0;
		      	}	
		       }catch(Exception ex){}

		startButton = (ImageButton)findViewById(R.id.startBtn);
		// The button's listener object holds this activity.
		startButton.setOnClickListener(new ReturnClickListener(this));
	}
	
	
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves forward to the main screen instead of closing the app.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			goToMain();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/** Called when leaving the activity */
	@Override
	public void onPause() {
	
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
