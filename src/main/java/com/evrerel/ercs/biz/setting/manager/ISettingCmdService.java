/*
 * Declares the synchronous requests of the settings module. These cover admin operations on
 * corporate users and corporate basics, user-info lookup by one id or by a list of ids, and
 * updates to the caller's own name, mail, phone and avatar. They also cover phone checks,
 * feedback, and password changes by old password or by SMS code. Each call returns the matching
 * protobuf response type directly and reports failure by throwing LCException.
 */
package com.evrerel.ercs.biz.setting.manager;

import com.cmcc.selrilin.proto.outer.Eec;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;

import java.util.List;

/**
 * Description:设置模块请求接口管理类
 * <p>
 */

public interface ISettingCmdService {
    User.DeleteCorpUserByAdminResponse deleteCorpUserByAdmin(long uid) throws LCException;
    User.AddCorpUserByAdminResponse addCorpUserByAdmin(String name, String mobile, long userId) throws LCException;
    User.UpdateCorpUserBasicByAdminResponse updateCorpUserBasicByAdmin(int type, long userId, String name) throws LCException;
    User.UpdateCorpBasicByAdminResponse updateCorpBasic(int type, String value) throws LCException;
    User.GetCorpUserListInfoResponse getUserInfoList(List<Long> ids) throws LCException;
    User.GetCorpUserInfoResponse getUserInfo(long queryId) throws LCException;
    User.UpdateCorpUserBasicResponse changeCorpUserMail(String email) throws LCException;
    User.UpdateUserBasicResponse changeUserName(String displayName, String value) throws LCException;
    User.UpdateCorpUserBasicResponse changeCorpUserName(String displayName, String value) throws LCException;
    User.CheckPhoneResponse checkPhone(String phone, int type) throws LCException;
    Eec.FeedbackResponse feedBack(String url, int type, String content) throws LCException;
    User.UpdateUserBasicResponse changePhone(String phone, String sms_code) throws LCException;
    User.UploadCorpUserAvatarResponse updateCorpAvatar(byte[] bytes, String fileName) throws LCException;
    User.UploadAvatarResponse updateAvatar(byte[] bytes, String fileName) throws LCException;
    User.UpdateUserPasswdResponse changePasswdViaSMS(String sms_code, String new_passwd) throws LCException;
    User.UpdateUserPasswdResponse changePasswd(String old_passwd, String new_passwd) throws LCException;
}
