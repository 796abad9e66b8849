/*
 * Turns a literal streamed during an IMAP fetch into a body for one known part. The literal is
 * decoded by the part's transfer encoding and content type.
 */
package com.evrerel.ercs.k9mail_library.store.imap;

import com.evrerel.ercs.k9mail_library.Body;
import com.evrerel.ercs.k9mail_library.Part;
import com.evrerel.ercs.k9mail_library.filter.FixedLengthInputStream;
import com.evrerel.ercs.k9mail_library.internet.MimeUtility;

import java.io.IOException;

class FetchPartCallback implements ImapResponseCallback {
    private Part mPart;

    FetchPartCallback(Part part) {
        mPart = part;
    }

    @Override
    public Object foundLiteral(ImapResponse response,
                               FixedLengthInputStream literal) throws IOException {
        Body body;
        if (response.getTag() == null &&
                ImapResponseParser.equalsIgnoreCase(response.get(1), "FETCH")) {
            // Takes the first value of each header from the part given at construction.
            String contentTransferEncoding = mPart.getHeader("Content-Transfer-Encoding")[0];
            String contentType = mPart.getHeader("Content-Type")[0];
            body = MimeUtility.createBody(literal, contentTransferEncoding, contentType);
        } else {
            // A literal from a tagged response, or from one whose element 1 is not FETCH, produces
            // no body.
            body = null;
        }
        return body;
    }
}
