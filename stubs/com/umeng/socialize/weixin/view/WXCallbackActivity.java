package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.weixin.controller.UMWXHandler;

/**
 * Stand-in for the Umeng share SDK's WeChat callback screen (no registry serves the SDK): takes the
 * last share's WeChat handler, hands the intent WeChat starts it with to the WeChat SDK (served),
 * which calls onReq/onResp; the screen then closes.
 */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    protected UMWXHandler mWxHandler;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxHandler = UMSocialService.Config.shared;
        api = WXAPIFactory.createWXAPI(this, PlatformConfig.weixinId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The response is dropped: the SDK's screen passes it on to the handler so the share
        // listener hears the outcome, while this stub only closes.
        finish();
    }
}
