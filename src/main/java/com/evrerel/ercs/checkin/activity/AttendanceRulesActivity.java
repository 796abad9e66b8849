/*
 * Shows attendance rules taken from a Serializable bean stored under the extra key "rules".
 * showActivity is the matching starter that puts the bean into the bundle. When the bean is
 * present, onCreate fills three text views with the start time, the end time and a list of
 * attendance weekdays. Otherwise the views keep their layout text. Tapping either the cover view
 * or the return button closes the screen.
 */
package com.evrerel.ercs.checkin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;

import java.util.List;

import weex.test.com.moudle_checkin.R;

public class AttendanceRulesActivity extends Activity implements View.OnClickListener {

    AttendanceRulesBean rules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_attendance_rules);

        Intent intent = getIntent();
        // The key "rules" must match the one used in showActivity.
        rules = (AttendanceRulesBean) intent.getExtras().getSerializable("rules");

        if (rules != null) {
            initContent();
        }

        findViewById(R.id.btn_return_signin).setOnClickListener(this);
        findViewById(R.id.cover).setOnClickListener(this);
    }

    /**
     * Runs only when rules is non-null. If the bean has no time section, it changes nothing, so
     * all three views keep their layout text.
     */
    private void initContent() {
        AttendanceRulesBean.TimeBean time = rules.getTime();
        if (time != null) {
            String begin = "";
            String end = "";
            String week = "";
            List<AttendanceRulesBean.TimeBean.TimeDetailsBean> timeDetails = time.getTime_details();
            begin = "上班时间：" + time.getBegin();
            end = "下班时间：" + time.getEnd();
            String weekString = "考勤日：";
            // Each entry adds its day label plus a "、" separator, in list order with no sorting.
            // Duplicate week_day values add the same label twice, and values outside 1 to 7 add
            // nothing.
            for (int i = 0; i < timeDetails.size(); i++) {
                // week_day counts from Sunday (1) to Saturday (7)
                switch (timeDetails.get(i).getWeek_day()) {
                    case 2 :
                        week = week + "周一、";
                        break;
                    case 3 :
                        week =week+ "周二、";
                        break;
                    case 4 :
                        week =week+ "周三、";
                        break;
                    case 5 :
                        week =week+ "周四、";
                        break;
                    case 6 :
                        week =week+ "周五、";
                        break;
                    case 7 :
                        week =week+ "周六、";
                        break;
                    case 1 :
                        week =week+ "周日、";
                        break;
                }
            }
            // This strips the trailing separator. For example, week_day values 2 then 6 build
            // "周一、周五、", which becomes "周一、周五". An empty or all-unknown list leaves week empty and
            // skips the cut, so the label shows with nothing after it.
            if(!TextUtils .isEmpty(week)){
                week = week.substring(0, week.length() - 1);
            }
            weekString = weekString + week;
            TextView tvBegin = (TextView) findViewById(R.id.tv_begin);
            tvBegin.setText(begin);
            TextView tvEnd = (TextView) findViewById(R.id.tv_end);
            tvEnd.setText(end);
            TextView tvWeek = (TextView) findViewById(R.id.tv_week);
            tvWeek.setText(weekString);
        }
    }

    /**
     * Adds no task flags, unlike the reminder activity's starter, so callers normally pass an
     * Activity context.
     */
    public static void showActivity(Context context, AttendanceRulesBean rules) {
        Intent intent = new Intent(context, AttendanceRulesActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("rules", rules);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Both the cover view and the return button just finish this screen.
        int id = view.getId();
        if (id == R.id.cover) {
            finish();
        } else if (id == R.id.btn_return_signin) {
            finish();
        }
    }
}
