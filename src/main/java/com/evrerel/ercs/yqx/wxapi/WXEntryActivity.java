/*
 * Handles the WeChat share callback: it turns the response code into a result message, and on
 * success reports a share event to the server over gRPC. onResp calls handleResp only when both
 * the handler and the response are non-null, then always passes the response to the superclass. A
 * successful share is nested three times: a share event inside an Event, inside an upload request,
 * inside a unary request that names the service and the method.
 */
package com.evrerel.ercs.yqx.wxapi;

import android.widget.Toast;

import com.cmcc.selrilin.proto.common.Events;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Event;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import io.grpc.stub.StreamObserver;

public class WXEntryActivity extends WXCallbackActivity {
    private static final String TAG = "WXEntryActivity";

    /**
     * The result starts as the unknown-error text, so any error code that the switch does not
     * match is still logged and shown with that text.
     */
    private void handleResp(BaseResp resp) {
        SHARE_MEDIA platform = mWxHandler.getConfig().getName();
        String result = "未知错误";
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                long corp_id = RCSApp.getInstance().getAppMainProvider().getCid();
                long user_id = RCSApp.getInstance().getAppMainProvider().getUid();
                //分享成功后上报分享事件
                Events.ShareApplicationEvent.Builder shareApplicationEventBuilder = Events.ShareApplicationEvent.newBuilder();
                // Only the friend and moment platforms map to a share type. Any other platform
                // logs an error and returns, which skips the upload, the result log line and the
                // toast.
                if(platform == SHARE_MEDIA.WEIXIN) {
                    shareApplicationEventBuilder.setType(Events.EShareType.WECHAT_FRIEND);
                }else if(platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    shareApplicationEventBuilder.setType(Events.EShareType.WECHAT_MOMENT);
                }else {
                    MyLogger.getLogger(TAG).e("onResp, error platform:"+platform);
                    return;
                }
                // The corp and user ids go on both the event and the upload request. The share
                // event travels as serialized bytes in the data field.
                Events.Event event = Events.Event.newBuilder()
                                .setEventType(201).setCorpId(corp_id).setUserId(user_id)
                                .setGuid(0L).setData(shareApplicationEventBuilder.build().toByteString()).build();
                Event.UploadEventRequest request = Event.UploadEventRequest.newBuilder()
                        .setUserId(user_id).setCorpId(corp_id).setEvent(event).build();
                // The upload request is serialized again into a generic unary request, addressed
                // by service and method name strings.
                Connector.UnaryRequest unaryRequest = Connector.UnaryRequest.newBuilder()
                        .setMethodName("uploadEvent")
                        .setServiceName("selrilin-event")
                        .setData(request.toByteString()).build();

                // The observer only logs, so the upload outcome never changes the result text or
                // the toast.
                LCGrpcClient.getInstance().sendAynRequest(unaryRequest, new StreamObserver<Connector.UnaryResponse>() {
                    @Override
                    public void onNext(Connector.UnaryResponse value) {
                        MyLogger.getLogger(TAG).d("onNext");
                    }

                    @Override
                    public void onError(Throwable t) {
                        MyLogger.getLogger(TAG).d("onError");
                    }

                    @Override
                    public void onCompleted() {
                        MyLogger.getLogger(TAG).d("onCompleted");
                    }
                });
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "分享取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "拒绝分享";
                break;
        }
        MyLogger.getLogger(TAG).d("onResp:" + result);
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (mWxHandler != null && resp != null) {
            handleResp(resp);
        }
        super.onResp(resp);
    }
}
