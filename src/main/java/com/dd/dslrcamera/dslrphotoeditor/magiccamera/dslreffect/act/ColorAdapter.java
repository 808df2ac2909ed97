/*
 * Feeds the text screen's colour grid from the activity's colorValues array, with one cell per
 * entry. Position 0 is drawn as a picker icon. Every other entry is parsed as a colour string and
 * painted as the cell's background colour.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

class ColorAdapter extends BaseAdapter {
	final TextArtActivity activity;
	private LayoutInflater inflater;
	
	@Override
	public Object getItem(int position) {
		return activity.colorValues[position];
	}
	
	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so click handling relies on the position rather than the id.
		return 0;
	}
	
	public ColorAdapter(TextArtActivity parentActivity, Context context) {
		activity = parentActivity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// The count follows the array length, so cell 0 still uses a colorValues slot even though
		// it never shows that colour.
		return activity.colorValues.length;
	}
	
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.x001324, null);
		}
		ImageView imgColorItem = (ImageView) convertView.findViewById(R.id.gvItem);
		// Cell 0 shows the picker icon on every draw; a swatch clears any icon its recycled view had.
		if (position == 0) {
			imgColorItem.setImageResource(R.drawable.color_dialog);
		} else {
			imgColorItem.setImageDrawable(null);
			// Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
			// every entry past index 0 must be a valid colour string.
			imgColorItem.setBackgroundColor(Color.parseColor(activity.colorValues[position]));
		}
		return convertView;
	}
}
