/*
 * Callbacks for the share target picked in ShareCardPopupWindow; that window never calls onDelete.
 */
package com.evrerel.ercs.biz.share;

public interface OnSelectModeListener {
    void onShareWX_Friend();

    void onShareCircle();

    void onDelete();

    void onShareSMS();
}
