/*
 * Reads the app square's app list from the config JSON string held by NoticeManager and turns
 * entries into DisPlug objects. Every method picks the "corporationApp" array when type is 3 and
 * "individualApp" otherwise. getAppPlugs filters by visibility and sorts by "postion".
 * sortAppPlugs writes "postion" and "visibility" from the caller's map back into that JSON and
 * saves it. The two by-appid methods scan the array for the first matching id. The synchronized
 * methods share the class lock, so sortAppPlugs' read-modify-save cannot interleave with them.
 */
package com.evrerel.ercs.yqx.discover.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.tech.db.bean.DisPlug;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.yqx.main.manager.NoticeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 从本地配置读取和排序应用广场应用列表的业务逻辑类
 */
public class DisPlugManager {

    private static final String TAG = "DisPlugManager";

    /**
     * 构造DisPlug实例
     * @param plug
     * @param type
     * @return DisPlug
     */
    private static DisPlug buildDisPlugEntity(JSONObject plug, int type){
        DisPlug disPlug = new DisPlug();
        disPlug.appId = plug.getLong("id");
        disPlug.appImg = plug.getString("logo");
        disPlug.appLink = plug.getString("link");
        disPlug.appName = plug.getString("app_name");
        disPlug.title = plug.getString("title");
        disPlug.appCategory = type;
        disPlug.app_type = plug.getInteger("app_type");
        disPlug.scheme_tag = plug.getString("scheme_tag");
        // Optional keys are copied only when present, so absent keys leave DisPlug's field
        // defaults in place.
        if(plug.containsKey("app_key")){
            disPlug.app_key = plug.getString("app_key");
        }
        if(plug.containsKey("postion")){
            // The key is spelled "postion" everywhere, and it must match what sortAppPlugs writes.
            disPlug.postion = plug.getIntValue("postion");
        }
        if(plug.containsKey("visibility")){
            disPlug.visibility = plug.getBooleanValue("visibility");
        }
        if(plug.containsKey("is_notice")){
            disPlug.isFromNotice = plug.getBoolean("is_notice");
        }

        if(plug.containsKey("notify_count")){
        }
        if(plug.containsKey("info")){
            disPlug.appInfo = plug.getString("info");
        }
        if(plug.containsKey("tip_url")){
            disPlug.appTipUrl = plug.getString("tip_url");
        }
        // The preference file is keyed by the current uid, so counts are per account. The stored
        // long is narrowed to int by the cast.
        if(disPlug.appId == 86){ // 任务特殊处理，通过本地存储将任务更新数量存放到APP未读数量里面
            long unreadCount = SharedAccountPrefUtil.getLong("" + Initor.getUid(), "task_unread_count");
            disPlug.appUnreadCount = (int)unreadCount;
        }else if(disPlug.appId == 75){ // 特殊处理，从本地存储读取未读数量
            long unreadCount = SharedAccountPrefUtil.getLong("" + Initor.getUid(), "aiyundong_unread_count");
            disPlug.appUnreadCount = (int)unreadCount;
        }
        return disPlug;
    }

    /**
     * 在本地配置文件读取应用广场的应用列表
     * @param type 是哪一类
     * @param visibility 是否在发现界面显示
     * @return 按位置排序的应用列表，配置为空时返回null
     */
    public static synchronized List<DisPlug> getAppPlugs(int type, boolean visibility){
        List<DisPlug> mPlugList = null;
        String config = NoticeManager.getInstance().getConfig();
        MyLogger.getLogger(TAG).d("DisPlugCategoryFragment getAppPlugs");
        if(!TextUtils.isEmpty(config)){
            MyLogger.getLogger(TAG).json(null, config);
            JSONObject configInfoJson = JSON.parseObject(config);
            JSONArray plugs = configInfoJson.getJSONArray(type == 3 ? "corporationApp" : "individualApp");
            // A missing array gives len 0, so a non-empty config yields an empty list, while an
            // empty config yields null.
            int len = plugs == null ? 0 : plugs.size();
            mPlugList = new ArrayList<>();
            for(int i = 0; i < len;i++){
                JSONObject plug = plugs.getJSONObject(i);
                // Null or empty entries are skipped rather than built into blank DisPlugs.
                if(plug == null || plug.isEmpty()){
                    continue;
                }
                // For true, only entries explicitly marked visibility true are kept. For false,
                // entries marked false or with no key are kept. Example: entries
                // {visibility:true}, {visibility:false} and {} give [first] for true, and [second,
                // third] for false.
                if(visibility){
                    if(plug.containsKey("visibility") && plug.getBooleanValue("visibility") == visibility){
                        mPlugList.add(buildDisPlugEntity(plug, type));
                    }
                }else{

                    if(!plug.containsKey("visibility") || plug.getBooleanValue("visibility") == visibility){
                        mPlugList.add(buildDisPlugEntity(plug, type));
                    }
                }
            }
            // Sorts ascending by postion. Collections.sort is stable, so entries with equal
            // postion keep their config order.
            Collections.sort(mPlugList, new Comparator<DisPlug>() {
                @Override
                public int compare(DisPlug o1, DisPlug o2) {
                    return o1.postion - o2.postion;
                }
            });
            MyLogger.getLogger(TAG).d("DisPlugCategoryFragment getAppPlugs result,type:" + type + ",size:" + mPlugList.size());
        }
        return mPlugList;
    }

    /**
     * 按mDisPlugMap更新本地配置中应用的位置和可见性并保存
     * @param type
     * @param mDisPlugMap 发现界面的应用Map
     */
    public static synchronized void sortAppPlugs(int type, Map<Long, DisPlug> mDisPlugMap){
        String config = NoticeManager.getInstance().getConfig();
        MyLogger.getLogger(TAG).d("DisPlugCategoryFragment getAppPlugs");
        if(!TextUtils.isEmpty(config)){
            JSONObject configInfoJson = JSON.parseObject(config);

            JSONArray plugs = configInfoJson.getJSONArray(type == 3 ? "corporationApp" : "individualApp");
            int len = plugs == null ? 0 : plugs.size();
            for(int i = 0; i < len;i++){
                JSONObject jsonObject = plugs.getJSONObject(i);
                if(jsonObject != null){
                    long appId = jsonObject.getLong("id");
                    // Only entries whose id is in the map are changed; all others are saved as
                    // they were.
                    if(mDisPlugMap.containsKey(appId)){
                        // These are the same keys getAppPlugs reads, so the next getAppPlugs call
                        // returns the new order and visibility.
                        jsonObject.put("postion", mDisPlugMap.get(appId).postion);
                        jsonObject.put("visibility", mDisPlugMap.get(appId).visibility);
                    }
                }
            }
            // The whole config is saved back, including the other category's array and any other
            // keys. Nothing is saved when the config is empty.
            NoticeManager.getInstance().saveData(configInfoJson.toJSONString());
        }
    }

    /**
     * 根据应用广场的appid从本地配置中返回DisPlug
     * @param config
     * @param type
     * @param appid
     * @return 找不到时返回null
     */
    public static synchronized DisPlug getDisPlugByAppId(String config, int type, long appid){
        DisPlug disPlug = null;
        MyLogger.getLogger(TAG).d("DisPlugCategoryFragment getPostionByAppId，appid：" + appid);
        // An appid of 0 returns null without reading any config.
        if(appid != 0){
            // A caller may pass a config string it already holds; an empty one falls back to the
            // stored config.
            if(TextUtils.isEmpty(config)){
                config = NoticeManager.getInstance().getConfig();
            }
            if(!TextUtils.isEmpty(config)){
                JSONObject configInfoJson = JSON.parseObject(config);

                JSONArray plugs = configInfoJson.getJSONArray(type == 3 ? "corporationApp" : "individualApp");
                int len = plugs == null ? 0 : plugs.size();
                for(int i = 0; i < len;i++){
                    JSONObject jsonObject = plugs.getJSONObject(i);
                    if(jsonObject == null || jsonObject.isEmpty()){
                        continue;
                    }
                    if(jsonObject.containsKey("id")){
                        // A match also needs a "postion" key. An entry with the right id but no
                        // postion is passed over, and scanning continues.
                        if(appid == jsonObject.getLong("id") && jsonObject.containsKey("postion")){
                            disPlug = buildDisPlugEntity(jsonObject, type);
                            break;
                        }
                    }
                }
            }
        }
        return disPlug;
    }

    /**
     * 从本地配置获取应用广场appid的详情链接，优先返回tip_url
     * @param type
     * @param appid
     * @return 找不到时返回null
     */
    public static String getDisPlugLinkByAppId(int type, long appid){
        String link = null;
        String config = NoticeManager.getInstance().getConfig();
        MyLogger.getLogger(TAG).d("getDisPlugLinkByAppId，appid：" + appid);
        if(!TextUtils.isEmpty(config)){
            JSONObject configInfoJson = JSON.parseObject(config);
            JSONArray plugs = configInfoJson.getJSONArray(type == 3 ? "corporationApp" : "individualApp");
            int len = plugs == null ? 0 : plugs.size();
            for(int i = 0; i < len;i++){
                JSONObject jsonObject = plugs.getJSONObject(i);
                if(jsonObject == null){
                    continue;
                }
                // The entry must have a "link" key to match. Its tip_url is preferred: if tip_url
                // is missing or empty, link is returned instead. Example: {id:5, link:"a",
                // tip_url:""} with appid 5 gives "a".
                if(appid == jsonObject.getLong("id") && jsonObject.containsKey("link")){
                    link = jsonObject.getString("tip_url");
                    if(TextUtils.isEmpty(link)){
                        link = jsonObject.getString("link");
                    }
                    break;
                }
            }
        }
        return link;
    }

}
