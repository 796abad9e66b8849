/*
 * Sends group-management commands to the server and turns the replies into return values or
 * exceptions. Every public method follows the same three steps. First it packs its arguments into
 * an LCGroupOptions. Then it wraps them in a GroupBuilderImpl together with a command name and a
 * fresh id from nextID, and sends the result as one unary request through the LCGrpcClient
 * singleton. Finally it checks the outer UnaryResponse code, parses the data bytes into the
 * protobuf response type for that command, and checks that message's own code. The only state the
 * class holds is the TAG constant, so calls do not depend on one another or on their order.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selrilin.sdk.chat.core.builder.GroupBuilderImpl;
import com.selrilin.sdk.chat.core.launcher.IGroupCmdService;
import com.selrilin.sdk.common.LCGroupOptions;

import java.util.List;

/**
 * 群组命令接口实现类
 *
 */
class GroupCmdServiceImpl implements IGroupCmdService {

    /**
     * Logger tag; in the code shown it is used only by the debug line in getGroupListFromServer.
     */
    private static final String TAG = "GroupCmdServiceImpl";

    public GroupCmdServiceImpl() {
    }

    /**
     * Gives each outgoing request its own id. A new UUID is produced on every call, so two
     * requests built by this class never share an id.
     */
    private String nextID() {
        return CommonUtils.getUUID();
    }

    /**
     * 创建群组
     *
     * @param groupName
     * @param corp_id
     * @param memberUserName
     * @param inviteeName
     * @param reason
     * @param desc
     * @return
     * @throws LCException
     */
    @Override
    public Group.GroupInfo createGroup(String groupName, long corp_id, List<Long> memberUserName, List<Long> inviteeName, String reason, String desc) throws LCException {

        // All six arguments go into one options object. For example, createGroup("team", 5, [1,
        // 2], [3], "r", "d") carries the name "team", corp id 5, member list [1, 2] and invitee
        // list [3]. Null lists or strings are passed on as-is; nothing here checks them.
        LCGroupOptions options = LCGroupOptions.newBuilder().setGroupName(groupName).setAllMember(memberUserName).setInvitee_username(inviteeName).setReason(reason).setDesc(desc).setCorp_Id(corp_id).build();
        // The string "createGroup" is the command name handed to the builder. The reply is parsed
        // below as CreateGroupResponse, so the name and the parse type must be changed together.
        ILCBuilder builder = new GroupBuilderImpl("createGroup", options, nextID());
        // This call waits for the server's reply on the calling thread; no callback or threading
        // is involved here.
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        // Two levels of status exist. This outer code reports whether the request was handled at
        // all, and the inner code in the parsed message reports whether the group operation
        // succeeded. A non-OK outer code throws with both the enum number and its name, before any
        // payload is read.
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }
        //服务器返回的数据
        Group.CreateGroupResponse createGroupResponse = null;
        try {
            // The payload bytes are read only after the outer check has passed, so a transport
            // failure never reaches the protobuf parser.
            createGroupResponse = Group.CreateGroupResponse.parseFrom(response.getData());
            if (createGroupResponse == null) {
                return null;
            }
            // The inner code is compared with the enum constant. On failure, the exception message
            // is the whole response's toString() text rather than just the enum name, so the logs
            // show every field the server sent back.
            if (createGroupResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(createGroupResponse.getRet().getNumber(), createGroupResponse.toString());
            } else {
                // Returns only the GroupInfo sub-message; the rest of CreateGroupResponse is
                // dropped.
                return createGroupResponse.getGroupInfo();
            }
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes are printed to stderr and then turned into the GROUP_PARSE_ERROR
            // code and description, so callers see one fixed error instead of the protobuf
            // exception.
            e.printStackTrace();
            throw new LCException(LCError.GROUP_PARSE_ERROR.getValue(), LCError.GROUP_PARSE_ERROR.getDesc());
        }
    }

    /**
     * 接受邀请
     *
     * @param groupId
     * @param inviter
     * @throws LCException
     */
    @Override
    public void acceptInvitation(String groupId, long inviter) throws LCException {
        // Only the group id and the inviter's id are sent; no reply text is included when
        // accepting.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setInviter(inviter).build();

        // The command name "acceptInvitation" is paired with AcceptInvitationResponse in the parse
        // below.
        ILCBuilder builder = new GroupBuilderImpl("acceptInvitation", lcGroupOptions, nextID());

        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            // Unlike createGroup, the outer failure here uses the single-argument LCException
            // constructor with only the enum name; no numeric code is passed.
            throw new LCException(response.getRet().name());
        }
        Group.AcceptInvitationResponse acceptInvitationResponse;
        try {
            // On success the method returns nothing. Returning without an exception is the only
            // sign that the invitation was accepted.
            acceptInvitationResponse = Group.AcceptInvitationResponse.parseFrom(response.getData());
            if (acceptInvitationResponse == null) {
                return;
            }
            // A non-OK inner code throws with its number and the full message text, in the same
            // way as createGroup.
            if (acceptInvitationResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(acceptInvitationResponse.getRet().getNumber(), acceptInvitationResponse.toString());
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            throw new LCException(LCError.GROUP_PARSE_ERROR.getValue(), LCError.GROUP_PARSE_ERROR.getDesc());
        }
    }

    /**
     * 拒绝邀请
     *
     * @param groupId
     * @param inviter
     * @param refuseReason
     * @throws LCException
     */
    @Override
    public void declineInvitation(String groupId, long inviter, String refuseReason) throws LCException {
        // The refusal text travels in the same reason field that createGroup and joinGroup use for
        // their own free text.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setInviter(inviter).setReason(refuseReason).build();
        // The command name "declineInvitation" is paired with DeclineInvitationResponse below.
        ILCBuilder builder = new GroupBuilderImpl("declineInvitation", lcGroupOptions, nextID());

        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            // Outer failure throws with the enum name only. The parse step that follows sits in
            // the else branch, so it runs only when the outer code is OK.
            throw new LCException(response.getRet().name());
        } else {
            Group.DeclineInvitationResponse declineInvitationResponse;
            try {
                // Parse failures map to GROUP_PARSE_ERROR, matching acceptInvitation rather than
                // the methods that wrap the raw exception text.
                declineInvitationResponse = Group.DeclineInvitationResponse.parseFrom(response.getData());
                if (declineInvitationResponse == null) {
                    return;
                }
                if (declineInvitationResponse.getRet() != ErrorCode.EErrorCode.OK) {
                    throw new LCException(declineInvitationResponse.getRet().getNumber(), declineInvitationResponse.toString());
                }

            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                throw new LCException(LCError.GROUP_PARSE_ERROR.getValue(), LCError.GROUP_PARSE_ERROR.getDesc());
            }
        }
    }

    /**
     * 修改群名称
     *
     * @param groupId
     * @param newGroupName
     * @throws LCException
     */
    @Override
    public void changeGroupName(String groupId, long corp_id, String newGroupName) throws LCException {
        // The corp id is sent along with the new name, while getGroupInfo and setGroupAdmin send
        // only the group id.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setGroupName(newGroupName).setCorp_Id(corp_id).build();

        // The command name is "setGroupName", not the method name; the reply is parsed as
        // SetGroupNameResponse, so keep the two paired.
        ILCBuilder builder = new GroupBuilderImpl("setGroupName", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        } else {
            Group.SetGroupNameResponse setGroupNameResponse;
            try {
                setGroupNameResponse = Group.SetGroupNameResponse.parseFrom(response.getData());
                if (setGroupNameResponse != null) {
                    // This method and the ones after it in the same style read the inner code as a
                    // number and treat 0 as success. They compare the number with 0 instead of
                    // comparing the enum with OK. The enum name is kept for the exception message.
                    int resultCode = setGroupNameResponse.getRet().getNumber();
                    String reason = setGroupNameResponse.getRet().name();
                    // Any non-zero code, for example a number of 3, throws LCException(3, name),
                    // where name is the enum constant's name.
                    if (resultCode != 0) {
                        throw new LCException(resultCode, reason);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // In this method a parse failure carries the protobuf exception's toString() as
                // the message, and no GROUP_PARSE_ERROR code is used. Callers therefore get a
                // different error shape here than from createGroup.
                throw new LCException(e.toString());
            }
        }
    }

    /**
     * 修改群成员昵称
     */
    @Override
    public void changeGroupNickName(String groupId, long corp_id, String nickName) throws LCException {
        // The nickname and the corp id are sent, but no member id. Which member's nickname changes
        // is therefore not chosen by this call's arguments.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setNickName(nickName).setCorp_Id(corp_id).build();
        // The command name "changeNick" is paired with ChangeNickResponse below.
        ILCBuilder builder = new GroupBuilderImpl("changeNick", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        } else {
            Group.ChangeNickResponse changeNickResponse;
            try {
                changeNickResponse = Group.ChangeNickResponse.parseFrom(response.getData());
                if (changeNickResponse != null) {
                    int resultCode = changeNickResponse.getRet().getNumber();
                    String reason = changeNickResponse.getRet().name();
                    if (resultCode != 0) {
                        throw new LCException(resultCode, reason);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new LCException(e.toString());
            }

        }
    }

    /**
     * 获取群组列表
     *
     * @return
     * @throws LCException
     */
    @Override
    public List<Group.CrewInGroup> getGroupListFromServer(long corp_id, long modified_time) throws LCException {
        // Logs the two query parameters at debug level before the request is built, so each fetch
        // can be traced even when it fails.
        MyLogger.getLogger(TAG).d("getGroupListFromServer,corp_id:" + corp_id + ",modified_time:" + modified_time);
        // The modified_time value goes to the server as given; nothing here checks or converts it.
        LCGroupOptions options = LCGroupOptions.newBuilder().setCorp_Id(corp_id).setModified_time(modified_time).build();
        // The command name "getMyGroupList" is paired with GetMyGroupListResponse below.
        ILCBuilder builder = new GroupBuilderImpl("getMyGroupList", options, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        } else {
            // Starts as null and is replaced only when the parsed message is non-null and its code
            // is 0. The method therefore returns either the server's list or null.
            List<Group.CrewInGroup> CrewInGroupList = null;
            Group.GetMyGroupListResponse getMyGroupListResponse;
            try {
                getMyGroupListResponse = Group.GetMyGroupListResponse.parseFrom(response.getData());
                if (getMyGroupListResponse != null) {
                    int resultCode = getMyGroupListResponse.getRet().getNumber();
                    String reason = getMyGroupListResponse.getRet().name();
                    getMyGroupListResponse.getMsgId();
                    if (resultCode != 0) {
                        throw new LCException(resultCode, reason);
                    }

                    // This is the repeated crew-in-group field of the reply, returned as the list
                    // the message itself holds.
                    CrewInGroupList = getMyGroupListResponse.getCrewInGroupList();
                }
                // The return is inside the try block, so only a successful parse can reach it. A
                // non-zero code has already thrown by this point.
                return CrewInGroupList;
            } catch (InvalidProtocolBufferException e) {
                // Parse failures become an LCException carrying the protobuf exception's text.
                throw new LCException(e.toString());
            }
        }
    }

    /**
     * 获取群资料信息
     */
    @Override
    public Group.GroupInfo getGroupInfo(String groupId) throws LCException {
        // Only the group id is sent; no corp id or timestamp goes with this query.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).build();
        ILCBuilder builder = new GroupBuilderImpl("getGroupInfo", lcGroupOptions, nextID());

        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        } else {
            Group.GetGroupInfoResponse getGroupInfoResponse;
            try {
                getGroupInfoResponse = Group.GetGroupInfoResponse.parseFrom(response.getData());
                if (getGroupInfoResponse != null) {
                    int resultCode = getGroupInfoResponse.getRet().getNumber();
                    String reason = getGroupInfoResponse.getRet().name();
                    if (resultCode != 0) {
                        throw new LCException(resultCode, reason);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new LCException(e.toString());
            }
            // The GroupInfo is read after the try block ends. That point is reached only when
            // parsing succeeded and the code was 0, so callers get the server's group info or an
            // exception.
            return getGroupInfoResponse.getGroupInfo();
        }

    }

    /**
     * 获取群成员列表
     *
     * @param groupId
     * @return
     */
    @Override
    public List<Group.CrewDetail> getGroupMemberFromServer(String groupId, long corp_id, long modifed_time) throws LCException {
        // The group id, corp id and modifed_time are all forwarded as given.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setCorp_Id(corp_id).setModified_time(modifed_time).build();
        // The command name "getCrewList" is paired with GetCrewListResponse below.
        ILCBuilder builder = new GroupBuilderImpl("getCrewList", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        } else {
            // Stays null unless a parsed reply with code 0 supplies the crew-detail list.
            List<Group.CrewDetail> crewAdapterList = null;
            Group.GetCrewListResponse getCrewListResponse;
            try {
                getCrewListResponse = Group.GetCrewListResponse.parseFrom(response.getData());
                if (getCrewListResponse != null) {
                    int resultCode = getCrewListResponse.getRet().getNumber();
                    String reason = getCrewListResponse.getRet().name();
                    if (resultCode != 0) {
                        throw new LCException(resultCode, reason);
                    }
                    // Reached only after the code check above, so a failing reply never yields a
                    // partial list.
                    crewAdapterList = getCrewListResponse.getCrewDetailList();
                }
            } catch (InvalidProtocolBufferException e) {
                throw new LCException(e.toString());
            }
            // Returned outside the try block, after a successful parse; on any failure the method
            // has already thrown.
            return crewAdapterList;
        }
    }

    /**
     * 设置群管理员
     *
     * @param groupId
     * @param memberId
     */
    @Override
    public void setGroupAdmin(String groupId, String memberId) throws LCException {
        // The member to promote is passed as a String id through setMemberId, while the member
        // lists in createGroup, addMember and kickMember are lists of Long.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setMemberId(memberId).build();
        // The command name "setAdmin" is paired with SetAdminResponse below.
        ILCBuilder builder = new GroupBuilderImpl("setAdmin", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        } else {
            Group.SetAdminResponse setAdminResponse;
            try {
                setAdminResponse = Group.SetAdminResponse.parseFrom(response.getData());
                if (setAdminResponse != null) {
                    int resultCode = setAdminResponse.getRet().getNumber();
                    //0为成功
                    setAdminResponse.getMsgId();
                    String reason = setAdminResponse.getRet().name();
                    if (resultCode != 0) {
                        throw new LCException(resultCode, reason);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new LCException(e.toString());
            }
        }
    }

    /**
     * 取消群管理员权限
     *
     * @param groupId
     * @param memberId
     * @throws LCException
     */
    @Override
    public void cancelGroupAdmin(String groupId, String memberId) throws LCException {
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setMemberId(memberId).build();
        // cancelGroupAdmin sends the same two fields as setGroupAdmin and differs only in the
        // command name "abolishAdmin" and the AbolishAdminResponse parse.
        ILCBuilder builder = new GroupBuilderImpl("abolishAdmin", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        } else {
            Group.AbolishAdminResponse abolishAdminResponse;
            try {
                abolishAdminResponse = Group.AbolishAdminResponse.parseFrom(response.getData());
                if (abolishAdminResponse != null) {
                    int resultCode = abolishAdminResponse.getRet().getNumber();
                    //0为成功
                    abolishAdminResponse.getMsgId();
                    String reason = abolishAdminResponse.getRet().name();
                    if (resultCode != 0) {
                        throw new LCException(resultCode, reason);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new LCException(e.toString());
            }
        }
    }

    /**
     * 申请加入群组
     */
    @Override
    public void joinGroup(String groupId, String joinReason, boolean isNeedAgree) throws LCException {
        // The isNeedAgree flag is forwarded to the server unchanged; this method does not act on
        // it.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setReason(joinReason).setIsNeedAgree(isNeedAgree).build();
        // The command name "joinGroup" is paired with JoinGroupResponse below.
        ILCBuilder builder = new GroupBuilderImpl("joinGroup", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());

        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        } else {
            Group.JoinGroupResponse joinGroupResponse;
            try {
                joinGroupResponse = Group.JoinGroupResponse.parseFrom(response.getData());
                if (joinGroupResponse != null) {
                    int resultCode = joinGroupResponse.getRet().getNumber();
                    String reason = joinGroupResponse.getRet().name();
                    joinGroupResponse.getMsgId();
                    if (resultCode != 0) {
                        throw new LCException(resultCode, reason);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new LCException(e.toString());
            }
        }
    }

    /**
     * 群组同意加入
     */
    @Override
    public void approveJoin(String groupId, String memberId) throws LCException {
        // approveJoin sends the group id and the id of the member whose join request is approved.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setMemberId(memberId).build();
        // The command name "approveJoin" is paired with ApproveJoinResponse. The outer check below
        // returns early by throwing, so the parse runs only when the outer code is OK.
        ILCBuilder builder = new GroupBuilderImpl("approveJoin", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());

        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        }
        Group.ApproveJoinResponse approveJoinResponse;
        try {
            approveJoinResponse = Group.ApproveJoinResponse.parseFrom(response.getData());
            if (approveJoinResponse != null) {
                int resultCode = approveJoinResponse.getRet().getNumber();
                String reason = approveJoinResponse.getRet().name();
                approveJoinResponse.getMsgId();
                if (resultCode != 0) {
                    throw new LCException(resultCode, reason);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw new LCException(e.toString());
        }
    }

    /**
     * 群组拒绝加入
     */
    @Override
    public void refuseJoin(String groupId, String memberId, String refuseReason) throws LCException {
        // Same fields as approveJoin plus the refusal text, which is sent in the shared reason
        // field.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setMemberId(memberId).setReason(refuseReason).build();
        // The command name "refuseJoin" is paired with RefuseJoinResponse below.
        ILCBuilder builder = new GroupBuilderImpl("refuseJoin", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());

        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        }
        Group.RefuseJoinResponse refuseJoinResponse;

        try {
            refuseJoinResponse = Group.RefuseJoinResponse.parseFrom(response.getData());
            if (refuseJoinResponse != null) {
                int resultCode = refuseJoinResponse.getRet().getNumber();
                if (resultCode != 0) {
                    // The enum name is read only when the code is non-zero, directly inside the
                    // exception constructor.
                    throw new LCException(resultCode, refuseJoinResponse.getRet().name());
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw new LCException(e.toString());
        }
    }

    /**
     * Turns message notifications for one group on or off. The boolean goes into the options
     * through setMute, and the command sent is "setSilent". A true value asks the server for
     * silence, a false value clears it.
     */
    @Override
    public void muteNotifications(String groupId, long corp_id, boolean mute) throws LCException {
        // The corp id is sent with the mute flag, in the same way as changeGroupName and setDesc.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setMute(mute).setCorp_Id(corp_id).build();
        // The command name "setSilent" is paired with SetSilentResponse below.
        ILCBuilder builder = new GroupBuilderImpl("setSilent", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());

        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        }
        Group.SetSilentResponse setSilentResponse;
        try {
            setSilentResponse = Group.SetSilentResponse.parseFrom(response.getData());
            if (setSilentResponse != null) {
                int resultCode = setSilentResponse.getRet().getNumber();
                if (resultCode != 0) {
                    throw new LCException(resultCode, setSilentResponse.getRet().name());
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw new LCException(e.toString());
        }
    }

    /**
     * 添加群成员
     */
    @Override
    public void addMember(String groupId, long corp_id, List<Long> member_username, List<Long> invitee_member, String invite_reason) throws LCException {
        // Builds the same member and invitee fields as createGroup, but targets an existing group
        // id instead of supplying a name and description.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setAllMember(member_username).setInvitee_username(invitee_member).setReason(invite_reason).setCorp_Id(corp_id).build();
        // The command name "addMember" is paired with AddMemberResponse below.
        ILCBuilder builder = new GroupBuilderImpl("addMember", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            // Outer failure keeps both the enum number and its name, as in createGroup and
            // destroyGroup.
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }
        Group.AddMemberResponse addMemberResponse;
        try {
            addMemberResponse = Group.AddMemberResponse.parseFrom(response.getData());
            if (addMemberResponse == null) {
                return;
            }
            if (addMemberResponse.getRet() != ErrorCode.EErrorCode.OK) {
                // The inner failure message is the full response text; a parse error maps to
                // GROUP_PARSE_ERROR below.
                throw new LCException(addMemberResponse.getRet().getNumber(), addMemberResponse.toString());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            throw new LCException(LCError.GROUP_PARSE_ERROR.getValue(), LCError.GROUP_PARSE_ERROR.getDesc());
        }
    }

    /**
     * 踢出群成员
     *
     * @param groupId
     * @param corp_id
     * @param kickedUserName
     * @throws LCException
     */
    @Override
    public void kickMember(String groupId, long corp_id, List<Long> kickedUserName) throws LCException {
        // The users to remove are sent through setAllMember, the same field that carries the
        // member list in createGroup and addMember. Only the command name tells the server they
        // are to be kicked out.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setAllMember(kickedUserName).setCorp_Id(corp_id).build();
        // The command name "kick" is paired with KickResponse below.
        ILCBuilder builder = new GroupBuilderImpl("kick", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            // On outer failure the numeric code comes from the response, but the message is always
            // the fixed COMMON_SERVER_INNER_ERROR description, whatever that code is.
            throw new LCException(response.getRet().getNumber(), LCError.COMMON_SERVER_INNER_ERROR.getDesc());
        }
        Group.KickResponse kickResponse;
        try {
            kickResponse = Group.KickResponse.parseFrom(response.getData());
            if (kickResponse == null) {
                return;
            }
            if (kickResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(kickResponse.getRet().getNumber(), kickResponse.toString());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            throw new LCException(LCError.GROUP_PARSE_ERROR.getValue(), LCError.GROUP_PARSE_ERROR.getDesc());
        }
    }

    /**
     * 退群接口
     *
     * @param groupId
     * @param corp_id
     * @throws LCException
     */
    @Override
    public void quitGroup(String groupId, long corp_id) throws LCException {
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setCorp_Id(corp_id).build();
        // The command name is "exit" and the reply is parsed as ExitResponse. The current user is
        // not passed in, so only the group id and corp id identify the group being left.
        ILCBuilder builder = new GroupBuilderImpl("exit", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        }
        Group.ExitResponse exitResponse;
        try {
            exitResponse = Group.ExitResponse.parseFrom(response.getData());
            if (exitResponse == null) {
                return;
            }
            if (exitResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(exitResponse.getRet().getNumber(), exitResponse.toString());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            throw new LCException(LCError.GROUP_PARSE_ERROR.getValue(), LCError.GROUP_PARSE_ERROR.getDesc());
        }
    }

    /**
     * 删除群
     */
    @Override
    public void destroyGroup(String groupId) throws LCException {
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).build();
        // The command name "destroy" is paired with DestroyResponse below. Only the group id is
        // sent.
        ILCBuilder builder = new GroupBuilderImpl("destroy", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            // Outer failure throws with both the enum number and its name; inner failure below
            // uses the full message text.
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }
        Group.DestroyResponse destroyResponse;
        try {
            destroyResponse = Group.DestroyResponse.parseFrom(response.getData());
            if (destroyResponse == null) {
                return;
            }
            if (destroyResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(destroyResponse.getRet().getNumber(), destroyResponse.toString());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            throw new LCException(LCError.GROUP_PARSE_ERROR.getValue(), LCError.GROUP_PARSE_ERROR.getDesc());
        }
    }

    /**
     * 群主转让
     */
    @Override
    public void handoverOwner(String groupId, String newOwnerUserName) throws LCException {
        // The new owner's name is sent through setMemberId, the same field that setGroupAdmin and
        // approveJoin use for a member id.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setMemberId(newOwnerUserName).build();
        // The command name "handoverOwner" is paired with HandoverOwnerResponse below.
        ILCBuilder builder = new GroupBuilderImpl("handoverOwner", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        }
        Group.HandoverOwnerResponse handoverOwnerResponse;
        try {
            handoverOwnerResponse = Group.HandoverOwnerResponse.parseFrom(response.getData());
            if (handoverOwnerResponse == null) {
                return;
            }
            if (handoverOwnerResponse.getRet() != ErrorCode.EErrorCode.OK) {
                // Unlike createGroup, the inner failure message here is only the enum name, not
                // the whole response text.
                throw new LCException(handoverOwnerResponse.getRet().getNumber(), handoverOwnerResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            throw new LCException(LCError.GROUP_PARSE_ERROR.getValue(), LCError.GROUP_PARSE_ERROR.getDesc());
        }
    }

    /**
     * 修改群简介
     *
     * @param groupId
     * @param corp_id
     * @param desc
     * @throws LCException
     */
    @Override
    public void setDesc(String groupId, long corp_id, String desc) throws LCException {
        // The new description uses the same desc field that createGroup fills when a group is
        // first made.
        LCGroupOptions lcGroupOptions = LCGroupOptions.newBuilder().setGroupId(groupId).setDesc(desc).setCorp_Id(corp_id).build();
        // The command name "setDesc" is paired with SetDescResponse below.
        ILCBuilder builder = new GroupBuilderImpl("setDesc", lcGroupOptions, nextID());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().name());
        }

        Group.SetDescResponse setDescResponse;
        try {
            setDescResponse = Group.SetDescResponse.parseFrom(response.getData());
            if (setDescResponse == null) {
                return;
            }
            if (setDescResponse.getRet() != ErrorCode.EErrorCode.OK) {
                // A non-OK inner code throws with its number and enum name. A parse error maps to
                // GROUP_PARSE_ERROR after its stack trace is printed.
                throw new LCException(setDescResponse.getRet().getNumber(), setDescResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            throw new LCException(LCError.GROUP_PARSE_ERROR.getValue(), LCError.GROUP_PARSE_ERROR.getDesc());
        }
    }
}
