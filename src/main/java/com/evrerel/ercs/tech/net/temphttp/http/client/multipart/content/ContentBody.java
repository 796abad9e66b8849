/*
 * Content of one multipart part: beyond the ContentDescriptor details, it supplies a file name,
 * writes its bytes to a stream and accepts MultipartEntity callback info.
 */
package com.evrerel.ercs.tech.net.temphttp.http.client.multipart.content;

import com.evrerel.ercs.tech.net.temphttp.http.client.multipart.MultipartEntity;

import java.io.IOException;
import java.io.OutputStream;

public interface ContentBody extends ContentDescriptor {

    String getFilename();

    void writeTo(OutputStream out) throws IOException;

    void setCallBackInfo(MultipartEntity.CallBackInfo callBackInfo);
}
