/*
 * Prepares pictures for display and upload. For sending, getUploadFile calls imageCompressBack,
 * which reads the size and EXIF rotation without decoding pixels and decides whether the file can
 * go as it is. Otherwise it decodes with power-of-two subsampling, scales the longest side to at
 * most MAX_SIDE, turns the picture upright and writes a JPEG into the account's picture folder.
 * The layout methods turn picture sizes and recording lengths into on-screen sizes based on the
 * screen width, and doBlur runs a two-pass box blur over a pixel array.
 */
package com.evrerel.ercs.tech.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.util.Base64;

import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

/**
 * Sizes, compresses and converts pictures.
 */
public class BitmapUtil {
    /** Longest side of a picture that is sent; bigger ones are scaled down. */
    private static final int MAX_SIDE = 1280;
    /** Files up to this size are sent as they are, when not rotated and small enough. */
    private static final long MAX_PLAIN_BYTES = 200 * 1024;

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as it is, so the caller shares it. Any other
        // drawable is drawn once onto a new ARGB bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1; clamping to 1 keeps createBitmap from
        // getting a zero or negative size, which it rejects.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints within the drawable's bounds, so they are set to the whole bitmap first.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Rotation (0, 90, 180, 270) that the camera noted in the picture's EXIF data. */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Flipped and transposed orientations fall to the default and count as 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF data can't be read counts as upright.
            return 0;
        }
    }

    /** {width, height} of the picture file as shown (after its EXIF rotation); {0, 0} if unreadable. */
    public static int[] getImgRectHandle(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the header is read. decodeFile returns null and puts
        // the size in outWidth and outHeight, which are -1 when the file can't be decoded; max
        // with 0 turns that into 0.
        BitmapFactory.decodeFile(path, options);
        int w = Math.max(options.outWidth, 0);
        int h = Math.max(options.outHeight, 0);
        int degree = readPictureDegree(path);
        // A 90 or 270 degree turn swaps the sides, e.g. a photo stored as 4000x3000 and turned 90
        // gives {3000, 4000}.
        return degree == 90 || degree == 270 ? new int[]{h, w} : new int[]{w, h};
    }

    /**
     * Prepares a picture for sending. A picture that is rotated, larger than MAX_SIDE or than
     * MAX_PLAIN_BYTES is scaled down, turned upright and written as JPEG to outPath:
     * {width, height, 1}. Otherwise nothing is written: {width, height, 0}. null when the file
     * is no picture or can't be written.
     */
    public static int[] imageCompressBack(String path, String outPath) {
        int[] size = getImgRectHandle(path);
        if (size[0] <= 0 || size[1] <= 0) {
            return null;
        }
        int degree = readPictureDegree(path);
        int longest = Math.max(size[0], size[1]);
        // All three conditions are needed to send the file untouched; e.g. an upright 1000x800
        // photo of 150 KB returns {1000, 800, 0}.
        if (degree == 0 && longest <= MAX_SIDE && new File(path).length() <= MAX_PLAIN_BYTES) {
            return new int[]{size[0], size[1], 0};
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while half the current result would still be at least MAX_SIDE.
        // For a longest side of 4000: 4000/2 = 2000 ≥ 1280 gives 2, then 4000/4 = 1000 < 1280
        // stops, so the decoded side is about 2000 and never below MAX_SIDE.
        while (longest / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Finishes the scaling exactly: a 2000-pixel side gives a scale of 0.64 and a 1280-pixel
        // result. min with 1 never enlarges a small picture that is here only because of its
        // rotation or file size.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Scaling is applied before rotation; createBitmap moves the rotated result back to the
        // origin and filters while it scales.
        matrix.postRotate(degree);
        Bitmap out = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        OutputStream os = null;
        try {
            os = new FileOutputStream(outPath);
            // Compresses at quality 80 whatever the source format was, so a PNG input is written
            // as a JPEG.
            out.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            // A file that can't be opened for writing gives null, and getUploadFile then returns
            // "".
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Returns the size as written, which after scaling and rotation can differ from the size
        // read at the start.
        return new int[]{out.getWidth(), out.getHeight(), 1};
    }

    /** The file to upload for a photo: its compressed copy, the photo itself, or "" if unreadable. */
    public static String getUploadFile(String picPath) {
        // A new path in the account's picture folder is chosen on every call, but a file is
        // written there only when compression runs.
        String outPath = FileUtil.getPicOutPutPath();
        int[] result = imageCompressBack(picPath, outPath);
        if (result == null) {
            return "";
        }
        // A third element of 1 means outPath was written.
        return result[2] == 1 ? outPath : picPath;
    }

    /** Display size of a picture in a list: fitted into half the screen width on both sides. */
    public static int[] layoutImgRectHandle(Context context, float width, float height, boolean fill) {
        // Half the screen width limits both sides; e.g. a 1080-pixel-wide screen gives a 540x540
        // box.
        int max = ScreenUtil.getScreenWidth(context) / 2;
        return layoutImgRectHandle(context, max, max, width, height, fill);
    }

    /**
     * {width, height} for showing a width x height picture inside maxWidth x maxHeight with its
     * proportions kept: bigger pictures are scaled down; smaller ones are scaled up to the box only
     * when fill is set. {0, 0} for an unknown size.
     */
    public static int[] layoutImgRectHandle(Context context, int maxWidth, int maxHeight, float width, float height,
                                            boolean fill) {
        if (width <= 0 || height <= 0) {
            return new int[]{0, 0};
        }
        // Example: a 1000x500 picture in a 540x540 box gives min(0.54, 1.08) = 0.54 and so {540,
        // 270}. A 200x100 picture gives 2.7, which is kept only with fill; otherwise it is capped
        // at 1 and gives {200, 100}.
        float scale = Math.min(maxWidth / width, maxHeight / height);
        if (!fill) {
            scale = Math.min(scale, 1f);
        }
        return new int[]{Math.round(width * scale), Math.round(height * scale)};
    }

    /**
     * Width of a voice bubble for a recording of this many seconds: minWidth for none, growing
     * to 60% of the screen width at a minute and more.
     */
    public static int layoutRectHandle(Context context, int seconds, int minWidth) {
        // max with minWidth keeps the upper limit from falling below minWidth on narrow screens.
        int maxWidth = Math.max(minWidth, ScreenUtil.getScreenWidth(context) * 3 / 5);
        // Grows linearly with the seconds clamped to 0..60, rounding down. E.g. minWidth 100 on a
        // 1080-pixel-wide screen gives a maximum of 648, and 30 seconds gives 100 + 548 * 30 / 60
        // = 374.
        return minWidth + (maxWidth - minWidth) * Math.max(0, Math.min(seconds, 60)) / 60;
    }

    /** The app's icon, as the picture of a share. */
    public static Bitmap getShareBitmap(Context context) {
        return drawableToBitmap(context.getApplicationInfo().loadIcon(context.getPackageManager()));
    }

    /** The file's bytes in Base64. */
    public static String fileToString(File file) throws IOException {
        // Reads the whole file into memory. NO_WRAP leaves out the line breaks that Base64
        // otherwise inserts every 76 characters.
        return Base64.encodeToString(FileUtils.readFileToByteArray(file), Base64.NO_WRAP);
    }

    /**
     * Blurs with a box of 2 * radius + 1 pixels, across then down, in place when allowed to
     * reuse the bitmap (and it is mutable), else on a copy.
     */
    public static Bitmap doBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // The copy is ARGB_8888 and mutable, which setPixels below requires.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        // A radius under 1 returns the bitmap unblurred; it is still a copy unless reuse was
        // allowed.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // The first pass runs along rows (pixel step 1, rows w apart). The second runs down
        // columns (pixel step w, columns 1 apart) over the row-blurred pixels, so together they
        // average a square box.
        boxBlur(pix, w, h, radius, 1, w);
        boxBlur(pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One pass over lines of length len (pixel step `step`), lines `lineStep` apart. */
    private static void boxBlur(int[] pix, int len, int lines, int radius, int step, int lineStep) {
        // Each line is copied out before it is overwritten, so every average uses the pass's input
        // values and not pixels already blurred in this line.
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                line[i] = pix[base + i * step];
            }
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // At the edges the window is cut off, and n counts only the pixels inside it; e.g.
                // radius 2 averages 3 pixels at i = 0 and 5 in the middle. Each pixel sums 2 *
                // radius + 1 values, so a pass costs about len * lines * (2 * radius + 1).
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++, n++) {
                    int c = line[k];
                    // The unsigned shift keeps alpha non-negative for opaque pixels, whose top bit
                    // is set.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // Integer division truncates each channel's average.
                pix[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
