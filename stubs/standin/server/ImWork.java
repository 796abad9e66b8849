/*
 * Stand-in for the IM server's office services (part of ImServer, which cannot be had): work
 * reminders (workflow; a personal reminder rings its owner at its time with a WORKFLOW_REMIND
 * gateway message), notice apps, payrolls, public accounts, jimao read receipts, conference
 * notices (confassistant), sports steps and ranks, the points choice (ems), the robot, push tokens,
 * usage events, client versions and feedback (eec) and third-party app codes (ability). Everything is kept in memory and answered from there; what a run must set up
 * (notice apps and their notices, payrolls, public accounts and their posts, robot answers, ems
 * choices, published versions, third-party apps, the close of a sports day) goes through the public methods.
 */
package standin.server;

import com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode;
import com.cmcc.selrilin.proto.common.Events;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Ability;
import com.cmcc.selrilin.proto.outer.Chat;
import com.cmcc.selrilin.proto.outer.Eec;
import com.cmcc.selrilin.proto.outer.Confassistant;
import com.cmcc.selrilin.proto.outer.ConfassistantServiceGrpc;
import com.cmcc.selrilin.proto.outer.Ems;
import com.cmcc.selrilin.proto.outer.EmsServiceGrpc;
import com.cmcc.selrilin.proto.outer.Event;
import com.cmcc.selrilin.proto.outer.EventServiceGrpc;
import com.cmcc.selrilin.proto.outer.Jimao;
import com.cmcc.selrilin.proto.outer.JimaoServiceGrpc;
import com.cmcc.selrilin.proto.outer.Notice;
import com.cmcc.selrilin.proto.outer.Payroll;
import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.cmcc.selrilin.proto.outer.PubaccountServiceGrpc;
import com.cmcc.selrilin.proto.outer.Push;
import com.cmcc.selrilin.proto.outer.Robot;
import com.cmcc.selrilin.proto.outer.Sports;
import com.cmcc.selrilin.proto.outer.SportsServiceGrpc;
import com.cmcc.selrilin.proto.outer.Workflow;
import com.cmcc.selrilin.proto.outer.WorkflowServiceGrpc;
import com.cmcc.selrilin.proto.common.Ntf;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ServerCalls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class ImWork {
    private final ImServer im;

    ImWork(ImServer im) {
        this.im = im;
    }

    private static <Q, R> io.grpc.ServerCallHandler<Q, R> unary(final Function<Q, R> f) {
        return ServerCalls.asyncUnaryCall((request, observer) -> {
            observer.onNext(f.apply(request));
            observer.onCompleted();
        });
    }

    /** A method of a service that has no generated stub class, named as the connector addresses it. */
    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> method(String service, String name, Q request, R response) {
        return MethodDescriptor.create(MethodDescriptor.MethodType.UNARY, "outer." + service.toLowerCase() + "." + service + "Service/" + name,
                ProtoLiteUtils.marshaller(request), ProtoLiteUtils.marshaller(response));
    }

    List<ServerServiceDefinition> services() {
        List<ServerServiceDefinition> s = new ArrayList<>();
        s.add(ServerServiceDefinition.builder(WorkflowServiceGrpc.SERVICE_NAME)
                .addMethod(WorkflowServiceGrpc.METHOD_GET_WORKFLOW, unary(this::getWorkflow))
                .addMethod(WorkflowServiceGrpc.METHOD_ADD_PERSONAL_REMIND, unary(this::addPersonalRemind))
                .addMethod(WorkflowServiceGrpc.METHOD_EDIT_PERSONAL_REMIND, unary(this::editPersonalRemind))
                .addMethod(WorkflowServiceGrpc.METHOD_DELETE_PERSONAL_REMIND, unary(this::deletePersonalRemind))
                .addMethod(WorkflowServiceGrpc.METHOD_GET_CALENDAR_POINT, unary(this::getCalendarPoint)).build());
        s.add(ServerServiceDefinition.builder("outer.notice.NoticeService")
                .addMethod(method("Notice", "GetNoticeAppList", Notice.GetNoticeAppListRequest.getDefaultInstance(),
                        Notice.GetNoticeAppListResponse.getDefaultInstance()), unary(this::getNoticeAppList)).build());
        s.add(ServerServiceDefinition.builder("outer.payroll.PayrollService")
                .addMethod(method("Payroll", "GetEmployeePayroll", Payroll.GetEmployeePayrollRequest.getDefaultInstance(),
                        Payroll.GetEmployeePayrollResponse.getDefaultInstance()), unary(this::getEmployeePayroll))
                .addMethod(method("Payroll", "CheckNewPayroll", Payroll.CheckNewPayrollRequest.getDefaultInstance(),
                        Payroll.CheckNewPayrollResponse.getDefaultInstance()), unary(this::checkNewPayroll)).build());
        s.add(ServerServiceDefinition.builder(PubaccountServiceGrpc.SERVICE_NAME)
                .addMethod(PubaccountServiceGrpc.METHOD_GET_PUBACCOUNT_LIST, unary(this::getPubaccountList))
                .addMethod(PubaccountServiceGrpc.METHOD_QUERY_PUBACCOUNT_INFO, unary(this::queryPubaccountInfo))
                .addMethod(PubaccountServiceGrpc.METHOD_READ_PUBACCOUNT_MSG, unary(this::readPubaccountMsg))
                .addMethod(PubaccountServiceGrpc.METHOD_USER_ENQUIRE, unary(this::userEnquire)).build());
        s.add(ServerServiceDefinition.builder(JimaoServiceGrpc.SERVICE_NAME)
                .addMethod(JimaoServiceGrpc.METHOD_READ_JIMAO, unary(this::readJimao))
                .addMethod(JimaoServiceGrpc.METHOD_GET_JIMAO_STATUS, unary(this::getJimaoStatus)).build());
        s.add(ServerServiceDefinition.builder(ConfassistantServiceGrpc.SERVICE_NAME)
                .addMethod(ConfassistantServiceGrpc.METHOD_CREATE_CONFERENCE, unary(this::createConference))
                .addMethod(ConfassistantServiceGrpc.METHOD_GET_CONFERENCE_LIST, unary(this::getConferenceList))
                .addMethod(ConfassistantServiceGrpc.METHOD_GET_CONFERENCE_INFO, unary(this::getConferenceInfo))
                .addMethod(ConfassistantServiceGrpc.METHOD_CONFIRM_CONFERENCE, unary(this::confirmConference))
                .addMethod(ConfassistantServiceGrpc.METHOD_ABSENT_CONFERENCE, unary(this::absentConference)).build());
        s.add(ServerServiceDefinition.builder(SportsServiceGrpc.SERVICE_NAME)
                .addMethod(SportsServiceGrpc.METHOD_SET_STEPS_GOAL, unary(this::setStepsGoal))
                .addMethod(SportsServiceGrpc.METHOD_GET_SPORTS_INFO, unary(this::getSportsInfo))
                .addMethod(SportsServiceGrpc.METHOD_GET_CURRENT_RANK, unary(this::getCurrentRank))
                .addMethod(SportsServiceGrpc.METHOD_GET_SPECIFIED_RANK, unary(this::getSpecifiedRank))
                .addMethod(SportsServiceGrpc.METHOD_VOTE, unary(this::vote))
                .addMethod(SportsServiceGrpc.METHOD_CANCEL_VOTE, unary(this::cancelVote)).build());
        s.add(ServerServiceDefinition.builder(EmsServiceGrpc.SERVICE_NAME)
                .addMethod(EmsServiceGrpc.METHOD_GET_CHOICE, unary(this::getChoice)).build());
        s.add(ServerServiceDefinition.builder(EventServiceGrpc.SERVICE_NAME)
                .addMethod(EventServiceGrpc.METHOD_UPLOAD_EVENT, unary(this::uploadEvent)).build());
        s.add(ServerServiceDefinition.builder("outer.robot.RobotService")
                .addMethod(method("Robot", "AutoReply", Robot.AutoReplyRequest.getDefaultInstance(), Robot.AutoReplyResponse.getDefaultInstance()),
                        unary(this::autoReply)).build());
        s.add(ServerServiceDefinition.builder("outer.eec.EecService")
                .addMethod(method("Eec", "GetVersion", Eec.GetVersionRequest.getDefaultInstance(), Eec.GetVersionResponse.getDefaultInstance()), unary(this::getVersion))
                .addMethod(method("Eec", "Feedback", Eec.FeedbackRequest.getDefaultInstance(), Eec.FeedbackResponse.getDefaultInstance()), unary(this::feedback))
                .build());
        s.add(ServerServiceDefinition.builder("outer.ability.AbilityService")
                .addMethod(method("Ability", "GetAuthCode", Ability.GetAuthCodeRequest.getDefaultInstance(), Ability.GetAuthCodeResponse.getDefaultInstance()),
                        unary(this::getAuthCode)).build());
        s.add(ServerServiceDefinition.builder("outer.push.PushService")
                .addMethod(method("Push", "SetToken", Push.SetTokenRequest.getDefaultInstance(), Push.CommonResponse.getDefaultInstance()), unary(this::setToken))
                .addMethod(method("Push", "ClearToken", Push.ClearTokenRequest.getDefaultInstance(), Push.CommonResponse.getDefaultInstance()), unary(this::clearToken))
                .build());
        return s;
    }

    // ---------------------------------------------------------------- workflow: personal reminders

    private final Map<Long, Workflow.WorkflowUnit> reminders = new ConcurrentHashMap<>();
    private final Map<Long, Long> reminderOwner = new ConcurrentHashMap<>();

    /** The type of the reminders a user writes for himself (the workflow list opens type 4 as one). */
    public static final int PERSONAL_REMIND = 4;

    private static int[] day(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    private final Map<Long, java.util.TimerTask> rings = new ConcurrentHashMap<>();
    private java.util.Timer ringer;

    /** Rings the reminder's owner at time (replacing an earlier ring of it); a negative time only cancels. */
    private synchronized void ring(final long id, long time) {
        java.util.TimerTask old = rings.remove(id);
        if (old != null) {
            old.cancel();
        }
        if (time < 0) {
            return;
        }
        java.util.TimerTask t = new java.util.TimerTask() {
            @Override
            public void run() {
                rings.remove(id);
                Long owner = reminderOwner.get(id);
                Workflow.WorkflowUnit u = reminders.get(id);
                if (owner != null && u != null) {
                    im.gateway(owner, Msg.GWMsgType.WORKFLOW_REMIND, "", ByteString.copyFromUtf8(u.getContent()));
                }
            }
        };
        if (ringer == null) {
            ringer = new java.util.Timer("reminder rings", true);
        }
        rings.put(id, t);
        ringer.schedule(t, new java.util.Date(time));
    }

    private List<Workflow.WorkflowUnit> remindersOf(long userId) {
        List<Workflow.WorkflowUnit> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : reminderOwner.entrySet()) {
            if (e.getValue() == userId) {
                out.add(reminders.get(e.getKey()));
            }
        }
        Collections.sort(out, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        return out;
    }

    /** The user's reminders on the day of the given time, by time. */
    Workflow.GetWorkflowResponse getWorkflow(Workflow.GetWorkflowRequest r) {
        Workflow.GetWorkflowResponse.Builder b = Workflow.GetWorkflowResponse.newBuilder().setRet(EErrorCode.OK);
        int[] want = day(r.getTime());
        for (Workflow.WorkflowUnit u : remindersOf(r.getUserId())) {
            if (java.util.Arrays.equals(day(u.getTime()), want)) {
                b.addWorkflow(u);
            }
        }
        return b.build();
    }

    Workflow.AddPersonalRemindResponse addPersonalRemind(Workflow.AddPersonalRemindRequest r) {
        if (!im.inCorp(r.getCorpId(), r.getUserId())) {
            return Workflow.AddPersonalRemindResponse.newBuilder().setRet(EErrorCode.USER_NOT_EXISTED).build();
        }
        long id = im.tick();
        reminders.put(id, Workflow.WorkflowUnit.newBuilder().setWorkflowId(id).setType(PERSONAL_REMIND).setTime(r.getTime())
                .setTitle(r.getTitle()).setContent(r.getContent()).build());
        reminderOwner.put(id, r.getUserId());
        ring(id, r.getTime());
        return Workflow.AddPersonalRemindResponse.newBuilder().setRet(EErrorCode.OK).build();
    }

    Workflow.EditPersonalRemindRespone editPersonalRemind(Workflow.EditPersonalRemindRequest r) {
        Workflow.WorkflowUnit u = reminders.get(r.getWorkflowId());
        if (u == null) {
            return Workflow.EditPersonalRemindRespone.newBuilder().setRet(EErrorCode.WORKFLOW_NO_SUCH_WORKFLOW).build();
        }
        reminders.put(u.getWorkflowId(), u.toBuilder().setTitle(r.getTitle()).setContent(r.getContent()).setTime(r.getTime()).build());
        ring(u.getWorkflowId(), r.getTime());
        return Workflow.EditPersonalRemindRespone.newBuilder().setRet(EErrorCode.OK).build();
    }

    Workflow.DeletePersonalRemindResponse deletePersonalRemind(Workflow.DeletePersonalRemindRequest r) {
        Long owner = reminderOwner.get(r.getRemindId());
        boolean ok = owner != null && owner == r.getUserId();
        if (ok) {
            reminderOwner.remove(r.getRemindId());
            reminders.remove(r.getRemindId());
            ring(r.getRemindId(), -1);
        }
        return Workflow.DeletePersonalRemindResponse.newBuilder().setRet(ok ? EErrorCode.OK : EErrorCode.WORKFLOW_NO_SUCH_WORKFLOW).build();
    }

    /** The days with reminders in the month, and in the months before and after it. */
    Workflow.GetCalendarPointResponse getCalendarPoint(Workflow.GetCalendarPointRequest r) {
        Workflow.GetCalendarPointResponse.Builder b = Workflow.GetCalendarPointResponse.newBuilder().setRet(EErrorCode.OK);
        int month = r.getYear() * 12 + r.getMonth() - 1;
        Set<String> seen = new java.util.HashSet<>();
        for (Workflow.WorkflowUnit u : remindersOf(r.getUserId())) {
            int[] d = day(u.getTime());
            int m = d[0] * 12 + d[1] - 1;
            if (Math.abs(m - month) <= 1 && seen.add(m + "/" + d[2])) {
                if (m == month) {
                    b.addDay(d[2]);
                } else if (m < month) {
                    b.addDayPre(d[2]);
                } else {
                    b.addDayNext(d[2]);
                }
            }
        }
        return b.build();
    }

    // ---------------------------------------------------------------- notice apps

    private final Map<Long, Notice.NoticeApp> noticeApps = new LinkedHashMap<>();
    private final Map<Long, Long> noticeCorp = new ConcurrentHashMap<>();
    private final Map<Long, Long> lastNotice = new ConcurrentHashMap<>();
    private final Map<String, Long> listed = new ConcurrentHashMap<>();

    /** Adds a notice app to the corporation and returns its id. */
    public synchronized long addNoticeApp(long corpId, String name, String link, String logo) {
        long id = im.tick();
        noticeApps.put(id, Notice.NoticeApp.newBuilder().setNoticeAppId(id).setName(name).setTitle(name).setLink(link).setLogo(logo)
                .setPriority(String.valueOf(noticeApps.size())).build());
        noticeCorp.put(id, corpId);
        return id;
    }

    /** A new notice in the app: its members are told and see it as the app's latest title. */
    public synchronized void postNotice(long noticeAppId, String title) {
        noticeApps.put(noticeAppId, noticeApps.get(noticeAppId).toBuilder().setLastTitle(title).build());
        lastNotice.put(noticeAppId, im.tick());
        for (long userId : im.corpMembers(noticeCorp.get(noticeAppId))) {
            im.push(userId, Ntf.ENtfType.NEW_NOTICE_MSG_NOTIFICATION, Ntf.NewNoticeMsgNotification.newBuilder().setNoticeAppId(noticeAppId).build().toByteString());
        }
    }

    /** The corporation's apps; one has news ("1") when a notice came after the user last listed it. */
    synchronized Notice.GetNoticeAppListResponse getNoticeAppList(Notice.GetNoticeAppListRequest r) {
        if (!im.inCorp(r.getCorpId(), r.getUserId())) {
            return Notice.GetNoticeAppListResponse.newBuilder().setRet(EErrorCode.NOTICE_ERROR_QUERY_USERINFO).build();
        }
        Notice.GetNoticeAppListResponse.Builder b = Notice.GetNoticeAppListResponse.newBuilder().setRet(EErrorCode.OK);
        long now = im.tick();
        for (Notice.NoticeApp app : noticeApps.values()) {
            if (noticeCorp.get(app.getNoticeAppId()) == r.getCorpId()) {
                Long last = lastNotice.get(app.getNoticeAppId());
                Long seen = listed.put(r.getUserId() + "/" + app.getNoticeAppId(), now);
                b.addApp(app.toBuilder().setHasNewMsg(last != null && (seen == null || last > seen)).build());
            }
        }
        return b.build();
    }

    // ---------------------------------------------------------------- payroll

    private final Map<String, Payroll.PayrollDetail> payrolls = new ConcurrentHashMap<>();
    private final Set<String> unread = ConcurrentHashMap.newKeySet();

    /** Issues the member's payroll of a month (items in order: name to amount); the member is told. */
    public void addPayroll(long corpId, long userId, int year, int month, Map<String, String> items) {
        Payroll.PayrollDetail.Builder d = Payroll.PayrollDetail.newBuilder().setDate(String.format("%04d-%02d", year, month));
        for (Map.Entry<String, String> e : items.entrySet()) {
            d.addMenu(Payroll.PayrollDetail.Element.newBuilder().setName(e.getKey()).setValue(e.getValue()).build());
        }
        String key = corpId + "/" + userId + "/" + year + "/" + month;
        payrolls.put(key, d.build());
        unread.add(key);
        im.push(userId, Ntf.ENtfType.NEW_PAYROLL_NOTIFICATION, ByteString.EMPTY);
    }

    /** The month's payroll, which is then no longer new. */
    Payroll.GetEmployeePayrollResponse getEmployeePayroll(Payroll.GetEmployeePayrollRequest r) {
        ImServer.Account a = im.account(r.getUserId());
        if (a == null || !im.inCorp(r.getCorpId(), r.getUserId())) {
            return Payroll.GetEmployeePayrollResponse.newBuilder().setRet(EErrorCode.PAYROLL_USER_NOT_IN_CORP).build();
        }
        String key = r.getCorpId() + "/" + r.getUserId() + "/" + r.getYear() + "/" + r.getMonth();
        Payroll.GetEmployeePayrollResponse.Builder b = Payroll.GetEmployeePayrollResponse.newBuilder().setRet(EErrorCode.OK)
                .setName(a.name).setPhone(a.phone);
        if (payrolls.containsKey(key)) {
            b.addDetail(payrolls.get(key));
            unread.remove(key);
        }
        return b.build();
    }

    Payroll.CheckNewPayrollResponse checkNewPayroll(Payroll.CheckNewPayrollRequest r) {
        boolean any = false;
        for (String key : unread) {
            any |= key.startsWith(r.getCorpId() + "/" + r.getUserId() + "/");
        }
        return Payroll.CheckNewPayrollResponse.newBuilder().setRet(EErrorCode.OK).setHasNewPayroll(any).build();
    }

    // ---------------------------------------------------------------- public accounts

    private final Map<Long, Pubaccount.OuterPubaccountInfo> pubaccounts = new LinkedHashMap<>();
    private final Map<Long, Pubaccount.PubaccountNotifyInfo> posts = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> readBy = new ConcurrentHashMap<>();
    private final List<Pubaccount.UserEnquireRequest> enquiries = new CopyOnWriteArrayList<>();

    /**
     * Adds a public account: for a corporation (corpId), a province or the whole country (both
     * empty). Returns its id.
     */
    public synchronized long addPubaccount(String name, String description, long corpId, String province, String city) {
        long id = im.tick();
        pubaccounts.put(id, Pubaccount.OuterPubaccountInfo.newBuilder().setPubaccountId(id).setPubaccountName(name).setDescription(description)
                .setCorpId(corpId).setProvince(province).setCity(city).build());
        return id;
    }

    /** Posts a message: every user the account reaches gets it; returns the message id. */
    public long postPubaccountMessage(long pubaccountId, String title, String message) {
        return postPubaccountMessage(pubaccountId, title, message, "", "");
    }

    /** A text post with its link and picture (an article). */
    public synchronized long postPubaccountMessage(long pubaccountId, String title, String message, String htmlUrl, String pictureLink) {
        Pubaccount.OuterPubaccountInfo p = pubaccounts.get(pubaccountId);
        long messageId = im.tick();
        Pubaccount.PubaccountNotifyInfo post = Pubaccount.PubaccountNotifyInfo.newBuilder().setPubaccountId(pubaccountId).setMessageId(messageId)
                .setTitle(title).setMessage(message).setType(Pubaccount.EEMessageType.TEXT).setCreated(messageId)
                .setHtmlUrl(htmlUrl).setTextPictureLink(pictureLink).build();
        posts.put(messageId, post);
        Pubaccount.PubaccountMsg msg = Pubaccount.PubaccountMsg.newBuilder().setType(Pubaccount.EEPubaccountMsgType.NOTIFY).setPubaccountNotify(post).build();
        for (long userId : p.getCorpId() != 0 ? im.corpMembers(p.getCorpId()) : im.allUsers()) {
            im.gateway(userId, Msg.GWMsgType.PUB_UPDATE, title, msg.toByteString());
        }
        return messageId;
    }

    /** The users' questions to public accounts, oldest first. */
    public List<Pubaccount.UserEnquireRequest> enquiries() {
        return new ArrayList<>(enquiries);
    }

    public boolean isPubaccountMessageRead(long messageId, long userId) {
        Set<Long> s = readBy.get(messageId);
        return s != null && s.contains(userId);
    }

    synchronized Pubaccount.GetPubaccountListResponse getPubaccountList(Pubaccount.GetPubaccountListRequest r) {
        Pubaccount.GetPubaccountListResponse.Builder b = Pubaccount.GetPubaccountListResponse.newBuilder().setRet(EErrorCode.OK);
        for (Pubaccount.OuterPubaccountInfo p : pubaccounts.values()) {
            if (p.getCorpId() != 0) {
                if (p.getCorpId() == r.getCorpId()) {
                    b.addCompanyPubaccount(p);
                }
            } else if (p.getProvince().isEmpty()) {
                b.addCountryPubaccount(p);
            } else if (p.getProvince().equals(r.getProvince())) {
                b.addProvincePubaccount(p);
            }
        }
        return b.build();
    }

    synchronized Pubaccount.QueryPubaccountInfoResponse queryPubaccountInfo(Pubaccount.QueryPubaccountInfoRequest r) {
        Pubaccount.OuterPubaccountInfo p = pubaccounts.get(r.getPubaccountId());
        return p == null ? Pubaccount.QueryPubaccountInfoResponse.newBuilder().setRet(EErrorCode.PUBACCOUNT_NOT_EXIST).build()
                : Pubaccount.QueryPubaccountInfoResponse.newBuilder().setRet(EErrorCode.OK).addPubaccountInfo(p).build();
    }

    Pubaccount.ReadPubaccountMsgResponse readPubaccountMsg(Pubaccount.ReadPubaccountMsgRequest r) {
        for (long id : r.getMessageIdListList()) {
            if (!posts.containsKey(id)) {
                return Pubaccount.ReadPubaccountMsgResponse.newBuilder().setRet(EErrorCode.PUBACCOUNT_MESSAGE_NOT_EXIST).build();
            }
        }
        for (long id : r.getMessageIdListList()) {
            readBy.putIfAbsent(id, ConcurrentHashMap.<Long>newKeySet());
            readBy.get(id).add(r.getUserId());
        }
        return Pubaccount.ReadPubaccountMsgResponse.newBuilder().setRet(EErrorCode.OK).build();
    }

    Pubaccount.UserEnquireResponse userEnquire(Pubaccount.UserEnquireRequest r) {
        if (!pubaccounts.containsKey(r.getPubaccountId())) {
            return Pubaccount.UserEnquireResponse.newBuilder().setRet(EErrorCode.PUBACCOUNT_NOT_EXIST).build();
        }
        if (r.getMessage().isEmpty()) {
            return Pubaccount.UserEnquireResponse.newBuilder().setRet(EErrorCode.PUBACCOUNT_MESSAGE_EMPTY).build();
        }
        enquiries.add(r);
        return Pubaccount.UserEnquireResponse.newBuilder().setRet(EErrorCode.OK).setGuid(im.nextGuid()).build();
    }

    // ---------------------------------------------------------------- jimao (messages whose reading is reported)

    /** A read: the sender is told with a JIMAO_READED message from the reader. */
    Jimao.ReadJimaoResponse readJimao(Jimao.ReadJimaoRequest r) {
        ImServer.Sent jimao = im.jimao(r.getGuid());
        if (jimao == null || !jimao.receivers.contains(r.getReadUserId())) {
            return Jimao.ReadJimaoResponse.newBuilder().setRet(EErrorCode.JIMAO_PARSE_MSGDATA_ERROR).build();
        }
        if (jimao.read.add(r.getReadUserId())) {
            ImServer.Account reader = im.account(r.getReadUserId());
            Jimao.JimaoReadedSignal signal = Jimao.JimaoReadedSignal.newBuilder().setFromUserId(jimao.from).setReadUserId(r.getReadUserId())
                    .setGuid(r.getGuid()).setReadNick(reader == null ? "" : reader.name).setUri(r.getUri()).build();
            long guid = im.nextGuid();
            Chat.ChatMessage note = Chat.ChatMessage.newBuilder().setGuid(guid).setMsgId("jimao-" + guid).setFromUserId(r.getReadUserId())
                    .setToUserId(jimao.from).setCorpId(r.getCorpId()).setMsgContentTypeValue(JIMAO_READED).setData(signal.toByteString()).build();
            im.deliverMessage(jimao.from, guid, Msg.EMsgType.CHAT_MSG, note.toByteString());
        }
        return Jimao.ReadJimaoResponse.newBuilder().setRet(EErrorCode.OK).build();
    }

    /** The content type of a read report (LCMessage.ContentType.JIMAO_READED). */
    private static final int JIMAO_READED = 10;

    /** 1 when everyone has read it, else 0 with those who have not. */
    Jimao.GetJimaoStatusResponse getJimaoStatus(Jimao.GetJimaoStatusRequest r) {
        ImServer.Sent jimao = im.jimao(r.getGuid());
        if (jimao == null || jimao.from != r.getFromUserId()) {
            return Jimao.GetJimaoStatusResponse.newBuilder().setRet(EErrorCode.JIMAO_PARSE_MSGDATA_ERROR).build();
        }
        Jimao.GetJimaoStatusResponse.Builder b = Jimao.GetJimaoStatusResponse.newBuilder().setRet(EErrorCode.OK);
        boolean all = true;
        for (long id : jimao.receivers) {
            if (!jimao.read.contains(id)) {
                b.addUnreadUserId(id);
                all = false;
            }
        }
        return b.setJimaoStatus(all ? 1 : 0).build();
    }

    // ---------------------------------------------------------------- conference notices

    private final Map<Long, Confassistant.Conference> conferences = new ConcurrentHashMap<>();
    private final Set<String> conferenceRead = ConcurrentHashMap.newKeySet();

    /** A new conference notice: every participant must confirm or decline; they are told. */
    Confassistant.CreateConferenceResponse createConference(Confassistant.CreateConferenceRequest r) {
        if (!im.inCorp(r.getCorpId(), r.getUserId())) {
            return Confassistant.CreateConferenceResponse.newBuilder().setRet(EErrorCode.CONFASSISTANT_USER_NOT_EXIST).build();
        }
        long id = im.tick();
        Confassistant.Conference c = r.getConference().toBuilder().setConfId(id).setCorpId(r.getCorpId()).setCreateUserId(r.getUserId())
                .clearConfirmUserId().clearAbsentUserId().clearUnconfirmUserId().addAllUnconfirmUserId(r.getConference().getParticipantsUserIdList()).build();
        conferences.put(id, c);
        conferenceRead.add(id + "/" + r.getUserId());
        for (long userId : c.getParticipantsUserIdList()) {
            im.gateway(userId, Msg.GWMsgType.CONF_ASSISTANT_UPDATE, c.getTopic(), c.toByteString());
        }
        return Confassistant.CreateConferenceResponse.newBuilder().setRet(EErrorCode.OK).build();
    }

    /** The conferences the user called or takes part in, newest first, each with whether he has opened it (1) or not (0). */
    Confassistant.GetConferenceListResponse getConferenceList(Confassistant.GetConferenceListRequest r) {
        List<Confassistant.Conference> mine = new ArrayList<>();
        for (Confassistant.Conference c : conferences.values()) {
            if (c.getCorpId() == r.getCorpId() && (c.getCreateUserId() == r.getUserId() || c.getParticipantsUserIdList().contains(r.getUserId()))) {
                mine.add(c);
            }
        }
        Collections.sort(mine, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        Confassistant.GetConferenceListResponse.Builder b = Confassistant.GetConferenceListResponse.newBuilder().setRet(EErrorCode.OK);
        for (Confassistant.Conference c : mine) {
            b.addCrewInConferenceList(Confassistant.CrewInConference.newBuilder().setConference(c)
                    .setReadState(conferenceRead.contains(c.getConfId() + "/" + r.getUserId()) ? 1 : 0).build());
        }
        return b.build();
    }

    Confassistant.GetConferenceInfoResponse getConferenceInfo(Confassistant.GetConferenceInfoRequest r) {
        Confassistant.Conference c = conferences.get(r.getConfId());
        if (c == null) {
            return Confassistant.GetConferenceInfoResponse.newBuilder().setRet(EErrorCode.CONFASSISTANT_CONF_NOT_EXIST).build();
        }
        conferenceRead.add(c.getConfId() + "/" + r.getUserId());
        return Confassistant.GetConferenceInfoResponse.newBuilder().setRet(EErrorCode.OK).setConference(c).build();
    }

    Confassistant.ConfirmConferenceResponse confirmConference(Confassistant.ConfirmConferenceRequest r) {
        return Confassistant.ConfirmConferenceResponse.newBuilder().setRet(answer(r.getConfId(), r.getUserId(), true)).build();
    }

    Confassistant.AbsentConferenceResponse absentConference(Confassistant.AbsentConferenceRequest r) {
        return Confassistant.AbsentConferenceResponse.newBuilder().setRet(answer(r.getConfId(), r.getUserId(), false)).build();
    }

    /** A participant's answer moves him to the confirmed or the absent list (a later answer replaces it). */
    private synchronized EErrorCode answer(long confId, long userId, boolean comes) {
        Confassistant.Conference c = conferences.get(confId);
        if (c == null) {
            return EErrorCode.CONFASSISTANT_CONF_NOT_EXIST;
        }
        if (!c.getParticipantsUserIdList().contains(userId)) {
            return EErrorCode.CONFASSISTANT_PARAMS_ERROR;
        }
        Confassistant.Conference.Builder b = c.toBuilder().clearConfirmUserId().clearAbsentUserId().clearUnconfirmUserId();
        for (long id : c.getParticipantsUserIdList()) {
            boolean confirmed = id == userId ? comes : c.getConfirmUserIdList().contains(id);
            boolean absent = id == userId ? !comes : c.getAbsentUserIdList().contains(id);
            if (confirmed) {
                b.addConfirmUserId(id);
            } else if (absent) {
                b.addAbsentUserId(id);
            } else {
                b.addUnconfirmUserId(id);
            }
        }
        conferences.put(confId, b.build());
        return EErrorCode.OK;
    }

    // ---------------------------------------------------------------- sports: today's steps, ranks and votes

    private final Map<String, Sports.UserConfigInfo> sportsConfig = new ConcurrentHashMap<>();
    private final Map<String, int[]> steps = new ConcurrentHashMap<>();
    private final Map<String, Float> miles = new ConcurrentHashMap<>();
    /** Votes: "corp/voter/voted" to the vote. */
    private final Map<String, Sports.VotedInfo> votes = new ConcurrentHashMap<>();

    /** A member's steps today as their own phone reported them (the run's other members). */
    public synchronized void reportSteps(long corpId, long userId, int count) {
        steps.put(corpId + "/" + userId, new int[]{count});
    }

    /** The goal settings the member last set, or null. */
    public Sports.UserConfigInfo sportsConfig(long corpId, long userId) {
        return sportsConfig.get(corpId + "/" + userId);
    }

    Sports.SetStepsGoalResponse setStepsGoal(Sports.SetStepsGoalRequest r) {
        sportsConfig.put(r.getCorpId() + "/" + r.getUserId(), r.getUserConfigInfo());
        return Sports.SetStepsGoalResponse.newBuilder().setRet(EErrorCode.OK).build();
    }

    /** The members of the corporation by today's steps, most first. */
    private List<Long> ranking(long corpId) {
        List<Long> ids = new ArrayList<>();
        for (long userId : im.corpMembers(corpId)) {
            if (steps.containsKey(corpId + "/" + userId)) {
                ids.add(userId);
            }
        }
        Collections.sort(ids, (a, b) -> Integer.compare(steps.get(corpId + "/" + b)[0], steps.get(corpId + "/" + a)[0]));
        return ids;
    }

    /** Reports today's steps and miles, and answers with the rank among the colleagues. */
    synchronized Sports.GetSportsInfoResponse getSportsInfo(Sports.GetSportsInfoRequest r) {
        String key = r.getCorpId() + "/" + r.getUserId();
        steps.put(key, new int[]{r.getSteps()});
        miles.put(key, r.getMils());
        List<Long> rank = ranking(r.getCorpId());
        long total = 0;
        for (long id : rank) {
            total += steps.get(r.getCorpId() + "/" + id)[0];
        }
        Sports.UserConfigInfo config = sportsConfig.get(key);
        Sports.GetSportsInfoResponse.Builder b = Sports.GetSportsInfoResponse.newBuilder().setRet(EErrorCode.OK)
                .setRank(rank.indexOf(r.getUserId()) + 1).setTopUserId(rank.get(0)).setAverageSteps((int) (total / rank.size())).setToalMils(r.getMils());
        if (config != null) {
            b.setUserConfigInfo(config);
        }
        return b.build();
    }

    private Sports.StepsRankInfo rankInfo(long corpId, long userId, int rank) {
        int like = 0;
        int despise = 0;
        for (Map.Entry<String, Sports.VotedInfo> v : votes.entrySet()) {
            if (v.getKey().startsWith(corpId + "/") && v.getKey().endsWith("/" + userId)) {
                if (v.getValue().getType() == Sports.EVoteType.LIKE) {
                    like++;
                } else {
                    despise++;
                }
            }
        }
        return Sports.StepsRankInfo.newBuilder().setUserId(userId).setSteps(steps.get(corpId + "/" + userId)[0]).setRank(rank)
                .setLike(like).setDespise(despise).build();
    }

    synchronized Sports.GetCurrentRankResponse getCurrentRank(Sports.GetCurrentRankRequest r) {
        Sports.GetCurrentRankResponse.Builder b = Sports.GetCurrentRankResponse.newBuilder();
        List<Long> rank = ranking(r.getCorpId());
        if (!rank.contains(r.getUserId())) {
            return b.setRet(EErrorCode.SPORTS_USER_NO_IN_RANK).build();
        }
        for (int i = 0; i < rank.size(); i++) {
            b.addStepsRankInfos(rankInfo(r.getCorpId(), rank.get(i), i + 1));
        }
        Sports.PersonalStepsRankInfo.Builder self = Sports.PersonalStepsRankInfo.newBuilder()
                .setStepsRankInfo(rankInfo(r.getCorpId(), r.getUserId(), rank.indexOf(r.getUserId()) + 1));
        // the votes the member got, and the colleagues the member liked or despised
        String given = r.getCorpId() + "/" + r.getUserId() + "/";
        for (Map.Entry<String, Sports.VotedInfo> v : votes.entrySet()) {
            if (v.getKey().startsWith(r.getCorpId() + "/") && v.getKey().endsWith("/" + r.getUserId())) {
                self.addVotedInfo(v.getValue());
            }
            if (v.getKey().startsWith(given)) {
                long voted = Long.parseLong(v.getKey().substring(given.length()));
                if (v.getValue().getType() == Sports.EVoteType.LIKE) {
                    self.addLikeUsers(voted);
                } else {
                    self.addDespiseUsers(voted);
                }
            }
        }
        return b.setRet(EErrorCode.OK).setSelfRankInfo(self.build()).build();
    }

    /** Today's is the only rank kept, whatever guid names it. */
    Sports.GetSpecifiedRankResponse getSpecifiedRank(Sports.GetSpecifiedRankRequest r) {
        Sports.GetCurrentRankResponse now = getCurrentRank(Sports.GetCurrentRankRequest.newBuilder().setCorpId(r.getCorpId()).setUserId(r.getUserId()).build());
        return Sports.GetSpecifiedRankResponse.newBuilder().setRet(now.getRet()).setSelfRankInfo(now.getSelfRankInfo())
                .addAllStepsRankInfos(now.getStepsRankInfosList()).build();
    }

    /** One vote a voter for a colleague in the rank; the colleague is told. */
    synchronized Sports.VoteResponse vote(Sports.VoteRequest r) {
        if (!ranking(r.getCorpId()).contains(r.getVotedUserId())) {
            return Sports.VoteResponse.newBuilder().setRet(EErrorCode.SPORTS_USER_NO_IN_RANK).build();
        }
        Sports.VotedInfo v = Sports.VotedInfo.newBuilder().setUserId(r.getUserId()).setTimestamp(im.tick()).setType(r.getType()).build();
        votes.put(r.getCorpId() + "/" + r.getUserId() + "/" + r.getVotedUserId(), v);
        Sports.SportsUpdateMessage update = Sports.SportsUpdateMessage.newBuilder().setType(Sports.ESportsUpdateType.VOTE_MESSAGE)
                .setData(Sports.SportsVoteMessage.newBuilder().setCorpId(r.getCorpId()).setUserId(r.getVotedUserId()).setVotedInfo(v).build().toByteString()).build();
        im.gateway(r.getVotedUserId(), Msg.GWMsgType.SPORTS_UPDATE, "", update.toByteString());
        return Sports.VoteResponse.newBuilder().setRet(EErrorCode.OK).build();
    }

    /** The day closes: each member in the ranking is told their rank and steps; the guid naming the day's rank. */
    public synchronized long closeDay(long corpId) {
        List<Long> rank = ranking(corpId);
        long guid = im.nextGuid();
        for (int i = 0; i < rank.size(); i++) {
            Sports.SportsRankMessage m = Sports.SportsRankMessage.newBuilder().setCorpId(corpId).setTopUserId(rank.get(0)).setGuid(guid)
                    .setSteps(steps.get(corpId + "/" + rank.get(i))[0]).setRank(i + 1).build();
            im.gateway(rank.get(i), Msg.GWMsgType.SPORTS_UPDATE, "", Sports.SportsUpdateMessage.newBuilder()
                    .setType(Sports.ESportsUpdateType.RANK_MESSAGE).setData(m.toByteString()).build().toByteString());
        }
        return guid;
    }

    Sports.CancelVoteResponse cancelVote(Sports.CancelVoteRequest r) {
        boolean had = votes.remove(r.getCorpId() + "/" + r.getUserId() + "/" + r.getVotedUserId()) != null;
        return Sports.CancelVoteResponse.newBuilder().setRet(had ? EErrorCode.OK : EErrorCode.SPORTS_NO_SUCH_RANK).build();
    }

    // ---------------------------------------------------------------- ems, robot, push, events

    private final Map<String, String> choices = new ConcurrentHashMap<>();
    private final Map<String, Robot.AutoReplyResponse> robotAnswers = new LinkedHashMap<>();
    private final Map<Long, Push.SetTokenRequest> pushTokens = new ConcurrentHashMap<>();
    private final List<Events.Event> events = new CopyOnWriteArrayList<>();

    /** What the points choice of the type tells the corporation's members. */
    public void setChoice(long corpId, String type, String desc) {
        choices.put(corpId + "/" + type, desc);
    }

    Ems.ChoiceResponse getChoice(Ems.ChoiceRequest r) {
        String desc = choices.get(r.getCorpId() + "/" + r.getType());
        if (desc == null) {
            throw io.grpc.Status.NOT_FOUND.withDescription("no choice " + r.getType()).asRuntimeException();
        }
        return Ems.ChoiceResponse.newBuilder().setDesc(desc).build();
    }

    /** The robot answers a message containing the keyword with the text. */
    public void addRobotAnswer(String keyword, String text) {
        teachRobot(keyword, Robot.ERobotClass.CLASS_TEXT, Robot.ClassTextData.newBuilder().setText(text).build().toByteString());
    }

    /** The robot answers a message containing the keyword with an answer of the class and data. */
    public synchronized void teachRobot(String keyword, Robot.ERobotClass robotClass, com.google.protobuf.ByteString data) {
        robotAnswers.put(keyword, Robot.AutoReplyResponse.newBuilder().setRet(EErrorCode.OK).setRobotClass(robotClass).setData(data).build());
    }

    synchronized Robot.AutoReplyResponse autoReply(Robot.AutoReplyRequest r) {
        if (r.getContent().isEmpty()) {
            return Robot.AutoReplyResponse.newBuilder().setRet(EErrorCode.ROBOT_CONTENT_EMPTY).build();
        }
        for (Map.Entry<String, Robot.AutoReplyResponse> a : robotAnswers.entrySet()) {
            if (r.getContent().contains(a.getKey())) {
                return a.getValue();
            }
        }
        return Robot.AutoReplyResponse.newBuilder().setRet(EErrorCode.ROBOT_CORE_REFUSED).build();
    }

    /** The push token the user's device registered, or null. */
    public Push.SetTokenRequest pushToken(long userId) {
        return pushTokens.get(userId);
    }

    Push.CommonResponse setToken(Push.SetTokenRequest r) {
        boolean ok = r.getUserId() != 0;
        if (ok) {
            pushTokens.put(r.getUserId(), r);
        }
        return Push.CommonResponse.newBuilder().setRet(ok ? EErrorCode.OK : EErrorCode.PUSH_USER_ID_EMPTY).build();
    }

    Push.CommonResponse clearToken(Push.ClearTokenRequest r) {
        return Push.CommonResponse.newBuilder().setRet(pushTokens.remove(r.getUserId()) != null ? EErrorCode.OK : EErrorCode.PUSH_CLEAR_TOKEN_FAILED).build();
    }

    /** The usage events the clients uploaded, oldest first. */
    public List<Events.Event> events() {
        return new ArrayList<>(events);
    }

    Event.UploadEventResponse uploadEvent(Event.UploadEventRequest r) {
        events.add(r.getEvent());
        return Event.UploadEventResponse.newBuilder().setRet(EErrorCode.OK).build();
    }

    // ---------------------------------------------------------------- client versions, feedback, third-party app codes

    private final Map<String, Eec.VersionInfo> versions = new ConcurrentHashMap<>();
    private final List<Eec.FeedbackRequest> feedbacks = new CopyOnWriteArrayList<>();
    private final Set<String> appkeys = ConcurrentHashMap.newKeySet();
    private final Map<String, String> authCodes = new ConcurrentHashMap<>();

    /** Publishes a build of the client for the platform; the newest one is offered to older builds. */
    public void publishVersion(String platform, int build, String version, String fileUrl, long size, boolean force, String description) {
        Eec.VersionInfo v = Eec.VersionInfo.newBuilder().setBuild(build).setVersion(version).setFileUrl(fileUrl).setSize(size)
                .setIsForce(force ? 1 : 0).setDescription(description).build();
        Eec.VersionInfo old = versions.get(platform);
        if (old == null || old.getBuild() < build) {
            versions.put(platform, v);
        }
    }

    Eec.GetVersionResponse getVersion(Eec.GetVersionRequest r) {
        Eec.VersionInfo v = versions.get(r.getPlatform());
        return v == null || v.getBuild() <= r.getBuild() ? Eec.GetVersionResponse.newBuilder().setRet(EErrorCode.EEC_LATEST_BUILD_NOT_EXIST).build()
                : Eec.GetVersionResponse.newBuilder().setRet(EErrorCode.OK).setVersionInfo(v).build();
    }

    /** What users wrote back, oldest first. */
    public List<Eec.FeedbackRequest> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    Eec.FeedbackResponse feedback(Eec.FeedbackRequest r) {
        if (r.getContent().isEmpty()) {
            return Eec.FeedbackResponse.newBuilder().setRet(EErrorCode.EEC_PARAM_ERROR).build();
        }
        feedbacks.add(r);
        return Eec.FeedbackResponse.newBuilder().setRet(EErrorCode.OK).build();
    }

    /** Registers a third-party app that may ask for its users' codes. */
    public void addApp(String appkey) {
        appkeys.add(appkey);
    }

    /** "userId/corpId" of the user a code was given to (null for an unknown code); a code serves once. */
    public String redeemAuthCode(String appkey, String code) {
        return authCodes.remove(appkey + "/" + code);
    }

    Ability.GetAuthCodeResponse getAuthCode(Ability.GetAuthCodeRequest r) {
        if (!appkeys.contains(r.getAppkey())) {
            return Ability.GetAuthCodeResponse.newBuilder().setRet(EErrorCode.ABILITY_APPKEY_NOT_EXISTS).build();
        }
        String code = java.util.UUID.randomUUID().toString().replace("-", "");
        authCodes.put(r.getAppkey() + "/" + code, r.getUserId() + "/" + r.getCorpId());
        return Ability.GetAuthCodeResponse.newBuilder().setRet(EErrorCode.OK).setClientAuthCode(code).build();
    }
}
