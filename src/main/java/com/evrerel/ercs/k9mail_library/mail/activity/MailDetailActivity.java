/*
 * Shows one stored mail: it takes the account uuid, mail uid and folder from the launching intent,
 * loads the local message with one loader, downloads the body from the server when the local copy
 * lacks it, then decodes the message with a second loader and hands the result to the body view.
 * Both loaders share mLocalMessage, which must be set before the decode loader is created; after a
 * remote download both loaders are destroyed so the decode loader is rebuilt with the downloaded
 * message. Download results reach a listener and are posted to the main thread through the shared
 * Handler. Event-bus events close the attachment download dialog or open the password screen, and
 * the back key first hides a visible progress bar.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evrerel.ercs.k9mail_library.Flag;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.controller.AttachmentController;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingController;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingListener;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.FoldersDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.MailMessageDaoHelper;
import com.evrerel.ercs.yqx.app.event.mail.MailDownloadAttachmentEvent;
import com.evrerel.ercs.yqx.app.event.mail.MailModifyPasswordEvent;
import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;
import com.evrerel.ercs.k9mail_library.mail.mailstore.MessageViewInfo;
import com.evrerel.ercs.k9mail_library.mail.message.DecodeMessageLoader;
import com.evrerel.ercs.k9mail_library.mail.message.LocalMessageLoader;
import com.evrerel.ercs.k9mail_library.mail.misc.MessageReference;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.k9mail_library.mail.ui.AttachmentViewCallback;
import com.evrerel.ercs.k9mail_library.mail.view.MailHeaderView;
import com.evrerel.ercs.k9mail_library.mail.view.MessageContainerView;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;

/**
 * Implements AttachmentViewCallback so the body view, which gets this activity as its callback in
 * findAndInitView, can route attachment taps back here.
 */
public class MailDetailActivity extends BaseEventActivity implements AttachmentViewCallback {
    private static final String TAG = "MailDetailActivity";


    /**
     * The initLoader calls pass the literals 1 and 2, so these constants must keep those values
     * for the destroyLoader calls in onMessageDownloadFinished to hit the same loaders.
     */
    private static final int LOCAL_MESSAGE_LOADER_ID = 1;
    private static final int DECODE_MESSAGE_LOADER_ID = 2;

    private String uid;
    private String folderName;
    private String uuid;
    /**
     * Created during activity construction on the main thread, so runnables posted to it run on
     * the main thread; the download listener and runOnMainThread both use it.
     */
    private Handler handler = new Handler();
    private MessageReference mMessageReference;
    /**
     * Assigned by the local loader result and again after a remote download; the decode loader
     * reads it only when it is created.
     */
    LocalMessage mLocalMessage;

    private SimpleDialogFragment downloadingDialog;


    private MessagingController mController;

    private MailAccount mAccount;

    MessageViewInfo mViewInfo;

    MailHeaderView mMessageHeader;

    private MessageContainerView bodyView;

    private ProgressBar progressBar;

    private RelativeLayout mail_convert_task_rl, mail_reply_forward_rl;

    private MailMessageDaoHelper daoHelper;

    MailMessages mMail;

    private AttachmentViewInfo currentAttachmentViewinfo;
    /**
     * A single listener instance serves every remote body download started by this activity.
     */
    private DownloadMessageListener downloadMessageListener = new DownloadMessageListener();
    private LoaderManager.LoaderCallbacks<LocalMessage> localMessageLoaderCallback = new LocalMessageLoaderCallback();
    private LoaderManager.LoaderCallbacks<MessageViewInfo> decodeMessageLoaderCallback = new DecodeMessageLoaderCallback();
    String mSource = "";

    /**
     * Puts the three values under the keys "uuid", "mail_uid" and "folderName", which onCreate
     * reads back; an empty uuid or folder name is filled in there from the default account or the
     * stored mail row.
     */
    public static void showMailDetailActivity(Context context, String uuid, String uid, String folderName) {
        MobclickAgent.onEvent(context, "Mail_Detail");
        Intent intent = new Intent(context, MailDetailActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("mail_uid", uid);
        intent.putExtra("folderName", folderName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mail_content_detail);

        // When there is no intent, uuid, uid, message, mController and mAccount all stay null, and
        // so does the folder name, so the loader below is not started.
        if (getIntent() != null) {
            uid = getIntent().getStringExtra("mail_uid");
            uuid = getIntent().getStringExtra("uuid");
            // A missing or empty uuid falls back to the default account, so mAccount below is
            // looked up for that account instead.
            if (TextUtils.isEmpty(uuid)) {
                uuid = Preferences.getIntance(this).getDefaultUuid();
            }
            folderName = getIntent().getStringExtra("folderName");

            daoHelper = MailMessageDaoHelper.getInstance();

            // Null when no stored row matches the uid; then the header is not populated and no
            // folder name can be derived.
            mMail = (MailMessages) daoHelper.getDataByUid(uid);
            // Opened without a folder name (the search's 更多邮件 list): the folder that holds the mail.
            if (TextUtils.isEmpty(folderName) && mMail != null) {
                folderName = FoldersDaoHelper.getInstance().getFolderNameById(mMail.getFolder_id());
            }
            mController = MessagingController.getInstance(getApplication());
            mAccount = Preferences.getIntance(this).getAccount(uuid);
        }

        findAndInitView();
        setUpListeners();
        // Built even when some values are null; it is the key both the local loader and the remote
        // download use to find the mail.
        mMessageReference = new MessageReference(uuid, folderName, uid, null);
        // Without a folder name (the mail is gone) there is no folder to load it from.
        if (!TextUtils.isEmpty(folderName)) {
            startLoadingMessageFromDatabase();
        }
    }

    private void findAndInitView() {
        mMessageHeader = (MailHeaderView) findViewById(R.id.mail_header);
        // The header is filled from the stored row right away, before the message body has loaded.
        if (mMail != null) {
            mMessageHeader.populate(mMail);
        }
        bodyView = (MessageContainerView) findViewById(R.id.mail_body);
        bodyView.setAttachmentCallback(this);

        setTitle("邮件");
        initNavigation(0, new FinishClickListener(this));

        mail_convert_task_rl = (RelativeLayout) findViewById(R.id.mail_convert_task_rl);
        mail_reply_forward_rl = (RelativeLayout) findViewById(R.id.mail_reply_forward_rl);
        progressBar = (ProgressBar) findViewById(R.id.mail_load_message_pb);
    }// end method findAndInitView


    private void setUpListeners() {
        mail_convert_task_rl.setOnClickListener(new MailToTaskClickListener(this));
        mail_reply_forward_rl.setOnClickListener(new ReplyMenuClickListener(this));
    }


    private void onLoadMessageFromDatabaseFailed() {
    }

    private void onLoadMessageFromDatabaseFinished(LocalMessage message) {
        // A message with either download flag and a body goes straight to decoding; one flagged
        // but with the body missing, or one with neither flag, is downloaded first. For example,
        // X_DOWNLOADED_PARTIAL with no body goes to startDownLoadMessageBody.
        if (message.isSet(Flag.X_DOWNLOADED_FULL) || message.isSet(Flag.X_DOWNLOADED_PARTIAL)) {
            if (message.isBodyMissing()) {
                startDownLoadMessageBody(message);
                return;
            }
            startExtractingTextAndAttachments();
            return;
        }
        startDownLoadMessageBody(message);
    }// end method onLoadMessageFromDatabaseFinished


    private void startLoadingMessageFromDatabase() {
        // If a loader with this id already exists, LoaderManager reuses it instead of calling
        // onCreateLoader again.
        getLoaderManager().initLoader(1, null, localMessageLoaderCallback);
    }


    private void startExtractingTextAndAttachments() {
        // Id 2 is the same value as DECODE_MESSAGE_LOADER_ID. initLoader returns an existing
        // loader with this id rather than creating one with the current mLocalMessage.
        getLoaderManager().initLoader(2, null, decodeMessageLoaderCallback);
    }

    private void startDownLoadMessageBody(LocalMessage message) {
        // The bar stays visible through the download; it is hidden when the decode finishes or
        // when the download fails.
        setPBVisibility(true);
        onDownloadRemainder(message);
    }


    class LocalMessageLoaderCallback implements LoaderManager.LoaderCallbacks<LocalMessage> {
        @Override
        public Loader<LocalMessage> onCreateLoader(int id, Bundle args) {
            // Shown while the local load runs and hidden again in onLoadFinished.
            setPBVisibility(true);
            return new LocalMessageLoader(MailDetailActivity.this, mController, mAccount, mMessageReference);
        }

        @Override
        public void onLoadFinished(Loader<LocalMessage> loader, LocalMessage data) {
            setPBVisibility(false);
            // mLocalMessage is overwritten even when the load returns null.
            mLocalMessage = data;
            if (data == null) {
                onLoadMessageFromDatabaseFailed();
            } else {
                // mLocalMessage is assigned above before this call because this path may create
                // the decode loader, which reads mLocalMessage at creation.
                onLoadMessageFromDatabaseFinished(data);
            }
        }// end method onLoadFinished

        @Override
        public void onLoaderReset(Loader<LocalMessage> loader) {

        }// end method onLoaderReset
    }// end inner class LocalMessageLoaderCallback


    class DecodeMessageLoaderCallback implements LoaderManager.LoaderCallbacks<MessageViewInfo> {
        @Override
        public Loader<MessageViewInfo> onCreateLoader(int id, Bundle args) {
            setPBVisibility(true);
            // The loader captures mLocalMessage when it is created, so mLocalMessage must be assigned before
            // startExtractingTextAndAttachments runs.
            return new DecodeMessageLoader(MailDetailActivity.this, mLocalMessage);
        }

        @Override
        public void onLoadFinished(Loader<MessageViewInfo> loader, MessageViewInfo data) {
            // Hides the bar shown in onCreateLoader, including the one left visible from a remote
            // download.
            setPBVisibility(false);
            onDecodeMessageFinished(data);
        }// end method onLoadFinished


        @Override
        public void onLoaderReset(Loader<MessageViewInfo> loader) {

        }// end method onLoaderReset
    }// end inner class DecodeMessageLoaderCallback


    private void onDecodeMessageFinished(MessageViewInfo messageContainer) {
        // Stored before dealWithPicsAndAttachments runs because that method reads mViewInfo rather
        // than the argument.
        mViewInfo = messageContainer;
        dealWithPicsAndAttachments();
        // Any exception while showing the body is only logged, so the activity stays open with
        // whatever the body view already shows.
        try {
            showHtmlBody(messageContainer);

        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("Error while trying to display message", e);
        }
    }// end method onDecodeMessageFinished

    private void showHtmlBody(MessageViewInfo messageViewInfo) {
        try {
            // If populate throws, mSource keeps its previous value, which starts as
            // "".
            mSource = bodyView.populate(messageViewInfo);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }// end method showHtmlBody


    public void dealWithPicsAndAttachments() {
        JSONObject jsonObject = new JSONObject();
        if (mViewInfo.containers != null) {
            List<AttachmentViewInfo> messageAttachment = mViewInfo.containers.get(0).attachments;
        }
    }


    @Override
    public void onViewAttachment(AttachmentViewInfo attachment) {
        // Each view request builds a fresh AttachmentController bound to the shared messaging
        // controller and this activity.
        getAttachmentController(attachment).viewAttachment();
    }

    @Override
    public void onSaveAttachment(AttachmentViewInfo attachment) {
    }

    @Override
    public void onSaveAttachmentToUserProvidedDirectory(AttachmentViewInfo attachment) {
    }


    private void onDownloadRemainder(LocalMessage message) {
        // Folder and uid come from mMessageReference, and the already loaded local message is
        // passed along; the outcome arrives on downloadMessageListener.
        mController.loadMessageForViewRemote(mAccount, mMessageReference.getFolderName(), mMessageReference.getUid(), downloadMessageListener, false, message);
    }


    private class DownloadMessageListener extends MessagingListener {
        @Override
        public void loadMessageForViewFinished(MailAccount account, String folder, final String uid,
                                               final LocalMessage message) {
            // Posting through handler moves the follow-up work onto the main thread, where the
            // loaders and views are touched.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onMessageDownloadFinished(message);
                }
            });
        }// end method loadMessageForViewFinished


        @Override
        public void loadMessageForViewFailed(MailAccount account, String folder, final String uid,
                                             final Throwable t) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onDownloadMessageFailed(t);
                }
            });
        }// end method loadMessageForViewFailed
    }// end inner class DownloadMessageListener


    private void onMessageDownloadFinished(LocalMessage message) {
        // Replaces the message from the database with the downloaded one before the decode loader
        // is rebuilt to read it.
        mLocalMessage = message;
        LoaderManager loaderManager = getLoaderManager();
        // Both loaders are destroyed because initLoader reuses an existing loader with the same
        // id. Without this, the decode loader would keep the message it captured before the
        // download and never see the new mLocalMessage.
        loaderManager.destroyLoader(LOCAL_MESSAGE_LOADER_ID);
        loaderManager.destroyLoader(DECODE_MESSAGE_LOADER_ID);
        // The progress bar is still visible from startDownLoadMessageBody; the new decode loader
        // keeps it shown until decoding finishes.
        startExtractingTextAndAttachments();
    }


    private void onDownloadMessageFailed(Throwable t) {
        // Hides the bar left visible by startDownLoadMessageBody; no retry is started, so the body
        // stays unshown.
        setPBVisibility(false);
        Toast.makeText(this, "下载失败！", Toast.LENGTH_LONG).show();
    }


    /**
     * Lets callers on other threads queue UI work on the same main-thread handler the download
     * listener uses.
     */
    public void runOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    private AttachmentController getAttachmentController(AttachmentViewInfo attachmentViewInfo) {
        return new AttachmentController(mController, this, attachmentViewInfo);
    }

    public void refreshAttachmentIcon(AttachmentViewInfo attachmentViewInfo) {
    }

    public void showAttachmentDownloadingDialog() {
        // The field holds only the most recently shown dialog, which is the one
        // hideAttachmentDownloadingDialogInMainThread dismisses.
        downloadingDialog = DialogFactory.getLoadingDialog(this, "正在下载附件...");
        downloadingDialog.show();
    }

    public void hideAttachmentDownloadingDialogInMainThread(int type) {
        // A positive type also shows a failure toast; zero or a negative type only closes the
        // dialog.
        if (type > 0) {
            Toast.makeText(this, "下载附件失败", Toast.LENGTH_SHORT).show();
        }
        if (downloadingDialog != null) {
            downloadingDialog.dismiss();
            // Clearing the field makes a second hide call do nothing beyond the optional toast.
            downloadingDialog = null;
        }
    }


    public void disableViewOrDownLoadClick(AttachmentViewInfo attachmentViewInfo) {
    }

    public void enableViewOrDownLoadClick(AttachmentViewInfo attachmentViewInfo) {
    }


    @Override
    public void onEventMainThread(Object iEventType) {
        // A download event closes the attachment dialog using its type; a password event opens
        // ModifyPasswordActivity for the account uuid the event carries.
        if (iEventType instanceof MailDownloadAttachmentEvent) {
            hideAttachmentDownloadingDialogInMainThread(((MailDownloadAttachmentEvent) iEventType).getType());
        }
        if (iEventType instanceof MailModifyPasswordEvent) {
            String uuid = ((MailModifyPasswordEvent) iEventType).getUuid();
            ModifyPasswordActivity.showActivity(this, uuid);
        }
    }

    private void setPBVisibility(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 9982 adds the task flag to the header; other
        // results go only to the superclass.
        if (resultCode == RESULT_OK && requestCode == 9982) {
            mMessageHeader.showTaskFlag();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any other key, or key 4 while the bar is hidden, gets the default handling; otherwise
        // the event is consumed so super.onKeyUp never sees it.
        if (keyCode != 4 || progressBar.getVisibility() != View.VISIBLE) {
            return super.onKeyUp(keyCode, event);
        }
        // Back key hides the loading indicator first
        progressBar.setVisibility(View.GONE);
        return true;
    }
}
