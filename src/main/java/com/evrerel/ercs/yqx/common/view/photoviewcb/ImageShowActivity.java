/*
 * Full-screen, swipeable image viewer. The static showActivity and showCardActivity launchers pack
 * one or more image URLs into an Intent; doOnCreate merges them into urlList, and doInitView binds
 * that list to a ViewPager through SamplePagerAdapter, which loads each page with Universal Image
 * Loader. A long press reveals a save prompt that copies the cached file into the save folder, and
 * a single tap on a page finishes the activity. Every entry point and inner-class accessor packs
 * its arguments into a matching closure and hands it to LogAspect.testDebugLog. The logic itself
 * lives in the static do* and get* methods that each closure's run calls, and these take the
 * activity as an explicit argument.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.evrerel.ercs.tech.view.photoview.PhotoView;
import com.evrerel.ercs.tech.view.photoview.PhotoViewAttacher.OnPhotoTapListener;
import com.evrerel.ercs.tech.view.photoview.PhotoViewAttacher.OnViewTapListener;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.businesscard.activity.BusinessCardActivity;
import com.github.mzule.activityrouter.annotation.Router;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 图片查看内部使用的activity，可以左右滑动
 */
@Router(value = "app_imageShowActivity",intParams = {ImageShowActivity.INTENT_IMAGE_POSITION},stringParams = {ImageShowActivity.INTENT_IMAGE})
public class ImageShowActivity extends BaseEventActivity implements View.OnClickListener {

    // Boolean extra set only by doShowCardActivity; when it is true, doInitView shows the retake
    // and use action row.
    public static final String IS_FROM_CARD = "is_from_card";

    //显示单张图片
    public static final String INTENT_IMAGE = "image_path";//图片地址

    //显示图片列表
    public static final String INTENT_IMAGE_LIST = "image_list";//图片地址列表（有序）
    // Read with a default of 0 in both doInitView and doOnNewIntent, so a launcher that omits it
    // opens the first image.
    public static final String INTENT_IMAGE_POSITION = "image_position";//在列表中应滑动到的图片位置

    private static final String TAG = "photoview ImageShowActivity";
    // Shared by reference with SamplePagerAdapter, which stores this same list object, so the
    // order built in doOnCreate is the page order. It starts empty, so adding to it never needs a
    // null check.
    private ArrayList<String> urlList = new ArrayList<String>();
    // Assigned in doInitView and read by doOnNewIntent, the save text's listener and the grid
    // button; it is null before that.
    private ViewPager mViewPager;
    private ImageView mShowMoreIv;

    // Save-prompt overlay, made visible by a long press on any page and hidden by tapping either
    // the overlay or its save text.
    private LinearLayout long_click_view;
    private TextView long_click_for_save;

    // One options set shared by every page. Empty or failed URLs show public_image_default, and
    // results are cached in memory and on disk; doSaveImageToGallery later copies from that disk
    // cache. RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.public_image_default)
            .showImageOnFail(R.drawable.public_image_default)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true)        //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .cacheInMemory(true)            //是否缓存至内存
            .cacheOnDisk(true)                //是否缓存至sd卡
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    // Opens the viewer on an ordered list, starting at position. The int is boxed with
    // Conversions.intObject for the closure state, and the join point has null this and target
    // because the method is static; doShowActivityList starts the activity.
    public static void showActivity(final Context context, final ArrayList<String> list, final int position) {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$ShowListClosure(new Object[]{context, list, Conversions.intObject(position), Factory.makeJP(SHOW_LIST_JP, null, null, new Object[]{context, list, Conversions.intObject(position)})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked or not, leave this method
            // unchanged and unwrapped; every wrapper below uses the same pattern.
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // Puts the list and the position as extras. A null list is stored as null, and doOnCreate then
    // skips it when building urlList.
    static final void doShowActivityList(final Context context, final ArrayList<String> list, final int position, final JoinPoint joinPoint) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putExtra(INTENT_IMAGE_LIST, list);
        intent.putExtra(INTENT_IMAGE_POSITION, position);
        context.startActivity(intent);
    }

    public static void showActivity(Context context, String url) {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$ShowUrlClosure(new Object[]{context, url, Factory.makeJP(SHOW_URL_JP, (Object) null, (Object) null, context, url)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // Wraps the single url in a one-element list under INTENT_IMAGE_LIST rather than INTENT_IMAGE,
    // and sets no position, so the pager opens at index 0.
    static final void doShowActivityUrl(Context context, String url, JoinPoint joinPoint) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        ArrayList<String> list = new ArrayList<String>();
        list.add(url);
        intent.putExtra(INTENT_IMAGE_LIST, list);
        context.startActivity(intent);
    }

    public static void showCardActivity(Context context, String url) {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$ShowCardClosure(new Object[]{context, url, Factory.makeJP(SHOW_CARD_ACTIVITY_JP, null, null, context, url)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }

    }

    // Same as doShowActivityUrl, plus IS_FROM_CARD set to true, which makes doInitView show the
    // retake and use buttons and route them to onClick.
    static final void doShowCardActivity(Context context, String url, final JoinPoint joinPoint) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        ArrayList<String> list = new ArrayList<String>();
        list.add(url);
        intent.putExtra(INTENT_IMAGE_LIST, list);

        intent.putExtra(IS_FROM_CARD, true);

        context.startActivity(intent);
    }


    // Lifecycle entry, wrapped for LogAspect with this as both the join point's this and its
    // target. doOnCreate reaches the superclass method through callSuperOnCreate, because a static
    // method cannot use super.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$OnCreateClosure(new Object[]{this, savedInstanceState, Factory.makeJP(ON_CREATE_JP, this, this, savedInstanceState)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // Order matters: the superclass onCreate runs first, then the fullscreen flag, then the extras
    // check. With no extras at all the activity goes through finishActivity, which also posts a
    // RETAKE event, and no layout is set. Otherwise urlList becomes the INTENT_IMAGE url (if
    // non-empty) followed by every INTENT_IMAGE_LIST entry. For example, url "a" plus list
    // ["b","c"] gives ["a","b","c"], and a position extra of 1 then opens "b".
    static final void doOnCreate(ImageShowActivity imageShowActivity, Bundle savedInstanceState, final JoinPoint joinPoint) {
        imageShowActivity.callSuperOnCreate(savedInstanceState);
        imageShowActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (imageShowActivity.getIntent().getExtras() == null) {
            MyLogger.getLogger(TAG).e("getIntent is null,finishActivity ");
            imageShowActivity.finishActivity();
        } else {
            imageShowActivity.setContentView(R.layout.activity_view_pager);
            imageShowActivity.setSwipeBackEnable(false);
            ArrayList<String> list = (ArrayList<String>) imageShowActivity.getIntent().getSerializableExtra(INTENT_IMAGE_LIST);
            // Cast to String, so a non-String extra stored under this key would throw
            // ClassCastException here.
            String singleUrl = (String) imageShowActivity.getIntent().getSerializableExtra(INTENT_IMAGE);//单张图片的url

            if (!TextUtils.isEmpty(singleUrl)) {
                imageShowActivity.urlList.add(singleUrl);
            }

            if (list != null) {
                imageShowActivity.urlList.addAll(list);
            }

            MyLogger.getLogger(TAG).d("total size:" + imageShowActivity.urlList.size());
            // urlList must be filled before this call, because doInitView builds the adapter from
            // it.
            imageShowActivity.initView();
        }
    }

    private void initView() {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$InitViewClosure(new Object[]{this, Factory.makeJP(INIT_VIEW_JP, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }


    // Looks up the views, wires the save prompt, binds the adapter and jumps to the requested
    // page. setCurrentItem runs after setAdapter; ViewPager clamps an out-of-range position into
    // 0..count-1, so a position of 5 with 3 images shows the last one.
    static final void doInitView(final ImageShowActivity imageShowActivity, JoinPoint joinPoint) {
        //接收activity跳转时intent中携带的对象
        int position = imageShowActivity.getIntent().getIntExtra(INTENT_IMAGE_POSITION, 0);

        imageShowActivity.long_click_for_save = (TextView) imageShowActivity.findViewById(R.id.long_click_for_save);
        imageShowActivity.mShowMoreIv = (ImageView) imageShowActivity.findViewById(R.id.show_more_iv);

        imageShowActivity.long_click_view = (LinearLayout) imageShowActivity.findViewById(R.id.long_click_view);
        // Tapping the overlay anywhere other than its save text only dismisses it.
        imageShowActivity.long_click_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //隐藏长按图片提示框
                accessLongClickView(imageShowActivity).setVisibility(View.GONE);

            }
        });

        // Hides the prompt, then saves whichever page the pager shows at the moment of the tap.
        imageShowActivity.long_click_for_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //隐藏长按图片提示框
                accessLongClickView(imageShowActivity).setVisibility(View.GONE);
                //保存图片到系统图库
                int pos = accessViewPager(imageShowActivity).getCurrentItem();
                accessSaveImageToGallery(imageShowActivity, pos);

            }
        });

        // The layout holds a HackyViewPager, which is stored in the plain ViewPager field.
        imageShowActivity.mViewPager = (HackyViewPager) imageShowActivity.findViewById(R.id.view_pager);
        imageShowActivity.mViewPager.setAdapter(imageShowActivity.new SamplePagerAdapter(imageShowActivity.urlList));
        imageShowActivity.mViewPager.setCurrentItem(position);

        // The grid button appears only with two or more images. It opens ImageGridShowActivity on
        // the activity's url list at the current page; with one image it stays hidden.
        if (imageShowActivity.urlList.size() > 1) {
            imageShowActivity.mShowMoreIv.setVisibility(View.VISIBLE);
            imageShowActivity.mShowMoreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageGridShowActivity.showActivity(imageShowActivity, accessUrlList(imageShowActivity), accessViewPager(imageShowActivity).getCurrentItem());
                }
            });
        } else {
            imageShowActivity.mShowMoreIv.setVisibility(View.GONE);
        }

        // Card mode: reveal the action row and send both of its buttons to this activity's
        // onClick.
        if (imageShowActivity.getIntent().getBooleanExtra(IS_FROM_CARD, false)) {
            imageShowActivity.findViewById(R.id.llAction).setVisibility(View.VISIBLE);
            imageShowActivity.findViewById(R.id.tvRetake).setOnClickListener(imageShowActivity);
            imageShowActivity.findViewById(R.id.tvUse).setOnClickListener(imageShowActivity);
        }
    }

    // Wrapped like onCreate; doOnNewIntent reaches the superclass method through
    // callSuperOnNewIntent.
    @Override
    protected void onNewIntent(Intent intent) {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$OnNewIntentClosure(new Object[]{this, intent, Factory.makeJP(ON_NEW_INTENT_JP, this, this, intent)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // Jumps to INTENT_IMAGE_POSITION from the new intent, defaulting to 0. The image extras in
    // that intent are not read, so urlList and the adapter stay as they were.
    static final void doOnNewIntent(ImageShowActivity activity, Intent intent, final JoinPoint joinPoint) {
        activity.callSuperOnNewIntent(intent);
        int position = intent.getIntExtra(INTENT_IMAGE_POSITION, 0);
        activity.mViewPager.setCurrentItem(position);

    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$OnEventMainThreadClosure(new Object[]{this, iEventType, Factory.makeJP(ON_EVENT_MAIN_THREAD_JP, this, this, iEventType)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final void doOnEventMainThread(ImageShowActivity imageShowActivity, Object iEventType, JoinPoint joinPoint) {

    }

    // The only views registered with this listener are the card-mode tvRetake and tvUse buttons in
    // doInitView.
    @Override
    public void onClick(View v) {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$OnClickClosure(new Object[]{this, v, Factory.makeJP(ON_CLICK_JP, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // tvRetake posts RETAKE and finishes; tvUse posts USE_PHOTO, finishes, then logs. In both
    // cases the event is posted before finish is called. Any other id falls through and does
    // nothing.
    static final void doOnClick(ImageShowActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tvRetake:
                EventBus.getDefault().post(new PhotoActionEvent(BusinessCardActivity.RETAKE));
                activity.finish();
                break;
            case R.id.tvUse:
                EventBus.getDefault().post(new PhotoActionEvent(BusinessCardActivity.USE_PHOTO));
                activity.finish();
                MyLogger.getLogger(activity.getClass().getName()).d("onClick use photo");
                break;
        }
    }

    // Private, and within this class it is reached only through saveImageToGalleryAt, which is
    // called from accessSaveImageToGallery when the save text is tapped.
    private void saveImageToGallery(int position) {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$SaveImageClosure(new Object[]{this, Conversions.intObject(position), Factory.makeJP(SAVE_IMAGE_JP, this, this, Conversions.intObject(position))}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // Copies the cached file for urlList.get(position) out of Universal Image Loader's disk cache
    // into FileUtil.MTC_SAVE_PATH. position must be a valid index into urlList, or get throws
    // IndexOutOfBoundsException. If the cache has no file for that url, the method returns with no
    // toast.
    static final void doSaveImageToGallery(ImageShowActivity imageShowActivity, int position, JoinPoint joinPoint) {
        MyLogger.getLogger(TAG).d("saveImageToGallery");
        String imageUri = imageShowActivity.urlList.get(position);
        DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
        File file = diskCache.get(imageUri);
        if (file == null) {
            return;
        }
        // The target name is the cache file's name plus ".jpg", so saving the same image twice
        // maps to the same file. The copy is skipped when that file already exists, but the toast
        // and the scan broadcast still run.
        File saveFile = new File(FileUtil.MTC_SAVE_PATH, file.getName() + ".jpg");
        try {
            if (!saveFile.exists()) {
                FileUtils.copyFile(file, saveFile);
            }
            Toast.makeText(imageShowActivity, "图片已保存至" + FileUtil.MTC_SAVE_PATH + "下", Toast.LENGTH_LONG).show();
            Uri localUri = Uri.parse("file://" + saveFile.getAbsolutePath());
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            imageShowActivity.sendBroadcast(localIntent);
        } catch (IOException e) {
        }
    }

    // Called from doOnCreate when the intent has no extras and, through accessFinishActivity, from
    // both tap listeners on every page.
    private void finishActivity() {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$FinishActivityClosure(new Object[]{this, Factory.makeJP(FINISH_ACTIVITY_JP, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // Posts RETAKE before finishing, so every tap-to-close and the missing-extras exit reach
    // PhotoActionEvent subscribers as a retake.
    static final void doFinishActivity(ImageShowActivity activity, JoinPoint joinPoint) {
        EventBus.getDefault().post(new PhotoActionEvent(BusinessCardActivity.RETAKE));
        activity.finish();
    }

    //供内部类使用的访问方法，经LogAspect记录
    static LinearLayout accessLongClickView(ImageShowActivity activity) {
        // Static accessors build the join point with null this and target, and take the activity
        // as an ordinary argument.
        try {
            return (LinearLayout) LogAspect.aspectOf().testDebugLog(new ImageShowActivity$GetLongClickViewClosure(new Object[]{activity, Factory.makeJP(LONG_CLICK_VIEW_JP, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // Returns mViewPager through the closure; the value is null until doInitView has run.
    static ViewPager accessViewPager(ImageShowActivity activity) {
        try {
            return (ViewPager) LogAspect.aspectOf().testDebugLog(new ImageShowActivity$GetViewPagerClosure(new Object[]{activity, Factory.makeJP(VIEW_PAGER_JP, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // One save passes through two wrapped calls: this accessor leads through SaveImageAtClosure
    // and saveImageToGalleryAt to saveImageToGallery, which wraps again through SaveImageClosure
    // to doSaveImageToGallery.
    static void accessSaveImageToGallery(ImageShowActivity activity, int position) {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$SaveImageAtClosure(new Object[]{activity, Conversions.intObject(position), Factory.makeJP(SAVE_IMAGE_ACCESS_JP, null, null, activity, Conversions.intObject(position))}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // Returns the activity's own urlList object, not a new list, and the grid button hands it on
    // unchanged.
    static ArrayList accessUrlList(ImageShowActivity activity) {
        try {
            return (ArrayList) LogAspect.aspectOf().testDebugLog(new ImageShowActivity$GetUrlListClosure(new Object[]{activity, Factory.makeJP(URL_LIST_JP, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // Called by SamplePagerAdapter for every page; it returns the same IMG_LOAD_OPTIONS instance
    // every time.
    static DisplayImageOptions accessImageOptions() {
        try {
            return (DisplayImageOptions) LogAspect.aspectOf().testDebugLog(new ImageShowActivity$GetImageOptionsClosure(new Object[]{Factory.makeJP(IMAGE_OPTIONS_JP, null, null)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    // Called from both tap listeners of every page; it leads to finishActivity and therefore to a
    // RETAKE post.
    static void accessFinishActivity(ImageShowActivity activity) {
        try {
            LogAspect.aspectOf().testDebugLog(new ImageShowActivity$FinishActivityAtClosure(new Object[]{activity, Factory.makeJP(FINISH_ACTIVITY_ACCESS_JP, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw ImageShowActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final ArrayList getUrlList(ImageShowActivity activity, JoinPoint joinPoint) {
        return activity.urlList;
    }

    static final LinearLayout getLongClickView(ImageShowActivity activity, JoinPoint joinPoint) {
        return activity.long_click_view;
    }

    static final ViewPager getViewPager(ImageShowActivity activity, JoinPoint joinPoint) {
        return activity.mViewPager;
    }

    // Leads from the accessor closure back to the private instance method, which wraps its own
    // body for LogAspect a second time.
    static final void saveImageToGalleryAt(ImageShowActivity activity, int position, JoinPoint joinPoint) {
        activity.saveImageToGallery(position);
    }

    // Same bridging as saveImageToGalleryAt, but for finishActivity.
    static final void finishActivityAt(ImageShowActivity activity, JoinPoint joinPoint) {
        activity.finishActivity();
    }

    static final DisplayImageOptions getImageOptions(JoinPoint joinPoint) {
        return IMG_LOAD_OPTIONS;
    }

    // Throws its argument unchanged. T is inferred as RuntimeException at each call site and the
    // cast is erased, so checked Throwables pass without wrapping or a throws clause. It never
    // returns normally; the RuntimeException return type only lets callers write "throw
    // rethrow(t)".
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Pager adapter over the activity's urlList. Each page is one inflated item view, added to the
    // container in instantiateItem and removed in destroyItem.
    class SamplePagerAdapter extends PagerAdapter {

        /**
         * Same list object as the activity's urlList, so the page count follows that list.
         */
        private ArrayList<String> urlList;

        public SamplePagerAdapter(ArrayList<String> urlList) {
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        /**
         * Each page inflates activity_image_browser_item, loads CommonUtils.getFullLink of its url
         * into the PhotoView, and attaches a long-press listener and two tap listeners.
         */
        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            //container：PhotoView所显示在的ViewPager
            View view = LayoutInflater.from(ImageShowActivity.this).inflate(R.layout.activity_image_browser_item, null);

            PhotoView photoView = (PhotoView) view.findViewById(R.id.pv_img_browser);
            MyLogger.getLogger(TAG).d("instantiateItem url：" + CommonUtils.getFullLink(urlList.get(position)));
            ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(urlList.get(position)), photoView, accessImageOptions());
            //PhotoView的长按监听
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning false leaves the long press unconsumed, so the view's own
                    // long-click handling still runs after the prompt is shown.
                    accessLongClickView(ImageShowActivity.this).setVisibility(View.VISIBLE);
                    return false;
                }
            });
            //PhotoView的单击监听
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    MyLogger.getLogger(TAG).d("onPhotoTap finishActivity");
                    accessFinishActivity(ImageShowActivity.this);
                }
            });

            // Taps outside the drawn image also close the viewer, so any single tap on a page
            // finishes it.
            photoView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float v, float v1) {
                    MyLogger.getLogger(TAG).d("onViewTap finishActivity");
                    accessFinishActivity(ImageShowActivity.this);
                }
            });

            // The item view itself is added to the container and returned as the page key.
            // isViewFromObject compares by identity, and destroyItem casts the key back to a View
            // to remove it.
            container.addView(view);
            MyLogger.getLogger(this.getClass().getName()).d("position = " + position + " url = " + urlList.get(position));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }

    // Static join-point descriptors, filled by initJoinPoints from the static initializer, so they
    // are set before any static or instance wrapper can use them.
    private static JoinPoint.StaticPart SHOW_LIST_JP;
    private static JoinPoint.StaticPart SHOW_URL_JP;
    static JoinPoint.StaticPart LONG_CLICK_VIEW_JP;
    static JoinPoint.StaticPart VIEW_PAGER_JP;
    static JoinPoint.StaticPart SAVE_IMAGE_ACCESS_JP;
    static JoinPoint.StaticPart URL_LIST_JP;
    private static JoinPoint.StaticPart IMAGE_OPTIONS_JP;
    private static JoinPoint.StaticPart FINISH_ACTIVITY_ACCESS_JP;
    private static JoinPoint.StaticPart SHOW_CARD_ACTIVITY_JP;
    private static JoinPoint.StaticPart ON_CREATE_JP;
    private static JoinPoint.StaticPart INIT_VIEW_JP;
    private static JoinPoint.StaticPart ON_NEW_INTENT_JP;
    private static JoinPoint.StaticPart ON_EVENT_MAIN_THREAD_JP;
    private static JoinPoint.StaticPart ON_CLICK_JP;
    private static JoinPoint.StaticPart SAVE_IMAGE_JP;
    private static JoinPoint.StaticPart FINISH_ACTIVITY_JP;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each makeSJP pairs the method-execution kind with a signature built from a modifier
        // string, the method name, the declaring type, colon-separated parameter types and names,
        // and the return type. These strings must be kept in step with the wrapped methods if
        // their signatures change.
        Factory factory = new Factory("ImageShowActivity.java", ImageShowActivity.class);
        SHOW_LIST_JP = factory.makeSJP("method-execution", factory.makeMethodSig("9", "showActivity", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "android.content.Context:java.util.ArrayList:int", "context:list:position", "", "void"), 68);
        SHOW_URL_JP = factory.makeSJP("method-execution", factory.makeMethodSig("9", "showActivity", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "android.content.Context:java.lang.String", "context:url", "", "void"), 75);
        LONG_CLICK_VIEW_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$000", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "x0", "", "android.widget.LinearLayout"), 44);
        VIEW_PAGER_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$100", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "x0", "", "android.support.v4.view.ViewPager"), 44);
        SAVE_IMAGE_ACCESS_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$200", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity:int", "x0:x1", "", "void"), 44);
        URL_LIST_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$300", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "x0", "", "java.util.ArrayList"), 44);
        IMAGE_OPTIONS_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$400", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "", "", "", "com.nostra13.universalimageloader.core.DisplayImageOptions"), 44);
        FINISH_ACTIVITY_ACCESS_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$500", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "x0", "", "void"), 44);
        SHOW_CARD_ACTIVITY_JP = factory.makeSJP("method-execution", factory.makeMethodSig("9", "showCardActivity", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "android.content.Context:java.lang.String", "context:url", "", "void"), 83);
        ON_CREATE_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 94);
        INIT_VIEW_JP = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initView", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "", "", "", "void"), 116);
        ON_NEW_INTENT_JP = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onNewIntent", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "android.content.Intent", "intent", "", "void"), 185);
        ON_EVENT_MAIN_THREAD_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "java.lang.Object", "iEventType", "", "void"), 193);
        ON_CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "android.view.View", "v", "", "void"), 198);
        SAVE_IMAGE_JP = factory.makeSJP("method-execution", factory.makeMethodSig("2", "saveImageToGallery", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "int", "position", "", "void"), 212);
        FINISH_ACTIVITY_JP = factory.makeSJP("method-execution", factory.makeMethodSig("2", "finishActivity", "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity", "", "", "", "void"), 228);
    }

    // Lets the static doOnCreate call the superclass onCreate, which a static method cannot reach
    // with super.
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Lets the static doOnNewIntent call the superclass onNewIntent, for the same reason as
    // callSuperOnCreate.
    private void callSuperOnNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
