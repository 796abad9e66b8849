/*
 * Holds two full-size layers, behind for the menu and above for the activity's moved views, and
 * animates above's translationX to reveal the menu. behindOffset and fadeDegree are read only in
 * showMenu, so changing them while the menu is open takes effect at the next opening.
 * onInterceptTouchEvent records where a gesture began and whether it may open the menu, and
 * onTouchEvent toggles when the finger lifts. The showing flag is the one state that showMenu,
 * showContent and the touch code all read.
 */
package com.evrerel.ercs.yqx.common.view.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu behind the screen's content: showing the menu slides the content aside (leaving the
 * behind offset of it in view) and brightens the menu from dim as fadeDegree says; a tap on the
 * moved content, or toggle(), slides it back. With the margin touch mode a drag from the edge
 * opens the menu, with full screen a drag from anywhere.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    /** Told each time the menu opens. */
    public interface OnOpenListener {
        void onOpen();
    }

    private final FrameLayout behind;
    private final FrameLayout above;
    private View menu;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private float fadeDegree;
    private boolean showing;
    private OnOpenListener onOpenListener;
    private final int touchSlop;
    private final int margin;
    private float downX;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        // behind is added first, so above is drawn over it; the menu stays invisible until
        // showMenu.
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        behind.setVisibility(INVISIBLE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The edge zone for TOUCHMODE_MARGIN is 48dp: at density 3.0 that is 144 px.
        margin = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    /** How much of the content stays in view while the menu shows, from a dimension resource. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    /**
     * Puts the menu under the activity: SLIDING_CONTENT moves the content view's children (below
     * the title bar), SLIDING_WINDOW the whole window's content, onto the sliding layer.
     */
    public void attachToActivity(Activity activity, int slideStyle, boolean actionbarOverlay) {
        ViewGroup parent = slideStyle == SLIDING_WINDOW
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        // Taking child 0 each time moves the children in their original order. Once the parent is
        // empty, this view is added as its only child.
        while (parent.getChildCount() > 0) {
            View child = parent.getChildAt(0);
            parent.removeViewAt(0);
            above.addView(child);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutId) {
        behind.removeAllViews();
        // Inflating with behind as parent, without attaching, applies the menu layout's own
        // params; any earlier menu was removed just before.
        menu = LayoutInflater.from(getContext()).inflate(layoutId, behind, false);
        behind.addView(menu);
    }

    public View getMenu() {
        return menu;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    public boolean isMenuShowing() {
        return showing;
    }

    public void toggle() {
        if (showing) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        if (showing) {
            return;
        }
        showing = true;
        behind.setVisibility(VISIBLE);
        // The fade starts at 1 − fadeDegree: with 0.35 the menu goes from alpha 0.65 to 1, and
        // with 0 there is no fade.
        behind.setAlpha(1 - fadeDegree);
        behind.animate().alpha(1f);
        // The content moves by its width less the offset: width 1080 and offset 200 move it 880
        // px, leaving 200 px in view. Any mode but RIGHT, LEFT_RIGHT included, moves it right. An
        // offset wider than the view gives 0.
        int distance = Math.max(0, getWidth() - behindOffset);
        above.animate().translationX(mode == RIGHT ? -distance : distance);
        // The listener fires as the opening starts, not when the animation ends.
        if (onOpenListener != null) {
            onOpenListener.onOpen();
        }
    }

    public void showContent() {
        if (!showing) {
            return;
        }
        showing = false;
        // The end action checks showing again, so a showMenu during the slide back keeps the menu
        // visible.
        above.animate().translationX(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!showing) {
                    behind.setVisibility(INVISIBLE);
                }
            }
        });
    }

    /** The moved content takes the touches that close the menu, and edge drags open it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (showing) {
            // getX includes the translation, so this is the content's current on-screen span.
            // Touches over it are taken from its children and go to onTouchEvent, where the
            // release closes the menu; touches on the visible menu pass through.
            float left = above.getX();
            return ev.getX() >= left && ev.getX() <= left + above.getWidth();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // && binds tighter than ||, so full-screen mode always qualifies, and margin mode
                // needs the down inside the edge zone on the menu's side; TOUCHMODE_NONE never
                // does. Example: LEFT with a 144 px margin, a down at x=100 qualifies and one at
                // x=300 does not.
                dragging = touchModeAbove == TOUCHMODE_FULLSCREEN || touchModeAbove == TOUCHMODE_MARGIN
                        && (mode == RIGHT ? downX > getWidth() - margin : downX < margin);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Intercepts only once the finger has moved more than touchSlop toward opening;
                // for RIGHT the sign flips, so a move to the left counts.
                return dragging && (mode == RIGHT ? -dx : dx) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are kept only while the menu is open or during an edge drag. The menu does not
        // follow the finger; it toggles once, on ACTION_UP.
        if (!showing && !dragging) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            dragging = false;
            toggle();
        }
        return true;
    }
}
