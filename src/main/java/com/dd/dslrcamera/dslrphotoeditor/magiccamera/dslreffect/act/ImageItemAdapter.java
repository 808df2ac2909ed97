/*
 * Adapter whose items are Integer drawable resource ids, each shown in an image view inflated from
 * a fixed item layout.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class ImageItemAdapter extends ArrayAdapter {
	public ImageItemAdapter(Context context, int resource, ArrayList objects) {
		super(context, resource, objects);
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any item that is not an Integer fails this cast.
		Integer resId = (Integer) getItem(position);

		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new view is inflated on every call; convertView is not reused.
		View view = inflater.inflate(R.layout.x001524, parent, false);

		ImageItemHolder imageItemHolder = new ImageItemHolder(this);
		imageItemHolder.imageView = (ImageView) view
				.findViewById(R.id.imageViewItem);
		imageItemHolder.imageView.setImageResource(resId);

		return view;
	}
}
