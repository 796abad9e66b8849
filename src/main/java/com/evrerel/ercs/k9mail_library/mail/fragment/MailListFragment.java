/*
 * Shows the mails of one folder of one account as a pull-to-refresh list with swipe menus, read
 * from the account's local store, and runs single and batch actions on them. newInstance stores
 * the account uuid, folder name and folder id; onCreate resolves the account and registers with
 * EventBus, and onCreateView builds the list, adapter, swipe menu and mark popup. Refresh and
 * load-more only ask MessagingController to sync or fetch. After the first load in initViews, the
 * list is reloaded only in onEventMainThread, and a delayed handler message stops the spinner
 * after 25 seconds if no event arrives. Batch mode keeps checked uids in selectedSet, which the
 * adapter, the action-mode callback and the bottom bar all read.
 */
package com.evrerel.ercs.k9mail_library.mail.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.mediator.base.module.ITask;
import com.evrerel.ercs.k9mail_library.Flag;
import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.activity.ComposeMailActivity;
import com.evrerel.ercs.k9mail_library.mail.activity.MailDetailActivity;
import com.evrerel.ercs.k9mail_library.mail.activity.MailListActivity;
import com.evrerel.ercs.k9mail_library.mail.activity.ModifyPasswordActivity;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingController;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingListener;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.ContactDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.FoldersDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.MailMessageDaoHelper;
import com.evrerel.ercs.yqx.app.event.mail.MailListChangeEvent;
import com.evrerel.ercs.yqx.app.event.mail.MailListFolderStatusChangeEvent;
import com.evrerel.ercs.yqx.app.event.mail.MailMessageOperEvent;
import com.evrerel.ercs.yqx.app.event.mail.MailModifyPasswordEvent;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalFolder;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalStore;
import com.evrerel.ercs.k9mail_library.mail.misc.MessageReference;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.k9mail_library.mail.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.evrerel.ercs.k9mail_library.mail.swipemenu.SwipeMenu;
import com.evrerel.ercs.k9mail_library.mail.swipemenu.SwipeMenuCreator;
import com.evrerel.ercs.k9mail_library.mail.swipemenu.SwipeMenuItem;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Folders;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The list view calls back into the four listener methods at the end of the class for pull
 * refresh, load more, the mark-all-read header button and the batch-edit header button.
 */
public class MailListFragment extends Fragment implements PullToRefreshSwipeMenuListView.IXListViewListener {

    private static final String TAG = "MailListFragment";
    /**
     * Compared with MailMessages.getRead(); the adapter and the unread count treat any value above
     * 0 as read.
     */
    public static final int MAIL_READ = 1;
    public static final int MAIL_UNREAD = 0;
    private static final String ARG_UUID = "uuid";
    private static final String ARG_FOLDERNAME = "foldername";
    private static final String ARG_FOLDERID = "folderid";
    /**
     * Serves both as the Handler message code and as the delay in milliseconds, so a refresh
     * spinner is stopped 25 seconds after onRefresh if no finishing event came first.
     */
    private static final int LOAD_MAX_TIME = 25000;
    public static final int MAIL_FLAGGED = 1;
    public static final int MAIL_UNFLAGGED = 0;
    /**
     * Only a distinct message code for mHander, kept apart from LOAD_MAX_TIME so the two cases in
     * handleMessage cannot collide.
     */
    private static final int NO_MORE_MAIL = 25001;
    private MailListAdapter2 mailListAdapter;
    private ActionMode mActionMode;
    private ActionModeCallback mActionModeCallback = new ActionModeCallback();

    private DisplayMetrics densityMetrics;
    /**
     * Pixel cap for the sender TextView, set in onCreate as the screen width minus 170 dp; for
     * example a 1080 px screen at density 3 gives 1080 - 510 = 570 px.
     */
    private int nameMaxLength;

    private int folderId;
    private String folderName;

    private ListLocalFoldersListener mListener = new ListLocalFoldersListener();
    private LocalStore localStore = null;
    private MailMessageDaoHelper daoHelper;
    private FoldersDaoHelper foldersDaoHelper;
    /**
     * Replaced as a whole by getMailMessages, never edited in place; list callbacks index into it
     * after subtracting the list view's header count.
     */
    private List<MailMessages> mailList = new ArrayList<>();
    private List<Folders> folderList = new ArrayList<>();
    private PopupWindow mPopupwindow;
    private TextView markUnread;
    private TextView markRead;
    private TextView markStar;
    private TextView markUnstar;
    /**
     * Fallback target for the two-argument setFlagForSelected when selectedSet is empty; each mark
     * button resets it to "".
     */
    private String currentSelectUid;
    private View maskingView;

    private PullToRefreshSwipeMenuListView pullToRefreshListView;

    private boolean isActionMode = false;
    private View markView;
    private View moveView;
    private View deleteView;
    /**
     * Uids of the checked mails; being a set, a uid cannot be checked twice, and iteration order
     * is unspecified.
     */
    private Set<String> selectedSet = new HashSet<>();
    private TextView markTv;
    private TextView deleteTv;
    private View bottomBar;
    /**
     * Upper bound on rows read by getMailMessages; it starts at 15 and onLoadMore raises it to the
     * current size plus 15.
     */
    private int showListLenth = 15;      //初始显示数量
    private MailAccount mAccount;
    private String uuid;
    /**
     * Set the first time a type 2 list event finds the list already holding every remote mail;
     * only a later such event shows the no-more-mail toast, so the first full load stays silent.
     */
    private boolean firstGetAllMail = false;

    /**
     * The values travel in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back, so the fragment has to be built here for mAccount and the DAO helpers to be
     * set.
     */
    public static MailListFragment newInstance(String uuid, String folderName, int folderId) {
        MailListFragment fragment = new MailListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_UUID, uuid);
        args.putString(ARG_FOLDERNAME, folderName);
        args.putInt(ARG_FOLDERID, folderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created with the no-argument constructor, so it runs on the thread that builds the fragment;
     * it stops the refresh indicators on timeout and shows the no-more-mail toast.
     */
    private Handler mHander = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_MAX_TIME:
                    // Timeout path; stopRefresh also removes any pending timeout message, so a
                    // late duplicate cannot stop a newer refresh.
                    stopRefresh();
                    break;
                case NO_MORE_MAIL:
                    Toast.makeText(getActivity(), "没有更多的邮件了！", Toast.LENGTH_SHORT).show();
                    break;
            }
        };
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        densityMetrics = getActivity().getResources().getDisplayMetrics();
        // Without arguments, uuid, mAccount and both DAO helpers stay null.
        if (getArguments() != null) {
            uuid = getArguments().getString(ARG_UUID);
            mAccount = Preferences.getIntance(getActivity()).getAccount(uuid);
            folderName = getArguments().getString(ARG_FOLDERNAME);
            folderId = getArguments().getInt(ARG_FOLDERID);
            daoHelper = MailMessageDaoHelper.getInstance();
            foldersDaoHelper = FoldersDaoHelper.getInstance();
        }
        // Paired with the unregister in onDestroy; from then on every posted IEventType reaches
        // onEventMainThread.
        EventBus.getDefault().register(this);
        int screenWidth = ScreenUtil.getScreenWidth(getActivity());
        // The 170 dp reserve is converted to pixels before subtracting, so nameMaxLength is in
        // pixels like the screen width.
        nameMaxLength = screenWidth - ThemeUtil.dpToPx(getActivity(), 170);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mail_list_fragment, container, false);

        // findViews must run first, because initViews and setUpListeners use the views it looks
        // up.
        findViews(view);
        initViews();
        setUpListeners();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking, paired with onPageEnd in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void findViews(View view) {
        pullToRefreshListView = (PullToRefreshSwipeMenuListView) view.findViewById(R.id.mListView);
        bottomBar = view.findViewById(R.id.ll_mail_bottombar);
        markView = view.findViewById(R.id.rl_mail_mark);
        moveView = view.findViewById(R.id.rl_mail_move);
        deleteView = view.findViewById(R.id.rl_mail_delete);
        markTv = (TextView) view.findViewById(R.id.tv_mail_mark);
        deleteTv = (TextView) view.findViewById(R.id.tv_mail_delete);
    }

    private void initViews() {
        // The first page is loaded before the adapter is created and attached, so the first layout
        // already has the rows; the footer is shown only when at least one mail was read.
        mailList.clear();
        getMailMessages();       //初始化数据
        if(mailList.size()>0) {
            pullToRefreshListView.showFooter();
        }
        mailListAdapter = new MailListAdapter2();
        pullToRefreshListView.setAdapter(mailListAdapter);
        pullToRefreshListView.setPullRefreshEnable(true);
        pullToRefreshListView.setPullLoadEnable(true);
        pullToRefreshListView.setXListViewListener(this);
        pullToRefreshListView.setRefreshingState();

        // Builds two swipe actions per row, in this order: index 0 turns the mail into a task and
        // index 1 deletes it; the click listener below switches on that same index.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.rgb(115, 191, 130)));
                // Widths go through dp2px so the buttons keep the same physical size on every
                // density.
                openItem.setWidth(dp2px(70));
                openItem.setTitle("转为\n待办");
                openItem.setTitleSize(16);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(242, 104, 97)));
                deleteItem.setWidth(dp2px(65));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        pullToRefreshListView.setMenuCreator(creator);

        pullToRefreshListView.setOnMenuItemClickListener(new PullToRefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        MobclickAgent.onEvent(getActivity(), "MailConvertTask");
                        MobclickAgent.onEvent(getActivity(), "Mail_To_Task");
                        // The row's uid, subject, preview, sender and date, together with the
                        // folder id and name, are handed to the task module that MediatorHelper
                        // resolves for ITask.
                        String uid = mailList.get(position).getUid();
                        String subject = mailList.get(position).getSubject();
                        String preview = mailList.get(position).getPreview();
                        String sender = mailList.get(position).getSender_list();
                        long date = mailList.get(position).getDate();
                        ITask taskModuleApi = MediatorHelper.getModuleApi(ITask.class);
                        taskModuleApi.startFromMailActivityDirect(uid, folderId, folderName, subject, preview, sender, date);
                        break;
                    case 1:
                        MobclickAgent.onEvent(getActivity(), "MailDeleteInSwipeMenu");
                        if (mailList != null && mailList.get(position)!= null) {
                            // A single mail is wrapped in a one-element list so it goes through
                            // the same delete path as a batch delete.
                            onDelete(Collections.singletonList(getMessageByUid(mailList.get(position).getUid())));
                        }
                        break;
                }
            }
        });

        View contentView = getActivity().getLayoutInflater().inflate(
                R.layout.mail_mark_popup_window, null, true);
        // The popup fills the screen and is focusable (fourth argument); the masking view inside
        // it covers the area around the mark buttons and closes the popup when tapped.
        mPopupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT,true);
        mPopupwindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.public_bg_light_nm));
        mPopupwindow.setOutsideTouchable(true);
        mPopupwindow.setAnimationStyle(R.style.MailPopupWindowAnimation);
        markRead = (TextView) contentView.findViewById(R.id.tv_mark_read);
        markUnread = (TextView) contentView.findViewById(R.id.tv_mark_unread);
        markStar = (TextView) contentView.findViewById(R.id.tv_mark_star);
        markUnstar = (TextView) contentView.findViewById(R.id.tv_mark_unstar);
        maskingView = contentView.findViewById(R.id.ppw_masking_view);
        // showPopUpWindow reveals the mask 350 ms after showing, so dismissing must hide it again
        // or it would appear at once on the next show.
        mPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                maskingView.setVisibility(View.INVISIBLE);
            }
        });

        contentView.findViewById(R.id.tv_mark_unread).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "MailMarkUnreadInActionMode");
                if (mPopupwindow.isShowing()) {
                    mPopupwindow.dismiss();
                }

                // The flag is applied before mActionMode.finish(), because finishing runs
                // onDestroyActionMode, which clears selectedSet.
                setFlagForSelected(Flag.SEEN, false);
                if(mActionMode != null) {
                    mActionMode.finish();
                }
                currentSelectUid = "";
                // After marking unread at least one mail is unread, so the mark-all-read header
                // gets the same bgcor3 colour setMarkAllTextColor uses when unread mails exist.
                pullToRefreshListView.setMarkAllReadTextColor(getResources().getColor(R.color.bgcor3));
            }
        });
        contentView.findViewById(R.id.tv_mark_read).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "MailMarkReadInActionMode");
                if (mPopupwindow.isShowing()) {
                    mPopupwindow.dismiss();
                }

                // Same order as the unread button: flag first, then end action mode, which empties
                // the selection.
                setFlagForSelected(Flag.SEEN, true);
                if(mActionMode != null) {
                    mActionMode.finish();
                }
                currentSelectUid = "";
            }
        });
        contentView.findViewById(R.id.tv_mark_star).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "MailMarkStarInActionMode");
                if (mPopupwindow.isShowing()) {
                    mPopupwindow.dismiss();
                }
                // FLAGGED is the star flag here; true stars every selected mail, or
                // currentSelectUid when nothing is selected.
                setFlagForSelected(Flag.FLAGGED, true);
                if(mActionMode != null) {
                    mActionMode.finish();
                }
                currentSelectUid = "";
            }
        });
        contentView.findViewById(R.id.tv_mark_unstar).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "MailMarkUnstarInActionMode");
                if (mPopupwindow.isShowing()) {
                    mPopupwindow.dismiss();
                }
                setFlagForSelected(Flag.FLAGGED, false);
                if(mActionMode != null) {
                    mActionMode.finish();
                }
                currentSelectUid = "";
            }
        });

        contentView.findViewById(R.id.ppw_masking_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupwindow.isShowing()) {
                    mPopupwindow.dismiss();
                }
            }
        });
    }

    private void setUpListeners() {
        // Positions count the list view's header rows, so each use subtracts getHeaderViewsCount
        // to index mailList.
        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if(isActionMode) {
                        // In batch mode a tap only toggles the row and refreshes title, select-all
                        // item and bottom buttons through handleBatchOperation.
                        updateSelectedStatus(position - pullToRefreshListView.getHeaderViewsCount());
                        handleBatchOperation(position - pullToRefreshListView.getHeaderViewsCount());
                    } else {
                        ArrayList<String> uidsFlag = new ArrayList<>();
                        // Only positions above 0 add a uid; with an empty list the three-argument
                        // setFlagForSelected does nothing.
                        if(position > 0){
                        	uidsFlag.add(mailList.get(position - pullToRefreshListView.getHeaderViewsCount()).getUid());
                        }
                        setFlagForSelected(Flag.SEEN, true,uidsFlag);

                        //草稿文件夹不一样
                        if(folderName.equalsIgnoreCase(mAccount.getDraftsFolderName())) {
                            ComposeMailActivity.actionEditDraft(getActivity(), new MessageReference(uuid, folderName, mailList.get(position - pullToRefreshListView.getHeaderViewsCount()).getUid(), null));
                        } else {
                            if(position - pullToRefreshListView.getHeaderViewsCount() >= 0) {
                                MailDetailActivity.showMailDetailActivity(getActivity(), uuid, mailList.get(position - pullToRefreshListView.getHeaderViewsCount()).getUid(), folderName);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as an index outside mailList, is only logged, so the tap
                    // has no effect.
                    MyLogger.getLogger(TAG).d(Log.getStackTraceString(e));
                }
            }
        });
        pullToRefreshListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on header or footer rows give an index outside mailList; returning false
                // leaves the long press unconsumed.
                int index = position - pullToRefreshListView.getHeaderViewsCount();
                if (index < 0 || index >= mailList.size()) {
                    return false;
                }
                MobclickAgent.onEvent(getActivity(), "MailListItemOnLongClick");
                // Long press switches the list into batch state and checks the pressed row;
                // handleBatchOperation then starts the action mode if none is running.
                pullToRefreshListView.setBatchState();
                updateSelectedStatus(position - pullToRefreshListView.getHeaderViewsCount());
                handleBatchOperation(position - pullToRefreshListView.getHeaderViewsCount());
                return true;
            }
        });

        markView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The mark popup opens only when at least one mail is checked.
                if (selectedSet == null || selectedSet.size() <= 0) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "MailMarkInActionMode");
                showPopUpWindow();
            }
        });

        moveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMove(getCheckedMessages());
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with mark, nothing happens with an empty selection; otherwise all checked
                // mails that still load from the folder are deleted.
                if (selectedSet == null || selectedSet.size() <= 0) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "MailDeleteInActionMode");
                onDelete(getCheckedMessages());
            }
        });
    }

    //设置星标、未读、已读
    private void showPopUpWindow() {
        // The isShowing guard keeps a second tap from showing the popup twice; the mask follows
        // 350 ms later on a fresh Handler.
        if (!mPopupwindow.isShowing()) {
            mPopupwindow.showAtLocation(pullToRefreshListView, Gravity.BOTTOM, 0, 0);
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    maskingView.setVisibility(View.VISIBLE);
                }
            }, 350);
        }
    }

    /**
     * Sets the host window's alpha, where 1 is opaque and 0 fully transparent.
     */
    private void popUpWindowBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter,
                                       int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * EventBus delivers on the main thread, so views and the adapter can be touched directly.
     */
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof MailListChangeEvent || iEventType instanceof MailListFolderStatusChangeEvent) {
            // For a type 2 list event the spinner stops and, when the remote count is positive and
            // the list holds at least that many, the full-load check runs; for example 30 remote
            // and 30 loaded sets firstGetAllMail the first time and toasts on every later such
            // event.
            if ((iEventType instanceof MailListChangeEvent) && ((MailListChangeEvent) iEventType).getType() == 2) {
                stopRefresh();
                int allMailNum = ((MailListChangeEvent) iEventType).getRemoteMailNum();
                if(allMailNum > 0 && mailList.size()>=allMailNum) {
                    if (firstGetAllMail) {
                        mHander.sendEmptyMessage(NO_MORE_MAIL);
                    }
                    firstGetAllMail = true;
                }
            }
            // Reloads up to showListLenth rows from the local folder, then shows the footer only
            // when the list is not empty.
            getMailMessages(); //刷新数据
            if(mailList.size()>0) {
                pullToRefreshListView.showFooter();
            } else {
                pullToRefreshListView.hideFooter();
            }
            mailListAdapter.notifyDataSetChanged();
        }
        if (iEventType instanceof MailMessageOperEvent) {
            // Ending the action mode first clears the selection, so stale uids are not kept across
            // the reload.
            if (mActionMode != null) {
                mActionMode.finish();
            }
            getMailMessages(); //刷新数据
            mailListAdapter.notifyDataSetChanged();
        }
        if (iEventType instanceof MailModifyPasswordEvent) {
            // Opens the password screen for the uuid in the event, which need not be this
            // fragment's account.
            String uuid = ((MailModifyPasswordEvent) iEventType).getUuid();
            ModifyPasswordActivity.showActivity(getActivity(), uuid);
        }
    }

    /**
     * Stops both the pull and the load-more indicators and drops any pending timeout, so it can be
     * called from the timeout, an event or the offline path.
     */
    private synchronized void stopRefresh() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.stopRefresh();
            pullToRefreshListView.stopLoadMore();
        }
        mHander.removeMessages(LOAD_MAX_TIME);
    }

    /**
     * Opens the folder by name read-write and reads at most showListLenth mails; on
     * MessagingException mailList and the header colour keep their previous values.
     */
    private void getMailMessages() {
        try {
            LocalStore localStore = mAccount.getLocalStore();
            LocalFolder localFolder = localStore.getFolder(folderName);
            localFolder.open(Folder.OPEN_MODE_RW);
            // The field now points at a new list; the adapter reads the field, so it sees the
            // change on the next notifyDataSetChanged.
            mailList = localFolder.getMailMessages(null, false, showListLenth);
            MyLogger.getLogger(TAG).e("getMailMessages ， size:" + mailList.size());
            setMarkAllTextColor();
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts unread loaded mails; for example 2 unread gives the bgcor3 colour for the
     * mark-all-read header and 0 unread gives the plain header text colour.
     */
    private void setMarkAllTextColor() {
        int unRead = 0;
        for (MailMessages message : mailList) {
            if(message.getRead() == MAIL_UNREAD) {
                unRead++;
            }
        }
        pullToRefreshListView.setMarkAllReadTextColor(getResources().getColor(unRead>0?R.color.bgcor3:R.color.mail_header_text_color));
    }

    /**
     * Callback for the support action mode started in startAndPrepareActionMode; its lifetime
     * brackets batch mode.
     */
    class ActionModeCallback implements ActionMode.Callback {
        private MenuItem mSelectAll;
        private MenuItem mSelectNone;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // From here item taps toggle selection and the adapter shows a check icon on every
            // row.
            isActionMode = true;
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_mail_list_context, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // Runs after mActionMode.invalidate() in startAndPrepareActionMode and keeps the menu
            // items so showSelectAll can swap them later; each prepare starts with select-all
            // visible.
            mSelectAll = menu.findItem(R.id.select_all);
            mSelectNone = menu.findItem(R.id.select_none);
            mSelectAll.setVisible(true);
            mSelectNone.setVisible(false);

            return true;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            // Both items only change selectedSet through setSelectionState, which also updates
            // title, buttons and rows.
            if (itemId == R.id.select_all) {
                setSelectionState(true);
            } else if (itemId == R.id.select_none) {
                setSelectionState(false);
            }

            return false;
        }

        /**
         * Runs whenever the mode ends, whether a mark button, an operation event or the user
         * closes it; it returns the list to normal state, hides the bottom bar, clears the
         * selection and redraws rows.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // 批量管理完成，回到正常列表状态
            pullToRefreshListView.setNormalState();
            if (mActionMode != null) {
                mActionMode.finish();
                mActionMode = null;
            }
            isActionMode = false;
            mSelectAll = null;
            mSelectNone = null;
            bottomBar.setVisibility(View.GONE);
            selectedSet.clear();
            pullToRefreshListView.setBatchEditTextColor(getResources().getColor(R.color.bgcor3));
            mailListAdapter.notifyDataSetChanged();
        }

        /**
         * Does nothing while no action mode is running; otherwise exactly one of select-all and
         * select-none is visible.
         */
        private void showSelectAll(boolean show) {
            if (mActionMode != null) {
                mSelectAll.setVisible(show);
                mSelectNone.setVisible(!show);
            }
        }
    }

    private void startAndPrepareActionMode() {
        // The host activity has to be a MailListActivity, since the action mode is started through
        // that cast.
        mActionMode = ((MailListActivity)getActivity()).startSupportActionMode(mActionModeCallback);
        bottomBar.setVisibility(View.VISIBLE);
        mActionMode.setTitle("已选择");
        // invalidate triggers onPrepareActionMode, which fills mSelectAll and mSelectNone before
        // updateSelectAllVisibility uses them.
        mActionMode.invalidate();
        // While batch mode is active both header buttons take the plain header text colour.
        pullToRefreshListView.setMarkAllReadTextColor(getResources().getColor(R.color.mail_header_text_color));
        pullToRefreshListView.setBatchEditTextColor(getResources().getColor(R.color.mail_header_text_color));
    }

    /**
     * 处理批量操作
     * @param position
     */
    private void handleBatchOperation(int position) {
        // num is the selection size after the caller has toggled its row; onBatchEditClick passes
        // -1 with nothing toggled, giving num 0.
        int num = selectedSet.size();
        if (mActionMode == null) {
            startAndPrepareActionMode();
        }
        updateActionModeTitle(num);
        updateSelectAllVisibility();
        //计算是已读还是未读 星标还是未标星

        computeBatchDirection(num);
    }

    /**
     * Reloads every folder from the DAO into folderList and keeps those the account accepts as
     * targets for a move out of selfName.
     */
    public ArrayList<Folders> getMoveableFolders(String selfName) {
        folderList = foldersDaoHelper.getAllData();
        ArrayList<Folders> moveableFolderList = new ArrayList<>();
        for (Iterator<Folders> iterator = folderList.iterator(); iterator.hasNext(); ) {
            Folders folders = iterator.next();
            if(mAccount.isMoveableFolders(selfName, folders.getName())) {
                moveableFolderList.add(folders);
            }
        }
        return moveableFolderList;
    }

    /**
     * For example 3 checked mails give "已选中(3)个"; with none the title asks the user to pick mails.
     */
    private void updateActionModeTitle(int num) {
        if(num >0) {
            mActionMode.setTitle("已选中("+num+")个");
        } else {
            mActionMode.setTitle("选择邮件");
        }
    }

    private void updateSelectAllVisibility() {
        // Select-all stays visible until every loaded mail is checked; for example 15 loaded and
        // 15 checked switch to select-none.
        mActionModeCallback.showSelectAll(!(mailList.size() == selectedSet.size()));
    }

    /**
     * 根据数量计算出批量操作底部按钮的状态
     *
     * @param num
     */
    private void computeBatchDirection(int num) {
        // Mark and delete labels take the bgcor3 colour only when something is selected, and the
        // plain header text colour otherwise.
        if (num == 0) {
            markTv.setTextColor(getResources().getColor(R.color.mail_header_text_color));
            deleteTv.setTextColor(getResources().getColor(R.color.mail_header_text_color));
        } else {
            markTv.setTextColor(getResources().getColor(R.color.bgcor3));
            deleteTv.setTextColor(getResources().getColor(R.color.bgcor3));
        }

        boolean isBatchRead = false;
        boolean isBatchFlag = false;

        // Scans the loaded mails that are checked: any unread one offers mark-read, any unstarred
        // one offers star; the loop ends early once both are found. For example one unread starred
        // mail plus one read unstarred mail shows read and star; an empty selection shows unread
        // and unstar.
        for (int i = 0; i < mailList.size(); i++) {
            MailMessages message = mailList.get(i);
            if (selectedSet.contains(message.getUid())) {
                int read = message.getRead();
                int flagged = message.getFlagged();
                if (read == MAIL_UNREAD) {
                    isBatchRead = true;
                }
                if (flagged == MAIL_UNFLAGGED) {
                    isBatchFlag = true;
                }

                if (isBatchFlag && isBatchRead) {
                    break;
                }
            }
        }

        if (isBatchRead) {
            markRead.setVisibility(View.VISIBLE);
            markUnread.setVisibility(View.GONE);
        } else {
            markRead.setVisibility(View.GONE);
            markUnread.setVisibility(View.VISIBLE);
        }

        if (isBatchFlag) {
            markStar.setVisibility(View.VISIBLE);
            markUnstar.setVisibility(View.GONE);
        } else {
            markStar.setVisibility(View.GONE);
            markUnstar.setVisibility(View.VISIBLE);
        }
    }

    private void setSelectionState(boolean selected) {
        // Select all is a no-op on an empty list; otherwise every loaded uid is added, then
        // buttons, title and menu item are recomputed.
        if (selected) {
            if (mailListAdapter.getCount() == 0) {
                return;
            }

            for (MailMessages message : mailList) {
                if(!selectedSet.contains(message.getUid())) {
                    selectedSet.add(message.getUid());
                }
            }

            computeBatchDirection(selectedSet.size());
            updateActionModeTitle(selectedSet.size());
            updateSelectAllVisibility();

        } else {
            // Deselecting forces select-all visible directly instead of comparing list and
            // selection sizes.
            selectedSet.clear();
            computeBatchDirection(0);
            updateActionModeTitle(0);
            mActionModeCallback.showSelectAll(true);
        }
        mailListAdapter.notifyDataSetChanged();
    }

    private void updateSelectedStatus(int position) {
        // An index outside mailList throws from List.get; the item click path catches it, the
        // long-click path checks the range first.
        String uid = mailList.get(position).getUid();
        if (selectedSet.contains(mailList.get(position).getUid())) {
            selectedSet.remove(uid);
        } else {
            selectedSet.add(uid);
        }
        mailListAdapter.notifyDataSetChanged();
    }

    /**
     * Caches a row's views on its tag so recycled rows skip findViewById; position is rewritten on
     * every bind.
     */
    class MessageViewHolder implements View.OnClickListener {
        public ImageView unreadIv;
        public ImageView headIv;
        public ImageView attachmentIv;
        public TextView fromTv;
        public TextView subjectTv;
        public TextView previewTv;
        public ImageView starIv;
        public TextView timeTv;
        public View wholeItem;
        public ImageView selectedIv;
        public ImageView taskIv;
        /**
         * -1 marks a holder not yet bound, and onClick returns at once for it.
         */
        public int position = -1;

        @Override
        public void onClick(View v) {
            if (position == -1) return;
            int id = v.getId();
        }
    }

    /**
     * Reads the fragment's mailList field directly, so replacing the list and calling
     * notifyDataSetChanged is enough to redraw.
     */
    class MailListAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {
            return mailList == null?0:mailList.size();
        }

        @Override
        public MailMessages getItem(int position) {
            return mailList == null?null:mailList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            long currentTimeMills = System.currentTimeMillis();
            MailMessages message = getItem(position);
            final MessageViewHolder holder;
            // Rows are inflated only when the list offers no recycled view; otherwise the cached
            // holder is reused and every field is rebound below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.mail_list_item, parent, false);
                holder = new MessageViewHolder();
                holder.unreadIv = (ImageView) convertView.findViewById(R.id.iv_mail_unread);
                holder.wholeItem = convertView.findViewById(R.id.rl_mail_list_item);
                holder.headIv = (ImageView) convertView.findViewById(R.id.riv_mail_portrait);
                holder.selectedIv = (ImageView) convertView.findViewById(R.id.riv_mail_select);
                holder.attachmentIv = (ImageView) convertView.findViewById(R.id.iv_mail_attachment);
                holder.taskIv = (ImageView) convertView.findViewById(R.id.iv_mail_task);
                holder.starIv = (ImageView) convertView.findViewById(R.id.iv_mail_star);
                holder.fromTv = (TextView) convertView.findViewById(R.id.tv_mail_sender);
                holder.subjectTv = (TextView) convertView.findViewById(R.id.tv_mail_subject);
                holder.previewTv = (TextView) convertView.findViewById(R.id.tv_mail_preview);
                holder.timeTv = (TextView) convertView.findViewById(R.id.tv_mail_date);
                holder.position = position;
                convertView.setTag(holder);
            } else {
                holder = (MessageViewHolder) convertView.getTag();
            }

            holder.wholeItem.setBackgroundResource(R.drawable.public_mail_list_item_slt);
            holder.position = position;
            // Status icon: a mail neither answered nor forwarded shows the unread dot only while
            // unread. Otherwise a read mail shows the reply icon if answered, else the forward
            // icon, and an unread one still shows the unread dot.
            if (message.getAnswered()<=0 && message.getForwarded()<=0) {
                holder.unreadIv.setImageDrawable(getResources().getDrawable(R.drawable.mail_unread_icon));
                if (message.getRead() > 0) {
                    holder.unreadIv.setVisibility(View.GONE);
                } else {
                    holder.unreadIv.setVisibility(View.VISIBLE);
                }
            } else {
                if (message.getRead() > 0) {
                    holder.unreadIv.setVisibility(View.VISIBLE);
                    if (message.getAnswered() >0) {
                        holder.unreadIv.setImageDrawable(getResources().getDrawable(R.drawable.mail_reply_icon));
                    } else if (message.getForwarded() > 0) {
                        holder.unreadIv.setImageDrawable(getResources().getDrawable(R.drawable.mail_forward_icon));
                    }
                } else {
                    holder.unreadIv.setImageDrawable(getResources().getDrawable(R.drawable.mail_unread_icon));
                    holder.unreadIv.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(message.getSubject())) {
                holder.subjectTv.setText(message.getSubject());
            } else {
                // Mails with an empty or null subject show a fixed no-subject label.
                holder.subjectTv.setText("无主题");
            }
            holder.previewTv.setText(message.getPreview());
            if (message.getAttachment_count() > 0) {
                holder.attachmentIv.setVisibility(View.VISIBLE);
            } else {
                holder.attachmentIv.setVisibility(View.GONE);
            }

            if (message.getFlagged() > 0) {
                holder.starIv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the star's space, so neighbouring views do not
                // shift between starred and unstarred rows.
                holder.starIv.setVisibility(View.INVISIBLE);
            }
            if(message.getIs_task() > 0) {
                holder.taskIv.setVisibility(View.VISIBLE);
            } else {
                holder.taskIv.setVisibility(View.GONE);
            }

            holder.timeTv.setText(DateUtils.getRelativeTimeSpanString(message.getDate()));
            // Checked rows get a grey tint at alpha 25 and the selected icon; unchecked rows are
            // white, with the unselected icon shown only in batch mode.
            if (selectedSet.contains(message.getUid())) {
                holder.wholeItem.setBackgroundColor(Color.argb(25, 42, 42, 42));
                holder.selectedIv.setVisibility(View.VISIBLE);
                holder.selectedIv.setBackgroundResource(R.drawable.mail_head_select);
            } else {
                holder.selectedIv.setBackgroundResource(R.drawable.mail_head_unselect);
                holder.wholeItem.setBackgroundColor(Color.WHITE);
                if (isActionMode) {
                    holder.selectedIv.setVisibility(View.VISIBLE);
                } else {
                    holder.headIv.setColorFilter(null);
                    holder.selectedIv.setVisibility(View.GONE);
                }
            }
            // Applied on every bind with the width computed in onCreate.
            holder.fromTv.setMaxWidth(nameMaxLength);

            if (!TextUtils.isEmpty(message.getSender_list())) {
                populateSendInfo(message.getSender_list(), holder);
            }

            return convertView;
        }
    }

    /**
     * The sender string is split on ";"; the first part is looked up as a contact's mail address,
     * and a match supplies avatar and name. Otherwise the second part, or the first when there is
     * none, becomes both the shown name and the avatar text.
     */
    private void populateSendInfo(String address, MessageViewHolder holder) {
        String[] temp = address.split(";");
        MyLogger.getLogger(TAG).d("MailListFragment:populateSendInfo:part[0]：" + temp[0] + ",address is :" + address);
        Contact contact = ContactDaoHelper.getContactByMail(temp[0]);

        if (null != contact) {
            MediatorHelper.getModuleApi(IHeader.class).getAvatarBitmap(getActivity(), holder.headIv, contact);
            holder.fromTv.setText(contact.getName());
        } else {
            if (temp.length > 1) {
                //名片
                int end = 3;
                if (temp[1].length() <= end) {
                    end = temp[1].length();
                }
                MediatorHelper.getModuleApi(IHeader.class).getAvatarBitmap(getActivity(), holder.headIv, "", temp[1].substring(0, end));
                holder.fromTv.setText(temp[1]);
            } else {
                //地址用户
                int end = 3;
                if (temp[0].length() <= end) {
                    end = temp[0].length();
                }
                MediatorHelper.getModuleApi(IHeader.class).getAvatarBitmap(getActivity(), holder.headIv, "", temp[0].substring(0, end));
                holder.fromTv.setText(temp[0]);
            }
        }
    }

    private void onMove(final List<LocalMessage> messages){
        // The move happens only after a folder is picked in the dialog.
        showChooseFolderDialog(messages);
    }

    private void moveMessage( List<LocalMessage> messages, String destination) {
        // Groups the mails by their current folder and skips those already in the destination, so
        // MessagingController gets one move call per source folder; for example 2 mails from Inbox
        // and 1 from the destination give one call with 2 mails.
        Map<String, List<LocalMessage>> folderMap = new HashMap<String, List<LocalMessage>>();
        for (LocalMessage message : messages) {
            String folderName = message.getFolder().getName();
            if (folderName.equals(destination)) {
                continue;
            }

            List<LocalMessage> outMessages = folderMap.get(folderName);
            if (outMessages == null) {
                outMessages = new ArrayList<LocalMessage>();
                folderMap.put(folderName, outMessages);
            }
            outMessages.add(message);
        }
        for (Map.Entry<String, List<LocalMessage>> entry : folderMap.entrySet()) {
            String folderName = entry.getKey();
            List<LocalMessage> outMessages = entry.getValue();
            MessagingController.getInstance(getActivity()).moveMessages(
                    mAccount,
                    folderName,
                    outMessages,
                    destination, null);
        }
    }

    private void onDelete(final List<LocalMessage> message ) {
        // Passes straight on; the delete request goes to MessagingController with no dialog shown
        // here.
        onDeleteConfirmed(message);
    }

    private void onDeleteConfirmed(List<LocalMessage> messages) {
        MessagingController.getInstance(getActivity()).deleteMessages(messages, null);
    }

    /**
     * Each entry comes from getMessageByUid, which yields null when the folder or the mail cannot
     * be loaded; such mails are skipped.
     */
    private List<LocalMessage> getCheckedMessages() {
        List<LocalMessage> messages = new ArrayList<>(selectedSet.size());
        for (String uid : selectedSet) {
            LocalMessage message = getMessageByUid(uid);
            if (message != null) {
                messages.add(message);
            }
        }
        return messages;
    }

    /**
     * Resolves the folder by folderId rather than by name, opened read-only; returns null when the
     * folder cannot be opened or getMessage throws.
     */
    private LocalMessage getMessageByUid(String uid) {
        LocalMessage message = null;
        LocalFolder folder;

        folder = getFolderById(mAccount, folderId);
        if (folder != null) {
            try {
                message = folder.getMessage(uid);
            } catch (MessagingException e) {
                e.printStackTrace();
            }
        }
        return message;
    }

    /**
     * Any exception while getting or opening the folder yields null instead of propagating.
     */
    private LocalFolder getFolderById(MailAccount account, long folderId) {
        LocalFolder folder;
        try {
            LocalStore localStore = account.getLocalStore();
            folder = localStore.getFolderById(folderId);
            folder.open(Folder.OPEN_MODE_RO);
        } catch (Exception e) {
            folder = null;
        }
        return folder;
    }

    private void showChooseFolderDialog(final List<LocalMessage> messages){
        // Unlike getMoveableFolders, this uses the one-argument isMoveableFolders check;
        // listString keeps the list's order, so a dialog position maps straight to a folder name.
        folderList = foldersDaoHelper.getAllData();
        final ArrayList<Folders> moveableFolderList = new ArrayList<>();
        for (Iterator<Folders> iterator = folderList.iterator(); iterator.hasNext(); ) {
            Folders folders = iterator.next();
            if(mAccount.isMoveableFolders(folders.getName())) {
                moveableFolderList.add(folders);
            }
        }
        final String[] listString = new String[moveableFolderList.size()];
        for (int i = 0; i < moveableFolderList.size(); i++) {
            listString[i] = moveableFolderList.get(i).getName();
        }

        DialogFactory.getListDialog(getActivity(), listString, new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                moveMessage(messages, listString[position]);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        }).show();
    }

    /**
     * Uses the checked mails when there are any, else currentSelectUid when it is not empty, else
     * does nothing; the set is copied into a list for the controller.
     */
    private void setFlagForSelected(final Flag flag, final boolean newState) {
        if(selectedSet.isEmpty()) {
            if(!TextUtils.isEmpty(currentSelectUid)) {
                MessagingController.getInstance(getActivity()).setFlag2(mAccount, Collections.singletonList(currentSelectUid), flag, newState, folderName);
            }
        } else {
            MessagingController.getInstance(getActivity()).setFlag2(mAccount, new ArrayList<>(selectedSet), flag, newState, folderName);
        }
    }

    private void setFlagForSelected(final Flag flag, final boolean newState, ArrayList<String> list) {
        // An empty list sends nothing to the controller.
        if(list.size()>0) {
            MessagingController.getInstance(getActivity()).setFlag2(mAccount, list, flag, newState, folderName);
        }
    }

    /**
     * Folder-listing callbacks: toasts when listing starts or fails, and on finish passes
     * mListener to the controller's refreshListener.
     */
    class ListLocalFoldersListener extends MessagingListener {
        @Override
        public void listFoldersStarted(MailAccount account) {
            super.listFoldersStarted(account);
            Toast.makeText(getActivity(), "Fetch Folders Start", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void listFoldersFailed(MailAccount account, String message) {
            super.listFoldersFailed(account, message);
            Toast.makeText(getActivity(), "Fetch Folders Failed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void listFolders(MailAccount account, List<? extends Folder> folders) {
            super.listFolders(account, folders);
        }

        @Override
        public void listFoldersFinished(MailAccount account) {
            super.listFoldersFinished(account);
            MessagingController.getInstance(getActivity().getApplication()).refreshListener(mListener);
        }
    }

    /**
     * For example 70 dp at density 2 gives 140 px; the cast drops any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onRefresh() {
        // Without a connection a toast is shown and the spinner stops after 500 ms, so the pull
        // gesture still ends visibly.
        if (NetUtils.isConnected(getActivity())) {
            // An older timeout is dropped before a new one is posted, so only the latest refresh's
            // 25-second limit applies.
            mHander.removeMessages(LOAD_MAX_TIME);
            // the account as saved: the password screen may have changed it since the list opened
            mAccount = Preferences.getIntance(getActivity()).getAccount(uuid);
            MessagingController.getInstance(getActivity().getApplication()).synchronizeMailbox2(mAccount, folderName, null, null, 0, false);
            mHander.sendMessageDelayed(mHander.obtainMessage(LOAD_MAX_TIME), LOAD_MAX_TIME);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.mail_no_available_network_tips), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopRefresh();
                }
            }, 500);
        }
    }

    @Override
    public void onLoadMore() {
        // The row cap is raised before the fetch, so the reload triggered by the next list event
        // reads more rows; for example 15 loaded gives a cap of 30. The next type 2 list event
        // stops the footer indicator.
        showListLenth = mailList.size() + 15;
        MessagingController.getInstance(getActivity().getApplication()).loadMoreMessages(mAccount, folderName, null, 15);
    }


    @Override
    public void onMarkAllReadClick() {
        // Ignored in batch mode; otherwise every loaded mail's uid is collected once and marked
        // seen, and the header button takes the plain text colour at once.
        if (isActionMode) {
            return;
        }
        MobclickAgent.onEvent(getActivity(), "MailMarkAllRead");
        Set<String> tempSet = new HashSet<>();
        for (MailMessages message : mailList) {
            if(!tempSet.contains(message.getUid())) {
                tempSet.add(message.getUid());
            }
        }
        setFlagForSelected(Flag.SEEN, true, new ArrayList<>(tempSet));

        pullToRefreshListView.setMarkAllReadTextColor(getResources().getColor(R.color.mail_header_text_color));
    }

    @Override
    public void onBatchEditClick() {
        MobclickAgent.onEvent(getActivity(), "MailOnBatchEdit");
        // Collapses the pull header and enters batch state; handleBatchOperation(-1) then starts
        // the action mode with nothing checked, so the title asks for a pick and mark and delete
        // take the plain header text colour.
        pullToRefreshListView.resetHeaderHeight(false);
        pullToRefreshListView.setBatchState();
        handleBatchOperation(-1);
        mailListAdapter.notifyDataSetChanged();
    }
}
