/*
 * Full-screen image viewer: it gathers image URLs from the launching intent into urlList and pages
 * through them with a ViewPager. The pager's adapter loads each page through ImageLoader, and any
 * tap on a page closes the viewer. A long press shows an overlay whose save action copies the
 * current image's disk-cache file into FileUtil.MTC_SAVE_PATH and asks the media scanner to index
 * it. With more than one image, a button opens ImageGridShowActivity at the current index. When
 * launched for a card, retake and use buttons post a PhotoActionEvent on the default EventBus
 * before finishing, as tap-to-close also does.
 */
package com.evrerel.ercs.base.sendimage.view;

import android.content.Context;
import android.content.Intent;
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

import com.evrerel.ercs.base.sendimage.R;
import com.evrerel.ercs.base.sendimage.event.PhotoActionEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.pagerview.HackyViewPager;
import com.evrerel.ercs.tech.view.photoview.PhotoView;
import com.evrerel.ercs.tech.view.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

/**
 * Implements OnClickListener only for the card buttons tvRetake and tvUse; every other view here
 * gets an anonymous listener.
 */
public class ImageShowActivity extends BaseEventActivity implements View.OnClickListener {

    public static final String INTENT_IMAGE_POSITION = "image_position";
    public static final String INTENT_IMAGE_LIST = "image_list";
    public static final String INTENT_IMAGE = "image_path";
    public static final String IS_FROM_CARD = "is_from_card";

    private LinearLayout long_click_view;
    private TextView long_click_for_save;
    private ViewPager mViewPager;
    /**
     * Ordered URLs shown by the pager; the adapter holds this same list object, so page positions
     * index straight into it.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    private ImageView mShowMoreIv;

    /**
     * The position is an index into list exactly as passed, since this launch adds no INTENT_IMAGE
     * extra that would be placed in front of it.
     */
    public static void showActivity(Context context, ArrayList<String> list, int position) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putExtra(INTENT_IMAGE_LIST, list);
        intent.putExtra(INTENT_IMAGE_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Single-image launch; no position extra is set, so onCreate falls back to 0.
     */
    public static void showActivity(Context context, String url) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        intent.putExtra(INTENT_IMAGE_LIST, list);
        context.startActivity(intent);
    }

    /**
     * Same as the single-image launch but sets IS_FROM_CARD, which makes onCreate show the retake
     * and use bar.
     */
    public static void showCardActivity(Context context, String url) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        intent.putExtra(INTENT_IMAGE_LIST, list);
        intent.putExtra(IS_FROM_CARD, true);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the page changes; urlList and the adapter keep the images from the first launch, so
        // position must be valid for that list.
        int position = intent.getIntExtra(INTENT_IMAGE_POSITION, 0);
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Without extras there is nothing to show; the return right after finishActivity keeps the
        // rest of onCreate from touching views that were never inflated, though the close event is
        // still posted.
        if (getIntent().getExtras() == null) {
            finishActivity();
            return;
        }
        setContentView(R.layout.activity_view_pager);
        setSwipeBackEnable(false);

        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra(INTENT_IMAGE_LIST);
        // An optional single path goes first, so it takes index 0 and shifts the list: with
        // image_path a, list [b, c] and position 1, urlList is [a, b, c] and the pager opens on b.
        String imagePath = (String) getIntent().getSerializableExtra(INTENT_IMAGE);
        if (!TextUtils.isEmpty(imagePath)) {
            urlList.add(imagePath);
        }
        int position = getIntent().getIntExtra(INTENT_IMAGE_POSITION, 0);
        if (list != null)
            urlList.addAll(list);

        long_click_for_save = (TextView) findViewById(R.id.long_click_for_save);
        mShowMoreIv = (ImageView) findViewById(R.id.show_more_iv);
        long_click_view = (LinearLayout) findViewById(R.id.long_click_view);
        long_click_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long_click_view.setVisibility(View.GONE);
            }
        });
        long_click_for_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long_click_view.setVisibility(View.GONE);
                // mViewPager is assigned further down, but this runs only on a click after
                // onCreate has finished, so it is set by then.
                saveImageToGallery(mViewPager.getCurrentItem());
            }
        });
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(new SamplePagerAdapter(urlList));
        mViewPager.setCurrentItem(position);
        // The grid button appears only with several images; it passes the live list and the
        // current page so the grid can open at the same image.
        if (urlList.size() > 1) {
            mShowMoreIv.setVisibility(View.VISIBLE);
            mShowMoreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageGridShowActivity.showActivity(ImageShowActivity.this, urlList, mViewPager.getCurrentItem());
                }
            });
        } else {
            mShowMoreIv.setVisibility(View.GONE);
        }

        // Card launches get the action bar; its two buttons are routed to this activity's onClick.
        if (getIntent().getBooleanExtra(IS_FROM_CARD, false)) {
            findViewById(R.id.llAction).setVisibility(View.VISIBLE);
            findViewById(R.id.tvRetake).setOnClickListener(this);
            findViewById(R.id.tvUse).setOnClickListener(this);
        }
    }

    /**
     * Required by BaseEventActivity; this screen ignores incoming events and only posts them.
     */
    @Override
    public void onEventMainThread(Object iEventType) {

    }

    /**
     * Shares the activity's urlList by reference, so getCount follows that list's current size.
     */
    class SamplePagerAdapter extends PagerAdapter {
        private ArrayList<String> urlList;

        public SamplePagerAdapter(ArrayList<String> urlList) {
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Inflated with a null parent and added to container by hand below; the view itself is
            // returned as the page key, which is what isViewFromObject compares against.
            View view = LayoutInflater.from(ImageShowActivity.this).inflate(R.layout.activity_image_browser_item, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.pv_img_browser);
            ImageLoader.getInstance().displayImage(urlList.get(position), photoView);
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    long_click_view.setVisibility(View.VISIBLE);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            // Photo taps land on the image and view taps on the area around it; both close the
            // viewer through finishActivity, which also posts its event.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finishActivity();
                }
            });
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finishActivity();
                }
            });
            container.addView(view);
            MyLogger.getLogger(getClass().getName()).d("position = " + position + " url = " + urlList.get(position));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned by instantiateItem, so removing it undoes the addView
            // made there.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private void saveImageToGallery(int position) {
        // Only images ImageLoader has already written to its disk cache can be saved; if none is
        // cached, the method returns with no toast.
        File file = ImageLoader.getInstance().getDiskCache().get(urlList.get(position));
        if (file == null) {
            return;
        }
        // The target is the cache file's name plus .jpg inside MTC_SAVE_PATH; an existing file is
        // not overwritten, yet the toast and scan broadcast still run.
        File newFile = new File(FileUtil.MTC_SAVE_PATH, file.getName() + ".jpg");
        try {
            if (!newFile.exists())
                FileUtils.copyFile(file, newFile);
            // If the copy throws IOException, the empty catch below is reached first, so neither
            // this toast nor the broadcast happens.
            Toast.makeText(this, "图片已保存至" + FileUtil
                    .MTC_SAVE_PATH + "下", Toast.LENGTH_LONG).show();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newFile
                    .getAbsolutePath())));
        }catch (IOException e){
            }
    }
    private void finishActivity() {
        // Posts the same event value as the retake button, so subscribers cannot tell a
        // tap-to-close from a retake.
        EventBus.getDefault().post(new PhotoActionEvent(1));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the two card buttons register this listener, so other ids fall through with no
        // effect.
        int i = v.getId();
        if (i == R.id.tvRetake) {
            EventBus.getDefault().post(new PhotoActionEvent(1));
            finish();
        } else if (i == R.id.tvUse) {
            // Use posts the other event value; the log line still runs after finish(), because
            // finish only schedules the close.
            EventBus.getDefault().post(new PhotoActionEvent(2));
            finish();
            MyLogger.getLogger(getClass().getName()).d("onClick use photo");
        }
    }
}
