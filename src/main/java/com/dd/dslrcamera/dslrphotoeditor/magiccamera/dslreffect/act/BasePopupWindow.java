/*
 * Wraps a PopupWindow in shared setup. The constructor installs a touch listener that dismisses
 * the popup on outside touches. The show method sets the background, wrap-content size, focus and
 * touch flags. setContentView must be called before show, because show throws
 * IllegalStateException when no content view is set. Subclasses can override onPrepare, which show
 * calls before any of its settings.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

@SuppressWarnings("deprecation")
public class BasePopupWindow
{
    protected Context context;
    protected PopupWindow popupWindow;
    protected WindowManager windowManager;
    protected View contentView;
    protected Drawable background = null;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setTouchInterceptor(new PopupTouchListener(this));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    protected void onPrepare() {
    }

    public void setContentView(View v) {
        contentView = v;
        popupWindow.setContentView(contentView);
    }

    protected void show()
    {
        if (contentView == null)
            throw new IllegalStateException("setContentView was not called with a view to display.");
        // onPrepare runs after the content check but before background is read, so a subclass can
        // still assign background here and have it applied.
        onPrepare();

        // When no background was assigned, an empty BitmapDrawable is used, so the popup is never
        // left with a null background.
        if (background == null) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        } else {
            popupWindow.setBackgroundDrawable(background);
        }
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    protected void onDismiss() {
    }
}
