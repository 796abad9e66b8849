/*
 * Lets an upload entity accept the RequestCallBackHandler that receives its progress.
 */
package com.evrerel.ercs.tech.net.temphttp.http.client.entity;

import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBackHandler;

public interface UploadEntity {
    void setCallBackHandler(RequestCallBackHandler callBackHandler);
}
