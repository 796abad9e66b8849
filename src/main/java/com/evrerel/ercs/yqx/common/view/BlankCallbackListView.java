/*
 * A ListView that calls a listener whenever its own touch handling consumes an event.
 */
package com.evrerel.ercs.yqx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class BlankCallbackListView extends ListView {

    private BlankCallbackListener listener;

    public BlankCallbackListView(Context context) {
        super(context);
    }

    public BlankCallbackListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlankCallbackListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Calls onBlankClick for each consumed event, whether over items or empty space, including
     * moves and releases; setListener must be called before any touch arrives.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        if (result) {
            listener.onBlankClick();
        }
        return result;

    }

    public interface BlankCallbackListener {
        public void onBlankClick();

    }

    public BlankCallbackListener getListener() {
        return listener;
    }

    public void setListener(BlankCallbackListener listener) {
        this.listener = listener;
    }

}
