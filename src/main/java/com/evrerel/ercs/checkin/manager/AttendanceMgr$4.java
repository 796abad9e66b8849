/*
 * Turns the response to the request that sets attendance rules into an AttendanceSetEvent carrying
 * SET_SUCCESS or SET_ERROR, posted on the default EventBus. Each callback packs itself, its
 * arguments and an AspectJ join point into a state array for an AttendanceMgr$4$AjcClosure and
 * passes it to LogAspect.testDebugLog. The static body methods hold the logic. The response body
 * is only logged, never parsed.
 */
package com.evrerel.ercs.checkin.manager;

import com.evrerel.ercs.checkin.event.AttendanceSetEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// 管理层设置规则
class AttendanceMgr$4 extends TextHttpResponseHandler {
	private static final JoinPoint.StaticPart CONSTRUCTOR_PART;
	private static final JoinPoint.StaticPart ON_FAILURE_PART;
	private static final JoinPoint.StaticPart ON_SUCCESS_PART;

	final AttendanceMgr mgr;

	// Join point descriptions passed to LogAspect
	static {
		Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$4.class);
		CONSTRUCTOR_PART = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.manager.AttendanceMgr$4",
						"com.evrerel.ercs.checkin.manager.AttendanceMgr", "this$0", ""), 474);
		ON_FAILURE_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.checkin.manager.AttendanceMgr$4",
						"int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable",
						"statusCode:headers:responseString:throwable", "", "void"), 477);
		ON_SUCCESS_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.checkin.manager.AttendanceMgr$4",
						"int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 483);
	}

	AttendanceMgr$4(AttendanceMgr attendancemgr) {
		super();
		// Assigned before makeJP and the state array read it, so neither receives null.
		mgr = attendancemgr;
		try {
			JoinPoint point = Factory.makeJP(CONSTRUCTOR_PART, this, this, mgr);
			LogAspect aspect = LogAspect.aspectOf();
			Object[] state = {this, mgr, point};
			aspect.testDebugLog(new AttendanceMgr$4$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			// rethrow never returns; the throw only ends this path for the compiler, so any
			// Throwable from the aspect leaves the constructor unchanged.
			throw rethrow(t);
		}
	}

	// The constructor has nothing to run inside the aspect
	static final void initBody(AttendanceMgr$4 handler, AttendanceMgr attendanceMgr, JoinPoint point) {}

	/**
	 * Every failure posts SET_ERROR, whatever the status or body.
	 */
	static final void onFailureBody(AttendanceMgr$4 handler, int statusCode, Header[] headers,
			String responseString, Throwable throwable, JoinPoint point) {
		MyLogger.getLogger("AttendanceMgr").d(
				"AttendanceMgr:setRules:failure [" + statusCode + "]" + responseString);

		EventBus.getDefault().post(new AttendanceSetEvent(AttendanceSetEvent.SET_ERROR));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		try {
			JoinPoint point = Factory.makeJP(ON_FAILURE_PART, this, this,
					new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
			LogAspect aspect = LogAspect.aspectOf();
			// Slots match AttendanceMgr$4$AjcClosure3.run: slot 1 is unboxed there with
			// Conversions.intValue and slot 5 is the join point.
			Object[] state = {this, Conversions.intObject(statusCode), headers, responseString, throwable, point};
			aspect.testDebugLog(new AttendanceMgr$4$AjcClosure3(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Here the result comes from the HTTP statusCode, not from a res_code in the body.
	 */
	static final void onSuccessBody(AttendanceMgr$4 handler, int statusCode, Header[] headers,
			String responseString, JoinPoint point) {
		MyLogger.getLogger("AttendanceMgr").d(
				"AttendanceMgr:setRules:success [" + statusCode + "]" + responseString);
		// Only exactly 200 counts: a 204 reaching this callback posts SET_ERROR, while status 200
		// posts SET_SUCCESS whatever the body says, even if it holds an error res_code.
		if (statusCode == 200) {
			EventBus.getDefault().post(new AttendanceSetEvent(AttendanceSetEvent.SET_SUCCESS));
		} else {
			EventBus.getDefault().post(new AttendanceSetEvent(AttendanceSetEvent.SET_ERROR));
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			JoinPoint point = Factory.makeJP(ON_SUCCESS_PART, this, this,
					new Object[]{Conversions.intObject(statusCode), headers, responseString});
			LogAspect aspect = LogAspect.aspectOf();
			// Slots match AttendanceMgr$4$AjcClosure5.run: slot 1 is unboxed there and slot 4 is
			// the join point.
			Object[] state = {this, Conversions.intObject(statusCode), headers, responseString, point};
			aspect.testDebugLog(new AttendanceMgr$4$AjcClosure5(state).linkClosureAndJoinPoint(69648));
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
