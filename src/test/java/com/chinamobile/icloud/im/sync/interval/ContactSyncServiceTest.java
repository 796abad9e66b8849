/*
 * Robolectric tests of ContactSyncService: contact inserts are followed on the simulated
 * main-looper clock, and sync requests are counted as the broadcasts carrying
 * IntervalSyncReceiver.INTENT_ACTION. Each test starts the program with RcsStarter and stops it in
 * a finally block, so a failed assertion still stops it. watch holds the wait-for-quiet scenario;
 * the boot test checks that the boot broadcast starts the service.
 */
package com.chinamobile.icloud.im.sync.interval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.chinamobile.icloud.im.sync.interval.util.IntervalSP;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.yqx.app.RcsStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The contact watch: a change of the phone's contacts asks for a sync once things settle. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncServiceTest {

	/**
	 * Counts over all broadcasts the application sent, so within a test the result only grows.
	 */
	private static int syncRequests(Application app) {
		int n = 0;
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		for (Intent i : sent) {
			if (IntervalSyncReceiver.INTENT_ACTION.equals(i.getAction())) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void contactChangesAskForOneSyncAfterTenQuietSecondsWhenAutoSyncIsOn() throws Exception {
		// the program started: the sync receiver the requests reach reads the account
		RcsStarter starter = RcsStarter.start();
		try {
			watch();
		} finally {
			starter.stop();
		}
	}

	@Test
	public void aBootStartsTheWatchAlsoWhenTheSyncMustWaitForWifi() throws Exception {
		RcsStarter starter = RcsStarter.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			IntervalSP.saveAutoSyncInterval(app, 1);
			IntervalSP.saveWifiOnly(app, true);
			// setPackage addresses the boot broadcast to this application's own receivers.
			app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
			// Runs the receivers, and the work they post, before the started services are read.
			shadowOf(Looper.getMainLooper()).idle();
			List<String> started = new ArrayList<String>();
			for (Intent i : shadowOf(app).getAllStartedServices()) {
				started.add(i.getComponent().getClassName());
			}
			// On failure the message lists the class names of all started services.
			assertTrue("on a mobile network: " + started, started.contains(ContactSyncService.class.getName()));
		} finally {
			starter.stop();
		}
	}

	private void watch() {
		Phonebook.install();
		Application app = RuntimeEnvironment.getApplication();
		// Only create is run, which is enough for the watch to begin; destroy ends it below.
		ServiceController<ContactSyncService> service = Robolectric.buildService(ContactSyncService.class).create();
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Creating the service schedules a repeating alarm with a one-day interval.
		assertEquals("the daily keep-alive alarm", AlarmManager.INTERVAL_DAY,
				shadowOf(am).getNextScheduledAlarm().getIntervalMs());

		Phonebook.contact(null, "张三", "13800138000");
		// Eleven seconds exceed the ten quiet seconds, yet nothing is sent while auto sync is off.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertEquals("auto sync is off", 0, syncRequests(app));

		IntervalSP.saveEnableAutoSync(app, true);
		Phonebook.contact(null, "李四", "13900139000");
		// Timeline: first insert at 0 s, second at 5 s, check at 10 s, which is only 5 s after the
		// last change, so the quiet time has not yet passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Phonebook.contact(null, "王五", "13700137000");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("still settling", 0, syncRequests(app));
		// At 16 s the last change is 11 s old, so exactly one request for both inserts has gone
		// out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertTrue("the three changes of both inserts give one request", syncRequests(app) == 1);

		service.destroy();
		Phonebook.contact(null, "赵六", "13600136000");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		// The count stays at the earlier single request: a change after destroy asks for nothing.
		assertEquals("no watch once the service is gone", 1, syncRequests(app));
	}
}
