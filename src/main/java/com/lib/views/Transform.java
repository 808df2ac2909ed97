/*
 * Carries a position, three scale factors and an angle from a caller to a sticker's
 * applyTransform. Both setters turn a zero scale into 1. The has-flags gate the getters, so an
 * unflagged scale reads as 1 and an unflagged angle as 0. getScaleZ has no flag of its own and
 * depends on hasScaleY.
 */
package com.lib.views;

public class Transform {

    public float scaleY, scaleX, posX, posY, scaleZ,angle;
    public boolean hasScaleY,hasScaleX,hasAngle;
    public float getPosX() {
        return posX;
    }

    /**
     * Leaves the has-flags unchanged, so the new values are visible only if an earlier call or a
     * direct assignment set those flags.
     */
    public void setTransform(float x, float y, float sx, float sy, float sz, float angle){
        this.posX = x;
        this.posY = y;
        // A zero scale would collapse the box, so it becomes 1.
        this.scaleX = (sx == 0) ? 1 : sx;
        this.scaleY = (sy == 0) ? 1 : sy;
        this.scaleZ = (sz == 0) ? 1 : sz;
        this.angle  = angle;
    }
    public void setTransform(float x, float y, boolean hasScaleX, float sx, boolean hasScaleY, float sy, float sz , boolean hasAngle , float angle){
        this.posX = x;
        this.posY = y;
        this.hasScaleX = hasScaleX;
        this.scaleX = (sx == 0) ? 1 : sx;
        this.hasScaleY = hasScaleY;
        this.scaleY = (sy == 0) ? 1 : sy;
        this.scaleZ = (sz == 0) ? 1 : sz;
        this.hasAngle = hasAngle;
        this.angle  = angle;
    }

    public float getPosY() {
        return posY;
    }

    public float getScaleX() {
        return hasScaleX ? scaleX : 1;
    }

    public float getScaleY() {
        return hasScaleY ? scaleY : 1;
    }
    public float getScaleZ() {
        // Gated by hasScaleY.
        return hasScaleY ? scaleZ : 1;
    }

    public float getAngle() {
        return hasAngle ? angle : 0;
    }
}
