/*
 * Handles the HTTP reply for incremental department changes. It parses a JSON array in which each
 * department also carries an action_type: 1 marks an update and 2 marks a deletion. The two
 * resulting lists go first to the overridable three-argument onSuccess, then to OrgDaoHelper:
 * updates through addList and deletions through deleteList. Parsing runs inside a runnable given
 * to Utility.runInThreadPool, and every outcome reaches subclasses only through the two non-final
 * hooks.
 */
package com.evrerel.ercs.yqx.contact.response;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.app.db.bean.Organization;
import com.evrerel.ercs.yqx.app.db.daohelper.OrgDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient.RequsetResult;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 部门增量数据请求返回处理类 解析返回的数据并存入数据库
 */
public class DeptsIncreResHandler extends TextHttpResponseHandler {
    public static final String TAG = "DeptsIncreResHandler";


    public DeptsIncreResHandler(String encoding) {
        super(encoding);
    }

    public DeptsIncreResHandler() {
        super();
    }

    /**
     * Empty hook for subclasses. Either list may be empty, but never both, and it is called before
     * the database is changed.
     */
    public void onSuccess(RequsetResult result, List<Organization> updateList, List<Organization> deleteList) {

    }

    public void onFailure(RequsetResult result) {

    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A transport failure maps to FAILED with no detail from the status code or throwable.
        onFailure(RequsetResult.FAILED);
        MyLogger.getLogger(TAG).i("Departments incremental requests failed.");
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, final String responseString) {
        MyLogger.getLogger(TAG).i("Departments incremental requests success.");
        // A null or "" body is rejected with RESPONSE_NULL before any parsing task is scheduled.
        if (TextUtils.isEmpty(responseString)) {
            MyLogger.getLogger(TAG).i("Departments incremental response string is empty.");
            onFailure(RequsetResult.RESPONSE_NULL);
            return;
        }
        Utility.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray jsonArray = JSON.parseArray(responseString);
                    List<Organization> updateList = new ArrayList<Organization>();
                    List<Organization> deleteList = new ArrayList<Organization>();
                    for (int i = 0, length = jsonArray.size(); i < length; i++) {
                        JSONObject temp = (JSONObject) jsonArray.get(i);
                        Organization org = new Organization();
                        org.setOrg_id(temp.getString("dept_id"));
                        org.setName(temp.getString("dept_name"));
                        org.setParent_id(temp.getString("parent_id"));
                        org.setPriority_level(temp.getIntValue("priority"));
                        // A missing action_type reads as 0. Any value other than 1 or 2 drops the
                        // element silently. For example,
                        // [{"action_type":1,...},{"action_type":3,...}] gives one update, no
                        // deletes, and still SUCCESS.
                        int actionType = temp.getIntValue("action_type");
                        if (actionType == 1) {
                            updateList.add(org);
                        } else if (actionType == 2) {
                            deleteList.add(org);
                        }
                    }

                    // DATA_NULL is reported both for "[]" and for an array in which no element has
                    // action_type 1 or 2.
                    if (updateList.size() > 0 || deleteList.size() > 0) {
                        // The hook is notified before the writes. An exception from addList or
                        // deleteList then also triggers onFailure(UNKNOWN_ERROR) after the success
                        // call.
                        onSuccess(RequsetResult.SUCCESS, updateList, deleteList);
                        if(updateList.size()>0){
                            OrgDaoHelper.getInstance().addList(updateList);
                        }
                        // Deletions are applied after updates, so a department listed as both ends
                        // up deleted.
                        if(deleteList.size()>0){
                            OrgDaoHelper.getInstance().deleteList(deleteList);
                        }
                    } else {
                        onFailure(RequsetResult.DATA_NULL);
                    }
                } catch (JSONException e) {
                    MyLogger.getLogger(TAG).e(e.getMessage());
                    onFailure(RequsetResult.PARSE_ERROR);
                } catch (Exception e) {
                    MyLogger.getLogger(TAG).e(e.getMessage());
                    onFailure(RequsetResult.UNKNOWN_ERROR);
                }
            }
        });

    }
}
