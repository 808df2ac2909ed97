package com.lib.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner dialog that shows from its creation until it is closed.
 */
@SuppressWarnings("deprecation")
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage("Loading...");
        // Back presses and outside taps don't close it; only close or dismiss does.
        setCancelable(false);
        // The dialog shows from the constructor, so create it only when its window can be shown.
        show();
    }

    public void close() {
        dismiss();
    }
}
