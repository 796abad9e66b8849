/*
 * Fetches the login transitional page, a picture or video ad, from the user service and turns it
 * into a TransitionalAd. The envelope is sent through BaseClient. Its data is parsed as a
 * GetTransitionalPageResponse, whose own data is parsed again as a picture or video message
 * depending on its type.
 */
package com.evrerel.ercs.biz.login.manager;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.login.bean.TransitionalAd;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.BaseClient;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.google.protobuf.InvalidProtocolBufferException;

public class UserServiceManager extends BaseClient {
    private static final String TAG = "UserServiceManager";

    //-----------------------------------------用户服务----------------------------------------------------
    /**
     * 获取登录过渡页
     *
     * @throws com.evrerel.ercs.tech.net.grpc.entity.LCException
     */
    public static TransitionalAd getTransitionalPage() throws LCException {
        MyLogger.getLogger(TAG).e("getTransitionalPage");
        BaseBuilder builder = new UserServiceBuilderImpl(UserServiceBuilderImpl.USER_SERVICES_GET_TRANSITIONAL_PAGE);
        Connector.UnaryResponse response = BaseClient.sendUnaryRequest(builder.buildUnaryRequest(), 2);
        TransitionalAd transitionalAdResp = null;
        try {
            User.GetTransitionalPageResponse getTransitionalPageResponse = User.GetTransitionalPageResponse.parseFrom(response.getData());
            // A non-OK result is logged and thrown as LCException with the code's number and name.
            if (getTransitionalPageResponse.getRet() != ErrorCode.EErrorCode.OK) {
                MyLogger.getLogger(TAG).e("getTransitionalPage error, code:" + getTransitionalPageResponse.getRet());
                throw new LCException(getTransitionalPageResponse.getRet().getNumber(), getTransitionalPageResponse.getRet().name());
            }
            User.GetTransitionalPageResponse.ETransitionaPage type = getTransitionalPageResponse.getType();
            MyLogger.getLogger(TAG).e("getTransitionalPage type："+type);
            // Only PICTURE and VIDEO build an ad; any other type returns null. Both kinds fill
            // TransitionalAd in the same order: the type's number, the media URL, link, duration
            // and skip flag.
            if( type == User.GetTransitionalPageResponse.ETransitionaPage.PICTURE ) {
                // 图片
                User.TransitionalPicture picture = User.TransitionalPicture.parseFrom(getTransitionalPageResponse.getData());
                transitionalAdResp = new TransitionalAd(type.getNumber(), picture.getPictureUrl(), picture.getLink(), picture.getDuration(), picture.getCanBeSkip());
                MyLogger.getLogger(TAG).e("getTransitionalPage url："+picture.getPictureUrl());
            } else if ( type == User.GetTransitionalPageResponse.ETransitionaPage.VIDEO ) {
                // 视频
                User.TransitionalVideo video = User.TransitionalVideo.parseFrom(getTransitionalPageResponse.getData());
                transitionalAdResp = new TransitionalAd(type.getNumber(), video.getVideoUrl(), video.getLink(), video.getDuration(), video.getCanBeSkip());
                MyLogger.getLogger(TAG).e("getTransitionalPage url："+video.getVideoUrl());
            }
        } catch (InvalidProtocolBufferException e) {
            // A payload that fails to parse at either level is printed, and the method returns
            // null because no ad has been assigned yet.
            e.printStackTrace();
        }
        return transitionalAdResp;
    }
}
