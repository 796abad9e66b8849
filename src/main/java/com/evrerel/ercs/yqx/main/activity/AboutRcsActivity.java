/*
 * Shows the "about" screen: it fills in the content text, wires the menu rows to handlers and,
 * after the first layout, pushes the info block toward the bottom of the scroll area. Checking for
 * updates runs as a chain: a loading dialog is shown, LoginManager sends the request, and the
 * stream observer parses the reply on the UI thread. It then shows a toast or an update dialog,
 * whose confirm button downloads the package and reports progress to the dialog. checkingDialog
 * and newUpdateDialog are fields shared by these steps.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Eec;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.StreamInterruptObserver;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.DownloadProgressDialog;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.discover.activity.RcsPlugActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * Handles row clicks itself through onClick, so every row registered in initView is routed through
 * the single switch there.
 */
public class AboutRcsActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AboutRcsActivity";
    LinearLayout llAboutInfo;
    ScrollView scrollView;
    /**
     * Loading dialog for a running update check; it is created lazily and reset to null when
     * dismissed, so each check gets a fresh one.
     */
    private Dialog checkingDialog;
    private HttpUtils httpUtils = null;
    /**
     * Set by showUpdateDialog and read later by the dialog's confirm listener, which passes it to
     * downLoadFile so the download can report progress into it.
     */
    private SimpleDialogFragment newUpdateDialog = null;

    /**
     * Uses the caller's Context to start this activity; nothing is passed in the Intent.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, AboutRcsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_about);
        initView();
    }

    protected void initView() {
        setTitle(getResources().getString(R.string.rcs_about));//设置标题
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        TextView tv = (TextView) findViewById(R.id.about_content_tv);
        tv.setText("1.7.3");
        findViewById(R.id.about_go_point).setOnClickListener(this);
        findViewById(R.id.about_go_help).setOnClickListener(this);
        findViewById(R.id.about_go_advice).setOnClickListener(this);
        findViewById(R.id.about_go_update).setOnClickListener(this);
        findViewById(R.id.about_go_policy).setOnClickListener(this);
        llAboutInfo = (LinearLayout) findViewById(R.id.llAboutInfo);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ViewTreeObserver vto = llAboutInfo.getViewTreeObserver();
        // The layout can only be adjusted once real sizes are known, so the adjustment waits for a
        // pre-draw callback instead of running in initView.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // A bottom of 0 means the block is not laid out yet; returning false cancels this
                // draw, and the check is repeated on the next pass.
                if (llAboutInfo.getBottom() > 0) {
                    // Free space below the block. For example, a scroll view 1800px tall with the
                    // block ending at 1200 and 90px padding gives 600, so the top margin becomes
                    // 510 and the block ends 90px above the bottom.
                    int aboutHei = scrollView.getHeight() - llAboutInfo.getBottom();
                    int padding = getResources().getDimensionPixelSize(R.dimen.public_padding_30);
                    // If the space is at most the padding, nothing moves, so the margin is never
                    // set below zero.
                    if (aboutHei > padding) {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llAboutInfo.getLayoutParams();
                        linearParams.topMargin = aboutHei - padding;
                        llAboutInfo.setLayoutParams(linearParams);
                    }
                    MyLogger.getLogger(this.getClass().getName()).d(" bottome sroll = " + scrollView.getHeight() + " about = " + llAboutInfo.getBottom());
                    MyLogger.getLogger(this.getClass().getName()).d(" aboutn height = " + aboutHei + " space = " + padding);
                    // The listener removes itself so the margin is applied only once; otherwise
                    // the layout change would trigger it again on every draw.
                    llAboutInfo.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the help, update and policy rows have cases here; a click on any other registered
        // row matches no case and does nothing.
        switch (v.getId()) {
            case R.id.about_go_help://帮助与反馈
                MobclickAgent.onEvent(this, "HelpAndFeedback");
                // The help page address comes from AccountManager, and the title comes from a
                // string resource.
                RcsPlugActivity.showActivity(AboutRcsActivity.this, getResources().getString(R.string.about_go_help_and_feedback), AccountManager.getInstance().getHelpAndFeedBackUrl());
                break;
            case R.id.about_go_update://检查更新
                MobclickAgent.onEvent(this, "CheckForNewVersion");
                checkUpForUpdate();
                break;
            case R.id.about_go_policy://条款与隐私
                MobclickAgent.onEvent(this, "ProtocolsAndPolicy");
                RcsPlugActivity.showActivity(this, getResources().getString(R.string.about_go_policy), "http://policy.example/help/userPrivacy_mobile.html");
                break;
        }
    }

    private void finishActivity() {
        finish();
    }

    public void onEventMainThread(IEventType eventType) {
    }

    /**
     * 提示已经是最新版本
     */
    private void showCheckNoUpdateToast() {
        Toast.makeText(this, "当前已是最新版本！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 检查失败
     */
    private void showCheckErrorToast() {
        Toast.makeText(this, "检查失败，请检查网络设置或稍后重试！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 检查版本更新
     */
    private void checkUpForUpdate() {
        // The loading dialog stays up until onCompleted or onError dismisses it; onNext leaves it
        // showing.
        showCheckUpdateDialog();
        // An explicit reference to the activity, used by the anonymous observer to post work back
        // to the UI thread.
        final AboutRcsActivity activity = this;
        LoginManager.checkforUpdate(this, new StreamInterruptObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(final Connector.UnaryResponse unaryResponse) {
                // The observer may be called off the main thread, so all toasts and dialogs are
                // posted through runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.getLogger("AboutRcsActivity").d("checkUpForUpdate onNext");

                        // There are two status layers: the outer unary response code, then the
                        // code inside the parsed version response.
                        if (unaryResponse.getRet() != ErrorCode.EErrorCode.OK) {
                            MyLogger.getLogger("AboutRcsActivity").d("checkUpForUpdate 检测版本更新失败");
                            showCheckErrorToast();
                        } else {
                            ByteString data = unaryResponse.getData();
                            try {
                                // The payload bytes are parsed as a GetVersionResponse; bytes that
                                // fail to parse fall into the catch block and show the error
                                // toast.
                                Eec.GetVersionResponse getVersionResponse = Eec.GetVersionResponse.parseFrom(data);
                                if (getVersionResponse.getRet() != ErrorCode.EErrorCode.OK) {
                                    MyLogger.getLogger("AboutRcsActivity").d("checkUpForUpdate error code=" + getVersionResponse.getRetValue());
                                    // A "latest build not exist" code is treated as being up to
                                    // date, not as a failure.
                                    if (getVersionResponse.getRet().equals(ErrorCode.EErrorCode.EEC_LATEST_BUILD_NOT_EXIST)) {
                                        showCheckNoUpdateToast();
                                    } else {
                                        showCheckErrorToast();
                                    }
                                } else {
                                    Eec.VersionInfo versionInfo = getVersionResponse.getVersionInfo();
                                    String version = versionInfo.getVersion();
                                    MyLogger.getLogger("AboutRcsActivity").d("checkUpForUpdate build:" + versionInfo.getBuild());
                                    int is_force = versionInfo.getIsForce();
                                    String intros = versionInfo.getDescription();
                                    String file_url = versionInfo.getFileUrl();
                                    long size = versionInfo.getSize();
                                    // Uses only the last path segment of the version string, so a
                                    // version containing slashes still gives a single file name
                                    // under the download directory.
                                    String fileName = "/yunqixin" + new File(version).getName() + ".apk";


                                    // If the description is empty, this one-entry placeholder list
                                    // is shown.
                                    String[] intro = {"无更新日志"};
                                    if (!TextUtils.isEmpty(intros)) {
                                        // The ASCII semicolon is checked first, so a text that
                                        // contains both kinds of semicolon is split only on the
                                        // ASCII one. For example, "a;b；c" gives ["a", "b；c"].
                                        if (intros.contains(";")) {
                                            intro = intros.split(";");
                                        } else if (intros.contains("；")) {
                                            intro = intros.split("；");
                                        } else {
                                            // Without any separator, the whole description
                                            // replaces the placeholder as the single entry.
                                            intro[0] = intros;
                                        }
                                    }
                                    // The update is forced only when the flag equals exactly 1;
                                    // any other value lets the user cancel.
                                    showUpdateDialog(is_force == 1, version, size, intro, file_url, fileName);
                                }
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                                showCheckErrorToast();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                MyLogger.getLogger("AboutRcsActivity").d("checkUpForUpdate onError");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissCheckUpdateDialog();
                        showCheckErrorToast();
                    }
                });
            }

            @Override
            public void onCompleted() {
                MyLogger.getLogger("AboutRcsActivity").d("checkUpForUpdate onCompleted");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissCheckUpdateDialog();
                    }
                });
            }
        });
    }

    private void showUpdateDialog(boolean force, String version, long size, String[] msgs, final String file_url, final String fileName) {
        // Passing null as the cancel text for a forced update leaves the dialog with no cancel
        // option.
        newUpdateDialog = DialogFactory.getNewUpdateConfirmDialog(this, String.format(getResources().getString(R.string.upgrade_version_tip), version),
                String.format(getResources().getString(R.string.upgrade_size), size * 1.0f / 1000 + " MB"),
                msgs,
                force ? null : getResources().getString(R.string.cancel),
                getResources().getString(R.string.upgrade), null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //下载
                        downLoadFile(newUpdateDialog, file_url, FileUtil.MTC_DOWN_PATH + fileName);
                    }
                });
        // Keeps the same dialog from being shown twice if it is already on screen.
        if (newUpdateDialog != null && !newUpdateDialog.isShowing()) {
            newUpdateDialog.show();
        }
    }

    /**
     * 检查更新对话框
     */
    private void showCheckUpdateDialog() {
        if (checkingDialog == null) {
            checkingDialog = com.evrerel.ercs.yqx.common.utils.DialogFactory.getLoadingDialog(this, "检查更新");
        }
        // Repeated update taps while a check is running reuse the visible dialog and do not stack
        // new ones.
        if (!checkingDialog.isShowing()) {
            checkingDialog.show();
        }
    }

    /**
     * 关闭检查更新对话框
     */
    private void dismissCheckUpdateDialog() {
        if (checkingDialog != null) {
            try {
                // Any exception from dismiss is swallowed, so closing the dialog after the window
                // state has changed does not crash the check flow.
                if (checkingDialog.isShowing()) checkingDialog.dismiss();
            } catch (Exception e) {

            }
            // Clearing the field means the next check builds a new loading dialog.
            checkingDialog = null;
        }
    }

    /**
     * 下载
     */
    public void downLoadFile(final SimpleDialogFragment simpleDialogFragment, final String url, final String filePath) {

        // The HttpUtils instance is fetched lazily on the first download and kept in the field for
        // later downloads.
        if (null == httpUtils) {
            httpUtils = HttpUtils.getInstance();
        }

        // The server's file URL is turned into an absolute one before downloading to filePath,
        // which lies under FileUtil.MTC_DOWN_PATH.
        httpUtils.download(HttpEqClient.getAbsoluteUrl(url), filePath, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {

                MyLogger.getLogger(TAG).d(url + " down Success, localFile=" + responseInfo.result.getAbsolutePath());

                Dialog dialog = simpleDialogFragment.getDialog();

                // Only a DownloadProgressDialog can show completion; if the fragment holds another
                // dialog or none, the finished file is just logged.
                if (null != dialog && dialog instanceof DownloadProgressDialog) {
                    ((DownloadProgressDialog) dialog).complementUpdate(new File(filePath));
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // Progress is the fraction of bytes done, turned into a percent. For example, 512
                // of 2048 bytes gives 0.25, so 25 is sent to the dialog.
                float tmp = (float) (current * 1.0 / total);
                Dialog dialog = simpleDialogFragment.getDialog();
                if (null != dialog && dialog instanceof DownloadProgressDialog) {
                    ((DownloadProgressDialog) dialog).updateProgress((int) (tmp * 100));
                }
            }

            @Override
            public void onFailure(HttpException exception, String msg) {
                MyLogger.getLogger(TAG).d(url + " down Failure, exception=" + exception.getMessage());
                // On failure the update dialog is closed and no toast is shown; the user can start
                // another check from the menu.
                if (simpleDialogFragment != null && simpleDialogFragment.isShowing()) {
                    simpleDialogFragment.dismiss();
                }
            }
        });
    }

}
