/*
 * Hands out the four request services as shared instances from LCSingletonFactory, typed by their
 * interfaces, so callers never name the implementation classes.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.selrilin.sdk.chat.core.launcher.IGroupCmdService;
import com.selrilin.sdk.chat.core.launcher.IHmsCmdService;
import com.selrilin.sdk.chat.core.launcher.IMessageService;
import com.selrilin.sdk.chat.core.launcher.IRobotCmdService;

/** The request services, one instance each from LCSingletonFactory. */
public class LCPacketManagerFactory {

    public static IMessageService getMessageService() {
        return LCSingletonFactory.getInstance(MessageServiceImpl.class);
    }

    public static IGroupCmdService getGroupService() {
        return LCSingletonFactory.getInstance(GroupCmdServiceImpl.class);
    }

    public static IRobotCmdService getRobotService() {
        return LCSingletonFactory.getInstance(RobotCmdServiceImpl.class);
    }

    public static IHmsCmdService getHmsService() {
        // Callers share one HmsCmdServiceImpl, which keeps no per-request state.
        return LCSingletonFactory.getInstance(HmsCmdServiceImpl.class);
    }
}
