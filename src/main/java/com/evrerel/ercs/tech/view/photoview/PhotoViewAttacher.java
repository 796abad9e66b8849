/*
 * Turns an ImageView into a zoomable picture by drawing it through a matrix built from two parts.
 * mBaseMatrix fits the picture into the view, mSuppMatrix holds the user's zoom and pan, and
 * applyMatrix joins them into mDrawMatrix for the view. onTouch passes every event to a scale
 * detector for pinches and to a gesture detector for taps, double taps, drags and long presses.
 * update must run whenever the picture or the view size changes, and it resets any zoom.
 */
package com.evrerel.ercs.tech.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the picture fits the view, pinch or double tap zooms (1x to 3x),
 * a drag moves a zoomed picture; a single tap on the picture goes to the OnPhotoTapListener (with
 * the point relative to the picture, 0..1), elsewhere to the OnViewTapListener.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    /**
     * Scales of mSuppMatrix relative to the fitted picture: 1 is fit, a double tap switches
     * between 1 and 1.75, and a pinch stops at 3.
     */
    static final float MIN_SCALE = 1f, MID_SCALE = 1.75f, MAX_SCALE = 3f;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Only ever scaled around a focus point and translated, so its X scale is the zoom level that
     * getScale reports.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private OnViewTapListener mViewTapListener;
    private View.OnLongClickListener mLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Example: at scale 2.8 a pinch factor of 1.2 would reach 3.36, so the target is
                // capped at 3 and the factor applied becomes 3 / 2.8, about 1.07.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * factor));
                factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    if (mPhotoTapListener != null) {
                        // A tap at (150, 300) on a picture shown at (50,100)-(250,500) reports
                        // (0.5, 0.5).
                        mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                        return true;
                    }
                }
                // Reached for taps outside the picture, and also for taps on it when no photo
                // listener is set.
                if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 1.75 it zooms in to 1.75 around the tap; at 1.75 or more it goes back to
                // fit.
                setScale(getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Returns false when not zoomed, so a fitted picture cannot be dragged.
                if (getScale() <= MIN_SCALE) return false;
                // The detector gives distances as old position minus new, so they are negated to
                // move the picture with the finger.
                mSuppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) mLongClickListener.onLongClick(mImageView);
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    public float getScale() {
        float[] v = new float[9];
        mSuppMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focusX, float focusY) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        // Divides by the current scale because postScale multiplies; for example, going from 2 to
        // 1.75 applies a factor of 0.875.
        float f = scale / getScale();
        mSuppMatrix.postScale(f, f, focusX, focusY);
        applyMatrix();
    }

    /** The picture's bounds in the view, or null without a picture. */
    public RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) return null;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Mapped through the full draw matrix, so the rect reflects both the fit and the current
        // zoom and pan.
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    /** Fits the picture into the view again (after a new picture or a new size). */
    public void update() {
        Drawable d = mImageView.getDrawable();
        mBaseMatrix.reset();
        // The content size without padding; ImageView offsets its drawing by the padding itself.
        int vw = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int vh = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        // With no picture, a view that has not been laid out, or a picture with no intrinsic size,
        // the base matrix stays the identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        mSuppMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        // At fit scale or below, any pan is dropped, so a picture zoomed back to 1 snaps to its
        // fitted place.
        if (getScale() <= MIN_SCALE) mSuppMatrix.reset();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a picture the touch is not consumed and goes on to the view itself.
        if (mImageView.getDrawable() == null) return false;
        if (v.getParent() != null) {
            // While zoomed the picture takes the drags, not the pager around it.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        }
        boolean handled = mScaleDetector.onTouchEvent(event);
        // The non-short-circuit or makes both detectors see every event.
        handled |= mGestureDetector.onTouchEvent(event);
        // Always true once a picture is set, so the whole gesture stays with this view.
        return handled || true;
    }
}
