/*
 * Turns one group operation, named by methodName, into a Connector.UnaryRequest whose data is a
 * serialized Group protobuf message. buildUnaryRequest switches on methodName and calls the
 * matching build helper. Each helper reads lcGroupOptions and the msgId given at construction, and
 * every helper but buildGetGroupInfo also reads the logged-in user id from
 * LCChatConfig.LCChatGlobalStorage. Options are read only when buildUnaryRequest runs, so they
 * must be filled in before that call. A non-null name with no matching case logs an error and
 * yields null.
 */
package com.selrilin.sdk.chat.core.builder;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.selrilin.sdk.common.LCGroupOptions;

/**
 * Builds the protobuf payload for one selrilin-group call and wraps it in a UnaryRequest. The
 * methodName picks which request is built, and lcGroupOptions plus the logged-in user fill its
 * fields.
 */
public class GroupBuilderImpl implements ILCBuilder {
    /**
     * Used only by the default branch of buildUnaryRequest to report an unrecognised methodName.
     */
    private MyLogger Logger = MyLogger.getLogger(GroupBuilderImpl.class.getName());
    /**
     * Written as the service name of every UnaryRequest this builder produces, whatever the
     * method.
     */
    private String service_name = "selrilin-group";
    /**
     * Selects the switch branch and is also sent unchanged as the method name, so it must match a
     * case label exactly, including letter case.
     */
    private String methodName;
    private Group.Crew asker;


    /**
     * Held by reference and read only inside the build helpers, so edits made to the options after
     * construction but before buildUnaryRequest still reach the payload.
     */
    private LCGroupOptions lcGroupOptions;
    /**
     * The guid passed to the constructor; every build helper stamps it as msgId, so all payloads
     * from one builder instance share one message id.
     */
    private String msgId;

    /**
     * Does no validation; a null methodName or null options only fails later, when
     * buildUnaryRequest switches on the name or a helper dereferences the options.
     */
    public GroupBuilderImpl(String methodName, LCGroupOptions options, String guid) {
        this.methodName = methodName;
        this.lcGroupOptions = options;
        this.msgId = guid;
    }

    /**
     * The owner is always the logged-in user, not a field of the options. Group name and corp id
     * are set unconditionally, so a null group name makes the protobuf setter throw
     * NullPointerException, while the optional fields below are skipped when null.
     */
    public Group.CreateGroupRequest buildCreateGroupRequest() {
        Group.CreateGroupRequest.Builder createGroupBuilder = Group.CreateGroupRequest.newBuilder()
                .setGroupName(lcGroupOptions.getGroupName())
                .setOwnerUserId(
                        LCChatConfig.LCChatGlobalStorage.getInstance()
                                .getLoginedUserId()).setMsgId(msgId);
        // Protobuf setters reject null, so each optional field is copied only when present; an
        // absent one is left at its protobuf default.
        if (lcGroupOptions.getReason() != null) {
            createGroupBuilder.setInviteReason(lcGroupOptions.getReason());
        }
        if (lcGroupOptions.getDesc() != null) {
            createGroupBuilder.setDesc(lcGroupOptions.getDesc());
        }
        createGroupBuilder.setCorpId(lcGroupOptions.getCorp_id());
        // Member ids and invitee ids are appended as two separate repeated fields; either list may
        // be null, and both may be given at once.
        if (lcGroupOptions.getAllMembers() != null) {
            createGroupBuilder.addAllMemberUserId(lcGroupOptions.getAllMembers());
        }
        if (lcGroupOptions.getInvitee_username() != null) {
            createGroupBuilder.addAllInviteeUserId(lcGroupOptions.getInvitee_username());
        }

        return createGroupBuilder.build();
    }

    /**
     * The group id goes into the uri field and the inviter becomes the accept-to user; unlike the
     * decline request, no field here is null-guarded.
     */
    public Group.AcceptInvitationRequest buildAcceptInvitationRequest() {
        Group.AcceptInvitationRequest request = Group.AcceptInvitationRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId())
                .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setAcceptToUserId(lcGroupOptions.getInviter()).setMsgId(msgId).build();
        return request;
    }

    /**
     * Mirrors the accept request but adds an optional decline reason, which is omitted when the
     * options carry none.
     */
    public Group.DeclineInvitationRequest buildDeclineInvitationRequest() {
        Group.DeclineInvitationRequest.Builder request = Group.DeclineInvitationRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId())
                .setDeclineToUserId(lcGroupOptions.getInviter())
                .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setMsgId(msgId);
        if (lcGroupOptions.getReason() != null) {
            request.setDeclineReason(lcGroupOptions.getReason());
        }
        return request.build();
    }

    /**
     * The logged-in user is the sender; as in createGroup, reason, member ids and invitee ids are
     * copied only when non-null, so a request with both lists null names nobody to add.
     */
    public Group.AddMemberRequest buildAddMemberRequest() {
        Group.AddMemberRequest.Builder requestBuilder = Group.AddMemberRequest
                .newBuilder();
        requestBuilder.setUri(lcGroupOptions.getGroupId())
                .setFromUserId(
                        LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()).setMsgId(msgId);
        if (lcGroupOptions.getReason() != null) {
            requestBuilder.setInviteReason(lcGroupOptions.getReason());
        }

        if (lcGroupOptions.getAllMembers() != null) {
            requestBuilder.addAllMemberUserId(lcGroupOptions.getAllMembers());
        }
        if (lcGroupOptions.getInvitee_username() != null) {
            requestBuilder.addAllInviteeUserId(lcGroupOptions.getInvitee_username());
        }
        requestBuilder.setCorpId(lcGroupOptions.getCorp_id());
        Group.AddMemberRequest request = requestBuilder.build();
        return request;
    }

    /**
     * The mute flag from the options is sent as isSilent, scoped to the group and corp, with the
     * logged-in user as the actor.
     */
    public Group.SetSilentRequest buildSetSilentRequest() {
        Group.SetSilentRequest request = Group.SetSilentRequest.newBuilder()
                .setIsSilent(lcGroupOptions.getMute()).setMsgId(msgId)
                .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setUri(lcGroupOptions.getGroupId())
                .setCorpId(lcGroupOptions.getCorp_id()).build();
        return request;
    }

    /**
     * Every id in getAllMembers is added as a kicked user; unlike addMember, the list is not
     * null-checked, so it must be set before a kick.
     */
    public Group.KickRequest buildKickMemberRequest() {

        Group.KickRequest.Builder request = Group.KickRequest.newBuilder();
        request.setUri(lcGroupOptions.getGroupId())
                .setKickerUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .addAllBekickedUserId(lcGroupOptions.getAllMembers())
                .setCorpId(lcGroupOptions.getCorp_id()).setMsgId(msgId).build();
        return request.build();
    }

    /**
     * Requested by the case label exit; the logged-in user is the one leaving, so no member id is
     * read from the options.
     */
    public Group.ExitRequest buildQuitGroupRequest() {
        Group.ExitRequest request = Group.ExitRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId())
                .setExiterUserId(
                        LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setCorpId(lcGroupOptions.getCorp_id()).setMsgId(msgId)
                .build();
        return request;
    }

    /**
     * Requested by the case label destroy; carries only the group uri, the logged-in user and
     * msgId, with no corp id.
     */
    public Group.DestroyRequest buildDestoryRequest() {
        Group.DestroyRequest request = Group.DestroyRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId())
                .setDestroyUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()).setMsgId(msgId)
                .build();
        return request;
    }

    /**
     * The options' member id, passed through Long.valueOf, becomes the new owner; the logged-in
     * user is recorded as the actor handing over.
     */
    public Group.HandoverOwnerRequest buildHandoverRequest() {
        Group.HandoverOwnerRequest request = Group.HandoverOwnerRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId())
                .setActorUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setNewOwnerUserId(Long.valueOf(lcGroupOptions.getMemberId()))
                .setMsgId(msgId).build();
        return request;
    }

    /**
     * Group name and corp id are both sent without a null check, so the group name must be
     * non-null here.
     */
    public Group.SetGroupNameRequest buildSetGroupName() {

        Group.SetGroupNameRequest.Builder setGroupNameRequest = Group.SetGroupNameRequest.newBuilder().setUri(lcGroupOptions.getGroupId())
                .setCorpId(lcGroupOptions.getCorp_id()).setActorUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setGroupName(lcGroupOptions.getGroupName()).setMsgId(msgId);
        return setGroupNameRequest.build();
    }

    /**
     * Only uri, actor, nick and msgId are sent, with no corp id; the nickname is set without a
     * null check, so it must be non-null.
     */
    public Group.ChangeNickRequest buildChangeNickName() {

        Group.ChangeNickRequest.Builder changeNickRequest = Group.ChangeNickRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId()).setActorUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setNick(lcGroupOptions.getNickName()).setMsgId(msgId);
        return changeNickRequest.build();
    }


    /**
     * Lists the groups of the logged-in user rather than one group, so no group uri is set; only
     * corp id and modified_time are read from the options.
     */
    public Group.GetMyGroupListRequest buildGetMyGroupList() {

        Group.GetMyGroupListRequest.Builder getMyGroupListRequest = Group.GetMyGroupListRequest.newBuilder()
                .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setCorpId(lcGroupOptions.getCorp_id()).setModified(lcGroupOptions.getModified_time()).setMsgId(msgId);
        return getMyGroupListRequest.build();
    }

    /**
     * The only helper that does not send the logged-in user id: the payload holds just the group
     * uri and msgId.
     */
    public Group.GetGroupInfoRequest buildGetGroupInfo() {
        Group.GetGroupInfoRequest.Builder getGroupInfoRequest = Group.GetGroupInfoRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId()).setMsgId(msgId);
        return getGroupInfoRequest.build();
    }

    /**
     * Unlike getGroupInfo, this carries the logged-in user, the options' modified_time and the
     * corp id alongside the group uri.
     */
    public Group.GetCrewListRequest buildGetCrewList() {
        Group.GetCrewListRequest.Builder getCrewListRequest = Group.GetCrewListRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId()).setMsgId(msgId)
                .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setModified(lcGroupOptions.getModified_time())
                .setCorpId(lcGroupOptions.getCorp_id());
        return getCrewListRequest.build();
    }

    /**
     * addAdminUserId appends to a repeated field, but each request adds only one id, the options'
     * member id after Long.valueOf.
     */
    public Group.SetAdminRequest buildSetAdmin() {
        Group.SetAdminRequest.Builder setAdminRequest = Group.SetAdminRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId())
                .addAdminUserId(Long.valueOf(lcGroupOptions.getMemberId()))
                .setActorUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setMsgId(msgId);
        return setAdminRequest.build();
    }

    /**
     * Same shape as buildSetAdmin, naming the single member whose admin role is removed.
     */
    public Group.AbolishAdminRequest buildAbolishAdmin() {
        Group.AbolishAdminRequest.Builder abolishAdminRequest = Group.AbolishAdminRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId())
                .addAdminUserId(Long.valueOf(lcGroupOptions.getMemberId()))
                .setActorUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setMsgId(msgId);
        return abolishAdminRequest.build();
    }

    /**
     * The reason is set without the null check used in createGroup, so a join from options with no
     * reason makes the protobuf setter throw; getIsNeedAgree fills requireApprove.
     */
    public Group.JoinGroupRequest buildJoinGroup() {
        Group.JoinGroupRequest.Builder joinGroupRequest = Group.JoinGroupRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId())
                .setMsgId(msgId)
                .setReason(lcGroupOptions.getReason())
                .setRequireApprove(lcGroupOptions.getIsNeedAgree())
                .setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId());
        return joinGroupRequest.build();
    }

    /**
     * Here the options' member id is the asker whose join request is approved, passed without
     * Long.valueOf, and the logged-in user is the approving actor.
     */
    public Group.ApproveJoinRequest buildApproveJoin() {
        Group.ApproveJoinRequest.Builder approveJoinRequest = Group.ApproveJoinRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId())
                .setMsgId(msgId)
                .setAskerUserId(lcGroupOptions.getMemberId())
                .setActorUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId());
        return approveJoinRequest.build();
    }

    /**
     * Same fields as buildApproveJoin plus a refuse reason, which is set without a null check and
     * so must be non-null.
     */
    public Group.RefuseJoinRequest buildRefuseJoin() {
        Group.RefuseJoinRequest.Builder refuseJoinRequest = Group.RefuseJoinRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId())
                .setMsgId(msgId)
                .setAskerUserId(lcGroupOptions.getMemberId())
                .setActorUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setRefuseReason(lcGroupOptions.getReason());
        return refuseJoinRequest.build();
    }

    /**
     * The description is set without a null check, unlike the optional desc in createGroup, so it
     * must be non-null.
     */
    public Group.SetDescRequest buildSetDesc() {
        Group.SetDescRequest.Builder setDescRequest = Group.SetDescRequest.newBuilder()
                .setUri(lcGroupOptions.getGroupId())
                .setActorUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())
                .setCorpId(lcGroupOptions.getCorp_id())
                .setMsgId(msgId)
                .setDesc(lcGroupOptions.getDesc());

        return setDescRequest.build();
    }

    /**
     * Every branch wraps its payload with service name selrilin-group and the same methodName
     * string, so each case label is also the method name sent to the server.
     */
    @Override
    public Connector.UnaryRequest buildUnaryRequest() {
        // Stays null when no case matches, and that null is what the method returns for an unknown
        // method name.
        Connector.UnaryRequest request = null;
        // A string switch throws NullPointerException on a null methodName, so the default branch
        // only ever sees non-null names. For example, methodName kick runs buildKickMemberRequest,
        // its bytes become data, and kick is also sent as the method name.
        switch (methodName) {
            case "setGroupName":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name)
                        .setMethodName(methodName)
                        .setData(buildSetGroupName().toByteString()).build();
                break;
            case "changeNick":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName)
                        .setData(buildChangeNickName().toByteString()).build();
                break;
            case "getMyGroupList":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName)
                        .setData(buildGetMyGroupList().toByteString()).build();
                break;
            case "getGroupInfo":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName)
                        .setData(buildGetGroupInfo().toByteString()).build();
                break;
            case "getCrewList":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName)
                        .setData(buildGetCrewList().toByteString()).build();
                break;
            case "setAdmin":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName)
                        .setData(buildSetAdmin().toByteString()).build();
                break;
            case "abolishAdmin":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName)
                        .setData(buildAbolishAdmin().toByteString()).build();
                break;
            case "joinGroup":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName)
                        .setData(buildJoinGroup().toByteString()).build();
                break;
            case "approveJoin":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName)
                        .setData(buildApproveJoin().toByteString()).build();
                break;
            case "refuseJoin":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName)
                        .setData(buildRefuseJoin().toByteString()).build();
                break;
            case "createGroup":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name)
                        .setMethodName(methodName)
                        .setData(buildCreateGroupRequest().toByteString()).build();

                break;
            case "acceptInvitation":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name)
                        .setMethodName(methodName)
                        .setData(buildAcceptInvitationRequest().toByteString()).build();
                break;
            case "declineInvitation":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name)
                        .setMethodName(methodName)
                        .setData(buildDeclineInvitationRequest().toByteString()).build();
                break;
            case "setSilent":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name)
                        .setMethodName(methodName)
                        .setData(buildSetSilentRequest().toByteString()).build();
                break;
            case "addMember":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name)
                        .setMethodName(methodName)
                        .setData(buildAddMemberRequest().toByteString()).build();
                break;
            case "kick":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name)
                        .setMethodName(methodName)
                        .setData(buildKickMemberRequest().toByteString()).build();
                break;
            case "exit":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name)
                        .setMethodName(methodName)
                        .setData(buildQuitGroupRequest().toByteString()).build();
                break;
            case "destroy":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name)
                        .setMethodName(methodName)
                        .setData(buildDestoryRequest().toByteString()).build();
                break;
            case "handoverOwner":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name)
                        .setMethodName(methodName)
                        .setData(buildHandoverRequest().toByteString()).build();
                break;
            case "setDesc":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name)
                        .setMethodName(methodName)
                        .setData(buildSetDesc().toByteString()).build();
                break;
            // Logs and leaves request null, so a caller sees a null result rather than an
            // exception.
            default:
                Logger.e("service is error!");
                break;
        }

        return request;
    }
}
