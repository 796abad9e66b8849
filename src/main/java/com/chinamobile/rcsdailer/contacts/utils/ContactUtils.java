/*
 * Static helpers for contact handling: classifying a name's first character for index grouping,
 * mapping phone and email types to display labels, merging or combining RawContact data, and
 * filtering, sorting, splitting and validating contacts and input. equalsRawContact finds a cached
 * contact equal to an incoming RawContact by comparing order-independent sums of field hash codes,
 * using the getXxxHashCode methods below. Several methods read or change shared state in the
 * ContactsCache singleton and query ContactAccessor, so their results depend on what those hold at
 * call time. ContactComparator orders SearchedContact entries by index key, first-character type
 * and pinyin.
 */
package com.chinamobile.rcsdailer.contacts.utils;

import android.text.TextUtils;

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
import com.chinamobile.icloud.im.sync.model.StructuredPostalKind;
import com.chinamobile.icloud.im.sync.model.WebsiteKind;
import com.chinamobile.rcsdailer.contacts.contactSelection.model.UsuallyContact;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactList;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.BaseContact;
import com.chinamobile.rcsdailer.contacts.model.SearchedContact;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.welravio.rcsdailer.util.LogF;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContactUtils {

    private static String TAG = ContactUtils.class.getSimpleName();
    public static boolean isDeleting = false;

    /**
     * Index key for names whose first character is neither Chinese nor an ASCII letter;
     * ContactComparator places entries with this key after every other key.
     */
    public static final String INDEX_OTHER_KEY_WORD = "#";

    /**
     * The numeric order matters: ContactComparator compares these values directly, so English
     * sorts before Chinese, and Chinese before other.
     */
    public static final int FIRST_WORD_IS_ENGLISH = 0;
    public static final int FIRST_WORD_IS_CHINESE = 1;
    public static final int FIRST_WORD_IS_OTHER = 2;

    /**
     * filterCallshowId keeps a value only if it lies in the range 0 to 4 covered by these
     * constants, and maps anything else to CALL_SHOW_BG_DEFAULT.
     */
    public static final int CALL_SHOW_BG_DEFAULT = 0;
    public static final int CALL_SHOW_BG_KEJI = 1;
    public static final int CALL_SHOW_BG_SHANGWU = 2;
    public static final int CALL_SHOW_BG_XIAOKEAI = 3;
    public static final int CALL_SHOW_BG_XIAOQINGXIN = 4;

    public static boolean isCancelAddCards = false;

    public static final boolean DEBUG = false;

    /**
     * Only entries already typed FIRST_WORD_IS_OTHER get their index key overwritten with "#";
     * English and Chinese entries keep whatever key they had.
     */
    @Deprecated
    public static void updateIndexKey(final SearchedContact baseContact) {
	if (baseContact.getPinyin().getFirstWordType() == ContactUtils.FIRST_WORD_IS_OTHER) {
	    baseContact.getPinyin().setIndexKey(ContactUtils.INDEX_OTHER_KEY_WORD);
	}
    }

    /**
     * 
     * 获取首字的类型（中文、英文或其他）
     * 
     * @param firstWord
     * @return int
     */
    public static int getFirstWordType(final char firstWord) {
	int type;
	// The Chinese test runs first and the English test second, and the two never both match. For
	// example, 'a' gives FIRST_WORD_IS_ENGLISH and '#' gives FIRST_WORD_IS_OTHER.
	if (isChinese(firstWord)) {
	    type = ContactUtils.FIRST_WORD_IS_CHINESE;
	} else if (isEnglish(firstWord)) {
	    type = ContactUtils.FIRST_WORD_IS_ENGLISH;
	} else {
	    type = ContactUtils.FIRST_WORD_IS_OTHER;
	}
	return type;
    }

    /**
     * Only ASCII A to Z and a to z count; accented letters and full-width Latin letters fall
     * through to FIRST_WORD_IS_OTHER.
     */
    public static boolean isEnglish(final char firstWord) {
	if ((firstWord >= 'A' && firstWord <= 'Z') || (firstWord >= 'a' && firstWord <= 'z')) {
	    return true;
	} else {
	    return false;
	}
    }

    public static boolean isChinese(final char firstWord) {
	// A char is treated as Chinese when it lies in the basic CJK unified block, the compatibility
	// block or extension A.
	final Character.UnicodeBlock ub = Character.UnicodeBlock.of(firstWord);
	if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
		|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
		|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) {
	    return true;
	}
	return false;
    }

    /**
     * 
     * 根据电话类型获取显示标签
     * 
     * @param type
     * @return String
     */
    public static String getPhoneLabel(final int type) {
	// Types 0 to 7 each have their own label; any other value, including negatives, gets the same
	// label as type 2.
	String label = "手机";
	switch (type) {
	case 0:
	    label = "自定义电话";
	    break;
	case 1:
	    label = "家庭手机";
	    break;
	case 2:
	    label = "手机";
	    break;
	case 3:
	    label = "工作手机";
	    break;
	case 4:
	    label = "单位传真";
	    break;
	case 5:
	    label = "住宅传真";
	    break;
	case 6:
	    label = "寻呼机";
	    break;
	case 7:
	    label = "其他电话";
	    break;
	default:
	    label = "手机";
	    break;
	}
	return label;
    }

    /**
     * 
     * 根据邮箱类型获取显示标签
     * 
     * @param type
     * @return String
     */
    public static String getEmailLabel(final int type) {
	// Types 0 to 3 are mapped; any other value gets the same label as type 3.
	String label = "电子邮箱";
	switch (type) {
	case 0:
	    label = "自定义邮箱";
	    break;
	case 1:
	    label = "家庭邮箱";
	    break;
	case 2:
	    label = "工作邮箱";
	    break;
	case 3:
	    label = "电子邮箱";
	    break;
	default:
	    label = "电子邮箱";
	    break;
	}
	return label;
    }

    /**
     * 合并多个RawContact为一个，去除重复的数据项
     * 
     * @param rawContacts
     * @return RawContact
     */
    public static RawContact mergerRawContact(final List<RawContact> rawContacts) {
	// Per-kind HashSets remember what has already been copied, so each item enters the result only
	// the first time it is seen across all sources. Output order follows source order, then item
	// order within each source. These sets start as null and are created only when a source
	// actually has items of that kind.
	HashSet<GroupMembershipKind> groups = null;
	HashSet<IdentityKind> identitys = null;
	HashSet<ImKind> ims = null;
	HashSet<NoteKind> notes = null;
	HashSet<OrganizationKind> organizations = null;
	HashSet<RelationKind> relations = null;
	HashSet<SipAddressKind> sipAddress = null;
	HashSet<StructuredPostalKind> structuredPostals = null;
	HashSet<WebsiteKind> websites = null;
	boolean isfirst = true;
	final RawContact rawContact = new RawContact();
	// The avatar and contact id always come from the first element, so an empty list throws
	// IndexOutOfBoundsException here.
	rawContact.setAvatarUrl(rawContacts.get(0).getAvatarUrl());
	rawContact.setContactId(rawContacts.get(0).getContactId());
	// Phones, emails and events are de-duplicated by their number or value string, so two
	// PhoneKind objects with the same number but different types keep only the first. The other
	// kinds below are de-duplicated by their own equals and hashCode.
	final HashSet<String> emailSet = new HashSet<String>();
	final HashSet<String> eventSet = new HashSet<String>();
	final HashSet<String> phoneSet = new HashSet<String>();
	for (final RawContact source : rawContacts) {
	    if (!source.getPhones().isEmpty()) {
		for (final PhoneKind item : source.getPhones()) {
		    if (phoneSet.add(item.getNumber())) {
			rawContact.getPhones().add(item);
		    }
		}
	    }
	    if (!source.getEmails().isEmpty()) {
		for (final EmailKind item : source.getEmails()) {
		    if (emailSet.add(item.getValue())) {
			rawContact.getEmails().add(item);
		    }
		}
	    }
	    if (!source.getEvents().isEmpty()) {
		for (final EventKind item : source.getEvents()) {
		    if (eventSet.add(item.getValue())) {
			rawContact.getEvents().add(item);
		    }
		}
	    }
	    if (!source.getGroups().isEmpty()) {
		if (groups == null) {
		    groups = new HashSet<GroupMembershipKind>();
		}
		for (final GroupMembershipKind item : source.getGroups()) {
		    if (groups.add(item)) {
			rawContact.getGroups().add(item);
		    }
		}
	    }
	    if (!source.getIdentitys().isEmpty()) {
		if (identitys == null) {
		    identitys = new HashSet<IdentityKind>();
		}
		for (final IdentityKind item : source.getIdentitys()) {
		    if (identitys.add(item)) {
			rawContact.getIdentitys().add(item);
		    }
		}
	    }
	    if (!source.getIms().isEmpty()) {
		if (ims == null) {
		    ims = new HashSet<ImKind>();
		}
		for (final ImKind item : source.getIms()) {
		    if (ims.add(item)) {
			rawContact.getIms().add(item);
		    }
		}
	    }
	    if (!source.getNotes().isEmpty()) {
		if (notes == null) {
		    notes = new HashSet<NoteKind>();
		}
		for (final NoteKind item : source.getNotes()) {
		    if (notes.add(item)) {
			rawContact.getNotes().add(item);
		    }
		}
	    }
	    if (!source.getOrganizations().isEmpty()) {
		if (organizations == null) {
		    organizations = new HashSet<OrganizationKind>();
		}
		for (final OrganizationKind item : source.getOrganizations()) {
		    if (organizations.add(item)) {
			rawContact.getOrganizations().add(item);
		    }
		}
	    }
	    if (!source.getRelations().isEmpty()) {
		if (relations == null) {
		    relations = new HashSet<RelationKind>();
		}
		for (final RelationKind item : source.getRelations()) {
		    if (relations.add(item)) {
			rawContact.getRelations().add(item);
		    }
		}
	    }
	    if (!source.getSipAddress().isEmpty()) {
		if (sipAddress == null) {
		    sipAddress = new HashSet<SipAddressKind>();
		}
		for (final SipAddressKind item : source.getSipAddress()) {
		    if (sipAddress.add(item)) {
			rawContact.getSipAddress().add(item);
		    }
		}
	    }
	    if (!source.getStructuredPostals().isEmpty()) {
		if (structuredPostals == null) {
		    structuredPostals = new HashSet<StructuredPostalKind>();
		}
		for (final StructuredPostalKind item : source.getStructuredPostals()) {
		    if (structuredPostals.add(item)) {
			rawContact.getStructuredPostals().add(item);
		    }
		}
	    }
	    if (!source.getWebsites().isEmpty()) {
		if (websites == null) {
		    websites = new HashSet<WebsiteKind>();
		}
		for (final WebsiteKind item : source.getWebsites()) {
		    if (websites.add(item)) {
			rawContact.getWebsites().add(item);
		    }
		}
	    }
	    // The first source with a non-empty name supplies the structured name. A later source
	    // whose name differs is kept as a NoteKind. It passes through the same notes set as copied
	    // notes, so a note with that text already copied can absorb it.
	    if (!TextUtils.isEmpty(source.getStructuredName().value)) {
		if (isfirst) {
		    isfirst = false;
		    rawContact.setStructuredName(source.getStructuredName());
		    continue;
		} else {
		    // 其余联系人的不同姓名作为备注保存
		    if (notes == null) {
			notes = new HashSet<NoteKind>();
		    }
		    // A later name equal to the chosen one adds nothing, so merging three copies of the
		    // same contact produces no name notes.
		    if (!source.getStructuredName().getValue().equals(rawContact.getStructuredName().getValue())) {
			final NoteKind item = new NoteKind();
			item.setValue(source.getStructuredName().getValue());
			if (notes.add(item)) {
			    rawContact.getNotes().add(item);
			}
		    }
		}
	    }
	}

	return rawContact;
    }

    /**
     * 
     * 获取未导入的联系人的rawID
     * 
     * @param soureListId
     * @param filterListId
     * @return ArrayList<Integer>
     */
    public static ArrayList<Integer> filterListId(final List<Integer> soureListId, final List<Integer> filterListId) {
	// The filter ids go into a set first, making each source lookup constant time. Source order
	// and source duplicates are kept: source [1, 2, 3, 2] with filter [2] gives [1, 3].
	final HashSet<Integer> hashSet = new HashSet<Integer>();
	final ArrayList<Integer> list = new ArrayList<Integer>();
	for (int i = 0; i < filterListId.size(); i++) {
	    final int rawId = filterListId.get(i);
	    hashSet.add(rawId);
	}
	for (int i = 0; i < soureListId.size(); i++) {
	    final int rawId = soureListId.get(i);
	    if (!hashSet.contains(rawId)) {
		list.add(soureListId.get(i));
	    }
	}
	return list;
    }

    /**
     * 
     * 比较之前联系人rawID是否存在
     * 
     * @param noContact
     * @return int
     */
    public static int equalsRawContact(final RawContact noContact) {
	// A result of 0 means no match was found. The cached list is scanned in order, and the rawId
	// of the first match is returned.
	int rawID = 0;
	final ContactList contacts = ContactsCache.getInstance().getContactList();
	LogF.e("LOGIN", "比对前时间：" + new Date().getTime() + ";;contacts.size()=" + contacts.size());
	if (contacts.size() == 0) {
	    return rawID;
	}
	for (final SimpleContact contact : contacts) {
	    // The phone-hash check is a cheap pre-filter that skips the detail lookup for most
	    // candidates. It applies only when both phone lists are non-null.
	    if ((noContact.getPhones() != null) && (contact.getAddressList() != null)
		    && (getPhoneHashCode(noContact) != contact.getPhoneHashCode())) {
		continue;
	    }
	    // Loads the full detail record for a candidate whose phones passed, so the remaining
	    // fields can be compared.
	    final RawContact rawContact = ContactAccessor.getInstance().getDetailContact(
		    (int) contact.getRawId());
	    // All five field hashes must agree for a match. Each hash is a sum, so the order of items
	    // inside a field does not matter.
	    if ((rawContact != null)
		    && ((getNameHahsCode(noContact) != getNameHahsCode(rawContact))
			    || (getEmailHashCode(noContact) != getEmailHashCode(rawContact))
			    || (getStructuredPostalHashCode(noContact) != getStructuredPostalHashCode(rawContact))
			    || (getEventHashCode(noContact) != getEventHashCode(rawContact))
			    || (getOrganizationHashCode(noContact) != getOrganizationHashCode(rawContact)))) {
		continue;
	    }
	    rawID = (int) contact.getRawId();
	    return rawID;
	}
	LogF.e("LOGIN", "比对后时间：" + new Date().getTime());
	LogF.e("LOGIN", "equalsRawContact rawId==>>" + rawID);
	return rawID;
    }

    /**
     * 
     * 获取联系人的姓名hashCode
     * 
     * @param contact
     * @return int
     */
    public static int getNameHahsCode(final RawContact contact) {
	// The name is family, middle and given name concatenated with no separator, skipping empty
	// parts. For example, family "Li" and given "Lei" hash as "LiLei". A null structured name and
	// an all-empty name both give 0, because "".hashCode() is 0.
	int code = 0;
	if (contact.getStructuredName() != null) {
	    String name = "";
	    final String familyName = contact.getStructuredName().getFamilyName();
	    final String middleName = contact.getStructuredName().getMiddleName();
	    final String givenName = contact.getStructuredName().getGivenName();
	    if (!TextUtils.isEmpty(familyName)) {
		name = familyName;
	    }
	    if (!TextUtils.isEmpty(middleName)) {
		name = name + middleName;
	    }
	    if (!TextUtils.isEmpty(givenName)) {
		name = name + givenName;
	    }
	    LogF.e("jjw", "name==>>" + name);
	    code = name.hashCode();
	}
	return code;
    }

    /**
     * 
     * 获取联系人的电话hashCode
     * 
     * @param contact
     * @return int
     */
    public static int getPhoneHashCode(final RawContact contact) {
	// Adds the hash of each non-empty number, so order does not matter: numbers "a" and "b" give
	// 97 + 98 = 195 in either order. Sums wrap on int overflow, and two different sets of numbers
	// can still produce the same total.
	int code = 0;
	for (int i = 0; i < contact.getPhones().size(); i++) {
	    if (!TextUtils.isEmpty((contact.getPhones().get(i)).getNumber())) {
		code += (contact.getPhones().get(i)).getNumber().hashCode();
	    }
	}
	return code;
    }

    /**
     * 
     * 获取联系人的邮箱hashCode
     * 
     * @param contact
     * @return int
     */
    public static int getEmailHashCode(final RawContact contact) {
	// Sums the hash codes of the non-empty email values in the same order-independent way as
	// getPhoneHashCode.
	int code = 0;
	for (int i = 0; i < contact.getEmails().size(); i++) {
	    if (!TextUtils.isEmpty((contact.getEmails().get(i)).getValue())) {
		code += (contact.getEmails().get(i)).getValue().hashCode();
	    }
	}
	return code;
    }

    /**
     * 
     * 获取联系人的邮政地址hashCode
     * 
     * @param contact
     * @return int
     */
    public static int getStructuredPostalHashCode(final RawContact contact) {
	// Only country and street feed into this hash, so addresses that differ only in other fields
	// hash the same.
	int code = 0;
	for (int i = 0; i < contact.getStructuredPostals().size(); i++) {
	    if (!TextUtils.isEmpty((contact.getStructuredPostals().get(i)).getCountry())) {
		code += (contact.getStructuredPostals().get(i)).getCountry().hashCode();
	    }
	    if (!TextUtils.isEmpty((contact.getStructuredPostals().get(i)).getStreet())) {
		code += (contact.getStructuredPostals().get(i)).getStreet().hashCode();
	    }
	}
	return code;
    }

    /**
     * 
     * 获取联系人的重要日期hashCode
     * 
     * @param contact
     * @return int
     */
    public static int getEventHashCode(final RawContact contact) {
	// Sums the hash codes of the non-empty event values; the event type is not included.
	int code = 0;
	for (int i = 0; i < contact.getEvents().size(); i++) {
	    if (!TextUtils.isEmpty((contact.getEvents().get(i)).getValue())) {
		code += (contact.getEvents().get(i)).getValue().hashCode();
	    }
	}
	return code;
    }

    /**
     * 
     * 获取联系人的公司,职位hashCode
     * 
     * @param contact
     * @return int
     */
    public static int getOrganizationHashCode(final RawContact contact) {
	// Company and title hash codes are summed into one total, so swapping a company string with a
	// title string gives the same code.
	int code = 0;
	for (int i = 0; i < contact.getOrganizations().size(); i++) {
	    if (!TextUtils.isEmpty((contact.getOrganizations().get(i)).getCompany())) {
		code += (contact.getOrganizations().get(i)).getCompany().hashCode();
	    }
	    if (!TextUtils.isEmpty((contact.getOrganizations().get(i)).getTitle())) {
		code += (contact.getOrganizations().get(i)).getTitle().hashCode();
	    }
	}
	return code;
    }

    /**
     * 将vcardContact的数据项标记为额外数据后追加到contact中
     * 
     * @param vcardContact
     * @param contact
     * @return RawContact
     */
    public static RawContact combineContact(final RawContact vcardContact, final RawContact contact) {
	// The contact's own non-null items come first, followed by the vCard's items, so existing data
	// stays ahead of the appended data. Emails additionally need a non-empty value; the other
	// kinds only need to be non-null. Phones, groups, identities, relations and the name are left
	// unchanged.
	List<EmailKind> emailList = new ArrayList<EmailKind>();
	for (EmailKind emailKind : contact.getEmails()) {
	    if ((emailKind != null) && (!TextUtils.isEmpty(emailKind.getValue()))) {
		emailList.add(emailKind);
	    }
	}
	for (EmailKind emailKind : vcardContact.getEmails()) {
	    if ((emailKind != null) && (!TextUtils.isEmpty(emailKind.getValue()))) {
		// This marks the vCard's item objects themselves, so vcardContact's lists also carry the
		// flag after the call.
		emailKind.setExtraFlag(true);
		emailList.add(emailKind);
	    }
	}
	// The contact gets a new list rather than having its existing list changed. The same contact
	// instance is returned.
	contact.setEmails(emailList);

	List<StructuredPostalKind> structuredPostalList = new ArrayList<StructuredPostalKind>();
	for (StructuredPostalKind structuredPostalKind : contact.getStructuredPostals()) {
	    if (structuredPostalKind != null) {
		structuredPostalList.add(structuredPostalKind);
	    }
	}
	for (StructuredPostalKind structuredPostalKind : vcardContact.getStructuredPostals()) {
	    if (structuredPostalKind != null) {
		structuredPostalKind.setExtraFlag(true);
		structuredPostalList.add(structuredPostalKind);
	    }
	}
	contact.setStructuredPostals(structuredPostalList);

	List<OrganizationKind> organizationList = new ArrayList<OrganizationKind>();
	for (OrganizationKind organizationKind : contact.getOrganizations()) {
	    if (organizationKind != null) {
		organizationList.add(organizationKind);
	    }
	}
	for (OrganizationKind organizationKind : vcardContact.getOrganizations()) {
	    if (organizationKind != null) {
		organizationKind.setExtraFlag(true);
		organizationList.add(organizationKind);
	    }
	}
	contact.setOrganizations(organizationList);

	List<ImKind> ImList = new ArrayList<ImKind>();
	for (ImKind imKind : contact.getIms()) {
	    if (imKind != null) {
		ImList.add(imKind);
	    }
	}
	for (ImKind imKind : vcardContact.getIms()) {
	    if (imKind != null) {
		imKind.setExtraFlag(true);
		ImList.add(imKind);
	    }
	}
	contact.setIms(ImList);

	List<WebsiteKind> websiteList = new ArrayList<WebsiteKind>();
	for (WebsiteKind websiteKind : contact.getWebsites()) {
	    if (websiteKind != null) {
		websiteList.add(websiteKind);
	    }
	}
	for (WebsiteKind websiteKind : vcardContact.getWebsites()) {
	    if (websiteKind != null) {
		websiteKind.setExtraFlag(true);
		websiteList.add(websiteKind);
	    }
	}
	contact.setWebsites(websiteList);

	List<SipAddressKind> sipAddressList = new ArrayList<SipAddressKind>();
	for (SipAddressKind sipAddressKind : contact.getSipAddress()) {
	    if (sipAddressKind != null) {
		sipAddressList.add(sipAddressKind);
	    }
	}
	for (SipAddressKind sipAddressKind : vcardContact.getSipAddress()) {
	    if (sipAddressKind != null) {
		sipAddressKind.setExtraFlag(true);
		sipAddressList.add(sipAddressKind);
	    }
	}
	contact.setSipAddress(sipAddressList);

	List<NoteKind> noteList = new ArrayList<NoteKind>();
	for (NoteKind noteKind : contact.getNotes()) {
	    if (noteKind != null) {
		noteList.add(noteKind);
	    }
	}
	for (NoteKind noteKind : vcardContact.getNotes()) {
	    if (noteKind != null) {
		noteKind.setExtraFlag(true);
		noteList.add(noteKind);
	    }
	}
	contact.setNotes(noteList);

	List<EventKind> eventList = new ArrayList<EventKind>();
	for (EventKind eventKind : contact.getEvents()) {
	    if (eventKind != null) {
		eventList.add(eventKind);
	    }
	}
	for (EventKind eventKind : vcardContact.getEvents()) {
	    if (eventKind != null) {
		eventKind.setExtraFlag(true);
		eventList.add(eventKind);
	    }
	}
	contact.setEvents(eventList);

	return contact;
    }

    public static ContactList filterContactList(final ContactList soureList, final ContactList filterList) {
	// Keys are rawIds cast to int. The result is a new list of source contacts whose rawId does
	// not appear in filterList, in source order.
	final HashMap<Integer, SimpleContact> hashMap = new HashMap<Integer, SimpleContact>();
	final ContactList contactList = new ContactList();
	for (int i = 0; i < filterList.size(); i++) {
	    final int rawId = (int) filterList.get(i).getRawId();
	    hashMap.put(rawId, filterList.get(i));
	}
	for (int i = 0; i < soureList.size(); i++) {
	    final int rawId = (int) soureList.get(i).getRawId();
	    if (!hashMap.containsKey(rawId)) {
		contactList.add(soureList.get(i));
	    }
	}
	return contactList;
    }

    /**
     * 
     * 通过号码，对比过滤到已导入的
     * 
     * @param sourceList
     * @param filterNumbers
     * @return ContactList
     */
    public static ContactList filterContactList(final ContactList sourceList, final List<String> filterNumbers) {
	// This overload changes sourceList in place and returns the same instance. Each number removes
	// its matches both as given and with "+86" in front, so a stored number with that prefix is
	// also removed.
	for (final String number : filterNumbers) {
	    final ContactList contactList1 = sourceList.searchContactByNumber(number, false);
	    final ContactList contactList2 = sourceList.searchContactByNumber("+86".concat(number), false);
	    sourceList.removeAll(contactList1);
	    sourceList.removeAll(contactList2);
	}
	return sourceList;
    }

    /**
     * Ordering: entries keyed "#" go last and, among themselves, are ordered by id. Other entries
     * are compared by index key, then first-character type, then first pinyin element, then the
     * first character of the name, then fewer than two pinyin elements first, and finally the full
     * name.
     */
    public static final class ContactComparator implements Comparator<SearchedContact>, Serializable {

	private static final long serialVersionUID = 1L;

	private static final int SMALLER = -1;

	private static final int BIGGER = 1;

	private static final int EQUALS = 0;

	@Override
	public int compare(final SearchedContact c1, final SearchedContact c2) {
	    // 如果是两个#开头的，排序按照id来
	    if ((c1.getPinyin().getIndexKey().equals(ContactUtils.INDEX_OTHER_KEY_WORD) && c2.getPinyin().getIndexKey()
		    .equals(ContactUtils.INDEX_OTHER_KEY_WORD))) {
		// Two "#" entries with the same id compare as EQUALS. Ordering by id keeps the group's
		// order stable regardless of their pinyin.
		if (c1.getId() > c2.getId()) {
		    return BIGGER;
		} else if (c1.getId() < c2.getId()) {
		    return SMALLER;
		} else if (c1.getId() == c2.getId()) {
		    return EQUALS;
		}
	    } else if ((c1.getPinyin().getIndexKey().equals(ContactUtils.INDEX_OTHER_KEY_WORD) && !c2.getPinyin()
		    .getIndexKey().equals(ContactUtils.INDEX_OTHER_KEY_WORD))) {
		// A "#" entry always sorts after a lettered one, even though "#" is lower than letters by
		// plain string comparison.
		return BIGGER;
	    } else if ((!c1.getPinyin().getIndexKey().equals(ContactUtils.INDEX_OTHER_KEY_WORD) && c2.getPinyin()
		    .getIndexKey().equals(ContactUtils.INDEX_OTHER_KEY_WORD))) {
		return SMALLER;
	    }

	    // For example, key "A" against key "B" returns a negative value here, before any name data
	    // is looked at.
	    int res = c1.getPinyin().getIndexKey().compareTo(c2.getPinyin().getIndexKey());
	    if (res != 0) {
		return res;
	    }

	    // For the same index key, English-first names precede Chinese-first names, which precede
	    // other names.
	    if (c1.getPinyin().getFirstWordType() > c2.getPinyin().getFirstWordType()) {
		return BIGGER;
	    } else if (c1.getPinyin().getFirstWordType() == c2.getPinyin().getFirstWordType()) {
		;// go next
	    } else {
		return SMALLER;
	    }

	    // An empty pinyin array sorts before a non-empty one. Two empty arrays fall through to the
	    // name comparison.
	    int len1 = c1.getPinyin().getNameArray().length;
	    int len2 = c2.getPinyin().getNameArray().length;
	    res = 0;
	    if (len1 == 0 && len2 > 0) {
		res = -1;
	    } else if (len1 > 0 && len2 == 0) {
		res = 1;
	    } else if (len1 > 0 && len2 > 0) {
		res = c1.getPinyin().getNameArray()[0].compareTo(c2.getPinyin().getNameArray()[0]);
	    }
	    if (res != 0) {
		return res;
	    }

	    // Compares only the first char of each name, as a char-code difference; an empty name
	    // sorts first.
	    len1 = c1.getName().length();
	    len2 = c2.getName().length();
	    res = 0;
	    if (len1 == 0 && len2 > 0) {
		res = -1;
	    } else if (len1 > 0 && len2 == 0) {
		res = 1;
	    } else if (len1 > 0 && len2 > 0) {
		res = c1.getName().charAt(0) - c2.getName().charAt(0);
	    }
	    if (res != 0) {
		return res;
	    }

	    // When the first pinyin element and first character match, single-syllable names come
	    // first. Two such names compare as equal, with no further tie-break.
	    if ((c1.getPinyin().getNameArray().length < 2) && (c2.getPinyin().getNameArray().length >= 2)) {
		return -1;
	    } else if ((c1.getPinyin().getNameArray().length >= 2) && (c2.getPinyin().getNameArray().length < 2)) {
		return 1;
	    } else if ((c1.getPinyin().getNameArray().length < 2) && (c2.getPinyin().getNameArray().length < 2)) {
		return 0;
	    }
	    // Reached only when both names have at least two pinyin elements.
	    return c1.getName().compareTo(c2.getName());
	}
    }

    public static int getCallshowBg(final int value) {
	int res = 0;
	switch (value) {
	default:
	    break;
	}
	return res;
    }

    /**
     * For example, 3 stays 3, while 7 or -1 becomes 0.
     */
    public static int filterCallshowId(final int value) {
	if ((value < 0) || (value > 4)) {
	    return 0;
	} else {
	    return value;
	}
    }

    /**
     * Returns without change if the list is empty, has one number, or already has a major number.
     * Otherwise it sorts the caller's list in place, most-called first, and marks the head as
     * major.
     */
    private static void setMainPhone(final int rawId, final List<PhoneKind> addressList) {
	if (addressList.isEmpty()) {
	    // 列表为空，不存在主号
	    return;
	}
	if (addressList.size() == 1) {
	    // 列表只有一个号码，不进行排序和主号判定
	    return;
	}
	// 检测是否存在主号
	for (int i = 0; i < addressList.size(); i++) {
	    final PhoneKind address = addressList.get(i);
	    if (address.isMajor()) {
		// 一旦存在主号，直接返回
		return;
	    }
	}
	// A new comparator is needed for each sort, because its noMainPhone flag is set during sorting
	// and never reset.
	final MainPhoneComparator mainPhoneComparator = new MainPhoneComparator();
	Collections.sort(addressList, mainPhoneComparator);
	// If any pair compared during the sort tied on both call count and last call time, no number
	// is marked major, even though the list stays sorted.
	if (mainPhoneComparator.noMainPhone) {
	    return;
	}
	addressList.get(0).setMajor(true);
	// When the cache is not loaded, only the passed list is updated.
	if (ContactsCache.getInstance().isUnLoaded()) {
	    return;
	}
	// 查找到联系人并进行替换的操作
	final SimpleContact contact = ContactsCache.getInstance().getContactList().getByRawId(rawId);
	if (contact != null) {
	    contact.setAddressList(addressList);
	}
    }

    /**
     * Each comparison calls ContactAccessor up to four times, so sorting n numbers costs O(n log
     * n) call-log lookups.
     */
    private static final class MainPhoneComparator implements Comparator<PhoneKind> {

	/**
	 * Set to true when two numbers tie on both call count and last call time; setMainPhone reads
	 * it after sorting.
	 */
	private boolean noMainPhone;

	@Override
	public int compare(final PhoneKind p1, final PhoneKind p2) {
	    // 呼叫尝试的次数
	    final int c1 = ContactAccessor.getInstance().getCallLogCount(p1.getNumber());
	    final int c2 = ContactAccessor.getInstance().getCallLogCount(p2.getNumber());
	    // Higher call count sorts first. For example, counts c1 = 5 and c2 = 2 give 2 - 5 = -3, so
	    // p1 goes ahead.
	    int res = c2 - c1;
	    // 呼叫次数相同，则比较最后联系的时间
	    if (res == 0) {
		final long t1 = ContactAccessor.getInstance().getCallLogLastTime(p1.getNumber());
		final long t2 = ContactAccessor.getInstance().getCallLogLastTime(p2.getNumber());
		if (t2 - t1 > 0) {
		    return 1;
		} else if (t2 - t1 < 0) {
		    return -1;
		} else {
		    // A full tie returns 0 and also records that no number stands out.
		    noMainPhone = true;
		    return 0;
		}
	    }
	    return res;
	}
    }

    public static void saveStarred(final int rawId, final int star) {
	try {
	    final SimpleContact contact = ContactsCache.getInstance().getContactList().getByRawId(rawId);
	    if (contact != null) {
		// star is the current state, and the method toggles it: 0 becomes starred (1), and any
		// other value becomes unstarred (0). The starred time is the current time when starring
		// and 0 when unstarring.
		contact.setStarred(star == 0 ? 1 : 0);
		if (contact.getStarred() == 1) {
		    contact.setStarredTime(System.currentTimeMillis());
		} else {
		    contact.setStarredTime(0);
		}
		// The starred list is rebuilt before listeners are notified, so they see the new state.
		// Any exception, including a missing cache list, is swallowed without logging.
		ContactsCache.getInstance().updateStarredContactList();
		ContactsCache.getInstance().nextRefresh(false);
		ContactsCache.getInstance().notifyListener(true);
	    }
	} catch (final Exception e) {
	}
    }

    public static void saveStarred(final List<Integer> rawIds, final int star) {
	for (int i = 0; i < rawIds.size(); i++) {
	    final SimpleContact contact = ContactsCache.getInstance().getContactList().getByRawId(rawIds.get(i));
	    if (contact != null) {
		// Applies the same toggle rule to each id; ids not found in the cache are skipped.
		contact.setStarred(star == 0 ? 1 : 0);
		if (contact.getStarred() == 1) {
		    contact.setStarredTime(System.currentTimeMillis());
		} else {
		    contact.setStarredTime(0);
		}
	    }
	}
	// The rebuild, refresh and notify run once after the loop rather than per contact. Unlike the
	// single-id version, exceptions here propagate.
	ContactsCache.getInstance().updateStarredContactList();
	ContactsCache.getInstance().nextRefresh(false);
	ContactsCache.getInstance().notifyListener(true);
    }

    public static String getLastUsedNumber(final SimpleContact mContact, final HashMap<String, UsuallyContact> mRecentlyCallLogs,
	    final HashMap<String, UsuallyContact> mRecentlyNetCalls) {
	// Returns "" when no address has a nonzero date in either map.
	String lastUsedNumber = "";
	long lastTime = 0;
	final int count = mContact.getAddressCount();

	for (int i = 0; i < count; i++) {
	    // Both maps must be keyed by this normalized form, and the returned string is also in this
	    // form rather than the stored value.
	    final String number = PhoneNumUtilsEx.getMinMatchNumber(mContact.getAddressList().get(i).getValue());
	    long callTime = 0;
	    long netCallTime = 0;
	    if (mRecentlyCallLogs.containsKey(number)) {
		callTime = mRecentlyCallLogs.get(number).getDate();
	    }
	    if (mRecentlyNetCalls.containsKey(number)) {
		netCallTime = mRecentlyNetCalls.get(number).getDate();
	    }

	    // Takes the later of the call-log and net-call dates. For example, an address with call
	    // 100 and net 0 scores 100, and one with call 50 and net 200 scores 200, so the second
	    // wins.
	    final long max = callTime >= netCallTime ? callTime : netCallTime;
	    // Because the comparison is >=, a tie goes to the later address in the list.
	    if ((max >= lastTime) && (max != 0)) {
		lastUsedNumber = number;
		lastTime = max;
	    }
	}
	return lastUsedNumber;
    }

    /**
     * <p>
     * 拆分多号码为多个contact，每个contact只有一个号码
     * 
     * @param mContactList
     * @param isShowMuchNumber
     *            是否显示多号码时才拆分
     * @return
     */
    public static ContactList spreadMuchNumber(final ContactList mContactList, final boolean isShowMuchNumber) {
	// With splitting on, the result is a new list. With splitting off, it is the input instance
	// itself, or a new empty list when the input is null.
	ContactList list = new ContactList();
	if (isShowMuchNumber) {
	    if (null != mContactList) {
		for (int i = 0; i < mContactList.size(); i++) {
		    final SimpleContact c = mContactList.get(i);
		    // A contact with n numbers becomes n copies, each with a one-element address list and
		    // its number set to that address.
		    if (c.getAddressCount() > 1) {
			final List<PhoneKind> al = c.getAddressList();
			for (int j = 0; j < al.size(); j++) {
			    final SimpleContact cc = new SimpleContact();
			    // Each copy is filled from the source contact, so all copies share its other
			    // fields.
			    cc.fill(c);
			    final ArrayList<PhoneKind> l = new ArrayList<PhoneKind>();
			    l.add(al.get(j));
			    cc.setAddressList(l);
			    cc.setNumber(l.get(0).getValue());
			    list.add(cc);
			}
		    } else if (c.getAddressCount() == 1) {
			// A single-number contact is added as the same instance, not a copy. A contact with no
			// numbers is left out of the result.
			list.add(c);
		    }

		}
	    }
	} else {
	    if (null != mContactList) {
		list = mContactList;
	    } else {
		return list;
	    }
	}
	return list;
    }

    /**
     * An empty regex returns an empty list, not the input. A match must cover the whole number,
     * and contacts with an empty number are never kept. An invalid regex makes Pattern.compile
     * throw PatternSyntaxException.
     */
    public static ContactList keepContactByRegex(final ContactList contactList, final String regex) {
	final ContactList list = new ContactList();
	if (TextUtils.isEmpty(regex)) {
	    return list;
	}
	final Pattern p = Pattern.compile(regex);
	for (final SimpleContact contact : contactList) {
	    final String number = contact.getNumber();
	    if (!TextUtils.isEmpty(number)) {
		final Matcher m = p.matcher(number);
		if (m.matches()) {
		    list.add(contact);
		}
	    }
	}
	return list;
    }

    /**
     * 
     * 处理常用联系人，去除号码符合规则的联系人
     * 
     * @param contactList
     * @param regex
     * @return ContactList
     */
    public static ContactList filterContactByRegex(final ContactList contactList, final String regex) {
	// An empty regex returns an empty list rather than the unfiltered input. Contacts whose number
	// is empty are dropped, just like those that match.
	final ContactList list = new ContactList();
	if (TextUtils.isEmpty(regex)) {
	    return list;
	}
	final Pattern p = Pattern.compile(regex);
	for (final SimpleContact contact : contactList) {
	    final String number = contact.getNumber();
	    if (!TextUtils.isEmpty(number)) {
		final Matcher m = p.matcher(number);
		// 如果不是匹配的则添加到新的Contact，删除符合规则的
		if (!m.matches()) {
		    list.add(contact);
		}
	    }
	}
	return list;
    }

    /**
     * 
     * 处理常用联系人，保留号码符合规则的联系人
     * 
     * @param contactList
     * @param regex
     * @return ContactList
     */
    public static ContactList filterContactByRegexMatch(final ContactList contactList, final String regex) {
	// Behaves the same as keepContactByRegex: whole-number matches are kept, and an empty regex or
	// an empty number keeps nothing.
	final ContactList list = new ContactList();
	if (TextUtils.isEmpty(regex)) {
	    return list;
	}
	final Pattern p = Pattern.compile(regex);
	for (final SimpleContact contact : contactList) {
	    final String number = contact.getNumber();
	    if (TextUtils.isEmpty(number)) {
		continue;
	    }
	    final Matcher m = p.matcher(number);
	    if (m.matches()) {
		list.add(contact);
	    }
	}
	return list;
    }

    /**
     * 
     * 校验帐号/密码格式
     * 
     * @param userinfo
     * @return String
     */
    public static String checkInputFormat(final String... userinfo) {
	// At least one argument is required; calling with none throws ArrayIndexOutOfBoundsException.
	// The result is "ok" or a message. The password is checked only when exactly two arguments are
	// given and the account passes.
	final String number = userinfo[0];
	String num = "";
	if (number.length() == 0) {
	    num = "帐号不能为空";
	} else if (userinfo.length == 2) {
	    // checkNumber returns the same "ok" string literal when the account passes, so this
	    // identity test succeeds in that case.
	    if (checkNumber(number) == "ok") {
		final String pwd = userinfo[1];
		if (pwd.length() == 0) {
		    num = "密码不能为空";
		} else {
		    num = checkPassword(pwd);
		}
	    } else {
		num = checkNumber(number);
	    }
	} else {
	    num = checkNumber(number);
	}

	return num;
    }

    private static String checkNumber(final String number) {
	String num = "ok";
	// An all-digit account must be 9 to 15 digits long; 8 digits is too short and 16 is too long.
	final Pattern p = Pattern.compile("^\\d+$");
	final Matcher m = p.matcher(number);
	if (m.find()) {
	    // 输入的全部是数字
	    if (number.length() < 9) {
		num = "输入的帐号过短，请重新输入";
	    } else if (number.length() > 15) {
		num = "输入的帐号过长，请重新输入";
	    }
	} else {
	    // A non-numeric account must contain "@" and be at most 50 characters long.
	    if ((number.indexOf("@") < 0) || (number.length() > 50)) {
		num = "帐号格式不正确，请重新输入";
	    } else if ((number.indexOf("@") > 0) && (number.length() < 6)) {
		num = "输入的帐号过短，请重新输入";
	    }
	}

	return num;
    }

    private static String checkPassword(final String pwd) {
	String num = "ok";
	// Passwords of 6 to 30 characters, inclusive, pass.
	if (pwd.length() < 6) {
	    num = "输入的密码过短，请重新输入";
	} else if (pwd.length() > 30) {
	    num = "输入的密码过长，请重新输入";
	}
	return num;
    }

    /**
     * 
     * 将sc的值填入到BaseContact中
     * 
     * @param sc
     * @return BaseContact
     */
    public static BaseContact buildBaseContactFromSimpleContact(final SimpleContact sc) {
	// Only id, name, rawId and number are copied; every other BaseContact field keeps its default.
	final BaseContact bc = new BaseContact();
	bc.setId(sc.getId());
	bc.setName(sc.getName());
	bc.setRawId(sc.getRawId());
	bc.setNumber(sc.getNumber());
	return bc;
    }

    /**
     * Same as the one-argument version, but the number comes from phone instead of the contact.
     */
    public static BaseContact buildBaseContactFromSimpleContact(final SimpleContact sc, final String phone) {
	final BaseContact bc = new BaseContact();
	bc.setId(sc.getId());
	bc.setName(sc.getName());
	bc.setRawId(sc.getRawId());
	bc.setNumber(phone);
	return bc;
    }

    /**
     * 
     * 中国移动运营商对应的号段： 134、135、136、137、138、139、147、150、151、152、157、158、159、178、182、183、184、
     * 187、188
     * 
     * 中国联通运营商对应的号段： 130、131、132、155、156、185、186
     * 
     * 中国电信运营商对应的号段： 133、153、180、181、189、177、176
     * 
     * @param phoneNum
     * @return String
     */
    public static String queryMobileOperators(String phoneNum) {

	// Returns "" for null input, for a length outside 7 to 11, for a first character other than
	// '1', for an unparsable prefix, or for a prefix found in no table. A number starting with
	// "+86" fails both the length and first-character checks.
	String operator = "";
	if (null != phoneNum) {
	    if (!((phoneNum.length() < 7) || (phoneNum.length() > 11))) {

	    	if (phoneNum.charAt(0) == '1') {

	    	    try {
	    		// Parses the first three characters. For example, "1a2..." throws
	    		// NumberFormatException, which is logged and leads to "".
	    		Integer preCode = Integer.valueOf(phoneNum.substring(0, 3));

	    		int[] mobileNum = { 134, 135, 136, 137, 138, 139, 147, 150, 151, 152, 157, 158, 159, 178,
	    			182, 183, 184, 187, 188 };

	    		int[] uniNum = { 130, 131, 132, 155, 156, 185, 186 };

	    		int[] telecomNum = { 133, 153, 180, 181, 189, 177, 176 };

	    		// The tables are searched in this order. No prefix appears in more than one table,
	    		// so the order does not change the result: a number starting with 130 is found
	    		// only in uniNum.
	    		for (int i = 0; i < telecomNum.length; i++) {
	    		    int num4g = telecomNum[i];
	    		    if (num4g == preCode) {
	    			return "电信";
	    		    }
	    		}

	    		for (int i = 0; i < uniNum.length; i++) {
	    		    int unicomNum = uniNum[i];
	    		    if (unicomNum == preCode) {
	    			return "联通";
	    		    }
	    		}

	    		for (int i = 0; i < mobileNum.length; i++) {
	    		    int moNum = mobileNum[i];
	    		    if (moNum == preCode) {
	    			return "移动";
	    		    }
	    		}

	    	    } catch (NumberFormatException e) {
	    		LogF.e("ContactsUtils", "NumberFormatException ");
	    	    }

	    	}
	    }
	}

	return operator;
    }
}
