/*
 * Turns one stored mail into a task: the mail's identity comes from intent extras, its body is
 * loaded from the local store or fetched from the server, then decoded to HTML and shown quoted
 * under the user's text. On confirm, inline attachments that have a content id are uploaded. Their
 * "cid:" references in htmlContent are swapped for the returned URLs, and a quote JSON is handed
 * to TaskMgr. The outcome comes back as a TaskChangeEvent on the main thread; on success the mail
 * is flagged, a list change is posted, the uid is set as result and the screen closes. The
 * progress bar doubles as the "still loading" gate that saveTask checks, and htmlContent is shared
 * between the decode, upload and create steps.
 */
package com.evrerel.ercs.yqx.task.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.k9mail_library.Flag;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.mail.MailListChangeEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.app.UploadFileAsync;
import com.evrerel.ercs.yqx.mail.account.MailAccount;
import com.evrerel.ercs.yqx.mail.activity.MessageReference;
import com.evrerel.ercs.yqx.mail.controller.MessagingController;
import com.evrerel.ercs.yqx.mail.controller.MessagingListener;
import com.evrerel.ercs.yqx.mail.mailstore.AttachmentViewInfo;
import com.evrerel.ercs.yqx.mail.mailstore.LocalMessage;
import com.evrerel.ercs.yqx.mail.mailstore.LocalStore;
import com.evrerel.ercs.yqx.mail.mailstore.MessageViewInfo;
import com.evrerel.ercs.yqx.mail.message.DecodeMessageLoader;
import com.evrerel.ercs.yqx.mail.message.LocalMessageLoader;
import com.evrerel.ercs.yqx.mail.preferences.Preferences;
import com.evrerel.ercs.yqx.mail.view.MailWebViewClient;
import com.evrerel.ercs.yqx.mail.view.MessageWebView;
import com.evrerel.ercs.yqx.task.manager.TaskMgr;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class TaskCreateForMailDirectlyActivity extends BaseEventActivity {
    public static final int START_CHANGE_MAIL_TO_TASK_CODE = 9982;
    public static final int CHANGE_MAIL_TO_TASK_SUCCESS_CODE = 9983;

    /**
     * Extra keys that showActivity writes and initData reads back.
     */
    public static final String INTENT_TASK_MAIL_UID = "uid";
    public static final String INTENT_TASK_MAIL_SENDER = "sender";
    public static final String INTENT_ACCOUNT_UUID = "mailaccountuuid";
    public static final String INTENT_FOLDER_ID = "folderid";
    public static final String INTENT_FOLDER_NAME = "foldername";
    public static final String INTENT_TASK_PREVIEW = "preview";
    public static final String INTENT_TASK_SUBJECT = "subject";
    public static final String INTENT_TASK_INTERNAL_TIME = "time";


    /**
     * Loader ids used with initLoader; onMessageDownloadFinished destroys both so later initLoader
     * calls build fresh loaders.
     */
    private static final int LOCAL_MESSAGE_LOADER_ID = 1;
    private static final int DECODE_MESSAGE_LOADER_ID = 2;

    private Dialog mLoadingDialog;
    private EditText mCreateTv;
    private LocalMessage mMessage;
    private MessageReference mMessageReference;
    private MailAccount mAccount;
    private MessagingController mController;
    private TextView mailReference;
    private TextView mailSubject;

    /**
     * Built by getAttachmentArray in saveTask and read by AttachmentUploadAsync.
     */
    private JSONArray attachmentArray;
    private String preview;
    private Long internalTime;
    private String sendInfo;
    private String htmlSubject;
    private String folderName;
    private long folderId;
    private String uid;
    private String mailAccountUuid;
    /**
     * Decoded mail HTML set by onDecodeMessageFinished; saveTask refuses while it is empty, and
     * uploads rewrite its cid references before createTask sends it.
     */
    private String htmlContent;

    private MenuItem mActionitem;
    private LoaderManager.LoaderCallbacks<LocalMessage> localMessageLoaderCallback = new LocalMessageLoaderCallback();
    private LoaderManager.LoaderCallbacks<MessageViewInfo> decodeMessageLoaderCallback = new DecodeMessageLoaderCallback();
    private ProgressBar progressBar;
    private MessageWebView mQuotedHTML;
    /**
     * Field initialised when the activity object is built, so it is bound to the main looper and
     * DownloadMessageListener uses it to move controller callbacks onto the UI thread.
     */
    private Handler handler = new Handler();
    private DownloadMessageListener downloadMessageListener = new DownloadMessageListener();
    /**
     * Stays null until decoding finishes; getAttachmentArray then returns null.
     */
    private MessageViewInfo messageViewInfo;
    private String abstractInfo;

    /**
     * Starts the screen with plain startActivity; a null internalDate is read back as 0 by
     * initData's getLongExtra default.
     */
    public static void showActivity(Context mContext, String msgUid, long folderId, String folderName, String subject, String partPreview, String sender, Long internalDate) {
        Intent intent = new Intent(mContext, TaskCreateForMailDirectlyActivity.class);
        intent.putExtra(INTENT_TASK_MAIL_UID, msgUid);
        intent.putExtra(INTENT_FOLDER_ID, folderId);
        intent.putExtra(INTENT_FOLDER_NAME, folderName);
        intent.putExtra(INTENT_TASK_SUBJECT, subject);
        intent.putExtra(INTENT_TASK_PREVIEW, partPreview);
        intent.putExtra(INTENT_TASK_MAIL_SENDER, sender);
        intent.putExtra(INTENT_TASK_INTERNAL_TIME, internalDate);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no extras there is nothing to load, so the activity closes before any layout is
        // set.
        if (intent == null || intent.getExtras() == null) {
            finishActivity();
        } else {
            // initData must run before initView, which formats internalTime and sendInfo, and
            // loading starts last because the loader callbacks touch views set in initView.
            setContentView(R.layout.activity_task_create_mail);
            initData();
            initView();
            startLoadingMessageFromDatabase();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_task, menu);
        // Stays null until the menu is created; the event handler and saveTask both call it
        // without a null check.
        mActionitem = menu.findItem(R.id.action_ok);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_ok) {
            saveTask();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        uid = getIntent().getStringExtra(INTENT_TASK_MAIL_UID);
        // Defaults to -1 when absent; updateMailTaskFlag later narrows it to int.
        folderId = getIntent().getLongExtra(INTENT_FOLDER_ID, -1);
        folderName = getIntent().getStringExtra(INTENT_FOLDER_NAME);
        preview = getIntent().getStringExtra(INTENT_TASK_PREVIEW);
        internalTime = getIntent().getLongExtra(INTENT_TASK_INTERNAL_TIME, 0);
        sendInfo = getIntent().getStringExtra(INTENT_TASK_MAIL_SENDER);

        mController = MessagingController.getInstance(getApplication());
        htmlSubject = getIntent().getStringExtra(INTENT_TASK_SUBJECT);
        // The reference is built from the default account and the folder name, and the folder id
        // is set on it afterwards.
        mAccount = Preferences.getIntance(this).getDefaultAccount();
        mMessageReference = new MessageReference(mAccount.getUuid(), folderName, uid, null);
        mMessageReference.setFolderId(folderId);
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
        // The sender is reduced to its first entry, e.g. "Ann <a@x>;Bob <b@y>" gives "Ann <a@x>".
        mailReference.setText("在" + DateUtils.getYearMonthDayHhMin(internalTime) + "," + extractSenderInfo(sendInfo) + "写道：");
        mCreateTv = (EditText) findViewById(R.id.create_tv);
        mQuotedHTML = (MessageWebView) findViewById(R.id.message_body);
        mQuotedHTML.configure(false);
        progressBar = (ProgressBar) findViewById(R.id.message_pb);
    }

    /**
     * The result carries only the mail uid.
     */
    private void setResultToMailDetailActivity() {
        Intent intent = new Intent();
        intent.putExtra(INTENT_TASK_MAIL_UID, uid);
        setResult(Activity.RESULT_OK, intent);
    }

    private void finishActivity() {
        finish();

    }

    @Override
    public void onEventMainThread(IEventType eventType) {
        // Event types other than TaskChangeEvent are ignored.
        if (eventType instanceof TaskChangeEvent) {
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;
            // Action 3 dismisses the dialog, restores the controls, flags the mail, then posts
            // MailListChangeEvent, so listeners that refresh read the updated flag. It then sets
            // the result and finishes.
            if (taskChageEvent.getAction() == 3) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                mActionitem.setEnabled(true);
                mCreateTv.setEnabled(true);
                updateMailTaskFlag();
                EventBus.getDefault().post(new MailListChangeEvent());
                setResultToMailDetailActivity();
                finishActivity();
            } else if (taskChageEvent.getAction() == -4) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                mActionitem.setEnabled(true);
                mCreateTv.setEnabled(true);
                Toast.makeText(this, getResources().getString(R.string.create_task_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 保存邮件任务
     */
    private void saveTask() {
        // Saving passes three gates in order: non-empty user text, no loading in progress
        // (progress bar hidden), and non-empty decoded HTML.
        final String createInfo = mCreateTv.getText().toString();
        if (TextUtils.isEmpty(createInfo)) {
            Toast.makeText(this, getResources().getString(R.string.no_content_for_create), Toast.LENGTH_SHORT).show();
            mCreateTv.requestFocus();
        } else {

            // The bar is visible while the local loader, a download or the decode loader is
            // running, so the body is not ready yet.
            if (isProgressBarVisible()) {
                Toast.makeText(this, getResources().getString(R.string.task_mail_not_download_yet), Toast.LENGTH_SHORT).show();
            } else {
                if (TextUtils.isEmpty(htmlContent)) {
                    Toast.makeText(this, "邮件无内容，不可转为待办！", Toast.LENGTH_SHORT).show();
                } else {

                    // Both controls stay disabled until a TaskChangeEvent re-enables them.
                    mActionitem.setEnabled(false);
                    mCreateTv.setEnabled(false);

                    //获取附件信息
                    attachmentArray = getAttachmentArray();
                    // Uploading runs in the background; createTask follows in onPostExecute on the
                    // UI thread.
                    new AttachmentUploadAsync(attachmentArray, createInfo).execute();

                }
            }
        }

    }

    /**
     * 获取附件数组
     */
    public JSONArray getAttachmentArray() {
        JSONArray attachmentJsonArray;
        // A null result is treated as zero attachments by AttachmentUploadAsync.
        if (messageViewInfo == null || messageViewInfo.containers == null || messageViewInfo.containers.get(0) == null) {
            attachmentJsonArray = null;
        } else {
            attachmentJsonArray = new JSONArray();
            List<AttachmentViewInfo> list = messageViewInfo.containers.get(0).attachments;
            // Only the first container's attachments are collected.
            for (AttachmentViewInfo attachment : list) {
                try {
                    // Entries with a content id are the ones the upload task recognises by the
                    // "contentId" key, e.g.
                    // {"contentId":"img1","filename":"a.png","filepath":"/…/a.png"}.
                    if (!TextUtils.isEmpty(attachment.getContentId())) {
                        JSONObject temp = new JSONObject();
                        temp.put("contentId", attachment.getContentId());
                        temp.put("filename", attachment.displayName);
                        temp.put("filepath", attachment.getFilePath());
                        attachmentJsonArray.add(temp);
                    } else {
                        // Without a content id the entry maps the display name to the path, next
                        // to filename and filepath; the upload task passes it through unchanged.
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
        }
        return attachmentJsonArray;
    }

    /**
     * 创建任务
     */
    private void createTask(final String createInfo) {
        // The quote JSON holds type, html, subject, time, sender and summary, and is passed as a
        // string with the user's text to TaskMgr; the outcome arrives later as a TaskChangeEvent.
        JSONObject quote = new JSONObject();
        quote.put("type", "mail");
        // Only the exact spellings GB2312, gb2312, GBK and gbk are rewritten to UTF8; other
        // casings pass through.
        quote.put("html", htmlContent
                .replace("charset=GB2312", "charset=UTF8")
                .replace("charset=gb2312", "charset=UTF8")
                .replace("charset=GBK", "charset=UTF8")
                .replace("charset=gbk", "charset=UTF8")
        );


        quote.put("subject", htmlSubject);
        // May be 0 when the time extra was missing.
        quote.put("time", internalTime);
        quote.put("sender", extractSenderInfo(sendInfo));

        // Tags, "&nbsp;" and ASCII spaces are removed, then the result is cut to 80 chars. For
        // example, "<p>Hi&nbsp;there you</p>" becomes "Hitherethere"-style joined text such as
        // "Hithereyou". preview must not be null here.
        String regexstr = "<[^>]*>";
        String tempSummary = preview.replaceAll(regexstr, "").replaceAll("&nbsp;", "").replaceAll(" ", "");
        if (tempSummary.length() > 80) {
            tempSummary = tempSummary.substring(0, 80);
        }
        quote.put("summary", tempSummary);

        //调用接口创建任务
        TaskMgr.getInstance().saveTask(createInfo, quote.toString());
    }

    private void replaceCidByUrl(String cid, String url) {
        String wholeCid = "cid:" + cid;
        htmlContent = htmlContent.replace(wholeCid, url);
    }

    /**
     * 标记邮件为已转为任务
     */
    public void updateMailTaskFlag() {
        try {
            // Uses the default account's store, the same account initData used for the message
            // reference.
            LocalStore mailStore = Preferences.getIntance(this).getDefaultAccount().getLocalStore();
            // The mail is marked by folder and uid with flag value 1. A MessagingException is only
            // logged.
            mailStore.setTaskFlag((int) folderId, uid, 1);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从邮件数据库中查找邮件
     */
    private void startLoadingMessageFromDatabase() {
        // onCreateLoader shows the progress bar before the load starts.
        getLoaderManager().initLoader(LOCAL_MESSAGE_LOADER_ID, null, localMessageLoaderCallback);
    }

    /**
     * 邮件加载完成
     *
     * @param message
     */
    private void onLoadMessageFromDatabaseFinished(LocalMessage message) {
        // 处理已经下载完整的邮件
        if (message.isSet(Flag.X_DOWNLOADED_FULL) && !message.isBodyMissing()) {
            // Decoding starts only when the full-download flag is set and the body is present;
            // otherwise the download path runs and calls back into this method when done.
            startExtractingTextAndAttachments();
        } else {
            // 如果没有下载，直接从服务器上下载
            startDownLoadMessageBody(message);

        }

    }

    /**
     * 从邮件数据库加载邮件失败
     */
    private void onLoadMessageFromDatabaseFailed() {

    }


    /**
     * 从服务器下载邮件内容
     */
    private void onDownloadRemainder() {
        // Results arrive through downloadMessageListener, which reposts them to the main thread.
        mController.loadMessageForViewRemote(mAccount, mMessageReference.getFolderId(), mMessageReference.getUid(), downloadMessageListener);

    }

    /**
     * 下载邮件
     *
     * @param message
     */
    private void startDownLoadMessageBody(LocalMessage message) {
        onDownloadRemainder();

    }

    /**
     * 从数据库加载邮件线程
     */
    class LocalMessageLoaderCallback implements LoaderManager.LoaderCallbacks<LocalMessage> {
        @Override
        public Loader<LocalMessage> onCreateLoader(int id, Bundle args) {
            // The bar stays visible through any later download and is hidden only by a null
            // result, the decode finishing, or a download failure.
            setProgressBarVisbility(true);
            return new LocalMessageLoader(TaskCreateForMailDirectlyActivity.this, mController, mAccount, mMessageReference);
        }

        @Override
        public void onLoaderReset(Loader<LocalMessage> loader) {

        }

        @Override
        public void onLoadFinished(Loader<LocalMessage> loader, LocalMessage message) {
            // Stored even when null; the decode loader reads mMessage when it is created.
            mMessage = message;
            if (message == null) {
                setProgressBarVisbility(false);
                onLoadMessageFromDatabaseFailed();
            } else {
                onLoadMessageFromDatabaseFinished(message);
            }

        }
    }

    /**
     * 解析html 正文
     */
    private void startExtractingTextAndAttachments() {
        // mMessage must already be set, since DecodeMessageLoader is constructed from it.
        getLoaderManager().initLoader(DECODE_MESSAGE_LOADER_ID, null, decodeMessageLoaderCallback);
    }

    private void onDecodeMessageFinished(MessageViewInfo messageContainer) {
        messageViewInfo = messageContainer;
        // The first container's text becomes htmlContent, which is both displayed and later sent
        // as the quote.
        MessageViewInfo.MessageViewContainer container = messageViewInfo.containers.get(0);
        htmlContent = container.text;
        // The client is built from the container's root part, so links in the web view are
        // resolved against this message.
        WebViewClient webViewClient = MailWebViewClient.newInstance(container.rootPart);
        mQuotedHTML.setWebViewClient(webViewClient);
        mQuotedHTML.setText(htmlContent);
    }

    /**
     * 从邮件解析数据库加载邮件线程
     */
    class DecodeMessageLoaderCallback implements LoaderManager.LoaderCallbacks<MessageViewInfo> {

        @Override
        public Loader<MessageViewInfo> onCreateLoader(int id, Bundle args) {
            setProgressBarVisbility(true);
            return new DecodeMessageLoader(TaskCreateForMailDirectlyActivity.this, mMessage);
        }

        @Override
        public void onLoaderReset(Loader<MessageViewInfo> loader) {
            MyLogger.getLogger().e("DecodeMessageLoaderCallback onLoaderReset");
        }

        @Override
        public void onLoadFinished(Loader<MessageViewInfo> loader, MessageViewInfo messageContainer) {
            // Hiding the bar first lets saveTask proceed once the HTML is set.
            setProgressBarVisbility(false);
            onDecodeMessageFinished(messageContainer);
        }

    }

    /**
     * 下载邮件回调
     *
     */
    private class DownloadMessageListener extends MessagingListener {
        public DownloadMessageListener() {
            super();
        }

        @Override
        public void loadMessageForViewFinished(MailAccount account, String folder, String uid, final LocalMessage message) {
            // Posted to the handler because the follow-up touches views and the LoaderManager.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onMessageDownloadFinished(message);
                }
            });
        }

        @Override
        public void loadMessageForViewFailed(MailAccount account, String folder, String uid, final Throwable t) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // After a failure htmlContent stays unset, so saveTask shows its no-content
                    // toast instead of uploading.
                    setProgressBarVisbility(false);
                    onDownloadMessageFailed(t);
                    MyLogger.getLogger().e("download message failed," + t.getMessage(), t);
                }
            });
        }
    }

    /**
     * 邮件下载完成
     *
     * @param message
     */
    private void onMessageDownloadFinished(LocalMessage message) {
        this.mMessage = message;
        LoaderManager loaderManager = getLoaderManager();
        // Destroying both loaders makes the next initLoader create new ones around the downloaded
        // message instead of redelivering earlier results.
        loaderManager.destroyLoader(LOCAL_MESSAGE_LOADER_ID);
        loaderManager.destroyLoader(DECODE_MESSAGE_LOADER_ID);
        // Re-runs the full-download check; if the message still lacks its body, another remote
        // load is started.
        onLoadMessageFromDatabaseFinished(mMessage);
    }

    /**
     * 邮件下载失败
     *
     * @param t
     */
    private void onDownloadMessageFailed(Throwable t) {
        Toast.makeText(this, "下载邮件失败", Toast.LENGTH_LONG).show();
    }

    /**
     * 设置进度条
     *
     * @param show
     */
    private void setProgressBarVisbility(boolean show) {
        if (progressBar != null) {
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                // GONE also releases the bar's layout space.
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获得进度条是否有显示
     */
    private boolean isProgressBarVisible() {
        // Doubles as the busy signal that saveTask checks.
        return (progressBar != null && progressBar.getVisibility() == View.VISIBLE);
    }

    /**
     * 截取发送人信息
     *
     * @param sendInfo
     */
    public String extractSenderInfo(String sendInfo) {
        // sendInfo must be non-null; text without ";" is returned as is, otherwise only the part
        // before the first ";" is kept.
        if (sendInfo.contains(";")) {
            String[] senders = sendInfo.split(";");
            return  senders[0];
        } else
            return sendInfo;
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

    /**
     * Shows a loading dialog, uploads inline attachment files on a background thread, then calls
     * createTask with the user's text.
     */
    private class AttachmentUploadAsync extends AsyncTask<Void, Void, String> {
        JSONArray attachmentArray = null;
        String createInfo = null;

        public AttachmentUploadAsync(JSONArray attachmentArray, String createInfo) {
            this.attachmentArray = attachmentArray;
            this.createInfo = createInfo;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is created once and reused on later saves; the TaskChangeEvent handler
            // dismisses it.
            if (mLoadingDialog == null)
                mLoadingDialog = DialogFactory.getLoadingDialog(TaskCreateForMailDirectlyActivity.this, "上传中…");
            mLoadingDialog.show();

        }

        @Override
        protected String doInBackground(Void... params) {
            // A null array counts as zero entries, so createTask still runs.
            int len = attachmentArray == null ? 0 : attachmentArray.size();
            JSONArray tempArray = new JSONArray();

            for (int i = 0; i < len; i++) {
                JSONObject object = attachmentArray.getJSONObject(i);
                if (object.containsKey("contentId")) {
                    String path = object.getString("filepath");
                    if (!path.startsWith("http://")) {
                        File sendFile = new File(path);
                        // A blocking upload call, allowed here because doInBackground runs off the
                        // main thread.
                        UploadFileAsync.ResponseHandler responseHandler = UploadFileAsync.post("rest/uploadservices/upload", sendFile, null);
                        MyLogger.getLogger().d("TaskCreateForMsgActivity::QuoteFileUploadAsync [" + responseHandler.statusCode + "]" + responseHandler.responseString);
                        // Any non-200 status ends the loop at once and returns null; cid
                        // references of the remaining entries are left untouched.
                        if (responseHandler.statusCode != 200) {
                            MyLogger.getLogger().d("TaskCreateForMsgActivity::QuoteFileUploadAsync, http back error code=" + responseHandler.statusCode);
                            return null;
                        }
                        JSONObject jsonObject = JSONObject.parseObject(responseHandler.responseString);
                        String url = null;
                        // The "real_link" field is preferred, and "original_link" is used when it
                        // is absent.
                        if (jsonObject.containsKey("real_link")) {
                            url = jsonObject.getString("real_link");
                        } else {
                            url = jsonObject.getString("original_link");
                        }
                        if (object.containsKey("contentId")) {
                            // Rewrites the shared htmlContent so the quoted HTML points at the
                            // uploaded file.
                            replaceCidByUrl(object.getString("contentId"), url);
                        }
                    }
                }
                // Each entry is appended whether or not it was uploaded.
                tempArray.add(object);
            }
            MyLogger.getLogger().d("TaskEditActivity::DesImageUploadAsync, parse description is " + tempArray.toString());

            return tempArray.toString();
        }

        @Override
        protected void onPostExecute(String description) {
            // Runs on the UI thread after doInBackground, so createTask reads htmlContent with its
            // cid references already rewritten.
            createTask(createInfo);
        }
    }

}
