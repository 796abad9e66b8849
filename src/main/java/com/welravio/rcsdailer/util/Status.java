/*
 * Holds integer status constants and maps a numeric type value to one of them.
 */
package com.welravio.rcsdailer.util;

public class Status {

    public static final int STATUS_LOADING = 1;

    public static final int STATUS_OK = 2;

    public static final int STATUS_FAIL = 3;

    public static final int STATUS_PAUSE = 4;

    public static final int STATUS_CANCEL = 5;

    public static final int STATUS_DECLINE = 6;

    public static final int STATUS_MISS = 7;

    public static final int STATUS_WAITING = 8;

    /**
     * 
     * <br>
     * <b>功能：</b>将type值转化为status<br>
     */
    public static int getStatusFromType(int type) {
        // Types 1 to 3 map to STATUS_OK, 4 and 6 to STATUS_LOADING, and 5 to STATUS_FAIL; any
        // other type returns 0, which matches none of the constants.
        int status = 0;
        switch (type) {
            case 1:
            case 2:
            case 3: {
                status = STATUS_OK;
                break;
            }
            case 4:
            case 6: {
                status = STATUS_LOADING;
                break;
            }
            case 5: {
                status = STATUS_FAIL;
                break;
            }
            default:
                break;
        }
        return status;
    }

    /**
     * Stands apart from the 1 to 8 range and is never returned by getStatusFromType.
     */
    public static final int STATUS_DESTROY = 255;
}
