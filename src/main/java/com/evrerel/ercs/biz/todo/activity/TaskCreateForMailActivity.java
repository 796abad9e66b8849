package com.evrerel.ercs.biz.todo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.yqx.app.event.mail.MailListChangeEvent;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalStore;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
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

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCreateForMailActivity extends BaseEventActivity {

    private static final String TAG = "TaskCreateForMailActivi";

    /**
     * Request code passed to startActivityForResult by the first two showActivity overloads, so
     * the calling activity can match the result.
     */
    public static final int START_CHANGE_MAIL_TO_TASK_CODE = 9982;

    public static final int CHANGE_MAIL_TO_TASK_SUCCESS_CODE = 9983;

    private MenuItem mActionitem;

    /**
     * Extra keys shared by the showActivity overloads and onCreate; a Bundle given to the third
     * overload must use these same keys for onCreate to find the values.
     */
    public static final String INTENT_TASK_MAIL_UID = "uid";

    public static final String INTENT_FOLDER_ID = "folderid";

    public static final String INTENT_TASK_TITLE = "message";

    public static final String INTENT_TASK_CONTENT = "content";

    public static final String INTENT_TASK_ABSTRACT = "abstractinfo";


    public static final String INTENT_TASK_MAIL_SENDER = "sender";

    public static final String INTENT_ATTACHMENT_JSONOBJ = "attachmentjson";

    public static final String INTENT_TASK_INTERNAL_TIME = "time";


    private EditText mCreateTv;

    private MessageWebView mQuotedHTML;
    private TextView mailSubject;
    private TextView mailReference;

    private String htmlSubject;
    private String abstractInfo;

    private String htmlContent;
    private JSONArray attachmentArray;
    private Long internalTime;
    private String uid;
    private long folderId;
    private String sendInfo;
    private SimpleDialogFragment mLoadingDialog;

    public TaskCreateForMailActivity() {
    }

    /**
     * Passes the values straight through as extras and starts for a result. context must be an
     * Activity, or the cast throws a ClassCastException.
     */
    public static void showActivity(Context context, String uid, long folderId, String title, String content, String abstractInfo, String sender, Long internalTime, String attahcmentJson) {
        Intent intent = new Intent(context, TaskCreateForMailActivity.class);
        intent.putExtra(INTENT_TASK_MAIL_UID, uid);
        intent.putExtra(INTENT_FOLDER_ID, folderId);
        intent.putExtra(INTENT_TASK_TITLE, title);
        intent.putExtra(INTENT_TASK_CONTENT, content);
        intent.putExtra(INTENT_TASK_ABSTRACT, abstractInfo);
        intent.putExtra(INTENT_TASK_MAIL_SENDER, sender);
        intent.putExtra(INTENT_TASK_INTERNAL_TIME, internalTime);
        intent.putExtra(INTENT_ATTACHMENT_JSONOBJ, attahcmentJson);
        ((Activity) context).startActivityForResult(intent, START_CHANGE_MAIL_TO_TASK_CODE);
    }

    /**
     * mailInfo is a JSON object string; missing keys become "" or 0 (the folder id -1). On null or
     * unparsable input only a toast is shown and nothing starts.
     */
    public static void showActivity(Context context, String mailInfo, String attahcmentJson) {
        Intent intent = new Intent(context, TaskCreateForMailActivity.class);
        if (mailInfo != null) {
            try {
                JSONObject obj = new JSONObject(mailInfo);
                intent.putExtra(INTENT_TASK_MAIL_UID, obj.optString("UID", ""));
                // A missing FOLDERID gives -1, the same default onCreate uses, while a missing
                // TIME falls back to 0.
                intent.putExtra(INTENT_FOLDER_ID, obj.optLong("FOLDERID", -1));
                intent.putExtra(INTENT_TASK_TITLE, obj.optString("TITLE", ""));
                intent.putExtra(INTENT_TASK_CONTENT, obj.optString("HTMLCONTENT", ""));
                intent.putExtra(INTENT_TASK_ABSTRACT, obj.optString("ABSINFO", ""));
                intent.putExtra(INTENT_TASK_MAIL_SENDER, obj.optString("SENDER", ""));
                intent.putExtra(INTENT_TASK_INTERNAL_TIME, obj.optLong("TIME", 0));
                intent.putExtra(INTENT_ATTACHMENT_JSONOBJ, attahcmentJson);
                ((Activity) context).startActivityForResult(intent, START_CHANGE_MAIL_TO_TASK_CODE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Toast.makeText(context, "对不起，邮箱参数获取失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies a caller-built bundle as is and uses startActivity, so no result comes back to the
     * caller, and the context need not be an Activity.
     */
    public static void showActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TaskCreateForMailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the activity finishes without inflating a layout; the else branch keeps
        // initView and the field reads from running on a null bundle.
        if (getIntent()==null||getIntent().getExtras()==null){
            finishActivity();
        }else {
            uid = getIntent().getStringExtra(INTENT_TASK_MAIL_UID);
            folderId = getIntent().getLongExtra(INTENT_FOLDER_ID, -1);
            htmlContent = getIntent().getStringExtra(INTENT_TASK_CONTENT);
            htmlSubject = getIntent().getStringExtra(INTENT_TASK_TITLE);
            internalTime = getIntent().getLongExtra(INTENT_TASK_INTERNAL_TIME, 0);
            sendInfo = getIntent().getStringExtra(INTENT_TASK_MAIL_SENDER);
            // Parsed once here; AttachmentUploadAsync later walks this array on its background
            // thread.
            attachmentArray = JSON.parseArray(getIntent().getStringExtra(INTENT_ATTACHMENT_JSONOBJ));
            abstractInfo = getIntent().getStringExtra(INTENT_TASK_ABSTRACT);

            setContentView(R.layout.activity_task_create_mail);
            initView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_create_task, menu);
        // Kept so saveTask and onEventMainThread can toggle the OK item while an upload or save is
        // pending.
        mActionitem = menu.findItem(R.id.action_ok);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // saveTask only starts the asynchronous work; the activity finishes later, from
        // onEventMainThread.
        if (menuId == R.id.action_ok) {
            saveTask();
        }
        return super.onOptionsItemSelected(item);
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
        // Builds the quote header from the mail time and the sender's part before the first ';'.
        // sendInfo must be non-null here.
        mailReference.setText("在" + DateUtils.getYearMonthDayHhMin(internalTime) + "," + extractSenderInfo(sendInfo) + "写道：");
        mCreateTv = (EditText) findViewById(R.id.create_tv);
        mQuotedHTML = (MessageWebView) findViewById(R.id.message_body);
        mQuotedHTML.configure(false);
        // Returning true stops links in the quoted mail from navigating inside the web view.
        mQuotedHTML.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;//拦截页面内链接的跳转
            }
        });
        mQuotedHTML.setText(htmlContent);
    }

    private void setResultToMailDetailActivity() {
        Intent intent = new Intent();
        // The uid lets the activity that started this one for a result tell which mail became a
        // task.
        intent.putExtra("uid", uid);
        setResult(RESULT_OK, intent);
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onEventMainThread(Object eventType) {
        if (eventType instanceof TaskChangeEvent) {
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;
            if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_ADD) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                mActionitem.setEnabled(true);
                mCreateTv.setEnabled(true);
                updateMailTaskFlag();
                EventBus.getDefault().post(new MailListChangeEvent());
                // setResult is called before finishActivity, so the result is set by the time the
                // activity finishes and is delivered to the caller.
                setResultToMailDetailActivity();
                finishActivity();
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_ERROR_ADD) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                mActionitem.setEnabled(true);
                mCreateTv.setEnabled(true);
                Toast.makeText(this, getResources().getString(R.string.create_task_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void saveTask() {
        String createInfo = mCreateTv.getText().toString();
        // Checks run in order: empty task text first, then an empty mail body. Either one shows a
        // toast and starts no upload.
        if (TextUtils.isEmpty(createInfo)) {
            Toast.makeText(this, getResources().getString(R.string.no_content_for_create), Toast.LENGTH_SHORT).show();
            mCreateTv.requestFocus();
        } else if (TextUtils.isEmpty(htmlContent)) {
            Toast.makeText(this, "邮件无内容，不可转为待办！", Toast.LENGTH_SHORT).show();
        } else {
            // Disabled here and re-enabled only by a TaskChangeEvent, so a second tap cannot start
            // another upload and save while one is running.
            mActionitem.setEnabled(false);
            mCreateTv.setEnabled(false);
            new AttachmentUploadAsync(attachmentArray, createInfo).execute();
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

    private class AttachmentUploadAsync extends AsyncTask<Void, Void, String> {
        /**
         * The task keeps its own references to the array and the task text, as they were when
         * saveTask created it.
         */
        JSONArray attachmentArray = null;
        String createInfo = "";

        public AttachmentUploadAsync(JSONArray attachmentArray, String createInfo) {
            this.attachmentArray = attachmentArray;
            this.createInfo = createInfo;
        }

        /**
         * 子类覆写此方法以在异步任务之前做某些操作。该方法运行在UI线程中，可以用来展示进度条等UI组件。
         */
        @Override
        protected void onPreExecute() {
            mLoadingDialog = DialogFactory.getLoadingDialog(TaskCreateForMailActivity.this, "上传中…");
            mLoadingDialog.show();
        }

        /**
         * 执行异步任务的部分
         */
        @Override
        protected String doInBackground(Void... params) {
            String s = null;
            JSONArray tempArray = new JSONArray();
            int len = attachmentArray.size();
            for (int i = 0; i < len; i++) {
                com.alibaba.fastjson.JSONObject object = attachmentArray.getJSONObject(i);
                //只有是邮件内容邮件的附件，才按内容处理
                if (object.containsKey("contentId")) {
                    String path = object.getString("filepath");
                    if (!path.startsWith("http://")) {
                        File sendFile = new File(path);
                        UploadFileAsync.ResponseHandler responseHandler = UploadFileAsync.post("/file/rest/uploadservices/uploadfile", sendFile, null);
                        MyLogger.getLogger(TAG).d("TaskCreateForMsgActivity::QuoteFileUploadAsync [" + responseHandler.statusCode + "]" + responseHandler.responseString);
                        // Integer division accepts any 2xx code: 200/100 and 201/100 both give 2,
                        // while 404/100 gives 4, and the loop stops and returns null.
                        if (responseHandler.statusCode / 100 != 2) {
                            MyLogger.getLogger(TAG).d("TaskCreateForMsgActivity::QuoteFileUploadAsync, http back error code=" + responseHandler.statusCode);
                            return s;
                        }
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(responseHandler.responseString);
                        String url = "";
                        // The link is taken from real_link if present, else from original_link. A
                        // relative link such as /f/a.png gets the app file server address
                        // prefixed.
                        if (jsonObject.containsKey("real_link"))
                            url = jsonObject.getString("real_link");
                        else
                            url = jsonObject.getString("original_link");
                        if (!url.startsWith("http"))
                            url = HttpEqClient.getHttpAppFileServer() + url;
                        if (object.containsKey("contentId")) {
                            //替换内容
                            replaceCidByUrl(object.getString("contentId"), url);
                        }
                    }
                }
                tempArray.add(object);
            }
            MyLogger.getLogger(TAG).d("TaskEditActivity::DesImageUploadAsync, parse description is " + tempArray.toString());
            s = tempArray.toString();
            return s;
        }

        /**
         * 异步任务结束后将被调用
         */
        @Override
        protected void onPostExecute(String description) {
            // Runs on the UI thread once doInBackground has returned, so createTask builds the
            // quote from the rewritten htmlContent.
            createTask(createInfo);
        }
    }

    private void createTask(String createInfo) {
        String htmlContent = this.htmlContent;
        com.alibaba.fastjson.JSONObject quote = new com.alibaba.fastjson.JSONObject();
        quote.put("type", "mail");
        // Rewrites GB2312 and GBK charset declarations, in all upper or all lower case only, to
        // charset=UTF8. A mixed-case declaration such as charset=Gbk is kept as written.
        quote.put("html", this.htmlContent.replace("charset=GB2312", "charset=UTF8").replace("charset=gb2312", "charset=UTF8").
                replace("charset=GBK", "charset=UTF8").replace("charset=gbk", "charset=UTF8"));
        quote.put("subject", htmlSubject);
        // internalTime is stored as the raw long read from the intent, not as a formatted date.
        quote.put("time", internalTime);
        quote.put("sender", extractSenderInfo(sendInfo));

        String regexstr = "<[^>]*>";//HTML tag
        // Strips tags, "&nbsp;" and plain spaces, then keeps at most 80 characters. For example,
        // "<p>Hi&nbsp;there</p>" becomes "Hithere". abstractInfo must be non-null here.
        String tempSummary = abstractInfo.replaceAll(regexstr, "").replaceAll("&nbsp;", "").replaceAll(" ", "");
        if (tempSummary.length() > 80)
            tempSummary = tempSummary.substring(0, 80);
        quote.put("summary", tempSummary);
        // The quote is saved as a JSON string together with the user's text. The activity then
        // waits for a TaskChangeEvent in onEventMainThread.
        TaskMgr.getInstance().saveTask(createInfo, quote.toString());
    }

    private void replaceCidByUrl(String cid, String url) {
        // Replaces every occurrence of "cid:" plus the id: with id img1, src="cid:img1" becomes
        // src="<url>". htmlContent is reassigned because Java strings are immutable.
        String wholeCid = "cid:" + cid;
        htmlContent = htmlContent.replace(wholeCid, url);
    }

    public void updateMailTaskFlag() {
        try {
            // Marks the mail of its folder with task flag 1 in the default account's store. A
            // MessagingException is only printed, and the success flow still posts the event and
            // finishes.
            LocalStore store = Preferences.getIntance(this).getDefaultAccount().getLocalStore();
            // folderId is narrowed to int for the store call; the default -1 stays -1.
            store.setTaskFlag((int) folderId, uid, 1);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    public String extractSenderInfo(String sendInfo) {
        // Keeps the text before the first ';', so "name;addr" gives "name". A string without ';'
        // is returned whole, and null input throws a NullPointerException.
        return sendInfo.contains(";")?sendInfo.split(";")[0]:sendInfo;
    }

}
