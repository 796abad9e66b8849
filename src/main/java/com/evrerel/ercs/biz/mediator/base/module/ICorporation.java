/*
 * Corporation API reporting four visibility flags: short number, long number, fixed number and
 * email.
 */
package com.evrerel.ercs.biz.mediator.base.module;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

public interface ICorporation extends BaseModuleApi {

    boolean getShortNumSee();

    boolean getLongNumSee();

    boolean getFixedNumSee();

    boolean getEmailSee();
}
