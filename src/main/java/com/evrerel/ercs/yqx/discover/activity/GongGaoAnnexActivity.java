/*
 * Shows one announcement attachment and either downloads it to a local path or opens a copy
 * already there. showActivity passes the URL, file name and size as intent extras, and
 * getLocalFilePath derives the local path from the name alone. The main button opens the file if
 * that path exists; otherwise it starts an HttpUtils download that swaps the button for a progress
 * layout and sets isDown. While isDown is true, back navigation asks for confirmation through a
 * reusable dialog, whose confirm action cancels the transfer, restores the button and deletes the
 * partial file.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IImage;
import com.evrerel.ercs.biz.skydisk.util.FileIntentUtil;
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
import com.evrerel.ercs.yqx.R;

import java.io.File;

/**
 * 公告附件模块的文件下载页面
 */
public class GongGaoAnnexActivity extends BaseEventActivity implements View.OnClickListener {
    private Button download_btn;//下载按钮
    private LinearLayout download_LayOut;//下载进度布局
    private Button progress_cancel;//取消下载按钮
    private HttpUtils httpUtils;//下载工具
    /**
     * Kept so the cancel dialog can stop the running transfer.
     */
    private HttpHandler<File> httpHandler;//下载控制

    /**
     * True only from the start of a download until its success, its failure or a confirmed cancel;
     * finishActivity reads it to choose between closing and asking.
     */
    private boolean isDown = false;
    private DialogFragment cancelDownFragment;//取消下载对话框

    private ProgressBar downloadbar;
    private ImageView head_iv;
    private TextView name_tv;
    private TextView time_tv;
    private TextView content_tv;

    /**
     * Filled from the intent in initView; name must be non-null there, because initView calls
     * indexOf on it and it also fixes the local file path.
     */
    private String url;
    private String name;
    private String size;

    private SimpleDialogFragment mLoadingDialog;
    long fileLength;
    public static final String INTENT_GONGGAOANNEX_URL = "web_gonggaoannex_url";
    public static final String INTENT_GONGGAOANNEX_NAME = "web_gonggaoannex_name";
    public static final String INTENT_GONGGAOANNEX_SIZE = "web_gonggaoannex_size";

    /**
     * 显示文件下载界面
     */
    public static void showActivity(Context context,String url,String name,String size){
        Intent intent = new Intent(context,GongGaoAnnexActivity.class);
        intent.putExtra(INTENT_GONGGAOANNEX_URL,url);
        intent.putExtra(INTENT_GONGGAOANNEX_NAME,name);
        intent.putExtra(INTENT_GONGGAOANNEX_SIZE,size);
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

    protected void initView() {
        url = getIntent().getStringExtra(INTENT_GONGGAOANNEX_URL);
        name = getIntent().getStringExtra(INTENT_GONGGAOANNEX_NAME);
        size = getIntent().getStringExtra(INTENT_GONGGAOANNEX_SIZE);
        setTitle(name);
        head_iv = (ImageView) findViewById(R.id.head_iv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        time_tv = (TextView) findViewById(R.id.time_tv);
        content_tv = (TextView) findViewById(R.id.content_tv);

        download_LayOut = (LinearLayout) findViewById(R.id.download_LayOut);
        downloadbar = (ProgressBar) findViewById(R.id.downloadbar);
        progress_cancel = (Button) findViewById(R.id.progress_cancel);
        download_btn = (Button) findViewById(R.id.download_btn);

        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        String fileType = "";
        // Takes everything after the first dot, so "a.pdf" gives "PDF" and "a.tar.gz" gives
        // "TAR.GZ"; a name with no dot, or with a dot only at index 0, keeps an empty type.
        if (name.indexOf(".") > 0) {
            fileType = name.substring(name.indexOf(".") + 1).toUpperCase();
        }
        head_iv.setImageResource(FileSuffix.getDrawableBySuffix(fileType));
        name_tv.setText(name);
        // Shows the current time, formatted, not a time taken from the file.
        time_tv.setText(DateUtils.getDetailFormattedTime(this, CommonUtils.getCurrentTime()));
        download_btn.setOnClickListener(this);
        progress_cancel.setOnClickListener(this);


        // A file already at the local path labels the button as open; otherwise the label offers a
        // download, with the size formatted into the download_file string when one was passed.
        String localPath = getLocalFilePath();
        File file = new File(localPath);
        if (!file.exists()) {
            if (TextUtils.isEmpty(size)){
                download_btn.setText("下载");
            }else {
                download_btn.setText(getString(R.string.download_file,size));
            }

        } else {
            download_btn.setText("打开");
        }
    }

    /**
     * 下载文件
     */
    private void downLoadFile(final String downloadUrl) {
        download_btn.setVisibility(View.GONE);
        download_LayOut.setVisibility(View.VISIBLE);
        // Fetched once on the first download and reused for later ones.
        if (httpUtils == null) {
            httpUtils = HttpUtils.getInstance();
        }
        isDown = true;
        // The file is written straight to the final local path, which is why every failure or
        // cancel path deletes it.
        httpHandler = httpUtils.download(downloadUrl, getLocalFilePath(), new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                download_btn.setText("打开");
                download_btn.setVisibility(View.VISIBLE);
                download_LayOut.setVisibility(View.INVISIBLE);
                isDown = false;
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                download_btn.setVisibility(View.VISIBLE);
                download_LayOut.setVisibility(View.INVISIBLE);
                isDown = false;
                // Removing the partial file matters because onClick treats any existing file as
                // complete and would try to open it instead of downloading again.
                File file = new File(getLocalFilePath());
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // A zero total is handled as a failure: the button comes back and any partial file
                // is deleted.
                if (total == 0) {
                    onFailure(null, null);
                } else {
                    // The multiplication is done on longs before the division, so 512 bytes of
                    // 2048 gives 51200 / 2048 = 25 percent.
                    int pro = (int) (current * 100 / total);
                    downloadbar.setProgress(pro);
                }
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret;
        // Back goes through finishActivity, so during a download it shows the cancel dialog
        // instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            ret = true;
        } else {
            ret = super.onKeyUp(keyCode, event);
        }
        return ret;
    }

    /**
     * 结束当前界面
     */
    private void finishActivity() {
        // After a confirmed cancel the page stays open with the button restored; a second back
        // then closes it.
        if (isDown) {
            cancelDown();
        } else {
            this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.evrerel.ercs.yqx.R.id.download_btn:
                File file = new File(getLocalFilePath());
                // Existence at the local path is the only test of whether the download finished.
                if (file.exists()) {//是否已经下载过
                    if (FileSuffix.checkEndsWithInStringArray(file.toString(), this.getResources()
                            .getStringArray(com.evrerel.ercs.yqx.R.array.fileEndingImage))) {//打开的是否是需要调用预览控件显示的图片
                        MediatorHelper.getModuleApi(IImage.class).startImageShowActivity(this, "file://" + file.getAbsolutePath());
                    } else {
                        FileIntentUtil.openFileIntent(file, this);
                    }
                } else {
                    downLoadFile(url);
                }
                break;
            case com.evrerel.ercs.yqx.R.id.progress_cancel://取消下载
                cancelDown();
                break;
        }

    }

    /**
     * 获取本地的文件路径
     */
    private String getLocalFilePath() {
        String filePath = FileUtil.getGongGaoAnnexPath(name);
        return filePath;
    }

    /**
     * 取消下载
     */
    private void cancelDown() {
        // The dialog is built once and reused on later calls.
        if (cancelDownFragment == null) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(com.evrerel.ercs.yqx.R.style.AppThemeDialog_Light) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    super.onPositiveActionClicked(fragment);
                    // httpHandler is set only after downLoadFile has run, so it is null if no
                    // download was ever started.
                    if (httpHandler != null) {
                        httpHandler.cancel(true);
                    }
                    isDown = false;
                    download_btn.setVisibility(View.VISIBLE);
                    download_LayOut.setVisibility(View.INVISIBLE);
                    // Deleting the partial file makes the next tap on the button start a fresh
                    // download.
                    File file = new File(getLocalFilePath());
                    if (file.exists()) {
                        file.delete();
                    }
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    // Adds nothing beyond the builder's own negative handling, so the download
                    // keeps running.
                    super.onNegativeActionClicked(fragment);
                }
            };
            builder.message("是否要取消下载？").line(false, true).positiveAction("确定").positiveColor(com.evrerel.ercs.yqx.R.color.cor8).negativeAction("取消");
            cancelDownFragment = DialogFragment.newInstance(builder);
        }
        // The same dialog is shown each time under a fixed tag.
        cancelDownFragment.show(getSupportFragmentManager(), "CNACEL_FILE_FRAGMENT");
    }


}
