/*
 * Fetches the notice app list for a corp id and user id, reporting failures as LCException.
 */
package com.evrerel.ercs.biz.login.manager;

import com.cmcc.selrilin.proto.outer.Notice;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;

public interface INoticeCmdService {
    Notice.GetNoticeAppListResponse getNoticeList(long cropId, long uid) throws LCException;
}
