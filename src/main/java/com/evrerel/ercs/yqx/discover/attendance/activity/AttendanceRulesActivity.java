/*
 * Displays attendance rules passed in as a Serializable extra: the working start and end times
 * plus the list of attendance weekdays. showActivity bundles the bean under the key "rules",
 * onCreate reads it back and fills three text views through initContent, and tapping the return
 * button or the cover view closes the screen.
 */
package com.evrerel.ercs.yqx.discover.attendance.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.discover.attendance.bean.AttendanceRulesBean;

import java.util.List;

/**
 * 考勤规则Activity
 */
public class AttendanceRulesActivity extends Activity implements View.OnClickListener {

    AttendanceRulesBean rules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_rules);
        Intent it = getIntent();
        // When the bean is null the text views keep their layout defaults, but the close listeners
        // below are still attached.
        rules = (AttendanceRulesBean) it.getExtras().getSerializable("rules");
        if (rules != null) {
            initContent();
        }
        findViewById(R.id.btn_return_signin).setOnClickListener(this);
        findViewById(R.id.cover).setOnClickListener(this);
    }

    private void initContent() {
        AttendanceRulesBean.TimeBean time = rules.getTime();
        if (time != null) {
            List<AttendanceRulesBean.TimeBean.TimeDetailsBean> type = time.getTime_details();
            String begin = "上班时间：" + time.getBegin();
            String end = "下班时间：" + time.getEnd();
            String week = "";
            String day = "考勤日：";
            // Builds a joined weekday list where 1 is Sunday and 7 is Saturday, the same numbering
            // as java.util.Calendar's DAY_OF_WEEK. Values outside 1 to 7 add nothing, and a
            // repeated day is appended again.
            for (int i = 0; i < type.size(); i++) {
                switch (type.get(i).getWeek_day()) {
                    case 1:
                        week += "周日、";
                        break;
                    case 2:
                        week += "周一、";
                        break;
                    case 3:
                        week += "周二、";
                        break;
                    case 4:
                        week += "周三、";
                        break;
                    case 5:
                        week += "周四、";
                        break;
                    case 6:
                        week += "周五、";
                        break;
                    case 7:
                        week += "周六、";
                        break;
                }
            }
            //删除、符号
            if (!TextUtils.isEmpty(week)) {
                // Each name carries a trailing 、, so the last character is dropped. For example,
                // days 2 and 3 give 周一、周二、, which becomes 周一、周二. An empty list leaves week empty,
                // and the label then reads only 考勤日：.
                week = week.substring(0, week.length() - 1);
            }
            day = day + week;
            TextView tv_begin = (TextView) findViewById(R.id.tv_begin);
            tv_begin.setText(begin);
            TextView tv_end = (TextView) findViewById(R.id.tv_end);
            tv_end.setText(end);
            TextView tv_day = (TextView) findViewById(R.id.tv_week);
            tv_day.setText(day);
        }
    }

    /**
     * The key must match the one onCreate reads, and the bean travels in the Bundle as a
     * Serializable.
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
        // R.id.cover falls through to the return button case, so tapping either one simply
        // finishes the screen.
        switch (view.getId()) {
            case R.id.cover:
            case R.id.btn_return_signin:
                finish();
                break;
            default:
                break;
        }
    }
}
