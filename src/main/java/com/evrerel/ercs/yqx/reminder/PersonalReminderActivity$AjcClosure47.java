/*
 * Passes an around advice's proceed call on to PersonalReminderActivity._access$900_aroundBody44,
 * with the target and join point taken from the captured state.
 */
package com.evrerel.ercs.yqx.reminder;

import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs _access$402_aroundBody46 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure47 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure47(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state is laid out as activity, then the DialogFragment from the olddialog package,
        // then the JoinPoint; a fragment of another class fails the cast.
        return PersonalReminderActivity._access$402_aroundBody46((PersonalReminderActivity) state[0], (DialogFragment) state[1], (JoinPoint) state[2]);
    }
}
