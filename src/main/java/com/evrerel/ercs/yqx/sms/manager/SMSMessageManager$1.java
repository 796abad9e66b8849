/*
 * Handles the HTTP reply to one SMS send request and reports the outcome on the default EventBus
 * as an SMSSendEvent that carries the same message. Each callback logs the status code and body
 * and builds the event. It then packs handler, bus, event and a join point into a closure and
 * hands that closure to the Hugo aspect's eventBusLog instead of posting directly. The static
 * initializer builds the two join-point descriptors once, before any callback can use them.
 * post_aroundBody0 and post_aroundBody2 hold the actual bus.post calls that the closures reach.
 */
package com.evrerel.ercs.yqx.sms.manager;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.yqx.app.event.sms.SMSSendEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class SMSMessageManager$1 extends TextHttpResponseHandler {
	/**
	 * Describes the failure-path post call and is set once by ajc$preClinit.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Describes the success-path post call.
	 */
	private static JoinPoint.StaticPart ajc$tjp_1;
	/**
	 * The message whose send this handler reports; every event carries it back unchanged.
	 */
	final SMSMessage message;

	static {
		ajc$preClinit();
	}

	SMSMessageManager$1(SMSMessage message) {
		this.message = message;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("SMSMessageManager.java",
				SMSMessageManager$1.class);
		ajc$tjp_0 = factory
				.makeSJP(
						"method-call",
						factory.makeMethodSig("1", "post",
								"de.greenrobot.event.EventBus",
								"java.lang.Object", "event", "", "void"), 66);
		ajc$tjp_1 = factory
				.makeSJP(
						"method-call",
						factory.makeMethodSig("1", "post",
								"de.greenrobot.event.EventBus",
								"java.lang.Object", "event", "", "void"), 72);
	}

	public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
		// Any Throwable from the advice path is rethrown as-is by rethrow, so checked exceptions
		// leave without a throws clause.
		try {
			MyLogger.getLogger().d("SMSMessageManager:sendMessage:failure [" + i
					+ "]" + s);
			EventBus eventBus = EventBus.getDefault();
			// A failed request carries status code 1.
			SMSSendEvent sendEvent = new SMSSendEvent(this.message,
					SMSMessageManager.STATUS_FAILED);
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this,
					eventBus, sendEvent);
			Hugo hugo = Hugo.aspectOf();
			SMSMessageManager$1$AjcClosure1 closure = new SMSMessageManager$1$AjcClosure1(
					new Object[] { this, eventBus, sendEvent,
							joinPoint });
			hugo.eventBusLog(closure
					.linkClosureAndJoinPoint(4112));
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Reached from AjcClosure1.run with the values that run unpacks from its state.
	 */
	static final void post_aroundBody0(SMSMessageManager$1 handler,
			EventBus bus, Object event,
			JoinPoint point) {
		bus.post(event);
	}

	public void onSuccess(int i, Header[] headers, String s) {
		try {
			MyLogger.getLogger().d("SMSMessageManager:sendMessage:success [" + i
					+ "]" + s);
			EventBus eventBus = EventBus.getDefault();
			SMSSendEvent sendEvent = new SMSSendEvent(this.message,
					SMSMessageManager.STATUS_SUCCESS);
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this,
					eventBus, sendEvent);
			Hugo hugo = Hugo.aspectOf();
			SMSMessageManager$1$AjcClosure3 closure = new SMSMessageManager$1$AjcClosure3(
					new Object[] { this, eventBus, sendEvent,
							joinPoint });
			hugo.eventBusLog(closure
					.linkClosureAndJoinPoint(4112));
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Reached from AjcClosure3.run with the values that run unpacks from its state.
	 */
	static final void post_aroundBody2(SMSMessageManager$1 handler,
			EventBus bus, Object event,
			JoinPoint point) {
		bus.post(event);
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
