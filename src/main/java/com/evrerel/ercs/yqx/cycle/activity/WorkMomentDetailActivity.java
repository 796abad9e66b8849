/*
 * Shows one moment with its comments and likes, and lets the user comment on it, reply to others'
 * comments, like or unlike it, list who liked it, delete their own comments and delete the moment
 * itself. onCreate reads the moment and options from the Intent, builds the views, shows comments
 * cached in the local database, and 300 ms later fetches the full list from the server. The server
 * reply rewrites the cache and reaches the screen through a GetCommentsDoneEvent that
 * onEventMainThread hands to setComments. Shared state on the activity ties the steps together:
 * mMoment holds the counts, mComments and mTempComments hold the comment lists, tempComment and
 * tempCommentPosition hold the comment last picked, and isReplyMoment and canSendComment hold the
 * input mode. Count changes are broadcast as MomentEvent(mMoment, 2), and a deleted moment as
 * MomentEvent(mMoment, 1) followed by finish().
 */
package com.evrerel.ercs.yqx.cycle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.message.widget.EmojiEditText;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Comment;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Moment;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.yqx.cycle.R;
import com.evrerel.ercs.yqx.cycle.adapter.MomentLikedAdapter;
import com.evrerel.ercs.yqx.cycle.adapter.WorkMomentDetailAdapter;
import com.evrerel.ercs.yqx.cycle.bean.CommentBean;
import com.evrerel.ercs.yqx.cycle.bean.LikerBean;
import com.evrerel.ercs.yqx.cycle.bean.MomentBean;
import com.evrerel.ercs.yqx.cycle.bean.NotifyBean;
import com.evrerel.ercs.yqx.cycle.bean.UserInfo;
import com.evrerel.ercs.yqx.cycle.dbhelper.CommentDaoHelper;
import com.evrerel.ercs.yqx.cycle.dbhelper.MomentDaoHelper;
import com.evrerel.ercs.yqx.cycle.event.GetCommentsDoneEvent;
import com.evrerel.ercs.yqx.cycle.event.MomentEvent;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * Detail screen for a single moment. It serves as the adapter's click listener, handling comment
 * rows, the comment icon, the like icon, the liker total and the picture, and as the
 * pull-to-refresh listener, which reloads every comment.
 */
public class WorkMomentDetailActivity extends BaseEventActivity implements
        WorkMomentDetailAdapter.OnMomentDetailClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "WorkMomentDetailActivity";

    /**
     * The three status values are passed to getComments, travel back in GetCommentsDoneEvent, and
     * are switched on in setComments. They decide whether the spinner is started and which list
     * the adapter receives.
     */
    private static final int GET_ALL_COMMENTS = 0; //刷新所有评论
    private static final int PULL_TO_REFRESH_COMMENTS = 1;
    private static final int GET_NEW_COMMENTS = 2;
    /**
     * Enforced by MaxLengthWatcher: pasting 1005 characters leaves the first 1000 and shows a
     * toast.
     */
    private static final int MAX_LEN = 1000;
    /**
     * The Intent extra keys are used only by the start methods and by init/onCreate. MOMENT_PARAM
     * carries a serialized MomentBean, KEYBOARD_PARAM a boolean and COMMENT_PARAM a comment id
     * string.
     */
    private static final String MOMENT_PARAM = "moment_param";
    private static final String KEYBOARD_PARAM = "keyboard_param";
    private static final String COMMENT_PARAM = "comment_param";
    /**
     * Carries a whole serialized CommentBean. Only the NotifyBean starter sets it, and onCreate
     * opens reply or delete mode for it at once.
     */
    private static final String COMMENT = "comment";

    /**
     * Public keys of the parameter map handed to the image viewer route in onPicClicked.
     */
    public static final String INTENT_IMAGE = "image_path";
    public static final String INTENT_IMAGE_POSITION = "image_position";

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView send;
    private EmojiEditText emojiEditText;
    private ImageView avatarSend;
    private LinearLayout sendContainer;

    private WorkMomentDetailAdapter adapter;

    private Context mContext;
    /**
     * mUserId is the uid as a string. mId is uid and cid joined by an underscore, for example uid
     * 42 and cid 7 give "42_7". mId is compared with comment author ids and the moment owner id to
     * decide what belongs to the current user.
     */
    private String mUserId, mId;

    /**
     * Supplied by the caller through MOMENT_PARAM. Nearly every method reads its id and counts,
     * and the like, comment and delete handlers update its counts in place.
     */
    private MomentBean mMoment;
    /**
     * mComments holds the server comments in reverse of the order the server returns them.
     * mTempComments holds the last server list as received, and setComments reverses it again for
     * pull-to-refresh and new-comment updates.
     */
    private List<CommentBean> mComments;
    private List<CommentBean> mTempComments;

    /**
     * Each loading dialog is created only while its field is null and is set back to null once its
     * request finishes. A second tap while a request runs therefore does not stack another dialog.
     */
    private Dialog showLikedList;
    private SimpleDialogFragment loadingDelMoment; //删除动态的过场动画
    /**
     * Built once in initData and shown again each time the delete menu item is tapped.
     */
    private DialogFragment delMomentFragment; //删除动态弹框

    private SimpleDialogFragment loadingDelComment, loadingLikedList;  //删除评论,获取点赞过场动画

    /**
     * Kept so hideDeleteMomentMenu can reach the delete item after onCreateOptionsMenu has run.
     */
    private Menu optionsMenu;

    /**
     * Set by onCommitItemClick (or from the notification in onCreate). The same comment serves as
     * the reply target in the send handler and as the target of deleteComment and of the 1007
     * cleanup in sendComment.
     */
    private int tempCommentPosition; //记录评论的索引 用于删除
    private CommentBean tempComment; //记录评论 用于删除
    /**
     * Raw strings from the get_comment reply. They are parsed with Integer.parseInt after
     * trimming, so they must be present and numeric.
     */
    private String currentLikeNum; //记录点赞数量
    private String currentCommentNum; //记录评论此时数量

    /**
     * When true, a sent comment uses the moment as its father. When false, it uses tempComment.
     * sendComment sets it back to true after every send.
     */
    private boolean isReplyMoment = true; /* 是否是回复动态 or  回复评论 */
    /**
     * Cleared while a create_comment request is in flight and set again in both response
     * callbacks. enableSend refuses to enable the button while it is false.
     */
    private boolean canSendComment = true; //是否可发布评论
    private boolean showKeyBoard = false; //是否自动弹出键盘
    private boolean isCommentAndLikeNumChange = false; //评论点赞数量是否有变化 有变化，修改DB和通知头部修改

    /**
     * Filled from COMMENT_PARAM. scrollToExplicitComment looks this id up in mComments. The
     * NotifyBean starter puts an empty string here when the notification has no comment.
     */
    private String commentIdFromNotify;


    @SuppressWarnings("unused")
    public static void startWorkMomentDetailActivity(Context context,
                                                     MomentBean moment,
                                                     boolean showKeyBoard,
                                                     String commentId) {
        // The moment goes in as a Serializable extra, because init reads it back with
        // getSerializableExtra. commentId may be null.
        Intent intent = new Intent(context, WorkMomentDetailActivity.class);
        intent.putExtra(MOMENT_PARAM, moment);
        intent.putExtra(KEYBOARD_PARAM, showKeyBoard);
        intent.putExtra(COMMENT_PARAM, commentId);
        context.startActivity(intent);
    }

    @SuppressWarnings("unused")
    public static void startWorkMomentDetailActivity(Context context, MomentBean moment,
                                                     boolean showKeyBoard) {
        // Opens the keyboard as requested, with no target comment.
        startWorkMomentDetailActivity(context, moment, showKeyBoard, null);
    }

    @SuppressWarnings("unused")
    public static void startWorkMomentDetailActivity(Context context, MomentBean moment) {
        // Plain open: no keyboard and no comment id.
        startWorkMomentDetailActivity(context, moment, false, null);
    }

    /**
     * Entry point from a notification. It passes the notification's comment as well as its id, so
     * onCreate can go straight into reply or delete mode for that comment.
     */
    @SuppressWarnings("unused")
    public static void startWorkMomentDetailActivity(Context context, NotifyBean bean) {
        // Stays empty when the notification carries no comment, and the COMMENT extra is then null
        // too.
        String commentId = "";
        if (bean.getComment() != null) {
            commentId = bean.getComment().getComment_id();
        }
        Intent intent = new Intent(context, WorkMomentDetailActivity.class);
        intent.putExtra(MOMENT_PARAM, bean.getMoment());
        intent.putExtra(KEYBOARD_PARAM, false);
        intent.putExtra(COMMENT_PARAM, commentId);
        intent.putExtra(COMMENT, bean.getComment());
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument starter with the keyboard left closed.
     */
    public static void startWorkMomentDetailActivity(Context context, MomentBean moment, String commentId) {
        startWorkMomentDetailActivity(context, moment, false, commentId);
    }

    /**
     * The order matters. init must fill mMoment and the flags before initView, and initData needs
     * the views, because it sets the adapter on recyclerView and posts to sendContainer and
     * emojiEditText. setComment runs last because it needs mId and the edit box.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_work_moment_detail);

        init();

        initView();

        initData();

        // Present only when started from a NotifyBean that had a comment. It becomes tempComment
        // and is acted on as if its row had been tapped.
        tempComment = (CommentBean) getIntent().getSerializableExtra(COMMENT);
        if (tempComment != null) {
            setComment();
        }

    }

    /**
     * Callers must supply the moment extra, because later steps read mMoment without a null check.
     * Missing keyboard or comment-id extras fall back to false and null.
     */
    private void init() {
        mContext = this;
        if (getIntent().getSerializableExtra(MOMENT_PARAM) != null) {
            mMoment = (MomentBean) getIntent().getSerializableExtra(MOMENT_PARAM);
        }

        commentIdFromNotify = getIntent().getStringExtra(COMMENT_PARAM);

        showKeyBoard = getIntent().getBooleanExtra(KEYBOARD_PARAM, false);

    }

    /**
     * Builds the user ids, the delete-moment dialog and the adapter. It shows cached comments
     * straight away and schedules the server fetch and, when requested, the keyboard, both 300 ms
     * after this call.
     */
    private void initData() {
        IMain api = MediatorHelper.getModuleApi(IMain.class);
        // The empty-string concatenation turns whatever getUid returns into a String.
        mUserId = "" + api.getUid();
        mId = mUserId.trim() + "_" + api.getCid();

        mComments = new ArrayList<>();
        mTempComments = new ArrayList<>();

        // The positive button checks the network again before deleting. The delete request is sent
        // before the loading dialog exists, but its callback arrives later through the HTTP
        // client's handler, so loadingDelMoment is set by the time the callback dismisses it.
        Dialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                if (!NetUtils.isConnected(WorkMomentDetailActivity.this)) {
                    Toast.makeText(WorkMomentDetailActivity.this, "无网络连接...", Toast.LENGTH_SHORT).show();
                } else {
                    deleteMoment();
                    if (loadingDelMoment == null) {
                        loadingDelMoment = DialogFactory.getLoadingDialog(WorkMomentDetailActivity.this, "删除动态...");
                        loadingDelMoment.show();
                    }
                    super.onPositiveActionClicked(fragment);
                }
            }
        };
        ((SimpleDialog.Builder) builder).message("是否删除该动态？")
                .line(false, true)
                .positiveAction("删除")
                .negativeAction("取消");
        // Created once here and reused for every tap on the delete menu item.
        delMomentFragment = DialogFragment.newInstance(builder);

        // The adapter receives the activity as its click listener, so row, icon, like and picture
        // taps all come back to the methods below.
        adapter = new WorkMomentDetailAdapter(mMoment, mContext);
        adapter.setOnCommitClickListener(this);
        recyclerView.setAdapter(adapter);

        // Gives the screen something to show from the local cache before the network reply
        // arrives.
        getCommentsFromDB();

        // The full fetch is posted with a delay rather than run inline. GET_ALL_COMMENTS starts
        // the spinner, and its result replaces the cached rows.
        sendContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                getComments(GET_ALL_COMMENTS);
            }
        }, 300);

        // The posted Runnable runs 300 ms later, when it focuses the box and asks the input method
        // to show the keyboard implicitly.
        if (showKeyBoard) {
            emojiEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(emojiEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 300);

        }

    }

    /**
     * 取DB里存的评论
     */
    private void getCommentsFromDB() {
        // 先从DB里面获取评论
        List<Comment> commentList = CommentDaoHelper.getInstance().getAllDataByMomentId(mMoment.getMoment_id());
        // Turns cached Comment rows for this moment into CommentBeans. Every bean gets the moment
        // owner's user id as owner_id, not a per-comment owner. This list is handed to the adapter
        // only, so mComments stays empty until the server reply fills it.
        List<CommentBean> data = new ArrayList<>();
        if (commentList != null && !commentList.isEmpty()) {
            for (Comment comment : commentList) {
                CommentBean commentBean = new CommentBean();
                commentBean.setComment_id(comment.getComment_id());
                commentBean.setMoment_id(comment.getMoment_id());
                commentBean.setOwner_id(mMoment.getUserinfo().getId());
                commentBean.setContent(comment.getContent());

                commentBean.setUserinfo(new UserInfo());
                commentBean.getUserinfo().setName(comment.getFrom_name());
                commentBean.getUserinfo().setAvatar(comment.getAvatar());
                commentBean.getUserinfo().setId(comment.getFrom_id());

                commentBean.setCreate_time(comment.getComment_time());

                // Reply-to info is attached only when the cached row has a target id. Top-level
                // comments keep a null replyUserinfo.
                if (!TextUtils.isEmpty(comment.getTo_id()) && !TextUtils.isEmpty(comment.getTo_id())) {
                    commentBean.setReplyUserinfo(new UserInfo());
                    commentBean.getReplyUserinfo().setId(comment.getTo_id());
                    commentBean.getReplyUserinfo().setName(comment.getTo_name());
                }

                data.add(commentBean);


            }
        }
        // GET_ALL_COMMENTS makes setComments hand this list to the adapter unchanged.
        // mTempComments is still empty at this point.
        setComments(data, GET_ALL_COMMENTS);
    }

    /**
     * 删除动态
     */
    private void deleteMoment() {
        // Posts gid (the cid), uid and moment_id. On result "1", or on "1006", which
        // momentIsDeleted handles, the moment is broadcast as removed and the screen closes. Any
        // other reply shows a failure toast.
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "无网络连接...", Toast.LENGTH_SHORT).show();
        } else {
            RequestParams params = new RequestParams();
            params.add("gid", String.valueOf(MediatorHelper.getModuleApi(IMain.class).getCid()));
            params.add("uid", mUserId);
            params.add("moment_id", mMoment.getMoment_id());

            // Both callbacks dismiss and clear loadingDelMoment first, so the next delete attempt
            // can create a fresh loading dialog.
            HttpEqClient.post("/service/moment/delete_moment.json", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    MyLogger.getLogger(TAG).d(TAG + ":deleteMoment:failure [" + statusCode + "]" + responseString);

                    loadingDelMoment.dismiss();
                    loadingDelMoment = null;

                    Toast.makeText(mContext, "删除动态失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    MyLogger.getLogger(TAG).d(TAG + ":deleteMoment:success [" + statusCode + "]" + responseString);

                    loadingDelMoment.dismiss();
                    loadingDelMoment = null;

                    if (statusCode == 200) {
                        String result = JSONObject.parseObject(responseString).getString("result");
                        if (result != null && result.trim().equals("1")) {
                            EventBus.getDefault().post(new MomentEvent(mMoment, 1));
                            finish();
                            return;
                        } else if (result != null && result.trim().equals("1006")) {
                            momentIsDeleted();
                            return;
                        }
                    }

                    Toast.makeText(mContext, "删除动态失败", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * 获取全部评论(最多10000条)
     */
    private void getComments(final int status) {
        // Downloads every comment of the moment in one request, since rows is 10000. It syncs the
        // header counts and the local cache, then posts GetCommentsDoneEvent(status) so the
        // adapter is refreshed on the main thread.
        if (!NetUtils.isConnected(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.no_available_network_tips), Toast.LENGTH_SHORT).show();
            // Stops a pull-to-refresh spinner that would otherwise keep turning while offline.
            stopRefreshingCircle();
        } else {
            RequestParams params = new RequestParams();
            params.add("gid", String.valueOf(MediatorHelper.getModuleApi(IMain.class).getCid()));
            params.add("uid", mUserId);
            params.add("moment_id", mMoment.getMoment_id());
            params.add("rows", "10000");
            // Only GET_ALL_COMMENTS starts the spinner here. The first branch is empty, and
            // pull-to-refresh already has the spinner from the swipe gesture.
            if ((status == GET_NEW_COMMENTS || status == PULL_TO_REFRESH_COMMENTS) && mComments.isEmpty()) {
                //防止设置两次刷新
            } else if (status == GET_ALL_COMMENTS) {
                swipeRefreshLayout.setRefreshing(true);
            }

            HttpEqClient.get("/service/moment/get_comment.json", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    MyLogger.getLogger(TAG).d(TAG + ":getComments:failure [" + statusCode + "]" + responseString);
                    stopRefreshingCircle();
                    Toast.makeText(mContext, "获取评论失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // The spinner is stopped on every successful HTTP reply, before the body is
                    // checked.
                    stopRefreshingCircle();
                    MyLogger.getLogger(TAG).d(TAG + ":getComments:success [" + statusCode + "]" + responseString);
                    if (statusCode == 200) {
                        JSONObject object = JSONObject.parseObject(responseString);
                        String result = object.getString("result");
                        if (result != null && result.trim().equals("1")) {

                            // Passing the moment's own comment count makes this check compare only
                            // the like count. When they differ, the cached moment row is updated
                            // through updateDBLikeNum.
                            currentLikeNum = object.getString("like_num");//刷新此时点赞数量
                            if (isCommentAndLikeNumChanged(
                                    mMoment.getComment_num(), Integer.parseInt(currentLikeNum.trim()))) {
                                updateDBLikeNum();
                            }

                            // fastjson builds the beans in the order the server sends them. This
                            // list replaces the previous mTempComments object.
                            mTempComments = JSONObject.parseArray(object.getString("comments"), CommentBean.class);

                            //直接删除数据库中的评论
                            CommentDaoHelper.getInstance().deleteData(mMoment.getMoment_id());
                            if (mTempComments != null && !mTempComments.isEmpty()) {
                                // The pull/new branch and the full branch below do the same thing.
                                // Each reads comment_num, pushes changed counts into mMoment, the
                                // adapter header and a MomentEvent of type 2, then clears
                                // mComments before it is refilled.
                                if (status == GET_NEW_COMMENTS || status == PULL_TO_REFRESH_COMMENTS) {
                                    currentCommentNum = object.getString("comment_num");//刷新此时评论数量
                                    int comment_num = Integer.parseInt(currentCommentNum.trim());
                                    int like_num = Integer.parseInt(currentLikeNum.trim());
                                    if (isCommentAndLikeNumChanged(comment_num, like_num)) {
                                        mMoment.setComment_num(comment_num);
                                        mMoment.setLike_num(like_num);
                                        adapter.refreshMoment(mMoment);
                                        EventBus.getDefault().post(new MomentEvent(mMoment, 2));
                                        isCommentAndLikeNumChange = false;
                                    } else {
                                        isCommentAndLikeNumChange = false;
                                    }
                                    mComments.clear();
                                } else if (status == GET_ALL_COMMENTS) {
                                    currentCommentNum = object.getString("comment_num");
                                    int comment_num = Integer.parseInt(currentCommentNum.trim());
                                    int like_num = Integer.parseInt(currentLikeNum.trim());
                                    if (isCommentAndLikeNumChanged(comment_num, like_num)) {
                                        mMoment.setComment_num(comment_num);
                                        mMoment.setLike_num(like_num);
                                        adapter.refreshMoment(mMoment);
                                        EventBus.getDefault().post(new MomentEvent(mMoment, 2));
                                        isCommentAndLikeNumChange = false;
                                    } else {
                                        isCommentAndLikeNumChange = false;
                                    }
                                    mComments.clear();
                                }
                                // Reverses the server order into mComments. A reply of [c3, c2,
                                // c1] becomes [c1, c2, c3].
                                for (int i = mTempComments.size() - 1; i >= 0; i--) {
                                    mComments.add(mTempComments.get(i));
                                }

                                // onEventMainThread receives this and calls setComments with
                                // mComments and the same status.
                                EventBus.getDefault().post(new GetCommentsDoneEvent(status));
                                // 在完成评论获取后直接把评论存入到DB中
                                List<Comment> commentList = new ArrayList<>();
                                // Mirrors the server list back into the cache in server order. A
                                // comment whose userinfo is null is left out of the cache but
                                // still shown on screen.
                                if (mTempComments != null && !mTempComments.isEmpty()) {
                                    for (CommentBean commentBean : mTempComments) {
                                        Comment comment = new Comment();
                                        comment.setComment_id(commentBean.getComment_id());
                                        comment.setMoment_id(mMoment.getMoment_id());
                                        comment.setComment_time(commentBean.getCreate_time());
                                        comment.setContent(commentBean.getContent());
                                        UserInfo userInfo = commentBean.getUserinfo();
                                        if (userInfo != null) {
                                            comment.setAvatar(userInfo.getAvatar());
                                            comment.setFrom_id(userInfo.getId());
                                            comment.setFrom_name(userInfo.getName());
                                            UserInfo replyUser = commentBean.getReplyUserinfo();
                                            if (replyUser != null) {
                                                comment.setTo_id(replyUser.getId());
                                                comment.setTo_name(replyUser.getName());
                                            }
                                            commentList.add(comment);
                                        }
                                    }
                                    CommentDaoHelper.getInstance().addList(commentList);
                                }
                            } else {
                                if (status == GET_ALL_COMMENTS) {
                                    currentCommentNum = object.getString("comment_num");
                                    int comment_num = Integer.parseInt(currentCommentNum.trim());
                                    int like_num = Integer.parseInt(currentLikeNum.trim());
                                    if (isCommentAndLikeNumChanged(comment_num, like_num)) {
                                        mMoment.setComment_num(comment_num);
                                        mMoment.setLike_num(like_num);
                                        adapter.refreshMoment(mMoment);
                                        EventBus.getDefault().post(new MomentEvent(mMoment, 2));
                                        isCommentAndLikeNumChange = false;
                                    } else {
                                        isCommentAndLikeNumChange = false;
                                    }
                                } else {
                                    currentCommentNum = object.getString("comment_num");
                                    int comment_num = Integer.parseInt(currentCommentNum.trim());
                                    int like_num = Integer.parseInt(currentLikeNum.trim());
                                    if (isCommentAndLikeNumChanged(comment_num, like_num)) {
                                        mMoment.setComment_num(comment_num);
                                        mMoment.setLike_num(Integer.parseInt(currentLikeNum.trim()));
                                        adapter.refreshMoment(mMoment);
                                        EventBus.getDefault().post(new MomentEvent(mMoment, 2));
                                        isCommentAndLikeNumChange = false;
                                    } else {
                                        isCommentAndLikeNumChange = false;
                                    }
                                }
                                EventBus.getDefault().post(new GetCommentsDoneEvent(status));
                            }
                        } else if (result != null && result.trim().equals("1006")) {
                            momentIsDeleted();
                        }
                    } else {
                        Toast.makeText(mContext, "获取评论失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 更新动态列表的那条动态点赞数
     */
    private void updateDBLikeNum() {
        // Touches the moment list cache only if this moment is stored there. It copies mMoment's
        // like count, and the liked flag after Integer.valueOf, so the flag must be a numeric
        // string such as "0" or "1".
        if (MomentDaoHelper.getInstance().hasKey(mMoment.getMoment_id())) {
            Moment moment = (Moment) MomentDaoHelper.getInstance().getDataById(mMoment.getMoment_id());
            moment.setLike_num(mMoment.getLike_num());
            moment.setLiked(Integer.valueOf(mMoment.getLiked()));
            MomentDaoHelper.getInstance().updateData(moment);
        }
    }

    /**
     * True when either count differs from mMoment. For example, a moment with 3 comments and 5
     * likes against a server reply of 3 and 6 gives true.
     */
    public boolean isCommentAndLikeNumChanged(int comment_num, int like_num) {
        return (mMoment.getLike_num() != like_num || mMoment.getComment_num() != comment_num);
    }

    /**
     * Uses the same type-1 MomentEvent as a successful delete, so listeners drop the moment either
     * way, then closes the screen and shows a toast.
     */
    private void momentIsDeleted() {
        EventBus.getDefault().post(new MomentEvent(mMoment, 1));
        finish();
        Toast.makeText(mContext, "该动态已被作者删除", Toast.LENGTH_SHORT).show();
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_comments);
        // Item animations are switched off for the comment list. The liker list in
        // getMomentLikedDialog uses DefaultItemAnimator instead.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        initSendView();

        // The navigation click simply closes the screen through finishActivity.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        setTitle("动态详情");

        // Only the delete_moment item triggers an action, which logs an analytics event and shows
        // the prepared confirm dialog. The listener returns true for every item.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.delete_moment) {
                    MobclickAgent.onEvent(mContext, "YiQiCircleDeleteMoment");
                    delMomentFragment.show(getSupportFragmentManager(), "DELETE_MOMENT_FRAGMENT");
                }

                return true;
            }
        });

    }

    /**
     * Wires the bottom input bar. The current user's avatar is drawn from the self contact, and
     * the send button starts disabled because the box is empty. The click handler picks the reply
     * target from isReplyMoment.
     */
    private void initSendView() {
        sendContainer = (LinearLayout) findViewById(R.id.send_container);

        avatarSend = (ImageView) findViewById(R.id.iv_avatar_send);
        Contact contact = (Contact) MediatorHelper.getModuleApi(IMain.class).getSelfContact();
        HeadImgCreate.getAvatarBitmap(WorkMomentDetailActivity.this, avatarSend, contact);

        send = (TextView) findViewById(R.id.tv_send);
        send.setEnabled(false);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(mContext)) {
                    Toast.makeText(mContext, getResources().getString(R.string.no_available_network_tips), Toast.LENGTH_SHORT).show();
                } else {
                    String moment_id, owner_id, father_id, father_owner_id;
                    moment_id = mMoment.getMoment_id();
                    owner_id = mMoment.getOwner_id();

                    // Replying to the moment uses the moment id and owner as the father. Replying
                    // to a comment uses tempComment's id and owner_id, which were set when that
                    // row was tapped.
                    if (isReplyMoment) {
                        father_id = mMoment.getMoment_id();
                        father_owner_id = mMoment.getOwner_id();
                    } else {
                        father_id = tempComment.getComment_id();
                        father_owner_id = tempComment.getOwner_id();
                    }

                    // The content is trimmed before sending. enableSend keeps the button disabled
                    // for text that trims to empty, so whitespace alone cannot be sent.
                    String content = emojiEditText.getText().toString().trim();

                    sendComment(content, moment_id, owner_id, father_id, father_owner_id);

                }
            }
        });

        emojiEditText = (EmojiEditText) findViewById(R.id.et_send);
        // The watcher both caps the length and re-runs enableSend on every edit, which is what
        // turns the send button on and off.
        emojiEditText.addTextChangedListener(new  MaxLengthWatcher(MAX_LEN, emojiEditText));

    }

    /* 当内容为空时设置发送不可用 */
    private void enableSend() {
        // The button is enabled, in the blue colour, only when no send is pending and the trimmed
        // text is non-empty. Otherwise it is disabled and greyed.
        String content = emojiEditText.getText().toString().trim();
        if (canSendComment && (!TextUtils.isEmpty(content))) {
            send.setTextColor(getResources().getColor(R.color.workmoment_detail_blue));
            send.setEnabled(true);
        } else {
            send.setTextColor(getResources().getColor(R.color.cor3));
            send.setEnabled(false);
        }
    }

    /* 发送评论 */
    private void sendComment(String content, String moment_id, String owner_id, final String father_id, String father_owner_id) {

        // Disabled at once so a double tap cannot send twice. The input is reset, and
        // isReplyMoment goes back to true, before the request leaves.
        send.setEnabled(false);

        //先隐藏键盘 收起评论窗口并刷新
        emojiEditText.setText("");
        emojiEditText.setHint(getResources().getString(R.string.workmoment_comment_sendview_hint));
        emojiEditText.clearFocus();
        KeyBoardUtil.closeKeybord(emojiEditText, mContext);

        isReplyMoment = true;
        canSendComment = false; //禁止发布评论

        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(MediatorHelper.getModuleApi(IMain.class).getCid()));
        params.add("uid", mUserId);
        params.add("content", content);
        params.add("moment_id", moment_id);
        params.add("owner_id", owner_id);
        params.add("father_id", father_id);
        params.add("father_owner_id", father_owner_id);

        // Both callbacks re-allow sending, and enableSend then leaves the button disabled until
        // the user types again. On result "1" the list is reloaded with GET_NEW_COMMENTS, which
        // scrolls to the end.
        HttpEqClient.post("/service/moment/create_comment.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d(TAG + ":create_comment:failure [" + statusCode + "]" + responseString);

                canSendComment = true;
                enableSend();

                Toast.makeText(mContext, "发布评论失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d(TAG + ":create_comment:success [" + statusCode + "]" + responseString);

                canSendComment = true;
                enableSend();

                if (statusCode == 200) {
                    String result = JSONObject.parseObject(responseString).getString("result");
                    if (result != null && result.trim().equals("1")) {
                        getComments(GET_NEW_COMMENTS);
                        return;
                    } else if (result != null && result.trim().equals("1007")) {
                        Toast.makeText(mContext, "该评论已被作者删除", Toast.LENGTH_SHORT).show();

                        /* 更新DB并刷新动态列表 */
                        int comment_num = mMoment.getComment_num() - 1;
                        mMoment.setComment_num(comment_num);
                        mComments.remove(tempComment);
                        adapter.refreshMoment(mMoment);
                        adapter.deleteComment(tempCommentPosition, tempComment);
                        if (CommentDaoHelper.getInstance().hasRealKey(father_id)) {
                            CommentDaoHelper.getInstance().deleteDataBykey(father_id);
                        }
                        EventBus.getDefault().post(new MomentEvent(mMoment, 2));
                        isCommentAndLikeNumChange = false;
                        return;
                    } else if (result != null && result.trim().equals("1006")) {
                        momentIsDeleted();
                        return;
                    }
                }

                Toast.makeText(mContext, "发布评论失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void finishActivity() {
        finish();
    }

    /**
     * EventBus delivers this on the main thread, as its onEventMainThread name requires. Only
     * GetCommentsDoneEvent is handled. The MomentEvents this class posts are ignored here.
     */
    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof GetCommentsDoneEvent) {
            setComments(mComments, ((GetCommentsDoneEvent) iEventType).getStatus());
        }
    }

    /**
     * Chooses what the adapter shows. GET_ALL_COMMENTS shows the given list as is. The other two
     * statuses show a reversed copy of mTempComments, which holds the same comments as mComments
     * after a server load.
     */
    private void setComments(List<CommentBean> comments, int status) {
        List<CommentBean> newComments = new ArrayList<>();
        if (status == GET_NEW_COMMENTS || status == PULL_TO_REFRESH_COMMENTS) {
            for (int i = mTempComments.size() - 1; i >= 0; --i) {
                newComments.add(mTempComments.get(i));
            }
        }
        switch (status) {
            case GET_ALL_COMMENTS:
                adapter.refreshAllComments(comments);
                break;
            case PULL_TO_REFRESH_COMMENTS:
                adapter.refreshAllComments(newComments);
                break;
            case GET_NEW_COMMENTS:
                adapter.refreshAllComments(newComments);
                // For 3 comments this scrolls to position 3. scrollToExplicitComment likewise adds
                // one to a comment's index when scrolling.
                recyclerView.scrollToPosition(mComments.size());
                break;
        }
    }

    /**
     * Builds a probe bean carrying only the comment id and finds it with List.indexOf, which
     * relies on CommentBean's equals. A missing id gives -1, and nothing scrolls.
     */
    private void scrollToExplicitComment() {
        if (!TextUtils.isEmpty(commentIdFromNotify)) {
            CommentBean bean = new CommentBean();
            bean.setComment_id(commentIdFromNotify);
            int pos = mComments.indexOf(bean);
            if (pos >= 0) {
                MyLogger.getLogger(TAG).d(TAG + " pos: " + pos);
                recyclerView.scrollToPosition(pos + 1);
            }
        }
    }

    /* 点击评论item */
    @Override
    public void onCommitItemClick(final View view, int position, CommentBean comment) {
        // A tap on your own comment, when the author id equals mId, opens the delete confirm. A
        // tap on anyone else's comment switches the input to reply mode for that comment.
        MyLogger.getLogger(TAG).d(TAG + " clicked item position: " + position);
        // These are stored before branching because deleteComment and sendComment's 1007 handling
        // later read the stored comment and position.
        tempComment = comment;
        tempCommentPosition = position;

        // Comments reaching this handler must carry userinfo with an id, because it is read
        // without a null check.
        String id = comment.getUserinfo().getId().trim();
        if (id.equals(mId)) {
            MobclickAgent.onEvent(mContext, "YiQiCircleDeleteComment");

            isReplyMoment = true;//点击Item为删除评论，所以解除和Icon的关联

            emojiEditText.setHint(getResources().getString(R.string.workmoment_comment_sendview_hint));
            emojiEditText.setText("");
            emojiEditText.clearFocus();

            showDeleteCommentDialog(comment);

        } else {
            MobclickAgent.onEvent(mContext, "YiQiCircleDetailComment");

            isReplyMoment = false; //点击Item为回复评论，所以关联到评论实体类

            emojiEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(emojiEditText, InputMethodManager.SHOW_IMPLICIT);

            // The hint doubles as the current reply target. Tapping the same commenter again keeps
            // the typed text, while tapping a different one clears it.
            String hint = "回复" + comment.getUserinfo().getName() + ":";
            if (emojiEditText.getHint().toString().trim().equals(hint)) {
                //来回点击相同的Item
                emojiEditText.requestFocus();
            } else {
                //刷新为点击Item的内容
                emojiEditText.setHint(hint);
                emojiEditText.setText("");
                emojiEditText.requestFocus();
            }

            /* 根据键盘自动弹出或者点击评论的位置，上推滑动评论 */
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int commentItemY = view.getBottom();

                    int sendViewY = sendContainer.getTop()
                            + recyclerView.getScrollY() - mToolbar.getBottom();
                    int deltaY = commentItemY - sendViewY;
                    MyLogger.getLogger(TAG).d(TAG + " commentItemY: " + commentItemY + " sendViewY: " + sendViewY);
                    recyclerView.scrollBy(0, deltaY);
                }
            }, 250);
        }
    }

    /* 点击动态上的评论按钮 */
    @Override
    public void onCommitIconClick(View view, MomentBean momentBean) {
        // Switches the input back to commenting on the moment. The text is cleared only when the
        // hint showed a reply target, and otherwise typed text is kept.
        isReplyMoment = true;//点击Icon为回复动态，所以关联到动态实体类
        emojiEditText.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(emojiEditText, InputMethodManager.SHOW_IMPLICIT);

        if (emojiEditText.getHint().toString().trim()
                .equals(getResources().getString(R.string.workmoment_comment_sendview_hint))) {
            //来回点击相同的Icon
            emojiEditText.requestFocus();
        } else {
            //刷新为点击Icon的内容
            emojiEditText.setHint(getResources().getString(R.string.workmoment_comment_sendview_hint));
            emojiEditText.setText("");
            emojiEditText.requestFocus();
        }
    }

    /* 点按动态上的赞 */
    @Override
    public void onLikeIconClick(final View view, final MomentBean momentBean) {
        // Toggles the like. The tapped view stays disabled until the reply arrives, so repeated
        // taps cannot send overlapping requests. The direction comes from the liked flag: "1"
        // sends -1 (unlike), anything else sends 1.
        if (!NetUtils.isConnected(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.no_available_network_tips), Toast.LENGTH_SHORT).show();
        } else {
            view.setEnabled(false);

            RequestParams params = new RequestParams();
            params.add("gid", String.valueOf(MediatorHelper.getModuleApi(IMain.class).getCid()));
            params.add("uid", mUserId);
            params.add("moment_id", momentBean.getMoment_id());
            // The liked flag must be non-null, because equals is called on it directly.
            final boolean isAdd = !momentBean.getLiked().equals("1"); //已赞过则为取消赞

            if (momentBean.getLiked().equals("1")) {
                params.add("like", "-1");//点赞属性 1为赞，-1为取消赞
            } else {
                params.add("like", "1");
            }
            params.add("owner_id", momentBean.getOwner_id());

            HttpEqClient.post("/service/moment/like.json", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    MyLogger.getLogger(TAG).e(TAG + ":onLikeClick:failure [" + statusCode + "]" + responseString);
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                    view.setEnabled(true);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    MyLogger.getLogger(TAG).d(TAG + ":onLikeClick:success [" + statusCode + "]" + responseString);
                    // The body is parsed before the status code is looked at. Results 1, 1008 and
                    // 1009 are all taken as applied, and the like count moves by one locally
                    // rather than being re-read from the server.
                    String result = JSONObject.parseObject(responseString).getString("result");
                    if (result != null && (result.trim().equals("1") ||
                            result.trim().equals("1009") ||
                            result.trim().equals("1008"))) {
                        if (isAdd) {
                            mMoment.setLiked("1");
                            mMoment.setLike_num(mMoment.getLike_num() + 1);
                        } else {
                            mMoment.setLiked("0");
                            mMoment.setLike_num(mMoment.getLike_num() - 1);
                        }
                        // The new state goes to the header, the cached moment row and, through a
                        // type-2 MomentEvent, any other listener.
                        adapter.refreshMoment(mMoment);
                        updateDBLikeNum();
                        EventBus.getDefault().post(new MomentEvent(mMoment, 2));

                    } else if (result != null && result.trim().equals("1006")) {
                        momentIsDeleted();
                    }
                    // Reached for every successful HTTP reply, including unrecognised result
                    // codes, so the like view never stays disabled after one.
                    view.setEnabled(true);
                }
            });
        }
    }

    /* 点按“x个人觉得很赞”显示点赞列表 */
    @Override
    public void onShowTotalLikedClick() {
        // Fetches up to 10000 likers and shows them in a dialog. This request does not check the
        // network first. The failure callback clears the loading dialog, so it cannot be left
        // showing.
        if (loadingLikedList == null) {
            loadingLikedList = DialogFactory.getLoadingDialog(this, "获取点赞...");
            loadingLikedList.show();
        }

        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(MediatorHelper.getModuleApi(IMain.class).getCid()));
        params.add("uid", mUserId);
        params.add("moment_id", mMoment.getMoment_id());

        params.add("rows", "10000");

        HttpEqClient.get("/service/moment/get_like.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d(TAG + ":onShowTotalLikedClick:failure [" + statusCode + "]" + responseString);

                loadingLikedList.dismiss();
                loadingLikedList = null;

                Toast.makeText(mContext, "获取点赞出错", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d(TAG + ":onShowTotalLikedClick:success [" + statusCode + "]" + responseString);

                loadingLikedList.dismiss();
                loadingLikedList = null;

                if (statusCode == 200) {
                    JSONObject object = JSONObject.parseObject(responseString);
                    String result = object.getString("result");
                    if (result != null && result.trim().equals("1")) {
                        // The liker array is read under the capitalised key "Likers".
                        List<LikerBean> list = JSONObject.parseArray(object.getString("Likers"), LikerBean.class);
                        // A non-empty list also updates the like count from the reply when
                        // like_num is present. An empty list resets the count to zero and shows a
                        // toast instead of a dialog.
                        if (list != null && list.size() > 0) {
                            showLikedList = getMomentLikedDialog(mContext, list);
                            String like_num = object.getString("like_num");
                            if (!TextUtils.isEmpty(like_num)) {
                                mMoment.setLike_num(Integer.parseInt(like_num.trim()));
                                adapter.refreshMoment(mMoment);
                            }
                            showLikedList.show();
                        } else {
                            Toast.makeText(mContext, "无人点赞", Toast.LENGTH_SHORT).show();
                            mMoment.setLike_num(0);
                            adapter.refreshMoment(mMoment);
                        }
                        return;
                    }
                }

                Toast.makeText(mContext, "获取点赞出错", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* 点击图片查看照片 */
    @Override
    public void onPicClicked(View view, MomentBean moment) {
        // Always opens the first picture at position 0, so the moment must have at least one image
        // URL.
        Map<String, Object> params = new HashMap<>();
        params.put(INTENT_IMAGE, moment.getImageUrls().get(0).getReal_link());
        params.put(INTENT_IMAGE_POSITION, 0);
        LCRouters.open(this, "app_imageShowActivity", params);
    }

    /* 显示删除弹框 */
    private void showDeleteCommentDialog(final CommentBean comment) {
        // A new confirm fragment is built on every call, capturing the comment to delete. The
        // network check and the single loading dialog follow the same pattern as the moment
        // delete.
        Dialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                if (!NetUtils.isConnected(WorkMomentDetailActivity.this)) {
                    Toast.makeText(WorkMomentDetailActivity.this, "无网络连接...", Toast.LENGTH_SHORT).show();
                } else {
                    deleteComment(comment);

                    if (loadingDelComment == null) {
                        loadingDelComment = DialogFactory.getLoadingDialog(WorkMomentDetailActivity.this, "删除评论...");
                        loadingDelComment.show();
                    }
                    super.onPositiveActionClicked(fragment);
                }
            }
        };
        ((SimpleDialog.Builder) builder).message("是否删除评论？")
                .line(false, true)
                .positiveAction("删除")
                .negativeAction("取消");
        DialogFragment delCommentFragment = DialogFragment.newInstance(builder);
        delCommentFragment.show(getSupportFragmentManager(), "DELETE_COMMENT_FRAGMENT");
    }

    /* 删除评论 */
    private void deleteComment(final CommentBean comment) {

        // Sends delete_comment for the given comment. Callers pass the same object that is stored
        // in tempComment, so the adapter and list updates that use tempComment affect the right
        // row.
        IMain api = MediatorHelper.getModuleApi(IMain.class);
        String user_id = "" + api.getUid();

        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(api.getCid()));
        params.add("uid", user_id);
        params.add("moment_id", mMoment.getMoment_id());
        params.add("comment_id", comment.getComment_id());

        HttpEqClient.post("/service/moment/delete_comment.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d(TAG + ":deleteComment:failure [" + statusCode + "]" + responseString);

                loadingDelComment.dismiss();
                loadingDelComment = null;

                Toast.makeText(mContext, "删除评论失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d(TAG + ":deleteComment:success [" + statusCode + "]" + responseString);

                loadingDelComment.dismiss();
                loadingDelComment = null;

                if (statusCode == 200) {
                    String result = JSONObject.parseObject(responseString).getString("result");
                    if (result != null && result.trim().equals("1")) {
                        //删除评论
                        adapter.deleteComment(tempCommentPosition, tempComment);

                        //刷新动态列表
                        int comment_num = mComments.size() - 1;
                        mMoment.setComment_num(comment_num);
                        adapter.refreshMoment(mMoment);

                        mComments.remove(tempComment);

                        //直接删除数据库中的评论
                        if (CommentDaoHelper.getInstance().hasRealKey(comment.getComment_id())) {
                            CommentDaoHelper.getInstance().deleteDataBykey(comment.getComment_id());
                        }

                        EventBus.getDefault().post(new MomentEvent(mMoment, 2));
                        isCommentAndLikeNumChange = false;
                        return;
                    } else if (result != null && result.trim().equals("1007")) {
                        //刷新动态列表
                        int comment_num = mComments.size() - 1;

                        //删除评论
                        adapter.deleteComment(tempCommentPosition, tempComment);

                        mMoment.setComment_num(comment_num);
                        adapter.refreshMoment(mMoment);

                        mComments.remove(tempComment);

                        //直接删除数据库中的评论
                        if (CommentDaoHelper.getInstance().hasRealKey(comment.getComment_id())) {
                            CommentDaoHelper.getInstance().deleteDataBykey(comment.getComment_id());
                        }

                        Toast.makeText(mContext, "该评论已被删除", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MomentEvent(mMoment, 2));
                        isCommentAndLikeNumChange = false;
                        return;
                    } else if (result != null && result.trim().equals("1006")) {
                        momentIsDeleted();
                        return;
                    }
                }
                Toast.makeText(mContext, "删除评论失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* 刷新 */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads every comment. Its status makes setComments show the reversed
        // mTempComments.
        getComments(PULL_TO_REFRESH_COMMENTS);
    }

    /**
     * The spinner is stopped 500 ms later rather than at once, and only if it is actually showing.
     */
    private void stopRefreshingCircle() {
        if (swipeRefreshLayout.isRefreshing()) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, 500);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item stays visible only when the moment's owner id, trimmed, equals mId. The
        // owner id must be non-null.
        getMenuInflater().inflate(R.menu.menu_workmoment_detail, menu);
        optionsMenu = menu;

        String id = mMoment.getOwner_id().trim();
        if (!id.equals(mId)) {
            hideDeleteMomentMenu();//没有我的权限则取消删除Menu
        }
        return true;
    }

    /**
     * Works on the menu item at index 0, so the delete item must be the first entry in
     * menu_workmoment_detail.
     */
    private void hideDeleteMomentMenu() {
        if (optionsMenu != null) {
            optionsMenu.getItem(0).setVisible(false);
            optionsMenu.getItem(0).setEnabled(false);
        }
    }

    /**
     * Returns the text before the first underscore, so "42_7" gives "42". An id without an
     * underscore is returned whole.
     */
    private String getUserId(String id) {
        return id.split("_")[0];
    }

    /* 显示点赞的列表 */
    public Dialog getMomentLikedDialog(Context context, List<LikerBean> likes) {
        // Builds, without showing, a dialog listing the likers. The caller shows it.
        final Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);

        View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_moment_like, null);

        RecyclerView recyclerView = (RecyclerView) dialogview.findViewById(R.id.rv_liked);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MomentLikedAdapter adapter = new MomentLikedAdapter(likes, context);
        recyclerView.setAdapter(adapter);

        dialogview.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The number shown is the size of the list received, which can differ from the server's
        // like_num.
        TextView like_num = (TextView) dialogview.findViewById(R.id.tv_liked_num);
        String num = "" + likes.size();
        like_num.setText(num);

        dialog.setContentView(dialogview);
        dialog.setCancelable(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高

        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        // Sized from the default display: on a 1080×1920 screen the dialog is 1152 px high and 864
        // px wide.
        params.height = (int) (display.getHeight() * 0.6); // 高度设置
        params.width = (int) (display.getWidth() * 0.8);

        dialogWindow.setAttributes(params);

        return dialog;
    }

    /**
     * Caps the edit box at maxLen characters and re-evaluates the send button on every change.
     */
    public class MaxLengthWatcher implements TextWatcher {
        private int maxLen = 0;
        private EditText editText = null;

        public MaxLengthWatcher(int maxLen, EditText editText) {
            this.maxLen = maxLen;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs before the length check, so the button also reflects text that is about to be
            // truncated.
            enableSend();

            Editable currentText = editText.getText();
            int len = currentText.length();

            if (len > maxLen) {

                int selEndIndex = Selection.getSelectionEnd(currentText);

                String str = currentText.toString();

                //截取新字符串
                String newStr = str.substring(0, maxLen);
                // setText fires afterTextChanged again. The new text is exactly maxLen long, so
                // that nested call only re-runs enableSend and does not truncate again.
                editText.setText(newStr);
                currentText = editText.getText();

                //新字符串的长度
                int newLen = currentText.length();

                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = currentText.length();
                }

                //设置新光标所在的位置
                Selection.setSelection(currentText, selEndIndex);

                Toast.makeText(mContext, "最多输入" + maxLen + "个字符", Toast.LENGTH_SHORT).show();//提示用户输入值过长
            }
        }
    }

    /**
     * Applies the comment from the notification the way tapping its row would: your own comment
     * opens the delete confirm, and anyone else's sets up a reply. Unlike onCommitItemClick, it
     * skips a comment without userinfo and does no scrolling.
     */
    private void setComment() {
        if (tempComment.getUserinfo() != null) {
            // mId is already set, because onCreate calls this only after initData.
            String id = tempComment.getUserinfo().getId().trim();
            if (id.equals(mId)) {
                MobclickAgent.onEvent(mContext, "YiQiCircleDeleteComment");

                isReplyMoment = true;//点击Item为删除评论，所以解除和Icon的关联

                emojiEditText.setHint(getResources().getString(R.string.workmoment_comment_sendview_hint));
                emojiEditText.setText("");
                emojiEditText.clearFocus();

                showDeleteCommentDialog(tempComment);

            } else {
                MobclickAgent.onEvent(mContext, "YiQiCircleDetailComment");

                isReplyMoment = false; //点击Item为回复评论，所以关联到评论实体类

                emojiEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(emojiEditText, InputMethodManager.SHOW_IMPLICIT);

                // Same hint rule as a row tap: the same target keeps the typed text, and a new
                // target clears it.
                String hint = "回复" + tempComment.getUserinfo().getName() + ":";
                if (emojiEditText.getHint().toString().trim().equals(hint)) {
                    //来回点击相同的Item
                    emojiEditText.requestFocus();
                } else {
                    //刷新为点击Item的内容
                    emojiEditText.setHint(hint);
                    emojiEditText.setText("");
                    emojiEditText.requestFocus();
                }
            }
        }
    }
}
