/*
 * Opens ImagePreviewActivity for the grid cell that was tapped.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

	final SavedImagesActivity activity;

	ImageItemClickListener(SavedImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent i = new Intent(activity, ImagePreviewActivity.class);

		// The path goes both into the static field and into the "imgPath" extra. The preview's
		// onCreate reads the extra and writes it back into the static field.
		ImagePreviewActivity.imagePath = ((ImageItem) activity.imageItems.get(position)).getPath();
		i.putExtra("imgPath", ((ImageItem) activity.imageItems.get(position)).getPath());
		activity.startActivity(i);
	}
}
