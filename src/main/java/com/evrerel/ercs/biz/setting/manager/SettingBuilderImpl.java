/*
 * Builds the protobuf UnaryRequest for one settings call. The constructor fixes the target service
 * and method name, setters fill whatever fields that method needs, and buildUnaryRequest chooses a
 * payload builder by comparing method_name with the REQUEST_ constants and attaches the serialized
 * payload as data. The payload builders read these shared fields plus the logged-in user id and
 * the stored corp id, so a method's fields must be set before building. A single int type field
 * selects the variant inside several payloads, and its meaning differs from method to method. An
 * instance is a mutable holder with no locking.
 */
package com.evrerel.ercs.biz.setting.manager;

import android.text.TextUtils;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Eec;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;
import com.evrerel.ercs.tech.net.grpc.builder.LCDirector;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.google.protobuf.ByteString;

import java.util.List;

/**
 * Description:构造设置模块请求参数集合
 * <p>
 */

class SettingBuilderImpl implements ILCBuilder {

    /**
     * Method names sent to the server and matched by buildUnaryRequest. A name not listed here
     * still builds a request, but one with no data set.
     */
    public static final String REQUEST_UPDATE_USER = "updateUserBasic";
    public static final String REQUEST_UPDATE_CORP_USER = "updateCorpUserBasic";
    public static final String REQUEST_UPLOAD_AVATER = "uploadAvatar";
    public static final String REQUEST_UPLOAD_CORP_AVATER = "uploadCorpUserAvatar";
    public static final String REQUEST_UPDATE_PWD = "updateUserPasswd";
    public static final String REQUEST_CHECK_PHONE = "checkPhone";
    public static final String REQUEST_FEED_BACK = "feedback";
    public static final String REQUEST_GET_USER_INFO = "getCorpUserInfo";
    public static final String REQUEST_GET_USER_INFO_LIST = "getCorpUserListInfo";
    public static final String REQUEST_UPDATE_CORP_INFO = "updateCorpBasicByAdmin";
    public static final String REQUEST_UPDATE_CORP_USER_INFO_BYADMIN = "updateCorpUserBasicByAdmin";
    public static final String REQUEST_DELETE_CORP_USER_BYADMIN = "deleteCorpUserByAdmin";
    public static final String REQUEST_ADD_CORP_USER_BYADMIN = "addCorpUserByAdmin";

    /**
     * Default service for the one-argument constructor. The method default below is always
     * overwritten, because both constructors assign method_name.
     */
    private String service_name = "selrilin-user";
    private String method_name = "updateUserBasic";

    private String phone;//修改手机号
    private String smsCode;//修改手机号验证码
    private String userName;//修改用户名
    private String mail;//修改邮箱
    /**
     * Variant selector shared by the feedback, phone-check, password, user-update, corp-update and
     * admin-update payloads. Each payload reads its own set of values, and a value it does not
     * match leaves that payload's type unset.
     */
    private int type;//修改手机或者用户名的判断
    private String oldPwd;//原始密码
    private String newPwd;//修改密码的新密码
    private byte[] bytes;//头像byte
    private String fileName;//头像文件名称
    private String content;//反馈的内容
    private String url;//log日志的访问路径
    private String newValue;//新值
    private long queryId;//查询某个用户的id
    private User.CorpUserBriefInfo corpUserBriefInfo;
    private List<Long> queryIdList;//查询用户的id列表
    public SettingBuilderImpl(String method_name) {
        this.method_name = method_name;
    }

    public SettingBuilderImpl(String service_name, String method_name) {
        this.service_name = service_name;
        this.method_name = method_name;
    }

    /**
     * Current logged-in user id from the global chat storage; several payload builders read the
     * same storage directly instead of calling this.
     */
    private long getUserId() {
        return LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId();
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public void setQueryId(long queryId) {
        this.queryId = queryId;
    }

    public void setQueryIdList(List<Long> queryIdList) {
        this.queryIdList = queryIdList;
    }

    public void setCorpUserBriefInfo(User.CorpUserBriefInfo corpUserBriefInfo) {
        this.corpUserBriefInfo = corpUserBriefInfo;
    }

    @Override
    public Connector.UnaryRequest buildUnaryRequest() {
        // Service and method name are set first, so they are present even when no payload branch
        // below matches.
        Connector.UnaryRequest.Builder builder = Connector.UnaryRequest.newBuilder()

                                                                       .setServiceName(service_name)
                                                                       .setMethodName(method_name);
        // Each branch serializes its payload with toByteString. At most one branch runs, because
        // each compares method_name with a different constant.
        if (REQUEST_UPDATE_USER.equals(method_name)) {
            builder.setData(buildUpdateUserRequest().toByteString());

        } else if (REQUEST_UPLOAD_AVATER.equals(method_name)) {
            builder.setData(buildUploadAvaterRequest().toByteString());

        } else if (REQUEST_UPDATE_PWD.equals(method_name)) {
            builder.setData(buildUpdatePwdRequest().toByteString());

        } else if (REQUEST_UPDATE_CORP_USER.equals(method_name)) {
            builder.setData(buildUpdateCorpUserRequest().toByteString());

        } else if (REQUEST_UPLOAD_CORP_AVATER.equals(method_name)) {//企业用户更新头像
            builder.setData(buildUploadCorpAvaterRequest().toByteString());

        } else if(REQUEST_CHECK_PHONE.equals(method_name)) {
            builder.setData(buildCheckPhone().toByteString());

        } else if(REQUEST_FEED_BACK.equals(method_name)) {
            builder.setData(buildFeedBack().toByteString());

        } else if (REQUEST_GET_USER_INFO.equals(method_name)) {
            builder.setData(buildGetUserInfoRequest().toByteString());

        } else if (REQUEST_GET_USER_INFO_LIST.equals(method_name)) {
            builder.setData(buildGetUserInfoListRequest().toByteString());
        } else if(REQUEST_UPDATE_CORP_INFO.equals(method_name)) {
            builder.setData(buildUpdateCorpRequest().toByteString());
        } else if(REQUEST_UPDATE_CORP_USER_INFO_BYADMIN.equals(method_name)) {
            builder.setData(buildUpdateCorpUserByAdminRequest().toByteString());
        } else if(REQUEST_DELETE_CORP_USER_BYADMIN.equals(method_name)) {
            builder.setData(buildDeleteCorpUserByAdminRequest().toByteString());
        } else if(REQUEST_ADD_CORP_USER_BYADMIN.equals(method_name)) {
            builder.setData(buildAddCorpUserByAdminRequest().toByteString());
        }
        return builder.build();
    }

    private Eec.FeedbackRequest buildFeedBack() {
        // Feedback carries the stored corp id, the logged-in user, the log url and text, the OS
        // version and the Android client type.
        Eec.FeedbackRequest.Builder requestBuilder = Eec.FeedbackRequest.newBuilder()
                                                                         .setCorpId(UserInfoSP.getLong("corpId"))
                                                                         .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId());
        // Generated protobuf setters reject null, so url and content must both be set before a
        // feedback request is built.
        requestBuilder.setUrl(url);
        requestBuilder.setContent(content);
        // Maps type 0 to 9 onto the feedback categories in order; for example 3 gives MAIL and 9
        // gives OTHERS. Any other value leaves the content type at its default.
        switch (type) {
            case 0:
                requestBuilder.setContentType(Eec.EType.CRASH);
                break;
            case 1:
                requestBuilder.setContentType(Eec.EType.CHAT);
                break;
            case 2:
                requestBuilder.setContentType(Eec.EType.CONTACTS);
                break;
            case 3:
                requestBuilder.setContentType(Eec.EType.MAIL);
                break;
            case 4:
                requestBuilder.setContentType(Eec.EType.YUNPAN);
                break;
            case 5:
                requestBuilder.setContentType(Eec.EType.KAOQIN);
                break;
            case 6:
                requestBuilder.setContentType(Eec.EType.SHENPI);
                break;
            case 7:
                requestBuilder.setContentType(Eec.EType.GONGZUOQUAN);
                break;
            case 8:
                requestBuilder.setContentType(Eec.EType.ANNOUNCEMENT);
                break;
            case 9:
                requestBuilder.setContentType(Eec.EType.OTHERS);
                break;
        }
        requestBuilder.setOsVersion(LCDirector.getOSVersion());
        requestBuilder.setClientType(com.cmcc.selrilin.proto.common.Enum.EClientType.ANDROID);
        return requestBuilder.build();
    }

    private User.CheckPhoneRequest buildCheckPhone() {
        User.CheckPhoneRequest.Builder requestBuilder = User.CheckPhoneRequest.newBuilder();
        requestBuilder.setPhone(phone);
        // Type 0 asks the server to check that the number is registered, type 1 that it is
        // unregistered; any other value sends only the phone.
        switch (type) {
            case 0:
                requestBuilder.setType(User.CheckPhoneRequest.ECheckType.CHECK_REGISTERED);
                break;
            case 1:
                requestBuilder.setType(User.CheckPhoneRequest.ECheckType.CHECK_UNREGISTERED);
                break;
            default:
                break;
        }
        return requestBuilder.build();
    }

    /**
     * Avatar upload for the personal account. fileName and bytes must both be set: copyFrom copies
     * the array and cannot take null, and the protobuf setter rejects a null name.
     */
    private User.UploadAvatarRequest buildUploadAvaterRequest() {
        User.UploadAvatarRequest.Builder requestBuilder = User.UploadAvatarRequest.newBuilder()
                                                                                  .setUserId(getUserId());
        requestBuilder.setFileName(fileName);
        requestBuilder.setAvatarBytes(ByteString.copyFrom(bytes));
        return requestBuilder.build();
    }

    /**
     * Corporate variant of the avatar upload, which also carries the stored corp id.
     */
    private User.UploadCorpUserAvatarRequest buildUploadCorpAvaterRequest() {
        User.UploadCorpUserAvatarRequest.Builder requestBuilder = User.UploadCorpUserAvatarRequest.newBuilder()
                                                                                        .setUserId(getUserId())
                                                                                        .setCorpId(UserInfoSP.getLong("corpId"));
        requestBuilder.setFileName(fileName);
        requestBuilder.setAvatarBytes(ByteString.copyFrom(bytes));
        return requestBuilder.build();
    }

    /**
     * Password change request. The SMS code is attached only when it is non-empty, so the
     * old-password path can leave it unset.
     */
    private User.UpdateUserPasswdRequest buildUpdatePwdRequest() {
        User.UpdateUserPasswdRequest.Builder requestBuilder = User.UpdateUserPasswdRequest.newBuilder()
                                                                                .setUserId(getUserId());
        if (!TextUtils.isEmpty(smsCode)) {
            requestBuilder.setVerifyCode(smsCode);
        }
        // Type 0 sends only the encrypted new password with the SMS-code type. Type 1 sends both
        // the encrypted old and new passwords. Any other value sends no type and no password.
        switch (type) {
            case 0:
                // If encryption throws, the exception is only printed. The type has already been
                // set on the builder by then, but the password fields after the failure have not,
                // and the request is still returned.
                try {
                    requestBuilder.setType(User.UpdateUserPasswdRequest.EPasswdUpdateType.UPDATE_BY_SMS_CODE)
                                  .setNewPasswd(DESEncrypt_iv.encrypt(newPwd));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    requestBuilder.setType(User.UpdateUserPasswdRequest.EPasswdUpdateType.UPDATE_BY_OLD_PASSWD)
                                  .setOldPasswd(DESEncrypt_iv.encrypt(oldPwd))
                                  .setNewPasswd(DESEncrypt_iv.encrypt(newPwd));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return requestBuilder.build();
    }

    /**
     * Personal profile update: type 0 sends phone as the new value and type 1 sends userName. The
     * SMS code is attached whenever it is non-empty.
     */
    private User.UpdateUserBasicRequest buildUpdateUserRequest() {
        User.UpdateUserBasicRequest.Builder requestBuilder = User.UpdateUserBasicRequest.newBuilder()
                                                                                        .setUserId(getUserId());
        if (!TextUtils.isEmpty(smsCode)) {
            requestBuilder.setVerifyCode(smsCode);
        }
        switch (type) {
            case 0:
                requestBuilder.setType(User.UpdateUserBasicRequest.EBasicUpdateType.UPDATE_USER_PHONE)
                              .setNewValue(phone);
                break;
            case 1:
                requestBuilder.setType(User.UpdateUserBasicRequest.EBasicUpdateType.UPDATE_USER_NAME)
                              .setNewValue(userName);
                break;
        }
        return requestBuilder.build();
    }

    /**
     * Corporate profile update, using the same type scheme plus type 2 for mail. It also carries
     * the stored corp id.
     */
    private User.UpdateCorpUserBasicRequest buildUpdateCorpUserRequest() {
        User.UpdateCorpUserBasicRequest.Builder requestBuilder = User.UpdateCorpUserBasicRequest.newBuilder()
                                                                                      .setUserId(getUserId()).setCorpId(UserInfoSP.getLong("corpId"));
        if (!TextUtils.isEmpty(smsCode)) {
            requestBuilder.setVerifyCode(smsCode);
        }
        switch (type) {
            case 0:
                requestBuilder.setType(User.UpdateCorpUserBasicRequest.ECorpBasicUpdateType.UPDATE_CORP_USER_PHONE)
                              .setNewValue(phone);
                break;
            case 1:
                requestBuilder.setType(User.UpdateCorpUserBasicRequest.ECorpBasicUpdateType.UPDATE_CORP_USER_NAME)
                              .setNewValue(userName);
                break;
            case 2:
                requestBuilder.setType(User.UpdateCorpUserBasicRequest.ECorpBasicUpdateType.UPDATE_CORP_USER_EMAIL)
                              .setNewValue(mail);
                break;
        }
        return requestBuilder.build();
    }

    /**
     * Looks up the single user queryId on behalf of the logged-in user within the stored corp.
     * queryId stays 0 if it was never set.
     */
    private User.GetCorpUserInfoRequest buildGetUserInfoRequest() {
        User.GetCorpUserInfoRequest.Builder requestBuilder = User.GetCorpUserInfoRequest.newBuilder()
                                                                              .setCorpId(UserInfoSP.getLong("corpId"))
                                                                              .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                                                                              .setQueryUserId(queryId);
        return requestBuilder.build();
    }

    /**
     * queryIdList must be non-null, since every id in it is added to the request; an empty list
     * sends no ids.
     */
    private User.GetCorpUserListInfoRequest buildGetUserInfoListRequest() {
        User.GetCorpUserListInfoRequest.Builder requestBuilder = User.GetCorpUserListInfoRequest.newBuilder()
                                                                              .setCorpId(UserInfoSP.getLong("corpId"))
                                                                              .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                                                                              .addAllQueryUserIds(queryIdList);
        return requestBuilder.build();
    }

    /**
     * Only type 0 is handled, renaming the corp to newValue; any other value builds a request with
     * neither type nor value.
     */
    private User.UpdateCorpBasicByAdminRequest buildUpdateCorpRequest() {
        User.UpdateCorpBasicByAdminRequest.Builder requestBuilder = User.UpdateCorpBasicByAdminRequest.newBuilder()
                .setCorpId(UserInfoSP.getLong("corpId"))
                .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId());
        switch (type) {
            case 0:
                requestBuilder.setNewValue(newValue);
                requestBuilder.setType(User.UpdateCorpBasicByAdminRequest.ECorpUpdateType.UPDATE_CORP_NAME);
                break;
        }
        return requestBuilder.build();
    }

    /**
     * Admin rename of another corp member: queryId is the member being updated and the logged-in
     * user is the one acting. Only type 0 sets the new name.
     */
    private User.UpdateCorpUserBasicByAdminRequest buildUpdateCorpUserByAdminRequest() {
        User.UpdateCorpUserBasicByAdminRequest.Builder requestBuilder = User.UpdateCorpUserBasicByAdminRequest.newBuilder()
                .setCorpId(UserInfoSP.getLong("corpId"))
                .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setUpdatedUseId(queryId);
        switch (type) {
            case 0:
                requestBuilder.setNewValue(newValue);
                requestBuilder.setType(User.UpdateCorpUserBasicByAdminRequest.ECorpUserUpdateType.UPDATE_CORP_USER_NAME);
                break;
        }
        return requestBuilder.build();
    }

    /**
     * Deletes a single member by adding queryId as the only entry of the deleted-id list.
     */
    private User.DeleteCorpUserByAdminRequest buildDeleteCorpUserByAdminRequest() {
        User.DeleteCorpUserByAdminRequest.Builder requestBuilder = User.DeleteCorpUserByAdminRequest.newBuilder()
                .setCorpId(UserInfoSP.getLong("corpId"))
                .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .addDeletedUserId(queryId);
        return requestBuilder.build();
    }

    /**
     * Adds the member described by corpUserBriefInfo, which must be set beforehand because the
     * setter rejects null.
     */
    private User.AddCorpUserByAdminRequest buildAddCorpUserByAdminRequest() {
        User.AddCorpUserByAdminRequest.Builder requestBuilder = User.AddCorpUserByAdminRequest.newBuilder()
                .setCorpId(UserInfoSP.getLong("corpId"))
                .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setCorpUserBriefInfo(corpUserBriefInfo);
        return requestBuilder.build();
    }
}
