/*
 * Shows an online preview of a cloud-disk document in a WebView, with a loading animation until
 * the page or request finishes. After layout, getPreviewUrl asks the server for a preview address
 * using the file's path, version and an optional task id. The "location" field of the reply is
 * loaded into the WebView and also kept in url for redirect handling. The loading animation is
 * stopped either when the preview request ends or when the page reports 100 percent progress. A
 * download button hands the same SkyDisk to the file download screen.
 */
package com.evrerel.ercs.biz.skydisk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.skydisk.R;
import com.evrerel.ercs.biz.skydisk.bean.SkyDisk;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class SkyDiskPreviewActivity extends BaseEventActivity {
    private static final String TAG = "SkyDiskPreviewActivity";
    public static final String INTENT_SKYDISK = "web_skydisk";
    /**
     * Optional extra; when it is absent, initView reads 0 as the task id.
     */
    public static final String INTENT_TASKID = "web_taskid";
    private SkyDisk skyDisk;
    private long taskId;
    private static WebView web;
    private String url;
    private ImageView mDialogIvLoading;

    public static void showActivity(Context context, SkyDisk report) {
        Intent intent = new Intent(context, SkyDiskPreviewActivity.class);
        intent.putExtra(INTENT_SKYDISK, report);
        context.startActivity(intent);
    }

    /**
     * Variant that also passes a task id, which getPreviewUrl sends as task_id.
     */
    public static void showActivity(Context context, SkyDisk report, long taskid) {
        Intent intent = new Intent(context, SkyDiskPreviewActivity.class);
        intent.putExtra(INTENT_SKYDISK, report);
        intent.putExtra(INTENT_TASKID, taskid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_preview);
        initView();
    }

    @Override
    public void onEventMainThread(Object event) {

    }

    protected void initView() {
        skyDisk = (SkyDisk) getIntent().getSerializableExtra(INTENT_SKYDISK);
        taskId = getIntent().getLongExtra(INTENT_TASKID, 0);
        this.setTitle(skyDisk.fileName);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        mDialogIvLoading = (ImageView) findViewById(R.id.dialog_iv_loading);
        // The drawable is later cast to AnimationDrawable in getPreviewUrl and
        // cancelImageViewLoading, so this resource must be an animation drawable.
        mDialogIvLoading.setImageResource(R.drawable.public_loading);
        web = (WebView) findViewById(R.id.rcs_web);
        WebSettings webSettings = web.getSettings();
        // JavaScript, DOM storage, database and cache support are switched on for the pages loaded
        // from the preview address.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setDatabaseEnabled(true);//启用数据库
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAppCacheEnabled(true);
        web.setWebChromeClient(new WebViewChromeClient());
        web.setWebViewClient(new RcsWebViewClient());
        // Defers the preview request until after onCreate has finished, on the main thread.
        web.post(new Runnable() {
            @Override
            public void run() {
                getPreviewUrl();
            }
        });
        findViewById(R.id.downlaod_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkyDiskDownFileActivity.showActivity(SkyDiskPreviewActivity.this, skyDisk);
            }
        });
    }

    /**
     * 任务完成，对加载动画进行消除
     */
    private void cancelImageViewLoading() {
        // The isShown check makes repeated calls harmless, since a page progress of 100 and the
        // request callback can both reach this.
        if (mDialogIvLoading != null && mDialogIvLoading.isShown()) {
            //停止动画
            AnimationDrawable animationDrawable = (AnimationDrawable) mDialogIvLoading.getDrawable();
            animationDrawable.stop();
            //移除加载菊花
            mDialogIvLoading.setVisibility(View.GONE);
        }
    }

    private class WebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Finishing the page load is a second trigger for hiding the animation, alongside the
            // end of the preview request.
            if (newProgress == 100) {
                cancelImageViewLoading();
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    private class RcsWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlNew) {
            MyLogger.getLogger("SkyDiskPreviewActivity").d("WebView newUrl:" + urlNew);
            // A new address containing this host string is replaced by the stored preview url, and
            // every other address is loaded in the same WebView. Returning true tells the WebView
            // that the app has handled the navigation.
            if (urlNew.contains("139site.com")) {
                view.loadUrl(url);
            } else {
                view.loadUrl(urlNew);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }

    private void getPreviewUrl() {
        AnimationDrawable animationDrawable = (AnimationDrawable) mDialogIvLoading.getDrawable();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }

        RequestParams params = new RequestParams();
        // version is sent only when it is non-empty. type is always "doc", and task_id is 0 when
        // no task id was passed.
        if (!TextUtils.isEmpty(skyDisk.version))
            params.add("version", skyDisk.version);
        params.add("type", "doc");
        params.put("task_id", taskId);
        params.add("path", skyDisk.filePath);
        // The endpoint is built from the corpId saved in UserInfoSP.
        HttpEqClient.get(HttpEqClient.Sky.getPreviewUrl(UserInfoSP.getLong("corpId")), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the animation is stopped and the status is logged, so the
                // WebView stays blank.
                cancelImageViewLoading();
                MyLogger.getLogger("SkyDiskPreviewActivity").e("SkyDiskPreviewActivity:getPreviewUrl:failure [" + statusCode + "]" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    JSONObject urlJSON = JSON.parseObject(response);
                    // The preview address is kept in url because shouldOverrideUrlLoading reloads
                    // it for some redirects.
                    url = urlJSON.getString("location");
                    if (!TextUtils.isEmpty(url))
                        web.loadUrl(url);
                } catch (Exception e) {
                    MyLogger.getLogger("SkyDiskPreviewActivity").e("SkyDiskPreviewActivity:getPreviewUrl:JSON parsing failure" + e.toString());
                } finally {
                    // Runs whether parsing succeeds or throws, so the animation never stays on
                    // after a reply.
                    cancelImageViewLoading();
                }
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed and simply closes the screen. No download state has to be checked here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void finishActivity() {
        finish();
    }
}
