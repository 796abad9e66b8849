/*
 * Full-screen image viewer that pages through a list of image URLs passed in the launching Intent,
 * showing each one in a zoomable PhotoView loaded by ImageLoader. A long press reveals a save bar,
 * and saving copies the cached file into FileUtil.MTC_SAVE_PATH. A tap anywhere on a page closes
 * the screen. When started through showCardActivity, it also shows retake and use buttons, which
 * return a result to the caller. Every method is split into a wrapper and a do-prefixed body: the
 * wrapper builds an AspectJ JoinPoint, packs its arguments into a closure and hands that closure
 * to LogAspect.testDebugLog, and the closure calls the body. The view fields and urlList are
 * filled in doOnCreate, so the static helpers that read them give null or an empty list before
 * that point.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.base.sendimage.event.PhotoActionEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.pagerview.HackyViewPager;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.common.view.photoviewcb.ImageGridShowActivity;
import com.evrerel.ercs.tech.view.photoview.PhotoView;
import com.evrerel.ercs.tech.view.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements View.OnClickListener only for the retake and use buttons registered in doOnCreate;
 * all other listeners are anonymous classes.
 */
public class CardImageShowActivity extends BaseEventActivity implements View.OnClickListener{

    /**
     * Boolean extra set only by showCardActivity; when true, doOnCreate shows the llAction bar and
     * wires tvRetake and tvUse to onClick.
     */
    public static final String IS_FROM_CARD= "is_from_card";

    /**
     * Extra carrying an ArrayList of image URL strings, written with putExtra and read back with
     * getSerializableExtra.
     */
    public static final String INTENT_IMAGE_LIST = "image_list";
    /**
     * Extra holding the page to open; both doOnCreate and doOnNewIntent fall back to page 0 when
     * it is missing, which is always the case for the single-URL launchers.
     */
    public static final String INTENT_IMAGE_POSITION = "image_position";

    // Join point descriptions handed to LogAspect for every logged method
    private static final JoinPoint.StaticPart SHOW_ACTIVITY_JP;
    private static final JoinPoint.StaticPart SHOW_ACTIVITY_URL_JP;
    private static final JoinPoint.StaticPart SHOW_CARD_ACTIVITY_JP;
    private static final JoinPoint.StaticPart ON_NEW_INTENT_JP;
    private static final JoinPoint.StaticPart ON_CREATE_JP;
    private static final JoinPoint.StaticPart ON_EVENT_MAIN_THREAD_JP;
    private static final JoinPoint.StaticPart SAVE_IMAGE_TO_GALLERY_JP;
    private static final JoinPoint.StaticPart FINISH_ACTIVITY_JP;
    private static final JoinPoint.StaticPart ON_CLICK_JP;
    static final JoinPoint.StaticPart GET_LONG_CLICK_VIEW_JP;
    static final JoinPoint.StaticPart GET_VIEW_PAGER_JP;
    static final JoinPoint.StaticPart SAVE_IMAGE_FROM_PAGER_JP;
    static final JoinPoint.StaticPart GET_URL_LIST_JP;
    private static final JoinPoint.StaticPart FINISH_FROM_TAP_JP;

    /**
     * Filled once in doOnCreate and handed by reference to SamplePagerAdapter, so the pager's page
     * count and the save lookup by position index the same entries.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Null until doOnCreate reaches the findViewById for view_pager; doOnNewIntent and
     * getViewPager rely on it being set.
     */
    private ViewPager mViewPager;
    private TextView long_click_for_save;
    private ImageView mShowMoreIv;
    /**
     * Overlay that holds the save option: made visible by a long press on a photo, and hidden by a
     * tap on the overlay itself or after a save.
     */
    private LinearLayout long_click_view;

    static {
        // Builds one static join point description per advised method when the class loads; each
        // call then pairs one of these with its own this, target and arguments in Factory.makeJP.
        Factory factory = new Factory("CardImageShowActivity.java", CardImageShowActivity.class);
        SHOW_ACTIVITY_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity",
                "android.content.Context:java.util.ArrayList:int", "context:list:position", "", "void"), 47);
        // Named showActivity like the list overload; only the parameter type string tells the two
        // join points apart.
        SHOW_ACTIVITY_URL_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity",
                "android.content.Context:java.lang.String", "context:url", "", "void"), 54);
        // The static helpers are described under the names access$000 through access$400 rather
        // than getLongClickView, getViewPager, saveImageFromPager, getUrlList and finishFromTap,
        // so signatures carried by their join points show those names.
        GET_VIEW_PAGER_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$100",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity", "x0", "",
                "android.support.v4.view.ViewPager"), 41);
        SAVE_IMAGE_FROM_PAGER_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$200",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity:int", "x0:x1", "", "void"), 41);
        GET_URL_LIST_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$300",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity", "x0", "", "java.util.ArrayList"), 41);
        FINISH_FROM_TAP_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$400",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity", "x0", "", "void"), 41);
        SHOW_CARD_ACTIVITY_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showCardActivity",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity",
                "android.content.Context:java.lang.String", "context:url", "", "void"), 62);
        ON_NEW_INTENT_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onNewIntent",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity", "android.content.Intent", "intent", "",
                "void"), 80);
        ON_CREATE_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 88);
        ON_EVENT_MAIN_THREAD_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity", "java.lang.Object", "iEventType", "",
                "void"), 171);
        SAVE_IMAGE_TO_GALLERY_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "saveImageToGallery",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity", "int", "position", "", "void"), 174);
        FINISH_ACTIVITY_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "finishActivity",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity", "", "", "", "void"), 189);
        ON_CLICK_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity",
                "android.view.View", "v", "", "void"), 195);
        GET_LONG_CLICK_VIEW_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity",
                "com.evrerel.ercs.yqx.businesscard.activity.CardImageShowActivity", "x0", "",
                "android.widget.LinearLayout"), 41);
    }

    /**
     * Opens the viewer on a list of URLs at a given page. Being static, the join point has null
     * this and target, and position is boxed twice: once for the join point's arguments and once
     * for the closure state.
     */
    public static void showActivity(Context context, ArrayList<String> list, int position) {
        try {
            JoinPoint point = Factory.makeJP(SHOW_ACTIVITY_JP, null, null,
                    new Object[]{context, list, Conversions.intObject(position)});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {context, list, Conversions.intObject(position), point};
            aspect.testDebugLog(new CardImageShowActivity$ShowActivityClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Throws whatever escaped testDebugLog, including checked Throwables, without wrapping
            // it; writing it as a throw statement tells Java that the method ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Puts the list and start page into the Intent and starts the viewer. The position is passed
     * through unchanged; no range check is done here.
     */
    static final void doShowActivity(Context context, ArrayList<String> list, int position, JoinPoint point) {
        Intent extras = new Intent(context, CardImageShowActivity.class);
        extras.putExtra(INTENT_IMAGE_LIST, list);
        extras.putExtra(INTENT_IMAGE_POSITION, position);
        context.startActivity(extras);
    }

    /**
     * Single-image variant: it wraps one URL in a list and sets no position extra.
     */
    public static void showActivity(Context context, String url) {
        try {
            JoinPoint point = Factory.makeJP(SHOW_ACTIVITY_URL_JP, null, null, context, url);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {context, url, point};
            aspect.testDebugLog(new CardImageShowActivity$ShowActivityUrlClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Example: url "a.jpg" becomes the list ["a.jpg"]. doOnCreate then reads position 0 by
     * default, and because urlList has size 1 the show-more icon is hidden.
     */
    static final void doShowActivityUrl(Context context, String url, JoinPoint point) {
        Intent extras = new Intent(context, CardImageShowActivity.class);
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        extras.putExtra(INTENT_IMAGE_LIST, list);
        context.startActivity(extras);
    }

    /**
     * Opens one image for confirmation and expects a result back through doOnClick. The context
     * must be an Activity because the body casts it.
     */
    public static void showCardActivity(Context context, String url) {
        try {
            JoinPoint point = Factory.makeJP(SHOW_CARD_ACTIVITY_JP, null, null, context, url);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {context, url, point};
            aspect.testDebugLog(new CardImageShowActivity$ShowCardActivityClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A non-Activity context makes the cast throw ClassCastException. IS_FROM_CARD is what makes
     * the retake and use buttons appear in doOnCreate.
     */
    static final void doShowCardActivity(Context context, String url, JoinPoint point) {
        Intent extras = new Intent(context, CardImageShowActivity.class);
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        extras.putExtra(INTENT_IMAGE_LIST, list);
        extras.putExtra(IS_FROM_CARD,true);
        ((Activity)context).startActivityForResult(extras,10004);
    }

    /**
     * Called when a running instance receives another launch Intent; the wrapper passes this as
     * both this and target of the join point.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        try {
            JoinPoint point = Factory.makeJP(ON_NEW_INTENT_JP, this, this, intent);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, intent, point};
            aspect.testDebugLog(new CardImageShowActivity$OnNewIntentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only moves the pager to the new Intent's position extra, defaulting to 0; the URL list in
     * the new Intent is not read, so the pages shown stay the same.
     */
    final void doOnNewIntent(Intent intent, JoinPoint point) {
        super.onNewIntent(intent);
        int position = intent.getIntExtra(INTENT_IMAGE_POSITION, 0);
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ON_CREATE_JP, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.testDebugLog(new CardImageShowActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets up the screen: full-screen window, pages from the Intent's URL list, the save overlay,
     * the show-more icon, and optionally the retake and use bar.
     */
    final void doOnCreate(Bundle savedInstanceState, JoinPoint point) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With no extras at all, it leaves through finishActivity, which also posts a RETAKE
        // PhotoActionEvent. Returning here skips setContentView, so none of the view fields get
        // assigned.
        if (getIntent().getExtras() == null) {
            finishActivity();
            return;
        }
        setContentView(R.layout.activity_view_pager);
        setSwipeBackEnable(false);
        // A null or empty list leaves urlList empty, so the pager has zero pages and the show-more
        // icon is hidden.
        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra(INTENT_IMAGE_LIST);
        int imageposition = getIntent().getIntExtra(INTENT_IMAGE_POSITION, 0);
        if (list != null && list.size() > 0) {
            urlList.addAll(list);
        }
        long_click_for_save = (TextView) findViewById(R.id.long_click_for_save);
        mShowMoreIv = (ImageView) findViewById(R.id.show_more_iv);
        long_click_view = (LinearLayout) findViewById(R.id.long_click_view);
        // Tapping the overlay outside the save text just hides it without saving.
        long_click_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLongClickView(CardImageShowActivity.this).setVisibility(View.GONE);
            }
        });
        // Hides the overlay, then saves the image of the page currently shown; the view and the
        // page index are fetched through the static wrappers, so each access becomes its own join
        // point.
        long_click_for_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLongClickView(CardImageShowActivity.this).setVisibility(View.GONE);
                saveImageFromPager(CardImageShowActivity.this, getViewPager(CardImageShowActivity.this).getCurrentItem());
            }
        });
        // The cast needs view_pager in the layout to be a HackyViewPager.
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        // The adapter gets the field list itself, not a copy.
        mViewPager.setAdapter(new SamplePagerAdapter(urlList));
        mViewPager.setCurrentItem(imageposition);
        // The show-more icon appears only with two or more images; its click opens
        // ImageGridShowActivity with the whole list and the current page.
        if (urlList.size() > 1) {
            mShowMoreIv.setVisibility(View.VISIBLE);
            mShowMoreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageGridShowActivity.showActivity(CardImageShowActivity.this, getUrlList(CardImageShowActivity.this),
                            getViewPager(CardImageShowActivity.this).getCurrentItem());
                }
            });
        } else {
            mShowMoreIv.setVisibility(View.GONE);
        }

        // The retake and use bar exists only for launches from showCardActivity; both buttons
        // route to this activity's onClick.
        if (getIntent().getBooleanExtra(IS_FROM_CARD,false)){
            findViewById(R.id.llAction).setVisibility(View.VISIBLE);
            findViewById(R.id.tvRetake).setOnClickListener(this);
            findViewById(R.id.tvUse).setOnClickListener(this);
        }
    }

    /**
     * Overrides the event hook of BaseEventActivity; every delivered event still passes through
     * the aspect wrapper, even though the body does nothing.
     */
    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(ON_EVENT_MAIN_THREAD_JP, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, iEventType, point};
            aspect.testDebugLog(new CardImageShowActivity$OnEventMainThreadClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Events are ignored by this screen.
    static final void doOnEventMainThread(CardImageShowActivity activity, Object iEventType, JoinPoint point) {
    }


    /**
     * Inner, non-static class, so its listeners can reach CardImageShowActivity.this; it builds
     * one PhotoView per URL on demand.
     */
    class SamplePagerAdapter extends PagerAdapter {

        private ArrayList<String> urlList;

        public SamplePagerAdapter(ArrayList<String> urlList) {
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            // Returns zero for an empty list, which leaves the pager blank.
            return urlList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // Creates a fresh PhotoView for each page, adds it to the container at full size and
            // returns the view itself as the page key.
            PhotoView photoView = new PhotoView(container.getContext());
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The stored entry is expanded with CommonUtils.getFullLink before loading.
            ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(urlList.get(position)), photoView);

            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    getLongClickView(CardImageShowActivity.this).setVisibility(View.VISIBLE);
                    // Returning false leaves the long press unconsumed, so other handlers on the
                    // view still see it.
                    return false;
                }
            });
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // Both a tap on the photo and a tap on the surrounding view close the screen
                    // through finishActivity, so each also posts a RETAKE event.
                    finishFromTap(CardImageShowActivity.this);
                }
            });
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finishFromTap(CardImageShowActivity.this);
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Works because instantiateItem returns the added view itself, which isViewFromObject
            // checks by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Private; reached from the save overlay only through saveImageFromPager.
     */
    private void saveImageToGallery(int position) {
        try {
            JoinPoint point = Factory.makeJP(SAVE_IMAGE_TO_GALLERY_JP, this, this, Conversions.intObject(position));
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, Conversions.intObject(position), point};
            aspect.testDebugLog(new CardImageShowActivity$SaveImageToGalleryClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Finds the image in ImageLoader's disk cache, keyed by the raw list entry, and copies it into
     * FileUtil.MTC_SAVE_PATH. It then shows a toast naming that folder and asks the media scanner
     * to index the copy. On an IOException, nothing is shown and no broadcast is sent.
     */
    static final void doSaveImageToGallery(CardImageShowActivity activity, int position, JoinPoint point) {
        File file = ImageLoader.getInstance().getDiskCache().get(activity.urlList.get(position));
        // Example: a cached file named "abc" is saved as "abc.jpg" in the save folder.
        File savePathFile = new File(FileUtil.MTC_SAVE_PATH, file.getName() + ".jpg");
        try {
            // An existing file is not overwritten. Saving the same image twice copies it once, but
            // the toast and the scan broadcast happen both times.
            if (!savePathFile.exists()) {
                FileUtils.copyFile(file, savePathFile);
            }
            Toast.makeText(activity, "图片已保存至" + FileUtil.MTC_SAVE_PATH + "下", Toast.LENGTH_LONG).show();
            // 通知图库更新
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePathFile.getAbsolutePath())));
        } catch (IOException e) {

        }
    }

    private void finishActivity() {
        try {
            JoinPoint point = Factory.makeJP(FINISH_ACTIVITY_JP, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new CardImageShowActivity$FinishActivityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Posts a RETAKE PhotoActionEvent on the default EventBus before finishing. This happens on
     * every tap-to-close and on the no-extras exit, not only on the retake button.
     */
    static final void doFinishActivity(CardImageShowActivity activity, JoinPoint point) {
        EventBus.getDefault().post(new PhotoActionEvent(BusinessCardActivity.RETAKE));
        activity.finish();
    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ON_CLICK_JP, this, this, v);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.testDebugLog(new CardImageShowActivity$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handles only tvRetake and tvUse; any other id falls through with no effect. Both put
     * PHOTO_ACTION (RETAKE or USE_PHOTO) into a RESULT_OK Intent for the caller of
     * showCardActivity. The log line after finish still runs, because finish does not stop the
     * method.
     */
    static final void doOnClick(CardImageShowActivity activity, View v, JoinPoint point) {
        switch (v.getId()){
            case R.id.tvRetake:
                Intent intent =new Intent();
                intent.putExtra(BusinessCardActivity.PHOTO_ACTION,BusinessCardActivity.RETAKE);
                activity.setResult(RESULT_OK,intent);
                activity.finish();
                break;
            case R.id.tvUse:
                Intent data =new Intent();
                data.putExtra(BusinessCardActivity.PHOTO_ACTION,BusinessCardActivity.USE_PHOTO);
                activity.setResult(RESULT_OK,data);
                activity.finish();
                MyLogger.getLogger(activity.getClass().getName()).d(activity.getClass().getName()+"onClick use photo");
                break;
        }
    }

    /**
     * Static accessor routed through the aspect; it returns null before doOnCreate assigns
     * long_click_view.
     */
    static LinearLayout getLongClickView(CardImageShowActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(GET_LONG_CLICK_VIEW_JP, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {activity, point};
            // testDebugLog returns Object, so the closure's result must be cast back.
            return (LinearLayout) aspect.testDebugLog(new CardImageShowActivity$GetLongClickViewClosure(state)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final LinearLayout doGetLongClickView(CardImageShowActivity activity, JoinPoint point) {
        return activity.long_click_view;
    }

    /**
     * Returns null before doOnCreate assigns the pager.
     */
    static ViewPager getViewPager(CardImageShowActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(GET_VIEW_PAGER_JP, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {activity, point};
            return (ViewPager) aspect.testDebugLog(new CardImageShowActivity$GetViewPagerClosure(state)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final ViewPager doGetViewPager(CardImageShowActivity activity, JoinPoint point) {
        return activity.mViewPager;
    }

    /**
     * Static bridge to the private saveImageToGallery; a save therefore creates two join points,
     * this one and the gallery one.
     */
    static void saveImageFromPager(CardImageShowActivity activity, int position) {
        try {
            JoinPoint point = Factory.makeJP(SAVE_IMAGE_FROM_PAGER_JP, null, null, activity, Conversions.intObject(position));
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {activity, Conversions.intObject(position), point};
            aspect.testDebugLog(new CardImageShowActivity$SaveImageFromPagerClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void doSaveImageFromPager(CardImageShowActivity activity, int position, JoinPoint point) {
        activity.saveImageToGallery(position);
    }

    /**
     * Returns the activity's field list itself, not a copy.
     */
    static ArrayList<String> getUrlList(CardImageShowActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(GET_URL_LIST_JP, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {activity, point};
            return (ArrayList<String>) aspect.testDebugLog(new CardImageShowActivity$GetUrlListClosure(state)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final ArrayList<String> doGetUrlList(CardImageShowActivity activity, JoinPoint point) {
        return activity.urlList;
    }

    /**
     * Called from the page tap listeners.
     */
    static void finishFromTap(CardImageShowActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(FINISH_FROM_TAP_JP, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {activity, point};
            aspect.testDebugLog(new CardImageShowActivity$FinishFromTapClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Goes through the finishActivity wrapper, so a tap yields two join points and posts the
     * RETAKE event.
     */
    static final void doFinishFromTap(CardImageShowActivity activity, JoinPoint point) {
        activity.finishActivity();
    }

    // Rethrows whatever the aspect threw without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers need no throws clause.
        // The unchecked cast lets the original Throwable, checked or not, be thrown as it is, and
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
