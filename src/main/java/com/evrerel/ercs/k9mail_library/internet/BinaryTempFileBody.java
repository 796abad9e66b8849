package com.evrerel.ercs.k9mail_library.internet;

import java.io.File;

/**
 * A message body kept in a temporary file. The application names the folder these files go in
 * when it starts.
 */
public class BinaryTempFileBody {
    private static File mTempDirectory;

    public static void setTempDirectory(File tempDirectory) {
        mTempDirectory = tempDirectory;
    }
}
