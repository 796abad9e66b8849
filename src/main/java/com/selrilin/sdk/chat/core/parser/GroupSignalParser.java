/*
 * Turns protobuf group-event payloads into Chinese notice text and SDK callbacks. Each public
 * parser decodes one Group signal type from the ByteString and converts its Crew entries into
 * LCMember objects through crewToMember. Where a notice is built, it compares user ids with the
 * login user id from LCChatGlobalStorage to choose first- or third-person wording, and writes the
 * text into the MessageEntity's extra field. It then wraps the entity in an LCMessage, and unless
 * isHistory is set, hands it to the DispatchController singleton. Each parser returns the notice
 * text, or null when none is built or decoding fails; parseAbolishAdminCMD simply delegates to
 * parseAbolishedAdminCMD.
 */
package com.selrilin.sdk.chat.core.parser;

import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.common.DispatchController;
import com.selrilin.sdk.common.LCGroup;
import com.selrilin.sdk.common.LCMember;
import com.selrilin.sdk.database.entity.MemberEntity;
import com.selrilin.sdk.database.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupSignalParser {
    /**
     * Shared static logger; the catch blocks send decode failures to it as well as printing the
     * stack trace.
     */
    private static MyLogger Logger = MyLogger.getLogger(GroupSignalParser.class.getName());

    /**
     * 创建群
     *
     * @param data 通讯content
     * @param lcGroup 需要更新的有关群的数据
     */
    public static String parseCreateCmd(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        // Stays null unless a notice text is built, and is passed to onGroupCreated as it is, so
        // the dispatcher can receive a null message when no owner was converted.
        LCMessage lcMessage = null;
        String signalStr = null;
        // Both inputs are required here: with a null payload or group nothing is decoded, the
        // group is left as it was, no dispatch happens and null is returned.
        if (data != null && lcGroup != null) {
            try {
                // Becomes the group's full member list: the owner first, then every listed member
                // in payload order.
                List<LCMember> memberList = new ArrayList<>();
                // mergeFrom throws InvalidProtocolBufferException on a malformed payload; control
                // then jumps to the catch, so neither the group nor the entity is changed.
                Group.GroupCreatedSignal command = Group.GroupCreatedSignal.newBuilder().mergeFrom(data).build();
                Group.Crew crew = command.getOwner();
                // crewToMember gives every member the plain Member role, so the owner's role has
                // to be overwritten just below.
                LCMember owner = crewToMember(crew);//不包含角色信息
                if (owner != null) {
                    memberList.add(owner);
                    // Setting the role after the add is enough, because the list holds a reference
                    // to the same object.
                    owner.setMemberShip(LCMember.MemberShip.Owner.getValue());
                }

                //群成员列表
                Group.Crew crew2;
                LCMember crewInfo;
                // Collects only the listed members' nicknames, not the owner's; for members A, B
                // and C it ends up as "A、B、C".
                StringBuilder nick = new StringBuilder();
                for (int i = 0; i < command.getMemberList().size(); i++) {
                    crew2 = command.getMemberList().get(i);
                    crewInfo = crewToMember(crew2);
                    memberList.add(crewInfo);
                    nick.append(crew2.getNick());
                    // Adds the separator between names but not after the last one, so a single
                    // member yields just that name and an empty list yields an empty string.
                    if (i != command.getMemberList().size() - 1) {
                        nick.append("、");
                    }
                }
                // Stores the rebuilt list on the caller's group object before the dispatch, so the
                // callback already sees the new members.
                lcGroup.setMemberList(memberList);

                // The owner's user name holds the decimal string of the crew's numeric id, set by
                // crewToMember, which is the form compared with the login user id.
                if (owner != null) {
                    //拼接组装文本消息输出
                    if (owner.getMemberUserName().equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                        //你创建了xx群
                        signalStr = "你创建了群聊「" + lcGroup.getGroupName() + "」,群成员包括：" + nick.toString();
                    } else {
                        // Third-person wording; for owner K creating group G with members A and B
                        // the text reads "K创建了群聊「G」,群成员包括：A、B", with the group name taken from
                        // lcGroup rather than from the signal.
                        signalStr = owner.getMemberNick() + "创建了群聊「" + lcGroup.getGroupName() + "」,群成员包括：" + nick.toString();
                    }
                }

                // The text goes into the entity's extra field before the entity is wrapped, so the
                // LCMessage carries the notice.
                if (signalStr != null) {
                    entity.setExtra(signalStr);
                    lcMessage = new LCMessage(entity, null);
                }
                // History replays only rebuild the text and the entity's extra; live signals also
                // notify listeners through the DispatchController singleton.
                if (!isHistory)
                    DispatchController.getInstance().onGroupCreated(lcMessage, lcGroup, entity.getMsgId());
            } catch (InvalidProtocolBufferException e) {
                // A decode failure is printed and logged but not rethrown, so the caller only sees
                // a null return.
                e.printStackTrace();
                Logger.e(e.getMessage(), e);
            }
        }
        return signalStr;
    }

    /**
     * "invite",//被邀请入群
     * 有人邀请自己加入群
     */
    public static String parseInviteCmd(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        // Nothing below assigns this, so the entity's extra is set to null and the method returns
        // null; the dispatch carries the inviter and the reason instead.
        String signalStr = null;
        try {
            Group.InvitingSignal command = Group.InvitingSignal.newBuilder().mergeFrom
                    (data).build();
            Group.Crew crew = command.getFromCrew();
            // The inviter comes from the signal's from-crew and keeps the default Member role.
            LCMember inviteUser = crewToMember(crew);//不包含角色信息
            String reason = command.getReason();

            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            // For live signals lcGroup must be non-null, since its id is read here and passed to
            // the callback.
            if (!isHistory)
                DispatchController.getInstance().onInvitationReceived(message, lcGroup.getGroupId(), inviteUser, reason);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "invitation_accepted"
     * 邀请某人入群后被邀请人同意
     */
    public static String parseAcceptedInvitationCmd(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        // As in the invite parser, no text is built, so null is both stored as extra and returned.
        String signalStr = null;
        try {
            Group.InvitationAcceptedSignal command = Group.InvitationAcceptedSignal.newBuilder().mergeFrom(data).build();
            Group.Crew crew = command.getAcceptFrom();//被邀请者
            // The accepting crew becomes the invitee passed to onInvitationAccepted.
            LCMember inviteeUser = crewToMember(crew);

            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            if (!isHistory)
                DispatchController.getInstance().onInvitationAccepted(message, lcGroup.getGroupId(), inviteeUser);
        } catch (InvalidProtocolBufferException e) {
            // A decode failure here is only printed, not passed to Logger as the other parsers do.
            e.printStackTrace();
        }
        return signalStr;
    }

    /**
     * "invitation_declined"
     * 某人邀请了其他人入群，被邀请的人拒绝
     */
    public static String parseDeclineInvitationCmd(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.InvitationDeclinedSignal command = Group.InvitationDeclinedSignal.newBuilder().mergeFrom
                    (data).build();
            Group.Crew crew = command.getDeclineFrom();//被邀请者
            LCMember inviteeUser = crewToMember(crew);
            // The decline reason is passed unchanged to onInvitationDeclined; no notice text is
            // built, so extra becomes null.
            String reason = command.getDeclineReason();

            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            if (!isHistory)
                DispatchController.getInstance().onInvitationDeclined(message, lcGroup.getGroupId(), inviteeUser, reason);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "invitee_join_group"
     * 某人邀请了其他人入群，被邀请的人同意加入
     */
    public static String parseInviteeJoinGroupCmd(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        // Non-null by the time of the dispatch, since both branches below assign the text and a
        // decode failure skips the dispatch entirely.
        LCMessage lcMessage = null;
        String signalStr = null;
        try {
            Group.InviteeJoinGroupSignal command = Group.InviteeJoinGroupSignal.newBuilder().mergeFrom(data).build();
            Group.Crew crew = command.getInvitee();
            LCMember invitee = crewToMember(crew);
            Group.Crew crew2 = command.getInviter();
            LCMember inviter = crewToMember(crew2);

            //拼接组装文本消息输出
            //谁邀请谁加入群聊
            String loginUserId = LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId();
            // The inviter's numeric id is turned into a string for the comparison, matching how
            // crewToMember stores user names.
            if (String.valueOf(crew2.getUserId()).equals(loginUserId)) {
                // With the login user as inviter the text uses "你"; otherwise, for inviter A and
                // invitee B, it reads "A邀请B加入群聊".
                signalStr = "你邀请" + crew.getNick() + "加入群聊";
            } else {
                signalStr = crew2.getNick() + "邀请" + crew.getNick() + "加入群聊";
            }
            // Always true here, because both branches above assign signalStr.
            if (signalStr != null) {
                entity.setExtra(signalStr);
                lcMessage = new LCMessage(entity, null);
            }
            if (!isHistory)
                DispatchController.getInstance().onInviteesJoinGroup(lcMessage, lcGroup.getGroupId(), inviter, invitee, entity.getMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "join_group"
     * 有人邀请成员入群
     */
    public static String parseJoinGroupCmd(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        LCMessage lcMessage = null;
        String signalStr = null;
        try {
            Group.JoinGroupSignal command = Group.JoinGroupSignal.newBuilder().mergeFrom(data).build();
            //被邀请人们
            Group.Crew crew;
            LCMember members;
            // Holds every new member in payload order and is handed whole to onMembersJoinGroup.
            List<LCMember> memberList = new ArrayList<>();
            // Joins the new members' nicknames with "、", for example "B、C" for two members, with
            // no separator after the last name.
            StringBuilder nick = new StringBuilder();
            for (int i = 0; i < command.getNewMemberList().size(); i++) {
                crew = command.getNewMemberList().get(i);
                members = crewToMember(crew);
                memberList.add(members);
                nick.append(crew.getNick());
                if (i != command.getNewMemberList().size() - 1) {
                    nick.append("、");
                }
            }
            //邀请人
            Group.Crew actor = command.getActor();
            // The actor is the inviter passed to the callback with the default Member role.
            LCMember inviter = crewToMember(actor);

            //拼接组装文本消息输出
            //谁邀请谁加入群聊
            String loginUserId = LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId();
            // Only the actor's id decides the wording, so a login user who is among the new
            // members still sees the third-person form, e.g. "A邀请B、C加入群聊".
            if (String.valueOf(actor.getUserId()).equals(loginUserId)) {
                signalStr = "你邀请" + nick.toString() + "加入群聊";
            } else {
                signalStr = actor.getNick() + "邀请" + nick.toString() + "加入群聊";
            }

            if (signalStr != null) {
                entity.setExtra(signalStr);
                lcMessage = new LCMessage(entity, null);
            }
            if (!isHistory)
                DispatchController.getInstance().onMembersJoinGroup(lcMessage, lcGroup.getGroupId(), inviter, memberList, entity.getMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "kicked"
     * 被踢出群
     */
    public static String parseKickedCmd(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        LCMessage message = null;
        // Serves as the notice text; a match against the login user inside the loop fixes it
        // before the fallback below is considered.
        String csbodyStr = null;
        try {
            Group.BeKickedSignal command = Group.BeKickedSignal.newBuilder().mergeFrom
                    (data).build();
            Group.Crew crew = command.getKicker();
            LCMember kicker = crewToMember(crew);//不包含角色信息

            // The loop walks this list by index so it can tell the last entry and leave out the
            // trailing separator.
            List<Group.Crew> kicked = command.getBeKickedList();
            List<LCMember> beKickedList = new ArrayList<>();
            StringBuilder kickedNick = new StringBuilder();

            //被踢人名单
            for (int i = 0; i < kicked.size(); i++) {
                // Each kicked crew becomes a member with the default role, kept in payload order
                // for onMemberRemoved.
                beKickedList.add(crewToMember(kicked.get(i)));
                // When the login user is among the kicked, the text becomes "kicker removed you";
                // the loop keeps running so the member list is still complete.
                if (String.valueOf(kicked.get(i).getUserId()).equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                    csbodyStr = crew.getNick() + "将你从群聊中移除";
                }

                kickedNick.append(kicked.get(i).getNick());
                if (i != kicked.size() - 1) {
                    kickedNick.append("、");
                }
            }

            // Reached with a null text only when the login user was not kicked; the kicker's id
            // then picks between "你将…" and the nickname form. For kicker K removing A and B,
            // another user sees "K将A、B从群聊中移除".
            if (csbodyStr == null) {
                if (String.valueOf(crew.getUserId()).equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                    csbodyStr = "你将" + kickedNick.toString() + "从群聊中移除";
                } else {
                    csbodyStr = crew.getNick() + "将" + kickedNick.toString() + "从群聊中移除";
                }
            }
            // Always true at this point, since one of the branches above has set the text.
            if (csbodyStr != null) {
                entity.setExtra(csbodyStr);
                message = new LCMessage(entity, null);
            }
            if (!isHistory)
                DispatchController.getInstance().onMemberRemoved(message, lcGroup.getGroupId(), kicker, beKickedList, entity.getMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return csbodyStr;
    }

    /**
     * "exited"
     * 主动退出群
     */
    public static String parseExitGroupCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        // signalStr is never assigned in this method, so this stays null, the entity's extra is
        // left unchanged, and onExitGroup receives a null message.
        LCMessage lcMessage = null;
        String signalStr = null;
        try {
            Group.ExitedSignal command = Group.ExitedSignal.newBuilder().mergeFrom(data).build();
            Group.Crew crew = command.getExiter();
            // Only the exiter is read from the signal; it is forwarded with the default Member
            // role.
            LCMember user = crewToMember(crew);//不包含角色信息

            if (signalStr != null) {
                entity.setExtra(signalStr);
                lcMessage = new LCMessage(entity, null);
            }
            if (!isHistory)
                DispatchController.getInstance().onExitGroup(lcMessage, lcGroup.getGroupId(), user, entity.getMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "group_destroyed"
     * 群解散
     */
    public static String parseDestroyedGroupCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.GroupDestroyedSignal command = Group.GroupDestroyedSignal.newBuilder().mergeFrom(data).build();
            Group.Crew crew = command.getDestroyer();
            LCMember user = crewToMember(crew);//不包含角色信息

            // No text is built for a destroyed group, so extra is set to null and the destroyer is
            // the only payload detail forwarded.
            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            if (!isHistory)
                DispatchController.getInstance().onDestroyGroup(message, lcGroup.getGroupId(), user);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "owner_changed",//群主转让
     */
    public static String parseOwnerChangeCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.OwnerChangedSignal command = Group.OwnerChangedSignal.newBuilder().mergeFrom(data).build();
            Group.Crew crew = command.getNewOwner();
            LCMember user = crewToMember(crew);//不包含角色信息
            // Only the new owner is read from the signal; the member passed to onOwnerChanged
            // still carries the default Member role from crewToMember.
            if (String.valueOf(crew.getUserId()).equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                signalStr = "你已成为新群主";
            } else {
                signalStr = crew.getNick() + "已成为新群主";
            }

            // Unlike the invite and exit parsers, the text here is always non-null, because both
            // branches above assign it.
            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            if (!isHistory)
                DispatchController.getInstance().onOwnerChanged(message, lcGroup.getGroupId(), user, entity.getMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "group_name_changed",//群名称修改
     */
    public static String parseGroupNameChangeCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.GroupNameChangedSignal command = Group.GroupNameChangedSignal.newBuilder().mergeFrom(data).build();
            Group.Crew crew = command.getActor();
            LCMember user = crewToMember(crew);//不包含角色信息
            // The new name comes from the signal; lcGroup itself is not renamed here, only its id
            // is passed on with the name.
            String groupName = command.getGroupName();//群新名称
            if (String.valueOf(crew.getUserId()).equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                signalStr = "你将群名称修改为：" + groupName;
            } else {
                signalStr = crew.getNick() + "将群名称修改为：" + groupName;
            }

            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            if (!isHistory)
                DispatchController.getInstance().onGroupNameChanged(message, lcGroup.getGroupId(), user, groupName, entity.getMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "member_nick_changed",//群成员昵称修改
     */
    public static String parseMemberNickChangeCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.NickChangedSignal command = Group.NickChangedSignal.newBuilder().mergeFrom(data).build();
            Group.Crew crew = command.getNickChangedCrew();
            // The changed member carries the nickname from the signal; no notice text is built, so
            // extra becomes null.
            LCMember user = crewToMember(crew);//这里不返回角色信息
            //群昵称修改了
            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            if (!isHistory)
                DispatchController.getInstance().onMemberNickChanged(message, lcGroup.getGroupId(), user);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "new_admin",//设立管理员
     */
    public static String parseNewAdminCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.BeAdminSignal command = Group.BeAdminSignal.newBuilder().mergeFrom(data).build();
            Group.Crew crew = command.getActor();
            //设置的管理员列表
            List<Group.BeAdminSignal.NewAdmin> adminList = command.getAdminsList();

            // The actor keeps the default Member role; only the promoted members are changed
            // below.
            LCMember actor = crewToMember(crew);
            List<LCMember> memberList = new ArrayList<>();

            // Every listed admin is converted and promoted, yet only the first entry is used by
            // the text and the dispatch below.
            for (Group.BeAdminSignal.NewAdmin newAdmin : adminList) {
                LCMember admin = crewToMember(newAdmin.getAdmin());
                // Each admin takes the Admin role that the signal gives (it carries only the old
                // role), replacing the Member default set by crewToMember.
                admin.setMemberShip(LCMember.MemberShip.Admin.getValue());
                memberList.add(admin);
            }

            //我设置别人是管理员
            if (String.valueOf(crew.getUserId()).equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                // Index 0 is read in every branch, so the list must hold at least one admin; the
                // actor's id is checked first, so an actor promoting themselves gets the "你设置…"
                // form.
                signalStr = "你设置" + memberList.get(0).getMemberNick() + "成为管理员";
            }
            //别人设置我成为管理员
            else if (memberList.get(0).getMemberUserName().equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                // Reached when someone else promoted the login user, e.g. "K设置你成为管理员".
                signalStr = crew.getNick() + "设置你成为管理员";
            }
            //别人设置别人是管理员
            else {
                signalStr = crew.getNick() + "设置" + memberList.get(0).getMemberNick() + "成为管理员";
            }

            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            // The first admin, now holding the Admin role, is the one forwarded to onAdminChanged
            // together with the actor.
            if (!isHistory)
                DispatchController.getInstance().onAdminChanged(message, lcGroup.getGroupId(), actor, memberList.get(0), entity.getMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "abolished_admin",//取消管理员
     */
    public static String parseAbolishedAdminCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.AbolishedAdminSignal command = Group.AbolishedAdminSignal.newBuilder().mergeFrom(data).build();
            Group.Crew crew = command.getActor();
            //取消的管理员列表
            List<Group.AbolishedAdminSignal.AbolishedAdmin> adminList = command.getAbolishedAdminsList();

            LCMember actor = crewToMember(crew);
            List<LCMember> memberList = new ArrayList<>();

            for (Group.AbolishedAdminSignal.AbolishedAdmin abolishedAdmin : adminList) {
                LCMember admin = crewToMember(abolishedAdmin.getAdmin());
                // The role stored here is the number of the signal's new-role enum, not a fixed
                // constant, so the member takes whatever role the payload reports.
                admin.setMemberShip(abolishedAdmin.getNewRole().getNumber());
                memberList.add(admin);
            }

            //我取消别人为管理员
            if (String.valueOf(crew.getUserId()).equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                // Same branch order as the promotion parser: the actor's id wins over the first
                // member's, and reading index 0 requires a non-empty list.
                signalStr = "你取消" + memberList.get(0).getMemberNick() + "的管理员资格";
            }
            //别人取消我
            else if (memberList.get(0).getMemberUserName().equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                signalStr = crew.getNick() + "取消了你的管理员资格";
            }
            //别人取消别人
            else {
                signalStr = crew.getNick() + "取消" + memberList.get(0).getMemberNick() + "的管理员资格";
            }

            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            // Uses the same onAdminChanged callback as promotion; here the forwarded member
            // carries the new role from the signal instead of Admin.
            if (!isHistory)
                DispatchController.getInstance().onAdminChanged(message, lcGroup.getGroupId(), actor, memberList.get(0), entity.getMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "abolish_admin",//删除管理员
     */
    public static String parseAbolishAdminCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        // The same signal as "abolished_admin", read the same way.
        return parseAbolishedAdminCMD(data, lcGroup, isHistory, entity);
    }

    /**
     * "apply_join",//申请加群
     */
    public static String parseApplyJoinCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.ApplyJoinSignal command = Group.ApplyJoinSignal.newBuilder().mergeFrom(data).build();
            //申请人
            Group.Crew crew = command.getAsker();
            // The applicant is converted with the default Member role and passed with the
            // request's reason.
            LCMember user = crewToMember(crew);
            //验证信息
            String reason = command.getReason();

            // No notice text is built for a join request, so extra is set to null and the reason
            // goes only to the dispatcher.
            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            if (!isHistory)
                DispatchController.getInstance().onJoinToGroupRequestReceived(message, lcGroup.getGroupId(), user, reason);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "be_approved_join",//同意申请入群
     */
    public static String parseAcceptedJoinRequestCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.BeApprovedJoinSignal command = Group.BeApprovedJoinSignal.newBuilder().mergeFrom(data).build();
            //申请人
            Group.Crew crew = command.getAsker();
            //操作人
            Group.Crew op = command.getApproveActor();
            LCMember applyCrew = crewToMember(crew);
            LCMember approveActor = crewToMember(op);

            //拼接组装文本消息输出
            if (String.valueOf(op.getUserId()).equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                // Branch order is approver first, then applicant, then third person; for approver
                // K and applicant A a third user sees "K同意A加入群聊".
                signalStr = "你同意" + crew.getNick() + "加入群聊";
            } else if (String.valueOf(crew.getUserId()).equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                signalStr = op.getNick() + "同意你加入群聊";
            } else {
                signalStr = op.getNick() + "同意" + crew.getNick() + "加入群聊";
            }
            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            if (!isHistory)
                DispatchController.getInstance().onJoinToGroupRequestAccepted(message, lcGroup.getGroupId(), approveActor, applyCrew, entity.getMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "be_refuse_join",//拒绝申请入群
     */
    public static String parseDeclineJoinRequestCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.BeRefuseJoinSignal command = Group.BeRefuseJoinSignal.newBuilder().mergeFrom(data).build();
            //拒绝操作人
            Group.Crew crew = command.getRefuseActor();
            LCMember refuseActor = crewToMember(crew);
            //拒绝理由
            String reason = command.getRefuseReason();

            // Only the refusing actor and the reason are forwarded; the applicant is not read from
            // the signal in this method.
            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            if (!isHistory)
                DispatchController.getInstance().onJoinToGroupRequestDeclined(message, lcGroup.getGroupId(), refuseActor, reason);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "desc_changed",//群描述变更
     */
    public static String parseDescChangedCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.DescChangedSignal command = Group.DescChangedSignal.newBuilder().mergeFrom(data).build();
            //修改人
            Group.Crew crew = command.getActor();
            LCMember actor = crewToMember(crew);

            //拼接组装文本消息输出
            //如果修改人是自己
            if (String.valueOf(crew.getUserId()).equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                // The description itself is not read from the signal; the notice only names who
                // changed it.
                signalStr = "你修改了群描述";
            } else {
                signalStr = crew.getNick() + "修改了群描述";
            }
            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            if (!isHistory)
                DispatchController.getInstance().onDescChangeReceived(message, lcGroup.getGroupId(), actor, entity.getMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * "directly_join",//加入群
     */
    public static String parseDirectlyCMD(ByteString data, LCGroup lcGroup, boolean isHistory, MessageEntity entity) {
        String signalStr = null;
        try {
            Group.DirectlyJoinSignal command = Group.DirectlyJoinSignal.newBuilder().mergeFrom(data).build();

            //加入者信息
            Group.Crew crew = command.getJoin();
            LCMember join = crewToMember(crew);

            //拼接组装文本消息输出
            if (String.valueOf(crew.getUserId()).equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                // A login user who joins gets no notice: extra is set to null and null is
                // returned, while live signals are still dispatched.
                signalStr = null;
            } else {
                // For any other joiner A the text reads "A加入本群".
                signalStr = crew.getNick() + "加入本群";
            }
            entity.setExtra(signalStr);
            LCMessage message = new LCMessage(entity, null);
            if (!isHistory)
                DispatchController.getInstance().onDirectlyJoinToGroup(message, lcGroup.getGroupId(), join, entity.getMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Logger.e(e.getMessage(), e);
        }
        return signalStr;
    }

    /**
     * 用户信息类型转换
     */
    private static LCMember crewToMember(Group.Crew crew) {
        // Null is returned only for a null crew; every other call yields a fresh member.
        LCMember member = null;
        if (crew == null)
            return member;

        // Each call backs the member with a newly constructed MemberEntity rather than a looked-up
        // one.
        MemberEntity lcMemberDb = new MemberEntity();
        member = new LCMember(lcMemberDb);
        // The numeric user id is stored as its decimal string, e.g. 1024 becomes "1024", the form
        // the parsers compare with the login user id.
        member.setMemberUserName(String.valueOf(crew.getUserId()));
        member.setMemberNick(crew.getNick());
        // Every converted member starts as a plain Member; the create and admin parsers overwrite
        // this role where the signal calls for it.
        member.setMemberShip(LCMember.MemberShip.Member.getValue());
        return member;
    }
}
