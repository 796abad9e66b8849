/*
 * Movement module API that accepts data objects and starts or stops a step service; starting needs
 * a Context, stopping does not.
 */
package com.evrerel.ercs.biz.mediator.base.module;

import android.content.Context;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

public interface IMovement extends BaseModuleApi {

    void addData(Object object);

    void startStepService(Context context);

    void stopStepService();

}
