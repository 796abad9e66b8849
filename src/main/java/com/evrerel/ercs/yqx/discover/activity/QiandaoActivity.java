/*
 * Shows a web page in a WebView built in code, sends the signed-in account to that page as
 * cookies, and gives the page a JavaScript bridge named "approval". onCreate builds and configures
 * the view, which starts loading the intent's URL, and then writes the cookies for that same URL.
 * The `url` field is shared state: the WebViewClient uses its host to decide which links stay
 * inside the view, and setCookie uses it as the cookie target. Through the bridge the page can set
 * the title, open a team conversation, or ask for a location. The location comes back as a
 * `javascript:` URL that calls the page's angular controller.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.location.Interface.IMLocationListener;
import com.evrerel.ercs.yqx.location.MLocationUtil;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

public class QiandaoActivity extends BaseEventActivity {
    private static final String TAG = "QiandaoActivity";

    private WebView web;
    private ImageView mDialogIvLoading;
    private String url;
    CookieManager cookieManager = null;

    public static final String INTENT_TITLE = "web_title";
    public static final String INTENT_WEBURL = "web_url";

    /**
     * Puts the title and URL into the extras that initView reads back under the same two keys.
     */
    public static void showActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, QiandaoActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_WEBURL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_chrome);
        initView();
        // This must run after initView, because setCookie sets cookies against the `url` field
        // that initView fills in.
        insertCookies();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped before the view is destroyed, so no callbacks arrive for a page that
        // is half loaded.
        web.stopLoading();
        web.destroy();
    }

    @Override
    public void onEventMainThread(final Object eventType) {

    }

    protected void initView() {
        FrameLayout container = (FrameLayout) findViewById(R.id.container);
        // The WebView is built from the application instance, not from this activity, and is then
        // added to the layout's container.
        web = new WebView(RCSApp.getInstance());
        web.setVerticalScrollBarEnabled(false);
        container.addView(web);
        url = getIntent().getStringExtra(INTENT_WEBURL);
        String mTitle = getIntent().getStringExtra(INTENT_TITLE);
        // A missing or empty title extra falls back to the app name.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getResources().getString(R.string.app_name);
        }
        setTitle(mTitle);
        // The error image stays hidden until RcsWebViewClient records a load error.
        findViewById(R.id.error_img).setVisibility(View.GONE);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        mDialogIvLoading = (ImageView) findViewById(R.id.dialog_iv_loading);
        mDialogIvLoading.setImageResource(R.drawable.public_loading);
        // The cast expects public_loading to be an AnimationDrawable; any other drawable type
        // would throw ClassCastException here.
        final AnimationDrawable animationDrawable = (AnimationDrawable) mDialogIvLoading.getDrawable();
        animationDrawable.start();
        // This only runs on API levels below 17.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            web.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAppCacheEnabled(true);

        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        settings.setSupportZoom(true);
        web.setWebChromeClient(new WebViewChromeClient());
        web.setWebViewClient(new RcsWebViewClient());
        // Every @JavascriptInterface method of MyJsInterface can be called from page script as
        // approval.methodName().
        web.addJavascriptInterface(new MyJsInterface(), "approval");
        web.loadUrl(url);
        MyLogger.getLogger(TAG).d("WebView url:" + url);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history, and only falls through to the default
        // handling once no earlier page is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    private void finishActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class RcsWebViewClient extends WebViewClient {
        /**
         * onReceivedError sets this flag, each in-view navigation clears it, and onPageFinished
         * reads it to decide whether to show the error image.
         */
        boolean isError = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
            MyLogger.getLogger(TAG).d("WebView newUrl:" + newUrl);
            String newHost = Uri.parse(newUrl).getHost();
            String allowedHost = url == null ? null : Uri.parse(url).getHost();
            if (newHost == null || !newHost.equalsIgnoreCase(allowedHost)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));
                } catch (ActivityNotFoundException e) {
                    MyLogger.getLogger(TAG).e("No activity for url:" + newUrl);
                }
                // Returning true keeps the WebView from loading the foreign link itself, even when
                // no app could handle it.
                return true;
            }
            isError = false;
            view.loadUrl(newUrl);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isError = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isError) {
                findViewById(R.id.error_img).setVisibility(View.VISIBLE);
            }
        }
    }

    private class WebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The isShown check makes later 100% callbacks do nothing once the spinner is gone.
            if (newProgress == 100 && mDialogIvLoading.isShown()) {
                AnimationDrawable animationDrawable = (AnimationDrawable) mDialogIvLoading.getDrawable();
                animationDrawable.stop();
                mDialogIvLoading.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    public class MyJsInterface {

        @JavascriptInterface
        public void setAppTitle(final String title) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setTitle(title);
                }
            });
        }

        @JavascriptInterface
        public void openEqTeam() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The team conversation is looked up by type 2, and -1L is passed when none
                    // exists.
                    Conversation conversation = ConversationDaoHelper.getInstance().getConversationByType(2);
                    if (conversation == null) {
                        MessageActivity2.startMessageActivityFromGroupTeam(QiandaoActivity.this, -1L);
                    } else {
                        MessageActivity2.startMessageActivityFromGroupTeam(QiandaoActivity.this, conversation.getId().longValue());
                    }
                }
            });
        }

        @JavascriptInterface
        public void getGeoLocation() {
            // The result goes to setLocation, which posts its own UI work, so this call is not
            // wrapped in runOnUiThread.
            MLocationUtil.getInstance().getLocation(new IMLocationListener() {
                @Override
                public void onReciveLocation(double mla, double mlon) {
                    setLocation(mla, mlon);
                }
            });
        }
    }

    // Reports the location back to the page's angular controller; a zero coordinate counts as failure.
    private void setLocation(final double latitude, final double longitude) {
        // Example: latitude 31.2 and longitude 121.5 are turned into strings, which gives
        // androidSuccess('31.2','121.5'); the page gets the values as quoted strings, not numbers.
        if (latitude == 0 || longitude == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    web.loadUrl("javascript:angular.element(document.getElementById('mainCtrl')).scope().androidFail()");
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyLogger.getLogger(TAG).e("RCSWEBVIEWjavascript:angular.element(document.getElementById('mainCtrl')).scope().androidSuccess('" + latitude + "','" + longitude + "')");
                    web.loadUrl("javascript:angular.element(document.getElementById('mainCtrl')).scope().androidSuccess('" + latitude + "','" + longitude + "')");
                }
            });
        }
    }

    private void insertCookies() {
        // Example: user id 42 in a corporation 7 with admin rights gives
        // "phone=<phone>;userid=42;groupcode=7;isadmin=1;", while no corporation gives
        // "groupcode=;isadmin=0;"; with no account, no cookies are set.
        Account _account = AccountManager.getInstance().getAccount();
        if (_account != null) {
            StringBuffer _cookie = new StringBuffer();
            _cookie.append("phone=").append(_account.getPhone()).append(";");
            _cookie.append("userid=").append(_account.getUserId()).append(";");
            _cookie.append("groupcode=");
            Corporation _co = _account.getLoginCorporation();
            // The cast to Object lets both branches share one type, so append(Object) takes either
            // the empty string or the boxed corporation id.
            _cookie.append(_co == null ? "" : (Object) Long.valueOf(_co.getCorp_id())).append(";");
            _cookie.append("isadmin=").append(_co != null && _co.isAdministrator() ? 1 : 0).append(";");
            setCookie(_cookie.toString());
        }
    }

    private void setCookie(String cookie) {
        // createInstance has to come before the CookieSyncManager.getInstance call below, and sync
        // at the end writes the stored cookies out.
        CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Each name=value pair is set on its own; String.split drops the trailing empty piece left
        // by the final ";".
        String[] lists = cookie.split(";");
        for(String str : lists) {
            cookieManager.setCookie(url,str);
        }
        MyLogger.getLogger(TAG).e("cookie url:" + cookieManager.getCookie(url) + ",origin cookie is :" + cookie);
        CookieSyncManager.getInstance().sync();
    }


}
