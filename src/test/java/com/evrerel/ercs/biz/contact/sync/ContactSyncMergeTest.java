/*
 * Feeds protobuf users and departments straight into ContactSyncDispatcher.handleModifyDatas, with
 * no server round trip. The results are read back through OrgDaoHelper, ContactDaoHelper and
 * ContactOrgDaoHelper. setUp logs in first, so every merge lands on the directory that login
 * already synced, and tearDown stops the app so nothing leaks into the next test. The dept, post
 * and user builders set only the fields these checks use.
 */
package com.evrerel.ercs.biz.contact.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cmcc.selrilin.proto.common.Enum.EEnable;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.yqx.contact.ContactsApp;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The incremental sync as the IM server's answers reach it: departments and members merged into the
 * logged-in account's database (its directory from the IM stand-in: root 100, 研发部 101, three colleagues).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncMergeTest {
    private ContactsApp app;

    @Before
    public void setUp() throws Exception {
        app = new ContactsApp();
        app.login();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Priority is the id cast to int, and the pinyin just repeats the name. The enabled flag maps
     * to EEnable.ENABLED or DISABLED, which is how the second test closes a department.
     */
    static User.DeptDetailInfo dept(long id, long parent, String name, boolean enabled) {
        return User.DeptDetailInfo.newBuilder().setDeptId(id).setParentDeptId(parent).setDeptName(name).setPinyin(name)
                .setPriority((int) id).setEnable(enabled ? EEnable.ENABLED : EEnable.DISABLED).build();
    }

    /**
     * Every post is enabled. A user gets one post per department it belongs to; passing none means
     * the user belongs to no department.
     */
    static User.UserDeptInfo post(long dept, String duty) {
        return User.UserDeptInfo.newBuilder().setDeptId(dept).setDuty(duty).setEnable(EEnable.ENABLED).build();
    }

    /**
     * The short phone is "6" followed by the uid, so uid 11 gets "611", which the search test
     * looks up. The state goes into user state: the search test uses 1 for a listed user and 3 for
     * one with bit 2 set.
     */
    static User.CorpUserDetailInfo user(long uid, String name, String pinyin, String phone, int state, User.UserDeptInfo... posts) {
        User.UserCorpInfo info = User.UserCorpInfo.newBuilder().setUserId(uid).setName(name).setPinyin(pinyin)
                .setPhone(phone).setShortPhone("6" + uid).setUserState(state).build();
        return User.CorpUserDetailInfo.newBuilder().setUserCorpInfo(info).addAllUserDeptInfos(Arrays.asList(posts)).build();
    }

    @Test
    public void departmentsAndMembersLandInTheTree() {
        assertTrue(ContactSyncDispatcher.handleModifyDatas(
                Arrays.asList(user(11, "张三", "ZhangSan", "13800000011", 1, post(201, "经理")),
                        user(12, "李四", "LiSi", "13800000012", 1, post(201, "职员"), post(202, "顾问"))),
                Arrays.asList(dept(201, 100, "产品部", true), dept(202, 100, "市场部", true))));

        // The merge keeps the root from the login's sync rather than replacing it.
        Organization root = OrgDaoHelper.getInstance().getRootOrg();
        assertEquals(100L, root.getOrg_id().longValue());
        // Three descendants: the department from the login's sync plus the new 201 and 202, all
        // directly under root 100.
        assertEquals(3, OrgDaoHelper.getInstance().getDescdents(root).size());
        Contact zhang = ContactDaoHelper.getInstance().getDataById(11L);
        assertEquals("张三", zhang.getName());
        assertEquals("经理", zhang.getDuty());
        // A single post supplies both the contact's duty and its deptId.
        assertEquals(201L, zhang.getDeptId().longValue());
        // A member with two posts is listed under both departments.
        assertEquals(Arrays.asList(201L, 202L), ContactOrgDaoHelper.getInstance().getDeptIdsByUid(12L));
    }

    @Test
    public void laterChangesMoveUpdateAndDropMembers() {
        // This first merge rebuilds the state from the test above; its return value is not checked
        // here.
        ContactSyncDispatcher.handleModifyDatas(
                Arrays.asList(user(11, "张三", "ZhangSan", "13800000011", 1, post(201, "经理")),
                        user(12, "李四", "LiSi", "13800000012", 1, post(201, "职员"), post(202, "顾问"))),
                Arrays.asList(dept(201, 100, "产品部", true), dept(202, 100, "市场部", true)));

        // 11 moves to the market department with a new number; 12 leaves every department;
        // the product department is closed.
        assertTrue(ContactSyncDispatcher.handleModifyDatas(
                Arrays.asList(user(11, "张三", "ZhangSan", "13900000011", 1, post(202, "总监")),
                        user(12, "李四", "LiSi", "13800000012", 1)),
                Collections.singletonList(dept(201, 100, "产品部", false))));

        Contact zhang = ContactDaoHelper.getInstance().getDataById(11L);
        assertEquals("13900000011", zhang.getPhone());
        assertEquals(202L, zhang.getDeptId().longValue());
        // A user with no posts left is deleted from the contacts, not merely detached from its
        // departments.
        assertNull(ContactDaoHelper.getInstance().getDataById(12L));
        assertTrue(ContactOrgDaoHelper.getInstance().getDeptIdsByUid(12L).isEmpty());
        // The closed department is kept as a row but marked not enabled.
        assertFalse(OrgDaoHelper.getInstance().getDataById(201L).getIsEnable());
        // The descendant count drops from 3 to 2 because the disabled 201 is no longer counted
        // under the root.
        assertEquals(2, OrgDaoHelper.getInstance().getDescdents(OrgDaoHelper.getInstance().getRootOrg()).size());
    }

    @Test
    public void searchFindsByNamePinyinInitialsAndNumbersButNotDisabledUsers() {
        ContactSyncDispatcher.handleModifyDatas(
                Arrays.asList(user(11, "张三", "ZhangSan", "13800000011", 1, post(201, "经理")),
                        user(12, "李四", "LiSi", "13800000012", 1, post(201, "职员")),
                        user(13, "王五", "WangWu", "13800000013", 3, post(201, "职员"))),
                Collections.singletonList(dept(201, 100, "产品部", true)));
        ContactDaoHelper helper = ContactDaoHelper.getInstance();

        // Only 张三 starts with "张"; 郑三 uses a different character, so that user is not matched.
        assertEquals(Arrays.asList(11L), uids(helper.queryContactForSearch("张", 0)));
        assertEquals(Arrays.asList(12L), uids(helper.queryContactForSearch("lis", 0)));
        // Initials come from the capitals of the server's pinyin: ZhangSan -> ZS.
        assertEquals("ZS", helper.getDataById(11L).getHeadAlphabet());
        // ZS is also 郑三's (ZhengSan, synced from the IM stand-in); ordered by pinyin.
        assertEquals(Arrays.asList(11L, app.zheng.userId), uids(helper.queryContactForSearch("zs", 0)));
        // "00012" occurs only inside 13800000012; 13800000011 and 13800000013 do not contain it.
        assertEquals(Arrays.asList(12L), uids(helper.queryContactForSearch("00012", 0)));
        // "611" is user 11's short phone, built by the user helper as "6" plus the uid.
        assertEquals(Arrays.asList(11L), uids(helper.queryContactForSearch("611", 0)));
        // Ordered by pinyin; user 13 is disabled (state bit 2) and never found.
        assertEquals(Arrays.asList(12L, 11L), uids(helper.queryContactForSearch("1380000001", 0)));
    }

    /**
     * Keeps the order of the query result, so the assertions check both which contacts were found
     * and their order. An empty result gives an empty list.
     */
    private static List<Long> uids(List<Contact> contacts) {
        Long[] out = new Long[contacts.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = contacts.get(i).getUid();
        }
        return Arrays.asList(out);
    }
}
