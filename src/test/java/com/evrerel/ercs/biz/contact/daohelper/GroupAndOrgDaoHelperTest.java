/*
 * Exercises the GroupDaoHelper and OrgDaoHelper singletons against a TestDb that is created for
 * each test and closed after it. The group and org factories build the rows, and addList stores
 * them. The tests then check which groups are listed, how members are split, and how departments
 * are filtered by enabled state, ordered by priority and walked up to the root.
 */
package com.evrerel.ercs.biz.contact.daohelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrerel.ercs.biz.contact.event.OrgDaoEvent;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;

import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupAndOrgDaoHelperTest {
    private TestDb db;

    @Before
    public void setUp() {
        db = new TestDb("org.db");
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static GroupEQ group(String id, String members, Integer save) {
        GroupEQ g = new GroupEQ();
        g.setGroup_id(id);
        g.setMembers(members);
        g.setSave(save);
        return g;
    }

    private static Organization org(long id, long parent, int priority, boolean enabled) {
        Organization o = new Organization();
        o.setOrg_id(id);
        o.setParent_id(parent);
        o.setPriority(priority);
        o.setIsEnable(enabled);
        o.setName("org" + id);
        return o;
    }

    @Test
    public void groupsTheUserLeftAreNotListedAndMembersAreParsed() {
        GroupDaoHelper helper = GroupDaoHelper.getInstance();
        // Group a has save null, b has 1 and c has 2; getAllData lists two of the three, and
        // deleting b leaves c intact.
        helper.addList(Arrays.asList(group("a", "12;34", null), group("b", "5", 1), group("c", "6", 2)));
        assertEquals(2, helper.getAllData().size());
        // The members string is split on ';' into longs: "12;34" gives [12, 34].
        assertEquals(Arrays.asList(12L, 34L), helper.getMembersFromGroup("a"));
        helper.deleteGroupByGroupId("b");
        assertNull(helper.getGroupByGroupId("b"));
        assertEquals("6", helper.getGroupByGroupId("c").getMembers());
    }

    @Test
    public void departmentsListEnabledChildrenByPriorityAndWalkUpToTheRoot() {
        OrgDaoHelper helper = OrgDaoHelper.getInstance();
        // Org 1, with parent 0, is the root; 2, 3 and 4 are its children with priorities 5, 1 and
        // 0, and 4 is disabled; 5 sits under 3.
        helper.addList(Arrays.asList(org(1, 0, 0, true), org(2, 1, 5, true), org(3, 1, 1, true),
                org(4, 1, 0, false), org(5, 3, 0, true)));
        // One addList call with five rows posts a single OrgDaoEvent.
        assertEquals(1, db.events(OrgDaoEvent.class).size());

        List<Organization> children = helper.getDescdents(helper.getRootOrg());
        // Disabled org 4 is dropped and the rest sort by ascending priority: 3 (priority 1) comes
        // before 2 (priority 5).
        assertEquals(Arrays.asList(3L, 2L), Arrays.asList(children.get(0).getOrg_id(), children.get(1).getOrg_id()));
        // From 5 the chain holds three orgs with root 1 on top, so callers pop from the root
        // downward.
        Stack<Organization> chain = helper.getParentOrgs(helper.getDataById(5L));
        assertEquals(3, chain.size());
        assertEquals(1L, chain.peek().getOrg_id().longValue());
        // Org 5 is the only org under 3.
        assertEquals(1, helper.getSubOrgsByIds(Arrays.asList(3L)).size());
        assertEquals(1, helper.getOrgsByIds(Arrays.asList(1L, 2L, 4L)).size());
        assertEquals(2, helper.getOrgsByIds(Arrays.asList(1L, 2L, 4L), false).size());
    }
}
