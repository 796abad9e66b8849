/*
 * Reads and deletes device contacts through the Android contacts provider, turning provider rows
 * into SimpleContact, PhoneKind, EmailKind and DetailContact objects. The bulk loaders filter raw
 * contacts with a selection and arguments taken from the sync-side ContactAccessor. They then make
 * follow-up queries against the Data table for names, favourite times and phone numbers, all keyed
 * by raw contact id. Single-contact lookups build on one another: getDetailContact starts from
 * getSimpleContact, which calls getContactPhones for the numbers. Most methods catch their own
 * failures and return an empty, partial or null result instead of throwing.
 */
package com.chinamobile.rcsdailer.contacts.data;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.chinamobile.icloud.im.sync.model.EmailKind;
import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.icloud.im.sync.model.StructuredNameKind;
import com.chinamobile.rcsdailer.contacts.EditContactActivity;
import com.chinamobile.rcsdailer.contacts.config.GlobalConfig;
import com.chinamobile.rcsdailer.contacts.model.DetailContact;
import com.chinamobile.rcsdailer.contacts.model.PinYin;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.chinamobile.rcsdailer.contacts.utils.ApplicationUtils;
import com.chinamobile.rcsdailer.contacts.utils.PhoneNumUtilsEx;
import com.welravio.rcsdailer.util.LogF;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contact accessor backed by the ContactsContract provider.
 * 
 */
public class ContactAccessorSdk5 extends ContactAccessor {
	private String TAG = ContactAccessorSdk5.class.getSimpleName();
	/**
	 * Projection for name lookups: the raw contact id plus DATA1, which for a StructuredName row
	 * holds the display name.
	 */
	private final static String[] DATA_PROJECTION = new String[] {
			ContactsContract.Data.RAW_CONTACT_ID, StructuredName.DATA1, };
	
	/**
	 * Projection for favourite-time lookups in loadContactList, where DATA13 of a raw contact's
	 * Data row is read as a long timestamp.
	 */
	private final static String[] DATA_PRO = new String[] {
		StructuredName.RAW_CONTACT_ID, StructuredName.DATA13,};

	public ContactAccessorSdk5() {
		// The inherited contactUri points at the aggregated Contacts table, while the queries in
		// this class mostly work on RawContacts and Data.
		contactUri = ContactsContract.Contacts.CONTENT_URI;
	}

	/**
	 * Maps each raw contact id that matches the sync-side selection to its VERSION column, so a
	 * caller can compare two tables to spot changed raw contacts. On any failure it returns the
	 * entries gathered so far, which may be none.
	 */
	@Override
	public Hashtable<Integer, Integer> loadRawIdVersionTable() {
		long startTime = SystemClock.uptimeMillis();
		Hashtable<Integer, Integer> cache = new Hashtable<Integer, Integer>();
		try {
			 // The same selection and arguments are built in loadContactList and getRawContactIds,
			 // so all three methods see the same set of raw contacts.
			 String[] SELECTION_ARGS = com.chinamobile.icloud.im.sync.data.ContactAccessor
			 .getSimSelectionArgs();
			 String SELECTION = com.chinamobile.icloud.im.sync.data.ContactAccessor.getSelectionSIM(
			 false,SELECTION_ARGS);

			Cursor c = null;
			// A failed query is swallowed here and leaves c null. The getColumnIndex call that
			// follows then throws, and the outer Throwable catch ends the method with an empty
			// table.
			try {
                c = mContext.getContentResolver().query(
                        ContactsContract.RawContacts.CONTENT_URI, null,
                        SELECTION,SELECTION_ARGS,
                        "contact_id DESC");
            } catch(Exception e) {
            	
            }
			int rawIdColumn = c.getColumnIndex(RawContacts._ID);
			int versionColumn = c.getColumnIndex(RawContacts.VERSION);
			if (c != null) {
				c.moveToFirst();
				// The do-while reads the first row before it tests moveToNext. On an empty cursor
				// getInt throws, and the outer catch returns the empty table.
				do {
					int rawId = c.getInt(rawIdColumn);
					int version = c.getInt(versionColumn);
					cache.put(rawId, version);
				} while (c.moveToNext());

				closeCursor(c);
			}
		} catch (Throwable e) {
		}

		long endTime = SystemClock.uptimeMillis();
		return cache;
	}

	/**
	 * Builds the contact-list table in two passes. The first pass makes one SimpleContact per
	 * matching raw contact, with its name, starred flag, favourite time, account type and pinyin.
	 * The second pass walks every phone Data row and attaches each number to the entry already in
	 * the table. Keys are raw contact ids, not contact ids.
	 */
	@Override
	public Hashtable<Integer, SimpleContact> loadContactList() {
		long startTime = SystemClock.uptimeMillis();
		Hashtable<Integer, SimpleContact> cache = new Hashtable<Integer, SimpleContact>();
		try {
			 String[] SELECTION_ARGS = com.chinamobile.icloud.im.sync.data.ContactAccessor.getSimSelectionArgs();
			 String SELECTION = com.chinamobile.icloud.im.sync.data.ContactAccessor.getSelectionSIM(false,SELECTION_ARGS);
			String[] ss = new String[] { RawContacts._ID,
					RawContacts.DISPLAY_NAME_PRIMARY,
					RawContacts.TIMES_CONTACTED };
			// emp exists only for the log line below. For example, arguments {"a","b"} give " ; a
			// ; b".
			String emp = "";
			for (int i = 0; i < SELECTION_ARGS.length; i++) {
				emp = emp + " ; " + SELECTION_ARGS[i];
			}
			LogF.e(TAG, "RawContacts.CONTENT_URI: " +
					RawContacts.CONTENT_URI.toString());
			LogF.e(TAG, "SELECTION_ARGS: " + emp);
			LogF.e(TAG, "SELECTION: " + SELECTION);
			// c is declared at this level so that the phone pass further down can reuse the same
			// variable after this cursor is closed.
			Cursor c = null;
			try {
                c = mContext.getContentResolver().query(
                        ContactsContract.RawContacts.CONTENT_URI, null,
                        SELECTION,SELECTION_ARGS, RawContacts.CONTACT_ID + " DESC");
            } catch(Exception e) {
            	LogF.e(TAG, "RawContacts.CONTENT_URI  "+ e.getMessage());
            }
            if(c != null) {
            LogF.e(TAG ,"RawContacts.CONTENT_URI cursor  " + c.getCount());
            c.moveToFirst();
			int rawIdColumn = c.getColumnIndex(RawContacts._ID);
			int contactIdColum = c.getColumnIndex(RawContacts.CONTACT_ID);
			int nameColumn = c
					.getColumnIndex(RawContacts.DISPLAY_NAME_PRIMARY);
			int accountTypeColum = c.getColumnIndex(RawContacts.ACCOUNT_TYPE);
			int starredColum = c.getColumnIndex(RawContacts.STARRED);
			SimpleContact contact;
			// The account types are fetched once per load and passed to getMeansureAccount for
			// each row, rather than being fetched again for every contact.
			Set<String> accounts = getContactAccountTypes(mContext,false);
			try {
				if (c.getCount() > 0) {
					do {
						long contactID = c.getInt(contactIdColum);
						String accountType = c.getString(accountTypeColum);
						contact = new SimpleContact();
						contact.setId((int)contactID);
						contact.setRawId(c.getInt(rawIdColumn));
						contact.setStarred(c.getInt(starredColum));    
						String name = null;
						// When the provider has no DISPLAY_NAME_PRIMARY column, the name comes
						// from DATA1 of the first StructuredName Data row of this raw contact. If
						// there is no such row, the name stays null.
						if (nameColumn == -1) {// 获取联系人的名字
							Cursor c1= null;
		                    try {
		                        c1 = mContext.getContentResolver().query(Data.CONTENT_URI,
		                                DATA_PROJECTION,
		                                Data.RAW_CONTACT_ID + "=? AND " + Data.MIMETYPE + "=?",
		                                new String[] { String.valueOf(contact.getRawId()),
		                                        StructuredName.CONTENT_ITEM_TYPE },
		                                null);
		                        if(c1 != null && c1.moveToFirst()) {
		                        	name = c1.getString(c1.
							        		getColumnIndex(StructuredName.DATA1));
		                        } else {
		                        	name = null;
		                        }
		                        closeCursor(c1);
		                    } catch(Exception e) {
			                    LogF.e(TAG,"149行 try " + e.getMessage());
		                    } finally {
		                    	closeCursor(c1);
		                    }
						}else {
								name = c.getString(nameColumn);
						}
						// A null or empty name is replaced by a fixed placeholder, so pinyin below
						// is always built from a non-empty string.
						if(!TextUtils.isEmpty(name)){
							contact.setName(name);
						} else {
							contact.setName("未命名");
						}
						// 加载收藏时间
						if(contact.getStarred()==1 ) {
							Cursor c2= null;
							try{
					        c2 = mContext.getContentResolver().query(Data.CONTENT_URI,
		                            DATA_PRO,
		                            Data.RAW_CONTACT_ID + "=?",
		                            new String[] { String.valueOf(contact.getRawId())
		                                    },
		                            null);
		                if(c2 != null&&c2.moveToFirst()) {
		                	long time = c2.getLong(c2.getColumnIndex(StructuredName.DATA13));//此列位数据为收藏时间，sdk5以上接口
		                	contact.setStarredTime(time);         	
		                } 
		                closeCursor(c2);
				        } catch(Exception e) {
				        	LogF.e(TAG,"183行  try  "+ e.getMessage());
				        } 
				        finally {
				        	closeCursor(c2);
				        }
						}
	                   // getMeansureAccount resolves the raw account type against the account set
	                   // fetched before the loop.
	                   contact.setAccountType(
	                            getMeansureAccount(mContext,accountType,accounts));
	                PinYin pinYin = PinYin.buildPinYin(contact.getName());
	                contact.setPinyin(pinYin);
	                // The phone pass below looks entries up with Data.RAW_CONTACT_ID, so the key
	                // here must be the raw id.
	                cache.put((int)contact.getRawId(), contact);
                } while (c.moveToNext());
			   }
				closeCursor(c);
			} catch(Exception e) {
				LogF.e(TAG , "138行 try " +e.getMessage());
				e.printStackTrace();
			}finally {
				closeCursor(c);
			}
           }
		
		long endTime = SystemClock.uptimeMillis();
		// 加载地址
			startTime = SystemClock.uptimeMillis();
			// Second pass: every phone Data row on the device, in _id order, with no SIM
			// filtering. Rows whose raw id is not in the table are skipped, because contact is
			// null for them.
			String where = "mimetype='" + Phone.CONTENT_ITEM_TYPE + "'";
			try {
                c = mContext.getContentResolver().query(Data.CONTENT_URI,
                        null, where, null, Data._ID + " asc");
            } catch(Exception e ) {
            	LogF.e(TAG, "android.provider.ContactsContract.Data.CONTENT_URI  "
            			+ e.getMessage());
            }
			if (c != null) {
				int rawIdColumn = c
						.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID);
				int numberColumn = c.getColumnIndex(Phone.DATA1);
				int typeColumn = c.getColumnIndex(Phone.DATA2);
				// The code treats a DATA10 value of 1 as the mark of the main number.
				int mainColumn = c.getColumnIndex(Phone.DATA10);
				int labelColum = c.getColumnIndex(Phone.DATA3);
				boolean main;
				// The company column is read only when the cursor exposes it (index above -1).
				// Otherwise company stays empty and the contact's company is left unchanged.
				int companyColum = c.getColumnIndex("company");
				try {
					c.moveToFirst();
					if (c.getCount() > 0) {
						do {
							int rawId = c.getInt(rawIdColumn);
							String number = c.getString(numberColumn);
							int type = c.getInt(typeColumn);
							if (c.getInt(mainColumn) == 1) {
								main = true;
							} else {
								main = false;
							}
							String label = c.getString(labelColum);
							SimpleContact contact = cache
									.get(Integer.valueOf(rawId));
							String company = "";
							if (companyColum > -1) {
								company = c.getString(companyColum);
							}
							if (contact != null
									&& !TextUtils.isEmpty(company)) {
								contact.setmCompany(company);
							}
							
							// Numbers pass through numberFilter before they are stored. Each main
							// number is inserted at index 0 and the others are appended, so the
							// last main number read ends up first.
							if (contact != null && !TextUtils.isEmpty(number)) {
								PhoneKind phonekind = new PhoneKind();
								
								phonekind.setValue(PhoneNumUtilsEx.numberFilter(number));
								phonekind.setType(type);
								phonekind.setLabel(label);
								if (main) {
									contact.addAddress(0, phonekind);
								} else {
									contact.addAddress(phonekind);
								}
								phonekind.setMajor(main);

								// The display number is the first number seen, replaced by any
								// later main one. For example, rows A then B(main) give B, and
								// rows A(main) then B give A.
								if (TextUtils.isEmpty(contact.getNumber())
										|| main) {
									contact.setNumber(phonekind.getValue());
								}
							}
							// The contact was already changed in place, so putting it back under
							// the same key leaves the table's content as it was.
							if (contact != null) {
								cache.put((int) contact.getRawId(), contact);
							}
						} while (c.moveToNext());
					}
					closeCursor(c);
				} catch(Exception e) {
					e.printStackTrace();
				}finally {
					closeCursor(c);
				}
			}
			endTime = SystemClock.uptimeMillis();
			LogF.e(TAG, "load contacts address time: " + (endTime - startTime)
					+ " ms");
		} catch (Throwable e) {
			 LogF.e(TAG, "load contacts: " + e.toString());
		}
		return cache;
	}

	/**
	 * Loads one raw contact by RawContacts._ID with its name, structured name, account type, ids,
	 * phones, pinyin and starred flag. It returns null when no row matches or the first query
	 * throws.
	 */
	@Override
	public SimpleContact getSimpleContact(int rawContactId) {
		String where = RawContacts._ID + "=?";
		String[] whereArgs = new String[] { String.valueOf(rawContactId) };
		SimpleContact contact = null;
		try {
			Cursor c = null;
			c = mContext.getContentResolver().query(
					ContactsContract.RawContacts.CONTENT_URI, null, where,
					whereArgs, null);
			if (c != null && c.moveToFirst()) {
				contact = new SimpleContact();
				int idColumn = c.getColumnIndex(RawContacts.CONTACT_ID);
				int rawIdColumn = c.getColumnIndex(RawContacts._ID);
				 int nameColumn =
							c.getColumnIndex(RawContacts.DISPLAY_NAME_PRIMARY);
				int accountTypeColum = c
						.getColumnIndex(RawContacts.ACCOUNT_TYPE);
				
				String accountType;
				int starredColum = c.getColumnIndex(RawContacts.STARRED);

				// Even when DISPLAY_NAME_PRIMARY exists, StructuredName Data rows take priority.
				// Each row overwrites the StructuredNameKind fields: DATA1 display, DATA2 given,
				// DATA3 family, DATA4 prefix, DATA5 middle, DATA6 suffix, and DATA7 to DATA9 the
				// phonetic given, middle and family names. The last row wins. With no such row,
				// the raw contact's display name is used instead.
				if (nameColumn != -1) {
					StructuredNameKind structuredName = null;
					try {
						structuredName = new StructuredNameKind();
						Cursor c1 = mContext.getContentResolver().query(
								Data.CONTENT_URI,
										null,
										Data.RAW_CONTACT_ID + "=? AND "
										+ Data.MIMETYPE + "=?",
										new String[] {
												String.valueOf(rawContactId),
												StructuredName.CONTENT_ITEM_TYPE },
										null);
						
						String name;
						if (c1 != null && c1.moveToFirst()) {
							
							int columnData1 = c1.getColumnIndex(StructuredName.DATA1);
							int columnData2 = c1.getColumnIndex(StructuredName.DATA2);
							int columnMimetype = c1.getColumnIndex(Data.MIMETYPE);
							String mimeType = null;
							do {
								mimeType = c1.getString(columnMimetype);
								name = c1.getString(c1.getColumnIndex(StructuredName.DATA1));
								// The query already filters on this mimetype, so the check holds
								// for every returned row.
								if (mimeType.equals(StructuredName.CONTENT_ITEM_TYPE)) {
									
									String value = c1.getString(columnData1);
									structuredName.setDisplayName(value);
									structuredName.setGivenName(c1.getString(columnData2));
									structuredName.setFamilyName((c1.getString(c1
											.getColumnIndex(StructuredName.DATA3))));
									structuredName.setPrefix((c1.getString(c1
											.getColumnIndex(StructuredName.DATA4))));
									structuredName.setMiddleName((c1.getString(c1
											.getColumnIndex(StructuredName.DATA5))));
									structuredName.setSuffix((c1
											.getString(c1.getColumnIndex(StructuredName.DATA6))));
									structuredName.setPhoneticGivenName((c1.getString(c1
											.getColumnIndex(StructuredName.DATA7))));
									structuredName.setPhoneticMiddleName((c1.getString(c1
											.getColumnIndex(StructuredName.DATA8))));
									structuredName.setPhoneticFamilyName((c1
											.getString(c1.getColumnIndex(StructuredName.DATA9))));
								}
							} while (c1.moveToNext());
						} else {
							name = c.getString(nameColumn);
							structuredName.setDisplayName(name);
						}
						if(!TextUtils.isEmpty(name)){
							contact.setName(name);
						} else {
							contact.setName("未命名");
						}
						// An exception inside this block leaves the contact without a name or
						// structured name, but the method carries on filling the remaining fields.
						contact.setStructuredNameKind(structuredName);
						closeCursor(c1);// 关闭
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if(!TextUtils.isEmpty(c.getString(nameColumn))){
					contact.setName(c.getString(nameColumn));
					} else {
						contact.setName("未命名");
					}
				}
				accountType = c.getString(accountTypeColum);
				// The account type is set to one of two fixed labels: mobile when
				// GlobalConfig.NOT_AGREEMENT is set or the type is not found among the SIM
				// selection arguments, and SIM otherwise.
				if (GlobalConfig.NOT_AGREEMENT 
								|| !isSimAccountType(accountType)) {
					contact.setAccountType("ACCOUNT_MOBILE_CONTACT");
				} else {
					contact.setAccountType("ACCOUNT_SIM_CONTACT");
				}
				contact.setId(c.getInt(idColumn));
				contact.setRawId(rawContactId);
				// Phones come from getContactPhones, so a main number heads the list.
				contact.setAddressList(getContactPhones(rawContactId));
				contact.setPinyin(PinYin.buildPinYin(contact.getName()));
				contact.setStarred(c.getInt(starredColum));
			}
			closeCursor(c);
		} catch (Exception e) {
		}
		return contact;
	}

	/**
	 * Substring test: returns true when any non-null SIM selection argument contains accountType,
	 * so "abc" matches the type "b". A null accountType makes contains throw, which is caught for
	 * each element, so the result is false.
	 */
	private boolean isSimAccountType(String accountType) {
		String[] SELECTION_ARGS = com.chinamobile.icloud.im.sync.data.ContactAccessor.getSimSelectionArgs();
		for (int i = 0; i < SELECTION_ARGS.length; i++) {
			try {
				if (SELECTION_ARGS[i] != null
						&& SELECTION_ARGS[i].contains(accountType))
					return true;
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * Reads all phone Data rows of one raw contact, ordered by DATA2 (the phone type), and filters
	 * each value through numberFilter. Rows with DATA10 equal to 1 are inserted at the head, so
	 * main numbers come before the type-sorted rest. An error returns whatever was read so far.
	 */
	@Override
	public List<PhoneKind> getContactPhones(long rawId) {
		String[] ADDRESS_PROJECTION = new String[] { Phone._ID, Phone.DATA1,
				Phone.DATA2, Phone.DATA3, Phone.DATA10 };
		String where = Phone.RAW_CONTACT_ID
				+ "=? and mimetype='"
				+ Phone.CONTENT_ITEM_TYPE
				+ "'";
		String[] whereArgs = new String[] { String.valueOf(rawId) };
		List<PhoneKind> addressList = new ArrayList<PhoneKind>();
		try {
			Cursor c = mContext.getContentResolver().query(Data.CONTENT_URI,
					ADDRESS_PROJECTION, where, whereArgs, Phone.DATA2);
			while (c != null && c.moveToNext()) {
				PhoneKind address = new PhoneKind();
				// getColumnIndexOrThrow makes a missing column throw, which ends the loop through
				// the catch. The label is the only column read with plain getColumnIndex.
				address.setMajor(c.getInt(c.getColumnIndexOrThrow(Phone.DATA10)) == 1);
				address.setValue(PhoneNumUtilsEx.numberFilter(c.getString(c.getColumnIndexOrThrow(Phone.DATA1))));
				address.setLabel(c.getString(c.getColumnIndex(Phone.DATA3)));
				address.setType(c.getInt(c.getColumnIndexOrThrow(Phone.DATA2)));
				if (address.isMajor()) {
					addressList.add(0, address);
				} else {
					addressList.add(address);
				}
			}
			closeCursor(c);
		} catch (Exception e) {
		}

		return addressList;
	}

	/**
	 * Collects a raw contact's emails from the Email content URI, taking DATA1 as the address and
	 * DATA2 as the integer type. It adds an entry only when isContainValue does not report its
	 * value as already in the list.
	 */
	@Override
	public List<EmailKind> getContactEmails(int rawId) {
		String[] EMAIL_PROJECTION = new String[] { Email.DATA1, Email.DATA2 };
		String where = Email.RAW_CONTACT_ID + "=?";
		String[] whereArgs = new String[] { String.valueOf(rawId) };
		List<EmailKind> emailList = new ArrayList<EmailKind>();
		try {
			Cursor c = mContext.getContentResolver().query(
					Email.CONTENT_URI, EMAIL_PROJECTION, where,
					whereArgs, null);
			while (c != null && c.moveToNext()) {
				EmailKind email = new EmailKind();
				email.setValue(c.getString(c.getColumnIndexOrThrow(Email.DATA1)));
				email.setType(c.getInt(c.getColumnIndexOrThrow(Email.DATA2)));
				if(!isContainValue(email.getValue(),emailList)) {
					emailList.add(email);
				}
			}
			closeCursor(c);
		} catch (Exception e) {
		}
		return emailList;
	}

	/**
	 * Deletes raw contacts in batches of up to 50 ids, with one "_id in(...)" delete per batch,
	 * and returns the sum of the provider's delete counts. The ids are taken from the end of the
	 * caller's list, which is left empty on success. For example, 120 ids give deletes of 50, 50
	 * and 20, and an empty list returns 0.
	 */
	@Override
	public int deleteContacts(List<Integer> rawIds) {
		int deletedNumber = 0;
		int times = 0;
		int rawContactsId = -1;
		StringBuffer buffer = new StringBuffer(); 
		try {
			while (rawIds.size() != 0) {
				times += 1;// 递增记数
				// On a List<Integer>, remove(int) removes by index, so this takes the last element
				// and then unboxes it.
				rawContactsId = rawIds.remove(rawIds.size() - 1);
				buffer.append(rawContactsId + ",");
				if (times == 50) {
					int reulst = mContext.getContentResolver().delete(
								RawContacts.CONTENT_URI,
								"_id in(" + 
							buffer.toString().
							substring(0, buffer.length() - 1) + ")",
								null);
					buffer.setLength(0);
					times = 0;
					LogF.e(TAG, "applyBatch ---> has deleted count:"
							+ deletedNumber);
					deletedNumber +=reulst;
				}else if (rawIds.size() == 0) {
					int result =  mContext.getContentResolver().delete(
								RawContacts.CONTENT_URI,
								"_id in(" + 
								buffer.toString().
									substring(0, buffer.length() - 1) + ")",
								null);
					buffer.setLength(0);
							   deletedNumber += result;
					LogF.e(TAG, "applyBatch ---> has deleted result:"
							+ result);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deletedNumber;
	}

	/**
	 * Decodes the PHOTO blob of the first Photo Data row of a raw contact, ordered by DATA2, into
	 * a Bitmap. It stays null when there is no row or no blob. With isCropped set, the result is
	 * passed through getCroppedBitmap along with notStroke.
	 */
	@Override
	public Bitmap loadContactPhoto(long rawid, boolean notStroke,
			boolean isCropped, boolean needCloudCard) {
		Bitmap bmp = null;
		try {
			String wherePhoto = "mimetype ='"
					+ Photo.CONTENT_ITEM_TYPE
					+ "' and " + Data.RAW_CONTACT_ID + " = " + rawid;
			Cursor cur1 = mContext.getContentResolver().query(
					android.provider.ContactsContract.Data.CONTENT_URI, null,
					wherePhoto, null, Data.DATA2);
			if (cur1 != null && cur1.moveToFirst()) {
				byte[] contactIcon = cur1.getBlob(cur1.
						getColumnIndex(Photo.PHOTO));
				if (contactIcon != null) {
					bmp = BitmapFactory.decodeByteArray(contactIcon, 0,
							contactIcon.length);
				}
			}
			if (cur1 != null) {
				cur1.close();
			}
			if (isCropped) {
				bmp = ApplicationUtils.getCroppedBitmap(bmp, notStroke);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, whether from the query, the decoding or the cropping, yields null.
			bmp = null;
		}
		return bmp;
	}

	@Override
	public Map<Integer, Boolean> isExistContactsInGroup(int groupId,
			List<Integer> contactIds) {
		return null;
	}

	/**
	 * Removes one group's membership Data rows for the given raw contacts. It queues one delete
	 * per raw id and flushes with applyBatch every 400 operations and once at the end. It works on
	 * a copy of the list, so the caller's list is not changed.
	 */
	@Override
	public int deleteContactsFromGroup(int groupId,
			List<Integer> rawContactIds) {
		int count = 0;
		List<Integer> rawIdList = new ArrayList<Integer>(rawContactIds);
		ArrayList<ContentProviderOperation> ops = new 
				ArrayList<ContentProviderOperation>();
		int times = 0;
		int rawContactId = -1;
		// The selection matches on group row id, membership mimetype and raw contact id. The two ?
		// placeholders are filled for each row, groupId first.
		String where = ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID
				+ "=? and mimetype='"
				+ ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE
				+ "' AND "
				+ ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID
				+ " = ? ";

		String[] whereP = null;
		ContentProviderResult[] rst = null;
		try {
			try {
				while (rawIdList.size() != 0) {
					times += 1;// 递增记数
					rawContactId = rawIdList.remove(rawIdList.size() - 1);
					whereP = new String[] {
							String.valueOf(groupId),
							String.valueOf(rawContactId) };
					ops.add(ContentProviderOperation
							.newDelete(
									ContactsContract.Data.CONTENT_URI)
							.withSelection(where, whereP).build());
					// For example, 1000 ids give batches of 400, 400 and 200. Exactly 400 ids give
					// a single batch, flushed here.
					if (times == 400) { // 达到400做一次
						rst = mContext.getContentResolver().applyBatch(
								ContactsContract.AUTHORITY, ops);
						ops.clear();//清空
						times = 0;
						count = rst.length;
						
					} else if (rawIdList.size() == 0) {
						rst = mContext.getContentResolver().applyBatch(
								ContactsContract.AUTHORITY, ops);
						count = rst.length;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			// ops is cleared whether or not a batch threw.
			ops.clear();
		}
		return count;
	}

	/**
	 * Returns the _id of the first group whose TITLE equals groupName, or -1 when none matches. It
	 * uses the resolver passed in rather than mContext, and it does not catch query exceptions.
	 */
	@Override
	public long queryGroupId(ContentResolver resolver, String groupName) {
		long groupId = -1;
		String parwhere = Groups.TITLE + "=?";
		String[] parmes = { Groups._ID };
		String[] parValues = { groupName };
		Cursor c = resolver.query(Groups.CONTENT_URI, parmes, parwhere,
				parValues, null);
		if (c != null && c.moveToFirst()) {
			groupId = c.getInt(c.getColumnIndex(Groups._ID));
		}
		closeCursor(c);
		LogF.e("group_id", groupId + "");
		return groupId;
	}

	/**
	 * Lists the raw contact ids that match the same sync-side selection as loadRawIdVersionTable
	 * and loadContactList, in provider order. Errors return the ids read so far.
	 */
	@Override
	public List<Integer> getRawContactIds() {

		long startTime = SystemClock.uptimeMillis();

		String[] SELECTION_ARGS = com.chinamobile.icloud.im.sync.data.ContactAccessor.getSimSelectionArgs();
		List<Integer> rawIds = new ArrayList<Integer>();
		try {
			String[] PROJECTION = new String[] { RawContacts._ID };
			 String SELECTION =com.chinamobile.icloud.im.sync.data.ContactAccessor.getSelectionSIM(false,SELECTION_ARGS);

			Cursor cursor = mContext.getContentResolver().query(
					RawContacts.CONTENT_URI, PROJECTION, SELECTION,
					SELECTION_ARGS, null);
			if (cursor != null) {
				int idColumn = cursor.getColumnIndex(RawContacts._ID);
				int id;
				while (cursor.moveToNext()) {
					id = cursor.getInt(idColumn);
					rawIds.add(id);
				}
			}
			closeCursor(cursor);
			long endTime = SystemClock.uptimeMillis();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return rawIds;
	}
	

	/**
	 * Returns DATA1 of the first birthday Event row, or null. It filters on Event.CONTACT_ID, so
	 * the argument is an aggregated contact id, unlike the raw ids used by the other lookups.
	 */
	@Override
	public String getContactBrithday(int id) {
		String[] BRITHDAY_PROJECTION = new String[] { Event.DATA1 };
		String where = Event.CONTACT_ID
				+ "=? and mimetype='"
				+ Event.CONTENT_ITEM_TYPE
				+ "' and "
				+ Event.TYPE + "=" + Event.TYPE_BIRTHDAY;

		String[] whereArgs = new String[] { String.valueOf(id) };
		String brithday = null;
		try {
			Cursor c = mContext.getContentResolver().query(
					Data.CONTENT_URI, BRITHDAY_PROJECTION, where, whereArgs,
					null);
			if (c != null && c.moveToFirst()) {
				brithday = c.getString(c.getColumnIndex(Event.DATA1));
			}
			closeCursor(c);
		} catch (Exception e) {
		}
		return brithday;
	}

	/**
	 * Builds an ACTION_EDIT intent for EditContactActivity whose data is the RawContacts URI with
	 * id appended, so id must be a raw contact id.
	 */
	@Override
	public Intent getEditContactIntent(int id) {
		Uri uri = ContentUris
				.withAppendedId(RawContacts.CONTENT_URI, id);
		Intent intent = new Intent(mContext, EditContactActivity.class);
		intent.setAction(Intent.ACTION_EDIT);
		intent.setData(uri);
		return intent;
	}

	/**
	 * Seeds a DetailContact from getSimpleContact, then lets the inherited fillDetailContact add
	 * the rest. fillFromSimpleContact receives null when no raw contact matches.
	 */
	@Override
	public DetailContact getDetailContact(int rawContactId) {
		DetailContact detailContact = new DetailContact();
		detailContact.fillFromSimpleContact(getSimpleContact(rawContactId));
		fillDetailContact(detailContact);
		return detailContact;
	}
}
