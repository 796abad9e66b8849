/*
 * Shows one sky-disk file passed in the launching Intent and lets the user download it, open it or
 * cancel the download. The download button opens the local copy under FileUtil.ACCOUNT_SKYDISK if
 * it exists there. Otherwise getDownLoadUrl asks the server for an address and passes the returned
 * "location" to downLoadFile. downLoadFile swaps the button for the progress layout, sets isDown
 * and starts the transfer; its callbacks and the cancel dialog restore the button and clear
 * isDown. While isDown is true, back and the navigation button show the cancel dialog instead of
 * closing the screen.
 */
package com.evrerel.ercs.yqx.discover.skydisk.activity;

import android.app.Dialog;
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
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.HttpHandler;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.yqx.discover.skydisk.bean.SkyDisk;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.IOException;

import org.apache.http.Header;

/**
 * @ClassName: SkyDiskDownFileActivity
 * @Description: 下载页面（文件）
 */
public class SkyDiskDownFileActivity extends BaseEventActivity implements View.OnClickListener {

    /**
     * Intent extra key under which showActivity stores the Serializable SkyDisk that initView
     * reads back; the image activity uses the same value.
     */
    public static final String INTENT_SKYDISK = "web_skydisk";

    /**
     * Entry being shown; its filePath appended to FileUtil.ACCOUNT_SKYDISK gives the single local
     * path used for download, open and delete.
     */
    private SkyDisk skyDisk;

    private ImageView head_iv;
    private TextView name_tv, time_tv, content_tv;
    private Button download_btn;
    private ProgressBar downloadbar;    // 文件下载进度条
    private LinearLayout download_LayOut;   // 进度条布局
    private Button progress_cancel;     // 取消下载

    /**
     * Handle of the running transfer, kept so the cancel dialog can stop it; null until
     * downLoadFile first starts one.
     */
    private HttpHandler<File> httpHandler;  // 文件下载器
    /**
     * Built lazily on the first cancelDown call and reused for every later one.
     */
    private DialogFragment cancelDownFragment;  // 取消下载提示框
    private HttpUtils httpUtils;
    private Dialog mLoadingDialog;  // 加载进度提示框

    /**
     * True from the start of a transfer until its success, its failure or a confirmed cancel;
     * finishActivity reads it to choose between closing and asking to cancel.
     */
    private boolean isDown = false;

    /**
     * @param context
     * @param skyDisk
     * @return void
     * @Title: showActivity
     * @Description: 打开当前界面
     */
    public static void showActivity(Context context, SkyDisk skyDisk) {
        Intent intent = new Intent(context, SkyDiskDownFileActivity.class);
        intent.putExtra(INTENT_SKYDISK, skyDisk);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_download);
        initView();
    }

    @Override
    public void onEventMainThread(IEventType iEventType) {

    }

    protected void initView() {

        // The extra is required: a missing one leaves skyDisk null, and the next line dereferences
        // it.
        skyDisk = (SkyDisk) getIntent().getSerializableExtra(INTENT_SKYDISK);

        setTitle(skyDisk.fileName);  // 设置导航栏标题

        head_iv = (ImageView) findViewById(R.id.head_iv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        time_tv = (TextView) findViewById(R.id.time_tv);
        content_tv = (TextView) findViewById(R.id.content_tv);
        download_LayOut = (LinearLayout) findViewById(R.id.download_LayOut);
        downloadbar = (ProgressBar) findViewById(R.id.downloadbar);
        progress_cancel = (Button) findViewById(R.id.progress_cancel);
        download_btn = (Button) findViewById(R.id.download_btn);

        // 导航栏
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finishActivity();
            }
        });

        // 根据文件后缀名显示不同图标
        String suffix = "";
        // The suffix starts after the first dot, so "report.final.pdf" gives "FINAL.PDF" and
        // "notes.txt" gives "TXT"; a name with no dot, or with its only dot at index 0, keeps the
        // empty suffix.
        if (skyDisk.fileName.indexOf(".") > 0) {
            suffix = skyDisk.fileName.substring(skyDisk.fileName.indexOf(".") + 1).toUpperCase();
        }
        head_iv.setImageResource(FileSuffix.getDrawableBySuffix(suffix));

        name_tv.setText(skyDisk.fileName);
        time_tv.setText(MsgUtils.getDetailFormattedTime(this, skyDisk.createTime));
        // The uploader name is looked up in the local contact table by uploadCreator; with no
        // matching contact the fallback text is shown.
        Contact contact = ContactDaoHelper.getInstance().getDataById(skyDisk.uploadCreator);
        content_tv.setText(contact != null ? contact.getName() : "未知"); // 上传者

        // The same size label is restored after a failed or cancelled download, so the button
        // reads the same before and after.
        download_btn.setText("下载（" + skyDisk.fileSize + "）");
        download_btn.setOnClickListener(this);
        progress_cancel.setOnClickListener(this);
    }

    /**
     * @return void
     * @Title: getDownLoadUrl
     * @Description: 获取文件下载地址
     */
    private void getDownLoadUrl() {

        // The loading dialog is created once and reused on repeated download clicks.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.getLoadingDialog(this, "获取下载地址…");
        }

        mLoadingDialog.show();

        RequestParams params = new RequestParams();
        // The entry's version is sent as a request parameter; the URL itself is built from the
        // login corporation's id and the entry id.
        params.add("version", skyDisk.version);

        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        HttpEqClient.get(HttpEqClient.Sky.getDownLoadUrl(corporation.getCorp_id(), skyDisk.id), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The download button was never hidden on this path, so after the toast the user
                // can simply tap it again.
                MyLogger.getLogger().d("SkyDiskDownFileActivity:getDownLoadUrl:failure [" + statusCode + "]" + responseString);

                // 关闭加载进度
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                Toast.makeText(SkyDiskDownFileActivity.this, "获取下载地址失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                // 关闭加载进度
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                // An exception from parsing or from starting the transfer is only logged, with no
                // toast to the user.
                try {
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

        // The target path is checked before any UI change or network call; a filePath that
        // resolves outside the sky-disk directory, such as one containing "..", is refused with a
        // toast.
        if (!isInsideSkyDisk(new File(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath))) {
            Toast.makeText(SkyDiskDownFileActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }

        download_btn.setVisibility(View.GONE);
        download_LayOut.setVisibility(View.VISIBLE);

        if (httpUtils == null) {
            httpUtils = HttpUtils.getInstance();
        }

        // Set before the transfer starts, so a back press during it shows the cancel dialog
        // instead of closing.
        isDown = true;

        // The handle is stored so the cancel dialog can stop this transfer.
        httpHandler = httpUtils.download(url, FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // After success the button reads "open"; the next click finds the file present and
                // opens it in onClick.
                download_btn.setText("打开");
                download_btn.setVisibility(View.VISIBLE);
                download_LayOut.setVisibility(View.INVISIBLE);
                isDown = false;
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A partial file is removed so the next click downloads again instead of opening
                // an incomplete file.
                File file = new File(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath);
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
                // A zero total leaves the progress bar as it is, which also keeps the division below
                // from dividing by zero.
                if (total > 0) {
                    // Percent from byte counts: 512 of 2048 gives 512*100/2048 = 25. The
                    // multiplication happens in long before the division, so small ratios are not
                    // truncated to 0.
                    int progress = (int) (current * 100 / total);
                    downloadbar.setProgress(progress);
                }
            }
        });
    }

    /**
     * 判断文件是否位于网盘目录内
     */
    private static boolean isInsideSkyDisk(File file) {
        // Both paths are canonicalised so ".." segments and symbolic links are resolved before the
        // prefix test. The base gets a trailing separator, so a sibling such as "/d/skyother/f"
        // does not match base "/d/sky", and the base directory itself fails. An IOException counts
        // as outside.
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
        // Back is routed through finishActivity and consumed, so it cannot close the screen during
        // a download.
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
        // During a download the screen stays open. Confirming the dialog only stops the transfer
        // and resets the UI, so a second back press is needed to close.
        if (isDown) {
            cancelDown();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.download_btn:
                // 文件已存在则打开，否则下载
                File file = new File(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath);
                // Only an existing file inside the sky-disk directory is opened; in every other
                // case a fresh address is fetched, and downLoadFile checks the path again.
                if (file.exists() && isInsideSkyDisk(file)) {
                    FileSuffix.OpenFileIntent(file, this);
                } else {
                    getDownLoadUrl();
                }
                break;

            case R.id.progress_cancel:
                cancelDown();
                break;
        }
    }

    /**
     * @return void
     * @Title: cancelDown
     * @Description: 是否要取消文件下载
     */
    private void cancelDown() {

        // The dialog and its builder are made once; the listeners read the fields at click time,
        // so reuse sees the current handle.
        if (cancelDownFragment == null) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    super.onPositiveActionClicked(fragment);
                    // 取消文件下载
                    if (httpHandler != null) {
                        // The stored handle is only non-null once a transfer has started, hence
                        // the guard.
                        httpHandler.cancel(true);
                    }
                    // Mirrors the failure callback: isDown is cleared and the button gets back its
                    // size label.
                    isDown = false;
                    download_btn.setText("下载（" + skyDisk.fileSize + "）");
                    download_btn.setVisibility(View.VISIBLE);
                    download_LayOut.setVisibility(View.INVISIBLE);
                    // 删除已下载文件
                    File file = new File(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath);
                    // The partial file is deleted only when it lies inside the sky-disk directory.
                    if (file.exists() && isInsideSkyDisk(file)) {
                        file.delete();
                    }
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };

            builder.message("是否要取消下载？")
                    .line(false, true)
                    .positiveAction("确定")
                    .positiveColor(R.color.cor8)
                    .negativeAction("取消");

            cancelDownFragment = DialogFragment.newInstance(builder);
        }
        // The dialog is shown through the support fragment manager under a fixed tag.
        cancelDownFragment.show(getSupportFragmentManager(), "CNACEL_FILE_FRAGMENT");
    }
}
