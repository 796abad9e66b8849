/*
 * Holds one contact record as a greenDAO entity: plain fields with accessors, a few of which
 * substitute defaults when read. Once __setDaoSession has attached a session, delete, update and
 * refresh forward to the ContactDao, and getTitles lazily loads the related ContactOrg rows keyed
 * by uid. Without a session, all four throw DaoException. The class is Serializable, but
 * daoSession and myDao are transient, so a deserialized copy comes back detached. deptInfoList and
 * treeLevel are not set by the full constructor and are filled separately by callers.
 */
package com.evrerel.ercs.yqx.app.db.bean;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.app.db.dao.ContactDao;
import com.evrerel.ercs.yqx.app.db.dao.ContactOrgDao;
import com.evrerel.ercs.yqx.app.db.dao.DaoSession;
import com.evrerel.ercs.yqx.contact.bean.UserDeptInfo;

import org.greenrobot.greendao.DaoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Contact implements Serializable{

    private String uid;
    private String name;
    /**
     * 移动电话号码
     * 格式为：1234_1234_1234
     */
    private String phone;
    private String tele;
    private String shortphone;
    /**
     * 固话号码
     * 格式为：1234_1234_1234
     */
    private String fixphone;
    private Long avatarTime;
    private String mail;
    /**
     * 职位，支持多个职位
     * 职位id：职位名字；职位id：职位名字
     */
    private String position;
    private Integer position_int;
    private String imacct;
    private String pinyin;
    private String pinyin_head;
    private Boolean isMulti;

    /*****************
     * 用户状态： 0x00：加好友 0x7F：不可加好友 0x80：可加好友
     */
    private String user_state;

    /*************
     * 号码的归属地信息等
     */
    private String rawVcodes;

    /**
     * Holds several numbers joined by "_". getShortNums returns it raw, and getAllShortNums
     * returns it split.
     */
    private String shortNums;

    private String authority;

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getShortNums() {
        // A null field is returned as "", so callers can concatenate or compare without a null
        // check; getAllShortNums reads the field directly and still sees the null.
        return shortNums == null ? "" : shortNums;
    }

    public void setShortNums(String shortNums) {
        this.shortNums = shortNums;
    }

    public String getRawVcodes() {
        return rawVcodes;
    }

    public void setRawVcodes(String rawVcodes) {
        this.rawVcodes = rawVcodes;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ContactDao myDao;

    /*************
     * 多职位
     ****************/
    private List<ContactOrg> titles;

    /*****************
     * 树形视图中的级别
     *****************/
    int treeLevel;

    /**
     * Starts null and is created on first getDeptInfoList call.
     */
    private List<UserDeptInfo> deptInfoList;

    public Contact() {}

    public Contact(String uid) {
        this.uid = uid;
    }

    /**
     * Fills every column-backed field in declaration order. titles, deptInfoList, treeLevel and
     * the session fields keep their defaults, so the entity stays detached until __setDaoSession
     * is called.
     */
    public Contact(String uid, String name, String phone, String tele,
                   String shortphone, String fixphone, Long avatarTime, String mail,
                   String position, Integer position_int, String imacct, String pinyin,
                   String pinyin_head, Boolean isMulti, String user_state,
                   String rawVcodes,
                   String shortNums,
                   String authority
    ) {
        this.uid = uid;
        this.name = name;
        this.phone = phone;
        this.tele = tele;
        this.shortphone = shortphone;
        this.fixphone = fixphone;
        this.avatarTime = avatarTime;
        this.mail = mail;
        this.position = position;
        this.position_int = position_int;
        this.imacct = imacct;
        this.pinyin = pinyin;
        this.pinyin_head = pinyin_head;
        this.isMulti = isMulti;
        this.user_state = user_state;
        this.rawVcodes = rawVcodes;

        this.shortNums = shortNums ;
        this.authority = authority;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Caches the ContactDao from the session; passing null clears it, and delete, update and
        // refresh then throw DaoException.
        myDao = daoSession != null ? daoSession.getContactDao() : null;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 格式为：1234_1234_1234
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTele() {
        return tele;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    public String getShortphone() {
        return shortphone;
    }

    public void setShortphone(String shortphone) {
        this.shortphone = shortphone;
    }

    /**
     * 格式为：1234_1234_1234
     */
    public String getFixphone() {
        return fixphone;
    }

    public void setFixphone(String fixphone) {
        this.fixphone = fixphone;
    }

    public Long getAvatarTime() {
        return avatarTime;
    }

    public void setAvatarTime(Long avatarTime) {
        this.avatarTime = avatarTime;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPosition() {
        // Both null and "" read back as "0", so callers never receive an empty position from this
        // getter.
        return TextUtils.isEmpty(position) ? "0" : position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getPosition_int() {
        // A null column reads as 0, so callers can unbox the result without a null check.
        return position_int == null ? 0 : position_int;
    }

    public void setPosition_int(Integer position_int) {
        this.position_int = position_int;
    }

    public String getImacct() {
        return imacct;
    }

    public void setImacct(String imacct) {
        this.imacct = imacct;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin_head() {
        return pinyin_head;
    }

    public void setPinyin_head(String pinyin_head) {
        this.pinyin_head = pinyin_head;
    }

    public Boolean getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(Boolean isMulti) {
        this.isMulti = isMulti;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ContactOrg> getTitles() {
        // The query runs outside the lock, so two threads can both query; the re-check inside the
        // block keeps the first stored list, and later callers get that same list.
        if (titles == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContactOrgDao targetDao = daoSession.getContactOrgDao();
            // Keyed by the uid at load time; changing uid later does not reload the list until
            // resetTitles clears it.
            List<ContactOrg> titlesNew = targetDao._queryContact_Titles(uid);
            synchronized (this) {
                if(titles == null) {
                    titles = titlesNew;
                }
            }
        }
        return titles;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTitles() {
        // Synchronized on this, the same lock getTitles uses when it stores the list, so a reset
        // cannot interleave with that store.
        titles = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public List<UserDeptInfo> getDeptInfoList() {
        // An empty list is created on demand, so callers can add to the result directly; after
        // setDeptInfoList(null), the next call creates a fresh empty list.
        if (deptInfoList == null) {
            deptInfoList = new ArrayList<UserDeptInfo>();
        }
        return deptInfoList;
    }

    public void setDeptInfoList(List<UserDeptInfo> deptInfoList) {
        this.deptInfoList = deptInfoList;
    }

    public int getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }

    public String[] getAllShortNums() {
        // For example, "601_602" gives {"601","602"} and "601_" gives {"601"}, because split drops
        // trailing empty strings; null or "" gives null, not an empty array, unlike getShortNums.
        return TextUtils.isEmpty(shortNums) ? null : shortNums.split("_");
    }

    public boolean isSpecial() {
        return "127".equals(user_state) || "128".equals(user_state);
    }
}
