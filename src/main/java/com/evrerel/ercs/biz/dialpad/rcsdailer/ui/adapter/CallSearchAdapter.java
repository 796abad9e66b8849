/*
 * Backs the call-records search list: each row shows a contact's name, number and photo, and
 * colours the part that matched the typed input. A caller feeds results through changeDataSource,
 * which also stores the input string that getView later uses to size the number highlight.
 * setScroll decides whether getView loads real photos. When the match lies in the pinyin of the
 * name rather than in the number, getView asks multiplePinYinFilter for one reading per syllable
 * plus match offsets, then maps those offsets back to character positions in the name. Row,
 * portrait and more-button clicks go back to the owning CallRecordsFragment.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.chinamobile.rcsdailer.contacts.utils.ContactPhotoLoader;
import com.chinamobile.rcsdailer.contacts.utils.SearchUtility;
import com.welravio.rcsdailer.util.ViewHolderUtil;
import com.evrerel.ercs.biz.dialpad.R;
import com.evrerel.ercs.biz.dialpad.rcsdailer.ui.fragment.CallRecordsFragment;

import java.util.ArrayList;
import java.util.List;

public class CallSearchAdapter extends BaseAdapter {

    private CallRecordsFragment mCallRecordsFragment;

    /**
     * True while the list is scrolling; showUserPortrait then sets the default picture instead of
     * loading a photo.
     */
    private boolean mIsScrool;

    /**
     * Rows are read from here by getCount, getItem and getView; changeDataSource replaces its
     * contents in place.
     */
    public List<SimpleContact> contactList;

    /**
     * Input of the last search; its length gives how many digits of a number match are coloured.
     */
    private String mPrevInput;

    private ListView mListView;

    /**
     * Colour of every highlight span, read once from the asp_list_item_bottom_line resource.
     */
    private int foregroundColor;

    /**
     * Contact of the last more-button click, read back from that button's tag.
     */
    public  SimpleContact sc;

    public CallSearchAdapter(CallRecordsFragment context, ListView listview){
        mListView = listview;
        mCallRecordsFragment = context;
        contactList = new ArrayList<SimpleContact>();
        foregroundColor =
                mCallRecordsFragment.getResources().getColor(
                        R.color.asp_list_item_bottom_line
                );
    }


    /**
     * Copies the results into the adapter's own list, so a null searchResult leaves the list
     * empty. inputString must be non-null whenever a result carries a number match, because
     * getView takes its length.
     */
    public void changeDataSource(List<SimpleContact> searchResult, String inputString) {

        if(contactList != null){
            contactList.clear();
        }

        if(searchResult != null){
            contactList.addAll(searchResult);
        }

        mPrevInput = inputString;
        if(contactList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }


    @Override
    public int getCount() {

        return contactList == null ? 0 : contactList.size();
    }

    @Override
    public SimpleContact getItem(int position) {

        return contactList == null ? null : contactList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            // Pull out a layout for list items.
            Log.w(getClass().getSimpleName(), "getView()");
            LayoutInflater inflater = (LayoutInflater) mCallRecordsFragment.baseActivity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            // Inflated only when there is no recycled view; the lookups below run for new and
            // reused rows alike.
            convertView = inflater.inflate(R.layout.call_search_list_item, null);
        }


        ImageView userPortrait = ViewHolderUtil.getView(convertView, R.id.iv_userPortrait);

        TextView tvUname = ViewHolderUtil.getView(convertView, R.id.tv_uname);

        TextView tvNumber = ViewHolderUtil.getView(convertView, R.id.tv_number);

        ImageView btnMore=ViewHolderUtil.getView(convertView, R.id.btnMore);

        final SimpleContact contact = getItem(position);

        if(contact != null){

            // A contact without a name shows its number in the name slot; SPANNABLE lets the
            // pinyin branch below add spans to this text.
            tvUname.setText(TextUtils.isEmpty(contact.getName())?contact.getNumber():contact.getName(), TextView.BufferType.SPANNABLE);

            // The number that matched the search is preferred over the main number, so the match
            // offset lines up with the shown text.
            String number = contact.getSearchNumber();
            if(TextUtils.isEmpty(number)){
                number = contact.getNumber();
            }
            tvNumber.setText(number, TextView.BufferType.SPANNABLE);
            // A non-negative value is the offset of the match in the number; otherwise the pinyin
            // branch may colour the name instead.
            int numberStart = contact.getNumberMatchId();
            if (numberStart >= 0) {
                Spannable s = (Spannable) tvNumber.getText();
                // Highlight length is the input length, clamped to the text: start 3 with input
                // "0013" on an 11-digit number colours digits 3 to 6.
                int end = numberStart + mPrevInput.length();
                if (end > s.length()) {
                    end = s.length();
                }
                s.setSpan(
                        new ForegroundColorSpan(foregroundColor), numberStart,
                        end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvNumber.setText(s);
            } else {

                // 拼音匹配时在显示名称上高亮匹配到的字
                if (contact.getPinyinMatchId() != null) {
                    Spannable s = (Spannable) tvUname.getText();
                        List<Integer> lighter = new ArrayList<Integer>();
                        // Gets the pinyin with one reading per syllable and, in lighter, the
                        // offsets of matched letters within that string.
                        String str = multiplePinYinFilter(
                                contact.getPinyin().getNormalPinyin(),
                                contact,
                                lighter
                        );
                        String[] arr = str.split(" ");
                        int k = 0;// 名称中已跳过的空格数
                        // Maps each offset to a syllable index: in "zhong qing ", offset 0 reaches
                        // a running total of 6 at syllable 0, offset 6 reaches 11 at syllable 1,
                        // so name characters 0 and 1 are coloured.
                        for (int i = 0; i < lighter.size(); i++) {
                            int index = lighter.get(i);
                            int count = 0;
                            for (int j = 0; j < arr.length; j++) {
                                count += arr[j].length() + 1;
                                if (count >= (index + 1)) {
                                    index = j;// 高亮的首位
                                    break;
                                }
                            }
                            // 如果名字中含有空格就把空格数+1
                            if (contact.getName().contains(" ")
                                    && contact.getName().length() > i + k
                                    && contact.getName().charAt(i + k) == ' ') {
                                k++;
                            }
                            s.setSpan(new ForegroundColorSpan(foregroundColor), index
                                            + k,
                                    index + k + 1,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                }
            }


            // The contact rides on the button's tag so the click handler reads the row's current
            // contact after recycling.
            btnMore.setTag(contact);

            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sc = (SimpleContact)btnMore.getTag();
                    mCallRecordsFragment.showSearchContactDetail(sc.getNumber(), (int)sc.getRawId());
                }
            });

            userPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallRecordsFragment.showSearchContactDetail(contact.getNumber(), (int)contact.getRawId());
                }
            });
            // The id joins date, number and contact id and ends up in the portrait's tag.
            showUserPortrait(userPortrait, contact.getNumber(), position,
                    contact.getDate() + contact.getNumber() + contact.getId());

        }

        // Listeners are set again on every call because recycled views would otherwise keep a
        // handler for an earlier position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mCallRecordsFragment.onItemClick(v, position);
            }
        });

        // Returning true consumes the long press so nothing else reacts to it.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        return convertView;

    }


    private void showUserPortrait(final ImageView ivPortrait, final String number, long position,
                                  String id) {
        ivPortrait.setTag("callSearch" + id);
        // During scrolling only the default picture is set, which avoids a cache lookup and photo
        // load for each row that flies past.
        if(this.mIsScrool){

            ivPortrait.setImageResource(R.drawable.asp_contact_photo_default);
        } else {
            Log.e("CallActivity", "tag=" + id);
            // Replaces the "callSearch" tag set above before the photo is loaded.
            ivPortrait.setTag("call" + id);

            long rawId = 0;
            // A cached contact supplies the raw id for the photo; otherwise the load goes by
            // number alone with id 0.
            SimpleContact contact = ContactsCache.getInstance().searchContactByNumber(number);

            if (contact != null) {
                rawId = contact.getRawId();
                ContactPhotoLoader.getInstance().loadPhoto(ivPortrait, rawId, 0, contact.getNumber(), 0);
            } else {
                ContactPhotoLoader.getInstance().loadPhoto(ivPortrait, 0, 0, number, 0);
            }

        }
    }

    public void setScroll(boolean isScroll) {
        this.mIsScrool = isScroll;

    }

    /***
     * 对多音字进行过滤
     * <p/>
     * mut//多音字拼音字符串 info//索引对象
     * <p/>
     * lighter//用来返回哪里要高亮
     */
    public static String multiplePinYinFilter(String mut, SimpleContact info,
                                               List<Integer> lighter) {
        // Builds the pinyin string with one reading per syllable, space separated with a trailing
        // space, and adds offsets of highlighted letters in that string to lighter. The first
        // branch handles matches on full pinyin, the second matches on first letters.
        StringBuffer buf = new StringBuffer();
        if (!info.isFirstMatch()) {
            int mTemp = 0;// 记录上一次匹配的字母的索引
            StringBuffer tmp = new StringBuffer();
            String[] mutArray = mut.split(" ");// 将多音字拼音进行分离
            int len = 0;
            int pos = 0;// 记录当前字符在mut处于的位置
            int lastlight = 0;// 记录pinyinMatchId索引为i-1时当前判断的字符在整句话中的索引
            List<Integer> list = info.getPinyinMatchId();
            for (int i = 0; i < list.size(); i++) {
                int index = list.get(i);
                // Match ids outside mut are skipped, as is the value 39.
                if (mut.length() > index && index != 39) {
                    // A letter right after the previous match stays in the same syllable, so its
                    // offset is one past the last.
                    if (index - mTemp == 1) {
                        lighter.add(++lastlight);
                        mTemp = index;
                        String v = mut.substring(index, index + 1);
                        tmp.append(v);
                    } else {

                        // Finds the reading that holds index: bInd is where it starts, after the
                        // nearest space or underscore, and the nearer of eInd and _eInd ends it.
                        // For "chong_zhong qing" at index 6, bInd is 6 and the space at 11 comes
                        // before any underscore, giving "zhong".
                        int eInd = mut.indexOf("_", index);
                        int _eInd = mut.indexOf(" ", index);
                        int bInd = reverseIndex(mut, index);
                        if (_eInd == -1) {
                            _eInd = mut.length();
                        }
                        if (eInd == -1) {
                            eInd = mut.length();
                        }
                        String val = "";
                        if (_eInd > eInd) {
                            if (bInd == -1) {
                                bInd = 0;
                            }
                            val = mut.substring(bInd, eInd);
                        } else if (eInd == _eInd) {
                            val = mut.substring(index, _eInd);
                        } else {
                            if (bInd == -1) {
                                bInd = 0;
                            }
                            val = mut.substring(bInd, _eInd);
                        }

                        // Walks syllables from just past the last one resolved; pos tracks the
                        // start in mut, lastlight the start in the output string.
                        int ind = len;
                        while (ind < mutArray.length
                                && index >= pos) {
                            // The syllable holding index takes the matched reading, and its output
                            // offset is summed from the readings chosen before it.
                            if (index < pos + mutArray[ind].length()
                                    && mutArray[ind].contains(val)) {
                                lastlight = 0;
                                for (int jind = 0; jind < ind; jind++) {
                                    lastlight += (mutArray[jind].length() + 1);
                                }
                                lighter.add(lastlight);
                                pos += (mutArray[ind].length() + 1);
                                mutArray[ind] = val;
                                len = ind + 1;
                                break;
                            } else {
                                // A syllable passed over keeps its first reading.
                                pos += (mutArray[ind].length() + 1);
                                if (mutArray[ind].contains("_")) {
                                    mutArray[ind] = mutArray[ind].split("_")[0];
                                }
                                lastlight += (mutArray[ind].length() + 1);
                                ind++;
                            }
                        }
                        String v = mut.substring(index, index + 1);
                        tmp.append(" " + v);
                        mTemp = index;
                    }
                }
            }
            // Syllables left unresolved also fall back to their first reading.
            for (int i = 0; i < mutArray.length; i++) {
                if (mutArray[i].contains("_")) {
                    mutArray[i] = mutArray[i].split("_")[0];
                }
                buf.append(mutArray[i]);
                buf.append(" ");
            }

        } else {
            String[] mutArray = mut.split(" ");// 将多音字拼音进行分离
            // simplePinYin holds the T9 digits of the syllable initials, which pick the reading at
            // each syllable; exceptions leave it null and first readings are used.
            char[][] sT9Map = SearchUtility.getT9Map();
            String simplePinYin = null;
            try {
                if (info.isFirstMatch()) {
                    List<String> simplePinYinList = info.getPinyin()
                            .getT9PinyinFirstList();
                    int spIndex = info.getSimplePinyinMatchIndex();
                    if (simplePinYinList != null
                            && simplePinYinList.size() > spIndex) {
                        simplePinYin = simplePinYinList.get(spIndex);
                    }
                }
            } catch (Exception e) {
            }
            for (int i = 0; i < mutArray.length; i++) {
                String strTmp = "";
                if (mutArray[i].contains("_")) {
                    String[] mutiPinYin = mutArray[i].split("_");
                    strTmp = mutiPinYin[0];
                    if (simplePinYin != null) {
                        try {
                            for (int j = 0; j < mutiPinYin.length; j++) {
                                // Chooses the first reading whose T9 digits start with the digit
                                // typed for this syllable.
                                if (ContactAccessor
                                        .nameToNumber(mutiPinYin[j], sT9Map)
                                        .startsWith(
                                                simplePinYin.charAt(i) + "")) {
                                    strTmp = mutiPinYin[j];
                                    break;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    mutArray[i] = strTmp;
                }
                buf.append(mutArray[i]);
                buf.append(" ");
            }
            // The match starts at syllable getStartIndex; each matched id adds the offset of one
            // following syllable, whose first letter is highlighted.
            int mIndex = 0;
            int mStartIndex = info.getStartIndex();
            for (int i = 0; i < mStartIndex; i++) {
                mIndex += (mutArray[i].length() + 1);
            }
            for (int i = 0, size = info.getPinyinMatchId().size(); i < size; i++) {
                lighter.add(mIndex);
                mIndex += (mutArray[mStartIndex].length() + 1);
                mStartIndex++;
            }
        }
        return buf.toString();
    }

    /**
     * Returns the position just after the nearest space or underscore found by scanning back from
     * index, so reverseIndex("chong_zhong", 6) is 6. Returns -1 when no separator precedes it,
     * when index is 0, or when index exceeds the length.
     */
    public static int reverseIndex(String s, int index) {
        String v = "";
        if (s.length() >= index && index != 0) {
            for (int i = index; i > 0; i--) {
                v = s.substring(i - 1, i);
                if (v.equals(" ")) {
                    return i;
                } else if (v.equals("_")) {
                    return i;
                }

            }
            return -1;
        }
        return -1;

    }

}
