/*
 * Value holder for one list entry: the id, label text and drawable are set only by the
 * constructors and read back through getters, beside a selection flag.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.drawable.Drawable;

public class ListItem {
    private int id = -1;
    private boolean checked;
    private String text;
    private Drawable drawable;

    /**
     * The no-argument form gives id -1 with null text and drawable.
     */
    public ListItem() {
        this(-1, null, null);
    }

    public ListItem(int id, String text, Drawable drawable) {
        this.text = text;
        this.drawable = drawable;
        this.id = id;

    }

    public String getText() {
        return text;

    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return checked;
    }
}
