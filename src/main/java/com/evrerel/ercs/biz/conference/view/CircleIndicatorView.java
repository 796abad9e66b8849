/*
 * Draws a minute countdown as a ring: a full background circle, a consumed arc starting at the
 * top, the remaining minutes in large text followed by "/total" in small text, and the word "分钟"
 * below. initialize sets the paints and the ring inset from styled attributes. onMeasure derives
 * the centre and the arc bounds from the measured size, and onDraw reads totalTime, usedTime and
 * swipeAngle. Only setSweepAngle requests a redraw, so values from setTotalTime and setUsedTime
 * appear at the next draw.
 */
package com.evrerel.ercs.biz.conference.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evrerel.ercs.biz.conference.R;

/**
 * 同心圆倒计时View（计时精度 分钟）
 */
public class CircleIndicatorView extends View {
    private Paint wholePaint;       //总时间圆
    private Paint consumePaint;     //相对于总时间消耗
    private Paint smallTextPaint;   //总时间小文字
    private Paint bigTextPaint;     //剩余时间大文字
    private Paint mediumTextPaint;   //“分钟”文字

    private RectF oval;              //圆弧绘制范围

    private static final int DEFAULT_CIRCLE_COLOR = 0xFF5C9AFE;

    private int defaultTextColor;
    private float bigTextSize;
    private float mediumTextSize;
    private float smallTextSize;
    /**
     * Inset of the arc bounds from each edge, read from the radius attribute with a default of 10;
     * it stays 0 when no attributes are given.
     */
    private float circleStorkeWidth;

    private float height;
    private float width;
    private float cx;
    private float cy;

    private int totalTime;             //会议总时长  单位分钟
    private int usedTime;              //已用时间（也是从会议开始时到现在用掉的时间）
    private static final float DEFAULT_GAP_BETWEEN_TIMER_NUMBER_AND_TEXT = 30;         //剩余时间与“分钟”之间的距离

    private float gapBetweenTimerNumberAndText;         //剩余时间与“分钟”之间的距离  ,分钟距离中轴的距离

    /**
     * Sweep in degrees of the consumed arc, drawn clockwise from the top; only setSweepAngle
     * changes it after construction.
     */
    private float swipeAngle;        //弧线消耗部分的角度

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        wholePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wholePaint.setStyle(Paint.Style.STROKE);
        wholePaint.setStrokeWidth(15.0f);

        consumePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        consumePaint.setStyle(Paint.Style.STROKE);
        consumePaint.setStrokeWidth(15.0f);
        consumePaint.setStrokeCap(Paint.Cap.ROUND);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setColor(0xFF_00_00_00);
        smallTextPaint.setStrokeWidth(1.0f);
        smallTextPaint.setTextAlign(Paint.Align.LEFT);

        bigTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bigTextPaint.setColor(DEFAULT_CIRCLE_COLOR);
        bigTextPaint.setStrokeWidth(1.0f);
        bigTextPaint.setTextAlign(Paint.Align.RIGHT);

        mediumTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mediumTextPaint.setColor(DEFAULT_CIRCLE_COLOR);
        mediumTextPaint.setStrokeWidth(1.0f);
        mediumTextPaint.setTextAlign(Paint.Align.CENTER);
        // With a null attribute set the styleable values are skipped, so text sizes, text colours
        // and ring colours keep the values set above or the Paint defaults, and the inset stays 0.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ConcentricCircles);
            defaultTextColor = typedArray.getColor(R.styleable.ConcentricCircles_defaultColor, DEFAULT_CIRCLE_COLOR);
            // Fallback sizes are raw pixels because getDimension returns pixels, e.g. 23 * 2 = 46
            // px for the big number.
            bigTextSize = typedArray.getDimension(R.styleable.ConcentricCircles_textSizeBig, 23 * 2);
            mediumTextSize = typedArray.getDimension(R.styleable.ConcentricCircles_textSizeMedium, 15 * 2);
            smallTextSize = typedArray.getDimension(R.styleable.ConcentricCircles_textSizeSmall, 12 * 2);

            circleStorkeWidth = typedArray.getDimension(R.styleable.ConcentricCircles_radius, 10);


            bigTextPaint.setTextSize(bigTextSize);
            mediumTextPaint.setTextSize(mediumTextSize);
            smallTextPaint.setTextSize(smallTextSize);

            bigTextPaint.setColor(defaultTextColor);
            mediumTextPaint.setColor(defaultTextColor);
            smallTextPaint.setColor(defaultTextColor);


            //初始化两个圆的颜色
            int backColor = typedArray.getColor(R.styleable.ConcentricCircles_backColor, 0xFFE6E6E6);
            int frontColor = typedArray.getColor(R.styleable.ConcentricCircles_frontColor, DEFAULT_CIRCLE_COLOR);
            wholePaint.setColor(backColor);
            consumePaint.setColor(frontColor);
            swipeAngle = 0;
            typedArray.recycle();
        }
        gapBetweenTimerNumberAndText = DEFAULT_GAP_BETWEEN_TIMER_NUMBER_AND_TEXT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);

        cx = width / 2.0f;
        cy = height / 2.0f;

        // Bounds shrink by the inset on every side to keep the stroke away from the view edges; a
        // non-square view gives an ellipse rather than a circle.
        oval = new RectF(circleStorkeWidth, circleStorkeWidth, width - circleStorkeWidth, height - circleStorkeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Remaining minutes as text, e.g. total 60 and used 15 give "45".
        String numberString = (totalTime - usedTime) + "";
        String totalTimeString = "/" + totalTime;
        // Big text is right-aligned and small text left-aligned at the same x, so shifting that x
        // by half the width difference centres the pair on cx; e.g. widths 40 and 20 give offset
        // 10, the number spans cx-30..cx+10 and "/60" spans cx+10..cx+30.
        float dotLocationOffset = (bigTextPaint.measureText(numberString) - smallTextPaint.measureText(totalTimeString)) / 2;
        //画背景圆弧
        canvas.save();
        canvas.drawArc(oval, 0, 360, false, wholePaint);
        canvas.restore();

        //画时间统计
        canvas.save();
        canvas.drawText(numberString, cx + dotLocationOffset, cy, bigTextPaint);
        canvas.drawText(totalTimeString, cx + dotLocationOffset, cy, smallTextPaint);
        canvas.restore();

        //画“分钟”
        canvas.save();
        // Baseline sits below the number's baseline by the gap plus half the digit height, e.g.
        // gap 30 and digit height 34 put it at cy + 47.
        canvas.drawText("分钟", cx, cy + gapBetweenTimerNumberAndText + getFontHeight(bigTextPaint) / 2, mediumTextPaint);
        canvas.restore();

        //画消耗圆弧
        canvas.save();
        // 270 degrees is 12 o'clock in Android's clockwise angle system, so the consumed arc grows
        // clockwise from the top; drawn last, it covers the background ring where they overlap.
        canvas.drawArc(oval, 270, swipeAngle, false, consumePaint);
        canvas.restore();

        super.onDraw(canvas);
    }


    /**
     * 设置消耗圆弧的角度并重绘
     */
    public void setSweepAngle(int timeConsumePercent) {
        // The argument is stored directly as the sweep in degrees, so 90 draws a quarter ring;
        // invalidate schedules onDraw, which also picks up totals set earlier.
        this.swipeAngle = timeConsumePercent;
        invalidate();
    }

    public void setTotalTime(int totalTime) {
        // Only stores the value; it shows up the next time the view draws, e.g. after
        // setSweepAngle.
        this.totalTime = totalTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }


    /**
     * 获取字体的高度
     */
    private float getFontHeight(Paint paint) {
        Rect rect = new Rect();
        // Measures the glyph "1", giving the digit height without descender space, which onDraw
        // uses to place the unit label under the number.
        paint.getTextBounds("1", 0, 1, rect);
        return rect.height();
    }


}
