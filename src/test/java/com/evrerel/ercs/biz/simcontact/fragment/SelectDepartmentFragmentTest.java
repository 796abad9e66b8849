package com.evrerel.ercs.biz.simcontact.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;

import com.evrerel.ercs.base.selector.view.OrgTreeFragment;
import com.evrerel.ercs.yqx.contact.ContactsApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The department picker (biz.simcontact) opened over the logged-in team admin's main screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectDepartmentFragmentTest {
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

	@Test
	public void thePhoneTreeEndsItsLoadingDialog() throws Exception {
		FragmentActivity top = (FragmentActivity) app.top();
		SelectDepartmentFragment picker = SelectDepartmentFragment.newInstance(OrgTreeFragment.TreeType.Phone, true);
		picker.show(top.getSupportFragmentManager(), "SelectDpartmentFragment");
		app.step();
		assertNotNull(picker.loading_dialog);
		assertFalse(picker.loading_dialog.isShowing());
	}
}
