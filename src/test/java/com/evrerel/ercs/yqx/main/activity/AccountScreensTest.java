package com.evrerel.ercs.yqx.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.ConnectorServiceGrpc;
import com.evrerel.ercs.base.sendimage.view.ImageChooserActivity;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.base.sendimage.view.ImageChooserActivityTest;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.activity.ChooseMailActivity;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.app.RcsStarter;
import com.evrerel.ercs.yqx.main.MainLogin;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

import io.grpc.ManagedChannel;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.stub.StreamObserver;
import standin.server.ImServer;

/**
 * The account's screens from the side menu and the start, against the stand-ins on 127.0.0.1:
 * the portrait clipped and uploaded, the mail account removed, a login elsewhere, and the
 * corporation's start picture between the splash and the main tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private AppDriver driver;
    private ImServer.Account alice;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        alice = driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
    }

    @After
    public void tearDown() {
        ImageChooserActivityTest.MediaProvider.paths.clear();
        driver.stop();
    }

    private Activity account() {
        Activity main = driver.loginToMenu("13800000001", "secret1");
        AppDriver.tap(main, R.id.rl_menu_account);
        return driver.settle(AccountActivity.class, 10000);
    }

    private static byte[] png(int w, int h) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    @Test
    public void aPictureChosenFromTheDeviceIsClippedAndUploadedAsThePortrait() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/me.png");
        FileUtils.writeByteArrayToFile(photo, png(400, 300));
        ImageChooserActivityTest.MediaProvider.paths.add(photo.getAbsolutePath());
        Robolectric.setupContentProvider(ImageChooserActivityTest.MediaProvider.class, MediaStore.AUTHORITY);

        Activity account = account();
        AppDriver.tap(account, R.id.riv_account_portrait);
        Activity chooser = driver.settle(ImageChooserActivity.class, 10000);
        RecyclerView grid = (RecyclerView) chooser.findViewById(com.evrerel.ercs.base.sendimage.R.id.gv_msg_image_chooser);
        assertTrue(driver.settleUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 2, 10000));
        // the camera cell, then the picture
        grid.getChildAt(1).findViewById(com.evrerel.ercs.base.sendimage.R.id.iv_msg_image_chooser_item_image).performClick();
        AppDriver.tap(chooser, com.evrerel.ercs.base.sendimage.R.id.tv_msg_image_chooser_title_bar_next);

        Activity clip = driver.settle(PortraitClipActivity.class, 10000);
        assertEquals("设置头像", AppDriver.text(clip, R.id.tv_title_bar_title));
        AppDriver.tap(clip, R.id.tv_title_bar_next);
        assertTrue(driver.settleUntil(clip::isDestroyed, 15000));
        String link = driver.im.memberCard(alice.corpId, "13800000001")[1];
        assertTrue(link.startsWith("/avatar/"));
        // The account's own card takes the new picture.
        assertEquals(link, ContactDaoHelper.getInstance().getContactByUid(String.valueOf(alice.userId)).getCover());
    }

    @Test
    public void theMailAccountIsRemovedFromTheAccountScreen() {
        Activity account = account();
        MailAccount mail = Preferences.getIntance(account).newAccount();
        mail.setEmail("alice@example.com");
        mail.save(Preferences.getIntance(account));
        AppDriver.tap(account, R.id.ll_account_change_email);
        Activity manage = driver.settle(AccountManagerMailActivity.class, 10000);
        assertEquals("alice@example.com", AppDriver.text(manage, R.id.tv_manager_email_account));
        AppDriver.tap(manage, R.id.tv_manager_email_delete);
        assertTrue(AppDriver.tapDialog(R.id.dialog_ok_btn));
        // The mail list, with no account left, asks for a mailbox to set up.
        assertTrue(driver.settle(ChooseMailActivity.class, 10000) instanceof ChooseMailActivity);
        assertTrue(driver.takeLog().contains("screen MailListActivity"));
        assertTrue(manage.isDestroyed());
        assertEquals(0, Preferences.getIntance(account).getAccounts().size());
        assertEquals(account.getString(R.string.mail_add_account), AppDriver.text(account, R.id.tv_account_set_email));
    }

    @Test
    public void aLoginOnAnotherDeviceShowsTheNoticeWhoseExitLogsOut() throws Exception {
        driver.loginToMenu("13800000001", "secret1");
        ManagedChannel other = OkHttpChannelBuilder.forAddress("127.0.0.1", driver.im.getPort()).usePlaintext(true).build();
        try {
            StreamObserver<Connector.SessionRequest> session = ConnectorServiceGrpc.newStub(other).sendSessionRequest(new StreamObserver<Connector.SessionNotify>() {
                public void onNext(Connector.SessionNotify n) {
                }

                public void onError(Throwable t) {
                }

                public void onCompleted() {
                }
            });
            session.onNext(Connector.SessionRequest.newBuilder().setType(Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD)
                    .setData(Connector.LoginByPasswdRequest.newBuilder().setPhone("13800000001").setPassword(DESEncrypt_iv.encrypt("secret1"))
                            .build().toByteString()).build());
            Activity notice = driver.settle(FullScreenActivity.class, 15000);
            assertTrue(notice instanceof FullScreenActivity);
            assertEquals("logged in on another device", AppDriver.text(notice, R.id.dialog_msg));
            assertEquals(View.VISIBLE, notice.findViewById(R.id.dialog_ok_relogin).getVisibility());
            AppDriver.tap(notice, R.id.dialog_ok_btn);
            assertTrue(driver.settle(LoginActivity.class, 15000) instanceof LoginActivity);
        } finally {
            other.shutdownNow();
        }
    }

    @Test
    public void aLeftCorporationNoticeComingWhenNoAccountIsHeldShowsAndLeadsToTheLoginForm() {
        Activity login = MainLogin.toLogin(driver);
        assertNull(AccountManager.getInstance().getAccount());
        FullScreenActivity.startConflictActivity(login, 3, null);
        Activity notice = driver.settle(FullScreenActivity.class, 10000);
        assertTrue(String.valueOf(notice), notice instanceof FullScreenActivity);
        assertEquals("你已退出企业", AppDriver.text(notice, R.id.dialog_msg));
        assertTrue(AppDriver.tap(notice, R.id.dialog_ok_btn));
        assertTrue(driver.settle(LoginActivity.class, 10000) instanceof LoginActivity);
        assertTrue(driver.settleUntil(notice::isDestroyed, 10000));
    }

    @Test
    public void theCorporationsStartPictureShowsBetweenTheSplashAndTheMainTab() throws Exception {
        driver.im.setTransitionalPicture(alice.corpId, driver.http.putFile(png(40, 60)), "", 3);
        driver.loginToMenu("13800000001", "secret1").finish();
        driver.settle(null, 1000);
        // The next start fetches the picture; the one after shows it, counting down.
        RcsStarter.startApp(driver.http.getHostPort());
        driver.launch(SplashActivity.class);
        Activity main = driver.settle(MainTabActivity.class, 10000);
        assertTrue(driver.settleUntil(() -> SharedAccountPrefUtil.getString(String.valueOf(alice.userId), "splash_trans_ad_" + alice.corpId, null) != null, 10000));
        main.finish();
        driver.settle(null, 1000);
        RcsStarter.startApp(driver.http.getHostPort());
        driver.launch(SplashActivity.class);
        Activity ad = driver.settle(TransitionalAdActivity.class, 10000);
        assertTrue(String.valueOf(ad), ad instanceof TransitionalAdActivity);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ll_countdown).getVisibility());
        int left = Integer.parseInt(AppDriver.text(ad, R.id.tv_surplus));
        assertTrue(left > 0 && left <= 3);
        AppDriver.tap(ad, R.id.tv_skip);
        assertTrue(driver.settle(MainTabActivity.class, 10000) instanceof MainTabActivity);
    }
}
