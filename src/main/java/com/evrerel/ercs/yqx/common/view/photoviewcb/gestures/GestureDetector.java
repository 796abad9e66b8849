/*
 * Contract for a touch handler that consumes MotionEvents, reports whether a scale or drag is
 * under way, and notifies one listener.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    public boolean onTouchEvent(MotionEvent event);

    public boolean isScaling();

    public boolean isDragging();

    public void setOnGestureListener(OnGestureListener listener);

}
