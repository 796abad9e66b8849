/*
 * Shows today's step summary: a circular progress view against the user's step goal, plus
 * distance, calories, and links to the ranking and settings screens. initData recomputes
 * everything on each resume from StepConfigManager's step count and from profile values in shared
 * preferences stored under the manager's file name. It also sends steps and distance to
 * SportServiceManager, and MovementServiceEvent posts fill in average steps, the user's rank and
 * the top user's avatar. MovementCommonEvent posts refresh either the goal or the whole screen. An
 * unread marker follows a chat conversation, whose count is zeroed when the ranking is opened.
 */
package com.evrerel.ercs.biz.movement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.biz.movement.event.MovementCommonEvent;
import com.evrerel.ercs.biz.movement.event.MovementServiceEvent;
import com.evrerel.ercs.biz.movement.service.SportServiceManager;
import com.evrerel.ercs.biz.movement.service.StepConfigManager;
import com.evrerel.ercs.biz.movement.widget.CircleTimeView;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.util.app.SharedPrefsUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.github.mzule.activityrouter.annotation.Router;

import java.text.DecimalFormat;

/**
 * Route key by which the activity router library can open this screen.
 */
@Router("movement_mm_service_activity")
public class MMServiceActivity extends BaseEventActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView tv_rank_num_service, tv_step_num_service, tv_mine_rank_num;
    private MenuItem mActionSetitem;
    private CircleTimeView circleTimeView;
    private RelativeLayout rl_mine_rank;
    private ImageView iv_unread;
    /**
     * from_type passed to MMRankActivity. Any value other than 20 makes that screen show the
     * user's own ranking.
     */
    public static final int FROM_SERVICE_ACTIVITY = 10;

    /**
     * Kept between calls: if the conversation lookup returns null, the previous count still
     * decides whether the unread marker shows.
     */
    private int unread_num;

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, MMServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_service_layout);
        initToolBar();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbar.setTitle(getResources().getString(R.string.movement_app_name));
        toolbar.setTitleTextColor(getResources().getColor(R.color.mm_ranking_text_color));
        // Runs on every resume rather than once in onCreate, so the step count and stored profile
        // values are re-read each time the screen returns to the front.
        initData();
    }

    private void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.mmm_service_toolbar);
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    //创建菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_movement,menu);
        mActionSetitem = menu.findItem(R.id.action_set);
        mActionSetitem.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // The settings item opens MMSettingActivity. Every item still falls through to the default
        // handling.
        if (menuId == R.id.action_set) {
            MMSettingActivity.showActivity(MMServiceActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {

        tv_rank_num_service = (TextView) findViewById(R.id.tv_rank_num_service);
        tv_step_num_service  = (TextView) findViewById(R.id.tv_step_num_service);
        tv_mine_rank_num = (TextView) findViewById(R.id.tv_mine_rank_num);

        circleTimeView = (CircleTimeView) findViewById(R.id.crpv_tick);
        rl_mine_rank = (RelativeLayout) findViewById(R.id.rl_rank_detail_msg);
        rl_mine_rank.setOnClickListener(this);
        iv_unread  = (ImageView) findViewById(R.id.iv_service_mute);
    }

    private void initData() {
        boolean initFlag = StepConfigManager.getInstance().getInitFlag();
        // Today's data is initialized lazily, before the first read of the current step count.
        if(!initFlag){
            StepConfigManager.getInstance().initTodayData();
        }
        int steps = StepConfigManager.getInstance().getCurrentSetp();
        String file_name = StepConfigManager.getInstance().getFileName();
        // Defaults used when nothing is stored: height 160, sex true, goal 5000 steps, weight 60.
        int height = SharedPrefsUtil.getValue(this, file_name, "height", 160);
        boolean sex_value = SharedPrefsUtil.getValue(this, file_name, "sex", true);
        int desStepNum = SharedPrefsUtil.getValue(this,file_name, "desstepnum", 5000);
        int weight = SharedPrefsUtil.getValue(this, file_name, "weight", 60);
        float distance = StepConfigManager.getInstance().countDistance(steps,height,sex_value);
        // Sends the step count, with the distance divided by 1000, to the service manager.
        SportServiceManager.getInstance().getSportsInfo(steps,distance/1000);
        Double calories = StepConfigManager.getInstance().getCalories(weight,distance);
        DecimalFormat df_total_mils = new DecimalFormat("0.00");
        // Distance is shown divided by 1000 with two decimals; for example, 3456 becomes 3.46.
        tv_step_num_service.setText(String.valueOf(df_total_mils.format((distance/1000))));
        circleTimeView.setMaxStep(desStepNum);
        circleTimeView.setStepToday(steps);
        circleTimeView.setStartStep(0);
        // percent returns a string, and the part before the first '%' is parsed as the progress. A
        // result of "45%" would give 45.0.
        circleTimeView.setCurrentProgress(new Double(StepConfigManager.getInstance().percent(steps, desStepNum).split(("%"))[0]));
        circleTimeView.setDesDistance(desStepNum);
        // The circle view shows the raw distance truncated to an int. Calories are divided by 1000
        // and shown with two decimals.
        circleTimeView.setDistanceNum(String.valueOf((int) distance));
        DecimalFormat df = new DecimalFormat("0.00");
        circleTimeView.setCalorieNum(df.format(calories / 1000));
        Conversation conversation = (Conversation) MediatorHelper.getModuleApi(IChat.class).getConversationByType(8);
        if(conversation != null){
            unread_num = conversation.getUnread_count();
        }
        if(unread_num > 0){
            iv_unread.setVisibility(View.VISIBLE);
        }else{
            iv_unread.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof MovementServiceEvent) {
            MovementServiceEvent event = (MovementServiceEvent) iEventType;
            int steps = StepConfigManager.getInstance().getCurrentSetp();
            String file_name = StepConfigManager.getInstance().getFileName();
            int height = SharedPrefsUtil.getValue(this, file_name, "height", 160);
            boolean sex_value = SharedPrefsUtil.getValue(this, file_name, "sex", true);
            float distance =StepConfigManager.getInstance().countDistance(steps,height,sex_value)/1000;
            DecimalFormat df = new DecimalFormat("0.00");
            // Shows the larger of the event's total and the locally computed distance, both
            // divided by 1000. For example, 2.10 from the event against 2.35 locally displays
            // 2.35.
            if(event.getToal_mils()>=distance) {
                tv_step_num_service.setText(String.valueOf(df.format(event.getToal_mils())));
            }else{
                tv_step_num_service.setText(String.valueOf(df.format(distance)));
            }
            tv_rank_num_service.setText(String.valueOf(event.getAverage_steps()));
            tv_mine_rank_num.setText(String.valueOf(event.getRank()));
            MediatorHelper.getModuleApi(IHeader.class).getAvatarBitmap(this, (ImageView) findViewById(R.id.circle_iv_comment), event.getTop_user_id());
        }else if(iEventType instanceof MovementCommonEvent){
            MovementCommonEvent commonEvent = (MovementCommonEvent) iEventType;
            // Type 100 with code 0 re-reads only the step goal, and type 104 with code 0 reruns
            // initData and redraws the circle view. Other types and nonzero codes are ignored.
            if(commonEvent.getType() == 100){
                if(commonEvent.getCode() == 0) {
                    String file_name = StepConfigManager.getInstance().getFileName();
                    int desStepNum = SharedPrefsUtil.getValue(this,file_name, "desstepnum", 5000);
                    circleTimeView.setDesDistance(desStepNum);
                }
            }else if(commonEvent.getType() == 104){
                if(commonEvent.getCode() == 0) {
                    this.initData();
                    circleTimeView.postInvalidate();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_rank_detail_msg) {
            // Opening the ranking also requests the current rank. It zeroes the unread count of
            // conversation type 8 and saves it through IChat.
            MMRankActivity.showActivity(this,FROM_SERVICE_ACTIVITY);
            SportServiceManager.getInstance().getCurrenRank();
            Conversation conversation = (Conversation) MediatorHelper.getModuleApi(IChat.class).getConversationByType(8);
            if(conversation != null){
                conversation.setUnread_count(0);
                MediatorHelper.getModuleApi(IChat.class).updateConversation(conversation);
            }
        }
    }
}
