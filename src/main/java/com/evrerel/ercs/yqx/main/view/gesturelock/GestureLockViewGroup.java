/*
 * Builds nine GestureLockView children with ids 1 to 9 and lays them out as a square grid in
 * onMeasure. Touch events add each point the finger enters to choose. dispatchDraw joins the
 * chosen points with lines, and lifting the finger compares them with the answer. choose and
 * tryTimes are the shared state; ACTION_DOWN, reset and go2State clear choose. setSetOrCheck and
 * setAnswer should be called before the user draws.
 */
package com.evrerel.ercs.yqx.main.view.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture grid. Points are numbered 1 to 9 row by row. When the finger lifts, the listener
 * gets the points passed over and whether they equal the answer. In check mode each wrong pattern
 * uses up one of the tries; when none are left the listener hears so. In set mode nothing is
 * counted and the caller compares the patterns itself.
 */
public class GestureLockViewGroup extends RelativeLayout {

    public interface OnGestureLockViewListener {
        /**
         * Called once for each point newly added to the pattern, with its id.
         */
        void onBlockSelected(int cId);

        /**
         * result is a copy of the chosen ids in the order they were passed.
         */
        void onGestureEvent(boolean matched, List<Integer> result);

        /**
         * Fired only in check mode, right after onGestureEvent, once no tries are left.
         */
        void onUnmatchedExceedBoundary();
    }

    private static final int COUNT = 3;
    private static final int TRY_TIMES = 5;

    private final GestureLockView[] views = new GestureLockView[COUNT * COUNT];
    /**
     * Ids 1 to 9 in the order passed, with no repeats; views[id - 1] is the matching point.
     */
    private final List<Integer> choose = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty by default, and an empty pattern never reaches the comparison, so nothing matches
     * until an answer is set.
     */
    private int[] answer = new int[0];
    private int tryTimes = TRY_TIMES;
    /**
     * Defaults to false, which is check mode.
     */
    private boolean setOrCheck;
    private float lastX, lastY;
    private OnGestureLockViewListener listener;

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        linePaint.setColor(0x881E88E5);
        for (int i = 0; i < views.length; i++) {
            views[i] = new GestureLockView(context);
            // Ids start at 1 so that an id minus one indexes views.
            views[i].setId(i + 1);
            addView(views[i]);
        }
        setWillNotDraw(false);
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.listener = listener;
    }

    /** true: the user draws a new pattern; false: the pattern is checked against the answer. */
    public void setSetOrCheck(boolean setOrCheck) {
        this.setOrCheck = setOrCheck;
    }

    /**
     * Compared element by element in order, e.g. {1, 2, 3, 6, 9}.
     */
    public void setAnswer(int[] answer) {
        this.answer = answer;
    }

    /** Clears the drawn pattern; the tries used up stay used up. */
    public void reset() {
        clearPattern();
        invalidate();
    }

    /** Shows the given points in the given state, e.g. a pattern just set. */
    public void go2State(GestureLockView.Mode mode, List<Integer> points) {
        // Ids must lie between 1 and 9, since each one indexes views. The points also become
        // choose, so lines are drawn between them.
        clearPattern();
        for (Integer id : points) {
            choose.add(id);
            views[id - 1].setMode(mode);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The grid is a square of the smaller side. For 900x1200: size 900, cell 300, point 180,
        // inset (300 - 180) / 2 = 60, so id 5 (index 4) sits at left 360 and top 360.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        int cell = size / COUNT;
        int point = cell * 3 / 5;
        for (int i = 0; i < views.length; i++) {
            LayoutParams lp = new LayoutParams(point, point);
            lp.leftMargin = (i % COUNT) * cell + (cell - point) / 2;
            lp.topMargin = (i / COUNT) * cell + (cell - point) / 2;
            views[i].setLayoutParams(lp);
        }
        // Measured again with exact sizes so the group is square and the new child params take
        // effect.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled grid ignores the gesture and returns false.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts from a blank grid, then falls through so the point under
                // the down press counts too.
                clearPattern();
                // fall through
            case MotionEvent.ACTION_MOVE:
                lastX = x;
                lastY = y;
                View hit = viewAt(x, y);
                // A point counts only once, and only when the finger is within its bounds. Sliding
                // from 1 to 3 without touching 2's bounds gives [1, 3].
                if (hit != null && !choose.contains(hit.getId())) {
                    choose.add(hit.getId());
                    ((GestureLockView) hit).setMode(GestureLockView.Mode.STATUS_FINGER_ON);
                    if (listener != null) {
                        listener.onBlockSelected(hit.getId());
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                finishGesture();
                return true;
            // Other actions, such as a cancel, are consumed without finishing, so the drawn points
            // stay and no try is used.
            default:
                return true;
        }
    }

    private void clearPattern() {
        choose.clear();
        for (GestureLockView v : views) {
            v.setMode(GestureLockView.Mode.STATUS_NO_FINGER);
        }
    }

    private View viewAt(float x, float y) {
        for (GestureLockView v : views) {
            // Child bounds are in this group's coordinates, as the touch is; edges count as
            // inside.
            if (x >= v.getLeft() && x <= v.getRight() && y >= v.getTop() && y <= v.getBottom()) {
                return v;
            }
        }
        return null;
    }

    private void finishGesture() {
        // A touch that entered no point ends silently and uses no try.
        if (choose.isEmpty()) {
            return;
        }
        // Copied so the listener's list is not emptied by a later clearPattern.
        List<Integer> result = new ArrayList<>(choose);
        boolean matched = matches(result);
        // Set mode never marks points red or counts a try.
        if (!matched && !setOrCheck) {
            for (Integer id : result) {
                views[id - 1].setMode(GestureLockView.Mode.STATUS_FINGER_UP);
            }
            tryTimes--;
        }
        if (listener != null) {
            listener.onGestureEvent(matched, result);
            // Starting from 5, the fifth wrong pattern brings tryTimes to 0 and this fires. Every
            // later wrong pattern lowers it further and fires again.
            if (!matched && !setOrCheck && tryTimes <= 0) {
                listener.onUnmatchedExceedBoundary();
            }
        }
        invalidate();
    }

    private boolean matches(List<Integer> result) {
        // Order matters: [1, 2, 3] does not match an answer of {3, 2, 1}.
        if (result.size() != answer.length) {
            return false;
        }
        for (int i = 0; i < answer.length; i++) {
            if (answer[i] != result.get(i)) {
                return false;
            }
        }
        return true;
    }

    /** Tries left before the listener hears that too many patterns were wrong. */
    public int getTryTimes() {
        return tryTimes;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the lines lie over the points; n chosen points give n - 1
        // lines.
        for (int i = 1; i < choose.size(); i++) {
            GestureLockView a = views[choose.get(i - 1) - 1], b = views[choose.get(i) - 1];
            canvas.drawLine(cx(a), cy(a), cx(b), cy(b), linePaint);
        }
    }

    /**
     * The center in this group's coordinates, which are the line's coordinates too.
     */
    private static float cx(View v) {
        return (v.getLeft() + v.getRight()) / 2f;
    }

    private static float cy(View v) {
        return (v.getTop() + v.getBottom()) / 2f;
    }
}
