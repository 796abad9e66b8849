/*
 * Shows one moment with its comment thread, and lets the user comment, reply to a comment, like or
 * unlike, view the likers, and delete their own moment or comments. onCreate runs init, initView
 * and initData in that order, because initData hands views made by initView to the adapter and to
 * delayed runnables. Comments are first shown from the local comment table, then fetched from the
 * server 300 ms later; getComments updates mComments and the table in its network callback, then
 * posts a GetCommentsDoneEvent that onEventMainThread turns into an adapter update through
 * setComments. Each server-confirmed change to counts or existence posts a MomentEvent on the
 * default EventBus, with type 1 when the moment is gone and type 2 when its counts changed.
 * mMoment, mComments, mTempComments, tempComment and the reply and send flags are state shared by
 * these callbacks.
 */
package com.evrerel.ercs.yqx.discover.workmoments.activity;

import android.app.Dialog;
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
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Comment;
import com.evrerel.ercs.yqx.app.db.bean.Moment;
import com.evrerel.ercs.yqx.app.db.daohelper.CommentDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.MomentDaoHelper;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.workmoment.GetCommentsDoneEvent;
import com.evrerel.ercs.yqx.app.event.workmoment.MomentEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.NetUtil;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity;
import com.evrerel.ercs.yqx.discover.workmoments.adapter.MomentLikedAdapter;
import com.evrerel.ercs.yqx.discover.workmoments.adapter.WorkMomentDetailAdapter;
import com.evrerel.ercs.yqx.discover.workmoments.bean.CommentBean;
import com.evrerel.ercs.yqx.discover.workmoments.bean.ImageBean;
import com.evrerel.ercs.yqx.discover.workmoments.bean.LikerBean;
import com.evrerel.ercs.yqx.discover.workmoments.bean.MomentBean;
import com.evrerel.ercs.yqx.discover.workmoments.bean.NotifyBean;
import com.evrerel.ercs.yqx.discover.workmoments.bean.UserInfo;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.widget.EmojiEditText;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

/**
 * @描述 动态详情页，评论页
 */
public class WorkMomentDetailActivity extends BaseEventActivity implements WorkMomentDetailAdapter.OnMomentDetailClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = WorkMomentDetailActivity.class.getSimpleName();
    /**
     * Intent extra keys: the moment, whether to open the keyboard, the comment id given by the
     * caller, and the serialized comment passed from a notification.
     */
    private static final String MOMENT_PARAM = "moment_param";
    private static final String KEYBOARD_PARAM = "keyboard_param";
    private static final String COMMENT_PARAM = "comment_param";
    private static final String COMMENT = "comment";
    /**
     * Request modes passed to getComments and carried back through GetCommentsDoneEvent to
     * setComments; GET_ALL_COMMENTS replaces the list, and the other two append only comments not
     * already held.
     */
    private static final int GET_ALL_COMMENTS = 0;
    private static final int PULL_TO_REFRESH_COMMENTS = 1;
    private static final int GET_NEW_COMMENTS = 2;
    /**
     * Character limit for the comment box, enforced by MaxLengthWatcher, which cuts longer text
     * back to this length.
     */
    private static final int MAX_LEN = 1000;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout sendContainer;
    private ImageView avatarSend;
    private TextView send;
    private EmojiEditText emojiEditText;
    private RecyclerView recyclerView;
    /**
     * True sends the next comment against the moment itself; false sends it as a reply to
     * tempComment. sendComment sets it back to true after every send.
     */
    private boolean isReplyMoment = true;
    private com.evrerel.ercs.tech.view.dialog.olddialog.Dialog showLikedList;
    /**
     * The current user's ownership key, built in initData as the trimmed user id, an underscore
     * and the corporation id; e.g. user "u1 " in corporation 7 gives "u1_7". It is compared with
     * comment author ids and the moment owner id.
     */
    private String mId;
    MomentBean mMoment;
    /**
     * Comments known from the server, filled in reverse of the server array order, so the last
     * element is the one the server listed first; that element's id is sent as since_id for
     * incremental fetches.
     */
    List<CommentBean> mComments;
    /**
     * The most recent server batch after duplicates are removed; setComments reads it again to
     * build the rows that the adapter appends.
     */
    List<CommentBean> mTempComments;
    private Corporation mCorporation;
    private String mUserId;
    String currentCommentNum;
    String currentLikeNum;
    private String commentIdFromNotify;
    /**
     * Cleared while a create_comment request is in flight and set again in both callbacks;
     * enableSend keeps the send button disabled while it is false.
     */
    boolean canSendComment = true;
    private boolean showKeyBoard = false;
    boolean isCommentAndLikeNumChange = false;
    Context mContext;
    Dialog loadingDelMoment;
    Dialog loadingDelComment;
    private DialogFragment delMomentFragment;
    WorkMomentDetailAdapter adapter;
    /**
     * The comment last clicked, or the one handed in from a notification; its position in the
     * adapter is stored in the next field. Both are used as the reply target, for adapter removal
     * on delete, and when sendComment gets result 1007.
     */
    CommentBean tempComment;
    int tempCommentPosition;
    private Menu menu;
    private Dialog loadingLikedList;

    /**
     * Every overload ends here or builds a similar Intent; the moment travels as a Serializable
     * extra, so edits made to it in this screen do not reach the caller's object, which learns of
     * changes only through MomentEvent.
     */
    public static void startWorkMomentDetailActivity(Context context, MomentBean momentBean, boolean showKeyBoard, String commentId) {
        Intent intent = new Intent(context, WorkMomentDetailActivity.class);
        intent.putExtra(MOMENT_PARAM, momentBean);
        intent.putExtra(KEYBOARD_PARAM, showKeyBoard);
        intent.putExtra(COMMENT_PARAM, commentId);
        context.startActivity(intent);
    }

    public static void startWorkMomentDetailActivity(Context context, MomentBean momentBean, boolean showKeyBoard) {
        startWorkMomentDetailActivity(context, momentBean, showKeyBoard, null);
    }

    public static void startWorkMomentDetailActivity(Context context, MomentBean momentBean) {
        startWorkMomentDetailActivity(context, momentBean, false, null);
    }

    public static void startWorkMomentDetailActivity(Context context, MomentBean momentBean, String commentId) {
        startWorkMomentDetailActivity(context, momentBean, false, commentId);
    }

    /**
     * An empty comment id is stored when the notification carries no comment; the comment itself
     * is also attached under COMMENT, so onCreate can open delete or reply mode for it.
     */
    public static void startWorkMomentDetailActivity(Context context, NotifyBean notify) {
        String commentId = "";
        if (notify.getComment() != null) {
            commentId = notify.getComment().getComment_id();
        }
        Intent intent = new Intent(context, WorkMomentDetailActivity.class);
        intent.putExtra(MOMENT_PARAM, notify.getMoment());
        intent.putExtra(KEYBOARD_PARAM, false);
        intent.putExtra(COMMENT_PARAM, commentId);
        intent.putExtra(COMMENT, notify.getComment());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_moment_detail);
        init();
        initView();
        initData();
        // Read only after initData, because setComment needs mId, the edit box and the delete
        // dialogs, which exist only after that point.
        tempComment = (CommentBean) getIntent().getSerializableExtra(COMMENT);
        if (tempComment != null) {
            setComment();
        }
    }

    private void init() {
        mContext = this;
        // mMoment is assigned only when the extra is present; the later steps read it without a
        // further check.
        if (getIntent().getSerializableExtra(MOMENT_PARAM) != null) {
            mMoment = (MomentBean) getIntent().getSerializableExtra(MOMENT_PARAM);
        }
        commentIdFromNotify = getIntent().getStringExtra(COMMENT_PARAM);
        // Defaults to false, so launches that omit the flag do not pop up the keyboard.
        showKeyBoard = getIntent().getBooleanExtra(KEYBOARD_PARAM, false);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The account and corporation read here are kept for every request, so a later change of
        // login is not seen by this screen.
        mCorporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        mUserId = AccountManager.getInstance().getAccount().getUserId();
        mId = mUserId.trim() + "_" + mCorporation.getCorp_id();
        mComments = new ArrayList<>();
        mTempComments = new ArrayList<>();
        loadingDelComment = DialogFactory.getLoadingDialog(this, "删除评论...");
        loadingDelMoment = DialogFactory.getLoadingDialog(this, "删除动态...");
        loadingLikedList = DialogFactory.getLoadingDialog(this, "获取点赞...");
        // The confirm action starts the delete request and then shows the loading dialog;
        // deleteMoment's callbacks dismiss that dialog on success and on failure.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                deleteMoment();
                loadingDelMoment.show();
                super.onPositiveActionClicked(fragment);
            }
        };

        builder.message("是否删除该动态？")
                .line(false, true)
                .positiveAction("删除")
                .negativeAction("取消");
        // Built once and shown again each time the toolbar delete item is picked.
        delMomentFragment = DialogFragment.newInstance(builder);
        // Needs mMoment from init and recyclerView from initView; this is why the three setup
        // steps run in this order.
        adapter = new WorkMomentDetailAdapter(mMoment, mContext);
        adapter.setOnCommitClickListener(this);
        recyclerView.setAdapter(adapter);
        // The locally stored comments give an immediate list, and the server fetch 300 ms later
        // replaces it; the delay is posted on sendContainer's queue so it runs after layout.
        getCommentsFromDB();
        sendContainer.postDelayed(new Runnable() {                  // 300ms后获取最新的评论
            @Override
            public void run() {
                getComments(GET_ALL_COMMENTS);
            }
        }, 300);
        // The keyboard request is delayed by the same 300 ms so the edit box is attached and
        // focusable; the flag value 1 is InputMethodManager.SHOW_IMPLICIT.
        if (showKeyBoard) {
            emojiEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(emojiEditText, 1);
                }
            }, 300);
        }
    }

    /**
     * 从数据库获取评论列表数据
     */
    private void getCommentsFromDB() {
        // Turns stored Comment rows into CommentBeans with the moment author as owner, and adds
        // reply user info only when a target id was stored. The result goes to the adapter with
        // GET_ALL_COMMENTS, but it is not copied into mComments, which stays empty until the first
        // server response fills it.
        List commentList = CommentDaoHelper.getInstance().getAllDataByMomentId(mMoment.getMoment_id());
        List<CommentBean> data = new ArrayList();
        if (null != commentList && !commentList.isEmpty()) {
            Comment comment;
            CommentBean commentBean;
            for (Object obj : commentList) {
                comment = (Comment) obj;
                commentBean = new CommentBean();
                commentBean.setComment_id(comment.getComment_id());
                commentBean.setMoment_id(comment.getMoment_id());
                commentBean.setOwner_id(mMoment.getUserinfo().getId());
                commentBean.setContent(comment.getContent());
                commentBean.setUserinfo(new UserInfo());
                commentBean.getUserinfo().setName(comment.getFrom_name());
                commentBean.getUserinfo().setAvatar(comment.getAvatar());
                commentBean.getUserinfo().setId(comment.getFrom_id());
                commentBean.setCreate_time(comment.getComment_time());
                if (!TextUtils.isEmpty(comment.getTo_id()) && !TextUtils.isEmpty(comment.getTo_id())) {
                    commentBean.setReplyUserinfo(new UserInfo());
                    commentBean.getReplyUserinfo().setId(comment.getTo_id());
                    commentBean.getReplyUserinfo().setName(comment.getTo_name());
                }
                data.add(commentBean);
            }
        }
        setComments(data, GET_ALL_COMMENTS);
    }

    /**
     * 删除动态
     */
    private void deleteMoment() {
        // Result "1" posts a type-1 MomentEvent and closes the screen; "1006" goes to
        // momentIsDeleted; any other result or a non-200 status shows the failure toast.
        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(mCorporation.getCorp_id()));
        params.add("uid", mUserId);
        params.add("moment_id", mMoment.getMoment_id());

        HttpEqClient.post("/service/moment/delete_moment.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger().d(TAG + ":deleteMoment:failure [" + statusCode + "]" + responseString);
                loadingDelMoment.dismiss();
                Toast.makeText(mContext, "删除动态失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d(TAG + ":deleteMoment:success [" + statusCode + "]" + responseString);
                loadingDelMoment.dismiss();
                if (statusCode == 200) {
                    String result = JSONObject.parseObject(responseString).getString("result");
                    if (result != null && result.trim().equals("1")) {
                        EventBus bus = EventBus.getDefault();
                        MomentEvent momentEvent = new MomentEvent(mMoment, 1);
                        bus.post(momentEvent);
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

    /**
     * 获取动态评论
     */
    final void getComments(final int status) {
        // With no network, the code stops the refresh spinner right away so a pull-to-refresh
        // gesture does not leave it spinning.
        if (!NetUtil.getNetworkState(mContext)) {
            Toast.makeText(mContext, this.getResources().getString(R.string.mail_no_available_network_tips), Toast.LENGTH_SHORT).show();
            stopRefreshingCircle();
            return;
        }
        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(mCorporation.getCorp_id()));
        params.add("uid", mUserId);
        params.add("moment_id", mMoment.getMoment_id());
        // Asks for up to 10000 rows, so a single request is meant to return every comment.
        params.add("rows", "10000");

        // since_id is sent only for incremental modes when comments are already held; an
        // incremental call with an empty mComments sends none and gets the full list, which is
        // then appended as if new. Only the full mode turns the spinner on itself.
        if ((status == GET_NEW_COMMENTS || status == PULL_TO_REFRESH_COMMENTS) && !mComments.isEmpty()) {            // 下拉加载增量数据
            String commentId = mComments.get(mComments.size() - 1).getComment_id();
            params.add("since_id", commentId);
        } else if (status == GET_ALL_COMMENTS) {                                                                           // 获取全部的确保数据同步
            swipeRefreshLayout.setRefreshing(true);
        }
        HttpEqClient.get("/service/moment/get_comment.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger().d(TAG + ":getComments:failure [" + statusCode + "]" + responseString);
                stopRefreshingCircle();
                Toast.makeText(mContext, "获取评论失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                stopRefreshingCircle();
                MyLogger.getLogger().d(TAG + ":getComments:success [" + statusCode + "]" + responseString);
                if (statusCode == 200) {
                    JSONObject jsonObject = JSONObject.parseObject(responseString);
                    String result = jsonObject.getString("result");
                    if (result != null && result.trim().equals("1")) {
                        // like_num is parsed with Integer.parseInt after trim, so a missing or
                        // non-numeric value throws inside this callback.
                        currentLikeNum = jsonObject.getString("like_num");   //不存在的时候返回.getString("like_num") = null
                        if (isCommentAndLikeNumChanged(mMoment.getComment_num(), Integer.parseInt(currentLikeNum.trim()))) {
                            updateDBLikeNum();
                        }
                        mTempComments = JSONObject.parseArray(jsonObject.getString("comments"), CommentBean.class);
                        if (null != mTempComments && !mTempComments.isEmpty()) {
                            if (status == GET_NEW_COMMENTS || status == PULL_TO_REFRESH_COMMENTS) {
                                // Drops every incoming comment that mComments already contains, as
                                // decided by CommentBean.equals. This keeps overlap at since_id
                                // from doubling rows.
                                Iterator<CommentBean> iterator = mTempComments.iterator();
                                while (iterator.hasNext()) {
                                    if (mComments.contains(iterator.next())) {
                                        iterator.remove();
                                    }
                                }
                                // When nothing new is left, the method returns before counts,
                                // events or the database are touched, so the adapter is not asked
                                // to append anything.
                                if (mTempComments.isEmpty()) {
                                    return;
                                }

                                // The comment count is recomputed locally, e.g. 5 held plus 2 new
                                // gives 7, and is pushed to the header row and to other screens
                                // through a type-2 MomentEvent.
                                int num = mComments.size() + mTempComments.size();
                                currentCommentNum = "" + num;
                                mMoment.setComment_num(num);
                                mMoment.setLike_num(Integer.parseInt(currentLikeNum.trim()));
                                adapter.refreshMoment(mMoment);
                                EventBus bus = EventBus.getDefault();
                                MomentEvent momentEvent = new MomentEvent(mMoment, 2);
                                bus.post(momentEvent);
                                isCommentAndLikeNumChange = false;
                            } else if (status == GET_ALL_COMMENTS) {
                                // The full mode trusts the server's comment_num rather than
                                // counting. It then empties both mComments and this moment's
                                // stored rows, so the batch added below becomes the whole list in
                                // memory and on disk.
                                currentCommentNum = jsonObject.getString("comment_num");
                                int commentNum = Integer.parseInt(currentCommentNum.trim());
                                int likeNum = Integer.parseInt(currentLikeNum.trim());
                                if (isCommentAndLikeNumChanged(commentNum, likeNum)) {
                                    mMoment.setComment_num(commentNum);
                                    mMoment.setLike_num(likeNum);
                                    adapter.refreshMoment(mMoment);
                                    EventBus bus = EventBus.getDefault();
                                    MomentEvent momentEvent = new MomentEvent(mMoment, 2);
                                    bus.post(momentEvent);
                                    isCommentAndLikeNumChange = false;
                                } else {
                                    isCommentAndLikeNumChange = false;
                                }
                                mComments.clear();
                                CommentDaoHelper.getInstance().deleteData(mMoment.getMoment_id());
                            }
                            // The batch is appended back to front, e.g. server [c3, c2, c1]
                            // becomes mComments [..., c1, c2, c3], so the last element matches the
                            // server's first entry.
                            for (int i = mTempComments.size() - 1; i >= 0; i--) {
                                mComments.add(mTempComments.get(i));
                            }
                            // The adapter is updated from onEventMainThread rather than here;
                            // setComments is called with mComments and this status.
                            EventBus bus = EventBus.getDefault();
                            GetCommentsDoneEvent getCommentsDoneEvent = new GetCommentsDoneEvent(status);
                            bus.post(getCommentsDoneEvent);
                            // Only the new batch is written; in full mode the table was just
                            // cleared, so it ends up holding the full list.
                            List commentList = new ArrayList();
                            if (mTempComments != null && !mTempComments.isEmpty()) {
                                Comment comment;
                                for (CommentBean commentBean : mTempComments) {
                                    comment = new Comment();
                                    comment.setComment_id(commentBean.getComment_id());
                                    comment.setMoment_id(mMoment.getMoment_id());
                                    comment.setComment_time(commentBean.getCreate_time());
                                    comment.setContent(commentBean.getContent());
                                    comment.setAvatar(commentBean.getUserinfo().getAvatar());
                                    comment.setFrom_id(commentBean.getUserinfo().getId());
                                    comment.setFrom_name(commentBean.getUserinfo().getName());
                                    UserInfo replyUser = commentBean.getReplyUserinfo();
                                    if (null != replyUser) {
                                        comment.setTo_id(replyUser.getId());
                                        comment.setTo_name(replyUser.getName());
                                    }
                                    commentList.add(comment);
                                }
                                CommentDaoHelper.getInstance().addList(commentList);
                            }
                        } else {
                            // An empty batch in full mode updates only the counts; mComments, the
                            // stored rows and the adapter keep what was shown from the database.
                            if (status == GET_ALL_COMMENTS) {
                                currentCommentNum = jsonObject.getString("comment_num");
                                int commentNum = Integer.parseInt(currentCommentNum.trim());
                                int likeNum = Integer.parseInt(currentLikeNum.trim());
                                if (isCommentAndLikeNumChanged(commentNum, likeNum)) {
                                    mMoment.setComment_num(commentNum);
                                    mMoment.setLike_num(likeNum);
                                    adapter.refreshMoment(mMoment);
                                    EventBus bus = EventBus.getDefault();
                                    MomentEvent momentEvent = new MomentEvent(mMoment, 2);
                                    bus.post(momentEvent);
                                    isCommentAndLikeNumChange = false;
                                } else {
                                    isCommentAndLikeNumChange = false;
                                }
                            } else {
                                // An empty incremental batch changes only the like count, since
                                // there are no new comments to count.
                                int likeNum = Integer.parseInt(currentLikeNum.trim());
                                if (isCommentAndLikeNumChanged(mMoment.getComment_num(), likeNum)) {
                                    mMoment.setLike_num(Integer.parseInt(currentLikeNum.trim()));
                                    adapter.refreshMoment(mMoment);
                                    EventBus bus = EventBus.getDefault();
                                    MomentEvent momentEvent = new MomentEvent(mMoment, 2);
                                    bus.post(momentEvent);
                                    isCommentAndLikeNumChange = false;
                                } else {
                                    isCommentAndLikeNumChange = false;
                                }
                            }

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

    /**
     * Touches only a moment row that already exists locally, copying the like count and liked
     * flag. The flag is a string converted with Integer.valueOf, so it must hold digits.
     */
    final void updateDBLikeNum() {
        if (MomentDaoHelper.getInstance().hasKey(mMoment.getMoment_id())) {
            Moment moment = (Moment) MomentDaoHelper.getInstance().getDataById(mMoment.getMoment_id());
            moment.setLike_num(mMoment.getLike_num());
            moment.setLiked(Integer.valueOf(mMoment.getLiked()));
            MomentDaoHelper.getInstance().updateData(moment);
        }
    }

    /**
     * True when either number differs from the one held in mMoment; callers use it to skip
     * refreshes and events when nothing moved.
     */
    public boolean isCommentAndLikeNumChanged(int commentNum, int likeNum) {
        if (mMoment.getLike_num() != likeNum || mMoment.getComment_num() != commentNum) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shared handler for result 1006 from the delete, comment fetch, send, like and comment-delete
     * requests. It posts a type-1 MomentEvent before finishing, so subscribers can drop the
     * moment.
     */
    final void momentIsDeleted() {
        EventBus bus = EventBus.getDefault();
        MomentEvent momentEvent = new MomentEvent(mMoment, 1);
        bus.post(momentEvent);
        finish();
        Toast.makeText(mContext, "该动态已被作者删除", Toast.LENGTH_SHORT).show();
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_comments);
        recyclerView.setItemAnimator(null);                                                                         // 取消Item加载更新动画效果
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initSendView();
        // 初始化ToolBar
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        setTitle("动态详情");
        // Only the delete item has an action, and it opens the confirm dialog; every item click is
        // reported as handled.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete_moment:
                        MobclickAgent.onEvent(mContext, "YiQiCircleDeleteMoment");
                        delMomentFragment.show(getSupportFragmentManager(), "DELETE_MOMENT_FRAGMENT");
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 初始化评论发送区域
     */
    private void initSendView() {
        // The send button starts disabled and is turned on only by enableSend, which the length
        // watcher calls on every text change.
        sendContainer = (LinearLayout) findViewById(R.id.send_container);
        avatarSend = (ImageView) findViewById(R.id.iv_avatar_send);
        Account account = AccountManager.getInstance().getAccount();
        HeadImgCreate.getAvatarBitmap(avatarSend, account.getUserId(), account.getAvatarTime(), account.getName());
        send = (TextView) findViewById(R.id.tv_send);
        send.setEnabled(false);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.getNetworkState(mContext)) {
                    Toast.makeText(mContext, WorkMomentDetailActivity.this.getResources().getString(R.string.mail_no_available_network_tips), Toast.LENGTH_SHORT).show();
                } else {
                    String momentId = mMoment.getMoment_id();
                    String ownerId = mMoment.getOwner_id();
                    String fatherId;
                    String fatherOwnerId;
                    // A reply targets the stored comment and its owner; otherwise the moment
                    // serves as both the message and its parent.
                    if (isReplyMoment) {
                        fatherId = mMoment.getMoment_id();
                        fatherOwnerId = mMoment.getOwner_id();
                    } else {
                        fatherId = tempComment.getComment_id();
                        fatherOwnerId = tempComment.getOwner_id();
                    }
                    // Content is trimmed before sending, matching the trimmed check in enableSend,
                    // so input made only of whitespace never gets past the button.
                    String content = emojiEditText.getText().toString().trim();
                    sendComment(content, momentId, ownerId, fatherId, fatherOwnerId);
                }
            }
        });
        emojiEditText = (EmojiEditText) findViewById(R.id.et_send);
        emojiEditText.addTextChangedListener(new MaxLengthWatcher(MAX_LEN, emojiEditText));
    }

    /**
     * 当发送内容不为空，并且可以发送时候允许发送
     */
    final void enableSend() {
        // Enabled, and colored blue, only when no send is in flight and the trimmed text is
        // non-empty; otherwise grey and disabled.
        String text = emojiEditText.getText().toString().trim();
        if (canSendComment && !TextUtils.isEmpty(text)) {
            send.setTextColor(this.getResources().getColor(R.color.workmoment_detail_blue));
            send.setEnabled(true);
        } else {
            send.setTextColor(this.getResources().getColor(R.color.cor3));
            send.setEnabled(false);
        }
    }

    /**
     * 发送评论接口调用
     *
     * @param text
     * @param momentId
     * @param fatherId
     * @param fatherOwnerId
     */
    private void sendComment(final String text, final String momentId, final String ownerId, final String fatherId, final String fatherOwnerId) {
        // The input is cleared and the hint reset before the request goes out, so the typed text
        // exists only in the text argument from here on. Clearing the text fires the watcher,
        // which leaves the button disabled.
        send.setEnabled(false);
        emojiEditText.setText("");
        emojiEditText.setHint(this.getResources().getString(R.string.workmoment_comment_sendview_hint));
        emojiEditText.clearFocus();
        KeyBoardUtil.closeKeybord(emojiEditText, mContext);
        isReplyMoment = true;
        canSendComment = false;
        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(mCorporation.getCorp_id()));
        params.add("uid", mUserId);
        params.add("content", text);
        params.add("moment_id", momentId);
        params.add("owner_id", ownerId);
        params.add("father_id", fatherId);
        params.add("father_owner_id", fatherOwnerId);
        HttpEqClient.post("/service/moment/create_comment.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger().d(TAG + ":create_comment:failure [" + statusCode + "]" + responseString);
                canSendComment = true;
                enableSend();
                Toast.makeText(mContext, "发布评论失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d(TAG + ":create_comment:success [" + statusCode + "]" + responseString);
                canSendComment = true;
                enableSend();
                if (statusCode == 200) {
                    String result = JSONObject.parseObject(responseString).getString("result");
                    // On success, an incremental fetch loads the new comment, and setComments then
                    // scrolls to the end of the list.
                    if (result != null && result.trim().equals("1")) {
                        getComments(GET_NEW_COMMENTS);
                        return;
                    } else if (result != null && result.trim().equals("1007")) {
                        Toast.makeText(mContext, "该评论已被作者删除", Toast.LENGTH_SHORT).show();
                        int commentNum = mMoment.getComment_num() - 1;
                        mMoment.setComment_num(commentNum);
                        mComments.remove(tempComment);
                        adapter.refreshMoment(mMoment);
                        adapter.deleteComment(tempCommentPosition, tempComment);
                        if (CommentDaoHelper.getInstance().hasRealKey(fatherId)) {
                            CommentDaoHelper.getInstance().deleteDataBykey(fatherId);
                        }
                        EventBus bus = EventBus.getDefault();
                        MomentEvent momentEvent = new MomentEvent(mMoment, 2);
                        bus.post(momentEvent);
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
     * Only GetCommentsDoneEvent is handled; it is posted by getComments after mComments holds the
     * new batch.
     */
    @Override
    public void onEventMainThread(IEventType event) {
        if (event instanceof GetCommentsDoneEvent) {
            setComments(mComments, ((GetCommentsDoneEvent) event).getStatus());
        }
    }

    /**
     * 刷新评论列表
     */
    private void setComments(List<CommentBean> comments, int status) {
        // Full mode hands the given list to the adapter as a replacement. The incremental modes
        // ignore that list and reverse mTempComments again, so the appended rows follow the same
        // order as the tail of mComments.
        List<CommentBean> newComments = new ArrayList<>();

        if (status == GET_NEW_COMMENTS || status == PULL_TO_REFRESH_COMMENTS) {
            for (int i = mTempComments.size() - 1; i >= 0; i--) {
                newComments.add(mTempComments.get(i));
            }
        }
        switch (status) {
            case GET_ALL_COMMENTS:
                adapter.refreshAllComments(comments);
                break;
            case PULL_TO_REFRESH_COMMENTS:
                adapter.addComments(newComments);
                break;
            case GET_NEW_COMMENTS:
                adapter.addComments(newComments);
                // Adapter row 0 holds the moment, so comment i is row i+1 and the last of 7
                // comments is row 7, which is mComments.size().
                recyclerView.scrollToPosition(mComments.size());
                break;
        }
    }

    /**
     * 滑动到指定评论，(用于消息中心评论消息跳转)
     */
    private void scrollToExplicitComment() {
        // Builds a probe bean holding only the id and finds it with indexOf, so a match depends on
        // CommentBean.equals. A missing id returns -1 and causes no scroll; a hit scrolls one row
        // further to skip the moment row.
        if (!TextUtils.isEmpty(commentIdFromNotify)) {
            CommentBean commentBean = new CommentBean();
            commentBean.setComment_id(commentIdFromNotify);
            int pos = mComments.indexOf(commentBean);
            if (pos >= 0) {
                MyLogger.getLogger().d(TAG + " pos: " + pos);
                recyclerView.scrollToPosition(pos + 1);                         //item是从1开始
            }
        }
    }

    /**
     * 点击评论列表中的item，点击除用户头像以外的地方才回应
     *
     * @param view
     * @param position
     * @param comment
     */
    @Override
    public void onCommitItemClick(final View view, int position, CommentBean comment) {
        // An item belonging to the current user, judged by comparing the author id with mId,
        // offers deletion; any other item switches the box to reply mode for that author.
        MyLogger.getLogger().d(TAG + " clicked item position: " + position);
        tempComment = comment;
        tempCommentPosition = position;
        String id = comment.getUserinfo().getId().trim();
        if (id.equals(mId)) {
            MobclickAgent.onEvent(mContext, "YiQiCircleDeleteComment");
            isReplyMoment = true;                                                           // 恢复为默认回复动态
            emojiEditText.setHint(this.getResources().getString(R.string.workmoment_comment_sendview_hint));
            emojiEditText.setText("");
            emojiEditText.clearFocus();
            showDeleteCommentDialog(comment);
        } else {
            MobclickAgent.onEvent(mContext, "YiQiCircleDetailComment");
            isReplyMoment = false;
            emojiEditText.requestFocus();                                                   //edit_normal_text文本框获取焦点，底部发送区域显示。
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(emojiEditText, InputMethodManager.SHOW_IMPLICIT);         //显示输入框的软件盘

            String hint = "回复" + comment.getUserinfo().getName() + ":";
            // When the hint already names the same author, the draft text is kept; picking a
            // different author clears it.
            if (emojiEditText.getHint().toString().trim().equals(hint)) {
                emojiEditText.requestFocus();
            } else {
                emojiEditText.setHint(hint);
                emojiEditText.setText("");
                emojiEditText.requestFocus();
            }
            // After 250 ms, when the keyboard has had time to appear, the list scrolls so the
            // item's bottom meets the send bar. The bar's top is put into list coordinates by
            // adding scrollY and subtracting the toolbar bottom; e.g. item bottom 1200, bar top
            // 1100, scrollY 0, toolbar bottom 150 give 950 and a scroll of 250 px.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int commentItemY = view.getBottom();
                    int sendViewY = sendContainer.getTop() + recyclerView.getScrollY() - mToolbar.getBottom();
                    int deltaY = commentItemY - sendViewY;
                    MyLogger.getLogger().d("WorkMomentDetailActivity commentItemY: " + commentItemY + " sendViewY: " + sendViewY);

                    recyclerView.scrollBy(0, deltaY);
                }
            }, 250);
        }
    }


    /**
     * 点击回复的Icon则评论动态
     *
     * @param momentBean
     */
    @Override
    public void onCommitIconClick(View view, MomentBean momentBean) {
        // Switches back to commenting on the moment; as with replies, a draft is kept only when
        // the hint is already the default one.
        isReplyMoment = true;
        emojiEditText.requestFocus();//edit_normal_text文本框获取焦点，底部发送区域显示。
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(emojiEditText, InputMethodManager.SHOW_IMPLICIT);             //显示输入框的软件盘
        if (emojiEditText.getHint().toString().trim().equals(this.getResources().getString(R.string.workmoment_comment_sendview_hint))) {
            emojiEditText.requestFocus();
            return;
        } else {
            emojiEditText.setHint(this.getResources().getString(R.string.workmoment_comment_sendview_hint));
            emojiEditText.setText("");
            emojiEditText.requestFocus();
        }
    }

    /**
     * 点赞或取消点赞的接口调用
     *
     * @param view
     * @param momentBean
     */
    @Override
    public void onLikeIconClick(final View view, final MomentBean momentBean) {

        if (!NetUtil.getNetworkState(mContext)) {
            Toast.makeText(mContext, this.getResources().getString(R.string.mail_no_available_network_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        // The like icon stays disabled until either callback returns, so repeated taps cannot send
        // several toggles at once.
        view.setEnabled(false);
        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(mCorporation.getCorp_id()));
        params.add("uid", mUserId);
        params.add("moment_id", momentBean.getMoment_id());
        // The request flips the current state: liked "1" sends -1, and anything else sends 1.
        final boolean isTargetAdd = !momentBean.getLiked().equals("1");
        if (momentBean.getLiked().equals("1")) {
            params.add("like", "-1");
        } else {
            params.add("like", "1");
        }
        params.add("owner_id", momentBean.getOwner_id());
        HttpEqClient.post("/service/moment/like.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger().d(TAG + ":onLikeClick:failure [" + statusCode + "]" + responseString);
                Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                view.setEnabled(true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d(TAG + ":onLikeClick:success [" + statusCode + "]" + responseString);
                String result = JSONObject.parseObject(responseString).getString("result");
                // Results 1, 1008 and 1009 all apply the toggle locally: the liked flag flips and
                // the count moves by one, e.g. 4 becomes 5 on a like. The new values are saved to
                // the local moment row and broadcast with a type-2 event.
                if (result != null && (result.trim().equals("1") || result.trim().equals("1009") || result.trim().equals("1008"))) {
                    if (!isTargetAdd) {
                        mMoment.setLiked("0");
                        mMoment.setLike_num(mMoment.getLike_num() - 1);
                    } else {
                        mMoment.setLiked("1");
                        mMoment.setLike_num(mMoment.getLike_num() + 1);
                    }
                    adapter.refreshMoment(mMoment);
                    updateDBLikeNum();
                    EventBus bus = EventBus.getDefault();
                    MomentEvent momentEvent = new MomentEvent(mMoment, 2);
                    bus.post(momentEvent);
                } else if (result != null && result.trim().equals("1006")) {
                    momentIsDeleted();
                }
                view.setEnabled(true);
            }
        });
    }

    @Override
    public void onShowTotalLikedClick() {
        // The loading dialog shows until either callback runs. A non-empty likers list opens the
        // dialog and takes the server like_num when present; an empty list sets the count to 0;
        // any other outcome shows the error toast.
        loadingLikedList.show();
        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(mCorporation.getCorp_id()));
        params.add("uid", mUserId);
        params.add("moment_id", mMoment.getMoment_id());
        params.add("rows", "10000");
        HttpEqClient.get("/service/moment/get_like.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger().d(TAG + ":onShowTotalLikedClick:failure [" + statusCode + "]" + responseString);
                loadingLikedList.dismiss();
                Toast.makeText(mContext, "获取点赞出错", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d(TAG + ":onShowTotalLikedClick:success [" + statusCode + "]" + responseString);
                loadingLikedList.dismiss();
                if (statusCode == 200) {
                    JSONObject jsonObject = JSONObject.parseObject(responseString);
                    String result = jsonObject.getString("result");
                    if (result != null && result.trim().equals("1")) {
                        // The likers array is read from the key "Likers" with a capital L, unlike
                        // the lower-case keys used elsewhere.
                        List<LikerBean> likes = JSONObject.parseArray(jsonObject.getString("Likers"), LikerBean.class);
                        if (likes != null && likes.size() > 0) {
                            showLikedList = getMomentLikedDialog(mContext, likes);
                            String likeNum = jsonObject.getString("like_num");
                            if (!TextUtils.isEmpty(likeNum)){
                                mMoment.setLike_num(Integer.parseInt(likeNum.trim()));
                                adapter.refreshMoment(mMoment);
                            }
                            showLikedList.show();
                            return;
                        }else {
                            Toast.makeText(mContext, "无人点赞", Toast.LENGTH_SHORT).show();
                            mMoment.setLike_num(0);
                            adapter.refreshMoment(mMoment);
                            return;
                        }
                    }
                }
                Toast.makeText(mContext, "获取点赞出错", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 点击查看大图
     * @param view
     * @param moment
     */
    @Override
    public void onPicClicked(View view, MomentBean moment) {
        // Only the first image of the moment is opened, whatever image was tapped.
        ImageShowActivity.showActivity(mContext, ((ImageBean) moment.getImageUrls().get(0)).getReal_link());
    }

    /**
     * 删除评论确认框
     *
     * @param comment
     */
    private void showDeleteCommentDialog(final CommentBean comment) {
        // A new dialog is built for each request, and the comment is captured in it so the confirm
        // action deletes that exact comment.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                deleteComment(comment);
                loadingDelComment.show();
                super.onPositiveActionClicked(fragment);
            }
        };

        builder.message("是否删除评论？")
                .line(false, true)
                .positiveAction("删除")
                .negativeAction("取消");
        DialogFragment delCommentFragment = DialogFragment.newInstance(builder);
        delCommentFragment.show(getSupportFragmentManager(), "DELETE_COMMENT_FRAGMENT");
    }


    /**
     * 删除评论接口调用
     *
     * @param comment
     */
    private void deleteComment(final CommentBean comment) {
        // Result 1 and result 1007 both remove the comment locally. The count is taken from
        // mComments.size() - 1 before removal, e.g. 6 held gives 5. The adapter removal uses
        // tempComment and tempCommentPosition, while the stored row to delete is keyed by the
        // comment argument.
        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        String user_id = AccountManager.getInstance().getAccount().getUserId();
        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(corporation.getCorp_id()));
        params.add("uid", user_id);
        params.add("moment_id", mMoment.getMoment_id());
        params.add("comment_id", comment.getComment_id());

        HttpEqClient.post("/service/moment/delete_comment.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger().d(TAG + ":deleteComment:failure [" + statusCode + "]" + responseString);
                loadingDelComment.dismiss();
                Toast.makeText(mContext, "删除评论失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d(TAG + ":deleteComment:success [" + statusCode + "]" + responseString);
                loadingDelComment.dismiss();
                if (statusCode == 200) {
                    String result = JSONObject.parseObject(responseString).getString("result");
                    if (result != null && result.trim().equals("1")) {
                        adapter.deleteComment(tempCommentPosition, tempComment);
                        int commentNum = mComments.size() - 1;
                        mMoment.setComment_num(commentNum);
                        adapter.refreshMoment(mMoment);
                        mComments.remove(tempComment);
                        if (CommentDaoHelper.getInstance().hasRealKey(comment.getComment_id())) {
                            CommentDaoHelper.getInstance().deleteDataBykey(comment.getComment_id());
                        }
                        EventBus bus = EventBus.getDefault();
                        MomentEvent momentEvent = new MomentEvent(mMoment, 2);
                        bus.post(momentEvent);
                        isCommentAndLikeNumChange = false;
                        return;
                    } else if (result != null && result.trim().equals("1007")) {
                        int commentNum = mComments.size() - 1;
                        adapter.deleteComment(tempCommentPosition, tempComment);
                        mMoment.setComment_num(commentNum);
                        adapter.refreshMoment(mMoment);
                        mComments.remove(tempComment);
                        if (CommentDaoHelper.getInstance().hasRealKey(comment.getComment_id())) {
                            CommentDaoHelper.getInstance().deleteDataBykey(comment.getComment_id());
                        }
                        Toast.makeText(mContext, "该评论已被删除", Toast.LENGTH_SHORT).show();

                        EventBus bus = EventBus.getDefault();
                        MomentEvent momentEvent = new MomentEvent(mMoment, 2);
                        bus.post(momentEvent);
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

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks only for comments newer than the last one held.
        getComments(PULL_TO_REFRESH_COMMENTS);
    }

    /**
     * When the spinner is running, it stays up another 500 ms before it is hidden; when it is not
     * running, nothing is scheduled.
     */
    final void stopRefreshingCircle() {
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

    /**
     * After each edit it re-evaluates the send button, then cuts any text longer than maxLen and
     * puts the cursor back no further than the new end; e.g. pasting to 1003 characters with the
     * cursor at 1003 leaves 1000 characters and the cursor at 1000. The setText inside triggers
     * this method once more, and that pass sees a legal length and only updates the button.
     */
    public class MaxLengthWatcher implements TextWatcher {
        private int maxLen = 0;
        private EditText editText = null;

        public MaxLengthWatcher(int maxLen, EditText editText) {
            this.maxLen = maxLen;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            enableSend();
            Editable editable = editText.getText();
            int len = editable.length();
            if (len > maxLen) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                String newStr = str.substring(0, maxLen);
                editText.setText(newStr);
                editable = editText.getText();
                int newLen = editable.length();
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
                Toast.makeText(mContext, "最多输入" + maxLen + "个字符", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The delete item stays only when the moment's owner id, trimmed, equals mId; the menu is kept
     * so hideDeleteMomentMenu can reach it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_workmoment_detail, menu);
        this.menu = menu;
        String id = mMoment.getOwner_id().trim();
        if (!id.equals(mId)) {
            hideDeleteMomentMenu();
        }
        return true;
    }

    /**
     * 隐藏删除动态Menu
     */
    private void hideDeleteMomentMenu() {
        // Assumes the delete action is the first item in menu_workmoment_detail; it is both hidden
        // and disabled.
        if (menu != null) {
            menu.getItem(0).setVisible(false);
            menu.getItem(0).setEnabled(false);
        }
    }

    /**
     * Returns the text before the first underscore, e.g. "u1_7" gives "u1"; an id with no
     * underscore comes back whole.
     */
    private String getUserId(String id) {
        return id.split("_")[0];
    }

    /**
     * 获取动态点赞dialog
     *
     * @param context
     * @param likes
     * @return
     */
    public com.evrerel.ercs.tech.view.dialog.olddialog.Dialog getMomentLikedDialog(Context context, final List<LikerBean> likes) {
        // The dialog's count label shows the size of the returned list, not the server's like_num.
        // The window is sized from the display, e.g. a 1920 x 1080 screen gives 1152 px high and
        // 864 px wide.
        final com.evrerel.ercs.tech.view.dialog.olddialog.Dialog dialog = new com.evrerel.ercs.tech.view.dialog.olddialog.Dialog(context, R.style.Theme_CustomDialog);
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
        TextView likeNum = (TextView) dialogview.findViewById(R.id.tv_liked_num);
        String num = ""+ likes.size();
        likeNum.setText(num);
        dialog.setContentView(dialogview);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = (int) (display.getHeight() * 0.6);
        lp.width = (int) (display.getWidth() * 0.8); // 宽度为屏幕宽度*0.8
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    /**
     * 处理从通知传入的评论：自己的评论弹出删除框，否则回复该评论
     */
    private void setComment() {
        // Applies the same own-versus-other rule as onCommitItemClick to the comment from a
        // notification, without the scroll step, and does nothing when the comment has no author
        // info.
        if (tempComment.getUserinfo() != null) {
            String id = tempComment.getUserinfo().getId().trim();
            if (id.equals(mId)) {
                MobclickAgent.onEvent(mContext, "YiQiCircleDeleteComment");
                isReplyMoment = true;                                                           // 恢复为默认回复动态
                emojiEditText.setHint(this.getResources().getString(R.string.workmoment_comment_sendview_hint));
                emojiEditText.setText("");
                emojiEditText.clearFocus();
                showDeleteCommentDialog(tempComment);
            } else {
                MobclickAgent.onEvent(mContext, "YiQiCircleDetailComment");
                isReplyMoment = false;
                emojiEditText.requestFocus();                                                   //edit_normal_text文本框获取焦点，底部发送区域显示。
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(emojiEditText, InputMethodManager.SHOW_IMPLICIT);         //显示输入框的软件盘

                String hint = "回复" + tempComment.getUserinfo().getName() + ":";
                if (emojiEditText.getHint().toString().trim().equals(hint)) {
                    emojiEditText.requestFocus();
                } else {
                    emojiEditText.setHint(hint);
                    emojiEditText.setText("");
                    emojiEditText.requestFocus();
                }
            }
        }
    }

}
