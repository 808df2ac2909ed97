/*
 * Holds one grid item's image view and the adapter that made it.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.widget.ImageView;

class ImageItemHolder {
	public ImageView imageView;
	final ImageItemAdapter adapter;
	ImageItemHolder(ImageItemAdapter adapter) {
		this.adapter = adapter;
	}
}
