package com.evrerel.ercs.biz.mediator.activityrouter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.Routers;

import java.util.Iterator;
import java.util.Map;

/**
 * 所有module间activity路由跳转拦截都定义在此处
 */
public class LCRouters {
    /**
     * Scheme prefix that getFullUrl adds unless the route already starts with it.
     */
    private static final String PREFIX = "ercs://";

    /**
     * Module names; each route constant below starts with one of these plus an underscore, e.g.
     * "chat" + "_messageActivity2" gives chat_messageActivity2.
     */
    public static final String ROUTER_MODULE_APP = "app";
    public static final String ROUTER_MODULE_CHAT = "chat";
    public static final String ROUTER_MODULE_CONTACT = "contact";
    public static final String ROUTER_MODULE_MOVEMENT = "movement";
    public static final String ROUTER_MODULE_CONF_ASSISTANT = "confassistant";
    public static final String ROUTER_MODULE_SEND_IMAGE = "send_image";

    /**
     * 模块chat
     */
    public class ModuleChat {
        public static final String MESSAGEACTIVITY = ROUTER_MODULE_CHAT + "_messageActivity2";
    }

    /**
     * 模块contact
     */
    public class ModuleContact {
    }

    /**
     * 模块movement
     */
    public class ModuleMovement {
        public static final String MMMAINACTIVITY = ROUTER_MODULE_MOVEMENT + "_mm_mainactivity";
        public static final String MM_COMMENT_ACTIVITY = ROUTER_MODULE_MOVEMENT + "_mm_comment_activity";
        public static final String MM_SERVICE_ACTIVITY = ROUTER_MODULE_MOVEMENT + "_mm_service_activity";
    }

    /**
     * 模块confassistant
     */
    public class ModuleConfAssistant {
        public static final String CREATECONFACTIVITY = ROUTER_MODULE_CONF_ASSISTANT + "_createConfActivity";
        public static final String CONVERSATIONACTIVITY = ROUTER_MODULE_CONF_ASSISTANT + "_conversationActivity";
    }

    /**
     * 模块send_image：选择/拍摄图片
     */
    public class ModuleSendImage {
        public static final String IMAGECHOOSERACTIVITY = ROUTER_MODULE_SEND_IMAGE + "_imageChooserActivity";
        public static final int START_FOR_MULTI = 0;//多选
        public static final int START_FOR_SINGLE = 1;//单选
        public static final String INTENT_CHECK_TYPE = "check_type";//int define: START_FOR_MULTI | START_FOR_SINGLE
        public static final String INTENT_BUTTON_TEXT = "button_text";//发送按钮定义的文字，查看模式时无效; String
        public static final String INTENT_SURPLUS_SIZE = "surplus_size";//剩余可选择的数量; int
        public static final String INTENT_BACK_INFO = "back_info";//多选模式返回数据;arraylist
        /**
         * REQUEST_TAKE_PIC and REQUEST_GET_PIC reuse the values 0 and 1 of START_FOR_MULTI and
         * START_FOR_SINGLE, but they are request codes, not selection modes, so keep the two pairs
         * apart.
         */
        public static final int REQUEST_TAKE_PIC = 0;//拍照
        public static final int REQUEST_GET_PIC = 1;//从相册选取
        public static final String RESPONSE_TAKE_PIC_DATA = "select_imgs";
    }

    /**
     * 模块app
     */
    public class ModuleApp {
        public static final String MAINTABACTIVITY = ROUTER_MODULE_APP + "_mainTabActivity";
        public static final String AUTHOPARFORACTIVITY = ROUTER_MODULE_APP + "_authoParforActivity";
        public static final String IMAGESHOWACTIVITY = ROUTER_MODULE_APP + "_imageShowActivity";
        public static final String LOCATIONACTIVITY = ROUTER_MODULE_APP + "_gaoDeLocationActivity";
        public static final String BUYTELECONFTIMEACTIVITY = ROUTER_MODULE_APP + "_buyTeleconfTimeActivity";
        public static final String LOCATIONDETAILACTIVITY = ROUTER_MODULE_APP + "_locationDetailActivity";
    }

    /**
     * 组装URL
     *
     * @param urlSuffix 路由地址，可不带前缀
     * @param args      拼接为查询参数的键值对
     * @return 完整URL
     */
    private static String getFullUrl(String urlSuffix, Map<String, Object> args) {
        // Stays empty when args is null or empty, so the URL then gets no '?'.
        StringBuilder param = new StringBuilder();
        if (args != null && args.size() > 0) {
            param.append("?");
            // Each entry is appended as key=value& using the value's text form, so a null value
            // becomes the text null and entries follow the map's iteration order.
            Iterator<String> it = args.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Object value = args.get(key);
                param.append(key);
                param.append("=");
                param.append(value);
                param.append("&");
            }

            // Drops the trailing '&' left by the last entry, e.g. a map iterating id=5 then type=1
            // gives ?id=5&type=1.
            if (param.toString().endsWith("&")) {
                param.deleteCharAt(param.toString().length() - 1);
            }
        }

        if (urlSuffix.startsWith(PREFIX)) {
            return urlSuffix + param.toString();
        } else {
            return PREFIX + urlSuffix + param.toString();
        }
    }


    /**
     * Opens a route with no query arguments and returns whatever Routers.open reports.
     */
    public static boolean open(Context context, String url) {
        return Routers.open(context, getFullUrl(url, null));
    }

    public static boolean open(Context context, String url, RouterCallback callback) {
        return Routers.open(context, getFullUrl(url, null), callback);
    }

    /**
     * This overload passes the string form of the URL, while the callback and result overloads
     * parse it into a Uri first.
     */
    public static boolean open(Context context, String url, Map<String, Object> args) {
        return Routers.open(context, getFullUrl(url, args));
    }

    public static boolean open(Context context, String url, Map<String, Object> args, RouterCallback callback) {
        return Routers.open(context, Uri.parse(getFullUrl(url, args)), callback);
    }

    /**
     * Result variants take an Activity because the started screen's result is delivered back to it
     * under requestCode.
     */
    public static boolean openForResult(Activity activity, String url, int requestCode) {
        return Routers.openForResult(activity, Uri.parse(getFullUrl(url, null)), requestCode);
    }

    public static boolean openForResult(Activity activity, String url, int requestCode, RouterCallback callback) {
        return Routers.openForResult(activity, Uri.parse(getFullUrl(url, null)), requestCode, callback);
    }

    public static boolean openForResult(Activity activity, String url, int requestCode, Map<String, Object> args) {
        return Routers.openForResult(activity, Uri.parse(getFullUrl(url, args)), requestCode);
    }

    public static boolean openForResult(Activity activity, String url, int requestCode, Map<String, Object> args, RouterCallback callback) {
        return Routers.openForResult(activity, Uri.parse(getFullUrl(url, args)), requestCode, callback);
    }

}
