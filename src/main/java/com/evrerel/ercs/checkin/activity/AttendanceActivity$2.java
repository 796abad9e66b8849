/*
 * Watches the activity's records RecyclerView and asks for more records when scrolling settles at
 * either end of the list. When the list comes to rest with the adapter's last item visible and
 * hasMoreRecords set, it passes the id of mList's last element to getMoreRecords. Otherwise, if
 * position 0 is visible and hasMoreRecordsBefore is set, it passes the id of the first element
 * instead. The constructor and both scroll callbacks run through static advice methods that report
 * entry, exit and elapsed milliseconds to Hugo. onScrolled only forwards to the superclass.
 */
package com.evrerel.ercs.checkin.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AttendanceActivity$2 extends RecyclerView.OnScrollListener {
    /**
     * Source of mRecordsListview, mList, the two has-more flags and getMoreRecords.
     */
    final AttendanceActivity activity;


    AttendanceActivity$2(final AttendanceActivity activity) {
        this.activity = activity;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.activity);
        initAdvice(this, this.activity, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The int state is boxed through Conversions.intObject because join-point arguments are
        // stored as Objects.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, recyclerView, Conversions.intObject(newState));
        onScrollStateChangedAdvice(this, recyclerView, newState, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With three arguments, the values are passed as an explicit Object array, each int boxed
        // first.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{recyclerView, Conversions.intObject(dx), Conversions.intObject(dy)});
        onScrolledAdvice(this, recyclerView, dx, dy, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }


    private static final Object initAdvice(AttendanceActivity$2 listener, final AttendanceActivity activity, JoinPoint jp, Hugo aspect, ProceedingJoinPoint pjp) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(pjp);
        long startNanos = System.nanoTime();

        initBody(listener, activity, pjp);

        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(pjp, result, lengthMillis);
        return result;
    }

    private static final void initBody(AttendanceActivity$2 listener, final AttendanceActivity activity, JoinPoint jp) {
    }

    /**
     * Same enter, body, exit sequence as the other advice methods, with a null result for the void
     * callback.
     */
    private static final Object onScrollStateChangedAdvice(AttendanceActivity$2 listener, RecyclerView recyclerView, int newState, JoinPoint jp, Hugo aspect, ProceedingJoinPoint pjp) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(pjp);
        long startNanos = System.nanoTime();

        onScrollStateChangedBody(listener, recyclerView, newState, pjp);

        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(pjp, result, lengthMillis);
        return result;
    }

    private static final void onScrollStateChangedBody(AttendanceActivity$2 listener, RecyclerView recyclerView, int newState, JoinPoint jp) {
        // The superclass callback runs before the paging checks.
        listener.superOnScrollStateChanged(recyclerView, newState);
        // Needs the list to use a LinearLayoutManager; any other manager makes this cast throw
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) listener.activity.mRecordsListview.getLayoutManager();

        // Only the idle state triggers a request; dragging and settling states do nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            // Bottom check: with 20 items the last visible position must be 19, that is 20 - 1.
            if (layoutManager.findLastVisibleItemPosition() == listener.activity.mRecordsListview.getAdapter().getItemCount() - 1) {

                if (listener.activity.hasMoreRecords) {
                    // A null mList skips the request even when more records are flagged.
                    if (listener.activity.mList != null) {

                        // The id becomes a string by concatenation. The two branches differ only
                        // in which element's id they pass and in the second argument: false here,
                        // true for the top.
                        listener.activity.getMoreRecords(listener.activity.mList.get(listener.activity.mList.size() - 1).getId() + "", false, true);
                    }
                }

            } else if (layoutManager.findFirstVisibleItemPosition() == 0) {

                if (listener.activity.hasMoreRecordsBefore) {
                    if (listener.activity.mList != null) {

                        // Uses the id of the first element, the counterpart of the last-element id
                        // used for the bottom.
                        listener.activity.getMoreRecords(listener.activity.mList.get(0).getId() + "", true, true);
                    }

                }
            }
        }
    }

    private static final Object onScrolledAdvice(AttendanceActivity$2 listener, RecyclerView recyclerView, int dx, int dy, JoinPoint jp, Hugo aspect, ProceedingJoinPoint pjp) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(pjp);
        long startNanos = System.nanoTime();

        onScrolledBody(listener, recyclerView, dx, dy, pjp);

        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(pjp, result, lengthMillis);
        return result;
    }

    /**
     * No work of its own beyond the superclass call, so per-frame scrolling only adds Hugo's
     * timing.
     */
    private static final void onScrolledBody(AttendanceActivity$2 listener, RecyclerView recyclerView, int dx, int dy, JoinPoint jp) {
        listener.superOnScrolled(recyclerView, dx, dy);
    }

    // Let the static bodies reach the superclass implementations.
    private void superOnScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    private void superOnScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    /**
     * Static parts for the constructor and the two callbacks, built once by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Registers one constructor signature and two method signatures with their parameter types
        // and names, so the hooks can describe each call.
        Factory factory = new Factory("AttendanceActivity.java", AttendanceActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.activity.AttendanceActivity$2", "com.evrerel.ercs.checkin.activity.AttendanceActivity", "this$0", ""), 194);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onScrollStateChanged", "com.evrerel.ercs.checkin.activity.AttendanceActivity$2", "android.support.v7.widget.RecyclerView:int", "recyclerView:newState", "", "void"), 197);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onScrolled", "com.evrerel.ercs.checkin.activity.AttendanceActivity$2", "android.support.v7.widget.RecyclerView:int:int", "recyclerView:dx:dy", "", "void"), 215);
    }
}
