/*
 * Turns a sync-model contact into Contacts provider operations that insert, update or delete a raw
 * contact and its data rows, all queued on a shared BatchOperation. An instance is created in one
 * of two ways. For a new contact, it queues the raw-contact insert at once and keeps that
 * operation's batch index so later data rows can refer back to it. For an existing raw contact, it
 * keeps the raw contact id. Each add method reuses the mValues buffer: it clears it, fills one
 * data row's columns and hands it to addInsertOp, while the update methods go through addUpdateOp;
 * every method returns this so calls can be chained. The static addContact, updateContact and
 * deleteContact entry points drive this, with addOperation chaining every add method over one
 * RawContact in a fixed order.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.business;

import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Identity;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.SipAddress;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.chinamobile.icloud.im.sync.model.ComingCallShowKind;
import com.chinamobile.icloud.im.sync.model.EmailKind;
import com.chinamobile.icloud.im.sync.model.EventKind;
import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;
import com.chinamobile.icloud.im.sync.model.IdentityKind;
import com.chinamobile.icloud.im.sync.model.ImKind;
import com.chinamobile.icloud.im.sync.model.NoteKind;
import com.chinamobile.icloud.im.sync.model.OrganizationKind;
import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.icloud.im.sync.model.RelationKind;
import com.chinamobile.icloud.im.sync.model.SipAddressKind;
import com.chinamobile.icloud.im.sync.model.StructuredNameKind;
import com.chinamobile.icloud.im.sync.model.StructuredPostalKind;
import com.chinamobile.icloud.im.sync.model.WebsiteKind;
import com.chinamobile.icloud.im.sync.util.HttpUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class LocalContactOperations {
    /**
     * Scratch buffer for the row being built, shared by every add and update method; each method
     * clears it before filling so columns from the previous row do not carry over.
     */
    private final ContentValues mValues;
    /**
     * Starts true and is set false by the first addInsertOp or addUpdateOp call, so only the first
     * data or update operation this instance queues is yield-allowed. The raw-contact insert in
     * the new-contact constructor passes true directly and does not clear this flag.
     */
    private boolean mIsYieldAllowed;
    /**
     * When true, every URI this instance builds carries the caller-is-syncadapter query parameter.
     */
    private boolean mIsSyncOperation;
    private final Context mContext;
    /**
     * Passed in by the caller and possibly shared with other instances and the static helpers;
     * this class only appends to it, except where addContact and updateContact call execute on it.
     */
    private final BatchOperation mBatchOperation;
    /**
     * Batch index of this instance's raw-contact insert, used as the back reference that fills
     * RAW_CONTACT_ID in new data rows. For example, if the batch already holds 3 operations, the
     * raw-contact insert lands at index 3 and this field is 3.
     */
    private int mBackReference;
    /**
     * Chooses how addInsertOp links a data row: a back reference to the queued raw-contact insert
     * when true, or the literal mRawContactId when false.
     */
    private boolean mIsNewContact;

    /**
     * Set only by the existing-contact constructor; for new contacts it stays 0 and addInsertOp
     * does not read it.
     */
    private long mRawContactId;

    /**
     * Return a LocalContactOperations that will insert a new contact
     * @param context
     * @param rawContactId the value for the id associated with the inserted contact
     * @param accountName the account name
     * @param isSyncOperation true if this is a SyncAdapter operation
     * @param batchOperation the batch operation to use
     */
    public static LocalContactOperations createNewContact(Context context,
            long rawContactId, String accountName, boolean isSyncOperation,
            BatchOperation batchOperation) {
        // The constructor called here queues the raw-contact insert right away, so that insert
        // sits in the batch before any data row this object adds.
        LocalContactOperations lco =
            new LocalContactOperations(context, rawContactId, accountName,
                    isSyncOperation, batchOperation);
        return lco;
    }

    /**
     * Return a LocalContactOperations that will update the contact whose ID is provided
     * @param context
     * @param rawContactId the value of the ID of the contact to update
     * @param isSyncOperation whether this is a SyncAdapter operation
     * @param batchOperation the BatchOperation we're using
     */
    public static LocalContactOperations updateExistingContact(Context context,
            long rawContactId, boolean isSyncOperation, BatchOperation batchOperation) {
        // Queues nothing; every later row is tied to rawContactId through addInsertOp.
        return new LocalContactOperations(context, rawContactId, isSyncOperation,
                batchOperation);
    }

    /**
     * Shared setup for the other constructors; it queues no operation and leaves mIsNewContact
     * false and mRawContactId 0.
     */
    public LocalContactOperations(Context context, boolean isSyncOperation,
            BatchOperation batchOperation) {
        mValues = new ContentValues();
        mIsYieldAllowed = true;
        mIsSyncOperation = isSyncOperation;
        mContext = context;
        mBatchOperation = batchOperation;
    }

    /**
     * Construct a new contact with the given account name
     * @param context the caller's context
     * @param rawContactId the value for the id associated with the inserted contact
     * @param accountName the account name
     * @param isSyncOperation true if this is a SyncAdapter operation
     * @param batchOperation the batch operation to use
     */
    public LocalContactOperations(Context context, long rawContactId, String accountName,
            boolean isSyncOperation, BatchOperation batchOperation) {
        this(context, isSyncOperation, batchOperation);
        // We'll be doing inserts here
        mBackReference = mBatchOperation.size();
        mIsNewContact = true;
        mValues.put(ContactsContract.RawContacts.SOURCE_ID, rawContactId);
        mValues.put(ContactsContract.RawContacts.ACCOUNT_TYPE, "com.example.android.samplesync");
        mValues.put(ContactsContract.RawContacts.ACCOUNT_NAME, accountName);
        // With a null account name the raw-contact insert carries no values at all, so the
        // SOURCE_ID put above is dropped too; addContact always passes null, so its raw contacts
        // take this path.
        if (accountName == null) {
            // Clear out the ContentValues so that withValues will not add these values
            mValues.clear();
        }
        // Always yield-allowed, regardless of mIsYieldAllowed.
        ContentProviderOperation.Builder b = newInsertCpo(RawContacts.CONTENT_URI,
                mIsSyncOperation, true).withValues(mValues);
        mBatchOperation.add(b.build());
    }

    /**
     * Operate on an existing raw contact, given its id
     * @param context
     * @param rawContactId
     * @param isSyncOperation
     * @param batchOperation
     */
    public LocalContactOperations(Context context, long rawContactId, boolean isSyncOperation,
            BatchOperation batchOperation) {
        this(context, isSyncOperation, batchOperation);
        // We'll be doing updates here
        mIsNewContact = false;
        mRawContactId = rawContactId;
    }

    /**
     * Create the contact name.
     * Set all of the parts appropriately (first, middle, last)
     */
    public LocalContactOperations addName(StructuredNameKind structuredName) {
        // Each name part is copied only when non-empty, and MIMETYPE is re-put alongside each one,
        // so the buffer is either empty or a complete name row. For example, given name "Ann" and
        // family name "Lee" give GIVEN_NAME, FAMILY_NAME and MIMETYPE, which is one insert. If
        // every part is empty, no name row is queued. A null argument throws NullPointerException
        // on the first getter.
        mValues.clear();

        if (!TextUtils.isEmpty(structuredName.getValue())) {
            mValues.put(StructuredName.DISPLAY_NAME, structuredName.getValue());
            mValues.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        }

        if (!TextUtils.isEmpty(structuredName.getGivenName())) {
            mValues.put(StructuredName.GIVEN_NAME, structuredName.getGivenName());
            mValues.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        }

        if (!TextUtils.isEmpty(structuredName.getFamilyName())) {
            mValues.put(StructuredName.FAMILY_NAME, structuredName.getFamilyName());
            mValues.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        }

        if (!TextUtils.isEmpty(structuredName.getPrefix())) {
            mValues.put(StructuredName.PREFIX, structuredName.getPrefix());
            mValues.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        }

        if (!TextUtils.isEmpty(structuredName.getMiddleName())) {
            mValues.put(StructuredName.MIDDLE_NAME, structuredName.getMiddleName());
            mValues.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        }

        if (!TextUtils.isEmpty(structuredName.getSuffix())) {
            mValues.put(StructuredName.SUFFIX, structuredName.getSuffix());
            mValues.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        }

        if (!TextUtils.isEmpty(structuredName.getPhoneticGivenName())) {
            mValues.put(StructuredName.PHONETIC_GIVEN_NAME, structuredName.getPhoneticGivenName());
            mValues.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        }

        if (!TextUtils.isEmpty(structuredName.getPhoneticMiddleName())) {
            mValues.put(StructuredName.PHONETIC_MIDDLE_NAME, structuredName.getPhoneticMiddleName());
            mValues.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        }

        if (!TextUtils.isEmpty(structuredName.getPhoneticFamilyName())) {
            mValues.put(StructuredName.PHONETIC_FAMILY_NAME, structuredName.getPhoneticFamilyName());
            mValues.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        }

        if (mValues.size() > 0) {
            addInsertOp();
        }
        // The nickname goes in its own row of the nickname kind, queued right after the name row.
        if (!TextUtils.isEmpty(structuredName.getNickName())) {
            addNickname(structuredName);
        }

        return this;
    }

    /**
     * Does no emptiness check of its own: the buffer always holds two entries, so a row is queued
     * even for a null or empty nickname; addName only calls it after checking.
     */
    public LocalContactOperations addNickname(StructuredNameKind structuredName) {
        mValues.clear();

        mValues.put(Nickname.NAME, structuredName.getNickName());
        mValues.put(ContactsContract.Data.MIMETYPE, Nickname.CONTENT_ITEM_TYPE);

        if (mValues.size() > 0) {
            addInsertOp();
        }

        return this;
    }

    /**
     * Queues one email row for each entry with a non-empty address and skips the rest. An empty
     * list queues nothing, and a null list throws on isEmpty. The list methods below follow the
     * same per-entry clear, fill and insert pattern.
     */
    public LocalContactOperations addEmail(List<EmailKind> emails) {
        if (!emails.isEmpty()) {
            int size = emails.size();

            for (int i = 0; i < size; i++) {
                EmailKind email = emails.get(i);
                mValues.clear();

                if (!TextUtils.isEmpty(email.getAddress())) {
                    mValues.put(Email.DATA, email.getAddress());
                    // The type from the model is stored as is, with no mapping or check.
                    mValues.put(Email.TYPE, email.getType());
                    mValues.put(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
                    addInsertOp();
                }
            }
        }

        return this;
    }

    /**
     * One event row per entry with a non-empty value; the type is copied unchanged.
     */
    public LocalContactOperations addEvent(List<EventKind> events) {
        if (!events.isEmpty()) {
            int size = events.size();

            for (int i = 0; i < size; i++) {
                EventKind event = events.get(i);
                mValues.clear();

                if (!TextUtils.isEmpty(event.getValue())) {
                    mValues.put(Event.DATA, event.getValue());
                    mValues.put(Event.TYPE, event.getType());
                    mValues.put(ContactsContract.Data.MIMETYPE, Event.CONTENT_ITEM_TYPE);

                    if (mValues.size() > 0) {
                        addInsertOp();
                    }
                }
            }
        }

        return this;
    }

    /**
     * Rows use a custom MIME type string rather than a ContactsContract kind: DATA1 holds the
     * entry's value and DATA2 is always the string "0". Entries with an empty value are skipped.
     */
    public LocalContactOperations addComingCallShow(List<ComingCallShowKind> comingcallshows) {
        if (!comingcallshows.isEmpty()) {
            int size = comingcallshows.size();

            for (int i = 0; i < size; i++) {
                ComingCallShowKind comingcallshow = comingcallshows.get(i);
                mValues.clear();

                if (!TextUtils.isEmpty(comingcallshow.getValue())) {
                    mValues.put(Data.DATA1, comingcallshow.getValue());
                    mValues.put(Data.DATA2, "0");
                    mValues.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/comingcall.style");

                    if (mValues.size() > 0) {
                        addInsertOp();
                    }
                }
            }
        }

        return this;
    }

    /**
     * The identity value is required and the namespace is optional; when the namespace is empty
     * the row is written without a NAMESPACE column.
     */
    public LocalContactOperations addIdentity(List<IdentityKind> identities) {
        if (!identities.isEmpty()) {
            int size = identities.size();

            for (int i = 0; i < size; i++) {
                IdentityKind identity = identities.get(i);
                mValues.clear();

                if (!TextUtils.isEmpty(identity.getValue())) {
                    mValues.put(Identity.IDENTITY, identity.getValue());

                    if (!TextUtils.isEmpty(identity.getNamespace())) {
                        mValues.put(Identity.NAMESPACE, identity.getNamespace());
                    }

                    mValues.put(ContactsContract.Data.MIMETYPE, Identity.CONTENT_ITEM_TYPE);

                    if (mValues.size() > 0) {
                        addInsertOp();
                    }
                }
            }
        }

        return this;
    }

    /**
     * One IM row per entry with a non-empty value; the protocol is copied from the model
     * unchanged.
     */
    public LocalContactOperations addIm(List<ImKind> ims) {
        if (!ims.isEmpty()) {
            int size = ims.size();

            for (int i = 0; i < size; i++) {
                ImKind im = ims.get(i);
                mValues.clear();

                if (!TextUtils.isEmpty(im.getValue())) {
                    mValues.put(Im.DATA, im.getValue());
                    mValues.put(Im.PROTOCOL, im.getProtocol());
                    mValues.put(ContactsContract.Data.MIMETYPE, Im.CONTENT_ITEM_TYPE);

                    if (mValues.size() > 0) {
                        addInsertOp();
                    }
                }
            }
        }

        return this;
    }

    /**
     * One note row per entry with a non-empty text.
     */
    public LocalContactOperations addNote(List<NoteKind> notes) {
        if (!notes.isEmpty()) {
            int size = notes.size();

            for (int i = 0; i < size; i++) {
                NoteKind note = notes.get(i);
                mValues.clear();

                if (!TextUtils.isEmpty(note.getValue())) {
                    mValues.put(Note.NOTE, note.getValue());
                    mValues.put(ContactsContract.Data.MIMETYPE, Note.CONTENT_ITEM_TYPE);

                    if (mValues.size() > 0) {
                        addInsertOp();
                    }
                }
            }
        }

        return this;
    }

    /**
     * Unlike the other list methods, there is no gate here: COMPANY, MIMETYPE and TYPE are always
     * put, so every list entry yields a row, even one whose fields are all empty. The optional
     * fields are added only when non-empty.
     */
    public LocalContactOperations addOrganization(List<OrganizationKind> orgs) {
        if (!orgs.isEmpty()) {
            int size = orgs.size();

            for (int i = 0; i < size; i++) {
                OrganizationKind organization = orgs.get(i);
                mValues.clear();
                mValues.put(Organization.COMPANY, organization.getCompany());
                mValues.put(ContactsContract.Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE);

                if (!TextUtils.isEmpty(organization.getLabel())) {
                    mValues.put(Organization.LABEL, organization.getLabel());
                }

                mValues.put(Organization.TYPE, organization.getType());

                if (!TextUtils.isEmpty(organization.getTitle())) {
                    mValues.put(Organization.TITLE, organization.getTitle());
                }

                if (!TextUtils.isEmpty(organization.getDepartment())) {
                    mValues.put(Organization.DEPARTMENT, organization.getDepartment());
                }

                if (!TextUtils.isEmpty(organization.getJobDescription())) {
                    mValues.put(Organization.JOB_DESCRIPTION, organization.getJobDescription());
                }

                if (!TextUtils.isEmpty(organization.getSymbol())) {
                    mValues.put(Organization.SYMBOL, organization.getSymbol());
                }

                if (!TextUtils.isEmpty(organization.getPhoneticName())) {
                    mValues.put(Organization.PHONETIC_NAME, organization.getPhoneticName());
                }

                if (!TextUtils.isEmpty(organization.getOfficeLocation())) {
                    mValues.put(Organization.OFFICE_LOCATION, organization.getOfficeLocation());
                }

                if (!TextUtils.isEmpty(organization.getPhoneticNameStyle())) {
                    // Written under a literal column name rather than a ContactsContract constant.
                    mValues.put("phonetic_name_style", organization.getPhoneticNameStyle());
                }

                if (mValues.size() > 0) {
                    addInsertOp();
                }
            }
        }

        return this;
    }

    public LocalContactOperations addRelation(List<RelationKind> relations) {
        if (!relations.isEmpty()) {
            int size = relations.size();

            for (int i = 0; i < size; i++) {
                RelationKind relation = relations.get(i);
                mValues.clear();

                if (!TextUtils.isEmpty(relation.getValue())) {
                    mValues.put(Relation.NAME, relation.getValue());
                    mValues.put(ContactsContract.Data.MIMETYPE, Relation.CONTENT_ITEM_TYPE);

                    if (mValues.size() > 0) {
                        addInsertOp();
                    }
                }
            }
        }

        return this;
    }

    public LocalContactOperations addSipAddress(List<SipAddressKind> sipAdresses) {
        if (!sipAdresses.isEmpty()) {
            int size = sipAdresses.size();

            for (int i = 0; i < size; i++) {
                SipAddressKind sipAddress = sipAdresses.get(i);
                mValues.clear();

                if (!TextUtils.isEmpty(sipAddress.getValue())) {
                    mValues.put(SipAddress.SIP_ADDRESS, sipAddress.getValue());
                    mValues.put(SipAddress.TYPE, sipAddress.getType());
                    mValues.put(ContactsContract.Data.MIMETYPE, SipAddress.CONTENT_ITEM_TYPE);

                    if (mValues.size() > 0) {
                        addInsertOp();
                    }
                }
            }
        }

        return this;
    }

    /**
     * TYPE and MIMETYPE are always put, so every entry yields a postal row, with each address part
     * included only when non-empty. For example, an entry with only a city gives CITY, TYPE and
     * MIMETYPE.
     */
    public LocalContactOperations addStructuredPostal(List<StructuredPostalKind> addresses) {
        if (!addresses.isEmpty()) {
            int size = addresses.size();

            for (int i = 0; i < size; i++) {
                StructuredPostalKind address = addresses.get(i);
                mValues.clear();
                if (!TextUtils.isEmpty(address.getValue())) {
                    mValues.put(StructuredPostal.FORMATTED_ADDRESS, address.getValue());
                }

                if (!TextUtils.isEmpty(address.getLabel())) {
                    mValues.put(StructuredPostal.LABEL, address.getLabel());
                }

                if (!TextUtils.isEmpty(address.getStreet())) {
                    mValues.put(StructuredPostal.STREET, address.getStreet());
                }

                if (!TextUtils.isEmpty(address.getPobox())) {
                    mValues.put(StructuredPostal.POBOX, address.getPobox());
                }

                if (!TextUtils.isEmpty(address.getNeighborhood())) {
                    mValues.put(StructuredPostal.NEIGHBORHOOD, address.getNeighborhood());
                }

                if (!TextUtils.isEmpty(address.getCity())) {
                    mValues.put(StructuredPostal.CITY, address.getCity());
                }

                if (!TextUtils.isEmpty(address.getRegion())) {
                    mValues.put(StructuredPostal.REGION, address.getRegion());
                }

                if (!TextUtils.isEmpty(address.getPostcode())) {
                    mValues.put(StructuredPostal.POSTCODE, address.getPostcode());
                }

                if (!TextUtils.isEmpty(address.getCountry())) {
                    mValues.put(StructuredPostal.COUNTRY, address.getCountry());
                }

                if (!TextUtils.isEmpty(address.getValue())) {
                }

                mValues.put(StructuredPostal.TYPE, address.getType());
                mValues.put(ContactsContract.Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);

                if (mValues.size() > 0) {
                    addInsertOp();
                }

            }
        }

        return this;
    }

    /**
     * One website row per entry with a non-empty URL; entries without a URL are skipped.
     */
    public LocalContactOperations addWebsite(List<WebsiteKind> websites) {
        if (!websites.isEmpty()) {
            int size = websites.size();

            for (int i = 0; i < size; i++) {
                WebsiteKind website = websites.get(i);
                mValues.clear();

                if (!TextUtils.isEmpty(website.getUrl())) {
                    mValues.put(Im.DATA, website.getUrl());
                    mValues.put(Website.TYPE, website.getType());
                    mValues.put(ContactsContract.Data.MIMETYPE, Website.CONTENT_ITEM_TYPE);

                    if (mValues.size() > 0) {
                        addInsertOp();
                    }
                }
            }
        }

        return this;
    }

    /**
     * Save the phone numbers; the major flag is stored in data10.
     * @param phones a list of phones
     */
    public LocalContactOperations addPhone(List<PhoneKind> phones) {
        // Entries whose getNumber() is empty are skipped; each remaining entry gives one row with
        // NUMBER, TYPE, MIMETYPE and DATA10.
        if (!phones.isEmpty()) {
            int size = phones.size();

            for (int i = 0; i < size; i++) {
                PhoneKind phone = phones.get(i);
                mValues.clear();

                if (!TextUtils.isEmpty(phone.getNumber())) {
                    mValues.put(Phone.NUMBER, phone.getValue());
                    mValues.put(Phone.TYPE, phone.getType());
                    mValues.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
                    mValues.put(Data.DATA10, phone.isMajor() ? 1 : 0);

                    if (mValues.size() > 0) {
                        addInsertOp();
                    }
                }
            }
        }

        return this;
    }
    /**
     * A group id of -1 means the entry has no group and it is skipped; any other id is written as
     * GROUP_ROW_ID.
     */
    public LocalContactOperations addGroupMembership(List<GroupMembershipKind> groupMemberships) {
        if (!groupMemberships.isEmpty()) {
            int size = groupMemberships.size();

            for (int i = 0; i < size; i++) {
                GroupMembershipKind groupMembership = groupMemberships.get(i);
                mValues.clear();

                if (groupMembership.getGroupId() != -1) {
                    // Then we add our data operation
                    mValues.clear();
                    mValues.put(GroupMembership.GROUP_ROW_ID, groupMembership.getGroupId());
                    mValues.put(ContactsContract.Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);

                    if (mValues.size() > 0) {
                        addInsertOp();
                    }

                }
            }
        }

        return this;
    }

    /**
     * Add an avatar image. The image file is decoded, compressed as JPEG and stored
     * in a new photo Data row.
     *
     * @param filePath the file path string
     */
    public LocalContactOperations addAvatar(String filePath) {
        // filePath is read as a local file path. A null path or a file that does not decode queues
        // no row, and the method still returns this so the chain in addOperation goes on. The
        // bitmap is re-encoded as JPEG at quality 95 on a 0 to 100 scale before being stored.
        if (filePath != null) {
            Bitmap image = BitmapFactory.decodeFile(filePath);
            // decodeFile returns null when the file is missing or not an image
            if (image != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 95, baos);
                byte[] buffer = baos.toByteArray();

                if (buffer != null) {
                    mValues.clear();
                    mValues.put(Photo.PHOTO, buffer);
                    mValues.put(Photo.MIMETYPE, Photo.CONTENT_ITEM_TYPE);

                    if (mValues.size() > 0) {
                        addInsertOp();
                    }
                }
            }
        }
        return this;
    }

    // Create a Data table entry for the profile action of the contact
    public LocalContactOperations addProfileAction(long rawContactId) {

        // A rawContactId of 0 queues nothing. The argument only fills DATA1: the row itself is
        // still linked through addInsertOp to this instance's own raw contact. DATA2 and DATA3 are
        // fixed label strings.
        mValues.clear();

        if (rawContactId != 0) {
            mValues.put(Data.DATA1, rawContactId);
            mValues.put(Data.DATA2, "Sample profile");
            mValues.put(Data.DATA3, "View Profile");
            mValues.put(ContactsContract.Data.MIMETYPE,
                    "vnd.android.cursor.item/vnd.samplesyncadapter.profile");
            if (mValues.size() > 0) {
                addInsertOp();
            }
        }

        return this;
    }

    // Update methods
    // Call updateServerId to set the source id for the contact
    public LocalContactOperations updateServerId(long sourceId, Uri uri) {

        // The buffer always holds one entry, so an update is always queued. It applies to every
        // row the given uri addresses, since addUpdateOp adds no selection.
        mValues.clear();
        mValues.put(RawContacts.SOURCE_ID, sourceId);

        if (mValues.size() > 0) {
            addUpdateOp(uri);
        }
        return this;
    }

    // Call updateEmail to change the email address for the contact;
    public LocalContactOperations updateEmail(String email, String oldEmail, Uri uri) {
        // TextUtils.equals treats two nulls as equal, so an unchanged address, null or not, queues
        // nothing.
        if (!TextUtils.equals(oldEmail, email)) {
            mValues.clear();
            mValues.put(Email.DATA, email);

            if (mValues.size() > 0) {
                addUpdateOp(uri);
            }
        }
        return this;
    }

    // Call updateName to change name components or the displayName (when that's the only
    // name field available)
    public LocalContactOperations updateName(Uri uri, String oldFirst, String oldLast,
            String oldName, String first, String last, String name) {
        // A non-empty name takes precedence: only the display name is compared and written.
        // Otherwise first and last are compared one by one. For example, with name empty, oldFirst
        // "Ann", first "Anna" and the last name unchanged, only GIVEN_NAME is put and one update
        // is queued. If nothing changed, nothing is queued.
        mValues.clear();

        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.equals(oldFirst, first)) {
                mValues.put(StructuredName.GIVEN_NAME, first);
            }
            if (!TextUtils.equals(oldLast, last)) {
                mValues.put(StructuredName.FAMILY_NAME, last);
            }
        } else if (!TextUtils.equals(oldName, name)) {
            mValues.put(StructuredName.DISPLAY_NAME, name);
        }
        if (mValues.size() > 0) {
            // An update on the given row uri, like the other update methods.
            addUpdateOp(uri);
        }

        return this;
    }

    /**
     * Call updateDirtyFlag to set the dirty flag for the contact
     */
    public LocalContactOperations updateDirtyFlag(boolean dirty, Uri uri) {
        // The dirty flag is stored as the integer 1 or 0.
        int dirtyValue = dirty? 1: 0;
        mValues.clear();
        mValues.put(RawContacts.DIRTY, dirtyValue);
        if (mValues.size() > 0) {
            addUpdateOp(uri);
        }
        return this;
    }

    // Call updatePhone to change the phone number for the contact.
    public LocalContactOperations updatePhone(String oldPhone, String phone, Uri uri) {
        // Queues an update only when the number differs, with two nulls counted as equal.
        if (!TextUtils.equals(phone, oldPhone)) {
            mValues.clear();
            mValues.put(Phone.NUMBER, phone);
            if (mValues.size() > 0) {
                addUpdateOp(uri);
            }
        }
        return this;
    }

    /**
     * Update a contact's avatar.
     * @param filePath the address the avatar is downloaded from
     */
    public LocalContactOperations updateAvatar(String filePath, Uri uri) {
        // Unlike addAvatar, which decodes a local file, this hands filePath to
        // HttpUtils.downloadAvatar and stores the returned bytes unchanged. A null path or a null
        // result queues nothing.
        if (filePath != null) {
            byte[] buffer = HttpUtils.downloadAvatar(filePath);
            if (buffer != null) {
                mValues.clear();
                mValues.put(Photo.PHOTO, buffer);
                mValues.put(Photo.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
                if (mValues.size() > 0) {
                    addUpdateOp(uri);
                }
            }
        }
        return this;
    }

    // Call updateProfileAction to update the profile action for the contact
    public LocalContactOperations updateProfileAction(Integer profileAction, Uri uri) {
        // Always queues an update, even when profileAction is null, since the buffer always holds
        // one entry.
        mValues.clear();
        mValues.put(Data.DATA1, profileAction);
        if (mValues.size() > 0) {
            addUpdateOp(uri);
        }
        return this;
    }

    /**
     * Must run after the caller has filled mValues, and it adds RAW_CONTACT_ID to that same buffer
     * for existing contacts. For new contacts the id comes instead from the raw-contact insert's
     * result at index mBackReference, which is why that insert has to be queued before any data
     * row.
     */
    private void addInsertOp() {
        if (!mIsNewContact) {
            mValues.put(Data.RAW_CONTACT_ID, mRawContactId);
        }
        ContentProviderOperation.Builder builder =
            newInsertCpo(Data.CONTENT_URI, mIsSyncOperation, mIsYieldAllowed);
        builder.withValues(mValues);
        if (mIsNewContact) {
            builder.withValueBackReference(Data.RAW_CONTACT_ID, mBackReference);
        }
        // Cleared after the first queued row, so the rest of this instance's operations are not
        // yield points.
        mIsYieldAllowed = false;
        mBatchOperation.add(builder.build());
    }

    /**
     * Builds an update with no selection from the current buffer; the row uri alone decides which
     * rows change.
     */
    private void addUpdateOp(Uri rowUri) {
        ContentProviderOperation.Builder builder =
            newUpdateCpo(rowUri, mIsSyncOperation, mIsYieldAllowed).withValues(mValues);
        mIsYieldAllowed = false;
        mBatchOperation.add(builder.build());
    }


    /**
     * Shared by the instance methods and the static entry points so that insert, update and delete
     * builders all get the sync-adapter parameter and the yield flag the same way.
     */
    public static Builder newInsertCpo(Uri uri, boolean isSyncOperation,
            boolean isYieldAllowed) {
        return ContentProviderOperation
                .newInsert(addCallerIsSyncAdapterParameter(uri, isSyncOperation))
                .withYieldAllowed(isYieldAllowed);
    }

    public static Builder newUpdateCpo(Uri uri, boolean isSyncOperation,
            boolean isYieldAllowed) {
        return ContentProviderOperation
                .newUpdate(addCallerIsSyncAdapterParameter(uri, isSyncOperation))
                .withYieldAllowed(isYieldAllowed);
    }

    public static Builder newDeleteCpo(Uri uri, boolean isSyncOperation,
            boolean isYieldAllowed) {
        return ContentProviderOperation
                .newDelete(addCallerIsSyncAdapterParameter(uri, isSyncOperation))
                .withYieldAllowed(isYieldAllowed);
    }

    /**
     * For a sync operation the URI gains caller_is_syncadapter=true as a query parameter;
     * otherwise it is returned unchanged.
     */
    private static Uri addCallerIsSyncAdapterParameter(Uri uri, boolean isSyncOperation) {
        if (isSyncOperation) {
            return uri.buildUpon()
                    .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
        }
        return uri;
    }

    /**
     * Add contact
     *
     * @param ctx
     * @param cct
     * @param batchOperation
     */
    public static void addContact(Context ctx, RawContact cct, BatchOperation batchOperation) {
        // Passes a null account name, so the raw-contact insert carries no values (see the
        // constructor). It then queues every data row through addOperation and executes the whole
        // shared batch, including anything queued on it before this call.
        LocalContactOperations sco = LocalContactOperations.createNewContact(ctx,
                cct.getServerContactId(), null, true, batchOperation);

        addOperation(cct, sco);

        sco.mBatchOperation.execute();
    }

    /**
     * Update contact: delete all its data rows except the photo, then insert the new data
     *
     * @param ctx
     * @param newCct
     * @param batchOperation
     */
    public static void updateContact(Context ctx, RawContact newCct, BatchOperation batchOperation) {
        LocalContactOperations sco = LocalContactOperations.updateExistingContact(ctx,
                newCct.getContactId(), true, batchOperation);

        // Deletes every data row of the raw contact except photo rows, as a sync adapter, so the
        // existing photo survives the rewrite. This delete is executed right away, before the new
        // rows are queued.
        Builder builder = ContentProviderOperation.newDelete(
                Data.CONTENT_URI.buildUpon()
                        .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build())
                        .withSelection(
                                Data.RAW_CONTACT_ID + "=? and " + Data.MIMETYPE + "!=?",
                                new String[] { String.valueOf(newCct.getContactId()),
                                        Photo.CONTENT_ITEM_TYPE });

        batchOperation.add(builder.build());
        List<Uri> results = batchOperation.execute();
        // New rows are queued only when execute returned a non-empty list; otherwise an error
        // message goes to standard error and nothing is queued. The queued inserts are not
        // executed here, so the caller has to execute the batch.
        if (results != null && results.size() > 0) {
            addOperation(newCct, sco);
        } else {
            System.err.print("List uri:无法删除");
        }
    }

    /**
     * Delete contact
     *
     * @param ctx
     * @param id
     * @param batchOperation
     */
    public static void deleteContact(Context ctx, long id, BatchOperation batchOperation) {
        // Targets the single raw-contact row with the given id, as a yield-allowed sync-adapter
        // delete. It is only queued, not executed.
        Builder builder = newDeleteCpo(
                ContentUris.withAppendedId(RawContacts.CONTENT_URI, id),
                true, true);
        batchOperation.add(builder.build());
    }

    public static void updateOperation(RawContact oContact, RawContact nContact,
            LocalContactOperations ops) {
        ops.updateAvatar("", null);
    }

    public static void addOperation(RawContact cct, LocalContactOperations ops) {
        // Rows are queued in a fixed order: the name, and its nickname if any, come first and the
        // coming-call rows come last. Every list getter must return non-null, since each add
        // method calls isEmpty on its list. On a new instance, only the first data row queued here
        // is yield-allowed.
        ops.addName(cct.getStructuredName())
        .addEmail(cct.getEmails())
        .addEvent(cct.getEvents())
        .addGroupMembership(cct.getGroups())
        .addIdentity(cct.getIdentitys())
        .addIm(cct.getIms())
        .addNote(cct.getNotes())
        .addOrganization(cct.getOrganizations())
        .addRelation(cct.getRelations())
        .addSipAddress(cct.getSipAddress())
        .addStructuredPostal(cct.getStructuredPostals())
        .addPhone(cct.getPhones())
        .addWebsite(cct.getWebsites())
        .addAvatar(cct.getAvatarUrl())
        .addComingCallShow(cct.getComingCallShow());
    }

}
