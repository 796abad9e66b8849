/*
 * Contact picker that turns a tapped phone contact into a CardContact result. onSelected packs its
 * arguments and a join point into an around closure and hands it to LogAspect. When the closure
 * runs, onSelectedBody copies the contact's name and phone into a CardContact, returns it under
 * the "card_contact" extra with RESULT_OK and closes the activity. The join point's static part is
 * built once in the static initializer.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evrerel.ercs.biz.simcontact.activity.AddPhoneContactActivity;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.ListItem;
import com.evrerel.ercs.tech.db.bean.CardContact;
import com.evrerel.ercs.tech.db.bean.Contact;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class AddCardFromPhoneContactActivity extends AddPhoneContactActivity {
    private static JoinPoint.StaticPart onSelectedJoinPoint = null;

    public AddCardFromPhoneContactActivity() {
    }

    // Runs the selection handling through LogAspect's around advice.
    @Override
    protected void onSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Position and id are boxed because the join point and closure store their arguments
            // as Object.
            JoinPoint point = Factory.makeJP(onSelectedJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] closureState = new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), point};
            // The selection logic in onSelectedBody runs only when the advice invokes this
            // closure's run.
            aspect.testDebugLog((new AddCardFromPhoneContactActivity$AjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onSelectedBody(AddCardFromPhoneContactActivity activity, AdapterView<?> parent, View view, int position, long id, JoinPoint point) {
        ListItem item = activity.mAdapter.getItem(position);
        // Only CONTACT items produce a result; any other item type leaves the activity open with
        // no result set.
        if(item.getType() == ListItem.CONTACT) {
            Contact contact = (Contact)item.getData();
            CardContact card = new CardContact();
            card.setName(contact.getName());
            card.setPhone(contact.getPhone());
            Intent data = new Intent();
            data.putExtra("card_contact", card);
            activity.setResult(RESULT_OK, data);
            activity.finish();
        }

    }

    static {
        // Builds onSelectedJoinPoint before any instance exists, so makeJP never receives a null
        // static part.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddCardFromPhoneContactActivity.java", AddCardFromPhoneContactActivity.class);
        onSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onSelected", "com.evrerel.ercs.yqx.businesscard.activity.AddCardFromPhoneContactActivity", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 20);
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original throwable propagates
        // unwrapped; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
