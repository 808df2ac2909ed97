/*
 * Saves an edited bitmap as a PNG in the background while a loading dialog is shown. onPreExecute
 * creates the dialog on the UI thread. doInBackground crops away fully transparent border rows and
 * columns, sets the shared creation name to the app name plus the current time in milliseconds,
 * and writes the file. onPostExecute closes the dialog and, on success, records the save state,
 * opens the share screen and asks the activity to show an ad. The saved flag carries the result
 * from the background step to the UI step.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.lib.utils.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    final BlurBrushActivity activity;
    private Bitmap bitmap;
    private int imageWidth;
    private int imageHeight;
    private Context context;
    /**
     * Set only in doInBackground; it stays false if the task returns early for a zero-sized
     * bitmap.
     */
    private boolean saved;
    private LoadingDialog progress;


    public SaveImageTask(BlurBrushActivity activity,Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        this.bitmap = bitmap;
    }


    /*
     * cropping and saving
     * Trimming transparent border and saving to disk
     */
    @Override
    protected Void doInBackground(Void... params) {
        if (imageWidth == 0 || imageHeight == 0)
            return null;

        bitmap = trimTransparentBorder(bitmap);
        // The name must be set before saveBitmap, because the file name is built from this shared
        // field, giving appname_<millis>.png.
        AppGlobals.creationName=context.getString(R.string.app_name)+"_"+Calendar.getInstance().getTimeInMillis();
        saved=saveBitmap("",100,bitmap);

        return null;
    }

    /*
     * trimming transparent border
     */
    private Bitmap trimTransparentBorder(Bitmap image) {
        // The bounds start inverted (min at the size, max at 0) so the first non-transparent pixel
        // sets all four. Example: a 10x10 image whose visible pixels lie only in columns 2 to 5
        // and rows 3 to 7 is cropped to 4x5 starting at (2,3).
        int minX = image.getWidth();
        int minY = image.getHeight();
        int maxX = 0;
        int maxY = 0;

        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {

                int pixel = image.getPixel(x, y);

                // Only the exact value 0 counts as transparent. A pixel with zero alpha but
                // nonzero color bits is treated as content.
                if (pixel != Color.TRANSPARENT) {
                    if (minY > y)
                        minY = y;

                    if (maxY < y)
                        maxY = y;

                    if (minX > x)
                        minX = x;

                    if (maxX < x)
                        maxX = x;
                }
            }
        }

        // If every pixel is transparent, width becomes 0 - width + 1, which is not positive, so
        // the uncropped image is returned.
        int width = maxX - minX + 1;
        int height = maxY - minY + 1;

        // crop image to transparent free border
        if (width > 0 && height > 0)
            image = Bitmap.createBitmap(image, minX, minY, width, height);

        return image;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onSaveFinished(aVoid);
    }

    /*
     * once saving finished
     */
    protected void onSaveFinished(Void result) {
        if(progress!=null)
            progress.dismiss();
        if(saved){
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // Marks that a save has completed, so other screens reading AppGlobals can see the
            // latest creation exists.
            AppGlobals.saveState=2;
            Intent imgprev=new Intent(context,ShareActivity.class);
            context.startActivity(imgprev);
            activity.showAd();
        }
        else{
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    // saving bitmap
    public boolean saveBitmap(String path, int quality, Bitmap original) {
        // Any failure to open or write the file clears the result.
        boolean res=true;
        // Files go to DCIM/<app name>/ on external storage. If the folder cannot be created,
        // opening the file throws FileNotFoundException and the result becomes false.
        String directoryPath = Environment.getExternalStorageDirectory().toString()
                + "/DCIM/"+activity.getApplicationContext().getResources().getString(R.string.app_name)+"/";
        FileOutputStream file;
        File fileDirectory;
        try{
            fileDirectory=new File(directoryPath);
            if (!fileDirectory.exists()) {
                fileDirectory.mkdirs();
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final File imageFile = new File(directoryPath,AppGlobals.creationName+".png");
            Uri contentUri = Uri.fromFile(imageFile);
            intent.setData(contentUri);
            imageFile.createNewFile();
            file = new FileOutputStream(imageFile,true);
            Bitmap bitmap = original;
            // The whole PNG is encoded into memory first and then written to the file in a single
            // call.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();
            try {
                file.write(bitmapdata);
            } finally {
                file.close();
            }
            // The scan broadcast is sent once the file is written.
            activity.sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            res=false;
            e.printStackTrace();
        } catch (IOException e) {
            res=false;
            e.printStackTrace();
        }
        return res;
    }

    @Override
    protected void onPreExecute() {
        // Created on the UI thread before the background work starts; onSaveFinished dismisses it.
        progress=new LoadingDialog(activity);
        super.onPreExecute();
    }


}
