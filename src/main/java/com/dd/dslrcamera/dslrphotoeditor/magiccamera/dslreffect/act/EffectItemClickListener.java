/*
 * Reacts to a tap in an adapter view. It records the tapped position on the FrameEffectActivity,
 * then shows the matching PIP resource in the host's selected image view: either a mask or a frame
 * tinted with a colour.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

class EffectItemClickListener implements AdapterView.OnItemClickListener {
   final FrameEffectActivity host;

   EffectItemClickListener(FrameEffectActivity host) {
      this.host = host;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      this.host.setSelectedIndex(position);
      // The mask is shown unchanged only when pipView is 1 and the style is not PIP; otherwise the
      // frame is tinted with filterColor.
      if(this.host.pipView == 1 && !this.host.isPIPStyle) {
         this.host.selectedImage.setImageBitmap(BitmapFactory.decodeResource(this.host.getResources(), PipResourceIds.pipMaskIds[FrameEffectActivity.selectedIndex]));
      } else {
         this.host.selectedImage.setImageBitmap(host.applyColorFilter(BitmapFactory.decodeResource(this.host.getResources(), PipResourceIds.pipFrameIds[FrameEffectActivity.selectedIndex]), FrameEffectActivity.filterColor));
      }
   }
}
