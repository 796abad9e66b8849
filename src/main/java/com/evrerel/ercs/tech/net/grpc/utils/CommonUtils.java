/*
 * Static helpers used across the client, plus one static field, sdkPath, that configurePath must
 * set before crash reports can be written. They read app version data from the package manager,
 * read and hash files, and turn server file paths into full links. They also fetch an image's size
 * from its header over the network within a time limit, and handle error codes and lists. Failures
 * are logged through MyLogger and become neutral results such as null, the empty string, 0 or {0,
 * 0} rather than being thrown.
 */
package com.evrerel.ercs.tech.net.grpc.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

/**
 * Small helpers of the client: time, ids, files, versions and server links.
 */
public class CommonUtils {
    private static final String TAG = "CommonUtils";

    /**
     * Folder of the client's own files (crash reports), set by configurePath.
     */
    public static String sdkPath;

    public static void configurePath(Context context) {
        File dir = new File(context.getFilesDir(), "selrilin");
        // The result of mkdirs is not checked, so an existing folder is fine either way.
        dir.mkdirs();
        sdkPath = dir.getAbsolutePath();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // When packageInfo fails it logs and returns null, which gives 0 here and the empty string
        // in getAppVersionName.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("package info", e);
            return null;
        }
    }

    /** The file's bytes, null when it cannot be read. */
    public static byte[] getBytes(String filePath) {
        File file = new File(filePath);
        // The array is sized from the file length taken before reading. For a missing file the
        // length is 0, and FileInputStream then throws, so the result is null.
        byte[] bytes = new byte[(int) file.length()];
        try {
            InputStream in = new FileInputStream(file);
            try {
                int off = 0;
                // read may return fewer bytes than asked, so off advances until the array is full
                // or the stream ends.
                for (int n; off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0; ) {
                    off += n;
                }
            } finally {
                in.close();
            }
        } catch (java.io.IOException e) {
            MyLogger.getLogger(TAG).e("read " + filePath, e);
            return null;
        }
        return bytes;
    }

    /**
     * Lower-case hex MD5 of the file, "" when it cannot be read.
     */
    public static String getFileMD5(String filePath) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(filePath);
            try {
                byte[] buf = new byte[8192];
                // The file is hashed in 8 KB chunks, so its size does not decide how much memory
                // is used.
                for (int n; (n = in.read(buf)) > 0; ) {
                    md.update(buf, 0, n);
                }
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // Masking with 0xff keeps negative bytes to two digits; for example, -1 becomes
                // "ff", and 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("getFileMD5", e);
            return "";
        }
    }

    public static String getExcPrintStackTrace(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * A link the file server gave as a path becomes absolute on that server; absolute links (those
     * that start with a scheme: http, https, a local file://) and empty ones stay as they are.
     */
    public static String getFullLink(String link) {
        if (TextUtils.isEmpty(link) || link.matches("[a-zA-Z][a-zA-Z0-9+.-]*://.*")) {
            return link;
        }
        // Plain concatenation with no slash inserted, so either the link must begin with one or
        // the address must end with one.
        return LCChatConfig.ServerConfig.getFileAddress() + link;
    }

    /**
     * Width and height of the image at the link, read from its header on a worker thread (at most
     * five seconds); {0, 0} when it cannot be read.
     */
    public static float[] getServiceImageSize(final String link) {
        final float[] wh = new float[2];
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(link).openStream();
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Only the header is decoded, so no pixel memory is taken.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(in, null, options);
                        // When decoding the bounds fails, BitmapFactory leaves -1 here, and the
                        // clamp at the return turns it into 0.
                        wh[0] = options.outWidth;
                        wh[1] = options.outHeight;
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    MyLogger.getLogger(TAG).e("getServiceImageSize", e);
                }
            }
        });
        reader.start();
        try {
            // After five seconds the caller goes on with whatever the reader has written by then,
            // or zeros if it has written nothing.
            reader.join(5000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the sizes read so far are still
            // returned.
            Thread.currentThread().interrupt();
        }
        return new float[]{Math.max(wh[0], 0), Math.max(wh[1], 0)};
    }

    public static String getStringFromUserList(List<Long> users) {
        // For example, [1, 2, 3] becomes "1,2,3", and an empty list gives the empty string.
        return TextUtils.join(",", users);
    }

    /**
     * Codes that mean the account was logged in on another device.
     */
    public static boolean isAccountConflict(int errorCode) {
        return errorCode == ErrorCode.EErrorCode.USER_LOGINED_OTHERDEVICE.getNumber()
                || errorCode == ErrorCode.EErrorCode.CONNECTOR_USER_CONFLICT_LOGIN.getNumber();
    }

    /**
     * The list without repeats, in first-seen order.
     */
    public static List<String> listUnique(List<String> list) {
        // For example, [a, b, a] becomes [a, b], because the LinkedHashSet keeps each value at its
        // first position.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
