/*
 * Shows a contact's photo at full screen width and closes on the first touch release. The photo is
 * looked up by the raw contact id from the launching intent: the original-size photo is tried
 * first, then the smaller stored one, and the placeholder stays if both are null. The same fly-in
 * and fly-out animations play on opening and on every finish.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.evrerel.ercs.biz.simcontact.R;

public class LocalContactBigAvatar extends Activity {
    private ImageView avatar;

    public static final String RAW_ID = "raw_Id";
    public static final String PHONE_NUMBER = "phone_number";

    /**
     * The context must be an Activity, since it is cast to apply the opening transition right
     * after startActivity.
     */
    public static void showLocalContactBitAvatar(Context mContext, long rawId, String phoneNumber) {
        Intent intent = new Intent(mContext, LocalContactBigAvatar.class);
        intent.putExtra(PHONE_NUMBER, phoneNumber);
        intent.putExtra(RAW_ID, rawId);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.bigimage_flyin, R.anim.bigimage_flyout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_head);
        initView();
    }

    protected int screenWidth;
    protected int screenHeight;
    protected Activity mContext;
    protected ImageView imageView;
    long rawId;
    String phoneNumber;


    protected void initView() {

        if (getIntent() != null) {
            // A missing id reads as 0.
            rawId = getIntent().getLongExtra(RAW_ID, 0);
            phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);
        }

        mContext = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        imageView = new ImageView(this);
        LinearLayout ll = (LinearLayout) findViewById(R.id.llayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenHeight);
        ll.setLayoutParams(lp);
        // The image is a screenWidth square, and FIT_XY stretches any photo to fill it.
        ll.addView(imageView, screenWidth, screenWidth);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.public_avatar_s);
        Bitmap bit = ContactAccessor.getInstance().loadContactOriginalPhoto(rawId, this);
        if (bit == null) {
            bit = ContactAccessor.getInstance().loadContactPhoto(rawId, false, false, false);
        }
        if (bit != null) {
            imageView.setImageBitmap(bit);
        }
    }

    TranslateAnimation animation;

    float firstX;
    float lastX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any finger lift closes the screen, and every touch is consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bigimage_flyin, R.anim.bigimage_flyout);
    }
}
