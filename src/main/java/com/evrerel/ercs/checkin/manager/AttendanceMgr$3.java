/*
 * Turns the response to the request for attendance rules into an AttendanceGetRulesEvent posted on
 * the default EventBus. Each callback packs itself, its arguments and an AspectJ join point into a
 * state array, wraps it in an AttendanceMgr$3$AjcClosure and passes it to LogAspect.testDebugLog.
 * The closures call the static initBody, onFailureBody and onSuccessBody. When res_code in the
 * JSON body is 200, the body is mapped onto an AttendanceRulesBean, serialized and saved through
 * the outer manager, init is called on AttendanceMgr.getInstance(), and the bean is posted with
 * the success result. Other codes, parse errors and failed requests post an event built without
 * the bean.
 */
package com.evrerel.ercs.checkin.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.checkin.event.AttendanceGetRulesEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// 获取签到规则
class AttendanceMgr$3 extends TextHttpResponseHandler {
	private static final JoinPoint.StaticPart CONSTRUCTOR_PART;
	private static final JoinPoint.StaticPart ON_FAILURE_PART;
	private static final JoinPoint.StaticPart ON_SUCCESS_PART;

	/**
	 * Outer manager whose serialize and saveRules persist the rules on success.
	 */
	final AttendanceMgr mgr;

	// Join point descriptions passed to LogAspect
	static {
		Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$3.class);
		CONSTRUCTOR_PART = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.manager.AttendanceMgr$3",
						"com.evrerel.ercs.checkin.manager.AttendanceMgr", "this$0", ""), 420);
		ON_FAILURE_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.checkin.manager.AttendanceMgr$3",
						"int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable",
						"statusCode:headers:responseString:throwable", "", "void"), 424);
		ON_SUCCESS_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.checkin.manager.AttendanceMgr$3",
						"int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 438);
	}

	AttendanceMgr$3(AttendanceMgr attendancemgr) {
		super();
		// Assigned before makeJP and the state array read it, so neither receives null.
		mgr = attendancemgr;
		try {
			JoinPoint point = Factory.makeJP(CONSTRUCTOR_PART, this, this, mgr);
			LogAspect aspect = LogAspect.aspectOf();
			Object[] state = {this, mgr, point};
			aspect.testDebugLog(new AttendanceMgr$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			// rethrow never returns; the throw only ends this path for the compiler, so the
			// aspect's Throwable leaves unchanged.
			throw rethrow(t);
		}
	}

	// The constructor has nothing to run inside the aspect
	static final void initBody(AttendanceMgr$3 handler, AttendanceMgr attendanceMgr, JoinPoint point) {}

	/**
	 * Only the body decides the result; statusCode appears only in the log line, and throwable is
	 * not used at all.
	 */
	static final void onFailureBody(AttendanceMgr$3 handler, int statusCode, Header[] headers,
			String responseString, Throwable throwable, JoinPoint point) {
		MyLogger.getLogger("AttendanceMgr").d(
				"AttendanceMgr:get_attendance_rules:failure [" + statusCode + "]" + responseString);
		// An empty body posts an event with result 2. Result 0 is posted only when the body
		// is not empty.
		if (TextUtils.isEmpty(responseString)) {
			AttendanceGetRulesEvent emptyEvent = new AttendanceGetRulesEvent();
			emptyEvent.setResult(AttendanceGetRulesEvent.RESULT_NET_ERROR);
			EventBus.getDefault().post(emptyEvent);
			// Returning here keeps the empty case from also posting RESULT_ERROR, so each failure
			// posts exactly one event.
			return;
		}
		AttendanceGetRulesEvent mEvent = new AttendanceGetRulesEvent();
		mEvent.setResult(AttendanceGetRulesEvent.RESULT_ERROR);
		EventBus.getDefault().post(mEvent);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		try {
			JoinPoint point = Factory.makeJP(ON_FAILURE_PART, this, this,
					new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
			LogAspect aspect = LogAspect.aspectOf();
			// Slots match AttendanceMgr$3$AjcClosure3.run: slot 1 is unboxed there with
			// Conversions.intValue and slot 5 is the join point.
			Object[] state = {this, Conversions.intObject(statusCode), headers, responseString, throwable, point};
			aspect.testDebugLog(new AttendanceMgr$3$AjcClosure3(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	static final void onSuccessBody(AttendanceMgr$3 handler, int statusCode, Header[] headers,
			String responseString, JoinPoint point) {
		try {
			JSONObject jo = JSON.parseObject(responseString);
			// Success is decided by res_code, not by the HTTP statusCode. A missing res_code makes
			// getInteger return null, and unboxing it throws into the catch.
			int resCode = jo.getInteger("res_code");
			AttendanceGetRulesEvent mEvent;
			if (200 == resCode) {
				MyLogger.getLogger("AttendanceMgr").d(
						"AttendanceMgr:get_attendance_rules:success [" + statusCode + "]" + responseString);
				// The same body text is parsed a second time, now mapped onto AttendanceRulesBean.
				AttendanceRulesBean bean = JSON.parseObject(responseString, AttendanceRulesBean.class);
				// Rules are saved in serialized form before init runs and before the event is
				// posted; init goes through AttendanceMgr.getInstance(), not through handler.mgr.
				handler.mgr.saveRules(handler.mgr.serialize(bean));
				AttendanceMgr.getInstance().init();
				// Unlike the error paths, which call setResult on an empty event, the success
				// event is built with the parsed bean.
				EventBus.getDefault().post(new AttendanceGetRulesEvent(AttendanceGetRulesEvent.RESULT_SUCCESS, bean));

			} else {
				MyLogger.getLogger("AttendanceMgr").d(
						"AttendanceMgr:get_attendance_rules:failed [" + statusCode + "]" + responseString);
				mEvent = new AttendanceGetRulesEvent();
				mEvent.setResult(AttendanceGetRulesEvent.RESULT_ERROR);
				EventBus.getDefault().post(mEvent);
			}

		} catch (Exception e) {
			// Any exception from parsing, serialize, saveRules or init lands here, so rules may
			// already be saved when RESULT_ERROR is posted.
			MyLogger.getLogger("AttendanceMgr").e(e.toString());
			AttendanceGetRulesEvent mEvent = new AttendanceGetRulesEvent();
			mEvent.setResult(AttendanceGetRulesEvent.RESULT_ERROR);
			EventBus.getDefault().post(mEvent);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			JoinPoint point = Factory.makeJP(ON_SUCCESS_PART, this, this,
					new Object[]{Conversions.intObject(statusCode), headers, responseString});
			LogAspect aspect = LogAspect.aspectOf();
			Object[] state = {this, Conversions.intObject(statusCode), headers, responseString, point};
			aspect.testDebugLog(new AttendanceMgr$3$AjcClosure5(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so no ClassCastException occurs and the original throwable
		// propagates as is.
		throw (T) thrown;
	}
}
