/*
 * Converts a contact and its optional organization into the string form of a one-element JSON
 * array, whose object holds name, phone and, when an organization is given, belong_dept_id.
 */
package com.evrerel.ercs.biz.simcontact.util;

import com.evrerel.ercs.yqx.contact.adapter.ListItemUtil;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.Organization;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTools {
	public static String covertContacToJsonArray(Contact contact, Organization org) {
		JSONArray array = new JSONArray();
		JSONObject object = new JSONObject();
		try {
			// When the uid equals ListItemUtil.ADDCONATCT, the phone is also sent as the name.
			if(ListItemUtil.ADDCONATCT.equals(contact.getUid())){
				object.put("name", contact.getPhone());
			}else{
				object.put("name", contact.getName());
			}
			
			object.put("phone", contact.getPhone());

			if(org != null){
				try{
					// The id is unboxed to long. If that throws, only belong_dept_id is dropped
					// and the rest of the object is kept.
					long belongDeptId = org.getOrg_id();
					object.put("belong_dept_id", belongDeptId);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			array.put(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return array.toString();
	}
	
	public static ArrayList<Contact> parseJsonArray(String personString,ArrayList<ContactOrg> contactOrgList){
		return null;
	}
}
