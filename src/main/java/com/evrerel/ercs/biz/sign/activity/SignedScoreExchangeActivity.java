/*
 * Credit exchange page. initDatas requests sign info, and the handler writes the remaining credits
 * and the credit-for-fee value into two header TextViews. Tapping next reads the remaining credits
 * from that header text. If there are at least 50, it requests a 50-credit exchange and makes next
 * unclickable until the SCORES_EXCHANGE result arrives; a success also fetches the info again. The
 * right title button opens the exchange history.
 */
package com.evrerel.ercs.biz.sign.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.sign.R;
import com.evrerel.ercs.biz.sign.base.BaseEventActivity;
import com.evrerel.ercs.biz.sign.event.SigninEvent;
import com.evrerel.ercs.biz.sign.manager.ActivityManager;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

import org.json.JSONObject;

/**
 * 积分兑换
 *
 */
public class SignedScoreExchangeActivity extends BaseEventActivity implements View.OnClickListener {

    private TextView tv_top_left_up;

    private TextView tv_top_right_up;

    private ListView listView;

    private TextView next;

    private ListViewAdapter adapter;

    /**
     * Parallel to credits: index i pairs a fee with its credit cost; both arrays hold one entry.
     */
    private String[] fees = {
        "50"
    };
    private String[] credits = {
        "50"
    };

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, SignedScoreExchangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singed_score_exchange);
        initView();
        initDatas();
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        SignedExchangeHistoryActivity.showActivity(this);
    }

    private void initDatas() {
        ActivityManager.getInstance().getSignInfo();
    }

    private int leftCredit = 0;

    @Override
    protected void initView() {
        super.initView();

        tv_top_right_up = (TextView) findViewById(R.id.tv_top_right_up);
        tv_top_left_up = (TextView) findViewById(R.id.tv_top_left_up);
        next = (TextView) findViewById(R.id.tv_next);
        // Starts clickable; PickNum turns this off while an exchange request is pending.
        next.setClickable(true);

        tvTitle.setText("积分兑换");
        tvLeftText.setText("");
        tvRight.setText(R.string.sign_history);

        findViewById(R.id.tv_next).setOnClickListener(this);

    }

    @Override
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof SigninEvent) {
            SigninEvent event = (SigninEvent) iEventType;
            if (SigninEvent.EventType.GET_SIGN_INFO == event.getEvent()) {
                if (event.getEventResult() == 0) {
                    try {
                        JSONObject object = new JSONObject((String) event.getMsg());
                        JSONObject dataJson = object.getJSONObject("data");

                        // optString shows an empty text if the key is missing; PickNum then cannot
                        // parse it and does nothing.
                        tv_top_left_up.setText(dataJson.optString("signinLeftCredit"));

                        tv_top_right_up.setText(dataJson.optString("signinCreditForFee"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    if (!TextUtils.isEmpty((String) event.getMsg())) {
                        Toast.makeText(this, (String) event.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (SigninEvent.EventType.SCORES_EXCHANGE == event.getEvent()) {
                // Either result makes next clickable again. Only a success fetches the info again,
                // so the remaining credits shown are updated.
                if (event.getEventResult() == 0) {
                    next.setClickable(true);
                    ActivityManager.getInstance().getSignInfo();
                    Toast.makeText(this, R.string.scores_exchange_success, Toast.LENGTH_SHORT).show();
                } else {

                    next.setClickable(true);
                    Toast.makeText(this, "兑换失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int i = v.getId();
        if (i == R.id.tv_next) {
            PickNum();
        }
    }

    /**
     * Takes the remaining credits from the displayed text, not a field. Text that cannot be
     * parsed, such as before the info arrives, makes the method return silently. For example,
     * "120" passes the check and requests exchange(50), while "30" shows a not-enough-credits
     * toast.
     */
    private void PickNum() {
        int left;
        try {
            left = Integer.parseInt(tv_top_left_up.getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (left < 50) {
            Toast.makeText(SignedScoreExchangeActivity.this, "积分不足", Toast.LENGTH_SHORT).show();
        } else {
            ActivityManager.getInstance().exchange(50);
            // Blocks repeat requests until the SCORES_EXCHANGE event makes next clickable again.
            next.setClickable(false);
        }

    }

    /**
     * Single-choice list over parallel fee and score arrays. chosenPos starts at 0, so the first
     * row is pre-selected.
     */
    private class ListViewAdapter extends BaseAdapter {

        private Context context = null;
        private String[] fees;
        private String[] scores;

        private int chosenPos = 0;

        public ListViewAdapter(Context context, String[] fees, String[] scores) {
            this.fees = fees;
            this.scores = scores;
            this.context = context;
        }

        @Override
        public int getCount() {
            return fees.length;
        }

        @Override
        public Object getItem(int position) {
            return fees[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getChosenPos() {
            return chosenPos;
        }

        synchronized public void setChosePos(int p) {
            chosenPos = p;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.scores_exchange_item_single, null);
                holder = new ViewHolder();
                holder.tvFee = (TextView) convertView.findViewById(R.id.tv_fee);
                holder.tvScore = (TextView) convertView.findViewById(R.id.tv_score);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // For example, fee "50" and score "50" show "50元流量" and "50积分".
            holder.tvFee.setText(fees[position] + "元流量");
            holder.tvScore.setText(scores[position] + "积分");
            RadioButton radio = (RadioButton) convertView.findViewById(R.id.rb_light);

            holder.rb_state = radio;

            // A new listener is attached on every bind so a recycled row uses its current
            // position. Clicking stores the position and redraws every row, which leaves only the
            // chosen row checked.
            holder.rb_state.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((RadioButton) v).setChecked(true);
                    setChosePos(position);
                    notifyDataSetChanged();
                }
            });
            if (chosenPos == position) {
                holder.rb_state.setChecked(true);
            } else {
                holder.rb_state.setChecked(false);
            }

            return convertView;
        }

    }

    /**
     * Caches a row's views. rb_state is looked up again on each bind rather than only when the
     * view is created.
     */
    static class ViewHolder {
        TextView tvScore;
        TextView tvFee;
        RadioButton rb_state;
    }
}
