/*
 * Exposes the movement feature to other modules through the IMovement interface, registered with
 * the router under the name "movement". Each method forwards straight to a singleton: starting and
 * stopping steps go to StepService, and storing a message goes to MovementDaoHelper.
 */
package com.evrerel.ercs.biz.movement;

import android.content.Context;

import com.evrerel.ercs.biz.mediator.base.module.IMovement;
import com.evrerel.ercs.biz.movement.service.MovementDaoHelper;
import com.evrerel.ercs.biz.movement.service.StepService;
import com.github.mzule.activityrouter.annotation.Module;

/**
 * 运动模块
 */

@Module("movement")
public class MovementModule implements IMovement {
    /**
     * 开启微动服务
     *
     * @param context
     */
    @Override
    public void startStepService(Context context) {
        StepService.getInstance().startStepService(context);
    }

    /**
     * 停止微动服务
     */
    @Override
    public void stopStepService() {
        StepService.getInstance().stopStepService();
    }

    /**
     * 添加一条消息到数据库的接口
     *
     * @param message 消息体
     */
    @Override
    public void addData(Object message) {
        // The message arrives as a plain Object, so which types are accepted is decided by
        // MovementDaoHelper.addData.
        MovementDaoHelper.getInstance().addData(message);
    }
}
