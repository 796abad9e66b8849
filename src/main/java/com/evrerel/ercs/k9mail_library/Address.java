/*
 * Converts mail addresses between three forms: a list as a person types it, javax.mail addresses,
 * and the packed string kept in the store. The constructor trims both parts, turns a null address
 * into an empty string and turns an empty name into null. Because of that, the other methods test
 * the name against null alone.
 */
package com.evrerel.ercs.k9mail_library;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
 * One mail address with its display name. The local store keeps address lists packed as
 * "address;name" entries joined by ",", the form the list and detail screens split.
 */
public class Address {
    private final String mAddress;
    private final String mPersonal;

    public Address(String address, String personal) {
        mAddress = address == null ? "" : address.trim();
        mPersonal = TextUtils.isEmpty(personal) ? null : personal.trim();
    }

    public String getAddress() {
        return mAddress;
    }

    public String getPersonal() {
        return mPersonal;
    }

    /** Parses a list as a person types it: "a@b.c, Name <d@e.f>; g@h.i". Entries without @ are dropped. */
    public static Address[] parse(String list) {
        List<Address> out = new ArrayList<>();
        // Null or empty input gives an empty array, never null.
        if (TextUtils.isEmpty(list)) {
            return new Address[0];
        }
        try {
            // Semicolons are turned into commas so that either one separates entries; false asks
            // parseHeader for lenient parsing.
            for (InternetAddress ia : InternetAddress.parseHeader(list.replace(';', ','), false)) {
                if (ia.getAddress() != null && ia.getAddress().contains("@")) {
                    out.add(new Address(ia.getAddress(), ia.getPersonal()));
                }
            }
        } catch (AddressException e) {
            // falls back to splitting on the separators
            for (String s : list.split("[,;]")) {
                if (s.trim().contains("@")) {
                    out.add(new Address(s.trim(), null));
                }
            }
        }
        return out.toArray(new Address[out.size()]);
    }

    public static Address[] from(javax.mail.Address[] addresses) {
        List<Address> out = new ArrayList<>();
        if (addresses != null) {
            for (javax.mail.Address a : addresses) {
                // Addresses of any other kind are skipped, so the result can be shorter than the
                // input.
                if (a instanceof InternetAddress) {
                    out.add(new Address(((InternetAddress) a).getAddress(), ((InternetAddress) a).getPersonal()));
                }
            }
        }
        return out.toArray(new Address[out.size()]);
    }

    public InternetAddress toInternetAddress() throws MessagingException {
        try {
            // The name is encoded as UTF-8; a charset failure is rethrown as MessagingException.
            return new InternetAddress(mAddress, mPersonal, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new MessagingException("bad address " + mAddress, e);
        }
    }

    /** Packs addresses into the stored "address;name,address;name" form. */
    public static String pack(Address[] addresses) {
        if (addresses == null) {
            // A null array gives null here, while unpack of null gives an empty array.
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Address a : addresses) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(a.mAddress);
            if (a.mPersonal != null) {
                sb.append(';').append(a.mPersonal.replace(',', ' ').replace(';', ' ').trim());
            }
        }
        return sb.toString();
    }

    public static Address[] unpack(String packed) {
        List<Address> out = new ArrayList<>();
        if (!TextUtils.isEmpty(packed)) {
            for (String entry : packed.split(",")) {
                // The limit of 2 keeps any further semicolons inside the name; entries whose
                // address part is blank are dropped.
                String[] parts = entry.split(";", 2);
                if (!TextUtils.isEmpty(parts[0].trim())) {
                    out.add(new Address(parts[0], parts.length > 1 ? parts[1] : null));
                }
            }
        }
        return out.toArray(new Address[out.size()]);
    }

    /** "Name <address>" when there is a name, else the address. */
    @Override
    public String toString() {
        return mPersonal != null ? mPersonal + " <" + mAddress + ">" : mAddress;
    }
}
