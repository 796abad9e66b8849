/*
 * Hosts a team attendance view and a personal statistics view in one container and toggles between
 * them with a pair of buttons. onCreate wires the buttons, and then initData adds or recovers the
 * team fragment and selects the left button. A click on the inactive button goes through
 * changeSwitchState and onCheckedChanged to swithFragment, which hides the current fragment and
 * shows the other one, adding it on first use. Fragments are looked up by tag, so fragments
 * restored after recreation are reused.
 */
package com.evrerel.ercs.yqx.discover.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.discover.attendance.fragment.MyStatisticsFragment;
import com.evrerel.ercs.yqx.discover.attendance.fragment.TeamAttendanceFragment;

/**
 * 考勤统计页面
 */
public class StatisticsActivity extends BaseEventActivity implements View.OnClickListener {

    //开关状态
    private Button switchLeft;
    private Button switchRight;
    /**
     * True while the personal view is shown. onClick checks it so that tapping the already active
     * button does nothing.
     */
    private boolean isMyStatistics = false;
    private FragmentManager fragmentManager;
    private MyStatisticsFragment myStatisticsFragment;
    private TeamAttendanceFragment teamAttendanceFragment;
    /**
     * These tags are used both to add the fragments and to find them again in showFragment, so the
     * two uses must stay identical.
     */
    private static final String TAG_TEAM = "team_attendance";
    private static final String TAG_MY = "my_statistics";

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        initView();
        initData();
    }

    @Override
    public void onEventMainThread(IEventType event) {
    }

    private void initData() {
        // Must be set before showFragment or any switch, because both begin transactions on it.
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        showFragment();
        // Runs after showFragment so that the team fragment reference exists; the false branch
        // then shows it and hides the personal fragment if one was restored.
        changeSwitchState(false);
    }

    private void initView() {
        setTitle("考勤统计");
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switchLeft = (Button) findViewById(R.id.btn_left);
        switchRight = (Button) findViewById(R.id.btn_right);
        switchLeft.setOnClickListener(this);
        switchRight.setOnClickListener(this);
    }

    /**
     * 开关状态修改
     */
    private void changeSwitchState(boolean isOK) {
        // True selects the right button and the personal view, and false selects the left button
        // and the team view. The selected button gets #ffffff text, and the other button gets a
        // colored text.
        if (isOK) {
            onCheckedChanged(true);
            switchLeft.setSelected(false);
            switchRight.setSelected(true);
            switchRight.setTextColor(Color.parseColor("#ffffff"));
            switchLeft.setTextColor(Color.parseColor("#9c86e4"));
        } else {
            onCheckedChanged(false);
            switchLeft.setSelected(true);
            switchRight.setSelected(false);
            switchRight.setTextColor(Color.parseColor("#6cbd7b"));
            switchLeft.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void showFragment() {
        // Fragments restored after recreation are reused; otherwise a new team fragment is added.
        teamAttendanceFragment = (TeamAttendanceFragment) fragmentManager.findFragmentByTag(TAG_TEAM);
        myStatisticsFragment = (MyStatisticsFragment) fragmentManager.findFragmentByTag(TAG_MY);
        // When the team fragment was restored, nothing new is added, and a restored personal
        // fragment stays referenced so that the following switch can hide it.
        if (teamAttendanceFragment != null) {
            return;
        }
        teamAttendanceFragment = TeamAttendanceFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.my_fragment_content, teamAttendanceFragment, TAG_TEAM);
        fragmentTransaction.commit();
    }


    public void onCheckedChanged(boolean isChecked) {
        if (isChecked) {
            isMyStatistics = true;
            swithFragment(true);
        } else {
            isMyStatistics = false;
            swithFragment(false);
        }
    }

    /**
     * The hide and the show are queued in one transaction, so only the target fragment stays
     * visible. For example, the first right click with no restored personal fragment hides the
     * team fragment and adds a new MyStatisticsFragment tagged my_statistics.
     */
    private void swithFragment(boolean isSwithToPerson) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isSwithToPerson) {
            if (teamAttendanceFragment != null) {
                transaction.hide(teamAttendanceFragment);
            }
            if (myStatisticsFragment != null) {
                transaction.show(myStatisticsFragment);
            } else {
                myStatisticsFragment = MyStatisticsFragment.newInstance();
                transaction.add(R.id.my_fragment_content, myStatisticsFragment, TAG_MY);
            }
        } else {
            if (myStatisticsFragment != null) {
                transaction.hide(myStatisticsFragment);
            }
            if (teamAttendanceFragment != null) {
                transaction.show(teamAttendanceFragment);
            } else {
                teamAttendanceFragment = new TeamAttendanceFragment();
                transaction.add(R.id.my_fragment_content, teamAttendanceFragment, TAG_TEAM);
            }
        }
        // commit schedules the transaction rather than running it at once, so the fragments change
        // after this method returns.
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        // Only the inactive side reacts: btn_left acts while the personal view is showing, and
        // btn_right acts while the team view is showing.
        switch (view.getId()) {
            case R.id.btn_left:
                if (isMyStatistics) {
                    changeSwitchState(false);
                }
                break;
            case R.id.btn_right:
                if (!isMyStatistics) {
                    changeSwitchState(true);
                }
                break;
        }
    }


}
