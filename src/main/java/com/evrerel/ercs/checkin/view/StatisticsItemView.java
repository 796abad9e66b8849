/*
 * Builds one row of an attendance statistics list: a status label, a count, and a horizontal bar
 * whose width is proportional to the count out of the total. Tapping a non-zero count opens
 * StatisticsDetailActivity with that row's day, status code and count.
 */
package com.evrerel.ercs.checkin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.ercs.checkin.activity.StatisticsDetailActivity;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.view.ViewUtil;

import weex.test.com.moudle_checkin.R;

public class StatisticsItemView extends LinearLayout {

    private TextView tvStatu;
    private TextView tvNum;
    private View rect;

    /**
     * Creates the layout without inflating the row, so the child view fields stay null.
     */
    public StatisticsItemView(Context context) {
        super(context);
    }

    public StatisticsItemView(final Context context, String statu, final int num, int totalNum, final String statuNum, final String day) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.statistics_list_item, this);
        tvStatu = (TextView) findViewById(R.id.tv_attendance_status);
        tvNum = (TextView) findViewById(R.id.tv_status_number);
        rect = findViewById(R.id.rect);

        tvStatu.setText(statu);
        // A zero count leaves the bar invisible but still taking its space, keeps the count text
        // from the layout and attaches no click listener.
        if (num == 0) {//人数为0不显示
            rect.setVisibility(INVISIBLE);
        } else {
            tvNum.setTextColor(getResources().getColor(R.color.bgcor3));
            tvNum.setText("" + num);
            ViewGroup.LayoutParams params = rect.getLayoutParams();
            // Bar width is half the screen width scaled by num/totalNum in double arithmetic, so
            // it reaches half the screen when num equals totalNum. For example, a screen width of
            // 1080 with num 3 and totalNum 12 gives 540 × 0.25 = 135.
            params.width = (int) ((ScreenUtil.getScreenWidth(context) / 2) * ((double) num / totalNum));
            rect.setLayoutParams(params);
            tvNum.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation happens only when ViewUtil.canClick() returns true, and the
                    // listener uses the day, statuNum and num passed to the constructor.
                    if (ViewUtil.canClick()) {
                        StatisticsDetailActivity.showActivity(context, day, statuNum, num);
                    }
                }
            });
        }


    }
}
