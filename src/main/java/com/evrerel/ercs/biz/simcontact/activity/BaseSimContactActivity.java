/*
 * Base activity wiring a shared title bar. initView looks up the title, back, right-text and top
 * bar views, registers this class as their click listener and styles them. onClick routes back to
 * clickLeft, which calls onBackPressed by default, and routes the right text to clickRight, which
 * does nothing by default. initView is not called here, so a subclass must call it after setting
 * its layout.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

public class BaseSimContactActivity extends BaseEventActivity implements View.OnClickListener {
	public TextView tvTitle;
	/**
	 * activity头部的view
	 */
	public View topView;

	/**
	 * activity头部返回的view
	 */
	public View backView;

	/**
	 * ImageView back
	 */
	public ImageView ivBack;

	/**
	 * activity头部右侧的view
	 */
	public TextView tvRight;

	protected void initView() {
		tvTitle = (TextView) findViewById(R.id.tv_title_bar_title);

		backView = findViewById(R.id.rl_title_bar_back);
		tvRight = (TextView) findViewById(R.id.tv_title_bar_next);

		topView = findViewById(R.id.public_title_bar);
        ivBack = (ImageView) findViewById(R.id.iv_msg_list_title_bar_back_sim);
		// Each part is null-checked, so a layout may leave out any piece of the title bar.
		if (tvRight != null) {
			tvRight.setOnClickListener(this);
		}
		if (backView != null) {
			backView.setOnClickListener(this);
			if (ivBack != null) {
				ivBack.setImageResource(R.drawable.nav_icon_back_5);
			}
		}
		if (topView != null) {
			topView.setBackgroundResource(R.color.bgTop);
		}
		if(tvTitle != null){
			tvTitle.setTextColor(getResources().getColor(R.color.sms_input_edge));
		}
	}

	@Override
	public void onClick(View v) {
		int rid = v.getId();

		if (rid == R.id.rl_title_bar_back) {
			clickLeft();
		} else if (rid == R.id.tv_title_bar_next) {
			clickRight();
		}
	}

	protected void initData() {
	}

	protected void clickLeft() {
		onBackPressed();
	}

	protected void clickRight() {
	}

	/**
	 * Events are ignored here; subclasses override this to handle them.
	 */
	@Override
	public void onEventMainThread(Object iEventType) {
		
	}
}
