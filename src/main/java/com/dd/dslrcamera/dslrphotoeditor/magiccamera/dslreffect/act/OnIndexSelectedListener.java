/*
 * Callback interface that hands the implementer a single selected int index.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

public interface OnIndexSelectedListener
{
    void onIndexSelected(int index);
}
