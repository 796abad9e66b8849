/*
 * Shows a dimmed overlay on an activity with a clear hole over one target view, and places the
 * configured component views around that hole. show reads the target's bounds once, builds a
 * MaskView with them, adds each component's view to the mask and positions it with place and line,
 * then adds the mask to the window's decor view. The mask field is the shared state: show does
 * nothing while it is set, and dismiss removes the mask, clears the field and notifies the
 * listener, so the guide can be shown again.
 */
package com.evrerel.ercs.tech.view.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A first-use guide: dims the screen over the activity, leaves the target view clear (unless the
 * mask covers it), and places each component's view beside the target as its anchor, fit and
 * offsets say. A touch on the mask closes it.
 */
public class Guide {
    private final GuideBuilder config;
    /**
     * False by default, so the screen position is used unless this is set before show.
     */
    private boolean checkLocInWindow;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** true: the target's place is read within the window; false: on the screen. */
    public void setShouldCheckLocInWindow(boolean check) {
        checkLocInWindow = check;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        // A view set directly wins over the id. The bounds are read now, so the target should
        // already be laid out; a view that has not been laid out has zero width and height.
        View target = config.targetView != null ? config.targetView : activity.findViewById(config.targetViewId);
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        Rect rect = new Rect();
        // Without a target the rect stays empty at 0,0, so there is no clear hole and the
        // components are placed around that point.
        if (target != null) {
            int[] loc = new int[2];
            if (checkLocInWindow) {
                target.getLocationInWindow(loc);
            } else {
                target.getLocationOnScreen(loc);
            }
            rect.set(loc[0], loc[1], loc[0] + target.getWidth(), loc[1] + target.getHeight());
        }
        mask = new MaskView(activity, rect);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Components are added in list order, so later ones draw over earlier ones where they
        // overlap.
        for (Component component : config.components) {
            View view = component.getView(inflater);
            mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            place(view, component, rect);
        }
        // The mask fills the decor view and is added last, so it sits above all of the activity's
        // content.
        root.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    /** Puts the view on the anchor side of the target, lined up with its start, centre or end. */
    private void place(View view, Component component, Rect target) {
        // Measured with no limit to get the view's natural size, which place needs before any
        // layout pass has run.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int x;
        int y;
        // Example: for a target at (100,200)-(300,260) and a view of 80x40, ANCHOR_LEFT with
        // FIT_CENTER gives x = 100 - 80 = 20 and y = (200 + 260 - 40) / 2 = 210, and the offsets
        // are added after that.
        switch (component.getAnchor()) {
            case Component.ANCHOR_LEFT:
                x = target.left - w;
                y = line(component.getFitPosition(), target.top, target.bottom, h);
                break;
            case Component.ANCHOR_RIGHT:
                x = target.right;
                y = line(component.getFitPosition(), target.top, target.bottom, h);
                break;
            case Component.ANCHOR_TOP:
                x = line(component.getFitPosition(), target.left, target.right, w);
                y = target.top - h;
                break;
            case Component.ANCHOR_OVER:
                x = target.centerX() - w / 2;
                y = target.centerY() - h / 2;
                break;
            // Any other anchor value places the view below the target.
            default:
                x = line(component.getFitPosition(), target.left, target.right, w);
                y = target.bottom;
                break;
        }
        view.setX(x + component.getXOffset());
        view.setY(y + component.getYOffset());
    }

    /**
     * Lines up a span of the given size with the target's span from start to end: FIT_END makes
     * the ends meet, FIT_CENTER centres it, and any other value makes the starts meet.
     */
    private static int line(int fit, int start, int end, int size) {
        if (fit == Component.FIT_END) {
            return end - size;
        }
        if (fit == Component.FIT_CENTER) {
            return (start + end - size) / 2;
        }
        return start;
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        // The parent check lets dismiss still finish if the mask has already been removed from its
        // parent.
        if (parent != null) {
            parent.removeView(mask);
        }
        // Cleared before the listener runs, so onDismiss may call show again.
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {
        private final RectF target;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, Rect target) {
            super(context);
            this.target = new RectF(target);
            // A FrameLayout skips onDraw unless this is turned off, and without onDraw no dimming
            // would appear.
            setWillNotDraw(false);
            paint.setColor(0xFF000000);
            // The colour is set first because setColor with an opaque colour also sets alpha to
            // 255; the reverse order would lose config.alpha.
            paint.setAlpha(config.alpha);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            // With even-odd filling, the target rect inside the full-size rect is left unfilled,
            // and that gap is the clear hole.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!config.overlayTarget) {
                path.addRect(target, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false sends a touch outside the target to the views below; touches inside
            // the target, and all touches when outsideTouchable is off, are taken by the mask.
            if (config.outsideTouchable && !target.contains(event.getX(), event.getY())) {
                return false;
            }
            // Dismisses when the finger lifts rather than on the press, so the mask consumes the
            // whole gesture first.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
