/*
 * Implements the IMain module interface for the app. It answers questions about the signed-in user
 * and corporation from AccountManager's current account and reads global settings from RCSApp.
 * Contact and public-account names are resolved through ContactCache, and screens are opened on
 * top of FrameworkActivityManager's current activity. Many account getters return null or an empty
 * string when there is no account. The getters that start with getAccount().getLoginCorporation()
 * expect an account to exist.
 */
package com.evrerel.ercs.yqx.provider;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.evrerel.ercs.base.sendimage.view.ImageShowActivity;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.DataBaseOldManager;
import com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity;
import com.evrerel.ercs.yqx.contact.ContactCache;
import com.evrerel.ercs.yqx.discover.activity.RcsPlugActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class AppMainProvider implements IMain {

	@Override
	public Application getApplication() {
		return RCSApp.getInstance();
	}

	@Override
	public Long getUid() {
		return Initor.getUid();
	}

	@Override
	public Long getCid() {
		return Initor.getCid();
	}

	@Override
	public String getMail() {
		Account account = AccountManager.getInstance().getAccount();
		return account == null ? null : account.getEmail();
	}

	@Override
	public String getUName() {
		Account account = AccountManager.getInstance().getAccount();
		return account == null ? null : account.getName();
	}

	@Override
	public String getCName() {
		Account account = AccountManager.getInstance().getAccount();
		return account == null ? null : account.getLoginCorporation().getCorp_name();
	}
	
	@Override
	public String getCropPortal() {
		String portal = null;
		Account account = AccountManager.getInstance().getAccount();
		if (account != null) {
			String configInfo = account.getLoginCorporation().getConfigInfo();
			// configInfo is a JSON object string. The portal value is returned only when the text
			// is non-empty and has a "portal" key; otherwise the result is null. The text is
			// parsed twice: once for the key check and once for the value.
			if (!TextUtils.isEmpty(configInfo) && JSON.parseObject(configInfo).containsKey("portal")) {
				portal = JSON.parseObject(configInfo).getString("portal");
			}
		}
		return portal;
	}

	@Override
	public Class<?> getMainTabClass() {
		return MainTabActivity.class;
	}

	@Override
	public boolean isAimin() {
		boolean result = false;
		Object self = getSelfContact();
		if (self != null) {
			Contact contact = (Contact) self;
			// Admin status comes from bit 5 of the cached contact's userstate. For example, 0x21 &
			// 0x20 = 0x20 gives true, while 0x1F gives false.
			if ((contact.getUserstate() & (1 << 5)) > 0) {
				result = true;
			}
		} else {
			// Without a cached self contact, the check falls back to the contact database, which
			// is consulted only when DbManager has an instance.
			boolean isAdmin = false;
			Account account = AccountManager.getInstance().getAccount();
			if (account != null && DbManager.getInstance() != null) {
				// The account's user id string is parsed as a long, so a non-numeric id throws
				// NumberFormatException.
				if (ContactDaoHelper.getInstance().isAdmin(Long.parseLong(account.getUserId()))) {
					isAdmin = true;
				}
			}
			
			if (account != null) {
				result = isAdmin;
			} 
		}
		return result;
	}
	
	@Override
	public void setAdmin(String admins) {
		// The stored string is what getCorpAdmins returns unchanged whenever it is non-empty.
		AccountManager.getInstance().getAccount().getLoginCorporation().setAdmins(admins);
	}

	@Override
	public SharedPreferences getPerfer() {
		return RCSApp.getInstance().getPreferences();
	}

	@Override
	public String getConfigInfo() {
		Account account = AccountManager.getInstance().getAccount();
		return account == null ? null : account.getLoginCorporation().getConfigInfo();
	}

	@Override
	public String getRefreshToken() {
		// The token is read from AccountManager itself rather than from the account object.
		return AccountManager.getInstance().getRefresh_token();
	}
	@Override
	public Object getStatesList() {
		Account account = AccountManager.getInstance().getAccount();
		return account == null ? null : account.getLoginCorporation().getStatesList();
	}

	@Override
	public Object getSelfContact() {
		Account account = AccountManager.getInstance().getAccount();
		// The contact is returned as Object; isAimin casts it back to Contact.
		return account == null ? null : account.getContact();
	}
	
	/**
	 * 多个管理员通过uid一个String返回
	 */
	@Override
	public String getCorpAdmins() {
		Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
		// Without a login corporation, an empty string is returned.
		if(corporation == null) {
			return "";
		}
		String admin_content = corporation.getAdmins();
		// When no admins string is stored, the uids of the admin contacts in the database are
		// joined with List.toString. For example, uids 12 and 34 give "[12, 34]", and no admins
		// give "[]".
		if (TextUtils.isEmpty(admin_content)) {
			List<Contact> contacts = ContactDaoHelper.getInstance().getAdmins();
			List<Long> admins = new ArrayList<Long>();
			if (contacts != null) {
				for (Contact contact : contacts) {
					admins.add(contact.getUid());
				}
			}
			admin_content = admins.toString();
		}
		return admin_content;
	}
	
	/**
	 * 返回用户身份
	 */
	@Override
	public String getCorpStatus() {
		Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
		return corporation == null ? "" : corporation.getStatus();
	}

	@Override
	public boolean isAdministrator() {
		Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
		return corporation == null ? false : corporation.isAdministrator();
	}

	@Override
	public String getPhone() {
		Account account = AccountManager.getInstance().getAccount();
		// Returns "" with no account or when the account holds no contact.
		return account == null || account.getContact() == null ? "" : account.getContact().getPhone();
	}

	@Override
	public String getContactName(long uid) {
		// Unknown uids and unknown public-account ids give "" rather than null.
		Contact contact = ContactCache.getInstance().getContact(uid);
		return contact == null ? "" : contact.getName();
	}

	@Override
	public String getPubAccountName(long pubAccountid) {
		Pubaccount.OuterPubaccountInfo info = ContactCache.getInstance().getPubAccount(pubAccountid);
		return info != null ? info.getPubaccountName() : "";
	}
	
	@Override
	public String getPubAccountLogo(long pubAccountId) {
		Pubaccount.OuterPubaccountInfo info = ContactCache.getInstance().getPubAccount(pubAccountId);
		return info != null ? info.getLogo() : "";
	}

	@Override
	public void showImageActivity(String path) {
		ImageShowActivity.showActivity(FrameworkActivityManager.getInstance().currentActivity(), path);
	}
	
	@Override
	public void showHTMLActivity(String title, String path) {
		RcsPlugActivity.showActivity(FrameworkActivityManager.getInstance().currentActivity(), title, path);
	}
	
	@Override
	public void showPubAccountHTMLActivity(String title, String path, boolean isPubAccount) {
		RcsPlugActivity.showActivity(FrameworkActivityManager.getInstance().currentActivity(), title, path, isPubAccount);
	}

	@Override
	public void showAuthoActivity() {
		AuthoExplainActivity.showActivity(FrameworkActivityManager.getInstance().currentActivity());
	}

	@Override
	public boolean hasAccount() {
		return AccountManager.getInstance().getAccount() != null;
	}

    @Override
    public int getScreenHeight() {
        return RCSApp.SCREEN_HEIGHT;
    }

    @Override
    public int getScreenWidth() {
        return RCSApp.SCREEN_WIDTH;
    }

	@Override
	public void updateGroupData(String oldGroupUri, String newGroupUri) {
		// Both update methods pass straight through to DataBaseOldManager.
		DataBaseOldManager.getInstance().updateGroupData(oldGroupUri, newGroupUri);
	}

	@Override
	public void updateConversationData() {
		DataBaseOldManager.getInstance().updateConversationData();
	}

	@Override
	public boolean getLeaderVisbile() {
		return AccountManager.getInstance().getAccount().getLoginCorporation().isOpenLeaderVisbile();
	}

	@Override
	public String getLeaderVisbileRule() {
		return AccountManager.getInstance().getAccount().getLoginCorporation().getLeaderVisbileRule();
	}

	@Override
	public boolean getNotifyReceive() {
		// The notification and voice settings are read from RCSApp static fields on each call, so
		// they follow later changes to those fields.
		return RCSApp.NOTIFY_RECEVICE;
	}

	@Override
	public boolean getNotifyShowDetail() {
		return RCSApp.NOTIFY_SHOW_DETAIL;
	}

	@Override
	public boolean getNotifyVoice() {
		return RCSApp.NOTIFY_VOICE;
	}

	@Override
	public boolean getNotifyVibrate() {
		return RCSApp.NOTIFY_VIBRATE;
	}

	@Override
	public boolean getVoicePlayInCell() {
		return RCSApp.VOICE_PLAY_IN_CELL;
	}

	@Override
	public String getLicense() {
		Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
		return corporation == null ? "" : corporation.getLicense();
	}
	
}
