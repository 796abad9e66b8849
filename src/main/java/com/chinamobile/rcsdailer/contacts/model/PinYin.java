/*
 * Builds every pinyin form the contact search matches against in one call to buildPinYin;
 * afterwards the object is only read. buildPinYin turns each non-blank character into a token
 * through readings and joins the tokens, noting where each one starts. It converts the joined
 * string and each initials variant to digits with ContactAccessor.nameToNumber and the
 * SearchUtility T9 map. It then sets the index key from the type of the name's first character. A
 * null or blank name gets the defaults.
 */
package com.chinamobile.rcsdailer.contacts.model;

import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.utils.ContactUtils;
import com.chinamobile.rcsdailer.contacts.utils.SearchUtility;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The pinyin of a name, one token per character (spaces are skipped): a Chinese character gives
 * its readings joined by "_" ("盛" gives "sheng_cheng"), any other character itself in lower
 * case. The normal form joins the tokens with single spaces; the T9 form is the same string with
 * each letter replaced by its key digit. The initials lists hold one string of first letters per
 * combination of readings, and firstMatchId the offset of each token in the normal form.
 */
public class PinYin implements Serializable {
	private static final long serialVersionUID = 1L;

	/** At most this many initials variants are kept for names with many polyphones. */
	private static final int MAX_VARIANTS = 16;

	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	/**
	 * These defaults are what a null or blank name gets: empty forms, the other index key and the
	 * other word type.
	 */
	private String[] nameArray = new String[0];
	private String normalPinyin = "";
	private String t9Pinyin = "";
	private List<String> normalPinyinFirstList = new ArrayList<String>();
	private List<String> t9PinyinFirstList = new ArrayList<String>();
	private List<Integer> firstMatchId = new ArrayList<Integer>();
	private String indexKey = ContactUtils.INDEX_OTHER_KEY_WORD;
	private int firstWordType = ContactUtils.FIRST_WORD_IS_OTHER;

	public static PinYin buildPinYin(String name) {
		PinYin p = new PinYin();
		if (name == null || name.trim().length() == 0) {
			return p;
		}
		List<String> tokens = new ArrayList<String>();
		for (char c : name.toCharArray()) {
			if (Character.isWhitespace(c)) {
				continue;
			}
			tokens.add(readings(c));
		}
		p.nameArray = tokens.toArray(new String[tokens.size()]);
		StringBuilder sb = new StringBuilder();
		for (String t : tokens) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			// The offset is taken after the space and before the token, so it points at the
			// token's first letter: tokens "a" and "sheng_cheng" give offsets 0 and 2 in "a
			// sheng_cheng".
			p.firstMatchId.add(sb.length());
			sb.append(t);
		}
		p.normalPinyin = sb.toString();
		char[][] map = SearchUtility.getT9Map();
		p.t9Pinyin = ContactAccessor.nameToNumber(p.normalPinyin, map);
		List<String> initials = new ArrayList<String>();
		// Seeded with one empty prefix that each token extends by the first letter of every
		// reading: for tokens "sheng_cheng" and "a" the list goes from [""] to ["s", "c"] to
		// ["sa", "ca"].
		initials.add("");
		for (String t : tokens) {
			LinkedHashSet<String> next = new LinkedHashSet<String>();
			for (String prefix : initials) {
				for (String reading : t.split("_")) {
					// The cap is checked before each add, so once MAX_VARIANTS entries exist the
					// remaining combinations are dropped and the earliest ones are kept; the set
					// also folds readings that share a first letter into one variant.
					if (next.size() < MAX_VARIANTS && reading.length() > 0) {
						next.add(prefix + reading.charAt(0));
					}
				}
			}
			initials = new ArrayList<String>(next);
		}
		p.normalPinyinFirstList = initials;
		for (String s : initials) {
			p.t9PinyinFirstList.add(ContactAccessor.nameToNumber(s, map));
		}
		// The first non-blank character of the name decides the type; for any type but
		// FIRST_WORD_IS_OTHER the key is the first character of the normal form upper-cased, such
		// as "S" for "sheng_cheng".
		char first = name.trim().charAt(0);
		p.firstWordType = ContactUtils.getFirstWordType(first);
		if (p.firstWordType != ContactUtils.FIRST_WORD_IS_OTHER) {
			p.indexKey = String.valueOf(p.normalPinyin.charAt(0)).toUpperCase();
		}
		return p;
	}

	/** The readings of c joined by "_", or c itself in lower case when it has none. */
	private static String readings(char c) {
		if (ContactUtils.isChinese(c)) {
			try {
				String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
				if (all != null && all.length > 0) {
					// Tones are dropped by FORMAT, so readings that differ only in tone come back
					// equal; the set keeps one of each in first-seen order.
					LinkedHashSet<String> set = new LinkedHashSet<String>();
					for (String s : all) {
						set.add(s);
					}
					StringBuilder sb = new StringBuilder();
					for (String s : set) {
						if (sb.length() > 0) {
							sb.append('_');
						}
						sb.append(s);
					}
					return sb.toString();
				}
			} catch (Exception e) {
				// no reading: the character stands for itself
			}
		}
		// Non-Chinese characters, and Chinese ones without a reading or whose lookup threw, end
		// here as one lower-cased character.
		return String.valueOf(Character.toLowerCase(c));
	}

	/**
	 * The getters hand out the internal array and lists themselves, so a caller's change is seen
	 * by everyone sharing this object.
	 */
	public String[] getNameArray() {
		return nameArray;
	}

	public String getNormalPinyin() {
		return normalPinyin;
	}

	public String getT9Pinyin() {
		return t9Pinyin;
	}

	public List<String> getNormalPinyinFirstList() {
		return normalPinyinFirstList;
	}

	public List<String> getT9PinyinFirstList() {
		return t9PinyinFirstList;
	}

	public List<Integer> getFirstMatchId() {
		return firstMatchId;
	}

	public String getIndexKey() {
		return indexKey;
	}

	public void setIndexKey(String indexKey) {
		this.indexKey = indexKey;
	}

	public int getFirstWordType() {
		return firstWordType;
	}
}
