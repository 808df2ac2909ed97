/*
 * Passes touches to the pan and zoom handling only while the draw mode is IMAGE.
 */
package com.lib.mainblur2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ZoomImageView whose touches pan and zoom only in DrawMode.IMAGE.
 */
public class BrushImageView extends ZoomImageView {
    /**
     * Null until setDrawMode is called, so a new view ignores every touch.
     */
    private DrawMode drawMode;

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawMode(DrawMode drawMode) {
        this.drawMode = drawMode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the down event tells Android the view is not handling the gesture,
        // so the rest of it goes elsewhere. Short-circuiting also means ZoomImageView does not
        // track the last touch position meanwhile.
        return drawMode == DrawMode.IMAGE && super.onTouchEvent(event);
    }
}
