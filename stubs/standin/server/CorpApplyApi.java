/*
 * Stand-in for the enterprise HTTP API's corporation applications, which cannot be had: the users
 * who asked to join a corporation (GET /neas2/v1/corps/{corp}/users?user_state=76 lists those
 * still waiting) and the administrator's answer (POST /neas2/v1/corps/{corp}/users with action
 * approve or deny and users, a JSON array of {"user_id"}), which sets their state: 76 waiting,
 * 1 approved, 64 refused.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CorpApplyApi {
    private static final Pattern USERS = Pattern.compile("/neas2/v1/corps/(\\d+)/users");
    /** Per corporation, the applicants by user id. */
    private final Map<Long, Map<String, JSONObject>> applicants = new ConcurrentHashMap<>();

    /** The user asks to join the corporation. */
    public void apply(long corpId, ImServer.Account user) {
        JSONObject a = new JSONObject();
        a.put("user_id", String.valueOf(user.userId));
        a.put("name", user.name);
        a.put("phone", user.phone);
        a.put("user_state", 76);
        applicants.computeIfAbsent(corpId, k -> new ConcurrentHashMap<String, JSONObject>()).put(a.getString("user_id"), a);
    }

    /** The applicant's state in the corporation (0 when none). */
    public int state(long corpId, long userId) {
        JSONObject a = applicants.getOrDefault(corpId, new ConcurrentHashMap<String, JSONObject>()).get(String.valueOf(userId));
        return a == null ? 0 : a.getIntValue("user_state");
    }

    /** The corporations the user asked to join, each with the state of the application. */
    public Map<Long, Integer> ofUser(long userId) {
        Map<Long, Integer> out = new java.util.TreeMap<>();
        for (Map.Entry<Long, Map<String, JSONObject>> corp : applicants.entrySet()) {
            JSONObject a = corp.getValue().get(String.valueOf(userId));
            if (a != null) {
                out.put(corp.getKey(), a.getIntValue("user_state"));
            }
        }
        return out;
    }

    public boolean handles(String path) {
        return USERS.matcher(path).matches();
    }

    /** The status code and the answer. */
    public Object[] answer(String method, String path, JSONObject fields) {
        Matcher m = USERS.matcher(path);
        m.matches();
        Map<String, JSONObject> corp = applicants.getOrDefault(Long.parseLong(m.group(1)), new ConcurrentHashMap<String, JSONObject>());
        if (method.equals("GET")) {
            JSONArray list = new JSONArray();
            for (JSONObject a : corp.values()) {
                if (fields.getString("user_state") == null || fields.getIntValue("user_state") == a.getIntValue("user_state")) {
                    JSONObject o = new JSONObject(a);
                    JSONObject dept = new JSONObject();
                    dept.put("user_state", o.remove("user_state"));
                    JSONArray depts = new JSONArray();
                    depts.add(dept);
                    o.put("user_dept_info", depts);
                    list.add(o);
                }
            }
            return new Object[]{200, list};
        }
        String action = fields.getString("action");
        JSONArray users = JSONArray.parseArray(fields.getString("users"));
        JSONObject error = new JSONObject();
        if (!"approve".equals(action) && !"deny".equals(action) || users == null) {
            error.put("error", "invalid_request");
            error.put("error_description", "action and users are needed");
            return new Object[]{400, error};
        }
        for (int i = 0; i < users.size(); i++) {
            JSONObject a = corp.get(users.getJSONObject(i).getString("user_id"));
            if (a == null) {
                error.put("error", "not_found");
                error.put("error_description", "no such application");
                return new Object[]{404, error};
            }
            a.put("user_state", "approve".equals(action) ? 1 : 64);
        }
        JSONObject ok = new JSONObject();
        ok.put("errcode", 0);
        return new Object[]{200, ok};
    }
}
