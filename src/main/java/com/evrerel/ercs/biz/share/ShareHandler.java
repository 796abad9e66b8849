/*
 * Shares a web link from an Activity through the UMeng social SDK. Callers set the description,
 * title and URL with initShare, and optionally a thumbnail and a result callback. They then call
 * share with a platform, which reads those fields at that moment, so they must be set first. When
 * the platform's app is not installed, share only shows a toast.
 */
package com.evrerel.ercs.biz.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.evrerel.ercs.tech.log.MyLogger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHandler {
    private static final String TAG = "ShareHandler";
    private Activity mContext;
    private SnsPostListener listener;
    private String des;
    private String title;
    private String url;
    /**
     * Null until setShareImage is called with an image; it is then used as the link's thumbnail.
     */
    private UMImage image;


    public ShareHandler(Activity mContext) {
        this.mContext = mContext;
    }

    public void setSnsPostListener(SnsPostListener listener) {
        this.listener = listener;
    }

    public void initShare(String des, String title, String url) {
        this.des = des;
        this.title = title;
        this.url = url;
    }

    /**
     * PNG 压缩原图 带透明通道分享
     */
    public void setShareImage(UMImage image) {
        this.image = image;
        // A null image is stored as is without touching the format, and share then passes it as
        // the thumbnail.
        if (image != null) {
            image.compressFormat = Bitmap.CompressFormat.PNG;
        }
    }

    /**
     * 分享
     *
     * @param platform 分享平台
     */


    public void share(SHARE_MEDIA platform) {
        // The install check comes first, so nothing is sent to an absent app; the user sees a
        // short message instead.
        if (!UMShareAPI.get(mContext).isInstall(mContext, platform)){
            Toast.makeText(mContext,"您没有安装应用，无法分享",Toast.LENGTH_SHORT).show();
        }else {
            MyLogger.getLogger(TAG).d("shareLink");
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setThumb(image);
            web.setDescription(des);
            // Results of the share are reported to the listener set through setSnsPostListener.
            new ShareAction(mContext).withMedia(web)
                    .setPlatform(platform)
                    .setCallback(listener).share();
        }
    }
}
