/*
 * Carries one conference push: its id and the participant entries it reported.
 */
package com.evrerel.ercs.biz.conference.bean;

import java.util.Iterator;
import java.util.List;

public class ConferencePushMessage {
    public String conferenceId = "";
    public List<ParticipantInfo> participantList = null;

    /**
     * Scans in order and returns the first entry whose phone equals the argument, or null when the
     * list is unset or nothing matches.
     */
    public ParticipantInfo getParticipantByUid(String phone) {
        if (participantList != null) {
            Iterator iter = participantList.iterator();
            while (iter.hasNext()) {
                ParticipantInfo conferenceUserInfo = (ParticipantInfo) iter.next();
                if (conferenceUserInfo.getPhoneNum().equals(phone)) {
                    return conferenceUserInfo;
                }
            }
        }
        return null;
    }
}
