/*
 * Shows the votes on a step-ranking entry, one row per vote with the voter's avatar, contact name,
 * formatted time and an icon for the vote kind. Launchers pass a source type and, on the
 * comment-list path, a guid; initData uses them to choose between the rank response cached in
 * StepConfigManager for that guid and the personal rank info. Later MovementRankEvents delivered
 * on the main thread can replace the rows, but only when the screen was not opened from the
 * comment list. onCreate must run initView before initData, because initData attaches its adapter
 * to the recycler view that initView looks up.
 */
package com.evrerel.ercs.biz.movement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.biz.movement.event.MovementRankEvent;
import com.evrerel.ercs.biz.movement.service.MMUtils;
import com.evrerel.ercs.biz.movement.service.StepConfigManager;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.recyclerview.CustomRecyclerView;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;
import com.evrerel.ercs.tech.view.recyclerview.helper.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论点赞列表
 */
public class MMCommentDetailActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Intent extra keys written by both showActivity overloads and read back in initData and
     * onEventMainThread.
     */
    private static final String FROM_TYPE = "from_type";
    private static final String GUID = "guid";
    private Toolbar toolbar;
    private CustomRecyclerView customRecyclerView;
    private CommonAdapter<Sports.VotedInfo> commonAdapter;
    /**
     * Static, so it holds the value from the most recent initData and is shared by all instances;
     * onEventMainThread reads the source type from the intent instead.
     */
    private static int from_type = -1;

    /**
     * Passes no guid, so if from_type equals MMMessageActivity.FROM_COMMENT_ACTIVITY, initData
     * looks up guid 0.
     */
    public static void showActivity(Context context, int from_type) {
        Intent intent = new Intent(context, MMCommentDetailActivity.class);
        intent.putExtra(FROM_TYPE, from_type);
        context.startActivity(intent);
    }

    public static void showActivity(Context context, int from_type, long guid) {
        Intent intent = new Intent(context, MMCommentDetailActivity.class);
        intent.putExtra(FROM_TYPE, from_type);
        intent.putExtra(GUID, guid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_comment_detail_layout);
        initToolBar();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Title and colour are set in onResume, so they are applied again every time the screen
        // comes back to the foreground.
        toolbar.setTitle("点赞&鄙视");
        toolbar.setTitleTextColor(getResources().getColor(R.color.mm_ranking_text_color));
    }

    private void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.mm_detail_layout_toolbar);
        // The toolbar is also stored in the inherited mToolbar field before initNavigation runs.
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
        customRecyclerView = (CustomRecyclerView) findViewById(R.id.crv_detail_layout);

        customRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        customRecyclerView.addItemDecoration(new RecyclerViewDivider(this, 1, 1, getResources().getColor(R.color.cor2)));
    }

    private void initData() {
        from_type = getIntent().getIntExtra(FROM_TYPE, -1);
        Sports.PersonalStepsRankInfo personalStepsRankInfo = null;
        if (from_type == MMMessageActivity.FROM_COMMENT_ACTIVITY) {
            // Defaults to 0 when the extra is absent.
            long guid = getIntent().getLongExtra(GUID, 0l);
            // Returns null when nothing is cached for this guid; personalStepsRankInfo then stays
            // null and the list opens empty.
            Sports.GetSpecifiedRankResponse getSpecifiedRankResponse = StepConfigManager.getInstance().getSpecifiedRankResponse(guid);
            if (getSpecifiedRankResponse != null) {
                personalStepsRankInfo = getSpecifiedRankResponse.getSelfRankInfo();
            }
        } else {
            personalStepsRankInfo = StepConfigManager.getInstance().getPersonalStepsRankInfo();
        }

        // A fresh list is always built, so a missing rank info or vote list gives an empty adapter
        // rather than a null one.
        List<Sports.VotedInfo> votedInfos = new ArrayList<Sports.VotedInfo>();
        if (personalStepsRankInfo != null && personalStepsRankInfo.getVotedInfoList() != null) {
            votedInfos.addAll(personalStepsRankInfo.getVotedInfoList());
        }
        commonAdapter = new CommonAdapter<Sports.VotedInfo>(this, R.layout.mm_rank_detail_item, votedInfos) {
            @Override
            protected void convert(ViewHolder holder, Sports.VotedInfo votedInfo, int position) {
                // Avatar and name are both resolved through the IHeader module from the voter's
                // user id.
                MediatorHelper.getModuleApi(IHeader.class).getAvatarBitmap(MMCommentDetailActivity.this, (ImageView) holder.getView(R.id.mm_portrait_rank_detail), votedInfo.getUserId());
                String contactName = MediatorHelper.getModuleApi(IHeader.class).getContactName(votedInfo.getUserId());
                // String.valueOf turns a null contact name into the text "null".
                holder.setText(R.id.tv_name_rank_detail, String.valueOf(contactName));
                holder.setText(R.id.tv_rank_detail_value, MMUtils.getDetailFormattedTime(MMCommentDetailActivity.this,votedInfo.getTimestamp()));
                // Vote type 0 shows the red flower icon; every other type value shows the yellow
                // icon.
                if (votedInfo.getTypeValue() == 0) {
                    holder.setImageResource(R.id.iv_shit_rank_detail, R.mipmap.icon_flower_red);
                } else {
                    holder.setImageResource(R.id.iv_shit_rank_detail, R.mipmap.icon_shit_yellow);
                }
            }
        };
        customRecyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        // The source type is read from the intent, not the static field, so this check matches
        // what this instance was launched with.
        if (iEventType instanceof MovementRankEvent
                && getIntent().getIntExtra(FROM_TYPE, -1) != MMMessageActivity.FROM_COMMENT_ACTIVITY
                && ((MovementRankEvent) iEventType).getPersonalStepsRankInfo() != null) {
            MovementRankEvent rankEvent = (MovementRankEvent) iEventType;
            // Replaces the rows with the event's voters unless this screen was opened for a guid's
            // comment list. A failed request's event carries no rank info and changes nothing.
            commonAdapter.setDatas(rankEvent.getPersonalStepsRankInfo().getVotedInfoList());
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {

    }
}
