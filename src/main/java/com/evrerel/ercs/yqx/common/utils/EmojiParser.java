/*
 * Loads the emoji codes and their drawables once, pairs them by index, and keeps them in a single
 * shared instance. From the codes it builds one regex alternation, mPattern, so a message can be
 * scanned for every code in one pass, and a map that turns a matched code into its drawable id.
 */
package com.evrerel.ercs.yqx.common.utils;

import android.content.Context;
import android.content.res.TypedArray;

import com.evrerel.ercs.yqx.R;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * The emoji set: each emoji's code as typed in a message ("[微笑]") and its picture. The codes
 * and pictures are the arrays default_smiley_texts and default_smiley_images, in the same order.
 */
public class EmojiParser {
    private static EmojiParser sInstance;

    private final String[] mSmileyTexts;
    /** Matches any emoji code in a text. */
    public final Pattern mPattern;
    /** Emoji code to its drawable's id. */
    public final HashMap<String, Integer> mSmileyToRes = new HashMap<>();

    /**
     * Synchronized, so two threads asking at the same moment cannot build two instances.
     */
    public static synchronized EmojiParser getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EmojiParser(context.getApplicationContext());
        }
        return sInstance;
    }

    private EmojiParser(Context context) {
        mSmileyTexts = context.getResources().getStringArray(R.array.default_smiley_texts);
        TypedArray images = context.getResources().obtainTypedArray(R.array.default_smiley_images);
        StringBuilder pattern = new StringBuilder();
        for (int i = 0; i < mSmileyTexts.length; i++) {
            // A code without an image maps to 0, the same value getSmileyDrawableId returns for an
            // unknown code; a code that appears twice keeps the later image.
            mSmileyToRes.put(mSmileyTexts[i], images.getResourceId(i, 0));
            // Pattern.quote makes the brackets literal: the codes "[a]" and "[b]" give
            // \Q[a]\E|\Q[b]\E.
            pattern.append(pattern.length() == 0 ? "" : "|").append(Pattern.quote(mSmileyTexts[i]));
        }
        // The TypedArray is recycled once every id has been read; it is not used after this.
        images.recycle();
        mPattern = Pattern.compile(pattern.toString());
    }

    public String[] getSmilyTextArray() {
        return mSmileyTexts;
    }

    /** The drawable of that emoji code, or 0 when it is none. */
    public int getSmileyDrawableId(String text) {
        Integer id = mSmileyToRes.get(text);
        return id == null ? 0 : id;
    }
}
