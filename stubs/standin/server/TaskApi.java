/*
 * Stand-in for the task (to-do) paths of the enterprise HTTP API, which cannot be had;
 * EnterpriseHttpServer hands it the requests. It keeps the tasks of each corporation in memory,
 * with their statuses (the replies and the system lines a change leaves), and answers as the task
 * manager reads it:
 * - GET  /neas2/v1/tasks/corp/{corp}/user/{user}: the user's tasks (created or member of) changed
 *   after If-Modified-Since, with {task_id, action_type 2} for those deleted or left since; 304 when
 *   nothing changed; Last-Modified is the server's clock (millis) for the next ask.
 * - POST the same path (name, quote): a new task of the user, its only member.
 * - PUT  /neas2/v1/tasks/{id}/corp/{corp} (user_id and any of name, comment, members, deadline,
 *   category): changes the task and leaves a system status with the change's code (0 name, 1/2
 *   description added/changed, 3 members, 7/5 deadline added/changed, 6 completed; several codes
 *   at once make a batch). members lists the ids that join or, already in, leave (the detail sends
 *   the newly picked, the member list the one removed). Star (1) and mute (2) of category are each
 *   member's own; complete (4) and removing members are the creator's alone (403), and the
 *   creator stays a member.
 * - DELETE /neas2/v1/tasks/{id} (user_id): the creator deletes the task for everyone; a member
 *   leaves it (status code 4).
 * - GET  /neas2/v1/tasks/{id}/statuses (user_id, read): the statuses, newest first, with
 *   Last-Modified and X-Status-Cnt; read=true marks them read for the user (last_read).
 * - POST the same path (content, content_type, packet_id, user_id): a member's reply.
 * A file uploaded to the sky disk for a task (attached) leaves the status "8" and counts in the
 * task's attachnum when the disk is set. Status ids and times come from one clock (millis, strictly rising), so last_read compares with
 * both. Someone not in the task gets 404. With im set, the other members (and those removed) are
 * told of a change as the IM server's gateway does: a COMMON message whose JSON has msgbiztype
 * TASKGROUP_NOTIFY_PUSH, content "task" (the task changed) or "task_status" (a new reply), res_id
 * and from.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.selrilin.proto.common.Msg;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TaskApi {
    private static final Pattern LIST = Pattern.compile("/neas2/v1/tasks/corp/(\\d+)/user/(\\d+)");
    private static final Pattern UPDATE = Pattern.compile("/neas2/v1/tasks/(\\d+)/corp/(\\d+)");
    private static final Pattern ONE = Pattern.compile("/neas2/v1/tasks/(\\d+)");
    private static final Pattern STATUSES = Pattern.compile("/neas2/v1/tasks/(\\d+)/statuses");
    private final Map<Long, JSONObject> tasks = new LinkedHashMap<>();
    private final Map<Long, List<JSONObject>> statuses = new HashMap<>();
    /** "task/user": the user's own category bits, last_read and when they changed */
    private final Map<String, JSONObject> views = new HashMap<>();
    /** {task_id, user, changed} of tasks deleted or left */
    private final List<JSONObject> gone = new ArrayList<>();
    private long clock;
    /** The IM stand-in that tells the members of changes, when a run sets it. */
    public ImServer im;
    /** The sky disk that keeps the task attachments (their count is a task's attachnum), when set. */
    public SkyDiskApi disk;

    public boolean handles(String path) {
        return LIST.matcher(path).matches() || UPDATE.matcher(path).matches() || ONE.matcher(path).matches()
                || STATUSES.matcher(path).matches();
    }

    private long tick() {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        return clock;
    }

    /** The task as the server keeps it (shared fields), or null. */
    public synchronized JSONObject task(long taskId) {
        JSONObject t = tasks.get(taskId);
        return t == null ? null : t.clone();
    }

    /** The task's statuses, newest first. */
    public synchronized List<JSONObject> statuses(long taskId) {
        List<JSONObject> out = new ArrayList<>(statuses.containsKey(taskId) ? statuses.get(taskId) : new ArrayList<JSONObject>());
        java.util.Collections.reverse(out);
        return out;
    }

    /** Puts a task of creator with these members in the corporation (a run's own data); returns its id. */
    public synchronized long add(long corpId, long creator, String name, long deadline, long... members) {
        long now = tick();
        JSONObject t = new JSONObject();
        t.put("task_id", now);
        t.put("corp_id", corpId);
        t.put("name", name);
        t.put("creator_id", String.valueOf(creator));
        t.put("comment", "");
        t.put("quote", "");
        t.put("create_time", now);
        t.put("update_time", now);
        t.put("changed", now);
        t.put("deadline", deadline);
        t.put("complete", false);
        t.put("attachnum", 0);
        JSONArray m = new JSONArray();
        m.add(String.valueOf(creator));
        for (long u : members) {
            if (u != creator) {
                m.add(String.valueOf(u));
            }
        }
        t.put("members", m.toJSONString());
        tasks.put(now, t);
        statuses.put(now, new ArrayList<JSONObject>());
        return now;
    }

    /** A reply or system line of user in the task (a run's own data, as a member posts it). */
    public synchronized JSONObject addStatus(long taskId, long user, int type, String contentType, String content) {
        long now = tick();
        JSONObject s = new JSONObject();
        s.put("status_id", now);
        s.put("task_id", taskId);
        s.put("create_time", now);
        s.put("creator_id", String.valueOf(user));
        s.put("status_type", type);
        s.put("content_type", contentType);
        s.put("content", content);
        statuses.get(taskId).add(s);
        JSONObject t = tasks.get(taskId);
        t.put("update_time", now);
        t.put("changed", now);
        return s;
    }

    private void tell(List<String> members, long from, long taskId, String what) {
        if (im == null) {
            return;
        }
        JSONObject o = new JSONObject();
        o.put("service_id", "taskgroup");
        o.put("msgbiztype", "TASKGROUP_NOTIFY_PUSH");
        o.put("content", what);
        o.put("res_id", taskId);
        o.put("from", String.valueOf(from));
        for (String u : members) {
            if (!u.equals(String.valueOf(from))) {
                im.gateway(Long.parseLong(u), Msg.GWMsgType.COMMON, "", ByteString.copyFromUtf8(o.toJSONString()));
            }
        }
    }

    /** A file was attached to the task by user on the sky disk: a system status "attachment added". */
    public synchronized void attached(long taskId, long user) {
        if (tasks.containsKey(taskId)) {
            addStatus(taskId, user, 1, "text", "8");
            tell(members(tasks.get(taskId)), user, taskId, "task_status");
        }
    }

    private static List<String> members(JSONObject t) {
        return JSON.parseArray(t.getString("members"), String.class);
    }

    private JSONObject view(long taskId, long user) {
        String key = taskId + "/" + user;
        if (!views.containsKey(key)) {
            JSONObject v = new JSONObject();
            v.put("bits", 0);
            v.put("last_read", 0L);
            v.put("changed", 0L);
            views.put(key, v);
        }
        return views.get(key);
    }

    /** The task as the user sees it. */
    private JSONObject asSeenBy(JSONObject t, long user) {
        JSONObject o = t.clone();
        JSONObject v = view(t.getLongValue("task_id"), user);
        o.remove("changed");
        o.remove("complete");
        o.remove("corp_id");
        o.put("category", v.getIntValue("bits") | (t.getBooleanValue("complete") ? 4 : 0));
        o.put("last_read", v.getLongValue("last_read"));
        if (disk != null) {
            int n = 0;
            for (Object f : disk.files()) {
                n += t.getString("task_id").equals(((JSONObject) f).getString("taskId")) ? 1 : 0;
            }
            o.put("attachnum", n);
        }
        List<JSONObject> all = statuses(t.getLongValue("task_id"));
        o.put("status_cnt", all.size());
        o.put("latest_status", new JSONArray(new ArrayList<Object>(all.subList(0, Math.min(3, all.size())))));
        return o;
    }

    private static Object[] error(int code, String error) {
        JSONObject o = new JSONObject();
        o.put("error", error);
        return new Object[]{code, o};
    }

    /** {status code, answer (null for none)}; sets the answer's own headers on out. */
    public synchronized Object[] answer(String method, String path, JSONObject fields, Headers in, Headers out) {
        Matcher m;
        if ((m = LIST.matcher(path)).matches()) {
            long corp = Long.parseLong(m.group(1));
            long user = Long.parseLong(m.group(2));
            if (method.equals("POST")) {
                if (fields.getString("name") == null || fields.getString("name").isEmpty()) {
                    return error(400, "invalid_name");
                }
                long id = add(corp, user, fields.getString("name"), 0);
                if (fields.getString("quote") != null) {
                    tasks.get(id).put("quote", fields.getString("quote"));
                }
                return new Object[]{200, asSeenBy(tasks.get(id), user)};
            }
            String since = in.getFirst("If-Modified-Since");
            long after = since == null ? 0 : Long.parseLong(since);
            JSONArray a = new JSONArray();
            for (JSONObject t : tasks.values()) {
                long changed = Math.max(t.getLongValue("changed"), view(t.getLongValue("task_id"), user).getLongValue("changed"));
                if (t.getLongValue("corp_id") == corp && members(t).contains(String.valueOf(user)) && changed > after) {
                    a.add(asSeenBy(t, user));
                }
            }
            for (JSONObject g : gone) {
                if (after > 0 && g.getLongValue("user") == user && g.getLongValue("changed") > after) {
                    JSONObject d = new JSONObject();
                    d.put("task_id", g.getLongValue("task_id"));
                    d.put("action_type", 2);
                    a.add(d);
                }
            }
            out.set("Last-Modified", String.valueOf(Math.max(clock, after)));
            return new Object[]{a.isEmpty() && after > 0 ? 304 : 200, a.isEmpty() && after > 0 ? null : a};
        }
        boolean isStatuses = (m = STATUSES.matcher(path)).matches();
        if (!isStatuses && !(m = UPDATE.matcher(path)).matches()) {
            m = ONE.matcher(path);
            m.matches();
        }
        if (!isStatuses && !method.equals(UPDATE.matcher(path).matches() ? "PUT" : "DELETE")) {
            return error(405, "method_not_allowed");
        }
        long id = Long.parseLong(m.group(1));
        long user = fields.getLongValue(fields.containsKey("user_id") ? "user_id" : "userid");
        JSONObject t = tasks.get(id);
        if (t == null || !members(t).contains(String.valueOf(user))) {
            return error(404, "task_not_found");
        }
        boolean creator = t.getString("creator_id").equals(String.valueOf(user));
        if (isStatuses && method.equals("POST")) {
            JSONObject s = addStatus(id, user, 0, fields.getString("content_type"), fields.getString("content"));
            JSONObject o = s.clone();
            o.put("packet_id", fields.getString("packet_id"));
            tell(members(t), user, id, "task_status");
            return new Object[]{200, o};
        }
        if (isStatuses) {
            List<JSONObject> all = statuses(id);
            if ("true".equals(fields.getString("read")) && !all.isEmpty()) {
                view(id, user).put("last_read", all.get(0).getLongValue("status_id"));
            }
            out.set("Last-Modified", String.valueOf(t.getLongValue("update_time")));
            out.set("X-Status-Cnt", String.valueOf(all.size()));
            return new Object[]{200, new JSONArray(new ArrayList<Object>(all))};
        }
        if (method.equals("DELETE")) {
            List<String> members = members(t);
            tell(members, user, id, "task");
            long now = tick();
            if (creator) {
                tasks.remove(id);
            } else {
                members.remove(String.valueOf(user));
                t.put("members", JSON.toJSONString(members));
                addStatus(id, user, 1, "text", "4");
                members = java.util.Collections.singletonList(String.valueOf(user));
            }
            for (String u : members) {
                JSONObject g = new JSONObject();
                g.put("task_id", id);
                g.put("user", Long.parseLong(u));
                g.put("changed", now);
                gone.add(g);
            }
            return new Object[]{200, new JSONObject()};
        }
        // PUT: the changes, then one system status with their codes
        StringBuilder codes = new StringBuilder();
        long before = t.getLongValue("changed");
        Integer category = fields.getInteger("category");
        if (category != null && (category & 4) > 0 != t.getBooleanValue("complete") && !creator) {
            return error(403, "not_creator");
        }
        if (fields.getString("members") != null) {
            // the listed members leave, the others join (the creator stays)
            List<String> now = members(t);
            List<String> left = new ArrayList<>();
            for (String u : JSON.parseArray(fields.getString("members"), String.class)) {
                if (now.contains(u) && !u.equals(t.getString("creator_id"))) {
                    left.add(u);
                } else if (!now.contains(u)) {
                    now.add(u);
                }
            }
            if (!creator && !left.isEmpty()) {
                return error(403, "not_creator");
            }
            now.removeAll(left);
            t.put("members", JSON.toJSONString(now));
            tell(left, user, id, "task");
            for (String u : left) {
                JSONObject g = new JSONObject();
                g.put("task_id", id);
                g.put("user", Long.parseLong(u));
                g.put("changed", tick());
                gone.add(g);
            }
            codes.append('3');
        }
        if (fields.getString("name") != null) {
            t.put("name", fields.getString("name"));
            codes.append('0');
        }
        if (fields.getString("comment") != null) {
            codes.append(t.getString("comment").isEmpty() ? '1' : '2');
            t.put("comment", fields.getString("comment"));
        }
        if (fields.getString("deadline") != null) {
            codes.append(t.getLongValue("deadline") == 0 ? '7' : '5');
            t.put("deadline", fields.getLongValue("deadline"));
        }
        if (category != null) {
            JSONObject v = view(id, user);
            v.put("bits", category & 3);
            v.put("changed", tick());
            if ((category & 4) > 0 != t.getBooleanValue("complete")) {
                if ((category & 4) > 0) {
                    codes.append('6');
                }
                t.put("complete", (category & 4) > 0);
                t.put("changed", tick());
            }
        }
        if (codes.length() > 0) {
            addStatus(id, user, 1, "text", codes.toString());
        }
        if (t.getLongValue("changed") > before) {
            tell(members(t), user, id, "task");
        }
        return new Object[]{200, asSeenBy(t, user)};
    }
}
