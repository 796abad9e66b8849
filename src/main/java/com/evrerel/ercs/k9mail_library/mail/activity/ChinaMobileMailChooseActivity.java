/*
 * Shows a list from which the user picks a mail domain, then opens MailLoginActivity with that
 * domain. mDatas holds two header rows at positions 0 and 2, one standalone entry at position 1,
 * and the 33 province labels from position 3 on. domains holds the 33 matching domains, so row p
 * maps to domains[p - 3]. Every wrapped method (showActivity, onCreate, initData,
 * onEventMainThread, datasOf, domainsOf) builds a JoinPoint from a static part and hands
 * LogAspect.testDebugLog a closure whose run calls the matching static Body method, where the work
 * is done. onCreate fills the lists through initData before attaching the adapter, and a
 * MailLoginSuicideEvent closes the screen.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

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

import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.yqx.app.event.mail.MailLoginSuicideEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChinaMobileMailChooseActivity extends BaseEventActivity {
    /**
     * Static parts for the six wrapped methods; initJoinPoints sets all of them during class
     * initialization, so they are non-null before any wrapper passes one to Factory.makeJP.
     */
    private static JoinPoint.StaticPart showActivityPoint;
    private static JoinPoint.StaticPart onCreatePoint;
    private static JoinPoint.StaticPart initDataPoint;
    private static JoinPoint.StaticPart onEventMainThreadPoint;
    private static JoinPoint.StaticPart datasOfPoint;
    private static JoinPoint.StaticPart domainsOfPoint;

    private RecyclerView recyclerView;
    /**
     * Rows shown by the adapter, filled once by initDataBody; the list index is the adapter
     * position, so the header and entry positions hard-coded in MyAdapter depend on the order in
     * which rows are added.
     */
    private List<String> mDatas = new ArrayList<>();
    /**
     * Replaced in initDataBody by a fixed-size list backed by dominArray, so adding or removing
     * elements afterwards throws UnsupportedOperationException.
     */
    private List<String> domains = new ArrayList<>();
    /**
     * Label of the row at position 1; clicking that row uses chinaMobileDomain instead of an entry
     * of domains.
     */
    String chinaMobile = "示例通信";

    /**
     * Returned by getItemViewType and compared in onCreateViewHolder; any view type other than
     * TYPE_NORMAL inflates a header row.
     */
    public int TYPE_HEAD = 0, TYPE_NORMAL = 1;

    String chinaMobileDomain = "@corpmail.example";
    /**
     * Province labels shown from position 3 on; each must stay at the same index as its domain in
     * dominArray, because a click at position p reads domains[p - 3]. Both arrays hold 33 entries.
     */
    String privinceArray[] = {"杭研", "北京", "天津", "河北", "山西", "内蒙古",
            "辽宁", "吉林", "黑龙江", "上海", "江苏", "浙江", "江西", "福建", "安徽", "山东",
            "河南", "湖北", "湖南", "广东", "广西", "海南", "重庆", "四川", "贵州", "云南", "西藏",
            "陕西", "甘肃", "宁夏", "青海", "新疆", "深圳"};

    String dominArray[] = {
            "@cmhi.corpmail.example",
            "@bj.corpmail.example",
            "@tj.corpmail.example",
            "@he.corpmail.example",
            "@sx.corpmail.example",
            "@nm.corpmail.example",
            "@ln.corpmail.example",
            "@jl.corpmail.example",
            "@hl.corpmail.example",
            "@sh.corpmail.example",
            "@js.corpmail.example",
            "@zj.corpmail.example",
            "@jx.corpmail.example",
            "@fj.corpmail.example",
            "@ah.corpmail.example",
            "@sd.corpmail.example",
            "@ha.corpmail.example",
            "@hb.corpmail.example",
            "@hn.corpmail.example",
            "@gd.corpmail.example",
            "@gx.corpmail.example",
            "@hi.corpmail.example",
            "@cq.corpmail.example",
            "@sc.corpmail.example",
            "@gz.corpmail.example",
            "@yn.corpmail.example",
            "@xz.corpmail.example",
            "@sn.corpmail.example",
            "@gs.corpmail.example",
            "@nx.corpmail.example",
            "@qh.corpmail.example",
            "@xj.corpmail.example",
            "@corpmailsz.example"
    };

    static {
        initJoinPoints();
    }

    /**
     * 构建交给 LogAspect 的连接点描述
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ChinaMobileMailChooseActivity.java", ChinaMobileMailChooseActivity.class);
        showActivityPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChinaMobileMailChooseActivity", "android.content.Context",
                "context", "", "void"), 51);
        onCreatePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChinaMobileMailChooseActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 57);
        initDataPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initData",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChinaMobileMailChooseActivity", "", "", "", "void"), 76);
        onEventMainThreadPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChinaMobileMailChooseActivity", "java.lang.Object",
                "iEventType", "", "void"), 85);
        // The two accessor parts describe static methods that take the activity as x0 and return
        // List; datasOf and domainsOf report them as their join points.
        datasOfPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChinaMobileMailChooseActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChinaMobileMailChooseActivity", "x0", "", "java.util.List"),
                22);
        domainsOfPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$100",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChinaMobileMailChooseActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChinaMobileMailChooseActivity", "x0", "", "java.util.List"),
                22);
    }

    /**
     * Returns mDatas for the inner adapter; the join point carries the activity only as an
     * argument, with no this or target. testDebugLog returns Object, hence the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    static List<String> datasOf(ChinaMobileMailChooseActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(datasOfPoint, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {activity, point};
            return (List<String>) aspect.testDebugLog(new DatasOfClosure(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Any Throwable, checked or unchecked, leaves through rethrow as the same object.
            throw rethrow(throwable);
        }
    }

    /**
     * Body run by DatasOfClosure; it returns the live field and no copy, so callers see later
     * changes.
     */
    static final List<String> datasOfBody(ChinaMobileMailChooseActivity activity, JoinPoint point) {
        return activity.mDatas;
    }

    /**
     * Same path as datasOf but returns domains; MyAdapter calls it both for the bound check and to
     * read the clicked row's domain.
     */
    @SuppressWarnings("unchecked")
    static List<String> domainsOf(ChinaMobileMailChooseActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(domainsOfPoint, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {activity, point};
            return (List<String>) aspect.testDebugLog(new DomainsOfClosure(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final List<String> domainsOfBody(ChinaMobileMailChooseActivity activity, JoinPoint point) {
        return activity.domains;
    }

    /**
     * Static entry point for other screens; the join point has no this or target and records only
     * the context.
     */
    public static void showActivity(Context context) {
        try {
            JoinPoint point = Factory.makeJP(showActivityPoint, null, null, context);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {context, point};
            aspect.testDebugLog(new ShowActivityClosure(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Starts this activity with an explicit Intent and no extras, because the rows are built
     * locally in initData.
     */
    static final void showActivityBody(Context context, JoinPoint point) {
        Intent intent = new Intent(context, ChinaMobileMailChooseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Static so OnCreateClosure can call it, which is why it reaches the superclass through
     * superOnCreate.
     */
    static final void onCreateBody(final ChinaMobileMailChooseActivity activity, Bundle savedInstanceState,
            JoinPoint point) {
        // Runs the superclass onCreate before anything else touches the activity; Android throws
        // if an activity's onCreate never reaches it.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_china_mobile_mail_choose);
        // The lists must be filled before the adapter is attached, so getItemCount sees all 36
        // rows: 3 fixed rows plus 33 provinces.
        activity.initData();
        activity.recyclerView = (RecyclerView) activity.findViewById(R.id.mail_login_cmprovince_rv);
        // MyAdapter is an inner class, so it is created through the activity instance to reach the
        // lists and TYPE constants.
        activity.recyclerView.setAdapter(activity.new MyAdapter());
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
        activity.setTitle("示例邮箱");
        // The listener passed here only finishes the activity when clicked.
        activity.initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Called by Android; it only wraps onCreateBody, passing this as both this and target of the
     * join point, plus the saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreatePoint, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            aspect.testDebugLog(new OnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Called once from onCreateBody; a second call would append every row to mDatas again.
        try {
            JoinPoint point = Factory.makeJP(initDataPoint, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, point};
            aspect.testDebugLog(new InitDataClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Resulting layout: position 0 is a header, 1 the standalone entry, 2 a header, then the
     * labels, so 杭研 lands at 3 and 深圳 at 35.
     */
    static final void initDataBody(ChinaMobileMailChooseActivity activity, JoinPoint point) {
        activity.mDatas.add("标准邮箱");
        activity.mDatas.add(activity.chinaMobile);
        activity.mDatas.add("省份邮箱");
        activity.mDatas.addAll(Arrays.asList(activity.privinceArray));
        activity.domains = Arrays.asList(activity.dominArray);
    }

    /**
     * Finishes the screen only for MailLoginSuicideEvent; every other event, including null (for
     * which instanceof is false), is ignored.
     */
    static final void onEventMainThreadBody(ChinaMobileMailChooseActivity activity, Object iEventType,
            JoinPoint point) {
        if (iEventType instanceof MailLoginSuicideEvent) {
            activity.finish();
        }
    }

    /**
     * Binds mDatas by position. Positions 0 and 2 are headers and all others are clickable entries
     * that open MailLoginActivity.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == TYPE_NORMAL) {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.activity_mail_province_choose_province, parent, false);
                holder = new ProvinceViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.activity_mail_province_choose_head, parent, false);
                holder = new HeadViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof HeadViewHolder) {
                ((HeadViewHolder) holder).headTv.setText(datasOf(ChinaMobileMailChooseActivity.this).get(position));
            } else if (holder instanceof ProvinceViewHolder) {
                ((ProvinceViewHolder) holder).provinceNameTv.setText(datasOf(ChinaMobileMailChooseActivity.this).get(position));
                // Position 1 is the last row before the second header, so its bottom divider is
                // hidden; holders are recycled, so the else branch must set it back to VISIBLE.
                if (position == 1) {
                    ((ProvinceViewHolder) holder).bottomDivider.setVisibility(View.INVISIBLE);
                } else {
                    ((ProvinceViewHolder) holder).bottomDivider.setVisibility(View.VISIBLE);
                }
                ((ProvinceViewHolder) holder).provinceNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new listener is set on every bind and replaces the one from the
                        // holder's previous position; it captures the final position parameter.
                        // Header rows get no listener.
                        if (position == 1) {
                            // Position 1 logs in with chinaMobileDomain; positions 3 and up use
                            // domains[p - 3], so position 35 gives @corpmailsz.example.
                            MailLoginActivity.showMailLoginActivity(ChinaMobileMailChooseActivity.this, chinaMobileDomain, "示例通信邮箱");
                        } else if (position >= 3&&(position-3)<domainsOf(ChinaMobileMailChooseActivity.this).size()) {
                            // Reached only after the size check, so with 33 domains only positions
                            // 3 to 35 open login and any later position does nothing.
                            MailLoginActivity.showMailLoginActivity(ChinaMobileMailChooseActivity.this, domainsOf(ChinaMobileMailChooseActivity.this).get(position - 3), "示例通信邮箱");
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Reads the size through the wrapped accessor on every call; it is 36 once initData
            // has run.
            return datasOf(ChinaMobileMailChooseActivity.this).size();
        }

        @Override
        public int getItemViewType(int position) {
            // Must agree with the order in initDataBody: a row added before the province labels
            // shifts every later position and breaks the domains offset of 3.
            if (position == 0 || position == 2) {
                return TYPE_HEAD;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView headTv;

        public HeadViewHolder(View itemView) {
            super(itemView);
            headTv = (TextView) itemView.findViewById(R.id.tv_mail_cm_head_name);
        }
    }

    /**
     * Holds the entry text and the divider that onBindViewHolder hides for position 1.
     */
    class ProvinceViewHolder extends RecyclerView.ViewHolder {
        TextView provinceNameTv;
        View bottomDivider;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            provinceNameTv = (TextView) itemView.findViewById(R.id.tv_mail_cm_province_name);
            bottomDivider = itemView.findViewById(R.id.v_mail_cm_province_divider);
        }
    }

    /**
     * Overrides the base class's event callback and only wraps onEventMainThreadBody, passing the
     * event through as an Object.
     */
    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(onEventMainThreadPoint, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, iEventType, point};
            aspect.testDebugLog(new OnEventMainThreadClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 不包装地重新抛出切面中的异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At a call such as throw rethrow(t), T is inferred as RuntimeException and the cast is
        // erased, so checked exceptions leave undeclared; the return type only lets callers write
        // throw, and nothing is ever returned.
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateBody reach the superclass onCreate, which static code cannot name;
     * calling onCreate instead would re-enter the wrapped override.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
