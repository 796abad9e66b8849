/*
 * Provides one lazily created shared instance with three services: downloads passed through the
 * shared HttpUtils, running tasks on a fixed thread pool, and reading the attendance link from the
 * logged-in corporation's config JSON. The pool is static, so every caller shares it no matter
 * which instance they hold.
 */
package com.evrerel.ercs.yqx.discover.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DiscoversMgr {

    private static DiscoversMgr INSTANCE = null;

    /**
     * Created once at class load with one thread per available processor; tasks submitted beyond
     * that count wait in the pool's queue.
     */
    private final static ExecutorService EXECUTOR_POOL = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    private HttpUtils httpUtils = null;

    public static synchronized DiscoversMgr getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DiscoversMgr();
        }
        return INSTANCE;
    }

    /**
     * 下载文件
     */
    public void downLoadFile(String url, String folder, final RequestCallBack<File> requestCallBack) {
        // HttpUtils is fetched on the first download and reused for later ones.
        if (null == httpUtils) {
            httpUtils = HttpUtils.getInstance();
        }
        // Each of the three events is passed on only when a callback was given, so a null callback
        // just runs the download with no notifications.
        httpUtils.download(url, folder, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                if (null != requestCallBack) {
                    requestCallBack.onStart();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                if (null != requestCallBack) {
                    requestCallBack.onSuccess(responseInfo);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (null != requestCallBack) {
                    requestCallBack.onFailure(e, s);
                }
            }
        });
    }

    public void executeSer(Runnable runnable) {
        EXECUTOR_POOL.execute(runnable);
    }

/**
 * Parses the config text, walks more.apps and returns the link of the first entry whose app_id is
 * "kaoqin", or "" when the config is empty, nothing matches or the link is null; for example
 * {"more":{"apps":[{"app_id":"kaoqin","link":"x"}]}} gives "x". The account and its login
 * corporation must be non-null, and a non-empty config must contain more.apps.
 */
public String getAttendanceUrl(){
 String company_info=  AccountManager.getInstance().getAccount().getLoginCorporation().getConfigInfo();
    if(!TextUtils.isEmpty(company_info)) {
        JSONObject data = JSON.parseObject(company_info);
        JSONObject more = data.getJSONObject("more");
        JSONArray applist = more.getJSONArray("apps");
        for (int i = 0; i < applist.size(); i++) {
            JSONObject app = applist.getJSONObject(i);
            // Each entry checked before a match must carry app_id, since equals is called on that
            // value.
            if (app.getString("app_id").equals("kaoqin")) {
                MyLogger.getLogger().d("DiscoversMgr::getAttendanceUrl is " + app.getString("link"));
                return app.getString("link")==null?"":app.getString("link");
            }
        }
    }
   return "";
}

}
