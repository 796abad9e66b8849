/*
 * Reports the result of removing the contact from the frequent contacts through showTip; the flag
 * is false on success and true on failure, the reverse of the add callback.
 */
package com.evrerel.ercs.biz.contact.view;

import com.evrerel.ercs.biz.contact.favorite.FrequentContactMgr;

class FavoriteRemoveCallback implements FrequentContactMgr.Callback {

    final ContactDetailActivity activity;

    FavoriteRemoveCallback(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.showTip("取消常用联系人成功！", false);
    }

    @Override
    public void onFailed() {
        activity.showTip("取消常用联系人失败！", true);
    }
}
