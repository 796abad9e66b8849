/*
 * Draws one grid point as a ring in a color chosen by its Mode, with a filled inner dot once it is
 * part of a pattern. setMode stores the mode and always invalidates, even when it is unchanged.
 */
package com.evrerel.ercs.yqx.main.view.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One point of the 3x3 gesture grid: a ring, filled while the finger has passed over it and red
 * once the drawn pattern was wrong.
 */
public class GestureLockView extends View {

    public enum Mode {
        /** Not touched. */
        STATUS_NO_FINGER,
        /** Part of the pattern being drawn or shown. */
        STATUS_FINGER_ON,
        /** Part of a pattern that did not match. */
        STATUS_FINGER_UP
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Mode mode = Mode.STATUS_NO_FINGER;

    public GestureLockView(Context context) {
        super(context);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring radius is 90% of half the smaller side. For a 100x80 view, cx is 50, cy is 40
        // and r is 36.
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        // Red for a wrong pattern, a fixed ARGB color while selected, and gray when untouched.
        int color = mode == Mode.STATUS_FINGER_UP ? Color.RED : mode == Mode.STATUS_FINGER_ON ? 0xFF1E88E5 : Color.GRAY;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is a tenth of the radius, 3.6 in the example above.
        paint.setStrokeWidth(r / 10);
        canvas.drawCircle(cx, cy, r, paint);
        // The inner dot has a third of the ring's radius, 12 in the example above.
        if (mode != Mode.STATUS_NO_FINGER) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, r / 3, paint);
        }
    }
}
