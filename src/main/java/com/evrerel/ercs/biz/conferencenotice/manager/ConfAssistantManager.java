/*
 * Static client for the conference assistant service. Each call builds a request through
 * ConfAssistantBuilderImpl, fills in the typed builder, sends one unary request through the
 * inherited sendUnaryRequest, and parses the response's data bytes into the matching Confassistant
 * response. A ret other than OK becomes an LCException that carries the enum's number and name. A
 * body that fails to parse only has its stack trace printed, so the caller gets null or a normal
 * return.
 */
package com.evrerel.ercs.biz.conferencenotice.manager;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Confassistant;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.BaseClient;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public class ConfAssistantManager extends BaseClient {
    private static final String TAG = "ConfAssistantManager";

    /**
     * 获取会议列表
     */
    public static List<Confassistant.CrewInConference> getConferenceList() throws LCException {
        MyLogger.getLogger(TAG).d("getConferenceList");
        BaseBuilder builder = new ConfAssistantBuilderImpl(ConfAssistantBuilderImpl.CONF_ASSIST_GET_CONFERENCE_LIST);
        Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
        Confassistant.GetConferenceListResponse dataResponse = null;
        try {
            dataResponse = Confassistant.GetConferenceListResponse.parseFrom(response.getData());
            // CONF_NOT_EXIST is not thrown and gives null. Callers must therefore handle null both
            // here and after a parse failure, while OK gives a list that may be empty.
            if (dataResponse.getRet() == ErrorCode.EErrorCode.CONFASSISTANT_CONF_NOT_EXIST)
            {
                MyLogger.getLogger(TAG).e("getConferenceList CONF_NOT_EXIST");
                return null;
            }
            else if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {
                MyLogger.getLogger(TAG).e("getConferenceList error, code:" + dataResponse.getRet());
                // The exception code is the enum's numeric value and the message is its constant
                // name, the same mapping used by every method below.
                throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            // A parse failure also returns null, so it cannot be told apart from CONF_NOT_EXIST by
            // the return value.
            return null;
        }
        MyLogger.getLogger(TAG).d("getConferenceList sucess,size:" + dataResponse.getCrewInConferenceListCount());
        // Reached only when ret is OK and parsing succeeded.
        return dataResponse.getCrewInConferenceListList();
    }

    /**
     * 创建会议
     */
    public static void createConference(String topic, long time, List<Long> participants, String content) throws LCException {
        MyLogger.getLogger(TAG).d("createConference,participants:" + participants);
        BaseBuilder builder = new ConfAssistantBuilderImpl(ConfAssistantBuilderImpl.CONF_ASSIST_CREATE_CONFERENCE);
        // Generated protobuf setters throw NullPointerException on a null String, so topic and
        // content must be non-null.
        Confassistant.Conference.Builder conference = Confassistant.Conference.newBuilder()
                .setTopic(topic)
                .setTime(time)
                .setContent(content);
        // Null ids are skipped, so [1, null, 3] sends 1 and 3. A null list itself fails in the
        // loop before any request is sent.
        for (Long userId : participants) {
            if (userId != null) {
                conference.addParticipantsUserId(userId);
            }
        }
        ((Confassistant.CreateConferenceRequest.Builder) builder.getLiteBuilder()).setConference(conference);
        // The request is built only after setConference, because fields added to the lite builder
        // after buildUnaryRequest would not be sent.
        Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
        Confassistant.CreateConferenceResponse dataResponse;
        try {
            dataResponse = Confassistant.CreateConferenceResponse.parseFrom(response.getData());
            if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {
                MyLogger.getLogger(TAG).e("createConference error, code:" + dataResponse.getRet());
                throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
            }
            MyLogger.getLogger(TAG).d("createConference sucess");
        } catch (InvalidProtocolBufferException e) {
            // After a parse failure the method returns normally, just as on success.
            e.printStackTrace();
        }
    }

    /**
     * 查询会议信息
     */
    public static Confassistant.Conference getConferenceInfo(long confId) throws LCException {
        MyLogger.getLogger(TAG).d("getConferenceInfo,confId:" + confId);
        BaseBuilder builder = new ConfAssistantBuilderImpl(ConfAssistantBuilderImpl.CONF_ASSIST_GET_CONFERENCE_INFO);
        ((Confassistant.GetConferenceInfoRequest.Builder) builder.getLiteBuilder()).setConfId(confId);
        Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
        Confassistant.GetConferenceInfoResponse dataResponse;
        // Stays null unless ret is OK and parsing succeeds. A non-OK ret throws instead.
        Confassistant.Conference conference = null;
        try {
            dataResponse = Confassistant.GetConferenceInfoResponse.parseFrom(response.getData());
            if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {
                MyLogger.getLogger(TAG).e("getConferenceInfo error, code:" + dataResponse.getRet());
                throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
            }
            MyLogger.getLogger(TAG).d("getConferenceInfo sucess");
            // A protobuf message getter returns the default instance when the field is unset, so
            // an OK response without a conference yields an empty Conference, not null.
            conference = dataResponse.getConference();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

        return conference;
    }

    /**
     * 确认参与会议
     */
    public static void confirmConference(long confId) throws LCException {
        MyLogger.getLogger(TAG).d("confirmConference,confId:" + confId);
        BaseBuilder builder = new ConfAssistantBuilderImpl(ConfAssistantBuilderImpl.CONF_ASSIST_CONFIRM_CONFERENCE);
        ((Confassistant.ConfirmConferenceRequest.Builder) builder.getLiteBuilder()).setConfId(confId);
        // The confId was set on the typed builder just before this line. Confirming has no return
        // value, so only LCException signals a server-side refusal.
        Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
        Confassistant.ConfirmConferenceResponse dataResponse;
        try {
            dataResponse = Confassistant.ConfirmConferenceResponse.parseFrom(response.getData());
            if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {
                MyLogger.getLogger(TAG).e("confirmConference error, code:" + dataResponse.getRet());
                throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    /**
     * 确认会议缺席
     */
    public static void absentConference(long confId) throws LCException {
        MyLogger.getLogger(TAG).d("absentConference,confId:" + confId);
        BaseBuilder builder = new ConfAssistantBuilderImpl(ConfAssistantBuilderImpl.CONF_ASSIST_ABSENT_CONFERENCE);
        ((Confassistant.AbsentConferenceRequest.Builder) builder.getLiteBuilder()).setConfId(confId);
        // Mirrors confirmConference but for absence, with the same error mapping and the same
        // silent handling of a parse failure.
        Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
        Confassistant.AbsentConferenceResponse dataResponse;
        try {
            dataResponse = Confassistant.AbsentConferenceResponse.parseFrom(response.getData());
            if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {
                MyLogger.getLogger(TAG).e("absentConference error, code:" + dataResponse.getRet());
                throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

}
