/*
 * Merges JSON arrays for list display. joinJSONArray builds a bracketed string by writing each
 * element's JSON text, with commas between, first from mData and then from array. mergeCorpArray
 * builds a new JSONArray in which the first notice goes before the first entry whose id is outside
 * a fixed set, and the remaining notices go after all entries. Neither method modifies its input
 * arrays.
 */
package com.evrerel.ercs.yqx.main.utils;

import com.evrerel.ercs.tech.log.MyLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    private static final String TAG = "JSONUtils";

    /**
     * 将array追加到mData之后，返回合并后的JSON数组字符串
     *
     * @param mData 前半部分
     * @param array 后半部分
     * @return 合并后的String格式，出错时为null
     */
    @Deprecated
    public static String joinJSONArray(JSONArray mData, JSONArray array) {
        // Stays null if anything in the try block throws, such as an element of either array that
        // is not a JSONObject and fails the cast, so callers get null instead of a partial string.
        String res = null;
        StringBuffer sb = new StringBuffer();
        try {
            int len = mData.length();
            JSONObject obj = null;
            for (int i = 0; i < len; i++) {
                obj = (JSONObject) mData.get(i);
                if (i == (len - 1)) {
                    sb.append(obj.toString());
                } else {
                    sb.append(obj.toString()).append(",");
                }
            }
            len = array.length();
            // A comma goes between the two halves only when both are non-empty; with mData empty
            // and array holding a and b, the result is "[a,b]" with no leading comma.
            if (len > 0 && mData.length() > 0) {
                sb.append(",");
            }
            for (int i = 0; i < len; i++) {
                obj = (JSONObject) array.get(i);
                if (i == (len - 1)) {
                    sb.append(obj.toString());
                } else {
                    sb.append(obj.toString()).append(",");
                }
            }
            sb.insert(0, "[").append("]");
            res = sb.toString();
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * 将两数组合并，第一条公告插在第一个非固定应用之前，其余公告追加到末尾
     */
    public static JSONArray mergeCorpArray(JSONArray corpappArray, JSONArray gonggaoArray) {
        JSONArray result = new JSONArray();
        boolean topped = false;//记录是否已经插入第一条公告，true表示已经插入

        int corpappLen = corpappArray.length();
        for (int i = 0; i < corpappLen; i++) {
            try {
                Object obj = corpappArray.get(i);
                int appId;
                if (obj instanceof JSONObject) {
                    // optInt gives 0 when "id" is missing or not numeric, and 0 is not in the
                    // fixed set, so such an entry counts as the first non-fixed one.
                    appId = ((JSONObject) obj).optInt("id");
                } else {
                    // Elements that are not JSONObjects are skipped and left out of the result.
                    continue;
                }

                // Example: ids [4,5,20,30] with notices [A,B] give [4,5,A,20,30,B]; with ids [4,5]
                // only, the block after the loop places A after 5, giving [4,5,A,B].
                if (!topped) {
                    //遇到第一个不在固定列表中的应用
                    if (appId != 163 && appId != 4 && appId != 5 && appId != 6 && appId != 60
                            && appId != 67 && appId != 10 && appId != 68 && appId != 86) {
                        topped = true;
                        //将第一条插入result中
                        if (gonggaoArray.length() > 0) {
                            result.put(gonggaoArray.get(0));
                        }
                    }
                }

                result.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //没有非固定应用时，第一条公告放在所有应用之后
        if (!topped && gonggaoArray.length() > 0) {
            try {
                result.put(gonggaoArray.get(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //将其他条公告插入result中
        int gonggaoLen = gonggaoArray.length();
        // Starts at 1 because notice 0 was already placed, either before the first non-fixed entry
        // or after all entries.
        for (int i = 1; i < gonggaoLen; i++) {
            try {
                result.put(gonggaoArray.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (result == null) {
            MyLogger.getLogger(TAG).d("mergeCorpArray:result==null");
        } else {
            MyLogger.getLogger(TAG).d("mergeCorpArray:result:" + result.length());
        }
        return result;
    }
}
