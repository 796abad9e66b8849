/*
 * Around-closure for invitePerson: run reads the activity, contact, organization and join point
 * from state slots 0 to 3 and forwards them to invitePersonBody; the casts match the order
 * invitePerson fills the array, so changing one side alone fails with ClassCastException.
 */
package com.evrerel.ercs.yqx.main.activity.member;

import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Organization;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddMemberActivity$InvitePersonClosure extends AroundClosure {
    public AddMemberActivity$InvitePersonClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AddMemberActivity activity = (AddMemberActivity) state[0];
        Contact contact = (Contact) state[1];
        Organization organization = (Organization) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        AddMemberActivity.invitePersonBody(activity, contact, organization, joinPoint);
        return null;
    }
}
