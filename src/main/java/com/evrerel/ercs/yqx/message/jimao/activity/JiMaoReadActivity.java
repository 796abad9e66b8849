package com.evrerel.ercs.yqx.message.jimao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.biz.chat.event.JiMaoEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.yqx.message.jimao.adapter.DetailGridViewAdapter;
import com.evrerel.ercs.biz.chat.jimao.deckview.JiMaoInfo;
import com.evrerel.ercs.biz.chat.jimao.manager.JiMaoManager;

import java.util.ArrayList;
import java.util.List;

public class JiMaoReadActivity extends BaseEventActivity implements View.OnClickListener {
    private static final String INTENT_JIMAOID = "intent_jid";
    private ImageView jimao_close_iv;
    private TextView jimao_read_tv;
    private JiMaoInfo jiMaoInfo;
    private RelativeLayout rl_msg_detail_group;
    private GridView mContactGridView;
    private List<Contact> contactList = new ArrayList<Contact>();
    private DetailGridViewAdapter mChatDetailGridViewAdapter;
    private Animation showAnimation;
    private Animation closeAnimation;

    public static void showActivity(Context context, long jid) {
        Intent intent = new Intent(context, JiMaoReadActivity.class);
        intent.putExtra(INTENT_JIMAOID, jid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long jid = getIntent().getLongExtra(INTENT_JIMAOID, 0);
        if (jid == 0) {
            finish();
        } else {
            jiMaoInfo = JiMaoManager.getInstance(this).getJiMaoInfo(jid);
            if (jiMaoInfo == null) {
                finish();
            } else {
                setContentView(R.layout.activity_jimao_readinfo);
                setSwipeBackEnable(false);
                initView();
            }
        }

    }

    private void initData(JiMaoInfo jiMaoInfo) {
        JSONArray unReadIds = JSON.parseArray(jiMaoInfo.unread_members);
        int len = unReadIds.size();
        jimao_read_tv.setText(len > 0 ? "未读人（" + len + "）" : "全部已读");
        contactList.clear();
        for (int i = 0; i < len; i++) {
            Contact contact = ContactDaoHelper.getInstance().getDataById(unReadIds.getString(i));
            if (contact != null) {
                contactList.add(contact);
            }
        }
        mChatDetailGridViewAdapter.notifyDataSetChanged();
    }

    private void initView() {
        rl_msg_detail_group = (RelativeLayout) findViewById(R.id.rl_msg_detail_group);
        jimao_read_tv = (TextView) findViewById(R.id.jimao_read_tv);
        jimao_close_iv = (ImageView) findViewById(R.id.jimao_close_iv);
        jimao_close_iv.setOnClickListener(this);
        mContactGridView = (GridView) findViewById(R.id.jimao_read_gv);
        mChatDetailGridViewAdapter = new DetailGridViewAdapter(this, contactList);
        mContactGridView.setAdapter(mChatDetailGridViewAdapter);
        mContactGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Contact contact = mChatDetailGridViewAdapter.getItem(position);
                if (contact != null) {
                    ContactDetailActivity.showDetailActivity(JiMaoReadActivity.this, contact);
                }
            }
        });

        showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        closeAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                initData(jiMaoInfo);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rl_msg_detail_group.post(new Runnable() {
            @Override
            public void run() {
                rl_msg_detail_group.startAnimation(showAnimation);
            }
        });
    }

    public void onEventMainThread(IEventType event) {
        if (event instanceof JiMaoEvent) {
            JiMaoEvent jiMaoEvent = (JiMaoEvent) event;
            if (jiMaoEvent.getAction() == JiMaoEvent.ACTION_UPDATE) {
                if (jiMaoInfo.jid == jiMaoEvent.getJiMaoInfo().jid) {
                    initData(jiMaoEvent.getJiMaoInfo());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jimao_close_iv:
                finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void finishActivity() {
        rl_msg_detail_group.clearAnimation();
        rl_msg_detail_group.startAnimation(closeAnimation);
    }
}
