/*
 * Full-screen viewer for a card photo. showCardBitPhoto starts it with the URL in the photo_url
 * extra and a fly-in transition. initView reads that URL, sizes the inherited layout and ImageView
 * to the screen's pixel size, shows a placeholder avatar and has ImageLoader replace it with the
 * remote image. finish plays the same transition pair on close.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrerel.ercs.biz.contact.view.BigAvatarActivity;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.yqx.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CardBigPhotoActivity extends BigAvatarActivity{
    public static final String PHOTO_URL = "photo_url";
    String mUrl;
    /**
     * The context must be an Activity because it is cast for overridePendingTransition; any other
     * Context throws ClassCastException after the activity has already been started.
     */
    public static void showCardBitPhoto(Context context,String url){
        Intent intent = new Intent(context,CardBigPhotoActivity.class);
        intent.putExtra(PHOTO_URL,url);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.card_bigphoto_flyin,R.anim.card_bigphoto_flyout);
    }
    @Override
    protected void initView(){
        if(getIntent() != null){
            mUrl = getIntent().getStringExtra(PHOTO_URL);
        }
        mContext = CardBigPhotoActivity.this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        imageView = new ImageView(CardBigPhotoActivity.this);
        LinearLayout ll = (LinearLayout) findViewById(R.id.llayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenHeight);
        ll.setLayoutParams(lp);
        ll.addView(imageView, screenWidth, screenHeight);
        imageView.setImageResource(R.drawable.public_avatar_s);
        // mUrl stays null when there is no intent; the placeholder set just above stays visible
        // until ImageLoader delivers the image.
        ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(mUrl), imageView);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.card_bigphoto_flyin, R.anim.card_bigphoto_flyout);
    }
}
