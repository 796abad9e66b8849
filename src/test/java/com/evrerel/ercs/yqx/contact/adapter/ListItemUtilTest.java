/*
 * Checks ListItemUtil.buildDataList, which turns Contact beans into one flat list of ListItem rows
 * with headers and contacts interleaved. The rows helper flattens each result into "type:data"
 * strings, so a single assertEquals compares the whole order. In the asserted strings, type 1 is a
 * letter header and type 0 is a contact row. Types 2 and 3 are the two rows that the true flags
 * place ahead of every group.
 */
package com.evrerel.ercs.yqx.contact.adapter;

import static org.junit.Assert.assertEquals;

import com.evrerel.ercs.tech.db.ListItem;
import com.evrerel.ercs.tech.db.bean.Contact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contact lists' sections as the phone-contact, member and task lists build them. */
@RunWith(RobolectricTestRunner.class)
public class ListItemUtilTest {

    /**
     * Builds a bare Contact with only uid, name and pinyin set; the pinyin may be null, which the
     * first test uses to check filing by the name alone.
     */
    static Contact contact(Long uid, String name, String pinyin) {
        Contact c = new Contact();
        c.setUid(uid);
        c.setName(name);
        c.setPinyin(pinyin);
        return c;
    }

    /**
     * A contact row prints its name, and any other item prints its data through string
     * concatenation. So a header prints its letter, and an item with null data prints "null".
     */
    static List<String> rows(List<ListItem> items) {
        List<String> out = new ArrayList<>();
        for (ListItem item : items) {
            Object data = item.getData();
            out.add(item.getType() + ":" + (data instanceof Contact ? ((Contact) data).getName() : data));
        }
        return out;
    }

    @Test
    public void contactsAreFiledUnderTheirInitials() {
        // The first entry takes ListItemUtil.ADDCONATCT as its uid, and the assertion expects it
        // under "+" with the number as its name. Uid 5 has an empty name, so it lands under "#"
        // and prints as "0:".
        List<Contact> contacts = Arrays.asList(
                contact(ListItemUtil.ADDCONATCT, "13800000000", null),
                contact(1L, "张三", "zhangsan"),
                contact(2L, "赵六", "zhaoliu"),
                contact(3L, "李四", null),
                contact(4L, "007", null),
                contact(5L, "", null));
        // The new-contact row goes under "+", pinyin decides the letter, a name without pinyin is
        // filed by its first character's initial, anything else under "#"; consecutive contacts
        // of one letter share the header.
        assertEquals(Arrays.asList("1:+", "0:13800000000", "1:Z", "0:张三", "0:赵六", "1:L", "0:李四", "1:#", "0:007", "0:"),
                rows(ListItemUtil.buildDataList(contacts, null, false, false)));
    }

    @Test
    public void companyGroupAndExtraGroupsComeFirst() {
        // A LinkedHashMap keeps insertion order, and the expected header order of the extra groups
        // depends on it.
        LinkedHashMap<String, List<Contact>> extra = new LinkedHashMap<>();
        extra.put("常用", Arrays.asList(contact(9L, "王五", "wangwu")));
        extra.put("空", new ArrayList<Contact>());
        List<ListItem> items = ListItemUtil.buildDataList(Arrays.asList(contact(1L, "张三", "zhangsan")), extra, true, true);
        // An extra group without members gets no header.
        assertEquals(Arrays.asList("2:null", "3:null", "1:常用", "0:王五", "1:Z", "0:张三"), rows(items));
    }
}
