/*
 * Fetches the notice app list synchronously through LCGrpcClient. It builds the request, checks
 * the envelope result, then parses the data and checks the inner result, throwing LCException with
 * the error code's number and name at either level.
 */
package com.evrerel.ercs.biz.login.manager;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Notice;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.google.protobuf.InvalidProtocolBufferException;

public class NoticeCmdServiceImpl implements INoticeCmdService {
    @Override
    public Notice.GetNoticeAppListResponse getNoticeList(long cropId, long uid) throws LCException {
        NoticeBuilderImpl noticeBuilder;
        noticeBuilder = new NoticeBuilderImpl(NoticeBuilderImpl.REQUEST_GET_NOTICE_INFO);
        noticeBuilder.setCropId(cropId);
        noticeBuilder.setUid(uid);
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(noticeBuilder.buildUnaryRequest());
        // Envelope-level failure: the body is not parsed.
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }
        Notice.GetNoticeAppListResponse getNoticeAppListResponse = null;
        try {
            getNoticeAppListResponse = Notice.GetNoticeAppListResponse.parseFrom(response.getData());//失败抛出异常
            if (getNoticeAppListResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(getNoticeAppListResponse.getRet().getNumber(), getNoticeAppListResponse.getRet().name());
            }

        } catch (InvalidProtocolBufferException e) {
            // A payload that fails to parse is only printed, and null is returned instead of an
            // exception.
            e.printStackTrace();
        }
        return getNoticeAppListResponse;
    }
}
