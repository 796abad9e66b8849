package com.evrerel.ercs.yqx.cycle;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.yqx.cycle.event.DiscoverUnreadInfoEvent;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

/**
 * 发现页未读数：向服务器查询企业统计里配置中各应用的未读数，结果(JSON 数组，每项 app_id 和 unreads)
 * 以 DiscoverUnreadInfoEvent 发出，由主界面和发现页显示。
 */
public class DiscoverManager {
    private static final String TAG = "DiscoverManager";

    /**
     * @param config 保存的应用配置(individualApp / corporationApp)，查询其中各应用的未读数；为空时不查询
     */
    public static void getDiscoverUnreadCount(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        StringBuilder appIds = new StringBuilder();
        JSONObject configJson = JSON.parseObject(config);
        for (String zone : new String[]{"individualApp", "corporationApp"}) {
            JSONArray apps = configJson.getJSONArray(zone);
            for (int i = 0; apps != null && i < apps.size(); i++) {
                JSONObject app = apps.getJSONObject(i);
                if (app != null && app.containsKey("id")) {
                    appIds.append(appIds.length() == 0 ? "" : ",").append(app.getLongValue("id"));
                }
            }
        }
        IMain main = MediatorHelper.getModuleApi(IMain.class);
        RequestParams params = new RequestParams();
        params.put("userId", main.getUid());
        params.put("appIds", appIds.toString());
        HttpEqClient.get(HttpEqClient.getAppsUnreadsUrl(main.getCid()), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).e("getDiscoverUnreadCount failure [" + statusCode + "]" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d("getDiscoverUnreadCount success:" + responseString);
                String info = responseString == null ? "" : responseString.trim();
                // the corporation's statistics: the apps' unread counts, alone or under "apps"
                if (info.startsWith("{")) {
                    info = JSON.parseObject(info).getString("apps");
                }
                if (!TextUtils.isEmpty(info) && info.startsWith("[")) {
                    EventBus.getDefault().post(new DiscoverUnreadInfoEvent(info));
                }
            }
        });
    }
}
