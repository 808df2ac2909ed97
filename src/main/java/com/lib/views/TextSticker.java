/*
 * Keeps a text string's position, scale and rotation and draws it on a canvas. applyTransform
 * passes a Transform to placeAt. placeAt accepts only boxes that reach at least 100 px inside
 * every screen edge. It also rescales the shared paint's text size by the horizontal factor. draw
 * rotates the canvas about the box centre and draws the text with its baseline on the box bottom.
 * The screen size is read once at construction.
 */
package com.lib.views;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TextSticker {

    /**
     * width and height describe the unscaled box that placeAt scales.
     */
    private int  width, height, screenWidth, screenHeight;
    private float left, right, top, bottom, posX, posY, scaleX, scaleY, rotation;

    /**
     * One paint per sticker, whose text size is changed by every accepted placement.
     */
    private Paint paint;
    public String text;
    /**
     * Until it is assigned, color is 0, which Paint draws as fully transparent.
     */
    public int color;
    private float textSize;

    /**
     * The text's unscaled box is its measured width by the text size; placements are checked
     * against the screen size from res.
     */
    public TextSticker(String text, float textSize, Resources res) {
        this.text = text;
        this.textSize = textSize;
        paint = new Paint();
        paint.setTextSize(textSize);
        width = (int) paint.measureText(text);
        height = (int) textSize;
        screenWidth = res.getDisplayMetrics().widthPixels;
        screenHeight = res.getDisplayMetrics().heightPixels;
    }

    private boolean placeAt(float cx, float cy, float sx, float sy, float rotation) {
        boolean ok = false;
        // width / 2 is integer division, so odd widths lose half a pixel before scaling.
        float hw = width / 2 * sx, hh = height / 2 * sy, bl = cx - hw, bt = cy - hh, br = cx + hw, bb = cy + hh;
        if ((bl <= screenWidth - 100) && (br >= 100) && (bt <= screenHeight - 100) && (bb >= 100)) {
            ok = true;
            posX = cx;
            posY = cy;
            scaleX = sx;
            scaleY = sy;
            this.rotation = rotation;
            left = bl;
            top = bt;
            // Scales the base size by sx, falling back to sy and then 1 when a factor is 0; size
            // 40 at sx 1.5 gives 60.
            getPaint().setTextSize(textSize * (sx==0?(sy==0?1:sy):sx));
            // The right edge comes from the measured scaled text rather than from hw, so the box
            // matches the rendered width.
            right = left + getPaint().measureText(text);
            bottom = bb;
        }
        return ok;
    }

    public float getPosX() {
        return posX;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        float cx = (right + left) / 2, cy = (bottom + top) / 2;

        getPaint().setColor(color);
        // The right edge is remeasured after the pivot is computed, so the pivot uses the box from
        // before this call.
        right = left + getPaint().measureText(text);
        canvas.translate(cx, cy);
        canvas.rotate(rotation * 180f / (float) Math.PI);
        canvas.translate(-cx, -cy);
        // drawText's y is the baseline, so descenders fall below the box bottom.
        canvas.drawText(text, left, bottom,getPaint());
        canvas.restore();
    }

    public boolean contains(float x, float y) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    /**
     * Stored even when placeAt rejects the transform.
     */
    Transform transform;
    public boolean applyTransform(Transform t) {
        this.transform = t;
        // Reads the static DrawingView.transformFlags, so every text sticker shares one axis
        // mapping; bit 2 takes x scale from getScaleY and y scale from getScaleZ.
        return placeAt(t.getPosX(), t.getPosY(), ((DrawingView.transformFlags & 2) != 0) ? t.getScaleY() : t.getScaleX(),
                ((DrawingView.transformFlags & 2) != 0) ? t.getScaleZ() : t.getScaleX(), t.getAngle());
    }

    public float getPosY() {
        return posY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotation() {
        return rotation;
    }

    public Paint getPaint() {
        return paint;
    }
}
