/*
 * Stand-in for the sky disk (cloud drive) paths of the enterprise HTTP API, which cannot be had;
 * EnterpriseHttpServer hands it the requests. It keeps in memory, per corporation, the files
 * uploaded to /file/rest/uploadservices/cloudupload (multipart: the file, a "param" JSON with
 * userId, corpId, filename, username, an optional taskId, and an optional "path"), lists them
 * (getfiles: the corporation's files, as the client reads them; with a taskId, that task's
 * attachments, else the files of no task; with a dir_id, the files whose dir_id names that
 * folder, else those of the root), sums their bytes (corpDirInfo) and deletes one
 * by id (delfiles, 404 for an unknown id), and answers a preview request (preview_files) with the
 * location of the file's own link on this server. The file's bytes are served by EnterpriseHttpServer
 * under the fileLink the upload answers. An upload whose file name is in refused answers 500.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SkyDiskApi {
    private static final Pattern DIR_INFO = Pattern.compile("/neas2/v1/corps/(\\d+)/corpDirInfo");
    private static final Pattern PREVIEW = Pattern.compile("/neas2/v1/corps/(\\d+)/preview_files");
    /** "http://127.0.0.1:port" of the server, for the preview locations */
    public String base = "";
    private final JSONArray files = new JSONArray();
    /** File names whose upload the server refuses. */
    public final Set<String> refused = new HashSet<>();
    private long nextId = 1;

    public boolean handles(String path) {
        return path.equals("/file/rest/uploadservices/cloudupload") || path.equals("/neas2/v1/corp/getfiles")
                || path.equals("/neas2/v1/corp/delfiles") || DIR_INFO.matcher(path).matches() || PREVIEW.matcher(path).matches();
    }

    /** The files kept, oldest first. */
    public synchronized JSONArray files() {
        return (JSONArray) files.clone();
    }

    /** Puts a file on the disk as uploaded at createTime (the test's own data). */
    public synchronized JSONObject add(long corpId, long creatorId, String creatorName, String name, long size, String fileLink, long createTime) {
        JSONObject f = new JSONObject();
        f.put("id", String.valueOf(nextId++));
        f.put("corpId", corpId);
        f.put("is_dir", false);
        f.put("filename", name);
        f.put("fileLink", fileLink);
        f.put("sizeLong", size);
        f.put("sizeString", size < 1024 ? size + "B" : (size / 1024) + "KB");
        f.put("creatorId", String.valueOf(creatorId));
        f.put("creatorName", creatorName);
        f.put("version", "1");
        f.put("createTime", createTime);
        files.add(f);
        return f;
    }

    /** {status code, answer (JSON object or array)} */
    public synchronized Object[] answer(String path, JSONObject fields) {
        Matcher dir = DIR_INFO.matcher(path);
        if (dir.matches()) {
            long used = 0;
            for (JSONObject f : corp(Long.parseLong(dir.group(1)))) {
                used += f.getLongValue("sizeLong");
            }
            JSONObject o = new JSONObject();
            o.put("bytes", used);
            return new Object[]{200, o};
        }
        if (PREVIEW.matcher(path).matches()) {
            JSONObject o = new JSONObject();
            o.put("location", base + fields.getString("path"));
            return new Object[]{200, o};
        }
        if (path.endsWith("getfiles")) {
            JSONArray a = new JSONArray();
            for (JSONObject f : corp(fields.getLongValue("corpId"))) {
                if (java.util.Objects.equals(f.getString("taskId"), fields.getString("taskId"))
                        && java.util.Objects.equals(f.getString("dir_id"), fields.getString("dir_id"))) {
                    a.add(f);
                }
            }
            return new Object[]{200, a};
        }
        if (path.endsWith("delfiles")) {
            for (int i = 0; i < files.size(); i++) {
                if (files.getJSONObject(i).getString("id").equals(fields.getString("id"))) {
                    files.remove(i);
                    return new Object[]{200, new JSONObject()};
                }
            }
            return new Object[]{404, new JSONObject()};
        }
        JSONObject file = fields.getJSONObject("file");
        JSONObject param = JSON.parseObject(fields.getString("param"));
        if (file == null || param == null || refused.contains(param.getString("filename"))) {
            return new Object[]{500, new JSONObject()};
        }
        JSONObject f = add(param.getLongValue("corpId"), param.getLongValue("userId"), param.getString("username"),
                param.getString("filename"), file.getLongValue("size"), file.getString("url"), System.currentTimeMillis());
        f.put("path", fields.getString("path"));
        f.put("taskId", param.getString("taskId"));
        return new Object[]{200, f};
    }

    private java.util.List<JSONObject> corp(long corpId) {
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (files.getJSONObject(i).getLongValue("corpId") == corpId) {
                list.add(files.getJSONObject(i));
            }
        }
        return list;
    }
}
