/*
 * Builds a plain-text ACTION_SEND intent on each click and starts it from the owning activity. The
 * text joins the app_name string with a store link built from the running package name.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.content.Intent;
import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

/**
 * Shares the app's name and its store link as plain text.
 */
class ShareAppClickListener implements View.OnClickListener {
	final MainActivity activity;

	ShareAppClickListener(MainActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// The link follows the package name, so for a package named a.b it ends in id=a.b.
		share.putExtra(Intent.EXTRA_TEXT, " Created By : " + activity.getResources().getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		activity.startActivity(share);
	}
}
