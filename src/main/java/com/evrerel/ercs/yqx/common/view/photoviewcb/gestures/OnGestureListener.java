/*
 * Callbacks a gesture detector fires: drag deltas, a fling's start point with its velocity, and a
 * scale factor around a focus point.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb.gestures;

public interface OnGestureListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX, float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);

}
