/*
 * Holds one corporation's data: identity, name and logo, location, root department, the user's
 * state bits, status, admin ID list, teleconference minutes and prices, visibility switches for
 * contact fields, and popup and contact-state lists. Most members are plain getters and setters. A
 * few derive values: getStatus and getAdmins replace empty values, isBoss tests one bit of
 * user_state, isAdministrator matches the current account's user ID against the admin list, and
 * setLeaderVisbile parses a string. Equality and hashing use only corp_id, so instances with the
 * same ID act as the same key in sets and maps.
 */
package com.evrerel.ercs.yqx.main.bean;

import android.text.TextUtils;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.checkin.bean.ContactStates;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.io.Serializable;
import java.util.List;

public class Corporation implements Serializable {
    /**
     * Bit 5 (value 32) of user_state, tested by isBoss. It is an instance field, not a static one,
     * so it is serialized with every object.
     */
    private int ADMINISTARTOR_FLAG = 0b100000;
    private static final String TAG = "Corporation";

    /**
     * -1 marks an unset ID. Because equals compares only this field, any two unset instances are
     * equal.
     */
    private long corp_id = -1;// 企业ID

    private String corp_name = "";// 企业名

    private String corp_logo = "";// 企业标志

    private String city;// 企业所属城市

    private String province;// 企业所属省份

    private int root_dept_id = -1;// 根部门ID

    private int user_state = 1;// 企业用户状态

    private boolean last_login = false;// 是否为最近一次登陆的企业

    private String status;// 企业状态，为空时视为 FREE

    /**
     * Searched by containsId for whole IDs, so any character that is not a letter or digit can
     * separate entries.
     */
    private String admins = "";// 管理员ID列表

    private String license;

    public static final int USER_LIMIT = 30;

    private float teleconf_free = 0;//每月免费时长分钟数

    private float teleconf_paid = 0;//已付费分钟数

    private float teleconf_used = 0;//已使用分钟数

    private float teleconf_vip_price = 0.09f;//VIP价格

    private float teleconf_price = 0.12f;//普通价格

    private int teleconf_license_id = 4;

    private String configInfo;//企业配置信息

    private String leaderVisbileRule;

    private String zqTelePhone = "";

    /**
     * 0 means open: isOpenLeaderVisbile is true only for 0, and setLeaderVisbile falls back to 0
     * on input it cannot parse.
     */
    private int leaderVisbile = 0;

    private int users_cnt;// 员工数量

    private int province_code;// 省份代码

    private List<User.Popup> popupList;
    private List<ContactStates> statesList;

    /**
     * These four flags start true, so each field counts as visible until a setter turns it off.
     */
    private boolean long_num_see = true;//长号是否可见

    private boolean short_num_see = true;//短号是否可见

    private boolean fixed_num_see = true;//固话是否可见

    private boolean email_see = true;//邮件是否可见

    /**
     * True when bit 5 is set, whatever the other bits are. For user_state 33 (100001b), 33 & 32 =
     * 32, so the result is true. The default 1 gives 0, so the result is false.
     */
    public boolean isBoss() {
        return (user_state & ADMINISTARTOR_FLAG) == ADMINISTARTOR_FLAG;
    }

    /**
     * Whether the corporation's members dial each other by short number (ShortNums column).
     */
    public boolean isUseShortNum() {
        // Reads a global setting through Initor instead of any field of this instance, so every
        // Corporation returns the same answer.
        return Initor.isUseShortPhone();
    }

    /**
     * Repeats the field defaults and also sets configInfo to "", so getConfigInfo is non-null for
     * objects built this way.
     */
    public Corporation() {
        corp_id = -1;
        corp_name = "";
        corp_logo = "";
        configInfo = "";
    }

    /**
     * Sets only the identity and account fields. Teleconference values, visibility flags, counts
     * and lists keep their initial values. Arguments are stored as given, so admins or status may
     * be null here.
     */
    public Corporation(long corp_id, String corp_name, String corp_logo, String city, String province, int root_dept_id, int user_state, boolean last_login, String status, String admins, String configInfo) {
        this.corp_id = corp_id;
        this.corp_name = corp_name;
        this.corp_logo = corp_logo;
        this.city = city;
        this.province = province;
        this.root_dept_id = root_dept_id;
        this.user_state = user_state;
        this.last_login = last_login;
        this.status = status;
        this.admins = admins;
        this.configInfo = configInfo;
    }

    public float getTeleconf_free() {
        return teleconf_free;
    }

    public void setTeleconf_free(float teleconf_free) {
        this.teleconf_free = teleconf_free;
    }

    public float getTeleconf_paid() {
        return teleconf_paid;
    }

    public void setTeleconf_paid(float teleconf_paid) {
        this.teleconf_paid = teleconf_paid;
    }

    public float getTeleconf_used() {
        return teleconf_used;
    }

    public void setTeleconf_used(float teleconf_used) {
        this.teleconf_used = teleconf_used;
    }

    public String getZqTelePhone() {
        return zqTelePhone;
    }

    public void setZqTelePhone(String zqTelePhone) {
        this.zqTelePhone = zqTelePhone;
    }

    public long getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(long corp_id) {
        this.corp_id = corp_id;
    }

    public String getCorp_name() {
        return corp_name;
    }

    public void setCorp_name(String corp_name) {
        this.corp_name = corp_name;
    }

    public String getCorp_logo() {
        return corp_logo;
    }

    public void setCorp_logo(String corp_logo) {
        this.corp_logo = corp_logo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getRoot_dept_id() {
        return root_dept_id;
    }

    public void setRoot_dept_id(int root_dept_id) {
        this.root_dept_id = root_dept_id;
    }

    public int getUser_state() {
        return user_state;
    }

    public void setUser_state(int user_state) {
        this.user_state = user_state;
    }

    public boolean isLast_login() {
        return last_login;
    }

    public void setLast_login(boolean last_login) {
        this.last_login = last_login;
    }

    public void setProvince_code(int code) {
        this.province_code = code;
    }

    public int getProvince_code() {
        return province_code;
    }

    public String getStatus() {
        // Null or "" becomes "FREE", and any other value is upper-cased with the default locale's
        // rules, so "vip" and "Vip" both read as "VIP".
        return TextUtils.isEmpty(status) ? "FREE" : status.toUpperCase();
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getAdmins() {
        // A null value comes back as "", so callers can search or split the result without a null
        // check.
        return TextUtils.isEmpty(admins) ? "" : admins;
    }

    public void setAdmins(String admins) {
        this.admins = admins;
    }

    /**
     * 当前账号的用户是否在该企业的管理员列表中
     */
    public boolean isAdministrator() {
        // Returns false when there is no current account or admins is null.
        Account account = AccountManager.getInstance().getAccount();
        if (admins != null && account != null) {
            return containsId(admins, account.getUserId());
        }
        return false;
    }

    /**
     * True when id appears in list as a whole token, meaning the characters just before and after
     * it are absent or are not letters or digits. Take list "12,345": id "345" is found at index
     * 3, with ',' before it and the end of the list after it, so the result is true. Id "34" is
     * also found at 3, but '5' follows it, and the next search from 4 finds nothing, so the result
     * is false.
     */
    private static boolean containsId(String list, String id) {
        int i = list.indexOf(id);
        while (i >= 0) {
            int end = i + id.length();
            if ((i == 0 || !Character.isLetterOrDigit(list.charAt(i - 1)))
                    && (end == list.length() || !Character.isLetterOrDigit(list.charAt(end)))) {
                return true;
            }
            // The next search starts one index later, not past the match, so occurrences that
            // overlap are still checked.
            i = list.indexOf(id, i + 1);
        }
        return false;
    }

    public int getUsers_cnt() {
        return users_cnt;
    }

    public void setUsers_cnt(int users_cnt) {
        this.users_cnt = users_cnt;
    }

    public float getTeleconf_vip_price() {
        return teleconf_vip_price;
    }

    public void setTeleconf_vip_price(float teleconf_vip_price) {
        this.teleconf_vip_price = teleconf_vip_price;
    }

    public float getTeleconf_price() {
        return teleconf_price;
    }

    public void setTeleconf_price(float teleconf_price) {
        this.teleconf_price = teleconf_price;
    }

    public int getTeleconf_license_id() {
        return teleconf_license_id;
    }

    public void setTeleconf_license_id(int teleconf_license_id) {
        this.teleconf_license_id = teleconf_license_id;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public String getLeaderVisbileRule() {
        return leaderVisbileRule;
    }

    public void setLeaderVisbileRule(String leaderVisbileRule) {
        this.leaderVisbileRule = leaderVisbileRule;
    }

    public boolean isOpenLeaderVisbile() {
        return leaderVisbile == 0;
    }

    /**
     * Parses a decimal integer. "1" stores 1, which makes isOpenLeaderVisbile false. For null, ""
     * or "abc", parseInt throws, the stack trace is printed and 0 is stored, which reads as open.
     */
    public void setLeaderVisbile(String leaderVisbile) {
        try {
            this.leaderVisbile = Integer.parseInt(leaderVisbile);
        } catch (Exception e) {
            e.printStackTrace();
            this.leaderVisbile = 0;
        }
    }

    public void setPopupList(List<User.Popup> poplist) {
        // Logs the size at error level on set and at debug level on get. The caller's list
        // reference is stored as it is.
        MyLogger.getLogger(TAG).e("poplist value set " + (poplist == null ? "null" : "size:" + poplist.size()));
        this.popupList = poplist;
    }

    public List<User.Popup> getPopupList() {
        MyLogger.getLogger(TAG).d("poplist value get " + (popupList == null ? "null" : "size:" + popupList.size()));
        return popupList;
    }

    public List<ContactStates> getStatesList() {
        return statesList;
    }

    public void setStatesList(List<ContactStates> list) {
        this.statesList = list;
    }

    public void setLongNumAuthority(boolean canSee) {
        this.long_num_see = canSee;
    }

    public boolean getLongNumAuthority() {
        return long_num_see;
    }

    public void setShortNumAuthority(boolean canSee) {
        this.short_num_see = canSee;
    }

    public boolean getShortNumAuthority() {
        return short_num_see;
    }

    public void setFixedNumAuthority(boolean canSee) {
        this.fixed_num_see = canSee;
    }

    public boolean getFixedNumAuthority() {
        return fixed_num_see;
    }

    public void setEmailAuthority(boolean canSee) {
        this.email_see = canSee;
    }

    public boolean getEmailAuthority() {
        return email_see;
    }

    /** The name, as lists of corporations show it. */
    @Override
    public String toString() {
        return corp_name;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof Corporation)) {
            return false;
        }
        Corporation a = (Corporation) o;
        // Only the ID counts: two objects with corp_id 7 are equal even when their names or states
        // differ.
        return a.getCorp_id() == getCorp_id();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit ID into an int the same way Long.hashCode does, so objects that are
        // equal always have equal hash codes.
        return (int) (corp_id ^ (corp_id >>> 32));
    }
}
