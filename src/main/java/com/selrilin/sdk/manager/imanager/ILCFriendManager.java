package com.selrilin.sdk.manager.imanager;

import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.selrilin.sdk.LCContactListener;

import java.util.List;

/**
 * Contact operations for the logged-in user. Server-side calls report failure by throwing
 * LCException. muteNotifications declares no LCException, while setSilent does, so the two
 * settings fail differently.
 */
public interface ILCFriendManager {

	/**
	 * 添加联系人监听
	 */
	void addContactListener(LCContactListener listener);

	/**
	 * 获取前台设置的联系人监听
	 */
	LCContactListener getContactListener();

	/**
	 * 获取设置免打扰的联系人的账号
	 */
	List<String> getMuteContacts();

	/**
	 * 添加好友
	 * 
	 * @param contact
	 *            contact
	 * @param reason
	 *            reason
	 * @throws LCException
	 *             如果服务器没连上或请求出错.
	 */
	void addContact(String contact, String reason) throws LCException;

	/**
	 * 同意添加好友
	 *
	 * @param contact
	 *            申请加好友的用户名
	 * @throws LCException
	 *             如果没有被邀请或者服务器没连上或请求出错.
	 */
	void agreeInvitation(String contact) throws LCException;

	/**
	 * 拒绝请求
	 *
	 * @param contact
	 *            申请加好友的用户名
	 * @param reason
	 *            拒绝理由
	 * @throws LCException
	 *             if there are network problems
	 */
	void refuseInvitation(String contact, String reason) throws LCException;

	/**
	 * 删除好友
	 *
	 * @param contact
	 *            要删除的好友用户名
	 * @throws LCException
	 */
	void deleteContact(String contact) throws LCException;

	/**
	 * 更新好友信息，可以为好友设置备注名称和页面信息等。
	 *
	 * @param friendAccount
	 *            好友账号
	 */
	void updateFriendInfo(String friendAccount, String contactExt) throws LCException;

	/**
	 * 免打扰
	 *
	 * @param contact
	 *            好友账号id
	 * @param noDisturb
	 *            是否免打扰
	 */
	void muteNotifications(String contact, boolean noDisturb);

	/**
	 * 设置好友置顶或取消置顶
	 * 
	 * @param contact
	 *            好友账号id
	 * @param ifSilent
	 *            是否置顶
	 */
	void setSilent(String contact, boolean ifSilent) throws LCException;

	/**
	 * Teardown hook kept outside the public contact API. Implementations expose it so logout can
	 * release their state.
	 */
	interface InnerInterface {

		/**
		 * 退出登录调用，释放资源。
		 */
		void onDestroy();
	}
}
