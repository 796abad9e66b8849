/*
 * Turns the HTTP response of the attendance sign-in request into an AttendanceSignInEvent posted
 * on the default EventBus. The constructor, onFailure and onSuccess each pack the handler, their
 * arguments and an AspectJ join point into a state array, wrap it in a closure and hand it to
 * LogAspect.testDebugLog. The static aroundBody methods hold the handling itself. The success body
 * reads res_code from the JSON body rather than the HTTP status, and on 200 it stores the sign-in
 * time in the app's preferences. After unrecognised codes or parse failures it calls the outer
 * manager's getAttendanceRules.
 */
package com.evrerel.ercs.checkin.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.checkin.event.AttendanceSignInEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// 签入
class AttendanceMgr$2 extends TextHttpResponseHandler {
	/**
	 * Built once in the static initializer and shared by every instance; each describes the
	 * constructor, onFailure or onSuccess for the join points made there.
	 */
	private static final JoinPoint.StaticPart CONSTRUCTOR_PART;
	private static final JoinPoint.StaticPart ON_FAILURE_PART;
	private static final JoinPoint.StaticPart ON_SUCCESS_PART;

	/**
	 * Outer manager: its app supplies the preferences, cid and uid for the sign-time key, and its
	 * getAttendanceRules is called after unrecognised results.
	 */
	final AttendanceMgr mgr;

	// Join point descriptions passed to LogAspect
	static {
		Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$2.class);
		CONSTRUCTOR_PART = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.manager.AttendanceMgr$2",
						"com.evrerel.ercs.checkin.manager.AttendanceMgr", "this$0", ""), 349);
		ON_FAILURE_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.checkin.manager.AttendanceMgr$2",
						"int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable",
						"statusCode:headers:responseString:throwable", "", "void"), 353);
		ON_SUCCESS_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.checkin.manager.AttendanceMgr$2",
						"int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 360);
	}

	AttendanceMgr$2(AttendanceMgr attendancemgr) {
		super();
		// Assigned before the join point is made, because makeJP and the state array both take mgr
		// and would otherwise receive null.
		mgr = attendancemgr;
		try {
			JoinPoint point = Factory.makeJP(CONSTRUCTOR_PART, this, this, mgr);
			LogAspect aspect = LogAspect.aspectOf();
			Object[] state = {this, mgr, point};
			aspect.testDebugLog(new AttendanceMgr$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			// rethrow never returns; the throw only ends this path for the compiler, so any
			// Throwable from the aspect, checked or not, leaves the constructor unchanged.
			throw rethrow(t);
		}
	}

	// The constructor has nothing to run inside the aspect
	static final void init$_aroundBody0(AttendanceMgr$2 handler, AttendanceMgr attendanceMgr, JoinPoint point) {}

	/**
	 * Posts RESULT_ERROR and logs status and body; unlike the error paths of
	 * onSuccess_aroundBody4, it does not call getAttendanceRules.
	 */
	static final void onFailure_aroundBody2(AttendanceMgr$2 handler, int statusCode, Header[] headers,
			String responseString, Throwable throwable, JoinPoint point) {
		AttendanceSignInEvent event = new AttendanceSignInEvent(AttendanceSignInEvent.RESULT_ERROR);
		EventBus.getDefault().post(event);
		MyLogger.getLogger("AttendanceMgr").e(
				"signIn onFailure:statusCode:" + statusCode + ",responseString:" + responseString);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		try {
			JoinPoint point = Factory.makeJP(ON_FAILURE_PART, this, this,
					new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
			LogAspect aspect = LogAspect.aspectOf();
			// Slots follow onFailure_aroundBody2's parameters: handler, status boxed with
			// Conversions.intObject, headers, body, throwable, join point.
			Object[] state = {this, Conversions.intObject(statusCode), headers, responseString, throwable, point};
			aspect.testDebugLog(new AttendanceMgr$2$AjcClosure3(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	static final void onSuccess_aroundBody4(AttendanceMgr$2 handler, int statusCode, Header[] headers,
			String responseString, JoinPoint point) {
		try {
			JSONObject jo = JSON.parseObject(responseString);
			// A body that is not JSON throws here. So does one without res_code, because
			// getInteger then returns null and unboxing it to int fails. Both cases go to the
			// catch below.
			int resCode = jo.getInteger("res_code");
			if (200 == resCode) {
				// Writes the current millisecond time as text under cid_uid_ATTENDANCE_SIGN_TIME
				// before success is posted; for example, cid 12 and uid 7 give the key
				// 12_7_ATTENDANCE_SIGN_TIME.
				handler.mgr.app
						.getPerfer()
						.edit()
						.putString(
								handler.mgr.app.getCid() + "_" + handler.mgr.app.getUid() + "_ATTENDANCE_SIGN_TIME",
								System.currentTimeMillis() + "").commit();
				AttendanceSignInEvent event = new AttendanceSignInEvent(AttendanceSignInEvent.RESULT_SUCCESS);
				EventBus.getDefault().post(event);
			} else if (503 == resCode) {
				AttendanceSignInEvent event = new AttendanceSignInEvent(AttendanceSignInEvent.RESULT_DEVICE_COLLISION);
				EventBus.getDefault().post(event);
				MyLogger.getLogger("AttendanceMgr").e(
						"signIn statusCode:" + statusCode + ",responseString:" + responseString);
			} else if (504 == resCode) {
				AttendanceSignInEvent event = new AttendanceSignInEvent(AttendanceSignInEvent.RESULT_FREQUENT_OPERATION);
				EventBus.getDefault().post(event);
				MyLogger.getLogger("AttendanceMgr").e(
						"signIn statusCode:" + statusCode + ",responseString:" + responseString);
			} else {
				// other false
				AttendanceSignInEvent event = new AttendanceSignInEvent(AttendanceSignInEvent.RESULT_ERROR);
				EventBus.getDefault().post(event);
				MyLogger.getLogger("AttendanceMgr").e(
						"signIn onFailure:statusCode:" + statusCode
								+ ",responseString:" + responseString);
				handler.mgr.getAttendanceRules();
			}

		} catch (Exception e) {
			// Any exception thrown inside the branches above, including one from the preference
			// write, also lands here.
			MyLogger.getLogger("AttendanceMgr").e(e.toString());
			AttendanceSignInEvent event = new AttendanceSignInEvent(AttendanceSignInEvent.RESULT_ERROR);
			EventBus.getDefault().post(event);
			MyLogger.getLogger("AttendanceMgr").e(
					"signIn onFailure:statusCode:" + statusCode + ",responseString:"
							+ responseString);
			handler.mgr.getAttendanceRules();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			JoinPoint point = Factory.makeJP(ON_SUCCESS_PART, this, this,
					new Object[]{Conversions.intObject(statusCode), headers, responseString});
			LogAspect aspect = LogAspect.aspectOf();
			Object[] state = {this, Conversions.intObject(statusCode), headers, responseString, point};
			aspect.testDebugLog(new AttendanceMgr$2$AjcClosure5(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
