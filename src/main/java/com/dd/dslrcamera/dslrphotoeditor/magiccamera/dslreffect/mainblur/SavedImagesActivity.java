/*
 * Shows a grid of the app's saved PNG images, or a text message when there are none, with a native
 * ad above them. On each resume, loadImages rebuilds imageItems from the DCIM folder named after
 * the app, newest order decided by FileComparator. The grid adapter and click listener are created
 * on the first resume that finds images; later resumes pass the new list to updateItems. A tap
 * opens ImagePreviewActivity through ImageItemClickListener, which reads imageItems by position.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class SavedImagesActivity extends Activity {

	private GridView gridView;
	private GalleryAdapter adapter;
	private NativeExpressAdView adView;
	
	/**
	 * This list is replaced, not cleared, on every load, so the adapter must be given the new
	 * object each time.
	 */
	ArrayList imageItems = new ArrayList();
	/**
	 * Pattern: abbreviated month, two-digit day, 12-hour hour and minute, then the AM/PM marker.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");

	/**
	 * Rebuilds the list from scratch on each call, so files that were deleted or added since the
	 * last visit show up correctly. If the folder does not exist or cannot be listed, the list
	 * stays empty.
	 */
	private void loadImages() {
		
		imageItems = new ArrayList();
		// The folder is DCIM/<app_name>/ under external storage, so renaming the app_name string
		// moves where images are looked for.
		File folder = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/"+this.getApplicationContext().getResources().getString(R.string.app_name) + "/");
		if (folder.exists()) {
			File[] listOfFiles = folder.listFiles(new PngFileFilter(this));
			// listFiles returns null on an I/O error, and the list then stays empty.
			if (listOfFiles == null) {
				return;
			}
			Arrays.sort(listOfFiles, new FileComparator(this));
			for (int i = 0; i < listOfFiles.length; i++) {
				// Each entry shows the file's last-modified time and keeps its absolute path for
				// the preview screen.
				imageItems.add(new ImageItem(dateFormat.format(new Date(listOfFiles[i].lastModified())), listOfFiles[i].getAbsolutePath()));
			}
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.x001293);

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
	}

	@Override
	protected void onDestroy() {
		
		 // The adapter exists only if some resume found images, hence the null check.
		 if(adapter != null)
		    {
		    	adapter.shutdownLoader();
		    }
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
			// Loading in onResume rather than onCreate refreshes the grid after returning from the
			// preview screen.
			loadImages();
			
			gridView = (GridView) findViewById(R.id.gv_viewcreation);
			TextView noImageText = (TextView)findViewById(R.id.text_viewcreation);
			if(imageItems.size()>0){
				gridView.setVisibility(View.VISIBLE);
				noImageText.setVisibility(View.GONE);
				// The adapter is created once. Later resumes hand it the new list, because
				// loadImages replaced the old list object.
				if(adapter == null)
				{
					adapter = new GalleryAdapter(this, R.layout.x001726, imageItems);
					gridView.setAdapter(adapter);
					gridView.setOnItemClickListener(new ImageItemClickListener(this));
				}
				else
				{
					adapter.updateItems(imageItems);
				}
				
			}
			else
			{
				// With no images the grid is hidden, but an existing adapter keeps its old list.
				gridView.setVisibility(View.GONE);
				noImageText.setVisibility(View.VISIBLE);
			}
	}
		
}
