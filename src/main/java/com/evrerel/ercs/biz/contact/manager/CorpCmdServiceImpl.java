/*
 * Runs the three corp operations as unary calls through the shared LCGrpcClient. Each method fills
 * a CorpBuilderImpl for its method name, sends the request, and checks results at two levels:
 * first the connector envelope's ret, then the ret inside the decoded User response. Either non-OK
 * code becomes an LCException carrying the code number and enum name. If the payload bytes cannot
 * be decoded, the exception is only printed, so getCorpList and getCorpDetail then return null and
 * setCurrentCorp returns normally.
 */
package com.evrerel.ercs.biz.contact.manager;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.google.protobuf.InvalidProtocolBufferException;

class CorpCmdServiceImpl implements ICorpCmdService {


    public CorpCmdServiceImpl() {
    }

    @Override
    public User.GetCorpListResponse getCorpList(long userId, long modified) throws LCException {

        CorpBuilderImpl builder = new CorpBuilderImpl(CorpBuilderImpl.REQUEST_GET_CORP_LIST);
        builder.setUserId(userId);
        builder.setModified(modified);
        // The list request always asks with corpUserState 1; callers of this method cannot choose
        // another state.
        builder.setCorpUserState(1);

        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        // The envelope ret is checked first; when it is not OK, the payload is never parsed.
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.GetCorpListResponse getCorpResponse = null;
        // An LCException thrown inside this try is not an InvalidProtocolBufferException, so it
        // passes the catch and reaches the caller.
        try {
            getCorpResponse = User.GetCorpListResponse.parseFrom(response.getData());
            if (getCorpResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(getCorpResponse.getRet().getNumber(), getCorpResponse.getRet().name());
            }
            getCorpResponse.getCorpBriefInfosList();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return getCorpResponse;
    }

    @Override
    public User.GetCorpDetailInfoResponse getCorpDetail(long userId, long corpId, boolean isNewTerminal) throws LCException {

        CorpBuilderImpl builder = new CorpBuilderImpl(CorpBuilderImpl.REQUEST_GET_CORP_DETAILINFO);
        builder.setUserId(userId);
        builder.setCorpId(corpId);
        builder.setNewTerminal(isNewTerminal);

        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }

        User.GetCorpDetailInfoResponse getCorpResponse = null;
        try {
            getCorpResponse = User.GetCorpDetailInfoResponse.parseFrom(response.getData());
            if (getCorpResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(getCorpResponse.getRet().getNumber(), getCorpResponse.getRet().name());
            }
            getCorpResponse.getCorpDetailInfo();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return getCorpResponse;
    }

    @Override
    public void setCurrentCorp(long userId, long corpId) throws LCException {
        // Passes the service name explicitly, with the same value the one-argument constructor
        // would use.
        CorpBuilderImpl builder = new CorpBuilderImpl("selrilin-user", CorpBuilderImpl.REQUEST_SET_LOGIN_CORP);
        builder.setUserId(userId);
        builder.setCorpId(corpId);
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }
        try {
            // The decoded response is used only for its ret; nothing from it is returned to the
            // caller.
            User.SetLoginCorpResponse setLoginCorpResponse = User.SetLoginCorpResponse.parseFrom(response.getData());
            if (setLoginCorpResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(setLoginCorpResponse.getRet().getNumber(), setLoginCorpResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
