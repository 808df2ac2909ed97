/*
 * Shares the current image through the system share sheet. buildShareIntent picks the file from
 * AppGlobals.saveState and attaches it as a stream with a text line naming the app. onClick wraps
 * that intent in a chooser and turns any failure into a toast.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * The share intent for the image this screen shows; WhatsappShareListener aims the same one.
     */
    Intent buildShareIntent()
    {
            File imageFile;
            // With saveState 1, the image comes from the preview screen. Otherwise the path is
            // built from lastSavedPath and creationName, with a ".png" extension.
            if (AppGlobals.saveState == 1)
                imageFile = new File(ImagePreviewActivity.imagePath);
            else
                imageFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + AppGlobals.lastSavedPath + "/" + AppGlobals.creationName + ".png");
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // Uri.fromFile yields a file: URI that points at the path on external storage.
            Uri imageUri = Uri.fromFile(imageFile);
            share.setType("image/*");
            // The text extra holds the app name and a store link built from this package name.
            share.putExtra(Intent.EXTRA_TEXT, " Created By : " + activity.getResources().getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            return share;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            Intent share = buildShareIntent();
            // The chooser shows the app picker on every share rather than using a default app.
            Intent chooseIntent = Intent.createChooser(share, "Share image using");
            activity.startActivity(chooseIntent);
        }
        catch (Exception e)
        {
            // Any failure, including no app able to receive the share, ends in a short toast only.
            Toast.makeText(activity, "Sharing failed", Toast.LENGTH_SHORT).show();
        }
    }
}
