/*
 * Edits a task's description, which is stored as a JSON array of entries of the form {type: "text"
 * or "image", content}, by showing it as an ordered list of text and image items. onCreate reads
 * the description and task id, and after the first layout pass initData turns the JSON into
 * DesData items (type 1 for text, type 0 for image). The adapter holds each item's content, keyed
 * by a generated id. In edit mode, images picked through ImageChooserActivity are inserted after
 * the focused item (checkEditPosition) together with a following text item. Saving rebuilds the
 * JSON in assemble, and DesImageUploadAsync uploads local images, swaps in remote links and passes
 * the result to TaskMgr.updateTask; a TaskChangeEvent with action 1 for this task then closes the
 * screen.
 */
package com.evrerel.ercs.yqx.task.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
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
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskDesDelEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.view.ViewUtil;
import com.evrerel.ercs.yqx.common.utils.app.UploadFileAsync;
import com.evrerel.ercs.yqx.message.activity.ImageChooserActivity;
import com.evrerel.ercs.yqx.task.adapter.TaskDesEditAdapter;
import com.evrerel.ercs.yqx.task.manager.TaskMgr;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskEditDesActivity extends BaseEventActivity implements View.OnClickListener {
  public static final String INTENT_TASK_TASKID = "taskId";
  public static final String INTENT_TASK_DESCRIPTION = "Description";
  /**
   * Ordered items shared with the adapter, which receives this same list in initView, so every
   * change here must be followed by notifyDataSetChanged.
   */
  private List<TaskDesEditAdapter.DesData> mDesDataList = new ArrayList<>();
  private ListView mTaskListview = null;
  private TaskDesEditAdapter mTaskDesEditAdapter = null;
  private ImageButton mImageIb;
  /**
   * True while DesImageUploadAsync runs; changeData(false) does nothing while it is set.
   */
  private boolean isSaving = false;
  private Dialog mLoadingDialog;
  /**
   * Original description JSON from the intent. Null or empty means a new description. It is
   * re-parsed to discard edits, and it is compared in wantToUpdateDes so that an unchanged text is
   * not saved.
   */
  private String baseDescription;
  /**
   * True when no description was passed; cancel and back then close the screen instead of
   * returning to read mode.
   */
  private boolean firstCreate = false;
  private EditText mTitleEt;
  /**
   * Index of the item that last gained focus, or -1 for none; image and text insert positions are
   * derived from it.
   */
  private int checkEditPosition = -1;
  /**
   * Stays 0 when the intent has no id, and onCreate then finishes at once.
   */
  private long taskId = 0;

  /**
   * Extras are only added for a non-empty description and a positive id, so the receiver falls
   * back to null and 0.
   */
  public static void showActivity(Context mContext, String description, long taskId) {
    Intent intent = new Intent(mContext, TaskEditDesActivity.class);
    if(!TextUtils.isEmpty(description)) {
      intent.putExtra(INTENT_TASK_DESCRIPTION, description);
    }
    if(taskId > 0) {
      intent.putExtra(INTENT_TASK_TASKID, taskId);
    }
    mContext.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    baseDescription = getIntent().getStringExtra(INTENT_TASK_DESCRIPTION);
    taskId = getIntent().getLongExtra(INTENT_TASK_TASKID,0);
    // Without a task id the screen closes before any layout is set.
    if(taskId == 0){
      finishActivity();
    }else{
      firstCreate = TextUtils.isEmpty(baseDescription);
      setContentView(R.layout.activity_task_editdes);
      initView();
      final View decorView = getWindow().getDecorView();
      decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          Rect rect = new Rect();
          decorView.getWindowVisibleDisplayFrame(rect);
          int displayHight = rect.bottom - rect.top;
          int hight = decorView.getHeight();
          // Load the data once, after the first layout pass
          if(!isCreateActivity) {
            isCreateActivity = true;
            initData(baseDescription);
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          }
        }
      });
      // A new description opens the keyboard after 500 ms, posted on the list view so that it runs
      // once the view is attached.
      if(firstCreate){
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
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_editdes_task, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Switches between read mode and edit mode. Swipe-back is disabled while editing, so a swipe
   * cannot close the screen in the middle of an edit.
   */
  private void setEditEnable(boolean edit) {
    setSwipeBackEnable(!edit);
    mTaskDesEditAdapter.setEditEnable(edit);
    mTaskDesEditAdapter.notifyDataSetChanged();
    // Read mode hides the image button, gives the list 5 dp margins and hides the title bar with
    // ok and cancel. It also closes the keyboard through the EditText that last reported focus.
    if(!edit) {
      mImageIb.setVisibility(View.GONE);
      RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mTaskListview.getLayoutParams();
      int margin = ThemeUtil.dpToPx(this,5);
      lp.setMargins(margin,margin,margin,margin);
      mTaskListview.setLayoutParams(lp);
      // Listeners are detached so the hidden title buttons cannot trigger a save or a cancel.
      findViewById(R.id.title_cancel_btn).setOnClickListener(null);
      findViewById(R.id.title_ok_btn).setOnClickListener(null);
      findViewById(R.id.title_edit_rl).setVisibility(View.GONE);
      if(mTitleEt != null) {
        KeyBoardUtil.closeKeybord(mTitleEt, this);
      }
    } else {
      mImageIb.setVisibility(View.VISIBLE);
      RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mTaskListview.getLayoutParams();
      lp.setMargins(0,0,0,0);
      mTaskListview.setLayoutParams(lp);
      findViewById(R.id.title_cancel_btn).setOnClickListener(this);
      findViewById(R.id.title_ok_btn).setOnClickListener(this);
      findViewById(R.id.title_edit_rl).setVisibility(View.VISIBLE);
      KeyBoardUtil.openKeybord(this);
    }
  }

  /**
   * Inverse of setNotFullScreen: this method sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS, and
   * the other clears both.
   */
  private void setFullScreen() {
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
    getWindow().setAttributes(params);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }

  private void setNotFullScreen() {
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().setAttributes(params);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The edit action only switches to edit mode; the event still passes on to the superclass.
    if(item.getItemId() == R.id.action_edit) {
      setEditEnable(true);
    }
    return super.onOptionsItemSelected(item);
  }

  protected void initView() {
    setTitle(getResources().getString(R.string.task_des_title));
    initNavigation(0, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finishActivity();
      }
    });
    mImageIb = (ImageButton) findViewById(R.id.image_ib);
    mImageIb.setOnClickListener(this);
    mTaskListview = (ListView) findViewById(R.id.task_rv);
    mTaskDesEditAdapter = new TaskDesEditAdapter(mDesDataList, this, ScreenUtil.getScreenWidth(this));
    mTaskListview.setAdapter(mTaskDesEditAdapter);
    // Stores the EditText from every focus report so the keyboard can be closed later, but updates
    // the position only when focus is gained.
    mTaskDesEditAdapter.setOnTaskEditListener(new TaskDesEditAdapter.OnTaskEditListener() {
      @Override
      public void onContentEdit(boolean hasFocus,EditText mTitleTv,int position) {
        mTitleEt = mTitleTv;
        if(hasFocus) {
          checkEditPosition = position;
        }
      }
    });
  }

  /**
   * Also discards edits on cancel or back by re-parsing baseDescription. A non-empty description
   * resets the focus and shows read mode, while an empty one starts with a single 10-line text
   * item in edit mode.
   */
  private void initData (String description) {
    if(!TextUtils.isEmpty(description)) {
      checkEditPosition = -1;
      parseDesJson(description);
      setEditEnable(false);
    } else {
      addEditItem(10);
      setEditEnable(true);
    }
  }

  /**
   * des数据解析
   */
  private void parseDesJson(String description) {
    // Cleared first so that re-parsing on cancel replaces the edited items instead of adding to
    // them.
    mDesDataList.clear();
    MyLogger.getLogger().d("TaskEditDesActivity::parseDesJson, desArray=" + description);
    JSONArray desArray = JSONArray.parseArray(description);
    int len = desArray.size();
    for (int i = 0;i < len;i++) {
      JSONObject object = desArray.getJSONObject(i);
      if("text".equals(object.getString("type"))) {
        TaskDesEditAdapter.DesData desData = new TaskDesEditAdapter.DesData();
        desData.id = ViewUtil.generateViewId();
        desData.type = 1;
        // Only the last entry gets 10 lines. For example, [text, image, text] gives the first text
        // 2 lines and the last text 10.
        desData.editLine = i == len -1 ? 10 : 2;
        mDesDataList.add(desData);
        mTaskDesEditAdapter.putContent(desData.id,object.getString("content"));
      } else if ("image".equals(object.getString("type"))) {
        TaskDesEditAdapter.DesData desData = new TaskDesEditAdapter.DesData();
        desData.id = ViewUtil.generateViewId();
        desData.type = 0;
        String content = object.getString("content");
        String[] values = null;
        // Image content carries its size as a query, for example "a.jpg?h=300&w=400", which splits
        // into ["h=300","w=400"].
        if(content.indexOf("?") > 0 && content.indexOf("&") > 0) {
          try {
            values = content.substring(content.indexOf("?") + 1).split("&");
          } catch (Exception e) {
            MyLogger.getLogger().e("TaskDetailAdapter::ViewImageItemHolder",e);
          }
        }
        // If there is no query, or it does not split into exactly two parts, the size falls back
        // to 0 by 0.
        if(values == null || values.length != 2) {
          values = new String[]{"h=0","w=0"};
        }
        // Either order of h and w is accepted. substring(2) drops the "h=" or "w=", and the value
        // goes through Float, so "300.0" also gives 300.
        desData.imageHeight = (values[0].startsWith("h") ? Float.valueOf(values[0].substring(2)) : Float.valueOf(values[1].substring(2))).intValue();
        desData.imageWidth = (values[0].startsWith("w") ? Float.valueOf(values[0].substring(2)) : Float.valueOf(values[1].substring(2))).intValue();
        mDesDataList.add(desData);
        mTaskDesEditAdapter.putContent(desData.id,object.getString("content"));
      }
    }
    mTaskDesEditAdapter.notifyDataSetChanged();
  }

  /**
   * 添加一个文字编辑View
   */
  private void addEditItem(int line) {
    // Appended when nothing has focus. Otherwise it goes two places after the focused item, which
    // is just past the image that addImageItem has inserted at checkEditPosition + 1. For example,
    // with focus 0 the image goes to index 1 and the text to index 2.
    TaskDesEditAdapter.DesData desData = new TaskDesEditAdapter.DesData();
    desData.id = ViewUtil.generateViewId();
    desData.type = 1;
    desData.editLine = line;
    if(checkEditPosition == -1) {
      mDesDataList.add(desData);
    } else {
      mDesDataList.add(checkEditPosition + 2,desData);
    }
    mTaskDesEditAdapter.notifyDataSetChanged();
  }

  /**
   * 添加一个图片view
   */
  private void addImageItem(String filePath) {
    TaskDesEditAdapter.DesData desData = new TaskDesEditAdapter.DesData();
    desData.id = ViewUtil.generateViewId();
    desData.type = 0;
    // inJustDecodeBounds reads only the dimensions, so no pixels are decoded.
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, options);
    int degree = BitmapUtil.readPictureDegree(filePath);
    // A 90 or 270 degree rotation swaps the sides. For example, a 4000x3000 file rotated 90
    // degrees is stored as width 3000 and height 4000.
    if(degree != 90 && degree != 270) {
      desData.imageWidth = options.outWidth;
      desData.imageHeight = options.outHeight;
    } else {
      desData.imageWidth = options.outHeight;
      desData.imageHeight = options.outWidth;
    }
    // Uses the same "?h=&w=" form that parseDesJson reads back.
    mTaskDesEditAdapter.putContent(desData.id,filePath + "?h="+desData.imageHeight + "&w=" + desData.imageWidth);
    int size = mDesDataList.size();
    // A focused text item before the new image shrinks to 2 lines, because it is no longer the
    // last item.
    if(checkEditPosition < size && checkEditPosition != -1) {
      TaskDesEditAdapter.DesData tempData = mDesDataList.get(checkEditPosition);
      if(tempData.type == 1 ) {
        tempData.editLine = 2;
        mTaskDesEditAdapter.notifyDataSetChanged();
      }
    }
    // With no focus (-1) the image goes to index 0.
    mDesDataList.add(checkEditPosition + 1,desData);
    mTaskDesEditAdapter.notifyDataSetChanged();
    // The following text item gets 10 lines only when the focused item was the last one before the
    // insert.
    addEditItem(checkEditPosition == size - 1 ? 10 : 2);
  }

  private boolean isCreateActivity = false;

  @Override
  public void onEventMainThread(IEventType eventType) {
    // Any TaskChangeEvent dismisses the loading dialog, including the -8 posted on upload failure.
    // Only action 1 for this task closes the screen.
    if(eventType instanceof TaskChangeEvent) {
      if (mLoadingDialog != null && mLoadingDialog.isShowing())
        mLoadingDialog.dismiss();
      TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;
      if (taskChageEvent.getAction() == 1) {
        Task tempTask = (Task) taskChageEvent.getObject();
        if (tempTask.getTaskId() == taskId) {
          finishActivity();
        }
      }
    } else if(eventType instanceof TaskDesDelEvent) {
      TaskDesDelEvent taskDesDelEvent = (TaskDesDelEvent)eventType;
      deleteImgItem(taskDesDelEvent.getDeleteId());
    }
  }

  /**
   * 删除一个显示图片的Item
   */
  private void deleteImgItem(long deleteId) {
    // Linear search by id; an id that is not found leaves the list unchanged.
    int len = mDesDataList.size();
    int position = -1;
    for(int i = 0;i < len;i++) {
      TaskDesEditAdapter.DesData desData = mDesDataList.get(i);
      if(desData.id == deleteId) {
        position = i;
        break;
      }
    }
    if(position != -1) {
      String nextText = null;
      // The following item is merged only when the image has items on both sides. For example, [A,
      // image, B] with the image at 1 ends as a single text item "A\nB".
      if(position > 0 && position < len-1) {
        TaskDesEditAdapter.DesData nextData = mDesDataList.get(position + 1);
        nextText = mTaskDesEditAdapter.getContentStr(nextData.id);
        mTaskDesEditAdapter.removeContent(nextData.id);
        mDesDataList.remove(nextData);
      }
      // The text before the deleted image, if any, takes the following item's text, joined with a
      // newline. The following item is removed first, which leaves the image's index unchanged.
      if(position > 0) {
        TaskDesEditAdapter.DesData preData = mDesDataList.get(position -1);
        String preText = mTaskDesEditAdapter.getContentStr(preData.id);
        if(TextUtils.isEmpty(preText)) {
          preText = "";
        }
        preText = preText + (TextUtils.isEmpty(nextText) ? "" : "\n" + nextText);
        mTaskDesEditAdapter.setContent(preData.id,preText);
      }
      mDesDataList.remove(position);
      // Focus after the image moves back by the number of removed items, but not below position -
      // 1. For example, with len 5, the image at 1 and focus at 3, two items are removed and focus
      // becomes max(1, 0) = 1.
      if(checkEditPosition > position) {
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
   * 组装DES
   */
  private String assemble() {
    // Maps type 1 to "text" and 0 to "image", skips any other type, and trims the content.
    JSONArray jsonArray = new JSONArray();
    for (TaskDesEditAdapter.DesData desData : mDesDataList) {
      JSONObject object = new JSONObject();
      if(desData.type == 1) {
        object.put("type","text");
      } else if (desData.type == 0) {
        object.put("type","image");
      } else {
        continue;
      }
      String content = mTaskDesEditAdapter.getContentStr(desData.id);
      if(!TextUtils.isEmpty(content)) {
        content = content.trim();
      }
      object.put("content",content);
      jsonArray.add(object);
    }
    // A new description that is still just one empty item gives null, which wantToUpdateDes treats
    // as nothing to save.
    if(TextUtils.isEmpty(baseDescription) && jsonArray.size() == 1 && TextUtils.isEmpty(jsonArray.getJSONObject(0).getString("content"))) {
      return null;
    }
    return jsonArray.toString();
  }

  private void finishActivity(){
    finish();
  }

  /**
   * 检查数据变更
   */
  private void changeData(boolean needSave) {
    // Without a save, and only when no upload is running, a new description closes the screen and
    // an existing one returns to read mode.
    if(needSave) {
      wantToUpdateDes(assemble());
    } else if(!isSaving) {
      if(firstCreate) {
        finishActivity();
      } else {
        setEditEnable(false);
      }
    }
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // While editing, back discards the changes (closing the screen for a new description) and
    // consumes the key. Otherwise it goes through changeData(false) and then on to the superclass.
    if(keyCode == KeyEvent.KEYCODE_BACK) {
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
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.image_ib:
        // The chooser's result is read in onActivityResult under request code 1 and the
        // "select_imgs" key.
        ImageChooserActivity.startImageChooserActivitySingle(TaskEditDesActivity.this, "选择", "");
        break;
      case R.id.title_ok_btn:
        changeData(true);
        break;
      case R.id.title_cancel_btn:
        if (firstCreate) {
          finishActivity();
        } else {
          initData(baseDescription);
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (RESULT_OK == resultCode) {
      if (requestCode == 1) {
        if (null != data) {
          ArrayList<String> resultArray = data.getStringArrayListExtra("select_imgs");
          if (resultArray != null && resultArray.size() > 0) {
            // Each selected path is inserted in turn through addImageItem.
            for (String path : resultArray) {
              addImageItem(path);
            }
          }
        }
      }
    }
  }

  /**
   * 判断是否需要后台处理
   */
  private void wantToUpdateDes(String description) {
    MyLogger.getLogger().d("TaskEditActivity::DesImageUploadAsync, want parse description is " + description);
    // Uploads only a non-empty description that differs from the original; otherwise it just
    // leaves edit mode or closes.
    if(!TextUtils.isEmpty(description) && !description.equals(baseDescription)) {
      new DesImageUploadAsync(description).execute();
    } else {
      changeData(false);
    }
  }

  /**
   * Parses the JSON in its constructor on the calling thread. onPreExecute sets isSaving and shows
   * the loading dialog, which is created once and then reused.
   */
  class DesImageUploadAsync extends AsyncTask<Void, Void, String> {
    JSONArray desArray = null;

    public DesImageUploadAsync(String description) {
      desArray = JSONArray.parseArray(description);
    }

    @Override
    protected void onPreExecute() {
      isSaving = true;
      if(mLoadingDialog == null) {
        mLoadingDialog = DialogFactory.getLoadingDialog(TaskEditDesActivity.this,"上传中…");
      }
      mLoadingDialog.show();
    }

    @Override
    protected String doInBackground(Void... params) {
      JSONArray tempArray = new JSONArray();
      int len = desArray.size();
      for(int i = 0;i < len;i++) {
        JSONObject object = desArray.getJSONObject(i);
        if ("image".equals(object.getString("type"))) {
          String path = object.getString("content").indexOf("?") >= 0 ? object.getString("content").substring(0, object.getString("content").indexOf("?")) : object.getString("content");
          if(!path.startsWith("http://")) {
            // The compressed copy is written to the image loader's disk cache directory, under a
            // name built from the current time.
            String  outPath = ImageLoader.getInstance().getDiskCache().getDirectory().getAbsolutePath() + File.separator
                + "camera_" + System.currentTimeMillis() + ".jpg";
            MyLogger.getLogger().d("TaskEditActivity::DesImageUploadAsync, want to imageCompress path");
            int bitmapInfo[] = BitmapUtil.imageCompressBack(path, outPath);
            File sendFile = new File(path);
            // bitmapInfo[2] == 1 selects the compressed file; otherwise the original is sent.
            if(bitmapInfo != null && bitmapInfo[2] == 1) {
              sendFile = new File(outPath);
            }
            UploadFileAsync.ResponseHandler responseHandler = UploadFileAsync.post("rest/uploadservices/upload", sendFile, null);
            MyLogger.getLogger().d("TaskEditActivity::DesImageUploadAsync [" + responseHandler.statusCode + "]" + responseHandler.responseString);
            // Any response other than 200 aborts the whole save with null.
            if(responseHandler.statusCode != 200) {
              MyLogger.getLogger().d("TaskEditActivity::DesImageUploadAsync, http back error code=" + responseHandler.statusCode);
              return null;
            }
            JSONObject jsonObject = JSONObject.parseObject(responseHandler.responseString);
            // Without bitmap info, the original "?h=&w=" suffix is kept from the content.
            String sizeSuffix = bitmapInfo != null ? "?w=" + bitmapInfo[0] + "&h=" + bitmapInfo[1] : object.getString("content").substring(path.length());
            object.put("content", jsonObject.getString("real_link") + sizeSuffix);
            //保存远程地址与本地的对应关系(类似缓存)
            TaskMgr.getInstance().getTaskPreferences().edit().putString(object.getString("content"),path).commit();
          }
        }
        tempArray.add(object);
      }
      MyLogger.getLogger().d("TaskEditActivity::DesImageUploadAsync, parse description is " + tempArray.toString());
      return tempArray.toString();
    }

    @Override
    protected void onPostExecute(String description) {
      // On success TaskMgr.updateTask gets the new JSON, and the screen closes when the matching
      // TaskChangeEvent arrives. On failure action -8 only dismisses the dialog, so editing can
      // continue.
      if(description != null) {
        TaskMgr.getInstance().updateTask(taskId, null, description,0,null,-1);
      }else{
        EventBus.getDefault().post(new TaskChangeEvent(-8,null));
      }
      isSaving = false;
    }
  }

}
