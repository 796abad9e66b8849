/*
 * Process-wide singleton that keeps a stack of live activities, oldest at index 0 and newest on
 * top, filled and emptied by the static onActivityCreate and onActivityDestroy hooks that
 * ActivityEx calls. Query methods read that stack, while the bulk-finish methods choose activities
 * by class and call finish() on them. Apart from the pop methods and realPopAndFinishWithClass,
 * entries stay listed until the activity's destroy hook removes them. The resume hook also
 * notifies the phone view helper and every registered resume callback.
 */
package com.evrerel.ercs.yqx.common.base.activity;

import android.app.Activity;

import com.evrerel.ercs.yqx.phone.PhoneViewHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

public class FrameworkActivityManager {

    public static interface ActivityResumeCallback {
        public void onResume(Activity activity);
    }

    /**
     * Stack allows duplicates and pushActivity does not check for them, so pushing the same
     * activity twice lists it twice.
     */
    public Stack<Activity> mActivityStack = new Stack<>();
    private static FrameworkActivityManager instance = null;

    public static FrameworkActivityManager getInstance() {
        if (instance == null) {
            instance = new FrameworkActivityManager();
        }
        return instance;
    }

    private FrameworkActivityManager() {
    }

    public void popActivity() {
        Activity activity = mActivityStack.lastElement();
    }

    /**
     * Removes the first entry equal to the activity; null or untracked activities leave the stack
     * unchanged.
     */
    public void popActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
        }
    }

    /**
     * Guards the empty case because lastElement() throws on an empty stack.
     */
    public Activity currentActivity() {
        if (mActivityStack.size() == 0) {
            return null;
        }
        return mActivityStack.lastElement();
    }

    public void pushActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.add(activity);
        }
    }

    /**
     * Pops every entry and finishes each one except the given activity, then pushes that activity
     * back so it ends as the only entry; it is pushed even if it was not tracked before, unless it
     * is null.
     */
    public void popAndFinishAllActivityExceptOne(Activity activity) {
        while (mActivityStack.size() > 0) {
            Activity aty = mActivityStack.pop();
            if (aty == null) {
                continue;
            }
            if (aty != activity) {
                aty.finish();
            }
        }

        // 把自己保存
        pushActivity(activity);
    }

    public void popAndFinishAllActivity() {
        while (mActivityStack.size() > 0) {
            Activity aty = mActivityStack.pop();
            if (aty == null) {
                continue;
            }
            aty.finish();
        }
    }

    /**
     * Walks the stack top-down and finishes every activity whose class is in the set; the entries
     * themselves stay on the stack.
     */
    public void popAndFinishWithClass(HashSet<Class> keepActivities) {
        int i = mActivityStack.size();
        Activity aty = null;
        List<Activity> toFinish = new ArrayList<Activity>();
        for (i = i - 1; i >= 0; i--) {
            aty = mActivityStack.elementAt(i);
            if (keepActivities.contains(aty.getClass())) {
                toFinish.add(aty);
            }
        }
        for (Activity act : toFinish) {
            act.finish();
        }
    }


    /**
     * Same selection as popAndFinishWithClass, but each chosen activity is also removed before
     * finish(); collecting first keeps the index walk from seeing the stack shrink.
     */
    public void realPopAndFinishWithClass(HashSet<Class> keepActivities) {
        int i = mActivityStack.size();
        Activity aty = null;
        List<Activity> toFinish = new ArrayList<Activity>();
        for (i = i - 1; i >= 0; i--) {
            aty = mActivityStack.elementAt(i);
            if (keepActivities.contains(aty.getClass())) {
                toFinish.add(aty);
            }
        }
        for (Activity act : toFinish) {
            popActivity(act);
            act.finish();
        }
    }


    /**
     * Finishes from the top down through the first activity of the given class, inclusive. For a
     * stack [A, B, C] and class B this finishes C then B; with no match every entry is finished.
     */
    public void popAndFinishAboveTargetClass(Class keepActivities) {
        int i = mActivityStack.size();
        Activity aty = null;
        List<Activity> toFinish = new ArrayList<Activity>();
        for (i = i - 1; i >= 0; i--) {
            aty = mActivityStack.elementAt(i);
            toFinish.add(aty);
            if (keepActivities.equals(aty.getClass())) {
                break;
            }
        }
        for (Activity act : toFinish) {
            act.finish();
        }
    }


    /**
     * Like popAndFinishAboveTargetClass but the matching activity survives: for [A, B, C] and
     * class B only C is finished, and with no match all are.
     */
    public void popAndFinishAboveAndWithoutClass(Class keepActivities) {
        int i = mActivityStack.size();
        Activity aty = null;
        List<Activity> toFinish = new ArrayList<Activity>();
        for (i = i - 1; i >= 0; i--) {
            aty = mActivityStack.elementAt(i);
            if (aty != null) {
                if (keepActivities.equals(aty.getClass())) {
                    break;
                }
                toFinish.add(aty);
            }
        }
        for (Activity act : toFinish) {
            act.finish();
        }
    }


    /**
     * Matches the exact class, so subclasses of target do not count.
     */
    public boolean isExistTargetClass(Class target) {
        int length = mActivityStack.size();
        Activity aty = null;
        for (int i = 0; i < length; i++) {
            aty = mActivityStack.elementAt(i);
            if (target.equals(aty.getClass())) {
                return true;
            }
        }

        return false;
    }


    /**
     * Inverse of popAndFinishWithClass: finishes every activity whose class is not in the set.
     */
    public void popAndFinishWithNotClass(HashSet<Class> keepActivities) {
        int i = mActivityStack.size();
        Activity aty = null;
        List<Activity> toFinish = new ArrayList<Activity>();
        for (i = i - 1; i >= 0; i--) {
            aty = mActivityStack.elementAt(i);
            if (!keepActivities.contains(aty.getClass())) {
                toFinish.add(aty);
            }
        }
        for (Activity act : toFinish) {
            act.finish();
        }
    }

    public int sizeOfActivity() {
        return mActivityStack == null ? 0 : mActivityStack.size();
    }


    /**
     * True only when the oldest tracked activity, at index 0, has exactly the target class.
     */
    public boolean isActivityBottom(Class target) {
        int i = mActivityStack.size();
        if (i > 0) {
            Activity aty = mActivityStack.get(0);
            if (target.equals(aty.getClass())) {
                return true;
            }
        }

        return false;
    }


    /**
     * Returns the entry just below the top, B for [A, B, C], or null with fewer than two entries;
     * the cast requires that entry to be an ActivityEx.
     */
    public ActivityEx getNextTopActivity() {
        ActivityEx ea = null;
        int i = mActivityStack.size();
        if (i > 1) {
            ea = (ActivityEx) mActivityStack.elementAt(mActivityStack.size() - 2);
        }
        return ea;
    }

    public Activity getTopSecondActivity() {
        int i = mActivityStack.size();
        if (i > 1) {
            return mActivityStack.elementAt(mActivityStack.size() - 2);
        }
        return null;
    }

    public static void onActivityCreate(Activity activity) {
        FrameworkActivityManager.getInstance().pushActivity(activity);
    }

    public static void onActivityStart(Activity activity) {
    }

    /**
     * Reads instance directly rather than through getInstance, so it needs onActivityCreate to
     * have created the singleton first; callbacks run in registration order.
     */
    public static void onActivityResume(Activity activity) {
        PhoneViewHelper.updateAppOnForeground();

        if (instance._resumeCallbacks != null) {
            for (ActivityResumeCallback callback : instance._resumeCallbacks) {
                callback.onResume(activity);
            }
        }
    }

    public static void onActivityPause(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    public static void onActivityDestroy(Activity activity) {
        FrameworkActivityManager.getInstance().popActivity(activity);
    }


    private List<ActivityResumeCallback> _resumeCallbacks = new ArrayList<ActivityResumeCallback>();

    /**
     * Registrations equal to an existing one are ignored, so each callback runs at most once per
     * resume.
     */
    public void registerResumeCallback(ActivityResumeCallback callback) {
        if (!_resumeCallbacks.contains(callback)) {
            _resumeCallbacks.add(callback);
        }
    }

    public void unRegisterCallback(ActivityResumeCallback callback) {
        if (_resumeCallbacks.contains(callback)) {
            _resumeCallbacks.remove(callback);
        }
    }

    /**
     * Scans from the bottom, so the oldest activity of exactly the target class is returned, or
     * null.
     */
    public Activity findActivityByClass(Class target) {
        if (null == mActivityStack || mActivityStack.isEmpty()) {
            return null;
        }
        for (Activity temp : mActivityStack) {
            if (temp.getClass() == target) {
                return temp;
            }
        }
        return null;
    }

    /**
     * Finishes every activity of any other class and leaves the stack unchanged.
     */
    public void finishAllExcept(Class target) {
        if (null == mActivityStack || mActivityStack.isEmpty()) {
            return;
        }
        for (Activity temp : mActivityStack) {
            if (temp.getClass() == target) {
                continue;
            }
            temp.finish();
        }
    }
}
