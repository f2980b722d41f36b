/*
 * Saves a bitmap into a directory as a full-quality PNG file.
 */
package com.weldarix.educoding.common.widget;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files as PNG.
 */
public class ImageFileSaver {

	/**
	 * Creates dir if needed and writes dir/fileName. A failed write is only logged, so a missing
	 * file is what the caller sees. With recycle the bitmap is recycled afterwards.
	 */
	public static void saveBitmap(String dir, String fileName, Bitmap bitmap, boolean recycle) {
		File folder = new File(dir);
		// The result isn't checked: if the folder can't be made, opening the stream fails and is
		// only logged.
		folder.mkdirs();
		// try-with-resources closes the stream even when compress or flush throws.
		try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (recycle) {
			bitmap.recycle();
		}
	}
}
