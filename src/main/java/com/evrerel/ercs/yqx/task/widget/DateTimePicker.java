/*
 * A LinearLayout that inflates five NumberPickers for year, month, day, hour and minute and keeps
 * them in step with one Calendar, mCurrentDate. When a spinner changes, the listener copies
 * mCurrentDate into mTempDate and applies the change there. Wrapping past a day or month end
 * carries into the next month or year. It then writes the result back through setDate(int...),
 * re-bounds and re-fills every spinner and reports the new millis to the listener. setDate(long,
 * String) loads a timestamp from outside and chooses which spinners are visible. Every constructor
 * runs initView first, so the spinners and calendars exist before any other method is called.
 */
package com.evrerel.ercs.yqx.task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.evrerel.ercs.yqx.R;

import java.util.Calendar;

public class DateTimePicker extends LinearLayout{
	private NumberPicker mHourSpinner;
	private NumberPicker mMinuteSpinner;
	
	private NumberPicker mYearSpinner;
	private NumberPicker mMonthSpinner;
	private NumberPicker mDaySpinner;
	
	/**
	 * Year at construction. Both initView and updateSpinners use it as the year spinner's minimum,
	 * so earlier years can't be picked.
	 */
	private int year = 0;
	
	/**
	 * Committed value that the spinners show and that the listener receives; mTempDate is scratch
	 * space for computing a change.
	 */
	private Calendar mCurrentDate;
	private Calendar mTempDate;
	
	protected OnDateChangedListener mOnDateChangedListener;
	
	public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener){
		this.mOnDateChangedListener = onDateChangedListener;
	}
	
	/**
	 * A non-positive l keeps the current date but still applies the style. "date" hides hour and
	 * minute; "time" shows all five; "singletime" shows only hour and minute. Any other style,
	 * null included, shows the date and the hour but hides the minute.
	 */
	public void setDate(long l, String dateStyle){
		if(l > 0){
			mCurrentDate.setTimeInMillis(l);
			updateSpinners();
		}
		
		if("date".equals(dateStyle)){
			mHourSpinner.setVisibility(View.GONE);
			mMinuteSpinner.setVisibility(View.GONE);
			
			mYearSpinner.setVisibility(View.VISIBLE);
			mMonthSpinner.setVisibility(View.VISIBLE);
			mDaySpinner.setVisibility(View.VISIBLE);
		}else if("time".equals(dateStyle)){
			mHourSpinner.setVisibility(View.VISIBLE);
			mMinuteSpinner.setVisibility(View.VISIBLE);
			
			mYearSpinner.setVisibility(View.VISIBLE);
			mMonthSpinner.setVisibility(View.VISIBLE);
			mDaySpinner.setVisibility(View.VISIBLE);
		} else if ("singletime".equals(dateStyle)){
			mHourSpinner.setVisibility(View.VISIBLE);
			mMinuteSpinner.setVisibility(View.VISIBLE);
			
			mYearSpinner.setVisibility(View.GONE);
			mMonthSpinner.setVisibility(View.GONE);
			mDaySpinner.setVisibility(View.GONE);
		} else {
			mHourSpinner.setVisibility(View.VISIBLE);
			mMinuteSpinner.setVisibility(View.GONE);
			
			mYearSpinner.setVisibility(View.VISIBLE);
			mMonthSpinner.setVisibility(View.VISIBLE);
			mDaySpinner.setVisibility(View.VISIBLE);
		}
	}

	private void initView(Context context) {
		inflate(context, R.layout.widget_select_datetime, this);
		mCurrentDate = Calendar.getInstance();
		mTempDate = Calendar.getInstance();
		
		year = mCurrentDate.get(Calendar.YEAR);
		
		mYearSpinner = (NumberPicker) findViewById(R.id.np_dateyear);
		mYearSpinner.setMinValue(year);
		// Initial range is year Y to Y+10; the first updateSpinners call widens the maximum to the
		// selected year plus 20.
		mYearSpinner.setMaxValue(year + 10);
		mYearSpinner.setValue(mCurrentDate.get(Calendar.YEAR));
		mYearSpinner.setWrapSelectorWheel(false);
		mYearSpinner.setOnValueChangedListener(onChangeListener);
		
		mMonthSpinner = (NumberPicker) findViewById(R.id.np_datemm);
		mMonthSpinner.setMinValue(1);
		mMonthSpinner.setMaxValue(12);
		// Calendar.MONTH is 0-based while the spinner shows 1 to 12, hence the +1.
		mMonthSpinner.setValue(mCurrentDate.get(Calendar.MONTH) + 1);
		mMonthSpinner.setOnValueChangedListener(onChangeListener);
		
		mDaySpinner = (NumberPicker) findViewById(R.id.np_datedd);
		mDaySpinner.setMinValue(1);
		// The day maximum follows the current month's length, for example 30 for April;
		// updateSpinners recomputes it after every change.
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
	 * month is the 0-based Calendar month. Seconds and milliseconds are zeroed, so every reported
	 * time falls on a whole minute.
	 */
	private void setDate(int year, int month, int dayOfMonth, int hourOfDay, int minute){
		mCurrentDate.set(Calendar.YEAR, year);
		mCurrentDate.set(Calendar.MONTH, month);
		mCurrentDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		mCurrentDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
		mCurrentDate.set(Calendar.MINUTE, minute);
		mCurrentDate.set(Calendar.SECOND, 0);
		mCurrentDate.set(Calendar.MILLISECOND, 0);
	}
	
	/**
	 * Ranges are set before values because NumberPicker clamps a value to its current range.
	 * Without this, a day such as 31 could be clamped by a stale 30-day maximum.
	 */
	private void updateSpinners(){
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
		// The maximum follows the selected year plus 20, while the minimum stays at the
		// construction year.
		mYearSpinner.setMaxValue(mCurrentDate.get(Calendar.YEAR) + 20);
		mYearSpinner.setWrapSelectorWheel(false);
		
		mMinuteSpinner.setMinValue(0);
		mMinuteSpinner.setMaxValue(59);
		// The minute spinner doesn't wrap, while month, day and hour do.
		mMinuteSpinner.setWrapSelectorWheel(false);
		
		mMonthSpinner.setValue(mCurrentDate.get(Calendar.MONTH) + 1);
		mDaySpinner.setValue(mCurrentDate.get(Calendar.DAY_OF_MONTH));
		mHourSpinner.setValue(mCurrentDate.get(Calendar.HOUR_OF_DAY));
		mYearSpinner.setValue(mCurrentDate.get(Calendar.YEAR));
		mMinuteSpinner.setValue(mCurrentDate.get(Calendar.MINUTE));
	}
	
	/**
	 * Does nothing if no listener is set; otherwise it sends the committed time in millis.
	 */
	private void notifyDateChanged(){
		if(null != mOnDateChangedListener){
			mOnDateChangedListener.onDateChanged(this, mCurrentDate.getTimeInMillis());
		}
	}
	
	NumberPicker.OnValueChangeListener onChangeListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// Starts from the committed date, so only the field belonging to the touched spinner
			// changes.
			mTempDate.setTimeInMillis(mCurrentDate.getTimeInMillis());
			
			if(picker == mYearSpinner){//年
				mTempDate.set(Calendar.YEAR, newVal);
			}else if(picker == mDaySpinner){
				int maxDayOfMonth = mTempDate.getActualMaximum(Calendar.DAY_OF_MONTH);
				// A wrap from the last day to 1 counts as +1 day and rolls into the next month;
				// for example, 31 to 1 in a 31-day month gives the 1st of the following month. Any
				// other move adds the difference, so 10 to 15 adds 5 days.
				if(oldVal == maxDayOfMonth && newVal == 1){
					mTempDate.add(Calendar.DAY_OF_MONTH, 1);
				}else if(oldVal == 1 && newVal == maxDayOfMonth){
					mTempDate.add(Calendar.DAY_OF_MONTH, -1);
				}else{
					mTempDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
				}
			}else if(picker == mMonthSpinner){
				// 月份选择器取值为1~12，滚动越过年末/年初时跨年
				if(oldVal == 12 && newVal == 1){
					// Calendar.add on MONTH clamps the day to the target month's length; for
					// example, January 31 plus one month gives the last day of February.
					mTempDate.add(Calendar.MONTH, 1);
				}else if(oldVal == 1 && newVal == 12){
					mTempDate.add(Calendar.MONTH, -1);
				}else{
					mTempDate.add(Calendar.MONTH, newVal - oldVal);					
				}
			}else if(picker == mHourSpinner){
				// Hour and minute are set outright, so they never carry into the day.
				mTempDate.set(Calendar.HOUR_OF_DAY, newVal);
			}else if(picker == mMinuteSpinner){
				mTempDate.set(Calendar.MINUTE, newVal);
			}else{
				// Only the five spinners of this view register this listener, so any other picker
				// is rejected.
				throw new IllegalArgumentException();
			}
			
			// Calendar.DATE is the same field as DAY_OF_MONTH.
			setDate(mTempDate.get(Calendar.YEAR), mTempDate.get(Calendar.MONTH), mTempDate.get(Calendar.DATE),
					mTempDate.get(Calendar.HOUR_OF_DAY), mTempDate.get(Calendar.MINUTE));
			// Re-bounds the spinners before notifying, so the day range matches the new month when
			// the listener runs.
			updateSpinners();
			notifyDateChanged();
		}
	};
	
	/**
	 * Receives the view and the newly committed time in millis after each spinner change.
	 */
	public interface OnDateChangedListener{
		void onDateChanged(DateTimePicker view, long datetime);
	}

	public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public DateTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DateTimePicker(Context context) {
		super(context);
		initView(context);
	}
}
