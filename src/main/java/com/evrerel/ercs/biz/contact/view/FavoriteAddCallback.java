/*
 * Reports the result of adding the contact to the frequent contacts through the activity's
 * showTip, passing true on success and false on failure.
 */
package com.evrerel.ercs.biz.contact.view;

import com.evrerel.ercs.biz.contact.favorite.FrequentContactMgr;

class FavoriteAddCallback implements FrequentContactMgr.Callback {

    final ContactDetailActivity activity;

    FavoriteAddCallback(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.showTip("添加常用联系人成功！", true);
    }

    @Override
    public void onFailed() {
        activity.showTip("添加常用联系人失败！", false);
    }
}
