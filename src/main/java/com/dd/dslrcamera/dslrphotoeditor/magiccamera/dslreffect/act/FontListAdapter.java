/*
 * Renders the text screen's font list. Each row shows a font name and a check box that is visible
 * only when that row's fontChecked flag is true. When showFontName is set, the name is drawn in
 * its own typeface. Both the list view and the drop-down view are built by getItemView, which
 * reuses holders stored in each row's tag. getItemView also gives every label a
 * FontItemClickListener bound to its name and position.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FontListAdapter extends ArrayAdapter {
	final TextArtActivity activity;
	private Activity hostActivity;
	LayoutInflater inflater;
	private ArrayList fonts;
	/**
	 * Holds the holder of the row drawn last; getItemView overwrites it on every call.
	 */
	ViewHolder holder;
	
	boolean showFontName;
	
	/**
	 * context must be an Activity, because the cast below throws ClassCastException otherwise; hmFont
	 * is not used.
	 */
	public FontListAdapter(TextArtActivity parentActivity, Context context, int textViewResourceId,
	                       ArrayList fonts, boolean showFontName, HashMap hmFont) {
		super(context, textViewResourceId, fonts);
		activity = parentActivity;
		this.hostActivity = (Activity) context;
		inflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.fonts = fonts;
		this.showFontName = showFontName;
	}
	
	@SuppressLint("InflateParams")
	public View getItemView(final int position, View v, ViewGroup parent) {
		// A new holder is made on every call. For a recycled row, it is immediately replaced by
		// the holder stored in that row's tag.
		holder = new ViewHolder();
		final View row;
		final String strFontName = (String) this.fonts.get(position);
		
		if (v == null) {
			row = inflater.inflate(R.layout.x001327, null);
			
			holder.label = (TextView) row.findViewById(R.id.itemtvFont);
			holder.checkBox = (CheckBox) row.findViewById(R.id.itemtvchk);
			
			row.setTag(holder);
		} else {
			row = v;
			holder = (ViewHolder) row.getTag();
		}
		
		holder.label.setTag(position);
		holder.checkBox.setTag(position);
		
		// fontChecked is indexed by the same position as the font list, so it must be at least as
		// long as that list or this throws.
		if (activity.fontChecked[position]) {
			row.setBackgroundResource(R.drawable.listview_selected);
			holder.label.setTextColor(Color.WHITE);
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			row.setBackgroundResource(R.drawable.listview_normal);
			holder.label.setTextColor(Color.WHITE);
			holder.checkBox.setVisibility(View.GONE);
		}
		
		holder.checkBox.setChecked(activity.fontChecked[position]);
		
		// A fresh listener is attached on every draw, so a recycled row's label always carries the
		// name and position of the row it now shows.
		holder.label.setOnClickListener(new FontItemClickListener(this, strFontName, position));
		
		if (showFontName) {
			Typeface font = null;
			try {
				// Typeface.createFromAsset throws a RuntimeException when the asset cannot be
				// loaded, and that exception is swallowed here. The font then stays null, and
				// setTypeface(null) leaves the label in the default typeface.
				font = Typeface.createFromAsset(activity.getAssets(), activity.fontMap.get(strFontName));
			} catch (RuntimeException ex) {
			}
			holder.label.setTypeface(font);
			// The name is trimmed only for display; the click listener looks up the untrimmed name
			// in fontMap.
			holder.label.setText(strFontName.trim());
		}
		
		return row;
	}
	
	@Override
	public View getDropDownView(int position, View v, ViewGroup parent) {
		return getItemView(position, v, parent);
	}
	
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		return getItemView(position, v, parent);
	}
	
}
