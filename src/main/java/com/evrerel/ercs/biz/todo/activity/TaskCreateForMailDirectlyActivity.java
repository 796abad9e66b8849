/*
 * Turns one stored mail into a to-do task that quotes the mail. onCreate reads the launch extras,
 * builds a MessageReference in the default account and starts a loader that reads the message from
 * the local database. If the message is fully downloaded and has a body, a second loader decodes
 * it into HTML text and attachments shown in the web view; otherwise the controller downloads it,
 * and the listener hands the result back through the handler, which discards both loaders and runs
 * the check again. When the user confirms, saveTask validates the input, an AsyncTask uploads
 * inline attachments and rewrites their cid: references, and createTask passes a JSON quote to
 * TaskMgr. The outcome comes back as a TaskChangeEvent on the main thread; success flags the mail,
 * posts a list-change event and finishes the activity.
 */
package com.evrerel.ercs.biz.todo.activity;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.k9mail_library.Flag;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingController;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingListener;
import com.evrerel.ercs.yqx.app.event.mail.MailListChangeEvent;
import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalStore;
import com.evrerel.ercs.k9mail_library.mail.mailstore.MessageViewInfo;
import com.evrerel.ercs.k9mail_library.mail.message.DecodeMessageLoader;
import com.evrerel.ercs.k9mail_library.mail.message.LocalMessageLoader;
import com.evrerel.ercs.k9mail_library.mail.misc.MessageReference;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.k9mail_library.mail.view.MailWebViewClient;
import com.evrerel.ercs.k9mail_library.mail.view.MessageWebView;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.UploadFileAsync;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

/**
 * Description:mail创建待办界面
 */
public class TaskCreateForMailDirectlyActivity extends BaseEventActivity {

    private static final String TAG = "TaskCreateForMailDirect";

    public static final int START_CHANGE_MAIL_TO_TASK_CODE = 9982;
    public static final int CHANGE_MAIL_TO_TASK_SUCCESS_CODE = 9983;

    /**
     * Extra keys; showActivity writes seven of them and initData reads the same seven back.
     */
    public static final String INTENT_TASK_MAIL_UID = "uid";
    public static final String INTENT_TASK_MAIL_SENDER = "sender";
    public static final String INTENT_TASK_SUBJECT = "subject";
    public static final String INTENT_TASK_PREVIEW = "preview";
    public static final String INTENT_TASK_INTERNAL_TIME = "time";
    public static final String INTENT_ACCOUNT_UUID = "mailaccountuuid";
    public static final String INTENT_FOLDER_NAME = "foldername";
    public static final String INTENT_FOLDER_ID = "folderid";

    private String uid;
    private String preview;
    private long folderId;
    private String folderName;
    private String mailAccountUuid;
    /**
     * Filled from the time extra, with 0 when it is absent; used in the reference line and as the
     * quote's "time".
     */
    private Long internalTime;
    private MailAccount mAccount;
    private String sendInfo;
    private String abstractInfo;
    private String htmlSubject;

    /**
     * Set by the local loader and by a finished download; DecodeMessageLoader decodes whatever
     * this holds when it is created.
     */
    private LocalMessage mMessage;

    /**
     * Set by onDecodeMessageFinished; getAttachmentArray returns null while this is still null.
     */
    private MessageViewInfo messageViewInfo;
    /**
     * 附件相关
     */
    private JSONArray attachmentArray;

    /**
     * 正文
     */
    private MessageWebView mQuotedHTML;
    /**
     * Decoded body of the first container. saveTask refuses to save while it is empty, and the
     * upload task rewrites its cid: references before createTask quotes it.
     */
    private String htmlContent;

    private MessageReference mMessageReference;
    /**
     * Visible while a loader is running. saveTask reads this visibility as "mail not downloaded
     * yet", so every path that ends loading must hide it.
     */
    private ProgressBar progressBar;
    private TextView mailSubject;
    private TextView mailReference;
    private EditText mCreateTv;
    /**
     * Created in the upload task's onPreExecute and dismissed when a TaskChangeEvent arrives.
     */
    private SimpleDialogFragment mLoadingDialog;
    /**
     * Assigned in onCreateOptionsMenu; disabled while a task is being saved so it cannot be
     * submitted twice.
     */
    private MenuItem mActionitem;

    private MessagingController mController;
    /**
     * The two loader ids must differ so that both loaders can live in the same LoaderManager.
     */
    private static final int LOCAL_MESSAGE_LOADER_ID = 1;
    private LoaderManager.LoaderCallbacks<LocalMessage> localMessageLoaderCallback = new LocalMessageLoaderCallback();
    private static final int DECODE_MESSAGE_LOADER_ID = 2;
    private LoaderManager.LoaderCallbacks<MessageViewInfo> decodeMessageLoaderCallback = new DecodeMessageLoaderCallback();

    /**
     * Created while the activity is constructed on the main thread, so runnables posted by the
     * listener run where views and loaders can be touched.
     */
    private Handler handler = new Handler();
    private DownloadMessageListener downloadMessageListener = new DownloadMessageListener();

    /**
     * Uses startActivity, so the result set in setResultToMailDetailActivity reaches only a caller
     * that starts this activity for a result by other means.
     */
    public static void showActivity(Context context, String uid, long folderId, String foldername, String subject, String preview, String sender, Long internalTime) {
        Intent intent = new Intent(context, TaskCreateForMailDirectlyActivity.class);
        intent.putExtra(INTENT_TASK_MAIL_UID, uid);
        intent.putExtra(INTENT_FOLDER_ID, folderId);
        intent.putExtra(INTENT_FOLDER_NAME, foldername);
        intent.putExtra(INTENT_TASK_SUBJECT, subject);
        intent.putExtra(INTENT_TASK_PREVIEW, preview);
        intent.putExtra(INTENT_TASK_MAIL_SENDER, sender);
        intent.putExtra(INTENT_TASK_INTERNAL_TIME, internalTime);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras there is no mail to quote, so the activity closes before any layout is
        // inflated.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finishActivity();
            return;
        }
        setContentView(R.layout.activity_task_create_mail);
        // initData has to run before initView, because initView formats internalTime and sendInfo;
        // the load starts last because its callbacks use progressBar and the web view.
        initData();
        initView();

        startLoadingMessageFromDatabase();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_create_task, menu);
        mActionitem = menu.findItem(R.id.action_ok);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        if (menuId == R.id.action_ok) {
            saveTask();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        uid = getIntent().getStringExtra(INTENT_TASK_MAIL_UID);
        // A missing folder id becomes -1; it is narrowed to int when stored in the
        // MessageReference.
        folderId = getIntent().getLongExtra(INTENT_FOLDER_ID, -1);
        folderName = getIntent().getStringExtra(INTENT_FOLDER_NAME);
        preview = getIntent().getStringExtra(INTENT_TASK_PREVIEW);
        internalTime = getIntent().getLongExtra(INTENT_TASK_INTERNAL_TIME, 0);
        sendInfo = getIntent().getStringExtra(INTENT_TASK_MAIL_SENDER);
        mController = MessagingController.getInstance(getApplication());
        htmlSubject = getIntent().getStringExtra(INTENT_TASK_SUBJECT);
        // The message is looked up in the default account, so a null default account fails on the
        // next line.
        mAccount = Preferences.getIntance(this).getDefaultAccount();

        mMessageReference = new MessageReference(mAccount.getUuid(), folderName, uid, null);
        mMessageReference.setFolderId((int) folderId);
    }

    protected void initView() {
        setTitle(getResources().getString(R.string.create_task));
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        mailReference = (TextView) findViewById(R.id.message_info);
        // Builds the reference line from the date formatted from internalTime and the sender's
        // first ';' segment; a null sender extra throws here.
        mailReference.setText("在" + DateUtils.getYearMonthDayHhMin(internalTime) + "," + extractSenderInfo(sendInfo) + "写道：");

        mCreateTv = (EditText) findViewById(R.id.create_tv);

        mQuotedHTML = (MessageWebView) findViewById(R.id.message_body);
        mQuotedHTML.configure(false);
        progressBar = (ProgressBar) findViewById(R.id.message_pb);
    }

    /**
     * Returns the mail uid with RESULT_OK so the caller can tell which mail was turned into a
     * task.
     */
    private void setResultToMailDetailActivity() {
        Intent intent = new Intent();
        intent.putExtra("uid", uid);
        setResult(RESULT_OK, intent);
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onEventMainThread(Object eventType) {
        // Every other event type is ignored.
        if (eventType instanceof TaskChangeEvent) {
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;
            // 3: task created, -4: task creation failed
            if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_ADD) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // Controls are re-enabled on both outcomes; mActionitem is assumed to exist
                // because the menu was created before any save could start.
                mActionitem.setEnabled(true);
                mCreateTv.setEnabled(true);
                // Success path: flag the mail locally, tell mail lists to refresh, set the result,
                // then close.
                updateMailTaskFlag();
                EventBus.getDefault().post(new MailListChangeEvent());
                setResultToMailDetailActivity();
                finishActivity();
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_ERROR_ADD) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                mActionitem.setEnabled(true);
                mCreateTv.setEnabled(true);
                Toast.makeText(TaskCreateForMailDirectlyActivity.this, getResources().getString(R.string.create_task_error), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 转待办
     */
    private void saveTask() {
        // The checks run in order (empty text, mail still loading, empty body), and only when all
        // pass does the upload start.
        String createInfo = mCreateTv.getText().toString();
        if (TextUtils.isEmpty(createInfo)) {
            Toast.makeText(TaskCreateForMailDirectlyActivity.this,
                    getResources().getString(R.string.no_content_for_create), Toast.LENGTH_SHORT).show();
            mCreateTv.requestFocus();
        } else if (isProgressBarVisible()) {
            Toast.makeText(TaskCreateForMailDirectlyActivity.this,
                    getResources().getString(R.string.task_mail_not_download_yet), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(htmlContent)) {
            Toast.makeText(TaskCreateForMailDirectlyActivity.this,
                    "邮件无内容，不可转为待办！", Toast.LENGTH_SHORT).show();
        } else {//转待办功能
            // These are re-enabled only by onEventMainThread, after TaskMgr reports success or
            // failure.
            mActionitem.setEnabled(false);
            mCreateTv.setEnabled(false);
            // May be null when nothing has been decoded; the upload task then treats it as an
            // empty list.
            attachmentArray = getAttachmentArray();
            new AttachmentUploadAsync(attachmentArray, createInfo).execute();
        }

    }

    /**
     * Builds one JSON entry per attachment of the first container only. Entries with a content id
     * carry a "contentId" key, which the upload task uses to pick out the inline parts it uploads.
     * Entries without one are keyed by display name, for example {"report.pdf": path, "filename":
     * "report.pdf", "filepath": path}. An exception on one attachment is printed and that
     * attachment is skipped.
     */
    public JSONArray getAttachmentArray() {
        List<AttachmentViewInfo> list;
        JSONArray attachmentJsonArray;
        if (messageViewInfo == null || messageViewInfo.containers == null || messageViewInfo.containers.get(0) == null) {
            return null;
        }
        attachmentJsonArray = new JSONArray();
        list = messageViewInfo.containers.get(0).attachments;
        for (AttachmentViewInfo attachment : list) {
            try {
                if (!TextUtils.isEmpty(attachment.getContentId())) {
                    JSONObject temp = new JSONObject();
                    temp.put("contentId", attachment.getContentId());
                    temp.put("filename", attachment.displayName);
                    temp.put("filepath", attachment.getFilePath());
                    attachmentJsonArray.add(temp);
                } else {
                    JSONObject temp = new JSONObject();
                    temp.put(attachment.displayName, attachment.getFilePath());
                    temp.put("filename", attachment.displayName);
                    temp.put("filepath", attachment.getFilePath());
                    attachmentJsonArray.add(temp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return attachmentJsonArray;
    }

    /**
     * Builds the quote JSON with type "mail", the HTML body, subject, time, sender and a short
     * summary, then hands it with the user's text to TaskMgr. The result comes back asynchronously
     * as a TaskChangeEvent.
     */
    private void createTask(String createInfo) {
        JSONObject quote = new JSONObject();
        quote.put("type", "mail");
        // Rewrites GB2312 and GBK charset declarations, in all-upper or all-lower case, to UTF8;
        // "charset=gbk" becomes "charset=UTF8", while a mixed-case form such as "charset=Gbk"
        // stays as it is.
        quote.put("html", htmlContent.replace("charset=GB2312", "charset=UTF8").replace("charset=gb2312", "charset=UTF8").replace("charset=GBK", "charset=UTF8").replace("charset=gbk", "charset=UTF8"));
        quote.put("subject", htmlSubject);
        quote.put("time", internalTime);
        quote.put("sender", extractSenderInfo(sendInfo));

        String regexstr = "<[^>]*>";          // 定义HTML标签的正则表达式
        // Strips tags, "&nbsp;" and ASCII spaces; for example "<p>Hi&nbsp;there</p>" becomes
        // "Hithere". The preview extra must be non-null.
        String tempSummary = preview.replaceAll(regexstr, "").replaceAll("&nbsp;", "").replaceAll(" ", "");
        // A stripped preview of 100 characters keeps only its first 80.
        if (tempSummary.length() > 80) {   //摘要超出范围，取80个字符
            tempSummary = tempSummary.substring(0, 80);
        }
        quote.put("summary", tempSummary);
        TaskMgr.getInstance().saveTask(createInfo, quote.toString());
    }

    /**
     * Replaces every occurrence of "cid:" plus the id; with cid "img1" and url U, src="cid:img1"
     * becomes src="U".
     */
    private void replaceCidByUrl(String cid, String url) {
        String wholeCid = "cid:" + cid;
        htmlContent = htmlContent.replace(wholeCid, url);
    }

    /**
     * 从数据库读取邮件
     */
    private void startLoadingMessageFromDatabase() {
        // initLoader reuses a loader that already has this id instead of starting a new one.
        getLoaderManager().initLoader(LOCAL_MESSAGE_LOADER_ID, null, localMessageLoaderCallback);
    }

    /**
     * Uploads the inline attachments in the background, then creates the task on the main thread.
     */
    private class AttachmentUploadAsync extends AsyncTask<Void, Void, String> {

        JSONArray attachmentArray = null;
        String createInfo;

        public AttachmentUploadAsync(JSONArray attachmentArray, String createInfo) {
            this.attachmentArray = attachmentArray;
            this.createInfo = createInfo;
        }

        @Override
        protected void onPreExecute() {
            // The loading dialog appears before the background work starts and stays until a
            // TaskChangeEvent dismisses it.
            mLoadingDialog = DialogFactory.getLoadingDialog(TaskCreateForMailDirectlyActivity.this, "上传中…");
            mLoadingDialog.show();
        }

        /**
         * 上传内嵌附件，并把正文中的cid替换为上传后的链接
         */
        @Override
        protected String  doInBackground(Void... params) {
            JSONArray tempArray = new JSONArray();
            int len = 0;
            // A null array gives len 0, so no upload happens and onPostExecute still creates the
            // task.
            if (attachmentArray != null) {
                len = attachmentArray.size();
            }

            for (int i = 0; i < len; i++) {
                JSONObject object = attachmentArray.getJSONObject(i);
                if (object.containsKey("contentId")) {
                    String path = object.getString("filepath");
                    if (!path.startsWith("http://")) {
                        File sendFile = new File(path);
                        UploadFileAsync.ResponseHandler responseHandler = UploadFileAsync.post("/file/rest/uploadservices/uploadfile", sendFile, null);
                        MyLogger.getLogger(TAG).d("TaskCreateForMsgActivity::QuoteFileUploadAsync ["+
                                responseHandler.statusCode+"]" +
                                responseHandler.responseString);
                        // The first non-200 response ends the loop and returns null, leaving the
                        // cid: references of the remaining entries unchanged.
                        if(responseHandler.statusCode!=200) {
                            MyLogger.getLogger(TAG).d("TaskCreateForMsgActivity::QuoteFileUploadAsync, http back error code="+responseHandler.statusCode);
                            return null;
                        }

                        JSONObject jsonObject = JSONObject.parseObject(responseHandler.responseString);
                        String url ;
                        // Prefers "real_link" over "original_link"; a link that does not start
                        // with "http", such as "/f/1.png", is prefixed with the app file server
                        // address.
                        if(jsonObject.containsKey("real_link")) {
                            url = jsonObject.getString("real_link");
                        } else {
                            url = jsonObject.getString("original_link");
                        }
                        if (!url.startsWith("http")) {
                            url = HttpEqClient.getHttpAppFileServer() + url;
                        }
                        if (object.containsKey("contentId")) {
                            replaceCidByUrl(object.getString("contentId"), url);
                        }
                    }
                }
                // Every entry is copied to tempArray, whether or not it was uploaded.
                tempArray.add(object);
            }
            MyLogger.getLogger(TAG).d("TaskEditActivity::DesImageUploadAsync, parse description is " + tempArray.toString());
            return tempArray.toString();
        }

        @Override
        protected void onPostExecute(String description) {
            // The returned string is not used; createTask quotes htmlContent as rewritten so far,
            // including after a null return.
            createTask(createInfo);
        }
    }

    private class QuoteFileUpLoadAsync extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }


    private void onLoadMessageFromDatabaseFailed() {
    }


    /**
     * Delegates to a remote load; the result arrives through downloadMessageListener.
     */
    private void startDownLoadMessageBody(LocalMessage message) {
        onDownloadRemainder();
    }

    private void onDownloadRemainder() {
        // Requests the message by the reference's folder id and uid from the default account.
        mController.loadMessageForViewRemote(mAccount, mMessageReference.getFolderId(), mMessageReference.getUid(), downloadMessageListener);
    }

    private void onLoadMessageFromDatabaseFinished(LocalMessage message) {
        // The message is decoded only when it is flagged fully downloaded and its body is present;
        // otherwise the body is fetched from the server first.
        if (message.isSet(Flag.X_DOWNLOADED_FULL) && !message.isBodyMissing()) {
            startExtractingTextAndAttachments();
        } else {
            startDownLoadMessageBody(message);
        }

    }

    private void startExtractingTextAndAttachments() {
        // Runs once per loader instance, because initLoader reuses an existing loader with this
        // id.
        getLoaderManager().initLoader(DECODE_MESSAGE_LOADER_ID, null, decodeMessageLoaderCallback);
    }

    /**
     * Shows the first container's text in the web view, with a web view client built from the
     * container's root part.
     */
    private void onDecodeMessageFinished(MessageViewInfo messageContainer) {
        messageViewInfo = messageContainer;
        MessageViewInfo.MessageViewContainer container = messageViewInfo.containers.get(0);
        htmlContent = container.text;

        WebViewClient webViewClient = MailWebViewClient.newInstance(container.rootPart);
        mQuotedHTML.setWebViewClient(webViewClient);
        mQuotedHTML.setText(htmlContent);
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Both loaders are destroyed before the check runs again, so the next initLoader builds fresh
     * loaders around the downloaded message instead of reusing ones made before the download.
     */
    private void onMessageDownloadFinished(LocalMessage message) {
        mMessage = message;
        LoaderManager loaderManager = getLoaderManager();
        loaderManager.destroyLoader(LOCAL_MESSAGE_LOADER_ID);
        loaderManager.destroyLoader(DECODE_MESSAGE_LOADER_ID);

        onLoadMessageFromDatabaseFinished(mMessage);
    }

    /**
     * The Throwable is logged by the caller; here the user only gets a long toast.
     */
    private void onDownloadMessageFailed(Throwable t) {
        Toast.makeText(TaskCreateForMailDirectlyActivity.this, "下载邮件失败", Toast.LENGTH_LONG).show();
    }

    private void setProgressBarVisbility(boolean visible) {
        if (progressBar != null) {
            if (visible)
                progressBar.setVisibility(View.VISIBLE);
            else
                progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * saveTask uses this as its "still loading" test.
     */
    private boolean isProgressBarVisible() {
        return progressBar != null && progressBar.getVisibility() == View.VISIBLE;
    }

    /**
     * Both callbacks post their work to the handler before touching views, loaders or toasts.
     */
    private class DownloadMessageListener extends MessagingListener {
        @Override
        public void loadMessageForViewFinished(MailAccount account, String folder, String uid,
                                               final LocalMessage message) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onMessageDownloadFinished(message);
                }
            });
        }

        @Override
        public void loadMessageForViewFailed(MailAccount account, String folder, String uid,
                                             final Throwable t) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Hiding the progress bar unblocks saveTask, which then stops at the
                    // empty-body check because nothing was decoded.
                    setProgressBarVisbility(false);
                    onDownloadMessageFailed(t);
                    MyLogger.getLogger(TAG).e("download message failed," + t.getMessage(), t);
                }
            });
        }
    }

    class LocalMessageLoaderCallback implements LoaderManager.LoaderCallbacks<LocalMessage> {

        @Override
        public Loader<LocalMessage> onCreateLoader(int id, Bundle args) {
            // The progress bar is shown as soon as the loader is created, so saveTask refuses to
            // save until loading ends.
            setProgressBarVisbility(true);
            return new LocalMessageLoader(TaskCreateForMailDirectlyActivity.this, mController, mAccount, mMessageReference);
        }

        @Override
        public void onLoadFinished(Loader<LocalMessage> loader, LocalMessage data) {
            mMessage = data;

            // With no local message the progress bar is hidden and loading stops here.
            if (data == null) {
                setProgressBarVisbility(false);
                onLoadMessageFromDatabaseFailed();
            } else {
                onLoadMessageFromDatabaseFinished(data);
            }
        }

        @Override
        public void onLoaderReset(Loader<LocalMessage> loader) {

        }
    }

    class DecodeMessageLoaderCallback implements LoaderManager.LoaderCallbacks<MessageViewInfo> {

        @Override
        public Loader<MessageViewInfo> onCreateLoader(int id, Bundle args) {
            setProgressBarVisbility(true);
            return new DecodeMessageLoader(TaskCreateForMailDirectlyActivity.this, mMessage);
        }

        @Override
        public void onLoadFinished(Loader<MessageViewInfo> loader, MessageViewInfo data) {
            // Loading is over once decoding finishes, whatever the result; onDecodeMessageFinished
            // expects non-null data.
            setProgressBarVisbility(false);
            
            onDecodeMessageFinished(data);
        }

        @Override
        public void onLoaderReset(Loader<MessageViewInfo> loader) {
            MyLogger.getLogger(TAG).e("DecodeMessageLoaderCallback onLoaderReset");
        }
    }

    /**
     * Returns the part before the first ';', so "Alice;x" gives "Alice", and returns the input
     * unchanged when it has no ';'. A null argument throws.
     */
    public String extractSenderInfo(String sendInfo) {
        if (sendInfo.contains(";")) {
            return sendInfo.split(";")[0];
        } else {
            return sendInfo;
        }
    }

    /**
     * 更新邮件信息的待办标记，flag为1
     */
    public void updateMailTaskFlag() {
        try {
            // The store is looked up again from the default account, the same account the message
            // was loaded from.
            LocalStore store = Preferences.getIntance(this).getDefaultAccount().getLocalStore();
            // Task flag 1 marks this uid of the folder in the default account's local store. A
            // MessagingException is only printed.
            store.setTaskFlag((int) folderId, uid, 1);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

}
