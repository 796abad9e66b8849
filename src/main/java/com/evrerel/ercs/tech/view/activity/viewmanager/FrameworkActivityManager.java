/*
 * Keeps one shared stack of live activities, bottom first, fed by the static lifecycle hooks:
 * onActivityCreate pushes an activity and onActivityDestroy removes it, so the top is the most
 * recently created activity still tracked. The query methods read that stack by position or by
 * exact class. Several finish methods walk it from the top down, gather the activities to close
 * into a separate list and only then call finish. The class-based finish methods only call finish
 * and leave the entry in place until onActivityDestroy is called for it, while
 * realPopAndFinishWithClass and the two popAndFinishAll methods take entries off the stack
 * themselves.
 */
package com.evrerel.ercs.tech.view.activity.viewmanager;

import android.app.Activity;

import com.evrerel.ercs.tech.view.activity.ActivityEx;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

public class FrameworkActivityManager {

    /**
     * Listener called from onActivityResume with the activity that resumed.
     */
    public static interface ActivityResumeCallback {
        public void onResume(Activity activity);
    }

    /**
     * Index 0 is the earliest activity still tracked and the last element is the newest; being
     * public, other code can change it directly.
     */
    public Stack<Activity> mActivityStack;

    /**
     * onActivityResume reads this field directly, so getInstance or another hook must have created
     * it before a resume is reported.
     */
    private static FrameworkActivityManager instance;

    private List<ActivityResumeCallback> _resumeCallbacks;

    /**
     * Protected so the shared object comes from getInstance while a subclass can still be built.
     */
    protected FrameworkActivityManager() {
        mActivityStack = new Stack<Activity>();
        _resumeCallbacks = new ArrayList<ActivityResumeCallback>();
    }

    /**
     * Builds the instance on the first call and returns the same one afterwards; there is no
     * locking around the null check.
     */
    public static FrameworkActivityManager getInstance() {
        if (instance == null) {
            instance = new FrameworkActivityManager();
        }

        return instance;
    }

    public void popActivity() {
        Activity activity = mActivityStack.lastElement();
    }

    /**
     * Stack.remove(Object) drops the first equal entry wherever it sits, not only the top; null or
     * untracked activities change nothing.
     */
    public void popActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
        }
    }

    /**
     * Returns null on an empty stack instead of letting lastElement throw.
     */
    public Activity currentActivity() {
        return mActivityStack.size() == 0 ? null : mActivityStack.lastElement();
    }

    /**
     * Nulls are dropped, but duplicates are not checked, so pushing the same activity twice leaves
     * two entries.
     */
    public void pushActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.add(activity);
        }
    }

    /**
     * Pops every entry, finishing all but ac, then pushes ac so it is the only entry; ac is added
     * even if it was not tracked, and a null ac leaves the stack empty.
     */
    public void popAndFinishAllActivityExceptOne(Activity ac) {
        while (mActivityStack.size() > 0) {
            Activity activity = mActivityStack.pop();
            if (activity != null && activity != ac) {
                activity.finish();
            }
        }
        pushActivity(ac);
    }

    /**
     * Empties the stack, finishing each non-null entry from the top down.
     */
    public void popAndFinishAllActivity() {
        while (mActivityStack.size() > 0) {
            Activity activity = mActivityStack.pop();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Matches the exact runtime class, so subclasses of a listed class are not finished; matched
     * entries stay on the stack.
     */
    public void popAndFinishWithClass(HashSet<Class> classNames) {
        int size = mActivityStack.size();
        List<Activity> activities = new ArrayList<Activity>();
        for (int i = size - 1; i >= 0; i--) {
            Activity activity = mActivityStack.elementAt(i);

            if (classNames.contains(activity.getClass())) {
                activities.add(activity);
            }
        }
        for (Activity ac : activities) {
            ac.finish();
        }
    }

    /**
     * 停用并且finish对应的activity
     *
     * @param classNames 要停用finish的Activity的class
     */
    public void realPopAndFinishWithClass(HashSet<Class> classNames) {
        int size = mActivityStack.size();
        List<Activity> activities = new ArrayList<Activity>();
        for (int i = size - 1; i >= 0; i--) {
            Activity activity = mActivityStack.elementAt(i);

            if (classNames.contains(activity.getClass())) {
                activities.add(activity);
            }

        }
        // Each match leaves the stack before finish is called, so it is untracked even before its
        // onActivityDestroy runs.
        for (Activity ac : activities) {
            popActivity(ac);
            ac.finish();
        }
    }


    /**
     * Finishes from the top down to and including the topmost activity of className: with [A, B,
     * C, D] and B, D, C and B are finished and A stays; with no match every activity is finished.
     */
    public void popAndFinishAboveTargetClass(Class className) {
        int size = mActivityStack.size();
        List<Activity> activities = new ArrayList<Activity>();
        for (int i = size - 1; i >= 0; i--) {
            Activity activity = mActivityStack.elementAt(i);

            activities.add(activity);
            if (className.equals(activity.getClass())) {
                break;
            }
        }
        for (Activity ac : activities) {
            ac.finish();
        }
    }

    /**
     * Same walk but stops before the match: with [A, B, C, D] and B only D and C are finished;
     * null entries are skipped and no match finishes everything.
     */
    public void popAndFinishAboveAndWithoutClass(Class className) {
        int size = mActivityStack.size();
        List<Activity> activities = new ArrayList<Activity>();
        for (int i = size - 1; i >= 0; i--) {
            Activity activity = mActivityStack.elementAt(i);

            if (activity != null) {
                if (className.equals(activity.getClass())) {
                    break;
                }
                activities.add(activity);
            }

        }
        for (Activity ac : activities) {
            ac.finish();
        }
    }

    /**
     * Stops at the first activity from the top whose class equals any of classes; passing no
     * classes means no stop, so every non-null entry is finished.
     */
    public void popAndFinishAboveAndWithoutClasses(Class... classes) {
        int size = mActivityStack.size();
        List<Activity> activities = new ArrayList<Activity>();
        for (int i = size - 1; i >= 0; i--) {
            Activity activity = mActivityStack.elementAt(i);

            if (activity != null) {
                boolean isbreak = false;
                for (Class mClass : classes) {
                    if (mClass.equals(activity.getClass())) {
                        isbreak = true;
                        break;
                    }
                }
                if (isbreak) {
                    break;
                }
                activities.add(activity);
            }

        }
        for (Activity ac : activities) {
            ac.finish();
        }
    }

    /**
     * Scans from the bottom and stops at the first exact class match; an empty stack gives false.
     */
    public boolean isExistTargetClass(Class className) {
        boolean isExist = false;
        int size = mActivityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = mActivityStack.elementAt(i);
            if (className.equals(activity.getClass())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Inverse of popAndFinishWithClass: finishes each entry whose class is not in classNames, so
     * an empty set finishes all of them.
     */
    public void popAndFinishWithNotClass(HashSet<Class> classNames) {
        int size = mActivityStack.size();
        List<Activity> activities = new ArrayList<Activity>();
        for (int i = size - 1; i >= 0; i--) {
            Activity activity = mActivityStack.elementAt(i);

            if (!classNames.contains(activity.getClass())) {
                activities.add(activity);
            }
        }
        for (Activity ac : activities) {
            ac.finish();
        }
    }

    public int sizeOfActivity() {
        return mActivityStack == null ? 0 : mActivityStack.size();
    }

    /**
     * True only when the earliest tracked activity has exactly this class; an empty stack gives
     * false.
     */
    public boolean isActivityBottom(Class className) {
        return mActivityStack.size() > 0
                && className.equals(mActivityStack.get(0).getClass()) ? true
                : false;
    }

    /**
     * Returns the entry just below the top, or null with fewer than two entries; the cast throws
     * ClassCastException if that activity is not an ActivityEx.
     */
    public ActivityEx getNextTopActivity() {
        ActivityEx activity = null;
        if (mActivityStack.size() > 1) {
            Activity a = mActivityStack.elementAt(mActivityStack.size() - 2);
            activity = (ActivityEx) a;
        }
        return activity;
    }

    /**
     * Same position as getNextTopActivity, without the cast.
     */
    public Activity getTopSecondActivity() {
        return mActivityStack.size() > 1 ? mActivityStack
                .elementAt(mActivityStack.size() - 2) : null;
    }

    /**
     * 当一个Activity被创建时
     *
     * @param currentAt
     */
    public static void onActivityCreate(Activity currentAt) {
        getInstance().pushActivity(currentAt);

    }

    /**
     * 当一个Activity进入Start状态时
     *
     * @param activity
     */
    public static void onActivityStart(Activity activity) {

    }

    /**
     * 当一个Activity进入Resume状态时
     *
     * @param activity
     */
    public static void onActivityResume(Activity activity) {
        // Callbacks run in registration order; registering or unregistering from inside a callback
        // changes the list mid-iteration and makes the ArrayList iterator throw
        // ConcurrentModificationException.
        if (instance._resumeCallbacks != null) {
            for (ActivityResumeCallback rc : instance._resumeCallbacks) {
                rc.onResume(activity);
            }
        }
    }

    /**
     * 当前Activity进入Pause状态时
     *
     * @param activity
     */
    public static void onActivityPause(Activity activity) {

    }

    /**
     * 当前Activity进入Stop状态时
     *
     * @param activity
     */
    public static void onActivityStop(Activity activity) {

    }

    /**
     * 当前Acivity进入onDestory状态时
     *
     * @param activity
     */
    public static void onActivityDestroy(Activity activity) {
        // Removal is by equality, so an activity already dropped by realPopAndFinishWithClass is
        // simply not found.
        getInstance().popActivity(activity);

    }

    /**
     * A callback already registered is ignored, so each one runs once per resume.
     */
    public void registerResumeCallback(ActivityResumeCallback resCall) {
        if (!_resumeCallbacks.contains(resCall))
            _resumeCallbacks.add(resCall);
    }

    /**
     * Callbacks not in the list are ignored.
     */
    public void unRegisterCallback(ActivityResumeCallback resCall) {
        if (_resumeCallbacks.contains(resCall))
            _resumeCallbacks.remove(resCall);
    }


    /**
     * Walks from the bottom, so with several instances of one class the earliest is returned; only
     * an identical class matches.
     */
    public  Activity findActivityByClass(Class activityClass){
        if(mActivityStack == null || mActivityStack.isEmpty()){
            return null;
        }
        for(Activity activity:mActivityStack){
            if(activity.getClass() == activityClass){
                return activity;
            }
        }
        return null;
    }


    /**
     * Finishes every entry whose class differs, bottom first, without removing any; all instances
     * of activityClass stay open.
     */
    public  void finishAllExcept(Class activityClass){
        if(mActivityStack == null || mActivityStack.isEmpty()){
            return ;
        }
        for(Activity activity:mActivityStack){
            if(activity.getClass() != activityClass){
                activity.finish();
            }
        }
    }

}
