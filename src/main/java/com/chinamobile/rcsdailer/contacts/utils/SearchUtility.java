/*
 * Finds and ranks contacts for a dialer search box by matching typed text against each contact's
 * pinyin, its first-letter abbreviations, its phone numbers and its name. The search entry points
 * (normal-pinyin search, T9 search and provider-backed advanced search) first try an abbreviation
 * match, then a full pinyin match through match/matchsub or matchPinYinString, and then fall back
 * to number and name substring checks. The matchers write their results back onto the contact
 * objects (matched pinyin positions, start index, first-letter counts, match type). The
 * comparators then read those same fields, so a contact must be matched in the current search
 * before it is sorted. Contacts with several numbers are expanded into per-number copies flagged
 * as temporary search entries.
 */
package com.chinamobile.rcsdailer.contacts.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactList;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.AdvancedSearchContact;
import com.chinamobile.rcsdailer.contacts.model.SearchedContact;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Holds no state besides the lazily built T9 table; the static helpers work by reading and writing
 * fields on the contact objects passed in.
 */
public class SearchUtility {
    private static final String TAG = "SearchUtility";
    //缓存T9映射表
    private static char[][] sT9Map = null;

    /**
     * Converts matched character positions in the normal pinyin into syllable indexes for
     * highlighting. Tokens are assumed to be separated by single spaces: live_len is the exclusive
     * end of the current token, and the +1 after each token skips the space. Example: pinyin
     * "zhang san" with match positions [0, 6]: "zhang" covers 0..4, so 0 appends syllable 0;
     * live_len becomes 6, "san" covers 6..8, so 6 appends syllable 1. The break keeps each
     * syllable from being appended more than once. It reads getPinyinMatchId, so it must run after
     * a successful match.
     */
    public static void calWightLight(final SimpleContact item) {

        //计算匹配权重
        List<Integer> nameMatchId = item.getPinyinMatchId();
        // Only the normal pinyin is walked here, so the positions must have been recorded against
        // the normal pinyin for the syllable ranges to line up.
        StringTokenizer reorder_str = new StringTokenizer(item.getPinyin()
                .getNormalPinyin());
        int live_len = 0;
        int loc = 0;
        // Clears earlier highlight data so that repeated searches on the same contact do not
        // accumulate syllable indexes.
        item.cleanWeightLight();
        while (reorder_str.hasMoreTokens()) {
            String str = reorder_str.nextToken();
            int str_len = str.length();

            live_len += str_len;

            for (int matchid : nameMatchId) {
                if (matchid >= live_len - str_len && matchid < live_len) {
                    item.appendWeightLight(loc);
                    break;
                }
            }
            live_len += 1;
            loc += 1;
        }

    }

    /**
     * Tries matchsub from one or more starting syllables and returns true on the first success,
     * which also leaves that attempt's positions on the item. In T9 mode every token offset is
     * tried as a start, so the pattern may begin at any syllable; in normal mode only the first
     * syllable is the start, although matchsub itself can still skip syllables whose first letter
     * does not match.
     */
    public static boolean match(final SearchedContact item, String pattern,
                                boolean useT9) {
        StringTokenizer st = null;
        if (useT9) {
            st = new StringTokenizer(item.getPinyin().getT9Pinyin());
        } else {
            st = new StringTokenizer(item.getPinyin().getNormalPinyin());
        }
        boolean match = false;

        // An empty T9 pinyin gives a count of 0, so no attempt is made and the result is false.
        int count = 1;
        if (useT9) {
            count = st.countTokens();
        }

        for (int i = 0; i < count && match != true; i++) {
            match = matchsub(item, pattern, useT9, i);
        }

        return match;
    }

    /**
     * 一个以空格分隔的拼音，匹配一个拼音串，这个串不需要那么严格
     */
    public static boolean matchPinYinString(final SearchedContact item, String pattern,
                                            boolean useT9) {
        // Matches the pattern as one contiguous run across adjacent syllables: each syllable
        // either consumes a prefix of the remaining pattern or, if the remaining pattern is a
        // prefix of it, completes the match. countMatch tracks the character offset of the current
        // reading, so the recorded ids are positions in the whole pinyin string, spaces and
        // underscores included. Example "wang xiao ming" with "xiaom": "wang" fails and moves
        // countMatch to 5, "xiao" consumes "xiao" (ids 5..8) and moves it to 10, "ming" starts
        // with "m" (id 10), so the ids are [5,6,7,8,10]. Positions are stored on the item only on
        // success.
        StringTokenizer st = null;
        if (useT9) {
            st = new StringTokenizer(item.getPinyin().getT9Pinyin());
        } else {
            st = new StringTokenizer(item.getPinyin().getNormalPinyin());
        }


        boolean match = false;
        String strMatchTmp = pattern;
        List<Integer> nameMatchId = new ArrayList<Integer>();
        /**
         * 当前匹配字母在拼音串中的位置
         */
        int countMatch = 0;
        while (st.hasMoreTokens()) {
            String next = st.nextToken();
            String[] aa = new String[]{next};
            boolean bmatchTmp = false;
            // Polyphonic syllables hold alternative readings joined by underscores; each reading
            // is tried in turn and the first that fits ends the loop.
            if (next.contains("_")) {
                //多音字如“盛大”拼音为 sheng_cheng da,分割后的 sheng cheng
                aa = next.split("_");
            }
            for (int i = 0; i < aa.length; i++) {
                // A reading that neither completes nor extends the match is skipped together with
                // its following separator, so countMatch keeps tracking offsets while the next
                // reading is tried.
                String strToken = aa[i];
                // The remaining pattern ends inside this reading, which completes the match; only
                // the remaining pattern's length is recorded.
                if (strToken.startsWith(strMatchTmp)) {
                    //包含输入的，伴随输入
                    for (int j = 0; j < strMatchTmp.length(); j++) {
                        nameMatchId.add((j + countMatch));
                    }
                    countMatch += strMatchTmp.length();
                    bmatchTmp = true;
                    match = true;
                    break;
                }
                // The whole reading was consumed, so the rest of the pattern must continue at the
                // start of the next syllable.
                if (strMatchTmp.startsWith(strToken)) {

                    strMatchTmp = strMatchTmp.substring(strToken.length());
                    for (int j = 0; j < strToken.length(); j++) {

                        nameMatchId.add((j + countMatch));
                    }

                    // Moves countMatch past the consumed reading and any later readings of the
                    // same syllable plus their underscores, so it lands on the syllable's end; the
                    // else branch below then adds one for the space.
                    for (int m = i; m < aa.length; m++) {
                        countMatch += aa[m].length();
                        if (m < aa.length - 1) {
                            countMatch++;
                        }
                    }

                    bmatchTmp = true;
                    // Only partial progress: match stays false so the outer loop continues with
                    // the next syllable.
                    match = false;
                    break;
                }
                //不相邻的，重新来
                countMatch = countMatch + strToken.length() + 1;
            }

            if (match == true) {
                break;
            } else if (bmatchTmp == false) {
                //若匹配到的字符串根本不相邻，那么需要从头来
                strMatchTmp = pattern;
                // A syllable that matched nothing breaks adjacency, so partial progress and its
                // positions are dropped and the full pattern is tried again from the next syllable
                // onward.
                nameMatchId.clear();
            } else {
                // Accounts for the space between this syllable and the next.
                countMatch++;
            }
        }
        if (match) {
            item.setPinyinMatchId(nameMatchId);
        }
        return match;
    }

    /**
     * Matches the pattern against the syllables starting at token tokenbegin. Syllables may be
     * skipped, but each syllable that contributes must match from its first letter. j is the next
     * pattern index, l the character offset in the pinyin counted from the start token, and
     * tmpIndex mirrors j for the polyphone branch. Success requires exactly one recorded position
     * per pattern character. Example "zs" against "zhang san": 'z' matches at 0, 'h' against 's'
     * fails so the rest of "zhang" is skipped, then 's' matches at 6, giving [0,6].
     */
    private static boolean matchsub(final SearchedContact item, String pattern,
                                    boolean useT9, int tokenbegin) {
        //用于联系人名字拼音首字母优先匹配
        item.firstCharactorCounts = 0;

        // firstCharactorCounts was reset just above for each attempt, because match() may call
        // this several times on one item; the value left behind comes from the last attempt.
        StringTokenizer st = null;
        if (useT9) {
            st = new StringTokenizer(item.getPinyin().getT9Pinyin());
        } else {
            st = new StringTokenizer(item.getPinyin().getNormalPinyin());
        }
        StringBuffer sbuf = new StringBuffer();
        int i, j, l, m;
        int tmpIndex = 0;
        j = 0;
        l = 0;
        m = pattern.length();
        List<Integer> nameMatchId = new ArrayList<Integer>();
        int tokenindex = 0;
        int tokenLen = 0;
        // Tokens before tokenbegin are skipped; tokenLen totals their lengths plus one separator
        // each and is later added to every recorded position.
        while (st.hasMoreTokens()) {
            if (tokenindex < tokenbegin) {
                tokenindex++;
                tokenLen += st.nextToken().length() + 1;
                continue;
            }
            tokenindex++;
            String next = st.nextToken();

            //当前字符串匹配完毕了
            if (j >= m) {
                // The pattern is fully consumed, so the remaining syllables are not looked at.
                break;
            }

            //if contains Polyphone
            if (next.contains("_") && nameMatchId.size() < m) {
                // Polyphone branch, entered only while positions are still missing: every reading
                // is scored independently from the same pattern index tmpIndex, and only the best
                // one is committed.
                Pattern p = Pattern.compile("_");
                String[] aa = p.split(next);
                // Per-reading scratch data indexed like aa: rTmp holds the matched letters, eq the
                // number of matched letters, mFirst whether the first letter matched, removeCount
                // the positions to drop after backtracking, and lenCount the reading's offset in
                // the pinyin.
                String[] rTmp = new String[aa.length];
                ArrayList<Integer> eq = new ArrayList<Integer>(aa.length);
                int[] mFirst = new int[aa.length];
                int[] removeCount = new int[aa.length];
                int[] lenCount = new int[aa.length];
                int wanttoremoveid = 0;
                // tmplen is the offset of the reading being scored: it starts at the syllable
                // offset l and grows by each reading's length plus its underscore.
                int tmplen = l;
                //联系人的多音字循环
                for (Integer s = 0; s < aa.length; s++) {
                    boolean isFirstMatch = false;
                    String tmps = aa[s];
                    wanttoremoveid = 0;
                    int index = tmpIndex;
                    int n = tmps.length();
                    int cpare = 0;
                    sbuf.setLength(0);

                    //Compare Polyphone
                    boolean match = true;
                    // Follows the same prefix rule as the plain branch below: letters are compared
                    // from the reading's first letter; on a first-letter miss, the last t matched
                    // pattern characters may be handed to this reading, where t is the position of
                    // the current pattern character in the reading.
                    for (i = 0; i < n; i++) {
                        if (index >= m) {
                            break;
                        }
                        //正常匹配
                        if (tmps.charAt(i) == pattern.charAt(index) && match) {
                            if (i == 0)
                                isFirstMatch = true;
                            if (!isFirstMatch)
                                break;
                            sbuf.append(tmps.charAt(i));
                            index++;
                            cpare++;
                            continue;
                        } else if (i != 0) {
                            break;
                        }
                        match = false;
                        String next_tmp = null;
                        int t = tmps.indexOf(pattern.charAt(index));
                        if (t == -1 || t == 0) {
                            break;
                        }
                        next_tmp = tmps.substring(0, t + 1);
                        // Backtracking is allowed only if the t pattern characters just before
                        // index spell the reading's first t letters; then index moves back by t, i
                        // restarts at letter 0, and wanttoremoveid records how many earlier
                        // positions must be dropped if this reading wins.
                        if (t <= index) {
                            if (pattern.substring(index - t, index + 1).equals(
                                    next_tmp)) {
                                match = true;
                                wanttoremoveid = t;
                                i--;
                                index -= t;
                            } else {
                                match = false;
                                break;
                            }
                        } else {
                            match = false;
                            break;
                        }
                    }
                    // A reading that never matched its first letter scores 0, so it cannot win
                    // while another reading scores above 0.
                    if (isFirstMatch) {
                        mFirst[s] = 1;
                        lenCount[s] = tmplen;
                        removeCount[s] = wanttoremoveid;
                        eq.add(cpare);
                    } else {
                        eq.add(0);
                        mFirst[s] = 0;
                    }
                    tmplen += aa[s].length() + 1;
                    rTmp[s] = sbuf.toString();
                }
                // The reading with the most matched letters wins, and the earliest one wins on
                // ties.
                CompareMax value = getMaxIndex(eq, mFirst);
                if (value.maxValue > 0) {
                    // The new pattern index is the start index, minus the characters handed back
                    // by backtracking, plus the letters matched by the winner. Example: tmpIndex
                    // 2, backtrack 1 and three letters matched give j = 4.
                    j = tmpIndex + value.maxValue - removeCount[value.index];
                    tmpIndex = j;
                    String s = rTmp[value.index];

                    int len = lenCount[value.index];
                    if (len >= 0) {
                        int s1 = 0;
                        //移除回退掉的匹配位置
                        while (s1 < removeCount[value.index]) {
                            // Drops the positions previously recorded for the pattern characters
                            // that the winning reading took over.
                            nameMatchId.remove(nameMatchId.size()-1);
                            s1 += 1;
                        }
                        s1 = 0;
                        //记录最佳读音的匹配位置
                        while (s1 < value.maxValue) {
                            // Records consecutive positions from the winning reading's start
                            // offset, since a reading matches only a run of letters from its
                            // start.
                            nameMatchId.add(len);
                            len += 1;
                            s1 += 1;
                        }
                    }
                    if (value.isFirstCharactor) {
                        item.firstCharactorCounts++;
                    }
                }

                // Advances past the whole syllable, including the readings that lost and the
                // trailing space.
                l += next.length() + 1;
                continue;
            }
            int n = next.length();
            boolean match = true;

            boolean isFirstMatch = false;
            // Plain syllable: pattern characters are consumed while they equal the syllable's
            // letters from its first letter on; the first mismatch ends this syllable, but j stays
            // where it is, so the next syllable continues from it.
            for (i = 0; i < n; i++) {
                if (j >= m) {
                    break;
                }
                //正常匹配
                if (next.charAt(i) == pattern.charAt(j) && match) {
                    if (i == 0) {
                        // Counts syllables whose first letter matched; compareSearchedContact
                        // ranks contacts with more such syllables first.
                        item.firstCharactorCounts++;
                        isFirstMatch = true;
                    }
                    if (!isFirstMatch) {
                        break;
                    }
                    nameMatchId.add((l));
                    j++;
                    tmpIndex = j;
                    l += 1;
                    continue;
                }
                //推倒match的结果
                match = false;
                String next_tmp = null;
                // Backtracking is tried only on a first-letter miss. Example "ani" against "an
                // ni": "an" takes 'a' and 'n' at 0 and 1; the 'n' of "ni" misses 'i', t = 1 and
                // pattern "ni" equals "ni", so position 1 is removed, j goes back to 1, and "ni"
                // then matches at 3 and 4, giving [0,3,4].
                if (i == 0) {
                    // 当前输入字符不在本段拼音开头时，尝试回退到之前已匹配的前缀
                    int t = next.indexOf(pattern.charAt(j));
                    if (t != -1 && t != 0) {
                        next_tmp = next.substring(0, t + 1);
                        if (t <= j) {
                            if (pattern.substring(j - t, j + 1).equals(next_tmp)) {
                                match = true;
                                //移除回退掉的匹配位置
                                int s = j - 1;
                                while (s >= j - t) {
                                    nameMatchId.remove(nameMatchId.size()-1);
                                    s -= 1;
                                }
                                // i-- and l-- undo the loop increment and the l += 1 below, so the
                                // syllable's first letter is compared again at the same offset.
                                i--;
                                l--;
                                j -= t;
                            } else {
                                match = false;
                            }
                        } else {
                            match = false;
                        }
                    }
                }
                // On failure, l is moved to the syllable's end; together with the l += 1 after the
                // loop it lands on the next syllable's start.
                if (match == false) {
                    // 放弃搜索，停止匹配
                    l += next.length() - i;
                    break;
                }
                l += 1;
            }
            l += 1;
        }

        boolean match;
        // A full match needs exactly one position per pattern character; any leftover pattern
        // means failure.
        if (nameMatchId.size() == m) {
            match = true;
        } else {
            match = false;
        }

        if (match) {
            // Shifts the offsets from relative to the start token to absolute positions in the
            // pinyin string.
            if (tokenLen > 0) {
                for (int k = 0; k < nameMatchId.size(); k++) {
                    nameMatchId.set(k, (nameMatchId.get(k)) + tokenLen);
                }
            }
            item.setPinyinMatchId(nameMatchId);
        } else {
            nameMatchId.clear();
        }
        return match;
    }

    /**
     * Returns the first index holding the strictly largest value; an empty list or all zeros gives
     * index 0 with maxValue 0. In matchsub a reading scores above zero only after its first letter
     * matched, so isFirstCharactor is true whenever maxValue is above zero there.
     */
    public static CompareMax getMaxIndex(ArrayList<Integer> list, int[] mFirst) {
        int nRet = 0;
        int index = 0;
        boolean r = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) > nRet) {
                nRet = list.get(i);
                index = i;
                if (mFirst[i] != 0)
                    r = true;
                else
                    r = false;
            }
        }
        return new CompareMax(index, nRet, r);
    }

    /**
     * Result holder for getMaxIndex: the winning reading's index, its matched-letter count, and
     * whether its first letter matched.
     */
    public static class CompareMax {
        public int index = 0;
        public int maxValue = 0;
        public boolean isFirstCharactor = false;

        public CompareMax(int index, int maxValue, boolean isFirstCharactor) {
            this.index = index;
            this.maxValue = maxValue;
            this.isFirstCharactor = isFirstCharactor;
        }
    }

    /**
     * Builds the T9 table on the first call and returns the same cached array on later calls.
     */
    public static char[][] getT9Map() {
        if (sT9Map == null) {
            sT9Map = ContactAccessor.initT9Map();
        }
        return sT9Map;
    }

    /**
     * Ordering for search results, where a negative value puts lhs first. First-letter
     * (abbreviation) matches come before other matches. Between two abbreviation matches, the
     * earlier start wins, then the shorter matched abbreviation, then weightCompare and
     * matchCharCompare. After that, more matched pinyin positions win, then the shorter pinyin.
     * Non-abbreviation ties fall through to weights, matched initials, name length, match
     * positions, number match position and finally the pinyin of the names. It relies on fields
     * set by the matchers during the same search.
     */
    public static int compareSearchedContact(SearchedContact lhs,
                                             SearchedContact rhs, boolean useT9) {
        int ret = 0;
        // ret starts at 0, so this block is always entered.
        if (ret == 0) {
            //先进行首字母完全匹配的比较，完全匹配一定优先于非完全匹配
            if (!lhs.isFirstMatch() && rhs.isFirstMatch()) {
                ret = 1;
            } else if (lhs.isFirstMatch() && !rhs.isFirstMatch()) {
                ret = -1;
            } else {
                ret = 0;
            }

            if (ret == 0) {
                if (lhs.isFirstMatch() && rhs.isFirstMatch()) {

                    //按照开始匹配的位置排序
                    if (lhs.getStartIndex() != rhs.getStartIndex()) {
                        if (lhs.getStartIndex() < rhs.getStartIndex()) {
                            ret = -1;
                        } else {
                            ret = 1;
                        }
                    } else//完全相同，比较匹配到的首字母拼音长度。
                    {
                        // Same start index: compares the abbreviation string each side matched in,
                        // chosen by its stored index and by mode.
                        String simplePinYinLhs = null;
                        String simplePinYinRhs = null;
                        List<String> simplePinYinList;

                        if (useT9) {
                            simplePinYinList = lhs.getPinyin().getT9PinyinFirstList();
                        } else {
                            simplePinYinList = lhs.getPinyin().getNormalPinyinFirstList();
                        }
                        int spIndex = lhs.getSimplePinyinMatchIndex();
                        // The abbreviation list is indexed by getSimplePinyinMatchIndex, which is
                        // set when the abbreviation matched; a missing list or an out-of-range
                        // index leaves that side null, and a null side sorts after a non-null one.
                        if (simplePinYinList != null && simplePinYinList.size() > spIndex) {
                            simplePinYinLhs = simplePinYinList.get(spIndex);
                        }

                        if (useT9) {
                            simplePinYinList = rhs.getPinyin().getT9PinyinFirstList();
                        } else {
                            simplePinYinList = rhs.getPinyin().getNormalPinyinFirstList();
                        }
                        spIndex = rhs.getSimplePinyinMatchIndex();
                        if (simplePinYinList != null && simplePinYinList.size() > spIndex) {
                            simplePinYinRhs = simplePinYinList.get(spIndex);
                        }

                        if (simplePinYinRhs == null) {
                            if (simplePinYinLhs != null) {
                                ret = -1;
                            } else {
                                ret = 0;
                            }
                        } else {
                            if (simplePinYinLhs != null) {
                                // With the same typed initials, a shorter abbreviation means they
                                // cover more of the name, so it sorts first.
                                if (simplePinYinLhs.length() == simplePinYinRhs.length()) {
                                    ret = 0;
                                } else if (simplePinYinLhs.length() < simplePinYinRhs.length()) {
                                    ret = -1;
                                } else {
                                    ret = 1;
                                }
                            } else {
                                ret = 1;
                            }
                        }

                    }

                    // For two abbreviation matches, weights and then the matched letters decide
                    // before the count of matched positions is looked at.
                    if (ret != 0) {
                        return ret;
                    }
                    //根据匹配权重比较，如果区分不了才走后续流程
                    ret = weightCompare(lhs, rhs);

                    if (ret != 0) {
                        return ret;
                    }
                    //按照优先匹配的为准
                    ret = matchCharCompare(lhs, rhs);
                    if (ret != 0) {
                        return ret;
                    }
                }

                //比较拼音匹配个数
                if (lhs.getPinyinMatchId() != null
                        && rhs.getPinyinMatchId() != null) {
                    // Reached when both sides or neither are abbreviation matches: more matched
                    // positions rank higher, and a contact without positions ranks below one that
                    // has them.
                    if (lhs.getPinyinMatchId().size() == rhs.getPinyinMatchId()
                            .size()) {
                        ret = 0;
                    } else if (lhs.getPinyinMatchId().size() > rhs
                            .getPinyinMatchId().size()) {
                        ret = -1;
                    } else {
                        ret = 1;
                    }
                    if (ret == 0) {
                        // Equal counts: the shorter pinyin (T9 or normal form, depending on the
                        // mode) comes first.
                        if (useT9) {
                            if (lhs.getPinyin().getT9Pinyin().length() == rhs
                                    .getPinyin().getT9Pinyin().length()) {
                                ret = 0;
                            } else if (lhs.getPinyin().getT9Pinyin().length() < rhs
                                    .getPinyin().getT9Pinyin().length()) {
                                ret = -1;
                            } else {
                                ret = 1;
                            }
                        } else {
                            if (lhs.getPinyin().getNormalPinyin().length() == rhs
                                    .getPinyin().getNormalPinyin().length()) {
                                ret = 0;
                            } else if (lhs.getPinyin().getNormalPinyin().length() < rhs
                                    .getPinyin().getNormalPinyin().length()) {
                                ret = -1;
                            } else {
                                ret = 1;
                            }
                        }
                    }
                } else if (lhs.getPinyinMatchId() != null
                        && rhs.getPinyinMatchId() == null) {
                    //只有rhs匹配不上，那么给个绝对优先级
                    ret = -1;
                } else if (lhs.getPinyinMatchId() == null
                        && rhs.getPinyinMatchId() != null) {
                    ret = 1;
                } else {
                    ret = 0;
                }

            }

        }

        //号码匹配优先级比拼音匹配优先级低
        if (ret == 0 && lhs.isFirstMatch() == false
                && rhs.isFirstMatch() == false) {
            // Weights decide here only when neither side matched by number, shown by a number
            // match id of -1.
            if (lhs.getNumberMatchId() == -1 && rhs.getNumberMatchId() == -1) {
                //比较匹配权重，和拼音首字母一样的权重处理

                ret = weightCompare(lhs, rhs);

                if (ret != 0) {
                    return ret;
                }
            }
            // Both have pinyin positions: more syllables matched on their first letter come first,
            // then the shorter name.
            if (lhs.getPinyinMatchId() != null && rhs.getPinyinMatchId() != null) {
                if (lhs.firstCharactorCounts == rhs.firstCharactorCounts) {
                    ret = 0;
                } else if (lhs.firstCharactorCounts > rhs.firstCharactorCounts) {
                    ret = -1;
                } else {
                    ret = 1;
                }
                if (ret == 0) {
                    if (lhs.getName().length() == rhs.getName().length()) {
                        ret = 0;
                    } else if (lhs.getName().length() < rhs.getName().length()) {
                        ret = -1;
                    } else {
                        ret = 1;
                    }
                }

                if (ret == 0 && lhs.getPinyinMatchId() != null && rhs.getPinyinMatchId() != null) {
                    // The lists have the same size here, because a size difference would already
                    // have made ret nonzero; the earlier match position wins.
                    for (int i = 0; i < lhs.getPinyinMatchId().size(); i++) {
                        if (lhs.getPinyinMatchId().get(i) == rhs.getPinyinMatchId().get(i)) {
                            ret = 0;
                        } else if (lhs.getPinyinMatchId().get(i) < rhs
                                .getPinyinMatchId().get(i)) {
                            ret = -1;
                        } else {
                            ret = 1;
                        }

                        if (ret != 0) {
                            break;
                        }
                    }
                }

                if (ret == 0) {
                    //按照优先匹配的为准
                    ret = matchCharCompare(lhs, rhs);
                }

            }
        }
        //都有号码匹配位置时，按号码匹配位置排序
        if (ret == 0 && lhs.isFirstMatch() == false
                && rhs.isFirstMatch() == false && lhs.getPinyinMatchId() != null
                && rhs.getPinyinMatchId() != null
                && (lhs.getNumberMatchId() != -1)
                && (rhs.getNumberMatchId() != -1)) {
            // Both have pinyin positions and also hit a number: the number in which the query
            // starts earlier comes first.
            if (lhs.getNumberMatchId() == rhs.getNumberMatchId()) {
                ret = 0;
            } else if ((lhs.getNumberMatchId()) < (rhs
                    .getNumberMatchId())) {
                ret = -1;
            } else {
                ret = 1;
            }
        }
        //都没有拼音匹配时，按名字的拼音排序
        if (ret == 0 && lhs.isFirstMatch() == false
                && rhs.isFirstMatch() == false && lhs.getPinyinMatchId() == null
                && rhs.getPinyinMatchId() == null) {
            Log.e("SearchSort", lhs.getName() + "---" + rhs.getName() + "----号码匹配");
            // Neither side has pinyin positions, so they are ordered by comparing the pinyin
            // strings of their names.
            String strLhsPinyin = PinyinUtils.getInstance().getPinyinsString(lhs.getName());
            String strRhsPinyin = PinyinUtils.getInstance().getPinyinsString(rhs.getName());
            ret = strLhsPinyin.compareTo(strRhsPinyin);
        }
        return ret;
    }

    /**
     * 根据主号码和权重来判断：同一个人主号码在前，权重大的在前。
     */
    private static int weightCompare(SearchedContact lhs,
                                     SearchedContact rhs) {

        //主号码处理
        if (lhs.getRawId() > 0 && lhs.getRawId() == rhs.getRawId()) {
            // Two entries with the same positive raw id: the major number goes first; if neither
            // is major, the weights decide. The weight is looked up by the entry's number:
            // weighted entries come before unweighted ones, the higher weight comes first, and
            // equal or missing weights on both sides give 0.
            if (lhs.isMajorNumber()) {
                return -1;
            } else if (rhs.isMajorNumber()) {
                return 1;
            }
        }

        // 权重信息处理
        Integer weightLhs = ContactAccessor.weightMap.get(lhs.getNumber());
        Integer weightRhs = ContactAccessor.weightMap.get(rhs.getNumber());

        //若全部为空，可直接比较,平权
        if (weightLhs == null && weightRhs == null) {
            return 0;
        } else if (weightLhs == null && weightRhs != null) {
            //weightLhs没有权重，排在后面
            return 1;
        } else if (weightLhs != null && weightRhs == null) {
            return -1;
        } else {
            if (weightLhs.intValue() != weightRhs.intValue()) {
                // The larger weight sorts first, hence 1 when lhs has the smaller weight.
                return weightLhs.intValue() < weightRhs.intValue() ? 1 : -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 按匹配到的字符在拼音串中的大小依次比较
     * 1表示 rhs 在前 lhs在后
     */
    private static int matchCharCompare(SearchedContact lhs, SearchedContact rhs) {
        //按照优先匹配的为准
        int ret = 0;
        // Compares the pinyin letters at the matched positions one by one, and the smaller letter
        // comes first; it reads the normal pinyin even when called from a T9 comparison.
        if (lhs.getPinyinMatchId() != null && rhs.getPinyinMatchId() != null) {
            for (int i = 0; i < lhs.getPinyinMatchId().size(); i++) {
                if (lhs.getPinyin().getNormalPinyin().charAt(lhs.getPinyinMatchId().get(i)) == rhs.getPinyin().getNormalPinyin().charAt(rhs.getPinyinMatchId().get(i))) {
                    ret = 0;
                } else if (lhs.getPinyin().getNormalPinyin().charAt(lhs.getPinyinMatchId().get(i)) < rhs.getPinyin().getNormalPinyin().charAt(rhs.getPinyinMatchId().get(i))) {
                    ret = -1;
                } else {
                    ret = 1;
                }

                if (ret != 0) {
                    break;
                }

            }
        }
        return ret;
    }

    public static class SearchedContactsComparator implements
            Comparator<SimpleContact> {
        @Override
        public int compare(SimpleContact lhs, SimpleContact rhs) {
            // Normal-pinyin ranking, used by searchContactListByNormalPinyin.
            return compareSearchedContact(lhs, rhs, false);
        }
    }

    public static class SearchedContactsAdvancedComparator implements
            Comparator<SimpleContact> {
        @Override
        public int compare(SimpleContact lhs, SimpleContact rhs) {
            // Ascending by sortAdvanced; searchContactAdvanced sets it to 1 on its number-hit
            // entries only.
            return lhs.getSortAdvanced() - rhs.getSortAdvanced();
        }
    }

    public static class ContacInfoComparator implements
            Comparator<SimpleContact> {

        @Override
        public int compare(SimpleContact lhs, SimpleContact rhs) {
            int ret = 0;
            // Higher number type first (rhs minus lhs), then the T9 ranking.
            if (lhs.getNumberType() != rhs.getNumberType()) {
                ret = rhs.getNumberType() - lhs.getNumberType();
            }
            if (ret == 0) {
                ret = SearchUtility.compareSearchedContact(lhs, rhs, true);
            }
            return ret;
        }
    }

    public static class NameMatchComparator implements
            Comparator<SimpleContact> {

        @Override
        public int compare(SimpleContact lhs, SimpleContact rhs) {
            int ret = 0;
            // The earlier position of the keyword in the name comes first, then the shorter name;
            // when either side has id -1 the position step is skipped.
            if (ret == 0 && lhs.getNameMatchId() != -1
                    && rhs.getNameMatchId() != -1) {
                if (lhs.getNameMatchId() == rhs.getNameMatchId()) {
                    ret = 0;
                } else if (lhs.getNameMatchId() < rhs.getNameMatchId()) {
                    ret = -1;
                } else {
                    ret = 1;
                }
            }

            if (ret == 0 && lhs.getName() != null && rhs.getName() != null) {
                if (lhs.getName().length() == rhs.getName().length()) {
                    ret = 0;
                } else if (lhs.getName().length() < rhs.getName().length()) {
                    ret = -1;
                } else {
                    ret = 1;
                }
            }
            return ret;
        }

    }

    /**
     * Appends a contact to the results, expanding one with several addresses into one entry per
     * non-null address. The first address reuses the original object; later ones become new
     * SimpleContact objects filled from it and marked as search-temporary, which
     * searchT9StringInContacts skips when it searches a cached result list again. With
     * bOnlyKeepOneNumber set, a copy keeps only its own address and number; otherwise it keeps the
     * contact's number. A contact with one or no addresses is added as it is if its number is
     * non-empty.
     */
    public static void addMatchContact(ArrayList<SimpleContact> mResults, SimpleContact value, boolean bOnlyKeepOneNumber) {
        if (value.getAddressCount() > 1) {
            for (int j = 0; j < value.getAddressCount(); j++) {
                // 跳过空号码
                if (value.getAddress(j).getValue() == null) {
                    continue;
                }
                boolean bMajor = value.getAddress(j).isMajor();
                String phone = value.getAddress(j).getValue();
                SimpleContact numberContact = value;
                if (j > 0) {
                    numberContact = new SimpleContact();
                    numberContact.setSearchTempContact(true);
                    numberContact.fill(value);
                    //只展示匹配的号码
                    if (bOnlyKeepOneNumber) {
                        List<PhoneKind> addressList = new ArrayList<PhoneKind>();
                        addressList.add(value.getAddress(j));
                        numberContact.setAddressList(addressList);
                        numberContact.setNumber(phone);
                    } else//号码部分
                    {
                        numberContact.setNumber(value.getNumber());
                    }
                }

                //实际匹配的号码
                numberContact.setSearchNumber(phone);

                //该号码是否是主号码
                numberContact.setMajorNumber(bMajor);
                // Every expanded entry, the original included, records which number it stands for
                // and whether that number is the major one.
                mResults.add(numberContact);
            }

        } else {
            if (!TextUtils.isEmpty(value.getNumber())) {
                mResults.add(value);
            }
        }
    }

    /**
     * Normal-pinyin search over sourceList. Each contact is tried, in order, as an abbreviation
     * match, as a full pinyin match through match, and, unless onlyPinyin is set, as a number and
     * name substring hit. Pinyin and number hits go into searchResult, sorted by
     * SearchedContactsComparator; name hits are sorted by NameMatchComparator and appended after
     * them. An empty keyword returns an empty list. processMutipleNumber gives one entry per
     * number.
     */
    public static ContactList searchContactListByNormalPinyin(String keyWord, ContactList sourceList, boolean processMutipleNumber, boolean onlyPinyin) {

        ContactList searchResult = new ContactList();

        ContactList nameMatchReslut = new ContactList();
        ContactList allResults = new ContactList();

        if (!TextUtils.isEmpty(keyWord)) {
            for (int i = 0; i < sourceList.size(); i++) {
                SimpleContact contact = sourceList.get(i);
                // Clears match data left by an earlier search, since the comparators read these
                // fields.
                contact.resetMatchedIndex();
                // Only the pinyin matching uses the lower-cased pattern; the number and name
                // checks below use keyWord as typed.
                String pattern = keyWord.toLowerCase();
                List<String> normalPinyinFirstList = contact.getPinyin().getNormalPinyinFirstList();
                String normalPinyin = null;
                int spIndexShow = 0;
                // Picks the first entry of the abbreviation list that contains the pattern; its
                // index is kept for compareSearchedContact.
                if (normalPinyinFirstList != null && normalPinyinFirstList.size() > 0) {
                    int indexSP = 0;
                    for (String strTmp : normalPinyinFirstList) {
                        if (strTmp.contains(pattern)) {
                            normalPinyin = strTmp;
                            spIndexShow = indexSP;
                            contact.setSimplePinyinMatchIndex(spIndexShow);
                            break;
                        }
                        indexSP++;
                    }
                }

                if (normalPinyin != null) {
                    List<Integer> nameMatchId = new ArrayList<Integer>();
                    List<Integer> first = contact.getPinyin()
                            .getFirstMatchId();

                    if (first != null) {
                        // getFirstMatchId is read as the pinyin position of each initial, so
                        // abbreviation positions vIndex..vIndex+len-1 are translated into pinyin
                        // positions, and each matched initial also counts as a first-letter hit.
                        // Example: abbreviation "zs" with first ids [0,6] and pattern "s" gives
                        // start index 1 and positions [6].
                        int vIndex = normalPinyin.indexOf(pattern);
                        contact.setStartIndex(vIndex);
                        for (int j = 0; j < pattern.length(); j++) {
                            nameMatchId.add(first.get(vIndex));
                            contact.firstCharactorCounts++;
                            vIndex++;
                        }
                    }
                    contact.setPinyinMatchId(nameMatchId);
                    contact.setFirstMatch(true);


                    calWightLight(contact);
                    // In this method searchType 2 marks a pinyin hit, 3 a number hit and 1 a name
                    // hit.
                    contact.setSearchType(2);
                    if (processMutipleNumber) {

                        addMatchContact(searchResult, contact, true);
                    } else {
                        searchResult.add(contact);
                    }
                } else {
                    if (match(contact, pattern, false)) {
                        calWightLight(contact);
                        contact.setSearchType(2);
                        if (processMutipleNumber) {
                            addMatchContact(searchResult, contact, true);
                        } else {
                            searchResult.add(contact);
                        }
                    } else {
                        if (!onlyPinyin) {
                            //判断是否命中号码
                            // 按照联系人存储的号码进行匹配
                            if (contact.getAddressCount() != 0) {
                                // Every number containing keyWord yields an entry: the first
                                // reuses the contact unless processMutipleNumber is set, and later
                                // ones are search-temporary copies; with processMutipleNumber each
                                // entry keeps only its own address. numberMatchId records where
                                // the keyword starts in the number.
                                int matchCount = 0;
                                for (int j = 0; j < contact.getAddressCount(); j++) {
                                    // 跳过空号码
                                    if (contact.getAddress(j).getValue() == null) {
                                        continue;
                                    }

                                    String phone = contact.getAddress(j).getValue();
                                    int pos = phone.indexOf(keyWord);
                                    if (pos != -1) {
                                        SimpleContact numberContact = contact;
                                        matchCount++;
                                        if (matchCount > 1 || processMutipleNumber) {
                                            numberContact = new SimpleContact();
                                            numberContact.setSearchTempContact(true);
                                            numberContact.fill(contact);
                                        }

                                        if (processMutipleNumber) {
                                            List<PhoneKind> addressList = new ArrayList<PhoneKind>();
                                            addressList.add(contact.getAddress(j));
                                            numberContact.setAddressList(addressList);
                                        }
                                        numberContact.setNumberMatchId(pos);
                                        numberContact.setNumber(phone);
                                        numberContact.setSearchNumber(phone);
                                        numberContact.setSearchType(3);
                                        searchResult.add(numberContact);
                                    }
                                }
                            }
                            //判断是否命中姓名
                            int nameMatchIndex = contact.getName().indexOf(keyWord);
                            // A contact whose number and name both contain the keyword is added to
                            // both lists.
                            if (nameMatchIndex != -1) {
                                contact.setNameMatchId(nameMatchIndex);
                                contact.setSearchType(1);
                                if (processMutipleNumber) {
                                    addMatchContact(nameMatchReslut, contact, true);
                                } else {
                                    nameMatchReslut.add(contact);
                                }
                            }
                        }
                    }
                }

            }

            // Name hits are sorted separately and placed after all pinyin and number hits.
            Collections.sort(nameMatchReslut, new NameMatchComparator());
            Collections.sort(searchResult,
                    new SearchedContactsComparator());


            allResults.addAll(searchResult);
            allResults.addAll(nameMatchReslut);
            // createCache is called on the merged list before it replaces searchResult.
            allResults.createCache();

            searchResult = allResults;
        }
        return searchResult;
    }

    /**
     * Exact-name lookup over the cached contact list: the family name followed by the given name,
     * with no separator, is compared with the trimmed keyword. Each contact's details are loaded
     * separately with getDetailContact. Returns null for an empty keyword and an empty list when
     * nothing matches.
     */
    public static ContactList accurateSearchContactListByName(String keyWord){
        ContactList contactLists = ContactsCache.getInstance().getContactList();
        ContactList nameMatchReslut = new ContactList();
        if (TextUtils.isEmpty(keyWord)) {
            nameMatchReslut = null;
        } else {
            for (int i = 0; i < contactLists.size(); i++) {
                SimpleContact simpleContact = contactLists.get(i);
                RawContact mRawContact = ContactAccessor.getInstance().getDetailContact((int) simpleContact.getRawId());
                String name = "";
                if (mRawContact.getStructuredName() != null) {
                    if (!TextUtils.isEmpty(mRawContact.getStructuredName().getFamilyName())) {
                        name = mRawContact.getStructuredName().getFamilyName();
                    }
                    if (!TextUtils.isEmpty(mRawContact.getStructuredName().getGivenName())) {
                        name += mRawContact.getStructuredName().getGivenName();
                    }
                }
                if (keyWord.trim().equals(name.trim())) {
                    nameMatchReslut.add(simpleContact);
                }
            }
        }
        return nameMatchReslut;
    }
    /**
     * Advanced search in two passes. First the contacts provider's filter URI is queried with the
     * keyword, and each returned id found in sourceList is copied into the results, as an
     * AdvancedSearchContact carrying a snippet when one is available. Second, every stored number
     * containing the keyword is checked: a contact not yet in the results gets a number-hit copy,
     * and one already present has its displayed number and address list replaced by its matching
     * numbers. unitId holds the raw ids already in the results.
     */
    public static ContactList searchContactAdvanced(Context context,
                                                    String keyWord, ContactList sourceList, boolean showMuchNumber) {
        long time = System.currentTimeMillis();
        ContactList allResults = new ContactList();
        if (sourceList != null) {
            HashSet<Long> unitId = new HashSet<Long>();
            int id;
            String snipSource, snipToShow;
            SimpleContact contact;

            // Uri.encode keeps characters such as spaces or slashes in the keyword from changing
            // the path segment.
            Uri contentUri = Uri.withAppendedPath(ContactsQuery.FILTER_URI,
                    Uri.encode(keyWord));

            // These logs show the seconds elapsed since the method started, before and after the
            // provider query.
            Log.e("searchpinyin",
                    "searchContactAdvanced for time :"
                            + (System.currentTimeMillis() - time) / 1000.0
                            + "秒");

            // 通过联系人过滤URI查询匹配的联系人及匹配摘要
            Cursor cursor = context
                    .getContentResolver()
                    .query(contentUri, ContactsQuery.FILTER_PROJECTION_PRIMARY,
                            null, null, null);

            Log.e("searchpinyin",
                    "searchContactAdvanced for time :"
                            + (System.currentTimeMillis() - time) / 1000.0
                            + "秒");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        //电话号码和姓名判断
                        id = cursor.getInt(ContactsQuery.CONTACT_ID);
                        // The cursor's id is looked up in sourceList, and rows for contacts absent
                        // from it are ignored.
                        contact = sourceList.getById(id);
                        if (contact != null) {
                            unitId.add(contact.getRawId());
                            String[] snips;
                            snipSource = "";
                            snipToShow = "";
                            snipSource = cursor.getString(ContactsQuery.CONTACT_SNIPPET);

                            // The snippet may span several lines; the first line containing both
                            // bracket characters is kept, with the brackets removed for display. A
                            // null snippet, or no such line, leaves snipToShow empty and gives a
                            // plain copy.
                            if (snipSource != null) {
                                snips = snipSource.split("\n");
                                for (int i = 0; i < snips.length; i++) {
                                    if (snips[i].contains("[") && snips[i].contains("]")) {
                                        snipToShow = snips[i];
                                        break;
                                    }
                                }
                                snipToShow = snipToShow.replace("[", "");
                                snipToShow = snipToShow.replace("]", "");
                            }
                            if (!TextUtils.isEmpty(snipToShow)) {
                                AdvancedSearchContact contactSearch = new AdvancedSearchContact();
                                contactSearch.fill(contact);
                                contactSearch.setSnip(snipToShow);
                                allResults.add(contactSearch);
                            } else {
                                SimpleContact contactCopy = new SimpleContact();
                                contactCopy.fill(contact);
                                allResults.add(contactCopy);
                            }

                        }

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            Log.e("searchpinyin",
                    "searchContactAdvanced for time :"
                            + (System.currentTimeMillis() - time) / 1000.0
                            + "秒");

            //号码全部匹配问题
            {
                //遍历所有联系人，按号码匹配
                int pos = 0;
                // unitPhone is cleared for each contact, so a number stored twice on one contact
                // yields only one hit.
                HashSet<String> unitPhone = new HashSet<String>();
                for (int i = 0; i < sourceList.size(); i++) {
                    contact = sourceList.get(i);
                    // 按照联系人存储的号码进行匹配
                    if (contact.getAddressCount() != 0) {
                        unitPhone.clear();
                        for (int j = 0; j < contact.getAddressCount(); j++) {
                            // 跳过空号码
                            if (contact.getAddress(j).getValue() == null) {
                                continue;
                            }

                            String phone = contact.getAddress(j).getValue();
                            pos = phone.indexOf(keyWord);
                            // pos is where the keyword starts in the number; unitPhone.add returns
                            // false for a repeated number.
                            if (pos != -1 && unitPhone.add(phone)) {
                                SimpleContact numberContact = new SimpleContact();
                                numberContact.setSearchTempContact(true);
                                numberContact.fill(contact);
                                numberContact.setNumberMatchId(pos);
                                numberContact.setNumber(contact.getNumber());
                                numberContact.setSearchNumber(phone);
                                numberContact.setSearchNumber(phone);
                                numberContact.setSearchType(3);
                                numberContact.setSortAdvanced(1);
                                //按rawId去重，已存在的联系人只更新匹配的号码
                                if (!unitId.add(numberContact.getRawId())) {
                                    // Reached when the raw id is already in the results, from the
                                    // provider pass or from an earlier number of the same contact;
                                    // the existing entry then shows this number and lists only its
                                    // numbers that contain the keyword, rebuilt as bare PhoneKind
                                    // values.
                                    SimpleContact tmpContact = allResults.getByRawId((int) numberContact.getRawId());
                                    List<PhoneKind> phones = new ArrayList<PhoneKind>();
                                    for (int m = 0; m < tmpContact.getAddressCount(); m++) {
                                        String phoneNumber = tmpContact.getAddress(m).getValue();
                                        if (phoneNumber != null && phoneNumber.indexOf(keyWord) != -1) {
                                            PhoneKind phoneKind = new PhoneKind();
                                            phoneKind.setValue(phoneNumber);
                                            phones.add(phoneKind);
                                        }
                                    }

                                    tmpContact.setNumber(phone);
                                    tmpContact.setAddressList(phones);
                                } else {
                                    allResults.add(numberContact);
                                }
                            }
                        }
                    }
                }
            }
        }
        return allResults;

    }

    // デーベースAPI用にキーワードをエスケープする
    public static String sqliteEscape(String keyWord) {
        // The slash is escaped first so that the slashes added for the other characters are not
        // doubled. It acts as the escape character only when the SQL declares it with ESCAPE '/';
        // single quotes are doubled for literal quoting.
        keyWord = keyWord.replace("/", "//");
        keyWord = keyWord.replace("'", "''");
        keyWord = keyWord.replace("[", "/[");
        keyWord = keyWord.replace("]", "/]");
        keyWord = keyWord.replace("%", "/%");
        keyWord = keyWord.replace("&", "/&");
        keyWord = keyWord.replace("_", "/_");
        keyWord = keyWord.replace("(", "/(");
        keyWord = keyWord.replace(")", "/)");
        return keyWord;
    }

    /**
     * T9 search. When queryString extends preInput and the previous results are given, only those
     * are searched; otherwise the whole contactList is. Each contact is tried as a T9 abbreviation
     * match, then as a T9 pinyin run through matchPinYinString, then against its numbers. Name
     * hits come before number hits, and the combined list is sorted by ContacInfoComparator. An
     * empty query returns an empty list.
     */
    public static List<SimpleContact> searchT9StringInContacts(String queryString, String preInput,
                                                             List<?> searchCache, ArrayList<SimpleContact> contactList) {
        Log.e("rcs", "queryString:" + queryString + " preInput:" + preInput
                + " searchCache size:" + (searchCache == null ? 0 : searchCache.size())
                + " contactList size:" + contactList.size());
        List<SimpleContact> mAllResults = new ArrayList<SimpleContact>();
        if (!TextUtils.isEmpty(queryString)) {
            List<Object> oldData;
            if (!TextUtils.isEmpty(preInput) && queryString.length() > preInput.length()
                    && queryString.startsWith(preInput) && searchCache != null && !searchCache.isEmpty()) {
                //输入是在上次输入后追加的，在上次结果中继续筛选
                oldData = new ArrayList<Object>(searchCache);
            } else {
                oldData = new ArrayList<Object>(contactList);
            }
            Log.e("rcs", " oldData size:" + (oldData == null ? "空" : (Object) oldData.size()));
            if (oldData != null && oldData.size() > 0) {
                String pattern = queryString;
                ArrayList<SimpleContact> mNameResults = new ArrayList<SimpleContact>();
                ArrayList<SimpleContact> mNumberResults = new ArrayList<SimpleContact>();
                for (int i = 0; i < oldData.size(); i++) {
                    // Elements are cast to SimpleContact, so both sources must hold only
                    // SimpleContact entries or nulls.
                    SimpleContact value = (SimpleContact) oldData.get(i);
                    if (value != null) {
                        Log.e("rcs", value.getName() + "isSearchTempContact" + value.isSearchTempContact());
                    } else {
                        Log.e("rcs", "联系人空");
                    }
                    //跳过搜索时临时复制出的联系人
                    if (value != null && !value.isSearchTempContact()) {
                        // Temporary copies from a previous search are skipped; when their source
                        // contact matches again, addMatchContact or the number loop creates fresh
                        // copies. The match state is cleared first because the comparator reads
                        // these fields.
                        value.setFirstMatch(false);
                        value.setNumberMatchId(-1);
                        value.setPinyinMatchId(null);
                        value.firstCharactorCounts = 0;
                        List<String> simplePinyinList = value.getPinyin().getT9PinyinFirstList();
                        String simplePinyin = null;
                        if (simplePinyinList != null && simplePinyinList.size() > 0) {
                            int indexSP = 0;
                            for (String strTmp : simplePinyinList) {
                                if (strTmp.contains(pattern)) {
                                    simplePinyin = strTmp;
                                    value.setSimplePinyinMatchIndex(indexSP);
                                    break;
                                }
                                indexSP++;
                            }
                        }

                        if (simplePinyin != null) {
                            //首字母匹配
                            List<Integer> nameMatchId = new ArrayList<Integer>();
                            List<Integer> first = value.getPinyin().getFirstMatchId();
                            if (first != null) {
                                // Same translation as in the normal search: positions in the T9
                                // abbreviation are mapped to pinyin positions through
                                // getFirstMatchId.
                                int vIndex = simplePinyin.indexOf(pattern);
                                value.setStartIndex(vIndex);
                                for (int j = 0; j < pattern.length(); j++) {
                                    nameMatchId.add(first.get(vIndex));
                                    value.firstCharactorCounts++;
                                    vIndex++;
                                }
                            }
                            value.setPinyinMatchId(nameMatchId);
                            value.setFirstMatch(true);
                            addMatchContact(mNameResults, value, false);
                        } else {
                            // Not an abbreviation match, so the start index is reset to 0 before
                            // the contiguous pinyin attempt.
                            value.setStartIndex(0);
                            value.setFirstMatch(false);
                            boolean match = matchPinYinString(value, pattern, true);
                            if (match) {
                                addMatchContact(mNameResults, value, false);
                            } else if (value.getAddressCount() != 0) {
                                // 按照联系人存储的号码进行匹配
                                int matchCount = 0;
                                for (int j = 0; j < value.getAddressCount(); j++) {
                                    // 跳过空号码
                                    if (value.getAddress(j).getValue() == null) {
                                        continue;
                                    }
                                    String phone = value.getAddress(j).getValue();
                                    int pos = phone.indexOf(pattern);
                                    Log.e("rcs", phone + ":-pos-:" + pos);
                                    // Several matching numbers on one contact give one entry each:
                                    // the first reuses the contact and later ones are temporary
                                    // copies. Each entry keeps the contact's main number, while
                                    // searchNumber holds the matched number.
                                    if (pos != -1) {
                                        SimpleContact numberContact = value;
                                        matchCount++;
                                        if (matchCount > 1) {
                                            numberContact = new SimpleContact();
                                            numberContact.setSearchTempContact(true);
                                            numberContact.fill(value);
                                        }
                                        numberContact.setNumberMatchId(pos);
                                        numberContact.setNumber(value.getNumber());
                                        numberContact.setSearchNumber(phone);
                                        mNumberResults.add(numberContact);
                                    }
                                }
                            } else {
                                // Without stored addresses, only the contact's main number is
                                // checked.
                                String phone = value.getNumber();
                                int pos = phone.indexOf(pattern);
                                if (pos != -1) {
                                    SimpleContact numberContact = value;
                                    numberContact.setNumberMatchId(pos);
                                    numberContact.setNumber(phone);
                                    mNumberResults.add(numberContact);
                                }
                            }
                        }
                    }
                }
                Log.e("rcs", " mNumberResults size:" + mNumberResults.size());
                mAllResults.addAll(mNameResults);
                mAllResults.addAll(mNumberResults);
                // Name hits were added before number hits, so that order decides only among
                // entries the comparator rates equal.
                Collections.sort(mAllResults, new ContacInfoComparator());
            }
        }
        Log.e("rcs", "searchT9StringInContacts:" + mAllResults.size());
        return mAllResults;
    }

    /**
     * Query parameters for the provider filter search; CONTACT_ID and CONTACT_SNIPPET are column
     * positions in FILTER_PROJECTION_PRIMARY.
     */
    protected static class ContactsQuery {

        // Column indexes in FILTER_PROJECTION_PRIMARY
        public static final int CONTACT_ID = 0;
        public static final int CONTACT_SNIPPET = 1;

        // A content URI for the Contacts table
        static final Uri FILTER_URI = ContactsContract.Contacts.CONTENT_FILTER_URI;

        /**
         * The id must stay first and the snippet second to match the index constants above.
         */
        private static final String[] FILTER_PROJECTION_PRIMARY = {
                ContactsContract.Contacts._ID,
                ContactsContract.SearchSnippets.SNIPPET,
        };
    }


}
