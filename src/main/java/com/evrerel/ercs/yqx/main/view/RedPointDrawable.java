/*
 * Wraps an icon drawable and gives it the icon's size, bounds, alpha and color filter. draw paints
 * the icon, then, while the flag is set, a red circle touching the top and right edges of the
 * bounds. setShowRedPoint invalidates only on change, so the host view redraws once per switch.
 */
package com.evrerel.ercs.yqx.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Wraps an icon and draws a small red dot at its top right corner while something is unread.
 */
public class RedPointDrawable extends Drawable {
    private final Drawable icon;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean showRedPoint;

    public RedPointDrawable(Context context, Drawable icon) {
        this.icon = icon;
        // The radius is 4dp in pixels; at density 2 it is 8px.
        this.radius = 4 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.RED);
    }

    public void setShowRedPoint(boolean show) {
        if (showRedPoint != show) {
            showRedPoint = show;
            invalidateSelf();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The icon fills the same bounds as the wrapper, so the dot sits on the icon's own corner.
        icon.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        icon.draw(canvas);
        if (showRedPoint) {
            Rect b = getBounds();
            // The center is inset by the radius on both axes, so the circle touches the top and
            // right edges. Bounds (0, 0, 48, 48) with radius 8 give center (40, 8).
            canvas.drawCircle(b.right - radius, b.top + radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
        // The dot fades together with the icon.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter reaches the icon only; the dot stays red.
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the icon's opacity.
        return PixelFormat.TRANSLUCENT;
    }
}
