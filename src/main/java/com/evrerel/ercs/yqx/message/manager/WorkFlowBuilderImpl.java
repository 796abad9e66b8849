/*
 * Creates the protobuf request builder for one of five workflow calls, chosen by the method name
 * passed to the constructor, and stores it in the inherited liteBuilder for callers to fill and
 * send. Every case except the edit call starts with the user and corp ids that the base class
 * provides.
 */
package com.evrerel.ercs.yqx.message.manager;

import com.cmcc.selrilin.proto.outer.Workflow;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;

public class WorkFlowBuilderImpl extends BaseBuilder {
  /**
   * These strings are both the keys the constructor switches on and the method name handed to the
   * superclass, so a call name and its request type must stay paired here.
   */
  public static final String GET_WORKFLOW = "getWorkflow";
  public static final String GET_CALENDAR_POINT = "getCalendarPoint";
  public static final String ADD_PERSONAL_REMINDER = "addPersonalRemind";
  public static final String EDIT_PERSONAL_REMINDER = "editPersonalRemind";
  public static final String DELETE_PERSONAL_REMINDER = "deletePersonalRemind";


  public WorkFlowBuilderImpl(String methodname) {
    super(methodname);
    // A name matching no case leaves liteBuilder as the superclass constructor left it.
    switch (methodname) {
      case GET_WORKFLOW:
        liteBuilder = Workflow.GetWorkflowRequest.newBuilder().setUserId(getUserId()).setCorpId(getCorpId());
        break;
      case GET_CALENDAR_POINT:
        liteBuilder = Workflow.GetCalendarPointRequest.newBuilder().setUserId(getUserId()).setCorpId(getCorpId());
        break;
      case ADD_PERSONAL_REMINDER:
        liteBuilder = Workflow.AddPersonalRemindRequest.newBuilder().setUserId(getUserId()).setCorpId(getCorpId());
        break;
      case EDIT_PERSONAL_REMINDER:
        // Unlike the other four cases, the edit request gets no user or corp id here; callers set
        // only content, time, title and workflow id on it.
        liteBuilder = Workflow.EditPersonalRemindRequest.newBuilder();
        break;
      case DELETE_PERSONAL_REMINDER:
        liteBuilder = Workflow.DeletePersonalRemindRequest.newBuilder().setUserId(getUserId()).setCorpId(getCorpId());
        break;
    }
  }

  /**
   * Service label that the base builder pairs with the method name.
   */
  @Override
  protected String getServiceName() {
    return "selrilin-workflow";
  }


}
