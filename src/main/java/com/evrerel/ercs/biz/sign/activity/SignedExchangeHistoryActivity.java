/*
 * Shows the user's past credit-for-phone-fee exchange records in a list. onCreate builds an empty
 * list, then asks ActivityManager for the records. The reply arrives later as a SigninEvent on the
 * main thread. The handler copies the records into exchangeListData, hands them to the adapter and
 * resizes the ListView so every row fits. Each row shows the exchange time, a rule line built from
 * the credit cost, and the recharged phone number.
 */
package com.evrerel.ercs.biz.sign.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.sign.R;
import com.evrerel.ercs.biz.sign.base.BaseEventActivity;
import com.evrerel.ercs.biz.sign.bean.ExchangeBean;
import com.evrerel.ercs.biz.sign.bean.ExchangeRecordBean;
import com.evrerel.ercs.biz.sign.event.SigninEvent;
import com.evrerel.ercs.biz.sign.manager.ActivityManager;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.util.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换记录
 *
 */
public class SignedExchangeHistoryActivity extends BaseEventActivity implements View.OnClickListener {

    private ListView exchangeList;

    private MyAdapter mAdapter;

    /**
     * Backing list filled by the event handler; the adapter keeps its own copy, so changes here
     * only show after setList is called.
     */
    ArrayList<ExchangeBean> exchangeListData = new ArrayList<ExchangeBean>();

    public static void showActivity(Context mContext) {
        Intent intent = new Intent(mContext, SignedExchangeHistoryActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singed_score_exchange_history);
        initView();
        loadDatas();
    }

    private void loadDatas() {
        ActivityManager.getInstance().getExchangeRecord();
    }

    /**
     * Builds the rule text from the credit cost. 100 to 500 return fixed strings that match what
     * the formula below would give. Any other cost uses integer division by 10, so 250 gives 25
     * and 105 gives 10.
     */
    private String getRule(int creditCost) {
        if (creditCost == 100) {
            return "100积分兑换10元话费";
        } else if (creditCost == 200) {
            return "200积分兑换20元话费";
        } else if (creditCost == 300) {
            return "300积分兑换30元话费";
        } else if (creditCost == 400) {
            return "400积分兑换40元话费";
        } else if (creditCost == 500) {
            return "500积分兑换50元话费";
        }
        return String.valueOf(creditCost) + "积分兑换" + String.valueOf(creditCost / 10) + "元话费";
    }

    private String getDate(long time) {
        return DateUtils.getDateString(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Sums the measured height of every row plus the dividers between them, so the ListView is
     * tall enough to show all rows at once. For example, three 60px rows with a 2px divider give
     * 180 + 2 * 2 = 184.
     */
    private void setListViewHeight() {
        int toHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A fresh view is built per row (convertView is null) and measured with unspecified
            // width and height.
            View listitem = mAdapter.getView(i, null, exchangeList);
            listitem.measure(0, 0);
            toHeight += listitem.getMeasuredHeight();
        }
        android.view.ViewGroup.LayoutParams params = exchangeList.getLayoutParams();
        params.height = toHeight + (exchangeList.getDividerHeight() * (exchangeList.getCount() - 1));
        exchangeList.setLayoutParams(params);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("兑换记录");
        tvLeftText.setText("");
        tvRight.setVisibility(View.INVISIBLE);
        tvRight.setEnabled(false);
        exchangeList = (ListView) findViewById(R.id.lv_history_list);
        mAdapter = new MyAdapter(this, exchangeListData);
        exchangeList.setAdapter(mAdapter);
        // Runs while the adapter is still empty; it runs again after records arrive.
        setListViewHeight();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof SigninEvent) {
            SigninEvent event = (SigninEvent) iEventType;

            if (SigninEvent.EventType.GET_EXCHANGE_HISTORY_LIST == event.getEvent()) {
                if (event.getEventResult() == 0) {
                    ExchangeRecordBean bean = (ExchangeRecordBean) event.getMsg();

                    List<ExchangeBean> list = bean.getExchange_list();
                    // A null or empty record list leaves the rows already shown untouched and only
                    // shows a toast.
                    if (list != null && list.size() != 0) {
                        exchangeListData.clear();
                        exchangeListData.addAll(list);
                        mAdapter.setList(exchangeListData);
                        // The row count has changed, so the height must be recalculated after the
                        // adapter holds the new data.
                        setListViewHeight();

                    } else {
                        Toast.makeText(this, "无历史兑换记录", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }


    /**
     * Adapter over its own copy of the records. Rows are bound through a ViewHolder kept in each
     * row view's tag.
     */
    private class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater = null;
        private ArrayList<ExchangeBean> mList = null;

        public MyAdapter(Context context, ArrayList<ExchangeBean> list) {
            super();
            mInflater = LayoutInflater.from(context);

            setList(list);
        }

        /**
         * Reuses one internal list: it clears it, then copies in the given records. A null or
         * empty argument leaves the adapter with no rows. Either way, notifyDataSetChanged redraws
         * the list.
         */
        public void setList(ArrayList<ExchangeBean> list) {
            if (mList != null) {
                mList.clear();
            } else {
                mList = new ArrayList<ExchangeBean>();
            }
            if (list != null && list.size() != 0) {
                mList.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled view already carries its holder in the tag; only a new view is inflated and
         * has its TextViews looked up.
         */
        @Override
        public View getView(final int position, View mConvertView, ViewGroup mParent) {
            ViewHolder holder = null;
            if (mConvertView == null) {
                holder = new ViewHolder();
                mConvertView = mInflater.inflate(R.layout.scores_exchange_history_item, null);
                holder.time = (TextView) mConvertView.findViewById(R.id.tv_time);
                holder.rule = (TextView) mConvertView.findViewById(R.id.tv_rule);
                holder.phone = (TextView) mConvertView.findViewById(R.id.tv_phone);
                mConvertView.setTag(holder);
            } else {
                holder = (ViewHolder) mConvertView.getTag();
            }

            // Every recycled row has all three fields rewritten, so no text from an earlier record
            // remains.
            holder.time.setText("兑换时间：" + getDate(mList.get(position).getExchangeTime()));
            holder.rule.setText("兑换规则：" + getRule(mList.get(position).getCreditCost()));
            holder.phone.setText("充值号码：" + mList.get(position).getPhone());

            return mConvertView;
        }

    }

    /**
     * Caches one row's three TextViews so findViewById runs only when a row view is first created.
     */
    static class ViewHolder {
        public TextView time;
        public TextView rule;
        public TextView phone;
    }
}
