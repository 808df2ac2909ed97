package com.lib.mainblur2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView drawn through its image matrix: one finger pans it, two fingers zoom it about
 * their midpoint.
 */
public class ZoomImageView extends ImageView {
    private boolean fitPending;
    private float lastX, lastY, lastSpan;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without MATRIX, the image matrix would not govern drawing.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap through the given matrix or, without one and with fit, fitted and centred
     * in the view (as soon as the view has a size).
     */
    public void displayBitmap(Bitmap bitmap, boolean fit, Matrix matrix) {
        // Set again so that the matrix set below is the one that draws.
        setScaleType(ScaleType.MATRIX);
        setImageBitmap(bitmap);
        if (matrix != null) {
            setImageMatrix(matrix);
        } else if (fit) {
            fitToView();
        }
    }

    private void fitToView() {
        Drawable drawable = getDrawable();
        // A view not yet laid out has no size to fit into. The fit is kept pending and
        // onSizeChanged runs it.
        fitPending = getWidth() == 0 || getHeight() == 0;
        if (fitPending || drawable == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a pending fit runs here, so a later resize keeps the current matrix.
        if (fitPending) {
            fitToView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Works on a copy of the current matrix; the view changes only through setImageMatrix.
        Matrix matrix = new Matrix(getImageMatrix());
        float x = event.getX(), y = event.getY(), span = 0;
        if (event.getPointerCount() > 1) {
            x = (event.getX(0) + event.getX(1)) / 2;
            y = (event.getY(0) + event.getY(1)) / 2;
            // With one finger the span stays 0, so the next move only pans.
            span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Scaling needs a span on this event and on the last. Fingers going from 100 to
                // 200 apart double the scale about their midpoint, then the midpoint's shift pans.
                if (lastSpan > 0 && span > 0) {
                    matrix.postScale(span / lastSpan, span / lastSpan, x, y);
                }
                // lastX and lastY come from the previous event, the down included, so the first
                // move pans from where the finger landed.
                matrix.postTranslate(x - lastX, y - lastY);
                setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The next move starts again from the finger that stays down.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                x = event.getX(stay);
                y = event.getY(stay);
                span = 0;
                break;
            default:
                break;
        }
        // Every action records its focus point, so the next move is measured from here.
        lastX = x;
        lastY = y;
        lastSpan = span;
        // Every event is consumed, so the whole gesture reaches this view.
        return true;
    }
}
