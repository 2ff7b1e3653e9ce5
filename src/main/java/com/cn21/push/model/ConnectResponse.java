/*
 * Connect reply adding the device id, broker connection details and keep-alive seconds to the
 * error fields.
 */
package com.cn21.push.model;

public class ConnectResponse extends BaseResponse2 {
	
	public String deviceId;
	
	public ServerInfo serverInfo;
	
	public int keepAliveInterval;
	
}
