/*
 * Static string helpers: counting wide chars, splitting text into fixed-size chunks, checking
 * digits, letters and mobile-number prefixes, cleaning phone numbers, and converting or
 * de-duplicating lists. The regexes for isChinaMobileNum and isAllLetter are compiled once in
 * static fields, and the others are compiled per call. PinYinUtility relies on isLetter for
 * ordering, and CallUtils relies on isNumeric before starting an intent.
 */
package com.evrerel.ercs.tech.util.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils
{

    private static final String TAG ="StringUtils";
	/**
	 * Used with matches(), so the whole input must be a three-char prefix from the listed groups
	 * followed by 0 to 8 digits, and "130" alone is accepted.
	 */
	static final Pattern MOBILE_PATTERN = Pattern
			.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0，6，7，8]))\\d{0,8}$");
	/**
	 * With matches(), the string must be non-empty and made only of ASCII letters.
	 */
	static final Pattern LETTER_PATTERN = Pattern.compile("^[a-zA-Z]+");
	
	/** 获取字符数，非单字节字符按两个计 */
	public static int getCharacterNum(String content) {
		// Adds getChineseNum to the length, so "a中" counts 2 + 1 = 3. Null or empty gives 0.
		return content != null && !"".equals(content) ? content.length()
				+ StringUtils.getChineseNum(content) : 0;
	}
	/**
	 * list of string to long
	 **/
	 public static List<Long> stringToLong(List<String> stringList)
	 {
		List<Long> longList = new ArrayList<>();
		if(stringList != null)
		{
			for(String str : stringList)
			{
				// Throws NumberFormatException at the first entry that is not a valid long. A null
				// list gives an empty list.
				longList.add(Long.parseLong(str));
			}
		}
		return  longList;
	}

	/**
	 * list of long to string
	 **/
	public static List<String> longToString(List<Long> longList)
	{
		List<String> stringList = new ArrayList<>();
		if(longList != null)
		{
			for(long s : longList)
			{
				stringList.add(s + "");
			}
			List<Long> longListSorted = new ArrayList<Long>(new HashSet<Long>(longList));
		}
		return stringList;
	}
	
	/**
	 * remove the same list item
	 **/
	public static List uniqueList(List mlist)
	{
		if(mlist != null)
		{
			// Copying through a HashSet removes duplicates but does not keep the original order. A
			// null list is returned as null.
			mlist = new ArrayList<>(new HashSet<>(mlist));
		}
		return  mlist;
	}
	/** 判断字符串中是否有中文，有几个中文 */
	public static int getChineseNum(String s) {
		int num = 0;
		char[] myChar = s.toCharArray();
		for (int i = 0; i < myChar.length; i++) {
			// A char is counted when casting it to a signed byte and back changes it. ASCII 0-127
			// stays the same, while '中' (0x4E2D) becomes '-' and is counted.
			if ((char) (byte) myChar[i] != myChar[i]) {
				num++;
			}
		}
		return num;
	}	    
    
    public static boolean isLetter(int ch)
    {
        // Only ASCII letters count, so full-width or accented letters are non-letters in
        // PinYinUtility's ordering.
        return ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z';
    }

    /**
     * Cuts content into pieces of len chars, the last one possibly shorter: 7 chars with len 3
     * give "abc", "def", "g". When the length is an exact multiple, the array ends with an empty
     * string, so 6 chars give "abc", "def", "". Null or empty content returns null.
     */
    public static String[] split(String content, int len)
    {
        String[] strA = null;

        if (null == content || content.equals(""))
        {
            return null;
        }

        int len2 = content.length();
        if (len2 <= len)
        {
            strA = new String[1];
            strA[0] = content;
        }
        else
        {
            int i = len2 / len;
            strA = new String[i + 1];

            for (int j = 0; j < strA.length; j++)
            {
                int begin = j * len;
                int end = (j + 1) * len;
                if (end > len2)
                {
                    end = len2;
                }
                strA[j] = content.substring(begin, end);
            }
        }

        return strA;
    }

    public static boolean isNumeric(String str)
    {
        // The star lets an empty string count as numeric, so callers check emptiness first.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if ( !isNum.matches() )
        {
            return false;
        }
        return true;
    }

    public static boolean isChinaMobileNum(String mobiles)
    {
        Matcher m = MOBILE_PATTERN.matcher(mobiles);
        return m.matches();
    }

    public static boolean isAllLetter(String str)
    {
        Matcher m = LETTER_PATTERN.matcher(str);
        return m.matches();
    }
    
    public static String formatPhonenum(String phone){
    	String newphone = phone;
    	// Example: "+86 (138) 0000-0000" loses the prefix, and then spaces, hyphens, parentheses
    	// and line breaks are removed, giving "13800000000".
    	if(phone.startsWith("+86")){
    		newphone = phone.substring(3);
    	}
    	Pattern p   =   Pattern.compile("-|\\(|\\)|\\s*|\t|\r|\n");   
    	Matcher m   =   p.matcher(newphone);    
    	newphone   =   m.replaceAll("");
    	return newphone;
    }

    /**
     * 把list中的数据转成*,* 格式
     */
    public static String listToString(List<Integer> list, String spilt){
        StringBuilder sb = new StringBuilder();
        if(list==null){
            return sb.toString();
        }
        for(Integer obj : list){
            sb.append(obj.toString());
            sb.append(spilt);
        }
        if(!list.isEmpty()){
            // Deletes the last char, which is the trailing separator when spilt is one char long.
            // [1, 2] with "," gives "1,2", and a null or empty list gives "".
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

}
