/*
 * Checks that GroupCache and GroupMemberCache mirror the groups held by the ImServer once ChatEnv
 * has logged Alice in. Group changes go through the LCClient group manager, so the server sends
 * its signals. The test then waits on the cache, or calls its update methods directly, and reads
 * the rows stored by GroupDaoHelper. Each test gets a fresh ChatEnv, with Carol added before
 * login, and tearDown stops it.
 */
package com.evrerel.ercs.biz.chat.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.GroupMember;
import com.selrilin.sdk.manager.imanager.ILCGroupManager;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.evrerel.ercs.yqx.message.ChatEnv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ImServer;

/** The group list and member caches filled from the IM stand-in through the chat client, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class GroupCachesTest {
    private ChatEnv env;
    private ImServer.Account alice;
    private ImServer.Account bob;
    private ImServer.Account carol;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv();
        // Carol is added to the server before login, so she exists when the group is created
        // later; Alice and Bob are the accounts ChatEnv provides itself.
        carol = env.im.addUser("13800000003", "Carol", "secret3", "Acme");
        env.login();
        alice = env.alice;
        bob = env.bob;
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    /**
     * Sorted member ids, so the comparison does not depend on the order in which the cache returns
     * members.
     */
    private static List<String> ids(List<GroupMember> members) {
        List<String> ids = new ArrayList<>();
        for (GroupMember m : members) {
            ids.add(m.getMemberId());
        }
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void theGroupsAndTheirMembersFollowTheServer() throws Exception {
        ILCGroupManager groups = LCClient.getInstance().groupManager();
        // Alice creates the group and Bob and Carol are invited; the empty list and strings fill
        // the remaining createGroup arguments.
        Group.GroupInfo team = groups.createGroup("Team", alice.corpId, Arrays.asList(bob.userId, carol.userId),
                Collections.<Long>emptyList(), "", "");

        // the list the login loaded is refreshed once the group's signal is in
        env.await("the group listed", () -> GroupCache.getInstance().getGroupList(alice.corpId).size() == 1);
        List<GroupEQ> stored = GroupCache.getInstance().getGroupList(alice.corpId);
        assertEquals("Team", stored.get(0).getSubject());
        // The expected members include the creator, Alice, and ids are compared as text because
        // getMemberId returns strings, hence "" + userId.
        List<String> all = new ArrayList<>(Arrays.asList("" + alice.userId, "" + bob.userId, "" + carol.userId));
        Collections.sort(all);
        assertEquals(all, ids(GroupMemberCache.getInstance().getGroupMemberFromMap(team.getUri(), alice.corpId)));

        // Carol is removed and the group renamed: only the changes come, and Carol's row goes
        groups.removeUserFromGroup(team.getUri(), alice.corpId, Collections.singletonList(carol.userId));
        groups.modifyGroupName(team.getUri(), alice.corpId, "Core");
        all.remove("" + carol.userId);
        // updateGroupMemberMap is called without any await, so the assertion relies on it
        // returning the refreshed member list itself.
        assertEquals(all, ids(GroupMemberCache.getInstance().updateGroupMemberMap(team.getUri(), alice.corpId)));
        GroupCache.getInstance().updateGroupInfo(alice.corpId);
        assertEquals("Core", GroupDaoHelper.getInstance().getGroupByGroupId(team.getUri()).getSubject());
        // A save value of 0 is what a group the server still knows keeps; the next test shows 2
        // for one it does not.
        assertEquals(0, GroupDaoHelper.getInstance().getGroupByGroupId(team.getUri()).getSave().intValue());
    }

    @Test
    public void aGroupTheServerDoesNotKnowIsMarkedGoneAndHasNoMembers() throws Exception {
        // A group row written straight to the database, with an empty member string and no
        // counterpart on the server.
        GroupEQ gone = new GroupEQ();
        gone.setGroup_id("no-such-group");
        gone.setSubject("Old");
        gone.setMembers("");
        gone.setSave(0);
        GroupDaoHelper.getInstance().addData(gone);

        // Asking the cache for its members yields null, and the same lookup leaves the row's save
        // value at 2.
        assertNull(GroupMemberCache.getInstance().getGroupMemberFromMap("no-such-group", alice.corpId));
        assertEquals(2, GroupDaoHelper.getInstance().getGroupByGroupId("no-such-group").getSave().intValue());
    }
}
