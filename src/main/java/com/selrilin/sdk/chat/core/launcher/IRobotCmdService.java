/*
 * Declares one call that maps an LCMessage to a reply LCMessage and may throw LCException.
 */
package com.selrilin.sdk.chat.core.launcher;

import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.selrilin.sdk.chat.bean.LCMessage;

public interface IRobotCmdService {
    LCMessage getRobotReply(LCMessage message) throws LCException;
}
