/*
 * Reads, groups and edits the device call log through the CallLog content provider, using the
 * Context kept by one shared instance. The query methods build a selection from an optional
 * timestamp (rows with a strictly later DATE) and, in several, a filter to incoming, outgoing and
 * missed types, then read rows newest first into CallRecordModel objects. Display names come
 * either from ContactsCache or from a PhoneLookup query in getContactByPhoneNumber.
 * getAllCallLogByTimestamp records in a flag whether its last query failed, which
 * isSecurityExceptionForNone reports. The inner SortCursor presents a wrapped cursor's rows
 * reordered by date, newest first, by mapping positions through a sorted index list.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.business.db.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.welravio.rcsdailer.util.LogF;
import com.welravio.rcsdailer.util.StringUtil;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.CallRecordModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SystemCalllogDao {
    private static final String TAG = "SystemCalllogDao";
    /**
     * Used for every provider call except delSingleRec, which takes its own Context argument.
     */
    public Context context;
    private static SystemCalllogDao instance;
    /**
     * Reset to false at the start of each getAllCallLogByTimestamp call and set to true if that
     * call catches any exception, so it only describes the most recent such call.
     */
    private boolean isSecurityException = false;

    private SystemCalllogDao(Context context) {
        this.context = context;
    }

    /**
     * The first Context passed in is kept for the life of the instance; Context arguments on later
     * calls are ignored.
     */
    public static SystemCalllogDao getInstance(Context context) {
        if (instance == null) {
            instance = new SystemCalllogDao(context);
        }
        return instance;
    }

    /**
     * all: return all call log
     */
    public ArrayList<CallRecordModel> getAllCallLogByTimestamp(
            String timestamp) {
        return getAllCallLogByTimestamp(timestamp, null);
    }

    public ArrayList<CallRecordModel> get50CallLogByTimestamp(
            String timestamp) {
        // Passing "50" makes the query's sort clause "date DESC limit 50", so only the 50 newest
        // rows after the timestamp come back.
        return getAllCallLogByTimestamp(timestamp, "50");
    }

    /**
     * all: return all call log
     */
    public ArrayList<CallRecordModel> getAllCallLogByTimestamp(
            String timestamp, String firstCount) {

        // Cleared first so a failure from an earlier call does not leak into this one's result.
        isSecurityException = false;
        ArrayList<CallRecordModel> callLog = new ArrayList<>();
        String sortBy = CallLog.Calls.DEFAULT_SORT_ORDER;
        // The count is appended straight into the sort clause; a null or empty count leaves the
        // query unlimited.
        if (!TextUtils.isEmpty(firstCount)) {
            sortBy = sortBy + " limit " + firstCount;
        }
        String selection = null;
        String[] selectionArgs = null;
        // A null or empty timestamp selects every row; otherwise only rows whose DATE is strictly
        // greater than it, e.g. "1000" excludes a row dated exactly 1000.
        if (!TextUtils.isEmpty(timestamp)) {
            selection = CallLog.Calls.DATE + ">?";
            selectionArgs = new String[]{timestamp};
        }

        Cursor c = null;
        try {
            c = context.getContentResolver().query(
                    CallLog.Calls.CONTENT_URI,
                    CSCALL_PROJECTION, selection, selectionArgs, sortBy);
            // A null cursor makes this call throw, which the catch below handles like any other
            // failure by setting the flag and returning the list built so far.
            while (c.moveToNext()) {
                String phonenum = StringUtil.replaceBlank(c.getString(NUMBER));
                int type = c.getInt(TYPE);
                String date = c.getString(DATE);
                String duration = c.getString(DURATION);
                // Column 0 is _ID in CSCALL_PROJECTION; the other reads use the index constants
                // declared further down, which must stay in step with that array.
                int id = c.getInt(0);
                int callType = -1;

                CallRecordModel record = new CallRecordModel();
                record.type = type;
                record.callType = callType;
                record.phonenum = phonenum;
                String name = null;
                // With callType fixed at -1 above, the name is taken from ContactsCache by the
                // blank-stripped number, and stays null when no contact matches.
                if (callType == 5) {
                    name = c
                            .getString(CACHED_NAME);
                } else {
                    final SimpleContact contact = ContactsCache
                            .getInstance().searchContactByNumber(
                                    phonenum);
                    if (contact != null) {
                        name = contact
                                .getName();
                    }
                }
                record.date = date;
                record.duration = duration;
                record.displayName = name;
                record.id = id;
                callLog.add(record);
            }
        } catch (Exception e) {
            // Any exception, not only a SecurityException, sets the flag; rows read before the
            // failure are still returned.
            isSecurityException = true;
            LogF.d(TAG, "getAllCallLogByTimestamp Securityexceton:" + e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return callLog;
    }

    /**
     * all: return all call log
     */
    public Map<String, List<CallRecordModel>> getCallLogByTimeStap(
            String timestamp) {
        // Keyed by the number after "tel:" stripping and formatting, so rows whose raw numbers
        // format to the same string share one list, each list in newest-first order; HashMap keeps
        // no key order.
        Map<String, List<CallRecordModel>> callLogs = new HashMap<String, List<CallRecordModel>>();
        // Tracks which keys already have a list; the map's own keys would hold the same set.
        List<String> phoNumLst = new ArrayList<String>();

        String soryBy = CallLog.Calls.DEFAULT_SORT_ORDER;
        String[] projection = new String[]{CallLog.Calls._ID,
                CallLog.Calls.DATE, CallLog.Calls.DURATION,
                CallLog.Calls.TYPE, CallLog.Calls.NUMBER};
        String selection = null;
        String[] selectionArgs = null;
        // Both branches restrict rows to incoming, outgoing and missed types; only the second adds
        // the strictly-later DATE test.
        if (TextUtils.isEmpty(timestamp)) {
            //all
            selection = CallLog.Calls.TYPE + " IN " + "(" + CallLog.Calls.INCOMING_TYPE + "," + CallLog.Calls.OUTGOING_TYPE + ","
                    + CallLog.Calls.MISSED_TYPE + ")";
        } else {
            //timestamp
            selection = CallLog.Calls.DATE + ">? AND " + CallLog.Calls.TYPE + " IN " + "(" + CallLog.Calls.INCOMING_TYPE + "," + CallLog.Calls.OUTGOING_TYPE + ","
                    + CallLog.Calls.MISSED_TYPE + ")";
            selectionArgs = new String[]{timestamp
            };
        }
        // A null cursor skips the loop and an empty map is returned.
        Cursor c = context.getContentResolver().query(
                CallLog.Calls.CONTENT_URI, projection, selection, selectionArgs,
                soryBy);
        if (null != c) {
            try {
                while (c.moveToNext()) {
                    String phonenum = StringUtil.replaceBlank(c.getString(c
                            .getColumnIndex(CallLog.Calls.NUMBER)));
                    int id = c.getInt(c
                            .getColumnIndex(CallLog.Calls._ID));
                    int type = c.getInt(c
                            .getColumnIndex(CallLog.Calls.TYPE));
                    String date = c.getString(c
                            .getColumnIndex(CallLog.Calls.DATE));
                    String duration = c.getString(c
                            .getColumnIndex(CallLog.Calls.DURATION));
                    CallRecordModel record = new CallRecordModel();
                    record.id = id;
                    record.type = type;
                    // Removes every "tel:" occurrence, so "tel:12345" is grouped under "12345".
                    if (phonenum.contains("tel:")) {
                        phonenum = phonenum.replace("tel:", "");
                    }
                    // Only strings that StringUtil accepts as phone numbers are reformatted;
                    // others are stored and grouped as-is.
                    if (StringUtil.isPhoneNumber(phonenum)) {
                        record.phonenum = StringUtil
                                .formatNumber(phonenum, context); // 格式化电话
                    } else {
                        record.phonenum = phonenum;
                    }

                    record.date = date;
                    record.duration = duration;
                    // First row for a number creates its list; later rows append, e.g. three calls
                    // to one number give one key with three records.
                    if (phoNumLst.contains(record.phonenum)) {
                        callLogs.get(record.phonenum).add(record);
                    } else {
                        phoNumLst.add(record.phonenum);
                        List<CallRecordModel> redLst = new ArrayList<>();
                        redLst.add(record);
                        callLogs.put(record.phonenum, redLst);
                    }
                }
            } catch (Exception e) {
                // A failure mid-read leaves the rows grouped so far in the returned map.
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return callLogs;
    }

    /**
     * Returns the DATE of the single newest incoming, outgoing or missed call, limited to calls
     * after the timestamp when one is given, or null when no row matches or the query returns
     * null.
     */
    public String getRecentlyTimeStap(String timestamp) {

        // With "limit 1" on the date-descending order, the loop below runs at most once.
        String soryBy = CallLog.Calls.DEFAULT_SORT_ORDER + " limit 1";
        String[] projection = new String[]{CallLog.Calls._ID,
                CallLog.Calls.DATE};

        String selection = null;
        String[] selectionArgs = null;
        if (TextUtils.isEmpty(timestamp)) {
            selection = CallLog.Calls.TYPE + " IN " + "(" + CallLog.Calls.INCOMING_TYPE + "," + CallLog.Calls.OUTGOING_TYPE + ","
                    + CallLog.Calls.MISSED_TYPE + ")";//all
        } else {
            selection = CallLog.Calls.DATE + ">? AND " + CallLog.Calls.TYPE + " IN " + "(" + CallLog.Calls.INCOMING_TYPE + "," + CallLog.Calls.OUTGOING_TYPE + ","
                    + CallLog.Calls.MISSED_TYPE + ")";
            selectionArgs = new String[]{timestamp
            };
        }
        Cursor c = context.getContentResolver().query(
                CallLog.Calls.CONTENT_URI, projection, selection, selectionArgs,
                soryBy);
        String timeStap = null;
        if (null != c) {
            try {
                while (c.moveToNext()) {
                    timeStap = c.getString(c
                            .getColumnIndex(CallLog.Calls.DATE));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return timeStap;
    }

    /**
     * according phonenumber get name
     */
    public String getContactByPhoneNumber(String phoneNum) {
        String name = null;
        Cursor cursor = null;
        try {
            String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.NUMBER};
            // Uri.encode escapes characters such as '+' and '#' so the number forms a single path
            // segment of the filter URI.
            Uri uri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNum));
            // The filter URI finds contacts whose stored number matches phoneNum after the
            // provider's own normalization.
            cursor = context.getContentResolver().query(uri, projection,
                    null, null,
                    null);

            // Returns null when the query yields a null cursor or no matching contact.
            if (cursor == null || cursor.getCount() == 0) {
                return name;
            }

            if (!cursor.moveToFirst()) {
                return name;
            }

            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            // Only the first matching contact's display name is used when several share the
            // number.
            name = cursor.getString(nameFieldColumnIndex);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * date, duration and type of every call log entry
     */
    public ArrayList<CallRecordModel> getAllCallLog() {

        // Stays null only when the provider returns a null cursor; an empty call log gives an
        // empty list instead.
        ArrayList<CallRecordModel> callLogs = null;
        String[] projection = new String[]{CallLog.Calls.DATE,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE};
        String soryBy = CallLog.Calls.DEFAULT_SORT_ORDER;

        Cursor c = context.getContentResolver().query(
                CallLog.Calls.CONTENT_URI, projection, null, null, soryBy);
        if (c == null) {
            return callLogs;
        }
        // No catch here, so read errors propagate to the caller after the finally block closes the
        // cursor.
        try {
            callLogs = new ArrayList<CallRecordModel>();
            while (c.moveToNext()) {
                CallRecordModel callLog = new CallRecordModel();
                // Indices 0, 1 and 2 follow the local projection: DATE, DURATION, TYPE.
                callLog.date = c.getString(0);
                callLog.duration = c.getString(1);
                callLog.type = c.getInt(2);
                callLogs.add(callLog);
            }
        } finally {
            c.close();
        }
        return callLogs;
    }

    /**
     * Groups all call log rows by blank-stripped number; LinkedHashMap keeps keys in first-seen
     * order, which, with rows read newest first, orders numbers by their most recent call.
     */
    public LinkedHashMap<String, ArrayList<CallRecordModel>> loadCalllogGroup() {
        LinkedHashMap<String, ArrayList<CallRecordModel>> map = new LinkedHashMap<String, ArrayList<CallRecordModel>>();
        String soryBy = CallLog.Calls.DEFAULT_SORT_ORDER;

        String[] projection = new String[]{CallLog.Calls._ID,
                CallLog.Calls.DATE, CallLog.Calls.DURATION,
                CallLog.Calls.TYPE, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME};
        Cursor c = context.getContentResolver().query(
                CallLog.Calls.CONTENT_URI, projection, null, null, soryBy);
        if (null != c) {
            try {
                while (c.moveToNext()) {
                    int id = c.getInt(0);
                    String date = c.getString(1);
                    String duration = c.getString(2);
                    int type = c.getInt(3);
                    String phonenum = StringUtil
                            .replaceBlank(c.getString(4));
                    String name = "";
                    // Skips a row when "-1" ends with its number, which includes the number "-1"
                    // itself.
                    if ("-1".endsWith(phonenum)) {
                        continue;
                    }
                    ArrayList<CallRecordModel> list = null;
                    // The contact lookup runs once per distinct number, so only a number's newest
                    // record gets the looked-up name and its older records get an empty name.
                    if (map.containsKey(phonenum)) {
                        list = map.get(phonenum);
                    } else { // 该号码的第一条记录，查询通讯录中的联系人名称
                        name = getContactByPhoneNumber(phonenum);
                        list = new ArrayList<CallRecordModel>();
                        map.put(phonenum, list);
                    }

                    CallRecordModel callLog = new CallRecordModel(id, duration, date, type,
                            phonenum, name, false);
                    list.add(callLog);
                }
            } catch (Exception e) {
                // Errors are printed and the groups built so far are returned.
                e.printStackTrace();
            } finally {
                c.close();
            }
        }
        return map;
    }

    /**
     * delsinglerecord
     */
    public void delSingleRec(Context con,
                             CallRecordModel rec) {
        // Looks up the row by exact number, type and date, then deletes by its _ID; if several
        // rows match, only the first is deleted, and nothing happens when none match.
        ContentResolver res = con.getContentResolver();
        Cursor c = res.query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls._ID},
                CallLog.Calls.NUMBER + " = ? and " + CallLog.Calls.TYPE + " = ? and " + CallLog.Calls.DATE + " = ?",
                new String[]{rec.phonenum, "" + rec.type, rec.date}, null);

        // Type is passed as a string, e.g. type 3 becomes "3", to fit the string selection
        // arguments.
        if (null != c && c.moveToFirst()) {
            int id = c.getInt(0);
            res.delete(CallLog.Calls.CONTENT_URI,
                    CallLog.Calls._ID + "=?", new String[]{id + ""});
        }
        if (c != null)
            c.close();

    }

    /**
     * according CallRecord delete
     */
    public boolean batchDeleteCallLog(List<CallRecordModel> log) {
        // Returns true only when the number of rows the provider reports deleted equals the size
        // of the input list; null or empty input returns false.
        boolean result = false;
        if (null != log && !log.isEmpty()) {
            //local
            List<CallRecordModel> commonRecords = new ArrayList<CallRecordModel>();
            //net
            List<CallRecordModel> netRecords = new ArrayList<CallRecordModel>();
            for (CallRecordModel model : log) {
                // Records with callType -1 are deleted from the system log; all others are
                // collected into netRecords, which this method does not delete, and netResult
                // stays 0.
                if (model.callType == -1) {
                    commonRecords.add(model);
                } else {
                    netRecords.add(model);
                }
            }
            int commonResult = 0;
            int netResult = 0;
            ContentResolver res = context.getContentResolver();
            if (commonRecords.size() > 0) {
                //first,delete local call log
                String where = "";
                // Builds a quoted id list, e.g. ids 3 and 7 give "'3','7','id'", where the final
                // 'id' item follows the last comma so the IN list stays well formed.
                for (CallRecordModel model : commonRecords) {
                    where = where + "'" + model.id + "',";
                }
                where = where + "'id'";
                commonResult = res.delete(CallLog.Calls.CONTENT_URI,
                        CallLog.Calls._ID + " in (" + where + ")", null);
                LogF.v(this.getClass().getSimpleName(), commonResult + "");
            }
            int totalSize = commonResult + netResult;
            // E.g. three records with two local ones that both delete gives 2, not 3, so the
            // result is false.
            if (totalSize == log.size()) {
                result = true;
            }

        }
        return result;

    }

    /**
     * update call_log
     */
    public void updateCallLog() {
        // Marks unseen missed calls as seen by setting NEW to "0" on rows where NEW is 1 and TYPE
        // is missed.
        ContentValues key = new ContentValues();
        key.put(CallLog.Calls.NEW, "0");
        try {
            Cursor cursor = context.getContentResolver().query(
                    CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.NUMBER},
                    CallLog.Calls.NEW + "=? and " + CallLog.Calls.TYPE + "=?",
                    new String[]{"1", String.valueOf(CallLog.Calls.MISSED_TYPE)},
                    null);
            // The query only checks that such rows exist before the update runs; its NUMBER column
            // is not read.
            if (cursor != null && cursor.getCount() > 0) {
                int result = context.getContentResolver().update(
                        CallLog.Calls.CONTENT_URI,
                        key,
                        CallLog.Calls.NEW + "=? and " + CallLog.Calls.TYPE + "=?",
                        new String[]{"1",
                                String.valueOf(CallLog.Calls.MISSED_TYPE)});
                LogF.v(this.getClass().getSimpleName(), result + "");
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // Any provider error is logged and swallowed, so callers get no signal of failure.
            LogF.e(TAG, e.toString());
        }
    }


    // Projection index.[ID,DATE,DURATION,TYPE,NUMBER,CACHED_NAME,CALL_TYPE]
    public static final int ID = 0;

    /**
     * DATE through CACHED_NAME are positions in CSCALL_PROJECTION, read by
     * getAllCallLogByTimestamp; reordering that array without changing these breaks those reads.
     */
    public static final int DATE = 1;

    public static final int DURATION = 2;

    public static final int TYPE = 3;

    public static final int NUMBER = 4;

    public static final int CACHED_NAME = 5;

    public static final int CALL_TYPE = 6;

    /**
     * Column order here fixes the meaning of the index constants above.
     */
    static String[] CSCALL_PROJECTION = new String[]{CallLog.Calls._ID,
            CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE,
            CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME};

    /**
     * One row of a SortCursor: date is the row's date in milliseconds and order is its row index
     * in the wrapped cursor.
     */
    class SortEntry {
        public long date;
        public int order;
        public int pos;
        public String address;

    }

    /**
     * Reads every row's DATE once at construction, sorts the entries newest first, and then serves
     * sorted position N from the wrapped cursor's row sortList.get(N).order.
     */
    class SortCursor extends ABSCursorWrapper implements
            Comparator<SortEntry> {

        public SortCursor(Cursor cursor) {
            super(cursor);
            mCursor = cursor;
            // A null, closed or empty cursor leaves sortList empty, so getCount reports 0.
            if (null == mCursor || mCursor.isClosed() || mCursor.getCount() < 1) {
                return;
            }
            int dateIndex = cursor
                    .getColumnIndexOrThrow(CallLog.Calls.DATE);
            mCursor.moveToFirst();
            SortEntry sortKey;
            int i = 0;
            while (!mCursor.isClosed() && !mCursor.isAfterLast()) {
                sortKey = new SortEntry();
                sortKey.date = cursor.getLong(dateIndex);

                // dates stored in seconds are converted to milliseconds
                if (sortKey.date < Integer.MAX_VALUE) {
                    sortKey.date = sortKey.date * 1000;
                }
                sortKey.order = i;
                sortKey.pos = i;
                sortList.add(sortKey);
                mCursor.moveToNext();
                i++;
            }
            // Collections.sort is stable, so rows with equal dates keep their original relative
            // order.
            Collections.sort(sortList, this);
        }

        ArrayList<SortEntry> sortList = new ArrayList<>();

        @Override
        public int compare(SortEntry src, SortEntry dest) {
            // Compares dest to src, reversing natural order so later dates sort first.
            return Long.valueOf(dest.date).compareTo(src.date);
        }

        /**
         * In range, the wrapper's position is stored and the wrapped cursor moves to the mapped
         * original row; out of range, mPos is pinned to -1 or count and the wrapped cursor is
         * moved to the raw position.
         */
        @Override
        public boolean moveToPosition(int position) {
            final int count = sortList.size();
            boolean result = true;
            if (position >= 0 && position < count) {
                mPos = position;
                position = sortList.get(mPos).order;
                result = SystemCalllogDao.moveToPosition(mCursor, position);
            } else {
                if (position < 0) {
                    mPos = -1;
                } else if (position >= count) {
                    mPos = count;
                }
                result = SystemCalllogDao.moveToPosition(mCursor, position);
            }
            return result;
        }

        /**
         * Reports the sorted entry count, so callers see only the rows read at construction.
         */
        @Override
        public int getCount() {
            return sortList.size();
        }

    }

    /**
     * Routes every relative move through moveToPosition using its own mPos, so a subclass only has
     * to implement moveToPosition; mCursor is set by the subclass constructor.
     */
    abstract class ABSCursorWrapper extends CursorWrapper {

        Cursor mCursor;
        /**
         * Starts at -1, before the first row, so the first moveToNext targets position 0.
         */
        int mPos = -1;

        public ABSCursorWrapper(Cursor cursor) {
            super(cursor);
        }

        @Override
        public boolean moveToFirst() {
            return moveToPosition(0);
        }

        @Override
        public boolean moveToLast() {
            return moveToPosition(getCount() - 1);
        }

        @Override
        public boolean moveToNext() {
            return moveToPosition(mPos + 1);
        }

        @Override
        public boolean moveToPrevious() {
            return moveToPosition(mPos - 1);
        }

        @Override
        public boolean move(int offset) {
            return moveToPosition(mPos + offset);
        }

        /**
         * Reports the wrapper's own position, not the wrapped cursor's row, which differs once
         * rows are reordered.
         */
        @Override
        public int getPosition() {
            return mPos;
        }
    }

    /**
     * Returns false for a null or closed cursor instead of calling it; otherwise the value is used
     * as a row position in Cursor.moveToPosition.
     */
    static boolean moveToPosition(Cursor c, int column) {
        if (null == c || c.isClosed()) {
            return false;
        }
        return c.moveToPosition(column);
    }

    /**
     * Reflects only the most recent getAllCallLogByTimestamp call.
     */
    public boolean isSecurityExceptionForNone() {
        return isSecurityException;
    }
}
