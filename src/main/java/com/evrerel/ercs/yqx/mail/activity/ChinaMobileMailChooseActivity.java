/*
 * Presents a two-section picker of China Mobile mailboxes and opens the mail login screen preset
 * to the chosen domain. initData builds one flat list: positions 0 and 2 are section headers,
 * position 1 is the single company-wide mailbox, and positions 3 onward are provinces. The domains
 * list holds the matching suffixes in the same order as the provinces. The adapter picks each
 * row's type from its position, and each province row's click handler maps that position back to a
 * domain. The screen closes itself when a MailLoginSuicideEvent is delivered.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.mail.MailLoginSuicideEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChinaMobileMailChooseActivity extends BaseEventActivity {

    /**
     * Display rows in adapter order; getItemCount and every bind read from it, so it must be
     * filled before the list first lays out.
     */
    private List<String> mDatas = new ArrayList<>();
    private RecyclerView recyclerView;
    private List<String> domains = new ArrayList<>();
    String chinaMobile = "中国移动";
    String chinaMobileDomain = "@corpmail.example";
    /**
     * Province labels; index i here pairs with dominArray[i], and both hold 33 entries, so
     * reordering one array without the other sends a row to the wrong domain.
     */
    String[] privinceArray = {"杭研", "北京", "天津", "河北", "山西", "内蒙古",
            "辽宁", "吉林", "黑龙江", "上海", "江苏", "浙江", "江西", "福建",
            "安徽", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南",
            "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "宁夏",
            "青海", "新疆","深圳"
    };
    String[] dominArray = {"@cmhi.corpmail.example", "@bj.corpmail.example", "@tj.corpmail.example", "@he.corpmail.example", "@sx.corpmail.example", "@nm.corpmail.example",
            "@ln.corpmail.example", "@jl.corpmail.example", "@hl.corpmail.example", "@sh.corpmail.example", "@js.corpmail.example", "@zj.corpmail.example", "@jx.corpmail.example",
            "@fj.corpmail.example", "@ah.corpmail.example", "@sd.corpmail.example", "@ha.corpmail.example", "@hb.corpmail.example", "@hn.corpmail.example",
            "@gd.corpmail.example", "@gx.corpmail.example", "@hi.corpmail.example", "@cq.corpmail.example", "@sc.corpmail.example", "@gz.corpmail.example",
            "@yn.corpmail.example", "@xz.corpmail.example", "@sn.corpmail.example", "@gs.corpmail.example", "@nx.corpmail.example", "@qh.corpmail.example",
            "@xj.corpmail.example", "@sz-corpmail.example"};

    /**
     * Row type codes returned by getItemViewType and matched again in onCreateViewHolder to choose
     * the layout and holder class.
     */
    public int TYPE_HEAD = 0;
    public int TYPE_NORMAL = 1;

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, ChinaMobileMailChooseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_china_mobile_mail_choose);
        // Runs before the adapter is attached, so the first layout already sees all 36 rows (3
        // fixed entries plus 33 provinces).
        initData();
        recyclerView = (RecyclerView)findViewById(R.id.mail_login_cmprovince_rv);
        recyclerView.setAdapter(new MyAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setTitle("中移邮箱");
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mDatas.add("标准邮箱");
        mDatas.add(chinaMobile);
        mDatas.add("省份邮箱");
        mDatas.addAll(Arrays.asList(privinceArray));
        // Replaces the empty list with a fixed-size list over the array; it is only read by index
        // afterwards.
        domains = Arrays.asList(dominArray);
    }

    @Override
    public void onEventMainThread(IEventType iEventType) {
        if(iEventType instanceof MailLoginSuicideEvent){
            this.finish();
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder{
        TextView headTv;
        public HeadViewHolder(View itemView) {
            super(itemView);
            headTv = (TextView)itemView.findViewById(R.id.tv_mail_cm_head_name);
        }
    }

    class ProvinceViewHolder extends RecyclerView.ViewHolder{
        TextView provinceNameTv;
        View bottomDivider;
        public ProvinceViewHolder(View itemView) {
            super(itemView);
            provinceNameTv = (TextView)itemView.findViewById(R.id.tv_mail_cm_province_name);
            bottomDivider = itemView.findViewById(R.id.v_mail_cm_province_divider);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =null;
            RecyclerView.ViewHolder holder = null;
            // Any type other than TYPE_NORMAL gets the header layout and a HeadViewHolder.
            if(viewType == TYPE_NORMAL){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mail_province_choose_province,parent,false);
                holder = new ProvinceViewHolder(view);
            }else{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mail_province_choose_head,parent,false);
                holder = new HeadViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            if(holder instanceof HeadViewHolder){
                ((HeadViewHolder)holder).headTv.setText(mDatas.get(position));
            }else if(holder instanceof ProvinceViewHolder){
                ((ProvinceViewHolder)holder).provinceNameTv.setText(mDatas.get(position));

                // Position 1 is the only row in the first section and is followed directly by the
                // second header, so its divider is hidden. Because holders are recycled, the else
                // branch must restore visibility for every other row.
                if (position==1){
                    ((ProvinceViewHolder)holder).bottomDivider.setVisibility(View.INVISIBLE);
                }else{
                    ((ProvinceViewHolder)holder).bottomDivider.setVisibility(View.VISIBLE);
                }
                ((ProvinceViewHolder)holder).provinceNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Province entries start at position 3, after the two headers and the standard mailbox
                        if(position==1){
                            MailLoginActivity.showMailLoginActivity(ChinaMobileMailChooseActivity.this, chinaMobileDomain,"中国移动邮箱");
                        }else{
                            // Position 3 maps to domains index 0 (杭研, "@cmhi.corpmail.example"),
                            // and position 4 opens "@bj.corpmail.example". Any position outside
                            // the domain list does nothing.
                            if(position >= 3 && (position-3) < domains.size()){
                                MailLoginActivity.showMailLoginActivity(ChinaMobileMailChooseActivity.this, domains.get(position-3),"中国移动邮箱");
                            }
                        }
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Headers sit at the fixed positions written by initData; any change to that order
            // must be mirrored here and in the click mapping.
            if(position == 0 || position ==2 ){
                return TYPE_HEAD;
            }
            return TYPE_NORMAL;
        }

    }
}
