/*
 * Base for the SMS screens. After a subclass sets its layout and calls initView, the shared title
 * bar is found and styled, and taps on its back and right-hand views go through onClick to the
 * clickLeft and clickRight hooks that subclasses override.
 */
package com.evrerel.ercs.yqx.sms.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;

public class BaseSMSActivity extends BaseEventActivity implements View.OnClickListener {
    public TextView tvTitle;
    public View backView;
    public TextView tvRight;
    public View topView;
    public ImageView ivBack;

    /**
     * Each title-bar view is null-checked, so a layout that lacks some of them still works. This
     * must run after setContentView, or every lookup returns null and nothing is wired.
     */
    protected void initView() {
        tvTitle=(TextView) findViewById(R.id.tv_title_bar_title);
        backView=findViewById(R.id.rl_title_bar_back);
        tvRight= (TextView) findViewById(R.id.tv_title_bar_next);
        topView=findViewById(R.id.public_title_bar);
        ivBack= (ImageView) findViewById(R.id.iv_msg_list_title_bar_back);

        if(tvRight!=null){
            tvRight.setOnClickListener(this);
        }
        if(backView!=null){
            backView.setOnClickListener(this);
            if(ivBack!=null){
                ivBack.setImageResource(R.drawable.nav_icon_back_5);
            }
        }
        if(topView!=null){
            topView.setBackgroundResource(R.color.bgTop);
        }
        if(tvTitle!=null){
            tvTitle.setTextColor(getResources().getColor(R.color.sms_input_edge));
        }
    }

    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        // Any other id falls through to default and does nothing.
        switch (v.getId()){
            case R.id.rl_title_bar_back:
                clickLeft();
                break;
            case R.id.tv_title_bar_next:
                clickRight();
                break;
            default:
                break;
        }
    }

    /**
     * Defaults to the back action, and subclasses may replace it.
     */
    protected void clickLeft() {
        onBackPressed();
    }

    protected void clickRight() {
    }

    @Override
    public void onEventMainThread(IEventType iEventType) {

    }
}
