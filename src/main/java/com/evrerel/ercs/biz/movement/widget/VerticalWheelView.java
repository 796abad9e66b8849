/*
 * selectedIndex stays inside the items, and every drawn row is placed from it. The view asks for
 * exactly 2 × offset + 1 rows of height. The listener hears nothing while dragging, only the
 * resting index and its text on lift or cancel.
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
 * Vertical wheel showing the selected item in the middle with {@code offset} items above and
 * below it; dragging up or down moves the selection by one item per row height.
 */
public class VerticalWheelView extends View {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<String> items = new ArrayList<>();
    /**
     * The default of 1 shows three rows: one above, the selected one, and one below.
     */
    private int offset = 1;
    private int selectedIndex;
    private float downY;
    private int downIndex;
    private OnWheelViewListener listener;

    public VerticalWheelView(Context context) {
        this(context, null);
    }

    public VerticalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** how many items show above and below the selected one */
    public void setOffset(int offset) {
        // Negative values become 0. requestLayout is needed because the measured height depends on
        // offset.
        this.offset = Math.max(0, offset);
        requestLayout();
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        // The selection is kept if it still fits; a shorter list pulls it to the last item and an
        // empty one to 0.
        selectedIndex = Math.max(0, Math.min(selectedIndex, this.items.size() - 1));
        invalidate();
    }

    /** selects the item at {@code position} of the list given to setItems */
    public void setSeletion(int position) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = Math.max(0, Math.min(position, items.size() - 1));
        invalidate();
    }

    /** the position of the selected item in the list given to setItems */
    public int getSeletedIndex() {
        return selectedIndex;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For offset 2 on a density-3 screen: 5 rows of 120 px make 600 px. resolveSize keeps that
        // unless the parent's spec is exact or smaller.
        int height = (int) (itemHeight * (offset * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            // An empty wheel takes no touches, which also keeps items.get in the lift branch from
            // running on an empty list.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downIndex = selectedIndex;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = Math.max(0, Math.min(items.size() - 1,
                        downIndex + Math.round((downY - event.getY()) / itemHeight)));
                if (index != selectedIndex) {
                    selectedIndex = index;
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Fired on every lift or cancel with the item's text, even when the drag
                    // changed nothing.
                    listener.onSelected(selectedIndex, items.get(selectedIndex));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        // Only offset rows on each side are drawn, and rows past either end stay blank, so at
        // index 0 the rows above are empty.
        for (int i = selectedIndex - offset; i <= selectedIndex + offset; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            paint.setColor(i == selectedIndex ? Color.rgb(0x1A, 0xAD, 0x19) : Color.GRAY);
            canvas.drawText(items.get(i), cx, cy + (i - selectedIndex) * itemHeight, paint);
        }
    }
}
