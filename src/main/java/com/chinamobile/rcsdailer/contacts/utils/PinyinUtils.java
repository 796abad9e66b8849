/*
 * One shared instance without state passes names to PinYinUtility.converterToPinYin and swaps a
 * null result for an empty string, so sort keys are never null.
 */
package com.chinamobile.rcsdailer.contacts.utils;

import com.evrerel.ercs.tech.util.data.PinYinUtility;

/**
 * Whole-name pinyin for sorting.
 */
public class PinyinUtils {
	private static final PinyinUtils INSTANCE = new PinyinUtils();

	public static PinyinUtils getInstance() {
		return INSTANCE;
	}

	/** The pinyin of every character of name run together ("张三" gives "zhangsan"); "" for none. */
	public String getPinyinsString(String name) {
		String s = PinYinUtility.converterToPinYin(name);
		return s == null ? "" : s;
	}
}
