/*
 * Opens the numpad settings the way a user does: the dial tab, its more menu, then the setup item
 * in the popup. It checks that both switches start on, and that turning one off is saved and still
 * shown on the next opening. Phonebook.install runs before LoggedIn is built. tearDown clears the
 * static mInstance of CallRecordsCacheUtils by reflection, so the next test does not reuse its
 * cache.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;

import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.base.LoggedIn;
import com.evrerel.ercs.biz.dialpad.R;
import com.evrerel.ercs.biz.dialpad.rcsdailer.ui.fragment.RcsCallRecordsFragment;
import com.evrerel.ercs.biz.dialpad.rcsdailer.util.CallRecordsCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The call settings, opened after the login from the dial tab's more menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingNumpadTest {
	private LoggedIn run;

	@Before
	public void setUp() throws Exception {
		Phonebook.install();
		run = new LoggedIn();
	}

	@After
	public void tearDown() throws Exception {
		run.stop();
		Field f = CallRecordsCacheUtils.class.getDeclaredField("mInstance");
		f.setAccessible(true);
		f.set(null, null);
	}

	private SettingNumpad open() throws Exception {
		run.main.findViewById(R.id.dail_tab_layout).performClick();
		// The fragment appears only after the tab click, so tab() stays null until it is ready.
		assertTrue(run.until(() -> tab() != null));
		tab().imgMore.performClick();
		// The menu is the application's most recent popup window; its setup item opens the
		// settings.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.setup).performClick();
		return run.next(SettingNumpad.class);
	}

	private RcsCallRecordsFragment tab() {
		for (Fragment f : run.main.getSupportFragmentManager().getFragments()) {
			// A matching fragment whose imgMore is still null has no views yet, so it is skipped.
			if (f instanceof RcsCallRecordsFragment && ((RcsCallRecordsFragment) f).imgMore != null) {
				return (RcsCallRecordsFragment) f;
			}
		}
		return null;
	}

	@Test
	public void theSwitchesStartOnAndKeepWhatWasTurnedOff() throws Exception {
		SettingNumpad settings = open();
		CompoundButton voice = (CompoundButton) settings.findViewById(R.id.cb_settings_numpad);
		assertTrue(voice.isChecked());
		assertTrue(((CompoundButton) settings.findViewById(R.id.cb_settings_numpad_switch)).isChecked());

		voice.performClick();
		// getBoolean defaults to true here, so reading false proves the click wrote the switch's
		// state.
		assertFalse(settings.getSharedPreferences(SettingNumpad.SWITCHSTATE, Context.MODE_PRIVATE).getBoolean("cb_voice", true));
		// Finishing and opening again builds a new SettingNumpad, which must restore the switches
		// from the stored state.
		settings.finish();

		SettingNumpad again = open();
		assertFalse(((CompoundButton) again.findViewById(R.id.cb_settings_numpad)).isChecked());
		assertTrue(((CompoundButton) again.findViewById(R.id.cb_settings_numpad_switch)).isChecked());
	}
}
