/*
 * Declares the builders for each protobuf request the session layer needs: one method per login
 * kind, plus token refresh, logout and ping. LCDirector calls these methods and wraps their
 * results.
 */
package com.evrerel.ercs.tech.net.grpc.builder;

import com.cmcc.selrilin.proto.common.Base;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;

public interface ICommonBuilder {
    Base.MobileBase buildEntity();

    User.RefreshTokenRequest buildRefreshTokenRequest();

    Connector.LoginByPasswdRequest buildLoginByPasswdRequest();

    Connector.LoginBySmsRequest buildLoginBySmsRequest();

    Connector.LoginByTokenRequest buildLoginByTokenRequest();

    Connector.LoginByUnifiedRequest buildLoginByUnifiedRequest();

    Connector.LogoutRequest buildLogoutRequest();
    public Connector.PingRequest buildPingRequest(String msgId);

}
