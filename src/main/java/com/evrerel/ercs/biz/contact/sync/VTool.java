/*
 * Holds the logged-in user's virtual-network team ids in a static set, loaded from shared
 * preferences stored under the user's uid. The set decides which of another contact's vnet entries
 * that user may see. initVnetMsg turns server VNet records into a team-to-code JSON map, stores
 * it, and reloads the set; the public init restores the set from preferences. handleContactV
 * writes a contact's raw JSON map, short-number and same-team fields during sync, and isHasV and
 * getVTeamBeanList later check that raw map against the set. The set must be loaded before
 * handleContactV runs, or no team matches.
 */
package com.evrerel.ercs.biz.contact.sync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.VTeamBean;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 摘要：  v网管理
 *    功能1； 本人的v网信息 管理
 */
public class VTool {
    private static final String TAG = "VTool";
    /**
     * Holds team ids (the JSON map keys), not codes. Each init clears and refills it.
     */
    private static HashSet<String> _myVcodes = new HashSet<>();

    /**
     * Reads the stored JSON and passes false, so nothing is written back.
     */
    public static void init() {
        init(SharedAccountPrefUtil.getString("" + Initor.getUid(),
                "vcodes_new", null), false);
    }

    /**
     * 初始化 登陆用户v号信息
     *
     * @param vcodes json:{a:1_b:2_c:3}
     * @return true表示数据有更新，false没有更新。
     */
    private static boolean init(final String vcodes, boolean isNeedCachce) {
        // Stays true whenever the cache comparison is skipped.
        boolean isModify = true;
        if (isNeedCachce) {
            // SP 更新
            String oldInfo = SharedAccountPrefUtil.getString("" + Initor.getUid(),
                    "vcodes_new", null);
            // Equal strings, or both null, count as unchanged and skip the write. Any other value
            // is stored, including null.
            if ((oldInfo != null && oldInfo.equals(vcodes)) || (oldInfo == vcodes)) {
                isModify = false;
            } else {
                SharedAccountPrefUtil.putString("" + Initor.getUid(), "vcodes_new", vcodes);
            }
        }

        // The set is rebuilt even when the stored value did not change.
        _myVcodes.clear();
        if (!TextUtils.isEmpty(vcodes)) {
            try {
                // A parse failure is swallowed and leaves the set empty.
                Map<String, String> vmap = JSON.parseObject(vcodes, Map.class);
                if (vmap != null && vmap.size() > 0) {
                    _myVcodes.addAll(vmap.keySet());
                }
            } catch (Exception e) {
            }
        }
        return isModify;
    }

    /**
     * 获取到v号信息后，进行本地信息保存
     */
    public static void initVnetMsg(List<User.VNet> datas) {
        // Null input stores null and empties the set. For records (T1,c1) and (T2,c2) the stored
        // JSON is {"T1":"c1","T2":"c2"}. A repeated team keeps the last code, and an empty list
        // also stores null.
        if (datas == null) {
            MyLogger.getLogger(TAG).d("initVnetMsg\uff0cdatas is null");
            init(null, true);
        } else {
            MyLogger.getLogger(TAG).d("initVnetMsg\uff0cdatas size:" + datas.size());
            Map<String, String> temp = new HashMap<>();
            for (User.VNet user : datas) {
                temp.put(user.getVTeam(), user.getVCode());
            }
            String result = null;
            if (!temp.isEmpty()) {
                result = JSON.toJSONString(temp);
            }

            init(result, true);
        }
    }

    /**
     * 1. 生成组同的v信息；
     * 2. 轻聊自己的可见部分信息
     */
    public static synchronized void handleContactV(Contact contact, List<User.VNet> datas) {
        // Synchronized on the class while it reads the shared set. With the set {T1} and data
        // [(T1,"601"),(T2,"602")], SameVteamVcodes becomes "601_", collecting codes rather than
        // team ids. RawVcodes keeps both entries, and ShortNums lists both team ids.
        if (datas != null && datas.size() > 0) {
            Map<String, String> temp = new HashMap<>();
            StringBuilder sameVcode = new StringBuilder();
            for (User.VNet user : datas) {
                String vTeam = user.getVTeam();
                temp.put(vTeam, user.getVCode());
                if (isHasV(vTeam)) {
                    sameVcode.append(user.getVCode());
                    sameVcode.append("_");
                }
            }
            contact.setSameVteamVcodes(sameVcode.toString());
            contact.setRawVcodes(JSON.toJSONString(temp));
            setShortNums(contact, temp);
        } else {
            contact.setShortNums(null);
            contact.setRawVcodes(null);
            contact.setSameVteamVcodes(null);
        }
    }

    /**
     * 以v网id拼接生成短号字段，无数据时置空
     */
    public static void setShortNums(Contact contact, Map<String, String> data) {
        // Joins the map keys, each followed by "_", in HashMap iteration order, so "T1_T2_" may
        // come out as "T2_T1_".
        if (data != null && data.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String key : data.keySet()) {
                builder.append(key);
                builder.append("_");
            }
            contact.setShortNums(builder.toString());
        } else {
            contact.setShortNums(null);
        }
    }

    /**
     * contact 的v信息，本人是否可见
     *
     * @param vcode v信息
     * @return 是否有
     */
    private static boolean isHasV(final String vcode) {
        return _myVcodes.contains(vcode);
    }

    /**
     * 是否有号码,如果是多号码，只要有一个就ok
     *
     * @param contact contact
     * @return 0)有权限，1）没有号码， 2）没有权限
     */
    public static int isHasV(Contact contact) {
        // The default of 1 covers a null contact and an empty raw map. Otherwise the result is 0
        // if any team is in the user's set, else 2.
        int result = 1;
        if (contact != null) {
            String rawVs = contact.getRawVcodes();  //未过滤的
            if (!TextUtils.isEmpty(rawVs)) {
                result = checkVcode(rawVs) ? 0 : 2;
            }
        }
        return result;
    }

    /**
     * 体统显示那些v网信息
     *
     * @param contact contact
     * @return 本人可见的v网列表，无数据时为null
     */
    public static List<VTeamBean> getVTeamBeanList(Contact contact) {
        List<VTeamBean> teams = null;
        // The contact must not be null. The result is null for no raw data, but an empty list when
        // entries exist and none are visible.
        String rawVcodes = contact.getRawVcodes();
        if (!TextUtils.isEmpty(rawVcodes)) {
            Map<String, String> vcodes = JSON.parseObject(rawVcodes, Map.class);
            if (vcodes != null && !vcodes.isEmpty()) {
                teams = new ArrayList<>();
                for (String key : vcodes.keySet()) {
                    VTeamBean team = new VTeamBean();
                    team.setVteamId(key);
                    team.setVcode(vcodes.get(key));
                    if (team != null && isHasV(team.getVteamId())) {
                        teams.add(team);
                    }
                }
            }
        }

        return teams;
    }

    /**
     * Returns true at the first key found in the user's set.
     */
    private static boolean checkVcode(String rawVcodes) {
        boolean result = false;
        if (!TextUtils.isEmpty(rawVcodes)) {
            Map<String, String> vcodes = JSON.parseObject(rawVcodes, Map.class);
            if (vcodes != null && !vcodes.isEmpty()) {
                for (String key : vcodes.keySet()) {
                    if (isHasV(key)) {
                        return true;
                    }
                }

            }
        }
        return result;
    }

}
