/*
 * Opens this app's own listing in the store app so the user can rate it.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {

    final ShareActivity activity;
    RateAppClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Putting the package name in a market: URI targets this app's page.
        Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            activity.startActivity(rateAppIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity,
                    "You don't have Google Play installed", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
