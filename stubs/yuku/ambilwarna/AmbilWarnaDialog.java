/*
 * Stand-in for the AmbilWarna colour-picker library (not served by Maven Central): a small
 * working picker written from the app's calls. Hue, saturation and value bars (and an alpha bar
 * when alpha is supported) set the colour shown in a swatch; OK hands it to onOk, Cancel calls
 * onCancel.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {
    public interface OnAmbilWarnaListener {
        void onOk(AmbilWarnaDialog dialog, int color);

        void onCancel(AmbilWarnaDialog dialog);
    }

    final AlertDialog dialog;
    final float[] hsv = new float[3];
    int alpha;
    final View swatch;

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, final OnAmbilWarnaListener listener) {
        Color.colorToHSV(color, hsv);
        alpha = supportsAlpha ? Color.alpha(color) : 255;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        addBar(layout, 360, (int) hsv[0], 0);
        addBar(layout, 100, (int) (hsv[1] * 100), 1);
        addBar(layout, 100, (int) (hsv[2] * 100), 2);
        if (supportsAlpha) {
            addBar(layout, 255, alpha, 3);
        }
        showColor();
        // Only the two buttons reach the listener here. Dismissing with the back key calls neither
        // onOk nor onCancel, whereas the AmbilWarna library's dialog also reports that cancel
        // through onCancel.
        dialog = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onOk(AmbilWarnaDialog.this, getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                }).create();
    }

    private void addBar(LinearLayout layout, int max, int progress, final int channel) {
        SeekBar bar = new SeekBar(layout.getContext());
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (channel == 3) {
                    alpha = value;
                } else {
                    hsv[channel] = channel == 0 ? value : value / 100f;
                }
                showColor();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(bar);
    }

    int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    void showColor() {
        swatch.setBackgroundColor(getColor());
    }

    public void show() {
        dialog.show();
    }
}
