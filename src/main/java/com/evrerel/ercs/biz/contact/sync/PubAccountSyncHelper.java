/*
 * Fetches public accounts for a province and city through PubaccountManager and flattens the
 * response's country, province and company lists into one list of PubAccount beans. Each bean is
 * tagged with type 0, 1 or 2 by the group it came from, and the groups are appended in that order.
 */
package com.evrerel.ercs.biz.contact.sync;

import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.evrerel.ercs.biz.contact.manager.PubaccountManager;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;

import java.util.ArrayList;
import java.util.List;

public class PubAccountSyncHelper {
    private static final String TAG = "PubAccountSyncHelper";
    private static MyLogger Logger = MyLogger.getLogger(TAG);

    /**
     * If the fetch throws LCException, the error code and description are logged and an empty list
     * is returned. The result is never null.
     */
    public static List<PubAccount> getPubAccountList(String province, String city) {
        List<PubAccount> pubAccountList = new ArrayList<PubAccount>();
        try {
            Pubaccount.GetPubaccountListResponse getPubaccountListResponse =  PubaccountManager.getPubAccountList(province, city);
            List<Pubaccount.OuterPubaccountInfo> countryPubAccount = getPubaccountListResponse.getCountryPubaccountList();
            List<Pubaccount.OuterPubaccountInfo> provincePubAccount = getPubaccountListResponse.getProvincePubaccountList();
            List<Pubaccount.OuterPubaccountInfo> companyPubAccount = getPubaccountListResponse.getCompanyPubaccountList();
            List<PubAccount> countryList = getPubAccountList(countryPubAccount,0);
            List<PubAccount> provinceList = getPubAccountList(provincePubAccount,1);
            List<PubAccount> companyList = getPubAccountList(companyPubAccount,2);
            // The null checks are needed because the private overload returns null for an empty
            // group.
            if(countryList != null && countryList.size() > 0) {
                pubAccountList.addAll(countryList);
            }
            if(provinceList != null && provinceList.size() > 0) {
                pubAccountList.addAll(provinceList);
            }
            if(companyList != null && companyList.size() > 0) {
                pubAccountList.addAll(companyList);
            }
        } catch (LCException e) {
            e.printStackTrace();
            Logger.e("getPubAccountList fail errorCode=" + e.getErrorCode() + " reason=" + e.getDescription());
        }
        return pubAccountList;
    }

    /**
     * Copies the listed fields of each entry into a new bean and stamps every bean with the given
     * type.
     */
    private static List<PubAccount> getPubAccountList(List<Pubaccount.OuterPubaccountInfo> outerPubaccountInfos, int type) {
        // A null or empty input gives null rather than an empty list.
        if(outerPubaccountInfos == null || outerPubaccountInfos.size() == 0) return null;
        List<PubAccount> pubAccountList  = new ArrayList<>();
        for(Pubaccount.OuterPubaccountInfo outer :outerPubaccountInfos) {
            PubAccount pubAccount = new PubAccount();
            pubAccount.setCity(outer.getCity());
            pubAccount.setProvince(outer.getProvince());
            pubAccount.setCorp_id(outer.getCorpId());
            pubAccount.setCorp_name(outer.getCorpName());
            pubAccount.setCreater_phone(outer.getCreaterPhone());
            pubAccount.setDescription(outer.getDescription());
            pubAccount.setPubaccount_id(outer.getPubaccountId());
            pubAccount.setPubaccount_name(outer.getPubaccountName());
            pubAccount.setLogo(outer.getLogo());
            pubAccount.setPubaccount_type(type);
            pubAccountList.add(pubAccount);
        }
        return pubAccountList;
    }
}
