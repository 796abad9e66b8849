package com.evrerel.ercs.biz.chat.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.GroupMember;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.selrilin.sdk.manager.imanager.ILCGroupManager;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/** The group list and member caches filled from the IM stand-in through the chat client. */
@RunWith(RobolectricTestRunner.class)
public class GroupCachesTest {
    private TestDb db;
    private ImServer im;
    private EnterpriseHttpServer http;
    private ImServer.Account alice;
    private ImServer.Account bob;
    private ImServer.Account carol;

    @Before
    public void setUp() throws Exception {
        db = new TestDb("groups.db");
        im = new ImServer().start(0);
        http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
        alice = im.addUser("13800000001", "Alice", "secret1", "Acme");
        bob = im.addUser("13800000002", "Bob", "secret2", "Acme");
        carol = im.addUser("13800000003", "Carol", "secret3", "Acme");
        MediatorHelper.registerModule(IMain.class, (IMain) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMain.class}, (proxy, method, args) -> method.getName().equals("getCid") ? (Object) alice.corpId : null));
        LCClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        final AtomicReference<Object> login = new AtomicReference<>();
        LCClient.getInstance().doLogin(alice.phone, "secret1", Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD,
                new LCLoginCallBack() {
                    @Override
                    public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
                        login.set(userBasicInfo);
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        login.set(code + ":" + errorMsg);
                    }
                });
        long end = System.currentTimeMillis() + 10000;
        while (login.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(login.get()), login.get() instanceof UserInfo.UserBasicInfo);
    }

    @After
    public void tearDown() throws Exception {
        for (Class<?> cache : new Class<?>[]{GroupCache.class, GroupMemberCache.class}) {
            Field instance = cache.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        http.stop();
        im.stop();
        db.close();
    }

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
        Group.GroupInfo team = groups.createGroup("Team", alice.corpId, Arrays.asList(bob.userId, carol.userId),
                Collections.<Long>emptyList(), "", "");

        List<GroupEQ> stored = GroupCache.getInstance().getGroupList(alice.corpId);
        assertEquals(1, stored.size());
        assertEquals("Team", stored.get(0).getSubject());
        List<String> all = new ArrayList<>(Arrays.asList("" + alice.userId, "" + bob.userId, "" + carol.userId));
        Collections.sort(all);
        assertEquals(all, ids(GroupMemberCache.getInstance().getGroupMemberFromMap(team.getUri(), alice.corpId)));

        // Carol is removed and the group renamed: only the changes come, and Carol's row goes
        groups.removeUserFromGroup(team.getUri(), alice.corpId, Collections.singletonList(carol.userId));
        groups.modifyGroupName(team.getUri(), alice.corpId, "Core");
        all.remove("" + carol.userId);
        assertEquals(all, ids(GroupMemberCache.getInstance().updateGroupMemberMap(team.getUri(), alice.corpId)));
        GroupCache.getInstance().updateGroupInfo(alice.corpId);
        assertEquals("Core", GroupDaoHelper.getInstance().getGroupByGroupId(team.getUri()).getSubject());
        assertEquals(0, GroupDaoHelper.getInstance().getGroupByGroupId(team.getUri()).getSave().intValue());
    }

    @Test
    public void aGroupTheServerDoesNotKnowIsMarkedGoneAndHasNoMembers() throws Exception {
        GroupEQ gone = new GroupEQ();
        gone.setGroup_id("no-such-group");
        gone.setSubject("Old");
        gone.setMembers("");
        gone.setSave(0);
        GroupDaoHelper.getInstance().addData(gone);

        assertNull(GroupMemberCache.getInstance().getGroupMemberFromMap("no-such-group", alice.corpId));
        assertEquals(2, GroupDaoHelper.getInstance().getGroupByGroupId("no-such-group").getSave().intValue());
    }
}
