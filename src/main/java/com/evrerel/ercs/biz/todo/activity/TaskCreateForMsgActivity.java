/*
 * Builds a task from one or more chat messages and uploads any local media they reference. The
 * three showActivity overloads put a single message, a list, or a JSON string in the intent;
 * onCreate merges them into messageList and, after a delay, initDate inflates one row per message.
 * initParseMessageView both fills each row and appends a JSON description of the message to
 * messageArray. Pressing OK runs saveTask, which starts QuoteFileUploadAsync to upload files,
 * rewrite their content to server links and call TaskMgr.saveTask. The result comes back as a
 * TaskChangeEvent in onEventMainThread, which marks the messages as tasks and closes the screen.
 */
package com.evrerel.ercs.biz.todo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.adapter.TaskDetailAdapter;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.UploadFileAsync;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class TaskCreateForMsgActivity extends BaseEventActivity{
    private static final String TAG = "TaskCreateForMsgActivit";
    public static final String INTENT_TASK_MESSAGE = "message";
    public static final String INTENT_TASK_MESSAGE_LIST = "message_list";
    public static final String INTENT_TASK_MESSAGE_OR_LIST = "message_or_list";
    /**
     * One default drawable covers loading, an empty URI and failure; images are cached in memory
     * and on disk and downsampled by an integer factor.
     */
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.public_image_default).showImageForEmptyUri(R.drawable.public_image_default)
            .showImageOnFail(R.drawable.public_image_default).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();

    private LinearLayout mMessageLl;
    /**
     * Set in onCreateOptionsMenu; disabled during an upload and re-enabled on either failure path
     * or on success.
     */
    private MenuItem mActionitem;
    private EditText mCreateTv;
    /**
     * One JSON object per shown message, with createId, time, content and content_type. It is
     * created lazily in initParseMessageView and handed to the upload task; null or empty means
     * there is nothing to save.
     */
    private JSONArray messageArray;
    /**
     * Every message merged in onCreate; after a successful save each one is flagged as a task.
     */
    private ArrayList<Message> messageList;
    private SimpleDialogFragment mLoadingDialog;

    /**
     * Each overload uses its own extra key, so onCreate can combine whichever of them are present.
     */
    public static void showActivity(Context ctx,Message message){
        Intent intent = new Intent(ctx, TaskCreateForMsgActivity.class);
        intent.putExtra(INTENT_TASK_MESSAGE,message);
        ctx.startActivity(intent);
    }
    /**
     * The string may hold one message as a JSON object or several as a JSON array.
     */
    public static void showActivity(Context ctx,String message){
        Intent intent = new Intent(ctx, TaskCreateForMsgActivity.class);
        intent.putExtra(INTENT_TASK_MESSAGE_OR_LIST,message);
        ctx.startActivity(intent);
    }
    public static void showActivity(Context ctx,ArrayList<Message> messageList){
        Intent intent = new Intent(ctx, TaskCreateForMsgActivity.class);
        intent.putExtra(INTENT_TASK_MESSAGE_LIST,messageList);
        ctx.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no extras the activity finishes before any layout is set.
        if(intent.getExtras()==null){
            finishActivity();
        }else{
            messageList = (ArrayList<Message>) intent.getSerializableExtra(INTENT_TASK_MESSAGE_LIST);
            Message message = (Message) intent.getSerializableExtra(INTENT_TASK_MESSAGE);
            String msgJSON = intent.getStringExtra(INTENT_TASK_MESSAGE_OR_LIST);

            // The activity closes only when all three sources are absent or empty.
            if(messageList ==null && message ==null && TextUtils.isEmpty(msgJSON)){
                finishActivity();
            }else {
                // Merge order is the list extra first, then the single message, then the parsed
                // JSON messages.
                if(messageList ==null){
                    messageList =new ArrayList<>();
                }
                if(message !=null){
                    messageList.add(message);
                }
                if(!TextUtils.isEmpty(msgJSON)){
                    try {
                        // nextValue peeks at the first token: "{...}" is parsed by fastjson as one
                        // Message and "[...]" as a list; any other value is ignored.
                        Object json = new JSONTokener(msgJSON).nextValue();
                        if (json instanceof JSONObject) {
                            Message msgObj = JSON.parseObject(msgJSON,Message.class);
                            messageList.add(msgObj);
                        }else if(json instanceof org.json.JSONArray){
                            List<Message> message2List = JSON.parseArray(msgJSON,Message.class);
                            if (message2List != null) {
                                messageList.addAll(message2List);
                            }
                        }

                    } catch (JSONException e) {
                        // Malformed JSON is only logged; the screen still opens with whatever was
                        // merged, possibly nothing, in which case saveTask shows the no-message
                        // toast.
                        e.printStackTrace();
                        MyLogger.getLogger(TAG).e("TaskCreateForMsgActivity msgJSON error:"+msgJSON);
                    }
                }
                setContentView(R.layout.activity_task_create_msg);
                // initView must run before initDate, because initDate posts on mMessageLl, which
                // initView looks up.
                initView();
                initDate(messageList);
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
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

    protected void initView() {
        setTitle(getResources().getString(R.string.create_task));
        // The back navigation closes the screen without saving.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        mCreateTv = (EditText) findViewById(R.id.create_tv);
        mMessageLl = (LinearLayout) findViewById(R.id.message_ll);
    }
    protected void initDate(final ArrayList<Message> messageList) {
        // Rows are built on the UI thread 500 ms later; until then messageArray is still null, so
        // an early OK tap is rejected by saveTask.
        mMessageLl.postDelayed(new Runnable() {
            @Override
            public void run() {
                for(Message message:messageList){
                    // Content types other than 0, 1, 2 and 5 give a null holder and are neither
                    // shown nor saved.
                    TaskDetailAdapter.ViewItemHolder itemHolder = getParseMessageView(message.getContent_type());
                    if (itemHolder!=null){
                        // A row is added to the layout only when the holder was filled; file rows
                        // return false and stay hidden.
                        boolean addToView = initParseMessageView(itemHolder,message);
                        if(addToView){
                            mMessageLl.addView(itemHolder.itemView);
                        }
                    }
                }
            }
        },500);
    }
    /**
     * Returns true for text, picture and audio holders. For each of these it also appends a JSON
     * description to messageArray; a file holder only gets a content_type and is neither shown nor
     * saved.
     */
    private boolean initParseMessageView(TaskDetailAdapter.ViewItemHolder viewItemHolder,final Message message){
        boolean addToView = false;

        if (viewItemHolder == null) {
            return addToView;
        }
        if(messageArray ==null){
            messageArray =new JSONArray();
        }
        com.alibaba.fastjson.JSONObject messageObj = new com.alibaba.fastjson.JSONObject();

        // The sender id is the part of the address before the first underscore, e.g. "123_abc"
        // gives "123"; if no contact matches, the packet id is tried, and an unknown sender leaves
        // an empty name and createId.
        Contact create = ContactDaoHelper.getInstance().getDataById(message.getAddress().split("_")[0]);
        if (create == null) {
            create = ContactDaoHelper.getInstance().getDataById(message.getPacket_id());
        }
        viewItemHolder.mNameTv.setText(create == null ? "" : create.getName());
        viewItemHolder.mHeadIv.setVisibility(View.GONE);
        viewItemHolder.mTimeTv.setText(DateUtils.getDetailFormattedTime(this, message.getTime()
                .getTime()));
        viewItemHolder.mDelTv.setVisibility(View.GONE);
        messageObj.put("createId",create == null ? "" : create.getUid());
        // Time is stored as epoch milliseconds, taken from the same Date that the row displays.
        messageObj.put("time",message.getTime().getTime());

        // The divider gets a 10 dp right margin and the row padding is cleared so the rows sit
        // flush inside this layout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewItemHolder.mLine.getLayoutParams();
        lp.setMargins(0, 0, ThemeUtil.dpToPx(this, 10), 0);
        viewItemHolder.mLine.setLayoutParams(lp);
        viewItemHolder.mMainRl.setPadding(0, 0, 0, 0);
        boolean addToArray = false;

        if (viewItemHolder instanceof TaskDetailAdapter.ViewTextItemHolder) {
            addToView = true;
            TextView mContentTv = ((TaskDetailAdapter.ViewTextItemHolder) viewItemHolder).mContentTv;
            mContentTv.setText(EmojiManager.getInstance(this).getSmileySpan(message.getContent(), mContentTv.getTextSize()));
            addToArray = true;
            messageObj.put("content",message.getContent());
            messageObj.put("content_type","text");
        } else if (viewItemHolder instanceof TaskDetailAdapter.ViewImageItemHolder) {
            addToView = true;
            final TaskDetailAdapter.ViewImageItemHolder imageItemHolder = ((TaskDetailAdapter.ViewImageItemHolder) viewItemHolder);
            ViewGroup.LayoutParams param = imageItemHolder.mContentIv.getLayoutParams();
            // Index 0 is used as the width and index 1 as the height of the image found at the
            // content path; layoutImgRectHandle scales these to a display size, and non-positive
            // results leave the original layout size.
            int[] imageInfo = BitmapUtil.getImgRectHandle(message.getContent());
            int[] w_h = BitmapUtil.layoutImgRectHandle(this, imageInfo[0], imageInfo[1], true);
            if (w_h[1] > 0) {
                param.height = w_h[1];
            }
            if (w_h[0] > 0) {
                param.width = w_h[0];
            }
            imageItemHolder.mContentIv.setLayoutParams(param);
            if (TextUtils.isEmpty(message.getMiddle_url())) {
                messageObj.put("content",message.getContent()+"?h="+imageInfo[1]+"&w="+imageInfo[0]);
                ImageLoader.getInstance().displayImage("file://" + message.getContent(), imageItemHolder.mContentIv, IMG_LOAD_OPTIONS);
            } else {
                String url = CommonUtils.getFullLink(message.getOrigin_url());
                messageObj.put("content",url+"?h="+imageInfo[1]+"&w="+imageInfo[0]);
                ImageLoader.getInstance().displayImage(url, imageItemHolder.mContentIv, IMG_LOAD_OPTIONS);
            }
            addToArray = true;
            messageObj.put("content_type","picture");
        } else if (viewItemHolder instanceof TaskDetailAdapter.ViewAudioItemHolder) {
            addToView = true;
            final TaskDetailAdapter.ViewAudioItemHolder audioItemHolder = (TaskDetailAdapter.ViewAudioItemHolder) viewItemHolder;
            // An unparsable or non-positive duration falls back to 5 for sizing the button only;
            // the label still shows the raw duration, e.g. "12" becomes 12".
            int length = -1;
            try {
                length = Integer.parseInt(message.getDuration());
            } catch (NumberFormatException e) {
            }

            if (length <= 0) {
                length = 5;
            }
            ViewGroup.LayoutParams mLayoutParams = audioItemHolder.mContentBtn.getLayoutParams();
            // The button width grows with the duration, starting from a 60 dp base passed to
            // layoutRectHandle.
            mLayoutParams.width = BitmapUtil.layoutRectHandle(this, length, ThemeUtil.dpToPx(this, 60));
            audioItemHolder.mContentBtn.setLayoutParams(mLayoutParams);
            audioItemHolder.mContentTv.setText(message.getDuration() + "\"");
            audioItemHolder.mReadIv.setVisibility(View.GONE);
            addToArray = true;
            // The "?l=" suffix keeps the duration with the content, whether it is a local path or
            // a server link; the upload task later splits on this "?".
            if(TextUtils.isEmpty(message.getOrigin_url())){
                messageObj.put("content",message.getContent()+"?l="+message.getDuration());
            }else{
                String url = CommonUtils.getFullLink(message.getOrigin_url());
                messageObj.put("content",url+"?l="+message.getDuration());
            }

            audioItemHolder.mContentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback always uses the message content, not the origin link. The callbacks
                    // swap the icon between the static image and the animation.
                    VoicePlayer.getInstance(TaskCreateForMsgActivity.this).playVoice(message.getContent(), false, new VoicePlayer.MediaPlayerCallback() {

                        @Override
                        public void onStop(boolean isComplete) {
                            Drawable drawable = audioItemHolder.mRecordingIv.getBackground();
                            if (drawable instanceof AnimationDrawable) {
                                ((AnimationDrawable) drawable).stop();
                            }
                            audioItemHolder.mRecordingIv.setBackgroundResource(R.drawable.msg_from_voice_play);
                        }

                        @Override
                        public void onStart() {
                            audioItemHolder.mRecordingIv.setBackgroundResource(R.drawable.msg_from_playing_voice);
                            // This cast assumes the playing resource inflates to an
                            // AnimationDrawable.
                            AnimationDrawable animationDrawable = (AnimationDrawable) audioItemHolder.mRecordingIv.getBackground();
                            animationDrawable.start();
                        }
                    });
                }
            });
            messageObj.put("content_type","audio");
        } else if(viewItemHolder instanceof TaskDetailAdapter.ViewFileItemHolder){
            messageObj.put("content_type","file");
        }

        // Only text, picture and audio entries reach the array that is sent for saving.
        if(addToArray){
            messageArray.add(messageObj);
        }

        return addToView;
    }
    // content type: 0 text, 1 picture, 2 audio, 5 file
    private TaskDetailAdapter.ViewItemHolder getParseMessageView(int contextType){
        TaskDetailAdapter.ViewItemHolder holder = null;
        if (contextType == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.task_detail_text_item, null, false);
            holder = new TaskDetailAdapter.ViewTextItemHolder(view);
        } else if (contextType == 2) {
            View view = LayoutInflater.from(this).inflate(R.layout.task_detail_audio_item, null, false);
             holder = new TaskDetailAdapter.ViewAudioItemHolder(view);
        } else if (contextType == 5) {
            View view = LayoutInflater.from(this).inflate(R.layout.task_detail_file_item, null, false);
            holder = new TaskDetailAdapter.ViewFileItemHolder(view);
        } else if (contextType == 1) {
            View view = LayoutInflater.from(this).inflate(R.layout.task_detail_image_item, null, false);
             holder = new TaskDetailAdapter.ViewImageItemHolder(view);
        }
        return holder;
    }
    /**
     * Runs only after the rows exist and the user has typed a description; either missing input
     * ends with a toast and no upload.
     */
    private void saveTask(){
        if(messageArray ==null || messageArray.size()==0){
            Toast.makeText(this,getResources().getString(R.string.no_message_for_create),Toast.LENGTH_SHORT).show();
            return;
        }

        final String createInfo = mCreateTv.getText().toString();
        if(TextUtils.isEmpty(createInfo)){
            Toast.makeText(this,getResources().getString(R.string.no_content_for_create),Toast.LENGTH_SHORT).show();
            // Focus returns to the empty input so the user can type the description.
            mCreateTv.requestFocus();
        }else{

            // The OK action and the input are disabled so a second tap cannot start another
            // upload. They are re-enabled by a TaskChangeEvent or by a failed upload.
            mActionitem.setEnabled(false);
            mCreateTv.setEnabled(false);
            // The task receives the live messageArray, so edits made during the upload land in
            // this activity's array.
            new QuoteFileUploadAsync(messageArray,createInfo).execute();
        }
    }
    private void finishActivity(){
        finish();
    }
    @Override
    public void onEventMainThread(Object eventType) {
        if (eventType instanceof TaskChangeEvent) {
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;
            // On success the loading dialog opened by the upload task is closed, each message is
            // flagged and persisted through the chat module, and the screen finishes. Other event
            // actions are ignored.
            if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_ADD) {
                if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                for(Message message :messageList){
                    message.setTask(1);
                    MediatorHelper.getModuleApi(IChat.class).updateMessage(message);
                }

                mActionitem.setEnabled(true);
                mCreateTv.setEnabled(true);
                finishActivity();
            } else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_ERROR_ADD) {
                if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                mActionitem.setEnabled(true);
                mCreateTv.setEnabled(true);
                Toast.makeText(this,getResources().getString(R.string.create_task_error),Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Uploads every non-text entry whose content is still a local path, replaces that path with
     * the server link, and then passes the list to TaskMgr.saveTask.
     */
    private class QuoteFileUploadAsync extends AsyncTask<Void, Void, String> {
        JSONArray messageArray = null;
        String createInfo ;

        public QuoteFileUploadAsync(JSONArray messageArray,String createInfo) {
            this.messageArray = messageArray;
            this.createInfo = createInfo;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is kept in the outer field so onEventMainThread can close it; on success
            // it stays up until the TaskChangeEvent arrives.
            mLoadingDialog = DialogFactory.getLoadingDialog(TaskCreateForMsgActivity.this,"上传中…");
            mLoadingDialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            JSONArray tempArray = new JSONArray();
            int len = messageArray.size();
            for (int i = 0; i < len; i++) {
                com.alibaba.fastjson.JSONObject object = messageArray.getJSONObject(i);
                // Non-text content is split at its first "?": the path comes before it and the
                // size or length parameters after it. initParseMessageView always appends this
                // "?".
                if(!"text".equals(object.getString("content_type"))){
                    String path = object.getString("content").substring(0,object.getString("content").indexOf("?"));
                    if (!path.startsWith("http://")) {//未上传到服务器
                        File sendFile = new File(path);
                        UploadFileAsync.ResponseHandler responseHandler = UploadFileAsync.post(
                                "/file/rest/uploadservices/uploadfile", sendFile, null);
                        MyLogger.getLogger(TAG).d("TaskCreateForMsgActivity::QuoteFileUploadAsync [" + responseHandler.statusCode + "]"
                                + responseHandler.responseString);
                        // Any non-200 response stops the whole batch and returns null. Entries
                        // uploaded earlier keep their rewritten content, because getJSONObject
                        // returns the stored object.
                        if (responseHandler.statusCode != HttpURLConnection.HTTP_OK) {
                            MyLogger.getLogger(TAG).d("TaskCreateForMsgActivity::QuoteFileUploadAsync, http back error code="
                                    + responseHandler.statusCode);
                            return null;
                        }
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(responseHandler.responseString);
                        String parme = object.getString("content").substring(object.getString("content").indexOf("?"));
                        String temp = "";
                        // real_link is preferred over original_link; a relative link is prefixed
                        // with the app file server, and the original parameters are added back,
                        // e.g. "/f/x.jpg" plus "?h=480&w=640".
                        if(jsonObject.containsKey("real_link")){
                            temp = jsonObject.getString("real_link");
                        }else{
                            temp = jsonObject.getString("original_link");
                        }
                        if(!temp.startsWith("http:")){
                            temp = HttpEqClient.getHttpAppFileServer()+temp;
                        }
                        object.put("content", temp + parme);

                        if("picture".equals(object.getString("content_type")) || "file".equals(object.getString("content_type"))){//图片 ，文件缓存
                            // Pictures and files map their new remote link to the local path in
                            // the task preferences; audio is not recorded. commit is synchronous,
                            // which suits this background thread.
                            TaskMgr.getInstance().getTaskPreferences().edit().putString(temp + parme, path).commit();
                        }
                    }
                }
                // Every entry, uploaded or not, is copied in its original order.
                tempArray.add(object);
            }
            MyLogger.getLogger(TAG).d("TaskEditActivity::DesImageUploadAsync, parse description is " + tempArray.toString());
            return tempArray.toString();
        }

        @Override
        protected void onPostExecute(String description) {
            // A non-null result only signals success; the saved quote is built from messageArray,
            // whose objects now hold the rewritten links. The final outcome arrives later as a
            // TaskChangeEvent.
            if (description != null) {//文件上传成功
                com.alibaba.fastjson.JSONObject quote = new com.alibaba.fastjson.JSONObject();
                quote.put("type","message");
                quote.put("list",messageArray);
                TaskMgr.getInstance().saveTask(createInfo,quote.toString());
            } else {
                // Upload failure restores the same state as the ACTION_ERROR_ADD event: the dialog
                // is closed, the controls are enabled again and an error toast is shown.
                if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                mActionitem.setEnabled(true);
                mCreateTv.setEnabled(true);
                Toast.makeText(TaskCreateForMsgActivity.this,getResources().getString(R.string.create_task_error),Toast.LENGTH_SHORT).show();
            }
        }
    }
}
