/*
 * Shows tasks in three swipeable tabs (ongoing, started and complete) with a tab indicator. Each
 * page is a TaskTabWorkFragment that the inner adapter creates lazily and caches per slot. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy. Main-thread events
 * reload the task list from the database, lock or unlock paging while a task is being added, or
 * put an update mark on the closed tab. initView must run before toogleToTop or lockViewPage,
 * because both use the pager it sets up.
 */
package com.evrerel.ercs.biz.todo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.todo.R;
import android.support.v4.app.FragmentPagerAdapter;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.event.TaskDbEvent;
import com.evrerel.ercs.biz.todo.event.TaskNotifyEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.fragment.BaseTabFragment;
import com.evrerel.ercs.tech.view.widget.CustomViewPager;
import com.evrerel.ercs.tech.view.widget.TabPageIndicator;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class TaskTabFragment extends BaseTabFragment implements View.OnClickListener {

    private static final String TAG = "TaskTabFragment";

    /**
     * Array order is page order; the adapter's slot index lines up with each Tab's position only
     * because this order matches positions 0, 1 and 2.
     */
    private Tab[] mItems = { Tab.ONGOING, Tab.IMPORTANT, Tab.CLOSED };
    private PagerAdapter mPagerAdapter;
    private View mNothingIv;
    private CustomViewPager vp;
    private TabPageIndicator tpi;

    public static TaskTabFragment newInstance() {
        TaskTabFragment fragment = new TaskTabFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * getItem returns the cached page for the current index, so no new fragment is built here; the
     * cast holds because every slot is filled with a TaskTabWorkFragment.
     */
    public void toogleToTop(){
        TaskTabWorkFragment fragment = (TaskTabWorkFragment)mPagerAdapter.getItem(vp.getCurrentItem());
        fragment.scrollToTop();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mNothingIv = view.findViewById(R.id.nothing_iv);
        vp = (CustomViewPager) view.findViewById(R.id.main_vp);
        // With three pages, a limit of 2 keeps every page attached, so switching tabs never
        // destroys a page.
        vp.setOffscreenPageLimit(2);
        tpi = (TabPageIndicator) view.findViewById(R.id.main_tpi);
        // Pages belong to the child manager, so they are saved and restored with this fragment;
        // the adapter picks the restored ones up again.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), mItems);
        vp.setAdapter(mPagerAdapter);
        tpi.setViewPager(vp);
        vp.setCurrentItem(Tab.ONGOING.position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_task;
    }

    @Override
    protected int getTabType() {
        return 3;
    }

    /**
     * Locking first moves to the ongoing page and then disables swiping; unlocking re-enables it.
     * The isCanScroll checks make repeated calls no-ops, so a second lock while already locked
     * does not move the page again.
     */
    public void lockViewPage(boolean lock){
        MyLogger.getLogger("TaskTabFragment").d("TaskTabFragment::lockViewPage, want to lock is "+lock);
        if (lock){
            if (vp.isCanScroll()){
                if (vp.getCurrentItem() != Tab.ONGOING.position) {
                    vp.setCurrentItem(Tab.ONGOING.position);
                }
                vp.setCanScroll(false);
            }
        }
        else{
            if (!vp.isCanScroll()){
                vp.setCanScroll(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TaskTabFragment");               // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TaskTabFragment");
    }

    /**
     * Handles three event kinds; any other IEventType is ignored.
     */
    public void onEventMainThread(IEventType eventType) {
        if (eventType instanceof TaskDbEvent){
            int result = ((TaskDbEvent)eventType).getResult();
            MyLogger.getLogger("TaskTabFragment").d("TaskTabFragment::onEventMainThread, want to GetTaskListFormDb, Result="+result);
            // Only a database result of 1 triggers a reload of the task list.
            if (result == 1){
                TaskMgr.getInstance().getTaskListFormDb(false);
            }
        }
        else if (eventType instanceof TaskChangeEvent) {
            TaskChangeEvent taskChageEvent = (TaskChangeEvent)eventType;
            // WANT_ADD pins paging to the ongoing tab until OVER_ADD releases it.
            if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_OVER_ADD){
                lockViewPage(false);
            }
            else if (taskChageEvent.getAction() == TaskChangeEvent.ACTION_WANT_ADD){
                lockViewPage(true);
            }
        }
        else if (eventType instanceof TaskNotifyEvent){
            TaskNotifyEvent notifyEvent = (TaskNotifyEvent)eventType;
            // notifyType 0 marks the closed tab, page index 2.
            if (notifyEvent.notifyType == 0){
                tpi.makeUpdateNotify(Tab.CLOSED.position);
            }
        }
    }

    /**
     * Titles are read from string resources when the enum class is first loaded, so the
     * application returned by IMain must already exist at that point.
     */
    public enum Tab {
        ONGOING(MediatorHelper.getModuleApi(IMain.class).getApplication().getResources().getString(R.string.task_is_ongoing), 0),
        IMPORTANT(MediatorHelper.getModuleApi(IMain.class).getApplication().getResources().getString(R.string.task_is_start), 1),
        CLOSED(MediatorHelper.getModuleApi(IMain.class).getApplication().getResources().getString(R.string.task_is_complete), 2);

        private final String name;
        private final int position;

        private Tab(String title, int pos){
            this.name = title;
            this.position = pos;
        }

        public String getName() {
            return name;
        }
    }

    private static class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the fragment manager's mActive field, or null if the lookup fails. In that case
         * the get call in the constructor throws, the catch swallows it, and getItem builds fresh
         * pages.
         */
        private static final Field sActiveField;
        static {
            Field f = null;
            try {
                f = Class.forName("android.support.v4.app.FragmentManagerImpl").getDeclaredField("mActive");
                f.setAccessible(true);
            } catch (Exception e) {
            }
            sActiveField = f;
        }

        Tab[] mTabs;
        Fragment[] mFragments;

        @SuppressWarnings({ "unchecked" })
        public PagerAdapter(FragmentManager fm, Tab[] tabs) {
            super(fm);
            this.mTabs = tabs;
            this.mFragments = new Fragment[mTabs.length];
            // 复用 FragmentManager 中已恢复的 Fragment
            try {
                // After a restore, the child manager already holds the old pages. Putting them
                // into their slots lets getItem return them instead of adding duplicates.
                ArrayList<Fragment> mActive = (ArrayList<Fragment>) sActiveField.get(fm);
                if (mActive != null) {
                    for (Fragment fragment : mActive) {
                        // Only pages with arguments are matched; their TAB_TYPE argument picks the
                        // slot.
                        if (fragment instanceof TaskTabWorkFragment && fragment.getArguments() != null) {
                            Tab tab = (Tab) fragment.getArguments().get("TAB_TYPE");
                            setFragment(tab, fragment);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * A tab not found in mTabs leaves every slot unchanged. Two fragments with the same tab
         * leave the later one in the slot.
         */
        private void setFragment(Tab tab, Fragment f) {
            for (int i = 0; i < mTabs.length; i++) {
                if (mTabs[i] == tab) {
                    mFragments[i] = f;
                    break;
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Each slot is built once and then reused. All three cases create the same class for
            // their own tab, and the default case leaves the slot null.
            if (mFragments[position] == null) {
                switch (mTabs[position]) {
                    case ONGOING: {
                        mFragments[position] = TaskTabWorkFragment.newInstance(mTabs[position]);
                        break;
                    }
                    case IMPORTANT: {
                        mFragments[position] = TaskTabWorkFragment.newInstance(mTabs[position]);
                        break;
                    }
                    case CLOSED: {
                        mFragments[position] = TaskTabWorkFragment.newInstance(mTabs[position]);
                        break;
                    }
                    default:
                        break;
                }
            }

            return mFragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs[position].name;
        }

        @Override
        public int getCount() {
            // One page per tab, so the count is 3 for the array used here.
            return mFragments.length;
        }
    }
}
