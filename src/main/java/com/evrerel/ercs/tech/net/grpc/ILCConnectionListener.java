package com.evrerel.ercs.tech.net.grpc;

import com.cmcc.selrilin.proto.common.Enum.EClientType;

/**
 * 连接监听回调接口
 */
public interface ILCConnectionListener {

	/**
	 * 连接断开回调
	 */
	public void onDisConnected();

	/**
	 * 账号在其他设备登陆冲突
	 * @param clientType 客户端类型
	 * @param desc 描述信息
	 */
	public void onAccountConflict(EClientType clientType, String desc);

	/**
	 * 断网重连成功回调
	 */
	public void onReConnected();
}
