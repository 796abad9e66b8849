package com.welravio.rcsdailer.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.chinamobile.rcsdailer.contacts.EditContactActivity;
import com.chinamobile.rcsdailer.contacts.contactSelection.ContactSelectionActivity;

/**
 * 显示联系人相关UI的组件提供出来的接口类
 */
public class ContactsOperationUtils {

    //编辑联系人
    public static Intent getEditContactIntent(Context context, String address) {
        // The number goes in the "phone" extra. ACTION_INSERT is set after createIntent, so it
        // replaces any action that intent already had.
        android.content.Intent mIntentEdict = EditContactActivity.createIntent(context);
        mIntentEdict.putExtra("phone", address);
        mIntentEdict.setAction(Intent.ACTION_INSERT);
        return mIntentEdict;
    }
    
    //添加到联系人
    public static Intent getAddToContactIntent(Context context, String address) {        
        // Opens the picker titled "选择联系人". The "ADD_TO_CONTACT" flag and the "phone" extra travel
        // with it.
        android.content.Intent mAddToContactIntent = ContactSelectionActivity.createIntent(context, "选择联系人", null, null); 
        mAddToContactIntent.putExtra("ADD_TO_CONTACT", true);
        mAddToContactIntent.putExtra("phone", address);
        // The toast appears on every call, even though the intent is only built and not started
        // here.
        Toast.makeText(context, "提供联系人添加接口", Toast.LENGTH_SHORT).show();
        return mAddToContactIntent;
    }

    public static void createVcard() {
    }

	// 联系人详情
	public static Intent getContactDetailIntent(Context context,
			String number, String action_tab) {
		Toast.makeText(context, "提供联系人详情接口", Toast.LENGTH_SHORT).show();
		// All getContactDetailIntent overloads ignore their arguments. Each shows the same toast
		// and returns a new Intent created with an empty action.
		Intent intent = new Intent("");
		return intent;
	}

	// 联系人详情
	public static Intent getContactDetailIntent(Context context,
			String number, String action_tab, int rawId) {
		Toast.makeText(context, "提供联系人详情接口", Toast.LENGTH_SHORT).show();
		Intent intent = new Intent("");
		return intent;
	}

    // 联系人详情
    public static Intent getContactDetailIntent(Context context, String number, String action_tab,
            String[] calllogsids, int calllogType)
    {
        Toast.makeText(context, "提供联系人详情接口", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent("");
        return intent;
    }

    // 联系人详情
    public static Intent getContactDetailIntent(Context context, String number,
            String groupId, boolean isadmin, String groupName)
    {
        Toast.makeText(context, "提供联系人详情接口", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent("");
        return intent;
    }

}
