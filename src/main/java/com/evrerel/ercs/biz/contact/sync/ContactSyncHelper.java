/*
 * Keeps the local corporate contact store in step with the server through one shared instance.
 * checkContactSync decides whether to sync and sends a modified-since request. The response
 * handler either applies an incremental batch or wipes the local tables and runs a full download.
 * The full download ends by sending another modified-since request, so isSyncing stays set until
 * an incremental reply or a failure reaches onHandleComplete. The volatile flags are shared
 * between the calling thread and the response thread, and progress and completion go to registered
 * callbacks and EventBus events.
 */
package com.evrerel.ercs.biz.contact.sync;

import android.app.Activity;
import android.util.Log;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactDaoEvent;
import com.evrerel.ercs.biz.contact.event.ContactFirstLoadEvent;
import com.evrerel.ercs.biz.contact.event.ContactOrgDaoEvent;
import com.evrerel.ercs.biz.contact.event.OrganizationRefreshEvent;
import com.evrerel.ercs.biz.contact.event.OrgDaoEvent;
import com.evrerel.ercs.biz.contact.view.ContactSyncActivity;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.tech.aop.annotation.DebugLog;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.google.protobuf.InvalidProtocolBufferException;

import de.greenrobot.event.EventBus;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class ContactSyncHelper {


    private static final boolean IS_TEST_FORCE = false;


    private static final String TAG = "ContactSyncHelper";

    /**
     * Saved per account under KEY_CONTACT_VERSION_CODE_ plus the corp id after a successful sync.
     * A saved value below this, for example 2 against 3, makes checkContactSync force a full sync.
     */
    public static final long VERSION = 3;

    /**
     * Set when a blocking full sync starts and cleared only by a successful onHandleComplete;
     * clear() leaves it as it is.
     */
    public static volatile boolean firstSync = false;

    private volatile boolean isSyncing = false;//正在进行同步
    private volatile boolean isFullSync = false;//是否需要首次同步，当首次同步时会阻塞当前activity
    private volatile boolean isNeedSync = false; //当前是否有需要同步的内容
    /**
     * Only ever assigned 0 in this class; getLastSuccessTime returns it.
     */
    private long lastSuccessTime = 0;
    /**
     * Last value passed to onCallback; -1 means nothing has been reported since creation or
     * clear().
     */
    private int progress = -1;

    private static ContactSyncHelper _instance = new ContactSyncHelper();

    public static ContactSyncHelper getInstance() {
        return _instance;
    }

    /**
     * Plain list with no locking; its entries are called from inside the response handling as well
     * as from the caller's thread.
     */
    private List<ContactSyncCallback> syncCallbacks = new ArrayList<>();

    /**
     * 检查是否需要同步
     */

    public synchronized boolean checkContactSync(Activity context) {
        // Returns true only when a blocking full sync has started and ContactSyncActivity was
        // shown; a started incremental sync also returns false. The method is synchronized and
        // isSyncing is set before the request goes out, so two calls cannot both send a request.
        MyLogger.getLogger(TAG).e("checkContactSync");
        if (isSyncing) {
            MyLogger.getLogger(TAG).e("is already syncing ，return");
            return false;
        }

        if (!NetUtils.isConnected(context)) {
            MyLogger.getLogger(TAG).e("network not connected, return ");
            return false;
        }

        long uid = Initor.getUid();
        long cid = Initor.getCid();

        // A saved version below VERSION wipes the saved modify time, so the request asks from 0,
        // and marks the sync as full.
        if (checkIfNeedForceUpdate(uid, cid)) {
            MyLogger.getLogger(TAG).e("need to full sync");
            lastSuccessTime = 0L;
            // setNeedSync ignores calls while isSyncing is set, and that flag was just checked to
            // be false, so this call takes effect.
            setNeedSync(true);
            setFullSync(true);
            SharedAccountPrefUtil.putLong(uid + "", cid + "KEY_SYNC_MODIFY_TIME", 0L);
        }

        if (!isNeedSync) {
            MyLogger.getLogger(TAG).e("no need to sync");
            return false;
        }

        MyLogger.getLogger(TAG).d("start to sync , isSyncing: " + isSyncing);


        // Cleared only in onHandleComplete, so later checks return early for the whole request,
        // including any full download it triggers.
        isSyncing = true;
        long modifyTime = getModify(uid, cid);
        // A saved modify time means earlier data exists, so no blocking screen is shown; the
        // server can still demand a full sync in its reply.
        if (modifyTime > 0) {
            setFullSync(false);
        }
        MyLogger.getLogger(TAG).d("start to async");
        asyncGetModifiedCorpContacts(cid, uid, modifyTime);
        if (isFullSync) {
            MyLogger.getLogger(TAG).d("need syncLoading，show ContactSyncActivity");
            firstSync = true;
            ContactSyncActivity.showActivity(context);
            return true;
        }

        return false;
    }

    /**
     * 检查当前版本是否需要强制更新
     * @param uid
     * @param cid
     * @return
     */
    @DebugLog
    private boolean checkIfNeedForceUpdate(long uid, long cid) {
        long currentVersionCode = SharedAccountPrefUtil.getLong(uid + "", "KEY_CONTACT_VERSION_CODE_" + cid);
        return currentVersionCode < VERSION;
    }

    @DebugLog
    public long getModify(Long uid, Long cid) {
        return SharedAccountPrefUtil.getLong(uid + "", cid + "KEY_SYNC_MODIFY_TIME");
    }

    /**
     * 向服务器发送请求，同步数据
     *
     * @param cid
     * @param uid
     */
    public boolean asyncGetModifiedCorpContacts(final long cid, final long uid, final long modify) {
        // Sends the request without blocking and always returns false. The outcome reaches callers
        // only through onHandleComplete, or through the follow-up request sent by doFullSync.
        User.GetModifiedCorpContactsRequest.Builder builder = User.GetModifiedCorpContactsRequest.newBuilder();
        builder.setCorpId(cid).setUserId(uid).setModified(modify);
        Connector.UnaryRequest request = Connector.UnaryRequest.newBuilder().setServiceName("selrilin-user").setData(builder.build().toByteString()).setMethodName("getModifiedCorpContacts").build();

        // Its hash code only tags the log lines of one request, so overlapping requests can be
        // told apart.
        final Object obj = new Object();
        print("------asyncGetModifiedCorpContacts, modify:" + modify + "--------,hash:" + obj.hashCode());

        LCGrpcClient.getInstance().sendAynRequest(request, new StreamObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse value) {
                try {
                    User.GetModifiedCorpContactsResponse response = User.GetModifiedCorpContactsResponse.parseFrom(value.getData());
                    // The server can require a full sync even when the client sent a saved time.
                    // The blocking screen is then opened from the current activity if no full sync
                    // was already marked.
                    if (response.getFullSync()) {
                        print("------asyncGetModifiedCorpContacts onNext begin full sync contact--------,hash:" + obj.hashCode());
                        if (!isFullSync) {
                            isFullSync = true;
                            firstSync = true;
                            MyLogger.getLogger(TAG).d("need syncLoading，show ContactSyncActivity");
                            ContactSyncActivity.showActivity(FrameworkActivityManager.getInstance().currentActivity());
                        }

                        VTool.initVnetMsg(null);
                        doFullSync(uid, cid, modify);
                    } else {
                        print("------asyncGetModifiedCorpContacts onNext begin incre sync contact ------,hash:" + obj.hashCode());
                        print("------asyncGetModifiedCorpContacts,hasSelfCorpUserDetailInfo: " + response.hasSelfCorpUserDetailInfo());

                        if (response.hasSelfCorpUserDetailInfo()) {
                            User.CorpUserDetailInfo self_detail_info = response.getSelfCorpUserDetailInfo();
                            VTool.initVnetMsg(self_detail_info.getVNetList());
                        }

                        boolean result = ContactSyncDispatcher.handleModifyDatas(
                                response.getCorpUserDetailInfosList(),
                                response.getDeptDetailInfosList()
                        );
                        // The saved time and version move forward only when the batch was applied
                        // and the server sent a positive time. A failed batch is therefore asked
                        // for again from the old time.
                        if (result && response.getModified() > 0) {
                            print("------update end , modify----" + response.getModified() + " ------");
                            SharedAccountPrefUtil.putLong(uid + "", cid + "KEY_SYNC_MODIFY_TIME", response.getModified());
                            SharedAccountPrefUtil.putLong(uid + "", "KEY_CONTACT_VERSION_CODE_" + cid, VERSION);
                        }
                        onHandleComplete(result, false);
                    }

                } catch (InvalidProtocolBufferException e) {
                    // A reply that cannot be parsed counts as a failed sync, which keeps
                    // isNeedSync set for a later retry.
                    MyLogger.getLogger(TAG).e(Log.getStackTraceString(e));
                    onHandleComplete(false, false);
                }
            }


            @Override
            public void onError(Throwable t) {
                // Transport errors end the attempt as failed, which releases isSyncing.
                print("asyncGetModifiedCorpContacts onError :" + Log.getStackTraceString(t) + ",hash:" + obj.hashCode());
                onHandleComplete(false, false);
            }

            @Override
            public void onCompleted() {
                // Nothing changes here; all state updates happen in onNext or onError.
                print("asyncGetModifiedCorpContacts onCompleted ,hash:" + obj.hashCode());
            }
        });

        return false;
    }

    /**
     * Clears the three local tables before downloading, so contacts stay empty until the
     * dispatcher refills them. It never calls onHandleComplete itself. The finally block sends a
     * new modified-since request, and that request's incremental reply ends the sync.
     */
    private void doFullSync(final long uid, final long cid, final long localModify) {
        print("------doFullSync , sync contact begin-----------");
        print("------sync: delete all first-----------");
        OrgDaoHelper.getInstance().deleteAll();
        ContactDaoHelper.getInstance().deleteAll();
        ContactOrgDaoHelper.getInstance().deleteAll();


        long before = System.currentTimeMillis();
        long modify = 0;
        // 20 marks the wipe as done; onProgress maps the dispatcher's progress above it.
        onCallback(20);
        User.GetFullCorpContactsRequest.Builder builder = User.GetFullCorpContactsRequest.newBuilder();
        builder.setCorpId(cid).setUserId(uid).setOnlyValid(true).setBlock(5);

        try {
            modify = new ContactSyncDispatcher(builder, true).start(new ContactSyncTool.Callback() {
                @Override
                public void onProgress(int index) {
                    // Maps the dispatcher's index onto the range after the initial 20, using
                    // integer division. Index 50 gives 20 + 4500 / 100 = 65. The value is capped
                    // at 99, since onCallback treats 100 or more as finished and clears
                    // isNeedSync and isFullSync.
                    onCallback(Math.min(99, 20 + 90 * index / 100));
                }
            });
            long after = System.currentTimeMillis();
            if (modify > 0) {
                print("------update modify--" + modify + " ------------");
                SharedAccountPrefUtil.putLong(uid + "", cid + "KEY_SYNC_MODIFY_TIME", modify);
                SharedAccountPrefUtil.putLong(uid + "", "KEY_CONTACT_VERSION_CODE_" + cid, VERSION);
            }
            print("full sync all  use :" + (after - before) / 1000 + "s");
        } catch (LCException e) {
            // 失败后在 finally 中重新发起增量请求
        } finally {
            // When the download failed or returned no time, the follow-up asks again from the time
            // the full sync started with, for example 0 on a first sync.
            if (modify == 0) modify = localModify;
            // The follow-up is posted to the UI thread. The anonymous Runnable takes the value
            // through init because modify is reassigned and so cannot be captured by the inner
            // class.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    MyLogger.getLogger(TAG).d("again asyncGetModifiedCorpContacts");
                    asyncGetModifiedCorpContacts(cid, uid, finalModify);
                }

                long finalModify;

                public Runnable init(long modify) {
                    finalModify = modify;
                    return this;
                }
            }.init(modify));
        }
    }


    /**
     * Ends each sync attempt. A marked full sync is first reported as progress 100. Success then
     * clears the pending flags, while failure keeps isNeedSync set for the next checkContactSync.
     * Every call in this class passes isFullLoad as false.
     */
    @DebugLog
    private void onHandleComplete(boolean result, boolean isFullLoad) {
        print("sync contact completed, isSuccess:" + result + ",isFullLoad:" + isFullLoad);
        if(isFullSync && !isFullLoad ){
            onCallback(100);
        }

        // onCallback(100) above may already have cleared isNeedSync and isFullSync; on failure
        // isNeedSync is set back to true here.
        if (result) {
            firstSync = false;
            isNeedSync = false;
            isFullSync = false;
        } else {
            isNeedSync = true;
        }
        isSyncing = false;

        if (isFullLoad) {
            int type = result ? ContactFirstLoadEvent.LOAD_SUCCESS : ContactFirstLoadEvent.LOAD_FAIL;
            EventBus.getDefault().post(new ContactFirstLoadEvent(type));
        }

        // These events are posted whether or not the sync succeeded, so views reload whatever data
        // is stored.
        OrgDaoEvent orgDaoEvent = new OrgDaoEvent(OrgDaoEvent.EventType.ADD_LIST);
        EventBus.getDefault().post(orgDaoEvent);
        // The main tab rebuilds its department tree (the search's department labels) from the synced rows.
        EventBus.getDefault().post(new OrganizationRefreshEvent());

        EventBus.getDefault().post(new ContactDaoEvent());
        EventBus.getDefault().post(new ContactOrgDaoEvent());

        MediatorHelper.getModuleApi(IChat.class).postConversationEvent();


        // Callbacks run after the flags are updated, so isNeedSync and isFullSync read from inside
        // them already show the outcome.
        for (ContactSyncCallback call : syncCallbacks) {
            call.onCompleted(isFullLoad, result);
        }
    }

    /**
     * Resets flags, progress and lastSuccessTime but keeps the registered callbacks and firstSync.
     * A request already in flight still reaches onHandleComplete afterwards.
     */
    public void clear() {
        MyLogger.getLogger(TAG).d("ContactSyncHelper clear!!!");
        isNeedSync = false;
        isFullSync = false;
        isSyncing = false;
        this.progress = -1;
        this.lastSuccessTime = 0;
    }

    /**
     * Values 0 to 99 mark a sync as pending. 100 or more finishes it by clearing isNeedSync and
     * isFullSync, and a negative value clears only isNeedSync. progress is stored before the
     * callbacks are told.
     */
    private void onCallback(int index) {
        MyLogger.getLogger(TAG).d("onCallback progress:" + progress + " to " + String.valueOf(index));
        if (index < 0 || index >= 100) {
            isNeedSync = false;
            if (index >= 100)
                isFullSync = false;
        } else
            isNeedSync = true;

        this.progress = index;
        for (ContactSyncCallback call : syncCallbacks) {
            call.onProgress(index);
        }
    }


    /**
     * Null is ignored; adding the same callback twice makes it notified twice.
     */
    public void register(ContactSyncCallback callback) {
        if (callback != null)
            syncCallbacks.add(callback);
    }

    /**
     * Removes a single occurrence; a callback that was never registered is a no-op.
     */
    public void unRegister(ContactSyncCallback callback) {
        if (syncCallbacks.contains(callback))
            syncCallbacks.remove(callback);
    }

    public boolean isFullSync() {
        return isFullSync;
    }

    public void setFullSync(boolean fullSync) {
        isFullSync = fullSync;
    }

    public boolean isNeedSync() {
        return isNeedSync;
    }

    public long getLastSuccessTime() {
        return lastSuccessTime;
    }

    /**
     * Ignored while a sync runs; onHandleComplete and onCallback write the field directly and are
     * not blocked by this check.
     */
    public void setNeedSync(boolean needSync) {
        if (isSyncing) return;
        this.isNeedSync = needSync;
    }


    /**
     * onProgress gets each value passed to onCallback, with 100 meaning finished. onCompleted gets
     * the full-load flag and whether the attempt succeeded.
     */
    public interface ContactSyncCallback {
        void onProgress(int index);

        void onCompleted(boolean isFullLoad, boolean isSuccess);
    }

    private static void print(String msg) {
        MyLogger.getLogger(TAG).e("sync--> " + msg);
    }
}
