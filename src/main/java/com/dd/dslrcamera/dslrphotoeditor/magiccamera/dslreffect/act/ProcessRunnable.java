/*
 * Worker-thread job that prepares the bitmap for PipBlurActivity and then opens it. Unless the
 * owner is in PIP style, it blurs MainActivity's selected bitmap with radius 25 through
 * BlurFilter; in PIP style it passes that bitmap through unchanged. The bitmap travels in the
 * static PipBlurActivity.sharedBitmap, while the frame index, style flag and pipView go as intent
 * extras.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.lib.filter.BlurFilter;

class ProcessRunnable implements Runnable {
    private final ProgressDialog progressDialog;
    /**
     * Frame index captured when the job was built, so a later change to
     * FrameEffectActivity.selectedIndex does not affect this run.
     */
    private final int frameIndex;
    final FrameEffectActivity owner;

    ProcessRunnable(FrameEffectActivity owner, ProgressDialog progressDialog, int frameIndex) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.frameIndex = frameIndex;
    }

    @Override
    public void run() {
        // This runs on a worker thread; on any exception the dialog is dismissed, a toast says so
        // and no activity is started.
        try {
            if (!owner.isPIPStyle) {
                if (owner.pipView == 1 && !owner.isPIPStyle) {
                    PipBlurActivity.sharedBitmap = BlurFilter.blurBitmap(owner, MainActivity.selectedBitmap, 25.0F);
                } else {
                    PipBlurActivity.sharedBitmap = BlurFilter.blurBitmap(owner, MainActivity.selectedBitmap, 25.0F);
                }
            } else {
                PipBlurActivity.sharedBitmap = MainActivity.selectedBitmap;
            }
            progressDialog.dismiss();
            Intent intent = new Intent(owner, PipBlurActivity.class);
            intent.putExtra("SelectedFrame", frameIndex);
            intent.putExtra("isPIPStyle", owner.isPIPStyle);
            intent.putExtra("pipView", owner.pipView);
            owner.startActivity(intent);
        } catch (Exception e) {
            progressDialog.dismiss();
            // A Toast needs a looper thread, so it is posted through runOnUiThread.
            owner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(owner, "Processing failed", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}
