package com.evrerel.ercs.biz.contact.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cmcc.selrilin.proto.common.Enum.EEnable;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ICorporation;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The incremental sync as the IM server's answers reach it: departments and members merged into the database. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncMergeTest {
    private TestDb db;

    @Before
    public void setUp() {
        db = new TestDb("sync.db");
        SharedAccountPrefUtil.init(RuntimeEnvironment.getApplication());
        Initor.init(900L, 1L);
    }

    @After
    public void tearDown() {
        db.close();
    }

    static User.DeptDetailInfo dept(long id, long parent, String name, boolean enabled) {
        return User.DeptDetailInfo.newBuilder().setDeptId(id).setParentDeptId(parent).setDeptName(name).setPinyin(name)
                .setPriority((int) id).setEnable(enabled ? EEnable.ENABLED : EEnable.DISABLED).build();
    }

    static User.UserDeptInfo post(long dept, String duty) {
        return User.UserDeptInfo.newBuilder().setDeptId(dept).setDuty(duty).setEnable(EEnable.ENABLED).build();
    }

    static User.CorpUserDetailInfo user(long uid, String name, String pinyin, String phone, int state, User.UserDeptInfo... posts) {
        User.UserCorpInfo info = User.UserCorpInfo.newBuilder().setUserId(uid).setName(name).setPinyin(pinyin)
                .setPhone(phone).setShortPhone("6" + uid).setUserState(state).build();
        return User.CorpUserDetailInfo.newBuilder().setUserCorpInfo(info).addAllUserDeptInfos(Arrays.asList(posts)).build();
    }

    @Test
    public void departmentsAndMembersLandInTheTree() {
        assertTrue(ContactSyncDispatcher.handleModifyDatas(
                Arrays.asList(user(11, "张三", "ZhangSan", "13800000011", 1, post(2, "经理")),
                        user(12, "李四", "LiSi", "13800000012", 1, post(2, "职员"), post(3, "顾问"))),
                Arrays.asList(dept(1, 0, "总部", true), dept(2, 1, "研发部", true), dept(3, 1, "市场部", true))));

        Organization root = OrgDaoHelper.getInstance().getRootOrg();
        assertEquals(1L, root.getOrg_id().longValue());
        assertEquals(2, OrgDaoHelper.getInstance().getDescdents(root).size());
        Contact zhang = ContactDaoHelper.getInstance().getDataById(11L);
        assertEquals("张三", zhang.getName());
        assertEquals("经理", zhang.getDuty());
        assertEquals(2L, zhang.getDeptId().longValue());
        // A member with two posts is listed under both departments.
        assertEquals(Arrays.asList(2L, 3L), ContactOrgDaoHelper.getInstance().getDeptIdsByUid(12L));
    }

    @Test
    public void laterChangesMoveUpdateAndDropMembers() {
        ContactSyncDispatcher.handleModifyDatas(
                Arrays.asList(user(11, "张三", "ZhangSan", "13800000011", 1, post(2, "经理")),
                        user(12, "李四", "LiSi", "13800000012", 1, post(2, "职员"), post(3, "顾问"))),
                Arrays.asList(dept(1, 0, "总部", true), dept(2, 1, "研发部", true), dept(3, 1, "市场部", true)));

        // 11 moves to the market department with a new number; 12 leaves every department;
        // the research department is closed.
        assertTrue(ContactSyncDispatcher.handleModifyDatas(
                Arrays.asList(user(11, "张三", "ZhangSan", "13900000011", 1, post(3, "总监")),
                        user(12, "李四", "LiSi", "13800000012", 1)),
                Collections.singletonList(dept(2, 1, "研发部", false))));

        Contact zhang = ContactDaoHelper.getInstance().getDataById(11L);
        assertEquals("13900000011", zhang.getPhone());
        assertEquals(3L, zhang.getDeptId().longValue());
        assertNull(ContactDaoHelper.getInstance().getDataById(12L));
        assertTrue(ContactOrgDaoHelper.getInstance().getDeptIdsByUid(12L).isEmpty());
        assertFalse(OrgDaoHelper.getInstance().getDataById(2L).getIsEnable());
        assertEquals(1, OrgDaoHelper.getInstance().getDescdents(OrgDaoHelper.getInstance().getRootOrg()).size());
    }

    @Test
    public void searchFindsByNamePinyinInitialsAndNumbersButNotDisabledUsers() {
        ContactSyncDispatcher.handleModifyDatas(
                Arrays.asList(user(11, "张三", "ZhangSan", "13800000011", 1, post(2, "经理")),
                        user(12, "李四", "LiSi", "13800000012", 1, post(2, "职员")),
                        user(13, "王五", "WangWu", "13800000013", 3, post(2, "职员"))),
                Collections.singletonList(dept(2, 0, "研发部", true)));
        MediatorHelper.registerModule(ICorporation.class, new ICorporation() {
            public boolean getShortNumSee() { return true; }
            public boolean getLongNumSee() { return true; }
            public boolean getFixedNumSee() { return true; }
            public boolean getEmailSee() { return true; }
        });
        ContactDaoHelper helper = ContactDaoHelper.getInstance();

        assertEquals(Arrays.asList(11L), uids(helper.queryContactForSearch("张", 0)));
        assertEquals(Arrays.asList(12L), uids(helper.queryContactForSearch("lis", 0)));
        // Initials come from the capitals of the server's pinyin: ZhangSan -> ZS.
        assertEquals("ZS", helper.getDataById(11L).getHeadAlphabet());
        assertEquals(Arrays.asList(11L), uids(helper.queryContactForSearch("zs", 0)));
        assertEquals(Arrays.asList(12L), uids(helper.queryContactForSearch("00012", 0)));
        assertEquals(Arrays.asList(11L), uids(helper.queryContactForSearch("611", 0)));
        // Ordered by pinyin; user 13 is disabled (state bit 2) and never found.
        assertEquals(Arrays.asList(12L, 11L), uids(helper.queryContactForSearch("138", 0)));
    }

    private static List<Long> uids(List<Contact> contacts) {
        Long[] out = new Long[contacts.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = contacts.get(i).getUid();
        }
        return Arrays.asList(out);
    }
}
