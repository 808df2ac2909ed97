/*
 * Shows a grid of frame or mask thumbnails for the picture chosen on the main screen, with a large
 * preview of the current pick. Two intent extras decide the set: pipView 1 with isPIPStyle false
 * selects the mask list and hides the color button, and every other combination selects the frame
 * list and shows the button. The preview reads the static selectedIndex and, for frames, the
 * static filterColor, so both outlive this activity and must hold usable values when onCreate
 * runs. The native ad view follows the activity through pause, resume and destroy.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.AppGlobals;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class FrameEffectActivity extends Activity {
	
	private GridView gridView;
	private ImageView colorImage;
	private ImageView doneImage;
	ImageView selectedImage;
	
	/**
	 * Multiplier for the preview's LightingColorFilter; the white default leaves each channel as
	 * it is.
	 */
	public static int filterColor = 0xffffffff;
	/**
	 * Index into whichever resource array is shown, so it must stay in range for the array of the
	 * current mode.
	 */
	public static int selectedIndex = 0;
	public static boolean isAdLoaded = false;
	boolean isPIPStyle;
	int pipView;
	 NativeExpressAdView adView;
	
	/**
	 * Copies the bitmap one pixel narrower and shorter, so 500x500 becomes 499x499. It then
	 * redraws the copy onto itself through a lighting filter that multiplies each channel by color
	 * and adds 1 to blue.
	 */
	final Bitmap applyColorFilter(Bitmap bitmap, int color) {
    	Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1);
 
		Paint paint = new Paint();
		LightingColorFilter filter = new LightingColorFilter(color, 1);
		paint.setColorFilter(filter);
		Canvas canvas = new Canvas(b);
		canvas.drawBitmap(b, 0, 0, paint);
    	return b;
    }

    public void setSelectedIndex(int index) {
    	selectedIndex = index;
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPIPStyle = getIntent().getBooleanExtra("isPIPStyle", false);
        pipView = getIntent().getIntExtra("pipView", 0);
        
        setContentView(R.layout.x001273);
        
        try{
 		        // With a network the ad is requested; without one the view is collapsed to zero
 		        // height so it takes no space. Any exception here is swallowed, so the rest of the
 		        // screen still builds.
 		        if(AppGlobals.isNetworkAvailable(getApplicationContext())){
 		      		adView = (NativeExpressAdView) findViewById(R.id.native_medium123);
 			        // Request an ad.
 			       	AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
 			       	// Load ads dynamically into the NativeExpressAdView.
 					adView.loadAd(adRequest);
 		
 		      	}  else {
 					adView = (NativeExpressAdView) findViewById(R.id.native_medium123);
 					adView.getLayoutParams().height = 0;
 		      	}	
 		       }catch(Exception ex){}
        
		gridView = (GridView)findViewById(R.id.gridViewFrames);
		colorImage = (ImageView)findViewById(R.id.imageColor);
		
		ArrayList<Integer> frames = new ArrayList<Integer>();
		
		if(pipView == 1 && isPIPStyle == false) {
			colorImage.setVisibility(View.GONE);
			for(int id : PipResourceIds.pipMaskIds) {
				frames.add(id);
			}
		} else {
			colorImage.setVisibility(View.VISIBLE);
			for(int id : PipResourceIds.pipFrameIds) {
				frames.add(id);
			}
		}
		gridView.setAdapter(new ImageItemAdapter(this, R.layout.x001524, frames));
		gridView.setOnItemClickListener(new EffectItemClickListener(this));
		
		selectedImage = (ImageView)findViewById(R.id.selectedImage);
		// Uses the same test as the grid branch above, so the preview comes from the same array
		// the grid shows.
		if(pipView  == 1 && isPIPStyle == false) {
			selectedImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), PipResourceIds.pipMaskIds[selectedIndex]));
		} else {
			Bitmap frameBmp = BitmapFactory.decodeResource(getResources(), PipResourceIds.pipFrameIds[selectedIndex]);
			selectedImage.setImageBitmap(applyColorFilter(frameBmp, filterColor));
		}
		
		doneImage = (ImageView)findViewById(R.id.doneImage);
		colorImage.setOnClickListener(new ColorPickerClickListener(this));
		doneImage.setOnClickListener(new ProcessClickListener(this));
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
		// Back only closes this screen and returns to whatever launched it.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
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
