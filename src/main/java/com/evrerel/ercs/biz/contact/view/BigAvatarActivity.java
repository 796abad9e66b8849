/*
 * Shows a contact's avatar enlarged in its own activity. showBigAvatarActivity passes the contact
 * as a Serializable extra, and initView reads it back, fills the layout with the screen size, and
 * adds a square image that first shows a default avatar and then the contact's own. Lifting a
 * finger anywhere closes the screen, and opening and closing use the same fly-in and fly-out
 * animations.
 */
package com.evrerel.ercs.biz.contact.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrerel.ercs.biz.contact.R;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.bean.Contact;

public class BigAvatarActivity extends Activity {

    /**
     * Intent extra key under which the serialized Contact travels.
     */
    public static final String CONTACT_INFO = "contactInfo";
    protected Activity mContext;
    private ImageView avatar;  //头像
    private Contact contact;
    protected int screenWidth;
    protected int screenHeight;
    float firstX, lastX;
    protected ImageView imageView;
    TranslateAnimation animation;

    /**
     * The context must be an Activity, because it is cast for overridePendingTransition; any other
     * context throws ClassCastException after the start call.
     */
    public static void showBigAvatarActivity(Context mContext, Contact contact) {
        Intent intent = new Intent(mContext, BigAvatarActivity.class);
        intent.putExtra(CONTACT_INFO, contact);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.bigimage_flyin, R.anim.bigimage_flyout);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_head);
        initView();
    }

    protected void initView() {
        if (getIntent() != null) {
            // Without an intent, contact stays null and is still passed to HeadImgCreate below.
            contact = (Contact) getIntent().getSerializableExtra(CONTACT_INFO);
        }

        mContext = this;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        imageView = new ImageView(this);
        LinearLayout ll = (LinearLayout) findViewById(R.id.llayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenHeight);
        ll.setLayoutParams(lp);
        // The width is used for both dimensions, so the image is square; on a 1080-pixel-wide
        // screen it is 1080 by 1080.
        ll.addView(imageView, screenWidth, screenWidth);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Placeholder shown until HeadImgCreate sets the contact's avatar.
        imageView.setImageResource(R.drawable.public_avatar_s);
        HeadImgCreate.getAvatarBitmap(this, imageView, contact);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The screen closes only when the finger is lifted, and returning true consumes every
        // touch event, including the down and move events that precede it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Applying the transition after super.finish makes closing animate the same way as
        // opening.
        overridePendingTransition(R.anim.bigimage_flyin, R.anim.bigimage_flyout);
    }
}
