/*
 * Returns a contact photo bitmap for a phone number, looking up the contact's raw id in the
 * contacts cache.
 */
package com.welravio.rcsdailer.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.chinamobile.rcsdailer.contacts.utils.ContactPhotoLoader;

public class RcsMsgUtil {
    
    public static Bitmap loadPhoto(Context context, String address) {
        SimpleContact contact = ContactsCache.getInstance().searchContactByNumber(address);
        // Stays 0 when no cached contact matches the number; the loader still receives the
        // address.
        long rawId = 0;
        if (contact != null) {
            rawId = contact.getRawId();
        }
        
        return ContactPhotoLoader.getInstance().loadPhoto(context, rawId, 0, address, 0);
    }

}
