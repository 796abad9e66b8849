/*
 * Shows one directory of a company's cloud disk at a time, merges the server listing with uploads
 * still pending in UploadManager, and lets the user upload, open, download, cancel or delete
 * entries. Navigation uses two parallel stacks, pathIds (directory ids) and path (directory
 * paths), and the top of each is the directory being shown. Listings are fetched by getSkyByFid
 * and getSkyDisksFromWeb, which rebuild mSkyDiskDataList and notify the adapter. The root listing
 * and the used storage are cached in app preferences, so the root can be drawn before the network
 * answers and the upload quota can be checked without waiting for a request.
 */
package com.evrerel.ercs.yqx.discover.skydisk.activity;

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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.task.TaskFileUploadEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.net.temphttp.http.client.HttpRequest;
import com.evrerel.ercs.yqx.discover.manager.UploadManager;
import com.evrerel.ercs.yqx.discover.skydisk.adapter.SkyDiskFileAdapter;
import com.evrerel.ercs.yqx.discover.skydisk.bean.SkyDisk;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.activity.ImageChooserActivity;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * Serves as the refresh listener and as the adapter's click and cancel listener, so row taps,
 * cancel taps and delete taps from SkyDiskFileAdapter all arrive here.
 */
public class SkyDiskActivity extends BaseEventActivity implements SwipeRefreshLayout.OnRefreshListener, SkyDiskFileAdapter.OnItemClickListener,SkyDiskFileAdapter.OnCancelClickListener {
    /**
     * 列表数据源
     */
    private List<SkyDisk> mSkyDiskDataList = new ArrayList<>();
    /**
     * Stack of directory ids, seeded with "" for the root in onCreate; an empty top id means the
     * request carries no dir_id and the root cache may be used.
     */
    private List<String> pathIds = new ArrayList<>();
    /**
     * Stack of directory paths kept in step with pathIds (each push or pop touches both), seeded
     * with "" for the root; the top is compared with each pending upload's parent path to choose
     * which uploads to show.
     */
    private List<String> path = new ArrayList<>();
    /**
     * 列表控件
     */
    private RecyclerView mSkyDiskListview = null;
    /**
     * 列表适配器
     */
    private SkyDiskFileAdapter skyDiskFileAdapter = null;
    /**
     * 刷新控件
     */
    private SwipeRefreshLayout mSwipeLayout = null;
    /**
     * Intent extra key for the screen title; onCreate falls back to "云盘" when it is missing or
     * empty.
     */
    public static final String INTENT_SKYDISK_TITLE = "skydisk_title";
    /**
     * Request code shared by FileChooseActivity and OpenSystemFile; onActivityResult reads the
     * "pathlist" extra for it.
     */
    private static int RESULT_SELECT_FILE = 1003;
    private UploadManager mUploadManager;
    /**
     * Quota in bytes, derived in onCreate from the corporation config's space_limit in megabytes.
     */
    private long roomWhole = 0;
    /**
     * Used bytes as last reported by the server; onActivityResult reloads it from the
     * "SKY_ROOM_USED" preference before checking the quota.
     */
    private long roomUsed = 0;
    private long roomLeft = 0;
    /**
     * Replaced in onCreate by the UploadManager singleton's own listener map.
     */
    private Map<String, UploadManager.UploadListener> mListeners = new HashMap<>();
    private UploadManager uploadManager;
    /**
     * Sentinel row marked with version "back"; it is placed at index 0 only when the current
     * directory is not the root, and onItemClick treats it as a pop of both stacks.
     */
    private SkyDisk reBackSkyDisk;


    /**
     * Starts this screen with the given title in the INTENT_SKYDISK_TITLE extra.
     */
    public static void showActivity(Context context, String title) {
        Intent intent = new Intent(context, SkyDiskActivity.class);
        intent.putExtra(INTENT_SKYDISK_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skydisk_main);
        String title = getIntent().getStringExtra(INTENT_SKYDISK_TITLE);
        if (TextUtils.isEmpty(title)) {
            title = "云盘";
        }
        setTitle(title);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        mSwipeLayout.setOnRefreshListener(this);
        mSkyDiskListview = (RecyclerView) findViewById(R.id.sky_rv);
        mSkyDiskListview.setHasFixedSize(true);
        mSkyDiskListview.setItemAnimator(new DefaultItemAnimator());
        mSkyDiskListview.setLayoutManager(new LinearLayoutManager(this));

        path.add("");
        // The adapter receives the displayed list, the full upload URL for the logged-in
        // corporation and the path stack, so it is built after the root entry has been pushed onto
        // path.
        skyDiskFileAdapter = new SkyDiskFileAdapter(mSkyDiskDataList, this, HttpEqClient.HTTP_APP_SERVER + HttpEqClient.Sky.getUploadUrl(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()), path);
        skyDiskFileAdapter.setOnItemClickListener(this);
        skyDiskFileAdapter.setOnCancelClickListener(this);
        mSkyDiskListview.setAdapter(skyDiskFileAdapter);

        // Root marker for pathIds, matching the "" already pushed onto path, so both stacks start
        // with one element.
        pathIds.add("");
        reBackSkyDisk = new SkyDisk();
        reBackSkyDisk.is_dir = true;
        reBackSkyDisk.version = "back";
        reBackSkyDisk.fileName = "返回上一级";

        mUploadManager = UploadManager.getInstance();
        mListeners = UploadManager.getInstance().getListeners();
        String Config = AccountManager.getInstance().getAccount().getLoginCorporation().getConfigInfo();
        // Converts megabytes to bytes, for example space_limit 500 gives 500 * 1024 * 1024 =
        // 524,288,000 bytes.
        roomWhole = JSON.parseObject(Config).getLong("space_limit") * 1024 * 1024;
        // Runs after onCreate returns, once the list view's message queue is processed; the first
        // load shows the cached root and still refreshes it from the server (true), then fetches
        // the used space.
        mSkyDiskListview.post(new Runnable() {
            @Override
            public void run() {
                getSkyByFid(true);
                getSkyDiskRoomUsed();

            }
        });

    }

    /**
     * Sorts in place, newest createTime first; the comparator never returns 0, so equal times
     * count as out of order, and for times 5 and 9 the entry with 9 comes first.
     */
    public void compareList(List<SkyDisk> mList) {
        // 按照时间从近到远排列
        Collections.sort(mList, new Comparator<SkyDisk>() {
            public int compare(SkyDisk sd1, SkyDisk sd2) {
                return sd1.createTime < sd2.createTime ? 1 : -1;
            }
        });
    }

    /**
     * Rows for uploads pending in the current directory; rebuilt by getWaitToSendList and appended
     * to by onActivityResult.
     */
    List<SkyDisk> waitToSendList = new ArrayList<SkyDisk>();
    List<File> needToSendList = new ArrayList<File>();

    /**
     * 得到下一步要上传列表
     */
    public void getWaitToSendList() {
        // Rebuilt from scratch on each call, so rows for uploads that UploadManager no longer
        // holds disappear.
        waitToSendList.clear();
        // 只显示当前目录下的LIST
        MyLogger.getLogger().d("SkyDiskActivity:getWaitToSendList length" + mUploadManager.getFilelist().size());
        if (mUploadManager.getFilelist() != null) {
            for (UploadManager.MyStatusFile statusFile : mUploadManager.getFilelist()) {
                SkyDisk skyDisk = new SkyDisk();
                skyDisk.fileName = statusFile.getFile().getName();
                // The row path is the upload's parent path plus the file name, for example parent
                // "/docs" and name "a.pdf" give "/docs/a.pdf" on a system where the separator is
                // "/".
                skyDisk.filePath = statusFile.getParentPath() + File.separator + statusFile.getFile().getName();
                skyDisk.status = statusFile.getStatus();
                skyDisk.progress = statusFile.getProgress();
                MyLogger.getLogger().d("SkyDiskActivity:getWaitToSendList path" + statusFile.getParentPath());
                // Only uploads whose parent path equals the top of the path stack are shown, so an
                // upload started in "/docs" is hidden while the root ("") is shown.
                if (statusFile.getParentPath().equals(path.get(path.size()-1)))
                    waitToSendList.add(skyDisk);
            }
        }
    }

    /**
     * Any message whose what is zero or more rebuilds the pending rows and reloads the current
     * directory without showing the refresh spinner.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what >= 0) {
                getWaitToSendList();
                getSkyDisksFromWeb(false);
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_skydisl_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // Offers a photo picker (at most 9 images) or the in-app file chooser; the used space
            // is requested again while the dialog is open, so onActivityResult can compare against
            // a fresher cached value once the asynchronous answer has arrived.
            case R.id.action_add:
                MobclickAgent.onEvent(SkyDiskActivity.this, "YunPanAddFile");
                String[] data = new String[]{"选择相片", "选择文件"};
                DialogFactory.getListDialog(SkyDiskActivity.this, data, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                ImageChooserActivity.startImageChooserActivityMulti(SkyDiskActivity.this, "上传", 9, "");
                                break;
                            case 1:
                                FileChooseActivity.showActivity(SkyDiskActivity.this, RESULT_SELECT_FILE);
                                break;

                        }
                    }
                }).show();
                getSkyDiskRoomUsed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Uses the same request code as the in-app file chooser, so any result is handled by the
     * RESULT_SELECT_FILE branch of onActivityResult; when no activity can handle
     * ACTION_GET_CONTENT, a toast is shown instead.
     */
    public void OpenSystemFile() {
        // 调用系统文件选择器
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型，任意类型，任意后缀
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 指定包含打开文件的选项，才显示应用程序的选择列表
        try {
            startActivityForResult(Intent.createChooser(intent, "请选择文件!"), RESULT_SELECT_FILE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onEventMainThread(IEventType event) {
        // Only upload events of type 0 are handled; they show a dialog naming the item reported in
        // the event's info.
        if (event instanceof TaskFileUploadEvent) {
            if (((TaskFileUploadEvent) event).getType() == 0) {
                String info = ((TaskFileUploadEvent) event).getInfo();
                DialogFactory.getSingleConfirmDialog(SkyDiskActivity.this, "无法上传\"" + info + "\"", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results only when they come back OK with data; request code 1 yields image paths
        // in "select_imgs" and RESULT_SELECT_FILE yields file paths in "pathlist", and any other
        // code leaves the list empty, so the method returns.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            List<String> resultArray = new ArrayList<String>();
            if (requestCode == 1) {
                resultArray = data.getStringArrayListExtra("select_imgs");
            } else if (requestCode == RESULT_SELECT_FILE) {//上传文件
                resultArray = data.getStringArrayListExtra("pathlist");
            }
            if (resultArray == null || resultArray.size() <= 0) return;

            int lenth = resultArray.size();
            long totalsize = 0;

            List<File> mFileList = new ArrayList<File>();
            List<SkyDisk> uploadSkyDiskList = new ArrayList<SkyDisk>();
            // Builds one FILE_WAITING row per picked path and adds up their sizes for the quota
            // check.
            for (int i = 0; i < lenth; i++) {
                File file = new File(resultArray.get(i));
                mFileList.add(file);
                SkyDisk mfileSkyDisk = new SkyDisk();
                mfileSkyDisk.fileName = file.getName();
                mfileSkyDisk.status = SkyDisk.FILE_WAITING;
                mfileSkyDisk.filePath = resultArray.get(i);
                mfileSkyDisk.bytes = file.length();
                uploadSkyDiskList.add(mfileSkyDisk);
                totalsize = totalsize + file.length();
            }
            roomUsed = RCSApp.getInstance().getPreferences().getLong("SKY_ROOM_USED", 0);
            // Worked example: quota 524,288,000 and cached used 500,000,000 leave 24,288,000
            // bytes, so two 15,000,000-byte files (30,000,000 in total) are refused as a whole and
            // none of them is queued.
            roomLeft = roomWhole - roomUsed;
            if (totalsize > roomLeft) {
                DialogFactory.getSingleConfirmDialog(SkyDiskActivity.this, "云盘空间不足，建议清理文件后上传", "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            } else {
                // The new rows go into the pending list and into the display, after the back row
                // when it sits at index 0 (inside a subdirectory) or at the very top at the root.
                waitToSendList.addAll(uploadSkyDiskList);
                if (pathIds.size() > 1)
                    mSkyDiskDataList.addAll(1, uploadSkyDiskList);
                else
                    mSkyDiskDataList.addAll(0, uploadSkyDiskList);
                skyDiskFileAdapter.notifyDataSetChanged();
                setRecyclerViewBg();
            }

        }
    }

    /**
     * 关闭当前页面
     */
    private void finishActivity() {
        finish();
    }

    @Override
    public void onRefresh() {
        /**
         * 下拉刷新
         */
        getSkyDisksFromWeb(true);
    }

    @Override
    public void onItemClick(SkyDisk skyDisk) {
        // The back sentinel pops both stacks; a directory pushes its id and path; in both cases
        // the listing is reloaded, and at the root it is served from cache without a network call.
        if ("back".equals(skyDisk.version)) {
            pathIds.remove(pathIds.size()-1);
            path.remove(path.size()-1);
            getSkyByFid(false);
        } else if (skyDisk.is_dir) {
            pathIds.add(skyDisk.id);
            path.add(skyDisk.filePath);
            getSkyByFid(false);
        } else {
            // A file of zero bytes is not opened or downloaded; the user only gets a toast.
            if (skyDisk.bytes == 0) {
                Toast.makeText(SkyDiskActivity.this, "这是个空文件", Toast.LENGTH_SHORT).show();
                return;
            }

            File file = new File(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath);
            // The checks run in order: a complete local copy under FileUtil.ACCOUNT_SKYDISK is
            // opened directly, then online preview is tried, then the image downloader for
            // suffixes in fileEndingImage, and the generic downloader handles everything else.
            if (file.exists() && !HttpUtils.getInstance().isDownloading(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath)) {//已经下载到本地
                FileSuffix.OpenFileIntent(file, SkyDiskActivity.this);

            } else if (FileSuffix.canPreview(skyDisk.fileName, this)) {//可在线浏览
                SkyDiskPreviewActivity.showActivity(this, skyDisk);
            } else if (FileSuffix.checkEndsWithInStringArray(skyDisk.fileName, getResources().
                    getStringArray(R.array.fileEndingImage))) {
                SkyDiskDownImageActivity.showActivity(SkyDiskActivity.this, skyDisk);
            } else {
                SkyDiskDownFileActivity.showActivity(SkyDiskActivity.this, skyDisk);
            }
        }
    }

    /**
     * 通过目录id获取目录下文件
     */
    private void getSkyByFid(boolean needRootCacheRefresh) {
        // Non-root directories always go to the server; at the root, a non-empty cache replaces
        // the list with pending uploads plus cached entries (no back row), and the network call is
        // skipped unless needRootCacheRefresh is set.
        String id = pathIds.get(pathIds.size()-1);
        //如果是根目录，取出上次缓存
        if (TextUtils.isEmpty(id)) {
            try {
                String rootCache = RCSApp.getInstance().getPreferences().getString("SKY_ROOT_CACHE", "");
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
                    // A non-empty cache string returns here even when parsing produced no list;
                    // only an empty cache or a parse exception falls through to the server
                    // request.
                    if (!needRootCacheRefresh) {
                        return;
                    }
                }
            } catch (Exception e) {
                MyLogger.getLogger().e("SkyDiskActivity:getSkyByFid:rootCache error", e);
            }
        }
        getSkyDisksFromWeb(true);
    }

    public void getSkyDisksFromWeb(boolean SwipeLayoutShow) {
        // The id is captured when the request is sent so that onSuccess can tell whether the user
        // has moved to another directory since then.
        final String id = pathIds.get(pathIds.size() - 1);
        // false forces the spinner off for a silent reload, and true turns it on unless a
        // pull-to-refresh has already shown it.
        if (!SwipeLayoutShow)
            mSwipeLayout.setRefreshing(false);
        else if (!mSwipeLayout.isRefreshing())
            mSwipeLayout.setRefreshing(true);
        RequestParams requestParams = new RequestParams();
        // The root is requested without dir_id.
        if (!TextUtils.isEmpty(id)) {
            requestParams.add("dir_id", id);
        }

        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        HttpEqClient.get(HttpEqClient.Sky.getSkyFiles(corporation.getCorp_id()), requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger().d("SkyDiskActivity:getSkyByFid:failure [" + statusCode + "]" + responseString);
                Toast.makeText(SkyDiskActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                if (mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Stale answers are dropped, for example a request for directory A whose answer
                // arrives after the user tapped back to the root, where the top id is "".
                if (!id.equals(pathIds.get(pathIds.size() - 1))) {
                    if (mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
                    return;
                }
                try {
                    List<SkyDisk> skyDisks = new ArrayList<SkyDisk>();
                    JSONArray skyList = JSON.parseArray(responseString);
                    int len = skyList.size();
                    for (int i = 0; i < len; i++) {
                        JSONObject skyFile = skyList.getJSONObject(i);
                        SkyDisk skyDisk = new SkyDisk();
                        skyDisk.is_dir = skyFile.getBoolean("is_dir");
                        skyDisk.createTime = skyFile.getLongValue("create_time");
                        skyDisk.filePath = skyFile.getString("path");
                        // The name is the part after the last "/", so "/docs/a.pdf" gives "a.pdf",
                        // and a path with no slash gives the whole string because lastIndexOf
                        // returns -1 and -1 + 1 = 0.
                        skyDisk.fileName = skyDisk.filePath.substring(skyDisk.filePath.lastIndexOf("/") + 1);
                        skyDisk.bytes = skyFile.getLongValue("bytes");
                        skyDisk.fileSize = skyFile.getString("size_string");
                        skyDisk.id = skyFile.getString("id");
                        skyDisk.uploadCreator = skyFile.getString("creator_id");
                        skyDisk.version = skyFile.getString("version");
                        skyDisk.status = SkyDisk.FILE_DONE;
                        skyDisks.add(skyDisk);
                    }
                    // Display order is the back row (in subdirectories only), then pending
                    // uploads, then server entries in the order received.
                    mSkyDiskDataList.clear();
                    if (pathIds.size() > 1)
                        mSkyDiskDataList.add(reBackSkyDisk);
                    getWaitToSendList();
                    mSkyDiskDataList.addAll(waitToSendList);
                    mSkyDiskDataList.addAll(skyDisks);
                    skyDiskFileAdapter.notifyDataSetChanged();
                    setRecyclerViewBg();
                    // Only the root listing is cached, and only the server entries, without the
                    // back row or the pending uploads.
                    if (pathIds.size() == 1) {
                        RCSApp.getInstance().getPreferences().edit().putString("SKY_ROOT_CACHE", JSON.toJSONString(skyDisks)).commit();
                    }
                } catch (Exception e) {
                    MyLogger.getLogger().e("SkyDiskActivity:getSkyByFid:JSON parsing failure", e);
                }
                // Reached after both a successful parse and a parse failure, so the spinner never
                // stays on after a response.
                if (mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Sends the file as a multipart POST to the corporation's upload URL with a bearer token;
     * success reloads the current directory from the server, and failure shows a dialog naming the
     * file.
     */
    public void UploadFile(final File file) {

        com.evrerel.ercs.tech.net.temphttp.http.RequestParams params = new com.evrerel.ercs.tech.net.temphttp.http.RequestParams();

        params.addHeader("Authorization", "Bearer " + AccountManager.getInstance().getAccess_token());
        String name = file.getName();
        params.addBodyParameter("file",file);

        HttpUtils http = HttpUtils.getInstance();
        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        http.send(
            HttpRequest.HttpMethod.POST,
            HttpEqClient.HTTP_APP_SERVER + HttpEqClient.Sky.getUploadUrl(corporation.getCorp_id()),
            params,
            new RequestCallBack<String>() {

                @Override
                public void onStart() {
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    super.onLoading(total, current, isUploading);
                    // A reported total of zero is treated as a failed upload and shows the same
                    // dialog as a request failure.
                    if (total == 0) {
                        onFailure(null, null);
                        return;
                    }
                    int progress = (int) (100 * current / total);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Toast.makeText(SkyDiskActivity.this, "文件上传成功", Toast.LENGTH_SHORT).show();
                    getSkyByFid(true);
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    MyLogger.getLogger().d(":failure [" + (error != null ? String.valueOf(error.getExceptionCode()) : "") + "]" + msg);
                    DialogFactory.getSingleConfirmDialog(SkyDiskActivity.this, "无法上传\"" + file.getName() + "\"", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
            });
    }

    @Override
    public void onCancleClick(SkyDisk skyDisk) {
        MyLogger.getLogger().d("SkyDiskActivity onCancelClick");
        UploadManager.getInstance().cancelUpload(new File(skyDisk.filePath), skyDisk.fileName);
    }

    /**
     * 获取云盘已存文件空间大小
     */
    private void getSkyDiskRoomUsed() {
        RequestParams requestParams = new RequestParams();
        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        HttpEqClient.get(HttpEqClient.Sky.getSkyDiskRoomUsed(corporation.getCorp_id()), requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger().d("SkyDiskActivity:getSkyDiskRoomUsed:failure [" + statusCode + "]" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                //{"bytes" : 1234567,}
                MyLogger.getLogger().e("SkyDiskActivity:getSkyDiskRoomUsed:success responseString:" + responseString);
                // An empty body leaves both the field and the cached preference unchanged.
                if (!TextUtils.isEmpty(responseString)) {
                    roomUsed = JSON.parseObject(responseString).getLongValue("bytes");
                    RCSApp.getInstance().getPreferences().edit().putLong("SKY_ROOM_USED", roomUsed).commit();
                }
            }
        });
    }

    @Override
    public void onDeleteClick(final SkyDisk skyDisk) {
        // Deletion runs only from the "删除" button; "取消" has no listener and just closes the
        // dialog.
        DialogFactory.getConfirmDialog(this, "文件删除后,所有成员均无法查看,确认删除?", "取消", "删除", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteFile(skyDisk);
            }
        }).show();
    }

    /**
     * Sends the entry's path inside a JSON array under "pathes", for example ["/docs/a.pdf"], as
     * an HTTP DELETE to the same endpoint that lists files.
     */
    private void DeleteFile(final SkyDisk skyDisk) {
        RequestParams requestParams = new RequestParams();
        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(skyDisk.filePath);
        requestParams.add("pathes", jsonArray.toString());
        HttpEqClient.delete(HttpEqClient.Sky.getSkyFiles(corporation.getCorp_id()), requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A status of 0 means no HTTP response was received, so the user is told the
                // network failed rather than the server refusing.
                if(statusCode == 0)
                    Toast.makeText(SkyDiskActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                else Toast.makeText(SkyDiskActivity.this, "删除失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Removes only the first row with a matching id and then stops, since removing a
                // row shifts the indexes after it.
                int len = mSkyDiskDataList.size();
                for (int i = 0; i < len; i++) {
                    if (skyDisk.id.equals(mSkyDiskDataList.get(i).id)) {
                        mSkyDiskDataList.remove(i);
                        skyDiskFileAdapter.notifyDataSetChanged();
                        setRecyclerViewBg();
                        // At the root the cache is rewritten from the whole displayed list, which
                        // at the root has no back row, so the deleted entry does not reappear when
                        // the cached root is drawn.
                        if (pathIds.size() == 1) {//根目录时需要更新缓存
                            RCSApp.getInstance().getPreferences().edit().
                                putString("SKY_ROOT_CACHE", JSON.toJSONString(mSkyDiskDataList)).commit();
                        }
                        break;
                    }
                }
            }
        });
    }
    /**
     * Applies the list background color only when there are rows; an empty list gets no background
     * resource.
     */
    private void setRecyclerViewBg(){
        if(mSkyDiskDataList.size()>0) mSkyDiskListview.setBackgroundColor(getResources().getColor(R.color.bgcor2));
        else mSkyDiskListview.setBackgroundResource(0);
    }
}
