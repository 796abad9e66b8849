/*
 * Screen for writing and publishing a work-circle post made of text and at most one picture. Draft
 * text is kept in IMain's shared preferences under MOMENT_PUBLISH_CACHE. It is loaded on create,
 * saved when the user confirms abandoning the post, and removed on an empty exit or a successful
 * publish. With no picture, publishing calls createMoment directly. With a picture,
 * FileUploadAsync compresses and uploads the first selected path off the main thread, then posts a
 * FileUploadDoneEvent whose PicInfo reaches createMoment through onEventMainThread. The loading
 * dialog shown at the start of a publish is dismissed by whichever upload or create callback ends
 * the attempt.
 */
package com.evrerel.ercs.yqx.cycle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.UploadFileAsync;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.yqx.cycle.R;
import com.evrerel.ercs.yqx.cycle.event.FileUploadDoneEvent;
import com.evrerel.ercs.yqx.cycle.event.MomentEvent;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * 工作圈消息发送页面
 *
 */
public class WorkMomentPublishActivity extends BaseEventActivity implements View.OnClickListener {

    private static final String TAG = WorkMomentPublishActivity.class.getSimpleName();
    private Context mContext;
    private TextView cancelPublish;
    private TextView publish;
    private EditText editText;
    private ImageView delImage;
    private ImageView pic;
    private RelativeLayout picLayout;
    private List<File> mFileList;
    private ImageView selectPic;
    private ArrayList<String> mPicPaths;
    private DialogFragment exitDialogFragment;
    private SimpleDialogFragment publishDialog;
    private ImageView avatar;
    private TextView name;
    private ScrollView scrollView;


    /**
     * Preferences key that holds the unsent post text between visits to this screen.
     */
    private static final String MOMENT_PUBLISH_CACHE = "MOMENT_PUBLISH_CACHE";

    /**
     * Opens this screen with a slide-from-bottom animation. The context must be an Activity,
     * because it is cast to one after startActivity to override the transition.
     */
    public static void showWorkMomentPublishActivity(Context context) {
        Intent intent = new Intent(context, WorkMomentPublishActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_moment_publish);
        // mContext must be set before initView, because setPersonInfo and the scroll touch
        // listener read it.
        mContext = this;
        setSwipeBackEnable(false);
        // initView runs first because initData fills editText and restyles the publish button, and
        // both views are looked up in initView.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog so it does not stay attached to a finished activity.
        publishDialog.dismiss();
        mContext = null;
        super.onDestroy();
    }

    private void initData() {

        // The list must exist before setContentCache below: setting the text fires
        // MaxLengthWatcher, which calls enablePublish and then hasComment, and hasComment reads
        // mPicPaths.
        mPicPaths = new ArrayList<String>();

        mFileList = new ArrayList<File>();

        // Confirm dialog shown by exitActivity when there is unsent content. The positive action
        // keeps the trimmed text as a draft and then closes the screen.
        Dialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                exitDialogFragment.dismiss();

                IMain api = MediatorHelper.getModuleApi(IMain.class);
                api.getPerfer().edit().putString(MOMENT_PUBLISH_CACHE, editText.getText().toString().trim()).commit();

                finishActivity();

                super.onPositiveActionClicked(fragment);
            }

        };

        ((SimpleDialog.Builder) builder).message("要放弃发布吗？")
                .line(false, true)
                .positiveAction("放弃").negativeAction("取消");
        exitDialogFragment = DialogFragment.newInstance(builder);

        publishDialog = DialogFactory.getLoadingDialog(this,"发布中...");

        // Restores any saved draft before the button state is computed, so a non-empty draft
        // leaves publish enabled.
        setContentCache();
        enablePublish();

    }

    /**
     * 读取发布消息的缓存并填入输入框
     */
    private void setContentCache() {

        IMain mainApi = MediatorHelper.getModuleApi(IMain.class);
        SharedPreferences sp = mainApi.getPerfer();
        // Defaults to an empty string when no draft was saved, which leaves the input empty with
        // the cursor at 0.
        String contentCache = sp.getString(MOMENT_PUBLISH_CACHE, "");

        editText.setText(contentCache);
        // Puts the cursor after the restored text, so typing continues the draft.
        editText.setSelection(contentCache.length());
    }

    private void initView() {
        cancelPublish = (TextView) this.findViewById(R.id.tv_cancel);
        publish = (TextView) this.findViewById(R.id.tv_publish);
        editText = (EditText) this.findViewById(R.id.et_comment);
        delImage = (ImageView) this.findViewById(R.id.iv_del);
        pic = (ImageView) this.findViewById(R.id.iv_publish_pic);
        selectPic = (ImageView) this.findViewById(R.id.iv_select_pic);
        picLayout = (RelativeLayout) this.findViewById(R.id.rl_publish_one_pic);
        avatar = (ImageView) this.findViewById(R.id.iv_publisher_avatar);
        name = (TextView) this.findViewById(R.id.tv_publisher_name);
        scrollView = (ScrollView) this.findViewById(R.id.sv_publish);

        cancelPublish.setOnClickListener(this);
        publish.setOnClickListener(this);
        delImage.setOnClickListener(this);
        pic.setOnClickListener(this);
        selectPic.setOnClickListener(this);

        setPersonInfo();

        //滑动S
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //当前editText的顶部Y坐标
                int editTextTop = editText.getTop();
                //当前editText的底部Y坐标
                int editTextBottom = editText.getBottom();
                //当前触发点的Y坐标
                int eventY = (int) event.getY() + scrollView.getScrollY();
                //触发点超出editText范围，并且键盘已经打开，则收起键盘
                if ((eventY < editTextTop || eventY > editTextBottom) && KeyBoardUtil.isOpen(mContext)) {
                    KeyBoardUtil.closeKeybord(editText, mContext);
                }
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls.
                return false;
            }
        });
        //滑动E
        editText.addTextChangedListener(new MaxLengthWatcher(2000, editText));
    }

    /**
     * Shows "name · company" with the name in one color and the rest in another. For a 3-character
     * name "abc" and company "xyz", the string is "abc · xyz" of length 9. cor1 covers 0–3 and
     * cor5 covers 3–9.
     */
    private void setPersonInfo() {
        IMain api = MediatorHelper.getModuleApi(IMain.class);
        String publishName = api.getUName();
        String corporation = api.getCName();
        String str = publishName + " · " + corporation;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cor1)), 0, publishName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor5)), publishName.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.setText(stringBuilder);
        HeadImgCreate.getAvatarBitmap(this, avatar, (Contact) api.getSelfContact());
    }

    /**
     * A disabled publish button is made unclickable, so onClick never receives tv_publish while
     * there is neither text nor a picture.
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
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof FileUploadDoneEvent) {
            createMoment(((FileUploadDoneEvent) iEventType).getPicInfo());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            exitActivity();
        } else if (id == R.id.tv_publish) {
            MobclickAgent.onEvent(mContext, "YiQiCirclePublish");
            publishMoment();
        } else if (id == R.id.iv_del) {
            // Removing the picture hides the preview and empties mPicPaths. That makes
            // publishMoment take the text-only path, and may disable the button if no text
            // remains.
            picLayout.setVisibility(View.GONE);
            mPicPaths.clear();
            enablePublish();   // 判断按钮是否可用
        } else if (id == R.id.iv_publish_pic) {
            showPicPre();
        } else if (id == R.id.iv_select_pic) {
            MobclickAgent.onEvent(mContext, "YiQiCirclePublishImageChooser");
            Map<String, Object> params1 = new HashMap<String, Object>();
            params1.put("button_text", "确定");
            params1.put("back_info", "");
            // Chooser request code 1 is the value onActivityResult checks before it reads
            // "select_imgs".
            params1.put("check_type", 1);
            LCRouters.openForResult(this, "send_image_imageChooserActivity", 1, params1);
        }
    }

    /**
     * With no network connection, only a toast is shown and the loading dialog never opens.
     * Otherwise only the first selected path is uploaded, even if the chooser returned several.
     */
    private void publishMoment() {
        if (!NetUtils.isConnected(mContext)) {
            Toast.makeText(mContext, "网络连接失败，请检查网络连接后重试！", Toast.LENGTH_SHORT).show();
        } else {
            publishDialog.show();
            if (mPicPaths.size() == 0) {
                createMoment(null);
            } else if (mPicPaths.size() > 0) {
                new FileUploadAsync(mPicPaths.get(0)).execute();
            }
        }
    }


    /**
     * Previews the selected picture. This is reachable only while the preview is visible, which
     * onActivityResult allows only after filling mPicPaths.
     */
    private void showPicPre() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("image_path", "file://" + mPicPaths.get(0));
        params.put("image_position", 0);
        LCRouters.open(mContext, "app_imageShowActivity", params);
    }


    /**
     * 1.若有编辑内容，则提示要放弃发布消息吗？ 确定则保存编辑缓存，关闭当前界面
     * 2.若无编辑内容，则移除sp中的保存缓存，关闭当前界面
     */
    private void exitActivity() {


        // With content, the user must confirm. The confirm handler in initData saves the draft.
        // With no content, the saved draft is deleted and the screen closes at once.
        if (hasComment()) {
            exitDialogFragment.show(getSupportFragmentManager(), "WORKMENT_PUBLISH_EXIT_FRAGMENT");
        } else {
            IMain api = MediatorHelper.getModuleApi(IMain.class);
            api.getPerfer().edit().remove(MOMENT_PUBLISH_CACHE).commit();

            finishActivity();
        }
    }

    /**
     * 关闭当前页面，并执行关闭的动画
     */
    private void finishActivity() {
        // Reverses the open animation used in showWorkMomentPublishActivity.
        finish();
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    }

    /**
     * 是否有评论的文字、图片
     *
     * @return true：有评论的文字、图片；false：没有评论的文字、图片
     */
    private boolean hasComment() {

        // Content counts as present when the trimmed text is non-empty or a picture is selected.
        // Text of only spaces with no picture gives false. Empty text with one picture gives true.
        return !(editText.getText().toString().trim().equals("") && mPicPaths.size() == 0);
    }


    //创建朋友圈
    private void createMoment(PicInfo picInfo) {

        IMain api = MediatorHelper.getModuleApi(IMain.class);
        // Sends gid and uid from IMain, plus the untrimmed editor text as content.
        String uid = "" + api.getUid();
        RequestParams params = new RequestParams();
        params.add("gid", String.valueOf(api.getCid()));
        params.add("uid", uid);
        params.add("content", editText.getText().toString());

        // picInfo is null on the text-only path. Otherwise "img" is a JSON array holding one
        // object with the four links and the size. Any field missing from the upload response is
        // sent as an empty string, which is PicInfo's default.
        if (picInfo != null) {
            JSONArray imgArray = new JSONArray();
            JSONObject imgObj = new JSONObject();
            imgObj.put("real_link", picInfo.realLink);
            imgObj.put("original_link", picInfo.originalLink);
            imgObj.put("middle_link", picInfo.middleLink);
            imgObj.put("small_link", picInfo.smallLink);
            imgObj.put("img_height", picInfo.imgHeight);
            imgObj.put("img_width", picInfo.imgWidth);
            imgArray.add(imgObj);
            params.add("img", imgArray.toString());
            MyLogger.getLogger(TAG).d(TAG + ": img Param: " + imgArray.toString());
        }

        MyLogger.getLogger(TAG).d(TAG + ":create_moment: Start");


        HttpEqClient.post("/service/moment/create_moment.json", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                MyLogger.getLogger(TAG).d(TAG + ":create_moment:failure [" + i + "]" + s);
                // Both callbacks close the loading dialog first, so every server answer ends the
                // busy state.
                publishDialog.dismiss();
                Toast.makeText(getApplicationContext(), "发布失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                MyLogger.getLogger(TAG).d(TAG + ":create_moment:success [" + i + "]" + s);
                publishDialog.dismiss();
                // Only HTTP 200 with a "result" that trims to "1" counts as success. Any other
                // status or result shows the same failure toast and keeps the screen open with its
                // text.
                if (i == 200) {
                    String resultStr = JSONObject.parseObject(s).getString("result");
                    if (resultStr != null && resultStr.trim().equals("1")) {
                        IMain mainApi = MediatorHelper.getModuleApi(IMain.class);
                        SharedPreferences sp = mainApi.getPerfer();
                        // The draft is cleared only after the server confirms, so a failed publish
                        // keeps the text for a retry.
                        sp.edit().remove(MOMENT_PUBLISH_CACHE).commit();

                        finishActivity();

                        // Tells other listeners that a post was created, after this screen has
                        // started finishing.
                        EventBus.getDefault().post(new MomentEvent(0));
                    } else {
                        Toast.makeText(getApplicationContext(), "发布失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "发布失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser or a missing intent leaves the current selection unchanged.
        if (resultCode == RESULT_OK && data != null) {

            ArrayList<Integer> imgIndex = new ArrayList<Integer>();
            if (requestCode == 1) {

                List<String> resultArray = data.getStringArrayListExtra("select_imgs");
                if (resultArray != null && resultArray.size() > 0) {
                    List<File> fileArray = new ArrayList<File>();
                    int length = resultArray.size();
                    for (int i = 0; i < length; i++) {
                        File file = new File(resultArray.get(i));
                        fileArray.add(file);
                    }
                    // A new selection replaces the previous one entirely rather than adding to it.
                    // An empty or null list is ignored, so it cannot clear an existing picture.
                    mFileList.clear();
                    mFileList.addAll(fileArray);
                    mPicPaths.clear();
                    mPicPaths.addAll(resultArray);
                    setPicPre(fileArray);
                    enablePublish();   //判断按钮是否可用
                }
            }
        }
    }

    /**
     * Previews only the first file and makes the picture area visible. The list must be non-empty,
     * which the caller checks.
     */
    public void setPicPre(List<File> fileArray) {
        MyLogger.getLogger(TAG).d("Pic url : " + fileArray.get(0).getAbsolutePath());

        ImageLoader.getInstance().displayImage("file://" + fileArray.get(0).getAbsolutePath(), pic);
        picLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through exitActivity, so it follows the same confirm-or-discard rule as
        // the cancel button. Returning true consumes the key so the default finish does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Compresses and uploads one picture. On success it posts a FileUploadDoneEvent from the
     * background thread and returns true. On failure it returns false, and onPostExecute reports
     * the error.
     */
    private class FileUploadAsync extends AsyncTask<Void, Void, Boolean> {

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
            // The compressed copy is written into the ImageLoader disk-cache directory with a
            // timestamped name. This keeps successive uploads from sharing a file.
            String outPath = ImageLoader.getInstance().getDiskCache().getDirectory().getAbsolutePath()
                    + File.separator + "camera_" + System.currentTimeMillis() + ".jpg";
            int[] options = BitmapUtil.imageCompressBack(picPath, outPath);
            String path = picPath;
            // When the returned array is non-null and its third element is 1, the compressed file
            // at outPath is uploaded. In every other case, including a null result, the original
            // picture is sent.
            if (options != null && options[2] == 1) {
                path = outPath;
            }
            File file = new File(path);

            MyLogger.getLogger(TAG).d(TAG + " start upload pic");
            UploadFileAsync.ResponseHandler handler = UploadFileAsync.post("/file/rest/uploadservices/uploadfile", file, null);
            MyLogger.getLogger(TAG).d(TAG + "::doInBackground [" + handler.statusCode + "]" + handler.responseString);

            // Integer division accepts any 2xx status. For example, 201 / 100 is 2 and succeeds,
            // while 304 / 100 is 3 and fails.
            if (handler.statusCode / 100 == 2) {
                JSONObject imgJson = JSONObject.parseObject(handler.responseString);
                PicInfo picInfo = new PicInfo();

                //首先获取图片尺寸
                BitmapFactory.Options option = new BitmapFactory.Options();
                // 这里设置为true,是要求图片返回的数据为空，目的就是获取图片的宽和高。
                option.inJustDecodeBounds = true;
                // The size is read from the file that was actually uploaded, which may be the
                // compressed copy, so width and height match the server's image.
                BitmapFactory.decodeFile(path, option);
                picInfo.imgWidth = String.valueOf(option.outWidth);
                picInfo.imgHeight = String.valueOf(option.outHeight);

                MyLogger.getLogger(TAG).d(TAG + ": " + picInfo.imgWidth + " * " + picInfo.imgHeight);

                if (imgJson.containsKey("large_link")) {
                    picInfo.realLink = imgJson.getString("large_link");
                    // A link not starting with "http:" or "https:" is treated as relative and gets the file
                    // server prefixed. For example, "/a.jpg" becomes the server base followed by
                    // "/a.jpg". A key missing from the response leaves the field as "".
                    if (picInfo.realLink != null && !picInfo.realLink.startsWith("http:") && !picInfo.realLink.startsWith("https:")) {
                        picInfo.realLink = HttpEqClient.getHttpAppFileServer() + picInfo.realLink;
                    }
                }
                // Same rule as for large_link: a link without an "http:" or "https:" prefix gets
                // the file server prefixed.
                if (imgJson.containsKey("original_link")) {
                    picInfo.originalLink = imgJson.getString("original_link");
                    if (picInfo.originalLink != null && !picInfo.originalLink.startsWith("http:") && !picInfo.originalLink.startsWith("https:")) {
                        picInfo.originalLink = HttpEqClient.getHttpAppFileServer() + picInfo.originalLink;
                    }
                }
                if (imgJson.containsKey("middle_link")) {
                    picInfo.middleLink = imgJson.getString("middle_link");
                    if (picInfo.middleLink != null && !picInfo.middleLink.startsWith("http:") && !picInfo.middleLink.startsWith("https:")) {
                        picInfo.middleLink = HttpEqClient.getHttpAppFileServer() + picInfo.middleLink;
                    }
                }
                if (imgJson.containsKey("small_link")) {
                    picInfo.smallLink = imgJson.getString("small_link");
                    if (picInfo.smallLink != null && !picInfo.smallLink.startsWith("http:") && !picInfo.smallLink.startsWith("https:")) {
                        picInfo.smallLink = HttpEqClient.getHttpAppFileServer() + picInfo.smallLink;
                    }
                }

                // On this path the loading dialog stays open. It is dismissed later by
                // createMoment's response callbacks, after onEventMainThread hands over picInfo.
                EventBus.getDefault().post(new FileUploadDoneEvent(picInfo));
                return true;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // Only failure is handled here. Success has already moved on through the posted event.
            if (!aBoolean) {
                // 关闭发布消息对话框，提示失败
                publishDialog.dismiss();
                Toast.makeText(getApplicationContext(), "发布失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Holds the upload response's links and the measured size, all as strings. Every field starts
     * as an empty string, so a link or size the upload did not supply is sent as "".
     */
    public class PicInfo {
        public String originalLink = "";
        public String realLink = "";
        public String middleLink = "";
        public String smallLink = "";
        public String imgWidth = "";
        public String imgHeight = "";
    }

    /**
     * EidtText最大输入长度监听
     */
    public class MaxLengthWatcher implements TextWatcher {

        /**
         * Maximum length in characters of the editor text; 2000 as set up in initView.
         */
        private int maxLen = 0;
        private EditText editText = null;

        public MaxLengthWatcher(int maxLen, EditText editText) {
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
            enablePublish();   // 判断按钮是否可用
            Editable editable = editText.getText();
            int len = editable.length();

            // For example, pasting until the text is 2005 characters with the cursor at 2005 keeps
            // the first 2000 and moves the cursor to 2000. The setText call fires this method
            // again, but at 2000 characters the branch is skipped, which ends the recursion.
            if (len > maxLen) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLen);
                editText.setText(newStr);
                editable = editText.getText();

                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
                Toast.makeText(mContext, "最多输入" + maxLen + "个字符", Toast.LENGTH_SHORT).show();

            }

        }
    }


}
