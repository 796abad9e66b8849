/*
 * Loads a map of country code strings from CountryList.xml in the app assets on the first call and
 * caches it in a static field. Each key element's text becomes the key for the text of the string
 * element that follows it. Later calls return the cached map without reading the asset again.
 */
package com.welravio.rcsdailer.util;

import android.util.Xml;

import com.chinamobile.rcsdailer.contacts.App;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class CountryCode {
    private static HashMap<String, String> sHashMapCountryCodePhone = null;

    public static HashMap<String, String> getCountryCodePhoneMap() {
        if (sHashMapCountryCodePhone == null) {
            // The map is stored before parsing starts, so if parsing throws, the partly filled map
            // stays cached and is not rebuilt.
            sHashMapCountryCodePhone = new HashMap<String, String>();
            try {
                InputStream inputStream = App.getApplication().getAssets()
                        .open("CountryList.xml");
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inputStream, "UTF-8");
                int eventType = parser.getEventType();
                String key = null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if (parser.getName().equals("key")) {
                                // Stepping once moves to the element's text event; for an empty
                                // element this lands on the end tag, whose getText is null.
                                eventType = parser.next();
                                key = parser.getText();
                            } else if (parser.getName().equals("string")) {
                                eventType = parser.next();
                                // Pairs by order: the string is stored under the most recent key,
                                // so a string element before any key is stored under a null key.
                                sHashMapCountryCodePhone.put(key, parser.getText());
                            }
                            break;

                        default:
                            break;
                    }
                    // Also advances past the text event consumed above, so the loop never reads a
                    // tag twice.
                    eventType = parser.next();
                }
                inputStream.close();
            } catch (Exception e) {
            }
        }
        return sHashMapCountryCodePhone;
    }
}
