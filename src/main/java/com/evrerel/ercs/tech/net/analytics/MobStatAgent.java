/*
 * Reports analytics events without making callers wait on the result. onEvent builds an event from
 * the current corp and user ids and hands the upload to ThreadUtil's pool.
 */
package com.evrerel.ercs.tech.net.analytics;

import android.content.Context;

import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;

public class MobStatAgent {

    private static final String TAG = "MobStatAgent";

    public static void onPage(Context mContext) {
    }


    /**
     * The event type is sent as its protobuf number.
     */
    public static void onEvent(final Events.EEventType eventType) {
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    Events.Event event = Events.Event.newBuilder()
                            .setCorpId(BaseBuilder.getCorpId())
                            .setUserId(BaseBuilder.getUserId())
                            .setEventType(eventType.getNumber())
                            .build();
                    EventManager.uploadEvent(event);
                } catch (LCException e) {
                    e.printStackTrace();
                    MyLogger.getLogger(TAG).d("onEvent LCException");
                }
            }
        });
    }

}
