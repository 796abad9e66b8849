/*
 * Builds Intents that open the contact screens: create or edit, select-to-add, and contact detail.
 * Every detail overload funnels into the three-argument version, which wraps the number in a new
 * Contact. The extra arguments (tab, raw id, call log ids and type, group data) do not reach the
 * resulting Intent.
 */
package com.welravio.rcsdailer.util;

import android.content.Context;
import android.content.Intent;

import com.evrerel.ercs.biz.simcontact.activity.CreateLocalContactActivity;
import com.evrerel.ercs.biz.simcontact.activity.LocalContactDetailActivity;
import com.evrerel.ercs.biz.simcontact.activity.LocalContactSelectActivity;
import com.evrerel.ercs.tech.db.bean.Contact;

/**
 * 显示联系人相关UI的组件提供出来的接口类
 */
public class ContactsOperationUtils {

    //编辑联系人
    public static Intent getEditContactIntent(Context context, String address) {
        return CreateLocalContactActivity.getCreateIntent(context, address);
    }
    
    //添加到联系人
    public static Intent getAddToContactIntent(Context context, String address) {        
        return LocalContactSelectActivity.getSelectIntent(context, true, address);
    }

    public static void createVcard() {
    }

	// 联系人详情
	public static Intent getContactDetailIntent(Context context,
			String number, String action_tab) {
		// Only the phone number is set on this bare Contact, and the detail screen is told it was
		// opened from the dial detail path; action_tab is not used.
		Contact contact = new Contact();
		contact.setPhone(number);
		return LocalContactDetailActivity.getDetailIntent(context, contact, LocalContactDetailActivity.From_Dial_Detail);
	}

	// 联系人详情
	public static Intent getContactDetailIntent(Context context,
			String number, String action_tab, int rawId) {
		// rawId is dropped, so the detail screen is located by number alone.
		return getContactDetailIntent(context, number, action_tab);
	}

    // 联系人详情
    public static Intent getContactDetailIntent(Context context, String number, String action_tab,
            String[] calllogsids, int calllogType)
    {
        // The call log ids and type are not forwarded; the Intent matches the plain number
        // version.
        return getContactDetailIntent(context, number, action_tab);
    }

    // 联系人详情
    public static Intent getContactDetailIntent(Context context, String number,
            String groupId, boolean isadmin, String groupName)
    {
        // The group id, admin flag and group name are dropped, and a null tab is passed on.
        return getContactDetailIntent(context, number, null);
    }

}
