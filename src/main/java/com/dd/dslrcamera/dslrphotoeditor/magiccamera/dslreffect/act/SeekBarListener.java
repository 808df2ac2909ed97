package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.widget.SeekBar;

/**
 * Listen to inputs from blur intensity seekbar
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PipBlurActivity editor;
    SeekBarListener(PipBlurActivity editor) {
        this.editor = editor;
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // set blurred image with the intensity
        new BlurTask(this).execute();
    }
}
