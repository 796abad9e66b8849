/*
 * Checks that CallRecordsCacheUtils groups consecutive calls from one number, newest first, names
 * them through the contacts cache, and offers the missed groups separately. A listener records
 * whether each background load it is told of was partial or complete.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.CallLog;

import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.CallRecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The call records the dial tab and the missed-call screen list, read from the phone's call log. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordsCacheUtilsTest {

	@Test
	public void groupsRunsOfOneNumberNewestFirstAndPicksTheMissedOnes() throws Exception {
		Phonebook.install();
		Application app = RuntimeEnvironment.getApplication();
		Phonebook.contact(null, "张三", "13800138000");
		Phonebook.call("13800138000", CallLog.Calls.MISSED_TYPE, 5000, 0);
		Phonebook.call("138 0013 8000", CallLog.Calls.MISSED_TYPE, 4000, 0);
		Phonebook.call("10086", CallLog.Calls.OUTGOING_TYPE, 3000, 20);
		Phonebook.call("13800138000", CallLog.Calls.INCOMING_TYPE, 2000, 65);
		App.setApp(app);
		ContactAccessor.init(app);
		// ContactsCache is filled before any record is read, so a logged number can be matched to
		// the contact's name.
		ContactsCache.getInstance().cacheData();

		final List<Boolean> loads = new ArrayList<Boolean>();
		CallRecordsCacheUtils cache = CallRecordsCacheUtils.getInstance();
		cache.addCacheChangeListener(new CallRecordsCacheUtils.OnCacheChangeListener() {
			@Override
			public void onChange(ArrayList<CallRecordModel> list, boolean isTotalSuccess) {
				loads.add(isTotalSuccess);
			}
		});
		// Starts the load; the loop polls up to 200 × 20 ms, draining the main looper each time so
		// posted onChange calls run.
		cache.getSortedCallRecords();
		for (int i = 0; i < 200 && !loads.contains(true); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("the first 50, then all", loads.contains(false) && loads.contains(true));

		// Dates 5000 and 4000 are the same number and adjacent, so they form one group; 10086 at
		// 3000 separates the incoming call at 2000 from them, giving three groups.
		List<List<CallRecordModel>> groups = cache.getSortedCallRecords();
		assertEquals(3, groups.size());
		assertEquals(2, groups.get(0).size());
		// The date-4000 entry was logged with spaces and comes back as plain digits.
		assertEquals("13800138000", groups.get(0).get(1).phonenum);
		assertEquals("张三", groups.get(0).get(0).displayName);
		assertEquals("10086", groups.get(1).get(0).phonenum);
		assertEquals(CallLog.Calls.INCOMING_TYPE, groups.get(2).get(0).type);
		List<List<CallRecordModel>> missed = cache.getMissedCallRecords();
		// Only the first group is missed; its newest entry is date 5000.
		assertEquals(1, missed.size());
		assertEquals("5000", missed.get(0).get(0).date);
	}
}
