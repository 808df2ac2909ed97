/*
 * Maps each value v through (contrast * v - 0.5) * gain + 0.5, so the defaults of 1 leave v
 * unchanged (0.25 stays 0.25). Both setters clear the inherited tableBuilt flag.
 */
package com.lib.filter;

public class ContrastFilter2 extends ParamFilter {

    private float contrast = 1;
    private float gain = 1;

    @Override
    protected float applyCurve(float value) {
        return (contrast * value - 0.5f) * gain + 0.5f;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
        tableBuilt = false;
    }

    public void setGain(float gain) {
        this.gain = gain;
        tableBuilt = false;
    }

    @Override
    public String toString() {
        return "Colors/Contrast...";
    }

}
