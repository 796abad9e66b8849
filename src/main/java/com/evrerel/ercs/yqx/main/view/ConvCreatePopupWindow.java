/*
 * Shows a full-screen popup offering to start a chat or a conference, with a blurred snapshot of
 * the host activity as its background. On each show it offsets the popup by the status bar height,
 * sets the blurred bitmap as the content background and plays a scale and rotation entrance
 * animation on the buttons. The blurred bitmap is cached in overlay, so later shows reuse it.
 * Dismissal recycles it and clears the background, so the next show captures the screen again. The
 * chat and conference buttons log an analytics event, open the contact picker with a type code and
 * dismiss half a second later; any other click dismisses at once.
 */
package com.evrerel.ercs.yqx.main.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Feature: 对话创建弹出框
 */
public class ConvCreatePopupWindow extends PopupWindow implements View.OnClickListener{

    /**
     * Kept as an Activity because blur() needs its window's decor view and the click handlers
     * start activities from it.
     */
    private Activity context;
    private View view;

    private View start_chat, start_conf, hide;

    private View start_chat_iv, start_conf_iv;


    public ConvCreatePopupWindow(Activity context, View contentView, int ststusbarHeight) {
        // Width and height are both MATCH_PARENT and focusable is true, so the popup covers the
        // screen and takes touches; taps outside the buttons land on the root view and reach the
        // default branch of onClick.
        super(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        view = contentView;
        start_chat = view.findViewById(R.id.start_chat); start_conf = view.findViewById(R.id.start_teleconf); hide = view.findViewById(R.id.hide);
        start_chat_iv = view.findViewById(R.id.start_chat_iv); start_conf_iv = view.findViewById(R.id.start_teleconf_iv);

        start_chat.setOnClickListener(this); start_conf.setOnClickListener(this);
        view.setOnClickListener(this); hide.setOnClickListener(this);

        // Recycling the cached overlay here makes the next showAsDropDown build a fresh snapshot;
        // the background is cleared so the recycled bitmap is not drawn again.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if(overlay != null){
                    overlay.recycle();
                    overlay = null;
                    view.setBackgroundDrawable(null);
                }
            }
        });
        statusbarHeight = ststusbarHeight;
    }
    
    /**
     * All nine animators run together for 500 ms with overshoot. The hide button spins from 225 to
     * 0 degrees, both buttons grow from half size, and their icons shrink from 1.2 to normal size.
     */
    private void startAnimation(){
        ObjectAnimator hide_animator0 = ObjectAnimator.ofFloat(hide, "rotation", 225, 0),
                start_chat_animator0 = ObjectAnimator.ofFloat(start_chat, "scaleX", 0.5f, 1),
                start_chat_animator1 = ObjectAnimator.ofFloat(start_chat, "scaleY", 0.5f, 1),
                start_conf_animator0 = ObjectAnimator.ofFloat(start_conf, "scaleX", 0.5f, 1),
                start_conf_animator1 = ObjectAnimator.ofFloat(start_conf, "scaleY", 0.5f, 1),
                start_chat_iv_animator0 = ObjectAnimator.ofFloat(start_chat_iv, "scaleX", 1.2f, 1),
                start_chat_iv_animator1 = ObjectAnimator.ofFloat(start_chat_iv, "scaleY", 1.2f, 1),
                start_conf_iv_animator0 = ObjectAnimator.ofFloat(start_conf_iv, "scaleX", 1.2f, 1),
                start_conf_iv_animator1 = ObjectAnimator.ofFloat(start_conf_iv, "scaleY", 1.2f, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(hide_animator0, start_chat_animator0, start_chat_animator1, start_conf_animator0,
                start_conf_animator1, start_chat_iv_animator0, start_chat_iv_animator1, start_conf_iv_animator0, start_conf_iv_animator1);
        set.setDuration(500);
        set.setInterpolator(new OvershootInterpolator());
        set.start();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The y offset moves the popup down by the status bar height passed to the constructor.
        showAsDropDown(anchor, 0, statusbarHeight);
        view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), blur()));
        startAnimation();
    }

    private Bitmap mBitmap = null ;//存储待模糊化的图片
    private Bitmap overlay = null ;//模糊化处理后的图片
    private int statusbarHeight = 0;

    /**
     * Returns the cached overlay when one exists. Otherwise it reads the decor view's drawing
     * cache and draws it into a bitmap one eighth the size in each dimension. For example, a
     * 1080x1920 window becomes 135x240 in RGB_565. That small bitmap is then blurred with radius
     * 13, which keeps the blur cheap and makes it cover a wide area once stretched back.
     */
    private Bitmap blur(){
        if(overlay != null){
            return overlay;
        }
        View view = context.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        mBitmap = view.getDrawingCache();

        float scaleFactor = 8, radius = 13;
        int width = mBitmap.getWidth(), height = mBitmap.getHeight();
        // Integer casts truncate, so a 1085-pixel width gives 135, not 135.6.
        overlay = Bitmap.createBitmap((int) (width / scaleFactor),
                (int) (height / scaleFactor), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(overlay);
        // Scaling the canvas by 1/8 lets the full-size snapshot be drawn at 0,0 and land inside
        // the small bitmap; the filter flag smooths the downscale.
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        overlay = BitmapUtil.doBlur(overlay, (int) radius, true);
        return overlay;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.hide:
                dismiss();
                break;
            case R.id.start_chat:
                MobclickAgent.onEvent(context, "CreateChat");
                // 先启动activity, 延迟关闭弹出框
                SelectContactActivity.startSelectContactActivityByType(context, 100, null, "");
                // Dismissal is posted to the app's main-thread handler 500 ms later instead of
                // running at once.
                RCSApp.getInstance().getMainThreadHandler().postDelayed(new Runnable() {
		            public void run() {
		                dismiss();
		            }
		        }, 500);
                break;
            case R.id.start_teleconf:
                MobclickAgent.onEvent(context, "CreateConference");
                SelectContactActivity.startSelectContactActivityByType(context, 103, null, null);
                RCSApp.getInstance().getMainThreadHandler().postDelayed(new Runnable() {
		            public void run() {
		                dismiss();
		            }
		        }, 500);
                break;
            // Reached for taps on the root content view, so touching any empty area closes the
            // popup.
            default:
                dismiss();
                break;
        }
    }
}
