/*
 * Converts Chinese text to pinyin with pinyin4j and orders names by that pinyin. converterToPinYin
 * builds lowercase toneless pinyin and caches it. comparePinYin walks those strings char by char,
 * with the ADDCONATCT marker first and empty names last. compare uses comparePinYin when the probe
 * in the static block succeeded, and otherwise a Chinese-locale Collator. getSorkKey and
 * getUpperCase produce initials-style keys.
 */
package com.evrerel.ercs.tech.util.data;

import android.text.TextUtils;
import android.util.SparseArray;

import java.text.Collator;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtility
{
    /**
     * 获取汉字的拼音，取大写字母部分
     */
    public static String getUpperCase(String pinyin)
    {
        // Keeps only uppercase chars, so "ZhangSan" becomes "ZS". Null or empty input is returned
        // as given.
        if (!TextUtils.isEmpty(pinyin))
        {
            StringBuilder upperStr = new StringBuilder();
            for (int i = 0; i < pinyin.length(); i++)
            {
                char chr = pinyin.charAt(i);
                if (Character.isUpperCase(chr))
                {
                    upperStr.append(chr);
                }
            }
            pinyin = upperStr.toString();
        }
        return pinyin;
    }

    /**
     * 获取汉字的拼音首字母缩写
     */
    public static String getSorkKey(String chines)
    {
        // Chars above 128 become the first letter of their first pinyin reading, lower chars are
        // copied, and chars with no reading are dropped, so "张a3" gives "za3". Returns null for
        // null or empty input.
        String strVal = null;
        if (TextUtils.isEmpty(chines))
        {
            strVal = null;
        }
        else
        {
            StringBuilder builder = new StringBuilder();
            char[] nameChar = chines.toCharArray();
            HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
            defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            for (int i = 0; i < nameChar.length; i++)
            {
                if (nameChar[i] > 128)
                {
                    try
                    {
                        String[] temp = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                        if (temp != null)
                        {
                            // Only the first reading is used for a character with several
                            // pronunciations.
                            builder.append(temp[0].charAt(0));
                        }
                    }
                    catch (BadHanyuPinyinOutputFormatCombination e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    builder.append(nameChar[i]);
                }
            }
            strVal = builder.toString();
        }
        return strVal;
    }

    /**
     * Keyed by the input's hashCode and never cleared, so each string is converted once per
     * process.
     */
    private static SparseArray<String> pinyinCache = new SparseArray<String>();

    /**
     * 将汉字转换为 拼音
     */
    public static String converterToPinYin(String chinese)
    {
        String strVal = null;
        if (TextUtils.isEmpty(chinese))
        {
            strVal = null;
        }
        else
        {
            // Chars above 256 are looked up, and those without a reading are kept as they are.
            // Chars up to 256 are copied, and a char whose lookup throws is left out. Example:
            // "张三A" gives "zhangsanA".
            if ((strVal = pinyinCache.get(chinese.hashCode())) == null)
            {
                StringBuilder builder = new StringBuilder();
                char[] nameChar = chinese.toCharArray();
                HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
                defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
                defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                for (int i = 0; i < nameChar.length; i++)
                {
                    if (nameChar[i] > 256)
                    {
                        try
                        {
                            String[] pinyin = PinyinHelper.
                                    toHanyuPinyinStringArray(nameChar[i],
                                            defaultFormat);
                            if (pinyin != null)
                            {
                                builder.append(pinyin[0]);
                            }
                            else
                            {
                                builder.append(nameChar[i]);
                            }
                        }
                        catch (BadHanyuPinyinOutputFormatCombination e)
                        {
                            e.printStackTrace();
                        }
                        catch (Throwable e){
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        builder.append(nameChar[i]);
                    }
                }
                strVal = builder.toString();
                pinyinCache.put(chinese.hashCode(), strVal);
            }
        }
        return strVal;
    }

    /**
     * 加入联系人字定义
     **/
    public static final String ADDCONATCT = "a_dd_Contact";

    private static Collator chCollator = Collator.getInstance(Locale.CHINA);
    private static boolean isYinYinAvaliable = true;

    /**
     * Runs one comparison when the class loads. If it throws an Exception, compare uses the
     * Collator for the rest of the process. Static initialisers run in source order, so
     * pinyinCache and isYinYinAvaliable must stay declared above this block. Otherwise the cache
     * would be null here, or the flag's "= true" would overwrite a false set here.
     */
    static
    {
        try
        {
            comparePinYin("啊", "呀");
        }
        catch (Exception e)
        {
            isYinYinAvaliable = false;
        }
    }

    public static int compare(String str1, String str2)
    {
        return isYinYinAvaliable ? comparePinYin(str1, str2) : defCompare(str1, str2);
    }

    public static int comparePinYin(String str1, String str2)
    {
        // The marker sorts before every other value. Two markers fall through to the normal
        // comparison and give 0.
        if (ADDCONATCT.equals(str1) && !ADDCONATCT.equals(str2))
        {
            return -1;
        }
        else if (!ADDCONATCT.equals(str1) && ADDCONATCT.equals(str2))
        {
            return 1;
        }

        String str1P = converterToPinYin(str1);
        String str2P = converterToPinYin(str2);

        // Null or empty input has no pinyin and sorts after any non-empty input.
        if (str1P == null && str2P == null)
        {
            return 0;
        }
        if (str1P == null && str2P != null)
        {
            return 1;
        }
        if (str1P != null && str2P == null)
        {
            return -1;
        }

        int len1 = str1P.length();
        int len2 = str2P.length();
        int min = Math.min(len1, len2);
        // Lowercasing makes case irrelevant: "Li" and "li" compare equal.
        char[] arr1 = str1P.toLowerCase().toCharArray();
        char[] arr2 = str2P.toLowerCase().toCharArray();
        for (int i = 0; i < min; i++)
        {
            // At the first differing position, letters sort before non-letters, and two letters or
            // two non-letters compare by char value. Example: 李四 against 张三 compares "lisi" with
            // "zhangsan", and 'l' - 'z' = -14, so 李四 comes first. "ab" sorts before "a1" because
            // 'b' is a letter.
            if (arr1[i] != arr2[i])
            {
                boolean isLetter1 = StringUtils.isLetter(arr1[i]);
                boolean isLetter2 = StringUtils.isLetter(arr2[i]);
                if (isLetter1 && isLetter2)
                {
                    return arr1[i] - arr2[i];
                }
                else if (isLetter1 && !isLetter2)
                {
                    return -1;
                }
                else if (!isLetter1 && isLetter2)
                {
                    return 1;
                }
                else if (!isLetter1 && !isLetter2)
                {
                    return arr1[i] - arr2[i];
                }
            }
        }
        // When one pinyin string is a prefix of the other, the shorter comes first. Equal strings
        // give 0.
        return len1 - len2;
    }

    public static int defCompare(String str1, String str2)
    {
        // Reached through compare only when the pinyin probe failed.
        return chCollator.compare(str1, str2);
    }

}
