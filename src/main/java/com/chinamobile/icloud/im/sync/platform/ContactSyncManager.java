/*
 * Carries out backup, restore and merge against the contact server on the ContactManager thread.
 * startContactSync reads the stored Auth and action from IntervalSP, queues sync through
 * startSyncTask and moves the next due time forward. sync restores first for RESTORE and MERGE,
 * then for BACKUP and MERGE uploads every phone contact and stores the uploaded count. All HTTP
 * goes through request, which throws on any status other than 200, so callers map failure to -1.
 * init must run before getInstance returns an instance.
 */
package com.chinamobile.icloud.im.sync.platform;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chinamobile.icloud.im.sync.interval.util.IntervalSP;
import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;
import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.DetailContact;
import com.chinamobile.rcsdailer.contacts.utils.ContactUtils;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.BatchOperation;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.LocalContactOperations;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Backs the phone's contacts up to the contact server and restores them from it. The server keeps
 * one list of contacts per account: GET {server}/contacts/count gives its size, GET
 * {server}/contacts the list, PUT {server}/contacts replaces it (JSON, account as a query
 * parameter, the token as a bearer token). A restore adds only the contacts the phone does not
 * hold yet (same numbers, name, emails, addresses, dates and company); a merge restores, then backs
 * the union up.
 */
public class ContactSyncManager {
	private static final String TAG = "ContactSyncManager";
	private static final int TIMEOUT_MS = 15000;

	public static boolean debug = false;

	public enum SyncAction {
		BACKUP, RESTORE, MERGE
	}

	private static ContactSyncManager sInstance;

	private final Context mContext;

	private ContactSyncManager(Context context) {
		mContext = context;
	}

	public static synchronized void init(Context context) {
		if (sInstance == null) {
			sInstance = new ContactSyncManager(context.getApplicationContext());
		}
	}

	public static synchronized ContactSyncManager getInstance() {
		return sInstance;
	}

	public static boolean getEnableAutoSync(Context context) {
		return IntervalSP.getEnableAutoSync(context);
	}

	/** The action an automatic sync runs; a backup unless another was chosen. */
	public static SyncAction getAutoSync(Context context) {
		String action = IntervalSP.getAutoSyncAction(context);
		// The stored string is an enum constant name; valueOf throws IllegalArgumentException for
		// any other text.
		return action == null ? SyncAction.BACKUP : SyncAction.valueOf(action);
	}

	/** Asks the server how many contacts the account has backed up; -1 when it cannot be asked. */
	public int getRemoteContactCounts(Auth auth) {
		try {
			// A reply such as {"count":42} gives 42. Any exception, whether an HTTP error or a
			// parse failure, lands in the catch and returns -1 without touching the saved count.
			JSONObject o = JSON.parseObject(request(auth, "GET", "/contacts/count", null));
			int count = o.getIntValue("count");
			IntervalSP.saveRemoteCount(mContext, count);
			return count;
		} catch (Exception e) {
			Log.e(TAG, "count failed: " + e);
			return -1;
		}
	}

	/** Runs the automatic sync with the stored auth and action, and sets the next due time. */
	public void startContactSync(Context context) {
		Auth auth = IntervalSP.fetchAuth(context);
		// Without a stored auth nothing runs, and the next due time is left as it was.
		if (auth == null) {
			return;
		}
		startSyncTask(auth, getAutoSync(context));
		// The due time is set when the task is queued, not when it ends, and whether or not the
		// sync succeeds. Example: a daily interval at time T gives T + 86,400,000.
		long interval = IntervalSP.getAutoSyncIntervalTime(context);
		if (interval > 0) {
			IntervalSP.saveAutoSyncNextTime(context, System.currentTimeMillis() + interval);
		}
	}

	/** Queues the sync on the ContactManager's thread. */
	public void startSyncTask(final Auth auth, final SyncAction action) {
		// Creates the executor on demand, so a sync can start even if ContactManager was never
		// initialised elsewhere.
		if (ContactManager.getInstance() == null) {
			ContactManager.init(mContext);
		}
		ContactManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				sync(auth, action);
			}
		});
	}

	/**
	 * Runs one sync now: returns how many contacts went to the server (backup, merge) or came
	 * from it (restore); -1 when the server could not be reached.
	 */
	public int sync(Auth auth, SyncAction action) {
		try {
			int added = 0;
			// For RESTORE and MERGE. A restore failure throws and skips the upload, so a merge
			// never uploads after a failed download.
			if (action != SyncAction.BACKUP) {
				added = restore(auth);
			}
			if (action == SyncAction.RESTORE) {
				return added;
			}
			List<RawContact> local = readLocal();
			// The reply body is read and discarded; only a 200 status matters. The count is saved
			// only after the PUT has succeeded.
			request(auth, "PUT", "/contacts", JSON.toJSONString(local));
			IntervalSP.saveRemoteCount(mContext, local.size());
			return local.size();
		} catch (Exception e) {
			Log.e(TAG, action + " failed: " + e);
			return -1;
		}
	}

	/**
	 * Downloads the server list and adds, through LocalContactOperations, each contact for which
	 * ContactUtils.equalsRawContact returns 0. It returns how many contacts were added.
	 */
	private int restore(Auth auth) throws Exception {
		List<RawContact> remote = JSON.parseArray(request(auth, "GET", "/contacts", null), RawContact.class);
		// The cache is reloaded before the loop and again only when something was added, so later
		// lookups through ContactsCache see the new contacts.
		ContactsCache.getInstance().cacheData();
		int added = 0;
		for (RawContact rc : remote) {
			if (ContactUtils.equalsRawContact(rc) != 0) {
				continue;
			}
			// group ids are the other phone's; the contact comes back without groups
			rc.setGroups(new ArrayList<GroupMembershipKind>());
			LocalContactOperations.addContact(mContext, rc, new BatchOperation(mContext, mContext.getContentResolver()));
			added++;
		}
		if (added > 0) {
			ContactsCache.getInstance().cacheData();
		}
		return added;
	}

	/** Every contact of the phone (not the SIM) with its data rows. */
	private List<RawContact> readLocal() {
		List<RawContact> list = new ArrayList<RawContact>();
		// Each DetailContact is a RawContact, so the list can be serialized as it is.
		for (Integer rawId : ContactAccessor.getInstance().getRawContactIds()) {
			DetailContact d = ContactAccessor.getInstance().getDetailContact(rawId);
			// Uploaded without groups, matching how restore drops them.
			d.setGroups(new ArrayList<GroupMembershipKind>());
			list.add(d);
		}
		return list;
	}

	private static String request(Auth auth, String method, String path, String body) throws Exception {
		// The path is appended to the server string by plain concatenation, so the server value
		// must already be a complete base URL. The account is then added as an encoded query
		// parameter.
		Uri uri = Uri.parse(auth.getServer() + path).buildUpon().appendQueryParameter("account", auth.getAccount()).build();
		HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setRequestMethod(method);
			conn.setRequestProperty("Authorization", "Bearer " + auth.getToken());
			// Only a body switches the connection to output; GET calls pass null.
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				// Closing the stream finishes the body before getResponseCode sends the request
				// and reads the status.
				out.close();
			}
			int code = conn.getResponseCode();
			// Every other status, including other 2xx codes, throws, and callers turn it into -1.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IllegalStateException("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) != -1;) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} finally {
			// disconnect runs on every path, including when the status check throws.
			conn.disconnect();
		}
	}
}
