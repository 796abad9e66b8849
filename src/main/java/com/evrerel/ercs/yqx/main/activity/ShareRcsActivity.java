/*
 * Shows a share screen that offers an app link through WeChat friend, WeChat moments, SMS or
 * clipboard, alongside a QR code image. onCreate sets the layout and then calls initView, which
 * picks the link and the QR code source. These come from string and drawable resources unless the
 * logged-in account's corporation config JSON supplies "portal" or "qrcode". Each of the four
 * buttons goes through onClick, which records two analytics events and then either shares through
 * handleShare, opens an SMS intent or copies to the clipboard, all using the shareUrl set in
 * initView.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.biz.share.ShareHandler;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareRcsActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ShareRcsActivity";
    private ImageView share_iv;
    private ShareHandler shareHandler;
    /**
     * Raw corporation config JSON; it stays null when there is no account, which keeps the
     * resource defaults.
     */
    private String Config;
    /**
     * Link used by every channel; assigned in initView before the click listeners are attached.
     */
    private String shareUrl;

    /**
     * Opens the screen with a plain explicit intent and no extras, since all state is read from
     * the account and resources.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, ShareRcsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_share);
        MyLogger.getLogger(ShareRcsActivity.this.getClass().getName()).d(TAG + " onCreate()");
        initView();
        initShare();
    }

    protected void initView() {
        setTitle(getResources().getString(R.string.rcs_share));
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        share_iv = (ImageView) findViewById(R.id.share_dimension_iv);
        if(AccountManager.getInstance().getAccount()!=null){
            Config = AccountManager.getInstance().getAccount().getLoginCorporation().getConfigInfo();
        }
        shareUrl = getResources().getString(R.string.share_url);
        String qrcodeUrl = "drawable://" + R.drawable.two_dimension;
        // The corporation config may override the share link and the QR code image
        if(!TextUtils.isEmpty(Config)){
            // Keys are checked separately, so a config of {"portal":"..."} overrides only the link
            // and keeps the bundled QR image.
            JSONObject jo = JSON.parseObject(Config);
            if(jo.containsKey("portal")){
                shareUrl = jo.getString("portal");
            }
            if(jo.containsKey("qrcode")){
                qrcodeUrl = jo.getString("qrcode");
            }
        }
        ImageLoader.getInstance().displayImage(qrcodeUrl,share_iv);
        findViewById(R.id.share_wx_friend).setOnClickListener(this);
        findViewById(R.id.share_wx_circle).setOnClickListener(this);
        findViewById(R.id.share_message).setOnClickListener(this);
        findViewById(R.id.share_link).setOnClickListener(this);
    }

    public void initShare() {

    }

    private void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(IEventType eventType){

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share_wx_friend) {
            MobStatAgent.onEvent(Events.EEventType.SHARE_WEIXIN);
            MobclickAgent.onEvent(this, "ShareWxFriend");
            handleShare(SHARE_MEDIA.WEIXIN);
        } else if (v.getId() == R.id.share_wx_circle) {
            MobStatAgent.onEvent(Events.EEventType.SHARE_CIRCLE);
            MobclickAgent.onEvent(this, "ShareWxFriendCircle");
            handleShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (v.getId() == R.id.share_message) {
            MobStatAgent.onEvent(Events.EEventType.SHARE_SMS);
            MobclickAgent.onEvent(this, "ShareBySMS");
            // A "smsto:" URI with no number opens the SMS compose screen so the user picks the
            // recipient. The "sms_body" extra pre-fills the share content string with the link
            // appended directly, with no separator.
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(
                    android.content.Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", getResources().getString(R.string.share_content)+shareUrl);
            startActivity(intent);
        } else if (v.getId() == R.id.share_link) {
            MobStatAgent.onEvent(Events.EEventType.SHARE_COPY_LINK);
            MobclickAgent.onEvent(this, "ShareLink");
            // "clip_text" is only the clip's label; the copied text is the link itself, and the
            // toast confirms the copy.
            ClipData mClipData = ClipData.newPlainText("clip_text", shareUrl);
            if(mClipData!=null){
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(ShareRcsActivity.this, R.string.share_link_clip, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The two WeChat targets differ in title and thumbnail. Friends get the share_title string and
     * the launcher icon, while moments reuse the content string as the title and use icon_share.
     * Each click builds a new ShareHandler, replacing the one kept in the field.
     */
    private void handleShare(SHARE_MEDIA share_media) {
        if (share_media == SHARE_MEDIA.WEIXIN) {
            shareHandler = new ShareHandler(this);
            shareHandler.initShare(getResources().getString(R.string.share_friends_content),
                    getResources().getString(R.string.share_title), shareUrl);
            shareHandler.setShareImage(new UMImage(this, R.drawable.ic_launcher));
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareHandler = new ShareHandler(this);
            shareHandler.initShare(getResources().getString(R.string.share_friends_content),
                    getResources().getString(R.string.share_friends_content), shareUrl);
            shareHandler.setShareImage(new UMImage(this, R.drawable.icon_share));
        }
        // onClick passes only WEIXIN or WEIXIN_CIRCLE here, so one branch above has just assigned
        // shareHandler.
        shareHandler.share(share_media);
    }
}
