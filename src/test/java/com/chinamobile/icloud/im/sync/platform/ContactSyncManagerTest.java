/*
 * Robolectric tests of ContactSyncManager against a ContactBackupHandler served by a JDK
 * HttpServer on the loopback address. Before each test the server starts on a free port, the
 * phonebook is installed, and App, ContactAccessor and ContactSyncManager are initialized with the
 * test application. The account's server URL is built from the port the system chose. The first
 * test runs backup, restore and merge and checks their counts; the second checks that
 * ContactSyncService refreshes the stored remote count.
 */
package com.chinamobile.icloud.im.sync.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;

import com.chinamobile.icloud.im.sync.interval.ContactSyncService;
import com.chinamobile.icloud.im.sync.interval.util.IntervalSP;
import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.standin.ContactBackupHandler;
import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Backing the phone's contacts up to the contact server stand-in and bringing them back. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncManagerTest {
	private HttpServer server;
	private ContactBackupHandler backup;
	private Application app;
	private Auth auth;

	@Before
	public void start() throws Exception {
		backup = new ContactBackupHandler();
		// Port 0 lets the system pick a free port; a backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/contacts", backup);
		server.start();
		Phonebook.install();
		app = RuntimeEnvironment.getApplication();
		App.setApp(app);
		ContactAccessor.init(app);
		ContactSyncManager.init(app);
		auth = new Auth("http://127.0.0.1:" + server.getAddress().getPort(), "13800138000", "t0k3n");
	}

	@After
	public void stop() {
		// Stops at once, without waiting for running exchanges to finish.
		server.stop(0);
	}

	/**
	 * Adds an email row to the given raw contact through the content resolver.
	 */
	private static void email(long raw, String address) {
		ContentValues v = new ContentValues();
		v.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
		v.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
		v.put(ContactsContract.CommonDataKinds.Email.ADDRESS, address);
		RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, v);
	}

	private static List<String> localNames() {
		List<String> names = new ArrayList<String>();
		for (Integer id : ContactAccessor.getInstance().getRawContactIds()) {
			names.add(ContactAccessor.getInstance().getSimpleContact(id).getName());
		}
		// Sorted by char code, so the expected order follows the Unicode values of the names, not
		// pinyin.
		Collections.sort(names);
		return names;
	}

	@Test
	public void backsUpRestoresOnlyWhatIsMissingAndMergesBothWays() {
		long zhang = Phonebook.contact(null, "张三", "13800138000");
		email(zhang, "zs@example.com");
		Phonebook.contact(null, "李四", "13900139000");
		Phonebook.contact("com.android.contacts.sim", "SIM 卡", "10086");
		ContactSyncManager sync = ContactSyncManager.getInstance();

		// The contact in the SIM account is not backed up, so two of the three are counted.
		assertEquals("the phone's two, not the SIM's", 2, sync.sync(auth, ContactSyncManager.SyncAction.BACKUP));
		assertEquals(2, sync.getRemoteContactCounts(auth));

		// a new phone that already holds 张三 as he was backed up
		Phonebook.install();
		// The same name, number and email as the backed-up contact, so restore finds it already
		// present.
		long again = Phonebook.contact(null, "张三", "13800138000");
		email(again, "zs@example.com");
		// Only the missing contact is added, with its number as it was backed up.
		assertEquals(1, sync.sync(auth, ContactSyncManager.SyncAction.RESTORE));
		assertEquals(java.util.Arrays.asList("张三", "李四"), localNames());
		SimpleContact li = null;
		for (Integer id : ContactAccessor.getInstance().getRawContactIds()) {
			SimpleContact c = ContactAccessor.getInstance().getSimpleContact(id);
			if (c.getName().equals("李四")) {
				li = c;
			}
		}
		assertEquals("13900139000", li.getAddress(0).getNumber());
		assertEquals("a second restore adds nothing", 0, sync.sync(auth, ContactSyncManager.SyncAction.RESTORE));

		Phonebook.contact(null, "王五", "13700137000");
		// Merge counts the three contacts that then exist, and the server ends up holding three.
		assertEquals(3, sync.sync(auth, ContactSyncManager.SyncAction.MERGE));
		assertEquals(3, sync.getRemoteContactCounts(auth));

		Auth stranger = new Auth(auth.getServer(), "13900000000", "");
		// An empty token gives -1 instead of a count.
		assertEquals("no token, no answer", -1, sync.getRemoteContactCounts(stranger));
	}

	@Test
	public void theServiceRefreshesTheRemoteCountOfTheStoredAccount() throws Exception {
		Phonebook.contact(null, "张三", "13800138000");
		ContactSyncManager.getInstance().sync(auth, ContactSyncManager.SyncAction.BACKUP);
		// -1 is set first so the loop below can tell when the service has written a fresh count.
		IntervalSP.saveRemoteCount(app, -1);
		IntervalSP.saveAuth(app, auth);

		Robolectric.buildService(ContactSyncService.class).create().startCommand(0, 1);
		// Polls at most 250 × 20 ms = 5 s and stops as soon as the count is 1.
		for (int i = 0; i < 250 && IntervalSP.getRemoteCount(app) != 1; i++) {
			Thread.sleep(20);
		}
		assertEquals(1, IntervalSP.getRemoteCount(app));
		// The handler's stored data for the account contains the backed-up number.
		assertTrue(backup.stored("13800138000").contains("13800138000"));
	}
}
