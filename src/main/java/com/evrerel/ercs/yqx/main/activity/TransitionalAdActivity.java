/*
 * Shows the cached transitional ad for the current account and corporation, counts its duration
 * down once per second, then returns RESULT_OK to the caller. onCreate reads the ad as JSON stored
 * in the account's preferences under "splash_trans_ad_" plus the corporation id. If none is found,
 * it returns the result at once. showTransitionalAd sets up the image, countdown and skip button,
 * then starts the handler loop on CODE_COUNT. The countdown ends, or the user skips, and the
 * result is returned.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.login.bean.TransitionalAd;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 过渡广告界面，倒计时结束或跳过后返回结果
 */
public class TransitionalAdActivity extends Activity {
    private static final String TAG = "TransitionalAdActivity";

    /**
     * The splash drawable stands in while loading, for an empty URL and on failure. Images are
     * cached in memory and on disk and decoded as RGB_565.
     */
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.public_login_splash).showImageOnFail(R.drawable.public_login_splash)
            .showImageOnLoading(R.drawable.public_login_splash).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    private static final int CODE_COUNT = 0;
    private static final int CODE_GET_AD = 1;
    /**
     * Seconds still to show. It is displayed first and then decremented, so the number on screen
     * runs one ahead of this value.
     */
    private int surplus;
    private TextView tv_surplus;

    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Worked example with duration 3: showTransitionalAd shows 3 and leaves surplus at
                // 2. The ticks at 1 s and 2 s show 2 and 1. The tick at 3 s finds surplus at 0,
                // stops the loop and returns the result.
                case CODE_COUNT: {
                    if (surplus <= 0) {
                        if (mHander != null) {
                            mHander.removeMessages(CODE_COUNT);
                        }
                        goToNextActivity();
                    } else {
                        tv_surplus.setText(String.valueOf(surplus--));
                        mHander.sendEmptyMessageDelayed(CODE_COUNT, 1000);
                    }
                }
                    break;
                case CODE_GET_AD: {
                    MyLogger.getLogger(TAG).d("get ad sucess ,show ad splash page，msg.obj :" + msg.obj);
                    // A null payload means no ad, so the result is returned immediately.
                    if (msg.obj == null) {
                        goToNextActivity();
                    } else {
                        TransitionalAd ad = (TransitionalAd) msg.obj;
                        showTransitionalAd(ad);
                    }
                }
                    break;
            }
        }
    };



    public static void startActivityForResult(Activity mContext) {
        Intent intent = new Intent(mContext, TransitionalAdActivity.class);
        // The ad screen is launched with request code 9000; the caller gets RESULT_OK in
        // onActivityResult.
        mContext.startActivityForResult(intent, 9000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);
        Account account = AccountManager.getInstance().getAccount();
        String uid = account.getUserId();
        long cid = account.getLoginCorporation().getCorp_id();
        // The ad is looked up per user and per corporation, so switching corporation reads a
        // different entry.
        String adString = SharedAccountPrefUtil.getString(uid, "splash_trans_ad_" + cid, null);
        TransitionalAd ad = JSONObject.parseObject(adString, TransitionalAd.class);
        // With no parsed ad, the activity finishes with RESULT_OK without showing anything.
        if (ad == null) {
            goToNextActivity();
        } else {
            MyLogger.getLogger(TAG).d("show ad splash page");
            showTransitionalAd(ad);
        }

    }


    private void showTransitionalAd(TransitionalAd ad) {
        surplus = ad.getDuration();
        MyLogger.getLogger(TAG).d("setBackgroundDrawable null");
        // Clearing the window background leaves only the layout and ad image visible behind the
        // countdown.
        getWindow().setBackgroundDrawable(null);
        findViewById(R.id.ll_countdown).setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) findViewById(R.id.iv_splash);
        // Only type 1 loads a remote image from the full link; any other type keeps the image
        // defined in the layout.
        if (ad.getType() == 1) {
            ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(ad.getUrl()), imageView, IMG_LOAD_OPTIONS);
        }

        tv_surplus = (TextView) findViewById(R.id.tv_surplus);
        TextView tv_skip = (TextView) findViewById(R.id.tv_skip);

        tv_surplus.setText(String.valueOf(surplus--));
        tv_skip.setVisibility(ad.isSkipable() ? View.VISIBLE : View.INVISIBLE);
        // The first countdown tick is due one second after the initial number is shown.
        mHander.sendEmptyMessageDelayed(CODE_COUNT, 1000);
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroing surplus makes any tick still pending take the stop branch instead of
                // counting on.
                surplus = 0;
                goToNextActivity();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void goToNextActivity() {
        MyLogger.getLogger(TAG).d("goToNextActivity ,gesture lock:" + RCSApp.GESTURELOCK);
        // Every exit path, ad shown or not, reports RESULT_OK to the launching activity.
        setResult(RESULT_OK);
        finish();
    }


}
