/*
 * Opens the store address held in AppGlobals.marketUrl with an ACTION_VIEW intent. When no
 * installed app can handle it, ActivityNotFoundException is caught and a long toast is shown
 * instead.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.AppGlobals;

class StoreLinkClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	StoreLinkClickListener(MainActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppGlobals.marketUrl));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG)
					.show();
		}
	}
}
