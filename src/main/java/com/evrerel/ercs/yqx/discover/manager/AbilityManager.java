/*
 * Fetches an authorization code through a unary gRPC call. The request is built by
 * AbilityBuilderImpl, sent with BaseClient's sendUnaryRequest, and the response bytes are parsed
 * into a GetAuthCodeResponse. A non-OK return code is turned into an LCException.
 */
package com.evrerel.ercs.yqx.discover.manager;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Ability;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.BaseClient;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.google.protobuf.InvalidProtocolBufferException;

public class AbilityManager extends BaseClient {

    private static final String TAG = "AbilityManager";



    public static Ability.GetAuthCodeResponse getAuthCode(String appkey) throws LCException{
    	MyLogger.getLogger(TAG).d("getAuthCode");
    	AbilityBuilderImpl builder = new AbilityBuilderImpl(AbilityBuilderImpl.GET_AUTH_CODE);
        // The appkey is set only when it is non-null, because protobuf setters reject null.
        if (appkey != null) {
        	// This cast holds because the GET_AUTH_CODE constructor branch stored a
        	// GetAuthCodeRequest.Builder.
        	Ability.GetAuthCodeRequest.Builder builder2 = (Ability.GetAuthCodeRequest.Builder) builder.getLiteBuilder();
        	builder2.setAppkey(appkey);
        }
        Connector.UnaryRequest unaryRequest = builder.buildUnaryRequest();
        Connector.UnaryResponse response = sendUnaryRequest(unaryRequest);
        Ability.GetAuthCodeResponse dataResponse = null;
        try {
			dataResponse = Ability.GetAuthCodeResponse.parseFrom(response.getData());
	        // The LCException carries the enum's number and name. It leaves the method, since the
	        // catch below handles only parse errors.
	        if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {  //获取授权码失败
	        	MyLogger.getLogger(TAG).e("getAuthCode error, code:" + dataResponse.getRet());
	            throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
	        } else {
	        	MyLogger.getLogger(TAG).d( "getAuthCode  success");
	        }
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
        
        // If parsing threw, dataResponse is still null here and null is returned.
        return dataResponse;
    }
    

}
