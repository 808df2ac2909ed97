/*
 * Loads a picture for the text screen off the main thread and shows a spinner dialog while it
 * works. doInBackground decodes the path given as the first parameter through the activity's
 * decodeScaledBitmap, and any exception becomes a null result. onPostExecute dismisses the dialog.
 * It then either wraps the bitmap in a new TextureCanvasView and shows that class's static
 * resultBitmap in imgTextPhoto, or shows a failure toast.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.Toast;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.lib.common.TextureCanvasView;

class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
	final TextArtActivity activity;
	/**
	 * The dialog is created in onPreExecute and dismissed in displayBitmap, so the task must be
	 * started through execute for it to exist.
	 */
	ProgressDialog progressDialog;
	
	ImageLoadTask(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	protected Bitmap loadBitmap(String... params) {
		Bitmap bmp = null;
		
		try {
			bmp = activity.decodeScaledBitmap(params[0]);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bmp;
	}
	
	protected void displayBitmap(Bitmap result) {
		progressDialog.dismiss();
		// Only a bitmap loaded now is shown; a failed load says so instead.
		if (result != null) {
			activity.previewView = new TextureCanvasView(TextArtActivity.context);
			activity.previewView.setTexture(result);
			activity.previewView.invalidate();
			ImageView imgTextPhoto = (ImageView) activity.findViewById(R.id.imgTextPhoto);
			// The image view receives the static TextureCanvasView.resultBitmap, not the decoded
			// result passed in.
			imgTextPhoto.setImageBitmap(TextureCanvasView.resultBitmap);
		} else {
			Toast.makeText(activity, "Image could not be loaded", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected Bitmap doInBackground(String... params) {
		return loadBitmap(params);
	}
	
	@Override
	protected void onPostExecute(Bitmap result) {
		displayBitmap(result);
	}
	
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
	}
}
