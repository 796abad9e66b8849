/*
 * Reacts to server session notifications and throttles message pulls for two separate streams:
 * received (recOrSend true) and sent (false). onNext sends NEW_MSG to a received pull and
 * CARBON_MSG to a sent pull through pullTaskHandle. pullTaskHandle either calls synMessage at once
 * or schedules a PullMsgDelayTask on the shared Timer. Each stream keeps its own running flag and
 * delay-task flag. The constructor registers this object with DispatchController, which is how
 * pullCompleted, cancelPullTimer and pullAllMessage get called back after the pull observers
 * report. lastTime and pullTimer are shared by both streams.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.Ntf;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.History;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.ILCGrpcNtfListener;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selrilin.sdk.chat.core.launcher.IPullMessageCallBack;
import com.selrilin.sdk.common.DispatchController;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import io.grpc.stub.StreamObserver;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class NtfListener implements ILCGrpcNtfListener<Connector.SessionNotify>, IPullMessageCallBack {

    private static final String TAG = "NtfListener";
    private static final MyLogger Logger = MyLogger.getLogger(TAG);
    /**
     * The same value is both the throttle window in pullTaskHandle and the Timer delay, so a
     * deferred pull fires about when the window has passed.
     */
    private static final long interval = 1000; // 消息拉取的时间间隔，单位毫秒
    /**
     * Shared by both streams: a received pull at t=5000 sends a sent pull at t=5500 into the
     * delayed branch, because 500 is not > 1000. Starting at 0 lets the first pull of either
     * stream run at once.
     */
    private long lastTime = 0; // 上次执行拉取消息任务的时间
    private AtomicBoolean pullRevDelayTaskExist = new AtomicBoolean(false); // 标记接收消息拉取延时任务是否存在
    private AtomicBoolean pullRevMsgTaskRunning = new AtomicBoolean(false); // 标记拉取消息任务是否正在执行
    private AtomicBoolean pullSendDelayTaskExist = new AtomicBoolean(false); // 标记拉取消息延时任务是否存在
    private AtomicBoolean pullSendMsgTaskRunning = new AtomicBoolean(false); // 标记拉取消息任务是否正在执行
    private PullMsgDelayTask pullRecMsgTask; // 用来拉取消息的延时任务
    private PullMsgDelayTask pullSendMsgTask; // 用来拉取消息的延时任务
    /**
     * One Timer thread runs every PullMsgDelayTask, so delayed pulls of both streams run one after
     * another on it. Cancelling a single task leaves the Timer usable.
     */
    private Timer pullTimer = new Timer(); // 延时任务计时器
    /**
     * Each observer is created once and reused for every pull of its stream.
     */
    private StreamObserver<Connector.UnaryResponse> pullRecObserver = new PullRecMsgListener();
    private StreamObserver<Connector.UnaryResponse> pullSendObserver = new PullSendMsgListener();

    public NtfListener() {
        // Registration is what routes pullCompleted, cancelPullTimer and pullAllMessage calls to
        // this instance.
        DispatchController.getInstance().register(DispatchController.CallBackType.PULLMessageCallBack, this);
    }

    @Override
    public void onNext(Connector.SessionNotify value) {
        Logger.d("ntfListener onNext");
        // For a non-null argument this test always holds, so it only filters out a null
        // notification.
        if (value instanceof Connector.SessionNotify) {
            Ntf.ENtfType ntfType = Ntf.ENtfType.forNumber(value.getType());
            // forNumber gives null for a type number the enum does not know. Returning here keeps
            // the switch from throwing on null.
            if (ntfType == null) {
                Logger.e("other notification type ");
                return;
            }
            switch (ntfType) {
                case LOGIN_BY_PASSWD_RESPONSE:
                case LOGIN_BY_TOKEN_RESPONSE:
                case LOGIN_BY_SMS_RESPONSE:
                case LOGIN_BY_UNIFIED_RESPONSE:
                    MyLogger.getLogger(TAG).e("login success");
                    // The sync flag and onSyncing are raised only when a sync listener is
                    // registered. With no listener, a login response is only logged.
                    if (LCClient.getInstance().userManager().getSyncMsgListener() != null) {
                        LCChatConfig.LCChatGlobalStorage.getInstance().setSyncMsgFlag(true);
                        LCClient.getInstance().userManager().getSyncMsgListener().onSyncing();
                    }
                    break;
                case NEW_MSG:
                    Logger.e("new message notify!");
                    pullTaskHandle(true);
                    break;
                case KICK_NOTIFICATION:
                    Logger.e("new KICK_NOTIFICATION!");
                    // A kick logs the user out. Both callback branches only log, so a failed
                    // logout is not retried.
                    LCClient.getInstance().doLogOut(new LCCommonCallBack() {
                        @Override
                        public void onSuccess() {
                            Logger.e(NtfListener.class.getName() + " doLogOut=onSuccess");
                        }

                        @Override
                        public void onFailed(int code, String errorMsg) {
                            Logger.e(NtfListener.class.getName() + " doLogOut=onFailed");
                        }
                    });
                    break;
                // Friend, contact and retract notifications are accepted with no action.
                case FRIEND_UPDATE_NOTIFICATION:
                    break;
                case CONTACTS_UPDATE_NOFITICATION:
                    break;
                case CARBON_MSG:
                    // Carbon copies drive the sent stream, not the received one.
                    pullTaskHandle(false);

                    break;
                case RETRACT_NOTIFICATION:
                    break;
                default:
                    Logger.e("other notification type ");
                    ;
            }
        }
    }

    /**
     * For one stream, chooses between an immediate pull, a deferred pull, or nothing. Example:
     * lastTime=10000 and no pull running. A call at 10400 fails the window (400 is not > 1000), so
     * a task is scheduled for about 11400. A second call at 10600 finds the delay flag already set
     * and takes the no-op branch.
     */
    private void pullTaskHandle(boolean recOrSend) {
        Logger.d("pullTaskHandle start");
        AtomicBoolean delayTaskExist;
        AtomicBoolean taskRunning;
        if (recOrSend) {
            delayTaskExist = pullRevDelayTaskExist;
            taskRunning = pullRevMsgTaskRunning;
        } else {
            delayTaskExist = pullSendDelayTaskExist;
            taskRunning = pullSendMsgTaskRunning;
        }
        // The time check comes first, and && stops there when it fails. The running flag is
        // therefore claimed here only when a pull really starts now; the delayed task claims it
        // when it runs.
        if (System.currentTimeMillis() - lastTime > interval && taskRunning.compareAndSet(false, true)) {
            Logger.d("\u6d88\u606f\u62c9\u53d6\u4efb\u52a1\u7acb\u5373\u6267\u884c");
            // 将延时任务取消掉
            if (delayTaskExist.compareAndSet(true, false)) {
                if (recOrSend) {
                    pullRecMsgTask.cancel();
                } else {
                    pullSendMsgTask.cancel();
                }
            }

            // The window is measured from the start of the pull, not from its completion.
            lastTime = System.currentTimeMillis();
            synMessage(recOrSend);
        } else if (delayTaskExist.compareAndSet(false, true)) { // 延时拉取任务
            Logger.d("\u6d88\u606f\u62c9\u53d6\u5ef6\u65f6\u4efb\u52a1\u542f\u52a8");
            if (recOrSend) {
                // A new task is built each time because a TimerTask that was already scheduled or
                // cancelled cannot be scheduled again.
                pullRecMsgTask = new PullMsgDelayTask(recOrSend);
                pullTimer.schedule(pullRecMsgTask, interval);
            } else {
                pullSendMsgTask = new PullMsgDelayTask(recOrSend);
                pullTimer.schedule(pullSendMsgTask, interval);
            }
        } else {
            Logger.d("\u6ca1\u6709\u6ee1\u8db3\u7684\u62c9\u53d6\u6761\u4ef6");
        }
    }

    /**
     * 同步历史消息
     */
    class PullMsgDelayTask extends TimerTask {
        private boolean recOrSend = true;

        public PullMsgDelayTask(boolean revOrSend) {
            this.recOrSend = revOrSend;
        }

        @Override
        public void run() {
            // Runs on the Timer thread. The delay flag is cleared only after synMessage returns,
            // so notifications that arrive meanwhile take the no-op branch of pullTaskHandle.
            Logger.d("PullMsgTask start");
            // 更新最后执行的时间
            lastTime = System.currentTimeMillis();
            (recOrSend ? pullRevMsgTaskRunning : pullSendMsgTaskRunning).set(true);
            synMessage(recOrSend);
            if (recOrSend) {
                pullRevDelayTaskExist.compareAndSet(true, false);
            } else {
                pullSendDelayTaskExist.compareAndSet(true, false);
            }
        }
    }

    /**
     * 拉取消息，从本地保存的guid开始同步
     */
    private void synMessage(boolean recOrSend) {
        // The guid is read from UserInfoSP at call time, so a deferred pull starts from whatever
        // guid is saved when it fires, not when it was scheduled.
        long guid;
        if (recOrSend) {
            guid = UserInfoSP.getRecvGuid();
        } else {
            guid = UserInfoSP.getSendGuid();
        }
        Logger.e("sync syncMessage,recOrSend: " + recOrSend + " ,guid:" + guid);
        StreamObserver<Connector.UnaryResponse> observer;
        if (recOrSend) {
            observer = pullRecObserver;
        } else {
            observer = pullSendObserver;
        }
        // The observer matches the stream, so responses reach PullRecMsgListener or
        // PullSendMsgListener and are parsed with the right direction.
        LCPacketManagerFactory.getMessageService().synMessage(guid, recOrSend, observer);
    }

    @Override
    public void cancelPullTimer(boolean recOrSend) {
        Logger.d("cancelPullTimer");
        AtomicBoolean pullDelayExistFlag;
        if (recOrSend) {
            pullDelayExistFlag = pullRevDelayTaskExist;
        } else {
            pullDelayExistFlag = pullSendDelayTaskExist;
        }
        if (pullDelayExistFlag.compareAndSet(true, false)) { // 表示延时任务存在，需要取消
            if (pullTimer != null) {
                // 只取消对应的延时任务，计时器后续还要继续使用
                PullMsgDelayTask delayTask = recOrSend ? pullRecMsgTask : pullSendMsgTask;
                if (delayTask != null) {
                    delayTask.cancel();
                }
            }
        }
    }

    @Override
    public void pullCompleted(boolean recOrSend, boolean completed) {
        Logger.d("recOrSend= " + recOrSend + " completed =" + completed);
        Logger.d("pullCompleted start");
        AtomicBoolean pullRunningFlag;
        if (recOrSend) {
            pullRunningFlag = pullRevMsgTaskRunning;
        } else {
            pullRunningFlag = pullSendMsgTaskRunning;
        }
        AtomicBoolean pullDelayExistFlag;
        if (recOrSend) {
            pullDelayExistFlag = pullRevDelayTaskExist;
        } else {
            pullDelayExistFlag = pullSendDelayTaskExist;
        }
        if (completed) {
            pullRunningFlag.compareAndSet(true, false);
        } else {
            // 如果延时任务不存在，表示此时是立即拉取消息的，因为延时任务是否存在会影响到这里的逻辑
            if (pullRunningFlag.compareAndSet(false, true)) {
                synMessage(recOrSend);
            } else { // 延时任务存在
                if (pullDelayExistFlag.compareAndSet(false, true)) {
                    if (recOrSend) {
                        pullRecMsgTask = new PullMsgDelayTask(recOrSend);
                        pullTimer.schedule(pullRecMsgTask, interval);
                    } else {
                        pullSendMsgTask = new PullMsgDelayTask(recOrSend);
                        pullTimer.schedule(pullSendMsgTask, interval);
                    }
                }
            }
        }
    }

    @Override
    public void pullAllMessage(boolean recOrSend) {
        Logger.d("pullAllMessage start");
        AtomicBoolean pullAllMessageFlag;
        if (recOrSend) {
            pullAllMessageFlag = pullRevMsgTaskRunning;
        } else {
            pullAllMessageFlag = pullSendMsgTaskRunning;
        }
        if (pullAllMessageFlag.compareAndSet(false, true)) {
            synMessage(recOrSend);
        }
    }

    @Override
    public void synSendGuid() {
        if (UserInfoSP.getSendGuid() == 0) {
            Connector.UnaryResponse unaryResponse = LCPacketManagerFactory.getMessageService().synGuid();
            if (unaryResponse.getRet() == ErrorCode.EErrorCode.OK) {
                try {
                    History.SyncSendGUIDResponse guidResponse = History.SyncSendGUIDResponse.parseFrom(unaryResponse.getData());
                    if (guidResponse.getRet() == ErrorCode.EErrorCode.OK) {
                        UserInfoSP.putGuid(false, guidResponse.getSendGuid());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
