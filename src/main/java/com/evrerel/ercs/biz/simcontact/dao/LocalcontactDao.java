/*
 * One shared instance with no state of its own. Every method works through the given Context's
 * ContentResolver against the platform contacts provider. addContact queues all inserts in one
 * BatchOperation and applies them together. deleteConact removes a raw contact outright.
 * getAllGroup runs one query for the groups plus one per group for its members. createNewGroup
 * checks for a title clash before inserting.
 */
package com.evrerel.ercs.biz.simcontact.dao;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;

import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;
import com.chinamobile.rcsdailer.contacts.model.DetailContact;
import com.chinamobile.rcsdailer.contacts.model.GroupKindModel;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.BatchOperation;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.LocalContactOperations;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's own contacts and groups as the local contact screens write them: a contact is added
 * with all its rows in one batch, removed whole, and groups are listed with their members.
 */
public class LocalcontactDao {
    private static final LocalcontactDao INSTANCE = new LocalcontactDao();

    public static LocalcontactDao getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the contact (name, numbers, emails, addresses, dates, company, groups, photo) as a new
     * raw contact of the phone; returns its raw id, or -1 when the provider took nothing.
     */
    public long addContact(Context context, DetailContact contact) {
        BatchOperation batch = new BatchOperation(context, context.getContentResolver());
        // The batch position the raw-contact insert takes, read before createNewContact adds
        // anything; with a fresh, empty batch it is 0.
        int rawInsert = batch.size();
        LocalContactOperations ops = LocalContactOperations.createNewContact(context, 0, null, false, batch);
        LocalContactOperations.addOperation(contact, ops);
        if (contact.getAvatarData() != null) {
            ContentValues v = new ContentValues();
            v.put(Photo.PHOTO, contact.getAvatarData());
            v.put(ContactsContract.Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
            // The photo row uses a back reference: when the batch runs, RAW_CONTACT_ID is filled
            // from the result at rawInsert, so the photo joins the contact inserted in the same
            // batch.
            batch.add(LocalContactOperations.newInsertCpo(ContactsContract.Data.CONTENT_URI, false, false)
                    .withValues(v).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawInsert).build());
        }
        List<Uri> results = batch.execute();
        // A result list that is too short, or has no URI at that position, means no raw contact
        // was made, so the method returns -1.
        if (results.size() <= rawInsert || results.get(rawInsert) == null) {
            return -1;
        }
        // The raw id is the last path segment of the returned URI, e.g. 57 when the URI ends in
        // 57.
        return ContentUris.parseId(results.get(rawInsert));
    }

    /** Removes the raw contact and all its rows; returns how many raw contacts went. */
    public int deleteConact(Context context, long rawId) {
        Uri uri = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawId).buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
        return context.getContentResolver().delete(uri, null, null);
    }

    /** Every group not deleted, in the order made, each with the raw ids of its members. */
    public List<GroupMembershipKind> getAllGroup(Context context) {
        List<GroupMembershipKind> groups = new ArrayList<GroupMembershipKind>();
        Cursor c = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI,
                new String[] { ContactsContract.Groups._ID, ContactsContract.Groups.TITLE },
                ContactsContract.Groups.DELETED + "=0", null, ContactsContract.Groups._ID);
        if (c == null) {
            // A null cursor yields an empty list, never null.
            return groups;
        }
        try {
            while (c.moveToNext()) {
                GroupKindModel group = new GroupKindModel();
                group.setGroupId(c.getLong(0));
                group.setName(c.getString(1));
                // Each group adds one more query, so the cost grows with the number of groups.
                group.setContactRawIdList(members(context, c.getLong(0)));
                groups.add(group);
            }
        } finally {
            c.close();
        }
        return groups;
    }

    private List<Integer> members(Context context, long groupId) {
        List<Integer> ids = new ArrayList<Integer>();
        // Membership rows live in the Data table under the GroupMembership mime type, and their
        // GROUP_ROW_ID is the group's _ID.
        Cursor c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[] { ContactsContract.Data.RAW_CONTACT_ID },
                ContactsContract.Data.MIMETYPE + "=? AND " + GroupMembership.GROUP_ROW_ID + "=?",
                new String[] { GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId) }, null);
        if (c != null) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
            }
            c.close();
        }
        return ids;
    }

    /** Makes a group of that title; false for a blank title or one a group already has. */
    public boolean createNewGroup(Context context, String name) {
        // TextUtils.isEmpty catches null and an empty string; the trim catches a title made only
        // of spaces.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            return false;
        }
        Cursor c = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI,
                new String[] { ContactsContract.Groups._ID },
                ContactsContract.Groups.TITLE + "=? AND " + ContactsContract.Groups.DELETED + "=0",
                new String[] { name.trim() }, null);
        if (c != null) {
            try {
                // Only groups not flagged deleted count as clashes, so a title can be used again
                // after its group is deleted.
                if (c.getCount() > 0) {
                    return false;
                }
            } finally {
                c.close();
            }
        }
        ContentValues v = new ContentValues();
        v.put(ContactsContract.Groups.TITLE, name.trim());
        v.put(ContactsContract.Groups.GROUP_VISIBLE, 1);
        // insert returns null when the provider refuses the row, and that becomes false.
        return context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, v) != null;
    }
}
