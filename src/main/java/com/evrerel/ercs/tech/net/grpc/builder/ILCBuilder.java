/*
 * Supplies one UnaryRequest, which LCDirector.constructUnaryRequest returns unchanged.
 */
package com.evrerel.ercs.tech.net.grpc.builder;

import com.cmcc.selrilin.proto.outer.Connector;

public interface ILCBuilder {
    Connector.UnaryRequest buildUnaryRequest();
}
