/*
 * Builds request bodies for the "selrilin-ability" gRPC service, choosing the protobuf builder by
 * the method name passed to the constructor. Only GET_AUTH_CODE gets a builder here; the other two
 * cases set nothing.
 */
package com.evrerel.ercs.yqx.discover.manager;

import com.cmcc.selrilin.proto.outer.Ability;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;

public class AbilityBuilderImpl extends BaseBuilder {
    public static final String GET_AUTH_CODE = "getAuthCode";
    public static final String GET_REVIEW_APP_LIST = "getReviewAppList";
    public static final String ADD_REVIEW_APP = "getReviewApp";
    @Override
    protected String getServiceName() {
        return "selrilin-ability";
    }

    public AbilityBuilderImpl(String methodname) {
        super(methodname);
        switch (methodname) {
            case GET_AUTH_CODE:
                // The request is pre-filled with the user and corp ids supplied by BaseBuilder.
                // AbilityManager later reads this builder back through getLiteBuilder and casts it
                // to GetAuthCodeRequest.Builder to add more fields.
                liteBuilder = (Ability.GetAuthCodeRequest.newBuilder().setUserId(getUserId()).setCorpId(getCorpId()));
                break;
            case GET_REVIEW_APP_LIST:
                break;
            case ADD_REVIEW_APP:
                break;
        }
    }
}
