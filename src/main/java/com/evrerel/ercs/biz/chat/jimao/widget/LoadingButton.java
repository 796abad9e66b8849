/*
 * Draws a rounded button showing centered text, or, while loading, three dots that rise and fade
 * one after another. startLoading resets the dots and starts a Handler loop that invalidates every
 * 25 ms. Each onDraw advances the dots, so the animation moves once per drawn frame. stopLoading
 * clears the flag, the loop ends after its next redraw, and the text returns.
 */
package com.evrerel.ercs.biz.chat.jimao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.tech.util.app.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 波浪button
 *
 */
public class LoadingButton extends View {

    /**
     * The loop reschedules only while isStartRipple is true, so after stopLoading it makes one
     * last redraw, which shows the text, and then stops.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            invalidate();

            if (isStartRipple) {//加载中每25毫秒重绘一次
                handler.sendEmptyMessageDelayed(0, 25);
            }
        }
    };

    private RectF roundRect = new RectF();
    /**
     * Corner radius of the background, set to 5dp in init.
     */
    private float rect_adius = 0;
    private Paint mBackgPaint = new Paint();
    private Paint mTextPaint = new Paint();
    private String text = "发 送";


    private boolean isStartRipple = false;

    public LoadingButton(Context context) {
        super(context);
        init();
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBackgPaint.setAntiAlias(true);
        mBackgPaint.setStyle(Paint.Style.FILL);
        mBackgPaint.setColor(Color.parseColor("#dcdcdc"));

        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(getResources().getColor(R.color.cor0));
        mTextPaint.setTextSize(ThemeUtil.dpToPx(getContext(), 15));

        rect_adius = ThemeUtil.dpToPx(getContext(), 5);
    }

    private List<WaveBean> waveBeans = new ArrayList<>();




    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景
        canvas.drawRoundRect(roundRect, rect_adius, rect_adius, mBackgPaint);

        if (isStartRipple) {

            // Three dots 16dp apart with a 3dp radius span 38dp, so the first center sits 3dp
            // inside a 38dp block centered in the width. Example: a 200dp width gives (200 - 38) /
            // 2 + 3 = 84dp.
            float x = roundRect.left + (roundRect.right - roundRect.left - ThemeUtil.dpToPx(getContext(), 38)) / 2 + ThemeUtil.dpToPx(getContext(), 3);//起始x ,单位像素
            // Half the height. Because onLayout puts the top at 0, this is the vertical middle.
            float y = (roundRect.bottom - roundRect.top) / 2;
            for (WaveBean bean : waveBeans) {

                // A dot past step 100 is hidden until the cycle resets. A dot at step 0 or below
                // is waiting and is drawn at the middle at full opacity.
                if (bean.currentTimes <= 100) {

                    if (bean.currentTimes > 0) {
                        // At step t the alpha is 255 - 2.2t and the dot rises t/140 of half the
                        // height. At t = 50 that is alpha 145 and about 0.36 of half the height;
                        // at t = 100 it is alpha 35.
                        mTextPaint.setAlpha(255 - bean.currentTimes * 220 / 100);
                        canvas.drawCircle(x, y + roundRect.top - bean.currentTimes * y/140 , ThemeUtil.dpToPx(getContext(), 3), mTextPaint);
                    } else {
                        mTextPaint.setAlpha(255);
                        canvas.drawCircle(x, y + roundRect.top, ThemeUtil.dpToPx(getContext(), 3), mTextPaint);
                    }
                }

                x = x + ThemeUtil.dpToPx(getContext(), 16);
                // Every dot moves 5 steps per frame, so a visible dot rises for 20 frames, about
                // 500 ms.
                bean.currentTimes += 5;
            }

            // The third dot starts at -50 and reaches 100 after 30 frames, about 750 ms; then all
            // three reset to their staggered starts. startLoading always adds the three beans
            // before setting isStartRipple, so these indexes exist.
            if (waveBeans.get(2).currentTimes >= 100) {
                waveBeans.get(0).currentTimes = 0;
                waveBeans.get(1).currentTimes = -25;
                waveBeans.get(2).currentTimes = -50;
            }
        }else {
            // 绘制文字
            mTextPaint.setAlpha(255);
            float textWidth = mTextPaint.measureText(text);
            float textX = (((roundRect.right - roundRect.left) - textWidth) / 2);
            // Subtracting the mean of descent and ascent places the text's vertical middle on the
            // view's middle line.
            float textY = ((roundRect.bottom - roundRect.top) / 2) - ((mTextPaint.descent() + mTextPaint.ascent()) / 2);
            canvas.drawText(text, roundRect.left + textX, textY, mTextPaint);
        }
    }

    /**
     * 设置背景色
     *
     * @param color
     */
    @Override
    public void setBackgroundColor(int color) {
        mBackgPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置字体颜色
     *
     * @param color
     */
    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置字体大小
     *
     * @param textSize
     */
    public void setTextSize(float textSize) {
        mTextPaint.setTextSize(textSize);
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void startLoading(){

        // Clearing before adding keeps exactly three dots if startLoading runs again.
        waveBeans.clear();
        waveBeans.add(new WaveBean(0));
        waveBeans.add(new WaveBean(-25));
        waveBeans.add(new WaveBean(-50));
        isStartRipple = true;
        handler.sendEmptyMessage(0);
    }

    public void stopLoading(){
        isStartRipple = false;
    }

    /**
     * 点
     */
    private class WaveBean{

        //当前执行了多少次绘制
        private int currentTimes = 0;

        /**
         * Starting step. A negative value holds the dot at the middle for that many steps, at 5
         * per frame.
         */
        WaveBean(int currentTimes){
            this.currentTimes = currentTimes;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int w = getWidth();
        int h = getHeight();
        // The rectangle always starts at 0,0 in local coordinates, which onDraw relies on for
        // vertical centering.
        roundRect.set(0, 0, w, h);
    }
}
