/*
 * Dismisses the owning BasePopupWindow's popup on a touch outside it and consumes that event.
 * Every other touch returns false, so normal handling continues.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
	final BasePopupWindow popup;
	
	PopupTouchListener(BasePopupWindow parentPopup) {
		popup = parentPopup;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			this.popup.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
