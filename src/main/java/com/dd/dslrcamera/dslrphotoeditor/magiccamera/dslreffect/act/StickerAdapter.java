/*
 * Adapts an int array of drawable ids to a grid. The id serves as the item, as the item id and as
 * the value passed to the listener.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid of sticker drawables; a tapped cell reports its drawable id to the listener.
 */
public class StickerAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final int layout;
	private int[] ids;
	private final OnIndexSelectedListener listener;

	public StickerAdapter(Context context, int layout, int[] ids, OnIndexSelectedListener listener) {
		inflater = LayoutInflater.from(context);
		this.layout = layout;
		this.ids = ids;
		this.listener = listener;
	}

	/**
	 * notifyDataSetChanged makes the grid ask for the count and the views again, so the new array
	 * shows at once.
	 */
	public void setItems(int[] ids) {
		this.ids = ids;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return ids.length;
	}

	@Override
	public Object getItem(int position) {
		return ids[position];
	}

	@Override
	public long getItemId(int position) {
		// Two cells with the same drawable share an item id.
		return ids[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is. The layout's root must be an ImageView, or the cast
		// throws.
		ImageView cell = (ImageView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
		final int id = ids[position];
		cell.setImageResource(id);
		// A fresh listener is set on every bind, so a recycled cell reports the id of its current
		// position. It passes the drawable id, not the position.
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onIndexSelected(id);
			}
		});
		return cell;
	}
}
