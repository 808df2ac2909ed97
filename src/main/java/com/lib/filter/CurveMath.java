package com.lib.filter;

/**
 * Curve helpers for ToneCurve.
 */
public class CurveMath {

    /**
     * Catmull-Rom spline through the knots, read at x in [0, 1]. The first and last knots only
     * steer the ends, so the curve passes through knots 1 to numKnots - 2, evenly spaced in x.
     */
    public static float spline(float x, int numKnots, float[] knots) {
        int spans = numKnots - 3;
        if (spans < 1) {
            throw new IllegalArgumentException("a spline needs at least 4 knots");
        }
        // x is clamped to [0, 1], then scaled to span units. With 6 knots there are 3 spans, so x
        // = 0.5 gives t = 1.5, which is span 1 at t = 0.5.
        float t = Math.max(0f, Math.min(1f, x)) * spans;
        // At x = 1, (int) t equals spans, so this keeps the last span at t = 1 instead of reading
        // past the knots.
        int span = Math.min((int) t, spans - 1);
        t -= span;
        float p0 = knots[span], p1 = knots[span + 1], p2 = knots[span + 2], p3 = knots[span + 3];
        return 0.5f * ((2 * p1) + (-p0 + p2) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t
                + (-p0 + 3 * p1 - 3 * p2 + p3) * t * t * t);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
