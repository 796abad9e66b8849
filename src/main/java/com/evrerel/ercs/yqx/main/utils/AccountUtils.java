/*
 * Static helpers for account forms and display. Regex validators for user name, team name and
 * phone each match the whole string and then bound its char count; the password check bounds
 * length only. A formatter renders byte counts as KB or MB. A reader pulls a six-digit code from a
 * recent SMS in the device inbox. Each validator throws on null input, because it calls length()
 * on the value.
 */
package com.evrerel.ercs.yqx.main.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.evrerel.ercs.yqx.app.RCSApp;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountUtils {

    /**
     * 验证注册用户名
     */
    public static boolean validateUserName(String userName) {
        // Allows word characters, hyphens, full-width hyphen and underscore, digits, dot, middle
        // dot, the CJK range 一-龥 and full-width Latin letters. Length must be 1 to 20 chars, so
        // "张三-01" (5 chars) passes.
        String regex = "^[\\w\\-\uFF0D\uFF3F[0-9].·一-龥Ａ-Ｚａ-ｚ]+$";
        boolean rs = matcher(regex, userName);
        if (rs) {
            int strLenth = getStrLength(userName);
            if (strLenth < 1) {
                rs = false;
            } else if (strLenth > 20) {
                rs = false;
            }
        }
        return rs;
    }

    /**
     * 验证创建企业名称
     *
     * @param teamName
     */
    public static boolean validateTeamName(String teamName) {
        // Same character set as user names without the dot and middle dot, and 2 to 50 chars long.
        String regex = "^[\\w\\-\uFF0D\uFF3F[0-9]一-龥Ａ-Ｚａ-ｚ]+$";
        boolean rs = matcher(regex, teamName);
        if (rs) {
            int strLenth = getStrLength(teamName);
            if (strLenth < 2) {
                rs = false;
            } else if (strLenth > 50) {
                rs = false;
            }
        }
        return rs;
    }

    /**
     * 验证用户密码
     *
     * @param psw
     */
    public static boolean validateUserPsw(String psw) {
        // Any characters are accepted; the only requirement is a length of at least 6.
        int strLenth = getStrLength(psw);
        if (strLenth < 6) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证用户电话
     *
     * @param tel
     */
    public static boolean validateUserTel(String tel) {
        // The pattern fixes exactly 11 digits with a leading 1, e.g. 13800000000, and that length
        // falls inside the 6 to 13 bound.
        String regex = "^[1][0-9]{10}$";
        boolean rs = matcher(regex, tel);
        if (rs) {
            int strLenth = getStrLength(tel);
            if (strLenth < 6) {
                rs = false;
            } else if (strLenth > 13) {
                rs = false;
            }
        }
        return rs;
    }

    /**
     * 返回字符串实际长度
     *
     * @param value
     */
    public static int getStrLength(String value) {
        // Counts UTF-16 chars one at a time, so the result equals value.length(); a character
        // outside the BMP counts as 2.
        int valueLength = 0;
        for (int i = 0; i < value.length(); i++) {
            valueLength++;
        }
        return valueLength;
    }

    private static boolean matcher(String reg, String string) {
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    /**
     * 转换文件大小
     *
     * @param fileLength
     */
    public static String getFileLength(long fileLength) {
        DecimalFormat df = new DecimalFormat("0.00");
        String result = null;
        // Above 1048576 bytes the size shows in MB, otherwise in KB, with two decimals. For
        // example, 1572864 gives "1.50MB", 1048576 gives "1024.00KB" and 0 gives "0.00KB".
        if (fileLength > 1048576L) {
            result = df.format((float) fileLength / 1024 / 1024) + "MB";
        } else {
            result = df.format((float) fileLength / 1024) + "KB";
        }
        return result;
    }

    public static String getVerifyCodeFromSms() {
        ContentResolver cr = RCSApp.getInstance().getContentResolver();
        String[] projection = new String[]{"body"};
        // Only messages from the listed sender addresses that arrived in the last 60 seconds are
        // considered.
        String where = " address in ('1000000001','100000000002','100000000000000003','100000000000000004') AND date >  "
                + (System.currentTimeMillis() - (60 * 1 * 1000));
        Cursor cur = null;
        // Any exception during the query or the read is swallowed and the method returns null; the
        // cursor is closed on every path.
        try {
            // Sorted newest first, and only the first row is examined, so only the latest
            // qualifying message is searched.
            cur = cr.query(Uri.parse("content://sms/"), projection, where, null, "date desc");
            if (cur == null) {
                return null;
            }
            if (cur.moveToNext()) {
                // Takes the first run of six digits, so a longer run of digits yields only its
                // first six.
                Pattern p = Pattern.compile("\\d{6}");
                String body = cur.getString(cur.getColumnIndex("body"));
                Matcher m = p.matcher(body);
                if (null != m) {
                    if (m.find()) {
                        String smsVerifyNo = m.group();
                        return smsVerifyNo;
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return null;
    }
}
