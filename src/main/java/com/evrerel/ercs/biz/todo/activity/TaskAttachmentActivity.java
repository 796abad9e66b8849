/*
 * Shows a task's attachments in a list and lets the user add, open, cancel and delete them.
 * onCreate reads the intent extras and builds the RecyclerView and SkyDiskFileAdapter. It then
 * shows the list cached in preferences under the task id and refreshes it from the server. Each
 * server load parses the JSON array into SkyDisk items, sorts them newest first, rewrites the
 * cache and stores the count as the task's attachment number. Photos or files picked through the
 * choose dialog are put at the top of dataList as waiting items. A finished-upload
 * TaskFileUploadEvent triggers another server load, and deletion runs through a confirm dialog and
 * a POST. Every change to dataList is followed by notifyDataSetChanged and setRecyclerViewBg.
 */
package com.evrerel.ercs.biz.todo.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.skydisk.activity.FileChooseActivity;
import com.evrerel.ercs.biz.skydisk.activity.SkyDiskDownFileActivity;
import com.evrerel.ercs.biz.skydisk.activity.SkyDiskDownImageActivity;
import com.evrerel.ercs.biz.skydisk.activity.SkyDiskPreviewActivity;
import com.evrerel.ercs.biz.skydisk.adapter.SkyDiskFileAdapter;
import com.evrerel.ercs.biz.skydisk.bean.SkyDisk;
import com.evrerel.ercs.biz.skydisk.event.TaskFileUploadEvent;
import com.evrerel.ercs.biz.skydisk.manager.UploadManager;
import com.evrerel.ercs.biz.skydisk.util.FileIntentUtil;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.daohelper.TaskDaoHelper;
import com.evrerel.ercs.biz.todo.event.TaskAttachNumUpdateEvent;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * 任务附件页面
 */
public class TaskAttachmentActivity extends BaseEventActivity implements SwipeRefreshLayout.OnRefreshListener, SkyDiskFileAdapter.OnItemClickListener ,SkyDiskFileAdapter.OnCancelClickListener{

    private static final String TAG = "TaskAttachmentActivity";

    /**
     * 打开TaskAttachmentActivity页面时传递的Intent参数键
     */
    public static final String INTENT_TASKATTACHMENT_TITLE = "task_attachment_title";
    /**
     * Both showActivity variants put the same taskId under this key and under
     * INTENT_TASKATTACHMENT_DIR, so taskId and attachmentDir are equal when the page is opened
     * through them.
     */
    public static final String INTENT_TASKATTACHMENT_ID = "task_attachment_id";
    public static final String INTENT_TASKATTACHMENT_DIR = "task_attachment_dir";
    /**
     * When true, onCreate opens the choose-file dialog as soon as the page is built.
     */
    public static final String INTENT_TASKATTACHMENT_EMPTY = "task_attachment_empty";
    /**
     * Only the five-argument showActivity sets this; without it initData reads false and the add
     * menu is shown.
     */
    public static final String INTENT_TASKATTACHMENT_GUIDANG = "task_attachment_guidang";
    /**
     * Falls back to "附件" in initView when the extra is null or empty.
     */
    private String title = "";

    private SwipeRefreshLayout mSwipeLayout = null;
    private RecyclerView mRecyclerView = null;
    private SkyDiskFileAdapter mAdapter = null;

    private long taskId;            //关联任务Id
    /**
     * Sent to the server as task_id only when greater than 0, and handed to the adapter as a
     * decimal string.
     */
    private long attachmentDir;    //动态附件ID
    /**
     * Holds both server items (FILE_DONE) and locally picked files (FILE_WAITING); it is the list
     * given to the adapter, so every change is followed by notifyDataSetChanged.
     */
    private List<SkyDisk> dataList = new ArrayList<SkyDisk>();
    /**
     * initData adds one empty string; the list is passed to the adapter unchanged.
     */
    private List<String> path = new ArrayList<String>();
    /**
     * Request code for FileChooseActivity and OpenSystemFile; the image chooser uses request code
     * 1, so the two results are told apart in onActivityResult.
     */
    private static  int RESULT_SELECT_FILE = 1234;
    private boolean guidang = false; //是否已归档，归档后不显示添加附件菜单



    /**
     * Leaves out INTENT_TASKATTACHMENT_GUIDANG, so the opened page is treated as not archived.
     */
    public static void showActivity(Context context, String title, long taskId ,boolean empty) {
        Intent intent = new Intent(context, TaskAttachmentActivity.class);
        intent.putExtra(INTENT_TASKATTACHMENT_TITLE, title);
        intent.putExtra(INTENT_TASKATTACHMENT_ID, taskId);
        intent.putExtra(INTENT_TASKATTACHMENT_DIR, taskId);
        intent.putExtra(INTENT_TASKATTACHMENT_EMPTY, empty);
        context.startActivity(intent);
    }

    public static void showActivity(Context context, String title, long taskId ,boolean empty,boolean guidang) {
        Intent intent = new Intent(context, TaskAttachmentActivity.class);
        intent.putExtra(INTENT_TASKATTACHMENT_TITLE, title);
        intent.putExtra(INTENT_TASKATTACHMENT_ID, taskId);
        intent.putExtra(INTENT_TASKATTACHMENT_DIR, taskId);
        intent.putExtra(INTENT_TASKATTACHMENT_EMPTY, empty);
        intent.putExtra(INTENT_TASKATTACHMENT_GUIDANG, guidang);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, because initView reads title and attachmentDir and
        // builds the adapter from them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_attachment);
        initData();
        initView();
        if(getIntent().getBooleanExtra(INTENT_TASKATTACHMENT_EMPTY,false)){
            showChooseFileDialog();
        }

    }
    /**
     * The add menu is inflated only when guidang is false; guidang is read in initData during
     * onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if(!guidang){
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_skydisl_add, menu1);
        }
           return super.onCreateOptionsMenu(menu1);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Logs the analytics event before opening the same dialog that the EMPTY extra opens;
        // super is still called for every item.
        if(id==R.id.action_add){
            MobclickAgent.onEvent(this, "TaskAddAttachment");
            showChooseFileDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        // Missing extras give 0 for both ids; attachmentDir 0 leaves task_id out of the server
        // request.
        attachmentDir = getIntent().getLongExtra(INTENT_TASKATTACHMENT_DIR, 0);
        title = getIntent().getStringExtra(INTENT_TASKATTACHMENT_TITLE);
        taskId = getIntent().getLongExtra(INTENT_TASKATTACHMENT_ID, 0);
        guidang = getIntent().getBooleanExtra(INTENT_TASKATTACHMENT_GUIDANG,false);
        path.add("");
    }

    private void initView() {
        // setTitle gets "附件" when the title extra is null or empty.
        setTitle(TextUtils.isEmpty(title) ? "附件" : title);

        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        //增加刷新功能
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        // A pull gesture calls onRefresh, which reloads from the server and skips the cache.
        mSwipeLayout.setOnRefreshListener(this);

        mRecyclerView = (RecyclerView)this.findViewById(R.id.task_attachment_rv);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // The upload URL is built from the current corp id; the adapter also gets the path list
        // and attachmentDir as a string.
        mAdapter = new SkyDiskFileAdapter(dataList, TaskAttachmentActivity.this,
                HttpEqClient.Sky.getUploadUrl(MediatorHelper.getModuleApi(IMain.class).getCid().longValue()), null,path,Long.toString(attachmentDir));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCancelClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Posting defers the first load to the view's message queue, so it runs after onCreate has
        // returned and the list is set up.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                getData(true, true);
            }
        });
    }

    /**
     * needLoadFromSp first fills dataList from the preference cache keyed
     * "TASK_ATTACHEMENT_CACHE"+taskId; needRefresh then decides whether to fetch from the server.
     * For example, the first load passes (true, true) and onRefresh passes (false, true).
     */
    private void getData(boolean needLoadFromSp, boolean needRefresh) {
        if (needLoadFromSp) {
            try {
                String spCache = MediatorHelper.getModuleApi(IMain.class).getPerfer().getString("TASK_ATTACHEMENT_CACHE"+taskId, "");
                if (!TextUtils.isEmpty(spCache)) {
                    List<SkyDisk> tempList = JSON.parseArray(spCache, SkyDisk.class);
                    // A cache that parses to an empty list leaves dataList as it was.
                    if (tempList != null && !tempList.isEmpty()) {
                        dataList.clear();
                        dataList.addAll(tempList);
                        mAdapter.notifyDataSetChanged();
                        setRecyclerViewBg();
                    }
                    // This early return is reached only when the cache string is non-empty, so an
                    // empty cache falls through to the server load even when needRefresh is false.
                    if(!needRefresh){
                        return;
                    }

                }
            } catch (Exception e) {
                MyLogger.getLogger(TAG).e("TaskAttachmentActivity,getData error");
            }
        }
        // A pull gesture has already turned the spinner on, so it is set only when it is not
        // showing yet.
        if(!mSwipeLayout.isRefreshing()){
            mSwipeLayout.setRefreshing(true);
        }
        loadDataFromServer();
    }

    /**
     * 加载服务器文件列表
     */
    private void loadDataFromServer() {
        MyLogger.getLogger(TAG).d("TaskAttachmentActivity loadDataFromServer ");
        RequestParams requestParams = new RequestParams();
        // taskId is always sent, while task_id is added only for a positive attachmentDir.
        if (attachmentDir > 0) {
            requestParams.put("task_id", attachmentDir);
        }
        IMain iMain = MediatorHelper.getModuleApi(IMain.class);
        requestParams.put("creatorId", iMain.getUid());
        requestParams.put("corpId", iMain.getCid());
        requestParams.put("taskId",taskId);
        HttpEqClient.get(HttpEqClient.Sky.getSkyFiles(MediatorHelper.getModuleApi
                (IMain.class).getCid().longValue()), requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).e("TaskAttachmentActivity load data failed");
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // Any exception thrown in this block is logged in the catch below, and the
                    // spinner is stopped after it either way.
                    MyLogger.getLogger(TAG).d("TaskAttachmentActivity load data success，responseString：" + responseString);

                    List<SkyDisk> skyDisks = new ArrayList<SkyDisk>();
                    JSONArray list = JSON.parseArray(responseString);
                    // The array length becomes the task's attachment count and is saved with
                    // replaceTask before any item is parsed.
                    int len = list.size();
                    //刷新附件数量显示
                    Task task = TaskDaoHelper.getInstance().getDataById(taskId);
                    task.setAttachNum(len);
                    //更新Task内附件数量
                    TaskDaoHelper.getInstance().replaceTask(task);

                    for (int i = 0; i < len; i++) {
                        JSONObject skyFile = list.getJSONObject(i);
                        SkyDisk skyDisk = new SkyDisk();
                        skyDisk.is_dir = skyFile.getBoolean("is_dir");
                        Date date = skyFile.getDate("createTime");
                        if (date != null) {
                            skyDisk.createTime = date.getTime();
                        }
                        skyDisk.filePath = skyFile.getString("fileLink");
                        skyDisk.creatorName = skyFile.getString("creatorName");
                        skyDisk.fileName = skyFile.getString("filename");
                        skyDisk.bytes = skyFile.getLongValue("sizeLong");
                        skyDisk.fileSize = skyFile.getString("sizeString");
                        skyDisk.id = skyFile.getString("id");
                        skyDisk.uploadCreator = skyFile.getString("creatorId");
                        skyDisk.version = skyFile.getString("version");
                        // Every server item is marked FILE_DONE, which sets it apart from the
                        // FILE_WAITING entries added after picking files.
                        skyDisk.status = SkyDisk.FILE_DONE;
                        skyDisks.add(skyDisk);
                    }
                    // Clearing drops any waiting entries that were added locally, so afterwards
                    // the list holds only the items the server returned.
                    dataList.clear();
                    dataList.addAll(skyDisks);
                    // Sorts by createTime, newest first: for 2000 and 1000, compare returns -1 and
                    // 2000 comes first. Explicit comparisons are used instead of subtracting two
                    // longs and casting to int, which could overflow.
                    Collections.sort(dataList, new Comparator<SkyDisk>() {
                        @Override
                        public int compare(SkyDisk o1, SkyDisk o2) {
                            long date1 = o1.createTime;
                            long date2 = o2.createTime;
                            if (date1 > date2) return -1;
                            else if (date1 == date2) return 0;
                            else return 1;
                        }
                    });
                    mAdapter.notifyDataSetChanged();
                    setRecyclerViewBg();
                    // The cache is written from skyDisks, which keeps the server's order, not the
                    // sorted dataList; the next cached load shows that order until the server
                    // reply arrives. commit writes synchronously.
                    MediatorHelper.getModuleApi(IMain.class).getPerfer().edit().putString("TASK_ATTACHEMENT_CACHE"+taskId, JSON.toJSONString(skyDisks)).commit();
                    // Lets other screens know the attachment count has changed.
                    EventBus.getDefault().post(new TaskAttachNumUpdateEvent());

                } catch (Exception e) {
                    MyLogger.getLogger(TAG).e(":loadDataFromServer :JSON parsing failure", e);
                }
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }



    private void showChooseFileDialog(){
        String[] data =  new String[] {"选择相片","选择文件"};
        // Position 0 opens the routed image chooser for request code 1 with the given params,
        // including surplus_size 9; position 1 opens FileChooseActivity for RESULT_SELECT_FILE.
        SimpleDialogFragment listDialog = DialogFactory.getListDialog(this, data, new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch(position){
                    case 0:
                        Map<String,Object> params = new HashMap<String, Object>();
                        params.put("button_text", "上传");
                        params.put("surplus_size", 9);
                        params.put("back_info", "");
                        params.put("check_type", 0);
                        LCRouters.openForResult(TaskAttachmentActivity.this, "send_image_imageChooserActivity", 1, params);
                        break;
                    case 1:
                        FileChooseActivity.showActivity(TaskAttachmentActivity.this,RESULT_SELECT_FILE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        listDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results other than RESULT_OK are ignored, so a cancelled chooser leaves the list
        // unchanged.
        if(resultCode==RESULT_OK)
        {
            if(requestCode==1){
                if (data != null) {
                    // The image chooser returns local paths under "select_imgs"; the file chooser
                    // returns them under "pathlist".
                    ArrayList<String> resultArray = data.getStringArrayListExtra("select_imgs");
                    if (resultArray != null && resultArray.size() > 0) {
                        // When offline, a toast is shown and nothing is added to the list.
                        if (!NetUtils.isConnected(getApplicationContext())) {
                            Toast.makeText(getApplicationContext(),
                                    "网络连接失败，请检查网络连接后再试", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            long totalsize = 0;
                            List<File> mFileList = new ArrayList<File>();
                            List<SkyDisk> uploadSkyDiskList = new ArrayList<SkyDisk>();
                            int length = resultArray.size();
                            for(int i = 0 ; i < length ; i++){
                                File file = new File(resultArray.get(i));
                                mFileList.add(file);
                                // Each picked file becomes a FILE_WAITING SkyDisk with its local
                                // path as filePath and its length as bytes.
                                SkyDisk mfileSkyDisk = new SkyDisk();
                                mfileSkyDisk.fileName = file.getName();
                                mfileSkyDisk.status = SkyDisk.FILE_WAITING;
                                mfileSkyDisk.filePath = resultArray.get(i);
                                mfileSkyDisk.bytes = file.length();
                                uploadSkyDiskList.add(mfileSkyDisk);
                                totalsize += file.length();
                            }
                            // Inserting at index 0 keeps the selection order and puts the new
                            // picks above the server items.
                            dataList.addAll(0,uploadSkyDiskList);
                            mAdapter.notifyDataSetChanged();
                            setRecyclerViewBg();
                        }
                    }
                }
            }else if(requestCode==RESULT_SELECT_FILE){
                // Path list returned by FileChooseActivity; each path is converted in the same way
                // as in the image branch.
                ArrayList<String> resultArray = data.getStringArrayListExtra("pathlist");
                long totalsize = 0;
                List<File> mFileList = new ArrayList<File>();
                List<SkyDisk> uploadSkyDiskList = new ArrayList<SkyDisk>();
                int length = resultArray.size();
                if (!NetUtils.isConnected(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(),
                            "网络连接失败，请检查网络连接后再试", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    for(int i = 0 ; i < length ; i++){
                        File file = new File(resultArray.get(i));
                        mFileList.add(file);
                        SkyDisk mfileSkyDisk = new SkyDisk();
                        mfileSkyDisk.fileName = file.getName();
                        mfileSkyDisk.status = SkyDisk.FILE_WAITING;
                        mfileSkyDisk.filePath = resultArray.get(i);
                        mfileSkyDisk.bytes = file.length();
                        uploadSkyDiskList.add(mfileSkyDisk);
                        totalsize += file.length();
                    }
                    // Same insertion at the top as the image branch.
                    dataList.addAll(0,uploadSkyDiskList);
                    mAdapter.notifyDataSetChanged();
                    setRecyclerViewBg();
                }
            }
        }
    }

    private void finishActivity(){
        finish();
    }

    /** EventBus 事件接收区 */
    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof TaskFileUploadEvent) {
            TaskFileUploadEvent event = (TaskFileUploadEvent) iEventType;
            SkyDisk tempDisk = event.getDisk();
            // Only a finished upload is acted on; other statuses of the uploading item leave the
            // page as it is.
            if(tempDisk.status == SkyDisk.FILE_DONE){
                //如果上传完成，则更新附件计数并刷新列表

                Task task = TaskDaoHelper.getInstance().getDataById(taskId);

                // The increment is made on the loaded Task object and not saved here;
                // loadDataFromServer then sets and saves the count from the server's array length.
                task.setAttachNum(task.getAttachNum()+1);

                //刷新界面
                loadDataFromServer();
                //从服务器刷新任务动态
                TaskMgr.getInstance().getDynamicListFormWeb(task.getTaskId(), false,"updateTask");

            }
        }
    }

    @Override
    public void onRefresh() {
        // Skips the preference cache and always fetches from the server.
        getData(false, true);
    }

    public void OpenSystemFile()
    {
        // Asks the system for any openable file of any MIME type, shown through a chooser, with
        // the result sent back under RESULT_SELECT_FILE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "请选择文件!"), RESULT_SELECT_FILE);
        } catch (ActivityNotFoundException ex) {
            // Shown when no activity can handle the GET_CONTENT intent.
            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 文件取消上传
     * @param skyDisk
     */
    @Override
    public void onCancleClick(SkyDisk skyDisk) {
        // The upload is found by the item's local file and its file name, the same values set on
        // waiting items in onActivityResult.
        UploadManager.getInstance().cancelUpload(new File(skyDisk.filePath),skyDisk.fileName);
    }

    @Override
    public void onItemClick(SkyDisk skyDisk) {
        // Zero-byte items only show a toast and are never opened or downloaded.
        if(skyDisk.bytes==0){
            Toast.makeText(this, "这是个空文件", Toast.LENGTH_SHORT).show();
            return;
        }
        // 先查看SD卡中是否存在该文件，存在直接通过系统打开，不存在则预览或下载

        File file = new File(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath + skyDisk.fileName);
        if (file.exists()) {
            FileIntentUtil.openFileIntent(file, this);
        } else {
            if (FileSuffix.canPreview(skyDisk.fileName, this)) {
                SkyDiskPreviewActivity.showActivity(this, skyDisk,attachmentDir);
            } else if (FileSuffix.checkEndsWithInStringArray(skyDisk.fileName,
                    getResources().getStringArray(R.array.fileEndingImage))) {
                SkyDiskDownImageActivity.showActivity(this, skyDisk);
            } else {
                SkyDiskDownFileActivity.showActivity(this, skyDisk);
            }
        }
    }

    @Override
    public void onDeleteClick(final SkyDisk skyDisk) {

        // Only the "删除" button starts the deletion; the cancel button has no listener, so it just
        // closes the dialog.
        DialogFactory.getConfirmDialog(TaskAttachmentActivity.this, "文件删除后,所有成员均无法查看,确认删除?", "取消", "删除", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteFile(skyDisk);
            }
        }).show();


    }

    /**
     * Posts the item's id to the delete URL; the local list changes only after the server reports
     * success.
     */
    private void DeleteFile(final SkyDisk skyDisk) {
        RequestParams requestParams = new RequestParams();
        final IMain moduleApi = MediatorHelper.getModuleApi(IMain.class);
        requestParams.put("id", skyDisk.id);
        HttpEqClient.post(HttpEqClient.Sky.getSkyDiskDeleteUrl(), requestParams, new TextHttpResponseHandler
                () {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(TaskAttachmentActivity.this, "删除失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                int length = dataList.size();
                // Removes the first entry whose id matches and breaks at once: length was read
                // before the removal, so going on would index past the end of the shortened list.
                for (int i = 0; i < length; i++) {
                    if (skyDisk.id.equals(dataList.get(i).id)) {
                        dataList.remove(i);
                        mAdapter.notifyDataSetChanged();
                        setRecyclerViewBg();
                        //根目录缓存
                        moduleApi.getPerfer().edit().putString("SKY_ROOT_CACHE", JSON.toJSONString(dataList)).commit();

                        Task task = TaskDaoHelper.getInstance().getDataById(taskId);
                        // The new count is the remaining list size, which also counts any waiting
                        // local entries still in dataList.
                        task.setAttachNum(dataList.size());
                        TaskDaoHelper.getInstance().replaceTask(task);
                        //通知任务列表刷新界面
                        TaskChangeEvent taskChangeEvent = new TaskChangeEvent(TaskChangeEvent.RESULT_UPDATE, task);
                        EventBus.getDefault().post(taskChangeEvent);
                        break;

                        }
                    }
                }
            });
    }
    /**
     * A non-empty list gets the bgcor2 background, and an empty one has its background resource
     * cleared to 0; called after every change to dataList.
     */
    private void setRecyclerViewBg(){

        if (dataList.size() > 0) {
            mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bgcor2));
        } else {
            mRecyclerView.setBackgroundResource(0);
        }
        }
}
