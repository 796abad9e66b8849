/*
 * Entry point for group-chat operations. Create, invite, quit, kick and rename each wrap their
 * arguments in a Runnable task, submit it to the app's executor and return at once; the outcome
 * arrives later as a GroupEditEvent on the default EventBus. The static helpers
 * getGroupMembersFromServer and getUids convert between the IM server's numeric user ids and the
 * "<uid>_<corpId>" member ids that the tasks store. The remaining methods call an HTTP service
 * that keeps the account's saved-group list, and getSaveGroupFromServer merges that list into the
 * local group table.
 */
package com.evrerel.ercs.yqx.message.manager;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.selrilin.sdk.entity.CMMember;
import com.selrilin.sdk.manager.CMIMHelper;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.cmcc.selrilin.proto.common.Enum;
import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class GroupManager {
    /**
     * A lazily created single instance; the class keeps no other per-instance state.
     */
    private static GroupManager mGroupManager;
    private static final String TAG = "GroupManager";

    private GroupManager() {
    }

    /**
     * The null check runs twice. Only callers that see null take the lock, and the second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static GroupManager getInstance() {
        if (mGroupManager == null) {
            synchronized (GroupManager.class) {
                if (mGroupManager == null) {
                    mGroupManager = new GroupManager();
                }
            }
        }
        return mGroupManager;

    }

    /**
     * The group's members as the chat client gets them from the IM server, in the
     * "<uid>_<corpId>" form the tasks store; the owner's membership is "owner".
     */
    public static List<CMMember> getGroupMembersFromServer(String group_id) throws LCException {
        // Every member id uses the logged-in account's stored corpId, not a per-member value: user
        // 42 with stored corpId 7 becomes "42_7".
        long corpId = UserInfoSP.getLong("corpId");
        List<CMMember> members = new ArrayList<>();
        for (Group.CrewDetail crew : LCClient.getInstance().groupManager().getGroupMemberFromServer(group_id, corpId, 0)) {
            // Disabled crew entries are skipped, so the result can be shorter than the server's
            // list.
            if (crew.getEnable() == Enum.EEnable.DISABLED) {
                continue;
            }
            CMMember member = new CMMember(crew.getUserId() + "_" + corpId, crew.getNick());
            // Any role other than OWNER maps to "member".
            member.setMemberShip(crew.getRole() == Enum.CrewType.OWNER ? "owner" : "member");
            members.add(member);
        }
        return members;
    }

    /** The chat client's user ids of "<uid>_<corpId>" members. */
    static List<Long> getUids(List<CMMember> members) {
        // Keeps the text before the first underscore, so "42_7" gives 42, and list order is
        // preserved. An id without a numeric prefix throws NumberFormatException, and a
        // non-CMMember element fails the cast in the loop.
        List<Long> uids = new ArrayList<>();
        for (CMMember member : members) {
            uids.add(Long.valueOf(member.getMemberId().split("_")[0]));
        }
        return uids;
    }

    /**
     * Returns before the group exists. Listeners learn the result from the GROUP_CREATE event; the
     * local record and the notice are written on the executor thread.
     */
    public void creatGroupChat(final String groupName, final String describe, final String owner, final String chairman, final List<CMMember> members) {
        RCSApp.getInstance().getExecutorServices().submit(new CreateGroupTask(GroupManager.this, groupName, describe, owner, members, chairman));
    }

    /**
     * The invited members go to the server by uid, and InviteMembersTask appends them to the
     * locally stored member string.
     */
    public void inviteMembersToGroup(final String group_id, final List<CMMember> members) {
        RCSApp.getInstance().getExecutorServices().submit(new InviteMembersTask(GroupManager.this, group_id, members));
    }

    // 退出群聊
    public void quitGroup(final String group_id) {
        // The local group and its conversation are deleted only after the server accepts the exit.
        RCSApp.getInstance().getExecutorServices().submit(new QuitGroupTask(GroupManager.this, group_id));
    }

    /**
     * Only kickContact's uid is sent to the server; the whole contact comes back in the GROUP_KICK
     * event.
     */
    public void kickGroupMember(final String group_id, final Contact kickContact) {
        RCSApp.getInstance().getExecutorServices().submit(new KickMemberTask(GroupManager.this, group_id, kickContact));
    }

    public void setGroupSubject(final String group_id, final String newGroupName) {
        // The local subject changes only after the server accepts the new name.
        RCSApp.getInstance().getExecutorServices().submit(new RenameGroupTask(GroupManager.this, group_id, newGroupName));
    }

    public void saveGroupOnServer(final String group_id) {
        try {
            // The request URL is built from the current account's corporation id and the group id.
            // The response is only logged, on both success and failure.
            HttpEqClient.post(HttpEqClient.Account.getSaveGroup(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id(), group_id), null, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    MyLogger.getLogger().d(TAG + ":saveGroupOnServer:failure " + "[" + statusCode + "]" + responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    MyLogger.getLogger().d(TAG + ":saveGroupOnServer:success " + "[" + statusCode + "]" + responseString);
                }
            });
        } catch (Exception e) {
            // errors while building the request are ignored
        }
    }

    public void unSaveGroupOnServer(final String group_id) {
        // Uses the same URL as saveGroupOnServer, sent as DELETE. There is no surrounding try
        // here, so an exception while building the request, such as a missing account, reaches the
        // caller.
        HttpEqClient.delete(HttpEqClient.Account.getSaveGroup(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id(), group_id), null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger().d(TAG + ":unSaveGroupOnServer:failure " + "[" + statusCode + "]" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d(TAG + ":unSaveGroupOnServer:success " + "[" + statusCode + "]" + responseString);
            }
        });
    }

    public void getSaveGroupFromServer() {
        // With no account, or no login corporation, the user is logged out and no request is made.
        if (AccountManager.getInstance().getAccount() == null) {
            MyLogger.getLogger().d("Account is null");
            LoginManager.getInstance().logOut(RCSApp.getInstance());
        }
        else if (AccountManager.getInstance().getAccount().getLoginCorporation() == null) {
            MyLogger.getLogger().d("LoginCorporation is null");
            LoginManager.getInstance().logOut(RCSApp.getInstance());
        }
        else {
            HttpEqClient.get(HttpEqClient.Account.getGroupList(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()), null, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    MyLogger.getLogger().d(TAG + ":getSaveGroupFromServer:failure " + "[" + statusCode + "]" + responseString);
                }

                @Override
                public void onSuccess(final int statusCode, Header[] headers, final String responseString) {
                    // Processing moves to a pool thread, so the per-group server calls and
                    // database writes below run there instead of in the response callback.
                    Utility.runInThreadPool(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The body must be a JSON array of group id strings; anything else
                                // throws and is logged below.
                                JSONArray jsonArray = new JSONArray(responseString);
                                // Example: for the response ["g1","g2"], where g1 is stored
                                // locally with save 0 and the server names g2 "Team", g1 is
                                // updated to save 1 and g2 is inserted with save 1.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String group_id = jsonArray.getString(i);
                                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(group_id);
                                    // For an unknown id, the group name is fetched first; an empty
                                    // name or an exception skips just this id.
                                    if (group == null) {
                                        try {
                                            String groupSubject = CMIMHelper.getCmGroupManager().getGroupNamefromServer(group_id);
                                            if (TextUtils.isEmpty(groupSubject)) {
                                                MyLogger.getLogger().e(TAG + ":getSaveGroupFromServer: group " + group_id + " is not exit ");
                                                continue;
                                            }
                                        } catch (Exception e) {
                                            continue;
                                        }
                                        GroupEQ group1 = new GroupEQ();
                                        // These server calls sit outside the inner try. An
                                        // exception here stops the loop for all remaining ids and
                                        // lands in the outer catch.
                                        group1.setChairman(CMIMHelper.getCmGroupManager().getGroupOwnerfromServer(group_id).getMemberId());
                                        group1.setGroup_id(group_id);
                                        // The name is fetched a second time because groupSubject
                                        // went out of scope when the inner try ended.
                                        group1.setSubject(CMIMHelper.getCmGroupManager().getGroupNamefromServer(group_id));
                                        group1.setPortrait("");
                                        group1.setMembers(MsgUtils.getGroupMembersUid(CMIMHelper.getCmGroupManager().getGroupInfoFromServer(group_id).getMembers(), null));
                                        // Groups that come from this list are stored with save
                                        // value 1.
                                        group1.setSave(1);
                                        GroupDaoHelper.getInstance().addData(group1);
                                    } else {
                                        // For a group already stored, only a save value of 0 is
                                        // raised to 1. Other values are left alone, so repeated
                                        // syncs write nothing for groups already marked.
                                        if (group.getSave() == 0) {
                                            group.setSave(1);
                                            GroupDaoHelper.getInstance().updateData(group);
                                        }
                                    }
                                }
                                MyLogger.getLogger().d(TAG + ":getSaveGroupFromServer:success " + "[" + statusCode + "]" + responseString);
                            } catch (Exception e) {
                                // Failures in the server lookups and database writes above are
                                // also logged here, under the same parse-failure text.
                                MyLogger.getLogger().e(TAG + ":getSaveGroupFromServer:JSON parsing failure" + ",response string is:" + responseString + ",error :" + e.toString(), e);
                            }
                        }
                    });
                }
            });
        }
    }
}
