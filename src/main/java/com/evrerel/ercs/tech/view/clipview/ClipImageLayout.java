/*
 * Lets the user pan and zoom a picture in a PhotoView under an overlay that dims everything but a
 * centred square, then cuts that square out. clip and FrameView.onDraw compute the square the same
 * way, from the layout's size and horizontalPadding, so the two must change together. Both
 * children fill the layout, so coordinates in the snapshot match the frame.
 */
package com.evrerel.ercs.tech.view.clipview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrerel.ercs.tech.view.photoview.PhotoView;

/**
 * Portrait cropping: the picture can be moved and zoomed under a fixed square frame (the layout's
 * width less a margin on each side, centred); clip() returns what lies inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {
    private final PhotoView imageView;
    private final FrameView frameView;
    /** Space between the frame and the layout's left and right edges, in px. */
    private final int horizontalPadding;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp, e.g. 60 px at density 3.
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        imageView = new PhotoView(context);
        frameView = new FrameView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, lp);
        // Added after the image, so the frame draws on top. It has no click handling, so touches
        // fall through to the picture.
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the picture file at that path, decoded at about the screen's size. */
    public void setImageResource(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the picture's size; no pixels are decoded yet.
        BitmapFactory.decodeFile(path, options);
        int screen = Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        // Doubles the sample while the halved longest side still reaches the screen's longest
        // side. A 4000 px picture on a 1920 px screen stops at sample 2, giving a 2000 px bitmap.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= screen) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    /** The part of the picture inside the frame, as shown now. */
    public Bitmap clip() {
        int width = getWidth();
        int height = getHeight();
        Bitmap all = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws the picture as it is currently zoomed and moved, at the layout's size.
        imageView.draw(new Canvas(all));
        int side = width - 2 * horizontalPadding;
        // Uses the same square as FrameView. A width of 1080 with a padding of 60 gives a side of
        // 960, and a height of 1600 puts its top at 320.
        return Bitmap.createBitmap(all, horizontalPadding, (height - side) / 2, side, side);
    }

    /** Dims everything outside the square frame and draws the frame's border. */
    private class FrameView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int side = width - 2 * horizontalPadding;
            int top = (getHeight() - side) / 2;
            paint.setStyle(Paint.Style.FILL);
            // Semi-transparent black covers the four bands around the square: above, below, left
            // and right.
            paint.setColor(0xAA000000);
            canvas.drawRect(0, 0, width, top, paint);
            canvas.drawRect(0, top + side, width, getHeight(), paint);
            canvas.drawRect(0, top, horizontalPadding, top + side, paint);
            canvas.drawRect(width - horizontalPadding, top, width, top + side, paint);
            paint.setStyle(Paint.Style.STROKE);
            // The white border is drawn last, so the dimming does not cover it.
            paint.setStrokeWidth(2);
            paint.setColor(0xFFFFFFFF);
            canvas.drawRect(horizontalPadding, top, width - horizontalPadding, top + side, paint);
        }
    }
}
