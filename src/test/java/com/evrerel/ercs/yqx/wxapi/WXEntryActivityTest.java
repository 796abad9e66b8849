/*
 * Tests the WeChat share callback. A logged-in user opens the share screen from the side menu and
 * picks WeChat friend, then the test plays WeChat's reply into the app through the open SDK's
 * MMessageActV2. A success reply must show 分享成功 and make the app report one share event to the IM
 * server with the user's id, the corporation's id and the WECHAT_FRIEND type. A cancel reply must
 * only show 分享取消. Setup registers a com.tencent.mm package so WeChat counts as installed, and
 * teardown clears the static UMSocialService config and handlers so nothing carries into the next
 * test.
 */
package com.evrerel.ercs.yqx.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.main.MainLogin;
import com.evrerel.ercs.yqx.main.activity.ShareRcsActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ImServer;

/** WeChat's answer to a share from the side menu's share screen, on a device with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Drives the app: it holds the IM server (im) and helpers for settling, tapping and reading
     * the latest toast.
     */
    private AppDriver driver;
    private ImServer.Account alice;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        alice = driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
        // Only the package name is set; installing it through the shadow package manager makes
        // lookups for WeChat's package succeed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @After
    public void tearDown() {
        driver.stop();
        UMSocialService.Config.shared = null;
        UMSocialService.Config.HANDLERS.clear();
    }

    /** WeChat hands its answer to the app's callback screen, as its SDK sends it. */
    private void wechatAnswers(int errCode) {
        // The response is written into a Bundle with the SDK's own toBundle, plus a wx_token_key
        // entry, so it has the form the SDK delivers.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target is the app's own package and the content the sendresp scheme, so the SDK
        // routes the reply to the app's callback screen.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = b;
        // The wrapper reports com.tencent.mm as its package, so the reply is sent as if from
        // WeChat while using the test application's context.
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send must report that it dispatched the reply; otherwise nothing would reach the app and
        // the waits below would only time out.
        assertTrue(MMessageActV2.send(wechat, args));
    }

    @Test
    public void aSharedAnswerIsReportedToTheServerAndACancelOnlyToldTheUser() throws Exception {
        // toMenu logs in with the given phone and password and returns the screen with the side
        // menu.
        Activity main = MainLogin.toMenu(driver, "13800000001", "secret1");
        AppDriver.tap(main, R.id.rl_menu_left_share);
        // settle waits up to 10000 ms for the share screen before the WeChat friend entry is
        // tapped.
        AppDriver.tap(driver.settle(ShareRcsActivity.class, 10000), R.id.share_wx_friend);

        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        // The toast and the server event are awaited together, since the report to the server may
        // arrive later than the toast.
        assertTrue(driver.settleUntil(() -> "分享成功".equals(driver.latestToast()) && shares().size() == 1, 10000));
        Events.Event event = shares().get(0);
        assertEquals(alice.userId, event.getUserId());
        assertEquals(alice.corpId, event.getCorpId());
        assertEquals(Events.EShareType.WECHAT_FRIEND, Events.ShareApplicationEvent.parseFrom(event.getData()).getType());
        // After the answer the share screen is still the one that settles on top.
        assertTrue(driver.settle(ShareRcsActivity.class, 5000) instanceof ShareRcsActivity);

        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(driver.settleUntil(() -> "分享取消".equals(driver.latestToast()), 10000));
        // Still one event: the cancel showed its toast but added nothing on the server.
        assertEquals(1, shares().size());
    }

    /** The share events (type 201) the server got. */
    private java.util.List<Events.Event> shares() {
        // Filters the server's recorded events by type and keeps their order, so get(0) is the
        // first share reported.
        java.util.List<Events.Event> out = new java.util.ArrayList<>();
        for (Events.Event e : driver.im.work.events()) {
            if (e.getEventType() == 201) {
                out.add(e);
            }
        }
        return out;
    }
}
