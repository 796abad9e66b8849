/*
 * Reads the text of an IMAP ALERT response code from a parsed response, and returns null when the
 * response carries no such code.
 */
package com.evrerel.ercs.k9mail_library.store.imap;

class AlertResponse {

    private static final String ALERT_RESPONSE_CODE = "ALERT";


    private AlertResponse() {}

    public static String getAlertText(ImapResponse response) {
        String alertText = null;

        // Element 1 must be a list holding only ALERT, and element 2 supplies the text.
        if (response.size() >= 3 && response.isList(1)) {
            ImapList responseTextCode = response.getList(1);
            if (responseTextCode.size() == 1 && ImapResponseParser.equalsIgnoreCase(
                        responseTextCode.get(0), ALERT_RESPONSE_CODE)) {
                alertText = response.getString(2);
            }
        }

        return alertText;
    }
}
