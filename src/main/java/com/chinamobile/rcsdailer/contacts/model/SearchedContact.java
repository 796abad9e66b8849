/*
 * Extends BaseContact with the contact's pinyin and with fields a search fills as it matches a
 * keyword. resetMatchedIndex puts the match fields back to their starting values so one keyword's
 * result does not carry into the next.
 */
package com.chinamobile.rcsdailer.contacts.model;

import java.util.List;

/**
 * A contact with its pinyin and the state of the last search run over it: where the pinyin
 * matched (positions in the normal pinyin), whether the initials matched and where, where the
 * keyword stands in the number or the name.
 */
public class SearchedContact extends BaseContact {
	private static final long serialVersionUID = 1L;

	/** Number of pinyin tokens whose first letter the last match hit. */
	public int firstCharactorCounts;

	/**
	 * Left alone by resetMatchedIndex: the pinyin follows the name, not the search.
	 */
	protected PinYin pinyin;
	protected List<Integer> pinyinMatchId;
	/**
	 * -1 stands for no match in the number or name, both at creation and after a reset.
	 */
	protected int numberMatchId = -1;
	protected int nameMatchId = -1;
	protected boolean firstMatch;
	protected int startIndex;
	protected int simplePinyinMatchIndex;
	/**
	 * Also left alone by resetMatchedIndex, unlike the match fields above it.
	 */
	protected boolean majorNumber;

	public PinYin getPinyin() {
		return pinyin;
	}

	public void setPinyin(PinYin pinyin) {
		this.pinyin = pinyin;
	}

	public List<Integer> getPinyinMatchId() {
		return pinyinMatchId;
	}

	public void setPinyinMatchId(List<Integer> pinyinMatchId) {
		this.pinyinMatchId = pinyinMatchId;
	}

	public int getNumberMatchId() {
		return numberMatchId;
	}

	public void setNumberMatchId(int numberMatchId) {
		this.numberMatchId = numberMatchId;
	}

	public int getNameMatchId() {
		return nameMatchId;
	}

	public void setNameMatchId(int nameMatchId) {
		this.nameMatchId = nameMatchId;
	}

	public boolean isFirstMatch() {
		return firstMatch;
	}

	public void setFirstMatch(boolean firstMatch) {
		this.firstMatch = firstMatch;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getSimplePinyinMatchIndex() {
		return simplePinyinMatchIndex;
	}

	public void setSimplePinyinMatchIndex(int simplePinyinMatchIndex) {
		this.simplePinyinMatchIndex = simplePinyinMatchIndex;
	}

	public boolean isMajorNumber() {
		return majorNumber;
	}

	public void setMajorNumber(boolean majorNumber) {
		this.majorNumber = majorNumber;
	}

	/** Clears what the last search left, before the next one. */
	public void resetMatchedIndex() {
		firstCharactorCounts = 0;
		// Reset to null, not an empty list, so getPinyinMatchId can return null after a reset.
		pinyinMatchId = null;
		numberMatchId = -1;
		nameMatchId = -1;
		firstMatch = false;
		startIndex = 0;
		simplePinyinMatchIndex = 0;
	}
}
