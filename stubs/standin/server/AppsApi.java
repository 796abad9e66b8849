/*
 * Stand-in for the app-square path of the enterprise HTTP API (/neas2/v1/apps/{corp}/byType: the
 * plug-ins the work tab lists), which cannot be had. EnterpriseHttpServer hands it that path. It
 * keeps in memory the apps the run gives each corporation, personal or corporate, each shown
 * (visibility true) at its place in the order added, as an app inside the program (app_type 0),
 * and the banners ("ads") the run gives it, in the order added.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppsApi {
    private static final Pattern BY_TYPE = Pattern.compile("/neas2/v1/apps/([^/]+)/byType");
    private final Map<String, JSONObject> corps = new ConcurrentHashMap<>();

    /** Gives the corporation an app (appName as the client knows it: "teleconf", "yunpan"...). */
    public synchronized void add(long corpId, boolean corporate, long id, String appName, String title) {
        JSONObject c = corps.computeIfAbsent(String.valueOf(corpId), k -> new JSONObject());
        JSONArray apps = c.getJSONArray(corporate ? "corporationApp" : "individualApp");
        if (apps == null) {
            c.put(corporate ? "corporationApp" : "individualApp", apps = new JSONArray());
        }
        JSONObject app = new JSONObject();
        app.put("id", id);
        app.put("app_name", appName);
        app.put("title", title);
        app.put("app_type", 0);
        app.put("link", "");
        app.put("visibility", true);
        app.put("postion", apps.size());
        apps.add(app);
    }

    /** Gives the corporation a banner of the work tab: its title, the page it opens and its picture. */
    public synchronized void addBanner(long corpId, String title, String url, String img) {
        JSONObject c = corps.computeIfAbsent(String.valueOf(corpId), k -> new JSONObject());
        if (c.getJSONArray("ads") == null) {
            c.put("ads", new JSONArray());
        }
        JSONObject ad = new JSONObject();
        ad.put("bannerTitle", title);
        ad.put("bannerUrl", url);
        ad.put("bannerImg", img);
        c.getJSONArray("ads").add(ad);
    }

    public boolean handles(String path) {
        return BY_TYPE.matcher(path).matches();
    }

    /** {status, body}: the corporation's apps in both zones and its banners (empty ones as empty arrays). */
    public synchronized Object[] answer(String path) {
        Matcher m = BY_TYPE.matcher(path);
        m.matches();
        JSONObject o = new JSONObject();
        JSONObject c = corps.get(m.group(1));
        for (String zone : new String[]{"individualApp", "corporationApp", "ads"}) {
            o.put(zone, c == null || c.getJSONArray(zone) == null ? new JSONArray() : c.getJSONArray(zone));
        }
        return new Object[]{200, o};
    }
}
