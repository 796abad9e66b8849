/*
 * Shows, as a panel that slides up from the bottom, the members who have not yet read one item,
 * which is looked up by id through JiMaoManager. The members appear as contacts in a six-column
 * grid, and tapping one opens that contact's detail page. The grid is filled only after the
 * slide-in animation ends, and it is filled again whenever an update event for the same item
 * arrives. The close icon and the back key both play the slide-out animation, and the activity
 * finishes when that animation ends.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.event.JiMaoEvent;
import com.evrerel.ercs.biz.chat.jimao.adapter.DetailGridViewAdapter;
import com.evrerel.ercs.biz.chat.jimao.deckview.JiMaoInfo;
import com.evrerel.ercs.biz.chat.jimao.manager.JiMaoManager;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读人员列表
 */
public class JiMaoReadActivity extends BaseEventActivity implements View.OnClickListener {
    private RelativeLayout rl_msg_detail_group;
    private TextView jimao_read_tv;
    private ImageView jimao_close_iv;
    private RecyclerView mContactGridView;

    /**
     * Intent extra key for the item id; onCreate treats 0, the default when the extra is absent,
     * as no item.
     */
    private static final String INTENT_JIMAOID = "intent_jid";
    /**
     * Handed to the adapter in initView; initData clears and refills this same instance rather
     * than replacing it.
     */
    private List<Contact> contactList = new ArrayList<>();
    private DetailGridViewAdapter mChatDetailGridViewAdapter;
    private Animation showAnimation, closeAnimation;
    /**
     * The item on screen; its jid is the key that onEventMainThread compares with the jid in each
     * update event.
     */
    private JiMaoInfo jiMaoInfo;

    /**
     * 查看详情
     *
     * @param context
     * @param jid
     */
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
            return;
        }
        // When the manager has no record for the id, the activity finishes before setting its
        // layout, so no view or animation is ever created.
        jiMaoInfo = JiMaoManager.getInstance(this).getJiMaoInfo(jid);
        if (jiMaoInfo == null) {
            finish();
        } else {
            setContentView(R.layout.activity_jimao_readinfo);
            setSwipeBackEnable(false);
            initView();
        }
    }

    private void initData(JiMaoInfo jiMaoInfo) {
        // unread_members is parsed as a JSON array of contact ids; a null parse result counts as
        // zero, giving the title 全部已读 and an empty grid.
        JSONArray jsonArray = JSON.parseArray(jiMaoInfo.unread_members);
        int count = jsonArray == null ? 0 : jsonArray.size(); // "" once all have read it
        jimao_read_tv.setText(count > 0 ? "未读人（" + count + "）" : "全部已读");
        contactList.clear();
        for (int i = 0; i < count; i++) {
            // Ids with no local contact are skipped, so the grid can hold fewer entries than the
            // title shows. For example, three ids with one unknown give the title 未读人（3） but only
            // two grid cells.
            Contact contact = ContactDaoHelper.getInstance().getDataById(jsonArray.getString(i));
            if (contact != null) {
                contactList.add(contact);
            }
        }
        // The adapter is notified after the whole list is rebuilt, so the grid redraws once per
        // load.
        mChatDetailGridViewAdapter.notifyDataSetChanged();
    }

    private void initView() {
        rl_msg_detail_group = (RelativeLayout) findViewById(R.id.rl_msg_detail_group);
        jimao_read_tv = (TextView) findViewById(R.id.jimao_read_tv);
        jimao_close_iv = (ImageView) findViewById(R.id.jimao_close_iv);
        jimao_close_iv.setOnClickListener(this);

        mContactGridView = (RecyclerView) findViewById(R.id.jimao_read_gv);
        mChatDetailGridViewAdapter = new DetailGridViewAdapter(this, contactList);
        mContactGridView.setAdapter(mChatDetailGridViewAdapter);
        // With six spans and the layout manager's default of one span per item, each row holds six
        // contacts.
        mContactGridView.setLayoutManager(new GridLayoutManager(JiMaoReadActivity.this, 6));

        mChatDetailGridViewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Contacts that come back null are ignored, so tapping such a position does
                // nothing.
                Contact contact = mChatDetailGridViewAdapter.getItem(position);
                if (contact != null) {
                    ContactDetailActivity.showDetailActivity(JiMaoReadActivity.this, contact.getUid());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // 加载动画
        showAnimation = AnimationUtils.loadAnimation(this,
                R.anim.slide_in_from_bottom);
        closeAnimation = AnimationUtils.loadAnimation(this,
                R.anim.slide_out_to_bottom);
        // 显示动画效果监听
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The grid stays empty until the slide-in finishes; an update event that arrives
                // earlier fills it directly through onEventMainThread.
                initData(jiMaoInfo);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        //关闭动画效果监听
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing only when the slide-out ends lets the panel visibly leave the screen
                // first.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Posting the start to the view's queue delays the animation until a later pass of the
        // message loop.
        rl_msg_detail_group.post(new Runnable() {
            @Override
            public void run() {
                rl_msg_detail_group.startAnimation(showAnimation);
            }
        });
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof JiMaoEvent) {
            JiMaoEvent jiMaoEvent = (JiMaoEvent) iEventType;
            if (jiMaoEvent.getAction() == JiMaoEvent.ACTION_UPDATE) {
                // Events for other items are ignored; jid is compared with equals, so it is an
                // object value.
                if (jiMaoInfo.jid.equals(jiMaoEvent.getJiMaoInfo().jid)) {
                    initData(jiMaoEvent.getJiMaoInfo());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.jimao_close_iv) {
            finishActivity();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            // Returning true consumes the back key, so the default immediate finish does not cut
            // off the closing animation.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void finishActivity() {
        // Clearing first stops any animation still running on the panel before the slide-out
        // begins.
        rl_msg_detail_group.clearAnimation();
        rl_msg_detail_group.startAnimation(closeAnimation);
    }

}
