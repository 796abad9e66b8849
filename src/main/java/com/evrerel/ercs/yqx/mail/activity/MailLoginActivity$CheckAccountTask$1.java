/*
 * Runnable that a failed account check posts to reset the login screen and show a two-button error
 * prompt. Both the constructor and run go through the Hugo aspect. Each one builds a join point
 * from a static part that the static block prepares once. It then calls an advice method that logs
 * entry, runs the real body, times it and logs exit. The real work is in run_aroundBody2, which
 * reaches the activity through task.this$0 and replaces any tips dialog already held.
 */
package com.evrerel.ercs.yqx.mail.activity;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

//登录校验失败时提示账号或密码错误
class MailLoginActivity$CheckAccountTask$1 implements Runnable {
	/**
	 * Join-point descriptors for the constructor and for run. They stay null until the static
	 * block runs ajc$preClinit, so every makeJP call depends on that order.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	private static JoinPoint.StaticPart ajc$tjp_1 = null;
	/**
	 * Enclosing task, used only to reach its activity through this$0.
	 */
	final MailLoginActivity.CheckAccountTask task;

	static {
		ajc$preClinit();
	}

	/**
	 * Fills both static parts from one Factory tied to this class.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$CheckAccountTask$1.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$CheckAccountTask$1",
				"com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$CheckAccountTask", "this$1", ""), 532);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "run",
				"com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$CheckAccountTask$1", "", "", "", "void"), 536);
	}

	@Override
	public void run() {
		// Builds a new join point on every call, with this as both the executing object and the
		// target.
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
		run_aroundBody3$advice(this, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
	}

	/**
	 * Constructor advice: enterMethod, then the empty body, then exitMethod with a null result and
	 * the elapsed whole milliseconds.
	 */
	private static final Object init$_aroundBody1$advice(MailLoginActivity$CheckAccountTask$1 runnable,
			MailLoginActivity.CheckAccountTask task, JoinPoint thisJoinPoint, Hugo aspect,
			ProceedingJoinPoint joinPoint) {
		Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
		long startNanos = System.nanoTime();
		init$_aroundBody0(runnable, task, joinPoint);
		Object result = null;
		long stopNanos = System.nanoTime();
		// toMillis truncates, so 1,500,000 ns becomes 1 ms and any run under a millisecond reports
		// 0.
		long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
		Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint,
				result, lengthMillis);
		return result;
	}

	/**
	 * Same timing wrapper around run_aroundBody2. The result is always null because run returns
	 * nothing.
	 */
	private static final Object run_aroundBody3$advice(MailLoginActivity$CheckAccountTask$1 runnable,
			JoinPoint thisJoinPoint, Hugo aspect, ProceedingJoinPoint joinPoint) {
		Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
		long startNanos = System.nanoTime();
		run_aroundBody2(runnable, joinPoint);
		Object result = null;
		long stopNanos = System.nanoTime();
		long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
		Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint,
				result, lengthMillis);
		return result;
	}

	MailLoginActivity$CheckAccountTask$1(MailLoginActivity.CheckAccountTask task) {
		this.task = task;
		// The task is passed as the join point's argument so the aspect sees the constructor
		// parameter.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.task);
		init$_aroundBody1$advice(this, this.task, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
	}

	/**
	 * Empty body, because the field is assigned before the advice runs.
	 */
	private static final void init$_aroundBody0(MailLoginActivity$CheckAccountTask$1 runnable,
			MailLoginActivity.CheckAccountTask task, JoinPoint point) {}

	private static final void run_aroundBody2(MailLoginActivity$CheckAccountTask$1 runnable, JoinPoint point) {
		// Closes the progress dialog and re-enables the login button so the user can try again.
		if (runnable.task.this$0.loginDialog != null) {
			runnable.task.this$0.loginDialog.dismiss();
		}
		if (runnable.task.this$0.mLoginBtn != null) {
			runnable.task.this$0.mLoginBtn.setEnabled(true);
		}
		// An old prompt is dismissed only if it is showing but is always dropped, so only one tips
		// dialog is referenced at a time.
		if (runnable.task.this$0.tipsDialog != null) {
			if (runnable.task.this$0.tipsDialog.isShowing()) {
				runnable.task.this$0.tipsDialog.dismiss();
			}
			runnable.task.this$0.tipsDialog = null;
		}
		// Both button handlers are built with this runnable, which lets them reach the same task
		// and activity.
		runnable.task.this$0.tipsDialog = DialogFactory.getTitleConfirmDialog(runnable.task.this$0,
				"账号或密码错误", "或尝试开启IMAP服务", "取消", "如何开启IMAP",
				new MailLoginActivity$CheckAccountTask$1$1(runnable),
				new MailLoginActivity$CheckAccountTask$1$2(runnable));
		runnable.task.this$0.tipsDialog.show();
	}
}
