/*
 * An Android screen that shows and edits a task's description, which is held as a JSON array of
 * "text" and "image" items. onCreate reads the description and task id from the intent, and after
 * the first layout pass initData either parses the JSON into the DesData list in read mode or
 * starts one blank ten-line text item in edit mode. While editing, images from the chooser and
 * deletions from TaskDesDelEvent reshape the list around checkEditPosition. Saving turns the list
 * back into JSON, uploads local images in DesImageUploadAsync and hands the result to TaskMgr. The
 * activity finishes when a TaskChangeEvent update for this task arrives.
 */
package com.evrerel.ercs.biz.todo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.adapter.TaskDesEditAdapter;
import com.evrerel.ercs.biz.todo.adapter.TaskDesEditAdapter.DesData;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.event.TaskDesDelEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.UploadFileAsync;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.util.view.ViewUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskEditDesActivity extends BaseEventActivity implements View.OnClickListener {
    private static final String TAG = "TaskEditDesActivity";

    /**
     * Intent extra keys that showActivity writes and onCreate reads.
     */
    public static final String INTENT_TASK_DESCRIPTION = "Description";
    public static final String INTENT_TASK_TASKID = "taskId";

    /**
     * Ordered items shown by the adapter: type 1 is text, type 0 is an image. The text or image
     * path for each item is kept in the adapter under DesData.id, not in the item itself.
     */
    private List<DesData> mDesDataList = new ArrayList<>();

    private ListView mTaskListview = null;
    private TaskDesEditAdapter mTaskDesEditAdapter = null;
    /**
     * True from onPreExecute to onPostExecute of the upload; while it is set, changeData(false)
     * does nothing.
     */
    private boolean isSaving = false;
    private SimpleDialogFragment mLoadingDialog;
    /**
     * Set when there is no description, or only one item with empty content; cancel and back then
     * finish the screen instead of reverting to read mode.
     */
    private boolean firstCreate = false;
    /**
     * Index of the text item that last gained focus, or -1 when none; new image and text items are
     * inserted after it.
     */
    private int checkEditPosition = -1;
    /**
     * Stays 0 when the intent has no task id, and onCreate then finishes at once.
     */
    private long taskId = 0;
    private EditText mTitleEt;

    private ImageButton mImageIb;

    /**
     * Guards the one-time data load in the global layout listener.
     */
    private boolean isCreateActivity = false;
    /**
     * The JSON description as received; cancel reloads it, and a save is skipped when the
     * assembled JSON equals it.
     */
    private String baseDescription;

    /**
     * Empty descriptions and non-positive ids are left out of the intent, so the screen reads null
     * and 0 for them; an id of 0 makes it finish right away.
     */
    public static void showActivity(Context mContext, String des, long taskId) {
        Intent mIntent = new Intent(mContext, TaskEditDesActivity.class);
        if (!TextUtils.isEmpty(des)) {
            mIntent.putExtra(TaskEditDesActivity.INTENT_TASK_DESCRIPTION, des);
        }
        if (taskId > 0) {
            mIntent.putExtra(TaskEditDesActivity.INTENT_TASK_TASKID, taskId);
        }
        mContext.startActivity(mIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseDescription = getIntent().getStringExtra(INTENT_TASK_DESCRIPTION);
        taskId = getIntent().getLongExtra(INTENT_TASK_TASKID, 0);
        // With no task id, the activity finishes without setting a content view.
        if (taskId == 0) {
            finishActivity();
        } else {
            if (TextUtils.isEmpty(baseDescription)) {
                firstCreate = true;
            } else {
                // A stored description that is a single item with empty content is handled the
                // same as no description.
                if (JSONArray.parseArray(baseDescription).size() == 1 && TextUtils.isEmpty(JSONArray.parseArray(baseDescription).getJSONObject(0).getString("content"))) {
                    firstCreate = true;
                }
            }
            setContentView(R.layout.activity_task_editdes);
            initView();
            // The description is loaded on the first global layout callback, and the listener is
            // then removed, so later layout passes (such as keyboard resizes) do not reload the
            // data and wipe out edits.
            final View decorView = getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    Rect r = new Rect();
                    decorView.getWindowVisibleDisplayFrame(r);
                    int displayHight = r.bottom - r.top;
                    // 屏幕高度
                    int screenHeight = decorView.getHeight();

                    // Load the description only once, after the first layout pass
                    if (!isCreateActivity) {
                        isCreateActivity = true;
                        initData(baseDescription);
                        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
            // For a new description, the keyboard is opened 500 ms later through the list view's
            // message queue.
            if (firstCreate) {
                mTaskListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyBoardUtil.openKeybord(TaskEditDesActivity.this);
                    }
                }, 500);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_editdes_task, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Read mode hides the image button, adds 5 dp list margins, detaches and hides the title
     * ok/cancel bar and closes the keyboard of the last focused field. Edit mode reverses each of
     * these and turns off swipe-back while editing.
     */
    private void setEditEnable(boolean isEdit) {
        setSwipeBackEnable(!isEdit);
        mTaskDesEditAdapter.setEditEnable(isEdit);
        mTaskDesEditAdapter.notifyDataSetChanged();

        if (!isEdit) {
            mImageIb.setVisibility(View.GONE);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTaskListview.getLayoutParams();
            int margin = ThemeUtil.dpToPx(this, 5);
            lp.setMargins(margin, margin, margin, margin);
            mTaskListview.setLayoutParams(lp);

            findViewById(R.id.title_cancel_btn).setOnClickListener(null);
            findViewById(R.id.title_ok_btn).setOnClickListener(null);
            findViewById(R.id.title_edit_rl).setVisibility(View.GONE);

            if (mTitleEt != null) {
                KeyBoardUtil.closeKeybord(mTitleEt, this);
            }

        } else {
            mImageIb.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTaskListview.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            mTaskListview.setLayoutParams(lp);

            findViewById(R.id.title_cancel_btn).setOnClickListener(this);
            findViewById(R.id.title_ok_btn).setOnClickListener(this);
            findViewById(R.id.title_edit_rl).setVisibility(View.VISIBLE);

            KeyBoardUtil.openKeybord(this);
        }
    }

    /**
     * Sets the full-screen and no-limits window flags; setNotFullScreen clears the same two flags.
     */
    private void setFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void setNotFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        int def = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        attrs.flags &= (~def);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The edit menu item switches to edit mode; the item is still passed on to super.
        if (id == R.id.action_edit) {
            setEditEnable(true);
        }

        return super.onOptionsItemSelected(item);
    }

    protected void initView() {
        setTitle(getResources().getString(R.string.task_des_title));

        // The navigation button leaves without saving.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        mImageIb = (ImageButton) findViewById(R.id.image_ib);
        mImageIb.setOnClickListener(this);

        mTaskListview = (ListView) this.findViewById(R.id.task_rv);
        mTaskDesEditAdapter = new TaskDesEditAdapter(mDesDataList, this, ScreenUtil.getScreenWidth(this));
        mTaskListview.setAdapter(mTaskDesEditAdapter);

        // Keeps the EditText whose focus last changed, so the keyboard can be closed later, and
        // records its position only when it gains focus.
        mTaskDesEditAdapter.setOnTaskEditListener(new TaskDesEditAdapter.OnTaskEditListener() {
            @Override
            public void onContentEdit(boolean isFocus, EditText mTitleTv, int position) {
                mTitleEt = mTitleTv;
                if (isFocus) {
                    checkEditPosition = position;
                }
            }
        });
    }

    /**
     * Also called on cancel and back to go back to the stored text. An existing description is
     * parsed and shown read-only with no focused item. Otherwise one ten-line text item is
     * appended and edit mode starts.
     */
    private void initData(String description) {
        if (!TextUtils.isEmpty(description) && !firstCreate) {
            checkEditPosition = -1;
            parseDesJson(description);
            setEditEnable(false);
        } else {
            addEditItem(10);
            setEditEnable(true);
        }

    }

    /**
     * Rebuilds the list from JSON, giving each item a new generated id. Items whose type is
     * neither "text" nor "image" are dropped.
     */
    private void parseDesJson(String mDesString) {
        mDesDataList.clear();
        MyLogger.getLogger(TAG).d("TaskEditDesActivity::parseDesJson, desArray=" + mDesString);
        JSONArray desArray = JSONArray.parseArray(mDesString);
        DesData desData;
        JSONObject itemObject;
        int len = desArray.size();
        for (int i = 0; i < len; i++) {
            itemObject = desArray.getJSONObject(i);
            if ("text".equals(itemObject.getString("type"))) {
                desData = new DesData();
                desData.id = ViewUtil.generateViewId();
                desData.type = 1;
                // Only the last item gets 10 lines; for example, with three items a text at index
                // 2 gets 10 and a text at index 0 gets 2.
                desData.editLine = (i == len - 1 ? 10 : 2);
                mDesDataList.add(desData);
                mTaskDesEditAdapter.putContent(desData.id, itemObject.getString("content"));
            } else if ("image".equals(itemObject.getString("type"))) {
                desData = new DesData();
                desData.id = ViewUtil.generateViewId();
                desData.type = 0;
                String info = itemObject.getString("content");
                String[] paramStrings = null;
                // Image content carries its size as a query suffix. For ".../a.jpg?w=640&h=480"
                // the split gives ["w=640","h=480"]; the first starts with "w", so the height is
                // read from the second (480) and the width from the first (640). substring(2)
                // strips the "h=" or "w=" prefix. Float.valueOf also accepts values such as
                // "480.0".
                if (info.indexOf("?") > 0 && info.indexOf("&") > 0) {
                    try {
                        paramStrings = info.substring(info.indexOf("?") + 1).split("&");
                    } catch (Exception e) {
                        MyLogger.getLogger(TAG).e("TaskDetailAdapter::ViewImageItemHolder", e);
                    }
                }
                // Without exactly two parameters, the size falls back to 0 by 0.
                if (paramStrings == null || paramStrings.length != 2) {
                    paramStrings = new String[]{"h=0", "w=0"};
                }
                desData.imageHeight = (paramStrings[0].startsWith("h") ? Float.valueOf(paramStrings[0].substring(2)) : Float.valueOf(paramStrings[1].substring(2))).intValue();
                desData.imageWidth = (paramStrings[0].startsWith("w") ? Float.valueOf(paramStrings[0].substring(2)) : Float.valueOf(paramStrings[1].substring(2))).intValue();
                mDesDataList.add(desData);
                mTaskDesEditAdapter.putContent(desData.id, itemObject.getString("content"));
            }
        }
        mTaskDesEditAdapter.notifyDataSetChanged();
    }

    /**
     * With no focused item, the text item is appended at the end. Otherwise it goes two places
     * after the focused item, which puts it right behind an image that addImageItem has just put
     * at checkEditPosition + 1.
     */
    private void addEditItem(int lineMode) {
        DesData desData = new DesData();
        desData.id = ViewUtil.generateViewId();
        desData.type = 1;
        desData.editLine = lineMode;
        if (checkEditPosition == -1) {
            mDesDataList.add(desData);
        } else {
            mDesDataList.add(checkEditPosition + 2, desData);
        }
        mTaskDesEditAdapter.notifyDataSetChanged();
    }

    /**
     * Reads only the image bounds (inJustDecodeBounds), so no pixels are decoded. Width and height
     * are swapped when the reported rotation is 90 or 270. The content is stored as path +
     * "?h=..&w=..", the same form that parseDesJson reads.
     */
    private void addImageItem(String path) {
        DesData desData = new DesData();
        desData.id = ViewUtil.generateViewId();
        desData.type = 0;

        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, option);
        int degree = BitmapUtil.readPictureDegree(path);
        boolean isRotate = (degree == 90 || degree == 270) ? true : false;
        if (isRotate) {
            desData.imageWidth = option.outHeight;
            desData.imageHeight = option.outWidth;
        } else {
            desData.imageWidth = option.outWidth;
            desData.imageHeight = option.outHeight;
        }

        mTaskDesEditAdapter.putContent(desData.id, path + "?h=" + desData.imageHeight + "&w=" + desData.imageWidth);
        int len = mDesDataList.size();
        // The focused text item shrinks to 2 lines because an image now follows it. len is taken
        // before the insert: with one item and focus at 0, the image goes to index 1 and the new
        // text, at index 2, gets 10 lines because the focused item was the last one.
        if (checkEditPosition < len && checkEditPosition != -1) {
            DesData tempDesData = mDesDataList.get(checkEditPosition);
            if (tempDesData.type == 1) {
                tempDesData.editLine = 2;
                mTaskDesEditAdapter.notifyDataSetChanged();
            }
        }

        // With checkEditPosition at -1, the image goes to the top and the new text item is
        // appended at the end.
        mDesDataList.add(checkEditPosition + 1, desData);
        mTaskDesEditAdapter.notifyDataSetChanged();
        int lineMode = (checkEditPosition == len - 1 ? 10 : 2);
        addEditItem(lineMode);

    }

    /**
     * Any TaskChangeEvent closes the loading dialog, but only an update for this taskId finishes
     * the screen. A TaskDesDelEvent removes the item with its id.
     */
    @Override
    public void onEventMainThread(Object object) {
        if (object instanceof TaskChangeEvent) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) object;
            if (taskChageEvent.getAction() == TaskChangeEvent.RESULT_UPDATE) {
                Task tempTask = (Task) taskChageEvent.getObject();
                if (tempTask.getTaskId() == taskId) {
                    finishActivity();
                }
            }
        } else if (object instanceof TaskDesDelEvent) {
            TaskDesDelEvent taskDesDelEvent = (TaskDesDelEvent) object;
            deleteImgItem(taskDesDelEvent.getDeleteId());
        }
    }

    /**
     * Finds the item by id and does nothing when there is no match. An item with neighbours on
     * both sides also takes away the item after it and adds that item's text to the item before
     * it, after a newline. For example, ["a", img, "b"] with img removed becomes ["a\nb"]. An item
     * at index 0 is simply removed, and the last item leaves the previous text unchanged.
     */
    private void deleteImgItem(long id) {
        int len = mDesDataList.size();
        int position = -1;
        DesData desData;

        for (int i = 0; i < len; i++) {
            desData = mDesDataList.get(i);
            if (desData.id == id) {
                position = i;
                break;
            }
        }
        //合并文本
        if (position != -1) {
            String nextSource = null;
            if (position > 0 && position < len - 1) {
                // The item after it is removed whatever its type.
                desData = mDesDataList.get(position + 1);
                nextSource = mTaskDesEditAdapter.getContentStr(desData.id);
                mTaskDesEditAdapter.removeContent(desData.id);
                mDesDataList.remove(desData);
            }

            // When there is an item before the image, its text is joined to the following text
            // with a newline; an empty following text adds nothing.
            if (position > 0) {
                DesData beforeDesData = mDesDataList.get(position - 1);
                String beforeStr = mTaskDesEditAdapter.getContentStr(beforeDesData.id);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(TextUtils.isEmpty(beforeStr) ? "" : beforeStr);
                stringBuilder.append(TextUtils.isEmpty(nextSource) ? "" : "\n" + nextSource);
                mTaskDesEditAdapter.setContent(beforeDesData.id, stringBuilder.toString());
            }
            mDesDataList.remove(position);
            if (checkEditPosition > position) {
                // len minus the new size is the 1 or 2 items removed, and the result is held at no
                // less than position - 1. In the example above, a focus of 2 becomes max(0, 0) =
                // 0, the merged text.
                checkEditPosition = Math.max(checkEditPosition - (len - mDesDataList.size()), position - 1);
            }
            mTaskDesEditAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the JSON from the list order using the trimmed adapter content, and skips any type
     * other than 0 or 1. Returns null when there was no stored description and the result is one
     * empty item, so there is nothing to save.
     */
    private String assemble() {
        JSONObject itemObject = null;
        JSONArray jsonArray = new JSONArray();
        String contentStr = null;

        for (DesData desData : mDesDataList) {
            itemObject = new JSONObject();
            if (desData.type == 1) {
                itemObject.put("type", "text");
            } else if (desData.type == 0) {
                itemObject.put("type", "image");
            } else {
                continue;
            }

            contentStr = mTaskDesEditAdapter.getContentStr(desData.id);
            if (!TextUtils.isEmpty(contentStr)) {
                contentStr = contentStr.trim();
            }
            itemObject.put("content", contentStr);
            jsonArray.add(itemObject);
        }
        if (TextUtils.isEmpty(baseDescription) && jsonArray.size() == 1 && TextUtils.isEmpty(jsonArray.getJSONObject(0).getString("content"))) {
            return null;
        }
        return jsonArray.toString();
    }

    private void finishActivity() {
        finish();
    }

    /**
     * Saving hands the assembled JSON to wantToUpdateDes. Otherwise, unless an upload is running,
     * a new description closes the screen and an existing one goes back to read mode.
     */
    private void changeData(boolean isSave) {
        if (isSave) {
            wantToUpdateDes(assemble());
        } else {
            if (!isSaving) {
                if (firstCreate) {
                    finishActivity();
                } else {
                    setEditEnable(false);
                }
            }
        }
    }

    /**
     * Back while editing is consumed: a new description finishes the screen, and an existing one
     * is reloaded from baseDescription in read mode. In read mode, changeData(false) runs and the
     * key still goes to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mTaskDesEditAdapter.isEdit()) {
                    if (firstCreate) {
                        finishActivity();
                    } else {
                        initData(baseDescription);
                    }
                    return true;
                } else {
                    changeData(false);
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_ib) {
            Map<String, Object> extras = new HashMap<String, Object>();
            extras.put("button_text", "选择");
            extras.put("back_info", "");
            extras.put("check_type", 1);
            // Opens the image chooser with request code RESULT_FIRST_USER, the same code
            // onActivityResult checks for.
            LCRouters.openForResult(this, "send_image_imageChooserActivity", RESULT_FIRST_USER, extras);
        } else if (id == R.id.title_ok_btn) {
            // OK saves; cancel does what back does in edit mode.
            changeData(true);
        } else if (id == R.id.title_cancel_btn) {
            if (firstCreate) {
                finishActivity();
            } else {
                initData(baseDescription);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_FIRST_USER:
                    if (data != null) {
                        // Each path selected becomes an image item plus a text item.
                        // checkEditPosition does not move, so each later image is put directly
                        // after the focused item, ahead of the ones added before it.
                        ArrayList<String> imgArray = data.getStringArrayListExtra("select_imgs");
                        if (imgArray != null && imgArray.size() > 0) {
                            for (String string : imgArray) {
                                addImageItem(string);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Uploads only when the JSON is non-empty and differs from the stored description. A null or
     * unchanged result is treated like a cancel.
     */
    private void wantToUpdateDes(String mDes) {
        MyLogger.getLogger(TAG).d("TaskEditActivity::DesImageUploadAsync, want parse description is " + mDes);
        if (!TextUtils.isEmpty(mDes) && !mDes.equals(baseDescription)) {
            new DesImageUploadAsync(mDes).execute();
        } else {
            changeData(false);
        }
    }

    /**
     * Parses the JSON in the constructor on the calling thread. onPreExecute sets isSaving and
     * shows the loading dialog, doInBackground uploads local images and rewrites their content,
     * and onPostExecute saves the result or reports an error. The dialog is closed by
     * onEventMainThread, not here.
     */
    private class DesImageUploadAsync extends AsyncTask<Void, Void, String> {
        JSONArray desArray = null;

        public DesImageUploadAsync(String desString) {
            desArray = JSONArray.parseArray(desString);
        }

        @Override
        protected void onPreExecute() {
            isSaving = true;
            mLoadingDialog = DialogFactory.getLoadingDialog(TaskEditDesActivity.this, "上传中…");
            mLoadingDialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            JSONArray tempArray = new JSONArray();
            JSONObject itemObject;
            int len = desArray.size();

            for (int i = 0; i < len; i++) {
                itemObject = desArray.getJSONObject(i);
                if ("image".equals(itemObject.getString("type"))) {
                    // The local path is everything before the "?" size suffix, if there is one.
                    String path = itemObject.getString("content").indexOf("?") >= 0 ? itemObject.getString("content").substring(0, itemObject.getString("content").indexOf("?")) : itemObject.getString("content");
                    // Only local images are compressed and uploaded
                    if (!path.startsWith("http://")) {
                        // The compressed copy is written into the image loader's disk cache
                        // directory, with a timestamp in the file name.
                        String outPath = ImageLoader.getInstance().getDiskCache().getDirectory().getAbsolutePath() + File.separator + "camera_" + System.currentTimeMillis() + ".jpg";
                        MyLogger.getLogger(TAG).d("TaskEditActivity::DesImageUploadAsync, want to imageCompress path");
                        int[] result = BitmapUtil.imageCompressBack(path, outPath);
                        File sendFile = new File(path);
                        // The compressed file is sent only when result[2] is 1; otherwise the
                        // original file at path is uploaded.
                        if (result != null && result[2] == 1) {
                            sendFile = new File(outPath);
                        }
                        UploadFileAsync.ResponseHandler mHandler = UploadFileAsync.post("/file/rest/uploadservices/uploadfile", sendFile, null);
                        MyLogger.getLogger(TAG).d("TaskEditActivity::DesImageUploadAsync [" + mHandler.statusCode + "]" + mHandler.responseString);
                        // A status other than 200 stops the whole save with null, which
                        // onPostExecute reports as an error.
                        if (mHandler.statusCode == 200) {
                            JSONObject jsonObject = JSONObject.parseObject(mHandler.responseString);
                            String url;
                            // The size suffix uses result[0] as the width and result[1] as the
                            // height; with no result it keeps the original suffix after the path,
                            // which may be empty.
                            String sizeSuffix = result != null ? "?w=" + result[0] + "&h=" + result[1] : itemObject.getString("content").substring(path.length());
                            // real_link is preferred over original_link. A link that does not
                            // start with "http:" is prefixed with the app file server.
                            if (jsonObject.containsKey("real_link")) {
                                url = jsonObject.getString("real_link") + sizeSuffix;
                            } else {
                                url = jsonObject.getString("original_link") + sizeSuffix;
                            }
                            url = url.startsWith("http:") ? url : HttpEqClient.getHttpAppFileServer() + url;
                            itemObject.put("content", url);
                            // Stores the new URL, suffix included, as a key pointing to the local
                            // path in the task preferences; commit writes synchronously on this
                            // background thread.
                            TaskMgr.getInstance().getTaskPreferences().edit().putString(itemObject.getString("content"), path).commit();
                        } else {
                            MyLogger.getLogger(TAG).d("TaskEditActivity::DesImageUploadAsync, http back error code=" + mHandler.statusCode);
                            return null;
                        }
                    }

                }
                tempArray.add(itemObject);
            }
            MyLogger.getLogger(TAG).d("TaskEditActivity::DesImageUploadAsync, parse description is " + tempArray.toString());
            return tempArray.toString();
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                // The rebuilt JSON goes to TaskMgr.updateTask for this taskId; failures are posted
                // as an error TaskChangeEvent, which also closes the dialog.
                TaskMgr.getInstance().updateTask(taskId, null, result, 0, null, -1);
            } else {
                EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_ERROR_UPDATE, null));
            }
            // Cleared on both paths, so cancel and back work again after a failed upload.
            isSaving = false;
        }
    }
}
