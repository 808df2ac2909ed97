/*
 * Blurs the shared selected bitmap off the UI thread and, back on the UI thread, sets the result
 * as the editor's sticker view bottom bitmap and redraws it; a null result leaves the view as it
 * was.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.BlurBrushActivity;

/**
 * Image blur operation in separate task to improve UI response
 */
class BlurTask extends AsyncTask<String, String, Bitmap> {
    final SeekBarListener owner;
    BlurTask(SeekBarListener owner) {
        this.owner = owner;
    }
    protected Bitmap applyBlur(String... param) {
        // The seek bar is read when the task runs, so the blur uses the level current at that
        // moment.
        return BlurBrushActivity.blurBitmap(MainActivity.selectedBitmap, owner.editor.blurSeekBar.getProgress());
    }
    protected void showResult(Bitmap result) {
        if(result!=null){
            owner.editor.stickerView.setBottomBitmap(result);
            owner.editor.stickerView.invalidate();
        }
    }
    protected Bitmap doInBackground(String... param) {
        return applyBlur(param);
    }
    protected void onPostExecute(Bitmap result) {
        showResult(result);
    }
}
