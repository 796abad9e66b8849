/*
 * A TextView that the window manager shows as a window of its own. The LayoutParams given to
 * setParams are moved in place while dragging and pushed back with updateViewLayout. conferenceId
 * is only stored and returned. remove detaches the window only if it is attached.
 */
package com.evrerel.ercs.yqx.phone.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * The small floating call window that PhoneViewHelper adds to the window manager: shows that a
 * call is running, follows the finger when dragged, and takes itself off the screen on remove().
 */
public class FloatWindowSmallView extends TextView {

    private final WindowManager windowManager;
    /**
     * Mutated in place by onTouchEvent; while it is null, dragging is off and touches get the
     * default handling.
     */
    private WindowManager.LayoutParams params;
    private String conferenceId;
    private float downX;
    private float downY;

    public FloatWindowSmallView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF2E9E4F);
        setTextColor(Color.WHITE);
        setText("通话中");
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    /** The conference the window stands for. */
    public void updateContent(String conferenceID) {
        this.conferenceId = conferenceID;
        setContentDescription(conferenceID);
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public void remove() {
        // Only an attached view is passed to removeView, so a second remove() does nothing.
        if (getParent() != null) {
            windowManager.removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (params == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the finger's offset from the window origin: a window at x 100 with the
                // finger at rawX 130 gives downX 30.
                downX = event.getRawX() - params.x;
                downY = event.getRawY() - params.y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Keeps that offset: a finger moved to rawX 180 gives params.x 150, so the window
                // shifts by the same 50 pixels.
                params.x = (int) (event.getRawX() - downX);
                params.y = (int) (event.getRawY() - downY);
                if (getParent() != null) {
                    windowManager.updateViewLayout(this, params);
                }
                break;
        }
        // Returning true for every action, including the down event, is what makes the view
        // receive the move events that follow.
        return true;
    }
}
