/*
 * Keeps the state of one telephone conference: host phone and Contact, conference id and phone,
 * the other participants as an ordered Contact list plus a phone-keyed map of the same Contacts,
 * and the latest ParticipantInfo for each phone. It is filled from a locally started call
 * (initConferenceBySelf), from a push participant list (initConferenceByPush) or from a JSON
 * member array (updateParticipantInfo(String)). Later push updates then add or drop members by
 * status. Numbers are resolved through ContactDaoHelper, and where no Contact is found most paths
 * build a placeholder marked with LOCAL_OR_ROMATE_ID. Before anything is appended to the list, the
 * map is checked so the same phone is not added twice.
 */
package com.evrerel.ercs.biz.conference.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Conference {

	public String hostPhone = "";
	public String conferenceId = "";
	public String conferencePhone = "";
	private Contact hostContact = null;
	private List<Contact> list = new ArrayList<Contact>();
	private HashMap<String,Contact> map = new HashMap<String,Contact>();
	private HashMap<String,ParticipantInfo> partipantMap = new HashMap<String,ParticipantInfo>();
	/**
	 * Uid given to a Contact built here because the contact store had no entry for the number.
	 */
	public static final Long LOCAL_OR_ROMATE_ID=-9999L;
	
	public Conference() {

	}

	public void clear() {
		this.hostPhone = "";
		this.conferenceId = "";
		this.conferencePhone ="";
		this.hostContact = null;
		this.list.clear();
		this.map.clear();
		this.partipantMap.clear();
	}
	
	public Contact getHost() {
		return this.hostContact;
	}

	public List<Contact> getParticipantList() {
		return this.list;
	}

	public void setConferenceId(String conferenceId) {
		this.conferenceId = conferenceId;
	}

	/**
	 * The entry matching the local user's phone is removed from the passed list, and that same
	 * list is then kept as the participant list, so the caller's list is changed. An entry that
	 * throws during the loop, such as one with a null phone, is skipped silently. A host with no
	 * stored Contact gets a placeholder with only uid and phone set.
	 */
	public void initConferenceBySelf(List<Contact> list, String hostPhone, String confPhone, String conferenceId) {
		if (list == null) {
			return;
		}
		this.hostPhone = hostPhone;
		Contact mContact=ContactDaoHelper.getInstance().getContactByNum(hostPhone);
		if(mContact==null){
			mContact=new Contact();
			mContact.setUid(LOCAL_OR_ROMATE_ID);
			mContact.setPhone(hostPhone);
		}
		this.hostContact = mContact;
		this.conferencePhone = confPhone;
		this.conferenceId = conferenceId;
		int nSelfIndex = -1;
		for (int i = 0; i < list.size(); i++) {
			try {
				Contact contact = list.get(i);
				if (!map.containsKey(contact.getPhone())) {
					map.put(contact.getPhone(), contact);
				}
				if (contact.getPhone().equals(MediatorHelper.getModuleApi(IMain.class).getPhone())) {
					nSelfIndex = i;
				}
			} catch (Exception e) {
			}
		}

		//	去除自已
		if (nSelfIndex != -1) {
			list.remove(nSelfIndex);
		}

		this.list = list;
	}

	/**
	 * Starts from a cleared state. The entry flagged as caller sets hostPhone, and a number with
	 * no stored Contact is left out of host and list entirely instead of getting a placeholder.
	 */
	public void initConferenceByPush(List<ParticipantInfo> partis) {
		if (partis == null) {
			return;
		}
		clear();
		for (ParticipantInfo info : partis) {
			if (info.isIscaller()) {
				this.hostPhone = info.getPhoneNum();
			}
			Contact contact = ContactDaoHelper.getInstance().getContactByNum(info.getPhoneNum());
			if (contact != null) {
				if (info.isIscaller()) {
					this.hostContact = contact;
				} else {
					this.list.add(contact);
				}
				this.map.put(info.getPhoneNum(), contact);
			}
		}
	}
	
	public void addParticipantInfo(List<Contact> contactList){
		for (Contact contact:contactList){
			if(!map.containsKey(contact.getPhone())){
				map.put(contact.getPhone(), contact);
				list.add(contact);
			}
		}
	}
	
	public void updateHostInfo(String hostPhone){
		if(TextUtils.isEmpty(hostPhone)||this.hostPhone.equals(hostPhone)){
			return ;
		}
		this.hostPhone=hostPhone;
		hostContact=ContactDaoHelper.getInstance().getContactByNum(this.hostPhone);
		if(hostContact==null){
			hostContact=new Contact();
			hostContact.setPhone(this.hostPhone);
			hostContact.setName(this.hostPhone);
			hostContact.setUid(LOCAL_OR_ROMATE_ID);
		}
	}
	
	/**
	 * Rebuilds list, map and partipantMap from a JSON array of member objects with "number",
	 * "state" and "name". The host's own number is skipped, so the host gets no ParticipantInfo
	 * here.
	 */
	public void updateParticipantInfo(String responseMsg) {
		if (list != null) {
			list.clear();
		}
		map.clear();
		partipantMap.clear();
		//	抽取与会人数据
		JSONArray memberArray = JSONArray.parseArray(responseMsg);
		for (int i = 0; i < memberArray.size(); i++) {
			JSONObject jm = memberArray.getJSONObject(i);
			ParticipantInfo info = new ParticipantInfo(jm);
			String number = jm.getString("number");
			if (number.equals(this.hostPhone)) {
				continue;
			}
			Contact contact = ContactDaoHelper.getInstance().getContactByNum(number);
			if (contact == null) {
				contact = new Contact();
				contact.setName(jm.getString("name"));
				contact.setPhone(number);
				contact.setUid(LOCAL_OR_ROMATE_ID);
			}
			this.list.add(contact);
			map.put(number, contact);
			partipantMap.put(number,info);
		}
	}
	//	 根据推送信息来会议用户
	public void updateParticipantInfo(List<ParticipantInfo> infos){
		for(ParticipantInfo info:infos){
			partipantMap.put(info.getPhoneNum(),info);
			if(!map.containsKey(info.getPhoneNum())){
				if(!info.isIscaller()&&!info.getStatus().equals("5")){
					// A placeholder named with the number is built when the lookup finds nothing.
					Contact contact=ContactDaoHelper.getInstance().getContactByNum(info.getPhoneNum());
					if(contact==null){
						contact=new Contact();
						contact.setPhone(info.getPhoneNum());
						contact.setName(info.getPhoneNum());
						contact.setUid(LOCAL_OR_ROMATE_ID);
					}
					this.list.add(contact);
					map.put(info.getPhoneNum(), contact);
				}
			}else{
				if(info.getStatus().equals("5")){
					Contact contact=map.get(info.getPhoneNum());
					this.list.remove(contact);
					map.remove(info.getPhoneNum());
				}
			}
		}
		
	}
	
	/**
	 * partipantMap is keyed by phone number, so the argument must be a phone number.
	 */
	public ParticipantInfo getParticipantInfoByUid(String uid){
		return partipantMap.get(uid);
	}

	/**
	 * True only when hostPhone is non-empty and equals the local user's phone reported by IMain.
	 */
	public boolean isHost() {
		if(this.hostPhone.equals(MediatorHelper.getModuleApi(IMain.class).getPhone())&&!this.hostPhone.equals("")){
			return true;
		}else{
			return false;
		}
	}

	public String getConferenceId() {
		return conferenceId;
	}
}
