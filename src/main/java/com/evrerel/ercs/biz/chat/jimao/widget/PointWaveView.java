/*
 * Animates a row of dots that scroll rightward and spread above and below the middle in proportion
 * to the recorder's current voice volume. stratPointWave fills one slot per dot spacing and starts
 * a Handler loop that updates state and redraws every 20 ms. A new dot enters at index 0 every 21
 * frames, sized by the volume at that moment, while older dots shift one slot right and grow
 * toward their offsets. stopWave clears the flag, which ends the loop and leaves the next draw
 * empty.
 */
package com.evrerel.ercs.biz.chat.jimao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.evrerel.ercs.base.chatinput.util.VoiceRecorder;
import com.evrerel.ercs.tech.util.app.ThemeUtil;

import java.util.LinkedList;

public class PointWaveView extends View {

    /**
     * A new dot appears when the frame counter reaches SHOWTIMES + 1, so every 21 frames once the
     * loop is running.
     */
    private static final int SHOWTIMES = 20;//每隔多少次绘制产生一个新的圆

    private boolean isStartRipple;

    private Paint mRipplePaint = new Paint();

    /**
     * Content size inside the padding, set in onMeasure.
     */
    private float mBitmapWidth;
    private float mBitmapHeight;
    private float diffWidth = 0;//前后两个圆的间隔
    private float bigRudios = 0;//大圆半径
    private float smallRudios = 0;//小圆半径

    /**
     * Number of dots drawn. After the first new dot the list holds one extra, undrawn entry at the
     * end.
     */
    private int lineSize = 0;//显示多少个点
    private LinkedList<WaveBean> linkedList = new LinkedList<WaveBean>();

    private float[] radiusList = null;//圆的半径
    private float[] alphaList = null;//透明度
    /**
     * Never reset, so sizes, alphas and top or bottom sides keep cycling across restarts.
     */
    private int currentItem = 0;//绘制到radiusList/alphaList的第几个了

    /**
     * Both frame counters start at -1, so the first frame counts as 0.
     */
    private int drawPointTimes = -1;// count times
    private int drawoffsetYTimes = -1;// count times
    private float drawTimeOfOffset = 0;// horizontal offset of all dots, grows until a new dot appears

    public PointWaveView(Context context) {
        super(context);
        init();
    }

    public PointWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRipplePaint.setAntiAlias(true);
        mRipplePaint.setStyle(Paint.Style.FILL);

        diffWidth = ThemeUtil.dpToPx(getContext(), 3);//圆间隔3dp
        bigRudios = ThemeUtil.dpToPx(getContext(), 5);//大圆半径
        smallRudios = ThemeUtil.dpToPx(getContext(), 4);//小圆半径
        radiusList = new float[]{smallRudios, bigRudios, bigRudios, smallRudios};//大小圆的半径
        alphaList = new float[]{60, 120, 180, 240};//大小圆的透明度值
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mBitmapWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        mBitmapHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Boosts quiet volumes more than loud ones, then divides by the recorder's maximum. For
     * example 5 becomes 15, 20 becomes 40, 40 becomes 56 and 60 becomes 72; values at or below 0,
     * or above 90, pass through unchanged.
     */
    private float decibel(float volumn) {
        float ret = volumn;
        if (volumn > 0 && volumn <= 10) {
            ret = volumn * 3;
        } else if (volumn > 10 && volumn <= 30) {
            ret = volumn * 2;
        } else if (volumn > 30 && volumn <= 50) {
            ret = volumn * 1.4f;
        } else if (volumn > 50 && volumn <= 90) {
            ret = volumn * 1.2f;
        }
        return ret / VoiceRecorder.getInstance().getMaxVoice_volume();

    }

    private void onDrawPoint() {
        // redraw
        invalidate();

        if (isStartRipple) {
            drawPointTimes++;
            drawoffsetYTimes++;

            if (drawPointTimes == SHOWTIMES + 1) {//到了将要出现下一个园的时间
                drawPointTimes = 0;

                float currentRadios = radiusList[currentItem % 4];
                // Half the height minus one big-dot diameter. Example: a height of 100 px with a
                // 10 px radius gives 30 px, and a decibel ratio of 0.5 then makes 15 px.
                float offsetY = mBitmapHeight / 2 - bigRudios * 2;//最大得偏移量
                offsetY = offsetY * decibel(VoiceRecorder.getInstance().getVoice_volume());//得到真实偏移量

                // Alternating the side by parity sends consecutive dots opposite ways. y_offset
                // starts at 0, so the dot begins on the middle line.
                WaveBean bean = new WaveBean(currentItem % 2 == 0 ? 1.0f : -1.0f, offsetY, currentRadios, alphaList[currentItem % 4]);
                currentItem++;

                // The list holds lineSize + 1 entries after the first new dot, and the undrawn
                // last entry is dropped before each insert.
                if (linkedList.size() > lineSize) {
                    linkedList.removeLast();
                }
                linkedList.addFirst(bean);

                // The reset happens as the new dot shifts every index by one, which keeps
                // positions continuous. After 20 increments the offset equals one full spacing.
                drawTimeOfOffset = 0;
            } else {
                drawTimeOfOffset += (diffWidth + bigRudios * 2) / 20;
            }

            // Indexes 0 and 1, the newest dots, stay on the middle line. From index 2, each dot
            // grows by a sixtieth of its target per frame until it reaches it, overshooting by
            // less than one step. No growth happens on the frame where the counter reaches 60 and
            // resets.
            if (drawoffsetYTimes < 60) {
                //圆逐渐偏离中线，直到达到其偏移量
                for (int i = 2; i < lineSize; i++) {
                    WaveBean itemBean = linkedList.get(i);
                    if (itemBean.y_offset < itemBean.height) {
                        itemBean.y_offset = itemBean.y_offset + itemBean.height / 60;
                    }
                }
            } else {
                drawoffsetYTimes = 0;
            }

            handler.sendEmptyMessageDelayed(0, 20);//20毫秒后绘制下一帧
        }
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onDrawPoint();
        }
    };


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isStartRipple) {
            for (int i = 0; i < lineSize; i++) {
                WaveBean itemBean = linkedList.get(i);

                mRipplePaint.setColor(itemBean.color);
                mRipplePaint.setAlpha((int) itemBean.alpha);

                float offsetY;
                if (itemBean.topOrBottom > 0) {//positive: top point, negative: bottom point
                    offsetY = mBitmapHeight / 2 - itemBean.y_offset;
                } else {
                    offsetY = mBitmapHeight / 2 + itemBean.y_offset;
                }

                // x = (i - 1) × spacing + drawTimeOfOffset. Index 0 sits one spacing left of the
                // edge, so a new dot slides in from outside the view.
                canvas.drawCircle((i - 1) * (diffWidth + bigRudios * 2) + drawTimeOfOffset, offsetY, itemBean.radius, mRipplePaint);
            }
        }
    }

    public void stratPointWave() {
        // One slot per dot spacing, plus one. The width comes from onMeasure, so an unmeasured
        // view has width 0 and gets a single dot. Example: 100 px wide with a 6 px gap and 10 px
        // radius gives 100 / 26 + 1 = 4.
        lineSize = (int) (mBitmapWidth / (diffWidth + bigRudios * 2) + 1);
        linkedList.clear();
        for (int i = 0; i < lineSize; i++) {
            // These first dots have a target offset of 0, so they stay on the middle line.
            linkedList.add(new WaveBean(1.0f, 0, radiusList[currentItem % 4], alphaList[currentItem % 4]));
            currentItem++;
        }
        isStartRipple = true;
        handler.sendEmptyMessage(0);
    }

    public void stopWave() {
        // The loop stops at its next message, after one more invalidate that draws nothing.
        isStartRipple = false;
    }

    private class WaveBean {

        private float topOrBottom;//positive: top point, negative: bottom point
        private float height;
        private float y_offset = 0;
        private int color = Color.parseColor("#f9ca25");
        private float radius = 0;
        private float alpha = 0;

        public WaveBean(float tob, float h, float r, float a) {
            topOrBottom = tob;
            height = h;
            radius = r;
            alpha = a;
        }

    }

}
