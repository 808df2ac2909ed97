/*
 * Holds a bitmap sticker with its box, scale and rotation, and paints it by erasing its shape from
 * the canvas and then drawing an overlay in the same box. reset must be called before
 * applyTransform, because it sets origin, width and height, which placeAt reads. A first accepted
 * placement puts the box at origin with the bitmap's natural size. Later placements take the
 * position and scale that reset or a Transform gives. placeAt is the only method that writes the
 * box, centre, scale and rotation, and it changes nothing when it rejects a placement.
 */
package com.lib.views;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

public class ErasableSticker {
    /**
     * Top-left corner of the box for the first accepted placement, and set by reset.
     */
    int[] origin;
    /**
     * flags starts at 1, so bit 2 is clear and applyTransform takes both axis scales from
     * getScaleX.
     */
    private int width, height, screenWidth, screenHeight, flags = 1, padding = 12, alpha = 255, color = Color.WHITE;
    /**
     * rotation is in radians, and draw turns it into degrees.
     */
    private float left, right, top, bottom, centerX, centerY, scaleX, scaleY, rotation;
    /**
     * visible gates the padded background rectangle drawn behind the sticker.
     */
    private boolean visible, firstPlacement, flipped;
    private Bitmap bitmap;
    Bitmap overlay;
    private Paint bitmapPaint = new Paint(), erasePaint = new Paint();
    private int shape = 0;

    public ErasableSticker(Bitmap bitmap, Bitmap overlay, Resources res) {
        this.bitmap = bitmap;
        this.overlay = overlay;
        firstPlacement = true;
        measureScreen(res);
    }

    private void measureScreen(Resources res) {
        DisplayMetrics dm = res.getDisplayMetrics();
        // In landscape the longer display side counts as width, and otherwise the shorter one
        // does; for example, 1080 by 1920 metrics in portrait give 1080 by 1920.
        screenWidth = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(dm.widthPixels, dm.heightPixels) : Math
                .min(dm.widthPixels, dm.heightPixels);
        screenHeight = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(dm.widthPixels, dm.heightPixels) : Math
                .max(dm.widthPixels, dm.heightPixels);
    }


    /**
     * Accepts a placement only when the scaled box reaches at least 100 px inside every screen
     * edge. For example, on a 1080 px wide screen the box's left edge must be at most 980 and its
     * right edge at least 100.
     */
    private boolean placeAt(float cx, float cy, float sx, float sy, float rotation) {
        boolean ok = false;
        // width / 2 is integer division before scaling, so a 101 px bitmap at sx 2 gives a
        // half-width of 100, not 101.
        float hw = width / 2 * sx, hh = height / 2 * sy, bl = cx - hw, bt = cy - hh, br = cx + hw, bb = cy + hh;
        if ((bl <= screenWidth - 100) && (br >= 100) && (bt <= screenHeight - 100) && (bb >= 100)) {
            ok = true;
            centerX = cx;
            centerY = cy;
            scaleX = sx;
            scaleY = sy;
            this.rotation = rotation;
            left = bl;
            top = bt;
            right = br;
            bottom = bb;

            // The first accepted placement ignores cx, cy, sx and sy, but still takes rotation.
            // The box becomes origin plus the bitmap size, at scale 1.
            if (firstPlacement) {
                right = bitmap.getWidth();
                bottom = bitmap.getHeight();
                left = origin[0];
                top = origin[1];
                right = left + right;
                bottom = top + bottom;


                // The centre is recomputed from the origin-based box, so getCenterX and getCenterY
                // match what is drawn.
                centerX = left + ((right - left)/2);
                centerY = top + ((bottom - top)/2);
                scaleX=1;
                scaleY=1;
            }
            // The flag is cleared only on an accepted placement, so a rejected first attempt keeps
            // the origin-based behaviour for the next call.
            firstPlacement = false;
        }
        return ok;
    }

    public float getCenterX() {
        return centerX;
    }

    public void reset(Resources res,int[] origin) {
        measureScreen(res);
        this.origin = origin;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        float x, y, sx, sy;
        if (firstPlacement) {
            x = (float) (100 + Math.random() * (screenWidth - 200));
            y = (float) (100 + Math.random() * (screenHeight - 200));
            // Scale is the screen-to-bitmap ratio times a random value in [0, 0.3), plus 0.2; a
            // 1920 px screen and a 960 px bitmap give a scale in [0.2, 0.8). These random values
            // only decide whether placeAt accepts, because an accepted first placement then uses
            // scale 1.
            sx = sy = (float) ((float) Math.max(screenWidth, screenHeight) / Math.max(width, height) * Math.random() * .3 + .2);
        } else {
            x = centerX;
            y = centerY;
            sx = scaleX;
            sy = scaleY;
            // Keeps the position but pulls the centre back to 100 or screenWidth - 100 when the
            // last box lies wholly off that side. This lets placeAt accept it again after the
            // screen size changes.
            if (right < 100) {
                x = 100;
            } else if (left > screenWidth - 100) {
                x = screenWidth - 100;
            }
            if (bottom < 100) {
                y = 100;
            } else if (top > screenHeight - 100) {
                y = screenHeight - 100;
            }
        }
        // Rotation is reset to 0, and the result is ignored, so a rejected placement leaves the
        // previous state.
        placeAt(x, y, sx, sy, 0);
    }


    public void draw(Canvas canvas, boolean drawSticker, boolean isMainCanvas) {
        bitmapPaint.setAlpha(alpha);
        canvas.save();
        // The box centre is the pivot for the rotation.
        float cx = (right + left) / 2, cy = (bottom + top) / 2;

        if (this.bitmap == null) {
            Bitmap bmp = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bmp);
        } else {
            Rect bounds = new Rect((int) left, (int) top, (int) right, (int) bottom);
            canvas.translate(cx, cy);
            // Converts radians to degrees for Canvas, so PI / 2 becomes 90.
            canvas.rotate(rotation * 180f / (float) Math.PI);
            canvas.translate(-cx, -cy);

            if (isVisible()) {
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setAlpha(alpha);
                Path path = new Path();

                switch (shape) {
                    case 0:
                        // The background extends padding (12 px) past each side of the box.
                        canvas.drawRect(new Rect((int) left - padding, (int) top - padding, (int) right + padding, (int) bottom + padding), paint);
                        break;

                }
                if (shape != 0) {
                    canvas.drawPath(path, paint);
                }
            }


            // DST_OUT clears destination pixels wherever the sticker bitmap is opaque, cutting its
            // silhouette out of earlier drawing.
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            if (drawSticker) {
                // Erase the sticker's shape from what is already drawn
                canvas.drawBitmap(bitmap, null, bounds, erasePaint);
            }
            if (isMainCanvas) {
                // The overlay is drawn with a null paint into the same rotated bounds, so it keeps
                // full alpha regardless of the alpha field.
                canvas.drawBitmap(overlay, null, bounds, null);
            }


            canvas.restore();
        }
    }

    /**
     * Tests the unrotated box, so a rotated sticker's hit area is still the axis-aligned
     * rectangle.
     */
    public boolean contains(float x, float y) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    /**
     * With bit 2 of flags set, x scale comes from getScaleY and y scale from getScaleZ; otherwise
     * both use getScaleX, giving uniform scaling.
     */
    public boolean applyTransform(Transform t) {
        return placeAt(t.getPosX(), t.getPosY(), ((flags & 2) != 0) ? t.getScaleY() : t.getScaleX(),
                ((flags & 2) != 0) ? t.getScaleZ() : t.getScaleX(), t.getAngle());
    }

    /**
     * The unrotated box the sticker is drawn in.
     */
    RectF getBounds() {
        return new RectF(left, top, right, bottom);
    }

    public float getCenterY() {
        return centerY;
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

    public boolean isVisible() {
        return visible;
    }

    public boolean isFlipped() {
        return flipped;
    }
}
