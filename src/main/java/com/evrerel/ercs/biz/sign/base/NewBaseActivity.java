/*
 * Base screen for the sign module that binds a shared title bar, applies theme-dependent resources
 * and close animations, and filters touch input. onCreate creates the view lists, and each
 * setContentView overload then calls initView once to look up the header views and route their
 * clicks through onClick to the overridable clickLeft, clickRight and clickMore hooks.
 * dispatchTouchEvent swallows a second ACTION_DOWN that lands close in time and place to the
 * previous one, then forwards each remaining event to the registered MyOnTouchListener instances
 * before normal dispatch. The theme fields type, resId and pressResId are static, so every
 * instance shares them.
 */
package com.evrerel.ercs.biz.sign.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.sign.R;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewBaseActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String SKIN_TYPE = "skin_type";
    /**
     * 普通风格
     */
    public static final int TYPE_NORMAL = 0;
    /**
     * 能码通主题风格
     */
    public static final int TYPE_ENERGY = 1;
    /**
     * 党建风格
     */
    public static final int TYPE_PARTY = 2;
    /**
     * 财务风格
     */
    public static final int TYPE_FINANCE = 3;

    public static int transColorc;// 透明颜色
    public static int lineColor;

    public static int resId;
    public static int pressResId;

    /**
     * Shared by every screen; initActivityAnimation and getDrawableId add it to resource ids, so
     * it must be set before an activity is created for those offsets to match.
     */
    public static int type = -1;// 主题type

    protected ViewGroup root_layout;//主题背景

    protected ViewGroup rlHead;

    protected ImageView tvLeft;
    protected TextView tvLeftText;

    protected TextView tvTitle;

    protected TextView tvRight;

    protected ViewGroup rlMore;//右边更多

    protected ImageView ivMore;//更多按钮

    protected View line;
    public Toolbar mToolbar;

    protected List<View> mPressViews;
    protected List<TextView> mTextViews;
    protected List<View> mBackViews;

    /**
     * Per-instance guard so views are bound only once even if setContentView is called again.
     */
    protected boolean isInitView = false;
    /**是否初始化过资源，主要是背景颜色和按钮样式*/
    public static boolean isInitResource = false;
    public static boolean isFirstLoad=true;

    private int activityCloseEnterAnimation;// Activity退出的进入动画
    private int activityCloseExitAnimation;// Activity退出的退出动画

    /**
     * Any header view may be absent from the layout, so each is null-checked; rlMore and the
     * divider start hidden. It adds to mPressViews, so setContentView must run after
     * super.onCreate has created that list.
     */
    protected void initView() {
        if(isInitView)return;
        tvLeft = findViewById(R.id.tvLeft);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        tvLeftText = findViewById(R.id.tvLeftText);
        rlHead = findViewById(R.id.ll_head);
        rlMore = findViewById(R.id.rl_operate);
        ivMore = findViewById(R.id.iv_more);
        line = findViewById(R.id.view);
        mToolbar = findViewById(R.id.toolbar);
        if (tvLeft != null) {
            tvLeft.setOnClickListener(this);
            mPressViews.add(tvLeft);
        }
        if (tvRight != null) {
            tvRight.setOnClickListener(this);
            mPressViews.add(tvRight);
        }
        if (rlMore != null) {
            rlMore.setVisibility(View.GONE);
            rlMore.setOnClickListener(this);
        }
        if (line != null) {
            line.setVisibility(View.GONE);
        }
        isInitView = true;

    }

    /**
     * Appends to the same list initView fills, without checking for entries already added there.
     */
    protected void initList(){
        if (tvLeft != null) {
            mPressViews.add(tvLeft);
        }
        if (rlMore != null) {
            mPressViews.add(rlMore);
        }
    }

    protected void initData() {


    }

    /**
     * Two downs within 600 ms and under 70 px apart on both axes count as a fast click; an up at
     * least 100 px away counts as a slide.
     */
    public static final int FAST_CLICK_DISTANCE = 70;
    public static final long FAST_CLICK_INTERVAL = 600;
    public static final int FAST_SLIDE_DISTANCE = 100;
    private long lastClickTime = 0;
    /**
     * Starts far off-screen, and lastClickTime of 0 is far outside the interval, so the first tap
     * is never rejected.
     */
    private int lastX = -500;
    private int lastY = -500;

    protected ArrayList<MyOnTouchListener> onTouchListeners =  new ArrayList<>(10);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because window features have to be requested before any
        // content is attached.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.initActivityAnimation();
        mPressViews = new ArrayList<View>();
        mTextViews = new ArrayList<TextView>();
        mBackViews = new ArrayList<View>();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initView();
    }

    /**
     * 初始化Activity的退出动画资源
     */
    private void initActivityAnimation() {

        // Reads the theme's window animation style first, then the two close animations from that
        // style; getResourceId gives 0 for a missing attribute.
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();

        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});

        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);

        activityStyle.recycle();
        // Adds type to the base color id, so TYPE_NORMAL (0) gives defaultBack itself and
        // TYPE_ENERGY (1) the next id; the themed colors must be declared consecutively.
        resId = R.color.defaultBack + type;
        pressResId = R.color.defaultPressed + type;
    }

    /**
     * Does nothing without a toolbar. Titles over nine characters are cut to the first eight plus
     * "...", so a ten-character title becomes eight characters and "...", while a nine-character
     * title is kept whole.
     */
    public void setTitle(String title){
        if(mToolbar!=null) {
            mToolbar.setTitleTextColor(getResources().getColor(R.color.textColorPrimary));
            mToolbar.setTitle(title);
            if(!TextUtils.isEmpty(title)) {
                if(title.length()>9){
                    mToolbar.setTitle(title.substring(0,8)+"...");
                }else{
                    mToolbar.setTitle(title);
                }
            }
        }
    }

    public Toolbar getToolbar(){
        setTitle(null);
        return mToolbar;
    }

    /**
     * Passing 0 selects the default back icon; the pressed state shows the drawable at pressResId.
     * Needs mToolbar to be non-null.
     */
    public void initNavigation(int navigationIconRec,View.OnClickListener clickListener){
        if(navigationIconRec==0){
            navigationIconRec=R.drawable.nav_icon_back_5;
        }
        StateListDrawable state = new StateListDrawable();
        state.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(pressResId));// 按下
        state.addState(new int[]{-android.R.attr.state_pressed}, getResources().getDrawable(navigationIconRec));// 默认
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(state);
        mToolbar.setNavigationOnClickListener(clickListener);
    }

    public Menu getMenu(){
        setTitle(null);
        return mToolbar.getMenu();
    }
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvLeft) {
            clickLeft();

        } else if (i == R.id.tvRight) {
            clickRight();

        } else if (i == R.id.rl_operate) {
            clickMore();
        }
    }

    protected void clickRight() {

    }

    protected void clickMore() {

    }

    /**
     * By default acts as the back key; subclasses override it to change this.
     */
    protected void clickLeft() {

        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FrameworkActivityManager.onActivityDestroy(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Checks the app process, not this activity: true only when a process named after the package
     * reports IMPORTANCE_FOREGROUND; a null process list gives false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must stay paired with the MobclickAgent.onPause call in onPause.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the animations read in initActivityAnimation; when the theme has none both are 0,
        // which means no animation.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * Offsets a base id by the current theme, e.g. type 2 (TYPE_PARTY) gives id + 2.
     */
    public static int getDrawableId(int id) {
        return type + id;
    }

    /**
     * 注册一个ontouch监听
     *
     * @param myOnTouchListener
     */
    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // No duplicate check, so a listener registered twice is called twice per event.
        onTouchListeners.add(myOnTouchListener);
    }

    /**
     * 取消注册一个ontouch监听
     *
     * @param myOnTouchListener
     */
    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: a down at (100,200) and another 400 ms later at (130,240) differ by 30 and
            // 40 px, both under 70, so the second is consumed and neither listeners nor views see
            // it.
            if (isFastDoubleClick((int) ev.getRawX(), (int) ev.getRawY())) {//拦截快速点击
                return true;
            }

        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Moving the stored point to a distant up position keeps the next tap near that spot
            // from counting as a repeat of the original down.
            isSlide((int) ev.getRawX(), (int) ev.getRawY());//快速滑动不用拦截
        }

        // Listener return values are ignored; each one sees every event not consumed above, before
        // the view tree does.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }

        // If normal dispatch throws, the exception is dropped and the event is reported as
        // handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * 判断是否为快速点击
     *
     * @return true:是快速点击
     */
    private boolean isFastDoubleClick(int rawx, int rawy) {
        long time = System.currentTimeMillis();
        long timeDelay = time - lastClickTime;
        // Time and position are stored even when the click is rejected, so a run of rapid taps
        // stays blocked until a 600 ms gap occurs.
        lastClickTime = time;
        boolean rst = false;
        if (timeDelay <= FAST_CLICK_INTERVAL) {
            if (Math.abs(rawx - lastX) < FAST_CLICK_DISTANCE && Math.abs(rawy - lastY) < FAST_CLICK_DISTANCE) {
                rst = true;
            }
        }
        lastX = rawx;
        lastY = rawy;
        return rst;
    }

    private void isSlide(int x, int y) {
        if (Math.abs(x - lastX) >= FAST_SLIDE_DISTANCE || Math.abs(y - lastY) >= FAST_SLIDE_DISTANCE) {
            lastX = x;
            lastY = y;
        }
    }

    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }

    /**
     * Returns the first visible fragment in the manager's list order, or a new empty Fragment
     * rather than null when none is visible.
     */
    public Fragment getVisibleFragment(){
        FragmentManager fragmentManager =getSupportFragmentManager();
        if(fragmentManager==null){
            fragmentManager = getSupportFragmentManager();
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        if(fragments!=null&&!fragments.isEmpty()){
            for(Fragment fragment : fragments){
                if(fragment!=null&&fragment.isVisible())
                    return fragment;
            }
        }
        return new Fragment();
    }

}
