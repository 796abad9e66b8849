/*
 * Handles the HTTP text response for an attendance-record fetch and reports the outcome on the
 * default EventBus as an AttendanceRecordsLoadEvent. The constructor, onFailure and onSuccess each
 * build an AspectJ join point, pack their arguments into a closure and pass it to
 * LogAspect.testDebugLog, with the working code in the static aroundBody methods that the closures
 * call. The failure body posts RESULT_ERROR. The success body parses the JSON into
 * AttendanceRecordBean items plus an optional ContactStates and posts a pull-down or pull-up
 * success event, or RESULT_ERROR if parsing throws. ajc$preClinit must fill the static join-point
 * parts before any instance is used.
 */
package com.evrerel.ercs.checkin.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.checkin.bean.AttendanceRecordBean;
import com.evrerel.ercs.checkin.bean.ContactStates;
import com.evrerel.ercs.checkin.event.AttendanceRecordsLoadEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AttendanceMgr$1 extends TextHttpResponseHandler {
    /**
     * Static join-point descriptions, filled once in ajc$preClinit and shared by every instance.
     */
    private static JoinPoint.StaticPart constructorJoinPoint;
	private static JoinPoint.StaticPart onFailureJoinPoint;
	private static JoinPoint.StaticPart onSuccessJoinPoint;

    final AttendanceMgr attendanceMgr;
    /**
     * Read in the success body to choose PULL_DOWN_RESULT_SUCCESS when true and
     * PULL_UP_RESULT_SUCCESS when false.
     */
    final boolean isPullDown;
	/**
	 * Not used for parsing; it is only copied onto the success event through setContinue.
	 */
	final boolean isContinue;

    static {
        // Must run before any constructor or callback, because each passes one of these static
        // parts to Factory.makeJP.
        ajc$preClinit();
    }

	AttendanceMgr$1 (AttendanceMgr mgr, boolean isPullDown, boolean isContinue)
	{
		// The fields are assigned before the join point is built, because both makeJP and the
		// state array read them.
		this.attendanceMgr = mgr;
		this.isPullDown = isPullDown;
		this.isContinue = isContinue;
		try {
			JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this, new Object[]{this.attendanceMgr, Conversions.booleanObject(this.isPullDown), Conversions.booleanObject(this.isContinue)});
			LogAspect aspect = LogAspect.aspectOf();
			Object[] state = {this, this.attendanceMgr, Conversions.booleanObject(this.isPullDown), Conversions.booleanObject(this.isContinue), joinPoint};
			// Runs the constructor body through the debug-log advice
			aspect.testDebugLog(new AttendanceMgr$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			// Anything thrown by the advice or the wrapped body, whether checked or not, leaves
			// the constructor as the same throwable.
			throw rethrow(t);
		}
	}


    private static void ajc$preClinit() {
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$1.class);


        // The signature strings list parameter types and names joined by colons, which gives the
        // advice the constructor's declared shape.
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.manager.AttendanceMgr$1", "com.evrerel.ercs.checkin.manager.AttendanceMgr:boolean:boolean", "this$0:arg1:arg2", ""), 269);
        onFailureJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.checkin.manager.AttendanceMgr$1", "int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable", "statusCode:headers:responseString:throwable", "", "void"), 273);
        onSuccessJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.checkin.manager.AttendanceMgr$1", "int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 279);
		}

    /**
     * Empty, because the constructor has already assigned every field before the advice runs.
     */
    static final void init$_aroundBody0(AttendanceMgr$1 handler, final AttendanceMgr mgr, final boolean isPullDown, final boolean isContinue, JoinPoint joinPoint)
	{
		}

    static final void onFailure_aroundBody2(AttendanceMgr$1 handler, int statusCode, Header[] headers, String responseString, Throwable throwable, JoinPoint joinPoint)
    {
        // Logs the status code and raw body, then posts RESULT_ERROR; the headers and throwable
        // are not used.
        MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr:get_attendance_records:failure " + "[" + statusCode + "]" + responseString);
        EventBus.getDefault().post(new AttendanceRecordsLoadEvent(AttendanceRecordsLoadEvent.RESULT_ERROR));
		}

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
		try {
			// The join point carries the boxed arguments for the advice, and the state array adds
			// this and the join point so the closure can call the body.
			JoinPoint joinPoint = Factory.makeJP(onFailureJoinPoint, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
			LogAspect aspect = LogAspect.aspectOf();
			Object[] state = {this, Conversions.intObject(statusCode), headers, responseString, throwable, joinPoint};
			aspect.testDebugLog(new AttendanceMgr$1$AjcClosure3(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrow(t);
		}
		}

    static final void onSuccess_aroundBody4(AttendanceMgr$1 handler, int statusCode, Header[] headers, String responseString, JoinPoint joinPoint)
    {
        MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr:get_attendance_records:success " + "[" + statusCode + "]" + responseString);
        List<AttendanceRecordBean> list = new ArrayList<AttendanceRecordBean>();
        AttendanceRecordsLoadEvent event;
        // The event kind is fixed before parsing. For example, when isPullDown is true the event
        // becomes PULL_DOWN_RESULT_SUCCESS, unless parsing fails, in which case a fresh
        // RESULT_ERROR event is posted instead.
        if (handler.isPullDown)
            event = new AttendanceRecordsLoadEvent(AttendanceRecordsLoadEvent.PULL_DOWN_RESULT_SUCCESS);
        else {
            event = new AttendanceRecordsLoadEvent(AttendanceRecordsLoadEvent.PULL_UP_RESULT_SUCCESS);
        }
        boolean hasMoreRecords = false;
        JSONArray jArray = null;
        String time = null;

        try {
            JSONObject obj = JSON.parseObject(responseString);
            time = obj.getString("res_time");
            // Only the value 1 sets hasMoreRecords. A missing has_more makes getInteger return
            // null and intValue throw, which lands in the catch below.
            if (obj.getInteger("has_more").intValue() == 1) {
                hasMoreRecords = true;
            }
            // If signin_records is absent, jArray is null and the loop's size() call throws, so
            // the response is reported as RESULT_ERROR.
            jArray =obj.getJSONArray("signin_records");
            // The out object is optional; without it the event carries no ContactStates.
            JSONObject stateObj=obj.getJSONObject("out");
            if (stateObj!=null){
                ContactStates s=new ContactStates();
                s.setEnd_time(stateObj.getString("end_time"));
                s.setStart_time(stateObj.getString("start_time"));
                s.setState(stateObj.getString("state"));
                s.setUser_id(stateObj.getLong("user_id"));
                event.setContactStates(s);
            }
            // Each array element becomes one AttendanceRecordBean, added in array order.
            for (int i = 0; i < jArray.size(); i++) {
                JSONObject rec = jArray.getJSONObject(i);
                AttendanceRecordBean arb = new AttendanceRecordBean();
                arb.setId(rec.getInteger("id"));
                arb.setLocation(rec.getString("location_name"));
                arb.setState(rec.getString("state"));
                arb.setTime(rec.getString("time"));
                arb.setType(rec.getInteger("signin_type"));
                arb.setAddress(rec.getString("address"));
                list.add(arb);
            }
        }
        catch (Exception e) {
            // Any parse or field error discards the partial list and returns early, so the
            // prepared success event is never posted.
            MyLogger.getLogger("AttendanceMgr").d("TaskMgr::getTaskListFormWeb, success back [" + responseString + "]" + "is not JSON");
            EventBus.getDefault().post(new AttendanceRecordsLoadEvent(AttendanceRecordsLoadEvent.RESULT_ERROR));
            return;
        }
        // Reached only when parsing completed. For example, a body with has_more 0 and two records
        // posts one success event with a two-item list and hasMoreRecords false.
        event.setTime(time);
        event.setList(list);
        event.setHasMoreRecords(hasMoreRecords);
        event.setContinue(handler.isContinue);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
		try {
			JoinPoint joinPoint = Factory.makeJP(onSuccessJoinPoint, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString});
			LogAspect aspect = LogAspect.aspectOf();
			Object[] state = {this, Conversions.intObject(statusCode), headers, responseString, joinPoint};
			// Uses the same wrapping as onFailure, but the parsing itself runs in
			// onSuccess_aroundBody4.
			aspect.testDebugLog(new AttendanceMgr$1$AjcClosure5(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrow(t);
		}
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
