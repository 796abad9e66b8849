package com.chinamobile.contacts.im.jni;

import android.content.Context;

/**
 * Stand-in for the native number-location library that this class wraps (loaded from a .so),
 * which no registry serves. It loads nothing and holds no location table, so every number's
 * location is unknown (an empty string), as the library answers for a number it has no entry for.
 */
public class Jni {
	public static void loadLibrary() {
	}

	public static void init(Context context) {
	}

	public static String findLoc(String number) {
		return "";
	}
}
