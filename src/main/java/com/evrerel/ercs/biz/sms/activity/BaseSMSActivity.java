/*
 * Provides the shared title bar for the SMS screens. initView looks up the back area, title,
 * right-hand text, back icon and bar, styles whichever exist, and routes clicks through onClick. A
 * tap on the back area calls onBackPressed, and a tap on the right-hand text calls the clickRight
 * hook. Subclasses override clickRight together with initView and initData. A subclass must set
 * its content view before calling initView, because the lookups read the current layout.
 */
package com.evrerel.ercs.biz.sms.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.sms.R;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

public class BaseSMSActivity extends BaseEventActivity implements View.OnClickListener {

    protected TextView tvRight, tvTitle;
    protected View backView;
    protected View topView;
    protected ImageView ivBack;

    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title_bar_title);
        backView = findViewById(R.id.rl_title_bar_back);
        tvRight = (TextView) findViewById(R.id.tv_title_bar_next);
        topView = findViewById(R.id.public_title_bar);
        ivBack = (ImageView) findViewById(R.id.iv_msg_list_title_bar_back);

        // Each lookup is null-checked, so a layout that lacks one of these views is skipped
        // instead of failing.
        if(tvRight != null){
            tvRight.setOnClickListener(this);
        }
        if(backView != null){
            backView.setOnClickListener(this);
            if(ivBack != null){
                ivBack.setImageResource(R.drawable.nav_icon_back_5);
            }
        }
        if(topView != null){
            topView.setBackgroundResource(R.color.bgTop);
        }
        if(tvTitle != null){
            tvTitle.setTextColor(getResources().getColor(R.color.sms_input_edge));
        }
    }

    protected void initData(){}

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_title_bar_back) {
            onBackPressed();

        } else if (i == R.id.tv_title_bar_next) {
            clickRight();
        }
    }

    protected void clickRight() {
    }

    @Override
    public void onEventMainThread(Object iEventType) {
    }
}
