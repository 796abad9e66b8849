/*
 * Handles the HTTP reply that carries the full department list. A non-empty body is handed to
 * Utility.runInThreadPool. There it is parsed as a JSON array of department objects into
 * Organization records, passed to the overridable two-argument onSuccess, and then stored with
 * OrgDaoHelper.addList. The library callbacks are final, so subclasses see every outcome only
 * through the onSuccess(RequsetResult, List) and onFailure(RequsetResult) hooks, and those hooks
 * run inside the submitted runnable.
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
 * 部门请求返回处理类 即处理请求包括解析返回的数据并存入数据库
 */
public class DepartmentResHandler extends TextHttpResponseHandler {
    public static final String TAG = "DepartmentResHandler";

    public DepartmentResHandler(String encoding) {
        super(encoding);
    }

    public DepartmentResHandler() {
        super();
    }


    /**
     * Empty hook for subclasses. It receives SUCCESS and a non-empty list, and it is called before
     * that list is written to the database.
     */
    public void onSuccess(RequsetResult result,List<Organization> orgList){

    }
    /**
     * Empty hook for subclasses. From this class it receives FAILED, RESPONSE_NULL, DATA_NULL,
     * PARSE_ERROR or UNKNOWN_ERROR.
     */
    public void onFailure(RequsetResult result){

    }
    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A transport failure is reported to the hook before it is logged. The status code, body
        // and throwable are not passed on.
        onFailure(RequsetResult.FAILED);
        MyLogger.getLogger(TAG).i("Departments requests failed.");
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, final String responseString) {
        MyLogger.getLogger(TAG).i("Departments requests success.");
        // A null or "" body ends here with RESPONSE_NULL, and no parsing task is scheduled.
        if (TextUtils.isEmpty(responseString)) {
            MyLogger.getLogger(TAG).i("Departments response string is empty.");
            onFailure(RequsetResult.RESPONSE_NULL);
            return;
        }
        Utility.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray jsonArray = JSON.parseArray(responseString);
                    List<Organization> orgList = new ArrayList<Organization>();
                    for(int i = 0,length = jsonArray.size();i < length;i++){
                        // The cast assumes every array element is an object. Any other element
                        // throws ClassCastException, which the second catch reports as
                        // UNKNOWN_ERROR.
                        JSONObject temp = (JSONObject) jsonArray.get(i);
                        Organization org = new Organization();
                        org.setOrg_id(temp.getString("dept_id"));
                        org.setName(temp.getString("dept_name"));
                        org.setParent_id(temp.getString("parent_id"));
                        // getIntValue yields 0 when "priority" is absent, so such departments get
                        // priority 0 instead of failing.
                        org.setPriority_level(temp.getIntValue("priority"));
                        orgList.add(org);
                    }

                    // A body of "[]" parses without error but yields an empty list, which is
                    // reported as DATA_NULL rather than SUCCESS.
                    if(orgList.size()>0 ){
                        // The hook runs before the save. If addList throws, the catch below also
                        // calls onFailure(UNKNOWN_ERROR), so a subclass can receive both hooks for
                        // one response.
                        onSuccess(RequsetResult.SUCCESS, orgList);
                        OrgDaoHelper.getInstance().addList(orgList);
                    }else{
                        onFailure(RequsetResult.DATA_NULL);
                    }
                }catch (JSONException e){
                    MyLogger.getLogger(TAG).e(e.getMessage());
                    onFailure(RequsetResult.PARSE_ERROR);
                }catch (Exception e){
                    MyLogger.getLogger(TAG).e(e.getMessage());
                    onFailure(RequsetResult.UNKNOWN_ERROR);
                }
            }
        });
    }
}
