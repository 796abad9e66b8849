/*
 * Lists the stored movement messages and routes the user onward from them. initData loads every
 * message from MovementDaoHelper into a list that is kept as the one instance given to
 * MMCommentAdapter, then scrolls to the last row. Tapping a message with update type 1 opens
 * MMRankActivity for that message's guid and requests that rank from SportServiceManager. A
 * MovementCommonEvent of type 103 reloads the list from the database. The comment button opens the
 * guide or the service screen depending on a stored preference switch.
 */
package com.evrerel.ercs.biz.movement.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.biz.movement.adapter.MMCommentAdapter;
import com.evrerel.ercs.biz.movement.event.MovementCommonEvent;
import com.evrerel.ercs.biz.movement.service.MovementDaoHelper;
import com.evrerel.ercs.biz.movement.service.SportServiceManager;
import com.evrerel.ercs.tech.db.bean.MovementMessage;
import com.evrerel.ercs.tech.util.app.SharedPrefsUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.recyclerview.CustomRecyclerView;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
@Router("movement_mm_comment_activity")
public class MMMessageActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Source marker passed to MMRankActivity and compared in MMCommentDetailActivity to select the
     * guid-specific rank response.
     */
    public static final int FROM_COMMENT_ACTIVITY = 20;
    private Toolbar toolbar;
    private CustomRecyclerView customRecyclerView;
    private LinearLayout ll_btn_comment;
    private MMCommentAdapter adapter;
    /**
     * Refilled in place, never replaced, so it stays the same instance handed to the adapter in
     * initData.
     */
    private List<MovementMessage> movementMessageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_comment_activity_layout);
        initToolBar();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbar.setTitle(getResources().getString(R.string.movement_app_name));
        toolbar.setTitleTextColor(getResources().getColor(R.color.mm_ranking_text_color));
    }

    private void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.mmm_comment_toolbar);
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        ll_btn_comment = (LinearLayout) findViewById(R.id.btn_comment);
        customRecyclerView = (CustomRecyclerView) findViewById(R.id.custom_recycler_view);
        customRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ll_btn_comment.setOnClickListener(this);
    }


    private void initData() {
        List<MovementMessage> tempMovements = MovementDaoHelper.getInstance().getAllData();
        // A null result leaves the list as it was instead of clearing it.
        if (tempMovements != null) {
            movementMessageList.clear();
            movementMessageList.addAll(tempMovements);
        }
        adapter = new MMCommentAdapter(MMMessageActivity.this, movementMessageList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position indexes movementMessageList directly, so the list must stay in the same
                // order as the adapter's rows.
                MovementMessage movementMessage = movementMessageList.get(position);
                // Only type 1 messages react to a tap; all other types do nothing.
                if (movementMessage.getSportUpdateType() == 1) {
                    MMRankActivity.showActivity(MMMessageActivity.this, FROM_COMMENT_ACTIVITY, movementMessage.getGuid().longValue());
                    // The screen is opened before the rank request is sent, so it shows and can
                    // then receive the response.
                    SportServiceManager.getInstance().getSpecifiedRank(movementMessage.getGuid());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        customRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        customRecyclerView.setAdapter(adapter);
        // With an empty list, scrollToPosition(-1) is skipped; with 5 messages it scrolls to index
        // 4.
        if (adapter.getItemCount() > 0) {
            customRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        if (menuId == R.id.action_set) {
            MMSettingActivity.showActivity(MMMessageActivity.this);
        }
        // The settings screen opens and the event is still passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof MovementCommonEvent) {
            MovementCommonEvent movementCommonEvent = (MovementCommonEvent) iEventType;
            // Only type 103 triggers a reload; other MovementCommonEvents are ignored here.
            if (movementCommonEvent.getType() == 103) {
                List<MovementMessage> tempMovements = MovementDaoHelper.getInstance().getAllData();
                if (tempMovements != null) {
                    movementMessageList.clear();
                    movementMessageList.addAll(tempMovements);
                }
                // Called even when the database returned null, which redraws the unchanged rows.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_comment) {
            // The file name is "movement_prefs_" plus the current user id from IMain; an unset
            // switch reads as false.
            boolean switch_ai_yun_dong = SharedPrefsUtil.getValue(this,
                    "movement_prefs_" + MediatorHelper.getModuleApi(IMain.class).getUid(), "switch_ai_yun_dong", false);
            // Switch off sends the user to the guide, where OK sets it; switch on goes straight to
            // the service screen.
            if (!switch_ai_yun_dong) {
                MMMainActivity.showActivity(this);
            } else {
                MMServiceActivity.showActivity(this);
            }
        }
    }
}
