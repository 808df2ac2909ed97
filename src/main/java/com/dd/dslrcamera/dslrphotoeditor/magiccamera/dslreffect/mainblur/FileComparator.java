/*
 * Sorts files newest first. A file whose last-modified time is larger is ordered ahead of one
 * whose time is smaller.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved creations newest first by their last-modified time.
 */
class FileComparator implements Comparator<File> {
	final SavedImagesActivity activity;

	FileComparator(SavedImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(File first, File second) {
		// Reversing the arguments gives descending order. Long.compare avoids the overflow a
		// subtraction cast to int could cause. Times 2000 and 1000 put the 2000 file first. Equal
		// times return 0.
		return Long.compare(second.lastModified(), first.lastModified());
	}
}
