/*
 * Shrinks images in three steps: calculateOptions measures a file and picks a power-of-two sample
 * size, decodeBitmap decodes with those options, and compress re-encodes a bitmap as JPEG at
 * falling quality until it fits a byte limit.
 */
package com.weldarix.educoding.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片缩放与压缩
 */
public class BitmapCompressor {

	/** 读出图片尺寸, 算出不小于reqWidth x reqHeight的最大采样率 */
	public static BitmapFactory.Options calculateOptions(Context context, String path, float reqWidth, float reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Doubles the sample size only while the halved image still reaches the requested size,
		// e.g. 4000x3000 with 1000x750 requested gives 2, then 4, and stops at 4.
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
		return options;
	}

	public static Bitmap decodeBitmap(String path, BitmapFactory.Options options) {
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** 逐步降低JPEG质量直到不超过maxBytes字节, 返回压缩后的图片 */
	public static Bitmap compress(Bitmap bitmap, long maxBytes) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Quality never drops below 10, so the result may still exceed maxBytes.
		while (out.size() > maxBytes && quality > 10) {
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		byte[] bytes = out.toByteArray();
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
