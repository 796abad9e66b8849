/*
 * Prepares and sends WeChat shares through the Umeng social SDK. An initShare overload stores the
 * text, title, link and an optional contact, then calls init. init builds friend and moments
 * content that share one image: the contact's avatar URL when its avatar time is positive,
 * otherwise a bitmap from BitmapUtil. The controller and both WeChat handlers are created once per
 * instance and kept, while the content objects are rebuilt on each call. share needs initShare to
 * have run first, because it uses the controller that init creates.
 */
package com.evrerel.ercs.yqx.main.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.NetUtil;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareHandler {

	private UMSocialService mController;
	private Context mContext;
	UMWXHandler wxHandler;
	WeiXinShareContent weixinContent;
	CircleShareContent circleMedia;
	UMWXHandler wxCircleHandler;
	/**
	 * These are kept between calls so that init reads whatever the latest initShare stored.
	 */
	String content, title, url;
	Contact contact;

	public ShareHandler(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * 初始化微信分享
	 */
	public void initShare(String content, String title, String url) {
		// This overload does not touch contact, so a contact stored by an earlier four-argument
		// call still supplies the avatar image.
		this.content = content;
		this.title = title;
		this.url = url;
		init();
	}

	public void initShare(String content, String title, String url,
			Contact contact) {
		this.content = content;
		this.title = title;
		this.url = url;
		this.contact = contact;
		init();
	}

	private void init() {
		if (mController == null)
			mController = UMServiceFactory
					.getUMSocialService("com.umeng.share");
		mController.getConfig().cleanListeners();
		if (wxHandler == null) {
			wxHandler = new UMWXHandler(mContext,
					mContext.getString(R.string.share_weixin_appid),
					mContext.getString(R.string.share_weixin_appkey));
			wxHandler.addToSocialSDK();
		}
		if (wxCircleHandler == null) {
			wxCircleHandler = new UMWXHandler(mContext,
					mContext.getString(R.string.share_weixin_appid),
					mContext.getString(R.string.share_weixin_appkey));
			// The second handler uses the same app id and key with the circle flag, so it
			// registers the moments target alongside the friend target.
			wxCircleHandler.setToCircle(true);
			wxCircleHandler.addToSocialSDK();
		}
		weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content);
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(url);
		UMImage image;
		// With no contact, or with an avatar time of 0 or less, the image falls back to the bitmap
		// from BitmapUtil.
		if (contact != null && contact.getAvatarTime() > 0) {
			image = new UMImage(mContext, HttpEqClient.getUerHeadUrl(
					contact.getUid(), contact.getAvatarTime()));
		} else {
			Bitmap bitmap = BitmapUtil.getShareBitmap(mContext);
			image = new UMImage(mContext, bitmap);
		}
		weixinContent.setShareImage(image);

		circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		// The moments content takes content as its title, not the title field.
		circleMedia.setTitle(content);
		circleMedia.setShareImage(image);
		circleMedia.setTargetUrl(url);

		// Both content objects are set on the one controller, one for friends and one for moments.
		mController.setShareMedia(weixinContent);
		mController.setShareMedia(circleMedia);
	}

	public void share(SHARE_MEDIA platform) {
		// Checks run in order. With no network, the network toast shows and nothing is posted. For
		// WEIXIN and WEIXIN_CIRCLE, the handler the config returns for 10086 or 10085 must report
		// an installed client, or the not-installed toast shows. Other platforms go straight to
		// posting.
		if (!NetUtil.getNetworkState(mContext)) {
			Toast.makeText(mContext,
					mContext.getString(R.string.hint_network_error),
					Toast.LENGTH_LONG).show();
			return;
		} else if (platform == SHARE_MEDIA.WEIXIN
				&& !mController.getConfig().getSsoHandler(10086)
						.isClientInstalled()) {
			Toast.makeText(mContext, mContext.getString(R.string.share_no_install_wx),
					Toast.LENGTH_LONG).show();
			return;
		} else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
				&& !mController.getConfig().getSsoHandler(10085)
						.isClientInstalled()) {
			Toast.makeText(mContext, mContext.getString(R.string.share_no_install_wx),
					Toast.LENGTH_LONG).show();
			return;
		} else {
			mController.postShare(mContext, platform, new SocializeListeners.SnsPostListener() {
				@Override
				public void onStart() {
					MyLogger.getLogger().e("开始分享");
				}

				@Override
				public void onComplete(SHARE_MEDIA platform, int eCode,
						SocializeEntity entity) {
					// Every completion code is logged, but only 200 shows the success toast.
					MyLogger.getLogger().e("ecode=" + eCode);
					if (eCode == 200) {
						Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

}
