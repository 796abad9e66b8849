/*
 * Pulls the full corporate contact list from the selrilin-user service block by block and writes
 * each block to the local database. start fetches blocks on the calling thread. Each fetched block
 * becomes a Decoder whose doDecode queues it on the two-thread decode pool and then calls
 * checkIfStart again, so fetching recurses until the server reports finish or a failure sets both
 * sync ids to PREPARED. Decode tasks pass each block to the single-thread write executor, where a
 * ContactSyncTool applies it inside a transaction. After every write, checkSyncResult tests
 * whether anything is still pending; when nothing is, onAllCompleted releases the latch that start
 * waits on.
 */
package com.evrerel.ercs.biz.contact.sync;

import android.util.Log;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ContactSyncDispatcher {

    private static final String TAG = "ContactSyncDispatcher";
    public static final int MAX_THREAD_COUNT = 3;
    public static final int MAX_DECODER_COUNT = 2;
    /**
     * Sentinel for a sync id meaning no further block should be requested; checkIfStart stops once
     * both ids hold it.
     */
    public static final int PREPARED = -1;
    public static final int BLOCK_COUNT = 5;

    private User.GetFullCorpContactsRequest.Builder requestBuilder = null;

    private LinkedList<Decoder> _decoders = new LinkedList<Decoder>();
    private LinkedList<ContactSyncTool> _tools = new LinkedList<ContactSyncTool>();
    private ContactSyncTool.Callback callback = null;
    /**
     * Counted down once, by the task that onAllCompleted queues, to wake start.
     */
    private CountDownLatch latch = new CountDownLatch(1);
    private volatile boolean isInitLoad = true;
    /**
     * Sync ids sent with the next request; the ids returned by the server are copied here after
     * each block.
     */
    private volatile long nextDSid = PREPARED;
    private volatile long nextUSid = PREPARED;
    /**
     * Latest positive modified value from any response; start returns it on success.
     */
    private volatile long modify = 0;
    /**
     * Total block count, taken only from the first response, since it is read while _currentBlock
     * is still 0.
     */
    private volatile int _totalBlock = 0;
    private volatile int _currentBlock = 0;
    /**
     * Set by any failed block write; start then returns -1 instead of modify.
     */
    private volatile boolean _blockFailed = false;
    private int _progress = 0;
    /**
     * A single thread, so block writes run one after another, and the completion task queued by
     * onAllCompleted runs after the writes queued before it.
     */
    private ExecutorService _executor = Executors.newFixedThreadPool(1);
    private ExecutorService _decodeExecutor = Executors.newFixedThreadPool(MAX_DECODER_COUNT);

    public ContactSyncDispatcher(User.GetFullCorpContactsRequest.Builder request, boolean isInitLoad) {
        requestBuilder = request;
        this.isInitLoad = isInitLoad;
        // Zero ids ask the server for the first block; start's negative-id check passes only
        // because these replace PREPARED.
        nextDSid = 0;
        nextUSid = 0;

    }

    /**
     * Returns -1 when nothing can be fetched, the wait is interrupted or a block write failed, and
     * otherwise the latest modified value; an LCException from a fetch propagates to the caller.
     */
    public long start(ContactSyncTool.Callback cb) throws LCException {
        callback = cb;
        if (nextDSid < 0 && nextUSid < 0) {
            return -1;
        }
        boolean isHasTask = false;
        // The first checkIfStart call already fetches every block through doDecode's recursion, so
        // the second pass finds both ids PREPARED and breaks.
        for (int i = 0; i < MAX_DECODER_COUNT; i++) {
            MyLogger.getLogger("ContactSyncDispatcher").d("checkIfStart by start ,i:" + i);
            boolean result = checkIfStart();
            if (!result) {
                break;
            } else {
                isHasTask = true;
            }
        }

        // If no block was fetched, no write will ever count the latch down, so the wait is
        // skipped.
        if (isHasTask) {
            try {
                // The timeout result is not checked, so on timeout modify is returned whether or
                // not all blocks were written.
                latch.await(3, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return _blockFailed ? -1 : modify;

    }

    private void onAllCompleted() {
        print("dispatcher all completed");

        print("result count :" + ContactDaoHelper.getInstance().getTotalCount()
                + "  " + ContactOrgDaoHelper.getInstance().getTotalCount()
                + "  " + OrgDaoHelper.getInstance().getTotalCount());
        // Queued on the write executor so that the latch is released and the pools shut down only
        // after the write tasks already queued there.
        _executor.submit(new Runnable() {

            @Override
            public void run() {
                latch.countDown();
                _executor.shutdown();
                // With both executors shut down and nulled, this dispatcher cannot run another
                // sync after completion.
                _executor = null;
                _decodeExecutor.shutdown();
                _decodeExecutor = null;
                setProgress(100);
            }
        });
    }

    private void setProgress(int progress) {
        print("setProgress " + this._progress + " to " + progress);
        try {
            this._progress = progress;
            // Callback exceptions are caught and logged, so a failing listener cannot break a
            // fetch or the completion task.
            if (callback != null) {
                callback.onProgress(_progress);
            }
        } catch (Exception e) {
            print(" progress exception:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Returns null after a response that cannot be parsed, which ends fetching. An error code in
     * either the outer or the inner response throws LCException after both ids are marked
     * PREPARED.
     */
    private Decoder getFullCorpContacts(long dSid, long uSid) throws LCException {
        print("getFullCorpContacts begain , use nextDSid：" + dSid + "  nextUSid：" + uSid);
        User.GetFullCorpContactsRequest req = requestBuilder.setDeptSyncId(dSid).setUserSyncId(uSid).build();
        Connector.UnaryRequest.Builder builder = Connector.UnaryRequest.newBuilder().setServiceName("selrilin-user")
                .setMethodName("getFullCorpContacts");
        Connector.UnaryRequest uRequest = builder.setData(req.toByteString()).build();
        Connector.UnaryResponse unaryResponse = LCGrpcClient.getInstance().sendUnaryRequest(uRequest);
        Decoder decoder = null;
        try {
            if (unaryResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(unaryResponse.getRet().getNumber(), unaryResponse.getRet().name());
            }
            User.GetFullCorpContactsResponse response = User.GetFullCorpContactsResponse.parseFrom(unaryResponse.getData());

            print("------getFullCorpContacts,hasSelfCorpUserDetailInfo: " + response.hasSelfCorpUserDetailInfo());
            if (response.hasSelfCorpUserDetailInfo()) {
                User.CorpUserDetailInfo self_detail_info = response.getSelfCorpUserDetailInfo();
                // This runs before the inner ret check, so the self detail is applied even from a
                // response that then throws.
                VTool.initVnetMsg(self_detail_info.getVNetList());
            }
            if (response.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(response.getRet().getNumber(), response.getRet().name());
            }
            if (_currentBlock == 0) {
                _totalBlock = response.getTotalBlock();
            }
            _currentBlock++;
            // Finish stops further requests; otherwise the returned ids resume the sync where this
            // block ended.
            if (response.getFinish()) {
                print("response getFinish");
                nextUSid = PREPARED;
                nextDSid = PREPARED;
            } else {
                nextDSid = response.getDeptSyncId();
                nextUSid = response.getUserSyncId();
            }

            if (response.getModified() > 0) {
                modify = response.getModified();
            }

            print("getFullCorpContacts success， DeptSyncId：" + nextDSid + " ，UserSyncId： " + nextUSid
                    + " , UserDetailInfos size:" + response.getCorpUserDetailInfosCount()
                    + ",DeptDetailInfos：" + response.getDeptDetailInfosCount());

            decoder = new Decoder(response);
        } catch (InvalidProtocolBufferException e) {
            print("getFullCorpContacts InvalidProtocolBufferException: " + Log.getStackTraceString(e));
            handleException();
        } catch (LCException e) {
            print("getFullCorpContacts error:" + e.getDescription());
            handleException();
            throw e;
        }
        return decoder;
    }

    /**
     * Marks both ids PREPARED so checkIfStart requests nothing more and checkSyncResult can report
     * completion.
     */
    private void handleException() {
        nextUSid = PREPARED;
        nextDSid = PREPARED;
    }

    /**
     * Synchronized and reentrant: doDecode calls it again on the same thread, so one call fetches
     * block after block until the ids become PREPARED or a fetch yields no Decoder.
     */
    private synchronized boolean checkIfStart() throws LCException {
        boolean isStart = false;
        MyLogger.getLogger("ContactSyncDispatcher").d("checkIfStart  _decoders.size="+_decoders.size()+"  _tools.size()="+_tools.size());
        if (nextDSid == PREPARED && nextUSid == PREPARED) {
            MyLogger.getLogger("ContactSyncDispatcher").w("checkIfStart return false _decoders.size="+_decoders.size()+"  _tools.size()="+_tools.size()+" nextDSid="+nextDSid+" nextUSid="+nextUSid);
            return isStart;
        }

        Decoder decoder = getFullCorpContacts(nextDSid, nextUSid);
        if (decoder != null) {
            isStart = true;
            int progress;
            if (_totalBlock > 0) {
                MyLogger.getLogger("ContactSyncDispatcher").d("checkIfStart _currentBlock：" + _currentBlock + ",_totalBlock:" + _totalBlock);
                // Example: with 20 total blocks, after the second block the value is 5 * 2 * 100 /
                // 20 = 50; results above 95 are capped, leaving 100 for completion.
                progress = Math.min(95, 5 * _currentBlock * 100 / _totalBlock);
            } else {
                MyLogger.getLogger("ContactSyncDispatcher").d("checkIfStart _progress：" + _progress);
                // Without a total, each block adds 10 (for example, 30 becomes 40), capped at 90.
                progress = Math.min(90, _progress + 10);
            }
            setProgress(progress);
            decoder.doDecode();
        }
        return isStart;
    }

    private synchronized void checkSyncResult() {
        print("checkSyncResult ,_tools:" + _tools.size()
                + "   _decoders:" + _decoders.size() + " nextDSid=" + nextDSid
                + " nextUSid=" + nextUSid);
        // Completion needs no pending decoder, no write in progress and both ids negative; any one
        // of these keeps the sync open.
        if (_decoders.size() != 0 || nextDSid >= 0 || nextUSid >= 0 || _tools.size() != 0) {
            print("checkIfStart not completed");
        } else {
            print("checkIfStart to completed");
            onAllCompleted();
        }
    }

    /**
     * Holds one parsed response block and routes it from the decode pool to the write executor.
     */
    private class Decoder {

        private User.GetFullCorpContactsResponse result = null;

        public Decoder(User.GetFullCorpContactsResponse data) {
            result = data;
        }

        public void doDecode() throws LCException {
            MyLogger.getLogger("ContactSyncDispatcher").d("doDecode,_decoders size:" + _decoders.size());
            // Registered before its task is queued, so checkSyncResult, run from an earlier
            // block's write, cannot see an empty list while this block is pending.
            synchronized (_decoders) {
                _decoders.add(this);
            }
            _decodeExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    print("doDecode ，_tools size:" + _tools.size());
                    if (result != null) {
                        // The tool is added to _tools before the decoder leaves _decoders, so the
                        // block always counts as pending in one list or the other.
                        final ContactSyncTool tool = new ContactSyncTool(isInitLoad);
                        synchronized (_tools) {
                            _tools.add(tool);
                        }
                        // The decoder leaves before its block is written: the write's completion
                        // check must not still see it, as nothing checks again afterwards.
                        synchronized (_decoders) {
                            _decoders.remove(Decoder.this);
                        }
                        _executor.submit(new Runnable() {
                            @Override
                            public void run() {
                                ContactSyncTool.beginTx();
                                boolean success = true;
                                try {
                                    // Departments are written before users within the same
                                    // transaction.
                                    if (result.getDeptDetailInfosCount() > 0) {
                                        tool.handleDepts(result.getDeptDetailInfosList());
                                    }

                                    if (result.getCorpUserDetailInfosCount() > 0) {
                                        tool.handleUsers(result.getCorpUserDetailInfosList());
                                    }
                                } catch (Exception e) {
                                    success = false;
                                    // A failed block does not stop the remaining blocks; it only
                                    // makes start return -1.
                                    _blockFailed = true;
                                    print("tool exception:" + Log.getStackTraceString(e));
                                } finally {
                                    // The transaction is ended with false when handling threw, and
                                    // the sync then reports failure.
                                    ContactSyncTool.endTx(success);
                                    synchronized (_tools) {
                                        _tools.remove(tool);
                                    }
                                    // Runs after every write; the last one finds nothing pending
                                    // and triggers onAllCompleted.
                                    checkSyncResult();
                                }
                            }
                        });
                    }
                    synchronized (_decoders) {
                        _decoders.remove(Decoder.this);
                    }
                }
            });
            MyLogger.getLogger("ContactSyncDispatcher").d("checkIfStart after submit ");
            // Fetches the next block right after queuing this one, still on the fetching thread,
            // so fetching overlaps with decoding and writing.
            checkIfStart();
        }

    }

    /**
     * 在一个事务中处理增量同步的用户和部门数据
     */
    public static boolean handleModifyDatas(final List<User.CorpUserDetailInfo> users, final List<User.DeptDetailInfo> depts) {
        // Nothing to apply counts as success, and no transaction is opened.
        if ((users == null || users.isEmpty()) && (depts == null || depts.isEmpty())) {
            MyLogger.getLogger(TAG).e("handleModifyDatas ,datas is empty");
            return true;
        }
        boolean isSuccess = true;
        ContactSyncTool.beginTx();
        try {
            print("sync incre , before sync ,local count(contact-contactOrg-org) :" + ContactDaoHelper.getInstance().getTotalCount()
                    + "  " + ContactOrgDaoHelper.getInstance().getTotalCount()
                    + "  " + OrgDaoHelper.getInstance().getTotalCount());
            // Built with isInitLoad set to false, unlike the full sync, which passes its
            // constructor flag.
            ContactSyncTool tool = new ContactSyncTool(false);
            if (depts != null && depts.size() > 0) {
                print("sync incre ，will handle DeptDetailInfo size:" + depts.size());
                tool.handleDepts(depts);
            }
            if (users != null && users.size() > 0) {
                print("sync incre ，will handle CorpUserDetailInfo size:" + users.size());
                tool.handleUsers(users);
                // trimUser runs only when users were given, after they are applied.
                tool.trimUser();
            }
        } catch (Exception e) {
            // Any exception from the tool is logged and reported by returning false.
            isSuccess = false;
            print("sync incre , handleModifyDatas  exception:" + Log.getStackTraceString(e));
        } finally {
            // Ends the transaction with true whatever happened above; the caller learns of a
            // failure only from the returned value.
            ContactSyncTool.endTx(true);
            print("sync incre , after sync ,local count(contact-contactOrg-org) :" + ContactDaoHelper.getInstance().getTotalCount()
                    + "  " + ContactOrgDaoHelper.getInstance().getTotalCount()
                    + "  " + OrgDaoHelper.getInstance().getTotalCount());
        }
        return isSuccess;
    }

    public static void print(String msg) {
        // Every message is logged at error level under the ContactSyncDispatcher tag with a
        // "sync--> " prefix.
        MyLogger.getLogger("ContactSyncDispatcher").e("sync--> " + msg);
    }

}
