/*
 * Downloads one cloud-disk image as soon as the screen is shown, and shows progress until the
 * image can be displayed or handed off. On success the callback either opens the local file in the
 * image viewer or through FileIntentUtil and closes, or displays it in the zoomable PhotoView. A
 * failed download or a rejected local path shows a toast and closes the screen. The isDown flag
 * blocks closing while the transfer is running, so back and taps on the photo do nothing until the
 * download ends.
 */
package com.evrerel.ercs.biz.skydisk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IImage;
import com.evrerel.ercs.biz.skydisk.R;
import com.evrerel.ercs.biz.skydisk.bean.SkyDisk;
import com.evrerel.ercs.biz.skydisk.util.FileIntentUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.photoview.PhotoView;
import com.evrerel.ercs.tech.view.photoview.PhotoViewAttacher;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;

public class SkyDiskDownImageActivity extends BaseEventActivity {
    private static final String TAG = "SkyDiskDownImageActivity";
    /**
     * Same extra key as the file screen, carrying the serialized SkyDisk.
     */
    public static final String INTENT_SKYDISK = "web_skydisk";
    private PhotoView photoView;
    private ImageView roundImageView;
    private ProgressBar downloadbar;
    private SkyDisk skyDisk;
    private HttpUtils httpUtils;

    public static void showActivity(Context context, SkyDisk report) {
        Intent intent = new Intent(context, SkyDiskDownImageActivity.class);
        intent.putExtra(INTENT_SKYDISK, report);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_download_image);
        initView();
    }

    @Override
    public void onEventMainThread(Object event) {

    }

    protected void initView() {
        skyDisk = (SkyDisk) getIntent().getSerializableExtra(INTENT_SKYDISK);
        downloadbar = (ProgressBar) findViewById(R.id.downloadbar);
        photoView = (PhotoView) findViewById(R.id.show_pv);
        roundImageView = (ImageView) findViewById(R.id.head_iv);
        // Posting puts the download on the main thread's queue, so it starts only after onCreate
        // and layout have finished.
        downloadbar.post(new Runnable() {
            @Override
            public void run() {
                getDownLoadUrl();
            }
        });
        // Both a tap on the photo and a tap on the surrounding view close the screen, but only
        // once isDown is false.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finishActivity();
            }
        });
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finishActivity();
            }
        });
    }

    /**
     * The request parameters built here are not passed on. The download uses only the full link
     * made from filePath.
     */
    private void getDownLoadUrl() {
        RequestParams params = new RequestParams();
        params.add("version", skyDisk.version);
        params.put("fileLink", skyDisk.filePath);
        downLoadFile(CommonUtils.getFullLink(skyDisk.filePath));
    }

    /**
     * Same containment check as the file screen: base + filePath + fileName is returned only if
     * its canonical path stays under the base folder, otherwise null, including on IOException.
     */
    private String getLocalFilePath() {
        String path = FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath + skyDisk.fileName;
        try {
            String base = new File(FileUtil.ACCOUNT_SKYDISK).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            if (target.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
                return path;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private void downLoadFile(String downloadPath) {
        MyLogger.getLogger("SkyDiskDownImageActivity").d("downLoadFile :" + downloadPath);
        final String localPath = getLocalFilePath();
        if (localPath == null) {
            // Without a usable local path there is nothing to download, so the screen reports
            // failure. isDown is still false at this point, so finishActivity closes it.
            Toast.makeText(SkyDiskDownImageActivity.this, "图片下载失败", Toast.LENGTH_SHORT).show();
            finishActivity();
            return;
        }
        if (httpUtils == null) httpUtils = HttpUtils.getInstance();
        // Set before the request so that back and photo taps are ignored until a callback clears
        // it.
        isDown = true;
        httpUtils
                .download(
                        downloadPath,
                        localPath,
                        new RequestCallBack<File>() {

                            @Override
                            public void onSuccess(final ResponseInfo<File> responseInfo) {
                                // Cleared before the posted runnable runs, so the screen can close
                                // from there or from a tap afterwards.
                                isDown = false;
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        File file = new File(localPath);
                                        // A file that exists and is no longer listed as
                                        // downloading is treated as finished. It is opened by
                                        // extension, as on the file screen, and this screen then
                                        // closes.
                                        if (file.exists() && !HttpUtils.getInstance().isDownloading(localPath)) {
                                            if (FileSuffix.checkEndsWithInStringArray(file.toString(), getResources().getStringArray(com.evrerel.ercs.tech.util.R.array.fileEndingImage))) {
                                                MediatorHelper.getModuleApi(IImage.class).startImageShowActivity(SkyDiskDownImageActivity.this, "file://" + file.getAbsolutePath());
                                            } else {
                                                FileIntentUtil.openFileIntent(file, SkyDiskDownImageActivity.this);
                                            }
                                            finish();
                                        } else {
                                            // In the other case the placeholder icon and progress
                                            // bar are hidden, and the downloaded result is shown
                                            // in the zoomable PhotoView.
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
                                MyLogger.getLogger("SkyDiskDownImageActivity").e("downLoadFile onFailure :" + msg);
                                // Deletes any partial file so that a later attempt does not find
                                // an incomplete image.
                                File file = new File(localPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                Toast.makeText(SkyDiskDownImageActivity.this, "图片下载失败", Toast.LENGTH_SHORT).show();
                                // Must be cleared before finishActivity, which refuses to close
                                // while a download is marked as running.
                                isDown = false;
                                finishActivity();

                            }

                            @Override
                            public void onLoading(long total, long current, boolean isUploading) {
                                super.onLoading(total, current, isUploading);
                                // A zero total leaves the progress bar as it is, which also keeps
                                // the division below from dividing by zero.
                                if (total > 0) {
                                    // Adds a 5-point head start and caps at 100. For example 0 of
                                    // 2048 shows 5, 1024 gives 55, and 2048 gives 105, which
                                    // becomes 100.
                                    int progress = (int) (current * 100 / total) + 5;
                                    progress = progress > 100 ? 100 : progress;
                                    downloadbar.setProgress(progress);
                                }
                            }
                        });
    }

    /**
     * True from the start of the request until onSuccess or onFailure. finishActivity refuses to
     * close while it is set.
     */
    private boolean isDown = false;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is always consumed, so during a download it has no effect at all.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void finishActivity() {
        if (!isDown)
            finish();
    }
}
