/*
 * Drives Numpad's key grid in a bare activity: digits() gathers the twelve Digit keys in layout
 * order, clicks build a number in the input view, and the erase button's enabled state and the
 * dial hint's visibility follow whether that input is empty.
 */
package com.evrerel.ercs.biz.dialpad.widget.view.numpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evrerel.ercs.biz.dialpad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The dial pad's keys write the number, erase takes one digit back and a long press clears it. */
@RunWith(RobolectricTestRunner.class)
public class NumpadTest {

	/**
	 * Depth-first walk that appends Digit views in child order, so list indexes follow the grid's
	 * reading order.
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

	@Test
	public void keysTypeTheNumberAndEraseTakesItBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Numpad pad = new Numpad(activity, true);
		activity.setContentView(pad);
		List<Digit> keys = new ArrayList<Digit>();
		digits(pad.findViewById(R.id.numLayout), keys);
		assertEquals(12, keys.size());
		View erase = pad.findViewById(R.id.t9_erase_layout);
		assertFalse("nothing to erase yet", erase.isEnabled());

		// A long press on key 10 gives "+"; keys 7, 5, 10, 9 and 11 then give 8, 6, 0, * and #.
		keys.get(10).performLongClick();
		keys.get(7).performClick();
		keys.get(5).performClick();
		keys.get(10).performClick();
		keys.get(9).performClick();
		keys.get(11).performClick();
		assertEquals("+860*#", pad.getInputView().getText().toString());
		assertTrue(erase.isEnabled());
		assertEquals(View.GONE, pad.mInputDialHint.getVisibility());

		erase.performClick();
		assertEquals("+860*", pad.getInputView().getText().toString());
		erase.performLongClick();
		assertEquals("", pad.getInputView().getText().toString());
		assertFalse(erase.isEnabled());
		assertEquals(View.VISIBLE, pad.mInputDialHint.getVisibility());

		StringBuilder longNumber = new StringBuilder();
		for (int i = 0; i < 105; i++) {
			longNumber.append('1');
		}
		// Set directly on the input view, where the 105 digits are cut to 100.
		pad.getInputView().setText(longNumber);
		assertEquals("capped at 100", 100, pad.getInputView().getText().length());
	}
}
