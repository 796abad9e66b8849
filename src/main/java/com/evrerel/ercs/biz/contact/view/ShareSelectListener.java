/*
 * Handles the option picked in the share menu, using the activity's department SMS share and its
 * share helper.
 */
package com.evrerel.ercs.biz.contact.view;

import com.evrerel.ercs.biz.share.OnSelectModeListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareSelectListener implements OnSelectModeListener{

	final ContactDetailActivity activity;

    ShareSelectListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onShareCircle() {
    }

    /**
     * SMS goes to the activity's own department SMS sharing, and the WeChat friend option below
     * goes to the share helper; the delete and circle options above do nothing.
     */
    @Override
    public void onShareSMS() {
        activity.shareDepartmentBySMS();
    }

    @Override
    public void onShareWX_Friend() {
        activity.mShareHelper.share(SHARE_MEDIA.WEIXIN);

    }
};
