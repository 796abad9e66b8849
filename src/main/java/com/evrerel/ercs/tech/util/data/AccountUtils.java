/*
 * Static validators for user names, team names, phone numbers and passwords, plus a file size
 * formatter and a reader for recent SMS codes. Name and phone checks first match a whole-string
 * regex through the private matcher helper and then bound the length from getStrLength. Password
 * rules two and three use String.matches directly and return false for null or empty input. The
 * other checks throw on null.
 */
package com.evrerel.ercs.tech.util.data;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountUtils
{

    /**
     * 验证用户名是否规范
     */
    public static boolean validateUserName(String userName)
    {
        boolean rs = false;
        // Allowed chars are word characters, ASCII and full-width hyphen and underscore, '.', '·',
        // the CJK range 一-龥 and full-width letters. The nested [0-9] only adds digits to the
        // class. Length must be 1 to 20 chars, so "张三_01" passes.
        String nameReg = "^[\\w\\-－＿[0-9].·一-龥Ａ-Ｚａ-ｚ]+$";
        rs = matcher(nameReg, userName);
        if (rs)
        {
            int strLenth = getStrLength(userName);
            if (strLenth < 1 || strLenth > 20)
            {
                rs = false;
            }
        }
        return rs;

    }

    /**
     * 验证团队名称是否规范
     */
    public static boolean validateTeamName(String teamName)
    {
        boolean rs = false;
        // Same set as user names without '.' and '·', with a length of 2 to 50.
        String nameReg = "^[\\w\\-－＿[0-9]一-龥Ａ-Ｚａ-ｚ]+$";
        rs = matcher(nameReg, teamName);
        if (rs)
        {
            int strLenth = getStrLength(teamName);
            if (strLenth < 2 || strLenth > 50)
            {
                rs = false;
            }
        }
        return rs;

    }
    
    /**
     * 验证用户密码长度不少于6位
     */
    public static boolean validateUserPsw(String psw)
    {
        // Only the length is checked: "123456" passes and "12345" fails.
        boolean rs = true;
        int strLenth = getStrLength(psw);
        if (strLenth < 6)
        {
            rs = false;
        }
        return rs;
    }

	/**
	 * 验证密码规则：8-32位密码，分别包含大写字母、小写字母、数字
     */
    public static boolean validateUserPsw2(String psw){
		boolean rs = false;
		// The lookaheads each require one uppercase letter, one lowercase letter and one digit
		// somewhere, and the length must be 8 to 32 of any chars. "Abcdefg1" passes and "abcdefg1"
		// fails.
		String verifyCode = "(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])^.{8,32}$";
		if (!TextUtils.isEmpty(psw)) {
			rs =  psw.matches(verifyCode);
		}
		return rs;
	}
	/**
	 * 验证密码规则：8-32位，由数字、大写字母、小写字母、特殊字符组成，且不能只含其中一类
     */
    public static boolean validateUserPsw3(String pwd){
    	boolean rs = false;
		String specialSign =  "[~!\\-@#$%^&*()_+`={}\\[\\]|:\";'<>,.?/]";       //特殊字符
		String num = "[0-9A-Za-z~!\\-@#$%^&*()_+`={}\\[\\]|:\";'<>,.?/]";				//数字 大写字母 小写字母 特殊字符
		// Negative lookaheads reject strings made only of digits, only lowercase letters, only
		// uppercase letters or only listed symbols. Every char must come from the combined set,
		// with a length of 8 to 32. "abcdefgh" fails, "abcdefg1" and "ABCDabcd" pass, and a space
		// anywhere fails.
		String regEx =  "^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?!" + specialSign + "+$)" + num + "{8,32}$";
		if (!TextUtils.isEmpty(pwd)) {
			rs =  pwd.matches(regEx);
		}
		return rs;        
    }

    /**
     * 验证用户手机号码是否正确
     */
    public static boolean validateUserTel(String tel)
    {
        boolean rs = false;
        // Accepts exactly 11 digits starting with 1.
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
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(string);
        tem = matcher.matches();

        return tem;
    }

    public static String getFileLength(long fileLength)
    {
        DecimalFormat df = new DecimalFormat("0.00");
        String result;
        // Sizes above 1 048 576 bytes are shown in MB and the rest in KB, each with two decimals.
        // 1536 gives "1.50KB", 2097152 gives "2.00MB", and exactly 1048576 gives "1024.00KB".
        if (fileLength > 1048576)
        {
            result = df.format(fileLength / 1024f / 1024f) + "MB";

        }
        else
        {
            result = df.format(fileLength / 1024f) + "KB";
        }
        return result;

    }
    /**
     * Same query and result rules as PhoneUtils.getVerifyCodeFromSms, with the ContentResolver
     * taken from the Application.
     */
    public static String getVerifyCodeFromSms(Application application){
        String number = null;
        ContentResolver cr = application.getContentResolver();
        String[] projection = new String[] { "body" };
        String where = " address in ('1252004452','106509900037','106905500033007185','106904817007185') AND date >  "
                + (System.currentTimeMillis() - 1*60*1000);
        Cursor cur = null;
        try {
            Uri uri = Uri.parse("content://sms/");
            cur = cr.query(uri, projection, where, null, "date desc"); 
            if (null == cur)
                return number;
            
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
            if ( cur != null )
                cur.close();
        }

        return number;
    }
}
