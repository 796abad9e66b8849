/*
 * Reacts to Wi-Fi state changes for the activity and then refreshes its sign-in state. On
 * CONNECTED it asks AttendanceMgr.checkWifi for a location. Any result other than -1 is stored as
 * locationId and marks Wi-Fi as connected; -1 marks it as not connected. A default setting also
 * triggers a current-address lookup. DISCONNECTED clears the connected flag. Every callback,
 * whatever the state, ends with a log line and changeSignState, and runs through a static advice
 * method that reports timing to Hugo.
 */
package com.evrerel.ercs.checkin.activity;

import android.net.NetworkInfo;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.checkin.WifiStateListener;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AttendanceActivity$4 implements WifiStateListener {
    /**
     * The activity whose locationId, isWifiConnected and isDefaultSetting fields the body updates.
     */
    final AttendanceActivity activity;


    AttendanceActivity$4(final AttendanceActivity activity) {
        this.activity = activity;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.activity);
        initAdvice(this, this.activity, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    @Override
    public void wifiStateChange(NetworkInfo.State state) {
        // The NetworkInfo.State value is the join point's only argument, so the hooks can report
        // which state arrived.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, state);
        wifiStateChangeAdvice(this, state, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }


    private static final Object initAdvice(AttendanceActivity$4 listener, final AttendanceActivity activity, JoinPoint jp, Hugo aspect, ProceedingJoinPoint pjp) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(pjp);
        long startNanos = System.nanoTime();

        initBody(listener, activity, pjp);

        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(pjp, result, lengthMillis);
        return result;
    }

    private static final void initBody(AttendanceActivity$4 listener, final AttendanceActivity activity, JoinPoint jp) {
    }

    /**
     * Same enter, body, exit sequence as the constructor advice, returning null for the void
     * callback.
     */
    private static final Object wifiStateChangeAdvice(AttendanceActivity$4 listener, NetworkInfo.State state, JoinPoint jp, Hugo aspect, ProceedingJoinPoint pjp) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(pjp);
        long startNanos = System.nanoTime();

        wifiStateChangeBody(listener, state, pjp);

        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(pjp, result, lengthMillis);
        return result;
    }

    private static final void wifiStateChangeBody(AttendanceActivity$4 listener, NetworkInfo.State state, JoinPoint jp) {
        if (state == NetworkInfo.State.CONNECTED) {
            // -1 is the no-match value; any other int counts as a connected location.
            int result = AttendanceMgr.getInstance().checkWifi(listener.activity);
            if (result != -1) {
                // Stored as a string by concatenation, so a result of 5 becomes "5".
                listener.activity.locationId = result + "";
                listener.activity.isWifiConnected = true;
            } else {
                // A connection that checkWifi does not accept still counts as not connected, even
                // though the state is CONNECTED.
                listener.activity.isWifiConnected = false;
            }
            // The address lookup runs only on CONNECTED, whether or not checkWifi matched.
            if (listener.activity.isDefaultSetting) {
                AttendanceMgr.getInstance().getCurrentAddress(listener.activity);
            }
        } else if (state == NetworkInfo.State.DISCONNECTED) {
            listener.activity.isWifiConnected = false;
        }
        MyLogger.getLogger().i(listener.activity.TAG + ": wifi change state");
        // Runs for every state, so the sign state is re-evaluated even when no flag changed.
        listener.activity.changeSignState();
    }

    /**
     * Static parts for the constructor and wifiStateChange, created once in ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Describes the constructor and the wifiStateChange method, which takes a
        // NetworkInfo$State, for the hooks to report.
        Factory factory = new Factory("AttendanceActivity.java", AttendanceActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.activity.AttendanceActivity$4", "com.evrerel.ercs.checkin.activity.AttendanceActivity", "this$0", ""), 251);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "wifiStateChange", "com.evrerel.ercs.checkin.activity.AttendanceActivity$4", "android.net.NetworkInfo$State", "state", "", "void"), 254);
    }
}
