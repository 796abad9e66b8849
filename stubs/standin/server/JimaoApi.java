/*
 * Stand-in for the enterprise HTTP API's JiMao path (POST /neas2/v1/corps/{corp}/msgs/jimao),
 * which cannot be had: it creates a JiMao of the posted members, module and content and answers
 * it with the new JiMao's id (jid), which the client sends on in its chat message.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public class JimaoApi {
    private static final Pattern CREATE = Pattern.compile("/neas2/v1/corps/\\d+/msgs/jimao");
    private final AtomicLong ids = new AtomicLong(7000);
    /** The JiMaos created, by jid. */
    public final Map<Long, JSONObject> created = new ConcurrentHashMap<>();

    public boolean handles(String method, String path) {
        return method.equals("POST") && CREATE.matcher(path).matches();
    }

    public JSONObject answer(JSONObject fields) {
        JSONObject jimao = new JSONObject();
        jimao.put("jid", ids.incrementAndGet());
        jimao.put("members", fields.getString("members"));
        jimao.put("module", fields.getString("module"));
        jimao.put("content", fields.getString("content"));
        created.put(jimao.getLong("jid"), jimao);
        return jimao;
    }
}
