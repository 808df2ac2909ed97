package com.lib.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lib.sticker.BitmapSticker;

import java.util.ArrayList;

/**
 * The editor's canvas. The top bitmap (the sharp photo) is fitted in the view; over it lies a
 * layer holding the bottom bitmap, fitted the same way, out of which each ErasableSticker cuts its
 * shape and on which it draws its overlay, so the photo shows through the frame. In PIP style the
 * top bitmap is drawn into each ErasableSticker's box instead. BitmapStickers are drawn last, in
 * the order added. A finger picks the topmost sticker under it, drags it, and with a second
 * finger scales and turns it; a tap without movement reports the sticker to the tap listener.
 */
public class DrawingView extends View {
    /** Scale axes for TextSticker.applyTransform; bit 2 picks the Y and Z scales. */
    public static int transformFlags = 1;

    /** Whether ImageTask works on bitmap (true) or on image loaded from imageSource. */
    boolean usesBitmap = true;
    /** The top bitmap. */
    Bitmap bitmap;
    /** The bottom bitmap. */
    Bitmap image;
    String imageSource;
    Context context;

    /**
     * List order is draw order. Hit testing walks it backwards, so newer stickers win.
     */
    private final ArrayList<ErasableSticker> stickers = new ArrayList<ErasableSticker>();
    /**
     * Filtering smooths bitmaps drawn scaled into their boxes.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int touchSlop;
    private ErasableSticker lastAdded;
    private Callback tapListener;
    private boolean pipStyle;

    private ErasableSticker selected;
    private boolean moved, reanchor;
    private float downX, downY, startX, startY, startScale, startAngle, startMidX, startMidY, startSpan, startFingerAngle;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Movement within the touch slop still counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTapListener(Callback tapListener) {
        this.tapListener = tapListener;
    }

    public void setTopBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getTopBitmap() {
        return bitmap;
    }

    public void setBottomBitmap(Bitmap image) {
        this.image = image;
    }

    public void setPipStyle(boolean pipStyle) {
        this.pipStyle = pipStyle;
    }

    /** Adds an ErasableSticker or a BitmapSticker; placeSticker then places it. */
    public void addSticker(Object sticker) {
        // Anything but an ErasableSticker (BitmapSticker is one) throws ClassCastException.
        // lastAdded lets placeSticker find it.
        lastAdded = (ErasableSticker) sticker;
        stickers.add(lastAdded);
    }

    /** Places the sticker just added with its top-left at origin, redrawing when asked. */
    public void placeSticker(Context context, boolean redraw, int[] origin) {
        // Needs an addSticker call first; before any, lastAdded is null.
        lastAdded.reset(context.getResources(), origin);
        if (redraw) {
            invalidate();
        }
    }

    public void removeSticker(Object sticker) {
        // Removing a sticker that isn't in the list only redraws. lastAdded is not cleared.
        stickers.remove(sticker);
        invalidate();
    }

    /** The composition at the view's size, or null while there is no top bitmap. */
    public Bitmap getFinalBitmap() {
        if (bitmap == null) {
            return null;
        }
        // Needs a laid-out view: createBitmap rejects a width or height of 0. The canvas is the
        // view's size, so fit gives the same boxes as on screen.
        Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawComposition(new Canvas(result));
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawComposition(canvas);
    }

    private void drawComposition(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // In PIP style the top bitmap is stretched into each frame's box and turned about its
        // centre. getRotation is in radians, hence the conversion.
        if (pipStyle) {
            for (ErasableSticker frame : stickers) {
                if (!(frame instanceof BitmapSticker)) {
                    RectF box = frame.getBounds();
                    canvas.save();
                    canvas.rotate((float) Math.toDegrees(frame.getRotation()), box.centerX(), box.centerY());
                    canvas.drawBitmap(bitmap, null, box, paint);
                    canvas.restore();
                }
            }
        } else {
            canvas.drawBitmap(bitmap, null, fit(bitmap), paint);
        }
        // The layer holds the bottom bitmap and the frames alone, so a frame's cut clears only the
        // layer. Once the layer is restored, the top bitmap shows through the cut.
        int layer = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        if (image != null) {
            canvas.drawBitmap(image, null, fit(image), paint);
        }
        for (ErasableSticker frame : stickers) {
            if (!(frame instanceof BitmapSticker)) {
                frame.draw(canvas, true, true);
            }
        }
        // Composites the layer over the top bitmap. Anything drawn after this is not cut.
        canvas.restoreToCount(layer);
        // BitmapStickers come after the layer, so frames never cut them and they sit above
        // everything.
        for (ErasableSticker sticker : stickers) {
            if (sticker instanceof BitmapSticker) {
                ((BitmapSticker) sticker).draw(canvas);
            }
        }
    }

    /** The box that fits b in the view, centred, aspect kept. */
    private RectF fit(Bitmap b) {
        // A 1000 x 500 bitmap in a 500 x 500 view scales by 0.5 to 500 x 250, placed with top 125.
        float scale = Math.min((float) getWidth() / b.getWidth(), (float) getHeight() / b.getHeight());
        float w = b.getWidth() * scale, h = b.getHeight() * scale;
        float left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    /** The topmost sticker containing the point: BitmapStickers first, then frames, newest first. */
    ErasableSticker stickerAt(float x, float y) {
        // Pass 0 checks only BitmapStickers and pass 1 only frames. This matches drawing, where
        // BitmapStickers lie above every frame whatever their age.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = stickers.size() - 1; i >= 0; i--) {
                ErasableSticker sticker = stickers.get(i);
                if ((sticker instanceof BitmapSticker) == (pass == 0) && sticker.contains(x, y)) {
                    return sticker;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false when no sticker is hit means the rest of this gesture is not
                // delivered here.
                selected = stickerAt(event.getX(), event.getY());
                moved = false;
                downX = event.getX();
                downY = event.getY();
                anchor(event);
                return selected != null;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A finger landing or lifting rules out a tap. It also re-anchors at the next
                // move, so the sticker carries on from where it is instead of jumping to the new
                // midpoint.
                moved = true;
                reanchor = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    return false;
                }
                // The move that re-anchors changes nothing; movement is measured from the next
                // one.
                if (reanchor) {
                    anchor(event);
                    return true;
                }
                // Until the finger leaves the slop circle, the sticker stays put and a tap is
                // still possible. Once moved is set, it stays set for the gesture.
                if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) < touchSlop) {
                    return true;
                }
                moved = true;
                float scale = startScale, angle = startAngle;
                // With one finger, or no span at the anchor, scale and angle stay as anchored.
                if (event.getPointerCount() > 1 && startSpan > 0) {
                    // Fingers going from 100 to 150 apart make the scale 1.5 times the anchored
                    // one. The angle changes by the turn of the line between the fingers, in
                    // radians.
                    scale = startScale * span(event) / startSpan;
                    angle = startAngle + fingerAngle(event) - startFingerAngle;
                }
                Transform transform = new Transform();
                // The centre moves by the midpoint's offset from the anchor, so moves do not add
                // up.
                transform.setTransform(startX + midX(event) - startMidX, startY + midY(event) - startMidY, true, scale,
                        false, 0, 0, true, angle);
                selected.applyTransform(transform);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is a down and an up on a sticker with no slop-sized move and no second
                // finger.
                if (selected != null && !moved && tapListener != null) {
                    tapListener.onResult(selected, new SelectionResult(event.getX(), event.getY()));
                }
                selected = null;
                return true;
            default:
                return true;
        }
    }

    /** Records the selected sticker's placement and the fingers' positions to move from. */
    private void anchor(MotionEvent event) {
        reanchor = false;
        if (selected == null) {
            return;
        }
        // The values are absolute, so each move recomputes from the anchor without drift.
        startX = selected.getCenterX();
        startY = selected.getCenterY();
        startScale = selected.getScaleX();
        startAngle = selected.getRotation();
        startMidX = midX(event);
        startMidY = midY(event);
        // One finger gives a span of 0, which turns off scaling and turning in onTouchEvent.
        startSpan = event.getPointerCount() > 1 ? span(event) : 0;
        startFingerAngle = event.getPointerCount() > 1 ? fingerAngle(event) : 0;
    }

    private static float midX(MotionEvent event) {
        return event.getPointerCount() > 1 ? (event.getX(0) + event.getX(1)) / 2 : event.getX();
    }

    private static float midY(MotionEvent event) {
        return event.getPointerCount() > 1 ? (event.getY(0) + event.getY(1)) / 2 : event.getY();
    }

    private static float span(MotionEvent event) {
        // Only the first two pointers count; a third finger is ignored.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float fingerAngle(MotionEvent event) {
        // Radians, the unit getRotation uses and drawComposition converts to degrees.
        return (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }
}
