/*
 * Builds the app's folder paths as static strings under an "ercs" folder on external storage, and
 * creates those folders. initApplicationFile must run first: it sets MTC_DATA_PATH, which
 * initAccountFile builds on, and gives the ACCOUNT_* fields a fallback. The get*Path methods only
 * join names onto these fields, so before either call they yield paths beginning with "null".
 */
package com.evrerel.ercs.tech.util.file;

import android.os.Environment;

import com.evrerel.ercs.tech.util.data.MD5;

import java.io.File;

/**
 * The app's folders on external storage. MTC_* are shared by all accounts (the data folder holds
 * what "clear cache" wipes: logs, the image cache, crash logs, the accounts' files); ACCOUNT_* are
 * the logged-in account's, set by initAccountFile. Paths named as folders to append to
 * (MTC_DOWN_PATH, ACCOUNT_SKYDISK) end with a separator.
 */
public class FileUtil {
    /**
     * Public and writable; every other MTC_* path is derived from it in initApplicationFile.
     */
    public static String MTC_ROOT_PATH;
    public static String MTC_DATA_PATH;
    public static String MTC_LOG_PATH;
    public static String MTC_CACHE_PATH;
    public static String MTC_CRASH_LOG_PATH;
    public static String MTC_SAVE_PATH;
    public static String MTC_DOWN_PATH;

    public static String ACCOUNT_VOICE;
    public static String ACCOUNT_PIC;
    public static String ACCOUNT_SKYDISK;
    public static String ACCOUNT_ANNEX;

    /**
     * Derives the shared folders from the external storage folder as it is now and creates them;
     * the account folders point into the data folder until an account is set.
     */
    public static void initApplicationFile() {
        MTC_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ercs";
        MTC_DATA_PATH = MTC_ROOT_PATH + File.separator + "data";
        MTC_LOG_PATH = MTC_DATA_PATH + File.separator + "log";
        MTC_CACHE_PATH = MTC_DATA_PATH + File.separator + "cache";
        MTC_CRASH_LOG_PATH = MTC_DATA_PATH + File.separator + "crash";
        MTC_SAVE_PATH = MTC_ROOT_PATH + File.separator + "save";
        MTC_DOWN_PATH = MTC_ROOT_PATH + File.separator + "download" + File.separator;
        // mkdirs creates missing parents too, so the root and data folders come into being with
        // these.
        mkdirs(MTC_LOG_PATH, MTC_CACHE_PATH, MTC_CRASH_LOG_PATH, MTC_SAVE_PATH, MTC_DOWN_PATH);
        // Until an account is set, account files go to folders such as data/voice directly inside
        // the shared data folder.
        setAccountPaths(MTC_DATA_PATH);
    }

    /** Points the ACCOUNT_* folders at the account's own folder (e.g. "uid_cid") and creates them. */
    public static void initAccountFile(String account) {
        // Example: account "u1_c1" gives ercs/data/u1_c1/voice and ercs/data/u1_c1/skydisk/.
        // Calling it again for another account repoints the fields, and the previous account's
        // files stay where they are.
        setAccountPaths(MTC_DATA_PATH + File.separator + account);
        mkdirs(ACCOUNT_VOICE, ACCOUNT_PIC, ACCOUNT_SKYDISK, ACCOUNT_ANNEX);
    }

    private static void setAccountPaths(String base) {
        ACCOUNT_VOICE = base + File.separator + "voice";
        ACCOUNT_PIC = base + File.separator + "pic";
        // Only the sky disk path ends with a separator, so callers append file names to it
        // directly.
        ACCOUNT_SKYDISK = base + File.separator + "skydisk" + File.separator;
        ACCOUNT_ANNEX = base + File.separator + "annex";
    }

    private static void mkdirs(String... paths) {
        for (String path : paths) {
            // The boolean result is not checked, so a folder that already exists or can't be made
            // is passed over silently.
            new File(path).mkdirs();
        }
    }

    /** A new file for a recording. */
    public static String getVoiceOutPutPath() {
        return ACCOUNT_VOICE + File.separator + System.currentTimeMillis() + ".amr";
    }

    /** The file for the voice at a uri: the same uri always gives the same file. */
    public static String getVoiceOutPutPath(String uri) {
        // Hashing the uri gives a fixed 32-character name with no separators, whatever characters
        // the uri contains.
        return ACCOUNT_VOICE + File.separator + MD5.Md5(uri) + ".amr";
    }

    /** A new file for a photo. */
    public static String getPicOutPutPath() {
        return ACCOUNT_PIC + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    public static String getPicOutPathWithName(String name) {
        return ACCOUNT_PIC + File.separator + name;
    }

    /** Where an announcement's attachment of this name is kept. */
    public static String getGongGaoAnnexPath(String name) {
        return ACCOUNT_ANNEX + File.separator + name;
    }

    /** The file name's suffix in lower case ("a.Doc" gives "doc"), "" when it has none. */
    public static String getFileType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Only the last dot counts: "a.tar.gz" gives "gz" and "a." gives "". toLowerCase here uses
        // the default locale.
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
    }
}
