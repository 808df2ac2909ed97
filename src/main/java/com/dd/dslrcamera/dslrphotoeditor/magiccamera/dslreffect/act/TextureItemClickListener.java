/*
 * Fills the preview text with the tapped texture. The drawable id at that position in overlayIds
 * is decoded and set on the text paint as a BitmapShader mirrored on both axes.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;

class TextureItemClickListener implements AdapterView.OnItemClickListener {
	final TextArtActivity activity;
	
	TextureItemClickListener(TextArtActivity parentActivity) {
		activity = parentActivity;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		Bitmap shader_bitmap = 
				BitmapFactory.decodeResource(activity.getResources(), activity.overlayIds.get(position));
		BitmapShader shader = 
				new BitmapShader(shader_bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
		Paint paint = TextArtActivity.previewText.getPaint();
		// The shader overrides the text colour until a colour choice clears it again with
		// setShader(null).
		paint.setShader(shader);
		
		TextArtActivity.previewText.invalidate();
	}
}
