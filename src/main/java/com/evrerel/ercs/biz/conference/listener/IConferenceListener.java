/*
 * Callbacks a conference screen implements to hear of invitations, members added or kicked, its
 * own removal, elapsed-time text, view changes, recalls and teardown.
 */
package com.evrerel.ercs.biz.conference.listener;

import com.evrerel.ercs.biz.conference.constant.ConferenceRequestStatus;

public interface IConferenceListener {
    /**
     * The reason arrives as a bare int code.
     */
    public void onDestroyView(int reason);

    /**
     * 通知有新的会议邀请
     */
    public void onNotify();

    /**
     * 会议中添加新人
     *
     * @param currentConferenceRequest
     */
    public void onAdd(ConferenceRequestStatus currentConferenceRequest);

    /**
     * 会议中踢掉别人
     *
     * @param currentConferenceRequest
     */
    public void onKick(ConferenceRequestStatus currentConferenceRequest);

    /**
     * 会议中踢掉自己
     */
    public void onRelease();

    /**
     * The time arrives as text, so the caller formats it.
     */
    void onTimeUpdate(String timeStr);

    void onViewChange();

    /**
     * 重新拨打电话会议
     * @param currentConferenceRequest
     */
    void onReCall(ConferenceRequestStatus currentConferenceRequest);
}
