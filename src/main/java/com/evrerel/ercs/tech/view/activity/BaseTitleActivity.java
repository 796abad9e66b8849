/*
 * Base for activities with a shared title bar. initView looks up the title, back, right-action and
 * bar views by id, styles them, and registers this activity as their click listener. onClick
 * routes clicks by view id: the back container goes to clickLeft, which performs back navigation.
 * The right action goes to clickRight, which does nothing unless overridden. Any of these views
 * may be missing from a layout, so each is null-checked.
 */
package com.evrerel.ercs.tech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.tech.view.R;

/**
 * 统一顶部标题
 */
public class BaseTitleActivity extends BaseEventActivity implements View.OnClickListener {
    public TextView tvTitle, tvRight;
    public ImageView ivBack;
    public View backView;
    public View topView;

    protected void initData() {

    }

    /**
     * Must run after the layout is set, because findViewById returns null before that and every
     * view would be skipped.
     */
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title_bar_title);
        backView = findViewById(R.id.rl_title_bar_back);
        tvRight = (TextView) findViewById(R.id.tv_title_bar_next);
        topView = findViewById(R.id.public_title_bar);
        ivBack = (ImageView) findViewById(R.id.iv_msg_list_title_bar_back);

        if (tvRight != null)
            tvRight.setOnClickListener(this);
        if (backView != null) {
            backView.setOnClickListener(this);
            // The back icon is only replaced when the back container exists too.
            if (ivBack != null) {
                ivBack.setImageResource(R.drawable.nav_icon_back_5);
            }
        }
        if (topView != null)
            topView.setBackgroundResource(R.color.bgTop);
        if (tvTitle != null) {
            tvTitle.setTextColor(getResources().getColor(R.color.sms_input_edge));
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_title_bar_back) {
            clickLeft();
        } else if (id == R.id.tv_title_bar_next) {
            clickRight();
        }

    }

    protected void clickLeft() {
        onBackPressed();
    }

    protected void clickRight() {

    }

    @Override
    public void onEventMainThread(Object o) {
    }
}
