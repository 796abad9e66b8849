/*
 * A ScrollView with an elastic edge effect: once scrolled to the top or bottom, further drags move
 * its single child, and on release the child snaps back with an animation. onInterceptTouchEvent
 * claims vertical moves of more than 10 px and records their direction in mIsPush and mIsPull, so
 * those touches reach onTouchEvent, which passes them to commOnTouchEvent. Both handlers share y
 * as the last touch position. normal holds the child's resting bounds while it is displaced.
 */
package com.welravio.rcsdailer.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ScrollViewLinearLayout extends ScrollView {
	private static final String TAG = "ScrollViewLinearLayout";
	/**
	 * The first child, set in onFinishInflate; it stays null when the layout has no children.
	 */
	private View inner;

	private float y;

	/**
	 * Empty means the child is in place; once set, ACTION_UP restores the child to these bounds.
	 */
	private Rect normal = new Rect();

	/**
	 * Divisor for finger movement: a 40 px drag scrolls 10 px.
	 */
	private static final int size = 4;
	
	//当前是否在向下拉
    public boolean mIsPull = false;
    //当前是否在向上推
    public boolean mIsPush = false;  
    
	public ScrollViewLinearLayout(Context context) {
		this(context, null);
		Log.e(TAG, "ScrollViewLinearLayout1");
	}

	public ScrollViewLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		Log.e(TAG, "ScrollViewLinearLayout2");
	}

	public ScrollViewLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		Log.e(TAG, "ScrollViewLinearLayout3");
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			inner = getChildAt(0);
		}
	}

	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Starts true, so any move past the threshold is claimed by this view whatever its
        // direction.
        boolean isBottom = true;
        int action = ev.getAction();
        float nowY;//当前点击的top轴位置
        float preY;//上一次点击的top的位置
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "DispatchTouchEvent()|Father -> " + ev.getAction() + ", y = " + y);
                
                y = ev.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onInterceptTouchEvent|Father, MotionEvent.ACTION_MOVE, mIsPush=" + mIsPush
                        + ", mIsPull=" + mIsPull);
                preY = y;
                
                nowY = ev.getY();
                // Positive when the finger moves up: preY 300 and nowY 280 give 20.
                int deltaY = (int) (preY - nowY);

                Log.d(TAG, "onInterceptTouchEvent|Father, MotionEvent.ACTION_MOVE, preY = " + preY
                        + ", nowY = " + nowY + ", deltaY=" + deltaY
                        + ",(Math.abs(deltaY) > 10 = "
                        + (Math.abs(deltaY) > 10));

                //判断滑动方向
                if(Math.abs(deltaY) > 10)  {//移动距离超过10才认为是滑动
                    // Reached only when the move exceeds 10 px; both directions set the flags and
                    // return true.
                    if (deltaY > 0) { // 向上推，注意手向上推屏幕是上移，即deltY为正数。
                        mIsPush = true;
                        mIsPull = false;
                        if (mIsPush)
                        {
                            Log.d(TAG,
                                    "onInterceptTouchEvent|Father, MotionEvent.ACTION_MOVE, mIsBottom");
                            return isBottom;
                        }
                        else
                        {
                            isBottom = super
                                    .onInterceptTouchEvent(ev);
                            return isBottom;
                        }
                    }
                    else if (deltaY < 0) { // 向下拉
                        mIsPush = false;
                        mIsPull = true;
                        if (mIsPull) {
                            Log.d(TAG,
                                    "onInterceptTouchEvent|Father, MotionEvent.ACTION_MOVE, mIsTop");
                            return isBottom;
                        }
                        else
                        {
                            isBottom = super
                                    .onInterceptTouchEvent(ev);
                            return isBottom;
                        }
                    }
                }
                
                // Only moves of 10 px or less advance y here; after a move is claimed,
                // commOnTouchEvent continues from this value.
                y = nowY;

        }

        // ACTION_DOWN and small moves go to ScrollView so it keeps tracking the gesture.
        isBottom = super.onInterceptTouchEvent(ev);
        return isBottom;
    }
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
	    Log.d(TAG, "onTouchEvent");
		if (inner == null) {
			// Without a child the touch is not consumed.
			return false;
		} else {
			commOnTouchEvent(ev);
		}
		return true;
	}

	public void commOnTouchEvent(MotionEvent ev) {

		int action = ev.getAction();
		float nowY;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			y = ev.getY();
			Log.d(TAG, "commOnTouchEvent:MotionEvent.ACTION_DOWN");
			break;
		case MotionEvent.ACTION_MOVE:
			float preY = y;
			nowY = ev.getY();
			// The cast applies before the division: a 7.6 px move becomes 7, and 7 / 4 gives 1;
			// moves under 4 px give 0.
			int deltaY = (int) (preY - nowY) / size;

			// ScrollView keeps its scroll position within range, so at an edge this scroll has no
			// effect and the child is moved below instead.
			scrollBy(0, deltaY);

			y = nowY;
			// 当滚动到最上或者最下时就不会再滚动，这时移动布局
                if(isNeedMove())  
                {  
    				if (normal.isEmpty()) {  
    					normal.set(inner.getLeft(), inner.getTop(),  
    							inner.getRight(), inner.getBottom());  
    					// The first move at an edge only records the resting bounds, so the child
    					// starts moving on the next move.
    					return;
    				} else {  
    					// The child moves against deltaY: a downward drag of deltaY -5 lowers the
    					// top and bottom by 5.
    					int yy = inner.getTop() - deltaY;  
    					inner.layout(inner.getLeft(), yy, inner.getRight(),  
    							inner.getBottom() - deltaY);                          
                    } 
                }				
			Log.d(TAG, "commOnTouchEvent:MotionEvent.ACTION_MOVE");
			break;

		case MotionEvent.ACTION_UP:

			// Runs only if bounds were recorded, that is, only after the child was moved at an
			// edge.
			if (isNeedAnimation()) {
				Log.d(TAG, "commOnTouchEvent:MotionEvent.ACTION_UP");
				animation();
			}

			break;
		default:
			break;
		}
	}

	/*回弹到原位置并清空记录的位置*/
	public void animation() {
		// Animates from the displaced top to the resting top; the layout itself is reset at once
		// below.
		TranslateAnimation ta = new TranslateAnimation(0, 0, inner.getTop(),
				normal.top);
		ta.setDuration(200);
		inner.startAnimation(ta);
		inner.layout(normal.left, normal.top, normal.right, normal.bottom);
		// Cleared so the next edge drag records fresh bounds.
		normal.setEmpty();
	}

	public boolean isNeedAnimation() {
		return !normal.isEmpty();
	}

	public boolean isNeedMove() {
		// The bottom edge is at the child's height minus this view's height plus vertical padding:
		// a 1500 px child in a 1000 px view with no padding reaches it at scrollY 500.
		int offset = inner.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();
		if (scrollY == 0 || scrollY == offset + getPaddingBottom() + getPaddingTop() ) {
			return true;
		}
		return false;
	}
}
