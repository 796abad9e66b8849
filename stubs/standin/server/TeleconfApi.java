/*
 * Stand-in for the teleconference paths of the enterprise HTTP API (and the telephone platform
 * behind them), which cannot be had; EnterpriseHttpServer hands it the requests under
 * /neas2/v1/teleconfs and /neas2/v1/corps/{corp}/statistics. It keeps in memory each corporation's
 * minutes (free, paid, used: set by the run) and the conferences: creating one (members and their
 * names arrive DES-encrypted, decrypted with the project's DESEncrypt_iv) calls its members in
 * from the group-call number: each member's state starts at "2" (being called) and follows what
 * the run says the phones do (setState: "1" in the conference, "3" called again). The creator (the
 * user id it was created with, when one was sent) may add and remove members and end the
 * conference, others are refused (403). An ended conference adds its minutes (started minutes
 * times the members called) to the corporation's used minutes and answers 404 afterwards. With
 * the IM stand-in set (im), the platform tells the members' clients what their phones do, as a
 * TASKGROUP_NOTIFY_PUSH gateway message about "teleconf": PICKUP to a member whose phone joins,
 * HANGUP to a member removed, END to every member when the conference ends.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.selrilin.proto.common.Msg;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TeleconfApi {
    /** The number the platform calls the members from (one the client knows as a group call). */
    public static final String CONF_PHONE = "95013733018";
    private static final Pattern CONF = Pattern.compile("/neas2/v1/teleconfs(?:/([^/]+)(?:/members/(.*)|/([^/]+))?)?/?");
    private static final Pattern STATISTICS = Pattern.compile("/neas2/v1/corps/([^/]+)/statistics");

    private static class Conf {
        String id, corp, creatorId, creator;
        long created;
        final Map<String, String[]> members = new LinkedHashMap<>(); // phone -> {name, state}
    }

    private final Map<String, Conf> confs = new HashMap<>();
    public ImServer im;
    private final Map<String, JSONObject> minutes = new HashMap<>();
    private long nextId = 7001;

    /** The corporation's minutes as the statistics path answers them. */
    public synchronized void setMinutes(String corp, float free, float paid, float used) {
        JSONObject o = new JSONObject();
        o.put("teleconf_free", free);
        o.put("teleconf_paid", paid);
        o.put("teleconf_used", used);
        minutes.put(corp, o);
    }

    /** What the phone of a member does: "1" in the conference, "2" being called, "3" called again. */
    public synchronized void setState(String confId, String phone, String state) {
        Conf c = confs.get(confId);
        if (c != null && c.members.containsKey(phone)) {
            c.members.get(phone)[1] = state;
            if (state.equals("1")) {
                tell(c, phone, "PICKUP");
            }
        }
    }

    /** The ids of the running conferences, oldest first. */
    public synchronized List<String> running() {
        List<String> ids = new ArrayList<>(confs.keySet());
        java.util.Collections.sort(ids);
        return ids;
    }

    public boolean handles(String path) {
        return CONF.matcher(path).matches() || STATISTICS.matcher(path).matches();
    }

    /** {status, JSON object body (null: none set)} for the request; f holds the query and form fields. */
    public synchronized Object[] answer(String method, String path, JSONObject f) {
        Matcher s = STATISTICS.matcher(path);
        if (s.matches()) {
            JSONObject o = minutes.get(s.group(1));
            return new Object[]{200, o};
        }
        Matcher m = CONF.matcher(path);
        m.matches();
        if (m.group(1) == null) {
            return method.equals("POST") ? create(f) : error(405, "method");
        }
        Conf c = confs.get(m.group(1));
        if (c == null) {
            return error(404, "conf_not_exist");
        }
        if (method.equals("GET")) {
            return new Object[]{200, detail(c)};
        }
        if (c.creatorId != null && !c.creatorId.equals(f.getString("userid"))) {
            return error(403, "not_host");
        }
        if (m.group(2) != null && method.equals("POST")) {
            addMembers(c, decrypt(f.getString("members")), decrypt(f.getString("members_name")));
        } else if (m.group(2) != null && method.equals("DELETE")) {
            if (c.members.remove(m.group(2)) == null) {
                return error(404, "member_not_exist");
            }
            tell(c, m.group(2), "HANGUP");
        } else if (m.group(2) == null && method.equals("DELETE")) {
            end(c);
        } else {
            return error(405, "method");
        }
        JSONObject o = new JSONObject();
        o.put("errcode", 0);
        return new Object[]{200, o};
    }

    private Object[] create(JSONObject f) {
        String members = decrypt(f.getString("members"));
        if (members == null) {
            return error(400, "members");
        }
        Conf c = new Conf();
        c.id = String.valueOf(nextId++);
        c.corp = f.getString("corpid");
        c.creatorId = f.getString("userid");
        c.creator = f.getString("phone");
        c.created = System.currentTimeMillis();
        if (c.creator != null) {
            c.members.put(c.creator, new String[]{null, "2"});
        }
        addMembers(c, members, decrypt(f.getString("members_name")));
        confs.put(c.id, c);
        JSONObject o = new JSONObject();
        o.put("conf_id", c.id);
        o.put("create_time", c.created);
        o.put("creator", c.creator);
        o.put("conf_phone", CONF_PHONE);
        o.put("phones", new ArrayList<>(c.members.keySet()));
        return new Object[]{200, o};
    }

    /** members is "[p1,p2]" (the numbers unquoted), names a JSON array of {name, phone}. */
    private static void addMembers(Conf c, String members, String names) {
        Map<String, String> named = new HashMap<>();
        if (names != null) {
            for (Object o : JSON.parseArray(names)) {
                named.put(((JSONObject) o).getString("phone"), ((JSONObject) o).getString("name"));
            }
        }
        String list = members == null ? "" : members.replace("[", "").replace("]", "");
        for (String phone : list.split(",")) {
            phone = phone.trim();
            if (!phone.isEmpty() && !c.members.containsKey(phone)) {
                c.members.put(phone, new String[]{named.get(phone), "2"});
            }
        }
        if (c.creator != null && named.containsKey(c.creator)) {
            c.members.get(c.creator)[0] = named.get(c.creator);
        }
    }

    private static JSONObject detail(Conf c) {
        JSONArray members = new JSONArray();
        for (Map.Entry<String, String[]> e : c.members.entrySet()) {
            JSONObject m = new JSONObject();
            m.put("number", e.getKey());
            m.put("name", e.getValue()[0] == null ? e.getKey() : e.getValue()[0]);
            m.put("state", e.getValue()[1]);
            members.add(m);
        }
        JSONObject o = new JSONObject();
        o.put("crop_id", c.corp);
        o.put("conf_id", c.id);
        o.put("phone", c.creator);
        o.put("conf_phone", CONF_PHONE);
        o.put("creator", c.creator);
        o.put("members", members.toJSONString());
        return o;
    }

    private void end(Conf c) {
        confs.remove(c.id);
        for (String phone : c.members.keySet()) {
            tell(c, phone, "END");
        }
        JSONObject o = minutes.get(c.corp);
        if (o != null) {
            long started = (System.currentTimeMillis() - c.created + 59999) / 60000;
            o.put("teleconf_used", o.getFloatValue("teleconf_used") + Math.max(1, started) * c.members.size());
        }
    }

    /** Pushes the action about the conference to the corporation's user with that phone. */
    private void tell(Conf c, String phone, String action) {
        if (im == null || c.corp == null) {
            return;
        }
        JSONObject o = new JSONObject();
        o.put("service_id", "teleconf");
        o.put("msgbiztype", "TASKGROUP_NOTIFY_PUSH");
        o.put("content", "teleconf");
        o.put("res_id", c.id);
        o.put("action", action);
        for (long id : im.corpMembers(Long.parseLong(c.corp))) {
            if (phone.equals(im.account(id).phone)) {
                im.gateway(id, Msg.GWMsgType.COMMON, "", ByteString.copyFromUtf8(o.toJSONString()));
            }
        }
    }

    private static String decrypt(String s) {
        try {
            return s == null ? null : DESEncrypt_iv.decrypt(s);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object[] error(int status, String error) {
        JSONObject o = new JSONObject();
        o.put("error", error);
        return new Object[]{status, o};
    }
}
