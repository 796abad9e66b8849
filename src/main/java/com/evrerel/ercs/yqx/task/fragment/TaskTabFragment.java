/*
 * Shows tasks as three swipeable pages with a tab strip, one TaskTabWorkFragment per Tab value,
 * and reacts to task events from the EventBus. The fragment is registered on the bus from onCreate
 * until onDestroy. Its main-thread handler reloads the task list from the database, locks or
 * unlocks swiping through lockViewPage, or marks the closed tab on the indicator. The nested
 * PagerAdapter caches one fragment per tab and, after recreation, adopts page fragments the child
 * FragmentManager already holds so none are duplicated.
 */
package com.evrerel.ercs.yqx.task.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskDbEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskNotifyEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.task.adapter.FragmentPagerAdapter;
import com.evrerel.ercs.yqx.task.manager.TaskMgr;
import com.evrerel.ercs.yqx.task.widget.CustomViewPager;
import com.evrerel.ercs.yqx.task.widget.TabPageIndicator;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class TaskTabFragment extends Fragment implements View.OnClickListener {
    public static TaskTabFragment newInstance() {
        TaskTabFragment fragment = new TaskTabFragment();
        return fragment;
    }

    /**
     * Array order sets each page's index and must match each Tab's position, because lockViewPage
     * and the notify handler pass Tab.position straight to the pager and indicator; for example
     * CLOSED has position 2 and is the third entry.
     */
    private Tab[] mItems = new Tab[] {
            Tab.ONGOING,
            Tab.IMPORTANT,
            Tab.CLOSED
    };

    private CustomViewPager vp;
    private TabPageIndicator tpi;

    private PagerAdapter mPagerAdapter;

    private View mNothingIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onCreateView keeps events flowing while the view is torn
        // down, but the handlers use vp and tpi, which exist only after onCreateView.
        EventBus.getDefault().register(this);
    }

    public void toogleToTop(){
        // getItem returns the cached page fragment for the current index instead of creating a new
        // one, and every tab yields a TaskTabWorkFragment, so the cast holds for all three pages.
        TaskTabWorkFragment fragment = (TaskTabWorkFragment) mPagerAdapter.getItem(vp.getCurrentItem());
        fragment.scrollToTop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_task, container, false);

        mNothingIv = view.findViewById(R.id.nothing_iv);
        vp = (CustomViewPager) view.findViewById(R.id.main_vp);
        // A limit of 2 with three pages keeps every page alive from any position, so the cached
        // fragments stay attached while swiping.
        vp.setOffscreenPageLimit(2);
        tpi = (TabPageIndicator) view.findViewById(R.id.main_tpi);
        // The child manager makes the pages nested fragments; the adapter constructor searches
        // this manager for pages left over from a previous instance.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), mItems);
        vp.setAdapter(mPagerAdapter);
        tpi.setViewPager(vp);
        vp.setCurrentItem(Tab.ONGOING.position);

        return view;
    }

    /**
     * Locking first forces the pager to the ongoing page and then disables swiping; the
     * isCanScroll checks make repeated lock or unlock calls do nothing, so a second lock does not
     * move the page again.
     */
    public void lockViewPage(boolean lock){
        MyLogger.getLogger().d("TaskTabFragment::lockViewPage, want to lock is " + lock);
        if(lock) {
            if (vp.isCanScroll()) {
                //若未停留在进行中，切换到进行中
                if (vp.getCurrentItem() != Tab.ONGOING.position)
                    vp.setCurrentItem(Tab.ONGOING.position);
                //然后禁止滑动
                vp.setCanScroll(false);
            }
        }else{
            if(!vp.isCanScroll())
                vp.setCanScroll(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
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
        MobclickAgent.onPageStart("TaskTabFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TaskTabFragment");
    }

    public enum Tab {
        /**
         * Titles are read once from the application's resources when the enum is first loaded, so
         * they are fixed for the life of the process.
         */
        ONGOING(RCSApp.getInstance().getResources().getString(R.string.task_is_ongoing), 0),
        IMPORTANT(RCSApp.getInstance().getResources().getString(R.string.task_is_start), 1),
        CLOSED(RCSApp.getInstance().getResources().getString(R.string.task_is_complete), 2);

        private final String name;
        /**
         * Page index used with vp.setCurrentItem and tpi.makeUpdateNotify.
         */
        private final int position;

        Tab(String title, int pos) {
            name = title;
            position = pos;
        }

        public String getName() {
            return name;
        }
    }

    private static class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the support library FragmentManagerImpl's private mActive field, looked up by
         * reflection; if the lookup fails it stays null, the constructor's read then throws, the
         * exception is swallowed, and no fragments are adopted.
         */
        private static final Field sActiveField;

        static {
            Field f = null;
            try {
                f = Class.forName("android.support.v4.app.FragmentManagerImpl").getDeclaredField("mActive");
                f.setAccessible(true);
            }catch (Exception e){}
            sActiveField = f;
        }

        Tab[] mTabs;
        Fragment[] mFragments;

        @SuppressWarnings("unchecked")
        public PagerAdapter(FragmentManager fm, Tab[] tabs) {
            super(fm);
            mTabs = tabs;
            mFragments = new Fragment[mTabs.length];
            try {
                // Each active TaskTabWorkFragment is matched to its slot by the Tab stored under
                // TAB_TYPE in its arguments, so getItem reuses it instead of creating a second
                // page for the same tab.
                ArrayList<Fragment> mActive = (ArrayList<Fragment>) sActiveField.get(fm);
                if(mActive != null) {
                    for (Fragment fragment : mActive) {
                        if (fragment instanceof TaskTabWorkFragment) {
                            if (fragment.getArguments() != null) {
                                Tab tab = (Tab) fragment.getArguments().get("TAB_TYPE");
                                setFragment(tab, fragment);
                            }
                        }
                    }
                }
            }catch (Exception e){
            }
        }

        /**
         * Linear search for the tab's index; a null or unlisted tab leaves mFragments unchanged.
         */
        private void setFragment(Tab tab, Fragment f) {
            for (int i = 0; i < mTabs.length; i++)
                if (mTabs[i] == tab) {
                    mFragments[i] = f;
                    break;
                }
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are created lazily on first request; all three cases build the same fragment
            // type and differ only in the tab argument.
            if (mFragments[position] == null) {
                switch (mTabs[position]) {
                    case IMPORTANT:
                        mFragments[position] = TaskTabWorkFragment.newInstance(mTabs[position]);
                        break;
                    case ONGOING:
                        mFragments[position] = TaskTabWorkFragment.newInstance(mTabs[position]);
                        break;
                    case CLOSED:
                        mFragments[position] = TaskTabWorkFragment.newInstance(mTabs[position]);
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
            // Count equals the number of tabs passed in, three here.
            return mFragments.length;
        }
    }

    /**
     * EventBus delivers to this method on the main thread because of its onEventMainThread name,
     * so touching views here is allowed.
     */
    public void onEventMainThread(IEventType eventType) {
        if(eventType instanceof TaskDbEvent){
            int result = ((TaskDbEvent) eventType).getResult();
            MyLogger.getLogger().d("TaskTabFragment::onEventMainThread, want to GetTaskListFormDb, Result=" + result);
            // Only a result of 1 triggers a reload; other values are just logged.
            if(result == 1) {
                TaskMgr.getInstance().getTaskListFormDb(false);
            }
        }else if(eventType instanceof TaskChangeEvent){
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;
            // An action of -3 unlocks paging and -1 locks it; any other action is ignored.
            if(taskChageEvent.getAction() == -3){
                lockViewPage(false);
            }else if(taskChageEvent.getAction() == -1){
                lockViewPage(true);
            }
        }else if(eventType instanceof TaskNotifyEvent){
            TaskNotifyEvent notifyEvent = (TaskNotifyEvent) eventType;
            if(notifyEvent.notifyType == 0){
                // A notifyType of 0 marks the CLOSED tab, index 2, with an update notice on the
                // indicator.
                tpi.makeUpdateNotify(Tab.CLOSED.position);
            }
        }
    }

}
