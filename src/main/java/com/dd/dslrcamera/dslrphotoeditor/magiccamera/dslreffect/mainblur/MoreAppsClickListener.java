/*
 * Opens the store page at AppGlobals.marketUrl with an ACTION_VIEW intent.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MoreAppsClickListener implements View.OnClickListener {

    final ShareActivity activity;
    MoreAppsClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppGlobals.marketUrl));
        try {
            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
        }

    }
}
