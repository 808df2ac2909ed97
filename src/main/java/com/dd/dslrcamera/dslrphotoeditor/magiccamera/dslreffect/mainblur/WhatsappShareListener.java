/*
 * Takes the intent from the inherited buildShareIntent and limits delivery to one package. If
 * nothing there can receive it, a toast replaces the failure.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Sends the same share intent as ShareClickListener straight to WhatsApp.
 */
class WhatsappShareListener extends ShareClickListener {

    WhatsappShareListener(ShareActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        Intent share = buildShareIntent();
        // With a package set, Android resolves the intent only among that package's activities and
        // shows no chooser.
        share.setPackage("com.whatsapp");
        try {
            activity.startActivity(share);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
