/*
 * Static client calls to the workflow service. Each call builds a WorkFlowBuilderImpl for one
 * method name, fills request fields through the cast liteBuilder, sends the request with
 * BaseClient's unary send and parses the response's data bytes into the matching protobuf
 * response. A ret other than OK is thrown as an LCException carrying the code's number and name. A
 * parse failure is only printed, so the methods that return dataResponse return null in that case.
 */
package com.evrerel.ercs.yqx.message.manager;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Workflow;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.BaseClient;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.google.protobuf.InvalidProtocolBufferException;

import io.grpc.stub.StreamObserver;

import java.util.List;

/**
 * The cast in each method must match the request type that WorkFlowBuilderImpl creates for the
 * chosen method name, or it throws ClassCastException.
 */
public class WorkFlowManager extends BaseClient {
  private static final String TAG = "WorkFlowManager";

  /**
   * 获取工作特提醒日
   */
  public static List<Workflow.WorkflowUnit> getWorkflows(long time) throws LCException {
    MyLogger.getLogger(TAG).e("getWorkflows,time:" + time);
    // User and corp id are already set by the builder, so only the time is added here.
    WorkFlowBuilderImpl builder = new WorkFlowBuilderImpl(WorkFlowBuilderImpl.GET_WORKFLOW);
    ((Workflow.GetWorkflowRequest.Builder) builder.getLiteBuilder()).setTime(time);
    Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
    Workflow.GetWorkflowResponse dataResponse = null;
    try {
      dataResponse = Workflow.GetWorkflowResponse.parseFrom(response.getData());
      // The LCException thrown here is not an InvalidProtocolBufferException, so it escapes the
      // catch below and reaches the caller.
      if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {
        MyLogger.getLogger(TAG).e("getWorkflows error, code:" + dataResponse.getRet());
        throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
      }
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }
    MyLogger.getLogger(TAG).d("getWorkflows sucess,size:" + dataResponse.getWorkflowCount());
    // The protobuf units returned here match the input type of WorkFlowDaoHelper.syncWorkflows.
    return dataResponse.getWorkflowList();
  }


  /**
   * 获取工作特提醒日,异步
   */
  public static void getWorkflowsAsync(long time, StreamObserver<Connector.UnaryResponse> responseObserver) {
    // No parsing or ret check happens on this path; the observer receives the raw UnaryResponse
    // and must parse GetWorkflowResponse from its data itself.
    MyLogger.getLogger(TAG).e("getWorkflowsAsync,time:" + time);
    WorkFlowBuilderImpl builder = new WorkFlowBuilderImpl(WorkFlowBuilderImpl.GET_WORKFLOW);
    ((Workflow.GetWorkflowRequest.Builder) builder.getLiteBuilder()).setTime(time);
    sendAsyncUnaryRequest(builder.buildUnaryRequest(), responseObserver);
  }

  /**
   * 按某月获取有工作日的日期点
   */
  public static Workflow.GetCalendarPointResponse getCalenderPoint(int year, int month) throws LCException {
    MyLogger.getLogger(TAG).e("getCalenderPoint:" + year + "-" + month);
    WorkFlowBuilderImpl builder = new WorkFlowBuilderImpl(WorkFlowBuilderImpl.GET_CALENDAR_POINT);
    ((Workflow.GetCalendarPointRequest.Builder) builder.getLiteBuilder()).setYear(year).setMonth(month);
    Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
    Workflow.GetCalendarPointResponse dataResponse = null;
    try {
      dataResponse = Workflow.GetCalendarPointResponse.parseFrom(response.getData());
      if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {
        MyLogger.getLogger(TAG).e("getCalenderPoint error, code:" + dataResponse.getRet());
        throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
      }
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }
    // The response carries three repeated day fields, for the previous, current and next month;
    // only their sizes are logged.
    MyLogger.getLogger(TAG).d("getCalenderPoint sucess,pre:" + dataResponse.getDayPreCount() + ",curr:" + dataResponse.getDayCount() +
        ",next:" + dataResponse.getDayNextCount());
    return dataResponse;
  }

  /**
   * 添加个人提醒
   */
  public static Workflow.AddPersonalRemindResponse addPersonalReminder(String title, String content, long time) throws LCException {
    MyLogger.getLogger(TAG).d("addPersonalRemind");
    WorkFlowBuilderImpl builder = new WorkFlowBuilderImpl(WorkFlowBuilderImpl.ADD_PERSONAL_REMINDER);
    ((Workflow.AddPersonalRemindRequest.Builder) builder.getLiteBuilder()).setContent(content).setTime(time);
    // Protobuf string setters reject null, so the optional title is set only when present and
    // otherwise left at its default.
    if (title != null) {
      ((Workflow.AddPersonalRemindRequest.Builder) builder.getLiteBuilder()).setTitle(title);
    }
    Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
    Workflow.AddPersonalRemindResponse dataResponse = null;
    try {
      dataResponse = Workflow.AddPersonalRemindResponse.parseFrom(response.getData());
      if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {
        MyLogger.getLogger(TAG).e("addPersonalReminder error, code:" + dataResponse.getRet());
        throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
      }
      MyLogger.getLogger(TAG).d("addPersonalReminder  success");
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }
    // Returns null when the data bytes fail to parse.
    return dataResponse;
  }


  /**
   * 修改 个人 提醒
   */
  public static Workflow.EditPersonalRemindRespone editPersonalRemind(String title, String content, long time, long workflowId) throws LCException {
    MyLogger.getLogger(TAG).d("editPersonalRemind");
    // The edit builder carries no user or corp id; the request identifies the reminder by
    // workflowId.
    WorkFlowBuilderImpl builder = new WorkFlowBuilderImpl(WorkFlowBuilderImpl.EDIT_PERSONAL_REMINDER);
    ((Workflow.EditPersonalRemindRequest.Builder) builder.getLiteBuilder())
        .setContent(content).setTime(time).setWorkflowId(workflowId);
    if (title != null) {
      ((Workflow.EditPersonalRemindRequest.Builder) builder.getLiteBuilder()).setTitle(title);
    }
    Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
    Workflow.EditPersonalRemindRespone dataResponse = null;
    try {
      dataResponse = Workflow.EditPersonalRemindRespone.parseFrom(response.getData());
      if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {
        MyLogger.getLogger(TAG).e("editPersonalRemind error, code:" + dataResponse.getRet());
        throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
      }
      MyLogger.getLogger(TAG).d("editPersonalRemind  success");
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }
    // Returns null when the data bytes fail to parse.
    return dataResponse;
  }

  /**
   * Sets only the reminder id on top of the user and corp ids the builder preset; returns null
   * when the data bytes fail to parse.
   */
  public static Workflow.DeletePersonalRemindResponse deletePersonalRemind(long remindId) throws LCException {
    MyLogger.getLogger(TAG).e("deletePersonalRemind");
    WorkFlowBuilderImpl builder = new WorkFlowBuilderImpl(WorkFlowBuilderImpl.DELETE_PERSONAL_REMINDER);
    ((Workflow.DeletePersonalRemindRequest.Builder) builder.getLiteBuilder()).setRemindId(remindId);
    Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
    Workflow.DeletePersonalRemindResponse dataResponse = null;
    try {
      dataResponse = Workflow.DeletePersonalRemindResponse.parseFrom(response.getData());
      if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {
        MyLogger.getLogger(TAG).e("deletePersonalRemind, code:" + dataResponse.getRet());
        throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
      }
      MyLogger.getLogger(TAG).d("deletePersonalRemind success");
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }
    return dataResponse;

  }
}
