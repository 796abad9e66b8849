/*
 * Shows a step-count leaderboard and lets the user like or despise other people's entries. On
 * creation it picks its data source from the intent: when from_type is 20 it uses a ranking cached
 * under guid, and otherwise it uses the user's own ranking. Later MovementRankEvent posts replace
 * the data in the same way. Each load puts the user's own entry at index 0 of a list shared with
 * MMRankAdapter, and seeds StepConfigManager's record of whom the user already liked or despised.
 * A vote tap checks that record, sends a vote or cancel request, and on success updates the record
 * and patches the tapped row's counts in place.
 */
package com.evrerel.ercs.biz.movement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.biz.movement.adapter.MMRankAdapter;
import com.evrerel.ercs.biz.movement.bean.CommentBtnListener;
import com.evrerel.ercs.biz.movement.event.MovementRankEvent;
import com.evrerel.ercs.biz.movement.service.SportServiceManager;
import com.evrerel.ercs.biz.movement.service.StepConfigManager;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.recyclerview.CustomRecyclerView;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.evrerel.ercs.tech.view.recyclerview.helper.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行页面
 */
public class MMRankActivity extends BaseEventActivity implements View.OnClickListener , CommentBtnListener{

    private static final String TAG = "MMRankActivity";
    private Toolbar toolbar;
    private CustomRecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter by reference. It is only changed in place (clear, add,
     * remove), so the adapter keeps reading the same instance. Once data loads, index 0 holds the
     * current user's own entry.
     */
    private ArrayList<Sports.StepsRankInfo> stepsRankInfoList = new ArrayList<>();
    private MMRankAdapter mAdapter;

    private static final String FROM_TYPE = "from_type";
    private static final String GUID = "guid";
    /**
     * -1 and 0 are the values used when the intent carries no extra. A from_type of 20 selects the
     * guid-specific ranking in initData.
     */
    private int from_type = -1;
    private long guid = 0;

    public static void showActivity(Context context, int from_type){
        Intent intent = new Intent(context, MMRankActivity.class);
        intent.putExtra(FROM_TYPE,from_type);
        context.startActivity(intent);
    }

    /**
     * Overload used when the ranking belongs to a specific guid. That guid is also forwarded to
     * vote requests and to the comment detail screen.
     */
    public static void showActivity(Context context, int from_type,long guid){
        Intent intent = new Intent(context, MMRankActivity.class);
        intent.putExtra(FROM_TYPE,from_type);
        intent.putExtra(GUID,guid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_rank_activity_layout);
        initToolBar();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbar.setTitle(getResources().getString(R.string.mmm_rank_title));
        toolbar.setTitleTextColor(getResources().getColor(R.color.mm_ranking_text_color));
    }

    private void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.mmm_rank_toolbar);
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
        // Tapping the navigation icon closes this screen.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mRecyclerView = (CustomRecyclerView) this.findViewById(R.id.crv_rank_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.cor3)));
        // The adapter is built around the still-empty list before initData fills it, and
        // updateSportsData notifies it afterwards.
        mAdapter = new MMRankAdapter(this, stepsRankInfoList);
        mAdapter.setCommentBtnListener(this);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the first row, which is the user's own entry, opens the comment detail
                // screen. Taps on other rows do nothing.
                if(position ==0) {
                    MMCommentDetailActivity.showActivity(MMRankActivity.this,from_type,guid);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // Missing extras fall back to -1 and 0, which take the else branch below.
        from_type =getIntent().getIntExtra(FROM_TYPE,-1);
        guid = getIntent().getLongExtra(GUID,0);
        List<Sports.StepsRankInfo> stepsRankInfos = null;
        Sports.PersonalStepsRankInfo personalStepsRankInfo = null;
        // With from_type 20 the data comes from the response cached for guid. If nothing is
        // cached, both values stay null and updateSportsData leaves the list unchanged.
        if(from_type == 20){
           Sports.GetSpecifiedRankResponse getSpecifiedRankResponse = StepConfigManager.getInstance().getSpecifiedRankResponse(guid);
            if(getSpecifiedRankResponse!=null){
                 stepsRankInfos = getSpecifiedRankResponse.getStepsRankInfosList();
                 personalStepsRankInfo = getSpecifiedRankResponse.getSelfRankInfo();
              if(personalStepsRankInfo!=null) {
                  // Seeds the manager's record of users this user already liked or despised.
                  // matchRankInfo consults that record when a vote button is tapped.
                  StepConfigManager.getInstance().initSelfLikeOrDespiseList(personalStepsRankInfo.getLikeUsersList(),personalStepsRankInfo.getDespiseUsersList());
              }
            }
        }else{
            // Any other from_type reads the user's own ranking from the manager. This includes the
            // -1 default and the 10 sent by MMServiceActivity.
            stepsRankInfos = StepConfigManager.getInstance().getMineStepsRankInfoList();
             personalStepsRankInfo = StepConfigManager.getInstance().getPersonalStepsRankInfo();
            if(personalStepsRankInfo!=null) {
                StepConfigManager.getInstance().initSelfLikeOrDespiseList(personalStepsRankInfo.getLikeUsersList(),personalStepsRankInfo.getDespiseUsersList());
            }
        }


        updateSportsData(personalStepsRankInfo,stepsRankInfos);
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        // Rank events replace the list the same way initData does, including reseeding the
        // like/despise record. Other event types are ignored.
        if (iEventType instanceof MovementRankEvent) {
            MovementRankEvent rankEvent = (MovementRankEvent) iEventType;
            List<Sports.StepsRankInfo> stepsRankInfos = rankEvent.getStepsRankInfoList();
            Sports.PersonalStepsRankInfo personalStepsRankInfo = rankEvent.getPersonalStepsRankInfo();
            if(personalStepsRankInfo!=null) {
                StepConfigManager.getInstance().initSelfLikeOrDespiseList(personalStepsRankInfo.getLikeUsersList(),personalStepsRankInfo.getDespiseUsersList());
            }
            updateSportsData(personalStepsRankInfo,stepsRankInfos);
        }
    }

    private void updateSportsData(Sports.PersonalStepsRankInfo personalStepsRankInfo,List<Sports.StepsRankInfo> stepsRankInfos) {
       // Both parts are required; if either is null, the previous rows stay as they are. For
       // example, three ranked entries plus the personal one give four rows, with ranked entry i
       // at adapter position i+1.
       if(personalStepsRankInfo!=null&&stepsRankInfos!=null){
           stepsRankInfoList.clear();
           stepsRankInfoList.addAll(stepsRankInfos);
           stepsRankInfoList.add(0, personalStepsRankInfo.getStepsRankInfo());
           mAdapter.notifyDataSetChanged();
       }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClick(boolean likeOrDistain, final ImageView left_view, final ImageView right_view, final TextView left_tv, final TextView right_tv, final Sports.StepsRankInfo stepsRankInfo,final int position) {
        // likeOrDistain true means like and false means despise. The branch taken depends on this
        // user's existing vote as recorded by StepConfigManager. Each server call changes the
        // record and the row only when it reports success.
        StepConfigManager.MatchType matchType = StepConfigManager.getInstance().matchRankInfo(stepsRankInfo.getUserId());
        MyLogger.getLogger(TAG).d("onclick matchType:" + matchType+",likeOrDistain:"+likeOrDistain);
        // With no connection nothing is sent and the counts stay unchanged.
        if(!NetUtils.isConnected(getApplicationContext())){
            Toast.makeText(getApplicationContext(), "网络连接失败，请检查网络后再试", Toast.LENGTH_SHORT).show();
        }else if (matchType == StepConfigManager.MatchType.NONE) {
            // No previous vote: the chosen vote is sent, and on success the matching count rises
            // by one.
            SportServiceManager.getInstance().vote(stepsRankInfo.getUserId(),likeOrDistain ? Sports.EVoteType.LIKE:Sports.EVoteType.DESPISE,guid, new SportServiceManager.OnVoteCallback() {
                @Override
                public void onVote(boolean success, String msg) {
                    if(success) {
                        StepConfigManager.getInstance().addComment(stepsRankInfo.getUserId(), likeOrDistain);
                        if(likeOrDistain) {
                            updateCommentDate(position,likeOrDistain,true);
                        }else{
                            updateCommentDate(position,likeOrDistain,true);
                        }
                    }else{
                        Toast.makeText(getApplicationContext(), "请求失败，请稍候再试", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else if (matchType == StepConfigManager.MatchType.LIKEMATCH) {
            // Existing like and like tapped again: the like is withdrawn and the like count drops
            // by one.
            if(likeOrDistain){
                SportServiceManager.getInstance().cancelVote(stepsRankInfo.getUserId(),guid, new SportServiceManager.OnVoteCallback() {
                    @Override
                    public void onVote(boolean success, String msg) {
                        if(success) {
                            StepConfigManager.getInstance().cancelComment(stepsRankInfo.getUserId());
                            updateCommentDate(position,likeOrDistain,false);
                        }else{
                            Toast.makeText(getApplicationContext(), "请求失败，请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else {
                // Existing like and despise tapped: the vote is switched, so the like count drops
                // and the despise count rises. For example, like 5 and despise 2 become like 4 and
                // despise 3.
                SportServiceManager.getInstance().vote(stepsRankInfo.getUserId(), likeOrDistain ? Sports.EVoteType.LIKE : Sports.EVoteType.DESPISE, guid, new SportServiceManager.OnVoteCallback() {
                    @Override
                    public void onVote(boolean success, String msg) {
                        if (success) {
                            StepConfigManager.getInstance().addComment(stepsRankInfo.getUserId(), likeOrDistain);
                            updateCommentDate(position, true, false);
                            updateCommentDate(position, likeOrDistain, true);
                        } else {
                            Toast.makeText(getApplicationContext(), "请求失败，请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

        } else {
            // Any other recorded match with like tapped: a like vote is sent, and on success the
            // row gains one like and loses one despise.
            if(likeOrDistain){
                SportServiceManager.getInstance().vote(stepsRankInfo.getUserId(),likeOrDistain ? Sports.EVoteType.LIKE:Sports.EVoteType.DESPISE ,guid, new SportServiceManager.OnVoteCallback() {
                    @Override
                    public void onVote(boolean success, String msg) {
                        if(success) {
                            StepConfigManager.getInstance().addComment(stepsRankInfo.getUserId(), likeOrDistain);
                            updateCommentDate(position,likeOrDistain,true);
                            updateCommentDate(position,false,false);
                        }else{
                            Toast.makeText(getApplicationContext(), "请求失败，请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else {
                // Any other recorded match with despise tapped: the vote is withdrawn and the
                // despise count drops by one.
                SportServiceManager.getInstance().cancelVote(stepsRankInfo.getUserId(), guid, new SportServiceManager.OnVoteCallback() {
                    @Override
                    public void onVote(boolean success, String msg) {
                        if (success) {
                            StepConfigManager.getInstance().cancelComment(stepsRankInfo.getUserId());
                            updateCommentDate(position,likeOrDistain,false);
                        } else {
                            Toast.makeText(getApplicationContext(), "请求失败，请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

        }
    }


    /**
     * Rebuilds the row at position with one count adjusted, since a protobuf message cannot be
     * edited once built. Only rank, steps, user id and the two counts are copied into the new
     * message. Example: like 7 with like=true and increase=false yields 6, while like=false and
     * increase=true raises despise instead.
     */
    private  void  updateCommentDate(int position,boolean like,boolean increase){
        Sports.StepsRankInfo stepsRankInfo = stepsRankInfoList.get(position);
        int likenum  = stepsRankInfo.getLike();
        int despise = stepsRankInfo.getDespise();
        int stepsnum = stepsRankInfo.getSteps();
        int  rank = stepsRankInfo.getRank();
        long user_id = stepsRankInfo.getUserId();
        Sports.StepsRankInfo.Builder newStepRankInfoBuilder = Sports.StepsRankInfo.newBuilder().setRank(rank).setSteps(stepsnum).setUserId(user_id);
        if(like){
            if(increase){
               likenum ++;
            }else{
                likenum--;
            }
        }else{
            if(increase){
                despise ++;
            }else{
                despise --;
            }
        }
        newStepRankInfoBuilder.setLike(likenum);
        newStepRankInfoBuilder.setDespise(despise);
        // Removing and then inserting at the same index keeps every other row at its index.
        stepsRankInfoList.remove(position);
        stepsRankInfoList.add(position,newStepRankInfoBuilder.build());
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }

    }

}
