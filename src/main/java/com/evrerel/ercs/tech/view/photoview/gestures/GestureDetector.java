/*
 * Contract for a gesture detector that consumes MotionEvents, reports whether scaling or dragging
 * is in progress, and forwards results to an OnGestureListener.
 */
package com.evrerel.ercs.tech.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener onGestureListener);

}
