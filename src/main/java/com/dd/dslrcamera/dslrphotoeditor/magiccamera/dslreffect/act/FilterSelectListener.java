/*
 * Receives a chosen popup item's list position and id.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

public interface FilterSelectListener {
    public void onItemSelected(FilterPopupWindow source, int position, int actionId);
}
