/*
 * Runs one IMAP search and returns the raw responses it produced.
 */
package com.evrerel.ercs.k9mail_library.store.imap;

import com.evrerel.ercs.k9mail_library.MessagingException;

import java.io.IOException;
import java.util.List;

interface ImapSearcher {
    List<ImapResponse> search() throws IOException, MessagingException;
}
