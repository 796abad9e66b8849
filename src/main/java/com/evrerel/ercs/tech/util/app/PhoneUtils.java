/*
 * Static phone helpers: a whole-string regex check for mobile numbers, and a lookup of a six-digit
 * code in recently received text messages through the SMS content provider.
 */
package com.evrerel.ercs.tech.util.app;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils
{

    /**
     * 验证用户手机号码是否正确
     */
    public static boolean validatePhoneNumber(String tel)
    {
        // The pattern accepts only 11 digits starting with 1, such as "13800000000". A null tel
        // throws from the matcher.
        boolean rs = false;
        String mobileReg = "^[1][0-9]{10}$";
        rs = matcher(mobileReg, tel);
        //判断长度[6-13]
        if (rs)
        {
            int strLenth = getStrLength(tel);
            if (strLenth < 6 || strLenth > 13)
            {
                rs = false;
            }
        }
        return rs;
    }
    


    /**
     * Adds one per char, so the result equals value.length(), and a null value throws.
     */
    public static int getStrLength(String value)
    {
        int valueLength = 0;
        // 按字符个数计算长度
        for (int i = 0; i < value.length(); i++)
        {
            int temp = 1;

            valueLength += temp;
        }
        return valueLength;
    }

    /**
     * 正则表达式匹配
     */
    private static boolean matcher(String reg, String string)
    {
        boolean tem = false;
        // The pattern is compiled on every call, and matches() requires the whole string to fit.
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(string);
        tem = matcher.matches();
        return tem;
    }

    /**
     * 读取短信中验证码
     */
    public static String getVerifyCodeFromSms(Context mContext){
        // Returns the first run of six digits in the newest message from the listed sender
        // addresses received in the last 60 000 ms. It returns null when the query yields no
        // cursor or no row, when no such run exists, or when any exception is raised, for example
        // when the app may not read messages.
        String number = null;
        ContentResolver cr = mContext.getContentResolver();
        String[] projection = new String[] { "body" };
        String where = " address in ('1252004452','106509900037','106905500033007185','106904817007185') AND date >  "
                + (System.currentTimeMillis() - 1*60*1000);
        Cursor cur = null;
        try {
            Uri uri = Uri.parse("content://sms/");
            cur = cr.query(uri, projection, where, null, "date desc"); 
            if (null == cur)
                return number;
            
            // Only the first row is examined, and it is the newest because of "date desc".
            if ( cur.moveToNext() ) {
                Pattern pattern = Pattern.compile("\\d{6}");
                String body = cur.getString(cur.getColumnIndex("body"));
                Matcher matcher = pattern.matcher(body);

                if (null != matcher && matcher.find())
                    number = matcher.group();
                
            }
        } catch ( Exception ex ) {
            // 读取失败时返回 null
        } finally {
            // Closes the cursor on every path out of the try, including exceptions.
            if ( cur != null )
                cur.close();
        }

        return number;
    }
}
