/*
 * Holds the current user and corporation ids in static fields and decides whether a contact's long
 * number, short number, fixed number and email are shown. Each field first uses the ICorporation
 * setting. Only when that setting is false does it fall back to the leader rule from IMain: a JSON
 * object, keyed by the viewer's permission, that lists the contact positions that viewer may see.
 * init stores the ids and resets the contact DAOs and VTool.
 */
package com.evrerel.ercs.biz.contact;

import android.text.TextUtils;

import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.dbex.ContactDaoEx;
import com.evrerel.ercs.biz.contact.dbex.ContactOrgDaoEx;
import com.evrerel.ercs.biz.contact.dbex.OrgDaoEx;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ICorporation;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public class Initor {

    private static final String TAG = "Initor";
    //权限控制项
    private static final int KEY_LONG_NUM = 857;
    /**
     * Item codes passed to getContactAuthorityShow; each one selects which ICorporation getter is
     * read.
     */
    private static final int KEY_SHORT_NUM = 858;
    private static final int KEY_FIXED_NUM = 859;
    private static final int KEY_EAMIL = 860;

    //boss控制标识
    public static volatile boolean bossFlag = false;

    /**
     * Both start at -1, so before init the current-user lookup searches for uid "-1" and finds
     * whatever is stored under it.
     */
    private static Long _uid = -1l;
    private static Long _cid = -1l;


    /**
     * 非boss时使用短号
     */
    public static boolean isUseShortPhone() {
        // Short numbers are used whenever bossFlag is false, which is its initial value.
        return !bossFlag;
    }

    /**
     * Example: the rule is {"2":[3,4]} and the viewer's permission is 2; a contact at position 4
     * gives true and one at position 5 gives false. An empty rule or permission 0 gives true, and
     * a missing current user gives false.
     */
    public static boolean resultOfVisbility(Contact contact) {
        boolean isCanVisbile = false;
        int toContactLevel = contact.getPosition();
        Contact user = ContactDaoHelper.getInstance().getContactByUid(getUid() + "");
        if (user == null) {
            MyLogger.getLogger(TAG).d("resultOfVisbility 当前用户为空  Initor.getUid():" + Initor.getUid());
            return false;
        }
        int userPermission = user.getVPermission();
        IMain main = MediatorHelper.getModuleApi(IMain.class);
        if (!TextUtils.isEmpty(main.getLeaderVisbileRule())) {
            if (userPermission != 0) {
                try {
                    String rule = main.getLeaderVisbileRule();
                    JSONObject jsonObject = new JSONObject(rule);
                    // The key is the permission as a decimal string. A missing key makes
                    // getJSONArray throw, which the catch below turns into visible.
                    JSONArray jsonArray = jsonObject.getJSONArray(String.valueOf(userPermission));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // The cast to int throws for non-integer elements; this is also caught and
                        // treated as visible.
                        if (toContactLevel == (int) jsonArray.get(i)) {
                            isCanVisbile = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure to read the rule shows the item rather than hiding it.
                    isCanVisbile = true;
                }
            } else {
                isCanVisbile = true;
            }
        } else {
            isCanVisbile = true;
        }
        return isCanVisbile;
    }

    /**
     * 权限控制规则：
     * 先取公司对该项的可见设置，不可见时再按领导可见规则判断
     *
     * @param contact
     * @param item    当前的item 对应的标识：长号-857  短号-858  固话-859  邮件-860
     * @return
     */
    private static boolean getContactAuthorityShow(Contact contact, int item) {
        //默认值为true
        boolean itemFlag = true;
        if (contact == null) {
            // With a null contact, neither the corporation setting nor the leader rule is checked.
            return itemFlag;
        }
        ICorporation corporation = MediatorHelper.getModuleApi(ICorporation.class);
        // An item code not listed here keeps the default of true.
        switch (item) {
            case KEY_LONG_NUM:
                itemFlag = corporation.getLongNumSee();
                break;
            case KEY_SHORT_NUM:
                itemFlag = corporation.getShortNumSee();
                break;
            case KEY_FIXED_NUM:
                itemFlag = corporation.getFixedNumSee();
                break;
            case KEY_EAMIL:
                itemFlag = corporation.getEmailSee();
                break;
        }
        //否则 展示责任矩阵的权限 控制矩阵
        if (!itemFlag) {
            // Reached only when the corporation hides this field; the leader rule can then still
            // make it visible.
            itemFlag = resultOfVisbility(contact);

        }

        return itemFlag;
    }

    //长号
    public static boolean getContactLongNumShow(Contact contact) {
        return getContactAuthorityShow(contact, KEY_LONG_NUM);
    }

    //短号
    public static boolean getContactShortNumShow(Contact contact) {
        return getContactAuthorityShow(contact, KEY_SHORT_NUM);
    }

    //固话
    public static boolean getContactFixedNumShow(Contact contact) {
        return getContactAuthorityShow(contact, KEY_FIXED_NUM);
    }

    //邮件
    public static boolean getContactEmailShow(Contact contact) {
        return getContactAuthorityShow(contact, KEY_EAMIL);
    }

    public static boolean isOpenLeaderVisbile() {
        return false;
    }

    public static void init(Long uid, Long cid) {
        // The ids are assigned before the DAO resets and VTool.init run.
        _uid = uid;
        _cid = cid;
        //释放DAO单例
        ContactDaoEx.reset();
        ContactOrgDaoEx.reset();
        OrgDaoEx.reset();

        VTool.init();
    }


    public static Long getUid() {
        return _uid;
    }

    public static Long getCid() {
        return _cid;
    }

    public static String getCorpName() {

        return "test";
    }

    /**
     * Unlike init, the setters change the id without resetting the DAOs or VTool.
     */
    public static void setUid(long uid) {
        _uid = uid;
    }

    public static void setCid(long cid) {
        _cid = cid;
    }
}
