/*
 * Lets the user turn a mail into a task by writing a description under the mail's quoted HTML.
 * onCreate reads the mail's fields from intent extras, and the OK menu item runs saveTask.
 * saveTask starts AttachmentUploadAsync, which uploads local inline attachments off the main
 * thread and swaps their cid: references in htmlContent for the returned URLs. Its onPostExecute
 * then calls createTask, which builds a JSON quote and hands it to TaskMgr. A TaskChangeEvent on
 * the main thread settles the outcome: action 3 flags the mail, posts a MailListChangeEvent,
 * returns a result and closes, while action -4 shows an error and stays open.
 */
package com.evrerel.ercs.yqx.task.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.mail.MailListChangeEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.app.UploadFileAsync;
import com.evrerel.ercs.yqx.mail.mailstore.LocalStore;
import com.evrerel.ercs.yqx.mail.preferences.Preferences;
import com.evrerel.ercs.yqx.mail.view.MessageWebView;
import com.evrerel.ercs.yqx.task.manager.TaskMgr;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TaskCreateForMailActivity extends BaseEventActivity {

    public static final String INTENT_TASK_TITLE = "message";
    public static final String INTENT_TASK_CONTENT = "content";
    public static final String INTENT_TASK_ABSTRACT = "abstractinfo";
    public static final String INTENT_TASK_MAIL_SENDER = "sender";
    public static final String INTENT_TASK_MAIL_UID = "uid";
    public static final String INTENT_FOLDER_ID = "folderid";
    public static final String INTENT_TASK_INTERNAL_TIME = "time";
    public static final String INTENT_ATTACHMENT_JSONOBJ = "attachmentjson";

    /**
     * Request code used by the nine-argument showActivity, so the calling activity's
     * onActivityResult receives this screen's result under it.
     */
    public static final int START_CHANGE_MAIL_TO_TASK_CODE = 9982;
    public static final int CHANGE_MAIL_TO_TASK_SUCCESS_CODE = 9983;

    /**
     * Assigned once by the static initializer, before any instance exists; onEventMainThread pairs
     * it with the live target, bus and event.
     */
    private static JoinPoint.StaticPart postStaticPart;

    private String htmlContent;
    private String htmlSubject;
    private String sendInfo;
    private Long internalTime;
    private String abstractInfo;
    private JSONArray attachmentArray;

    private MessageWebView mQuotedHTML;
    private EditText mCreateTv;
    private TextView mailSubject;
    private TextView mailReference;
    private Dialog mLoadingDialog;
    private MenuItem mActionitem;

    private String uid;
    private long folderId;

    static {
        initStaticParts();
    }

    // join point description of the EventBus.post call, used by the Hugo logging aspect
    private static void initStaticParts() {
        Factory factory = new Factory("TaskCreateForMailActivity.java", TaskCreateForMailActivity.class);
        // Describes a method-call join point for EventBus.post(Object event) returning void; every
        // join point made from it carries this signature.
        postStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 177);
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. The screen starts for
     * a result, and setResultToMailDetailActivity later sends back the uid with RESULT_OK.
     */
    public static void showActivity(Context context, String uid, long folderId, String message, String content, String abstractinfo, String senderInfo, Long internalDate , String attahcmentJson) {
        Intent intent = new Intent(context, TaskCreateForMailActivity.class);
        intent.putExtra(INTENT_TASK_MAIL_UID, uid);
        intent.putExtra(INTENT_FOLDER_ID, folderId);
        intent.putExtra(INTENT_TASK_TITLE, message);
        intent.putExtra(INTENT_TASK_CONTENT, content);
        intent.putExtra(INTENT_TASK_ABSTRACT, abstractinfo);
        intent.putExtra(INTENT_TASK_MAIL_SENDER, senderInfo);
        intent.putExtra(INTENT_TASK_INTERNAL_TIME, internalDate);
        intent.putExtra(INTENT_ATTACHMENT_JSONOBJ, attahcmentJson);
        ((Activity)context).startActivityForResult(intent, START_CHANGE_MAIL_TO_TASK_CODE);
    }

    /**
     * The bundle must already hold the same extra keys. Because this uses startActivity, no result
     * ever reaches the caller.
     */
    public static void showActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TaskCreateForMailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, the screen finishes without a layout or views. The fields stay null, and
        // the menu handlers rely on views that initView never set.
        if(getIntent() == null || getIntent().getExtras() == null){
            finishActivity();
        }else{
            uid = getIntent().getStringExtra(INTENT_TASK_MAIL_UID);
            // -1 when absent; updateMailTaskFlag casts this value to int for the local store.
            folderId = getIntent().getLongExtra(INTENT_FOLDER_ID, -1);
            htmlContent = getIntent().getStringExtra(INTENT_TASK_CONTENT);
            htmlSubject = getIntent().getStringExtra(INTENT_TASK_TITLE);
            // 0 when absent, so internalTime is never null after this line.
            internalTime = getIntent().getLongExtra(INTENT_TASK_INTERNAL_TIME, 0);
            sendInfo = getIntent().getStringExtra(INTENT_TASK_MAIL_SENDER);
            attachmentArray = JSON.parseArray(getIntent().getStringExtra(INTENT_ATTACHMENT_JSONOBJ));
            abstractInfo = getIntent().getStringExtra(INTENT_TASK_ABSTRACT);
            setContentView(R.layout.activity_task_create_mail);
            initView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        // inflate menu
        getMenuInflater().inflate(R.menu.menu_create_task, paramMenu);
        // Kept so saveTask and onEventMainThread can disable and re-enable the OK action around a
        // save.
        mActionitem = paramMenu.findItem(R.id.action_ok);
        return super.onCreateOptionsMenu(paramMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        if(paramMenuItem.getItemId() == R.id.action_ok){
            saveTask();
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }

    protected void initView() {
        setTitle(getResources().getString(R.string.create_task));
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        mailReference = (TextView) findViewById(R.id.message_info);
        // Builds the quote header: date, a comma, the sender, then the trailing text. sendInfo
        // must be non-null, and only its part before the first ';' is shown.
        mailReference.setText("在" + DateUtils.getYearMonthDayHhMin(internalTime)+ "," + extractSenderInfo(sendInfo) + "写道：");
        mCreateTv = (EditText) findViewById(R.id.create_tv);
        mQuotedHTML = (MessageWebView) findViewById(R.id.message_body);
        mQuotedHTML.configure(false);
        // Returning true consumes every link tap, so the quoted mail never navigates the web view
        // away.
        mQuotedHTML.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });
        // The view shows the HTML as received; cid replacements made later in doInBackground
        // change htmlContent but do not reload it.
        mQuotedHTML.setText(htmlContent);
    }

    private void setResultToMailDetailActivity(){
        Intent data = new Intent();
        data.putExtra(INTENT_TASK_MAIL_UID, uid);
        // Must run before finish() so the caller's onActivityResult gets RESULT_OK and the uid.
        this.setResult(RESULT_OK, data);
    }

    private void finishActivity(){
        finish();
    }

    @Override
    public void onEventMainThread(IEventType event) {
        try {
            if(event instanceof TaskChangeEvent){
                TaskChangeEvent taskChageEvent = (TaskChangeEvent) event;
                if(taskChageEvent.getAction() == 3){//成功更新数据
                    if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                        mLoadingDialog.dismiss();
                    }
                    // Re-enabling happens before the screen closes, matching the failure branch
                    // below.
                    mActionitem.setEnabled(true);
                    mCreateTv.setEnabled(true);
                    // The flag is written synchronously before MailListChangeEvent is posted, so
                    // any handler of that event already finds it stored.
                    updateMailTaskFlag();
                    // post through the Hugo aspect so the event gets logged
                    EventBus bus = EventBus.getDefault();
                    MailListChangeEvent listChangeEvent = new MailListChangeEvent();
                    // The post is routed through the Hugo aspect. The join point and a
                    // PostEventClosure holding {this, bus, event, point} go to hugo.eventBusLog,
                    // and when that advice proceeds, PostEventClosure.run calls postEventBody,
                    // which performs the actual post. The state order must match the casts in
                    // PostEventClosure.run.
                    JoinPoint point = Factory.makeJP(postStaticPart, this, bus, listChangeEvent);
                    Hugo hugo = Hugo.aspectOf();
                    Object[] state = {this, bus, listChangeEvent, point};
                    hugo.eventBusLog(new PostEventClosure(state).linkClosureAndJoinPoint(4112));
                    setResultToMailDetailActivity();//udpdate maildetail activity显示
                    finishActivity();
                }else if(taskChageEvent.getAction() == -4){
                    if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                        mLoadingDialog.dismiss();
                    }
                    mActionitem.setEnabled(true);
                    mCreateTv.setEnabled(true);
                    Toast.makeText(TaskCreateForMailActivity.this, getResources().getString(R.string.create_task_error), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler: rethrow never returns, so the
            // original throwable propagates unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Static and package-visible so PostEventClosure can call it with its unpacked state; the post
     * itself is a plain EventBus.post.
     */
    static final void postEventBody(TaskCreateForMailActivity activity, EventBus eventbus, Object event, JoinPoint point){
        eventbus.post(event);
    }

    //执行保存任务操作
    private void saveTask(){
        String createInfo = mCreateTv.getText().toString();
        // Checks run in order: an empty description first, then a mail with no HTML. Either one
        // stops the save with a toast.
        if(TextUtils.isEmpty(createInfo)){
            Toast.makeText(TaskCreateForMailActivity.this, getResources().getString(R.string.no_content_for_create), Toast.LENGTH_SHORT).show();
            mCreateTv.requestFocus();
        }else if(TextUtils.isEmpty(htmlContent)){
            Toast.makeText(TaskCreateForMailActivity.this, "邮件无内容，不可转为待办！", Toast.LENGTH_SHORT).show();
        }else{
            // Both inputs stay disabled until a TaskChangeEvent with action 3 or -4 arrives, so a
            // second tap cannot start another upload.
            mActionitem.setEnabled(false);
            mCreateTv.setEnabled(false);
            new AttachmentUploadAsync(attachmentArray, createInfo).execute();
        }
    }

    private void createTask(String createInfo){
        String htmlContent = this.htmlContent;
        JSONObject quote = new JSONObject();
        quote.put("type", "mail");
        // Only the exact spellings GB2312, gb2312, GBK and gbk are rewritten. For example,
        // "charset=gbk" becomes "charset=UTF8", while "charset=Gbk" stays unchanged. The HTML used
        // here already has its cid replacements.
        quote.put("html", this.htmlContent.replace("charset=GB2312", "charset=UTF8").replace("charset=gb2312", "charset=UTF8").
                replace("charset=GBK", "charset=UTF8").replace("charset=gbk", "charset=UTF8"));
        quote.put("subject", htmlSubject);
        quote.put("time", internalTime);
        quote.put("sender", extractSenderInfo(sendInfo));
        String regexstr = "<[^>]*>";
        // Tags, &nbsp; and plain spaces are stripped, then the text is capped at 80 chars. For
        // example, "<p>Hi&nbsp;there</p>" becomes "Hithere".
        String tempSummary = abstractInfo.replaceAll(regexstr, "").replaceAll("&nbsp;", "").replaceAll(" ", "");
        if(tempSummary.length() > 80){
            tempSummary = tempSummary.substring(0, 80);
        }
        quote.put("summary", tempSummary);
        // The loading dialog stays up until onEventMainThread receives action 3 or -4.
        TaskMgr.getInstance().saveTask(createInfo, quote.toString());
    }

    //上传内嵌附件，替换cid后创建任务
    private class AttachmentUploadAsync extends AsyncTask<Void, Void, String> {

        JSONArray attachmentArray = null;
        String createInfo;

        public AttachmentUploadAsync(JSONArray attachmentArray, String createInfo) {
            this.attachmentArray = attachmentArray;
            this.createInfo = createInfo;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is created once and reused on later saves; onEventMainThread dismisses
            // it.
            if(mLoadingDialog == null){
                mLoadingDialog = DialogFactory.getLoadingDialog(TaskCreateForMailActivity.this, "上传中…");
            }
            mLoadingDialog.show();
        }

        @Override
        protected String doInBackground(Void... voids) {
            String description = null;
            JSONArray tempArray = new JSONArray();
            // attachmentArray must be non-null. Its size is read once, and the loop neither adds
            // nor removes entries.
            int len = attachmentArray.size();
            for(int i = 0; i < len; i++){
                JSONObject object = attachmentArray.getJSONObject(i);
                // Only entries with a contentId (inline parts) are considered for upload; every
                // entry, uploaded or not, is still added to tempArray.
                if(object.containsKey("contentId")){
                    String path = object.getString("filepath");
                    if(path.startsWith("http://")){

                    }else{
                        File sendFile = new File(path);
                        UploadFileAsync.ResponseHandler responseHandler = UploadFileAsync.post("rest/uploadservices/upload", sendFile, null);
                        MyLogger.getLogger().d("TaskCreateForMsgActivity::QuoteFileUploadAsync [" + responseHandler.statusCode + "]" + responseHandler.responseString);
                        // The first non-200 response ends the loop and returns null. Later cids
                        // stay unreplaced, yet onPostExecute still creates the task.
                        if (responseHandler.statusCode != 200) {
                            MyLogger.getLogger().d("TaskCreateForMsgActivity::QuoteFileUploadAsync, http back error code=" + responseHandler.statusCode);
                            return description;
                        }
                        JSONObject jsonObject = JSONObject.parseObject(responseHandler.responseString);
                        String url = "";
                        // real_link is preferred; original_link is read only when real_link is
                        // absent.
                        if (jsonObject.containsKey("real_link")) {
                            url = jsonObject.getString("real_link");
                        } else {
                            url = jsonObject.getString("original_link");
                        }

                        if(object.containsKey("contentId")){
                            // This changes the activity's htmlContent from the background thread;
                            // createTask reads it only after this method returns, in
                            // onPostExecute.
                            replaceCidByUrl(object.getString("contentId"), url);
                        }
                    }
                }
                tempArray.add(object);
            }
            MyLogger.getLogger().d("TaskEditActivity::DesImageUploadAsync, parse description is " + tempArray.toString());
            description = tempArray.toString();
            return description;
        }

        @Override
        protected void onPostExecute(String description) {
            //不论是否成功先提交服务
            createTask(createInfo);
        }

    }

    private class QuoteFileUpLoadAsync extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

    }

    /**
     * Replaces every occurrence of the reference. For cid "img1", each "cid:img1" in the HTML
     * becomes the uploaded file's URL.
     */
    private void replaceCidByUrl(String cid, String url){
        String wholeCid = "cid:" + cid;
        htmlContent = htmlContent.replace(wholeCid, url);
    }

    //更新邮件任务标签为1
    public void updateMailTaskFlag(){
        try {
            LocalStore store = Preferences.getIntance(TaskCreateForMailActivity.this).getDefaultAccount().getLocalStore();
            // The flag is set to 1 for this uid of the folder. A MessagingException is only logged,
            // and the screen still closes as a success.
            store.setTaskFlag((int) folderId, uid, 1);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps only the text before the first ';': "a;b" gives "a", ";b" gives an empty string, and
     * "a" is returned as is. sendInfo must be non-null.
     */
    public String extractSenderInfo(String sendInfo){
        if(sendInfo.contains(";")){
            return sendInfo.split(";")[0];
        }else{
            return sendInfo;
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
