package com.evrerel.ercs.biz.simcontact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.biz.dialpad.rcsdailer.ui.activity.MissCallRecordsActivity;
import com.evrerel.ercs.biz.dialpad.rcsdailer.ui.fragment.RcsCallRecordsFragment;
import com.evrerel.ercs.biz.dialpad.rcsdailer.util.CallRecordsCacheUtils;
import com.evrerel.ercs.biz.dialpad.widget.pulltorefresh.PullToRefreshListView;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.simcontact.event.AddDepartmentEvent;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.util.BlackListDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.yqx.contact.ContactsApp;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;
import standin.server.EnterpriseHttpServer;

/** The phone's contacts as the contact tab and the dial tab open them, logged in: the list, a contact's page, adding a number. */
@RunWith(RobolectricTestRunner.class)
public class LocalContactScreensTest {
	private ContactsApp app;
	private long zhang;

	@Before
	public void phone() throws Exception {
		app = new ContactsApp();
		Phonebook.install();
		zhang = Phonebook.contact(null, "张三", "13800138000");
		Phonebook.contact(null, "李四", "13900139000");
		app.login();
		// The program caches the phone book in the background; the pages name numbers from it.
		app.waitFor(() -> ContactsCache.getInstance().searchContactByNumber("13900139000") != null);
	}

	@After
	public void close() throws Exception {
		app.stop();
		Field f = CallRecordsCacheUtils.class.getDeclaredField("mInstance");
		f.setAccessible(true);
		f.set(null, null);
	}

	/** The list's rows once the phone's contacts are loaded: contact rows by name, headers by letter. */
	private List<String> rows(ListView list) throws Exception {
		app.waitFor(() -> list.getAdapter().getCount() > 0);
		List<String> out = new ArrayList<String>();
		ListAdapter a = list.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			android.view.View row = a.getView(i, null, list);
			TextView name = (TextView) row.findViewById(R.id.name_text);
			out.add(row.findViewById(R.id.item_content_layout).getVisibility() == android.view.View.VISIBLE
					? name.getText().toString() : ((TextView) row.findViewById(R.id.section_text)).getText().toString());
		}
		return out;
	}

	private void tap(ListView list, int position) throws Exception {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		app.step();
	}

	@Test
	public void aContactsPageBlocksItsNumbersAndSharesItByMessage() throws Exception {
		app.top().findViewById(com.evrerel.ercs.yqx.R.id.contact_tab_layout).performClick();
		app.step();
		app.top().findViewById(com.evrerel.ercs.yqx.R.id.ll_local_contact).performClick();
		AddPhoneContactActivity phoneList = app.await(AddPhoneContactActivity.class);
		ListView list = (ListView) phoneList.findViewById(R.id.lv_contacts);
		List<String> rows = rows(list);
		assertEquals("[L, 李四, Z, 张三]", rows.toString());
		tap(list, 3);

		LocalContactDetailActivity page = app.await(LocalContactDetailActivity.class);
		assertEquals("张三", ((TextView) page.findViewById(R.id.contact_name)).getText().toString());
		TextView block = (TextView) page.findViewById(R.id.tvBlackList);
		assertEquals(page.getString(R.string.add_black), block.getText().toString());
		block.performClick();
		assertTrue(BlackListDaoHelper.getInstance().hasKey("13800138000"));
		assertTrue(BlackListDaoHelper.getInstance().hasRawId((int) zhang));
		assertEquals(page.getString(R.string.out_black), block.getText().toString());
		block.performClick();
		assertFalse(BlackListDaoHelper.getInstance().hasKey("13800138000"));

		page.findViewById(R.id.tvShare).performClick();
		GridView ways = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.gvShare);
		for (int i = 0; i < ways.getAdapter().getCount(); i++) {
			if (ways.getAdapter().getItem(i).equals(R.string.sms)) {
				ways.performItemClick(null, i, i);
			}
		}
		app.step();
		Intent sms = app.outside.get(app.outside.size() - 1);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// Shared in the name of the logged-in account's corporation.
		assertEquals(page.getString(R.string.shareLocal, "测试公司", "张三", "13800138000\n", page.getString(R.string.share_url)),
				sms.getStringExtra("sms_body"));
	}

	@Test
	public void aNumberFromTheCallLogIsBlockedByItselfAndAddedToAChosenContact() throws Exception {
		Contact caller = new Contact();
		caller.setPhone("13700137000");
		// As the dial tab's call records open an unsaved number.
		LocalContactDetailActivity.showDetailActivity(app.top(), caller, LocalContactDetailActivity.From_Dial_Detail);
		LocalContactDetailActivity page = app.await(LocalContactDetailActivity.class);
		assertEquals("13700137000", ((TextView) page.findViewById(R.id.contact_name)).getText().toString());
		page.findViewById(R.id.tvBlackList).performClick();
		assertTrue(BlackListDaoHelper.getInstance().hasKey("13700137000"));

		// The page's title button offers to add the number to a contact.
		page.findViewById(R.id.tv_title_bar_next).performClick();
		app.tap(page.getString(R.string.menu_modify_contact));
		LocalContactSelectActivity choose = app.await(LocalContactSelectActivity.class);
		ListView list = (ListView) choose.findViewById(R.id.lv_contacts);
		rows(list);
		shadowOf(choose).clickMenuItem(R.id.action_search);
		((EditText) choose.findViewById(R.id.search_et)).setText("lisi");
		assertEquals("[L, 李四]", rows(list).toString());
		tap(list, 1);

		UpdateLocalContactActivity form = app.await(UpdateLocalContactActivity.class);
		form.findViewById(R.id.tv_title_bar_next).performClick();
		app.step();
		assertTrue(form.isFinishing());
		assertTrue("the chooser closes with the form", choose.isFinishing());
		List<Integer> ids = ContactAccessor.getInstance().getRawContactIds();
		assertEquals(2, ids.size());
		List<String> numbers = new ArrayList<String>();
		for (Integer id : ids) {
			if ("李四".equals(ContactAccessor.getInstance().getSimpleContact(id).getName())) {
				for (PhoneKind p : ContactAccessor.getInstance().getDetailContact(id).getPhones()) {
					numbers.add(p.getNumber());
				}
			}
		}
		java.util.Collections.sort(numbers);
		assertEquals("[13700137000, 13900139000]", numbers.toString());
	}

	/** The dial tab's fragment, once the main tab shows it. */
	private RcsCallRecordsFragment dialTab() throws Exception {
		app.top().findViewById(R.id.dail_tab_layout).performClick();
		app.step();
		for (Fragment f : ((MainTabActivity) app.top()).getSupportFragmentManager().getFragments()) {
			if (f instanceof RcsCallRecordsFragment) {
				return (RcsCallRecordsFragment) f;
			}
		}
		throw new AssertionError("no dial tab");
	}

	/** 电话 tab → 更多 → 未接来电, once it lists n calls. */
	private MissCallRecordsActivity missedCalls(int n) throws Exception {
		dialTab().imgMore.performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.missed_calls).performClick();
		MissCallRecordsActivity missed = app.await(MissCallRecordsActivity.class);
		ListView calls = ((PullToRefreshListView) missed.findViewById(R.id.records_list_view)).getRefreshableView();
		app.waitFor(() -> calls.getAdapter() != null && calls.getAdapter().getCount() - calls.getHeaderViewsCount() - calls.getFooterViewsCount() == n);
		return missed;
	}

	@Test
	public void anUnsavedNumberBlockedAndUnblockedFromItsCallRecordIsNoLongerBlocked() throws Exception {
		Phonebook.call("13700137000", CallLog.Calls.INCOMING_TYPE, 3000, 10);
		ListView calls = dialTab().mCallRecordsFragment.mCallList;
		app.waitFor(() -> calls.getAdapter() != null && calls.getAdapter().getCount() - calls.getHeaderViewsCount() - calls.getFooterViewsCount() == 1);
		calls.getAdapter().getView(calls.getHeaderViewsCount(), null, calls).findViewById(R.id.callrecord_arrow).performClick();
		LocalContactDetailActivity page = app.await(LocalContactDetailActivity.class);
		TextView block = (TextView) page.findViewById(R.id.tvBlackList);
		block.performClick();
		assertEquals(page.getString(R.string.out_black), block.getText().toString());
		block.performClick();
		assertEquals(page.getString(R.string.add_black), block.getText().toString());
		assertFalse(BlackListDaoHelper.getInstance().hasKey("13700137000"));
		page.onBackPressed();
		app.await(MainTabActivity.class);

		calls.getAdapter().getView(calls.getHeaderViewsCount(), null, calls).findViewById(R.id.callrecord_arrow).performClick();
		page = app.await(LocalContactDetailActivity.class);
		assertEquals(page.getString(R.string.add_black), ((TextView) page.findViewById(R.id.tvBlackList)).getText().toString());
	}

	@Test
	public void bulkDeleteShowsItsBarTheFirstTime() throws Exception {
		RcsCallRecordsFragment tab = dialTab();
		tab.imgMore.performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bulk_delete).performClick();
		assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.selectToDelete).getVisibility());
		assertEquals(View.INVISIBLE, tab.getView().findViewById(R.id.topBar).getVisibility());
		assertEquals("选择通话记录", ((TextView) tab.getView().findViewById(R.id.title_select)).getText().toString());
	}

	@Test
	public void aMissedCallerIsSentAMessage() throws Exception {
		Phonebook.call("13600136000", CallLog.Calls.MISSED_TYPE, 3000, 0);
		MissCallRecordsActivity missed = missedCalls(1);
		ListView calls = ((PullToRefreshListView) missed.findViewById(R.id.records_list_view)).getRefreshableView();
		calls.getAdapter().getView(calls.getHeaderViewsCount(), null, calls).performLongClick();
		app.tap(missed.getString(R.string.menu_send_message));
		app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ContactsApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送短信至13600136000") != null);
		app.tap("发送");
		Intent sms = app.outside.get(app.outside.size() - 1);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13600136000", sms.getDataString());
	}

	@Test
	public void missedCallsFromUnsavedNumbersBecomeANewContactAndANumberOfAChosenOne() throws Exception {
		Phonebook.call("13600136000", CallLog.Calls.MISSED_TYPE, 3000, 0);
		Phonebook.call("13500135000", CallLog.Calls.MISSED_TYPE, 4000, 0);
		MissCallRecordsActivity missed = missedCalls(2);
		ListView calls = ((PullToRefreshListView) missed.findViewById(R.id.records_list_view)).getRefreshableView();

		// The latest call first: 13500135000 goes to 李四, then 13600136000 becomes 王五.
		calls.getAdapter().getView(calls.getHeaderViewsCount(), null, calls).performLongClick();
		app.tap(missed.getString(R.string.menu_modify_contact));
		LocalContactSelectActivity choose = app.await(LocalContactSelectActivity.class);
		ListView list = (ListView) choose.findViewById(R.id.lv_contacts);
		tap(list, rows(list).indexOf("李四"));
		app.await(UpdateLocalContactActivity.class).findViewById(R.id.tv_title_bar_next).performClick();
		app.await(MissCallRecordsActivity.class);

		calls.getAdapter().getView(calls.getHeaderViewsCount() + 1, null, calls).performLongClick();
		app.tap(missed.getString(R.string.menu_new_contact));
		CreateLocalContactActivity form = app.await(CreateLocalContactActivity.class);
		((EditText) form.findViewById(R.id.etName)).setText("王五");
		form.findViewById(R.id.tv_title_bar_next).performClick();
		app.await(MissCallRecordsActivity.class);

		Map<String, List<String>> phones = new TreeMap<String, List<String>>();
		for (Integer id : ContactAccessor.getInstance().getRawContactIds()) {
			List<String> numbers = new ArrayList<String>();
			for (PhoneKind p : ContactAccessor.getInstance().getDetailContact(id).getPhones()) {
				numbers.add(p.getNumber());
			}
			java.util.Collections.sort(numbers);
			phones.put(ContactAccessor.getInstance().getSimpleContact(id).getName(), numbers);
		}
		assertEquals("{张三=[13800138000], 李四=[13500135000, 13900139000], 王五=[13600136000]}", phones.toString());
	}

	@Test
	public void aPhoneContactInvitedToADepartmentIsPostedWithThePersonAndTheDepartment() throws Exception {
		LocalContactSelectActivity.showLocalContactSelectActivity(app.top(), true, "13700137000");
		LocalContactSelectActivity choose = app.await(LocalContactSelectActivity.class);
		// What the corporation's users endpoint receives, as the form the program posts.
		final List<String> posted = new CopyOnWriteArrayList<String>();
		Field f = EnterpriseHttpServer.class.getDeclaredField("server");
		f.setAccessible(true);
		((HttpServer) f.get(app.starter.http)).createContext("/neas2/v1/corps/" + MediatorHelper.getModuleApi(IMain.class).getCid() + "/users", ex -> {
			posted.add(URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
			ex.sendResponseHeaders(500, -1);
			ex.close();
		});
		Contact zhangSan = new Contact();
		zhangSan.setName("张三");
		zhangSan.setPhone("13800138000");
		final Button add = new Button(choose);
		Organization dept = new Organization();
		dept.setOrg_id(app.dept);
		// As the row's add button and the department picker hand them on.
		choose.setAddInfo(zhangSan, add);
		EventBus.getDefault().post(new AddDepartmentEvent(dept));
		app.waitFor(() -> !posted.isEmpty() && "添加".contentEquals(add.getText()));
		String form = posted.get(0);
		assertTrue(form, form.contains("action=invite"));
		assertTrue(form, form.contains("users=[{\"name\":\"张三\",\"phone\":\"13800138000\",\"belong_dept_id\":" + app.dept + "}]"));
	}
}
