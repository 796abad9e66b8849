/*
 * Stand-in for the register paths of the enterprise HTTP API, which cannot be had;
 * EnterpriseHttpServer hands it the requests. The user is the one the IM stand-in gave the
 * Authorization token to (a new user logs in by SMS code first):
 * - PUT  /neas2/v1/user (password, DES as the client sends it): sets the user's password; answers
 *   {user_id}.
 * - POST /neas2/v1/users/grouping (phones, my_phone): the corporations whose members have one of
 *   the phones, as [{corp_id, corp_name, count, user_state}] (user_state 0: not a member).
 * - POST /neas2/v1/user/corps/ (corp_name, code): a new corporation with the user as its admin,
 *   created with the invite code when one is given; answers {corp_id}.
 * - POST /neas2/v1/user/corps/{corp}: the user asks to join the corporation (an application in
 *   CorpApplyApi, waiting for the administrator).
 * - GET  /neas2/v1/user/corps (user_state, bits): the corporations whose answer to the user's
 *   application is one of the bits (1 approved, 64 refused), as [{corp_id, corp_name, user_state}].
 * Without a known token the answer is 401 with error_description.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.sun.net.httpserver.Headers;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterApi {
    /** The IM stand-in that holds the users and corporations; a run sets it. */
    public ImServer im;
    /** The corporations' applications, which a join request files; the server sets it. */
    public CorpApplyApi applications;
    private static final Pattern JOIN = Pattern.compile("/neas2/v1/user/corps/(\\d+)");

    public boolean handles(String path) {
        return path.equals("/neas2/v1/user") || path.equals("/neas2/v1/users/grouping") || path.startsWith("/neas2/v1/user/corps");
    }

    public Object[] answer(String method, String path, JSONObject fields, Headers headers) {
        ImServer.Account user = im == null ? null : im.byToken(headers.getFirst("Authorization"));
        JSONObject o = new JSONObject();
        if (user == null) {
            o.put("error_description", "未登录");
            return new Object[]{401, o};
        }
        if (path.equals("/neas2/v1/user") && method.equals("PUT")) {
            try {
                user.password = DESEncrypt_iv.decrypt(fields.getString("password"));
            } catch (Exception e) {
                o.put("error_description", "密码格式错误");
                return new Object[]{400, o};
            }
            o.put("user_id", user.userId);
            return new Object[]{200, o};
        }
        if (path.equals("/neas2/v1/users/grouping")) {
            JSONArray phones = JSONArray.parseArray(fields.getString("phones") == null ? "[]" : fields.getString("phones"));
            return new Object[]{200, im.corpsOfPhones(phones, user)};
        }
        Matcher join = JOIN.matcher(path);
        if (method.equals("POST") && join.matches()) {
            applications.apply(Long.parseLong(join.group(1)), user);
            o.put("errcode", 0);
            return new Object[]{200, o};
        }
        if (method.equals("GET") && path.equals("/neas2/v1/user/corps")) {
            int asked = fields.getIntValue("user_state");
            JSONArray list = new JSONArray();
            for (Map.Entry<Long, Integer> a : applications.ofUser(user.userId).entrySet()) {
                if ((a.getValue() & ~asked) == 0) {
                    JSONObject c = new JSONObject();
                    c.put("corp_id", String.valueOf(a.getKey()));
                    c.put("corp_name", im.corpName(a.getKey()));
                    c.put("user_state", a.getValue());
                    list.add(c);
                }
            }
            return new Object[]{200, list};
        }
        String name = fields.getString("corp_name");
        if (name == null || name.trim().isEmpty()) {
            o.put("error_description", "企业名称不能为空");
            return new Object[]{400, o};
        }
        o.put("corp_id", im.createCorp(user, name.trim(), fields.getString("code")));
        return new Object[]{200, o};
    }
}
