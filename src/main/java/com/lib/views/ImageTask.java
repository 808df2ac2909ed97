/*
 * Runs BitmapUtils processing of the view's bitmap or image on an AsyncTask worker thread and
 * creates a LoadingDialog before it starts. The UI-thread callbacks create the dialog, then
 * dismiss it and redraw the view when the work ends. view.context must be an Activity, because
 * both the dialog and processImage cast it.
 */
package com.lib.views;

import android.app.Activity;
import android.os.AsyncTask;
import com.lib.utils.BitmapUtils;
import com.lib.utils.LoadingDialog;

class ImageTask extends AsyncTask<Void, Integer, Void> {
    private LoadingDialog dialog;
    final DrawingView view;

    ImageTask(DrawingView view) {
        this.view = view;
    }

    protected Void process(Void... params) {
        // usesBitmap decides whether the bitmap or the image field is replaced with the processed
        // result.
        if (view.usesBitmap) {
            view.bitmap = BitmapUtils.process(view.bitmap);
        } else {
            view.image = BitmapUtils.processImage((Activity) view.context, view.image, view.imageSource);
        }

        return null;
    }

    /**
     * Runs on the UI thread after process; dialog was set in onPreExecute.
     */
    protected void finish(Void result) {
        super.onPostExecute(result);
        dialog.dismiss();
        view.invalidate();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return process(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        finish(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = new LoadingDialog((Activity) view.context);
    }
}
