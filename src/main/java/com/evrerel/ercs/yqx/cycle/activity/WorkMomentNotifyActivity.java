/*
 * Shows the user's interaction notifications in a swipe-to-refresh list and keeps local moment and
 * comment storage in step with them. onCreate builds the views and schedules a first fetch.
 * Pull-to-refresh and scrolling to the bottom both go through getNotifyInfo, which takes a
 * since_id or max_id cursor from the first or last loaded notification and requests one page from
 * the server. Pulled results go on top and load-more results are appended. Each received
 * notification also updates cached counts, broadcasts a MomentEvent and, unless it is a like,
 * stores its comment; closing the screen posts a CircleNotifyEvent.
 */
package com.evrerel.ercs.yqx.cycle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Comment;
import com.evrerel.ercs.tech.db.bean.Moment;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.cycle.R;
import com.evrerel.ercs.yqx.cycle.adapter.WorkMomentNotifyAdapter;
import com.evrerel.ercs.yqx.cycle.bean.CommentBean;
import com.evrerel.ercs.yqx.cycle.bean.MomentBean;
import com.evrerel.ercs.yqx.cycle.bean.NotifyBean;
import com.evrerel.ercs.yqx.cycle.bean.PageInfo;
import com.evrerel.ercs.yqx.cycle.bean.UserInfo;
import com.evrerel.ercs.yqx.cycle.dbhelper.CommentDaoHelper;
import com.evrerel.ercs.yqx.cycle.dbhelper.MomentDaoHelper;
import com.evrerel.ercs.yqx.cycle.event.CircleNotifyEvent;
import com.evrerel.ercs.yqx.cycle.event.MomentEvent;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Implements OnRefreshListener so the swipe gesture calls onRefresh on this activity.
 */
public class WorkMomentNotifyActivity extends BaseEventActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private WorkMomentNotifyAdapter workMomentNotifyAdapter;

    /**
     * Passed to the adapter at construction; getNotifyInfo changes it in place and then calls
     * notifyDataSetChanged so the list redraws.
     */
    private List<NotifyBean> notifyBeanList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Written on every scroll callback and read when scrolling stops, to tell whether the bottom
     * row is visible.
     */
    private int lastVisibleItem;

    PageInfo info;
    /**
     * Stays true until the first response with result 1; while true, every request ignores loaded
     * items and sends "0" for both cursors.
     */
    boolean isFirst;
    /**
     * Blocks overlapping load-more requests; set when one starts and cleared in both response
     * callbacks.
     */
    private boolean loadingMore;

    private static final String TAG = "WorkMomentNotifyActivit";

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, WorkMomentNotifyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Notification type codes; getNotifyInfo, setMaxId and setSinceId compare against the literal
     * 4, which equals LIKE_FOR_MY_MOMENT.
     */
    public static final int COMMENT_FOR_MY_MOMENT = 1;
    public static final int COMMENT_FOR_COMMENT_IN_MY_MOMENT = 2;
    public static final int COMMENT_FOR_MY_COMMENT = 3;
    public static final int LIKE_FOR_MY_MOMENT = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workmoment_notify);
        setTitle("互动消息");
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        initViews();

        // Must run after initViews, because the delayed fetch uses recyclerView, the adapter and
        // the refresh layout.
        initData();
    }

    private void initData() {
        isFirst = true;
        // The first fetch is posted 300 ms later through the RecyclerView's message queue, and it
        // is a pull, so the refresh spinner shows.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getNotifyInfo(true);
            }
        }, 300);
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.notify_rv);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);

        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        workMomentNotifyAdapter = new WorkMomentNotifyAdapter(this, notifyBeanList);
        recyclerView.setAdapter(workMomentNotifyAdapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 rows loaded and the last visible position 19, 19 + 1 == 20, so
                // the next older page is requested once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore
                        && lastVisibleItem + 1 == workMomentNotifyAdapter.getItemCount()) {
                    getNotifyInfo(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void finishActivity() {
        finish();
    }

    /**
     * 该方法在主线程中被调用
     *
     * @param event
     */
    @Override
    public void onEventMainThread(Object event) {

    }

    @Override
    public void onRefresh() {
        // A swipe fetches notifications newer than the top item.
        getNotifyInfo(true);
    }

    /**
     * isPull true fetches newer items for the top of the list and false fetches older ones for the
     * bottom; the response handler runs later and reads isPull from this call.
     */
    public void getNotifyInfo(final boolean isPull) {
        // When offline it returns before loadingMore is set, so a later scroll can try again.
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "网络连接失败，请检查网络连接后重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        // A new PageInfo is built on each call; only the cursors and, for load-more, the page are
        // changed from its defaults.
        info = new PageInfo();
        if (!isPull) {
            info.setPage(-1);
            loadingMore = true;
        }
        // With an empty list or no successful load yet, both cursors are "0". Otherwise a pull
        // sends the top item's id as since_id, and a load-more sends the bottom item's id as
        // max_id.
        if (notifyBeanList.isEmpty() || isFirst) {
            info.setSince_id("0");
            info.setMax_id("0");
        } else if (isPull) {
            setSinceId(info);
        }else {
            setMaxId(info);
        }

        // The user and group ids come from the main module through MediatorHelper.
        IMain uM = MediatorHelper.getModuleApi(IMain.class);
        String user_id = uM.getUid() + "";

        RequestParams requestParams = new RequestParams();
        requestParams.add("gid", String.valueOf(uM.getCid()));
        requestParams.add("uid", user_id);
        requestParams.add("page", info.getPage() + "");
        requestParams.add("rows", info.getRows() + "");
        requestParams.add("since_id", info.getSince_id());
        requestParams.add("max_id", info.getMax_id());

        if (isPull) {
            // The spinner is turned on only for pulls; a swipe gesture has already turned it on,
            // hence the check.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }

        HttpEqClient.get("/service/moment/get_notify.json", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).e("WorkMomentNotifyActivity:getNotifyInfo:failure [" + statusCode + "]" + responseString);
                if (!isPull) {
                    loadingMore = false;
                }
                Toast.makeText(WorkMomentNotifyActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                // The spinner is cleared for both kinds of request, so a finished load-more also
                // hides a pull that is still running.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d("WorkMomentNotifyActivity:getNotifyInfo:success [" + statusCode + "]" + responseString);
                if (!isPull) {
                    loadingMore = false;
                }
                swipeRefreshLayout.setRefreshing(false);
                // The result field must be 1; any other value is logged and reported as a request
                // error.
                JSONObject response = JSON.parseObject(responseString);
                int result = response.getIntValue("result");
                if (result == 1) {
                    isFirst = false;
                    String strNotify = response.getString("notifyList");
                    // notifyList is parsed into NotifyBean objects; a missing or empty list leaves
                    // the screen and storage unchanged.
                    List<NotifyBean> refreshNotifyList = JSON.parseArray(strNotify, NotifyBean.class);
                    if (refreshNotifyList != null && !refreshNotifyList.isEmpty()) {
                        if (isPull) {
                            if (isFirst) {
                                notifyBeanList.clear();
                            }
                            // Pulled items go in at index 0 so the newest stay on top, which is
                            // the item setSinceId reads for the next pull.
                            notifyBeanList.addAll(0, refreshNotifyList);
                        } else {
                            notifyBeanList.addAll(refreshNotifyList);
                        }
                        workMomentNotifyAdapter.notifyDataSetChanged();

                        for (NotifyBean notifyBn : refreshNotifyList) {
                            MomentBean momentBean = notifyBn.getMoment();
                            // Only moments already in local storage get their like and comment
                            // counts refreshed; missing moments are not inserted.
                            if(MomentDaoHelper.getInstance().hasKey(momentBean.getMoment_id())){
                                Moment moment = (Moment) MomentDaoHelper.getInstance().getDataById(momentBean.getMoment_id());
                                moment.setLike_num(momentBean.getLike_num());
                                moment.setComment_num(momentBean.getComment_num());
                                MomentDaoHelper.getInstance().updateData(moment);
                            }
                            // Posted for every received notification, whether or not its moment is
                            // stored locally.
                            EventBus.getDefault().post(new MomentEvent(momentBean, 2));

                            int notify_type = notifyBn.getNotify_type();
                            // Type 4 carries a like rather than a comment, so there is no
                            // CommentBean to store.
                            if (notify_type == 4) {
                                //非评论互动
                                continue;
                            }
                            CommentBean commentBean = notifyBn.getComment();
                            // The comment is copied field by field; the to-fields are set only
                            // when the comment replies to another user.
                            Comment comment = new Comment();
                            comment.setComment_id(commentBean.getComment_id());
                            comment.setMoment_id(momentBean.getMoment_id());
                            comment.setComment_time(commentBean.getCreate_time());
                            comment.setContent(commentBean.getContent());
                            comment.setAvatar(commentBean.getUserinfo().getAvatar());
                            comment.setFrom_id(commentBean.getUserinfo().getId());
                            comment.setFrom_name(commentBean.getUserinfo().getName());
                            UserInfo replyUser = commentBean.getReplyUserinfo();
                            if (replyUser != null) {
                                comment.setTo_id(replyUser.getId());
                                comment.setTo_name(replyUser.getName());
                            }
                            CommentDaoHelper.getInstance().addData(comment);
                        }
                    } else {
                        if (!isPull) {
                        }
                    }
                } else {
                    MyLogger.getLogger(TAG).e("WorkMomentNotifyActivity:getNotifyInfo: [" + statusCode + "]" + responseString);
                    Toast.makeText(WorkMomentNotifyActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setMaxId(PageInfo info) {
        // The last item is the oldest loaded. A like notification gives its like_id and every
        // other type its comment_id, so the cursor can come from either id.
        NotifyBean notify = notifyBeanList.get(notifyBeanList.size()-1);
        if (notify.getNotify_type()==4){
            info.setMax_id(notify.getLike().getLike_id());
        }else {
            info.setMax_id(notify.getComment().getComment_id());
        }
    }

    private void setSinceId(PageInfo info) {
        // The first item is the newest loaded; the id is chosen the same way as in setMaxId.
        NotifyBean notify = notifyBeanList.get(0);
        if (notify.getNotify_type()==4){
            info.setSince_id(notify.getLike().getLike_id());
        }else {
            info.setSince_id(notify.getComment().getComment_id());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, so CircleNotifyEvent subscribers learn that this screen has
        // closed.
        EventBus.getDefault().post(new CircleNotifyEvent());
    }
}
