/*
 * Classifies file names by the endings held in resource string arrays. It maps suffixes to list
 * icons, decides which names can be previewed, and opens a local file with the view intent that
 * OpenFiles builds for the first matching type. initData must run before getDrawableBySuffix can
 * return anything but the unknown icon, because the icon map starts empty. Except for that map,
 * the ending arrays are read from resources again on each call.
 */
package com.evrerel.ercs.tech.util.file;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import com.evrerel.ercs.tech.util.R;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * File types by name ending. The endings are the fileEnding* string arrays (".jpg", ...); a name
 * matches whatever its case.
 */
public class FileSuffix {
    /** Upper-case suffix without the dot ("DOC") to its icon, filled by initData. */
    private static final Map<String, Integer> sIcons = new HashMap<String, Integer>();

    public static void initData(Context context) {
        Resources res = context.getResources();
        // Each pair is an endings array and its icon, and video shares the audio icon. A suffix
        // listed in two arrays keeps the icon of the later pair, because put overwrites.
        int[][] groups = {
                {R.array.fileEndingImage, R.drawable.mail_pic_icon},
                {R.array.fileEndingAudio, R.drawable.mail_music_icon},
                {R.array.fileEndingVideo, R.drawable.mail_music_icon},
                {R.array.fileEndingPdf, R.drawable.mail_pdf_icon},
                {R.array.fileEndingWord, R.drawable.mail_word_icon},
                {R.array.fileEndingExcel, R.drawable.mail_excel_icon},
                {R.array.fileEndingPPT, R.drawable.mail_ppt_icon},
                {R.array.fileEndingPackage, R.drawable.mail_zip_icon}};
        // Filling and lookups hold the same lock, so the HashMap is never read while it is being
        // changed.
        synchronized (sIcons) {
            for (int[] group : groups) {
                for (String ending : res.getStringArray(group[0])) {
                    // substring(1) drops the leading dot, so every ending must start with one;
                    // ".jpg" becomes the key "JPG". Locale.US keeps the upper-casing independent
                    // of the device language.
                    sIcons.put(ending.substring(1).toUpperCase(Locale.US), group[1]);
                }
            }
        }
    }

    /** The icon for an upper-case suffix ("PDF"); the unknown-file icon for others. */
    public static int getDrawableBySuffix(String suffix) {
        synchronized (sIcons) {
            // The lookup is case-sensitive, so callers must pass the suffix already upper-cased;
            // "pdf" gives the unknown icon.
            Integer icon = sIcons.get(suffix);
            return icon != null ? icon : R.drawable.mail_unknown_icon;
        }
    }

    public static boolean checkEndsWithInStringArray(String name, String[] endings) {
        // Only the name is lower-cased, not the endings, so the arrays must hold lower-case
        // endings; e.g. "Report.PDF" matches ".pdf".
        String lower = name.toLowerCase(Locale.US);
        for (String ending : endings) {
            if (lower.endsWith(ending)) {
                return true;
            }
        }
        return false;
    }

    /** Documents (text, pdf, word, excel, powerpoint) can be previewed online. */
    public static boolean canPreview(String name, Context context) {
        Resources res = context.getResources();
        for (int array : new int[]{R.array.fileEndingText, R.array.fileEndingPdf, R.array.fileEndingWord,
                R.array.fileEndingExcel, R.array.fileEndingPPT}) {
            // Stops at the first document array that matches.
            if (checkEndsWithInStringArray(name, res.getStringArray(array))) {
                return true;
            }
        }
        return false;
    }

    /** Opens a local file with an app for its type; says so when there is none. */
    public static void OpenFileIntent(File file, Context context) {
        Resources res = context.getResources();
        String name = file.getName();
        Intent intent = null;
        // A missing path or a folder shows the no-file message and returns without starting
        // anything.
        if (!file.isFile()) {
            Toast.makeText(context, R.string.nofile_open, Toast.LENGTH_SHORT).show();
            return;
        } else if (checkEndsWithInStringArray(name, res.getStringArray(R.array.fileEndingImage))) {
            intent = OpenFiles.viewIntent(file, "image/*");
        } else if (checkEndsWithInStringArray(name, res.getStringArray(R.array.fileEndingWebText))) {
            intent = OpenFiles.getHtmlFileIntent(file);
        } else if (checkEndsWithInStringArray(name, res.getStringArray(R.array.fileEndingApk))) {
            intent = OpenFiles.getApkFileIntent(file);
        } else if (checkEndsWithInStringArray(name, res.getStringArray(R.array.fileEndingAudio))) {
            intent = OpenFiles.getAudioFileIntent(file);
        } else if (checkEndsWithInStringArray(name, res.getStringArray(R.array.fileEndingVideo))) {
            intent = OpenFiles.getVideoFileIntent(file);
        } else if (checkEndsWithInStringArray(name, res.getStringArray(R.array.fileEndingText))) {
            intent = OpenFiles.getTextFileIntent(file);
        } else if (checkEndsWithInStringArray(name, res.getStringArray(R.array.fileEndingPdf))) {
            intent = OpenFiles.getPdfFileIntent(file);
        } else if (checkEndsWithInStringArray(name, res.getStringArray(R.array.fileEndingWord))) {
            intent = OpenFiles.getWordFileIntent(file);
        } else if (checkEndsWithInStringArray(name, res.getStringArray(R.array.fileEndingExcel))) {
            intent = OpenFiles.getExcelFileIntent(file);
        } else if (checkEndsWithInStringArray(name, res.getStringArray(R.array.fileEndingPPT))) {
            intent = OpenFiles.getPPTFileIntent(file);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // No type matched, or no app takes it.
            Toast.makeText(context, R.string.can_not_open, Toast.LENGTH_SHORT).show();
        }
    }
}
