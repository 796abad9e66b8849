/*
 * Turns account settings and corporate directory operations into unary gRPC calls. Each public
 * method creates a fresh SettingBuilderImpl keyed by an operation string, fills in the fields that
 * operation uses, builds a Connector.UnaryRequest and hands it to a private send helper that
 * matches that operation. Every helper sends through the shared LCGrpcClient instance, checks the
 * envelope's return code, parses the payload bytes into the expected response message, and then
 * checks that message's own return code. The class keeps no fields, so calls share no state beyond
 * the client instance.
 */
package com.evrerel.ercs.biz.setting.manager;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Eec;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

/**
 * 设置命令服务接口实现
 */
class SettingCmdServiceImpl implements ISettingCmdService {

    /**
     * [验证验证码模式] 修改密码
     *
     * @param newPwd 新密码
     * @param smsCode 验证码
     */
    @Override
    public User.UpdateUserPasswdResponse changePasswdViaSMS(String newPwd, String smsCode) throws LCException {
        // The operation string picks the remote call and must agree with the helper chosen at the
        // end. sendPwdUpdateRequest parses the payload as UpdateUserPasswdResponse, so pairing
        // this string with a different helper would decode the bytes as the wrong message type.
        SettingBuilderImpl builder = new SettingBuilderImpl("updateUserPasswd");

        try {
            builder.setNewPwd(newPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In this mode the SMS code goes with the new password, and no old password is set, unlike
        // changePasswd.
        builder.setSmsCode(smsCode);
        builder.setType(0);  // type 0: 重置密码模式 ; type 1:修改密码模式

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        // A non-OK code, whether on the envelope or inside the parsed response, reaches the caller
        // as an LCException thrown from this call.
        return sendPwdUpdateRequest(request);
    }

    /**
     * [验证原密码模式] 修改密码
     *
     * @param newPwd 新密码
     * @param oldPwd 原密码
     */
    @Override
    public User.UpdateUserPasswdResponse changePasswd(String newPwd, String oldPwd) throws LCException {
        // This uses the same operation string as changePasswdViaSMS. The two differ only in
        // carrying the old password instead of an SMS code and in sending type 1 instead of 0.
        SettingBuilderImpl builder = new SettingBuilderImpl("updateUserPasswd");

        try {
            builder.setNewPwd(newPwd);
            builder.setOldPwd(oldPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        builder.setType(1);  // type 0: 重置密码模式 ; type 1:修改密码模式

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendPwdUpdateRequest(request);
    }

    /**
     * 用户修改手机号码更新
     */
    @Override
    public User.UpdateUserBasicResponse changePhone(String newPhone, String smsCode) throws LCException {
        // changePhone and changeUserName share the updateUserBasic operation and the
        // sendUserUpdateRequest helper. The EBasicUpdateType number tells the server which field
        // the request changes.
        SettingBuilderImpl builder = new SettingBuilderImpl("updateUserBasic");

        builder.setPhone(newPhone);
        builder.setSmsCode(smsCode);
        // getNumber turns the enum into the plain int that setType takes, the same parameter the
        // password methods fill with 0 or 1.
        builder.setType(User.UpdateUserBasicRequest.EBasicUpdateType.UPDATE_USER_PHONE.getNumber()); // 修改手机号码

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendUserUpdateRequest(request);
    }

    @Override
    public User.CheckPhoneResponse checkPhone(String phone, int type) throws LCException {
        // The caller's type is forwarded unchanged, and nothing is checked or mapped here, so its
        // meaning is set by the caller and the server.
        SettingBuilderImpl builder = new SettingBuilderImpl("checkPhone");

        builder.setPhone(phone);
        builder.setType(type);

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendCheckPhoneRequest(request);
    }

    /**
     * 用户修改姓名
     */
    @Override
    public User.UpdateUserBasicResponse changeUserName(String newName, String smsCode) throws LCException {
        SettingBuilderImpl builder = new SettingBuilderImpl("updateUserBasic");

        // The name goes with an SMS code, the same pair of fields changePhone sends, and only the
        // type number below tells the two requests apart.
        builder.setUserName(newName);
        builder.setSmsCode(smsCode);
        builder.setType(User.UpdateUserBasicRequest.EBasicUpdateType.UPDATE_USER_NAME.getNumber()); // 修改用户名

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendUserUpdateRequest(request);
    }

    /**
     * 修改头像
     */
    @Override
    public User.UploadAvatarResponse updateAvatar(byte[] bytes, String fileName) throws LCException {
        // Personal and corporate avatar uploads build identical requests from the raw bytes and
        // the file name. Only the operation string and the response type the helper parses differ.
        SettingBuilderImpl builder = new SettingBuilderImpl("uploadAvatar");

        builder.setBytes(bytes);
        builder.setFileName(fileName);

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendUploadAvatarRequest(request);
    }

    @Override
    public User.UploadCorpUserAvatarResponse updateCorpAvatar(byte[] bytes, String fileName) throws LCException {
        SettingBuilderImpl builder = new SettingBuilderImpl("uploadCorpUserAvatar");

        builder.setBytes(bytes);
        builder.setFileName(fileName);

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        // The reply is parsed as UploadCorpUserAvatarResponse, not UploadAvatarResponse, to match
        // the uploadCorpUserAvatar operation.
        return sendUploadCorpAvatarRequest(request);
    }


    /**
     * 修改企业用户姓名
     */
    @Override
    public User.UpdateCorpUserBasicResponse changeCorpUserName(String newName, String smsCode) throws LCException {
        SettingBuilderImpl builder = new SettingBuilderImpl("updateCorpUserBasic");

        builder.setUserName(newName);
        builder.setSmsCode(smsCode);
        // Corporate basic updates pass raw ints rather than an enum: 1 for the name, as here, and
        // 2 for the mail in changeCorpUserMail. Both go through sendCorpUserUpdateRequest.
        builder.setType(1); // 修改用户名

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendCorpUserUpdateRequest(request);
    }

    @Override
    public User.UpdateCorpUserBasicResponse changeCorpUserMail(String mail) throws LCException {
        SettingBuilderImpl builder = new SettingBuilderImpl("updateCorpUserBasic");

        // Unlike the name change on the same operation, no SMS code is attached for a mail change.
        builder.setMail(mail);
        builder.setType(2); // 修改邮件

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendCorpUserUpdateRequest(request);
    }

    /**
     * 提交意见反馈
     */
    @Override
    public Eec.FeedbackResponse feedBack(String content, int type, String url) throws LCException {
        SettingBuilderImpl builder = new SettingBuilderImpl("feedback");

        builder.setType(type);
        builder.setContent(content);
        builder.setUrl(url);
        // The target service name is fixed to selrilin-eec for every feedback, matching the reply
        // being parsed as Eec.FeedbackResponse rather than a User message.
        builder.setService_name("selrilin-eec");

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendFeedBackRequest(request);
    }

    @Override
    public User.GetCorpUserInfoResponse getUserInfo(long uid) throws LCException {
        SettingBuilderImpl builder = new SettingBuilderImpl("getCorpUserInfo");
        // The uid goes into the query id field. The admin update and delete methods below reuse
        // the same field to name their target user.
        builder.setQueryId(uid);

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendGetCorpUserInfoRequest(request);
    }

    @Override
    public User.GetCorpUserListInfoResponse getUserInfoList(List<Long> uidList) throws LCException {
        SettingBuilderImpl builder = new SettingBuilderImpl("getCorpUserListInfo");
        // The whole id list goes into one request, so the lookup takes a single round trip instead
        // of one getUserInfo call per id.
        builder.setQueryIdList(uidList);

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendGetCorpUserInfoListRequest(request);
    }

    @Override
    public User.UpdateCorpBasicByAdminResponse updateCorpBasic(int type, String newValue) throws LCException {
        // type selects which corporate attribute newValue replaces. Both values are passed through
        // without checks.
        SettingBuilderImpl builder = new SettingBuilderImpl("updateCorpBasicByAdmin");

        builder.setType(type);
        builder.setNewValue(newValue);

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendUpdateCorpBasicRequest(request);
    }

    @Override
    public User.UpdateCorpUserBasicByAdminResponse updateCorpUserBasicByAdmin(int type, long uid, String newValue) throws LCException {
        // This combines type and newValue, as in updateCorpBasic, with the target user's uid in
        // the query id field.
        SettingBuilderImpl builder = new SettingBuilderImpl("updateCorpUserBasicByAdmin");

        builder.setType(type);
        builder.setNewValue(newValue);
        builder.setQueryId(uid);

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendUpdateCorpUserBasicByAdminRequest(request);
    }

    @Override
    public User.DeleteCorpUserByAdminResponse deleteCorpUserByAdmin(long uid) throws LCException {
        // Only the uid is set. The request carries no SMS code or other confirmation field.
        SettingBuilderImpl builder = new SettingBuilderImpl("deleteCorpUserByAdmin");

        builder.setQueryId(uid);

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendDeleteCorpUserByAdminRequest(request);
    }

    @Override
    public User.AddCorpUserByAdminResponse addCorpUserByAdmin(String phone, String name, long deptId) throws LCException {
        SettingBuilderImpl builder = new SettingBuilderImpl("addCorpUserByAdmin");
        // The brief info carries exactly one department because addDeptId is called once on a
        // repeated field. Protobuf's generated string setters throw NullPointerException on null,
        // so phone and name must not be null here.
        User.CorpUserBriefInfo corpUserBriefInfo =
                User.CorpUserBriefInfo.newBuilder().setPhone(phone).setName(name).addDeptId(deptId).build();
        builder.setCorpUserBriefInfo(corpUserBriefInfo);

        Connector.UnaryRequest request = builder.buildUnaryRequest();
        return sendAddCorpUserByAdminRequest(request);
    }

    private User.AddCorpUserByAdminResponse sendAddCorpUserByAdminRequest(Connector.UnaryRequest request) throws LCException {
        // All helpers below follow this pattern. The envelope's ret is checked first, so the
        // payload is only parsed once the call reports OK. A non-OK value becomes an LCException
        // whose code is the enum number and whose message is the enum name.
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.AddCorpUserByAdminResponse addCorpUserByAdminResponse = null;
        try {
            // getData holds the serialized reply for the operation, and parseFrom decodes it as
            // AddCorpUserByAdminResponse.
            addCorpUserByAdminResponse = User.AddCorpUserByAdminResponse.parseFrom(response.getData());
            // This second check catches failures reported inside the payload even when the
            // envelope was OK. The LCException thrown here is not an
            // InvalidProtocolBufferException, so it passes through the catch below to the caller.
            if (addCorpUserByAdminResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(addCorpUserByAdminResponse.getRet().getNumber(), addCorpUserByAdminResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return addCorpUserByAdminResponse;

    }

    private User.DeleteCorpUserByAdminResponse sendDeleteCorpUserByAdminRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.DeleteCorpUserByAdminResponse deleteCorpUserByAdminResponse = null;
        try {
            // This helper decodes only DeleteCorpUserByAdminResponse, so it belongs to
            // deleteCorpUserByAdmin and cannot serve other operations.
            deleteCorpUserByAdminResponse = User.DeleteCorpUserByAdminResponse.parseFrom(response.getData());
            if (deleteCorpUserByAdminResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(deleteCorpUserByAdminResponse.getRet().getNumber(), deleteCorpUserByAdminResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return deleteCorpUserByAdminResponse;

    }

    private User.UpdateCorpUserBasicByAdminResponse sendUpdateCorpUserBasicByAdminRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.UpdateCorpUserBasicByAdminResponse updateCorpUserBasicByAdminResponse = null;
        try {
            // This is the same two-stage check as above, tied to the updateCorpUserBasicByAdmin
            // operation set by updateCorpUserBasicByAdmin.
            updateCorpUserBasicByAdminResponse = User.UpdateCorpUserBasicByAdminResponse.parseFrom(response.getData());
            if (updateCorpUserBasicByAdminResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(updateCorpUserBasicByAdminResponse.getRet().getNumber(), updateCorpUserBasicByAdminResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return updateCorpUserBasicByAdminResponse;

    }

    private User.UpdateCorpBasicByAdminResponse sendUpdateCorpBasicRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.UpdateCorpBasicByAdminResponse updateCorpBasicByAdminResponse = null;
        try {
            // This decodes the reply to updateCorpBasicByAdmin, the operation that updateCorpBasic
            // builds.
            updateCorpBasicByAdminResponse = User.UpdateCorpBasicByAdminResponse.parseFrom(response.getData());
            if (updateCorpBasicByAdminResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(updateCorpBasicByAdminResponse.getRet().getNumber(), updateCorpBasicByAdminResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return updateCorpBasicByAdminResponse;
    }

    private User.GetCorpUserListInfoResponse sendGetCorpUserInfoListRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.GetCorpUserListInfoResponse getCorpUserInfoResponse = null;
        try {
            // This decodes the reply to getCorpUserListInfo as GetCorpUserListInfoResponse, the
            // list type and not the single-user one, despite the local name.
            getCorpUserInfoResponse = User.GetCorpUserListInfoResponse.parseFrom(response.getData());
            if (getCorpUserInfoResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(getCorpUserInfoResponse.getRet().getNumber(), getCorpUserInfoResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return getCorpUserInfoResponse;
    }

    private User.GetCorpUserInfoResponse sendGetCorpUserInfoRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.GetCorpUserInfoResponse getCorpUserInfoResponse = null;
        try {
            // This decodes the single-user reply built by getUserInfo. The single-user and list
            // helpers must not be swapped, because each parses a different message type.
            getCorpUserInfoResponse = User.GetCorpUserInfoResponse.parseFrom(response.getData());
            if (getCorpUserInfoResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(getCorpUserInfoResponse.getRet().getNumber(), getCorpUserInfoResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return getCorpUserInfoResponse;
    }

    private Eec.FeedbackResponse sendFeedBackRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        Eec.FeedbackResponse feedBackResponse = null;
        try {
            // The message type comes from Eec, not User, unlike every other helper here. Its ret
            // is still compared with the same ErrorCode enum.
            feedBackResponse = Eec.FeedbackResponse.parseFrom(response.getData());
            if (feedBackResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(feedBackResponse.getRet().getNumber(), feedBackResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return feedBackResponse;
    }

    private User.UpdateCorpUserBasicResponse sendCorpUserUpdateRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.UpdateCorpUserBasicResponse updateResponse = null;
        try {
            // This helper is shared by changeCorpUserName and changeCorpUserMail, so it must stay
            // correct for both type values, 1 and 2.
            updateResponse = User.UpdateCorpUserBasicResponse.parseFrom(response.getData());
            if (updateResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(updateResponse.getRet().getNumber(), updateResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return updateResponse;
    }

    private User.UpdateUserBasicResponse sendUserUpdateRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.UpdateUserBasicResponse updateResponse = null;
        try {
            // This helper is shared by changePhone and changeUserName, which differ only in the
            // EBasicUpdateType number they send.
            updateResponse = User.UpdateUserBasicResponse.parseFrom(response.getData());
            if (updateResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(updateResponse.getRet().getNumber(), updateResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return updateResponse;
    }

    private User.CheckPhoneResponse sendCheckPhoneRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.CheckPhoneResponse updateResponse = null;
        try {
            // The variable is named updateResponse but holds a CheckPhoneResponse. Its ret is
            // checked the same way as for any update reply.
            updateResponse = User.CheckPhoneResponse.parseFrom(response.getData());
            if (updateResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(updateResponse.getRet().getNumber(), updateResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return updateResponse;
    }

    private User.UploadAvatarResponse sendUploadAvatarRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.UploadAvatarResponse uploadAvatarResponse = null;
        try {
            // This decodes the reply to the personal avatar upload, the uploadAvatar operation.
            uploadAvatarResponse = User.UploadAvatarResponse.parseFrom(response.getData());
            if (uploadAvatarResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(uploadAvatarResponse.getRet().getNumber(), uploadAvatarResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return uploadAvatarResponse;
    }

    private User.UploadCorpUserAvatarResponse sendUploadCorpAvatarRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.UploadCorpUserAvatarResponse uploadAvatarResponse = null;
        try {
            // This decodes the reply to the corporate avatar upload, the uploadCorpUserAvatar
            // operation, which mirrors the helper above.
            uploadAvatarResponse = User.UploadCorpUserAvatarResponse.parseFrom(response.getData());
            if (uploadAvatarResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(uploadAvatarResponse.getRet().getNumber(), uploadAvatarResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return uploadAvatarResponse;
    }

    private User.UpdateUserPasswdResponse sendPwdUpdateRequest(Connector.UnaryRequest request) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.UpdateUserPasswdResponse updateResponse = null;
        try {
            // This helper is shared by both password modes, so the response type alone does not
            // show whether the SMS mode or the old-password mode ran.
            updateResponse = User.UpdateUserPasswdResponse.parseFrom(response.getData());
            if (updateResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(updateResponse.getRet().getNumber(), updateResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return updateResponse;
    }
}
