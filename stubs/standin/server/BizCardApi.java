/*
 * Stand-in for the business-card paths of the enterprise HTTP API (/neas2/v1/bizCard/...), which
 * cannot be had; EnterpriseHttpServer hands it those requests. It keeps each user's cards per
 * corporation in memory: confirm adds a card (a new card_id), update replaces the fields of the
 * card named by card_id, delete removes it, all lists the user's cards in the corporation. The
 * numbers, names of company and department, duty, address, fax, mail and photo links arrive
 * DES-encrypted and are kept decrypted (the project's DESEncrypt_iv). upload keeps the photo of a
 * card and answers a card holding only the photo's links: the server's reading of the printed text
 * is not stood in for.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BizCardApi {
    private static final Pattern PATH = Pattern.compile("/neas2/v1/bizCard/([^/]+)(?:/([^/]+))?/(all|confirm|update|delete|upload)");
    private static final String[] PLAIN = {"name", "official_site"};
    private static final String[] SECRET = {"department", "corp_name", "duty", "fix_phone", "corp_address", "fax", "email",
            "img_small_link", "img_big_link"};

    private final Map<String, JSONObject> cards = new LinkedHashMap<>();
    private long nextId = 5001;

    public boolean handles(String path) {
        return PATH.matcher(path).matches();
    }

    /** The cards kept for the user, in the order they were added. */
    public synchronized JSONArray cards(String userId) {
        JSONArray a = new JSONArray();
        for (JSONObject c : cards.values()) {
            if (userId.equals(c.getString("user_id"))) {
                a.add(c);
            }
        }
        return a;
    }

    /** {status, answer} for the request. */
    public synchronized Object[] answer(String method, String path, JSONObject f) {
        Matcher m = PATH.matcher(path);
        m.matches();
        String op = m.group(3);
        JSONObject o = new JSONObject();
        if (op.equals("upload")) {
            // The corporation and the user are the two path segments; the photo is the file part.
            JSONObject file = f.getJSONObject("file");
            if (file == null) {
                o.put("error_description", "no file");
                return new Object[]{400, o};
            }
            String link = "/upload/picture/" + file.getString("md5");
            JSONObject info = new JSONObject();
            info.put("user_id", m.group(2));
            info.put("img_big_link", link);
            info.put("img_small_link", link);
            o.put("info", info);
            return new Object[]{200, o};
        }
        String user = m.group(1);
        String corp = f.getString("corp_id");
        if (op.equals("all")) {
            JSONArray a = new JSONArray();
            for (Object c : cards(user)) {
                if (corp == null || corp.equals(((JSONObject) c).getString("corp_id"))) {
                    a.add(c);
                }
            }
            o.put("bizCard", a);
        } else if (op.equals("confirm")) {
            JSONObject c = new JSONObject();
            c.put("card_id", String.valueOf(nextId++));
            c.put("user_id", user);
            c.put("corp_id", corp);
            c.put("create_date", System.currentTimeMillis());
            c.put("phone", decrypt(f.getString("phone")));
            fill(c, f);
            cards.put(c.getString("card_id"), c);
            o.put("card_id", c.getString("card_id"));
        } else {
            JSONObject c = cards.get(f.getString("card_id"));
            if (c == null || !user.equals(c.getString("user_id"))) {
                o.put("error_description", "card not found");
                return new Object[]{404, o};
            }
            if (op.equals("delete")) {
                cards.remove(c.getString("card_id"));
            } else {
                c.put("phone", decrypt(f.getString("new_phone")));
                fill(c, f);
            }
        }
        return new Object[]{200, o};
    }

    private static void fill(JSONObject card, JSONObject f) {
        for (String k : PLAIN) {
            card.put(k, f.getString(k));
        }
        for (String k : SECRET) {
            card.put(k, decrypt(f.getString(k)));
        }
    }

    private static String decrypt(String s) {
        try {
            return s == null || s.isEmpty() ? "" : DESEncrypt_iv.decrypt(s);
        } catch (Exception e) {
            return "";
        }
    }
}
