/*
 * Click handler for the delete dialog's confirming button. It closes the dialog, deletes the file
 * at the preview activity's static image path, notifies the media scanner, shows a toast and
 * finishes the preview activity.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class  ConfirmDeleteListener implements View.OnClickListener
{
    final DeleteClickListener parent;
    private final AlertDialog dialog;

    ConfirmDeleteListener(DeleteClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any exception is caught and ignored, so if a step throws, the activity stays open and no
        // message is shown.
        try{
            dialog.dismiss();
            // Deletes only when the path is a regular file. The preview activity then finishes,
            // unless the delete failed.
            if (new File(ImagePreviewActivity.imagePath).isFile()) {
                if (!new File(ImagePreviewActivity.imagePath).delete()) {
                    Toast.makeText(parent.owner, "Creation could not be deleted.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The two version checks cover every API level between them. API 19 and above
                // request a scan of the deleted file's URI. Older versions broadcast a
                // media-mounted intent for the whole external storage root.
                if(Build.VERSION.SDK_INT>18){
                    parent.owner.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(ImagePreviewActivity.imagePath))));
                }
                if(Build.VERSION.SDK_INT<19){
                    parent.owner.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(parent.owner, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            parent.owner.finish();

        }catch(Exception e){}
    }
}
