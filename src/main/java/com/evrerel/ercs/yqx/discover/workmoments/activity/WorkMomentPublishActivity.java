/*
 * A compose screen for publishing a post made of text and at most one picture to a server. The
 * typed text is kept as a draft in the app's shared preferences and restored when the screen
 * opens. A picture picked in the image chooser comes back through onActivityResult into mPicPaths.
 * Publishing with a picture first runs FileUploadAsync, which compresses and uploads it in the
 * background and posts a FileUploadDoneEvent. onEventMainThread receives that event and calls
 * createMoment, which sends the post; publishing without a picture calls createMoment directly.
 * editText, mPicPaths and publishDialog are shared by all of these steps.
 */
package com.evrerel.ercs.yqx.discover.workmoments.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.workmoment.FileUploadDoneEvent;
import com.evrerel.ercs.yqx.app.event.workmoment.MomentEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.NetUtil;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.yqx.common.utils.app.UploadFileAsync;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.activity.ImageChooserActivity;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * All clickable views share one click listener, and onClick dispatches on the view id.
 */
public class WorkMomentPublishActivity extends BaseEventActivity implements View.OnClickListener {
    private static final String TAG = "WorkMomentPublishActivity";
    /**
     * Preference key for the draft text. The discard dialog's positive action writes it; a
     * successful publish, or leaving with nothing entered, removes it.
     */
    private static final String MOMENT_PUBLISH_CACHE = "MOMENT_PUBLISH_CACHE";
    private TextView cancelPublish, name;
    private EditText editText;
    private ImageView  pic, delImage, avatar, selectPic;
    private RelativeLayout picLayout;
    private TextView publish;
    Context mContext;
    /**
     * Holds File objects for the latest picture selection and is replaced whenever mPicPaths is.
     */
    private List<File> mFileList;
    /**
     * Only the first path is ever previewed or uploaded. Whether this list is empty decides, with
     * the text, whether publishing is enabled.
     */
    private ArrayList<String> mPicPaths;
    private ScrollView scrollView;
    private DialogFragment exitDialogFragment;

    /**
     * The context is cast to Activity to apply the slide-in animation, so callers must pass an
     * Activity or the cast throws ClassCastException.
     */
    public static void showWorkMomentPublishActivity(Context context) {
        Intent intent = new Intent(context,WorkMomentPublishActivity.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_moment_publish);
        // mContext must be set before initView, because setPersonInfo and the scroll touch
        // listener read it.
        mContext = this;
        setSwipeBackEnable(false);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the loading dialog here keeps a still-showing dialog from outliving its
        // window when the activity is destroyed.
        publishDialog.dismiss();
        mContext = null;
        super.onDestroy();
    }

    /**
     * The lists are created before setContentCache because setText fires MaxLengthWatcher, which
     * calls enablePublish and hasComment, and hasComment reads mPicPaths.
     */
    private void initData() {
        mPicPaths = new ArrayList<>();
        mFileList = new ArrayList<>();
        // The positive action saves the trimmed text under the draft key before finishing, so the
        // next opening restores it.
        com.evrerel.ercs.tech.view.dialog.olddialog.Dialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                exitDialogFragment.dismiss();
                RCSApp.getInstance().getPreferences().edit()
                        .putString(MOMENT_PUBLISH_CACHE,editText.getText().toString().trim()).commit();
                finishActivity();
                super.onPositiveActionClicked(fragment);
            }
        };
        ((SimpleDialog.Builder)builder).message("要放弃发布吗？")
                .line(false, true)
                .positiveAction("放弃")
                .negativeAction("取消");
        // Built once here and reused by every exitActivity call.
        exitDialogFragment = DialogFragment.newInstance(builder);
        // Shown by publishMoment. Every failure branch and the success branch dismiss it.
        publishDialog = DialogFactory.getLoadingDialog(this,"发布中...");
        setContentCache();
        enablePublish();

    }

    private void setContentCache() {
        // With no stored draft the default is the empty string. The cursor is moved to the end, so
        // a draft of "abc" leaves the selection at 3.
        String contentCache = RCSApp.getInstance().getPreferences().getString(MOMENT_PUBLISH_CACHE,"");
        editText.setText(contentCache);
        editText.setSelection(contentCache.length());
    }

    private void initView() {
        cancelPublish = (TextView) findViewById(R.id.tv_cancel);
        publish = (TextView) findViewById(R.id.tv_publish);
        editText = (EditText) findViewById(R.id.et_comment);
        delImage = (ImageView) findViewById(R.id.iv_del);
        pic = (ImageView) findViewById(R.id.iv_publish_pic);
        selectPic = (ImageView) findViewById(R.id.iv_select_pic);
        picLayout = (RelativeLayout) findViewById(R.id.rl_publish_one_pic);
        avatar = (ImageView) findViewById(R.id.iv_publisher_avatar);
        name = (TextView) findViewById(R.id.tv_publisher_name);
        scrollView = (ScrollView) findViewById(R.id.sv_publish);
        cancelPublish.setOnClickListener(this);
        publish.setOnClickListener(this);
        delImage.setOnClickListener(this);
        pic.setOnClickListener(this);
        selectPic.setOnClickListener(this);
        setPersonInfo();
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int editTextTop = editText.getTop();
                int editTextBottom = editText.getBottom();
                // The touch Y is in the scroll view's visible frame, so the scroll offset is added
                // to compare it with the edit text's bounds. Example: a touch at y=100 with
                // scrollY=300 gives 400; if the edit text spans 200..600, the keyboard stays open.
                int location = (int)event.getY() + scrollView.getScrollY();
                // Touches outside the edit text close the soft keyboard
                if ( (location  >= editTextTop && location  <= editTextBottom)) {
                } else {
                    if (KeyBoardUtil.isOpen(mContext)) {
                        KeyBoardUtil.closeKeybord(editText, mContext);
                    }
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });
        // Caps the text at 2000 characters. The same watcher also keeps the publish button state
        // current on every edit.
        editText.addTextChangedListener(new MaxLengthWatcher(2000, editText));
    }

    /**
     * Shows "name · corporation", coloring the name with cor1 and the rest, from the separator on,
     * with cor5. For name "AB" and corporation "CD" the text is "AB · CD" (length 7), with spans
     * [0,2) and [2,7).
     */
    private void setPersonInfo() {
        Account account=AccountManager.getInstance().getAccount();
        String publishName = account.getName();
        String corporation = account.getLoginCorporation().getCorp_name();
        String str = publishName + " · " + corporation;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
        stringBuilder.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.cor1)),
                0,
                publishName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor5)),
                publishName.length(),
                str.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.setText(stringBuilder);
        HeadImgCreate.getAvatarBitmap(avatar, account.getUserId(), account.getAvatarTime(), account.getName());
    }


    /**
     * Publishing is clickable only while hasComment is true. Otherwise the button is greyed with
     * cor3 and clicks are ignored.
     */
    private void enablePublish() {
        if (hasComment()) {
            publish.setTextColor(Color.parseColor("#5b9aff"));
            publish.setClickable(true);
        } else {
            publish.setTextColor(getResources().getColor(R.color.cor3));
            publish.setClickable(false);
        }
    }

    @Override
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof FileUploadDoneEvent) {
            createMoment(((FileUploadDoneEvent) iEventType).getPicInfo());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_pic:
                MobclickAgent.onEvent(mContext,"YiQiCirclePublishImageChooser");
                ImageChooserActivity.startImageChooserActivitySingle(mContext, "确定", "");
                break;
            case R.id.iv_publish_pic:
                showPicPre();
                break;
            case R.id.iv_del:
                // Hiding the preview and clearing the paths makes the next publish text-only.
                // enablePublish runs again because the picture may have been the only content.
                picLayout.setVisibility(View.GONE);
                mPicPaths.clear();
                enablePublish();
                break;
            case R.id.tv_cancel:
                exitActivity();
                break;
            case R.id.tv_publish:
                MobclickAgent.onEvent(mContext,"YiQiCirclePublish");
                publishMoment();
                break;
            default:
                break;

        }

    }
    Dialog publishDialog;
    /**
     * When offline, only a toast is shown and nothing is sent. Otherwise the loading dialog
     * appears and the picture count picks the branch: 0 sends directly, and more than 0 uploads
     * just the first path.
     */
    private void publishMoment() {
        if(!NetUtil.getNetworkState(mContext)){
            Toast.makeText(mContext,"网络连接失败，请检查网络连接后重试！",Toast.LENGTH_SHORT).show();
        }else {
            publishDialog.show();

            if (mPicPaths.size() ==  0) {
                createMoment(null);
            }else if(mPicPaths.size() >0){
                new FileUploadAsync(mPicPaths.get(0)).execute();
            }
        }
    }

    private void showPicPre(){
        // The preview image can only be tapped while picLayout is visible, which happens only
        // after mPicPaths was filled.
        ImageShowActivity.showActivity(mContext,"file://" + mPicPaths.get(0));
    }

    /**
     * Reached from both the cancel button and the back key. Any content asks for confirmation; an
     * empty screen drops the stored draft and closes at once.
     */
    private void exitActivity() {
        if(hasComment()) {
            exitDialogFragment.show(getSupportFragmentManager(), "WORKMENT_PUBLISH_EXIT_FRAGMENT");
        } else {
            RCSApp.getInstance().getPreferences().edit().remove(MOMENT_PUBLISH_CACHE).commit();
            finishActivity();
        }

    }

    /**
     * Pairs finish with the same bottom-slide animations used on entry.
     */
    final void finishActivity() {
        finish();
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    }

    private boolean hasComment() {
        // Text is trimmed first, so whitespace-only text with no picture counts as empty and
        // returns false.
        if ("".equals(editText.getText().toString().trim()) && mPicPaths.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results carrying data are handled. Request code 1 delivers the chosen
        // paths under "select_imgs".
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> picPaths = new ArrayList<String>();
            switch (requestCode) {
                case 1:
                    List<String> imagePaths = data.getStringArrayListExtra("select_imgs");
                    if (imagePaths != null && imagePaths.size() > 0) {
                        List<File> fileList = new ArrayList<>();
                        File tempFile = null;
                        for (int i = 0; i < imagePaths.size(); i++) {
                            tempFile = new File(imagePaths.get(i));
                            fileList.add(tempFile);
                        }
                        // Both lists are replaced rather than appended, so they always reflect the
                        // latest selection only.
                        mFileList.clear();
                        mFileList.addAll(fileList);
                        mPicPaths.clear();
                        mPicPaths.addAll(imagePaths);
                        setPicPre(fileList);
                        enablePublish();
                    }
                    break;
            }
        }
    }


    public void setPicPre(List<File> picPreFile) {
        MyLogger.getLogger().d("Pic url : " + picPreFile.get(0).getAbsolutePath());
        ImageLoader.getInstance().displayImage("file://" + picPreFile.get(0).getAbsolutePath(), pic);
        picLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Enforces a character limit by truncating after each edit instead of blocking input.
     */
    public class MaxLengthWatcher implements TextWatcher {

        private int maxLen = 0;
        private EditText editText = null;
        public MaxLengthWatcher(int maxLen,EditText editText) {
            this.maxLen = maxLen;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            enablePublish();
            Editable editable = editText.getText();
            // Reads the length from editText rather than from s; both refer to the same text.
            int len = editable.length();
            if (len > maxLen)
            {
                // The cursor end is captured before setText, since setText resets the selection.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0,maxLen);
                // This setText fires the watcher again. On that pass the length is at most maxLen,
                // so no further truncation happens.
                editText.setText(newStr);
                editable = editText.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen)
                {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
                Toast.makeText(mContext,"最多输入" + maxLen +"个字符",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds form parameters: the corporation id as gid, the user id, and the untrimmed text. When
     * picInfo is non-null, img carries a JSON array with one object of links and dimensions.
     * picInfo is null for text-only posts.
     */
    private void createMoment(PicInfo picInfo) {

        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        String user_id = AccountManager.getInstance().getAccount().getUserId();
        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(corporation.getCorp_id()));
        params.add("uid",user_id);
        params.add("content",editText.getText().toString());
        if (picInfo != null) {
            JSONArray imgArray = new JSONArray();
            JSONObject imgObject = new JSONObject();
            imgObject.put("real_link",picInfo.realLink);
            imgObject.put("original_link",picInfo.originalLink);
            imgObject.put("middle_link",picInfo.middleLink);
            imgObject.put("small_link", picInfo.smallLink);
            imgObject.put("img_height",picInfo.imgHeight);
            imgObject.put("img_width",picInfo.imgWidth);
            imgArray.add(imgObject);
            params.add("img",imgArray.toString());
            MyLogger.getLogger().d("WorkMomentPublishActivity: img Param: " + imgArray.toString());
        }
        MyLogger.getLogger().d("WorkMomentPublishActivity:create_moment: Start");
        // Success requires HTTP 200 and a JSON body whose "result", trimmed, equals "1". Then the
        // draft is removed, the screen closes and a MomentEvent(0) is posted. Any other outcome
        // shows a failure toast, and every path dismisses the loading dialog.
        HttpEqClient.post("/service/moment/create_moment.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                MyLogger.getLogger().d("WorkMomentPublishActivity:create_moment:failure [" + i + "]" + s);
                publishDialog.dismiss();
                Toast.makeText(getApplicationContext(),"发布失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                MyLogger.getLogger().d("WorkMomentPublishActivity:create_moment:success ["+i + "]" + s);
                publishDialog.dismiss();
                if (i == 200) {
                    JSONObject result_status = JSONObject.parseObject(s);
                    String result = result_status.getString("result");
                    if (result != null && result.trim().equals("1")) {
                        RCSApp.getInstance().getPreferences().edit().remove(MOMENT_PUBLISH_CACHE).commit();
                        finishActivity();
                        EventBus.getDefault().post(new MomentEvent(0));
                    }else {
                        Toast.makeText(getApplicationContext(),"发布失败",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"发布失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fields default to empty strings, so links missing from the upload response are sent as "".
     * Width and height are stored as strings.
     */
    public class PicInfo {
        public String originalLink = "";
        public String realLink = "";
        public String middleLink = "";
        public String smallLink = "";
        public String imgWidth = "";
        public String imgHeight = "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through exitActivity, so the confirmation dialog can
        // stop the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Compresses and uploads the picture off the main thread. A successful result travels through
     * the event bus, while onPostExecute handles only failure.
     */
    class FileUploadAsync extends android.os.AsyncTask<Void, Void, Boolean> {
        private String picPath;
        public FileUploadAsync(String picPath) {
            this.picPath = picPath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean result = false;
            // The compression target is a timestamp-named jpg in the image loader's disk cache
            // directory.
            String small = ImageLoader.getInstance().getDiskCache().getDirectory().getAbsolutePath() + File.separator + "camera_" + System.currentTimeMillis() + ".jpg";
            int[] ints = BitmapUtil.imageCompressBack(picPath, small);
            String path = picPath;
            // The compressed file is uploaded only when the helper returns a non-null array whose
            // third element is 1. Otherwise the original picture is sent.
            if (ints != null && ints[2] == 1) {
                path = small;
            }
            final File postFile = new File(path);

            MyLogger.getLogger().d("WorkMomentPublishActivity start upload pic");
            // The call's returned handler is read immediately for its status code and body, which
            // this background thread can wait for.
            UploadFileAsync.ResponseHandler responseHandler = UploadFileAsync.post("rest/uploadservices/upload", postFile, null);
            MyLogger.getLogger().d("WorkMomentPublishActivity: FileUploadAsync [" + responseHandler.statusCode + "]; responseString: " + responseHandler.responseString);

            if (responseHandler.statusCode == 200) {
                JSONObject imgLink = JSONObject.parseObject(responseHandler.responseString);
                PicInfo picInfo = new PicInfo();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding only the bounds reads the dimensions without loading pixels. It
                // measures the file actually uploaded, so compressed dimensions are reported when
                // compression was used.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                picInfo.imgWidth = String.valueOf(options.outWidth);
                picInfo.imgHeight = String.valueOf(options.outHeight);
                MyLogger.getLogger().d("WorkMomentPublishActivity: " + picInfo.imgWidth + " * "+ picInfo.imgHeight);
                // Each link is copied only when its key is present in the response, leaving the
                // empty default otherwise.
                if (imgLink.containsKey("real_link")) {
                    picInfo.realLink = imgLink.getString("real_link");
                }
                if (imgLink.containsKey("original_link")) {
                    picInfo.originalLink = imgLink.getString("original_link");
                }
                if (imgLink.containsKey("middle_link")) {
                    picInfo.middleLink = imgLink.getString("middle_link");
                }
                if (imgLink.containsKey("small_link")) {
                    picInfo.smallLink = imgLink.getString("small_link");
                }
                // The dialog stays open here; createMoment's response handler dismisses it later.
                EventBus.getDefault().post(new FileUploadDoneEvent(picInfo));
                result = true;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Only a failed upload dismisses the dialog here, since the success path continues
            // into createMoment.
            if (!aBoolean) {
                publishDialog.dismiss();
                Toast.makeText(getApplicationContext(),"发布失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

}
