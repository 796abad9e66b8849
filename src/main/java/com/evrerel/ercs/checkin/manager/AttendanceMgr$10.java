/*
 * Handles the HTTP response for a state-detail list request and posts a StateDetailsListEvent on
 * the default EventBus. The constructor and both callbacks create an AspectJ join point and pass a
 * closure to LogAspect.testDebugLog, with the working code in the static aroundBody methods. The
 * failure body posts RESULT_ERROR. The success body turns the user_ids array into strings and
 * posts RESULT_SUCCESS, or RESULT_ERROR if the body cannot be parsed. ajc$preClinit must fill the
 * static join-point parts before any instance is used.
 */
package com.evrerel.ercs.checkin.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.checkin.event.StateDetailsListEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AttendanceMgr$10 extends TextHttpResponseHandler
{
    /**
     * Static join-point descriptions, set once in ajc$preClinit and shared by every instance.
     */
    private static JoinPoint.StaticPart constructorJoinPoint;
	private static JoinPoint.StaticPart onFailureJoinPoint;
	private static JoinPoint.StaticPart onSuccessJoinPoint;

    final AttendanceMgr attendanceMgr;

    static {
        ajc$preClinit();
    }

	AttendanceMgr$10 (AttendanceMgr mgr)
	{
		// Assigned first so that both the join point and the state array see the manager.
		this.attendanceMgr = mgr;
		try {
			// The single manager argument is passed directly rather than in an Object[], unlike
			// the two callbacks.
			JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint,
					this, this,
					this.attendanceMgr);
			LogAspect aspect = LogAspect.aspectOf();
			Object[] state = {this, this.attendanceMgr, joinPoint};
			// Runs the constructor body through the debug-log advice
			aspect.testDebugLog(new AttendanceMgr$10$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			// Checked and unchecked throwables from the advice leave the constructor unchanged.
			throw rethrow(t);
		}
		}
	
    private static void ajc$preClinit() {
        Factory factory = new Factory("AttendanceMgr.java",
				AttendanceMgr$10.class);


        // Each signature string gives colon-joined parameter types and names, which the advice
        // sees as the member's declared shape.
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.manager.AttendanceMgr$10",
              "com.evrerel.ercs.checkin.manager.AttendanceMgr", "this$0", ""), 756);
        onFailureJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.checkin.manager.AttendanceMgr$10",
                        "int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable",
                        "statusCode:headers:responseString:throwable", "", "void"), 760);
        onSuccessJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.checkin.manager.AttendanceMgr$10",
                        "int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 769);
    }

    /**
     * Empty, because the manager field is already set before the advice runs.
     */
    static final void init$_aroundBody0(AttendanceMgr$10 handler, final AttendanceMgr mgr,
									 JoinPoint joinPoint)
	{
		}

    static final void onFailure_aroundBody2(AttendanceMgr$10 handler, int statusCode,
										  Header[] headers, String responseString,
										  Throwable throwable, JoinPoint joinPoint)
    {
        // Logs only the response text, then posts an event whose result is RESULT_ERROR; the
        // status code and throwable are not used.
        MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr get state detail list: " + responseString);
        StateDetailsListEvent mEvent = new StateDetailsListEvent();
        mEvent.setResult(StateDetailsListEvent.RESULT_ERROR); // FAILED
        EventBus.getDefault().post(mEvent);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onFailureJoinPoint, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
			LogAspect aspect = LogAspect.aspectOf();
			Object[] state = {this, Conversions.intObject(statusCode), headers, responseString, throwable, joinPoint};
			aspect.testDebugLog(new AttendanceMgr$10$AjcClosure3(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrow(t);
		}
		}

    static final void onSuccess_aroundBody4(AttendanceMgr$10 handler, int statusCode,
										  Header[] headers, String responseString, JoinPoint joinPoint)
    {
        try
        {
            // A non-JSON body makes parseObject throw. A missing user_ids key yields a null array,
            // which gives an empty list rather than an error.
            JSONArray jsonArray = JSON.parseObject(responseString).getJSONArray("user_ids");
            ArrayList<String> states = new ArrayList<String>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Each element is stored by toString, so numeric ids become their decimal
                    // text; for example, [12, 7] gives "12" and "7".
                    states.add(jsonArray.get(i).toString());
                }
            }
            // For example, a body of {"user_ids":[]} posts RESULT_SUCCESS with an empty list.
            StateDetailsListEvent mEvent = new StateDetailsListEvent();
            mEvent.setResult(StateDetailsListEvent.RESULT_SUCCESS); // SUCCESS
            mEvent.setStateDetailList(states);
            EventBus.getDefault().post(mEvent);
        }
        catch (Exception e) {
            // Any exception during parsing or conversion posts RESULT_ERROR in place of success,
            // so listeners still receive a result for the response.
            MyLogger.getLogger("AttendanceMgr").d("TaskMgr::get state detail list, success back " +
                    "[" + responseString + "]" + "is not JSON");

            StateDetailsListEvent mEvent = new StateDetailsListEvent();
            mEvent.setResult(StateDetailsListEvent.RESULT_ERROR); // FAILED
            EventBus.getDefault().post(mEvent);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			// Uses the same wrapping as onFailure, but the JSON handling runs in
			// onSuccess_aroundBody4.
			JoinPoint joinPoint = Factory.makeJP(onSuccessJoinPoint, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString});
			LogAspect aspect = LogAspect.aspectOf();
			Object[] state = {this, Conversions.intObject(statusCode), headers, responseString, joinPoint};
			aspect.testDebugLog(new AttendanceMgr$10$AjcClosure5(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrow(t);
		}
		}

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable escapes as is; the return type
        // only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
