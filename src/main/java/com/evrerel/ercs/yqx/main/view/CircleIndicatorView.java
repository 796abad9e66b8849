/*
 * Draws a countdown ring made of a full background circle, an arc sweeping clockwise from the top
 * by a set angle, the remaining count as a large number followed by a small "/total", and a fixed
 * label beneath. Sizes and colours come from XML attributes in initialize. onMeasure derives the
 * center and ring bounds from the measured size, and onDraw reads totalTime, usedTime and
 * swipeAngle on each draw. Only setSweepAngle requests a redraw, so set the times first and then
 * the angle to show all three together.
 */
package com.evrerel.ercs.yqx.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evrerel.ercs.yqx.R;

public class CircleIndicatorView extends View {
    private static final int DEFAULT_CIRCLE_COLOR = 0xFF5C9AFE;
    private static final float DEFAULT_GAP_BETWEEN_TIMER_NUMBER_AND_TEXT = 30.0f;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public CircleIndicatorView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs);
    }

    private float height;
    private float width;

    private float gapBetweenTimerNumberAndText;

    /**
     * Creates the five paints; when attrs is null, text sizes and colours keep the Paint defaults
     * and the ring inset stays 0.
     */
    private void initialize(AttributeSet attrs) {


        wholePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wholePaint.setStyle(Paint.Style.STROKE);
        // The ring stroke is fixed at 15px whatever the attributes say; because a stroke is
        // centered on its path, the inset circleStorkeWidth must be at least 7.5 for the ring to
        // stay inside the view.
        wholePaint.setStrokeWidth(15.0f);

        consumePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        consumePaint.setStyle(Paint.Style.STROKE);
        consumePaint.setStrokeWidth(15.0f);
        consumePaint.setStrokeCap(Paint.Cap.ROUND);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setColor(0xFF000000);
        smallTextPaint.setStrokeWidth(1);
        smallTextPaint.setTextAlign(Paint.Align.LEFT);

        bigTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bigTextPaint.setColor(DEFAULT_CIRCLE_COLOR);
        bigTextPaint.setStrokeWidth(1);
        // Right alignment makes the big number end exactly at its x coordinate, so the small text,
        // left-aligned at the same x, starts where the number ends.
        bigTextPaint.setTextAlign(Paint.Align.RIGHT);

        mediumTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mediumTextPaint.setColor(DEFAULT_CIRCLE_COLOR);
        mediumTextPaint.setStrokeWidth(1);
        mediumTextPaint.setTextAlign(Paint.Align.CENTER);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.ConcentricCircles);
            defaultTextColor = a.getColor(R.styleable.ConcentricCircles_default_text_color, DEFAULT_CIRCLE_COLOR);
            // The defaults passed to getDimension are raw pixel values and are not scaled by
            // density.
            bigTextSize = a.getDimension(R.styleable.ConcentricCircles_big_text_size, 46);
            mediumTextSize = a.getDimension(R.styleable.ConcentricCircles_medium_text_size, 30);
            smallTextSize = a.getDimension(R.styleable.ConcentricCircles_small_text_size, 24);
            circleStorkeWidth = a.getDimension(R.styleable.ConcentricCircles_timer_circle_border_width, 10);
            bigTextPaint.setTextSize(bigTextSize);
            mediumTextPaint.setTextSize(mediumTextSize);
            smallTextPaint.setTextSize(smallTextSize);

            bigTextPaint.setColor(defaultTextColor);
            mediumTextPaint.setColor(defaultTextColor);
            smallTextPaint.setColor(defaultTextColor);

            int backColor = a.getColor(R.styleable.ConcentricCircles_whole_circle_color, 0xffe6e6e6);
            int frontColor = a.getColor(R.styleable.ConcentricCircles_consume_circle_color, DEFAULT_CIRCLE_COLOR);
            wholePaint.setColor(backColor);
            consumePaint.setColor(frontColor);


            // 一开始是没有的
            swipeAngle = 0;

            a.recycle();
        }

        // 分钟数和“分钟”之间的间隙
        gapBetweenTimerNumberAndText = DEFAULT_GAP_BETWEEN_TIMER_NUMBER_AND_TEXT;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Uses the spec sizes directly, so non-square specs turn the oval into an ellipse, with cx
        // and cy still at its center.
        height = View.MeasureSpec.getSize(heightMeasureSpec);
        width = View.MeasureSpec.getSize(widthMeasureSpec);

        cx = width / 2;
        cy = height / 2;

        // Insets the oval by circleStorkeWidth on every side; a 200x200 view with inset 10 gives
        // an oval from (10,10) to (190,190).
        oval = new RectF(circleStorkeWidth, circleStorkeWidth, width - circleStorkeWidth, height - circleStorkeWidth);

    }


    // 圆环相对视图边缘的内缩距离
    private float circleStorkeWidth;

    // 大字的大小
    private float bigTextSize;

    // 小字的大小
    private float smallTextSize;

    // 中字的大小
    private float mediumTextSize;

    // 消耗的圆圈扫过的角度
    private float swipeAngle;

    // 默认的文字颜色
    private int defaultTextColor;

    // 大字后的小字的画笔
    private Paint smallTextPaint;

    // 大字的画笔
    private Paint bigTextPaint;

    // 中字的画笔
    private Paint mediumTextPaint;

    // 整个圆圈的画笔
    private Paint wholePaint;

    // 消耗的圆圈的画笔
    private Paint consumePaint;

    private float cx;
    private float cy;

    // 总时间
    private int totalTime;

    // 使用了多少时间
    private int usedTime;

    private RectF oval;

    /**
     * Centering example: with the big text 60px wide and the small text 40px wide, distance is 10,
     * so the number spans cx-50 to cx+10 and "/total" spans cx+10 to cx+50, centering the pair on
     * cx. The count is not clamped and shows negative once usedTime exceeds totalTime.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        // 大字
        String bigText = totalTime - usedTime + "";
        // 小字， 代表分母的
        String smallText = "/" + totalTime;
        // bigTextPaint: 画大字的画笔， smallTextPaint：画小字的画笔
        float distance = bigTextPaint.measureText(bigText) - smallTextPaint.measureText(smallText);
        // 大小字宽度差的一半，使两者整体居中
        distance /= 2;

        // -----------------------------------------------------------------
        // 绘制计时器圆圈外环， 默认色值是灰色的
        canvas.save();
        // The full ring is drawn first so the consumed arc, drawn last, lies on top of it.
        canvas.drawArc(oval, 0, 360, false, wholePaint);
        canvas.restore();
        // -----------------------------------------------------------------

        canvas.save();

        // 绘制大字（右对齐）
        canvas.drawText(bigText, cx + distance, cy, bigTextPaint);
        // 绘制小字（左对齐），紧接在大字之后
        canvas.drawText(smallText, cx + distance, cy, smallTextPaint);
        canvas.restore();

        canvas.save();
        // The label's baseline is cy plus 30 plus half the height of the digit "1" in the big
        // font, which puts it below the numbers, whose baseline is cy.
        canvas.drawText("分钟", cx, cy + gapBetweenTimerNumberAndText + getFontHeight(bigTextPaint) / 2, mediumTextPaint);
        canvas.restore();

        // -----------------------------------------------------------------
        // 从顶部开始绘制消耗的圆环
        canvas.save();
        // Angle 270 is the top, since Android angles run clockwise from 3 o'clock; a sweep of 90
        // draws the quarter from 12 to 3 o'clock, and 360 closes the ring.
        canvas.drawArc(oval, 270, swipeAngle, false, consumePaint);
        canvas.restore();
        // -----------------------------------------------------------------
        super.onDraw(canvas);

    }

    /**
     * 设置消耗圆环扫过的角度并重绘
     */
    public void setSweepAngle(int swipeAngle) {
        // The int is stored as the float sweep, and values above 360 or below 0 reach drawArc
        // unchanged.
        this.swipeAngle = swipeAngle;
        invalidate();
    }

    /**
     * There is no invalidate here, so a new total appears only on the next redraw, such as the one
     * setSweepAngle requests.
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    /**
     * 数字“1”的文字高度
     */
    private float getFontHeight(Paint paint) {
        // Measures the tight bounds of the glyph "1" rather than the font's ascent and descent,
        // which gives the height of a digit without line spacing.
        Rect rect = new Rect();
        paint.getTextBounds("1", 0, 1, rect);
        return rect.height();
    }
}
