/*
 * Turns the HTTP reply to an attendance-records request into an AttendanceRecordsLoadEvent on the
 * default EventBus. The constructor, onFailure and onSuccess each run their real body inside a
 * Hugo advice method that logs entry and exit with the elapsed milliseconds. A failure or an
 * unreadable success body posts a status-0 event. A readable body posts an event of type 1 or 2,
 * filled with the parsed records. Every post is handed to Hugo.eventBusLog as a closure whose run
 * calls a post_aroundBody method.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.attendance.AttendanceRecordsLoadEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.contact.bean.ContactStates;
import com.evrerel.ercs.yqx.discover.attendance.bean.AttendanceRecordBean;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 与Web端的交互
 * 
 */
class AttendanceMgr$1 extends TextHttpResponseHandler {

    /**
     * Built once in the static initializer: tjp_0, tjp_2 and tjp_5 describe the constructor,
     * onFailure and onSuccess, while tjp_1, tjp_3 and tjp_4 describe the three post calls.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    /**
     * The shown code only passes the enclosing manager into the constructor's join point.
     */
    final AttendanceMgr this$0;

    /**
     * Chooses the success event type: 1 when true, 2 when false.
     */
    final boolean isPullDown;

    /**
     * Copied onto the success event only; failure events do not carry it.
     */
    final boolean isContinue;

    static {
        ajc$preClinit();
    }

    // Static join point descriptors used by the Hugo aspect
    private static void ajc$preClinit() {
        // Each descriptor below reports its join point against this file name and class.
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$1.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$1",
                "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr:boolean:boolean", "this$0:arg1:arg2", ""),
                254);
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 259);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$1",
                "int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable",
                "statusCode:headers:responseString:throwable", "", "void"), 258);
        ajc$tjp_3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 293);
        ajc$tjp_4 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 315);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$1",
                "int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 264);
    }

	/**
	 * Assigns the fields before building the join point so its arguments hold the real values; the
	 * advice then only times an empty body.
	 */
	AttendanceMgr$1(AttendanceMgr this$0, boolean arg1, boolean arg2) {
        super();
        this.this$0 = this$0;
        this.isPullDown = arg1;
        this.isContinue = arg2;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[]{this.this$0, Conversions.booleanObject(isPullDown),
                Conversions.booleanObject(isContinue)});
        Hugo hugo = Hugo.aspectOf();
        ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint) point;
        init$_aroundBody1$advice(this, this.this$0, isPullDown, isContinue, point, hugo, proceedingPoint);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this,
                new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
        onFailure_aroundBody5$advice(this, statusCode, headers, responseString, throwable, point, Hugo.aspectOf(),
                (ProceedingJoinPoint) point);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this,
                new Object[]{Conversions.intObject(statusCode), headers, responseString});
        onSuccess_aroundBody11$advice(this, statusCode, headers, responseString, point, Hugo.aspectOf(),
                (ProceedingJoinPoint) point);
    }

    /**
     * Calls Hugo's enter hook, runs the body, converts elapsed nanoseconds to whole milliseconds
     * and calls the exit hook with a null result; for example, 2,500,000 ns truncates to 2 ms.
     */
    private static final Object init$_aroundBody1$advice(AttendanceMgr$1 handler, AttendanceMgr outer, boolean arg1,
            boolean arg2, JoinPoint thisJoinPoint, Hugo aspectInstance, ProceedingJoinPoint joinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
        long startNanos = System.nanoTime();
        init$_aroundBody0(handler, outer, arg1, arg2, joinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint,
                result, lengthMillis);
        return result;
    }

    /**
     * Same timing wrapper around onFailure_aroundBody4; nothing here catches, so a throwing body
     * skips the exit hook.
     */
    private static final Object onFailure_aroundBody5$advice(AttendanceMgr$1 handler, int statusCode, Header[] headers,
            String responseString, Throwable throwable, JoinPoint thisJoinPoint, Hugo aspectInstance,
            ProceedingJoinPoint joinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
        long startNanos = System.nanoTime();
        onFailure_aroundBody4(handler, statusCode, headers, responseString, throwable, joinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint,
                result, lengthMillis);
        return result;
    }

    /**
     * Same timing wrapper around onSuccess_aroundBody10; exitMethod always gets a null result.
     */
    private static final Object onSuccess_aroundBody11$advice(AttendanceMgr$1 handler, int statusCode,
            Header[] headers, String responseString, JoinPoint thisJoinPoint, Hugo aspectInstance,
            ProceedingJoinPoint joinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
        long startNanos = System.nanoTime();
        onSuccess_aroundBody10(handler, statusCode, headers, responseString, joinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint,
                result, lengthMillis);
        return result;
    }

    private static final void init$_aroundBody0(AttendanceMgr$1 handler, AttendanceMgr outer, boolean arg1,
            boolean arg2, JoinPoint joinPoint) {}

    /**
     * Logs the status and raw body, then posts a status-0 event regardless of status or throwable.
     */
    private static final void onFailure_aroundBody4(AttendanceMgr$1 handler, int statusCode, Header[] headers,
            String responseString, Throwable throwable, JoinPoint joinPoint) {
        try {
            MyLogger.getLogger().d(
                    "AttendanceMgr:get_attendance_records:failure [" + statusCode + "]" + responseString);
            EventBus bus = EventBus.getDefault();
            AttendanceRecordsLoadEvent event = new AttendanceRecordsLoadEvent(0);
            JoinPoint postPoint = Factory.makeJP(ajc$tjp_1, handler, bus, event);
            Hugo hugo = Hugo.aspectOf();
            // The order handler, bus, event, join point must match the casts in
            // AttendanceMgr$1$AjcClosure3.run.
            Object[] closureState = {handler, bus, event, postPoint};
            // The post happens only when Hugo runs the closure, through post_aroundBody2.
            hugo.eventBusLog(new AttendanceMgr$1$AjcClosure3(closureState).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Called from AttendanceMgr$1$AjcClosure3.run.
     */
    static final void post_aroundBody2(AttendanceMgr$1 handler, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    /**
     * Example: has_more 1, res_time t and two entries with isPullDown false yield a type-2 event
     * holding two beans, time t and hasMoreRecords true.
     */
    private static final void onSuccess_aroundBody10(AttendanceMgr$1 handler, int statusCode, Header[] headers,
            String responseString, JoinPoint joinPoint) {
        try {
        	MyLogger.getLogger().d(
                    "AttendanceMgr:get_attendance_records:success [" + statusCode + "]" + responseString);
        	List<AttendanceRecordBean> list = new ArrayList<>();
        	AttendanceRecordsLoadEvent event;
    		if (handler.isPullDown) {
    			event = new AttendanceRecordsLoadEvent(1);
    		} else {
    			event = new AttendanceRecordsLoadEvent(2);
    		}
            String time;
            boolean hasMoreRecords;
        	JSONArray taskArray;
            int i;

    		try {
    			JSONObject temp = JSON.parseObject(responseString);
    			time = temp.getString("res_time");
    			// Any value other than 1 means no more records; a missing has_more gives a null
    			// Integer, and intValue then throws into the catch.
    			if (temp.getInteger("has_more").intValue() == 1) {
    				hasMoreRecords = true;
    			} else {
    				hasMoreRecords = false;
    			}
    			taskArray = temp.getJSONArray("signin_records");
    			if (taskArray == null) {
    				// Sends a body without signin_records down the same status-0 path as
    				// unparsable text.
    				throw new IllegalStateException("signin_records missing");
    			}
    			
    			// The out object is optional; without it the event has no ContactStates.
    			JSONObject stateObj = temp.getJSONObject("out");
    			if (stateObj != null) {
    				ContactStates state = new ContactStates();
    				state.setEnd_time(stateObj.getString("end_time"));
    				state.setStart_time(stateObj.getString("start_time"));
    				state.setState(stateObj.getString("state"));
    				state.setUser_id(stateObj.getLong("user_id"));
    				event.setContactStates(state);
    			}
                // Assigning i here, along with time, hasMoreRecords and taskArray, makes all four
                // definitely assigned after the try; the catch returns, so the loop runs only
                // after a completed try.
                i = 0;
    		} catch (Exception e) {
    			// The event built above is dropped, and a status-0 event is posted in its place.
    			MyLogger.getLogger().d("TaskMgr::getTaskListFormWeb, success back [" + responseString + "]is not JSON");
                EventBus bus = EventBus.getDefault();
                AttendanceRecordsLoadEvent noneEvent = new AttendanceRecordsLoadEvent(0);
                JoinPoint postPoint = Factory.makeJP(ajc$tjp_3, handler, bus, noneEvent);
                Hugo hugo = Hugo.aspectOf();
                Object[] closureState = {handler, bus, noneEvent, postPoint};
                // Delivered through AttendanceMgr$1$AjcClosure7 and post_aroundBody6.
                hugo.eventBusLog(new AttendanceMgr$1$AjcClosure7(closureState).linkClosureAndJoinPoint(4112));
    			return;
    		}

    		// A missing "signin_records" is handled in the catch above, so taskArray is not null here.
    		for (; i < taskArray.size(); i ++) {
    			// An exception while reading an entry is outside the inner catch, so it leaves
    			// through rethrow$ and no event is posted.
    			JSONObject obj = taskArray.getJSONObject(i);
    			AttendanceRecordBean arb = new AttendanceRecordBean();
    			arb.setId(obj.getInteger("id"));
    			arb.setLocation(obj.getString("location_name"));
    			arb.setState(obj.getString("state"));
    			arb.setTime(obj.getString("time"));
    			arb.setType(obj.getInteger("signin_type"));
    			arb.setAddress(obj.getString("address"));
    			list.add(arb);
    		}
    		
    		// An empty signin_records array still posts an event, with an empty list.
    		event.setTime(time);
    		event.setList(list);
    		event.setHasMoreRecords(hasMoreRecords);
    		event.setContinue(handler.isContinue);
            EventBus bus = EventBus.getDefault();
            JoinPoint postPoint = Factory.makeJP(ajc$tjp_4, handler, bus, event);
            Hugo hugo = Hugo.aspectOf();
            Object[] closureState = {handler, bus, event, postPoint};
            // Delivered through AttendanceMgr$1$AjcClosure9 and post_aroundBody8.
            hugo.eventBusLog(new AttendanceMgr$1$AjcClosure9(closureState).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Called from AttendanceMgr$1$AjcClosure7.run.
     */
    static final void post_aroundBody6(AttendanceMgr$1 handler, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    /**
     * Called from AttendanceMgr$1$AjcClosure9.run.
     */
    static final void post_aroundBody8(AttendanceMgr$1 handler, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unwrapped; the
        // RuntimeException return type lets callers write throw rethrow$(...) to end the branch.
        throw (T) thrown;
    }
}
