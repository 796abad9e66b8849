package com.evrerel.ercs.biz.conference.constant;

/**
 * Title: ConferenceRequestStatus
 * Description: 会议请求状态
 */

public enum ConferenceRequestStatus {
    /**
     * Outcome of a conference request. Only success and failure are told apart.
     */
    SUCCESS,
    FAILED,
}
