/*
 * Client for a sports backend reached through a generic unary gRPC envelope. Each public method
 * builds a typed Sports request carrying the current user and corp ids from the IMain module. It
 * serializes that request into a Connector.UnaryRequest that names the service and method, then
 * sends it asynchronously through the shared LCGrpcClient. Every reply is checked twice, first the
 * envelope status and then the status inside the decoded payload, and the outcome is posted on the
 * default EventBus as a MovementCommonEvent, MovementServiceEvent or MovementRankEvent. Rank
 * results are also cached in StepConfigManager before their event goes out, and the two vote calls
 * can additionally report to an optional callback on the UI thread.
 */
package com.evrerel.ercs.biz.movement.service;

import com.cmcc.selrilin.proto.common.Enum.EGender;
import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.movement.event.MovementCommonEvent;
import com.evrerel.ercs.biz.movement.event.MovementRankEvent;
import com.evrerel.ercs.biz.movement.event.MovementServiceEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.StreamInterruptObserver;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import de.greenrobot.event.EventBus;

import io.grpc.stub.StreamObserver;

/**
 * Process-wide singleton with no instance fields, so overlapping calls never share request state;
 * each call carries its own anonymous observer.
 */
public class SportServiceManager {
    private static final String TAG = "SportServiceManager";

    /**
     * 为点赞和点踩事件提供的回调
     */
    public interface OnVoteCallback {
        /**
         * On failure msg holds the status number as text, an exception or throwable message (which
         * may be null), or a fixed empty-response text; on success msg is always the empty string.
         */
        void onVote(boolean isSuccess, String msg);
    }


    /**
     * volatile makes the double-checked lock in getInstance safe: no thread can see a non-null
     * reference to a half-built object.
     */
    private static volatile SportServiceManager instance = null;

    public static SportServiceManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (SportServiceManager.class) {
                if (instance == null)
                    instance = new SportServiceManager();
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private SportServiceManager() {
    }

    /**
     * 设置步数目标
     *
     * @param sex_value  true：男性  false：女性
     */
    public void setStepsGoal(int steps_goal, int height, int weight, boolean sex_value) {
        MyLogger.getLogger("SportServiceManager").e("setStepsGoal");
        String module_name = "selrilin-sports";
        String method_name = "setStepsGoal";
        // Identity is read from the IMain module on every call rather than stored, so after a user
        // or corp switch the next request already carries the new ids.
        long user_id = MediatorHelper.getModuleApi(IMain.class).getUid();
        long corp_id = MediatorHelper.getModuleApi(IMain.class).getCid();

        Sports.UserConfigInfo.Builder userConfigInfoBuilder = Sports.UserConfigInfo.newBuilder()
                .setStepsGoal(steps_goal)
                .setHeight(height)
                .setWeight(weight);

        // The boolean maps onto exactly two EGender values, so no other gender can be sent from
        // here.
        if (sex_value) {
            userConfigInfoBuilder.setGener(EGender.MALE);
        } else {
            userConfigInfoBuilder.setGener(EGender.FEMALE);
        }

        Sports.SetStepsGoalRequest.Builder builder = Sports.SetStepsGoalRequest.newBuilder()
                .setUserId(user_id)
                .setCorpId(corp_id)
                .setUserConfigInfo(userConfigInfoBuilder.build());

        // The typed request travels as opaque bytes inside the envelope; the server routes it by
        // the service and method name strings, not by the Java method name.
        Connector.UnaryRequest request = Connector.UnaryRequest.newBuilder()
                .setServiceName(module_name)
                .setMethodName(method_name)
                .setData(builder.build().toByteString())
                .build();

        // A plain StreamObserver; the single reply arrives in onNext and transport failures arrive
        // in onError.
        LCGrpcClient.getInstance().sendAynRequest(request, new StreamObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse response) {
                // The envelope status is checked before any decoding. A non-OK status posts its
                // raw numeric value tagged 100 and skips parsing the payload.
                if (response.getRet() != ErrorCode.EErrorCode.OK) {
                    EventBus.getDefault().post(new MovementCommonEvent(100, response.getRetValue())); //ret is  不为0
                    return;
                }
                ByteString byteString = response.getData();
                Sports.SetStepsGoalResponse result = null;
                try {
                    // The payload is decoded only after the envelope reports OK, and its own ret
                    // field is a second, independent status.
                    result = Sports.SetStepsGoalResponse.parseFrom(byteString);
                    if (result.getRet() != ErrorCode.EErrorCode.OK) {
                        EventBus.getDefault().post(new MovementCommonEvent(100, result.getRetValue())); //ret is  不为0
                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // A decode failure is reported as -1. Execution then falls through with result
                    // still null, so the null branch below posts nothing further.
                    EventBus.getDefault().post(new MovementCommonEvent(100, -1));  //另外的异常ret为-1

                }
                if (result == null) {
                    //response is null
                } else {
                    // Success posts the numeric value of the OK code under the same tag 100, so
                    // subscribers tell success from failure by the code, not by the tag.
                    MovementCommonEvent movementCommonEvent = new MovementCommonEvent(100, result.getRetValue());
                    EventBus.getDefault().post(movementCommonEvent);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Transport failures share the -1 code with decode failures, so subscribers cannot
                // tell the two apart.
                EventBus.getDefault().post(new MovementCommonEvent(100, -1));

            }

            // Left empty because every outcome has already been reported from onNext or onError.
            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 获取运动信息，包括计算平均值，排名
     */
    public void getSportsInfo(int step_s, float mils) {
        MyLogger.getLogger("SportServiceManager").e("getSportsInfo");
        String module_name = "selrilin-sports";
        String method_name = "getSportsInfo";
        long user_id = MediatorHelper.getModuleApi(IMain.class).getUid();
        long corp_id = MediatorHelper.getModuleApi(IMain.class).getCid();

        // The caller's current step count and mils travel with the request, together with its own
        // ids.
        Sports.GetSportsInfoRequest.Builder builder = Sports.GetSportsInfoRequest.newBuilder()
                .setUserId(user_id)
                .setCorpId(corp_id)
                .setSteps(step_s)
                .setMils(mils);

        Connector.UnaryRequest request = Connector.UnaryRequest.newBuilder()
                .setServiceName(module_name)
                .setMethodName(method_name)
                .setData(builder.build().toByteString())
                .build();

        // StreamInterruptObserver is the base class here, and each override calls super first, so
        // the base class sees every reply and error before this handling runs.
        LCGrpcClient.getInstance().sendAynRequest(request, new StreamInterruptObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse response) {
                super.onNext(response);
                if (response.getRet() != ErrorCode.EErrorCode.OK) {
                    // A MovementServiceEvent built from a bare code marks failure. Success instead
                    // uses the no-arg constructor and fills in the fields below.
                    EventBus.getDefault().post(new MovementServiceEvent(response.getRetValue())); //ret is  不为0
                    return;
                }
                ByteString byteString = response.getData();
                Sports.GetSportsInfoResponse result = null;
                try {
                    result = Sports.GetSportsInfoResponse.parseFrom(byteString);
                    if (result.getRet() != ErrorCode.EErrorCode.OK) {
                        EventBus.getDefault().post(new MovementServiceEvent(result.getRetValue())); //ret is  不为0
                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new MovementServiceEvent(-1));
                }
                if (result == null) {
                    //response is null
                } else {
                    // Success copies the user config, rank, top user id, average steps and total
                    // mils from the response into one event, so subscribers need not touch the
                    // proto. The setter names follow the proto fields as they stand.
                    MovementServiceEvent movementServiceEvent = new MovementServiceEvent();
                    movementServiceEvent.setCode(result.getRetValue());
                    movementServiceEvent.setUser_config_info(result.getUserConfigInfo());
                    movementServiceEvent.setRank(result.getRank());
                    movementServiceEvent.setTop_user_id(result.getTopUserId());
                    movementServiceEvent.setAverage_steps(result.getAverageSteps());
                    movementServiceEvent.setToal_mils(result.getToalMils());
                    EventBus.getDefault().post(movementServiceEvent);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Posted after super.onError, so the base class handles the error first and
                // subscribers then receive -1.
                EventBus.getDefault().post(new MovementServiceEvent(-1));

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 获取当前排行榜
     */
    public void getCurrenRank() {
        MyLogger.getLogger(TAG).d("getCurrenRank start");
        String module_name = "selrilin-sports";
        // The remote method string is spelled differently from the Java method name; only the
        // string matters to the server.
        String method_name = "getCurrentRank";
        long user_id = MediatorHelper.getModuleApi(IMain.class).getUid();
        long corp_id = MediatorHelper.getModuleApi(IMain.class).getCid();

        Sports.GetCurrentRankRequest.Builder builder = Sports.GetCurrentRankRequest.newBuilder()
                .setUserId(user_id)
                .setCorpId(corp_id);

        Connector.UnaryRequest request = Connector.UnaryRequest.newBuilder()
                .setServiceName(module_name)
                .setMethodName(method_name)
                .setData(builder.build().toByteString())
                .build();

        LCGrpcClient.getInstance().sendAynRequest(request, new StreamInterruptObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse response) {
                super.onNext(response);
                if (response.getRet() != ErrorCode.EErrorCode.OK) {
                    // Failures are logged with the enum name, while the event carries its numeric
                    // value.
                    MyLogger.getLogger(TAG).e("getCurrenRank unaryResponse error:" + response.getRet());
                    EventBus.getDefault().post(new MovementRankEvent(response.getRetValue())); //ret is  不为0
                    return;
                }
                ByteString byteString = response.getData();
                Sports.GetCurrentRankResponse result = null;
                try {
                    result = Sports.GetCurrentRankResponse.parseFrom(byteString);
                    if (result.getRet() != ErrorCode.EErrorCode.OK) {
                        MyLogger.getLogger("TAG").e("getCurrenRank response error:" + result.getRet());
                        EventBus.getDefault().post(new MovementRankEvent(result.getRetValue())); //ret is  不为0
                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new MovementRankEvent(-1));
                }
                // Reached only after a decode failure, which has already posted -1, so this branch
                // only logs.
                if (result == null) {
                    // response is null
                    MyLogger.getLogger(TAG).e("getCurrenRank response null");
                } else {
                    // The cache is filled before the event is posted, so a subscriber that reads
                    // StepConfigManager on receiving the event finds the new self info, like and
                    // despise lists and rank list.
                    StepConfigManager.getInstance().setPersonalStepsRankInfo(result.getSelfRankInfo());
                    StepConfigManager.getInstance().initSelfLikeOrDespiseList(result.getSelfRankInfo().getLikeUsersList(),
                            result.getSelfRankInfo().getDespiseUsersList());
                    StepConfigManager.getInstance().setMineStepsRankInfoList(result.getStepsRankInfosList());

                    MovementRankEvent movementRankEvent = new MovementRankEvent();
                    // Success events set their type explicitly, because current-rank and
                    // specified-rank results share MovementRankEvent and subscribers need to tell
                    // them apart.
                    movementRankEvent.setRankEventType(MovementRankEvent.RankEventType.CURRENT_RANK);
                    movementRankEvent.setCode(result.getRetValue());

                    movementRankEvent.setPersonalStepsRankInfo(result.getSelfRankInfo());
                    movementRankEvent.setStepsRankInfoList(result.getStepsRankInfosList());
                    MyLogger.getLogger(TAG).d("getCurrenRank success");
                    EventBus.getDefault().post(movementRankEvent);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                MyLogger.getLogger(TAG).e("getCurrenRank  onError");
                EventBus.getDefault().post(new MovementRankEvent(-1));

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 根据guid获取指定排行榜
     */
    public void getSpecifiedRank(final long guid) {
        // guid is final because the anonymous observer captures it to key the cached response once
        // the reply arrives.
        MyLogger.getLogger(TAG).e("获取排行榜 getSpecifiedRank ，guid：" + guid);
        String module_name = "selrilin-sports";
        String method_name = "getSpecifiedRank";
        long user_id = MediatorHelper.getModuleApi(IMain.class).getUid();
        long corp_id = MediatorHelper.getModuleApi(IMain.class).getCid();

        Sports.GetSpecifiedRankRequest.Builder builder = Sports.GetSpecifiedRankRequest.newBuilder()
                .setUserId(user_id)
                .setCorpId(corp_id)
                .setGuid(guid);

        Connector.UnaryRequest request = Connector.UnaryRequest.newBuilder()
                .setServiceName(module_name)
                .setMethodName(method_name)
                .setData(builder.build().toByteString())
                .build();

        LCGrpcClient.getInstance().sendAynRequest(request, new StreamInterruptObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse response) {
                super.onNext(response);
                // Envelope failures post a MovementRankEvent with the raw status; they carry no
                // board guid.
                if (response.getRet() != ErrorCode.EErrorCode.OK) {
                    EventBus.getDefault().post(new MovementRankEvent(response.getRetValue())); //ret is  不为0
                    return;
                }
                ByteString byteString = response.getData();
                Sports.GetSpecifiedRankResponse result = null;
                try {
                    result = Sports.GetSpecifiedRankResponse.parseFrom(byteString);
                    if (result.getRet() != ErrorCode.EErrorCode.OK) {
                        MyLogger.getLogger(TAG).e("onNext GetSpecifiedRankResponse ret:" + result.getRet());
                        EventBus.getDefault().post(new MovementRankEvent(result.getRetValue())); //ret is  不为0
                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new MovementRankEvent(-1));
                }
                // Reached only after a decode failure, which has already posted a
                // MovementRankEvent with -1. Besides logging, this branch also posts a
                // MovementServiceEvent with -1.
                if (result == null) {
                    //response is null
                    MyLogger.getLogger(TAG).e("response is null");
                    EventBus.getDefault().post(new MovementServiceEvent(-1));
                } else {
                    // The whole response is stored in StepConfigManager under the requested guid
                    // before the event goes out, so handlers can look it up by that guid.
                    StepConfigManager.getInstance().addSpecifiedRankResponse(guid, result);
                    MovementRankEvent movementRankEvent = new MovementRankEvent();
                    movementRankEvent.setRankEventType(MovementRankEvent.RankEventType.SPECIFIED_RANK);
                    movementRankEvent.setCode(result.getRetValue());

                    movementRankEvent.setPersonalStepsRankInfo(result.getSelfRankInfo());
                    movementRankEvent.setStepsRankInfoList(result.getStepsRankInfosList());
                    EventBus.getDefault().post(movementRankEvent);
                    MyLogger.getLogger(TAG).d("getSpecifiedRank sucess");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                EventBus.getDefault().post(new MovementRankEvent(-1));

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 点赞/踩接口
     */
    public void vote(long user_id, Sports.EVoteType vote_type, long rank_guid) {
        // Passes a null callback, so the outcome is reported only through the EventBus.
        vote(user_id, vote_type, rank_guid, null);
    }

    /**
     * 点赞/踩接口
     */
    public void vote(long user_id, Sports.EVoteType vote_type, long rank_guid, final OnVoteCallback callback) {
        MyLogger.getLogger("SportServiceManager").e("vote");
        String module_name = "selrilin-sports";
        String method_name = "vote";
        // The caller's own uid is sent as the voter, the user_id parameter as the voted user, and
        // rank_guid selects the board the vote belongs to.
        long user_id_self = MediatorHelper.getModuleApi(IMain.class).getUid();
        long corp_id = MediatorHelper.getModuleApi(IMain.class).getCid();

        Sports.VoteRequest.Builder builder = Sports.VoteRequest.newBuilder()
                .setUserId(user_id_self)
                .setCorpId(corp_id)
                .setVotedUserId(user_id)
                .setGuid(rank_guid)
                .setType(vote_type);

        Connector.UnaryRequest request = Connector.UnaryRequest.newBuilder()
                .setServiceName(module_name)
                .setMethodName(method_name)
                .setData(builder.build().toByteString())
                .build();

        LCGrpcClient.getInstance().sendAynRequest(request, new StreamObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse response) {
                if (response.getRet() != ErrorCode.EErrorCode.OK) {
                    // The callback receives the status as decimal text (a numeric value of 7
                    // becomes "7"), and the same outcome is posted under tag 101.
                    sendVoteBackMsg(false, response.getRetValue() + "", callback);
                    EventBus.getDefault().post(new MovementCommonEvent(101, response.getRetValue())); //ret is  不为0
                    return;
                }
                ByteString byteString = response.getData();
                Sports.VoteResponse result = null;
                try {
                    result = Sports.VoteResponse.parseFrom(byteString);
                    if (result.getRet() != ErrorCode.EErrorCode.OK) {
                        sendVoteBackMsg(false, result.getRetValue() + "", callback);
                        EventBus.getDefault().post(new MovementCommonEvent(101, result.getRetValue())); //ret is  不为0
                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // The callback receives the parser's exception message. Because result stays
                    // null, the null branch below then runs as well and reports one more failure
                    // through the callback.
                    sendVoteBackMsg(false, e.getMessage(), callback);
                    EventBus.getDefault().post(new MovementCommonEvent(101, -1)); //ret is  -1


                }
                // Apart from the fall-through after a decode failure this is not reached: an empty
                // payload decodes to a default message rather than null.
                if (result == null) {
                    //response is null
                    sendVoteBackMsg(false, "响应为空", callback);
                } else {
                    // The callback is scheduled before the bus event, but because it runs on the
                    // UI thread, subscribers may see the event first.
                    sendVoteBackMsg(true, "", callback);
                    MovementCommonEvent movementCommonEvent = new MovementCommonEvent(101, result.getRetValue());
                    EventBus.getDefault().post(movementCommonEvent);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // getMessage can return null, so onVote may receive a null msg here.
                sendVoteBackMsg(false, throwable.getMessage(), callback);
                EventBus.getDefault().post(new MovementCommonEvent(101, -1));  //ret is  -1
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 在ui线程发送回调
     */
    private void sendVoteBackMsg(final boolean isSuccess, final String msg, final OnVoteCallback callback) {
        // With a null callback nothing happens. Otherwise onVote is handed to ThreadUtil to run on
        // the UI thread instead of the thread that delivered the response, so the callback must
        // not rely on the current thread.
        if (callback != null) {
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    callback.onVote(isSuccess, msg);
                }
            });
        }
    }

    /**
     * 取消赞/踩接口
     */
    public void cancelVote(long user_id, long rank_guid) {
        // Same as the callback overload with null, so results arrive only as MovementCommonEvent
        // tag 102.
        cancelVote(user_id, rank_guid, null);
    }

    /**
     * 取消赞/踩接口
     */
    public void cancelVote(long user_id, long rank_guid, final OnVoteCallback callback) {
        MyLogger.getLogger("SportServiceManager").e("cancelVote");
        String module_name = "selrilin-sports";
        String method_name = "cancelVote";
        long self_user_id = MediatorHelper.getModuleApi(IMain.class).getUid();
        long corp_id = MediatorHelper.getModuleApi(IMain.class).getCid();

        // Cancelling sends no vote type; the voted user and the board guid are enough to identify
        // what is withdrawn.
        Sports.CancelVoteRequest.Builder builder = Sports.CancelVoteRequest.newBuilder()
                .setUserId(self_user_id)
                .setCorpId(corp_id)
                .setVotedUserId(user_id)
                .setGuid(rank_guid);

        Connector.UnaryRequest request = Connector.UnaryRequest.newBuilder()
                .setServiceName(module_name)
                .setMethodName(method_name)
                .setData(builder.build().toByteString())
                .build();

        LCGrpcClient.getInstance().sendAynRequest(request, new StreamObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse response) {
                if (response.getRet() != ErrorCode.EErrorCode.OK) {
                    //ret is  不为0
                    sendVoteBackMsg(false, response.getRetValue() + "", callback);
                    // Cancel outcomes use tag 102, which keeps them apart from vote (101) and
                    // step-goal (100) events on the shared MovementCommonEvent type.
                    EventBus.getDefault().post(new MovementCommonEvent(102, response.getRetValue())); //ret is  不为0
                    return;
                }
                ByteString byteString = response.getData();
                Sports.CancelVoteResponse result = null;
                try {
                    result = Sports.CancelVoteResponse.parseFrom(byteString);
                    if (result.getRet() != ErrorCode.EErrorCode.OK) {
                        //ret is  不为0
                        sendVoteBackMsg(false, result.getRetValue() + "", callback);
                        EventBus.getDefault().post(new MovementCommonEvent(102, result.getRetValue())); //ret is  不为0
                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The callback gets the parser's message first. As in vote, the null branch
                    // below also runs afterwards because result is still null.
                    sendVoteBackMsg(false, e.getMessage(), callback);
                    e.printStackTrace();
                    EventBus.getDefault().post(new MovementCommonEvent(102, -1)); //ret is  -1


                }
                // As in vote, only the fall-through after a decode failure reaches here, and it
                // adds a failed callback with the fixed empty-response text.
                if (result == null) {
                    //response is null
                    sendVoteBackMsg(false, "响应为空", callback);

                } else {
                    // Success always gives the callback an empty msg, and the event carries the
                    // numeric value of the OK code.
                    sendVoteBackMsg(true, "", callback);
                    MovementCommonEvent movementCommonEvent = new MovementCommonEvent(102, result.getRetValue());
                    EventBus.getDefault().post(movementCommonEvent);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Transport errors map to -1 for subscribers, and the callback gets the
                // throwable's message, which can be null.
                sendVoteBackMsg(false, throwable.getMessage(), callback);
                EventBus.getDefault().post(new MovementCommonEvent(102, -1)); //ret is  -1

            }

            // Nothing to do on completion; the single unary reply has already been handled in
            // onNext.
            @Override
            public void onCompleted() {

            }
        });
    }
}
