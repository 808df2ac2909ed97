/*
 * Sticker picker that saves the chosen sticker as an image file and returns its path to the
 * caller. The grid adapter gets this activity as its OnIndexSelectedListener. onIndexSelected
 * decodes the chosen drawable, saveBitmap crops away transparent edges through trimTransparent and
 * writes the file, and the path goes back under "textimgurl". Back finishes with no result set.
 * Ten category images each get their own click listener, and a native ad view follows the activity
 * lifecycle.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.AppGlobals;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileOutputStream;

public class StickerActivity extends Activity implements OnIndexSelectedListener {

	private GridView stickerGrid;
	StickerAdapter stickerAdapter;
	 NativeExpressAdView adView;

	private ImageView emojiImage;
	private ImageView napImage;
	private ImageView loveImage;
	private ImageView emoticonImage;
	private ImageView foodImage;
	private ImageView flowerImage;
	private ImageView bodyImage;
	private ImageView comicImage;
	private ImageView vectorImage;
	private ImageView extraImage;

	/**
	 * Set by saveBitmap and read right after by onIndexSelected; null means the last save failed.
	 */
	private String savedPath;

	/**
	 * Trims the bitmap, then writes it into the TextStickArt folder on external storage. The name
	 * carries a millisecond timestamp, so a clash is unlikely, and any clash is deleted first. On
	 * failure a toast shows the message and savedPath is null.
	 */
	private void saveBitmap(Bitmap bmp){

		bmp = trimTransparent(bmp);
		File savedDir = new File(Environment.getExternalStorageDirectory().toString() + "/TextStickArt/");
		// Creates any missing parent folders. A folder that cannot be made shows up as an
		// exception when the stream opens, and the catch below handles it.
		savedDir.mkdirs();

		File imgFile = new File(savedDir, "MyArt_"+System.currentTimeMillis()+".jpg"); 
	
		if (imgFile.exists()) imgFile.delete();
		try (FileOutputStream out = new FileOutputStream(imgFile))
		{
		    // PNG is lossless, so the quality value 90 does not change the output.
		    bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
		    out.flush();
		    savedPath = imgFile.getPath();
		} 
		catch (Exception e) 
		{
		    savedPath = null;
		    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Finds the bounding box of pixels whose ARGB value is non-zero, with one scan per side, and
	 * crops to it. Each scan stops at its first hit, so a sticker with a thin empty margin costs
	 * little. An empty bitmap reads every pixel four times.
	 */
	private static Bitmap trimTransparent(Bitmap bmp) {
    int imgHeight = bmp.getHeight();
    int imgWidth  = bmp.getWidth();
    int smallX=0;
    int largeX=0;
    int smallY=0;
    int largeY=0;
    boolean breakLoop = false;


    // Left edge: columns from the left, each scanned top to bottom.
    for(int i = 0; i < imgWidth; i++) {
        for(int j = 0; j < imgHeight; j++) {
            // The test is against 0, so a fully transparent pixel with colour bits set still
            // counts as content.
            if(bmp.getPixel(i, j) != 0) {
                smallX = i;
                breakLoop = true;
                break;
            }
        }
        if(breakLoop) {
            breakLoop = false;
            break;
        }
    }

    // Top edge: rows from the top, each scanned left to right. The flag is reset below before the
    // next scan.
    for(int i = 0; i < imgHeight; i++) {
        for(int j = 0; j < imgWidth; j++) {
            if(bmp.getPixel(j, i) != 0) {
                smallY = i;
                breakLoop = true;
                break;
            }
        }
        if(breakLoop) {
            break;
        }
    }

    breakLoop = false;
    // Right edge: columns from the right, each scanned bottom to top.
    for(int i = imgWidth-1; i >= 0; i--) {
        for(int j = imgHeight-1; j >= 0; j--) {
            if(bmp.getPixel(i, j) != 0) {
                largeX = i;
                breakLoop = true;
                break;
            }
        }
        if(breakLoop) {
            break;
        }
    }

    breakLoop = false;
    // Bottom edge: rows from the bottom, each scanned right to left.
    for(int i = imgHeight-1; i >= 0; i--) {
        for(int j = imgWidth-1; j >= 0; j--) {
            if(bmp.getPixel(j, i) != 0) {
                largeY = i;
                breakLoop = true;
                break;
            }
        }
        if(breakLoop) {
            break;
        }
    }

    // Crops only when both spans are positive. An empty image, or one whose visible content is a
    // single row or column, is returned unchanged. The bounds are inclusive: with content at x 10
    // through 20, the crop is 11 pixels wide starting at x 10.
    if((largeX-smallX) >0 && (largeY-smallY)>0){
    imgHeight = largeY-smallY+1;
    imgWidth = largeX-smallX+1;

    Bitmap destBitmap = Bitmap.createBitmap(bmp,
                                            smallX,
                                            smallY,
                                            imgWidth,
                                            imgHeight);
    return destBitmap;
    }
    else{
    	return bmp;
    }
}

	@Override
	public void onIndexSelected(int index) {

		// The value from the grid is used directly as a drawable resource id.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), index);	
		saveBitmap(bmp);
		// A failed save keeps this screen open with no result; the toast tells why.
		if (savedPath == null) return;

		Intent intent = new Intent();
		// The result extra holds the saved path.
		intent.putExtra("textimgurl",savedPath);	
		// Set result and finish this Activity
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {

		// No result is set, so the caller receives RESULT_CANCELED.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.x001924);
		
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

		this.stickerGrid = (GridView)this.findViewById(R.id.gvSticker);
		// This activity is passed as the adapter's OnIndexSelectedListener.
		stickerAdapter = new StickerAdapter(this, R.layout.x001926, EffectResourceIds.stickerIds, this);

		this.stickerGrid.setAdapter(this.stickerAdapter);	
		emojiImage = (ImageView)findViewById(R.id.stick_emoji);
		loveImage = (ImageView)findViewById(R.id.stick_love);
		napImage = (ImageView)findViewById(R.id.stick_nap);
		emoticonImage = (ImageView)findViewById(R.id.stick_emoticon);
		foodImage = (ImageView)findViewById(R.id.stick_food);
		flowerImage = (ImageView)findViewById(R.id.stick_flower);
		bodyImage = (ImageView)findViewById(R.id.stick_body);
		comicImage = (ImageView)findViewById(R.id.stick_comic);
		vectorImage = (ImageView)findViewById(R.id.stick_vector);
		extraImage = (ImageView)findViewById(R.id.stick_extra);

		// Each category image gets its own listener object that holds this activity.
		emojiImage.setOnClickListener(new EmojiOptionClickListener(this));
		extraImage.setOnClickListener(new FrameOptionClickListener(this));
		napImage.setOnClickListener(new StickerOptionClickListener(this));
		loveImage.setOnClickListener(new SparkleOptionClickListener(this));
		emoticonImage.setOnClickListener(new FilterOptionClickListener(this));
		foodImage.setOnClickListener(new OverlayOptionClickListener(this));
		flowerImage.setOnClickListener(new LightOptionClickListener(this));
		bodyImage.setOnClickListener(new BorderOptionClickListener(this));
		comicImage.setOnClickListener(new BrushOptionClickListener(this));
		vectorImage.setOnClickListener(new TextureOptionClickListener(this));
	}

	
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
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
