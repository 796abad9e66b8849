/*
 * Reads and writes Android contacts, call logs, SMS conversations and an RCS conversation provider
 * through one shared accessor, whose concrete subclass init picks by class name and creates by
 * reflection. init or getInstance must run first, because most instance methods read the static
 * mContext that init stores. The call-log loaders fold provider rows into one CallerInfoQuery per
 * matched number and sort them newest first; loadCallLogs(Context,int) also rebuilds the static
 * weightMap, and loadPeopleUsuallyCall and loadRecentNetCall store its results in the static
 * callerInfoQueries and netCallerInfoQueries lists. Number lookups go through PhoneNumUtilsEx with
 * the projection and selection fragments defined here, and contact data rows are turned into the
 * sync model's DataKind objects. The abstract methods leave raw-contact listing, editing, deletion
 * and group membership to the subclasses.
 */
package com.chinamobile.rcsdailer.contacts.data;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;

import com.chinamobile.icloud.im.sync.model.ComingCallShowKind;
import com.chinamobile.icloud.im.sync.model.DataKind;
import com.chinamobile.icloud.im.sync.model.EmailKind;
import com.chinamobile.icloud.im.sync.model.EventKind;
import com.chinamobile.icloud.im.sync.model.ImKind;
import com.chinamobile.icloud.im.sync.model.NoteKind;
import com.chinamobile.icloud.im.sync.model.OrganizationKind;
import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.icloud.im.sync.model.StructuredPostalKind;
import com.chinamobile.icloud.im.sync.model.WebsiteKind;
import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.contactSelection.model.CallerInfoQuery;
import com.chinamobile.rcsdailer.contacts.contactSelection.model.UsuallyContact;
import com.chinamobile.rcsdailer.contacts.model.BaseContact;
import com.chinamobile.rcsdailer.contacts.model.Contact;
import com.chinamobile.rcsdailer.contacts.model.DetailContact;
import com.chinamobile.rcsdailer.contacts.model.GroupKindModel;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.chinamobile.rcsdailer.contacts.utils.ApplicationUtils;
import com.chinamobile.rcsdailer.contacts.utils.PhoneNumUtilsEx;
import com.welravio.rcsdailer.util.LogF;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lint's new-API warnings are suppressed for the whole class, since it uses provider paths such as
 * the raw-contact display photo while init only branches on the SDK level to choose a subclass.
 */
@SuppressLint("NewApi")
public abstract class ContactAccessor {
	private static final String TAG = ContactAccessor.class.getSimpleName();
	private static final boolean DEBUG = false;

    protected Uri contactUri;

    /**
     * Cursor column positions for a projection that starts with contact id, raw contact id and
     * display name, the same order as the first three entries of CALLER_ID_PROJECTION.
     */
    public static final int CONTACT_ID_COLUMN = 0;

    public static final int RAW_CONTACT_ID_COLUMN = 1;

    public static final int CONTACT_NAME_COLUMN = 2;

    /**
     * Sort clause that orders by display name with the contacts provider's localized collation.
     */
    public static final String CONTACT_DEFAULT_SORT = "display_name COLLATE LOCALIZED ASC";

    /**
     * Set by init at most once and never cleared here, so getInstance returns the same object for
     * the life of the process.
     */
    private static ContactAccessor sInstance = null;

    /**
     * Shared by all instances and replaced on every init call, even when sInstance already exists.
     */
    protected static Context mContext;
    
    public static final String PHONE_PREFIX1 = "+86";
	public static final String PHONE_PREFIX2 = "12593";
	public static final String PHONE_PREFIX3 = "17951";
	
    /**
     * Static and filled only by loadCallLogs(Context,int), which clears it first; keys are
     * min-match numbers and each call adds 2 for outgoing and 1 for any other type.
     */
    public static final HashMap<String, Integer> weightMap = new HashMap<String, Integer>();
    
	/**
	 * SQL LIKE fragment that drops values containing "sim"; the next three strings put a column
	 * name in front of it. DEFAULT_SIM reads "account_type is null or account_type not like
	 * '%sim%'", so rows with no account type are kept as well. These fields are public and not
	 * final.
	 */
	public static String NOT_SIM = "not like '%sim%'";
	public static String HTC_SIM = "ext_account_Type " + (NOT_SIM);
	public static String SUM_SIM = "link_type1 " + (NOT_SIM);
	public static String DEFAULT_SIM = "account_type is null or account_type " + (NOT_SIM); 
    public static final Uri PHONES_WITH_PRESENCE_URI = ContactsContract.Data.CONTENT_URI;

    /**
     * Row lists from PhoneNumUtilsEx are read by position in this order: 0 contact id, 1 raw
     * contact id, 2 display name, 3 number.
     */
    public static final String[] CALLER_ID_PROJECTION = new String[] {
            ContactsContract.Data.CONTACT_ID,             // 0
            ContactsContract.Data.RAW_CONTACT_ID,         // 1
            ContactsContract.Data.DISPLAY_NAME,           // 2
            ContactsContract.Data.DATA1,                  // 3
    };
    /**
     * Starts mid-expression with the column, a placeholder and a closing parenthesis, then limits
     * matches to phone data rows; it is never queried directly here but handed to
     * PhoneNumUtilsEx.getItemListByPhoneNumber, and the call-log lookups use the same
     * column-comma-placeholder-parenthesis pattern.
     */
    public static final String CALLER_ID_SELECTION = ContactsContract.Data.DATA1 + "," +
    "?" + ") AND " +
    ContactsContract.Data.MIMETYPE + "='" +
    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'";

	/**
	 * Computed once in the static initializer from a case-insensitive comparison with Build.MODEL.
	 */
	public static boolean IsVivoY29L = false;
    static {
    	IsVivoY29L ="vivo Y29L".equalsIgnoreCase(Build.MODEL);
    }

    private static Boolean isHasGroupOrderColumn = null;

    public static List<CallerInfoQuery> callerInfoQueries = new ArrayList<CallerInfoQuery>();

    public static List<CallerInfoQuery> netCallerInfoQueries = new ArrayList<CallerInfoQuery>();

    public final HashMap<Long, Integer> mUnreadCountMap = new HashMap<Long, Integer>();

    /**
     * Stores the context, then on first use only builds the subclass instance. Build.VERSION.SDK
     * is a string, so it is parsed before comparing with ECLAIR_MR1 (API 7).
     */
    public static void init(final Context context) {
        mContext = context;
        if (sInstance == null) {
        	
			int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
            String className = null;
            // Only the OPhone platform at SDK 7 or lower selects the OPhone subclass; every other
            // case loads ContactAccessorSdk5.
            if (ApplicationUtils.isOphone()) {
    			if (sdkVersion <= Build.VERSION_CODES.ECLAIR_MR1) {
    				className = "com.chinamobile.rcsdailer.contacts.data.ContactAccessorSdkOPhone";
    			} else {
    				className = "com.chinamobile.rcsdailer.contacts.data.ContactAccessorSdk5";
    			}
    		} else {
    			className = "com.chinamobile.rcsdailer.contacts.data.ContactAccessorSdk5";
    		}
            try {
                // asSubclass fails if the class does not extend ContactAccessor and newInstance
                // needs an accessible no-argument constructor; any failure is rethrown as
                // IllegalStateException and sInstance stays null.
                Class<? extends ContactAccessor> clazz = Class.forName(className).asSubclass(ContactAccessor.class);
                sInstance = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Lazily runs init with the application context when nothing has created the instance yet.
     */
    public static ContactAccessor getInstance() {
        if (sInstance == null) {
            init(App.getAppContext());
        }
        return sInstance;
    }

    /**
     * Builds a jagged table with one row per key string, whose first character is the key label:
     * row 2 is {'2','a','b','c'} and row 7 is {'7','p','q','r','s'}. There are 15 rows; the last
     * five hold a single symbol each, so those symbols map to themselves in nameToNumber.
     */
    public static char[][] initT9Map() {
        String[] MAPTAG = {
            "0",
            "1",
            "2abc",
            "3def",
            "4ghi",
            "5jkl",
            "6mno",
            "7pqrs",
            "8tuv",
            "9wxyz",
            "*","#","+"," ","_"
        };
        char[][] map = new char[MAPTAG.length][];
        int rc = 0;
        for (String k : MAPTAG) {
            int cc = 0;
            map[rc] = new char[k.length()];
            for (char c : k.toCharArray()) {
                map[rc][cc++] = c;
            }
            rc++;
        }
        
        return map;
    }
    
    /**
     * Stars or unstars one raw contact and stamps DATA13 on its data rows.
     */
    public void updateContactStarred(int rawId, int isStarred) {
    	final String SELECTION = ContactsContract.RawContacts._ID + "=?";
        final String[] whereArgs = {String.valueOf(rawId)};
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.RawContacts.STARRED, isStarred);
        ContentValues cv = new ContentValues();
		// DATA13 gets the current epoch millis when starring and 0 when unstarring, on every data
		// row of the raw contact regardless of mimetype.
		if (isStarred == 1) {
			cv.put(ContactsContract.Data.DATA13, System.currentTimeMillis());
		} else {
			cv.put(ContactsContract.Data.DATA13, 0);
		}
		// The two updates are separate calls, so a failure in the second leaves the starred flag
		// already changed; exceptions are printed, not rethrown.
		try {
			mContext.getContentResolver().update(ContactsContract.RawContacts.CONTENT_URI, contentValues, SELECTION, whereArgs);
			mContext.getContentResolver().update(ContactsContract.Data.CONTENT_URI, cv, ContactsContract.Contacts.Data.RAW_CONTACT_ID + "=?", whereArgs);			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Batch form of the method above: each raw id adds two update operations, so three ids give
     * six operations applied in one applyBatch call; any failure is only logged.
     */
    public void updateContactStarred(List<Integer> rawIds, int isStarred) {
    	final String SELECTION = ContactsContract.RawContacts._ID + " =? ";
    	try {
    		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

    		for (int i = 0; i < rawIds.size(); i++) {
    			String[] whereArgs = {String.valueOf(rawIds.get(i))};		

    			operations.add(ContentProviderOperation.newUpdate(
    					ContactsContract.RawContacts.CONTENT_URI)
    					.withValue(ContactsContract.RawContacts.STARRED, isStarred)
    					.withSelection(SELECTION, whereArgs)
    					.build());
    			
    			operations.add(ContentProviderOperation.newUpdate(
    					ContactsContract.Data.CONTENT_URI)
    					.withValue(ContactsContract.Data.DATA13, isStarred == 1 ? System.currentTimeMillis() : 0L)
    					.withSelection(ContactsContract.Contacts.Data.RAW_CONTACT_ID + " =? ", whereArgs)
    					.build());
    		}
    		mContext.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);		
		} catch (Exception e) {
			LogF.e(TAG, e.getMessage());
		}
    }
    
    /**
     * Turns a name into keypad digits using a table from initT9Map, one output character per input
     * character. Example: "Bo b!" gives "26 2-": B and b become 2, o becomes 6, the space matches
     * the space row, and '!' is not in the table.
     */
    public static String nameToNumber(String name, char[][] map) {
        StringBuilder sb = new StringBuilder();
        int len = name.length();
        for (int i = 0; i < len; i ++) {
            char c = name.charAt(i);
            // Lowercasing lets capitals match, so the table must hold lowercase letters.
            c = Character.toLowerCase(c);
            boolean found = false;
            // Rows are scanned in order and the first match wins; digits match their own row
            // because each digit is its row's first character.
            for (char[] kc : map) {
                for (char a : kc) {
                    if (c == a) {
                        found = true;
                        sb.append(kc[0]);
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
            // Unmapped characters become '-', so the output length always equals the input length.
            if (!found) {
                sb.append("-");
            }
        }
        return sb.toString();
    }
    
    /**
     * Returns the id of the newest call-log row whose type is 1, 3 or 5 (1 and 3 are the
     * platform's incoming and missed codes), or -1 when there is none.
     */
    public static long getLastIncomingTypeCallId(Context context) {
		Cursor c = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			// "LIMIT 1" is appended to the sort order string, so the provider returns only the row
			// with the highest id.
			c = resolver.query(CallLog.Calls.CONTENT_URI, new String[] { CallLog.Calls._ID },
					"type = 1 OR type = 5 OR type = 3", null, "_id DESC LIMIT 1");
			if (c != null && c.moveToFirst()) {
				return c.getLong(0);
			}
			return -1;
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}
    
    public void closeCursor(Cursor cursor) {
		ApplicationUtils.closeCursor(cursor);
	}

    /**
     * Loads a photo through the legacy People URI using the given id; the 0 placeholder and null
     * options give no default image. When round is set the bitmap goes through
     * ApplicationUtils.getCroppedBitmap with isTiny. Any exception leaves the result null.
     */
    public Bitmap loadContactPhoto(long contactDataId, boolean isTiny, boolean round, boolean needCloudCard) {
		Bitmap photo = null;
		try {
			Bitmap loaded = Contacts.People.loadContactPhoto(mContext, ContentUris.withAppendedId(
					Contacts.People.CONTENT_URI, contactDataId), 0, null);
			if (loaded != null) {
				Log.e("rcs", "loadSqlContactPhoto is Ok"+contactDataId);
			} else {
				Log.e("rcs", "loadSqlContactPhoto null"+contactDataId);
			}
			if (round) {
				loaded = ApplicationUtils.getCroppedBitmap(loaded, isTiny);
			}
			photo = loaded;
		} catch (Exception e) {
			Log.e("rcs", "loadSqlContactPhoto Exception"+contactDataId);
			e.printStackTrace();
		}
		return photo;
	}
	
    /**
     * Tries up to three sources in order: the raw contact's full-size display photo, the aggregate
     * contact's display photo, then the small rounded photo. Returns null for ids of 0 or below.
     */
    public Bitmap loadContactOriginalPhoto(long rawContactID, Context mContext) {
		if (rawContactID <= 0) return null;
		Bitmap originalImage = null;
	 	String model = Build.MODEL;
    	// The first source is skipped when the model contains or equals either of the two checked
    	// names.
    	if (!model.contains("Coolpad") && !model.equals("Y891")) {
			try {
				Uri rawContactPhotoUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactID),ContactsContract.RawContacts.DisplayPhoto.CONTENT_DIRECTORY);
				// A missing display photo makes openAssetFileDescriptor throw
				// FileNotFoundException, and a decode can run out of memory; both are caught as
				// Throwable and control moves on to the next source.
				AssetFileDescriptor afd = mContext.getContentResolver().openAssetFileDescriptor(rawContactPhotoUri, "r");
				InputStream photoDataStream = afd.createInputStream();
				BitmapFactory.Options opt = new BitmapFactory.Options();
				// A sample size of 1 decodes at full resolution with no downscaling.
				opt.inSampleSize = 1;
				originalImage = BitmapFactory.decodeStream(photoDataStream, null, opt);
				originalImage = ApplicationUtils.getCroppedBitmap(originalImage, false);
				photoDataStream.close();
				afd.close();
				return originalImage;
			} catch (Throwable localThrowable) {
				localThrowable.printStackTrace();
			}
    	}

        try
        {
            // The aggregate id comes from ContactsCache by raw id cast to int; when the cache has
            // no such contact, this source is skipped.
            SimpleContact contact = ContactsCache.getInstance().getContactList().getByRawId((int)rawContactID);
            if (contact != null) {
                Uri ContactPhotoUri = Uri.withAppendedPath( ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getId()), ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
                AssetFileDescriptor afd = mContext.getContentResolver().openAssetFileDescriptor(ContactPhotoUri, "r");
                // For models containing the first checked name, a descriptor that does not start
                // at offset 0 returns null rather than decoding.
                if (model.contains("Coolpad")) {
                	long offset = afd.getStartOffset();
                	if (offset != 0) {
                		return null;
                	}
                }
                InputStream photoDataStream = afd.createInputStream();
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inSampleSize = 1;
                originalImage = BitmapFactory.decodeStream(photoDataStream, null, opt);
        		originalImage = ApplicationUtils.getCroppedBitmap(originalImage, false);
                photoDataStream.close();
                afd.close();
                // For the "Y891" model the decoded image is dropped and the method falls through
                // to the small photo.
                if (!model.equals("Y891")) {
                	return originalImage;
            	}
            }
        } catch (Throwable localThrowable) {
        	localThrowable.printStackTrace();
        }
		// fall back to the small contact photo
		return loadContactPhoto(rawContactID,true, true, false);
	}
    
    /**
     * Linear scan that calls equals on each element's getValue, so every value it reaches must be
     * non-null; a null value argument gives false.
     */
    protected boolean isContainValue(String value,List<? extends DataKind> list){
		for(int i = 0 ; i < list.size() ; i++){
			if(list.get(i).getValue().equals(value)){
				return true;
			}
		}
		return false;
    }
    
    /**
     * Returns the raw contact's CUSTOM_RINGTONE parsed as a Uri, or null when the query fails, no
     * row matches or the column is null.
     */
    public Uri getRingtoneUri(int rawContactId) {
		Cursor c = null;
		try {
			c = mContext.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
				new String[] { ContactsContract.RawContacts._ID, ContactsContract.RawContacts.CUSTOM_RINGTONE },
				ContactsContract.RawContacts._ID + "=?", new String[] { String.valueOf(rawContactId) }, null);
		} catch (Exception e) {
		}
		String customRingtone = null;
		if (c != null && c.moveToFirst()) {
			customRingtone = c.getString(c.getColumnIndexOrThrow(ContactsContract.RawContacts.CUSTOM_RINGTONE));
		}
		if (c != null) {
			c.close();
		}
		return customRingtone != null ? Uri.parse(customRingtone) : null;
	}
	
    /**
     * Returns 0 when the raw contact is not found or the query throws.
     */
    public int getContactIdFromRawContactId(int rawContactId) {
		final String SELECTION = ContactsContract.RawContacts._ID + "=?";
		final String[] args = { String.valueOf(rawContactId) };
		Cursor c = null;
		try {
			c = mContext.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[] { ContactsContract.RawContacts.CONTACT_ID }, SELECTION, args, null);
		} catch (Exception e) {
		}
		int contactId = 0;
		if (c != null && c.moveToFirst()) {
			contactId = c.getInt(c.getColumnIndexOrThrow(ContactsContract.RawContacts.CONTACT_ID));
		}
		closeCursor(c);
		return contactId;
	}
	
    /**
     * Takes the first raw contact of the aggregate in the provider's default order, since no sort
     * is given; 0 when there is none or the query throws.
     */
    public int getRawContactIdFromContactId(int contactId) {
		final String SELECTION = ContactsContract.RawContacts.CONTACT_ID + "=?";
		final String[] args = { String.valueOf(contactId) };
		Cursor c = null;
		try {
			c = mContext.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[] { ContactsContract.RawContacts._ID }, SELECTION, args, null);
		} catch (Exception e) {
		}
		int RawId = 0;
		if (c != null && c.moveToFirst()) {
			RawId = c.getInt(c.getColumnIndexOrThrow(ContactsContract.RawContacts._ID));
		}
		closeCursor(c);
		return RawId;
	}
    

    public Uri getGroupUri(){
      return  ContactsContract.Groups.CONTENT_URI;
    }
    

   
    /**
     * Builds an insert whose URI carries caller_is_syncadapter=true, so the provider treats the
     * change as coming from a sync adapter; yieldAllowed lets a long batch yield at this
     * operation.
     */
    public static ContentProviderOperation.Builder newInsert(Uri uri, boolean yieldAllowed) {
		return ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(uri)).withYieldAllowed(yieldAllowed);
	}
    
    
	/**
	 * Appends caller_is_syncadapter=true to the URI's query string.
	 */
	private static Uri addCallerIsSyncAdapterParameter(Uri uri) {
		return uri.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
	}
    
	/**
	 * Appends one data-row insert to operationList. The builder argument is always replaced, and
	 * values is modified in place when ContactId is not -1. A new contact passes -1 and the index
	 * of its raw-contact insert, e.g. 0, so RAW_CONTACT_ID is back-referenced to that insert's new
	 * id; an existing raw contact passes its id and -1.
	 */
	public static void newInsert(ArrayList<ContentProviderOperation> operationList, ContentProviderOperation.Builder builder, ContentValues values, long ContactId, int index) {
		if (ContactId != -1) {
			values.put(ContactsContract.Data.RAW_CONTACT_ID, ContactId);
		}
		builder = newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI), false);
		builder.withValues(values);
		if (index != -1) {
			builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, index);
		}
		operationList.add(builder.build());
	}

   abstract public Hashtable<Integer, Integer> loadRawIdVersionTable();
    
    abstract public Hashtable<Integer, SimpleContact> loadContactList();
	
	/**
	 * Counts raw contacts that match the SIM selection and arguments built by the sync module's
	 * ContactAccessor with false; returns 0 when the query throws.
	 */
	public int getLocalContactsCount() {
		int count = 0;
		String[] SELECTION_ARGS = com.chinamobile.icloud.im.sync.data.ContactAccessor.getSimSelectionArgs();
		String SELECTION = com.chinamobile.icloud.im.sync.data.ContactAccessor.getSelectionSIM(
				false, SELECTION_ARGS);
		
    	Cursor c = null;
    	try {
    		// A null projection loads every column only to read getCount.
    		c = mContext.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, null, SELECTION,
    			SELECTION_ARGS, null);
    	} catch (Exception e) {
    		
    	}
    	if (c != null) {
    		count = c.getCount();
    	}
    	ApplicationUtils.closeCursor(c);
		return count;
	}
	
	/**
	 * Counts rows of the SIM ADN phonebook provider; returns 0 when it is missing or the query
	 * fails.
	 */
	public int getSimContactCount() {
		int count = 0;
		Uri uri = Uri.parse("content://icc/adn");
		Cursor cursor = null;
		try {
			cursor = mContext.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null) {
				count = cursor.getCount();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}
	
	public abstract Intent getEditContactIntent(int rawContactId);
	
	public abstract int deleteContacts(List<Integer> rawContactIdList);
	
	public abstract int deleteContactsFromGroup(int rawGroupId, List<Integer> rawContactIdList);

	public abstract long queryGroupId(ContentResolver resolver, String groupName);
	
	public abstract Map<Integer, Boolean> isExistContactsInGroup(int groupId, List<Integer> rawIds);
	
	public abstract List<Integer> getRawContactIds();
	
	public abstract SimpleContact getSimpleContact(int rawId);
	
	public abstract String getContactBrithday(int rawid);
	
	public abstract DetailContact getDetailContact(int rawId);
	
	public abstract List<EmailKind> getContactEmails(int rawId);
	
	public abstract List<PhoneKind> getContactPhones(long rawId);
	
	/**
	 * Returns null only for a null number; otherwise the BaseContact always carries the stripped
	 * number and gets id, raw id and name only when the lookup matches.
	 */
	public BaseContact getContactInfoForPhoneNumber(String number) {
		BaseContact baseContact = null;
		if (number != null) {
			// stripSeparators drops formatting characters, so "(010) 1234" becomes "0101234"
			// before matching.
			String tmpsInputNum = PhoneNumberUtils.stripSeparators(number);
			baseContact = new BaseContact();
			baseContact.setNumber(tmpsInputNum);
			try {
				@SuppressWarnings("unchecked")
				ArrayList<ArrayList<Object>> listInfo = PhoneNumUtilsEx.getItemListByPhoneNumber(
						mContext.getContentResolver(), PHONES_WITH_PRESENCE_URI,
						CALLER_ID_PROJECTION, CALLER_ID_SELECTION, new String[] { tmpsInputNum },
						null, tmpsInputNum, ContactsContract.Data.DATA1, CALLER_ID_PROJECTION,
						new int[] { 1, 1, 0, 0 });
				// Only the first matched row is used; positions follow CALLER_ID_PROJECTION, and
				// the Object values are cast straight to String and int.
				if (listInfo != null && listInfo.size() > 0) {
					ArrayList<Object> aRowList = listInfo.get(0);
					baseContact.setName((String)aRowList.get(2));
					baseContact.setId((int)aRowList.get(0));
					baseContact.setRawId((int)aRowList.get(1));
				}
			} catch (Exception er) {
				LogF.e(TAG, "" + er.toString());
			}
		}
		return baseContact;
	}
    
    /**
     * Counts call-log rows whose number matches through PhoneNumUtilsEx, using the same
     * column-placeholder pattern as CALLER_ID_SELECTION.
     */
    public int getCallRecordCount(String number) {
    	@SuppressWarnings("unchecked")
		int count = PhoneNumUtilsEx.getItemNumberByPhoneNumber(mContext.getContentResolver(),
				CallLog.Calls.CONTENT_URI, new String[] { CallLog.Calls._ID, CallLog.Calls.NUMBER}, "number" + "," +
				"?" + ")", new String[] { number }, null, number, "number");
    	return count;
    }
    
    /**
     * Builds one single-address SimpleContact per call-log row newer than currentTimeMillis,
     * newest first, with a type-based weight in counts for getContactInfoListCount to sum.
     */
    public List<SimpleContact> getCallRecord(Context context, long currentTimeMillis) {
		Cursor cursor = context.getContentResolver().query(
			CallLog.Calls.CONTENT_URI, null, CallLog.Calls.DATE+">?", new String[] { String.valueOf(currentTimeMillis) }, "date DESC");
		List<SimpleContact> listContactInfo = new ArrayList<SimpleContact>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				// Rows with a non-null m_content or m_subject are skipped; when the provider has
				// no m_content column no row is skipped.
				int isMms = cursor.getColumnIndex("m_content");
				String m_content = null, m_subject = null;
				if (isMms != -1) {
					m_content = cursor.getString(isMms);
					m_subject = cursor.getString(cursor.getColumnIndex("m_subject"));
				}
				if (m_content != null || m_subject != null) {
					// continue inside do-while jumps to the moveToNext condition, so a skipped row
					// still advances the cursor.
					continue;
				}
				SimpleContact contact = new SimpleContact();
				PhoneKind phoneKind = new PhoneKind();
				phoneKind.setNumber(cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)));
				contact.addAddress(phoneKind);
				// Weights: incoming 4, outgoing 8, missed 1, and types 4 or 5 also 1; any other
				// type leaves counts unset.
				int callType = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
				if (callType == CallLog.Calls.INCOMING_TYPE) {
					contact.setCounts(4);
				} else if (callType == CallLog.Calls.OUTGOING_TYPE) {
					contact.setCounts(8);
				} else if (callType == CallLog.Calls.MISSED_TYPE) {
					contact.setCounts(1);
				} else if (callType == 4 || callType == 5) {
					contact.setCounts(1);
				}
				listContactInfo.add(contact);
			} while (cursor.moveToNext());
			cursor.close();
		}
		return listContactInfo;
	}

	/**
	 * Merges entries by the value of their first address and sums their counts. Example: two
	 * outgoing rows (8 each) and one incoming row (4) for the same number give one contact with
	 * 20. Entries without an address are left out of the result.
	 */
	@SuppressWarnings("unchecked")
	public ContactList getContactInfoListCount(List<SimpleContact> list) {
		Map<String, SimpleContact> mps = new HashMap<String, SimpleContact>();
		ContactList returnList = new ContactList();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isHasAddress()) {
					if (!mps.containsKey(list.get(i).getAddress(0).getValue())) {
						mps.put(list.get(i).getAddress(0).getValue(), list.get(i));
					} else {
						SimpleContact contactCount = mps.get(list.get(i).getAddress(0).getValue());
						int count = mps.get(list.get(i).getAddress(0).getValue()).getCounts();
						contactCount.setCounts(list.get(i).getCounts() + count);
						// Duplicates are removed from the caller's list, and i is stepped back so
						// the element that moves into slot i is still examined.
						list.remove(i);
						--i;
					}

				}
			}
		}

		// The result follows HashMap iteration order, not the input order.
		returnList.addAll(mps.values());
		return returnList;
	}
	
	/**
	 * Same lookup as the instance method, but returns null when nothing matches or the lookup
	 * throws, rather than a contact holding only the number.
	 */
	public static SimpleContact getContactInfoForPhoneNumber(String number, Context mContext) {
		SimpleContact objContactInfo = null;
		if (number != null) {
			String tmpsInputNum = PhoneNumberUtils.stripSeparators(number);
			try {
				@SuppressWarnings("unchecked")
				ArrayList<ArrayList<Object>> listInfo = PhoneNumUtilsEx.getItemListByPhoneNumber(
						mContext.getContentResolver(), PHONES_WITH_PRESENCE_URI,
						CALLER_ID_PROJECTION, CALLER_ID_SELECTION, new String[] { tmpsInputNum },
						null, tmpsInputNum, ContactsContract.Data.DATA1, CALLER_ID_PROJECTION,
						new int[] { 1, 1, 0, 0 });
				if (listInfo != null && listInfo.size() > 0) {
					ArrayList<Object> aRowList = listInfo.get(0);
					objContactInfo = new SimpleContact();
					objContactInfo.setName((String)aRowList.get(2));
					objContactInfo.setId((int)aRowList.get(0));
					objContactInfo.setRawId((int)aRowList.get(1));
				}
			} catch (Exception er) {
				LogF.e(TAG, "" + er.toString());
			}
		}
		return objContactInfo;
	}
    
    /**
     * Returns epoch millis for six days before now with milliseconds dropped, by formatting the
     * fields and parsing them back in the default time zone; returns 0 on a parse failure.
     * Example: day 15 at 10:20:30.456 gives day 9 at 10:20:30.000.
     */
    public static long getDate(){
    	Calendar mCalendar = Calendar.getInstance();
    	mCalendar.add(Calendar.DAY_OF_MONTH, -6);
    	
    	int year = mCalendar.get(Calendar.YEAR);
    	int month = mCalendar.get(Calendar.MONTH);
    	int day = mCalendar.get(Calendar.DAY_OF_MONTH);
		int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
		int minute = mCalendar.get(Calendar.MINUTE);
		int second = mCalendar.get(Calendar.SECOND);
    	
    	// Calendar.MONTH is zero-based, hence month+1; unpadded fields still parse with the
    	// "yyyy-MM-dd HH:mm:ss" pattern.
    	String todayDate = year+"-"+(month+1)+"-"+day + " " + hour + ":" + minute + ":" + second;
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	long millionSeconds = 0;
		try {
			millionSeconds = sdf.parse(todayDate).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	return millionSeconds;
    }
    
	/**
	 * Collects the distinct account types of every device account, plus the built-in type
	 * ACCOUNT_MOBILE_CONTACT when addDefaultAccount is set.
	 */
	public static Set<String> getContactAccountTypes(Context context, boolean addDefaultAccount) {
		Account[] accounts = AccountManager.get(context).getAccounts();
		Set<String> accountTypes = new HashSet<String>();
		for (int i = 0; i < accounts.length; ++i) {
			accountTypes.add(accounts[i].type);
		}
		if (addDefaultAccount){
			accountTypes.add(getDefaultAccount(context).type);
		}
		return accountTypes;
	}

	private static Account getDefaultAccount(Context context) {
		return new Account("手机", "ACCOUNT_MOBILE_CONTACT");
	}

	/**
	 * Keeps current only when it appears in accountTypes; otherwise returns
	 * ACCOUNT_MOBILE_CONTACT.
	 */
	public static String getMeansureAccount(Context mContext, String current, Set<String> accountTypes) {
		if (!accountTypes.contains(current)) return "ACCOUNT_MOBILE_CONTACT";
		return current;
	}
	
	/**
	 * Returns column 0, the account name, of the raw contact; null when there is no row or the
	 * query throws.
	 */
	public String getContactStoreAccount(int RawId){
		String[] projection = new String[]{ContactsContract.RawContacts.ACCOUNT_NAME,ContactsContract.RawContacts.ACCOUNT_TYPE};
		String selection = ContactsContract.RawContacts._ID + "=?";
		Cursor cursor = null;
		String result =  null;
		try {
			cursor = mContext.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, projection, selection, new String[]{String.valueOf(RawId)}, null);
			if(cursor != null && cursor.moveToFirst()){
				result = cursor.getString(0);
			}
			ApplicationUtils.closeCursor(cursor);
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * For each phone, sets DATA10 to 1 or 0 from isMajor on the raw contact's data rows whose
	 * number matches by PHONE_NUMBERS_EQUAL, so formatting differences still match; one update is
	 * issued per phone, not a batch.
	 */
	public void updateContactMainPhone(int rawId, List<PhoneKind> phoneKindList) {
		for (int i = 0; i < phoneKindList.size(); ++i) {
			ContentValues values = new ContentValues();
			values.put(ContactsContract.Data.DATA10, phoneKindList.get(i).isMajor() ? 1 : 0);

			String where = ContactsContract.Data.RAW_CONTACT_ID+"=? and PHONE_NUMBERS_EQUAL("+
			ContactsContract.CommonDataKinds.Phone.NUMBER + "," + "?" + ")";
			
			String[] selectionArgs = new String[] {String.valueOf(rawId), phoneKindList.get(i).getNumber()};
			
			int row = mContext.getContentResolver().update(ContactsContract.Data.CONTENT_URI,values, where, selectionArgs);
			LogF.e(TAG, "updateContactMainPhone->rows:" + row);
		}
	}

	/**
	 * Returns this number's call-log rows matched through PhoneNumUtilsEx, skipping message rows.
	 * Row positions follow the column-name array: 0 id, 2 date, 3 duration, 4 type, 6 number type,
	 * 7 label, 8 and 9 the message fields. The result is null when nothing matches or an exception
	 * occurs, and may be empty when every row is a message row.
	 */
	public ArrayList<CallerInfoQuery> loadCallLogs(Context ctx, String phone) {
		ArrayList<CallerInfoQuery> mData = null;
		try {
			@SuppressWarnings("unchecked")
			ArrayList<ArrayList<Object>> listInfo = PhoneNumUtilsEx.getItemListByPhoneNumber(
					ctx.getContentResolver(), CallLog.Calls.CONTENT_URI, null, "number" + "," + "?" + ")",
					new String[] { phone }, CallLog.Calls.DEFAULT_SORT_ORDER, phone, "number",
					new String[] { CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.CACHED_NAME, CallLog.Calls.CACHED_NUMBER_TYPE, CallLog.Calls.CACHED_NUMBER_LABEL, "m_content", "m_subject" }, 
					new int[] { 1, 0, 2, 2, 1, 0, 1, 0, 0, 0 });
			if (listInfo != null && listInfo.size() > 0) {
				mData = new ArrayList<CallerInfoQuery>();
				String m_content = null, m_subject = null;
				for (ArrayList<Object> aRowList : listInfo) {
					m_content = (String)aRowList.get(8);
					m_subject = (String)aRowList.get(9);
					if (m_content != null || m_subject != null) {
						continue;
					}
					CallerInfoQuery ciq = new CallerInfoQuery();
					ciq.setCallerId((Integer)aRowList.get(0));
					ciq.setNumberLabel((String)aRowList.get(7));
					ciq.setNumberType((Integer)aRowList.get(6));
					ciq.setDate((Long)aRowList.get(2));
					int type = (Integer)aRowList.get(4);
					boolean is_read = false;
					if (is_read) {
						ciq.setCallType(105);
					} else {
						ciq.setCallType(type);
					}
					ciq.setDuration((Long)aRowList.get(3));
					mData.add(ciq);
				}
			}
		} catch (Exception er) {
			LogF.e(TAG, er.toString());
		}
		return mData;
	}
	
	/**
	 * Returns the date of the first row, the newest under CallLog's default sort order, or 0 when
	 * there are no rows.
	 */
	public long getCallLogLastTime(String phone) {
		ArrayList<CallerInfoQuery> callLogs = loadCallLogs(mContext, phone);
		if (callLogs==null || callLogs.isEmpty())
			return 0;
		return callLogs.get(0).getDate();
	}
	
	/**
	 * Reloads the whole list just to count it; 0 when loadCallLogs returns null.
	 */
	public int getCallLogCount(String phone) {
		ArrayList<CallerInfoQuery> callLogs = loadCallLogs(mContext, phone);
		if (callLogs==null)
			return 0;
		return callLogs.size();
	}

 	/**
 	 * Adds every data row stored under the DetailContact's getContactId value, matched as a raw
 	 * contact id, to that object's kind lists by mimetype; rows of unknown mimetypes are ignored
 	 * and exceptions are swallowed.
 	 */
 	public void fillDetailContact(DetailContact cachedContacts) {
         String[] projection = null; 
         String SELECTION = ContactsContract.Data.RAW_CONTACT_ID + "=?"; 
         Cursor cur = null;
         try {
            // A null projection returns all Data columns, so the kind-specific columns looked up
            // by name later on are present.
            cur = mContext.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    projection, SELECTION,
                    new String[] { String.valueOf(cachedContacts.getContactId()) }, null);
        	if (cur != null && cur.moveToFirst()) {
        		// The shared columns are resolved once before the loop; kind-specific columns are
        		// resolved inside each branch.
        		int columnMimetype = cur.getColumnIndex(ContactsContract.Data.MIMETYPE);
        		int columnData1 = cur.getColumnIndex(ContactsContract.Data.DATA1);
        		int columnData2 = cur.getColumnIndex(ContactsContract.Data.DATA2);
        		do {
           			String mimeType = cur.getString(columnMimetype);
        			if (mimeType.equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)) {
        				int type  = cur.getInt( columnData2 );
        				String value = cur.getString( columnData1);
        				EmailKind kind  = new EmailKind();
        				kind.setAddress(value);
        				kind.setType(type);
        				cachedContacts.getEmails().add(kind);
        			}
        			else if (mimeType .equals(ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE))
        			{
        				ImKind kind  = new ImKind();
        				int type = cur.getInt( columnData2 );
        				String value = cur.getString( columnData1 ); 
        				kind.setValue(value);
        				kind.setType(type);
        				kind.setProtocol(cur.getInt(cur.getColumnIndex(ContactsContract.CommonDataKinds.Im.PROTOCOL)));
        				cachedContacts.getIms().add(kind);//添加im
        			}
        			else if (mimeType .equals(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE))
        			{
        				NoteKind kind  = new NoteKind();
        				String value = cur.getString( columnData1 ); 
        				kind.setNote(value);
        				cachedContacts.getNotes().add(kind);//添加note	
        			}
        			else if (mimeType .equals(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE))
        			{
        				OrganizationKind kind  = new OrganizationKind();
        				int type = cur.getInt( columnData2 );
        				String value = cur.getString( columnData1 ); 
        				kind.setCompany(value);
        				kind.setType(type);
        				kind.setTitle(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.Organization.TITLE) ));
        				kind.setDepartment(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.Organization.DEPARTMENT) ));
        				kind.setJobDescription(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.Organization.JOB_DESCRIPTION) ));
        				kind.setSymbol(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.Organization.SYMBOL) ));
        				kind.setPhoneticName(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME) ));
        				kind.setOfficeLocation(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.Organization.OFFICE_LOCATION) ));
        				cachedContacts.getOrganizations().add(kind);//添加organization	
        			}
        			else if (mimeType .equals(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE))
        			{
        				StructuredPostalKind kind  = new StructuredPostalKind();
        				int type = cur.getInt( columnData2 );
        				String value = cur.getString( columnData1 ); 
        				kind.setFormatted_address(value);
        				kind.setType(type);
        				kind.setStreet(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.StructuredPostal.STREET) ));
        				kind.setPobox(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.StructuredPostal.POBOX) ));
        				kind.setNeighborhood(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD) ));
        				kind.setCity(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.StructuredPostal.CITY) ));
        				kind.setRegion(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.StructuredPostal.REGION) ));
        				kind.setPostcode(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE) ));
        				kind.setCountry(cur.getString( cur.getColumnIndex( ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY) ));
        				cachedContacts.getStructuredPostals().add(kind);//添加structurePostal	
        			}
        			else if (mimeType .equals(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE))
        			{
        				WebsiteKind kind  = new WebsiteKind();
        				int type = cur.getInt( columnData2 );
        				String value = cur.getString( columnData1 ); 
        				kind.setUrl(value);
        				kind.setType(type);
        				cachedContacts.getWebsites().add(kind);//添加website
        			}
        			else if (mimeType .equals(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE))
        			{
        				String value = cur.getString( columnData1 );
        				// Only the first non-empty nickname is kept, and only when the structured
        				// name has none yet.
        				if(TextUtils.isEmpty(cachedContacts.getStructuredName().getNickName()) &&
        						!TextUtils.isEmpty(value)){
        					cachedContacts.getStructuredName().setNickName(value);
        				}
        			}
        			else if (mimeType .equals("vnd.android.cursor.item/comingcall.style"))
        			{
        				ComingCallShowKind kind  = new ComingCallShowKind();
        				String value = cur.getString( columnData1 );
        				kind.setValue(value);
        				cachedContacts.getComingCallShow().add(kind);//添加来电显示
        			}
        			else if (mimeType .equals( ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE))
        			{
        				EventKind kind  = new EventKind();
        				int type = cur.getInt( columnData2 );
        				String value = cur.getString( columnData1 ); 
        				kind.setValue(value);
        				kind.setType(type);
        				cachedContacts.getEvents().add(kind);//添加event
        			}
        			else if (mimeType .equals(ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE))
        			{
        				// Each membership row costs one extra query for the group title, and the
        				// group is added only when that row exists.
        				Cursor groupCursor = null;
        				try {
        					int groupId = cur.getInt(cur.getColumnIndex(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID));
            				
                 			 String[] RAW_PROJECTION = {ContactsContract.Groups._ID,ContactsContract.Groups.TITLE};
                			 groupCursor = mContext.getContentResolver().query(ContactsContract.Groups.CONTENT_URI, RAW_PROJECTION, ContactsContract.Groups._ID +"="+groupId, null, null);
                			GroupKindModel membershipKind  = new GroupKindModel();
                			membershipKind.setGroupId(groupId);
                			if (groupCursor != null && groupCursor.moveToFirst()) {
                				membershipKind.setName(groupCursor.getString(groupCursor.getColumnIndex(ContactsContract.Groups.TITLE)));
	            				cachedContacts.getGroups().add(membershipKind);//添加groupMembership
	            				closeCursor(groupCursor);
                			}
        				} catch (Exception e) {
							e.printStackTrace();
						}finally {
							closeCursor(groupCursor);
						}
        			}
        		}
        		while(cur.moveToNext());
        	}
         	// The cursor is nulled after closing, so the closeCursor call in finally receives
         	// null.
         	closeCursor(cur);
            cur = null;
         } catch (Exception e){
         }
         finally{
        	 closeCursor(cur);
                cur = null;
         }
    }
 	
 	/**
 	 * Groups call-log rows into one CallerInfoQuery per number, newest first, and rebuilds
 	 * weightMap; count caps how many distinct numbers are collected, and a negative count means no
 	 * cap.
 	 */
 	public ArrayList<CallerInfoQuery> loadCallLogs(Context ctx, int count) {
		long startTime = SystemClock.uptimeMillis();
		// Cleared first, so weightMap only reflects the most recent call of this method, including
		// calls made through loadPeopleUsuallyCall and loadRecentNetCall.
		weightMap.clear();
		int num = 0;
		long durationMillis;
		HashMap<String, CallerInfoQuery> tmpMap = new HashMap<String, CallerInfoQuery>();
		Cursor cur = null;
		try {
			cur = ctx.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null,
					CallLog.Calls.DEFAULT_SORT_ORDER);

			if (cur != null && cur.moveToFirst()) {
				int caller_number_column_index = cur.getColumnIndex(CallLog.Calls.NUMBER);
				int date_column_index = cur.getColumnIndex(CallLog.Calls.DATE);
				int duration_column_index = cur.getColumnIndex(CallLog.Calls.DURATION);
				int call_type_column_index = cur.getColumnIndex(CallLog.Calls.TYPE);
				int caller_numbertype_column_index = cur
						.getColumnIndex(CallLog.Calls.CACHED_NUMBER_TYPE);
				int caller_numberlabel_column_index = cur
						.getColumnIndex(CallLog.Calls.CACHED_NUMBER_LABEL);
				int m_content = cur.getColumnIndex("m_content");
				String mms_content = null, m_subject = null;

				// one entry per min-match number; weights accumulate per call
				do {
					// mms_content and m_subject are reassigned on each row only when the m_content
					// column exists; otherwise both stay null and no row is skipped.
					if (m_content != -1) {
						mms_content = cur.getString(m_content);
						m_subject = cur.getString(cur.getColumnIndex("m_subject"));
					}
					if (mms_content != null || m_subject != null) {
						continue;
					}
					String tmpNumber = cur.getString(caller_number_column_index);
					// Two normalizations: numberKey groups the rows, while the min-match number is
					// stored on the entry and keys weightMap.
					String numberKey = PhoneNumUtilsEx.toCallerIDMinMatch(tmpNumber);
					tmpNumber = PhoneNumUtilsEx.getMinMatchNumber(tmpNumber);
					int type = cur.getInt(call_type_column_index);
					// The first row seen for a key is its newest call, so it sets the date,
					// duration, label and type.
					if (!tmpMap.containsKey(numberKey)) {
						CallerInfoQuery ciq = new CallerInfoQuery();
						ciq.setNumber(tmpNumber);
						ciq.setNumberLabel(cur.getString(caller_numberlabel_column_index));
						ciq.setNumberType(cur.getInt(caller_numbertype_column_index));
						ciq.setDate(cur.getLong(date_column_index));
						ciq.setDuration(cur.getLong(duration_column_index));
						boolean is_read = false;
						if (is_read) {
							ciq.setCallType(105);
						} else {
							ciq.setCallType(type);
						}
						tmpMap.put(numberKey, ciq);
						num++;
					} else {
						// Older rows only bump the count. While the entry's type is missed, each
						// older missed row calls setLastMissedCount and any other type calls
						// setLastMissedMark(false); for rows missed, missed, incoming this gives
						// two setCount calls, one setLastMissedCount and one
						// setLastMissedMark(false).
						CallerInfoQuery ciq = tmpMap.get(numberKey);
						ciq.setCount();
						if (CallLog.Calls.MISSED_TYPE == ciq.getCallType()) {
							if (cur.getInt(call_type_column_index) == CallLog.Calls.MISSED_TYPE) {
								ciq.setLastMissedCount();
							} else {
								ciq.setLastMissedMark(false);
							}
						}
					}

					// Example: outgoing, incoming and missed calls to one number give 2 + 1 + 1 =
					// 4.
					if (tmpNumber != null) {
						if (!weightMap.containsKey(tmpNumber)) {
							switch (type) {
							case CallLog.Calls.INCOMING_TYPE:
							case CallLog.Calls.MISSED_TYPE:
								weightMap.put(tmpNumber, 1);
								break;
							case CallLog.Calls.OUTGOING_TYPE:
								weightMap.put(tmpNumber, 2);
								break;
							default:
								weightMap.put(tmpNumber, 1);
								break;
							}
						} else {
							int tmpInt = 0;
							if (weightMap != null) {
								Integer tmpObj = weightMap.get(tmpNumber);
								if (tmpObj != null) {
									tmpInt = tmpObj.intValue();
								}
							}
							switch (type) {
							case CallLog.Calls.INCOMING_TYPE:
							case CallLog.Calls.MISSED_TYPE:
								weightMap.put(tmpNumber, (tmpInt + 1));
								break;
							case CallLog.Calls.OUTGOING_TYPE:
								weightMap.put(tmpNumber, (tmpInt + 2));
								break;
							default:
								weightMap.put(tmpNumber, (tmpInt + 1));
								break;
							}
						}
					}
				} while ((count < 0 || num < count) && cur.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ApplicationUtils.closeCursor(cur);
		}
		ArrayList<CallerInfoQuery> mData = new ArrayList<CallerInfoQuery>(tmpMap.values());

		tmpMap.clear();
		// callLogComparator puts the newest date first.
		Collections.sort(mData, callLogComparator);

		durationMillis = SystemClock.uptimeMillis() - startTime;
		LogF.e(null, "loadCalls:size=" + mData.size() + ",durationMillis:"
				+ durationMillis + "/ms");
		return mData;
	}

	/**
	 * Maps the min-match number to a UsuallyContact for each call-log entry that has a name and
	 * number and resolves to a local contact, keeping its most recent date.
	 */
	public HashMap<String, UsuallyContact> loadPeopleUsuallyCall() {
		HashMap<String, UsuallyContact> people = new HashMap<String, UsuallyContact>();
		HashSet<String> numbers = new HashSet<String>();
		// Replaces the static callerInfoQueries list and, through loadCallLogs, also rebuilds
		// weightMap.
		callerInfoQueries = loadCallLogs(mContext, -1);
		int callCounts = 0;
		int i = 0;
		while (i < callerInfoQueries.size()) {
			CallerInfoQuery callerInfo = callerInfoQueries.get(i);
			String num = callerInfo.getContact().getNumber();
			String name = callerInfo.getContact().getName();
			if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(num)) {
				Contact c = Contact.get(num);
				if (c.isLocalContact()) {
					LogF.d(TAG, "nn:" + num);
					// Spaces are removed before min-matching; numbers.add is false for a repeat,
					// so the first entry, the newest, wins.
					num = PhoneNumUtilsEx.getMinMatchNumber(num.replaceAll(" ", ""));
					if (numbers.add(num)) {
						UsuallyContact usc = new UsuallyContact();
						usc.setContact(c);
						usc.setDate(callerInfo.getDate());
						people.put(num, usc);
						callCounts++;
					}
				}
			}
			i++;
		}
		return people;
	}

	/**
	 * Maps each SMS conversation's min-match address to its group date; a provider failure is not
	 * caught here.
	 */
	public HashMap<String, Long> loadPeopleUsuallyMMS() {
		HashMap<String, Long> numbers = new HashMap<String, Long>();
		// Aliases give the columns fixed names, contact and last_date, for the lookups below.
		String[] projection = new String[] { "groups.group_date AS last_date",
				"sms.address AS contact"
		};

		Uri rcsmmsURI = Uri.parse("content://sms/conversations/");
		Cursor mCursor = mContext.getContentResolver().query(rcsmmsURI, projection, null, null,
				"groups.group_date" + " DESC");

		if (mCursor != null && mCursor.moveToFirst()) {

			final int phoneNumberColumn = mCursor.getColumnIndex("contact");
			final int dateColumn = mCursor.getColumnIndex("last_date");
			do {
				// put replaces an earlier entry with the same key, so with the descending order
				// the oldest date of a repeated number is what remains.
				numbers.put(PhoneNumUtilsEx.getMinMatchNumber(mCursor.getString(phoneNumberColumn)),
						mCursor.getLong(dateColumn));
			} while (mCursor.moveToNext());
		}
		ApplicationUtils.closeCursor(mCursor);

		return numbers;
	}

	/**
	 * Same grouping as loadCallLogs(Context,int), but reads the RCS conversation call log and
	 * touches neither weightMap nor the label, number type and call type.
	 */
	public ArrayList<CallerInfoQuery> loadNetCallLogs(Context ctx, int count) {
		long startTime = SystemClock.uptimeMillis();
		int num = 0;
		long durationMillis;
		HashMap<String, CallerInfoQuery> tmpMap = new HashMap<String, CallerInfoQuery>();
		Cursor cur = null;
		try {
			cur = ctx.getContentResolver().query(Uri.parse("content://com.rcs.conversation/calllog"),
					null, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
			if (cur != null && cur.moveToFirst()) {
				int caller_number_column_index = cur.getColumnIndex(CallLog.Calls.NUMBER);
				int date_column_index = cur.getColumnIndex(CallLog.Calls.DATE);
				int duration_column_index = cur.getColumnIndex(CallLog.Calls.DURATION);
				int call_type_column_index = cur.getColumnIndex(CallLog.Calls.TYPE);
				int m_content = cur.getColumnIndex("m_content");
				String mms_content = null, m_subject = null;

				do {
					if (m_content != -1) {
						mms_content = cur.getString(m_content);
						m_subject = cur.getString(cur.getColumnIndex("m_subject"));
					}
					if (mms_content != null || m_subject != null) {
						continue;
					}
					String numberStr = cur.getString(caller_number_column_index);
					String numberKey = PhoneNumUtilsEx.toCallerIDMinMatch(numberStr);
					CallerInfoQuery ciq = null;
					if (tmpMap.containsKey(numberKey)) {
						ciq = tmpMap.get(numberKey);
						ciq.setCount();
						if (CallLog.Calls.MISSED_TYPE == ciq.getCallType()) {
							if (cur.getInt(call_type_column_index) == CallLog.Calls.MISSED_TYPE) {
								ciq.setLastMissedCount();
							} else {
								ciq.setLastMissedMark(false);
							}
						}
					} else {
						ciq = new CallerInfoQuery();
						ciq.setNumber(PhoneNumUtilsEx.getMinMatchNumber(numberStr));
						ciq.setDate(cur.getLong(date_column_index));// 最新的拨打时间
						ciq.setDuration(cur.getLong(duration_column_index));
						tmpMap.put(numberKey, ciq);
						num++;
					}
				} while ((count < 0 || num < count) && cur.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ApplicationUtils.closeCursor(cur);
		}
		ArrayList<CallerInfoQuery> mData = new ArrayList<CallerInfoQuery>(tmpMap.values());

		tmpMap.clear();
		Collections.sort(mData, callLogComparator);

		durationMillis = SystemClock.uptimeMillis() - startTime;
		LogF.e(null, "loadCalls:size=" + mData.size() + ",durationMillis:"
				+ durationMillis + "/ms");
		return mData;
	}

	/**
	 * Fills the static netCallerInfoQueries from loadCallLogs(mContext, -1), which also rebuilds
	 * weightMap, then keeps the newest entry per min-match number that resolves to a local
	 * contact.
	 */
	public HashMap<String, UsuallyContact> loadRecentNetCall() {
		HashMap<String, UsuallyContact> people = new HashMap<String, UsuallyContact>();
		HashSet<String> numbers = new HashSet<String>();
		netCallerInfoQueries = loadCallLogs(mContext, -1);
		int i = 0;
		while (i < netCallerInfoQueries.size()) {
			CallerInfoQuery callerInfo = netCallerInfoQueries.get(i);
			String num = callerInfo.getContact().getNumber();
			String name = callerInfo.getContact().getName();
			if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(num)) {
				Contact c = Contact.get(num);
				if (c.isLocalContact()) {
					LogF.d(TAG, "nn:" + num);
					num = PhoneNumUtilsEx.getMinMatchNumber(num.replaceAll(" ", ""));
					if (numbers.add(num)) {
						UsuallyContact usc = new UsuallyContact();
						usc.setContact(c);
						usc.setDate(callerInfo.getDate());
						people.put(num, usc);
					}
				}
			}
			i++;
		}
		return people;
	}

	/**
	 * Returns every system call-log row whose numKey column is one of the values in numValue,
	 * newest first, each as its own CallerInfoQuery. Example: numKey "number" and numValue "'138',
	 * '+86138'" query "number in (?,?) " with the arguments 138 and +86138.
	 */
	public ArrayList<CallerInfoQuery> getSystemCallLogs(Context mContext, String numKey, String numValue) {
		Cursor cur = null;
		ArrayList<CallerInfoQuery> sysCallLogs = new ArrayList<CallerInfoQuery>();
		try {
			String[] inArgs = parseInList(numValue);
			cur = mContext.getContentResolver().query(
					CallLog.Calls.CONTENT_URI,
					null, buildInSelection(numKey, inArgs.length), inArgs, "date" + " DESC");
			if (cur != null) {
				int total = cur.getCount();
				if (total > 0 && cur.moveToFirst()) {
					int id_column_index = cur.getColumnIndex(CallLog.Calls._ID);
					int caller_number_column_index = cur.getColumnIndex(CallLog.Calls.NUMBER);
					int date_column_index = cur.getColumnIndex(CallLog.Calls.DATE);
					int call_type_column_index = cur.getColumnIndex(CallLog.Calls.TYPE);
					int duration_column_index = cur.getColumnIndex(CallLog.Calls.DURATION);
					int caller_name_column_index = cur.getColumnIndex(CallLog.Calls.CACHED_NAME);
					int caller_numbertype_column_index = cur
							.getColumnIndex(CallLog.Calls.CACHED_NUMBER_TYPE);
					int caller_numberlabel_column_index = cur
							.getColumnIndex(CallLog.Calls.CACHED_NUMBER_LABEL);
					int m_content = cur.getColumnIndex("m_content");
					String mms_content = null, m_subject = null;
					do {
						if (m_content != -1) {
							mms_content = cur.getString(m_content);
							m_subject = cur.getString(cur.getColumnIndex("m_subject"));
						}
						if (mms_content != null || m_subject != null) {
							continue;
						}
						CallerInfoQuery ciq = new CallerInfoQuery();
						String phoneNumber = cur.getString(caller_number_column_index);
						int type = cur.getInt(call_type_column_index);
						ciq.setNumber(phoneNumber);
						ciq.setNumberLabel(cur.getString(caller_numberlabel_column_index));
						ciq.setNumberType(cur.getInt(caller_numbertype_column_index));
						ciq.setDate(cur.getLong(date_column_index));
						ciq.setDuration(cur.getLong(duration_column_index));
						// System rows get -2 here, while getRcsCallLogs copies the provider's
						// calltype column.
						ciq.setmCallType(-2);
						// A name from ContactsCache is preferred; the call log's cached name is
						// used only when the cache has no match or the match has an empty name.
						SimpleContact sContact = ContactsCache.getInstance().searchContactByNumber(ciq.getNumber());
						if(sContact != null && !TextUtils.isEmpty(sContact.getName())){
							ciq.setName(sContact.getName());
						}else{
							ciq.setName(cur.getString(caller_name_column_index));
						}
						ciq.setCallType(type);
						ciq.setCallerId(cur.getInt(id_column_index));
						sysCallLogs.add(ciq);
					} while (cur.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return sysCallLogs;
	}

	/**
	 * Same row mapping as getSystemCallLogs over the RCS multi-call log, without number label or
	 * type; rows carry the provider's calltype value.
	 */
	public ArrayList<CallerInfoQuery> getRcsCallLogs(Context mContext, String numKey, String numValue) {
		Cursor cur = null;
		ArrayList<CallerInfoQuery> sysCallLogs = new ArrayList<CallerInfoQuery>();
		Uri rcsmmsURI = Uri.parse("content://com.rcs.conversation/multicalllog");
		try {
			Log.e(TAG, "whereArgs:"+numValue);
			
			String[] inArgs = parseInList(numValue);
			cur = mContext.getContentResolver().query(rcsmmsURI, null,
					buildInSelection(numKey, inArgs.length), inArgs, "date" + " DESC");
			if (cur != null&& cur.moveToFirst()) {
				int id_column_index = cur.getColumnIndex(CallLog.Calls._ID);
				int caller_number_column_index = cur.getColumnIndex(CallLog.Calls.NUMBER);
				int date_column_index = cur.getColumnIndex(CallLog.Calls.DATE);
				int call_type_column_index = cur.getColumnIndex(CallLog.Calls.TYPE);
				int duration_column_index = cur.getColumnIndex(CallLog.Calls.DURATION);
				int caller_name_column_index = cur.getColumnIndex(CallLog.Calls.CACHED_NAME);
				int call_calltype_column_index = cur
						.getColumnIndex("calltype");
				int m_content = cur.getColumnIndex("m_content");
				String mms_content = null, m_subject = null;
				do {
					if (m_content != -1) {
						mms_content = cur.getString(m_content);
						m_subject = cur.getString(cur.getColumnIndex("m_subject"));
					}
					if (mms_content != null || m_subject != null) {
						continue;
					}
					CallerInfoQuery ciq = new CallerInfoQuery();
					String phoneNumber = cur.getString(caller_number_column_index);
					int type = cur.getInt(call_type_column_index);
					ciq.setNumber(phoneNumber);
					ciq.setDate(cur.getLong(date_column_index));
					ciq.setDuration(cur.getLong(duration_column_index));
					ciq.setmCallType(cur.getInt(call_calltype_column_index));
					SimpleContact sContact = ContactsCache.getInstance().searchContactByNumber(ciq.getNumber());
					if(sContact != null && !TextUtils.isEmpty(sContact.getName())){
						ciq.setName(sContact.getName());
					}else{
						ciq.setName(cur.getString(caller_name_column_index));
					}
					ciq.setCallType(type);
					ciq.setCallerId(cur.getInt(id_column_index));
					sysCallLogs.add(ciq);
				} while (cur.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return sysCallLogs;
	}

	/**
	 * Builds "numKey in (?,?,?) " for count 3; count 0 gives "numKey in () ".
	 */
	private static String buildInSelection(String numKey, int count) {
		StringBuilder sb = new StringBuilder(numKey).append(" in (");
		for (int i = 0; i < count; i++) {
			sb.append(i == 0 ? "?" : ",?");
		}
		return sb.append(") ").toString();
	}

	/**
	 * Splits a comma-separated list into values, where quoted items may use doubled quotes.
	 * Example: " 'a''b' , c ,d" gives ["a'b", "c", "d"]; null or an empty string gives an empty
	 * array.
	 */
	private static String[] parseInList(String list) {
		List<String> values = new ArrayList<String>();
		int n = list == null ? 0 : list.length();
		int i = 0;
		while (i < n) {
			StringBuilder sb = new StringBuilder();
			while (i < n && Character.isWhitespace(list.charAt(i))) {
				i++;
			}
			// Quoted item: characters are copied until a single closing quote.
			if (i < n && list.charAt(i) == '\'') {
				i++;
				while (i < n) {
					char c = list.charAt(i++);
					if (c != '\'') {
						sb.append(c);
					} else if (i < n && list.charAt(i) == '\'') {
						sb.append('\'');
						i++;
					} else {
						break;
					}
				}
				// Anything between the closing quote and the next comma is discarded.
				while (i < n && list.charAt(i) != ',') {
					i++;
				}
				values.add(sb.toString());
			} else {
				while (i < n && list.charAt(i) != ',') {
					sb.append(list.charAt(i++));
				}
				// Unquoted items are trimmed, so ",a" gives ["", "a"] because the empty text
				// before the comma is kept.
				values.add(sb.toString().trim());
			}
			// Steps past the comma, so a trailing comma adds no empty final value.
			i++;
		}
		return values.toArray(new String[values.size()]);
	}

	/**
	 * Orders by String.compareTo on names, which is UTF-16 order rather than locale order, and
	 * requires every name to be non-null.
	 */
	protected Comparator<SimpleContact> contactComparator = new Comparator<SimpleContact>() {
		public int compare(SimpleContact source1, SimpleContact source2) {
			return source1.getName().compareTo(source2.getName());
		}
	};

	/**
	 * Newest date first; comparing the long dates, not subtracting them, avoids narrowing them to
	 * an int.
	 */
	protected Comparator<CallerInfoQuery> callLogComparator = new Comparator<CallerInfoQuery>() {
		public int compare(CallerInfoQuery s1, CallerInfoQuery s2) {
			return (s1.getDate() < s2.getDate()) ? 1 : (s1.getDate() == s2.getDate()) ? 0 : -1;
		}
	};

}
