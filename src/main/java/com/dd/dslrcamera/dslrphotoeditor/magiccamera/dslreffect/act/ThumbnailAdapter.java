/*
 * Supplies image cells for a grid from a list of drawable resource ids and reuses recycled
 * ImageViews when they are offered.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ThumbnailAdapter extends BaseAdapter {
	final TextArtActivity activity;
	private Activity hostActivity;
	private ArrayList thumbnails;
	
	public ThumbnailAdapter(TextArtActivity parentActivity, Context context, ArrayList items) {
		activity = parentActivity;
		// The context must be an Activity, or this cast throws ClassCastException.
		this.hostActivity = (Activity) context;
		this.thumbnails = items;
	}
	
	@Override
	public int getCount() {
		return thumbnails.size();
	}
	
	@Override
	public Object getItem(int position) {
		return thumbnails.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so callers rely on the position rather than the id.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(this.hostActivity);
			// New cells are 185 by 185 pixels, centre-cropped, with 5 pixels of padding on each
			// side. Recycled cells keep the settings they were created with.
			imageView.setLayoutParams(new AbsListView.LayoutParams(185, 185));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(5, 5, 5, 5);
		} else {
			imageView = (ImageView) convertView;
		}
		// Each list item must be an Integer resource id; any other type fails this cast.
		imageView.setImageResource((Integer) this.thumbnails.get(position));
		return imageView;
	}
}
