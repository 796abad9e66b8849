/*
 * Converts one contact, with an optional department, into the text of a one-element JSON array
 * whose object has name, phone and, when a department is given, belong_dept_id.
 */
package com.evrerel.ercs.yqx.contact;

import com.evrerel.ercs.yqx.contact.adapter.ListItemUtil;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.Organization;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTools {

    /** 将联系人转化为JSONArray
     * [{ "name": ..., "phone": ..., "belong_dept_id": ... }]
     * @param contact 联系人
     * @param org 所属部门，可为空
     * @return JSONArray字符串
     */
    public static String covertContacToJsonArray(Contact contact, Organization org){
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            // For a contact whose uid matches ListItemUtil.ADDCONATCT the phone number is written
            // as the name too.
            if(ListItemUtil.ADDCONATCT.equals(contact.getUid())){
                jsonObject.put("name", contact.getPhone());
            }else{
                jsonObject.put("name", contact.getName());
            }

            jsonObject.put("phone", contact.getPhone());
            if(org != null){
                // Any exception while reading the org id is swallowed; belong_dept_id is left out
                // and the other fields stay.
                try {
                    long orgid = org.getOrg_id();
                    jsonObject.put("belong_dept_id",orgid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    public static ArrayList<Contact> parseJsonArray(String json, ArrayList<ContactOrg> orgContactIds) {
        return null;
    }



}
