/*
 * Caches child lookups of a list row in a SparseArray kept as the row's tag, so later binds skip
 * findViewById.
 */
package com.welravio.rcsdailer.util;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a child of a list row once and keeps it in the row's tag for the next binds.
 */
public class ViewHolderUtil {
	@SuppressWarnings("unchecked")
	public static <T extends View> T getView(View row, int id) {
		// The row's tag must be unset or this array; any other tag fails with a
		// ClassCastException.
		SparseArray<View> holder = (SparseArray<View>) row.getTag();
		if (holder == null) {
			holder = new SparseArray<View>();
			row.setTag(holder);
		}
		View child = holder.get(id);
		// A missing child is cached as null and is therefore looked up again on the next call.
		if (child == null) {
			child = row.findViewById(id);
			holder.put(id, child);
		}
		return (T) child;
	}
}
