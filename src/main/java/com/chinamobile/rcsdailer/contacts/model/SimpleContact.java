/*
 * A cached contact row: its phone numbers, starred, account and company data, and per-view and
 * search state on top of SearchedContact. fill turns this object into a copy of another contact.
 * getPhoneHashCode reduces the numbers to one int that does not change when they are reordered.
 * Fields are set through plain setters with no checks.
 */
package com.chinamobile.rcsdailer.contacts.model;

import android.text.TextUtils;

import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.icloud.im.sync.model.StructuredNameKind;

import java.util.ArrayList;
import java.util.List;

/**
 * One contact of the cached list: its numbers (the major one first), starred state, account and
 * company, and the search state it inherits. Contact type 0 is a normal entry, 2 a starred copy.
 */
public class SimpleContact extends SearchedContact {
	private static final long serialVersionUID = 1L;

	private List<PhoneKind> addressList = new ArrayList<PhoneKind>();
	private int starred;
	private long starredTime;
	private String accountType;
	private int contactType;
	private int counts;
	private int numberType;
	private String mCompany;
	private long date;
	private StructuredNameKind structuredNameKind;
	private boolean showIndexKey;
	private String searchNumber;
	private int searchType;
	private boolean searchTempContact;
	private int sortAdvanced;
	private List<Integer> weightLight = new ArrayList<Integer>();

	/** Copies every field of other into this one; the number list is copied, its items shared. */
	public void fill(SimpleContact other) {
		// Writes the protected fields of BaseContact and SearchedContact directly, so a field
		// added to any of the three classes must also be copied here or copies keep their old
		// value.
		id = other.id;
		rawId = other.rawId;
		name = other.name;
		number = other.number;
		// The PinYin and, below, the StructuredNameKind are shared by both contacts, not copied.
		pinyin = other.pinyin;
		// Given its own list so a later search that writes match ids on one contact leaves the
		// other's untouched; null stays null.
		pinyinMatchId = other.pinyinMatchId == null ? null : new ArrayList<Integer>(other.pinyinMatchId);
		numberMatchId = other.numberMatchId;
		nameMatchId = other.nameMatchId;
		firstMatch = other.firstMatch;
		startIndex = other.startIndex;
		simplePinyinMatchIndex = other.simplePinyinMatchIndex;
		majorNumber = other.majorNumber;
		firstCharactorCounts = other.firstCharactorCounts;
		// Adding or removing numbers later changes only one contact, while editing a shared
		// PhoneKind shows in both; other.addressList must not be null here.
		addressList = new ArrayList<PhoneKind>(other.addressList);
		starred = other.starred;
		starredTime = other.starredTime;
		accountType = other.accountType;
		contactType = other.contactType;
		counts = other.counts;
		numberType = other.numberType;
		mCompany = other.mCompany;
		date = other.date;
		structuredNameKind = other.structuredNameKind;
		showIndexKey = other.showIndexKey;
		searchNumber = other.searchNumber;
		searchType = other.searchType;
		sortAdvanced = other.sortAdvanced;
		// Own list, so cleanWeightLight or appendWeightLight on one contact does not change the
		// other's.
		weightLight = new ArrayList<Integer>(other.weightLight);
	}

	public List<PhoneKind> getAddressList() {
		return addressList;
	}

	public void setAddressList(List<PhoneKind> addressList) {
		this.addressList = addressList;
	}

	public void addAddress(PhoneKind address) {
		addressList.add(address);
	}

	public void addAddress(int index, PhoneKind address) {
		addressList.add(index, address);
	}

	public PhoneKind getAddress(int index) {
		// Throws IndexOutOfBoundsException for an index outside 0 to getAddressCount() - 1.
		return addressList.get(index);
	}

	public int getAddressCount() {
		// A null list, possible after setAddressList(null), counts as empty here and in everything
		// built on this method.
		return addressList == null ? 0 : addressList.size();
	}

	public boolean isHasAddress() {
		return getAddressCount() > 0;
	}

	/** Sum of the hash codes of the non-empty numbers, so the order of the numbers is ignored. */
	public int getPhoneHashCode() {
		// Integer addition wraps on overflow and ignores order: numbers "123" and "456" give the
		// same code in either order. Empty or null numbers add nothing, and a contact without
		// numbers gives 0. Different number sets can still share a code.
		int code = 0;
		for (int i = 0; i < getAddressCount(); i++) {
			String n = addressList.get(i).getNumber();
			if (!TextUtils.isEmpty(n)) {
				code += n.hashCode();
			}
		}
		return code;
	}

	public int getStarred() {
		return starred;
	}

	public void setStarred(int starred) {
		this.starred = starred;
	}

	public long getStarredTime() {
		return starredTime;
	}

	public void setStarredTime(long starredTime) {
		this.starredTime = starredTime;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public int getContactType() {
		return contactType;
	}

	public void setContactType(int contactType) {
		this.contactType = contactType;
	}

	public int getCounts() {
		return counts;
	}

	public void setCounts(int counts) {
		this.counts = counts;
	}

	public int getNumberType() {
		return numberType;
	}

	public void setNumberType(int numberType) {
		this.numberType = numberType;
	}

	public String getmCompany() {
		return mCompany;
	}

	public void setmCompany(String company) {
		this.mCompany = company;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public StructuredNameKind getStructuredNameKind() {
		return structuredNameKind;
	}

	public void setStructuredNameKind(StructuredNameKind structuredNameKind) {
		this.structuredNameKind = structuredNameKind;
	}

	public boolean isShowIndexKey() {
		return showIndexKey;
	}

	public void setShowIndexKey(boolean showIndexKey) {
		this.showIndexKey = showIndexKey;
	}

	public String getSearchNumber() {
		return searchNumber;
	}

	public void setSearchNumber(String searchNumber) {
		this.searchNumber = searchNumber;
	}

	public int getSearchType() {
		return searchType;
	}

	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	public boolean isSearchTempContact() {
		return searchTempContact;
	}

	public void setSearchTempContact(boolean searchTempContact) {
		this.searchTempContact = searchTempContact;
	}

	public int getSortAdvanced() {
		return sortAdvanced;
	}

	public void setSortAdvanced(int sortAdvanced) {
		this.sortAdvanced = sortAdvanced;
	}

	/** Indexes of the pinyin tokens (name characters) the last match touched. */
	public List<Integer> getWeightLight() {
		return weightLight;
	}

	/**
	 * Indexes pile up, duplicates included, until cleanWeightLight empties the list;
	 * resetMatchedIndex does not touch it.
	 */
	public void appendWeightLight(int index) {
		weightLight.add(index);
	}

	public void cleanWeightLight() {
		weightLight.clear();
	}
}
