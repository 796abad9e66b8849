/*
 * Runs the user and corporate settings operations: passwords, phone, names, mail, avatars, phone
 * checks, feedback, user info lookups and admin edits of corporate users. Callers reach the class
 * through getInstance. Each method writes one line through MyLogger's e method with its name and
 * some arguments. It then creates a new SettingCmdServiceImpl and returns whatever that call
 * returns, so any LCException from it passes straight to the caller. Nothing is kept between
 * calls; apart from the methods, the only member is the TAG constant.
 */
package com.evrerel.ercs.biz.setting.manager;

import com.cmcc.selrilin.proto.outer.Eec;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;

import java.util.List;

public class SettingManager implements ISettingCmdService {
	/**
	 * Used as the logger tag for every call here; each message also begins with the same "GRPC
	 * SettingManager" text.
	 */
	public static final String TAG = "GRPC SettingManager ";

	/**
	 * No constructor is declared, so the implicit public one is what LCSingletonFactory can use;
	 * this returns whatever the factory yields for this class.
	 */
	public static SettingManager getInstance() {
		return LCSingletonFactory.getInstance(SettingManager.class);
	}


	@Override
	public User.UpdateUserPasswdResponse changePasswdViaSMS(String newPwd,
													   String smsCode) throws LCException {

		MyLogger.getLogger(TAG).e("GRPC SettingManager changePasswdViaSMS");
		// A fresh SettingCmdServiceImpl is built on every call, so no state from an earlier call
		// can affect this one.
		return new SettingCmdServiceImpl().changePasswdViaSMS(newPwd,
				smsCode);
	}

	@Override
	public User.UpdateUserPasswdResponse changePasswd(String newPwd, String oldPwd) throws LCException {
		MyLogger.getLogger(TAG).e("GRPC SettingManager changePasswd");
		return new SettingCmdServiceImpl().changePasswd(newPwd,
				oldPwd);
	}

	@Override
	public User.UpdateUserBasicResponse changePhone(String newPhone, String smsCode)
			throws LCException {
		MyLogger.getLogger(TAG).e("GRPC SettingManager changePhone");
		return new SettingCmdServiceImpl().changePhone(newPhone,
				smsCode);
	}

	@Override
	@Deprecated
	public User.UpdateUserBasicResponse changeUserName(String name, String smsCode)
			throws LCException {
		MyLogger.getLogger(TAG).e("GRPC SettingManager changeUserName");

		return new SettingCmdServiceImpl().changeUserName(name,
				smsCode);
	}

	@Override
	public com.cmcc.selrilin.proto.outer.User.UpdateCorpUserBasicResponse changeCorpUserName(String name, String smsCode)
			throws LCException {
		MyLogger.getLogger(TAG).e("GRPC SettingManager changeCorpUserName");

		return new SettingCmdServiceImpl().changeCorpUserName(name,
				smsCode);
	}

	@Override
	public com.cmcc.selrilin.proto.outer.User.UpdateCorpUserBasicResponse changeCorpUserMail(String mail)
			throws LCException {
		MyLogger.getLogger(TAG).e("GRPC SettingManager changeCorpUserMail, mail:" + mail);

		return new SettingCmdServiceImpl().changeCorpUserMail(mail);
	}

	@Override
	public User.UploadAvatarResponse updateAvatar(byte[] imgBytes, String fileName)
			throws LCException {
		MyLogger.getLogger(TAG).e("GRPC SettingManager updateAvatar, fileName:" + fileName);

		return new SettingCmdServiceImpl().updateAvatar(imgBytes, fileName);
	}

	@Override
	public com.cmcc.selrilin.proto.outer.User.UploadCorpUserAvatarResponse updateCorpAvatar(byte[] imgBytes, String fileName)
			throws LCException {
		MyLogger.getLogger(TAG).e("GRPC SettingManager updateAvatar, fileName:" + fileName);

		return new SettingCmdServiceImpl().updateCorpAvatar(imgBytes, fileName);
	}

	@Override
	public com.cmcc.selrilin.proto.outer.User.CheckPhoneResponse checkPhone(String phone, int codetype) throws LCException{
		MyLogger.getLogger(TAG).e("GRPC SettingManager checkPhone:" + phone);

		return new SettingCmdServiceImpl().checkPhone(phone,codetype);
	}

	@Override
	public Eec.FeedbackResponse feedBack(String content, int enclosureNum, String url) throws LCException{
		// The log line shows content, url and enclosureNum, with enclosureNum labelled as type;
		// all three are passed on unchanged.
		MyLogger.getLogger(TAG).e("GRPC SettingManager feedBack:content:" + content
				+"_url:"
				+ url
				+ "_type:" + enclosureNum
		);
		return new SettingCmdServiceImpl().feedBack(content,enclosureNum,url);
	}

	@Override
	public com.cmcc.selrilin.proto.outer.User.GetCorpUserInfoResponse getUserInfo(long uid) throws LCException{
		MyLogger.getLogger(TAG).e("GRPC SettingManager getUserInfo(:uid:"
				+ uid);
		// SettingProvider.getUserName reads the member name out of this response, and substitutes
		// a fallback name when it is null.
		return new SettingCmdServiceImpl().getUserInfo(uid);
	}




	@Override
	public User.GetCorpUserListInfoResponse getUserInfoList(List<Long> uidList) throws LCException{
		// uidList.toString() runs before delegation, so a null list throws NullPointerException
		// here and never reaches the service.
		MyLogger.getLogger(TAG).e("GRPC SettingManager getUserInfoList:uid:"
				+ uidList.toString());
		return new SettingCmdServiceImpl().getUserInfoList(uidList);
	}

	@Override
	public User.UpdateCorpBasicByAdminResponse updateCorpBasic(int type, String newValue) throws LCException{

		MyLogger.getLogger(TAG).e("GRPC SettingManager updateCorpBasic:type:"
				+ type
				+ "newValue:"
				+newValue
		);

		// type is passed through untouched; which corporate field newValue replaces is decided
		// inside SettingCmdServiceImpl.
		return new SettingCmdServiceImpl().updateCorpBasic(type,newValue);

	}

	@Override
	public User.UpdateCorpUserBasicByAdminResponse updateCorpUserBasicByAdmin(int type,
			long targetUid, String newValue) throws LCException {
		MyLogger.getLogger(TAG).e("GRPC SettingManager updateCorpUserBasicByAdmin:type:"
				+ type+"newValue:"+newValue+"uid"+targetUid);

		// targetUid names the corporate user being edited by the admin; type and newValue are
		// forwarded exactly as for updateCorpBasic.
		return new SettingCmdServiceImpl().updateCorpUserBasicByAdmin(type,targetUid,newValue);
	}

	@Override
	public User.DeleteCorpUserByAdminResponse deleteCorpUserByAdmin(long targetUid)
			throws LCException {
		MyLogger.getLogger(TAG).e("GRPC SettingManager deleteCorpUserByAdmin:uid:"
				+ targetUid);

		return new SettingCmdServiceImpl().deleteCorpUserByAdmin(targetUid);
	}

	@Override
	public User.AddCorpUserByAdminResponse addCorpUserByAdmin(String phone, String userName,
			long deptId) throws LCException {
		// Only the method name is logged here; phone, userName and deptId are not written to the
		// log.
		MyLogger.getLogger(TAG).e("GRPC SettingManager addCorpUserByAdmin:"
		);
		return new SettingCmdServiceImpl().addCorpUserByAdmin(phone, userName, deptId);
	}
}
