/*
 * Hosts RcsCallRecordsFragment in a bare FragmentActivity over a Phonebook seeded with two
 * contacts and two calls. It drives the numpad and the more menu and checks the lists and the dial
 * intents. open seeds the Phonebook before ContactAccessor.init and cacheData so the contact cache
 * is full when the fragment first loads; it then waits for the two call rows and collects the
 * numpad's Digit keys in layout order. drop clears the CallRecordsCacheUtils singleton so records
 * do not carry over between tests.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.database.Cursor;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.biz.dialpad.R;
import com.evrerel.ercs.biz.dialpad.rcsdailer.ui.activity.MissCallRecordsActivity;
import com.evrerel.ercs.biz.dialpad.rcsdailer.util.CallRecordsCacheUtils;
import com.evrerel.ercs.biz.dialpad.widget.pulltorefresh.PullToRefreshListView;
import com.evrerel.ercs.biz.dialpad.widget.view.numpad.Digit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The dial tab as the main screen adds it: the call records, and dialling from the numpad. */
@RunWith(RobolectricTestRunner.class)
public class RcsCallRecordsFragmentTest {
	private FragmentActivity host;
	private RcsCallRecordsFragment tab;
	private CallRecordsFragment calls;
	private final List<Digit> keys = new ArrayList<Digit>();

	@Before
	public void open() throws Exception {
		Phonebook.install();
		Application app = RuntimeEnvironment.getApplication();
		Phonebook.contact(null, "张三", "13800138000");
		Phonebook.contact(null, "李四", "13900139000");
		// The number is written with spaces, yet the first test expects this row to be named 张三,
		// whose number is 13800138000.
		Phonebook.call("138 0013 8000", CallLog.Calls.MISSED_TYPE, 3000, 0);
		Phonebook.call("10086", CallLog.Calls.OUTGOING_TYPE, 5000, 20);
		App.setApp(app);
		ContactAccessor.init(app);
		ContactsCache.getInstance().cacheData();
		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		tab = new RcsCallRecordsFragment();
		// commitNow adds the fragment synchronously, so mCallRecordsFragment can be read on the
		// next line.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
		calls = tab.mCallRecordsFragment;
		await(calls.mCallList, 2);
		digits(calls.mNumpad, keys);
	}

	@After
	public void drop() throws Exception {
		Field f = CallRecordsCacheUtils.class.getDeclaredField("mInstance");
		f.setAccessible(true);
		f.set(null, null);
	}

	/** Runs the main thread and the tab's workers until the list holds n rows. */
	private static void await(ListView list, int n) throws InterruptedException {
		// Up to 300 rounds, each sleeping 10 ms to give worker threads time and running 20 ms of
		// main-looper time. That is about 3 s of real time and 6 s of looper time before the final
		// assertion.
		for (int i = 0; i < 300 && count(list) != n; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertEquals(n, count(list));
	}

	private static int count(ListView list) {
		ListAdapter a = list.getAdapter();
		// Returns -1 while the list has no adapter. Header and footer rows are subtracted, so the
		// count covers data rows only.
		return a == null ? -1 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/**
	 * The walk is depth-first, so keys are collected in the order the layout holds them.
	 */
	private static void digits(View v, List<Digit> out) {
		if (v instanceof Digit) {
			out.add((Digit) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				digits(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	private void type(String number) {
		for (char c : number.toCharArray()) {
			// '1' to '9' map to indexes 0 to 8 and '0' maps to 10; index 9 is never typed. For
			// example, "57" clicks the keys at indexes 4 and 6.
			keys.get(c == '0' ? 10 : c - '1').performClick();
		}
	}

	private static View row(ListView list, int position) {
		// Builds a fresh row view from the adapter, offset past the header rows, so position
		// counts data rows only.
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	private Intent dialled() {
		// getNextStartedActivity consumes the intent, so each call reads the next one started.
		Intent i = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, i.getAction());
		return i;
	}

	@Test
	public void listsTheRecordsAndDialsTheContactThatTheKeysSpell() throws Exception {
		TextView place = (TextView) row(calls.mCallList, 0).findViewById(R.id.call_address);
		assertTrue("a service number is named from the yellow pages: " + place.getText(), place.getText().toString().startsWith("中国移动客服"));
		TextView second = (TextView) row(calls.mCallList, 1).findViewById(R.id.call_name);
		assertEquals("the contact of the number as the phone wrote it", "张三", second.getText().toString());

		// 李四: l-s on the keys 5 and 7
		type("57");
		await(calls.mSearchList, 1);
		View hit = row(calls.mSearchList, 0);
		assertEquals("李四", ((TextView) hit.findViewById(R.id.tv_uname)).getText().toString());
		hit.performClick();
		assertEquals("tel:13900139000", dialled().getDataString());
	}

	@Test
	public void aDigitRunMatchesNumbersAndTheCallKeyFirstTakesTheLastNumberCalled() throws Exception {
		// "3800" occurs in 13800138000 but not in 13900139000, so only 张三 should match.
		type("3800");
		await(calls.mSearchList, 1);
		TextView number = (TextView) row(calls.mSearchList, 0).findViewById(R.id.tv_number);
		assertTrue(number.getText().toString(), number.getText().toString().contains("13800138000"));

		// With the input empty, the first press of the call key fills in the last number called,
		// and the second press dials it and clears the input.
		calls.mNumpad.getInputView().setText("");
		View call = calls.mNumpad.findViewById(R.id.t9_call);
		call.performClick();
		assertEquals("10086", calls.mNumpad.getNumber());
		call.performClick();
		assertEquals("tel:10086", dialled().getDataString());
		assertEquals("", calls.mNumpad.getNumber());
	}

	@Test
	public void aNumberHandedToTheTabAfterTheMoreMenuHidThePadIsShown() throws Exception {
		// Opening the more menu hides the pad, so setNumber has to show the input again.
		tab.imgMore.performClick();
		calls.setNumber("10086");
		assertEquals(View.VISIBLE, calls.mNumpad.findViewById(R.id.ll_input).getVisibility());
		assertEquals("10086", calls.mNumpad.getInputView().getText().toString());
	}

	@Test
	public void theMoreMenuOpensTheMissedCallsThatCallBackAndDelete() throws Exception {
		tab.imgMore.performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		menu.getContentView().findViewById(R.id.missed_calls).performClick();
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(MissCallRecordsActivity.class.getName(), started.getComponent().getClassName());
		// The started intent is only recorded, so the missed-calls activity is built from it by
		// hand.
		MissCallRecordsActivity missed = Robolectric.buildActivity(MissCallRecordsActivity.class, started).setup().get();
		ListView list = ((PullToRefreshListView) missed.findViewById(R.id.records_list_view)).getRefreshableView();
		// Only the missed call is listed; the outgoing call to 10086 is not.
		assertEquals(1, count(list));

		row(list, 0).performClick();
		assertEquals("tel:13800138000", shadowOf(missed).getNextStartedActivity().getDataString());

		row(list, 0).performLongClick();
		ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.datalist);
		// Item 2 of the long-press dialog must be the delete entry before it is clicked.
		assertEquals(missed.getString(R.string.menu_delete_callrecords), items.getAdapter().getItem(2));
		// Deleting the only missed call finishes the screen. The call log keeps the outgoing call,
		// so one row remains.
		items.performItemClick(null, 2, 2);
		assertTrue("the last missed call is gone", missed.isFinishing());
		Cursor log = missed.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
		assertEquals(1, log.getCount());
		log.close();
	}
}
