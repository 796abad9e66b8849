/*
 * Handles the HTTP response of an account request for MailLoginActivity. On success it reads an
 * "email" field from the JSON body; when MailLoginActivity.isEmail accepts it, the address is
 * stored on the current account and on the matching contact record, and then an AccountUpdateEvent
 * is posted. The constructor and each callback build an AspectJ join point from a static part set
 * up in initJoinPoints, then pass through an advice method that logs entry, runs the matching
 * *Body method and logs exit with the elapsed milliseconds. onFailureBody is empty, so a failed
 * request changes no account state and posts no event.
 */
package com.evrerel.ercs.yqx.mail.activity;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.yqx.app.event.main.AccountUpdateEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class MailLoginActivity$14 extends TextHttpResponseHandler {
   /**
    * Static join-point descriptors, one per intercepted constructor, method or call.
    * initJoinPoints fills them once during class initialisation, and every instance shares them.
    */
   private static JoinPoint.StaticPart constructorSJP;
   private static JoinPoint.StaticPart onFailureSJP;
   private static JoinPoint.StaticPart postSJP;
   private static JoinPoint.StaticPart onSuccessSJP;
   /**
    * Owning activity. It is assigned before the constructor join point is built, so the join point
    * records the real reference as its argument.
    */
   final MailLoginActivity activity;

   static {
      // Runs at class initialisation, so every static part is non-null before the first
      // constructor or callback passes it to Factory.makeJP.
      initJoinPoints();
   }

   @Override
   public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      // statusCode is boxed through Conversions so that all four arguments fit the join point's
      // Object[] argument list.
      JoinPoint joinPoint = Factory.makeJP(onFailureSJP, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
      onFailureAdvice(this, statusCode, headers, responseString, throwable, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, String responseString) {
      JoinPoint joinPoint = Factory.makeJP(onSuccessSJP, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString});
      onSuccessAdvice(this, statusCode, headers, responseString, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
   }

   // Hugo advice: logs entry and exit of the wrapped body with its duration in milliseconds.
   private static final Object constructorAdvice(MailLoginActivity$14 handler, MailLoginActivity activity, JoinPoint thisJoinPoint, Hugo aspect, ProceedingJoinPoint joinPoint) {
      Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
      long startNanos = System.nanoTime();
      constructorBody(handler, activity, joinPoint);
      Object result = null;
      long stopNanos = System.nanoTime();
      long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
      Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
      return result;
   }

   /**
    * Same enter, time and exit wrapper, here around onFailureBody. The result is always null
    * because the body is void. The duration is a System.nanoTime difference truncated to whole
    * milliseconds, so a 2,400,000 ns body is logged as 2 ms.
    */
   private static final Object onFailureAdvice(MailLoginActivity$14 handler, int statusCode, Header[] headers, String responseString, Throwable throwable, JoinPoint thisJoinPoint, Hugo aspect, ProceedingJoinPoint joinPoint) {
      Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
      long startNanos = System.nanoTime();
      onFailureBody(handler, statusCode, headers, responseString, throwable, joinPoint);
      Object result = null;
      long stopNanos = System.nanoTime();
      long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
      Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
      return result;
   }

   /**
    * onSuccessBody catches every Exception itself, so the exit log and duration are still recorded
    * when the response can't be parsed.
    */
   private static final Object onSuccessAdvice(MailLoginActivity$14 handler, int statusCode, Header[] headers, String responseString, JoinPoint thisJoinPoint, Hugo aspect, ProceedingJoinPoint joinPoint) {
      Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
      long startNanos = System.nanoTime();
      onSuccessBody(handler, statusCode, headers, responseString, joinPoint);
      Object result = null;
      long stopNanos = System.nanoTime();
      long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
      Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
      return result;
   }

   MailLoginActivity$14(MailLoginActivity activity) {
      super();
      this.activity = activity;
      // The join point is created after activity is assigned, so the argument it carries is the
      // real activity.
      JoinPoint joinPoint = Factory.makeJP(constructorSJP, this, this, this.activity);
      constructorAdvice(this, this.activity, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
   }

   private static final void constructorBody(MailLoginActivity$14 handler, MailLoginActivity activity, JoinPoint joinPoint) {
   }

   private static final void onFailureBody(MailLoginActivity$14 handler, int statusCode, Header[] headers, String responseString, Throwable throwable, JoinPoint joinPoint) {
   }

   /**
    * Any Exception is caught and logged, and when it is thrown before the post, no event goes out.
    * A JSONException from a body that isn't a JSON object is one example.
    */
   private static final void onSuccessBody(MailLoginActivity$14 handler, int statusCode, Header[] headers, String responseString, JoinPoint joinPoint) {
      try {
         JSONObject jsonObject = new JSONObject(responseString);
         String email;
         // A missing "email" key yields an empty string, which then goes to isEmail instead of
         // making getString throw.
         if (jsonObject.has("email")) {
            email = jsonObject.getString("email");
         } else {
            email = "";
         }
         // Only an address that isEmail accepts is stored. Otherwise the account and contact keep
         // their old mail, but the event below is still posted.
         if (MailLoginActivity.isEmail(email)) {
            AccountManager.getInstance().getAccount().setEmail(email);
            // The contact is looked up by the current account's user id. When none is found, only
            // the account object changes.
            Contact contact = ContactDaoHelper.getInstance()
                  .getContactByUid(AccountManager.getInstance().getAccount().getUserId());
            if (contact != null) {
               contact.setMail(email);
               ContactDaoHelper.getInstance().updateData(contact);
            }
         }
         EventBus bus = EventBus.getDefault();
         // The event is posted with fixed arguments whether or not the email was accepted.
         AccountUpdateEvent event = new AccountUpdateEvent(5, 0);
         // The EventBus.post call is routed through Hugo's event logging advice.
         JoinPoint postJoinPoint = Factory.makeJP(postSJP, handler, bus, event);
         Hugo hugo = Hugo.aspectOf();
         // Holds the same four values, in the same order, as postBody's parameters.
         Object[] closureArgs = {handler, bus, event, postJoinPoint};
         hugo.eventBusLog(new MailLoginActivity$14$AjcClosure5(closureArgs).linkClosureAndJoinPoint(4112));
         MyLogger.getLogger().e("AccountManager:updateAccountName:Success");
      } catch (Exception e) {
         MyLogger.getLogger().e("AccountManager:updateAccountName:JSON parsing failure" + e.toString());
      }
   }

   /**
    * Performs the actual EventBus.post. Unlike the other *Body methods it is package-private
    * rather than private, so other classes in this package can reach it.
    */
   static final void postBody(MailLoginActivity$14 handler, EventBus bus, Object event, JoinPoint joinPoint) {
      bus.post(event);
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$14.class);
      // Each static part pairs a join-point kind with a signature built from modifiers, name,
      // declaring type, parameter types and names, exceptions and return type. These strings are
      // spelled to match the intercepted members.
      JoinPoint.StaticPart constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$14", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity", "this$0", ""), 710);
      constructorSJP = constructorPart;
      JoinPoint.StaticPart onFailurePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$14", "int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable", "statusCode:headers:responseString:throwable", "", "void"), 714);
      onFailureSJP = onFailurePart;
      JoinPoint.StaticPart postPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 729);
      postSJP = postPart;
      JoinPoint.StaticPart onSuccessPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$14", "int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 719);
      onSuccessSJP = onSuccessPart;
   }
}
