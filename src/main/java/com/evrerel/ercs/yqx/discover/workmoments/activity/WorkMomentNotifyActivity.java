/*
 * Shows the user's interaction notifications (comments and likes on work moments), fetched a page
 * at a time from the get_notify service. The first load and pull-to-refresh ask for entries newer
 * than the first item (since_id); scrolling to the end asks for entries older than the last item
 * (max_id). For each received notification, the activity updates the like and comment counts of
 * any locally stored moment, posts a MomentEvent, and stores non-like notifications as Comment
 * rows. Every EventBus post goes through Hugo's eventBusLog with a closure, and leaving the screen
 * posts a CircleNotifyEvent.
 */
package com.evrerel.ercs.yqx.discover.workmoments.activity;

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
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.bean.Comment;
import com.evrerel.ercs.yqx.app.db.bean.Moment;
import com.evrerel.ercs.yqx.app.db.daohelper.CommentDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.MomentDaoHelper;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.workmoment.CircleNotifyEvent;
import com.evrerel.ercs.yqx.app.event.workmoment.MomentEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.NetUtil;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.yqx.discover.workmoments.adapter.WorkMomentNotifyAdapter;
import com.evrerel.ercs.yqx.discover.workmoments.bean.CommentBean;
import com.evrerel.ercs.yqx.discover.workmoments.bean.MomentBean;
import com.evrerel.ercs.yqx.discover.workmoments.bean.NotifyBean;
import com.evrerel.ercs.yqx.discover.workmoments.bean.PageInfo;
import com.evrerel.ercs.yqx.discover.workmoments.bean.UserInfo;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WorkMomentNotifyActivity extends BaseEventActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The adapter shares this list, so it is only changed in place and then followed by
     * notifyDataSetChanged; replacing it would detach it from the adapter.
     */
    List<NotifyBean> notifyBeanList = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * onScrolled writes this value and onScrollStateChanged reads it to detect that the list end
     * has been reached.
     */
    private int lastVisibleItem;
    private LinearLayoutManager mLayoutManager;
    WorkMomentNotifyAdapter workMomentNotifyAdapter;

    //互动消息类型
    public static final int COMMENT_FOR_MY_MOMENT = 1;
    public static final int COMMENT_FOR_COMMENT_IN_MY_MOMENT = 2;
    public static final int COMMENT_FOR_MY_COMMENT = 3;
    /**
     * getNotify_type equal to this means the notification carries a like; any other type is
     * treated as carrying a comment.
     */
    public static final int LIKE_FOR_MY_MOMENT = 4;

    /**
     * Built once in the static block below, these describe the EventBus.post(Object) call
     * signature for the join points passed to Hugo.
     */
    private static final JoinPoint.StaticPart CIRCLE_NOTIFY_POST_PART;
    private static final JoinPoint.StaticPart MOMENT_POST_PART;

    //Hugo 记录 EventBus.post 调用所用的连接点
    static {
        Factory factory = new Factory("WorkMomentNotifyActivity.java", WorkMomentNotifyActivity.class);
        CIRCLE_NOTIFY_POST_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 260);
        MOMENT_POST_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 205);
    }

    public static void showActivity(Context mContext) {
        Intent intent = new Intent(mContext, WorkMomentNotifyActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_workmoment_notify);
        setTitle("互动消息");
        initNavigation(0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        initViews();
        initData();
    }

    private void initData() {
        isFirst = true;
        // isFirst is set before the request so that the first load sends "0" for both ids. The
        // request is posted to the RecyclerView, so it runs on the UI thread 300 ms later.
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

        mLayoutManager = new LinearLayoutManager(WorkMomentNotifyActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        workMomentNotifyAdapter = new WorkMomentNotifyAdapter(WorkMomentNotifyActivity.this, notifyBeanList);
        recyclerView.setAdapter(workMomentNotifyAdapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, no load is in flight, and the last
                // visible position is the final item. For example, with 20 items the last visible
                // position must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore && lastVisibleItem + 1 == workMomentNotifyAdapter.getItemCount()) {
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

    @Override
    public void onEventMainThread(IEventType event) {

    }


    @Override
    public void onRefresh() {
        // A swipe always asks for entries newer than the current first item.
        getNotifyInfo(true);
    }

    /**
     * Stays true until a response with result 1 arrives, and while it is true the request sends
     * "0" for both since_id and max_id.
     */
    boolean isFirst;
    PageInfo info;
    /**
     * Set only for load-more requests and cleared on both success and failure, so the scroll
     * listener cannot start a second one meanwhile.
     */
    private boolean loadingMore;


    /**
     * 得到消息
     *
     * @param isPull       是否是下拉
     */
    public void getNotifyInfo(final boolean isPull) {
        // When offline, this returns before any request state is touched.
        if (!NetUtil.getNetworkState(this)) {
            Toast.makeText(this, "网络连接失败，请检查网络连接后重试！", Toast.LENGTH_SHORT).show();
            return;
        }


        // A new PageInfo is used for every request; page and rows keep PageInfo's defaults except
        // for load-more, which uses page -1.
        info = new PageInfo();

        if (!isPull) {
            info.setPage(-1);
            loadingMore = true;
        }

        //第一次进入或列表为空时 since_id 和 max_id 都为0
        if (!notifyBeanList.isEmpty() && !isFirst) {
            if (isPull) {
                setSinceId(info);
            } else {
                setMaxId(info);
            }
        } else {
            info.setSince_id("0");
            info.setMax_id("0");
        }
        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        String user_id = AccountManager.getInstance().getAccount().getUserId();
        RequestParams requestParams = new RequestParams();
        requestParams.add("gid", String.valueOf(corporation.getCorp_id()));
        requestParams.add("uid", user_id);
        requestParams.add("page", info.getPage() + "");
        requestParams.add("rows", info.getRows() + "");
        requestParams.add("since_id", info.getSince_id());
        requestParams.add("max_id", info.getMax_id());

        // The swipe gesture already shows the spinner, so this only matters for the first load
        // that initData starts.
        if (isPull && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }

        HttpEqClient.get("/service/moment/get_notify.json", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger().d("WorkMomentNotifyActivity:getNotifyInfo:" + "failure [" + statusCode + "]" + responseString);
                if (!isPull) {
                    loadingMore = false;
                }
                Toast.makeText(WorkMomentNotifyActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d("WorkMomentNotifyActivity:getNotifyInfo:" + "success [" + statusCode + "]" + responseString);
                if (!isPull) {
                    loadingMore = false;
                }
                swipeRefreshLayout.setRefreshing(false);

                // Only result 1 counts as success; any other value shows an error and leaves the
                // list and isFirst unchanged.
                int result = JSON.parseObject(responseString).getIntValue("result");

                if (result != 1) {
                    Toast.makeText(WorkMomentNotifyActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                    return;
                }

                isFirst = false;

                String notifyList = JSON.parseObject(responseString).getString("notifyList");
                List<NotifyBean> refreshNotifyList = JSON.parseArray(notifyList, NotifyBean.class);

                if (refreshNotifyList != null && !refreshNotifyList.isEmpty()) {
                    if (isPull) {
                        if (isFirst) {
                            notifyBeanList.clear();
                        }
                        // Newer entries from a pull go to the front so the list stays
                        // newest-first, while a load-more appends older ones at the end.
                        notifyBeanList.addAll(0, refreshNotifyList);
                    } else {
                        notifyBeanList.addAll(refreshNotifyList);
                    }


                    workMomentNotifyAdapter.notifyDataSetChanged();

                    for (NotifyBean notifyBn : refreshNotifyList) {
                        MomentBean momentBean = notifyBn.getMoment();

                        // Only moments already in the local database get their counts refreshed;
                        // unknown moments are not inserted.
                        if (MomentDaoHelper.getInstance().hasKey(momentBean.getMoment_id())) {
                            Moment moment = (Moment) MomentDaoHelper.getInstance().getDataById(momentBean.getMoment_id());

                            moment.setLike_num(momentBean.getLike_num());
                            moment.setComment_num(momentBean.getComment_num());
                            MomentDaoHelper.getInstance().updateData(moment);
                        }
                        EventBus bus = EventBus.getDefault();
                        MomentEvent event = new MomentEvent(momentBean, 2);
                        // Here this is the anonymous response handler, not the activity, which is
                        // why post_aroundBody1 takes the source as a plain Object.
                        JoinPoint point = Factory.makeJP(MOMENT_POST_PART, this, bus, event);
                        try {
                            Hugo.aspectOf().eventBusLog(new WorkMomentNotifyActivity$4$AjcClosure1(new Object[]{this, bus, event, point}).linkClosureAndJoinPoint(4112));
                        } catch (Throwable throwable) {
                            // Hands back whatever the advice threw, checked or not, without
                            // wrapping it.
                            throw rethrow(throwable);
                        }

                        // Each non-like notification is saved as a Comment tied to its moment. The
                        // reply target is filled in only when replyUserinfo is present.
                        if (notifyBn.getNotify_type() != LIKE_FOR_MY_MOMENT) {

                            CommentBean commentBean = notifyBn.getComment();
                            Comment comment = new Comment();

                            comment.setComment_id(commentBean.getComment_id());
                            comment.setMoment_id(momentBean.getMoment_id());
                            comment.setComment_time(commentBean.getCreate_time());
                            comment.setContent(commentBean.getContent());
                            comment.setAvatar(commentBean.getUserinfo().getAvatar());
                            comment.setFrom_id(commentBean.getUserinfo().getId());
                            comment.setFrom_name(commentBean.getUserinfo().getName());

                            UserInfo replyUser = commentBean.getReplyUserinfo();
                            if (replyUser != null)
                            {
                                comment.setTo_id(replyUser.getId());
                                comment.setTo_name(replyUser.getName());
                            }

                            CommentDaoHelper.getInstance().addData(comment);
                        }
                    }

                } else {
                    if (!isPull) {
                        return;
                    }
                }
            }
        });
    }

    //用于上拉加载的max_id (列表中的最后一条)，点赞取点赞ID，评论取评论ID
    private void setMaxId(PageInfo info) {
        // The last item is the oldest. For a like, its like_id becomes max_id; otherwise its
        // comment_id does. For example, a last item that is a like with like_id "88" sends max_id
        // "88".
        NotifyBean notify = notifyBeanList.get(notifyBeanList.size() - 1);
        if (notify.getNotify_type() == LIKE_FOR_MY_MOMENT) {
            info.setMax_id(notify.getLike().getLike_id());
        } else {
            info.setMax_id(notify.getComment().getComment_id());
        }
    }

    //用于下拉刷新的since_id (列表中的第一条)
    private void setSinceId(PageInfo info) {
        // The first item is the newest, and the same like-or-comment id choice applies as in
        // setMaxId.
        NotifyBean notify = notifyBeanList.get(0);
        if (notify.getNotify_type() == LIKE_FOR_MY_MOMENT) {
            info.setSince_id(notify.getLike().getLike_id());
        } else {
            info.setSince_id(notify.getComment().getComment_id());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and posts a CircleNotifyEvent through Hugo, using the closure
        // that calls post_aroundBody0.
        EventBus bus = EventBus.getDefault();
        CircleNotifyEvent event = new CircleNotifyEvent();
        JoinPoint point = Factory.makeJP(CIRCLE_NOTIFY_POST_PART, this, bus, event);
        try {
            Hugo.aspectOf().eventBusLog(new WorkMomentNotifyActivity$AjcClosure1(new Object[]{this, bus, event, point}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //Hugo 切面放行后实际执行的 EventBus.post
    static final void post_aroundBody0(WorkMomentNotifyActivity activity, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    /**
     * Same post as post_aroundBody0, used for the call made from inside the HTTP response handler.
     */
    static final void post_aroundBody1(Object handler, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    //原样抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is. Callers can therefore write throw rethrow(...) without declaring checked
        // exceptions.
        throw (T) thrown;
    }
}
