/*
 * Turns one of the five method-name constants into the matching Confassistant protobuf request
 * builder, already filled with the caller's identity. ConfAssistantManager then reads that builder
 * through getLiteBuilder, casts it, adds the call-specific fields and sends the result of
 * buildUnaryRequest. getServiceName gives the same service name for every method.
 */
package com.evrerel.ercs.biz.conferencenotice.manager;

import com.cmcc.selrilin.proto.outer.Confassistant;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;

public class ConfAssistantBuilderImpl extends BaseBuilder {

    /**
     * 创建会议
     */
    public static final String CONF_ASSIST_CREATE_CONFERENCE = "createConference";

    /**
     * 查询会议列表
     */
    public static final String CONF_ASSIST_GET_CONFERENCE_LIST = "getConferenceList";

    /**
     * 查询会议信息
     */
    public static final String CONF_ASSIST_GET_CONFERENCE_INFO = "getConferenceInfo";

    /**
     * confirm参会
     */
    public static final String CONF_ASSIST_CONFIRM_CONFERENCE = "confirmConference";

    /**
     * confirm缺席会议
     */
    public static final String CONF_ASSIST_ABSENT_CONFERENCE = "absentConference";


    @Override
    protected String getServiceName() {
        return "selrilin-confassistant";
    }

    public ConfAssistantBuilderImpl(String method) {
        super(method);
        // The String switch compares with equals. Any name not listed goes to default, and the
        // constructor then assigns no liteBuilder, so the manager's later casts depend on passing
        // one of the constants above.
        switch (method) {
            case CONF_ASSIST_CREATE_CONFERENCE:
                liteBuilder = Confassistant.CreateConferenceRequest.newBuilder().setUserId(getUserId()).setCorpId(getCorpId());
                break;

            case CONF_ASSIST_GET_CONFERENCE_LIST:
                liteBuilder = Confassistant.GetConferenceListRequest.newBuilder().setUserId(getUserId()).setCorpId(getCorpId());
                break;

            case CONF_ASSIST_GET_CONFERENCE_INFO:
                // Only the user id is set for this request; the other four also set the corp id.
                liteBuilder = Confassistant.GetConferenceInfoRequest.newBuilder().setUserId(getUserId());
                break;

            case CONF_ASSIST_CONFIRM_CONFERENCE:
                liteBuilder = Confassistant.ConfirmConferenceRequest.newBuilder().setUserId(getUserId()).setCorpId(getCorpId());
                break;

            case CONF_ASSIST_ABSENT_CONFERENCE:
                liteBuilder = Confassistant.AbsentConferenceRequest.newBuilder().setUserId(getUserId()).setCorpId(getCorpId());
                break;

            default:
                break;
        }
    }
}
