/*
 * Prepares the request builder for the pubaccount service. The constructor picks a Pubaccount
 * request builder by method name and seeds it with the corp and user ids from BaseBuilder, leaving
 * callers to add the remaining fields through getLiteBuilder.
 */
package com.evrerel.ercs.biz.contact.manager;

import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;

public class PubaccountBuilderImpl extends BaseBuilder {
    public final static String PUBACCOUNT_GETPUBACCOUNTLIST = "getPubaccountList";// 获取公众号列表
    public final static String PUBACCOUNT_READPUBACCOUNTMSG = "readPubaccountMsg";// 读公众号消息

    @Override
    protected String getServiceName() {
        return "selrilin-pubaccount";
    }

    public PubaccountBuilderImpl(String methodname) {
        super(methodname);
        switch (methodname) {
            case PUBACCOUNT_GETPUBACCOUNTLIST:
                this.liteBuilder = Pubaccount.GetPubaccountListRequest.newBuilder()
                        .setCorpId(getCorpId())
                        .setUserId(getUserId());
                break;
            case PUBACCOUNT_READPUBACCOUNTMSG:
                this.liteBuilder = Pubaccount.ReadPubaccountMsgRequest.newBuilder()
                        .setCorpId(getCorpId())
                        .setUserId(getUserId());
                break;
            // For any other name, this constructor assigns no liteBuilder.
            default:
        }
    }
}
