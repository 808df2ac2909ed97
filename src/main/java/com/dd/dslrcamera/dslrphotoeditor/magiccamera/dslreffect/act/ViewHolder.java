/*
 * Holds a font row's label and check box so that recycled rows can skip findViewById.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.widget.CheckBox;
import android.widget.TextView;

class ViewHolder {
	TextView label;
	CheckBox checkBox;
}
