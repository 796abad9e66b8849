/*
 * Checks the group picker as a contact form uses it. Two groups are created through
 * LocalcontactDao, and a plain activity starts SelectGroupActivity for a result with the first
 * group's id ticked. The recorded intent is then used to build a real SelectGroupActivity. The
 * test ticks a second row, creates a third group through the input dialog and confirms. The
 * confirm label counts the ticked groups, and the result intent carries the chosen groups as a
 * serializable list under SELECT_GROUP.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.chinamobile.rcsdailer.contacts.model.GroupKindModel;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.dao.LocalcontactDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Picking the groups of a local contact, as the contact form opens the group screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectGroupActivityTest {

	@Test
	@SuppressWarnings("unchecked")
	public void listsTheGroupsTicksTheContactsOnesMakesNewOnesAndHandsTheChoiceBack() {
		Phonebook.install();
		Application app = RuntimeEnvironment.getApplication();
		ContactAccessor.init(app);
		LocalcontactDao.getInstance().createNewGroup(app, "家人");
		LocalcontactDao.getInstance().createNewGroup(app, "同事");
		// The first group returned is taken to be the first one created; the name check at the end
		// relies on that order.
		long family = LocalcontactDao.getInstance().getAllGroup(app).get(0).getGroupId();

		Activity form = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<Integer> ticked = new ArrayList<Integer>();
		// The picker takes ids as Integer, so the long id is narrowed.
		ticked.add((int) family);
		SelectGroupActivity.startSelectGroup(form, 7, ticked);
		// Robolectric records the started activity without launching it, so the recorded intent is
		// used to build the screen with the ticked list it carries.
		Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
		SelectGroupActivity screen = Robolectric.buildActivity(SelectGroupActivity.class, started).setup().get();

		TextView confirm = (TextView) screen.findViewById(R.id.tv_title_bar_next);
		assertEquals("确定(1)", confirm.getText().toString());
		ListView list = (ListView) screen.findViewById(R.id.lvGroup);
		assertEquals(2, list.getAdapter().getCount());
		// Without a measure and layout the ListView makes no child rows and getChildAt returns
		// null; row 1 is the second group, which is not ticked yet.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		((CheckBox) list.getChildAt(1).findViewById(R.id.select_check)).performClick();
		assertEquals("确定(2)", confirm.getText().toString());

		screen.findViewById(R.id.llCreateGroup).performClick();
		// Idling the main looper lets the dialog show before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		android.app.Dialog input = ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.dialog_input)).setText("朋友");
		input.findViewById(R.id.dialog_ok_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Creating a group reloads the list, adding the new group as a third row.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("a new group brings back the choice the form passed", "确定(1)", confirm.getText().toString());

		confirm.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The extra holds the list of GroupMembershipKind the picker returned, and each entry is
		// read as a GroupKindModel for its name.
		List<GroupMembershipKind> chosen = (List<GroupMembershipKind>) shadowOf(screen).getResultIntent()
				.getSerializableExtra(SelectGroupActivity.SELECT_GROUP);
		assertEquals(1, chosen.size());
		assertEquals("家人", ((GroupKindModel) chosen.get(0)).getName());
	}
}
