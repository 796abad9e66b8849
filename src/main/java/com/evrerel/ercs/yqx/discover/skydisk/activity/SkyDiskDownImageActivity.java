/*
 * Downloads a sky-disk image passed in the launching Intent as soon as the screen is set up, shows
 * progress, and then either opens the file through an intent or shows it in a PhotoView. initView
 * posts getDownLoadUrl, whose success handler passes the server's "location" to downLoadFile,
 * which saves the image under FileUtil.ACCOUNT_SKYDISK. While isDown is set, finishActivity
 * ignores taps on the image and back presses, so the screen closes only when no transfer is
 * running. A failed transfer shows a toast, removes the partial file and closes the screen; a
 * failed address request only shows a toast.
 */
package com.evrerel.ercs.yqx.discover.skydisk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.view.photoview.PhotoView;
import com.evrerel.ercs.tech.view.photoview.PhotoViewAttacher;
import com.evrerel.ercs.yqx.discover.skydisk.bean.SkyDisk;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;

import org.apache.http.Header;

/**
 * @ClassName: SkyDiskDownImageActivity
 * @Description: 下载页面（图片）
 */
public class SkyDiskDownImageActivity extends BaseEventActivity {

    /**
     * Same key value as the file activity's extra; showActivity writes it and initView reads it.
     */
    public static final String INTENT_SKYDISK = "web_skydisk";

    private SkyDisk skyDisk;

    private ProgressBar downloadbar;    // 进度条
    private PhotoView photoView;    // 显示图片控件
    private ImageView roundImageView;

    /**
     * True from the start of the transfer until its success or failure; while set, finishActivity
     * does nothing.
     */
    private boolean isDown = false;
    private HttpUtils httpUtils;


    /**
     * @param context
     * @param skyDisk
     * @return void
     * @Title: showActivity
     * @Description: 打开当前界面
     */
    public static void showActivity(Context context, SkyDisk skyDisk) {
        Intent intent = new Intent(context, SkyDiskDownImageActivity.class);
        intent.putExtra(INTENT_SKYDISK, skyDisk);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_download_image);
        initView();
    }

    @Override
    public void onEventMainThread(IEventType iEventType) {

    }

    protected void initView() {

        // The extra is required, since getDownLoadUrl dereferences skyDisk for its version and id.
        skyDisk = (SkyDisk) getIntent().getSerializableExtra(INTENT_SKYDISK);

        downloadbar = (ProgressBar) findViewById(R.id.downloadbar);
        photoView = (PhotoView) findViewById(R.id.show_pv);
        roundImageView = (ImageView) findViewById(R.id.head_iv);

        // 当前界面主要布局加载完后执行
        downloadbar.post(new Runnable() {
            @Override
            public void run() {
                getDownLoadUrl();
            }
        });

        // 图片单击事件
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                finishActivity();
            }
        });

        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                finishActivity();
            }
        });
    }

    /**
     * @return void
     * @Title: getDownLoadUrl
     * @Description: 获取文件下载地址
     */
    private void getDownLoadUrl() {

        // There is no loading dialog here; the progress bar is the only feedback while the address
        // is fetched.
        RequestParams params = new RequestParams();
        params.add("version", skyDisk.version);

        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        HttpEqClient.get(HttpEqClient.Sky.getDownLoadUrl(corporation.getCorp_id(), skyDisk.id), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The screen stays open after this failure, and nothing retries the request.
                MyLogger.getLogger().d("SkyDiskDownFileActivity:getDownLoadUrl:failure [" + statusCode + "]" + responseString);
                Toast.makeText(SkyDiskDownImageActivity.this, "图片下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {
                    // A progress of 5 marks that the address arrived; onLoading adds the same
                    // offset so the bar never moves back.
                    downloadbar.setProgress(5);
                    JSONObject urlJSON = JSON.parseObject(responseString);
                    String url = urlJSON.getString("location");
                    downLoadFile(url);
                } catch (Exception e) {
                    MyLogger.getLogger().e("SkyDiskDownFileActivity:getDownLoadUrl:JSON parsing failure" + e.toString());
                }
            }
        });
    }

    /**
     * @param url 下载地址
     * @return void
     * @Title: downLoadFile
     * @Description: 文件下载
     */
    private void downLoadFile(String url) {

        // Same containment check as the file screen; isDown is still false here, so finishActivity
        // really closes.
        if (!isInsideSkyDisk(new File(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath))) {
            Toast.makeText(SkyDiskDownImageActivity.this, "图片下载失败", Toast.LENGTH_SHORT).show();
            finishActivity();
            return;
        }

        if (httpUtils == null) {
            httpUtils = HttpUtils.getInstance();
        }

        isDown = true;

        httpUtils.download(url, FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath, new RequestCallBack<File>() {
            @Override
            public void onSuccess(final ResponseInfo<File> responseInfo) {

                // Cleared before posting, so the finish() below and later taps are not blocked.
                isDown = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath);
                        if (file.exists() && !HttpUtils.getInstance().isDownloading(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath)) {
                            FileSuffix.OpenFileIntent(file, SkyDiskDownImageActivity.this);
                            finish();
                        } else {
                            // 文件不存在或仍在下载，显示图片
                            roundImageView.setVisibility(View.GONE);
                            downloadbar.setVisibility(View.GONE);
                            photoView.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage("file://" + responseInfo.result.getAbsolutePath(), photoView);
                        }
                    }
                });
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // 图片下载失败后删除此图片
                File file = new File(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath);
                // Any partial image is removed, and isDown is cleared before finishActivity so the
                // screen actually closes.
                if (file.exists()) {
                    file.delete();
                }
                Toast.makeText(SkyDiskDownImageActivity.this, "图片下载失败", Toast.LENGTH_SHORT).show();
                isDown = false;
                finishActivity();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // A zero total leaves the progress bar as it is, which also keeps the division below
                // from dividing by zero.
                if (total > 0) {
                    // Offset by 5 and capped: 300 of 1200 gives 25 + 5 = 30, and a complete
                    // transfer gives 105, which is cut to 100.
                    int progress = (int) (current * 100 / total) + 5;   // 进度条从5开始显示
                    progress = progress > 100 ? 100 : progress;
                    downloadbar.setProgress(progress);
                }
            }
        });
    }

    /**
     * 判断文件是否位于网盘目录内
     */
    private static boolean isInsideSkyDisk(File file) {
        // Canonical prefix test against the sky-disk directory, with a trailing separator; an
        // IOException counts as outside.
        try {
            String base = new File(FileUtil.ACCOUNT_SKYDISK).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed even when finishActivity ignores it during a download.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * @return void
     * @Title: finishActivity
     * @Description: 关闭当前界面
     */
    private void finishActivity() {
        // There is no cancel dialog here: close requests during a download are simply dropped.
        if (!isDown) {
            finish();
        }
    }

}
