/*
 * Checks that a phone contact is added to a team department once and only once. invite opens the
 * add-from-phone screen, presses the add button on the seeded contact, checks the second
 * department row in the picker and confirms. The test calls invite twice. The first call leaves a
 * member card on the IM side for the number. The second finds the number already in the team and
 * shows the button enabled again with its original label.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.fragment.SelectDepartmentFragment;
import com.evrerel.ercs.yqx.contact.ContactsApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The team admin (the logged-in first member) adds a phone contact to a department of the team on the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddPhoneContactInviteTest {
	/**
	 * Built fresh and logged in by setUp, stopped by tearDown.
	 */
	private ContactsApp app;

	@Before
	public void setUp() throws Exception {
		app = new ContactsApp();
		// Installed before the contact is written into it, so the add screen has one contact to
		// list.
		Phonebook.install();
		Phonebook.contact(null, "张三", "13800138000");
		app.login();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/** Opens the phone contacts to add from, presses 添加 on 张三 and picks 研发部; returns the pressed button. */
	private Button invite() throws Exception {
		AddPhoneContactActivity.showAddPhoneContactActivity(app.top());
		AddPhoneContactActivity screen = app.await(AddPhoneContactActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.lv_contacts);
		app.waitFor(() -> list.getAdapter().getCount() > 0);
		// Position 1, not 0: the list puts a letter header before each contact, so the single
		// contact is at index 1.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("张三", ((TextView) row.findViewById(R.id.name_text)).getText().toString());
		Button add = (Button) row.findViewById(R.id.btn_invite);
		add.performClick();
		// step runs the posted work, so the department picker fragment is attached before it is
		// looked up.
		app.step();

		// The tag is used exactly as spelled here; a differently spelled tag would find no
		// fragment and the cast would yield null.
		SelectDepartmentFragment picker = (SelectDepartmentFragment) screen.getSupportFragmentManager().findFragmentByTag("SelectDpartmentFragment");
		RecyclerView depts = (RecyclerView) picker.getView().findViewById(R.id.listview);
		// The row at position 0 is tapped first; only after that is position 1 read and expected
		// to be the chosen department.
		layout(depts).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contact_org_rl).performClick();
		View second = layout(depts).findViewHolderForAdapterPosition(1).itemView;
		assertEquals("研发部", ((TextView) second.findViewById(R.id.contact_org_name_tv)).getText().toString());
		second.findViewById(R.id.select_check).performClick();
		picker.getView().findViewById(R.id.btnConfirm).performClick();
		app.step();
		// Either the screen is finishing and the button is disabled, or the screen stays open and
		// the button is enabled; both pass here, and the test tells them apart by the label.
		assertEquals(screen.isFinishing(), !add.isEnabled());
		return add;
	}

	private static RecyclerView layout(RecyclerView rv) {
		// RecyclerView makes view holders only after measure and layout; without this,
		// findViewHolderForAdapterPosition returns null. 480×800 leaves room for the first two
		// rows.
		rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 480, 800);
		return rv;
	}

	@Test
	public void addsThePhoneContactToTheChosenDepartmentOnce() throws Exception {
		Button first = invite();
		assertEquals("已添加", first.getText().toString());
		// The IM side now holds a member card for the number in the user's corp.
		assertNotNull(app.im.memberCard(app.me.corpId, "13800138000"));

		Button again = invite();
		// The second add is not recorded again; the button returns to its add label.
		assertEquals("already in the team: the button comes back", "添加", again.getText().toString());
		assertTrue(again.isEnabled());
	}
}
