/*
 * Formats display text: it shortens comma-separated contact lists, colours search matches in a
 * string, and truncates a company name to fit MAX_WX_LENGTH for sharing.
 */
package com.evrerel.ercs.tech.util.data;

import android.app.Application;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.evrerel.ercs.tech.util.R;

public class TitleUtil
{
    public static final int MAX_WX_LENGTH = 12;

    /**
     * 拼接联系人名称，超过三个时只取前三个并加“等”
     *
     * @param name 名称，逗号分隔
     * @return 拼接后的联系人名称
     */
    public static String getSmsName(String name)
    {
        StringBuilder sb = new StringBuilder();
        String temp = name;
        if (TextUtils.isEmpty(temp))
        {
            temp = "";
        }
        else
        {
            // With four or more names, the first three are kept and "等" is appended, so "a,b,c,d"
            // becomes "a,b,c等". Up to three names come back unchanged, and null or empty gives "".
            String[] names = temp.split(",");
            if (names != null && names.length >= 4)
            {
                for (int i = 0; i < 3; i++)
                {
                    sb.append(names[i]).append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                sb.append("等");
                temp = sb.toString();
            }
        }
        return temp;
    }




    /**
     * @return Spannable with multiple colors in the search trigger words
     * @param searchStr text to highlight
     */
    public static CharSequence spanHeightColor(Application application,String s, String searchStr) {
        // Colours every non-overlapping occurrence of searchStr with R.color.cor7, resuming the
        // scan just after each match, so "abab" with "ab" gets spans 0-2 and 2-4. Returns the
        // plain string when there is no match or searchStr is empty, and "" for null or empty s.
        CharSequence ss = s;
        if (TextUtils.isEmpty(s)) {
            s = "";
            ss = s;
        } else {
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            int startPos = 0;
            if (!TextUtils.isEmpty(searchStr)) {
                int start = 0, end = 0;
                while (startPos < s.length()) {
                    start = s.indexOf(searchStr, startPos);
                    if (start < 0) {
                        break;
                    }
                    end = start + searchStr.length();
                    startPos = end;
                    style.setSpan(
                            new ForegroundColorSpan(application.getResources().getColor(R.color.cor7)),
                            start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // startPos moves past 0 only after a match, so it shows that at least one span was
                // set.
                if(startPos>0)
                    ss = style;
            }
        }
        return ss;
    }


    public static String subWXShare(String corpName){
        String tc = corpName;
        if (TextUtils.isEmpty(tc))
            tc = "";
        else {
            // Names of 13 chars or more keep their first 11 and gain "...", so a 13-char name
            // becomes 14 chars. Names of 12 or fewer stay unchanged.
            if (tc.length() >= MAX_WX_LENGTH +1)
                tc = tc.substring(0, MAX_WX_LENGTH - 1) + "...";
        }
        return tc;
    }
}
