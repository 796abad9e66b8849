/*
 * Static helpers with no state. getPublicBitmap chains three steps:
 * PhoneNumUtilsEx.getMinMatchNumber reduces the number, ProfilePhotoLoader maps it to a file path,
 * and getBitmapFromSdcard decodes it at a reduced sample. The crop, zoom and ImageView helpers
 * then work on the returned bitmap or null.
 */
package com.chinamobile.rcsdailer.contacts.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.widget.ImageView;

import java.io.File;

/**
 * Cursor and bitmap helpers of the dialer's contact screens.
 */
public class ApplicationUtils {

	/** True on the operator's own OPhone builds, which keep contacts in an older provider. */
	public static boolean isOphone() {
		return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("ophone");
	}

	public static void closeCursor(Cursor cursor) {
		// Null and already-closed cursors are skipped, so it can run in a finally block whatever
		// state the cursor is in.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	/**
	 * The bitmap cut to a circle (the square middle of it); without noStroke a white ring is drawn
	 * round the edge. Null stays null.
	 */
	public static Bitmap getCroppedBitmap(Bitmap bmp, boolean noStroke) {
		if (bmp == null) {
			return null;
		}
		int size = Math.min(bmp.getWidth(), bmp.getHeight());
		Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The circle is drawn first as a mask; with SRC_IN the photo then keeps only the pixels
		// that fall on the circle, so these two draws cannot swap.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Offsets center the square cut: a 200x120 bitmap gives size 120, left 40 and top 0.
		int left = (bmp.getWidth() - size) / 2;
		int top = (bmp.getHeight() - size) / 2;
		canvas.drawBitmap(bmp, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
		if (!noStroke) {
			Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
			stroke.setStyle(Paint.Style.STROKE);
			stroke.setColor(Color.WHITE);
			// Ring width grows with the image, one pixel per 48, at least 1, and the radius
			// shrinks by half the width so the whole ring stays inside: size 96 gives width 2 and
			// radius 47.
			stroke.setStrokeWidth(Math.max(1f, size / 48f));
			canvas.drawCircle(size / 2f, size / 2f, size / 2f - stroke.getStrokeWidth() / 2, stroke);
		}
		return out;
	}

	/** Decodes the file, sampled down while both sides stay at least size; null if it fails. */
	public static Bitmap getBitmapFromSdcard(String path, int size) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// The first pass reads only the dimensions; for a file that cannot be decoded the loop
		// does not run for a positive size and the second decode returns null.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);
		int sample = 1;
		// A 1000x800 image with size 96 stops at sample 8 (125x100), since 16 would give 62x50.
		while (opt.outWidth / (sample * 2) >= size && opt.outHeight / (sample * 2) >= size) {
			sample *= 2;
		}
		opt = new BitmapFactory.Options();
		opt.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opt);
	}

	/** The stored photo of a public (service) number, sampled for a head (small) or full view. */
	public static Bitmap getPublicBitmap(Context context, String number, boolean small) {
		String path = ProfilePhotoLoader.getPublickNumPhotoPath(PhoneNumUtilsEx.getMinMatchNumber(number));
		if (!new File(path).exists()) {
			return null;
		}
		return getBitmapFromSdcard(path, small ? 96 : 512);
	}

	/** The bitmap scaled so its longer side is size; the same bitmap when it already is. */
	public static Bitmap zoomBitmap(Bitmap bmp, float size, boolean filter) {
		if (bmp == null) {
			return null;
		}
		// Scale is size over the longer side, so it can enlarge as well: 200x100 with size 50
		// gives 0.25 and a 50x25 result.
		float scale = size / Math.max(bmp.getWidth(), bmp.getHeight());
		if (scale == 1f) {
			return bmp;
		}
		Matrix m = new Matrix();
		m.postScale(scale, scale);
		return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, filter);
	}

	/** Takes the bitmap out of the view (the bitmap itself may be shared, so it is not recycled). */
	public static void releaseImageViewBitmap(ImageView view) {
		if (view != null) {
			view.setImageDrawable(null);
		}
	}

	public static void setImageBitmap(ImageView view, Bitmap bmp) {
		// Null or recycled bitmaps are ignored and the view keeps what it showed.
		if (view != null && bmp != null && !bmp.isRecycled()) {
			view.setImageBitmap(bmp);
		}
	}
}
