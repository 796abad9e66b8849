/*
 * Cleans phone-number strings down to dialable characters and finds or adds an international
 * prefix. getPhoneCountryCode matches the digits after "+" or "00" against CountryCode's map.
 * getDialablePhoneWithCountry adds "+86" when nothing matches. The two getSubChart methods shorten
 * display text by its GBK byte length and append "...".
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.util;

import android.text.TextUtils;

import com.welravio.rcsdailer.util.CountryCode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class RcsNumberUtils {
	
	
	/**
	 * Input "12-345" becomes "12345"; it has no "+" or "00" prefix, so the code is empty and the
	 * result is "+8612345".
	 */
	public static String getDialablePhoneWithCountry(String number) {
		String dialablePhone = getDialablePhone(number);
		String countryCode = getPhoneCountryCode(dialablePhone);
		if (TextUtils.isEmpty(countryCode)) {
			dialablePhone = "+86"+dialablePhone;
		}
		return dialablePhone;
	}

	/**
	 * 从输入的号码返回号码本身，去掉不可输入的字符
	 */
	public static String getDialablePhone(String number) {

		// Drops everything from ";transport=" on, so "123;transport=udp" becomes "123".
		if (number.contains(";transport=")) {
			number = number.substring(0, number.indexOf(";transport="));
		}
		final StringBuilder res = new StringBuilder();
		// Drops spaces, hyphens and parentheses, so "(010) 1234-5678" becomes "01012345678".
		for (int i = 0; i < number.length(); i++) {
			final char c = number.charAt(i);
			if (isDialableChar(c)) {
				res.append(c);
			}
		}
		return res.toString();
	}

	/**
	 * Keeps letters and the separators ; , ! ' = & : @ . so address-like strings keep their shape
	 * alongside digits, "+", "*" and "#".
	 */
	private static Boolean isDialableChar(char c) {
		return ((';' == c) || (',' == c) || ('!' == c)
				|| ('\'' == c) || ('=' == c) || ('&' == c) || (':' == c)
				|| ('@' == c) || ('.' == c) || ('+' == c) || ('*' == c)
				|| ('#' == c) || ((c >= '0') && (c <= '9'))
				|| ((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z')));
	}

	/**
	 * 根据电话返回国际区号
	 * 
	 * @param dialablePhone
	 *            可拨打的号码
	 * @return 国家码（号码需以"00"或"+"开头，否则返回空串）
	 */
	public static String getPhoneCountryCode(String dialablePhone) {
		// Cleans the input again, so callers may pass raw text.
		dialablePhone = getDialablePhone(dialablePhone);
		if (dialablePhone.startsWith("+")) {
			dialablePhone = dialablePhone.substring(1);
		} else if (dialablePhone.startsWith("00")) {
			dialablePhone = dialablePhone.substring(2);
		} else {
			return "";
		}
		HashMap<String, String> mapCountryCodePhone = CountryCode
				.getCountryCodePhoneMap();
		Iterator<String> iterator = mapCountryCodePhone.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			// Compares map values, not keys, and returns the value that matched. If several values
			// are prefixes, the one returned follows HashMap iteration order, which is
			// unspecified.
			if (dialablePhone.startsWith(mapCountryCodePhone.get(key))) {
				return mapCountryCodePhone.get(key);
			}

		}
		return "";
	}

	/**
	 * Each element of split("") is one char, so cutIndex counts the chars kept. Ten Chinese chars
	 * take 20 GBK bytes; the running total first exceeds 15 at i=7 (16 bytes), so 7 chars are kept
	 * and "..." is added.
	 */
	public static String getSubChart(String text) throws IOException {
		if(text.getBytes("GBK").length > 15){
			int allLength = 0;
			String [] strSplit = text.split("");
			int cutIndex = 0;
			for (int i = 0; i< strSplit.length; i++){
				int aLen = strSplit[i].getBytes("GBK").length;
				allLength += aLen;
				if(allLength > 15){
					cutIndex = i;
					break;
				}
			}
			text = text.substring(0,cutIndex);
			text+= "...";
			return text;
		}
		return text;
	}

	public static String getSubChart13(String text) throws IOException {
		// The limit is 12 bytes and one char fewer is kept. With eight Chinese chars (16 bytes),
		// the total passes 12 at i=6, and substring(0,5) keeps 5 chars before "...".
		if(text.getBytes("GBK").length > 12){
			int allLength = 0;
			String [] strSplit = text.split("");
			int cutIndex = 0;
			for (int i = 0; i< strSplit.length; i++){
				int aLen = strSplit[i].getBytes("GBK").length;
				allLength += aLen;
				if(allLength > 12){
					cutIndex = i;
					break;
				}
			}
			text = text.substring(0,cutIndex-1);
			text+= "...";
			return text;
		}
		return text;
	}
}
