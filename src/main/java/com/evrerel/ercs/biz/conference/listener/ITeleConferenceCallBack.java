/*
 * Callbacks that report the result of teleconference operations: creating one, which also passes
 * the created conference info, and adding or kicking members, each with the current request
 * status.
 */
package com.evrerel.ercs.biz.conference.listener;

import com.evrerel.ercs.biz.conference.bean.CreateConfInfo;
import com.evrerel.ercs.biz.conference.constant.ConferenceRequestStatus;

public interface ITeleConferenceCallBack {
    public void onCreateMeeting(ConferenceRequestStatus currentConferenceRequest, CreateConfInfo createConfInfo);

    public void onAddMeetingMembers(ConferenceRequestStatus currentConferenceRequest);

    void onKickMembers(ConferenceRequestStatus currentConferenceRequest);

}
