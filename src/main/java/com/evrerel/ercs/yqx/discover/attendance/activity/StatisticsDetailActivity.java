/*
 * Shows the people matching one attendance status on one day. showActivity packs the day, state
 * code and count into the intent. onCreate builds the list first, then initData reads those
 * extras, asks AttendanceMgr for the matching list and sets the title and count summary. The
 * result arrives later as a StateDetailsListEvent on the main thread, which refills the list this
 * activity shares with its adapter.
 */
package com.evrerel.ercs.yqx.discover.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.attendance.StateDetailsListEvent;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.message.QuitContactSearchEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.discover.attendance.adapter.StateListAdapter;
import com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr;

import java.util.ArrayList;

public class StatisticsDetailActivity extends BaseEventActivity {
    private RecyclerView rvList;
    private TextView tvSum;
    /**
     * The same instance is handed to StateListAdapter, so it is only ever cleared and refilled,
     * never reassigned.
     */
    private ArrayList<String> stateDetailList = new ArrayList();
    private String state;
    private String day;
    private StateListAdapter mAdapter = null;

    /**
     * The extra keys "day", "state" and "num" must match the ones initData reads.
     */
    public static void showActivity(Context context, String day, String state, int num) {
        Intent intent = new Intent(context, StatisticsDetailActivity.class);
        intent.putExtra("day", day);
        intent.putExtra("state", state);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_detail);
        // initView must run before initData, so tvSum exists when the summary is set and mAdapter
        // is non-null before any result event arrives.
        initView();
        initData();
    }

    private void initView() {
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //初始化 RecyclerView
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvSum = (TextView) findViewById(R.id.tv_sum);

        rvList.setHasFixedSize(true);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity's own list object, so later changes to stateDetailList
        // show after a notify.
        mAdapter = new StateListAdapter(stateDetailList, this, true);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof StateDetailsListEvent) {
            StateDetailsListEvent mEvent = (StateDetailsListEvent) iEventType;
            // Only a result of 1 replaces the rows; any other result leaves the current list as it
            // was.
            if (mEvent.getResult() == 1) {
                // Clearing and adding in place keeps the list shared with the adapter; the old
                // rows are dropped before the new ones are copied in.
                stateDetailList.clear();
                stateDetailList.addAll(mEvent.getStateDetailList());
                mAdapter.notifyDataSetChanged();
            }
        } else if (iEventType instanceof QuitContactSearchEvent) {
            // Rebinds every row, so StateListAdapter looks each contact up again.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        day = intent.getStringExtra("day");
        state = intent.getStringExtra("state");
        // Falls back to 0 when the extra is absent.
        int num = intent.getIntExtra("num", 0);
        // A non-empty code outside the handled set is hidden again by the final else branch.
        if (!TextUtils.isEmpty(state)) {
            tvSum.setVisibility(View.VISIBLE);
        }
        // The request is sent whatever the code is, even when it is empty or not one of the
        // handled values.
        AttendanceMgr.getInstance().getStateDetailList(day, state);
        // Each handled code sets a title and a summary with the count. For example, state "3" with
        // num 5 gives the title 迟到人员 and the text 迟到5人.
        if ("1".equals(state)) {
            setTitle("按时打卡人员");
            tvSum.setText("按时打卡" + num + "人");
        } else if ("2".equals(state)) {
            setTitle("外勤人员");
            tvSum.setText("外勤" + num + "人");
        } else if ("3".equals(state)) {
            setTitle("迟到人员");
            tvSum.setText("迟到" + num + "人");
        } else if ("4".equals(state)) {
            setTitle("早退人员");
            tvSum.setText("早退" + num + "人");
        } else if ("5".equals(state)) {
            setTitle("缺勤人员");
            tvSum.setText("缺勤" + num + "人");
        } else if ("7".equals(state)) {
            setTitle("请假人员");
            tvSum.setText("请假" + num + "人");
        } else if ("8".equals(state)) {
            setTitle("出差人员");
            tvSum.setText("出差" + num + "人");
        } else {
            // Any other code, including null, hides the summary and leaves the title unchanged.
            tvSum.setVisibility(View.GONE);
        }
    }
}
