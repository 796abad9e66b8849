/*
 * Checks that ContactDaoHelper tells service accounts from ordinary contacts by user state, on a
 * TestDb created for each test.
 */
package com.evrerel.ercs.biz.contact.daohelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Service accounts (user state 127 or 128) are told apart from colleagues, as the chat and the selector do. */
@RunWith(RobolectricTestRunner.class)
public class ServiceContactTest {
    private TestDb db;

    @Before
    public void setUp() {
        db = new TestDb("service.db");
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Each contact is enabled and not an admin, so only uid and state vary between rows; the
     * factory is package-private, so other tests in this package can reuse it.
     */
    static Contact contact(long uid, int state) {
        Contact c = new Contact();
        c.setUid(uid);
        c.setName("c" + uid);
        c.setUserstate(state);
        c.setIsCAdmin(false);
        c.setIsEnable(true);
        return c;
    }

    @Test
    public void serviceAccountsAreToldApartByTheirState() {
        ContactDaoHelper helper = ContactDaoHelper.getInstance();
        // States 127 and 128 mark service accounts and state 1 does not, so getServicContactIds
        // gives [2, 3].
        helper.addList(Arrays.asList(contact(1, 1), contact(2, 127), contact(3, 128)));
        assertFalse(helper.isServiceContact(helper.getDataById(1L)));
        assertTrue(helper.isServiceContact(helper.getDataById(2L)));
        assertTrue(helper.isServiceContact(helper.getDataById(3L)));
        assertEquals(Arrays.asList(2L, 3L), helper.getServicContactIds());
    }
}
