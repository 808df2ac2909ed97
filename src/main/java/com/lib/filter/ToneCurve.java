package com.lib.filter;

/**
 * Maps control points in [0, 1] to a 256-entry table of 0..255 levels. outputPoints needs at least
 * as many entries as inputPoints, or arraycopy throws.
 */
public class ToneCurve {
    public float[] inputPoints;
    public float[] outputPoints;

    protected int[] buildLookupTable() {
        int numPoints = inputPoints.length;
        float[] piecewiseInputs = new float[numPoints + 2];
        float[] piecewiseOutputs = new float[numPoints + 2];

        // Create a new set of inputs and outputs that includes the endpoints.
        System.arraycopy(inputPoints, 0, piecewiseInputs, 1, numPoints);
        System.arraycopy(outputPoints, 0, piecewiseOutputs, 1, numPoints);
        // The first and last points are repeated, so the padded arrays are two longer and start
        // and end on them.
        piecewiseInputs[0] = piecewiseInputs[1];
        piecewiseOutputs[0] = piecewiseOutputs[1];
        piecewiseInputs[numPoints + 1] = piecewiseInputs[numPoints];
        piecewiseOutputs[numPoints + 1] = piecewiseOutputs[numPoints];

        int[] lutValues = new int[256];

        // 1024 samples land in 256 slots. A slot hit by several samples keeps the last one, and a
        // slot that is never hit stays 0.
        final int PRECISION = 1024;
        for (int i = 0; i < PRECISION; i++) {
            float position = i / (float)PRECISION;

            // Interpolate the spline curve
            int input = (int)(CurveMath.spline(position, piecewiseInputs.length, piecewiseInputs) * 255f + 0.5f);
            int slot = CurveMath.clamp(input, 0, 255);

            // Convert the output level from floating point [0,1] to integer [0,255]
            float o = CurveMath.spline(position, piecewiseInputs.length, piecewiseOutputs);
            int output = CurveMath.clamp((int)(255f * o + 0.5f), 0, 255);

            // Store in LUT.
            lutValues[slot] = output;
        }
        return lutValues;
    }
}
