/*
 * Feeds a ViewPager of banner images built from a list of BannerAd entries. Each page is a
 * full-size ImageView that the shared image loader fills from the entry's image link, and the page
 * view serves as its own key. Tapping a page records an analytics event and, when the entry has a
 * link, opens a sign-in page, posts a first-login event or opens a web plug page, depending on the
 * title. Overriding notifyDataSetChanged together with getItemPosition makes every refresh rebuild
 * all live pages.
 */
package com.evrerel.ercs.yqx.discover.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrerel.ercs.biz.sign.activity.SignedMainPageActivity;
import com.evrerel.ercs.biz.sign.event.FirstLoginEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.discover.activity.RcsPlugActivity;
import com.evrerel.ercs.yqx.discover.bean.BannerAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SamplePagerAdapter extends PagerAdapter {

    /**
     * One option set shared by all instances: the default banner shows while loading and on
     * failure, and images are cached in memory and on disk and decoded as RGB_565, two bytes per
     * pixel with no alpha.
     */
    private static final DisplayImageOptions BANNERAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.banner_defalut)     // 设置加载失败时的图片
            .showImageOnLoading(R.drawable.banner_defalut)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    private static final String TAG = "SamplePagerAdapter";
    private List<BannerAd> urlList;
    /**
     * Count of pages still to be reported as gone after the latest refresh; reset to the item
     * count on each notifyDataSetChanged.
     */
    private int mChildCount = 0;
    private Context mContext;

    public SamplePagerAdapter(List<BannerAd> data, Context context) {

        urlList = data;
        mContext = context;
    }

    @Override
    public void notifyDataSetChanged() {
        // Must be set before super runs, because the ViewPager queries getItemPosition for its
        // pages while handling the update.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // With 3 banners, the next 3 calls return POSITION_NONE so those pages are destroyed and
        // rebuilt; later calls fall back to the default result.
        if (mChildCount > 0) {
            //这个只有每次刷新页面，就删除上次展示的item
            mChildCount--;
            //这里是删除当前的所有item
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // Requires the constructor to have been given a non-null list.
        return urlList.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        ImageView photoView = new ImageView(container.getContext());
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Now just add the ImageView to the container and return it
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        MyLogger.getLogger("SamplePagerAdapter").d("DiscoverFragment " + position + " url is :" + urlList.get(position).bannerImg);
        //使用图片加载框架 加载图片
        ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(urlList.get(position).bannerImg), photoView, BANNERAD_OPTIONS);
        //图片点击方法
        photoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //统计banner点击次数
                MobclickAgent.onEvent(mContext,"DiscoverBanner");
                // The entry is looked up again on click, using the position captured when the page
                // was built.
                BannerAd bannerAd = urlList.get(position);
                // An entry without a link does nothing beyond the analytics event, whatever its
                // title.
                if (!TextUtils.isEmpty(bannerAd.bannerUrl)) {
                    // Two fixed titles route to in-app screens; any other title opens the link in
                    // RcsPlugActivity with that title.
                    if (bannerAd.bannerTitle.toString().equals("签到有礼")) {
                        SignedMainPageActivity.showActivity(mContext);
                    } else if (bannerAd.bannerTitle.toString().equals("首次登陆")) {
                        EventBus.getDefault().post(new FirstLoginEvent());
                    } else {
                        RcsPlugActivity.showActivity(mContext, bannerAd.bannerTitle, bannerAd.bannerUrl);
                    }
                }

            }
        });
        // The returned view is the page key that isViewFromObject and destroyItem expect.
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


}
