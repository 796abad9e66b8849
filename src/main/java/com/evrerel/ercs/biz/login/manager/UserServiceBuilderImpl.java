/*
 * Request builder for the selrilin-user service. For getTransitionalPage it prepares a request
 * that carries the corp and user ids read from BaseBuilder.
 */
package com.evrerel.ercs.biz.login.manager;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;

/**
 * 用户接口
 */
public class UserServiceBuilderImpl extends BaseBuilder {
    //--------------------------------------------用户相关BUILD----------------------------------------------
    /**
     * 获取过渡页
     */
    public static final String USER_SERVICES_GET_TRANSITIONAL_PAGE = "getTransitionalPage";


    public UserServiceBuilderImpl(String methodname) {
        super(methodname);

        // Other method names leave liteBuilder as BaseBuilder set it.
        switch (methodname) {
            case USER_SERVICES_GET_TRANSITIONAL_PAGE:
                liteBuilder = User.GetTransitionalPageRequest.newBuilder()
                        .setCorpId(getCorpId())
                        .setUserId(getUserId());
                break;
        }
    }

    @Override
    protected String getServiceName() {
        return "selrilin-user";
    }

}
