/*
 * Shows chat groups in a RecyclerView, and uses the "from" intent extra to choose the data source
 * and whether the add button shows. Each method is split in two. A wrapper builds a JoinPoint from
 * a static part made once in the static initializer, packs the receiver, arguments and join point
 * into an Object array, and passes a matching closure to LogAspect.testDebugLog. The closure's run
 * then calls the ...Body method that holds the logic. onCreate runs findViews, initDatas,
 * initViews and setListners in that order. onResume refills, in place, the same groupList instance
 * the adapter was built with, then notifies the adapter.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.biz.chat.adapter.GroupListAdapter;
import com.evrerel.ercs.biz.chat.cache.GroupCache;
import com.evrerel.ercs.biz.chat.manager.GroupManager;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.chat.widge.EmptyRecyclerView;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ISelector;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Every method runs its body through LogAspect's around advice.
 */
public class GroupListActivity extends BaseEventActivity implements View.OnClickListener{

    /**
     * Values of the "from" extra. getGroupListBody uses them to pick the data source, and
     * initViewsBody uses them to set the add button's visibility. Any other value gives an empty
     * list and leaves the visibility untouched.
     */
    public static final int FROM_INDEX = 0;
    public static final int FROM_SELECT = 1;
    public static final int FROM_TRANSMIT = 2;

    /**
     * Join-point descriptors, one per wrapped method. They stay null until initJoinPoints runs
     * from the static initializer, and each wrapper passes its own one to Factory.makeJP.
     */
    private static JoinPoint.StaticPart startGroupListActivityPart = null;
    private static JoinPoint.StaticPart getFromTypePart = null;
    private static JoinPoint.StaticPart onEventMainThreadPart = null;
    private static JoinPoint.StaticPart onClickPart = null;
    private static JoinPoint.StaticPart getMessagePart = null;
    private static JoinPoint.StaticPart onCreatePart = null;
    private static JoinPoint.StaticPart onResumePart = null;
    private static JoinPoint.StaticPart findViewsPart = null;
    private static JoinPoint.StaticPart initDatasPart = null;
    private static JoinPoint.StaticPart getGroupListPart = null;
    private static JoinPoint.StaticPart initViewsPart = null;
    private static JoinPoint.StaticPart setListnersPart = null;

    private EmptyRecyclerView groupListView;
    private GroupListAdapter groupListAdapter;
    /**
     * Created eagerly and never reassigned. initDatasBody and onResumeBody clear and refill this
     * same object, and initViewsBody hands it to the adapter.
     */
    private List<GroupEQ> groupList = new ArrayList<GroupEQ>();

    // 标题栏
    private RelativeLayout rl_group_list_title_bar_add;
    /**
     * Both title-bar views get this activity as click listener in setListnersBody. The add view's
     * visibility depends on from_type.
     */
    private RelativeLayout rl_group_list_title_bar_back;

    /**
     * Set from the intent in initDatasBody and read by getGroupListBody and initViewsBody. It must
     * be set before either runs, because until then it holds 0, which equals FROM_INDEX.
     */
    private int from_type;
    /**
     * Null when the launching intent has no "message" extra. In the code shown it is read only
     * through getMessage.
     */
    private Message message;

    static {
        // Runs at class load, so the static parts are filled before any wrapper can pass them to
        // makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each makeSJP pairs a method signature with a kind of "method-execution". The signature
        // gives modifiers, name, declaring type, parameter types and names, exceptions and return
        // type, and these strings must track the real methods if they are renamed or changed.
        Factory factory = new Factory("GroupListActivity.java", GroupListActivity.class);
        startGroupListActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startGroupListActivity",
                "com.evrerel.ercs.biz.chat.activity.GroupListActivity", "android.content.Context", "context", "", "void"),
                56);
        getFromTypePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getFrom_type", "com.evrerel.ercs.biz.chat.activity.GroupListActivity", "", "",
                "", "int"), 63);
        onEventMainThreadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.biz.chat.activity.GroupListActivity",
                "java.lang.Object", "iEventType", "", "void"), 148);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.biz.chat.activity.GroupListActivity",
                "android.view.View", "view", "", "void"), 152);
        getMessagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMessage", "com.evrerel.ercs.biz.chat.activity.GroupListActivity", "", "",
                "", "com.evrerel.ercs.tech.db.bean.Message"), 67);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.biz.chat.activity.GroupListActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 73);
        onResumePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.evrerel.ercs.biz.chat.activity.GroupListActivity", "", "", "",
                "void"), 83);
        findViewsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "findViews", "com.evrerel.ercs.biz.chat.activity.GroupListActivity", "", "", "",
                "void"), 92);
        initDatasPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initDatas", "com.evrerel.ercs.biz.chat.activity.GroupListActivity", "", "", "",
                "void"), 99);
        getGroupListPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getGroupList", "com.evrerel.ercs.biz.chat.activity.GroupListActivity", "", "",
                "", "java.util.List"), 106);
        initViewsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initViews", "com.evrerel.ercs.biz.chat.activity.GroupListActivity", "", "", "",
                "void"), 126);
        setListnersPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setListners", "com.evrerel.ercs.biz.chat.activity.GroupListActivity", "", "",
                "", "void"), 143);
    }

    /**
     * 启动
     * @param context
     */
    public static void startGroupListActivity(Context context) {
        try {
            // The method is static, so the join point has null for both this and target, and the
            // Context is its only argument.
            JoinPoint point = Factory.makeJP(startGroupListActivityPart, null, null, context);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {context, point};
            // The advice's return value is dropped because the body is void.
            aspect.testDebugLog(new StartGroupListActivityClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // rethrow always throws the original throwable itself; the throw keyword here only
            // ends the path for the compiler's flow check.
            throw rethrow(throwable);
        }
    }

    /**
     * Every launch through here sets "from" to FROM_INDEX, so the screen opens with the
     * cache-backed list and a visible add button.
     */
    static void startGroupListActivityBody(Context context, JoinPoint point) {
        Intent intent = new Intent(context, GroupListActivity.class);
        intent.putExtra("from", FROM_INDEX);
        context.startActivity(intent);
    }

    public int getFrom_type() {
        try {
            // this serves as both the executing object and the target of the join point.
            JoinPoint point = Factory.makeJP(getFromTypePart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            // The advice returns an Object. GetFromTypeClosure boxes the int with
            // Conversions.intObject, and Conversions.intValue unboxes it here.
            return Conversions.intValue(aspect.testDebugLog(new GetFromTypeClosure(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            // The method must return an int, so the throw is what lets this catch path end without
            // a value.
            throw rethrow(throwable);
        }
    }

    static int getFrom_typeBody(GroupListActivity activity, JoinPoint point) {
        return activity.from_type;
    }

    public Message getMessage() {
        try {
            JoinPoint point = Factory.makeJP(getMessagePart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            // Casts back from the Object the advice returns; GetMessageClosure passes the field
            // through uncast.
            return (Message) aspect.testDebugLog(new GetMessageClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static Message getMessageBody(GroupListActivity activity, JoinPoint point) {
        return activity.message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.testDebugLog(new OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Instance method rather than static so it can call super.onCreate. The order is required:
     * findViews fills the view fields that initViews and setListners use. initDatas sets from_type
     * and loads groupList before initViews builds the adapter and picks the add button's
     * visibility.
     */
    void onCreateBody(Bundle savedInstanceState, JoinPoint point) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        findViews();
        initDatas();
        initViews();
        setListners();

    }

    @Override
    protected void onResume() {
        try {
            JoinPoint point = Factory.makeJP(onResumePart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new OnResumeClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Also an instance method, so it can reach super.onResume. On the first start the list is read
     * twice: once in initDatasBody and again here.
     */
    void onResumeBody(JoinPoint point) {
        super.onResume();
        // Clear plus addAll keeps the list object the adapter received, instead of assigning a new
        // one.
        groupList.clear();
        groupList.addAll(getGroupList());
        // Skips notifying when initViewsBody has not created the adapter yet.
        if (groupListAdapter != null) {
            groupListAdapter.notifyDataSetChanged();
        }
    }

    private void findViews() {
        try {
            JoinPoint point = Factory.makeJP(findViewsPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new FindViewsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Looks views up in the layout that onCreateBody set. A missing id leaves a field null, and
     * setEmptyView here, or setListnersBody and initViewsBody later, would then throw
     * NullPointerException.
     */
    static void findViewsBody(GroupListActivity activity, JoinPoint point) {
        activity.groupListView = (EmptyRecyclerView) activity.findViewById(R.id.lv_group_list);
        activity.rl_group_list_title_bar_back = (RelativeLayout) activity.findViewById(R.id.rl_group_list_title_bar_back);
        activity.rl_group_list_title_bar_add = (RelativeLayout) activity.findViewById(R.id.rl_group_list_title_bar_add);
        activity.groupListView.setEmptyView(activity.findViewById(R.id.tv_group_empty));
    }

    private void initDatas() {
        try {
            JoinPoint point = Factory.makeJP(initDatasPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new InitDatasClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static void initDatasBody(GroupListActivity activity, JoinPoint point) {
        // Falls back to FROM_INDEX when "from" is absent. from_type is assigned before
        // getGroupList is called below, because that method switches on it.
        activity.from_type = activity.getIntent().getIntExtra("from", FROM_INDEX);
        // An absent extra gives null. A Serializable that is not a Message makes this cast throw
        // ClassCastException.
        activity.message = (Message) activity.getIntent().getSerializableExtra("message");
        // Clearing first keeps a second call from appending the same groups again.
        activity.groupList.clear();
        activity.groupList.addAll(activity.getGroupList());
    }

    @SuppressWarnings("unchecked")
    private List<GroupEQ> getGroupList() {
        try {
            JoinPoint point = Factory.makeJP(getGroupListPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            // The advice result is an Object; @SuppressWarnings covers this unchecked cast to
            // List<GroupEQ>.
            return (List<GroupEQ>) aspect.testDebugLog(new GetGroupListClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * FROM_INDEX first asks GroupCache for the corpId stored in UserInfoSP, and only on a null
     * result reads every row through GroupDaoHelper. An empty cached list is returned as is.
     * FROM_SELECT and FROM_TRANSMIT go straight to the DAO. Example: from_type 2 returns
     * getAllData(); from_type 7 matches no case and ends as a new empty ArrayList.
     */
    static List<GroupEQ> getGroupListBody(GroupListActivity activity, JoinPoint point) {
        List<GroupEQ> tempList = null;
        switch (activity.from_type){
            case FROM_INDEX:
                tempList = GroupCache.getInstance().getGroupList(UserInfoSP.getLong("corpId"));
                if(tempList == null){
                    tempList = GroupDaoHelper.getInstance().getAllData();
                }
                break;
            case FROM_SELECT:
                tempList = GroupDaoHelper.getInstance().getAllData();
                break;
            case FROM_TRANSMIT:
                tempList = GroupDaoHelper.getInstance().getAllData();
                break;
        }
        // Turns null from any branch, or from an unmatched from_type, into an empty list, so
        // callers never receive null.
        if (tempList == null) {
            tempList = new ArrayList<GroupEQ>();
        }
        return tempList;
    }

    private void initViews() {
        try {
            JoinPoint point = Factory.makeJP(initViewsPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new InitViewsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static void initViewsBody(GroupListActivity activity, JoinPoint point) {
        // The adapter is given the groupList field object itself, which later reloads change in
        // place.
        activity.groupListAdapter = new GroupListAdapter(activity, activity.groupList,R.layout.msg_group_list_item);
        activity.groupListView.setLayoutManager(new LinearLayoutManager(activity));
        activity.groupListView.setAdapter(activity.groupListAdapter);
        // Only FROM_INDEX shows the add button. An unmatched from_type keeps whatever visibility
        // the layout declares.
        switch (activity.from_type){
            case FROM_INDEX:
                activity.rl_group_list_title_bar_add.setVisibility(View.VISIBLE);
                break;
            case FROM_SELECT:
                activity.rl_group_list_title_bar_add.setVisibility(View.GONE);
                break;
            case FROM_TRANSMIT:
                activity.rl_group_list_title_bar_add.setVisibility(View.GONE);
                break;
        }
    }

    private void setListners() {
        try {
            JoinPoint point = Factory.makeJP(setListnersPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new SetListnersClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static void setListnersBody(GroupListActivity activity, JoinPoint point) {
        // The activity itself listens to both views; onClickBody tells them apart by view id.
        activity.rl_group_list_title_bar_back.setOnClickListener(activity);
        activity.rl_group_list_title_bar_add.setOnClickListener(activity);
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(onEventMainThreadPart, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, iEventType, point};
            aspect.testDebugLog(new OnEventMainThreadClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * No handling. Events reaching this method get only what the surrounding advice does.
     */
    static void onEventMainThreadBody(GroupListActivity activity, Object iEventType, JoinPoint point) {

    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.testDebugLog(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The parameter is final because the anonymous callback below captures it. The selector comes
     * from MediatorHelper, and if getModuleApi returns null, a tap on add does nothing.
     */
    static void onClickBody(final GroupListActivity groupListActivity, View v, JoinPoint point) {
        if (v.getId() == R.id.rl_group_list_title_bar_add) {
            ISelector selector = MediatorHelper.getModuleApi(ISelector.class);
            if(selector != null) {
                // Runs when the selector reports a choice. With exactly one user it opens a chat
                // with that Contact; otherwise it creates a group chat with all users, named by
                // MsgUtils.getGroupName. A null users list does nothing, and groups and depts are
                // not used.
                selector.setCallback(new ISelector.Callback() {
                    @Override
                    public void onSelected(Activity activity, int type,List<?> users,List<?> groups,List<?> depts) {
                        if(users!=null){
                            if (users.size() == 1) {
                                MessageActivity2.startMessageActivityFromContactDetail(groupListActivity, (Contact) users.get(0));
                            } else {
                                GroupManager.getInstance(groupListActivity).creatGroupChat(MsgUtils.getGroupName((List<Contact>)users), "", (List<Contact>)users);
                            }
                            // Finishes the activity passed into the callback, not
                            // groupListActivity, so the group list stays open.
                            activity.finish();
                        }
                    }
                });
                // The callback is set before the selector starts, so it is in place when a
                // selection comes back.
                selector.startSelectContactActivityByType(groupListActivity,99,null,"");

            }
        } else if (v.getId() == R.id.rl_group_list_title_bar_back) {
            // Back closes only this screen.
            groupListActivity.finish();
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged, checked
        // or not. At each call site T is inferred as RuntimeException, so no throws clause is
        // needed.
        throw (T) thrown;
    }
}
