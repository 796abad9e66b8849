package com.evrerel.ercs.yqx.cycle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.cycle.R;
import com.evrerel.ercs.yqx.cycle.adapter.WorkMomentsAdapter;
import com.evrerel.ercs.yqx.cycle.bean.MomentBean;
import com.evrerel.ercs.yqx.cycle.bean.PageInfo;
import com.evrerel.ercs.yqx.cycle.event.MomentEvent;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作圈：第一行是"分享新鲜事"(进入发布)，下面是企业的动态，新的在前。下拉取更新的，
 * 滑到底取更早的；点赞直接在列表里完成；右上角进入消息通知。发布、删除和详情里的变化
 * 由 MomentEvent 带回。
 */
public class WorkMomentMainActivity extends BaseEventActivity implements SwipeRefreshLayout.OnRefreshListener,
        WorkMomentsAdapter.OnLikeClickListener {
    private static final String TAG = "WorkMomentMainActivity";
    public static final String INTENT_TITLE = "moment_title";
    public static final String PUBLISH_ITEM_ID = "publish_things_item";

    private final List<MomentBean> moments = new ArrayList<>();
    private WorkMomentsAdapter adapter;
    private SwipeRefreshLayout swipe;
    private boolean loading;

    public static void showActivity(Context context, String title) {
        Intent intent = new Intent(context, WorkMomentMainActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_moment_main);
        String title = getIntent().getStringExtra(INTENT_TITLE);
        setTitle(TextUtils.isEmpty(title) ? "工作圈" : title);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipe = (SwipeRefreshLayout) findViewById(R.id.moment_swipe);
        swipe.setOnRefreshListener(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.moment_rv);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        MomentBean publish = new MomentBean();
        publish.setMoment_id(PUBLISH_ITEM_ID);
        moments.add(publish);
        adapter = new WorkMomentsAdapter(this, moments);
        adapter.setOnLikeClickListener(this);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= moments.size() - 1) {
                    loadMoments(false);
                }
            }
        });
        loadMoments(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_workmoment_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_moment_notify) {
            WorkMomentNotifyActivity.showActivity(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        loadMoments(true);
    }

    /**
     * isPull: the moments after the newest shown (all of the newest page when none is shown), else
     * those before the oldest shown.
     */
    private void loadMoments(final boolean isPull) {
        if (loading) {
            return;
        }
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.no_available_network_tips), Toast.LENGTH_SHORT).show();
            swipe.setRefreshing(false);
            return;
        }
        PageInfo info = new PageInfo();
        if (!isPull) {
            info.setPage(-1);
            if (moments.size() < 2) {
                return;
            }
            info.setMax_id(moments.get(moments.size() - 1).getMoment_id());
        } else if (moments.size() > 1) {
            info.setSince_id(moments.get(1).getMoment_id());
        }
        IMain main = MediatorHelper.getModuleApi(IMain.class);
        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(main.getCid()));
        params.add("uid", String.valueOf(main.getUid()));
        params.add("page", String.valueOf(info.getPage()));
        params.add("rows", String.valueOf(info.getRows()));
        params.add("since_id", info.getSince_id());
        params.add("max_id", info.getMax_id());
        loading = true;
        if (isPull) {
            swipe.setRefreshing(true);
        }
        HttpEqClient.get("/service/moment/get_public_timeline.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).e("get_public_timeline failure [" + statusCode + "]" + responseString);
                loading = false;
                swipe.setRefreshing(false);
                Toast.makeText(WorkMomentMainActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                loading = false;
                swipe.setRefreshing(false);
                JSONObject response = JSON.parseObject(responseString);
                if (response.getIntValue("result") != 1) {
                    MyLogger.getLogger(TAG).e("get_public_timeline: " + responseString);
                    Toast.makeText(WorkMomentMainActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<MomentBean> list = JSON.parseArray(response.getString("moments"), MomentBean.class);
                if (list != null && !list.isEmpty()) {
                    if (isPull) {
                        moments.addAll(1, list);
                    } else {
                        moments.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** likes the moment, or takes the like back when already liked */
    @Override
    public void onLikeClick(final MomentBean moment, final int position, final View itemView) {
        IMain main = MediatorHelper.getModuleApi(IMain.class);
        final boolean isAdd = !"1".equals(moment.getLiked());
        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(main.getCid()));
        params.add("uid", String.valueOf(main.getUid()));
        params.add("moment_id", moment.getMoment_id());
        params.add("like", isAdd ? "1" : "-1");
        params.add("owner_id", moment.getOwner_id());
        HttpEqClient.post("/service/moment/like.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(WorkMomentMainActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                String result = JSON.parseObject(responseString).getString("result");
                if ("1".equals(result) || "1008".equals(result) || "1009".equals(result)) {
                    moment.setLiked(isAdd ? "1" : "0");
                    moment.setLike_num(moment.getLike_num() + (isAdd ? 1 : -1));
                    adapter.notifyItemChanged(position);
                } else if ("1006".equals(result)) {
                    moments.remove(moment);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onEventMainThread(Object event) {
        if (!(event instanceof MomentEvent)) {
            return;
        }
        MomentEvent momentEvent = (MomentEvent) event;
        MomentBean changed = momentEvent.getMomentBean();
        if (momentEvent.getType() == MomentEvent.MOMENT_PUBLISH) {
            loadMoments(true);
            return;
        }
        for (int i = 1; changed != null && i < moments.size(); i++) {
            MomentBean m = moments.get(i);
            if (m.getMoment_id().equals(changed.getMoment_id())) {
                if (momentEvent.getType() == MomentEvent.MOMENT_DELETE) {
                    moments.remove(i);
                } else {
                    m.setLike_num(changed.getLike_num());
                    m.setComment_num(changed.getComment_num());
                    if (changed.getLiked() != null) {
                        m.setLiked(changed.getLiked());
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
