/*
 * Robolectric tests of the contact cache and of the call-log fold: contacts and calls are inserted
 * through Phonebook and read back through ContactsCache and ContactAccessor. load forces a refresh
 * and blocks until the cache reports an update, so the assertions see the reloaded list. The first
 * test checks filtering, pinyin order, index positions and lookup by numbers in different
 * notations. The second checks how calls to one number fold into one entry with a count, a run of
 * missed calls and a weight.
 */
package com.chinamobile.rcsdailer.contacts.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.contactSelection.model.CallerInfoQuery;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The phone's contacts as the dialer caches them once RCSApp hands its application to App. */
@RunWith(RobolectricTestRunner.class)
public class ContactsCacheTest {

	private static ContactList load() throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		CacheLoader.OnCacheUpdatedListener<ArrayList<?>> l = new CacheLoader.OnCacheUpdatedListener<ArrayList<?>>() {
			@Override
			public void onCacheUpdated(ArrayList<?> dataList, boolean isDataChanged) {
				done.countDown();
			}
		};
		// The listener is added before forceRefresh so that a quick update is not missed.
		ContactsCache.getInstance().addOnCacheUpdatedListener(l);
		ContactsCache.getInstance().forceRefresh();
		// Waits at most 10 s; the first update of any kind releases the latch.
		assertTrue(done.await(10, TimeUnit.SECONDS));
		ContactsCache.getInstance().removeOnCacheUpdatedListener(l);
		return ContactsCache.getInstance().getContactList();
	}

	@Test
	public void cachesThePhonesContactsSortedByPinyinAndFindsThemByNumber() throws Exception {
		Phonebook.install();
		Application app = RuntimeEnvironment.getApplication();
		Phonebook.contact(null, "张三", "+86 138-0013-8000", "010-8888 6666");
		Phonebook.contact("com.google", "Bob", "13912345678");
		Phonebook.contact("com.android.contacts.sim", "SIM Carl", "13700000000");
		long gone = Phonebook.contact(null, "阿丁", "13600000000");
		// The fourth contact is deleted again before the cache loads.
		app.getContentResolver().delete(android.content.ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, gone), null, null);

		// App and ContactAccessor are set up only now, after the inserts, so the load reads all of
		// them.
		App.setApp(app);
		ContactAccessor.init(app);
		ContactList list = load();

		List<String> names = new ArrayList<String>();
		for (SimpleContact c : list) {
			names.add(c.getName());
		}
		assertEquals("the SIM and the deleted contact are left out; B before Z", java.util.Arrays.asList("Bob", "张三"), names);
		SimpleContact zhang = list.get(1);
		// The Chinese name is indexed under Z, which puts it after B.
		assertEquals("Z", zhang.getPinyin().getIndexKey());
		assertEquals(2, zhang.getAddressCount());
		// The first number comes back with its spaces and hyphens removed.
		assertEquals("+8613800138000", zhang.getAddress(0).getNumber());
		// Each index letter maps to a list position: B to 0, Z to 1.
		assertEquals(Integer.valueOf(0), list.getIndexPosition("B"));
		assertEquals(Integer.valueOf(1), list.getIndexPosition("Z"));

		ContactsCache cache = ContactsCache.getInstance();
		// Lookup finds the contact with and without the +86 prefix, while the SIM contact's number
		// finds nothing.
		assertEquals("张三", cache.searchContactByNumber("13800138000").getName());
		assertEquals("张三", cache.searchContactByNumber("+8613800138000").getName());
		assertNull(cache.searchContactByNumber("13700000000"));
		assertEquals(1, list.searchContactByNumber("+8613912345678", true).size());
	}

	@Test
	public void foldsTheCallLogToOneEntryPerNumberWithWeights() {
		Phonebook.install();
		Application app = RuntimeEnvironment.getApplication();
		ContactAccessor.init(app);
		Phonebook.call("13800138000", CallLog.Calls.OUTGOING_TYPE, 1000, 60);
		// The same number as the first call, written with +86 and spaces, so it folds into the
		// same entry.
		Phonebook.call("+86 138 0013 8000", CallLog.Calls.MISSED_TYPE, 3000, 0);
		Phonebook.call("13800138000", CallLog.Calls.MISSED_TYPE, 4000, 0);
		Phonebook.call("10086", CallLog.Calls.INCOMING_TYPE, 2000, 30);

		// Passing -1 here returns every entry; passing 1 further down returns one.
		ArrayList<CallerInfoQuery> calls = ContactAccessor.getInstance().loadCallLogs(app, -1);

		assertEquals(2, calls.size());
		CallerInfoQuery newest = calls.get(0);
		assertEquals("13800138000", newest.getNumber());
		// The entry takes the date and type of the newest of its three calls.
		assertEquals(4000, newest.getDate());
		assertEquals(CallLog.Calls.MISSED_TYPE, newest.getCallType());
		assertEquals(3, newest.getCount());
		assertEquals("two missed in a row, then an outgoing call", 2, newest.getLastMissedCount());
		assertEquals("10086", calls.get(1).getNumber());
		// An outgoing call weighs 2 and a missed or incoming call weighs 1; weightMap is a static
		// field, so it is read straight from ContactAccessor.
		assertEquals("missed 1 + missed 1 + outgoing 2", Integer.valueOf(4), ContactAccessor.weightMap.get("13800138000"));
		assertEquals(Integer.valueOf(1), ContactAccessor.weightMap.get("10086"));

		assertEquals(1, ContactAccessor.getInstance().getCallLogCount("10086"));
		// The last call time is found for the +86 form too.
		assertEquals(4000, ContactAccessor.getInstance().getCallLogLastTime("+8613800138000"));
		assertEquals(1, ContactAccessor.getInstance().loadCallLogs(app, 1).size());
	}
}
