/*
 * Shows the pending requests to join the user's login corporation, tracks the admin's approve or
 * reject result for each one, and on stop writes a summary into a stored conversation. Every
 * lifecycle, event and click method is a thin wrapper. It builds a JoinPoint from its static part,
 * packs itself, its arguments and the point into an array, wraps that in the matching closure and
 * passes it to LogAspect.testDebugLog, and the closure then runs the static ...Body method.
 * onCreateBody runs findViews, initDatas, initViews and setListeners in that order. initDatas
 * sends the request, an AdminApproveEvent later fills mDatas and the adapter, and each
 * AdminApproveOperateEvent updates one row by its position.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.adapter.AdminApproveAdapter;
import com.evrerel.ercs.biz.chat.bean.ApproveBean;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.event.AdminApproveEvent;
import com.evrerel.ercs.biz.chat.event.AdminApproveOperateEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as its own click listener, and onClickBody reacts only to the back button.
 */
public class AdminApproveActivity extends BaseEventActivity implements View.OnClickListener {

    /**
     * Each part describes one wrapped method for Factory.makeJP, and all of them must be set
     * before the first wrapper call.
     */
    private static JoinPoint.StaticPart startActivityPart;
    private static JoinPoint.StaticPart onCreatePart;
    private static JoinPoint.StaticPart onStopPart;
    private static JoinPoint.StaticPart findViewsPart;
    private static JoinPoint.StaticPart initDatasPart;
    private static JoinPoint.StaticPart initViewsPart;
    private static JoinPoint.StaticPart setListenersPart;
    private static JoinPoint.StaticPart onEventMainThreadPart;
    private static JoinPoint.StaticPart onClickPart;

    /**
     * Static, so every instance shares one dialog. It is created in initDatasBody, and each event
     * branch dismisses it, which assumes initDatas has already run.
     */
    public static SimpleDialogFragment loadingDialog;
    private RelativeLayout rl_title_bar_back;
    private TextView tv_title_bar_title;
    private TextView tv_title_bar_next;
    private RecyclerView mListView;
    private AdminApproveAdapter adminApproveAdapter;
    /**
     * Stays null until the first AdminApproveEvent and is rebuilt on each one. Operate events
     * index into it by position, and onStopBody skips its work while it is null.
     */
    private List<ApproveBean> mDatas;

    static {
        // Runs once when the class loads, so the static parts exist before any wrapper can use
        // them.
        initJoinPoints();
    }

    // Static join point descriptions for the methods routed through LogAspect.
    private static void initJoinPoints() {
        // The factory is keyed by file name and class. Each makeMethodSig takes modifiers, method
        // name, declaring type, parameter types, parameter names, exception types and return type,
        // in that order.
        Factory factory = new Factory("AdminApproveActivity.java", AdminApproveActivity.class);
        startActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startAdminApproveActivity",
                "com.evrerel.ercs.biz.chat.activity.AdminApproveActivity", "android.content.Context", "context", "",
                "void"), 47);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.biz.chat.activity.AdminApproveActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 52);
        onStopPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.evrerel.ercs.biz.chat.activity.AdminApproveActivity", "", "", "",
                "void"), 62);
        findViewsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "findViews", "com.evrerel.ercs.biz.chat.activity.AdminApproveActivity", "", "",
                "", "void"), 90);
        initDatasPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initDatas", "com.evrerel.ercs.biz.chat.activity.AdminApproveActivity", "", "",
                "", "void"), 99);
        initViewsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initViews", "com.evrerel.ercs.biz.chat.activity.AdminApproveActivity", "", "",
                "", "void"), 106);
        setListenersPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setListeners", "com.evrerel.ercs.biz.chat.activity.AdminApproveActivity", "",
                "", "", "void"), 111);
        onEventMainThreadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.biz.chat.activity.AdminApproveActivity",
                "java.lang.Object", "iEventType", "", "void"), 116);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.biz.chat.activity.AdminApproveActivity",
                "android.view.View", "view", "", "void"), 182);
    }

    // 65536: closure flags for a static join point, 69648: for an instance join point.
    public static void startAdminApproveActivity(final Context context) {
        try {
            // The method is static, so makeJP gets null for both this and target, and the context
            // is its only argument.
            JoinPoint point = Factory.makeJP(startActivityPart, null, null, context);
            LogAspect aspect = LogAspect.aspectOf();
            // The order {context, point} must match StartActivityClosure, which reads state[0] as
            // the context and state[1] as the join point.
            Object[] os = {context, point};
            aspect.testDebugLog(new StartActivityClosure(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // rethrow itself always throws; writing throw in front lets the catch block end the
            // method without a return.
            throw rethrow(thrown);
        }
    }

    static final void startActivityBody(Context context, JoinPoint point) {
        // The intent carries no extras, because the screen loads its data itself in initDatasBody.
        Intent intent = new Intent(context, AdminApproveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The activity is passed as both this and target, with the bundle as the argument.
            JoinPoint point = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            // OnCreateClosure reads this order back: activity, bundle, join point.
            Object[] os = {this, savedInstanceState, point};
            aspect.testDebugLog(new OnCreateClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onCreateBody(AdminApproveActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // A static body cannot call super on the activity, so this goes through the private
        // superOnCreate helper, and it has to run before anything else.
        activity.superOnCreate(savedInstanceState);
        // The content view must be set before findViews, or findViewById finds nothing.
        activity.setContentView(R.layout.activity_admin_approve);
        // findViews has to come before initViews and setListeners, because both use the fields it
        // assigns.
        activity.findViews();
        activity.initDatas();
        activity.initViews();
        activity.setListeners();
    }

    public void findViews() {
        try {
            JoinPoint point = Factory.makeJP(findViewsPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new FindViewsClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void findViewsBody(AdminApproveActivity activity, JoinPoint point) {
        activity.rl_title_bar_back = (RelativeLayout) activity.findViewById(R.id.rl_title_bar_back);
        activity.tv_title_bar_title = (TextView) activity.findViewById(R.id.tv_title_bar_title);
        activity.tv_title_bar_next = (TextView) activity.findViewById(R.id.tv_title_bar_next);
        activity.mListView = (RecyclerView) activity.findViewById(R.id.lv_msg_admin_approve);
        // The layout manager is set here, before the event handler attaches an adapter.
        activity.mListView.setLayoutManager(new LinearLayoutManager(activity));
    }

    public void initDatas() {
        try {
            JoinPoint point = Factory.makeJP(initDatasPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new InitDatasClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Shows the loading dialog and asks for the corporation's applications. The list arrives later
     * as an AdminApproveEvent, which dismisses it.
     */
    static final void initDatasBody(AdminApproveActivity activity, JoinPoint point) {
        // The dialog is stored in the static field so that the event handler can dismiss it later.
        loadingDialog = DialogFactory.getLoadingDialog(activity, "正在获取新成员申请…");
        loadingDialog.show();
        // The corporation id is turned into a string by concatenating it with an empty string. The
        // result comes back as an event, not as a return value.
        AccountManager.getInstance().getAdminCheck(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id() + "");
    }

    public void initViews() {
        try {
            JoinPoint point = Factory.makeJP(initViewsPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new InitViewsClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void initViewsBody(AdminApproveActivity activity, JoinPoint point) {
        // The screen has no next action, so that title-bar button is hidden.
        activity.tv_title_bar_next.setVisibility(View.GONE);
        activity.tv_title_bar_title.setText("新成员");
    }

    public void setListeners() {
        try {
            JoinPoint point = Factory.makeJP(setListenersPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new SetListenersClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void setListenersBody(AdminApproveActivity activity, JoinPoint point) {
        // Only the back view gets a listener, and onClickBody then checks its id.
        activity.rl_title_bar_back.setOnClickListener(activity);
    }

    @Override
    protected void onStop() {
        try {
            JoinPoint point = Factory.makeJP(onStopPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new OnStopClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // user_state 1: approved, 64: rejected.
    static final void onStopBody(AdminApproveActivity activity, JoinPoint point) {
        // The superclass stop runs first, then the approval summary is written to the conversation
        // that getConversationByType(4) returns.
        activity.superOnStop();
        if (activity.mDatas == null) {
            return;
        }
        // The first bean whose state is not 1 sets the message and ends the loop: state 64 gives
        // the rejected text, any other state gives the applied text. If every bean is 1, the
        // message is cleared at the last one. For states [1, 64, 0], the second bean writes the
        // rejected text with its name. For [1, 1], the message is cleared at index 1. An empty
        // list writes nothing.
        for (ApproveBean bean : activity.mDatas) {
            if (bean.getUser_state() != 1) {
                Conversation conversation = ConversationDaoHelper.getInstance().getConversationByType(4);
                // When no such conversation exists, the loop moves on to the next bean and looks
                // it up again, instead of stopping.
                if (conversation == null) continue;
                if (bean.getUser_state() == 64) {
                    conversation.setMsg_content("你拒绝" + bean.getName() + "申请加入企业名");
                } else {
                    conversation.setMsg_content(bean.getName() + "申请加入企业名");
                }
                ConversationDaoHelper.getInstance().updateData(conversation);
                break;
            } else {
                // indexOf searches the list for the bean, and only the bean at the last position
                // clears the message.
                if (activity.mDatas.indexOf(bean) == activity.mDatas.size() - 1) {
                    Conversation conversation = ConversationDaoHelper.getInstance().getConversationByType(4);
                    if (conversation == null) continue;
                    conversation.setMsg_content("");
                    ConversationDaoHelper.getInstance().updateData(conversation);
                    break;
                }
            }
        }
    }

    @Override
    public void onEventMainThread(final Object iEventType) {
        try {
            // The event object is passed as the single argument, and EventMainThreadClosure gets
            // {activity, event, point}.
            JoinPoint point = Factory.makeJP(onEventMainThreadPart, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, iEventType, point};
            aspect.testDebugLog(new EventMainThreadClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only the two event classes are handled, and any other event passes through without effect.
     */
    static final void onEventMainThreadBody(AdminApproveActivity activity, Object iEventType, JoinPoint point) {
        if (iEventType instanceof AdminApproveEvent) {
            // The list is reset on every AdminApproveEvent, the failure case included.
            activity.mDatas = new ArrayList<>();
            final AdminApproveEvent adminApproveEvent = (AdminApproveEvent) iEventType;
            // A response_type of 1 is the failure branch. Any other value is parsed as a JSON
            // array.
            if (adminApproveEvent.getResponse_type() == 1) {
                loadingDialog.dismiss();
                Toast.makeText(activity, "获取新成员申请失败", Toast.LENGTH_SHORT).show();
            } else {
                // The expected message is an array of objects, each with name, user_id, phone and
                // a user_dept_info array whose first element holds user_state.
                String result = adminApproveEvent.getResponse_msg();
                try {
                    JSONArray response_msg = new JSONArray(result);
                    for (int i = 0; i < response_msg.length(); i++) {
                        JSONObject object = response_msg.getJSONObject(i);
                        JSONArray user_dept_infos = object.optJSONArray("user_dept_info");
                        // Only the first department entry is read. An entry with an empty or
                        // missing array is left out.
                        if (user_dept_infos == null || user_dept_infos.length() == 0) continue;
                        JSONObject user_dept_info = user_dept_infos.getJSONObject(0);
                        // An entry that lacks any of the four keys is skipped. For example,
                        // {user_id, name, phone, user_dept_info:[{user_state:64}]} becomes
                        // ApproveBean(user_id, 64, name, phone), with the arguments in that order.
                        if (object.has("name") && object.has("user_id") && user_dept_info.has("user_state") && object.has("phone"))
                            activity.mDatas.add(new ApproveBean(object.getString("user_id"), user_dept_info.getInt("user_state"), object.getString("name"), object.getString("phone")));
                    }
                    // The adapter is attached only after the loop. A JSON error therefore shows
                    // none of the parsed entries, and the catch below reports the failure instead.
                    activity.adminApproveAdapter = new AdminApproveAdapter(activity, activity.mDatas, R.layout.msg_admin_approve_list_item);
                    activity.mListView.setAdapter(activity.adminApproveAdapter);
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    Toast.makeText(activity, "获取新成员申请失败", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (iEventType instanceof AdminApproveOperateEvent) {
            // A request_type of 0 is handled as an approval, and any other value as a rejection.
            AdminApproveOperateEvent adminApproveOperateEvent = (AdminApproveOperateEvent) iEventType;
            if (adminApproveOperateEvent.getRequest_type() == 0) {
                loadingDialog.dismiss();
                if (adminApproveOperateEvent.getResponse_type() == 0) {
                    // Success marks the row at the event's position as approved, and
                    // notifyDataSetChanged redraws the whole list. The position must be a valid
                    // index into mDatas.
                    activity.mDatas.get(adminApproveOperateEvent.getPosition()).setUser_state(1);
                    activity.adminApproveAdapter.notifyDataSetChanged();
                } else {
                    try {
                        // On failure the message is read as one JSON object. The key
                        // error_decription must be spelled exactly as the response spells it.
                        JSONObject response_msg = new JSONObject(adminApproveOperateEvent.getResponse_msg());
                        if (response_msg.has("error_decription") && response_msg.has("error")) {
                            // The corp_limit_exceed error gets a confirm dialog showing the
                            // description. Any other error shows the description as a toast.
                            if (response_msg.getString("error").equals("corp_limit_exceed")) {
                                SimpleDialogFragment dialogFragment = DialogFactory.getConfirmDialog(activity, response_msg.getString("error_decription"), "知道了", "了解详情", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                                dialogFragment.show();
                            } else {
                                Toast.makeText(activity, response_msg.getString("error_decription"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A response without both keys falls back to the generic failure
                            // string.
                            Toast.makeText(activity, R.string.msg_operate_fail, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                loadingDialog.dismiss();
                if (adminApproveOperateEvent.getResponse_type() == 0) {
                    // A successful rejection sets state 64, the value onStopBody checks for the
                    // rejected text.
                    activity.mDatas.get(adminApproveOperateEvent.getPosition()).setUser_state(64);
                    activity.adminApproveAdapter.notifyDataSetChanged();
                } else {
                    // A failed rejection shows only the generic failure toast, and its response
                    // body is not read.
                    Toast.makeText(activity, R.string.msg_operate_fail, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.testDebugLog(new OnClickClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(AdminApproveActivity activity, View view, JoinPoint point) {
        // Clicks on any other view are ignored.
        if (view.getId() == R.id.rl_title_bar_back) {
            activity.finish();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased when the code runs, so the cast never fails and any Throwable, checked ones
        // included, is thrown unwrapped. The RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // This lets the static onCreateBody reach the superclass onCreate, which must run on every
        // creation.
        super.onCreate(savedInstanceState);
    }

    private void superOnStop() {
        // This lets the static onStopBody reach the superclass onStop.
        super.onStop();
    }
}
