/*
 * Checks that BlackListDaoHelper stores every phone number of a contact under the contact's raw
 * id. It answers hasKey for each number and hasRawId for each id, and deleting by raw id removes
 * all of those numbers at once. Each test gets its own TestDb file, opened before the test and
 * closed after it.
 */
package com.evrerel.ercs.biz.simcontact.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.evrerel.ercs.tech.db.TestDb;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlackListDaoHelperTest {
    private TestDb db;

    @Before
    public void setUp() {
        db = new TestDb("black.db");
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void everyNumberOfABlockedContactIsBlockedUntilTheContactIsRemoved() {
        SimpleContact contact = new SimpleContact();
        List<PhoneKind> phones = new ArrayList<PhoneKind>();
        for (String n : new String[]{"13800000001", "010-5555"}) {
            PhoneKind p = new PhoneKind();
            p.setNumber(n);
            phones.add(p);
        }
        contact.setAddressList(phones);
        BlackListDaoHelper helper = BlackListDaoHelper.getInstance();
        // Both numbers are stored under raw id 3, while a number that is not on the contact stays
        // unblocked.
        helper.addContact(contact, 3);
        assertTrue(helper.hasKey("13800000001"));
        assertTrue(helper.hasKey("010-5555"));
        assertTrue(helper.hasRawId(3));
        assertFalse(helper.hasKey("13800000002"));

        helper.deleteDataByRawId(3);
        assertFalse(helper.hasRawId(3));
        assertFalse(helper.hasKey("010-5555"));
    }
}
