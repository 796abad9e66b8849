/*
 * Base activity for task screens that wires a shared title bar. Subclasses call initView after
 * setting their layout; it finds the bar's views, makes this activity their click listener and
 * styles them. Clicks on the back area go to clickLeft and clicks on the right text go to
 * clickRight, which subclasses override.
 */
package com.evrerel.ercs.biz.todo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

public class BaseTaskActivity extends BaseEventActivity implements View.OnClickListener {

    public TextView tvTitle;
    public TextView tvRight;
    public View backView, topView;
    public ImageView ivBack;

    protected void initData() {
        
    }

    /**
     * Each view is optional, so a layout without part of the title bar skips it; the back icon is
     * set only when the back area exists.
     */
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title_bar_title);
        backView = findViewById(R.id.rl_title_bar_back);
        tvRight = (TextView) findViewById(R.id.tv_title_bar_next);
        topView=findViewById(R.id.public_title_bar);
        ivBack=(ImageView) findViewById(R.id.iv_msg_list_title_bar_back);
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

    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks on other views are ignored.
        int id = v.getId();
        if (id == R.id.rl_title_bar_back) {
            clickLeft();
        } else if (id == R.id.tv_title_bar_next) {
            clickRight();
        }

    }
    /**
     * The default back action closes the screen through the normal back handling.
     */
    protected void clickLeft(){
        onBackPressed();
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    protected void clickRight(){

    }
    /**
     * Receives events but ignores them unless overridden.
     */
    @Override
    public void onEventMainThread(Object event) {

    }
}
