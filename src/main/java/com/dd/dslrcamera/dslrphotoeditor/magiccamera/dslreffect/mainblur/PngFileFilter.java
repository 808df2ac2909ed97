/*
 * Filename filter that keeps only files ending in ".png", used when listing the saved images
 * folder.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFileFilter implements FilenameFilter {

	final SavedImagesActivity activity;
	
	PngFileFilter(SavedImagesActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public boolean accept(File dir, String name) {
		// Because the name is lowercased first, the match ignores case, so "A.PNG" passes. The
		// SuppressLint covers toLowerCase using the default locale.
		return name.toLowerCase().endsWith(".png");
	}

}
