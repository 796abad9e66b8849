/*
 * Static helpers for the conference module: phone number checks and +86 prefix handling, string
 * resource lookup by name with an error-message fallback, date parsing and formatting, dp-to-pixel
 * conversion, and default-valued reads from both org.json and fastjson objects. Also included are
 * HTML highlighting of a search key inside a string, readable file sizes, and a device maker
 * check. No method keeps state. getStringResByName and getErrorMessage reach the application
 * through MediatorHelper's IMain module.
 */
package com.evrerel.ercs.biz.conference.asynctask;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.log.MyLogger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class CommonUtil {

    public static boolean validatePhoneNum(String phoneNum) {
        // Accepts an optional "+86" followed by 1 and ten more digits, so "12345678901" and
        // "+8612345678901" both pass. A null argument throws NullPointerException.
        return phoneNum.matches("^(\\+86)?1[0-9]{10}$");
    }

    public static String formatPhoneNum(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return "";
        }
        // The URL-encoded forms "%2b86" and "%2B86" count as already prefixed. "%2B8612345678901"
        // is returned unchanged, while "12345678901" becomes "+8612345678901".
        if (!phoneNum.startsWith("+86") && !phoneNum.startsWith("%2b86") && !phoneNum.startsWith("%2B86")) {
            return "+86" + phoneNum;
        }
        return phoneNum;
    }

    public static String getPhoneNum(String formatedPhoneNum) {
        if (TextUtils.isEmpty(formatedPhoneNum)) {
            return "";
        }
        // Removes every literal "+86" in the string, not only a leading one. The encoded "%2B86"
        // form is left as it is.
        return formatedPhoneNum.replace("+86", "");
    }

    public static String getStringResByName(String name) {
        String object = "";
        try {
            Application application = MediatorHelper.getModuleApi(IMain.class).getApplication();
            ApplicationInfo info = application.getApplicationInfo();
            Resources r = application.getResources();
            // getIdentifier returns 0 when no such string exists, and getString(0) then throws.
            // The catch logs it, and the method returns the empty string.
            int resId = r.getIdentifier(name, "string", info.packageName);
            object = application.getString(resId);
            if (object == null) {
                object = "";
            }
        } catch (Exception e) {
            MyLogger.getLogger("all").e("",e);
        }
        return object;
    }

    public static String getErrorMessage(int code) {
        // Code 404 looks up "error_404". If that is missing or empty, the generic "error" string
        // is used as a format pattern with the code filled in.
        String object = getStringResByName("error_" + code);
        if (TextUtils.isEmpty(object)) {
            object = getStringResByName("error");
            object = String.format(object, code);
        } 
        return object;
    }

    public static long parseTime(String time, String timeFormat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (Exception e) {
            MyLogger.getLogger("all").e("",e);
            // Any failure, such as a null time, an unparseable time or an invalid pattern, is
            // logged, and the current time is returned instead.
            return System.currentTimeMillis();
        }
    }

    public static String getCurrentTime(String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
        Date date = new Date();
        return sdf.format(date);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getJsonStringValue(String name, String defaultValue, org.json.JSONObject object) {
        try {
            // org.json's getString throws when the key is absent, so a missing key or a null
            // object yields defaultValue.
            return object.getString(name);
        } catch (Exception e) {

        }
        return defaultValue;
    }



    /**
     * getBoolean and getInt throw on a missing key or a value they cannot convert, which falls
     * through to the default.
     */
    public static boolean getJsonBooleanValue(String name, boolean defalutValue, org.json.JSONObject object) {
        try {
            return object.getBoolean(name);
        } catch (Exception e) {

        }
        return defalutValue;
    }

    public static int getJsonIntValue(String name, int defalutValue, org.json.JSONObject object) {
        try {
            return object.getInt(name);
        } catch (Exception e) {

        }
        return defalutValue;
    }

    public static String getJsonStringValue(String name, String defaultValue, com.alibaba.fastjson.JSONObject jsonObject) {
        try {
            String value = jsonObject.getString(name);
            // fastjson's getString returns null for a missing key, so null is checked here instead
            // of relying on an exception. The value is then read a second time to return it.
            if(value != null){
                return jsonObject.getString(name);
            }
        } catch (Exception e) {

        }
        return defaultValue;
    }

    public static boolean getJsonBooleanValue(String name, boolean defalutValue, com.alibaba.fastjson.JSONObject jsonObject) {
        try {
            // Only a thrown exception, such as from a null object, falls back to defalutValue;
            // whatever getBooleanValue returns is passed through, and getIntValue below works the
            // same way.
            return jsonObject.getBooleanValue(name);
        } catch (Exception e) {

        }
        return defalutValue;
    }
    public static int getJsonIntValue(String name, int defalutValue, com.alibaba.fastjson.JSONObject jsonObject) {
        try {
            return jsonObject.getIntValue(name);
        } catch (Exception e) {

        }
        return defalutValue;
    }

    /**
     * 高亮搜索关键字并显示
     *
     * @param key
     *            搜索关键字
     * @param lookupKey
     *            查找串
     * @param color
     *            高亮颜色
     */
    public static String getSearchTextHtml(Context ctx, String key, String lookupKey, int color) {
        // Both strings are split into single characters after an empty element 0; the loops skip
        // element 0 and compare from index 1.
        String[] arrKey = splitChars(key.trim());
        // Both arrays hold one more element than their trimmed string, so keylength is the lookup
        // string's length plus one.
        String[] arrLookupKey = splitChars(lookupKey.trim());
        int j = 1, k = 0;
        boolean tag = false;
        int keylength = arrLookupKey.length;
        StringBuilder sb = new StringBuilder();
        sb.append("<html><body>");
        if (arrKey.length > 1) {
            // Tries each lookup position j against the key's first character, then the inner loop
            // compares the remaining characters case-insensitively. tag is set once every key
            // character matches, and the break leaves j at the start of the match.
            for (; j < keylength; j++) {
                if (arrKey[1].toLowerCase().equals(arrLookupKey[j].toLowerCase())) {
                    int i = 1;
                    for (i = 1; i < arrKey.length && j + i <= keylength
                            && arrKey[i].toLowerCase().equals(arrLookupKey[j + i - 1].toLowerCase()); i++) {
                        if (i == arrKey.length - 1) {
                            tag = true;
                        }
                    }
                }
                if (tag) {
                    break;
                }
            }
        }
        // With no match, or an empty key, only the empty html and body tags are returned; the
        // lookup text itself is left out.
        if (tag) {
            if (j > 0) {
                // For key "ab" in "xaby", the match starts at j = 2, so this appends elements 0
                // and 1, "" and "x". The loop below wraps "a" and "b" each in its own font tag,
                // and the tail appends "y" from index 4.
                for (k = 0; k < j; k++) {
                    sb.append(arrLookupKey[k]);
                }
            }
            int i;
            for (i = 1; i < arrKey.length; i++) {
                // getColor returns a packed int, which is written into the tag as a decimal
                // number.
                sb.append("<font color=" + ctx.getResources().getColor(color) + ">");
                sb.append(arrLookupKey[j + i - 1]);
                sb.append("</font>");
            }
            // After the highlight loop, i equals arrKey.length and k equals j, so k + i - 1 is the
            // first index past the match.
            if (keylength > k + i - 1) {
                for (int l = k + i - 1; l < keylength; l++) {
                    sb.append(arrLookupKey[l]);
                }
            }
        }
        sb.append("</body></html>");
        return sb.toString();
    }

    private static String[] splitChars(String s) {
        // Element 0 stays an empty string so characters are numbered from 1; an empty string gives
        // a one-element array.
        String[] arr = new String[s.length() + 1];
        arr[0] = "";
        for (int i = 0; i < s.length(); i++) {
            arr[i + 1] = String.valueOf(s.charAt(i));
        }
        return arr;
    }

    public static String FormetFileSize(int fileS) {
        // The "#.00" pattern always prints two decimals, so 500 gives "500.00B" and 1536 gives
        // "1.50KB". Zero and negative sizes return "0B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "0B";
        if (fileS <= 0) {
            return fileSizeString;
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            // An int stays below 2147483648, so this branch yields values from "1.00GB" to
            // "2.00GB".
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 判断是否是小米手机
     */
    public static boolean isMIOSPhone() {
        String model = Build.MODEL;
        boolean isMI = false;

        // True when the model name begins with "Mi", case-sensitively. Otherwise the manufacturer
        // is compared with a fixed name ignoring case, and a null manufacturer gives false.
        isMI = !TextUtils.isEmpty(model) && model.startsWith("Mi");
        if (!isMI) {
            String manu = Build.MANUFACTURER;
            isMI = manu != null ? "Xiaomi".equalsIgnoreCase(manu) : false;
        }
        return isMI;
    }

}
