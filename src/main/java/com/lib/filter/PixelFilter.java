package com.lib.filter;

/**
 * Base for filters that map each packed pixel on its own. filterImage visits rows top to bottom,
 * each row left to right.
 */
public abstract class PixelFilter {
	// Sub-classes must implement this method
	public abstract int filterPixel(int x, int y, int rgb);

	protected boolean initialized = false;

	private int width, height;

	/** Determines the size the image. */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Filter the image data in pixels, which has dimensions width x and height.
     * @param pixels A packed integer pixel of a bitmap
	 * @return The filtered packed integer pixels.
	 */
	public int[] filterImage(int[] pixels, int width, int height) {
		this.width = width;
		this.height = height;

		// A subclass that overrides setSize receives the dimensions before the first filterPixel
		// call.
		setSize(this.width, this.height);

		// Hold a single row which we filter and then write into the output
		int row[] = new int[this.width];

		// Final output
		int output[] = new int[this.width * this.height];

		// For each row...
		for (int y = 0; y < this.height; y++) {
			// Copy the row from the source into a single row array.
			for (int x = 0, sp = y * this.width; x < this.width; x++, sp++) {
				// pixels must hold at least width * height values, or this throws. The input array
				// is only read.
				row[x] = pixels[sp];
			}

			// For each pixel in this row...
			for (int x = 0; x < this.width; x++) {
				// Call filterPixel...
				row[x] = filterPixel(x, y, row[x]);
			}
			// The row has been filtered, copy it into the output.
			for (int x = 0, rp = y * this.width; x < this.width; x++, rp++) {
				output[rp] = row[x];
			}
		}

		// A zero width or height returns an empty array without calling filterPixel.
		return output;
	}

}
