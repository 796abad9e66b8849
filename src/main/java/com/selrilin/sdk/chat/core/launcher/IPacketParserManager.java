/*
 * Declares one entry point that takes a single Connector.UnaryResponse to parse.
 */
package com.selrilin.sdk.chat.core.launcher;

import com.cmcc.selrilin.proto.outer.Connector;

/**
 * 接收包对外接口
 */
public interface  IPacketParserManager {
    void parseUnaryResponse(Connector.UnaryResponse message);

}
