/*
 * Draws a step-count dial: tick marks swept clockwise over 270 degrees from 135 degrees, with the
 * first ticks in the select color and the rest in the default color. It also draws a label,
 * today's step number, a distance and calorie line and a target line. Progress enters through
 * setCurrentProgress or setSelectTickCount, which turn it into a selected tick count and a
 * matching step value, notify the listener, and either run ViewRefreshAnimation or redraw at once.
 * The animation and onDraw share mAnimTickCount: each frame moves it from the previous count
 * toward the new one, and onDraw paints that many ticks. onDraw recomputes all geometry through
 * initValues before painting.
 */
package com.evrerel.ercs.biz.movement.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.evrerel.ercs.biz.movement.R;

import java.math.BigDecimal;

/**
 * 计步view
 */
public class CircleTimeView extends View {

    private static final long DEFAULLT_TIME_LENGTH = 1000 * 60 * 15;

    private static final String TAG = CircleTimeView.class.getSimpleName();

    private Paint mCircleRingPaint;

    private Paint mTopTxtPaint;

    private Paint mCenterTextPaint;

    private Paint mBottomTextPaint;

    private Paint mStepTxtPaint;

    private Rect mTopTextBounds;

    private Rect mCenterTextBounds;

    private Rect mStepTextBounds;

    private RectF mRecf;

    private int mWidth;

    private int mHeight;

    private int mSelectTickColor;

    private int mDefaultTickColor;

    private int mTickStrokeSize;

    /**
     * Angle in degrees between consecutive ticks, set in initValues as 270 / (mTickMaxCount - 1);
     * with the default 31 ticks it is 9.
     */
    private float mSinglPoint;

    private int mTickMaxCount;

    private int mSelectTickCount;

    /**
     * 圆半径
     */
    private int mCircleRadius;

    /**
     * 刻度的圆半径
     */
    private int mCircleRingRadius;


    private boolean mIsLockTouch;

    /**
     * 控件纵向 填充的高度
     */
    private int mVerticalPadding;

    private int mCircleCenterY;
    private int mCircleCenterX;
    private String distanceNum = "";
    private String calorieNum = "";

    private String mTopText;

    private String mBottomText;

    private String mCenterText;

    private float mTopTextSize;

    private float mStepTextSize;

    private float mCenterTextSize;

    private float mBottomTextSize;

    private int mTopTextColor;

    private int mStepTextColor;

    private int mCenterTextColor;

    private int mBottomTextColor;


    private double mCurrentProgress;

    private int mRoundBackgroundColor;

    private ViewRefreshAnimation mBarAnimation;

    private int mAnimDuration;

    /**
     * Number of ticks actually painted in the select color; it trails mSelectTickCount while
     * ViewRefreshAnimation runs and equals it otherwise.
     */
    private int mAnimTickCount;

    private boolean mIsCanResetZero;

    private OnTimeChangeListener mOnTimeChangeListener;

    /**
     * 开始步数
     */
    private int mStartStep;

    private int mMaxStep;
    private int mCurrentStep;
    private int desDistance = 0;
    private String mStepText;


    /**
     * Holds mCurrentStep from before the latest setSelectTickCount call, which is where the
     * animation starts its step value.
     */
    private int mLastTime;

    /**
     * Holds the tick count from before the latest setSelectTickCount call, which is where the
     * animation starts its tick count.
     */
    private int mLastSelectTickCount;

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        mOnTimeChangeListener = onTimeChangeListener;
    }

    public interface OnTimeChangeListener {
        void onChange(long currentTime, int tickCount);
    }

    public CircleTimeView(Context context) {
        this(context, null);
    }

    public CircleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public long getStartStep() {
        return mStartStep;
    }

    public void setStartStep(int mStartStep) {
        this.mStartStep = mStartStep;
    }

    /**
     * 是否可复位归零
     */
    public boolean isCanResetZero() {
        return mIsCanResetZero;
    }

    public void setIsCanResetZero(boolean isCanResetZero) {
        this.mIsCanResetZero = isCanResetZero;
    }


    /**
     * 设置进度（百分比）
     *
     * @param currentProgress
     */
    public void setCurrentProgress(double currentProgress) {
        setCurrentProgress(currentProgress, true);
    }

    /**
     * currentProgress is a percentage from 0 to 100, scaled to ticks and rounded half-up: 50 with
     * 31 ticks gives 15.5, which rounds to 16.
     */
    public void setCurrentProgress(double currentProgress, boolean isAnim) {
        mCurrentProgress = currentProgress;
        BigDecimal bigDecimal = new BigDecimal(mCurrentProgress / 100 * mTickMaxCount).setScale(0, BigDecimal.ROUND_HALF_UP);
        setSelectTickCount(bigDecimal.intValue(), isAnim);
    }


    /**
     * The old tick count and step value are saved before they are overwritten, because the
     * animation interpolates from those saved values.
     */
    public void setSelectTickCount(int selectTickCount, boolean isAnim, boolean isNotifyListener) {
        mLastSelectTickCount = mSelectTickCount;
        mLastTime = mCurrentStep;

        mSelectTickCount = selectTickCount;

        // Maps ticks to steps linearly with integer division, so steps per tick are truncated and
        // mTickMaxCount must exceed 1. With start 0, max 10000 and 31 ticks, each tick is worth
        // 10000 / 30 = 333, so 16 ticks give 333 * 15 = 4995. Zero ticks and one tick both give
        // mStartStep.
        mCurrentStep = (mMaxStep - mStartStep) / (mTickMaxCount - 1) * Math.max(mSelectTickCount - 1, 0) + mStartStep;
        // With animation, ViewRefreshAnimation frames step the drawn count toward the new one;
        // without it, the final count is drawn at once.
        if (mBarAnimation != null && isAnim) {
            startAnimation(mBarAnimation);
        } else {
            mAnimTickCount = mSelectTickCount;
            invalidate();
        }
        // The listener receives the final step value computed above, even while the animation is
        // still running.
        if (mOnTimeChangeListener != null && isNotifyListener) {
            mOnTimeChangeListener.onChange(mCurrentStep, mSelectTickCount);
        }
    }

    private int stepNum = 0;

    /**
     * Stores the number drawn in the middle of the dial; no redraw is requested here, so it
     * appears on the next draw.
     */
    public void setStepToday(int step_today) {
        this.step_today = step_today;
    }

    private int step_today = 0;

    public void setSelectTickCount(int selectTickCount, boolean isAnim) {
        setSelectTickCount(selectTickCount, isAnim, true);
    }

    /**
     * 设置最大刻度位数
     *
     * @param tickMaxCount
     */
    public void setTickMaxCount(int tickMaxCount) {
        // Only stored: the spacing changes on the next draw and the step mapping on the next
        // setSelectTickCount, and mSelectTickCount is not rescaled.
        this.mTickMaxCount = tickMaxCount;
    }

    /**
     * 设置最大步数
     *
     * @param maxStep
     */
    public void setMaxStep(int maxStep) {
        this.mMaxStep = maxStep;
    }

    private double getTimePercent() {
        // The cast to double keeps the division fractional; when max and start steps are equal,
        // the result is NaN or infinite.
        return (mCurrentStep - mStartStep) / (double) (mMaxStep - mStartStep);

    }

    public long getCurrentTime() {
        return mCurrentStep;
    }

    public int getSelectTickCount() {
        return mSelectTickCount;
    }


    private void init(Context context, AttributeSet attrs) {
        // Each value falls back to a resource color or a dp size when its attribute is absent.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.CircleTickView);
        mSelectTickColor = attr.getColor(R.styleable.CircleTickView_selectTickColor, getResources().getColor(R.color.button_color));
        mDefaultTickColor = attr.getColor(R.styleable.CircleTickView_defaultTickColor, getResources().getColor(R.color.mm_comment_msg_text_color));
        mTickStrokeSize = attr.getDimensionPixelSize(R.styleable.CircleTickView_tickStrokeSize, getDpValue(18));
        mTickMaxCount = attr.getInt(R.styleable.CircleTickView_tickMaxCount, 31);

        // Top, step and center text all read the same centerTextColor and centerTextSize
        // attributes and differ only in their defaults, so setting either attribute applies it to
        // all three.
        mTopTextColor = attr.getColor(R.styleable.CircleTickView_centerTextColor, getResources().getColor(R.color.mainactivity_text_color));
        mTopTextSize = attr.getDimension(R.styleable.CircleTickView_centerTextSize, getDpValue(14));
        mTopText = "今日总步数";
        mStepTextColor = attr.getColor(R.styleable.CircleTickView_centerTextColor, getResources().getColor(R.color.mainactivity_text_color));
        mStepTextSize = attr.getDimension(R.styleable.CircleTickView_centerTextSize, getDpValue(16));

        mCenterTextColor = attr.getColor(R.styleable.CircleTickView_centerTextColor, getResources().getColor(R.color.button_color));
        mCenterTextSize = attr.getDimension(R.styleable.CircleTickView_centerTextSize, getDpValue(65));
        mCenterText = "";

        mBottomTextColor = attr.getColor(R.styleable.CircleTickView_bottomTextColor, getResources().getColor(R.color.mm_comment_msg_text_color));
        mBottomTextSize = attr.getDimension(R.styleable.CircleTickView_bottomTextSize, getDpValue(16));

        mRoundBackgroundColor = attr.getColor(R.styleable.CircleTickView_roundBackgroundColor, getResources().getColor(R.color.gray_c));
        mAnimDuration = attr.getInt(R.styleable.CircleTickView_animDuration, 500);
        mIsCanResetZero = attr.getBoolean(R.styleable.CircleTickView_isCanResetZero, true);

        // Must follow the assignments above, because initView measures mTopText and mCenterText
        // and copies these colors and sizes into paints.
        initView();
        mBarAnimation = new ViewRefreshAnimation();
        mBarAnimation.setDuration(mAnimDuration);
    }

    //刻度线宽度
    private float mLineWidth = 0.8f;

    private void initView() {
        //画圆  外圈刻度
        mCircleRingPaint = new Paint();
        mCircleRingPaint.setColor(mDefaultTickColor);
        mCircleRingPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The stroke width gives each short tick arc its radial thickness, 18dp by default.
        mCircleRingPaint.setStrokeWidth(mTickStrokeSize);
        mCircleRingPaint.setAntiAlias(true);

        //顶部上方文字  颜色  大小
        mTopTxtPaint = new Paint();
        mTopTxtPaint.setColor(mTopTextColor);
        mTopTxtPaint.setTextAlign(Paint.Align.CENTER);
        mTopTxtPaint.setTextSize(mTopTextSize);
        mTopTxtPaint.setAntiAlias(true);
        mTopTextBounds = new Rect();
        mTopTxtPaint.getTextBounds(mTopText, 0, mTopText.length(), mTopTextBounds);

        //距离  卡路里 文字
        mStepTxtPaint = new Paint();
        mStepTxtPaint.setColor(mStepTextColor);
        mStepTxtPaint.setTextAlign(Paint.Align.CENTER);
        mStepTxtPaint.setTextSize(mStepTextSize);
        mStepTxtPaint.setAntiAlias(true);

        //中间文字(step num)
        mCenterTextPaint = new Paint();
        mCenterTextPaint.setColor(mCenterTextColor);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(mCenterTextSize);
        mCenterTextPaint.setAntiAlias(true);
        mCenterTextBounds = new Rect();
        mCenterTextPaint.getTextBounds(mCenterText, 0, mCenterText.length(), mCenterTextBounds);

        //底部文字  目标
        mBottomTextPaint = new Paint();
        mBottomTextPaint.setColor(mBottomTextColor);
        mBottomTextPaint.setTextAlign(Paint.Align.CENTER);
        mBottomTextPaint.setTextSize(mBottomTextSize);
        mBottomTextPaint.setAntiAlias(true);
        mRecf = new RectF();
    }

    /**
     * Takes a fraction from 0 to 1, unlike setCurrentProgress's percentage: 0.5 with 31 ticks
     * gives 15.5, which rounds half-up to 16.
     */
    private int getSelectCount(double percent) {
        BigDecimal bigDecimal = new BigDecimal(mTickMaxCount * percent).setScale(0, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.intValue();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry is recomputed on every draw from the current size and padding.
        initValues();
        //中心点与X正轴起始夹角
        float start = 135;

        // Clamping keeps the two loops below at exactly mTickMaxCount ticks in total, even if an
        // out-of-range count was set.
        if (mAnimTickCount < 0) {
            mAnimTickCount = 0;
        } else if (mAnimTickCount > mTickMaxCount) {
            mAnimTickCount = mTickMaxCount;
        }
        int count = mAnimTickCount;
        //首先把选中的部分绘制完成
        for (int i = 0; i < count; i++) {
            //设置绘画颜色
            mCircleRingPaint.setColor(mSelectTickColor);
            // Each tick is a 0.8-degree arc ending at angle start, measured clockwise from the
            // positive x axis. With 31 ticks, the last one ends at 135 + 30 * 9 = 405, that is 45
            // degrees, which leaves a 90-degree gap at the bottom.
            canvas.drawArc(mRecf, start - mLineWidth, mLineWidth, false, mCircleRingPaint);
            start += mSinglPoint;
        }
        // The unselected ticks continue from the angle where the selected ones stopped.
        count = mTickMaxCount - count;
        //绘制未选择的部分
        for (int i = 0; i < count; i++) {
            mCircleRingPaint.setColor(mDefaultTickColor);
            canvas.drawArc(mRecf, start - mLineWidth, mLineWidth, false, mCircleRingPaint);
            start += mSinglPoint;
        }

        Paint.FontMetricsInt stepFontMetrics = mStepTxtPaint.getFontMetricsInt();
        String stempStr = distanceNum + "米 ";
        mStepTextBounds = new Rect();
        mStepTxtPaint.getTextBounds(stempStr, 0, stempStr.length(), mStepTextBounds);
        // Font metrics top is negative, so subtracting twice its value places this baseline below
        // the center by twice the font's top extent.
        int stepLeftBaseline = (mCircleCenterY - (stepFontMetrics.top) * 2);
        // With centered alignment, moving left by half the measured width plus 2dp puts the
        // distance text's right edge 2dp left of center, beside the separator drawn at center.
        canvas.drawText(stempStr, mCircleCenterX - mStepTxtPaint.measureText(stempStr) / 2 - getDpValue(2), stepLeftBaseline, mStepTxtPaint);


        canvas.drawText(" | ", mCircleCenterX, stepLeftBaseline, mStepTxtPaint);


        String calorieStr = " " + calorieNum + "千卡";
        mStepTextBounds = new Rect();
        mStepTxtPaint.getTextBounds(calorieStr, 0, calorieStr.length(), mStepTextBounds);
        // Mirrors the distance text: moving right by half the width plus 2dp puts its left edge
        // 2dp right of center.
        canvas.drawText(calorieStr, mCircleCenterX + mStepTxtPaint.measureText(calorieStr) / 2 + getDpValue(2), stepLeftBaseline, mStepTxtPaint);

        Paint.FontMetricsInt fontMetrics = mCenterTextPaint.getFontMetricsInt();
        // Centers the big number in the height less half the top padding: the first half of the
        // expression gives the text's top edge, and subtracting the negative top moves down to the
        // baseline.
        int baseline = (mHeight - getPaddingTop() / 2 - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        //中心 数字
        canvas.drawText(String.valueOf(this.step_today), mCircleCenterX, baseline, mCenterTextPaint);

        Paint.FontMetricsInt topFontMetrics = mTopTxtPaint.getFontMetricsInt();
        // Uses the center number's metrics: without the trailing minus top, the expression is the
        // big number's top edge, so the label's baseline sits 1dp above it.
        int topBaseline = (mHeight - getPaddingTop() / 2 - fontMetrics.bottom + fontMetrics.top) / 2 - getDpValue(1);


        canvas.drawText(mTopText, mCircleCenterX, topBaseline, mTopTxtPaint);


        //底部  目标
        float[] coordinatePoint = getCoordinatePoint(mCircleRadius, 45f + mSinglPoint );

        // The text is cleared first, so the empty check always passes and the target line is
        // rebuilt from desDistance on every draw.
        mBottomText = "";
        if (TextUtils.isEmpty(mBottomText)) {
            mBottomText = "目标:  " + this.desDistance;
        }

        // Only the y coordinate of the outer-radius point at 45 + mSinglPoint degrees (54 with 31
        // ticks) is used, shifted down by the top padding; x stays at the center.
        canvas.drawText(mBottomText, mCircleCenterX, coordinatePoint[1] + getPaddingTop(), mBottomTextPaint);

    }

    private void initValues() {
        mWidth = getWidth();
        mHeight = getHeight();
        mCircleCenterX = mWidth / 2;

        // Dividing by the count minus one puts the first and last ticks exactly 270 degrees apart.
        mSinglPoint = 270f / (float) (mTickMaxCount - 1);
        Log.i(TAG,"initValues: mSinglPoint:" + mSinglPoint);
        mVerticalPadding = getPaddingTop() + getPaddingBottom();
        int start = 0;
        if(getPaddingTop() > getPaddingBottom()){
            start = getPaddingTop();
        }else{
            start = getPaddingBottom();
        }

        // The radius is fixed at 112dp whatever the view size. The ring path sits half a stroke
        // inside it because strokes are centered on their path, so the stroke's outer edge reaches
        // mCircleRadius.
        mCircleRadius = getDpValue(112);
        mCircleRingRadius = mCircleRadius - mTickStrokeSize / 2;

        mCircleCenterY = mHeight / 2;

        //开始画圆
        mRecf.set(mCircleCenterX - mCircleRingRadius, mHeight / 2 - mCircleRingRadius,
                mCircleCenterX + mCircleRingRadius, mHeight / 2 + mCircleRingRadius);
    }

    /**
     * 圆点坐标
     *
     * @param radius   圆半径
     * @param cirAngle 与x正轴顺时针夹角
     * @return
     */
    public float[] getCoordinatePoint(int radius, float cirAngle) {
        // One value serves as both x and y of the center, taken from half the height less both
        // paddings rather than from mCircleCenterX.
        int position = mHeight/2 - getPaddingBottom() - getPaddingTop();
        float[] point = new float[2];
        double arcAngle = Math.toRadians(cirAngle); //将角度转换为弧度
        // Each branch reduces the angle to its quadrant and applies the signs by hand, with y
        // growing downward as on a canvas: at 54 degrees, y = position + sin(54) * radius, about
        // 0.81 * radius below.
        if (cirAngle < 90) {
            point[0] = (float) (position + Math.cos(arcAngle) * radius);
            point[1] = (float) (position + Math.sin(arcAngle) * radius);
        } else if (cirAngle == 90) {
            point[0] = position;
            point[1] = position + radius;
        } else if (cirAngle > 90 && cirAngle < 180) {
            arcAngle = Math.PI * (180 - cirAngle) / 180.0;
            point[0] = (float) (position - Math.cos(arcAngle) * radius);
            point[1] = (float) (position + Math.sin(arcAngle) * radius);
        } else if (cirAngle == 180) {
            point[0] = position - radius;
            point[1] = position;
        } else if (cirAngle > 180 && cirAngle < 270) {
            arcAngle = Math.PI * (cirAngle - 180) / 180.0;
            point[0] = (float) (position - Math.cos(arcAngle) * radius);
            point[1] = (float) (position - Math.sin(arcAngle) * radius);
        } else if (cirAngle == 270) {
            point[0] = position;
            point[1] = position - radius;
        } else {
            arcAngle = Math.PI * (360 - cirAngle) / 180.0;
            point[0] = (float) (position + Math.cos(arcAngle) * radius);
            point[1] = (float) (position - Math.sin(arcAngle) * radius);
        }

        return point;
    }

    /**
     * 刷新动画
     */
    public class ViewRefreshAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Starts at the target step value and is replaced with an interpolated one while
            // interpolatedTime is within 0 to 1.
            long mAnimTime = mCurrentStep;
            if (interpolatedTime <= 1) { // 0 - 1
                Log.i(TAG, "applyTransformation: interpolatedTime:" + interpolatedTime + " mLastSelectTickCount:" + mLastSelectTickCount);
                // Rising and falling counts are split so the truncating casts always round toward
                // the start value; equal counts take the second branch with zero difference. For
                // example, going from 10 to 16 ticks at time 0.5 draws 10 + (int)(6 * 0.5) = 13
                // ticks.
                if (mLastSelectTickCount < mSelectTickCount) {
                    //大于上次选择的刻度
                    int diffTick = mSelectTickCount - mLastSelectTickCount;
                    long diffTime = mCurrentStep - mLastTime;

                    mAnimTickCount = mLastSelectTickCount + (int) (diffTick * interpolatedTime);
                    mAnimTime = (long) mLastTime + (long) (diffTime * interpolatedTime);
                } else {
                    //小于上次选择的刻度
                    int diffTick = mLastSelectTickCount - mSelectTickCount;
                    long diffTime = mLastTime - mCurrentStep;

                    mAnimTickCount = mLastSelectTickCount - (int) (diffTick * interpolatedTime);
                    mAnimTime = (long) mLastTime - (long) (diffTime * interpolatedTime);
                }
                Log.i(TAG, "applyTransformation: mAnimTickCount:" + mAnimTickCount);
            }

            // postInvalidate schedules onDraw so each frame repaints the ticks at the interpolated
            // count.
            mCenterText = String.valueOf(mAnimTime);
            postInvalidate();
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates the result: 18dp at density
     * 2.75 gives 49.5, which becomes 49.
     */
    private int getDpValue(int w) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, getContext()
                .getResources().getDisplayMetrics());
    }

    /**
     * The distance and calorie setters store display strings only; onDraw appends the units, and
     * no redraw is requested here.
     */
    public void setDistanceNum(String disNum) {
        this.distanceNum = disNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setCalorieNum(String calNum) {
        this.calorieNum = calNum;
    }

    public void setDesDistance(int desDis) {
        this.desDistance = desDis;
    }



}
