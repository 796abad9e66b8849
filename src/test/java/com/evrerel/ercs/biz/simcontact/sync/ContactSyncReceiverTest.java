/*
 * Checks automatic contact backup from end to end. With a logged-in user name and token set and
 * auto sync on, a boot broadcast makes a receiver start ContactSyncService. A later phonebook
 * change is uploaded to an in-process HTTP server whose host and port are set as the custom
 * server. The server keeps the uploaded contacts per account name, and the test polls for them.
 */
package com.evrerel.ercs.biz.simcontact.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.chinamobile.icloud.im.sync.interval.ContactSyncService;
import com.chinamobile.icloud.im.sync.interval.util.IntervalSP;
import com.chinamobile.icloud.im.sync.platform.ContactSyncManager;
import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.server.EnterpriseHttpServer;

/** After the phone starts, a contact change backs the logged-in account's contacts up to the server. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncReceiverTest {
	private EnterpriseHttpServer http;

	@After
	public void stop() throws Exception {
		http.stop();
		// ContactSyncManager keeps a static sInstance; clearing it by reflection stops the next
		// test from reusing the one built here against this test's application and server.
		Field f = ContactSyncManager.class.getDeclaredField("sInstance");
		f.setAccessible(true);
		f.set(null, null);
	}

	@Test
	public void aContactChangeBacksTheLoggedInAccountUp() throws Exception {
		http = new EnterpriseHttpServer("127.0.0.1:1").start(0);
		Phonebook.install();
		Application app = RuntimeEnvironment.getApplication();
		App.setApp(app);
		ContactAccessor.init(app);
		LCChatConfig.LCChatGlobalStorage.getInstance().setContext(app);
		LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
		UserInfoSP.putUserName("13800138000");
		UserInfoSP.putToken("t0k3n");
		IntervalSP.saveEnableAutoSync(app, true);

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric records started services without running them, so the service is built from
		// the recorded intent and given a start command by hand.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(ContactSyncService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(ContactSyncService.class, started).create().startCommand(0, 1);

		Phonebook.contact(null, "张三", "13900139000");
		// Advancing the main looper clock by eleven seconds runs the work the change posted with a
		// delay, which starts the upload.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		// The upload finishes off the main looper, so the stored copy is polled up to 250 times at
		// 20 ms, about five seconds in all.
		for (int i = 0; i < 250 && http.contacts.stored("13800138000") == null; i++) {
			Thread.sleep(20);
		}
		String stored = http.contacts.stored("13800138000");
		assertNotNull("backed up", stored);
		assertTrue(stored, stored.contains("张三") && stored.contains("13900139000"));
	}
}
