/*
 * In-memory caches keyed by id for contacts and public accounts, filled lazily: a lookup that
 * misses asks the server, stores the answer and returns it, so later lookups for that id come from
 * the map. Both maps belong to a shared instance created on first getInstance call.
 */
package com.evrerel.ercs.yqx.contact;

import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.setting.manager.SettingManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import java.util.HashMap;

/**
 * 通讯录中人缓存
 */
public class ContactCache {
    private HashMap<Long, Contact> contactList;
    private HashMap<Long, Pubaccount.OuterPubaccountInfo> puaccountList;
    private static ContactCache instance;

    public ContactCache() {
        contactList = new HashMap<>();
        puaccountList = new HashMap<>();
    }

    public static ContactCache getInstance() {
        if (instance == null) {
            synchronized (ContactCache.class) {
                if (instance == null) {
                    instance = new ContactCache();
                }
            }
        }
        return instance;
    }

    /**
     * A null contact is ignored; a contact whose uid is already present replaces the earlier
     * entry.
     */
    public void putContact(Contact contact) {
        if (contact != null) {
            contactList.put(contact.getUid(), contact);
        } else {
            return;
        }
    }

    /**
     * Returns null for a null or negative uid. On a miss it builds a Contact holding only the uid
     * and the corporate name from SettingManager, with isCAdmin and isEnable false, and caches it.
     * On LCException the error is logged, null is returned and nothing is cached, so the next call
     * asks again.
     */
    public Contact getContact(Long uid) {
        Contact mcontact = null;

        if (uid == null || uid < 0) {
            return null;
        }

        try {
            if (!contactList.containsKey(uid)) {
                User.GetCorpUserInfoResponse userInfo = SettingManager.getInstance().getUserInfo(uid);
                String name = userInfo.getCorpUserDetailInfo().getUserCorpInfo().getName();
                mcontact = new Contact();
                mcontact.setUid(uid);
                mcontact.setIsCAdmin(false);
                mcontact.setIsEnable(false);
                mcontact.setName(name);
                putContact(mcontact);
            } else {
                mcontact = contactList.get(uid);
            }
        } catch (LCException e) {
            MyLogger.getLogger(ContactCache.class.getName()).e(e.getDescription());
            e.printStackTrace();
        }

        return mcontact;
    }

    public Pubaccount.OuterPubaccountInfo getPubAccount(Long pubaccount_id) {

        Pubaccount.OuterPubaccountInfo mPubInfo = null;

        if (!puaccountList.containsKey(pubaccount_id)) {
            try {
                // Cached only when the response exists and its return value is 0; the first
                // pubaccount info is taken and stored under the id it reports. Otherwise, or on
                // LCException, null is returned and nothing is cached.
                Pubaccount.QueryPubaccountInfoResponse queryPubaccountInfoResponse = LCClient.getInstance().messageManager().queryPubaccountInfo(pubaccount_id);
                if (queryPubaccountInfoResponse != null && queryPubaccountInfoResponse.getRetValue() == 0) {
                    mPubInfo = queryPubaccountInfoResponse.getPubaccountInfo(0);

                    puaccountList.put(mPubInfo.getPubaccountId(), mPubInfo);
                }
            } catch (LCException e) {
                e.printStackTrace();
                MyLogger.getLogger(ContactCache.class.getName()).e(e);
            }
        } else {
            mPubInfo = puaccountList.get(pubaccount_id);
        }

        return mPubInfo;
    }

}
