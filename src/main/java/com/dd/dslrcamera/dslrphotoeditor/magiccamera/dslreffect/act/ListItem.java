package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.drawable.Drawable;

/**
 * Holds an id, a text label and a drawable; id is -1 when built with the no-argument constructor.
 */
public class ListItem {
    private int id = -1;
    private boolean checked;
    private String selected;
    private Drawable drawable;

    public ListItem() {
        this(-1, null, null);
    }

    public ListItem(int ID, String options, Drawable dw) {
        selected = options;
        this.drawable = dw;
        this.id = ID;

    }

    public String getText() {
        return selected;

    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getId() {
        return id;
    }

    /**
     * checked has no setter here, so this always returns false.
     */
    public boolean isSelected() {
        return checked;
    }
}
