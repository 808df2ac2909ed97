/*
 * On click, shows an indeterminate "Please wait..." dialog and starts a new thread running
 * ProcessRunnable with the owner, that dialog and the frame index selected at that moment; the
 * runnable dismisses the dialog.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.ProgressDialog;
import android.view.View;

class ProcessClickListener implements View.OnClickListener {
    final FrameEffectActivity owner;

    ProcessClickListener(FrameEffectActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ProgressDialog progress = ProgressDialog.show(owner, "", "Please wait...", true);
        progress.show();
        Thread thread = new Thread(new ProcessRunnable(owner, progress, FrameEffectActivity.selectedIndex));
        thread.start();
    }
}
