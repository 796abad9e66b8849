/*
 * Stand-in for the work circle ("moments") paths of the enterprise HTTP API, which cannot be had;
 * EnterpriseHttpServer hands it the requests under (the app path)/service/moment/ and the picture uploads to
 * /file/rest/uploadservices/uploadfile. It keeps in memory, per corporation (gid), the moments
 * members publish (text and pictures), their comments and replies, and likes, and for each member
 * the notices of what others did to their moments and comments (comment 1, reply 2, like 4).
 * Lists come newest first, paged by since_id (newer than) or, with page -1, max_id (older than).
 * Answers carry "result": 1 for done, 1006 for a moment that is gone. A member is known by user
 * id and corporation, "uid_gid" (the form the client compares owners with); members' names and
 * departments are what the run tells it (member).
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MomentsApi {
    private final Map<String, JSONObject> users = new HashMap<>();
    private final List<JSONObject> moments = new ArrayList<>();
    private final Map<String, List<JSONObject>> comments = new HashMap<>();
    private final Map<String, Map<String, JSONObject>> likes = new HashMap<>();
    private final Map<String, List<JSONObject>> notices = new HashMap<>();
    private long nextId = 1;

    public boolean handles(String path) {
        return path.contains("/service/moment/") || path.endsWith("/file/rest/uploadservices/uploadfile");
    }

    /** A member's name and department as the server shows them; uid is "userId_corpId". */
    public synchronized void member(String uid, String name, String department) {
        JSONObject u = new JSONObject();
        u.put("id", uid);
        u.put("name", name);
        JSONArray org = new JSONArray();
        org.add(department);
        u.put("orgname", org);
        users.put(uid, u);
    }

    /** The moments kept, oldest first. */
    public synchronized List<JSONObject> moments() {
        return new ArrayList<>(moments);
    }

    private JSONObject user(String uid) {
        JSONObject u = users.get(uid);
        if (u == null) {
            u = new JSONObject();
            u.put("id", uid);
            u.put("name", uid);
        }
        return u;
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JSONObject moment(String id) {
        for (JSONObject m : moments) {
            if (m.getString("moment_id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** the moment as the member uid sees it */
    private JSONObject view(JSONObject m, String uid) {
        JSONObject v = m.clone();
        String id = m.getString("moment_id");
        v.put("like_num", likes.get(id).size());
        v.put("comment_num", comments.get(id).size());
        v.put("liked", likes.get(id).containsKey(uid) ? "1" : "0");
        return v;
    }

    private void notice(String to, String from, int type, JSONObject moment, JSONObject comment, JSONObject reply, JSONObject like) {
        if (to == null || to.equals(from)) {
            return;
        }
        JSONObject n = new JSONObject();
        n.put("notify_type", type);
        n.put("moment", view(moment, to));
        n.put("comment", comment);
        n.put("reply_comment", reply);
        n.put("like", like);
        n.put("id", Long.parseLong(like != null ? like.getString("like_id") : comment.getString("comment_id")));
        if (!notices.containsKey(to)) {
            notices.put(to, new ArrayList<JSONObject>());
        }
        notices.get(to).add(n);
    }

    /** newest first; since_id: only newer, page -1 with max_id: only older; rows at most */
    private static List<JSONObject> page(List<JSONObject> all, String idKey, JSONObject f) {
        long since = f.getLongValue("since_id");
        long max = f.getLongValue("max_id");
        boolean older = "-1".equals(f.getString("page"));
        int rows = f.containsKey("rows") ? f.getIntValue("rows") : 20;
        List<JSONObject> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < rows; i--) {
            long id = all.get(i).getLongValue(idKey);
            if (older ? (max == 0 || id < max) : id > since) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    public synchronized Object[] answer(String path, JSONObject f) {
        JSONObject o = new JSONObject();
        o.put("result", 1);
        String uid = f.getString("uid") + "_" + f.getString("gid");
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.equals("uploadfile")) {
            JSONObject file = f.getJSONObject("file");
            if (file == null) {
                return new Object[]{400, new JSONObject()};
            }
            for (String k : new String[]{"large_link", "original_link", "middle_link", "small_link"}) {
                o.put(k, file.getString("url"));
            }
            return new Object[]{200, o};
        }
        if (name.equals("create_moment.json")) {
            JSONObject m = new JSONObject();
            String id = id();
            m.put("moment_id", id);
            m.put("gid", f.getString("gid"));
            m.put("owner_id", uid);
            m.put("content", f.getString("content"));
            m.put("img", f.containsKey("img") ? f.getString("img") : "[]");
            m.put("create_time", now());
            m.put("userinfo", user(uid));
            moments.add(m);
            comments.put(id, new ArrayList<JSONObject>());
            likes.put(id, new LinkedHashMap<String, JSONObject>());
            o.put("moment_id", id);
            return new Object[]{200, o};
        }
        if (name.equals("get_public_timeline.json")) {
            List<JSONObject> corp = new ArrayList<>();
            for (JSONObject m : moments) {
                if (m.getString("gid").equals(f.getString("gid"))) {
                    corp.add(m);
                }
            }
            JSONArray list = new JSONArray();
            for (JSONObject m : page(corp, "moment_id", f)) {
                list.add(view(m, uid));
            }
            o.put("moments", list);
            return new Object[]{200, o};
        }
        if (name.equals("get_notify.json")) {
            List<JSONObject> mine = notices.containsKey(uid) ? notices.get(uid) : new ArrayList<JSONObject>();
            o.put("notifyList", page(mine, "id", f));
            return new Object[]{200, o};
        }
        if (name.equals("get_unread_num.json")) {
            o.put("num", notices.containsKey(uid) ? notices.get(uid).size() : 0);
            return new Object[]{200, o};
        }
        JSONObject m = moment(f.getString("moment_id"));
        if (m == null) {
            o.put("result", 1006);
            return new Object[]{200, o};
        }
        String momentId = m.getString("moment_id");
        if (name.equals("delete_moment.json")) {
            if (!m.getString("owner_id").equals(uid)) {
                o.put("result", 0);
            } else {
                moments.remove(m);
            }
        } else if (name.equals("create_comment.json")) {
            JSONObject c = new JSONObject();
            c.put("comment_id", id());
            c.put("moment_id", momentId);
            c.put("content", f.getString("content"));
            c.put("create_time", now());
            c.put("owner_id", uid);
            c.put("userinfo", user(uid));
            String father = f.getString("father_id");
            JSONObject reply = null;
            for (JSONObject other : comments.get(momentId)) {
                if (other.getString("comment_id").equals(father)) {
                    reply = other;
                }
            }
            if (reply != null) {
                c.put("father_id", father);
                c.put("father_owner_id", reply.getString("owner_id"));
                c.put("replyUserinfo", reply.getJSONObject("userinfo"));
            }
            comments.get(momentId).add(c);
            notice(m.getString("owner_id"), uid, reply == null ? 1 : 3, m, c, null, null);
            if (reply != null && !reply.getString("owner_id").equals(m.getString("owner_id"))) {
                notice(reply.getString("owner_id"), uid, 2, m, c, reply, null);
            }
            o.put("comment_id", c.getString("comment_id"));
        } else if (name.equals("delete_comment.json")) {
            List<JSONObject> list = comments.get(momentId);
            boolean removed = false;
            for (int i = 0; i < list.size() && !removed; i++) {
                if (list.get(i).getString("comment_id").equals(f.getString("comment_id")) && list.get(i).getString("owner_id").equals(uid)) {
                    list.remove(i);
                    removed = true;
                }
            }
            o.put("result", removed ? 1 : 0);
        } else if (name.equals("get_comment.json")) {
            o.put("comments", page(comments.get(momentId), "comment_id", f));
            o.put("comment_num", String.valueOf(comments.get(momentId).size()));
            o.put("like_num", String.valueOf(likes.get(momentId).size()));
        } else if (name.equals("like.json")) {
            if ("1".equals(f.getString("like"))) {
                if (likes.get(momentId).containsKey(uid)) {
                    o.put("result", 1008);
                } else {
                    JSONObject l = new JSONObject();
                    l.put("like_id", id());
                    l.put("create_time", now());
                    l.put("userinfo", user(uid));
                    likes.get(momentId).put(uid, l);
                    notice(m.getString("owner_id"), uid, 4, m, null, null, l);
                }
            } else if (likes.get(momentId).remove(uid) == null) {
                o.put("result", 1009);
            }
        } else if (name.equals("get_like.json")) {
            o.put("Likers", new ArrayList<>(likes.get(momentId).values()));
            o.put("like_num", String.valueOf(likes.get(momentId).size()));
        } else {
            return new Object[]{404, new JSONObject()};
        }
        return new Object[]{200, o};
    }
}
