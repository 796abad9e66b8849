/*
 * Click listener that closes MailLoginActivity by calling its finish(). Construction and each
 * click pass through a Hugo advice method that logs entry, runs the matching *Body method and logs
 * exit with the elapsed milliseconds. Those join points are built from static parts set in the
 * static initializer at the end of the class.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.view.View;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$2 implements View.OnClickListener {
   private static JoinPoint.StaticPart constructorSJP;
   private static JoinPoint.StaticPart onClickSJP;
   /**
    * Activity that the click finishes. It is assigned before the constructor join point is made,
    * so it becomes that join point's argument.
    */
   final MailLoginActivity activity;

   @Override
   public void onClick(View view) {
      // The clicked view is the join point's single argument. onClickBody ignores it, so any view
      // wired to this listener closes the activity.
      JoinPoint joinPoint = Factory.makeJP(onClickSJP, this, this, view);
      onClickAdvice(this, view, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
   }

   // Hugo advice: logs entry and exit of the wrapped body with its duration in milliseconds.
   private static final Object constructorAdvice(MailLoginActivity$2 listener, MailLoginActivity activity, JoinPoint thisJoinPoint, Hugo aspect, ProceedingJoinPoint joinPoint) {
      Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
      long startNanos = System.nanoTime();
      constructorBody(listener, activity, joinPoint);
      Object result = null;
      long stopNanos = System.nanoTime();
      long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
      Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
      return result;
   }

   /**
    * Logs entry and times onClickBody with System.nanoTime. It then converts the difference to
    * whole milliseconds and logs exit with a null result, since the body is void.
    */
   private static final Object onClickAdvice(MailLoginActivity$2 listener, View view, JoinPoint thisJoinPoint, Hugo aspect, ProceedingJoinPoint joinPoint) {
      Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
      long startNanos = System.nanoTime();
      onClickBody(listener, view, joinPoint);
      Object result = null;
      long stopNanos = System.nanoTime();
      long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
      Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
      return result;
   }

   MailLoginActivity$2(MailLoginActivity activity) {
      this.activity = activity;
      JoinPoint joinPoint = Factory.makeJP(constructorSJP, this, this, this.activity);
      constructorAdvice(this, this.activity, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
   }

   private static final void constructorBody(MailLoginActivity$2 listener, MailLoginActivity activity, JoinPoint joinPoint) {
   }

   private static final void onClickBody(MailLoginActivity$2 listener, View view, JoinPoint joinPoint) {
      listener.activity.finish();
   }

   static {
      // Runs at class initialisation, so both static parts exist before the constructor or onClick
      // calls Factory.makeJP, even though this block sits after those members.
      Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$2.class);
      JoinPoint.StaticPart constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$2", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity", "this$0", ""), 205);
      constructorSJP = constructorPart;
      JoinPoint.StaticPart onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$2", "android.view.View", "v", "", "void"), 208);
      onClickSJP = onClickPart;
   }
}
