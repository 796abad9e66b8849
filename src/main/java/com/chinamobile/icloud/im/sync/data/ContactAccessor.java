/*
 * Builds the RawContacts selection that separates SIM-stored contacts from phone contacts by
 * account type. getSimSelectionArgs supplies the bind values and getSelectionSIM a clause with
 * exactly one placeholder per value, so the two are used as a pair.
 */
package com.chinamobile.icloud.im.sync.data;

/**
 * The selection the sync side and the dialer use on RawContacts to tell the phone's own contacts
 * from those stored on the SIM card: SIM accounts are known by their account types.
 */
public class ContactAccessor {
	private static final String[] SIM_ACCOUNT_TYPES = { "com.android.contacts.sim", "vnd.sec.contact.sim",
			"com.anddroid.contacts.sim", "sim" };

	/** The SIM account types, as bind arguments for getSelectionSIM. */
	public static String[] getSimSelectionArgs() {
		// Returns a copy, so a caller that changes the array cannot alter the shared list.
		return SIM_ACCOUNT_TYPES.clone();
	}

	/**
	 * Selection of the raw contacts not deleted that are on the SIM (isSim) or not on it, with one
	 * placeholder per element of args.
	 */
	public static String getSelectionSIM(boolean isSim, String[] args) {
		// With three args this builds "?,?,?".
		StringBuilder in = new StringBuilder();
		for (int i = 0; i < args.length; i++) {
			in.append(i == 0 ? "?" : ",?");
		}
		if (isSim) {
			return "account_type IN (" + in + ") AND deleted=0";
		}
		// Rows without an account type count as phone contacts. NOT IN alone would drop them,
		// because an SQL comparison with NULL is never true.
		return "(account_type IS NULL OR account_type NOT IN (" + in + ")) AND deleted=0";
	}
}
