/*
 * Compound date and time picker built from five NumberPicker wheels (year, month, day, hour,
 * minute) whose values mirror the Calendar mCurrentDate. Every wheel change goes through
 * onChangeListener. It copies mCurrentDate into the scratch mTempDate and applies the change with
 * Calendar arithmetic, so wrapping days and months carry into the neighbouring month or year. It
 * then writes the result back through the private setDate, refreshes all wheel ranges and values
 * in updateSpinners, and reports the new millisecond timestamp to OnDateChangedListener. The
 * public setDate sets the value and chooses which wheels are shown, while setYear sets the year
 * range. Every constructor runs initView first, which creates both calendars and looks up the
 * wheels.
 */
package com.evrerel.ercs.tech.view.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.evrerel.ercs.tech.view.R;

import java.util.Calendar;

/**
 * 日期/时间选择控件
 */
public class DateTimePicker extends LinearLayout {
    private NumberPicker mYearSpinner;
    private NumberPicker mMonthSpinner;
    private NumberPicker mDaySpinner;
    private NumberPicker mHourSpinner;
    private NumberPicker mMinuteSpinner;

    /**
     * Scratch calendar for working out a wheel change before it is committed to mCurrentDate.
     */
    private Calendar mTempDate;
    /**
     * The selected value, and the single source the wheels are refreshed from.
     */
    private Calendar mCurrentDate;
    /**
     * Lower bound of the year wheel. It starts as the current year, is replaced by setYear, and is
     * reapplied on every updateSpinners.
     */
    private int year = 0;
    int maxYear;
    int minYear;

    /**
     * 日期改变监听器
     */
    public interface OnDateChangedListener {
        void onDateChanged(DateTimePicker dp, long timestamp);
    }

    protected OnDateChangedListener mOnDateChangedListener;


    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.mOnDateChangedListener = onDateChangedListener;
    }

    /**
     * 设置日期/时间
     *
     * @param dateTime 时间
     * @param type     控制显示时间还是单独时
     *                 date:年月日
     *                 time:年月日时分
     *                 singletime:时分
     *                 Accurate_To_Month:年月
     *                 其他:年月日时
     */
    public void setDate(long dateTime, String type) {
        // A zero or negative timestamp keeps the current selection and only changes which wheels
        // are visible. This method never notifies the listener.
        if (dateTime > 0) {
            mCurrentDate.setTimeInMillis(dateTime);
            updateSpinners();
        }
        // A null or unrecognised type falls through to the final branch, which shows year, month,
        // day and hour but hides minutes.
        if ("date".equals(type)) {  //显示日期
            mHourSpinner.setVisibility(GONE);
            mMinuteSpinner.setVisibility(GONE);

            mYearSpinner.setVisibility(VISIBLE);
            mMonthSpinner.setVisibility(VISIBLE);
            mDaySpinner.setVisibility(VISIBLE);
        } else if ("time".equals(type)) {   //显示日期+时间
            mHourSpinner.setVisibility(VISIBLE);
            mMinuteSpinner.setVisibility(VISIBLE);

            mYearSpinner.setVisibility(VISIBLE);
            mMonthSpinner.setVisibility(VISIBLE);
            mDaySpinner.setVisibility(VISIBLE);
        } else if ("singletime".equals(type)) { //显示单时间
            mHourSpinner.setVisibility(VISIBLE);
            mMinuteSpinner.setVisibility(VISIBLE);

            mYearSpinner.setVisibility(GONE);
            mMonthSpinner.setVisibility(GONE);
            mDaySpinner.setVisibility(GONE);
        } else if ("Accurate_To_Month".equals(type)) {  //显示月份
            mYearSpinner.setVisibility(VISIBLE);
            mMonthSpinner.setVisibility(VISIBLE);

            mHourSpinner.setVisibility(GONE);
            mMinuteSpinner.setVisibility(GONE);
            mDaySpinner.setVisibility(GONE);
        } else {  //显示小时
            mHourSpinner.setVisibility(VISIBLE);
            mMinuteSpinner.setVisibility(GONE);

            mYearSpinner.setVisibility(VISIBLE);
            mMonthSpinner.setVisibility(VISIBLE);
            mDaySpinner.setVisibility(VISIBLE);
        }
    }

    /**
     * @param context The context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public DateTimePicker(Context context) {
        super(context);
        initView(context);
    }

    /**
     * @param context The context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     *
     * @param context      The context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        // Inflation must come first, because every findViewById below looks up a wheel inside this
        // layout.
        inflate(context, R.layout.widget_select_datetime, this);
        mCurrentDate = Calendar.getInstance();
        mTempDate = Calendar.getInstance();
        year = mCurrentDate.get(Calendar.YEAR);

        mYearSpinner = (NumberPicker) findViewById(R.id.np_dateyear);
        mYearSpinner.setMinValue(year);
        // The initial range is the current year up to ten years later. The first updateSpinners
        // call replaces it.
        mYearSpinner.setMaxValue(year + 10);
        mYearSpinner.setValue(mCurrentDate.get(Calendar.YEAR));
        mYearSpinner.setWrapSelectorWheel(false);
        mYearSpinner.setOnValueChangedListener(onChangeListener);

        mMonthSpinner = (NumberPicker) findViewById(R.id.np_datemm);
        mMonthSpinner.setMinValue(1);
        mMonthSpinner.setMaxValue(12);
        mMonthSpinner.setValue(mCurrentDate.get(Calendar.MONTH) + 1);
        mMonthSpinner.setOnValueChangedListener(onChangeListener);

        mDaySpinner = (NumberPicker) findViewById(R.id.np_datedd);
        mDaySpinner.setMinValue(1);
        // The number of days follows the current month, for example 30 for a 30-day month.
        mDaySpinner.setMaxValue(mCurrentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDaySpinner.setValue(mCurrentDate.get(Calendar.DAY_OF_MONTH));

        mDaySpinner.setOnValueChangedListener(onChangeListener);

        mHourSpinner = (NumberPicker) findViewById(R.id.np_hour);
        mHourSpinner.setMinValue(0);
        mHourSpinner.setMaxValue(23);
        mHourSpinner.setValue(mCurrentDate.get(Calendar.HOUR_OF_DAY));
        mHourSpinner.setOnValueChangedListener(onChangeListener);

        mMinuteSpinner = (NumberPicker) findViewById(R.id.np_minute);
        mMinuteSpinner.setMinValue(0);
        mMinuteSpinner.setMaxValue(59);
        mMinuteSpinner.setValue(mCurrentDate.get(Calendar.MINUTE));
        mMinuteSpinner.setOnValueChangedListener(onChangeListener);

    }

    /**
     * month is the zero-based Calendar.MONTH value, not the 1 to 12 shown on the wheel. Seconds
     * and milliseconds are zeroed, so reported timestamps always fall on a whole minute.
     */
    private void setDate(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
        mCurrentDate.set(Calendar.YEAR, year);
        mCurrentDate.set(Calendar.MONTH, month);
        mCurrentDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        mCurrentDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCurrentDate.set(Calendar.MINUTE, minute);
        mCurrentDate.set(Calendar.SECOND, 0);
        mCurrentDate.set(Calendar.MILLISECOND, 0);
    }

    /**
     * NumberPicker值改变监听器
     */
    NumberPicker.OnValueChangeListener onChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Start from the committed value, so each change is applied to the date as it
            // currently stands.
            mTempDate.setTimeInMillis(mCurrentDate.getTimeInMillis());

            if (picker == mYearSpinner) {
                // set leaves the day untouched, so with a lenient Calendar the 29th of February in
                // a non-leap year resolves to the 1st of March.
                mTempDate.set(Calendar.YEAR, newVal);
            } else if (picker == mDaySpinner) {
                // 滚轮从月末绕到1号（或反向）时跨月
                int maxDayOfMonth = mTempDate.getActualMaximum(Calendar.DAY_OF_MONTH);
                // In a 30-day month, scrolling from 30 to 1 adds one day and lands on the 1st of
                // the next month. Scrolling from 1 to 30 subtracts one day and lands on the last
                // day of the previous month.
                if (oldVal == maxDayOfMonth && newVal == 1) {
                    mTempDate.add(Calendar.DAY_OF_MONTH, 1);
                } else if (oldVal == 1 && newVal == maxDayOfMonth) {
                    mTempDate.add(Calendar.DAY_OF_MONTH, -1);
                } else {
                    // Ordinary moves add the difference, for example 12 to 15 adds three days.
                    mTempDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
                }
            } else if (picker == mMonthSpinner) {
                // 滚轮从12月绕到1月（或反向）时跨年
                if (oldVal == 12 && newVal == 1) {
                    // Going from 12 to 1 adds a month, which moves to January of the next year.
                    // Going from 1 to 12 moves back to December of the previous year.
                    mTempDate.add(Calendar.MONTH, 1);
                } else if (oldVal == 1 && newVal == 12) {
                    mTempDate.add(Calendar.MONTH, -1);
                } else {
                    // Calendar.add pins the day to the last valid day of the new month, for
                    // example the 31st plus one month in a 30-day month becomes the 30th.
                    mTempDate.add(Calendar.MONTH, newVal - oldVal);
                }
            } else if (picker == mHourSpinner) {
                mTempDate.set(Calendar.HOUR_OF_DAY, newVal);
            } else if (picker == mMinuteSpinner) {
                mTempDate.set(Calendar.MINUTE, newVal);
            } else {
                // onChangeListener is attached only to the five wheels above, so any other picker
                // is rejected.
                throw new IllegalArgumentException();
            }

            /**
             *调用setDate()方法给当前值赋值,当天时间赋值
             */
            setDate(mTempDate.get(Calendar.YEAR), mTempDate.get(Calendar.MONTH),
                    mTempDate.get(Calendar.DAY_OF_MONTH),
                    mTempDate.get(Calendar.HOUR_OF_DAY), mTempDate.get(Calendar.MINUTE));
            // Refresh after committing, so the day wheel's maximum and all displayed values match
            // the new date before listeners see it.
            updateSpinners();
            notifyDateChanged();
        }
    };

    /**
     * 更新日期
     */
    private void updateSpinners() {
        // All ranges are set before any value, so that a value such as day 31 is not applied while
        // the day wheel's maximum still belongs to a shorter month.
        mMonthSpinner.setMinValue(1);
        mMonthSpinner.setMaxValue(12);
        mMonthSpinner.setWrapSelectorWheel(true);
        mDaySpinner.setMinValue(1);
        mDaySpinner.setMaxValue(mCurrentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDaySpinner.setWrapSelectorWheel(true);
        mHourSpinner.setMinValue(0);
        mHourSpinner.setMaxValue(23);
        mHourSpinner.setWrapSelectorWheel(true);
        mYearSpinner.setMinValue(year);
        // The upper bound follows the selected year, for example selecting year Y lets the wheel
        // reach Y + 20.
        mYearSpinner.setMaxValue(mCurrentDate.get(Calendar.YEAR) + 20);
        mYearSpinner.setWrapSelectorWheel(false);
        mMinuteSpinner.setMinValue(0);
        mMinuteSpinner.setMaxValue(59);
        mMinuteSpinner.setWrapSelectorWheel(true);

        mMonthSpinner.setValue(mCurrentDate.get(Calendar.MONTH) + 1);
        mDaySpinner.setValue(mCurrentDate.get(Calendar.DAY_OF_MONTH));
        mHourSpinner.setValue(mCurrentDate.get(Calendar.HOUR_OF_DAY));
        mYearSpinner.setValue(mCurrentDate.get(Calendar.YEAR));
        mMinuteSpinner.setValue(mCurrentDate.get(Calendar.MINUTE));
    }

    /**
     * 日期改变通知
     */
    private void notifyDateChanged() {
        // Only wheel changes reach this call. The public setDate does not.
        if (mOnDateChangedListener != null) {
            mOnDateChangedListener.onDateChanged(this, mCurrentDate.getTimeInMillis());
        }
    }

    /**
     * minYear becomes the lower bound that updateSpinners reapplies on later refreshes. The
     * wheel's current value is not changed here.
     */
    public void setYear(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
        year = minYear;
        mYearSpinner.setMinValue(minYear);
        mYearSpinner.setMaxValue(maxYear);
    }
}
