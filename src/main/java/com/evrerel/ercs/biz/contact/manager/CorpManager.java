/*
 * Public entry point for corp calls. Each method logs its arguments, except getCorpDetail, and
 * delegates to a fresh CorpCmdServiceImpl, so LCExceptions and return values pass through
 * unchanged.
 */
package com.evrerel.ercs.biz.contact.manager;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;

public class CorpManager implements ICorpCmdService {
    public static final String TAG = "GRPC CorpManager ";

    /**
     * Obtains the CorpManager object from LCSingletonFactory and exposes it only through the
     * ICorpCmdService interface.
     */
    public static ICorpCmdService getInstance() {
        return LCSingletonFactory.getInstance(CorpManager.class);
    }

    @Override
    public User.GetCorpListResponse getCorpList(long userId, long modified) throws LCException {
        MyLogger.getLogger(CorpManager.class.getName()).d(TAG + "getCorpList,userId:" + userId + ",modified:" + modified);
        // A new CorpCmdServiceImpl is created per call; it holds no fields, so nothing carries
        // over between calls.
        return new CorpCmdServiceImpl().getCorpList(userId, modified);
    }

    @Override
    public User.GetCorpDetailInfoResponse getCorpDetail(long userId, long corpId, boolean isNewTermianl) throws LCException {
        return new CorpCmdServiceImpl().getCorpDetail(userId, corpId, isNewTermianl);
    }

    @Override
    public void setCurrentCorp(long userId, long corpId) throws LCException {
        MyLogger.getLogger(CorpManager.class.getName()).d(TAG + "setCurrentCorp,userId:" + userId + ",corpId:" + corpId);
        new CorpCmdServiceImpl().setCurrentCorp(userId, corpId);
    }
}
