/*
 * Keeps the user's frequent (top) contacts in step between the server and the local
 * FrequentContactDaoHelper table. Each public method builds a protobuf request with the current
 * corp and user ids from Initor, wraps it in a Connector.UnaryRequest for the selrilin-user
 * service, and sends it asynchronously through LCGrpcClient. On a success code the response
 * handler calls the optional Callback, then updates the local table and posts a
 * FrequentContactDaoEvent on the default EventBus so views can refresh. featchFrequent pulls the
 * full list and replaces the local table; addFrequent falls back to it when the server rejects an
 * add.
 */
package com.evrerel.ercs.biz.contact.favorite;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.FrequentContactDaoHelper;
import com.evrerel.ercs.biz.contact.event.FrequentContactDaoEvent;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.FrequentContact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.google.protobuf.InvalidProtocolBufferException;

import de.greenrobot.event.EventBus;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class FrequentContactMgr {
    private static final String TAG = "FrequentContactMgr";

    /**
     * Result hook for add and remove, and every method accepts null for it. onSuccess fires before
     * the local table is updated, and neither method fires when the response bytes fail to parse.
     */
    public interface Callback {
        void onSuccess();

        void onFailed();
    }

    /**
     * 批量添加
     *
     * @param contacts
     * @param callback
     */
    public static void addFrequents(final List<Contact> contacts, final Callback callback) {
        // A null list sends nothing and no callback fires. A list of one goes through addFrequent,
        // so a rejected single add also triggers a re-fetch; any other size, including an empty
        // list, sends one batched setTopContacts request.
        if (contacts != null) {
            int total = contacts.size();
            if (total == 1) {
                //单个添加
                addFrequent(contacts.get(0), callback);
            } else {
                //批量添加
                User.SetTopContactsRequest.Builder builer = User.SetTopContactsRequest.newBuilder();
                builer.setCorpId(Initor.getCid())
                        .setUserId(Initor.getUid());
                for (Contact con : contacts) {
                    builer.addContactIds(con.getUid());
                }
                // The same setTopContacts method serves single and batch adds; only the number of
                // contact ids differs.
                Connector.UnaryRequest requestMeta = Connector.UnaryRequest.newBuilder().
                        setServiceName("selrilin-user").setData(builer.build().toByteString()).
                        setMethodName("setTopContacts").build();
                LCGrpcClient.getInstance().sendAynRequest(requestMeta, new StreamObserver<Connector.UnaryResponse>() {
                    @Override
                    public void onNext(Connector.UnaryResponse value) {
                        try {
                            User.SetTopContactsResponse rpcResp = User.SetTopContactsResponse.parseFrom(value.getData());
                            if (rpcResp != null) {
                                int ret = rpcResp.getRetValue();
                                // Return code 4203 is handled exactly like 0.
                                if (ret == 0 || ret == 4203) {
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                    //TODO l刷新
                                    FrequentContactDaoHelper.getInstance().addContacts(contacts);
                                    //设置添加全部
                                    EventBus.getDefault().post(new FrequentContactDaoEvent(total,-1l));
                                } else {
                                    // A rejected batch only reports failure; unlike addFrequent it
                                    // does not re-fetch the server list.
                                    if (callback != null) {
                                        callback.onFailed();
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // A body that fails to parse is only printed; neither callback method
                            // runs and the local table is untouched.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors report failure without touching the local table.
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
            }
        }
    }

    /**
     * Adds one contact; contact must be non-null because its uid is read while building the
     * request.
     */
    public static void addFrequent(final Contact contact, final Callback callback) {
        User.SetTopContactsRequest.Builder builer = User.SetTopContactsRequest.newBuilder();
        builer.setCorpId(Initor.getCid())
                .setUserId(Initor.getUid())
                .addContactIds(contact.getUid());
        Connector.UnaryRequest requestMeta = Connector.UnaryRequest.newBuilder().
                setServiceName("selrilin-user").setData(builer.build().toByteString()).
                setMethodName("setTopContacts").build();
        LCGrpcClient.getInstance().sendAynRequest(requestMeta, new StreamObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse value) {
                try {
                    User.SetTopContactsResponse rpcResp = User.SetTopContactsResponse.parseFrom(value.getData());
                    if (rpcResp != null) {
                        int ret = rpcResp.getRetValue();
                        if (ret == 0 || ret == 4203) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            //TODO l刷新
                            FrequentContactDaoHelper.getInstance().addData(new FrequentContact(contact.getUid(), contact.getName(), null));
                            EventBus.getDefault().post(new FrequentContactDaoEvent(1,contact.getUid()));
                        } else {
                            //失败时重新拉取常用联系人
                            featchFrequent();
                            // The re-fetch above runs asynchronously, so onFailed does not wait
                            // for the local table to be replaced.
                            if (callback != null) {
                                callback.onFailed();
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Works like addFrequent but calls cancelTopContacts; here 4204 is the extra success code and
     * the matching local row is deleted.
     */
    public static void removeFrequent(final Contact contact, final Callback callback) {
        User.CancelTopContactsRequest.Builder builer = User.CancelTopContactsRequest.newBuilder();
        builer.setCorpId(Initor.getCid())
                .setUserId(Initor.getUid())
                .addContactIds(contact.getUid());
        Connector.UnaryRequest requestMeta = Connector.UnaryRequest.newBuilder().
                setServiceName("selrilin-user").setData(builer.build().toByteString()).
                setMethodName("cancelTopContacts").build();
        LCGrpcClient.getInstance().sendAynRequest(requestMeta, new StreamObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse value) {
                try {
                    User.CancelTopContactsResponse rpcResp = User.CancelTopContactsResponse.parseFrom(value.getData());
                    if (rpcResp != null) {
                        int ret = rpcResp.getRetValue();
                        if (ret == 0 || ret == 4204) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            //TODO l刷新
                            FrequentContactDaoHelper.getInstance().deleteData(contact.getUid()+"");
                            EventBus.getDefault().post(new FrequentContactDaoEvent(-1,contact.getUid()));
                        } else {
                            // A rejected removal leaves the local row in place and does not
                            // re-fetch.
                            if (callback != null) {
                                callback.onFailed();
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Maps each server TopContactsInfo to a FrequentContact of uid, name and remark, keeping the
     * server order; an empty input gives an empty list.
     */
    private static List<FrequentContact> parseFromRpc(List<User.TopContactsInfo> rpcList) {
        List<FrequentContact> contacts = new ArrayList<FrequentContact>();
        for (User.TopContactsInfo rpc : rpcList) {
            contacts.add(new FrequentContact(Long.valueOf(rpc.getUserId()), rpc.getName(), rpc.getRemark()));
        }
        return contacts;
    }

    /**
     * 拉取常用联系人
     */
    public static void featchFrequent() {
        // Always asks with modified set to 0 and replaces the local table wholesale rather than
        // merging.
        User.GetTopContactsRequest.Builder builer = User.GetTopContactsRequest.newBuilder();
        builer.setCorpId(Initor.getCid())
                .setUserId(Initor.getUid())
                .setModified(0L);
        Connector.UnaryRequest requestMeta = Connector.UnaryRequest.newBuilder().
                setServiceName("selrilin-user").setData(builer.build().toByteString()).
                setMethodName("getTopContacts").build();
        LCGrpcClient.getInstance().sendAynRequest(requestMeta, new StreamObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse value) {
                try {
                    User.GetTopContactsResponse rpcResp = User.GetTopContactsResponse.parseFrom(value.getData());
                    if (rpcResp != null) {
                        // The return code is not a gate on its own: a non-empty list is stored
                        // even when ret is non-zero.
                        int ret = rpcResp.getRetValue();

                        List<User.TopContactsInfo> favorites = rpcResp.getTopContactsInfosList();
                        // An empty result clears the local table only when the server reports
                        // success.
                        if (favorites != null && (favorites.size() > 0 || ret == 0)){
                            // Clearing first makes the table exactly the server list, dropping
                            // local rows the server no longer has; the event is posted only after
                            // both steps finish.
                            FrequentContactDaoHelper.getInstance().deleteAll();
                            FrequentContactDaoHelper.getInstance().addList(parseFromRpc(favorites));
                            // The no-argument event carries type 0 and uid -1, the whole-table
                            // form.
                            EventBus.getDefault().post(new FrequentContactDaoEvent());
                        }

                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed fetch only logs and leaves the local table as it was; no callback
                // exists to tell callers.
                MyLogger.getLogger(TAG).e("featch  frequent contail  fail");
            }

            @Override
            public void onCompleted() {

            }
        });

    }
}
