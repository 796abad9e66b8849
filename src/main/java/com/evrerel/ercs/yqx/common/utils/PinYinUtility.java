/*
 * Turns Chinese text into toneless lowercase pinyin and orders strings by it, for sorting names.
 * converterToPinYin builds and caches full pinyin, and getSorkKey builds initials only. compare
 * uses comparePinYin when the static probe at class load succeeded, and otherwise uses the
 * Locale.CHINA collator. comparePinYin pins a fixed marker string to the front, then compares the
 * cached pinyin forms.
 */
package com.evrerel.ercs.yqx.common.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import java.text.Collator;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtility {
	/**
	 * Keyed by the input's hashCode, not by the string itself; filled by converterToPinYin and
	 * never cleared.
	 */
	private static SparseArray<String> pinyinCache = new SparseArray<String>();
	private static Collator chCollator = Collator.getInstance(
			Locale.CHINA);
	private static boolean isYinYinAvaliable = true;
	static {
		try {
			comparePinYin("啊", "呀");
		} catch (Exception e) {
			isYinYinAvaliable = false;
		}
	}

	public static String getSorkKey(String inputString) {
		if (TextUtils.isEmpty(inputString))
			return null;
		StringBuilder output = new StringBuilder();
		/* 提取汉字的首字母 */
		char[] nameChar = inputString.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < nameChar.length; i++) {
			// Chars above 128 become the first letter of their first pinyin reading, other chars
			// pass through, and chars with no reading are dropped, so "张三a" yields "zsa".
			if (nameChar[i] > 128) {
				try {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(
							nameChar[i], defaultFormat);
					if (temp != null) {
						output.append(temp[0].charAt(0));
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				output.append(nameChar[i]);
			}
		}
		return output.toString();
	}

	public static String converterToPinYin(String inputString) {
		if (TextUtils.isEmpty(inputString))
			return null;
		String result = pinyinCache.get(inputString.hashCode());
		if (result == null) {
			StringBuilder output = new StringBuilder();
			char[] nameChar = inputString.toCharArray();
			HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
			defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
			defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			for (int i = 0; i < nameChar.length; i++) {
				// Here the threshold is 256; a char with no reading is kept as is, while one whose
				// lookup throws is dropped.
				if (nameChar[i] > 256) {
					try {
						String[] temp = PinyinHelper.toHanyuPinyinStringArray(
								nameChar[i], defaultFormat);
						if (temp != null) {
							output.append(temp[0]);
						} else {
							output.append(nameChar[i]);
						}
					} catch (BadHanyuPinyinOutputFormatCombination e) {
						e.printStackTrace();
					} catch (Throwable e) {
						e.printStackTrace();
					}
				} else {
					output.append(nameChar[i]);
				}
			}
			result = output.toString();
			pinyinCache.put(inputString.hashCode(), result);
		}
		return result;
	}

	public static int compare(String str1, String str2) {
		if (isYinYinAvaliable) {
			return comparePinYin(str1, str2);
		} else {
			return defCompare(str1, str2);
		}
	}

	public static int comparePinYin(String str1, String str2) {
		// The marker always sorts first: as str1 it yields -1, as str2 it yields 1.
		if ("a_dd_Contact".equals(str1)  && !"a_dd_Contact".equals(str2)) {
			return -1;
		}

		if (!"a_dd_Contact".equals(str1)  && "a_dd_Contact".equals(str2)) {
			return 1;
		}

		String str1P = converterToPinYin(str1);
		String str2P = converterToPinYin(str2);
		// Null pinyin comes only from null or empty input, and such strings sort after everything
		// else.
		if (str1P == null && str2P == null) {
			return 0;
		}
		if (str1P == null && str2P != null) {
			return 1;
		}
		if (str1P != null && str2P == null) {
			return -1;
		}
		int len1  = str1P.length();
		int len2  = str2P.length();
		int len = Math.min(len1, len2);
		char[] arr1 = str1P.toLowerCase().toCharArray();
		char[] arr2 = str2P.toLowerCase().toCharArray();
		boolean isLetter1 = false;
		boolean isLetter2 = false;
		// At the first differing char, an ASCII letter sorts before anything else, so "ab" comes
		// before "a1"; two letters or two non-letters compare by char code. With no difference,
		// the shorter string comes first.
		for (int k = 0; k < len; k++) {
			if (arr1[k] != arr2[k]) {
				isLetter1 = StringUtils.isLetter(arr1[k]);
				isLetter2 = StringUtils.isLetter(arr2[k]);
				if (isLetter1 && isLetter2) {
					return arr1[k] - arr2[k];
				} else if (isLetter1 && !isLetter2) {
					return -1;
				} else if (!isLetter1 && isLetter2) {
					return 1;
				} else if (!isLetter1 && !isLetter2) {
					return arr1[k] - arr2[k];
				}
			}
		}
		return len1 - len2;
	}

	public static int defCompare(String str1, String str2) {
		return chCollator.compare(str1, str2);
	}
}
