package com.evrerel.ercs.yqx.discover.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.db.bean.DisPlug;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.callback.MainTabFragHiddenListener;
import com.evrerel.ercs.tech.view.fragment.BaseTabFragment;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.notice.PlugChangeEvent;
import com.evrerel.ercs.yqx.discover.adapter.DisPlugCategoryAdapter;
import com.evrerel.ercs.yqx.discover.adapter.SamplePagerAdapter;
import com.evrerel.ercs.yqx.discover.bean.BannerAd;
import com.evrerel.ercs.yqx.discover.manager.DisPlugManager;
import com.evrerel.ercs.yqx.discover.widget.BannerView;
import com.evrerel.ercs.yqx.main.manager.NoticeManager;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 发现(工作)页：顶部广告条，下面是"个人应用"和"企业应用"两个分区，各有标题行(点"更多"进入
 * DisPlugEditActivity 排序)和首页可见的应用。应用列表来自 NoticeManager 保存的配置，
 * 服务器更新配置后(PlugChangeEvent 18)重新读取；未读数由 updateUnreadCount 填入。
 */
public class DisPlugCategoryFragment extends BaseTabFragment {
    private static final String TAG = "DisPlugCategoryFragment";
    /** grid columns: application rows take 3 (four a row), service rows 4, titles all 12 */
    private static final int SPAN = 12;

    private final List<DisPlug> plugs = new ArrayList<>();
    private final List<BannerAd> banners = new ArrayList<>();
    private DisPlugCategoryAdapter adapter;
    private SamplePagerAdapter bannerAdapter;
    private ViewPager bannerPager;
    private BannerView bannerDots;
    /** the last unread information from the server, applied again after every reload */
    private String unreadInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_displug_category;
    }

    @Override
    protected int getTabType() {
        return MainTabFragHiddenListener.TAB_DISPLUG;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.displug_rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int category = plugs.get(position).appCategory;
                return category == DisPlug.CATEGORY_TYPE_OTHEER ? SPAN : category == DisPlug.CATEGORY_TYPE_SERVICE_ZONE ? 4 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DisPlugCategoryAdapter(plugs, getActivity());
        recyclerView.setAdapter(adapter);

        bannerPager = (ViewPager) view.findViewById(R.id.displug_banner_vp);
        bannerDots = (BannerView) view.findViewById(R.id.displug_banner_dots);
        bannerAdapter = new SamplePagerAdapter(banners, getActivity());
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bannerDots.setChangePosition(position);
            }
        });
        loadPlugs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // an opened plug-in clears its unread count in the stored config
        loadPlugs();
    }

    public void onEventMainThread(PlugChangeEvent event) {
        if (event.getType() == 18) {
            loadPlugs();
        }
    }

    /** Asks the server for the plug-ins and ads; the stored config changes and the list follows. */
    public void getDisPlugsFromServer() {
        NoticeManager.getInstance().updateDisPlugsFromServer();
    }

    /**
     * Puts the server's unread counts on the plug-ins: a JSON array of {"app_id", "unreads"}.
     */
    public void updateUnreadCount(String info) {
        unreadInfo = info;
        applyUnread();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void applyUnread() {
        if (TextUtils.isEmpty(unreadInfo)) {
            return;
        }
        try {
            JSONArray apps = JSON.parseArray(unreadInfo);
            for (int i = 0; i < apps.size(); i++) {
                JSONObject app = apps.getJSONObject(i);
                if (app == null || !app.containsKey("app_id") || !app.containsKey("unreads")) {
                    continue;
                }
                for (DisPlug plug : plugs) {
                    if (plug.appCategory != DisPlug.CATEGORY_TYPE_OTHEER && plug.appId == app.getLongValue("app_id")) {
                        plug.appUnreadCount = app.getIntValue("unreads");
                    }
                }
            }
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("updateUnreadCount, bad info:" + unreadInfo, e);
        }
    }

    /** Rebuilds the list from the stored config: each zone's title, then its visible plug-ins. */
    private void loadPlugs() {
        if (adapter == null) {
            return;
        }
        plugs.clear();
        addZone(DisPlugCategoryAdapter.CODE_PERSONAL, getString(R.string.discover_title_indivadual_app), DisPlug.CATEGORY_TYPE_APP_INDIVIDUAL_ZONE);
        addZone(DisPlugCategoryAdapter.CODE_OFFICE, getString(R.string.discover_title_corporation_app), DisPlug.CATEGORY_TYPE_APP_CORPORATION_ZONE);
        applyUnread();
        adapter.notifyDataSetChanged();
        loadBanners();
    }

    private void addZone(int titleId, String title, int type) {
        List<DisPlug> zone = DisPlugManager.getAppPlugs(type, true);
        if (zone == null) {
            return;
        }
        DisPlug head = new DisPlug();
        head.appId = titleId;
        head.appName = title;
        head.appCategory = DisPlug.CATEGORY_TYPE_OTHEER;
        plugs.add(head);
        plugs.addAll(zone);
    }

    private void loadBanners() {
        banners.clear();
        String config = NoticeManager.getInstance().getConfig();
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONArray ads = JSON.parseObject(config).getJSONArray("ads");
                if (ads != null) {
                    banners.addAll(ads.toJavaList(BannerAd.class));
                }
            } catch (Exception e) {
                MyLogger.getLogger(TAG).e("loadBanners, bad config", e);
            }
        }
        bannerAdapter.notifyDataSetChanged();
        bannerPager.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        bannerDots.setToatlSize(banners.size());
    }
}
