/*
 * Draws, in a fixed 180dp square, a solid yellow core circle of radius 50dp with an optional
 * animated layer around it: either four staggered expanding ripples or one breathing ring, plus an
 * optional progress pie. A Handler loop ticks every 25 ms, advancing the active mode's counters
 * and invalidating, and onDraw turns those counters into radii and alphas. The two start methods
 * switch modes and restart the loop, and stopWave clears every flag so the loop ends.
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

import com.evrerel.ercs.tech.util.app.ThemeUtil;

/**
 * 此类实现水波纹以及呼吸效果
 */
public class WaterWaveView extends View {
    /**
     * Shared by the core circle, the ripples and the breathing ring, and onDraw changes its alpha
     * for each shape.
     */
    private Paint mRipplePaint;
    private Paint mProgressPaint;
    private boolean isStartProgress = false;
    private boolean isStartWaterWave = false;
    private boolean isStartBreathWave = false;
    private int timeProgress = 0;
    /**
     * Number of 25 ms ticks that make up one full 360-degree sweep.
     */
    private int timeTotalProgress = 0;

    private RectF mRoundOval;
    private int mBitmapWidth, mBitmapHeight;
    private int breathRadius = 0;
    /**
     * Ripple phases are percentages of the band between the core and the box edge. The negative
     * starts delay the later ripples by 25, 50 and 75 ticks, so the four stay evenly spaced.
     */
    private int rippleFirstRadius = 0;
    private int rippleSecendRadius = -25;
    private int rippleThirdRadius = -50;
    private int rippleFourthRadius = -75;
    private int firstRadius;
    private static final int WAVE_DRAW_TIME = 25;
    public WaterWaveView(Context context) {
        super(context);
        init();
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaterWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRipplePaint = new Paint();
        mRipplePaint.setColor(Color.parseColor("#f5da21"));
        mRipplePaint.setAntiAlias(true);
        mRipplePaint.setStyle(Paint.Style.FILL);
        mProgressPaint = new Paint();
        mProgressPaint.setColor(Color.parseColor("#fcf445"));
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mBitmapWidth = ThemeUtil.dpToPx(getContext(), 180);
        mBitmapHeight = ThemeUtil.dpToPx(getContext(), 180);
        firstRadius = ThemeUtil.dpToPx(getContext(), 100) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Band between the core and the box edge, computed in int before widening: 90dp - 50dp =
        // 40dp.
        float lessRadius = mBitmapHeight / 2 - firstRadius;
        if (isStartBreathWave) { // wave breath first, then draw circle.
            // wave breath
            float radiusEx = lessRadius / 4;
            mRipplePaint.setAlpha((int) (255 * 0.2));
            // With a 40dp band radiusEx is 10dp, so the ring grows from 60dp at phase 0 to about
            // 70dp at phase 100.
            canvas.drawCircle(mBitmapWidth / 2, mBitmapHeight / 2, firstRadius + radiusEx
                    + (breathRadius * radiusEx / 100), mRipplePaint);
        }

        // A negative phase means that ripple has not started and it is skipped. Radius runs from
        // the core edge at phase 0 to the box edge at 100 while alpha falls from 220 to 20, so
        // phase 50 gives 70dp at alpha 120.
        if (isStartWaterWave) {
            // ripple
            if (rippleFourthRadius >= 0) {
                int alpha = 220 - rippleFourthRadius * 2;
                mRipplePaint.setAlpha(alpha);
                canvas.drawCircle(mBitmapWidth / 2, mBitmapHeight / 2, firstRadius
                        + (rippleFourthRadius * lessRadius / 100), mRipplePaint);
            }
            if (rippleThirdRadius >= 0) {
                int alpha = 220 - rippleThirdRadius * 2;
                mRipplePaint.setAlpha(alpha);
                canvas.drawCircle(mBitmapWidth / 2, mBitmapHeight / 2, firstRadius
                        + (rippleThirdRadius * lessRadius / 100), mRipplePaint);
            }
            if (rippleSecendRadius >= 0) {
                int alpha = 220 - rippleSecendRadius * 2;
                mRipplePaint.setAlpha(alpha);
                canvas.drawCircle(mBitmapWidth / 2, mBitmapHeight / 2, firstRadius
                        + (rippleSecendRadius * lessRadius / 100), mRipplePaint);
            }
            int alpha = 220 - rippleFirstRadius * 2;
            mRipplePaint.setAlpha(alpha);
            canvas.drawCircle(mBitmapWidth / 2, mBitmapHeight / 2, firstRadius + (rippleFirstRadius
                    * lessRadius / 100), mRipplePaint);
        }

        // Needed because the last ripple alpha stays on the shared paint and would otherwise leave
        // the core translucent.
        mRipplePaint.setAlpha(255);
        if (isStartProgress) {
            // With 400 total ticks and 100 elapsed the sweep is 90 degrees, drawn clockwise from
            // the top (-90).
            float sweep = 360.0F * timeProgress / timeTotalProgress;
            canvas.drawArc(mRoundOval, -90, sweep, true, mProgressPaint);
        }
        // Drawn last so it covers the centre of the pie, and progress shows only as a ring between
        // 50dp and 60dp.
        canvas.drawCircle(mBitmapWidth / 2, mBitmapHeight / 2, firstRadius, mRipplePaint);
    }

    /**
     * The no-arg Handler binds to the looper of the thread that builds the view. Any message,
     * whatever its content, triggers one tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onDrawWater();
        }
    };
    boolean isUp = true;

    /**
     * The next tick is scheduled only while a mode flag is set, and progress is advanced only
     * inside those branches, so progress stops when the waves stop.
     */
    private void onDrawWater() {
        invalidate();
        if (isStartWaterWave) {
            rippleFirstRadius++;
            // Each phase wraps from 101 back to 0, so a ripple cycle lasts 101 ticks, about 2.5 s.
            if (rippleFirstRadius > 100) {
                rippleFirstRadius = 0;
            }
            rippleSecendRadius++;
            if (rippleSecendRadius > 100) {
                rippleSecendRadius = 0;
            }
            rippleThirdRadius++;
            if (rippleThirdRadius > 100) {
                rippleThirdRadius = 0;
            }
            rippleFourthRadius++;
            if (rippleFourthRadius > 100) {
                rippleFourthRadius = 0;
            }
            if (isStartProgress) {
                timeProgress++;
            }
            handler.sendEmptyMessageDelayed(0, WAVE_DRAW_TIME);
        }
        if (isStartBreathWave) {
            if (isUp) {
                breathRadius += 2;
            } else {
                breathRadius -= 2;
            }
            // Direction flips once the phase passes 100 or drops below 0, so it swings between -2
            // and 102 in steps of 2.
            if (breathRadius > 100) {
                isUp = false;
            }
            if (breathRadius < 0) {
                isUp = true;
            }
            if (isStartProgress) {
                timeProgress++;
            }
            handler.sendEmptyMessageDelayed(0, WAVE_DRAW_TIME);
        }
    }

    /**
     * 开始水波
     */
    public void stratWaterWave() {
        if (isStartWaterWave) {
            return;
        }
        isStartWaterWave = true;
        isStartBreathWave = false;
        rippleFirstRadius = 0;
        rippleSecendRadius = -25;
        rippleThirdRadius = -50;
        rippleFourthRadius = -75;
        // Dropping pending ticks keeps a single loop running. Switching from breathing would
        // otherwise leave two chains of ticks.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    /**
     * 开始呼吸
     */
    public void stratBreathWave() {
        if (isStartBreathWave) {
            return;
        }
        isStartBreathWave = true;
        isStartWaterWave = false;
        breathRadius = 0;
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    /**
     * 开始进度
     *
     * @param totalTimes
     */
    public void startProgress(int totalTimes) {
        timeProgress = 0;
        // Milliseconds are divided by the tick delay: totalTimes 10 gives 10000 / 25 = 400 ticks.
        timeTotalProgress = totalTimes * 1000 / WAVE_DRAW_TIME;
        isStartProgress = true;
        if (mRoundOval == null) {
            mRoundOval = new RectF();
            // rx is a quarter of the 40dp band, 10dp, so the oval is inset 30dp on each side and
            // the pie has a radius of 60dp.
            int rx = (mBitmapHeight / 2 - firstRadius) / 4;
            mRoundOval.set(3 * rx, 3 * rx, mBitmapWidth - 3 * rx, mBitmapHeight - 3 * rx);
        }
    }

    /**
     * 停止进度
     */
    public void stopProgress() {
        // Only hides the pie, and the wave loop keeps running.
        isStartProgress = false;
    }

    /**
     * 停止水波
     */
    public void stopWave() {
        isStartBreathWave = false;
        isStartWaterWave = false;
        isStartProgress = false;
        invalidate();
    }
}
