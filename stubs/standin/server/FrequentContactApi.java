/*
 * Stand-in for the enterprise HTTP API's frequent-contact path, which cannot be had;
 * EnterpriseHttpServer hands it the requests. It keeps them as the IM stand-in's top (frequent)
 * contacts of the user the Authorization token was given to, in the corporation of the path:
 * - POST   /neas2/v1/user/corp/{corp}/contacts (user_id): adds the contact (400 if already there).
 * - DELETE /neas2/v1/user/corp/{corp}/contacts (user_id): removes it (404 if not there).
 * Without a known token, or for a user not in the corporation, the answer is 401.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FrequentContactApi {
    private static final Pattern PATH = Pattern.compile("/neas2/v1/user/corp/(\\d+)/contacts");
    /** The IM stand-in that holds the users and their top contacts; a run sets it. */
    public ImServer im;

    public boolean handles(String method, String path) {
        return (method.equals("POST") || method.equals("DELETE")) && PATH.matcher(path).matches();
    }

    public Object[] answer(String method, String path, JSONObject fields, String token) {
        Matcher m = PATH.matcher(path);
        m.matches();
        ImServer.Account user = im == null ? null : im.byToken(token);
        List<Long> top = user == null ? null : im.topContacts(Long.parseLong(m.group(1)), user.userId);
        JSONObject o = new JSONObject();
        if (top == null) {
            o.put("error_description", "未登录");
            return new Object[]{401, o};
        }
        Long contact = fields.getLong("user_id");
        boolean had = top.contains(contact);
        if (method.equals("POST") ? had : !had) {
            o.put("error_description", had ? "已是常用联系人" : "不是常用联系人");
            return new Object[]{had ? 400 : 404, o};
        }
        if (had) {
            top.remove(contact);
        } else {
            top.add(contact);
        }
        o.put("errcode", 0);
        return new Object[]{200, o};
    }
}
