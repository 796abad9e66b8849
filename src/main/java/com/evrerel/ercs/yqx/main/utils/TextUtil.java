/*
 * String helpers for display: a blank check, shortening of comma-separated SMS names and share
 * titles, and coloring of every occurrence of a search term. The shortening and highlighting
 * helpers turn null or empty input into the empty string. When there is nothing to shorten or
 * highlight, they return their input unchanged.
 */
package com.evrerel.ercs.yqx.main.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    public static final int MAX_WX_LENGTH= 12;

    /**
     * 判断是否全为空格或者空白字符
     * @param text
     * @return 如果为空格或者回车之类的空白字符则返回true，否则返回false
     */
    public static boolean checkContent(String text){
        // Only space, newline and tab count as blank, so a string containing a carriage return or
        // a full-width space returns false. An empty string returns true.
        Pattern p = Pattern.compile("^[ \n\t]*$");
        Matcher m = p.matcher(text);
        return m.matches();
    }
    /**
     * 通过","(逗号)，对短信的名字进行拼接
     */
    public static String getSmsName(String name) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(name)) {
            name = "";
        } else {
            // For example, "A,B,C,D" becomes "A,B,C等"; three names or fewer are returned
            // unchanged.
            String[] names = name.split(",");
            if (names == null || names.length < 4) {
                return name;
            }
            for (int i = 0; i < 3; i++) {
                sb.append(names[i]).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            sb.append("等");
            name = sb.toString();
        }
        return name;
    }

    public static String subWXShare(String corpName) {
        if (TextUtils.isEmpty(corpName)) {
            corpName = "";
        } else if (corpName.length()>=MAX_WX_LENGTH+1){
            corpName=corpName.substring(0, MAX_WX_LENGTH-1)+"...";
        }
        return corpName;
    }

    /**
     * @param s
     * @param searchStr 含有搜索的文本
     */
    public static CharSequence spanHeightColor(String s, String searchStr) {
        if (TextUtils.isEmpty(s)) {
            s = "";
        } else {
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            int startPos = 0;
            if (TextUtils.isEmpty(searchStr)) {
                return s;
            }
            // Each search resumes just past the previous match, so matches never overlap.
            // Searching "aa" in "aaaa" colors [0,2) and [2,4).
            for (; startPos < s.length(); ) {
                int start = s.indexOf(searchStr, startPos);
                if (start < 0) {
                    break;
                }
                int end = start + searchStr.length();
                startPos = end;
                style.setSpan(new ForegroundColorSpan(RCSApp.getInstance().getResources().getColor(R.color.cor7)),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // startPos stays 0 only when nothing matched, and in that case the plain string is
            // returned.
            if (startPos > 0) {
                return style;
            }
        }
        return s;
    }
}
