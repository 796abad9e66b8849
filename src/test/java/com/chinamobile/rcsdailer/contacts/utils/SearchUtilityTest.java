/*
 * Checks number normalising, pinyin building, dial-pad and text searches, and raw-contact merging
 * against a small in-memory book of four contacts built by the helpers. Each search takes the
 * whole list and returns the matching contacts in rank order. It also writes match positions onto
 * the returned contacts, and the tests read those afterwards. Only the pinyin-search test needs
 * ContactAccessor initialised with the Robolectric application.
 */
package com.chinamobile.rcsdailer.contacts.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chinamobile.icloud.im.sync.model.EmailKind;
import com.chinamobile.icloud.im.sync.model.NoteKind;
import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactList;
import com.chinamobile.rcsdailer.contacts.model.PinYin;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the dial pad and the contact search rest on: numbers, pinyin, T9, merging. */
@RunWith(RobolectricTestRunner.class)
public class SearchUtilityTest {

	/**
	 * Builds a contact whose id equals its raw id, with pinyin computed from the name and one
	 * phone entry per number. The first number also becomes the main number; with no numbers the
	 * main number is left unset.
	 */
	private static SimpleContact contact(long rawId, String name, String... numbers) {
		SimpleContact c = new SimpleContact();
		c.setRawId(rawId);
		c.setId(rawId);
		c.setName(name);
		c.setPinyin(PinYin.buildPinYin(name));
		for (String n : numbers) {
			PhoneKind p = new PhoneKind();
			p.setNumber(n);
			c.addAddress(p);
		}
		if (numbers.length > 0) {
			c.setNumber(numbers[0]);
		}
		return c;
	}

	private static List<String> names(List<SimpleContact> list) {
		List<String> out = new ArrayList<String>();
		for (SimpleContact c : list) {
			out.add(c.getName());
		}
		return out;
	}

	/**
	 * Four contacts: two share the first syllable, one has a first character with three readings,
	 * and one has a Latin name. The expected rankings in the search tests depend on exactly this
	 * set.
	 */
	private static ArrayList<SimpleContact> book() {
		ArrayList<SimpleContact> list = new ArrayList<SimpleContact>();
		list.add(contact(1, "张三", "13800138000"));
		list.add(contact(2, "张晓明", "13912345678"));
		list.add(contact(3, "单田芳", "01088886666"));
		list.add(contact(4, "Bob", "5550100"));
		return list;
	}

	@Test
	public void numbersAreComparedWithoutSeparatorsAndPrefixes() {
		// Separators, the country code and the leading prefixes in the next two cases are all
		// stripped down to the same eleven digits. A short service number is kept whole.
		assertEquals("13800138000", PhoneNumUtilsEx.getMinMatchNumber("+86 138-0013-8000"));
		assertEquals("13800138000", PhoneNumUtilsEx.getMinMatchNumber("1259313800138000"));
		assertEquals("13800138000", PhoneNumUtilsEx.getMinMatchNumber("17951 13800138000"));
		assertEquals("10086", PhoneNumUtilsEx.getMinMatchNumber("10086"));
		// The boolean decides whether the country code is dropped: false keeps its digits in
		// front, true leaves only the eleven-digit number.
		assertEquals("8613800138000", PhoneNumUtilsEx.onlyKeepDigits("+86 138 0013 8000", false));
		assertEquals("13800138000", PhoneNumUtilsEx.onlyKeepDigits("+86 138 0013 8000", true));
		// A number written with or without country code and spaces must give the same caller-ID
		// key and compare equal. A difference in the last digit does not compare equal.
		assertEquals(PhoneNumUtilsEx.toCallerIDMinMatch("13800138000"), PhoneNumUtilsEx.toCallerIDMinMatch("+86 138 0013 8000"));
		assertTrue(PhoneNumUtilsEx.compare("+8613800138000", "138 0013 8000"));
		assertFalse(PhoneNumUtilsEx.compare("13800138000", "13800138001"));
	}

	@Test
	public void pinyinHasOneTokenPerCharacterWithItsReadings() {
		PinYin p = PinYin.buildPinYin("单田芳");
		// Tokens are separated by spaces, one per character; a character with several readings
		// lists them joined by underscores.
		assertEquals("dan_chan_shan tian fang", p.getNormalPinyin());
		// The T9 string mirrors the pinyin key by key; for example, d-a-n gives 3-2-6.
		assertEquals("326_2426_7426 8426 3264", p.getT9Pinyin());
		assertEquals(Arrays.asList("dtf", "ctf", "stf"), p.getNormalPinyinFirstList());
		// These are the offsets where each token starts in the normal pinyin string. The first
		// token is 13 characters long, so the second starts at 13 + 1 = 14 and the third at 14 + 4
		// + 1 = 19.
		assertEquals(Arrays.asList(0, 14, 19), p.getFirstMatchId());
		// The index key is the first reading's capital letter; a name starting with a digit is
		// filed under '#'.
		assertEquals("D", p.getIndexKey());
		assertEquals("#", PinYin.buildPinYin("123").getIndexKey());
		assertEquals("b o b", PinYin.buildPinYin("Bob").getNormalPinyin());
	}

	@Test
	public void t9SearchRanksInitialsThenFullPinyinThenNumbers() {
		ArrayList<SimpleContact> book = book();
		// 97 is z then s, the initials of the first contact only. The second contact's initials
		// start 9-9, so it is left out.
		assertEquals(Arrays.asList("张三"), names(SearchUtility.searchT9StringInContacts("97", null, null, book)));
		// 9426 spells z-h-a-n on the keys, which is a prefix of both contacts' full pinyin; the
		// assertion message gives the tie-break.
		List<SimpleContact> zhang = SearchUtility.searchT9StringInContacts("9426", null, null, book);
		assertEquals("the shorter pinyin first", Arrays.asList("张三", "张晓明"), names(zhang));
		// The match ids are the four matched character positions, 0 to 3, in the winner's normal
		// pinyin.
		assertEquals(Arrays.asList(0, 1, 2, 3), zhang.get(0).getPinyinMatchId());
		// 783 matches s-t-f, the initials of the polyphone contact's second reading, which shows
		// that every reading is tried.
		assertEquals(Arrays.asList("单田芳"), names(SearchUtility.searchT9StringInContacts("783", null, null, book)));
		List<SimpleContact> byNumber = SearchUtility.searchT9StringInContacts("8888", null, null, book);
		assertEquals(Arrays.asList("单田芳"), names(byNumber));
		// When no pinyin matches, the numbers are searched and the offset of the matched digits is
		// recorded: here they begin at index 3 of that contact's number.
		assertEquals(3, byNumber.get(0).getNumberMatchId());
		// An empty query returns nothing rather than the whole book.
		assertTrue(SearchUtility.searchT9StringInContacts("", null, null, book).isEmpty());
	}

	@Test
	public void pinyinSearchFindsInitialsSyllablesNamesAndNumbers() {
		// The accessor is initialised before the ContactList is built. The list's own contact
		// objects are the ones searched and annotated.
		ContactAccessor.init(RuntimeEnvironment.getApplication());
		ContactList list = new ContactList();
		list.addAll(book());
		assertEquals(Arrays.asList("张晓明"), names(SearchUtility.searchContactListByNormalPinyin("xm", list, false, false)));
		// The search writes where the match starts onto the contact held in the list: the initials
		// begin at the second character, index 1.
		assertEquals(1, list.get(1).getStartIndex());
		assertEquals(Arrays.asList("张三", "张晓明"), names(SearchUtility.searchContactListByNormalPinyin("zhang", list, false, false)));
		// Concatenated full syllables match, here using the second reading of the first character.
		assertEquals(Arrays.asList("单田芳"), names(SearchUtility.searchContactListByNormalPinyin("shantian", list, false, false)));
		// A digit query falls through to the numbers and matches a prefix of the first contact's
		// number only.
		assertEquals(Arrays.asList("张三"), names(SearchUtility.searchContactListByNormalPinyin("138001", list, false, false)));
		// With true as the last argument, an uppercase query still finds the Latin name.
		assertEquals(Arrays.asList("Bob"), names(SearchUtility.searchContactListByNormalPinyin("BO", list, false, true)));
	}

	@Test
	public void mergingKeepsTheFirstNameAndOneOfEachItem() {
		RawContact a = new RawContact();
		a.getStructuredName().setDisplayName("张三");
		EmailKind mail = new EmailKind();
		mail.setAddress("zs@example.com");
		a.getEmails().add(mail);
		RawContact b = new RawContact();
		b.getStructuredName().setDisplayName("老张");
		EmailKind same = new EmailKind();
		same.setAddress("zs@example.com");
		b.getEmails().add(same);
		NoteKind note = new NoteKind();
		note.setNote("同事");
		b.getNotes().add(note);
		RawContact c = new RawContact();
		c.getStructuredName().setDisplayName("张三");

		// The three raw contacts are merged into one in list order.
		RawContact merged = ContactUtils.mergerRawContact(Arrays.asList(a, b, c));

		// The display name comes from the first contact, and the two equal email addresses
		// collapse into one.
		assertEquals("张三", merged.getStructuredName().getValue());
		assertEquals(1, merged.getEmails().size());
		List<String> notes = new ArrayList<String>();
		for (NoteKind n : merged.getNotes()) {
			notes.add(n.getNote());
		}
		// The second contact's own note comes before the note made from its differing name.
		assertEquals("another name becomes a note, the same name does not", Arrays.asList("同事", "老张"), notes);
	}
}
