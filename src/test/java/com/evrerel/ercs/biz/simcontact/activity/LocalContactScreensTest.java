package com.evrerel.ercs.biz.simcontact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.util.BlackListDaoHelper;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The phone's contacts as the contact tab and the dial tab open them: the list, a contact's page, adding a number. */
@RunWith(RobolectricTestRunner.class)
public class LocalContactScreensTest {
	private Activity host;
	private TestDb db;
	private long zhang;
	private long li;

	@Before
	public void phone() {
		Phonebook.install();
		Application app = RuntimeEnvironment.getApplication();
		zhang = Phonebook.contact(null, "张三", "13800138000");
		li = Phonebook.contact(null, "李四", "13900139000");
		App.setApp(app);
		ContactAccessor.init(app);
		ContactsCache.getInstance().cacheData();
		db = new TestDb("local.db");
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		}
		MediatorHelper.registerModule(IMain.class, (IMain) Proxy.newProxyInstance(IMain.class.getClassLoader(),
				new Class<?>[]{IMain.class}, new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						return method.getName().equals("getCName") ? "测试团队" : null;
					}
				}));
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void close() {
		db.close();
	}

	private static <T extends Activity> T open(Activity from, Class<T> type) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().get();
	}

	/** The list's rows once the phone's contacts are loaded: contact rows by name, headers by letter. */
	private static List<String> rows(ListView list) throws InterruptedException {
		for (int i = 0; i < 250 && list.getAdapter().getCount() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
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

	private static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void aContactsPageBlocksItsNumbersAndSharesItByMessage() throws Exception {
		AddPhoneContactActivity.showAddPhoneContactActivity(host, true);
		AddPhoneContactActivity phoneList = open(host, AddPhoneContactActivity.class);
		ListView list = (ListView) phoneList.findViewById(R.id.lv_contacts);
		List<String> rows = rows(list);
		assertEquals("[L, 李四, Z, 张三]", rows.toString());
		tap(list, 3);

		LocalContactDetailActivity page = open(phoneList, LocalContactDetailActivity.class);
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
		Intent sms = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals(page.getString(R.string.shareLocal, "测试团队", "张三", "13800138000\n", page.getString(R.string.share_url)),
				sms.getStringExtra("sms_body"));
	}

	@Test
	public void aNumberFromTheCallLogIsBlockedByItselfAndAddedToAChosenContact() throws Exception {
		Contact caller = new Contact();
		caller.setPhone("13700137000");
		LocalContactDetailActivity.showDetailActivity(host, caller, LocalContactDetailActivity.From_Dial_Detail);
		LocalContactDetailActivity page = open(host, LocalContactDetailActivity.class);
		assertEquals("13700137000", ((TextView) page.findViewById(R.id.contact_name)).getText().toString());
		page.findViewById(R.id.tvBlackList).performClick();
		assertTrue(BlackListDaoHelper.getInstance().hasKey("13700137000"));

		LocalContactSelectActivity.showLocalContactSelectActivity(host, true, "13700137000");
		LocalContactSelectActivity choose = open(host, LocalContactSelectActivity.class);
		ListView list = (ListView) choose.findViewById(R.id.lv_contacts);
		rows(list);
		shadowOf(choose).clickMenuItem(R.id.action_search);
		((EditText) choose.findViewById(R.id.search_et)).setText("lisi");
		assertEquals("[L, 李四]", rows(list).toString());
		tap(list, 1);

		UpdateLocalContactActivity form = open(choose, UpdateLocalContactActivity.class);
		form.findViewById(R.id.tv_title_bar_next).performClick();
		shadowOf(Looper.getMainLooper()).idle();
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
}
