package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.Dialog;

/**
 * Closes the storage warning dialog, as "later" does; no choice is remembered.
 */
class NeverShowClickListener extends DismissClickListener {
	/**
	 * Adds no behaviour; the click is handled by DismissClickListener.onClick.
	 */
	NeverShowClickListener(MainActivity parentActivity, Dialog dialog) {
		super(parentActivity, dialog);
	}
}
