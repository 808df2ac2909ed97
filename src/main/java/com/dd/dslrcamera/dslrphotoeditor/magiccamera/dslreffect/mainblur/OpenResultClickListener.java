/*
 * Leads from the image preview to the share screen and then tries to show the preview's
 * interstitial ad.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.content.Intent;
import android.view.View;

class OpenResultClickListener implements View.OnClickListener {
    final ImagePreviewActivity activity;

    OpenResultClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // saveState 1 makes ShareClickListener share ImagePreviewActivity.imagePath instead of
            // the last saved creation.
            AppGlobals.saveState = 1;
            Intent i = new Intent(activity, ShareActivity.class);
            activity.startActivity(i);
            // This runs after ShareActivity is started. If no ad is loaded yet, it only starts a
            // load.
            activity.showInterstitial();
        }
        catch (Exception e)
        {
        }
    }
}
