/*
 * Saves a finished bitmap as a PNG off the UI thread. The background step crops it to its content
 * bounds, names it from the app name and the current time, and writes it under a DCIM folder named
 * after the app. Back on the UI thread it closes the loading dialog, then on success opens
 * ShareActivity and asks the owner to show an ad, or otherwise shows a failure toast.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.AppGlobals;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.ShareActivity;
import com.lib.utils.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Crops the created image to its content and saves it in a separate task to
 * improve UI response
 */
public class SaveImageTask extends AsyncTask<Void, Void, Void> {
	private boolean saved;
	private LoadingDialog progress;
	private Bitmap bitmap;
	private Context context;
	private int width, height;
	final PipBlurActivity owner;

	public SaveImageTask(PipBlurActivity owner, Context context, Bitmap bitmap) {
		this.owner = owner;
		this.context = context;
		// Size is taken at construction; a zero width or height makes the background step skip
		// saving, so saved stays false and the failure toast shows.
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	protected void onPreExecute() {
		progress = new LoadingDialog(owner);
		super.onPreExecute();
	}

	private Bitmap cropToContent(Bitmap bitmap) {
		// First bounds start past the far edge and last bounds at zero, so each content pixel
		// pulls them toward itself.
		int firstX = bitmap.getWidth();
		int firstY = bitmap.getHeight();
		int lastX = 0;
		int lastY = 0;

		// Determine the bounds of the non-transparent pixels
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				// Only a pixel whose whole ARGB value is zero counts as empty; any other value,
				// even fully transparent with colour bits set, counts as content.
				if (bitmap.getPixel(x, y) != 0) {
					if (firstY > y) {
						firstY = y;
					}
					lastY = lastY < y ? y : lastY;
					if (firstX > x) {
						firstX = x;
					}
					if (lastX < x) {
						lastX = x;
					}
				}
			}
		}

		// The bounds are inclusive, so content from x 10 to 20 gives a width of 11.
		int newWidth = lastX - firstX + 1;
		// With no content pixel, firstX stays at the width and lastX at 0, so the width is at most
		// 0 and the uncropped bitmap is returned.
		int newHeight = lastY - firstY + 1;
		// Crop the subimage
		return newWidth > 0 && newHeight > 0 ? Bitmap.createBitmap(bitmap,
				firstX, firstY, newWidth, newHeight) : bitmap;
	}

	protected Void prepareAndSave(Void... param) {
		if (width != 0 && height != 0) {
			bitmap = cropToContent(bitmap);
			// Sets the shared creation name that saveBitmap uses as the file name.
			AppGlobals.creationName = context.getString(R.string.app_name)+"_"+ Calendar.getInstance().getTimeInMillis();
			saved = saveBitmap("", 100, bitmap);
		}

		return null;
	}

	protected void showSaveResult(Void result) {
		if (progress != null) {
			progress.close();
		}
		if (saved) {
			Toast.makeText(context, "Saving photo in your Creations",
					Toast.LENGTH_SHORT).show();
			AppGlobals.saveState = 2;
			Intent shareIntent = new Intent(context, ShareActivity.class);
			context.startActivity(shareIntent);

			owner.showAd();



		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	public boolean saveBitmap(String path, int quality,
			Bitmap createdBitmap) {
		boolean written = false;
		FileOutputStream fos;
		// The PNG goes to DCIM/<app name>/ on external storage; the folder is created when absent.
		final String directoryPath = Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/"
				+ owner.getApplicationContext().getResources().getString(R.string.app_name)
				+ "/";
		try {
			File directory = new File(directoryPath);

			if (!directory.exists()) {
				directory.mkdirs();
			}

			ByteArrayOutputStream pngBytes = new ByteArrayOutputStream();
			final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File saveImg = new File(directoryPath,
					AppGlobals.creationName + ".png");
			intent.setData(Uri.fromFile(saveImg));
			saveImg.createNewFile();
			fos = new FileOutputStream(saveImg, true);
			// The whole PNG is encoded into memory first, then written to the file in one call.
			createdBitmap.compress(Bitmap.CompressFormat.PNG, 100, pngBytes);
			try {
				fos.write(pngBytes.toByteArray());
			} finally {
				fos.close();
			}
			// The media scan is broadcast once the file is written.
			owner.sendBroadcast(intent);
			// true is reached only after the write, close and broadcast succeed; either caught
			// exception leaves it false.
			written = true;
		} catch (FileNotFoundException fNFE) {
			fNFE.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			written = false;
		}
		return written;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return prepareAndSave(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showSaveResult(result);
	}
}
