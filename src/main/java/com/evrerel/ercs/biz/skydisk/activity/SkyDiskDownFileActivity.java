/*
 * Shows one cloud-disk file's icon, name, time and uploader, downloads it into the account's local
 * folder, and opens it once it is on disk. A click on the download button either opens the
 * existing local copy or starts a download, whose callbacks switch the view between the button and
 * the progress row. The isDown flag is set when a download starts and cleared by success, failure
 * or confirmed cancel. While it is set, back and navigation show a confirm dialog instead of
 * closing. Every path to the local file goes through getLocalFilePath, which refuses targets
 * outside the base folder.
 */
package com.evrerel.ercs.biz.skydisk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.mediator.base.module.IImage;
import com.evrerel.ercs.biz.skydisk.R;
import com.evrerel.ercs.biz.skydisk.bean.SkyDisk;
import com.evrerel.ercs.biz.skydisk.util.FileIntentUtil;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.HttpHandler;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;

import java.io.File;
import java.io.IOException;

public class SkyDiskDownFileActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Extra key under which showActivity stores the serialized SkyDisk that initView reads back.
     */
    public static final String INTENT_SKYDISK = "web_skydisk";

    private ImageView head_iv;
    private TextView name_tv;
    private TextView time_tv;
    private TextView content_tv;
    private LinearLayout download_LayOut;
    private ProgressBar downloadbar;
    private Button progress_cancel;
    private Button download_btn;
    private SkyDisk skyDisk;
    private HttpUtils httpUtils;
    /**
     * Kept from the last download call so the cancel dialog can stop that transfer.
     */
    private HttpHandler<File> httpHandler;
    private SimpleDialogFragment mLoadingDialog;

    public static void showActivity(Context context, SkyDisk report) {
        Intent intent = new Intent(context, SkyDiskDownFileActivity.class);
        intent.putExtra(INTENT_SKYDISK, report);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_download);
        initView();
    }

    @Override
    public void onEventMainThread(Object event) {

    }

    /**
     * Expects the SkyDisk extra to be present, because its fields are read without a null check.
     */
    protected void initView() {
        skyDisk = (SkyDisk) getIntent().getSerializableExtra(INTENT_SKYDISK);
        this.setTitle(skyDisk.fileName);
        head_iv = (ImageView) findViewById(R.id.head_iv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        time_tv = (TextView) findViewById(R.id.time_tv);
        content_tv = (TextView) findViewById(R.id.content_tv);
        download_LayOut = (LinearLayout) findViewById(R.id.download_LayOut);
        downloadbar = (ProgressBar) findViewById(R.id.downloadbar);
        progress_cancel = (Button) findViewById(R.id.progress_cancel);
        download_btn = (Button) findViewById(R.id.download_btn);
        // The navigation button goes through finishActivity, so it behaves like the back key
        // during a download.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // The suffix starts after the first dot, so "a.tar.gz" gives "TAR.GZ". A name without a
        // dot, or with only a leading dot such as ".cfg", keeps the empty suffix.
        String suffix = "";
        if (skyDisk.fileName.indexOf(".") > 0) {
            suffix = skyDisk.fileName.substring(skyDisk.fileName.indexOf(".") + 1).toUpperCase();
        }
        head_iv.setImageResource(FileSuffix.getDrawableBySuffix(suffix));
        name_tv.setText(skyDisk.fileName);
        time_tv.setText(DateUtils.getDetailFormattedTime(this, skyDisk.createTime));
        // Long.parseLong throws NumberFormatException if uploadCreator is not a plain number. A
        // null contact name falls back to the "unknown" text on the next line.
        String name = MediatorHelper.getModuleApi(IHeader.class).getContactName(Long.parseLong(skyDisk.uploadCreator));
        content_tv.setText(name != null ? name : "未知");
        // The button label carries the size string as given, and is restored to this same text
        // after a failure or a cancel.
        download_btn.setText("下载（" + skyDisk.fileSize + "）");
        download_btn.setOnClickListener(this);
        progress_cancel.setOnClickListener(this);
    }

    /**
     * Downloads straight from the stored file path; downLoadFile turns it into a full link.
     */
    private void getDownLoadUrl() {
        downLoadFile(skyDisk.filePath);
    }

    /**
     * Builds the local path as base folder + filePath + fileName. The path is returned only if its
     * canonical form stays inside the base folder. For example, filePath "/docs/" with fileName
     * "a.txt" is accepted, while a filePath holding "../.." that resolves above the base gets
     * null. An IOException from canonicalisation also gives null, and callers then do nothing.
     */
    private String getLocalFilePath() {
        String path = FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath + skyDisk.fileName;
        try {
            String base = new File(FileUtil.ACCOUNT_SKYDISK).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The separator is appended before the prefix test so that a sibling folder whose name
            // merely begins with the base name does not count as inside it.
            if (target.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
                return path;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private void downLoadFile(String downloadUrl) {
        final String localPath = getLocalFilePath();
        // A rejected path stops here, before the UI switches to the progress row, so the screen
        // stays unchanged.
        if (localPath == null) {
            return;
        }
        download_btn.setVisibility(View.GONE);
        download_LayOut.setVisibility(View.VISIBLE);
        // Created lazily once and reused for later downloads from this screen.
        if (httpUtils == null) httpUtils = HttpUtils.getInstance();
        // Set before the request starts so that a back press at any point of the transfer leads to
        // the cancel dialog.
        isDown = true;
        httpHandler = httpUtils
                .download(
                        CommonUtils.getFullLink(downloadUrl),
                        localPath,
                        new RequestCallBack<File>() {

                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                download_btn.setText("打开");
                                download_btn.setVisibility(View.VISIBLE);
                                download_LayOut.setVisibility(View.INVISIBLE);
                                isDown = false;
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                // Removes the partial file so that the next button click does not
                                // find it and try to open it.
                                File file = new File(localPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                download_btn.setText("下载（" + skyDisk.fileSize + "）");
                                download_btn.setVisibility(View.VISIBLE);
                                download_LayOut.setVisibility(View.INVISIBLE);
                                isDown = false;
                            }

                            @Override
                            public void onLoading(long total, long current, boolean isUploading) {
                                super.onLoading(total, current, isUploading);
                                // A zero total leaves the progress bar as it is, which also keeps
                                // the division below from dividing by zero.
                                if (total > 0) {
                                    // Percent of bytes received, for example 512 of 2048 gives 25.
                                    // current is multiplied before dividing so small fractions do
                                    // not round to zero.
                                    int progress = (int) (current * 100 / total);
                                    downloadbar.setProgress(progress);
                                }
                            }
                        });
    }

    /**
     * True only between the start of a download and its success, failure or confirmed cancel;
     * finishActivity reads it.
     */
    private boolean isDown = false;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed here and routed through finishActivity, so it never closes the screen
        // directly while a download is running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void finishActivity() {
        if (isDown) {
            cancelDown();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.download_btn) {
            MobStatAgent.onEvent(Events.EEventType.USE_CLOUD_DOWNLOAD);
            // The same checked path is used for both the existence test and the download, so
            // "open" and "download" always refer to one location.
            String localPath = getLocalFilePath();
            if (localPath == null) {
                return;
            }
            File file = new File(localPath);
            // After a successful download this branch is taken, matching the button text change
            // made in onSuccess.
            if (file.exists()) {
                // Files whose name ends with one of the image extensions in the resource array go
                // to the in-app image viewer; everything else goes to FileIntentUtil.
                if (FileSuffix.checkEndsWithInStringArray(file.toString(), getResources().getStringArray(com.evrerel.ercs.tech.util.R.array.fileEndingImage))) {
                    MediatorHelper.getModuleApi(IImage.class).startImageShowActivity(this, "file://" + file.getAbsolutePath());
                } else {
                    FileIntentUtil.openFileIntent(file, this);
                }
            } else {
                getDownLoadUrl();
            }
        } else if (id == R.id.progress_cancel) {
            cancelDown();
        }
    }

    /**
     * Created on first use and then reused, so repeated cancel requests show the same dialog
     * instance.
     */
    private DialogFragment cancelDownFragment;

    private void cancelDown() {
        if (cancelDownFragment == null) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    super.onPositiveActionClicked(fragment);
                    // httpHandler can still be null if no download has started on this screen.
                    if (httpHandler != null) {
                        httpHandler.cancel(true);
                    }
                    // Clears the flag so that the next back press closes the screen instead of
                    // asking again.
                    isDown = false;
                    download_btn.setText("下载（" + skyDisk.fileSize + "）");
                    download_btn.setVisibility(View.VISIBLE);
                    download_LayOut.setVisibility(View.INVISIBLE);
                    // The path is recomputed and rechecked before deleting, and the partial file
                    // is removed so it is not later taken for a finished one.
                    String localPath = getLocalFilePath();
                    if (localPath != null) {
                        File file = new File(localPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    // Declining only dismisses the dialog, and the download keeps running.
                    super.onNegativeActionClicked(fragment);
                }
            };
            builder.message("是否要取消下载？").line(false, true).positiveAction("确定").positiveColor(R.color.cor8).negativeAction("取消");
            cancelDownFragment = DialogFragment.newInstance(builder);
        }
        // The tag is passed to the fragment manager along with the show call.
        cancelDownFragment.show(getSupportFragmentManager(), "CNACEL_FILE_FRAGMENT");
    }

}
