/*
 * Exercises LocalcontactDao against the phonebook set up by Phonebook.install and reads the
 * results back through ContactAccessor. The form helper builds a DetailContact the way the contact
 * screens fill it. The test creates a group and adds a contact in that group. It then deletes the
 * contact and adds it again without groups, which is how an edit is written, and checks that the
 * old raw id and the old membership are gone.
 */
package com.evrerel.ercs.biz.simcontact.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.chinamobile.icloud.im.sync.model.EmailKind;
import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;
import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.chinamobile.rcsdailer.contacts.model.DetailContact;
import com.chinamobile.rcsdailer.contacts.model.GroupKindModel;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** Local contacts and groups written the way the create, edit and group screens write them. */
@RunWith(RobolectricTestRunner.class)
public class LocalcontactDaoTest {

	/**
	 * Builds a contact with exactly one phone of type 2, one email and a display name; groups are
	 * set only when non-null, so null leaves the contact's default groups.
	 */
	private static DetailContact form(String name, String number, String mail, List<GroupMembershipKind> groups) {
		DetailContact c = new DetailContact();
		PhoneKind p = new PhoneKind();
		p.setNumber(number);
		p.setType(2);
		c.setPhones(Collections.singletonList(p));
		EmailKind e = new EmailKind();
		e.setAddress(mail);
		c.setEmails(Collections.singletonList(e));
		c.getStructuredName().setDisplayName(name);
		if (groups != null) {
			c.setGroups(groups);
		}
		return c;
	}

	@Test
	public void createsGroupsAndContactsAndReplacesAContactOnEdit() {
		Phonebook.install();
		Application app = RuntimeEnvironment.getApplication();
		ContactAccessor.init(app);
		LocalcontactDao dao = LocalcontactDao.getInstance();

		assertTrue(dao.createNewGroup(app, "同事"));
		// Titles are checked for duplicates and for being blank, so only the first call stores a
		// group and getAllGroup returns one.
		assertFalse("a title is used once", dao.createNewGroup(app, "同事"));
		assertFalse(dao.createNewGroup(app, "  "));
		List<GroupMembershipKind> groups = dao.getAllGroup(app);
		assertEquals(1, groups.size());

		long raw = dao.addContact(app, form("王五", "13500001111", "ww@example.com", groups));
		SimpleContact read = ContactAccessor.getInstance().getSimpleContact((int) raw);
		assertEquals("王五", read.getName());
		// The number is accepted from either getNumber or the first address, whichever the read
		// contact fills.
		assertEquals("13500001111", read.getNumber() == null ? read.getAddress(0).getNumber() : read.getNumber());
		assertEquals("ww@example.com", ContactAccessor.getInstance().getContactEmails((int) raw).get(0).getAddress());
		GroupKindModel group = (GroupKindModel) dao.getAllGroup(app).get(0);
		assertEquals("同事", group.getName());
		// Membership is recorded against the raw id that addContact returned, narrowed to int as
		// the group's list holds it.
		assertEquals(Collections.singletonList((int) raw), group.getContactRawIdList());

		// The edit deletes and then adds: the delete reports one contact removed, and the new
		// contact gets a fresh raw id.
		assertEquals(1, dao.deleteConact(app, raw));
		long again = dao.addContact(app, form("王五", "13500002222", "ww@example.com", null));
		assertNull(ContactAccessor.getInstance().getSimpleContact((int) raw));
		assertEquals("13500002222", ContactAccessor.getInstance().getContactPhones(again).get(0).getNumber());
		// The re-added contact had no groups, so the group now lists no members.
		assertTrue(((GroupKindModel) dao.getAllGroup(app).get(0)).getContactRawIdList().isEmpty());
	}
}
