/*
 * Base for UMeng share callbacks: it logs each of the four share events at debug level. It is
 * abstract, though it declares no abstract method, so callers subclass it and override the events
 * they need. ShareHandler passes an instance to ShareAction; an override that skips super loses
 * the log line.
 */
package com.evrerel.ercs.biz.share;

import com.evrerel.ercs.tech.log.MyLogger;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class SnsPostListener implements UMShareListener {
    private final static String TAG = "SnsPostListener";

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        MyLogger.getLogger(TAG).d("onStart");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        MyLogger.getLogger(TAG).d("onResult");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        MyLogger.getLogger(TAG).d("onError");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        MyLogger.getLogger(TAG).d("onCancel");
    }

}
