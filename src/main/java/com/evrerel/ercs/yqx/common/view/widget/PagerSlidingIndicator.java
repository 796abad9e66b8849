/*
 * Bottom tab bar bound to a ViewPager: it builds four icon-over-label tabs into an inner
 * horizontal LinearLayout, moves the pager when a tab is clicked, and recolors the tabs when the
 * pager reports a newly selected page. setViewPager installs the private PageListener on the
 * pager, which records the scroll and selected positions, forwards every callback to the optional
 * outside listener, and restyles the tabs on selection. Icons and titles come from three parallel
 * arrays that setTabsIcon can replace before the tabs are built.
 */
package com.evrerel.ercs.yqx.common.view.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;

public class PagerSlidingIndicator extends LinearLayout {

    /**
     * 当前的位置
     */
    private int currentPosition = 0;
    /**
     * Index of the page last reported by onPageSelected; updateTabStyle highlights only this tab,
     * so tab 0 is highlighted until the pager reports another page.
     */
    private int selectedPosition = 0;

    private final PageListener pageListener = new PageListener();
    /**
     * The indicator occupies the pager's own listener slot, so callers register here and receive
     * every page event forwarded by PageListener.
     */
    public ViewPager.OnPageChangeListener mListener;

    private LinearLayout tabsContainer;
    private ViewPager pager;

    //  tab默认图标
    private int[] mTabUnselected = {R.drawable.public_icon_tabbar_msg_nm, R.drawable.public_icon_tabbar_ads_nm, R.drawable.public_icon_tabbar_task_nm, R.drawable.public_icon_tabbar_more_nm};
    //  tab选中图标
    private int[] mTabSelected = {R.drawable.public_icon_tabbar_msg_pre, R.drawable.public_icon_tabbar_ads_pre, R.drawable.public_icon_tabbar_task_pre, R.drawable.public_icon_tabbar_more_pre};
    //  tab标题
    private String[] title = {"消息", "通讯录", "任务", "更多"};

    public PagerSlidingIndicator(Context context) {
        this(context, null);
    }

    public PagerSlidingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabsContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(tabsContainer);

    }

    /**
     * The pager is stored before the adapter check, which throws IllegalStateException when no
     * adapter is set. Tabs are built here from the current arrays, so call setTabsIcon before
     * this.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;

        if (pager.getAdapter() == null) {
            throw new IllegalStateException("Viewpager does not have a adapter instance");
        }

        // Replaces any listener already on the pager; those events now reach mListener instead.
        pager.setOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds all tabs from scratch and then reapplies the highlight; call it again after
     * setTabsIcon to show new icons or titles.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        addAllTab();
        updateTabStyle();

    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置tab图标和标题
     *
     * @param tabUnselected 未选中图标
     * @param tabSelected   选中图标
     * @param tabTitle      标题
     */
    public void setTabsIcon(int[] tabUnselected, int[] tabSelected, String[] tabTitle) {

        // The arrays are only stored; visible tabs keep their old content until
        // notifyDataSetChanged runs. Each array needs at least four entries, because addAllTab
        // builds tabs 0 to 3.
        this.mTabUnselected = tabUnselected;
        this.mTabSelected = tabSelected;
        this.title = tabTitle;

    }

    /**
     * Always builds exactly four tabs whatever the adapter's page count; updateTabStyle then walks
     * the first getCount() children, so the adapter count must not exceed four.
     */
    private void addAllTab() {

        View t1 = generateTabView(0);
        addTab(0, t1);
        View t2 = generateTabView(1);
        addTab(1, t2);
        View t3 = generateTabView(2);
        addTab(2, t3);
        View t4 = generateTabView(3);
        addTab(3, t4);
    }

    private View generateTabView(int position) {

        RelativeLayout tabView = new RelativeLayout(getContext());
        tabView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Width 0 with weight 1 makes the four tabs share the container width equally.
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);

        //  初始化iamgeview
        ImageView iconImage = new ImageView(getContext());
        iconImage.setImageResource(mTabUnselected[position]);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // setPadding takes raw pixels, so this top gap is 10 pixels on every screen density.
        iconImage.setPadding(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Each tab is its own RelativeLayout, so the id only has to be unique inside it; the label
        // is placed BELOW this id. Tab 2 gets id 1000002.
        int id = 1000000 + position;
        iconImage.setId(id);
        iconImage.setLayoutParams(layoutParams);
        tabView.addView(iconImage);

        //  初始化textview
        TextView tabLabel = new TextView(getContext());
        RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabLabel.setTextSize(15.0f);
        tabLabel.setText(title[position]);
        txtParams.addRule(RelativeLayout.BELOW, id);
        txtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tabLabel.setLayoutParams(txtParams);
        tabView.addView(tabLabel);
        tabView.setLayoutParams(tvParams);

        return tabView;
    }

    private void addTab(final int position, View tabView) {

        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0F);

        tabView.setFocusable(true);
        // A click only moves the pager; the highlight changes afterwards, when
        // PageListener.onPageSelected fires.
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);

            }
        });

        // Inserting at position keeps child index equal to tab index, which updateTabStyle relies
        // on when it calls getChildAt(i).
        tabsContainer.addView(tabView, position);

    }

    /**
     * Resets every tab to its unselected icon and opaque black text, then gives the tab at
     * selectedPosition its selected icon and opaque blue text. Relies on child 0 being the
     * ImageView and child 1 the TextView, the order generateTabView adds them.
     */
    private void updateTabStyle() {
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            RelativeLayout v = (RelativeLayout) tabsContainer.getChildAt(i);
            ((ImageView) v.getChildAt(0)).setImageResource(mTabUnselected[i]);
            ((TextView) v.getChildAt(1)).setTextColor(0xff000000);
            if (i == selectedPosition) {
                ((ImageView) v.getChildAt(0)).setImageResource(mTabSelected[i]);
                ((TextView) v.getChildAt(1)).setTextColor(0xff0000ff);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only currentPosition is restored; selectedPosition keeps its default until the next
        // onPageSelected.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    /**
     * Carries currentPosition after the superclass state; the read order in the Parcel constructor
     * must match writeToParcel.
     */
    static class SavedState extends BaseSavedState {
        int currentPosition;

        private SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Holds the last position passed by onPageScrolled; this is the value written into
            // SavedState.
            currentPosition = position;
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The new index is stored first, then the outside listener is told, then the tabs are
            // recolored from it.
            selectedPosition = position;
            if (mListener != null) {
                mListener.onPageSelected(position);
            }

            updateTabStyle();
        }
    }
}
