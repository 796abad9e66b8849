/*
 * Checks FileSuffix against the app's resources. Suffix matching uses the fileEndingPdf string
 * array. Drawable lookup and preview checks run after initData(context). Matching is expected to
 * ignore case and look only at the end of the name. Drawables are looked up by upper-case suffix,
 * and unknown or empty suffixes fall back to the unknown icon.
 */
package com.evrerel.ercs.tech.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evrerel.ercs.tech.util.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileSuffixTest {

    @Test
    public void endingsMatchWhateverTheCaseAndOnlyAtTheEnd() {
        String[] pdf = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.fileEndingPdf);

        assertTrue(FileSuffix.checkEndsWithInStringArray("/sky/Q3 REPORT.PDF", pdf));
        // Both are expected to fail: pdf.txt has pdf only before its real ending, and notpdf ends
        // in the same letters yet must not match.
        assertFalse(FileSuffix.checkEndsWithInStringArray("pdf.txt", pdf));
        assertFalse(FileSuffix.checkEndsWithInStringArray("notpdf", pdf));
    }

    @Test
    public void iconsByUpperCaseSuffixAndOnlineDocumentPreview() {
        Context context = RuntimeEnvironment.getApplication();
        FileSuffix.initData(context);

        // Word documents, JPEG pictures and RAR archives each map to their own icon; an unlisted
        // or empty suffix gives mail_unknown_icon.
        assertEquals(R.drawable.mail_word_icon, FileSuffix.getDrawableBySuffix("DOCX"));
        assertEquals(R.drawable.mail_pic_icon, FileSuffix.getDrawableBySuffix("JPEG"));
        assertEquals(R.drawable.mail_zip_icon, FileSuffix.getDrawableBySuffix("RAR"));
        assertEquals(R.drawable.mail_unknown_icon, FileSuffix.getDrawableBySuffix("XYZ"));
        assertEquals(R.drawable.mail_unknown_icon, FileSuffix.getDrawableBySuffix(""));
        // Spreadsheets and text files can be previewed online whatever the case of their suffix; a
        // jpg cannot.
        assertTrue(FileSuffix.canPreview("plan.xlsx", context));
        assertTrue(FileSuffix.canPreview("notes.TXT", context));
        assertFalse(FileSuffix.canPreview("photo.jpg", context));
    }
}
