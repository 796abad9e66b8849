/*
 * Keeps, in a static field shared by the whole process, the directory last given to
 * setKeyStoreLocation.
 */
package com.evrerel.ercs.k9mail_library.ssl;

/**
 * The key store of server certificates the user accepted. The application names the folder its
 * file lives in when it starts.
 */
public class LocalKeyStore {
    private static String sKeyStoreLocation;

    public static void setKeyStoreLocation(String directory) {
        sKeyStoreLocation = directory;
    }
}
