/*
 * Checks how Address parses typed lists and how pack and unpack round-trip a list. Parsing splits
 * entries on both ";" and ",", keeps display names and drops an entry that has no "@". Packing
 * joins an address to its name with ";" and separates entries with ",", so a name that contains
 * either character is rewritten before packing.
 */
package com.evrerel.ercs.k9mail_library;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Address lists as people type them, and the packed form the list and detail screens split. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Test
    public void typedListsKeepNamesAndDropEntriesWithoutAnAt() {
        Address[] a = Address.parse("Li Lei <li.lei@example.org>; han@example.net, not-an-address");
        assertEquals(2, a.length);
        assertEquals("li.lei@example.org", a[0].getAddress());
        assertEquals("Li Lei", a[0].getPersonal());
        assertEquals("han@example.net", a[1].getAddress());
        // An empty string yields an empty array, not null.
        assertEquals(0, Address.parse("").length);
    }

    @Test
    public void packedListsRoundTripAndNamesCannotBreakTheSeparators() {
        Address[] a = {new Address("a@x.cn", "Zhang, San;"), new Address("b@y.cn", null)};
        String packed = Address.pack(a);
        // The comma inside the name turns into a space and its trailing semicolon disappears, so
        // unpack still sees exactly two entries.
        assertEquals("a@x.cn;Zhang  San,b@y.cn", packed);
        Address[] back = Address.unpack(packed);
        assertEquals(2, back.length);
        assertEquals("Zhang  San", back[0].getPersonal());
        assertEquals("b@y.cn", back[1].getAddress());
        // An address packed without a name unpacks with a null name, not an empty one.
        assertEquals(null, back[1].getPersonal());
    }
}
