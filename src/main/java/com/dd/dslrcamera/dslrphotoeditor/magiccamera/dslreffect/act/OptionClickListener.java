/*
 * Handles a click on one popup option. It passes the option's item and tab index to the popup's
 * selection listener, if one is set, then dismisses the popup when that item is not selected.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
   private final int itemIndex;
   private final int tabIndex;
   final FilterPopupWindow editor;

   OptionClickListener(FilterPopupWindow editor, int itemIndex, int tabIndex) {
      this.editor = editor;
      this.itemIndex = itemIndex;
      this.tabIndex = tabIndex;
   }

   @Override
   public void onClick(View v) {
      if(editor.selectionListener!= null) {
         editor.selectionListener.onItemSelected(editor, this.itemIndex, this.tabIndex);
      }
      // Items that are not selected close the popup after being picked
      if(!editor.itemAt(this.itemIndex).isSelected()) {
         // The flag is set before dismiss(), so it is already in place when the dismissal runs.
         editor.ignoreDismiss = true;
         editor.dismiss();
      }
   }
}
