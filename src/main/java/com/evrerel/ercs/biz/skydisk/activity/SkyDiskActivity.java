/*
 * Displays a cloud-disk folder listing and lets the user walk into subfolders, refresh, open or
 * download files, queue uploads and delete entries. Two parallel stacks, pathIds for folder ids
 * and path for folder paths, hold the current location, and their top entries decide which listing
 * is fetched and which pending uploads are shown. Each listing is rebuilt from the server's JSON
 * array and from pending files read from the UploadManager singleton, then sorted and pushed to
 * the adapter, which shares the same list. The root listing and the used-space figure are stored
 * in the main module's preferences, so the root can be drawn before the network answers and quota
 * checks can run offline.
 */
package com.evrerel.ercs.biz.skydisk.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IImage;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.skydisk.R;
import com.evrerel.ercs.biz.skydisk.adapter.SkyDiskFileAdapter;
import com.evrerel.ercs.biz.skydisk.bean.SkyDisk;
import com.evrerel.ercs.biz.skydisk.event.TaskFileUploadEvent;
import com.evrerel.ercs.biz.skydisk.manager.UploadManager;
import com.evrerel.ercs.biz.skydisk.util.FileIntentUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.net.temphttp.http.client.HttpRequest;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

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
 * Acts as its own refresh listener and as the adapter's click and cancel listener, so all row
 * actions come back into the methods below.
 */
public class SkyDiskActivity extends BaseEventActivity implements SwipeRefreshLayout.OnRefreshListener, SkyDiskFileAdapter.OnItemClickListener, SkyDiskFileAdapter.OnCancelClickListener {
    private static final String TAG = "SkyDiskActivity";
    /**
     * Backing list handed to the adapter in onCreate, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<SkyDisk> mSkyDiskDataList = new ArrayList<>();
    /**
     * Stack of folder ids with an empty string at the bottom for the root, so a size of 1 means
     * the root is shown and the top entry is the dir_id sent to the server.
     */
    private List<String> pathIds = new ArrayList<>();
    /**
     * Stack of folder paths kept in step with pathIds and shared with the adapter; its top entry
     * selects which pending uploads belong to the current folder.
     */
    private List<String> path = new ArrayList<>();
    private RecyclerView mSkyDiskListview = null;
    private SkyDiskFileAdapter skyDiskFileAdapter = null;
    private SwipeRefreshLayout mSwipeLayout = null;
    /**
     * Total capacity in bytes, set in onCreate; the free space is this minus the stored used
     * value.
     */
    private long roomWhole = 0;
    private long roomUsed = 0;
    private long roomLeft = 0;

    /**
     * Synthetic row that navigates up one level; onItemClick recognises it by its version value
     * "back", and it is only added to the list below the root.
     */
    private SkyDisk reBackSkyDisk;
    private static final int RESULT_SELECT_FILE = 1003;

    private UploadManager uploadManager;
    private List<File> needToSendList = new ArrayList<>();
    private Map<String, UploadManager.UploadListener> mListeners = new HashMap<>();
    /**
     * Pending uploads whose parent path matches the current folder, rebuilt by getWaitToSendList
     * before each listing is assembled.
     */
    private List<SkyDisk> waitToSendList = new ArrayList<>();
    /**
     * Any message with a non-negative what rebuilds the pending rows and reloads the current
     * folder without forcing the refresh spinner on.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what >= 0) {
                getWaitToSendList();
                getSkyDisksFromWeb(false);
            }
        }
    };

    private UploadManager mUploadManager;

    public static final int REQUEST_GET_PIC = 1;
    public static final String RESPONSE_TAKE_PIC_DATA = "select_imgs";

    public static final String INTENT_SKYDISK_TITLE = "skydisk_title";

    /**
     * Launches this screen with an optional title; an empty or missing title falls back to the
     * default set in onCreate.
     */
    public static void showActivity(Context context, String title) {
        Intent intent = new Intent(context, SkyDiskActivity.class);
        intent.putExtra(INTENT_SKYDISK_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skydisk_main);
        String title = getIntent().getStringExtra(INTENT_SKYDISK_TITLE);
        if (TextUtils.isEmpty(title)) {
            title = "云盘";
        }
        setTitle(title);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        mSwipeLayout.setOnRefreshListener(this);
        mSkyDiskListview = (RecyclerView) findViewById(R.id.sky_rv);
        mSkyDiskListview.setHasFixedSize(true);
        mSkyDiskListview.setItemAnimator(new DefaultItemAnimator());
        mSkyDiskListview.setLayoutManager(new LinearLayoutManager(this));
        // Root marker for the path stack; it has to be pushed before the adapter is built because
        // the adapter is handed the same list.
        path.add("");
        // The adapter receives the shared data list, this activity as context, the upload URL for
        // the stored corpId and the path stack.
        skyDiskFileAdapter = new SkyDiskFileAdapter(mSkyDiskDataList, this, HttpEqClient.Sky.getUploadUrl(UserInfoSP.getLong("corpId")), path);
        skyDiskFileAdapter.setOnItemClickListener(this);
        skyDiskFileAdapter.setOnCancelClickListener(this);
        mSkyDiskListview.setAdapter(skyDiskFileAdapter);
        // Root marker for the id stack; both stacks must always have the same length, because
        // onItemClick pushes and pops them together.
        pathIds.add("");
        reBackSkyDisk = new SkyDisk();
        reBackSkyDisk.is_dir = true;
        reBackSkyDisk.version = "back";
        reBackSkyDisk.fileName = "返回上一级";
        mUploadManager = UploadManager.getInstance();
        // Replaces the empty map from the field initializer with the manager's own listener map.
        mListeners = UploadManager.getInstance().getListeners();
        getWaitToSendList();
        roomWhole = 1048576000;
        // Deferred until the list view has been laid out: the root is drawn from the cache if one
        // exists and is then refreshed from the server (true), and the used-space figure is
        // requested.
        mSkyDiskListview.post(new Runnable() {
            @Override
            public void run() {
                getSkyByFid(true);
                getSkyDiskRoomUsed();
            }
        });

    }

    /**
     * Sorts newest first by createTime; equal times also return -1 because the comparator never
     * returns 0.
     */
    public void compareList(List<SkyDisk> mList) {
        Collections.sort(mList, new Comparator<SkyDisk>() {
            @Override
            public int compare(SkyDisk sd1, SkyDisk sd2) {
                return sd1.createTime < sd2.createTime ? 1 : -1;
            }
        });
    }

    /**
     * Rebuilds waitToSendList from the manager's queued files, keeping only those whose parent
     * path equals the top of the path stack. For example, with the stack top "docs", a file queued
     * with parent path "docs" is kept and one queued at the root is dropped.
     */
    public void getWaitToSendList() {
        waitToSendList.clear();
        MyLogger.getLogger(TAG).d(TAG + ":getWaitToSendList length" + mUploadManager.getFilelist().size());
        if (mUploadManager.getFilelist
                () != null) {
            for (UploadManager.MyStatusFile file : mUploadManager.getFilelist()) {
                SkyDisk skyDisk = new SkyDisk();
                skyDisk.fileName = file.getFile().getName();
                // Stored as parent path, separator, then name, which is the form onCancleClick
                // later turns back into a File.
                skyDisk.filePath = file.getParentPath() + File.separator + file.getFile().getName();
                skyDisk.status = file.getStatus();
                skyDisk.progress = file.getProgress();
                MyLogger.getLogger(TAG).d(TAG + ":getWaitToSendList path" + file.getParentPath());
                // At the root the stack top is the empty string, so only files queued with an
                // empty parent path appear there.
                if (file.getParentPath().equals(path.get(path.size() - 1))) {
                    waitToSendList.add(skyDisk);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_skydisl_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The add action records two analytics events and offers two choices: pictures through the
     * router, or files through FileChooseActivity; both results come back in onActivityResult.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            MobStatAgent.onEvent(Events.EEventType.USE_CLOUD_UPLOAD);
            MobclickAgent.onEvent(this, "YunPanAddFile");
            String[] data = {"选择相片", "选择文件"};
            DialogFactory.getListDialog(this, data, new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    switch (position) {
                        case 0:
                            {
                                // 云盘发送多张图片
                                Map<String, Object> params = new HashMap<>();
                                params.put("button_text", "上传");
                                params.put("surplus_size", 9);
                                params.put("back_info", "");
                                params.put("check_type", 0);
                                // Request code 1 matches REQUEST_GET_PIC, so the chosen image
                                // paths are read under RESPONSE_TAKE_PIC_DATA in onActivityResult.
                                LCRouters.openForResult(SkyDiskActivity.this, "send_image_imageChooserActivity", 1, params);
                                break;
                            }
                        case 1:
                            // Uses RESULT_SELECT_FILE, so the result is read from the "pathlist"
                            // extra.
                            FileChooseActivity.showActivity(SkyDiskActivity.this, RESULT_SELECT_FILE);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            }).show();
            // The used-space request runs in the background; onActivityResult only sees its result
            // once the response has been written to preferences.
            getSkyDiskRoomUsed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the system content picker for any type; if no app can handle the intent, a toast is
     * shown and nothing else happens.
     */
    public void OpenSystemFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "请选择文件!"), RESULT_SELECT_FILE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only TaskFileUploadEvent of type 0 is handled, by showing a dialog with the event's info
     * text; every other event is ignored.
     */
    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof TaskFileUploadEvent) {
            TaskFileUploadEvent taskFileUploadEvent = (TaskFileUploadEvent) iEventType;
            if (taskFileUploadEvent.getType() == 0) {
                String info = taskFileUploadEvent.getInfo();
                DialogFactory.getSingleConfirmDialog(this, "无法上传\"" + info + "\"", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            }
        }
    }

    /**
     * Canceled results and a null intent are ignored, and the extra read depends on which request
     * produced the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<String> resultArray = new ArrayList<>();
            if (requestCode == REQUEST_GET_PIC) {
                resultArray = data.getStringArrayListExtra(RESPONSE_TAKE_PIC_DATA);
            } else if (requestCode == RESULT_SELECT_FILE) {
                resultArray = data.getStringArrayListExtra("pathlist");
            }

            // Builds one waiting row per selected path, summing file lengths to compare against
            // free space before anything is added.
            if (resultArray != null && resultArray.size() > 0) {

                long totalsize = 0;
                List<File> mFileList = new ArrayList<>();
                List<SkyDisk> uploadSkyDiskList = new ArrayList<>();
                for (int i = 0, size = resultArray.size(); i < size; i++) {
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
                // Free space uses the last stored used value, 0 if never fetched. Example: stored
                // used 1,000,000,000 gives 48,576,000 free, so two files of 30,000,000 and
                // 20,000,000 bytes (50,000,000 total) trigger the dialog and nothing is added.
                roomUsed = MediatorHelper.getModuleApi(IMain.class).getPerfer().getLong("SKY_ROOM_USED", 0);
                roomLeft = roomWhole - roomUsed;
                if (totalsize > roomLeft) {
                    DialogFactory.getSingleConfirmDialog(SkyDiskActivity.this, "云盘空间不足，建议清理文件后上传", "我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                    return;
                }
                waitToSendList.addAll(uploadSkyDiskList);
                // Below the root, index 0 holds the back row, so new waiting rows go just under
                // it; at the root they go to the top.
                if (pathIds.size() > 1) {
                    mSkyDiskDataList.addAll(1, uploadSkyDiskList);
                } else {
                    mSkyDiskDataList.addAll(0, uploadSkyDiskList);
                }
                skyDiskFileAdapter.notifyDataSetChanged();
                setRecyclerViewBg();
            }
        }
    }

    private void finishActivity() {
        finish();
    }

    /**
     * A pull to refresh reloads the current folder from the server and keeps the spinner showing.
     */
    @Override
    public void onRefresh() {
        getSkyDisksFromWeb(true);
    }

    /**
     * The back row pops both stacks, a folder pushes its id and path, and both reload through
     * getSkyByFid(false), so returning to a cached root shows the cache without a network call.
     */
    @Override
    public void onItemClick(SkyDisk skyDisk) {
        if ("back".equals(skyDisk.version)) {
            pathIds.remove(pathIds.size() - 1);
            path.remove(path.size() - 1);
            getSkyByFid(false);
        } else if (skyDisk.is_dir) {
            pathIds.add(skyDisk.id);
            path.add(skyDisk.filePath);
            getSkyByFid(false);

        } else if (skyDisk.bytes == 0) {
            Toast.makeText(this, "这是个空文件", Toast.LENGTH_SHORT).show();
        } else {
            // The local copy is looked up under the account disk folder using the server file path
            // followed by the name.
            File file = new File(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath + skyDisk.fileName);
            // A missing copy, or one still being downloaded, goes to preview, image download or
            // file download depending on the suffix; only a finished local copy is opened
            // directly.
            if (!file.exists() || HttpUtils.getInstance().isDownloading(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath + skyDisk.fileName)) {//查看app内置的有没有
                if (FileSuffix.canPreview(skyDisk.fileName, this)) {
                    SkyDiskPreviewActivity.showActivity(this, skyDisk);
                } else if (FileSuffix.checkEndsWithInStringArray(skyDisk.fileName, this.getResources().getStringArray(R.array.fileEndingImage))) {
                    SkyDiskDownImageActivity.showActivity(this, skyDisk);
                    MobStatAgent.onEvent(Events.EEventType.USE_CLOUD_DOWNLOAD);
                } else {
                    SkyDiskDownFileActivity.showActivity(this, skyDisk);
                }
            } else {
                // This suffix check reads the image suffix array from the shared util resources,
                // while the check above reads the array from this module's resources.
                if (FileSuffix.checkEndsWithInStringArray(file.toString(), this.getResources().getStringArray(com.evrerel.ercs.tech.util.R.array.fileEndingImage))) {
                    MediatorHelper.getModuleApi(IImage.class).startImageShowActivity(this, "file://" + file.getAbsolutePath());
                    MobStatAgent.onEvent(Events.EEventType.USE_CLOUD_DOWNLOAD);
                } else {
                    FileIntentUtil.openFileIntent(file, this);
                }
            }
        }
    }

    /**
     * At the root, a non-empty cache is shown at once, with pending uploads first and cached rows
     * after, and the method returns unless needRootCacheRefresh is true. Subfolders, an empty
     * cache or a parse error always fall through to the server request.
     */
    private void getSkyByFid(boolean needRootCacheRefresh) {
        String id = pathIds.get(pathIds.size() - 1);
        if (TextUtils.isEmpty(id)) {
            try {
                String rootCache = MediatorHelper.getModuleApi(IMain.class).getPerfer().getString("SKY_ROOT_CACHE", "");
                if (!TextUtils.isEmpty(rootCache)) {
                    List<SkyDisk> skyDisks = JSON.parseArray(rootCache, SkyDisk.class);
                    if (skyDisks != null) {
                        mSkyDiskDataList.clear();
                        getWaitToSendList();
                        mSkyDiskDataList.addAll(waitToSendList);
                        mSkyDiskDataList.addAll(skyDisks);
                        skyDiskFileAdapter.notifyDataSetChanged();
                        setRecyclerViewBg();
                    }
                    if (!needRootCacheRefresh) {
                        return;
                    }
                }
            } catch (Exception e) {
                MyLogger.getLogger(TAG).e(TAG + ":getSkyByFid:rootCache error", e);
            }
        }

        getSkyDisksFromWeb(true);
    }

    /**
     * Fetches the current folder from the server; the argument decides whether the spinner is
     * forced on or off while the request runs.
     */
    public void getSkyDisksFromWeb(boolean SwipeLayoutShow) {
        MyLogger.getLogger(TAG).d(TAG + ":getSkyDisksFromWeb");
        // Captured so the callback can tell whether the user moved to another folder before the
        // response came back.
        final String currentPathId = pathIds.get(pathIds.size() - 1);
        if (!SwipeLayoutShow) {
            mSwipeLayout.setRefreshing(false);
        } else {
            if (!mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
        }

        RequestParams requestParams = new RequestParams();
        IMain iMain = MediatorHelper.getModuleApi(IMain.class);
        requestParams.put("creatorId", iMain.getUid());
        requestParams.put("corpId", iMain.getCid());
        // dir_id is omitted at the root, whose id is the empty string.
        if (!TextUtils.isEmpty(currentPathId)) {
            requestParams.put("dir_id", currentPathId);
        }
        HttpEqClient.get(HttpEqClient.Sky.getSkyFiles(UserInfoSP.getLong("corpId")), requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d(TAG + ":getSkyDisksFromWeb:failure [" + statusCode + "]" + responseString);
                Toast.makeText(SkyDiskActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                if (SkyDiskActivity.this.mSwipeLayout.isRefreshing()) {
                    SkyDiskActivity.this.mSwipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Stale answers are discarded. Example: a request sent for folder A returns after
                // the user has gone back to the root; the stack top is now "" rather than A, so
                // only the spinner is stopped.
                if (!currentPathId.equals(pathIds.get(pathIds.size() - 1))) {
                    if (mSwipeLayout.isRefreshing()) {
                        mSwipeLayout.setRefreshing(false);
                    }
                    return;
                }
                try {
                    MyLogger.getLogger(TAG).d(TAG + ":getSkyDisksFromWeb:onSuccess [" + i + "]" + s);
                    List<SkyDisk> skyDisks = new ArrayList<>();
                    // The body must be a top-level JSON array; anything else throws and is caught
                    // below, leaving the list unchanged.
                    JSONArray skyList = JSON.parseArray(s);
                    JSONObject skyFile;
                    int len = skyList.size();
                    for (int j = 0; j < len; j++) {
                        skyFile = skyList.getJSONObject(j);
                        SkyDisk skyDisk = new SkyDisk();
                        skyDisk.is_dir = skyFile.getBoolean("is_dir");
                        // createTime is only set when the server sends a date.
                        Date date = skyFile.getDate("createTime");
                        if (date != null) {
                            skyDisk.createTime = date.getTime();
                        }
                        skyDisk.filePath = skyFile.getString("fileLink");
                        skyDisk.fileName = skyFile.getString("filename");
                        skyDisk.bytes = skyFile.getLongValue("sizeLong");
                        skyDisk.fileSize = skyFile.getString("sizeString");
                        skyDisk.id = skyFile.getString("id");
                        skyDisk.creatorName = skyFile.getString("creatorName");
                        skyDisk.uploadCreator = skyFile.getString("creatorId");
                        skyDisk.version = skyFile.getString("version");
                        // Every server row is marked as finished, which distinguishes it from the
                        // waiting rows added in onActivityResult.
                        skyDisk.status = SkyDisk.FILE_DONE;
                        skyDisks.add(skyDisk);
                    }

                    // The list is rebuilt in this order: back row (below the root only), pending
                    // uploads, server rows. The sort below then reorders every row, the back row
                    // included, by createTime.
                    mSkyDiskDataList.clear();
                    if (pathIds.size() > 1) {
                        mSkyDiskDataList.add(reBackSkyDisk);
                    }
                    getWaitToSendList();
                    mSkyDiskDataList.addAll(waitToSendList);
                    mSkyDiskDataList.addAll(skyDisks);
                    Collections.sort(mSkyDiskDataList, new Comparator<SkyDisk>() {
                        @Override
                        public int compare(SkyDisk o1, SkyDisk o2) {
                            long date1 = o1.createTime;
                            long date2 = o2.createTime;
                            // Newest first, with equal times returning 0.
                            return date1 > date2 ? -1 : (date1 == date2 ? 0 : 1);
                        }
                    });
                    skyDiskFileAdapter.notifyDataSetChanged();
                    setRecyclerViewBg();
                    // Only the server rows are cached, and only for the root, which is what
                    // getSkyByFid reads back.
                    if (pathIds.size() == 1) {
                        MediatorHelper.getModuleApi(IMain.class).getPerfer().edit().putString("SKY_ROOT_CACHE", JSON.toJSONString(skyDisks)).commit();
                    }
                } catch (Exception e) {
                    MyLogger.getLogger(TAG).e(TAG + ":getSkyByFid:JSON parsing failure", e);
                }
                // Reached on both success and parse failure, so the spinner is always cleared once
                // a response has been handled.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }

            }
        });

    }


    /**
     * Posts the file as the multipart "file" field to the upload URL for the stored corpId.
     */
    public void UploadFile(File file) {
        com.evrerel.ercs.tech.net.temphttp.http.RequestParams params = new com.evrerel.ercs.tech.net.temphttp.http.RequestParams();
        String fileName = file.getName();
        params.addBodyParameter("file", file);
        HttpUtils http = HttpUtils.getInstance();
        http.send(HttpRequest.HttpMethod.POST,
                HttpEqClient.Sky.getUploadUrl(UserInfoSP.getLong("corpId")),
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                        // A zero total is routed into onFailure with null arguments, so the
                        // failure dialog appears and the log prints "null" as the code.
                        if (total == 0) {
                            onFailure(null, null);
                        } else {
                            int percent = (int) (current * 100 / total);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Toast.makeText(SkyDiskActivity.this, "文件上传成功", Toast.LENGTH_SHORT).show();
                        // After a successful upload the current folder is reloaded, and at the
                        // root the cache is shown before the server refresh.
                        getSkyByFid(true);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        MyLogger.getLogger(TAG).d(":failure [" + (error != null ? String.valueOf(error.getExceptionCode()) : "null") + "]" + msg);
                        DialogFactory.getSingleConfirmDialog(SkyDiskActivity.this, "无法上传\"" + file.getName() + "\"", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    }
                });
    }

    /**
     * Cancelling passes the manager a File built from the row's filePath together with the file
     * name.
     */
    @Override
    public void onCancleClick(SkyDisk skyDisk) {
        MyLogger.getLogger(TAG).d(TAG + " onCancelClick");
        UploadManager.getInstance().cancelUpload(new File(skyDisk.filePath), skyDisk.fileName);
    }

    /**
     * Reads "bytes" from the JSON response and stores it under SKY_ROOM_USED for later quota
     * checks; an empty body leaves the stored value unchanged, and failures are only logged.
     */
    private void getSkyDiskRoomUsed() {
        RequestParams requestParams = new RequestParams();
        HttpEqClient.get(HttpEqClient.Sky.getSkyDiskRoomUsed(UserInfoSP.getLong("corpId")), requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).e(TAG + ":getSkyDiskRoomUsed:failure [" + statusCode + "]" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d(TAG + ":getSkyDiskRoomUsed:success responseString:" + responseString);
                if (!TextUtils.isEmpty(responseString)) {
                    roomUsed = JSON.parseObject(responseString).getLongValue("bytes");
                    MediatorHelper.getModuleApi(IMain.class).getPerfer().edit().putLong("SKY_ROOM_USED", roomUsed).commit();
                }
            }
        });
    }

    /**
     * Deletion starts only from the dialog's second button; the first button has no listener.
     */
    @Override
    public void onDeleteClick(final SkyDisk skyDisk) {
        DialogFactory.getConfirmDialog(this, "文件删除后,所有成员均无法查看,确认删除?", "取消", "删除", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteFile(skyDisk);
            }
        }).show();
    }

    /**
     * Sends the row id to the delete endpoint; a status of 0 is reported as a network error and
     * any other failure as a retry hint.
     */
    private void DeleteFile(final SkyDisk skyDisk) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", skyDisk.id);

        HttpEqClient.post(HttpEqClient.Sky.getSkyDiskDeleteUrl(), requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (statusCode == 0) {
                    Toast.makeText(SkyDiskActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SkyDiskActivity.this, "删除失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                int length = mSkyDiskDataList.size();
                // Stops at the first row whose id matches, so removing by index cannot skip or
                // repeat rows.
                for (int i = 0; i < length; i++) {
                    if (skyDisk.id.equals(mSkyDiskDataList.get(i).id)) {
                        mSkyDiskDataList.remove(i);
                        skyDiskFileAdapter.notifyDataSetChanged();
                        setRecyclerViewBg();
                        if (pathIds.size() == 1) {
                            // At the root, the cache is rewritten from the whole visible list
                            // after the removal.
                            MediatorHelper.getModuleApi(IMain.class).getPerfer().edit().putString("SKY_ROOT_CACHE", JSON.toJSONString(mSkyDiskDataList)).commit();
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * A non-empty list gets the bgcor2 background and an empty one has its background resource
     * cleared.
     */
    private void setRecyclerViewBg() {
        if (mSkyDiskDataList.size() > 0) {
            mSkyDiskListview.setBackgroundColor(getResources().getColor(R.color.bgcor2));
        } else {
            mSkyDiskListview.setBackgroundResource(0);
        }
    }

}
