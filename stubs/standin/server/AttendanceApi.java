/*
 * Stand-in for the attendance and sign-in points paths of the enterprise HTTP API, which cannot be
 * had; EnterpriseHttpServer hands it the requests under /signin2/ and /neas2/v1/.../signin. It keeps
 * in memory, per team, the rules (rule/set, rule/get: 09:00 to 18:00 Monday to Friday and no check-in place until set),
 * each member's check-ins (signin/action, signin/record, paged by record id) and what the run says
 * of members (a leave or a trip, the team's members), and judges each member's day against the
 * rules for the statistics: leave or trip, else absent without a check-in on a working day, else
 * late when the first check-in is after the begin time, early when the last is before the end time,
 * outside when one was made at none of the rules' check-in places, else on time. A check-in within a minute of the
 * member's last one answers 504, one from a device another member checked in with today 503. The
 * points: a sign-in a day earns 10 points, 10 points buy 1 yuan of phone credit. Times are taken
 * from clock, which a run may set.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AttendanceApi {
    public interface Clock {
        long now();
    }

    private static final String DEFAULT_RULES = "{\"time\":{\"begin\":\"09:00\",\"end\":\"18:00\",\"time_details\":"
            + "[{\"week_day\":2},{\"week_day\":3},{\"week_day\":4},{\"week_day\":5},{\"week_day\":6}]}}";
    public static final int POINTS_PER_SIGNIN = 10;
    public static final int POINTS_PER_YUAN = 10;

    public Clock clock = new Clock() {
        @Override
        public long now() {
            return System.currentTimeMillis();
        }
    };
    private final Map<String, String> rules = new HashMap<>();
    private final List<JSONObject> checkIns = new ArrayList<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, JSONObject> states = new HashMap<>();
    private final Map<String, List<String>> signins = new HashMap<>();
    private final Map<String, Integer> credits = new HashMap<>();
    private final Map<String, JSONArray> exchanges = new HashMap<>();
    private int nextId = 1;

    /** A member of the team, counted in its statistics. */
    public synchronized void addMember(String corpId, String userId) {
        team(corpId).add(userId);
    }

    /** The member is on leave ("7") or a business trip ("8") between the two days (yyyy-MM-dd). */
    public synchronized void setState(String userId, String state, String startDay, String endDay) {
        JSONObject o = new JSONObject();
        o.put("user_id", Long.valueOf(userId));
        o.put("state", state);
        o.put("start_time", startDay);
        o.put("end_time", endDay);
        states.put(userId, o);
    }

    public synchronized void setCredit(String userId, int points) {
        credits.put(userId, points);
    }

    /** Whether the path is one of these; answer gives {status, body}. */
    public boolean handles(String path) {
        return path.startsWith("/signin2/") || path.startsWith("/neas2/v1/signin") || path.matches("/neas2/v1/\\d+/signin/exchange");
    }

    public synchronized Object[] answer(String path, JSONObject f) {
        String corp = f.getString("corp_id");
        String user = f.getString("user_id");
        JSONObject o = new JSONObject();
        switch (path) {
            case "/signin2/rule/get":
                o = JSON.parseObject(rules(corp));
                o.put("res_code", 200);
                return ok(o);
            case "/signin2/rule/set":
                if (f.getString("rules") == null || JSON.parseObject(f.getString("rules")).getJSONObject("time") == null) {
                    return new Object[]{400, error("no rules")};
                }
                rules.put(corp, f.getString("rules"));
                o.put("res_code", 200);
                return ok(o);
            case "/signin2/signin/action":
                o.put("res_code", checkIn(corp, user, f));
                return ok(o);
            case "/signin2/signin/record":
                return ok(records(corp, user, f));
            case "/signin2/statistics/group":
                return ok(team(corp, f.getString("date")));
            case "/signin2/statistics/person":
                return ok(month(corp, user, f.getString("month")));
            case "/signin2/statistics/stateList":
                JSONArray ids = new JSONArray();
                for (String member : members(corp)) {
                    if (String.valueOf(judge(corp, member, f.getString("date"))).equals(f.getString("state"))) {
                        ids.add(member);
                    }
                }
                o.put("user_ids", ids);
                return ok(o);
            default:
                return points(path, f);
        }
    }

    private Object[] points(String path, JSONObject f) {
        String user = f.getString("userId");
        JSONObject o = new JSONObject();
        JSONObject data = new JSONObject();
        if (path.equals("/neas2/v1/signin/signin_integral_desc")) {
            data.put("isSignin", signedToday(user));
            data.put("signin_continued_times", streak(user));
        } else if (path.equals("/neas2/v1/signin")) {
            if (signedToday(user)) {
                return new Object[]{400, error("今天已经签到过了")};
            }
            days(user).add(day(clock.now()));
            credits.put(user, credit(user) + POINTS_PER_SIGNIN);
        } else if (path.equals("/neas2/v1/signin/getSigninIntegral")) {
            data.put("signinLeftCredit", credit(user));
            data.put("signinCreditForFee", credit(user) / POINTS_PER_YUAN);
        } else if (path.equals("/neas2/v1/signin/doIntegralExchange")) {
            int cost = f.getIntValue("creditCost");
            if (cost <= 0 || cost > credit(user)) {
                o.put("state", "0");
                return ok(o);
            }
            credits.put(user, credit(user) - cost);
            JSONObject e = new JSONObject();
            e.put("exchangeTime", clock.now());
            e.put("creditCost", cost);
            e.put("phone", f.getString("phone"));
            exchangeList(user).add(e);
            o.put("state", "1");
            return ok(o);
        } else {
            String uid = path.split("/")[3];
            o.put("exchange_list", exchangeList(uid));
            return ok(o);
        }
        o.put("data", data);
        return ok(o);
    }

    private int checkIn(String corp, String user, JSONObject f) {
        long now = clock.now();
        String device = f.getString("device_id");
        JSONObject last = null;
        for (JSONObject c : checkIns) {
            if (c.getString("user").equals(user)) last = c;
            if (device != null && device.equals(c.getString("device")) && !c.getString("user").equals(user)
                    && day(c.getLongValue("at")).equals(day(now))) {
                return 503;
            }
        }
        if (last != null && now - last.getLongValue("at") < 60 * 1000) {
            return 504;
        }
        String locationId = f.getString("location_id");
        String name = null;
        JSONArray places = JSON.parseObject(rules(corp)).getJSONArray("location_wifis");
        for (int i = 0; places != null && i < places.size(); i++) {
            if (places.getJSONObject(i).getString("id").equals(locationId)) name = places.getJSONObject(i).getString("location_name");
        }
        JSONObject c = new JSONObject();
        c.put("id", nextId++);
        c.put("corp", corp);
        c.put("user", user);
        c.put("device", device);
        c.put("at", now);
        c.put("location_name", name == null ? "" : name);
        c.put("outside", name == null);
        c.put("address", f.getString("address"));
        c.put("signin_type", f.getIntValue("signin_type"));
        checkIns.add(c);
        team(corp).add(user);
        return 200;
    }

    /** The member's check-ins of today: the latest count, or those before/after record_id. */
    private JSONObject records(String corp, String user, JSONObject f) {
        long now = clock.now();
        List<JSONObject> today = new ArrayList<>();
        for (JSONObject c : checkIns) {
            if (c.getString("user").equals(user) && c.getString("corp").equals(corp) && day(c.getLongValue("at")).equals(day(now))) {
                today.add(c);
            }
        }
        int count = f.getInteger("count") == null ? 20 : f.getIntValue("count");
        String from = f.getString("record_id");
        int start, end;
        boolean more;
        if (from == null || from.isEmpty()) {
            end = today.size();
            start = Math.max(0, end - count);
            more = start > 0;
        } else {
            int at = 0;
            while (at < today.size() && today.get(at).getIntValue("id") < Integer.parseInt(from)) at++;
            if ("before".equals(f.getString("direction"))) {
                end = at;
                start = Math.max(0, end - count);
                more = start > 0;
            } else {
                start = at < today.size() && today.get(at).getString("id").equals(from) ? at + 1 : at;
                end = Math.min(today.size(), start + count);
                more = end < today.size();
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject c : today.subList(start, end)) {
            JSONObject r = new JSONObject();
            r.put("id", c.getIntValue("id"));
            r.put("location_name", c.getString("location_name"));
            r.put("address", c.getString("address"));
            r.put("state", "1");
            r.put("time", time(c.getLongValue("at")));
            r.put("signin_type", c.getIntValue("signin_type"));
            list.add(r);
        }
        JSONObject o = new JSONObject();
        o.put("res_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        o.put("has_more", more ? 1 : 0);
        o.put("signin_records", list);
        JSONObject state = states.get(user);
        if (state != null && covers(state, day(now))) o.put("out", state);
        return o;
    }

    private JSONObject team(String corp, String day) {
        int[] counts = new int[9];
        for (String member : members(corp)) {
            counts[judge(corp, member, day)]++;
        }
        JSONObject o = new JSONObject();
        o.put("total_num", members(corp).size());
        o.put("normal", counts[1]);
        o.put("outside", counts[2]);
        o.put("late", counts[3]);
        o.put("early", counts[4]);
        o.put("absent", counts[5]);
        o.put("leave", counts[7]);
        o.put("business", counts[8]);
        return o;
    }

    private JSONObject month(String corp, String user, String month) {
        JSONArray list = new JSONArray();
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM").parse(month));
        } catch (Exception e) {
            return new JSONObject();
        }
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        String today = day(clock.now());
        for (int d = 1; d <= days; d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            String day = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            list.add(day.compareTo(today) > 0 ? 0 : judge(corp, user, day));
        }
        JSONObject o = new JSONObject();
        o.put("states", list);
        return o;
    }

    /** The member's state on the day: 7/8 leave/trip, 5 absent, 3 late, 4 early, 2 outside, 1 on time, 0 no working day. */
    int judge(String corp, String user, String day) {
        JSONObject state = states.get(user);
        if (state != null && covers(state, day)) return Integer.parseInt(state.getString("state"));
        JSONObject time = JSON.parseObject(rules(corp)).getJSONObject("time");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        } catch (Exception e) {
            return 0;
        }
        boolean workday = false;
        JSONArray details = time.getJSONArray("time_details");
        for (int i = 0; details != null && i < details.size(); i++) {
            workday |= details.getJSONObject(i).getIntValue("week_day") == c.get(Calendar.DAY_OF_WEEK);
        }
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject ci : checkIns) {
            if (ci.getString("user").equals(user) && ci.getString("corp").equals(corp) && day(ci.getLongValue("at")).equals(day)) mine.add(ci);
        }
        // today is judged only as far as it has gone: no absence before the begin time, no early
        // leave before the end time
        String now = day.equals(day(clock.now())) ? time(clock.now()) : "24:00";
        if (mine.isEmpty()) return workday && now.compareTo(pad(time.getString("begin"))) > 0 ? 5 : 0;
        String first = time(mine.get(0).getLongValue("at"));
        String last = time(mine.get(mine.size() - 1).getLongValue("at"));
        if (first.compareTo(pad(time.getString("begin"))) > 0) return 3;
        if (last.compareTo(pad(time.getString("end"))) < 0 && now.compareTo(pad(time.getString("end"))) >= 0) return 4;
        for (JSONObject ci : mine) {
            if (ci.getBooleanValue("outside")) return 2;
        }
        return 1;
    }

    private String rules(String corp) {
        String r = rules.get(corp);
        return r == null ? DEFAULT_RULES : r;
    }

    private Set<String> team(String corp) {
        Set<String> t = members.get(corp);
        if (t == null) {
            t = new LinkedHashSet<>();
            members.put(corp, t);
        }
        return t;
    }

    private Set<String> members(String corp) {
        return team(corp);
    }

    private boolean covers(JSONObject state, String day) {
        return day.compareTo(state.getString("start_time")) >= 0 && day.compareTo(state.getString("end_time")) <= 0;
    }

    private List<String> days(String user) {
        List<String> d = signins.get(user);
        if (d == null) {
            d = new ArrayList<>();
            signins.put(user, d);
        }
        return d;
    }

    private boolean signedToday(String user) {
        return days(user).contains(day(clock.now()));
    }

    /** Days signed in a row, up to today (or yesterday when not yet today). */
    private int streak(String user) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(clock.now());
        if (!signedToday(user)) c.add(Calendar.DATE, -1);
        int n = 0;
        while (days(user).contains(day(c.getTimeInMillis()))) {
            n++;
            c.add(Calendar.DATE, -1);
        }
        return n;
    }

    private int credit(String user) {
        Integer c = credits.get(user);
        return c == null ? 0 : c;
    }

    private JSONArray exchangeList(String user) {
        JSONArray a = exchanges.get(user);
        if (a == null) {
            a = new JSONArray();
            exchanges.put(user, a);
        }
        return a;
    }

    private static String day(long at) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(at));
    }

    private static String time(long at) {
        return new SimpleDateFormat("HH:mm").format(new Date(at));
    }

    /** "9:5" as "09:05", so times compare as text. */
    private static String pad(String hhmm) {
        String[] p = hhmm.split(":");
        return String.format("%02d:%02d", Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()));
    }

    private static JSONObject error(String description) {
        JSONObject o = new JSONObject();
        o.put("error", "invalid_request");
        o.put("error_description", description);
        return o;
    }

    private static Object[] ok(JSONObject body) {
        return new Object[]{200, body};
    }
}
