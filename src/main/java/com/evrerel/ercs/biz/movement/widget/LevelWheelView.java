/*
 * All state hangs on selectedIndex, kept inside the items (0 when there are none). Touches move it
 * relative to the finger's down point, and onDraw places every item from it, so the wheel jumps
 * one item at a time. The listener hears each change while dragging, then the resting item on lift
 * or cancel.
 */
package com.evrerel.ercs.biz.movement.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal wheel: the items stand side by side, the selected one in the middle with the unit
 * after it; dragging sideways moves the selection by one item per item width.
 */
public class LevelWheelView extends View {

    public interface OnWheelItemSelectedListener {
        /** the item under the centre changed while dragging */
        void onWheelItemChanged(LevelWheelView levelWheelView, int position);

        /** the wheel came to rest on an item */
        void onWheelItemSelected(LevelWheelView levelWheelView, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 48dp in pixels: 96 px on a density-2 screen. It is both the drawing step and the drag
     * distance for one item.
     */
    private final float itemWidth;
    private List<String> items = new ArrayList<>();
    private String unitName = "";
    private int selectedIndex;
    private float downX;
    /**
     * The drag is measured from the down point and the index held then, not step by step, so
     * rounding errors never add up.
     */
    private int downIndex;
    private OnWheelItemSelectedListener listener;

    public LevelWheelView(Context context) {
        this(context, null);
    }

    public LevelWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemWidth = 48 * density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        // The old selection is kept where it still fits. With 10 items at index 7 and a new list
        // of 4, it becomes 3; an empty list gives max(0, -1) = 0.
        selectedIndex = Math.max(0, Math.min(selectedIndex, this.items.size() - 1));
        invalidate();
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName == null ? "" : unitName;
        invalidate();
    }

    public void selectIndex(int index) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downIndex = selectedIndex;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Dragging left raises the index. With 96 px items, a touch down at x 300 on index
                // 2 and a finger now at x 100 gives round(200 / 96) = 2, so index 4, clamped to
                // the last item.
                int index = Math.max(0, Math.min(items.size() - 1,
                        downIndex + Math.round((downX - event.getX()) / itemWidth)));
                if (index != selectedIndex) {
                    selectedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onWheelItemChanged(this, index);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Sent on every lift or cancel, even after a tap that changed nothing.
                if (listener != null) {
                    listener.onWheelItemSelected(this, selectedIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // Centres the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent lowers the baseline by half the glyph height.
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float x = cx + (i - selectedIndex) * itemWidth;
            // Items more than one item width beyond either edge are skipped; items partly on
            // screen still draw.
            if (x < -itemWidth || x > getWidth() + itemWidth) {
                continue;
            }
            boolean selected = i == selectedIndex;
            paint.setColor(selected ? Color.rgb(0x1A, 0xAD, 0x19) : Color.GRAY);
            canvas.drawText(selected ? items.get(i) + unitName : items.get(i), x, y, paint);
        }
    }
}
