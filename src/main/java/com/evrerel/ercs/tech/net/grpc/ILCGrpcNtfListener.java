package com.evrerel.ercs.tech.net.grpc;

/**  
 * 业务通知接口
 */  
public interface ILCGrpcNtfListener<T extends Object> {
	
	/** 
	 * 业务通知回调 
	 * @param lcNtfInfo 业务通知数据
	 */  
    void onNext(T lcNtfInfo);  
      
}
