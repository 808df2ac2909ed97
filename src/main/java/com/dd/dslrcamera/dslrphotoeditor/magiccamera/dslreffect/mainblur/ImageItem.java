/*
 * Holds one saved image for the gallery grid: a formatted date string and an absolute file path,
 * neither changed after construction.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

public class ImageItem {

	private String date;
	private String path;

	public ImageItem(String date, String path) {
		this.date = date;
		this.path = path;
	}

	public String getDate() {
		return date;
	}

	public String getPath() {
		return path;
	}
}
