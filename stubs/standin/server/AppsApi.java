/*
 * Stand-in for the application list of the enterprise HTTP API (/neas2/v1/apps/{corp}/byType),
 * which cannot be had: the apps each corporation offers its members, in the personal
 * ("individualApp") and corporation ("corporationApp") zones as the administrator set them up
 * (id, app_name, title, logo, link, app_type, postion, visibility ...), and the ads over them,
 * kept in memory as the run adds them and answered per corporation.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppsApi {
    private static final Pattern BY_TYPE = Pattern.compile("/neas2/v1/apps/([^/]+)/byType");
    private final Map<String, JSONObject> corps = new HashMap<>();

    public boolean handles(String path) {
        return BY_TYPE.matcher(path).matches();
    }

    /** Adds an app (or, with zone "ads", an ad) to what the corporation offers. */
    public synchronized void add(long corpId, String zone, JSONObject app) {
        corp(String.valueOf(corpId)).getJSONArray(zone).add(app);
    }

    private JSONObject corp(String corpId) {
        JSONObject c = corps.get(corpId);
        if (c == null) {
            c = new JSONObject();
            for (String zone : new String[]{"individualApp", "corporationApp", "ads"}) {
                c.put(zone, new JSONArray());
            }
            corps.put(corpId, c);
        }
        return c;
    }

    public synchronized Object[] answer(String path, JSONObject fields) {
        Matcher m = BY_TYPE.matcher(path);
        m.matches();
        if (fields.containsKey("corpId") && !m.group(1).equals(fields.getString("corpId"))) {
            return new Object[]{400, new JSONObject()};
        }
        return new Object[]{200, JSONObject.parseObject(corp(m.group(1)).toJSONString())};
    }
}
