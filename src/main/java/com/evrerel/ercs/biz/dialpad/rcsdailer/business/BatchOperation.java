/*
 * Collects ContentProviderOperation objects with add and sends them to the contacts authority in a
 * single applyBatch call when execute runs. Callers can use size to decide when to flush. Because
 * the queue is cleared whether the batch succeeds or not, the same instance can be reused for the
 * next batch.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.business;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Operations on the contacts provider gathered and applied as one batch.
 */
public class BatchOperation {
	private static final String TAG = "BatchOperation";

	private final ContentResolver mResolver;
	private final ArrayList<ContentProviderOperation> mOperations = new ArrayList<ContentProviderOperation>();

	public BatchOperation(Context context, ContentResolver resolver) {
		mResolver = resolver;
	}

	public int size() {
		return mOperations.size();
	}

	public void add(ContentProviderOperation cpo) {
		mOperations.add(cpo);
	}

	/**
	 * Applies the queued operations and empties the queue. Returns the uri of each result (null
	 * for updates and deletes, which have none); an empty list when nothing was queued or the batch
	 * failed.
	 */
	public List<Uri> execute() {
		List<Uri> results = new ArrayList<Uri>();
		if (mOperations.isEmpty()) {
			return results;
		}
		try {
			ContentProviderResult[] res = mResolver.applyBatch(ContactsContract.AUTHORITY, mOperations);
			// Results come back in the order the operations were queued, so entry i of the
			// returned list belongs to the i-th add.
			for (ContentProviderResult r : res) {
				results.add(r.uri);
			}
		} catch (Exception e) {
			Log.e(TAG, "applyBatch failed", e);
		}
		// The queue is cleared even after a failure, so a failed batch is dropped rather than
		// retried on the next execute.
		mOperations.clear();
		return results;
	}
}
