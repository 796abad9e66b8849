/*
 * Hands out the UploadManager that LCSingletonFactory returns for the UploadManager class.
 */
package com.selrilin.sdk.network;

import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;

public class UploadFactory {
    public static UploadManager getUploadManager(){
        return LCSingletonFactory.getInstance(UploadManager.class);
    }
}
