/*
 * Flattens contacts into the row list used by the contact adapters. The list holds optional
 * company and group marker rows, then titled extra groups, then contacts with a header string row
 * inserted whenever the first letter changes. The public overload adds the markers and delegates
 * to the private builder, which appends to the list it is given.
 */
package com.evrerel.ercs.yqx.contact.adapter;

import android.text.TextUtils;

import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.yqx.common.utils.PinYinUtility;
import com.evrerel.ercs.yqx.common.utils.StringUtils;
import com.evrerel.ercs.tech.db.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ListItemUtil {
    /**
     * Uid that marks the "new contact" entry; buildDataList files it under the "+" header. No
     * colleague has a negative uid (-1 marks an empty user record).
     */
    public final static Long ADDCONATCT = -2L;

    /**
     * 按首字母为联系人插入分组标题，新建联系人归入'+'分组，非字母归入'#'分组
     *
     * @param mDatas
     * @return
     */
    private static List<ListItem> buildDataList(List<Contact> mDatas, HashMap<String, List<Contact>> extraData, List<ListItem> result) {
        if (result == null) result = new ArrayList<ListItem>();
        //组群，固定topbar
        if (extraData != null) {
            // Extra groups appear in HashMap iteration order, which is unspecified; an entry with
            // an empty title or an empty list adds nothing.
            Iterator<Map.Entry<String, List<Contact>>> iter = extraData.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, List<Contact>> entry = iter.next();
                String title = entry.getKey();
                List<Contact> list = entry.getValue();
                if (list != null && list.size() > 0) {
                    if (!TextUtils.isEmpty(title)) {
                        result.add(new ListItem(title));
                        for (int i = 0; i < list.size(); i++) {
                            result.add(new ListItem(list.get(i)));
                        }
                    }
                }
            }
        }

        //联系人
        if (mDatas != null && mDatas.size() > 0) {
            // section holds the last header added, and a header is emitted only when the new one
            // differs from it. The input must therefore be sorted on the same key, or headers
            // repeat. Example: Alice, Bob, Ben give A, Alice, B, Bob, Ben.
            String section = "";
            for (int i = 0; i < mDatas.size(); i++) {

                // 新建联系人
                if (ADDCONATCT.equals(mDatas.get(i).getUid())) {
                    String temp = "+";
                    if (!temp.equals(section)) {
                        section = temp;
                        result.add(new ListItem(section));
                    }
                } else {
                    String fc;
                    // Stored pinyin takes priority and its first character is used. Otherwise the
                    // uppercased first character of the name goes through
                    // PinYinUtility.getSorkKey, and an empty name counts as '#'.
                    if (TextUtils.isEmpty(mDatas.get(i).getPinyin())) {
                        String name = mDatas.get(i).getName();
                        char ch = TextUtils.isEmpty(name) ? '#' : name.toUpperCase().charAt(0);//将首字符改为大写字符，用于显示
                        fc = String.valueOf(ch);//将大写字符转换为字符串，用于排序
                        fc = PinYinUtility.getSorkKey(fc);
                    } else {
                        fc = String.valueOf(mDatas.get(i).getPinyin().charAt(0));
                    }

                    // An empty key adds no header, but the contact row is still appended below.
                    if (fc.length() > 0) {
                        String temp;
                        char firstChar = fc.toUpperCase().charAt(0);
                        // Keys whose first character StringUtils.isLetter rejects all share the
                        // '#' header.
                        if (StringUtils.isLetter(firstChar)) {
                            temp = fc.toUpperCase();
                        } else {
                            temp = "#";
                        }

                        if (!temp.equals(section)) {
                            section = temp;
                            result.add(new ListItem(section));
                        }
                    }
                }
                result.add(new ListItem(mDatas.get(i)));
            }
        }
        return result;
    }

    public static List<ListItem> buildDataList(List<Contact> mDatas, HashMap<String, List<Contact>> extraData, boolean isShowCompany, boolean isShowGroup) {
        List<ListItem> result = new ArrayList<ListItem>();
        // 2: 公司条目, 3: 群组条目
        if (isShowCompany) {
            // When both flags are set, the company marker comes before the group marker.
            result.add(new ListItem(ListItem.COMPANY));
        }
        if (isShowGroup) {
            result.add(new ListItem(ListItem.GROUP));
        }
        return buildDataList(mDatas, extraData, result);
    }

}
