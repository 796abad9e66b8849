/*
 * Checks the folder layout FileUtil builds on Robolectric's external storage. initApplicationFile
 * sets the static MTC_* paths and creates their folders. initAccountFile then derives the
 * ACCOUNT_* paths for one account under MTC_DATA_PATH. Helpers such as getPicOutPathWithName and
 * getVoiceOutPutPath build on those ACCOUNT_* values, so both init calls run first.
 */
package com.evrerel.ercs.tech.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.evrerel.ercs.tech.log.MyLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Test
    public void applicationFoldersAreMadeOnExternalStorageAndTakeTheLog() {
        // What RCSApp's static block does before anything else.
        FileUtil.initApplicationFile();
        // The logger gets the log folder just created; afterwards that folder holds a debug
        // subfolder.
        MyLogger.initLogger(true, FileUtil.MTC_LOG_PATH);

        String external = Environment.getExternalStorageDirectory().getAbsolutePath();
        for (String path : new String[]{FileUtil.MTC_LOG_PATH, FileUtil.MTC_CACHE_PATH, FileUtil.MTC_CRASH_LOG_PATH,
                FileUtil.MTC_SAVE_PATH, FileUtil.MTC_DOWN_PATH}) {
            assertTrue(path, path.startsWith(external) && new File(path).isDirectory() && new File(path).canWrite());
        }
        assertTrue(new File(FileUtil.MTC_LOG_PATH, "debug").isDirectory());
        assertTrue(FileUtil.MTC_LOG_PATH.startsWith(FileUtil.MTC_DATA_PATH));
        // MTC_DOWN_PATH ends with a separator, so a file name can be appended to it directly.
        assertTrue(FileUtil.MTC_DOWN_PATH.endsWith(File.separator));
    }

    @Test
    public void accountFilesLiveInTheAccountsFolder() {
        FileUtil.initApplicationFile();
        // The account key "1001_7" becomes a folder directly under MTC_DATA_PATH.
        FileUtil.initAccountFile("1001_7");

        File account = new File(FileUtil.MTC_DATA_PATH, "1001_7");
        assertEquals(new File(account, "voice").getPath(), FileUtil.ACCOUNT_VOICE);
        assertTrue(new File(FileUtil.ACCOUNT_VOICE).isDirectory());
        assertTrue(new File(FileUtil.ACCOUNT_SKYDISK).isDirectory());
        assertTrue(FileUtil.ACCOUNT_SKYDISK.endsWith(File.separator));
        assertEquals(new File(FileUtil.ACCOUNT_PIC, "c.jpg").getPath(), FileUtil.getPicOutPathWithName("c.jpg"));
        assertTrue(new File(FileUtil.getPicOutPutPath()).getParentFile().isDirectory());

        // The same URL always maps to the same .amr file under ACCOUNT_VOICE and a different URL
        // to another file, so a voice clip fetched once can be found again by its URL.
        String voice = FileUtil.getVoiceOutPutPath("http://127.0.0.1/upload/a.amr");
        assertEquals(voice, FileUtil.getVoiceOutPutPath("http://127.0.0.1/upload/a.amr"));
        assertNotEquals(voice, FileUtil.getVoiceOutPutPath("http://127.0.0.1/upload/b.amr"));
        assertTrue(voice.startsWith(FileUtil.ACCOUNT_VOICE) && voice.endsWith(".amr"));

        // The type is the text after the last dot, lower-cased; a name without a dot gives an
        // empty string.
        assertEquals("doc", FileUtil.getFileType("Plan.v2.Doc"));
        assertEquals("", FileUtil.getFileType("README"));
    }
}
