/*
 * Maps error codes to display messages. The int overload has fixed text for codes 3 and 518 and
 * returns an empty string for any other code. The enum overload falls back to the enum's toString
 * when that text is empty.
 */
package com.evrerel.ercs.tech.net.util;

import android.text.TextUtils;

import com.cmcc.selrilin.proto.common.ErrorCode;

public class ErrorCodeUtil {
    public static String forNumber(ErrorCode.EErrorCode errorCode){
        String msg = forNumber(errorCode.getNumber());
        if(TextUtils.isEmpty(msg)){
            msg = errorCode.toString();
        }
        return msg;
    }
    public static String forNumber(int errorcode){
        String msg = "";
        switch (errorcode){
            case 3:
                msg = "\u7528\u6237\u540d\u6216\u8005\u5bc6\u7801\u9519\u8bef";
                break;
            case 518:
                msg = "\u672a\u8bbe\u7f6e\u5bc6\u7801\uff0c\u8bf7\u4f7f\u7528\u9a8c\u8bc1\u7801\u767b\u5f55";
                break;
        }
        return msg;
    }
}
