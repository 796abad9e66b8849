package com.evrerel.ercs.biz.contact.manager;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;

public interface ICorpCmdService {

    /**
     * 获取机构列表
     *
     * @param userId 用户id
     **/
    User.GetCorpListResponse getCorpList(long userId, long modified) throws LCException;

    /**
     * 获取机构详情
     *
     * @param userId          用户id
     * @param corpId          机构id
     * @param isNewTermianal  是否新终端
     **/
    User.GetCorpDetailInfoResponse getCorpDetail(long userId, long corpId, boolean isNewTermianal) throws LCException;

    /**
     * Sets corpId as the login corp for userId. The implementations here throw LCException on a
     * non-OK return code.
     */
    void setCurrentCorp(long userId, long corpId) throws LCException;
}
