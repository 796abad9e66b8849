/*
 * Small string helpers: a display-width count, fixed-size splitting, ASCII letter tests and regex
 * checks for digits, mobile-number prefixes and letter-only text.
 */
package com.evrerel.ercs.yqx.common.utils;

import java.util.regex.Pattern;

public class StringUtils {
    private static final String TAG = "StringUtils";

    /**
     * Allows zero or more digits, so isNumeric also accepts an empty string.
     */
    static final Pattern NUM_PATTERN = Pattern.compile("[0-9]*");
    //补充号码段 170
    static final Pattern MOBILE_PATTERN = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0，6，7，8]))\\d{0,8}$");
    static final Pattern LETTER_PATTERN = Pattern.compile("^[a-zA-Z]+");
    
    public static int getCharacterNum(String content) {
        if (null == content || "".equals(content)) {
            return 0;
        } else {
            // Each char above 127 counts twice, so "ab中" gives 4.
            return content.length() + getChineseNum(content);
        }
    }

    public static int getChineseNum(String s) {
        int num = 0;
        char[] myChar = s.toCharArray();
        for (int i = 0; i < myChar.length; i++) {
            // Casting to byte and back changes any char above 127, which is how non-ASCII chars
            // are detected.
            if ((char) (byte) myChar[i] != myChar[i]) {
                num++;
            }
        }
        return num;
    }
    
    public static boolean isLetter(int i){
    	// Only ASCII A-Z and a-z count; comparePinYin relies on this to rank letters first.
    	if((i >= 65 && i <= 90) || (i >= 97 && i <= 122)){
    		return true;
    	}
    	
    	return false;
    }

    public static String[] split(String content, int len){
    	String[] strA = null;
    	// Null or empty content returns null rather than an empty array.
    	if(content != null && !content.equals("")) {
        	int length = content.length();
        	if(length <= len) {
        		strA = new String[1];
        		strA[0] = content;
        	    return strA;
        	} else {
                // 向上取整，避免末尾出现空串
                int loopSize = (length + len - 1) / len;
                strA =new String[loopSize];
                for (int i = 0; i < loopSize; i++) {
                	int begin = i * len;
			        int end = (i+1) * len ;
			        if(end > length) {
			        	end = length;
			        }
			        strA[i] = content.substring(begin,end);
			    }
        	    return strA;
        	}

    	} else {
            return strA;
    	}
    }


    public static boolean isNumeric(String str){
    	return NUM_PATTERN.matcher(str).matches();
    }
    
    public static boolean isChinaMobileNum(String mobiles){    
    	return MOBILE_PATTERN.matcher(mobiles).matches();
    }
    
    public static boolean isAllLetter(String str){
    	return LETTER_PATTERN.matcher(str).matches();
    }

}
