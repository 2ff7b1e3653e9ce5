/*
 * Process-wide holder of the MQTT connection state that MqttClientManager, ConnectListener and
 * ServerInfoHandler share. It holds the in-progress flag and retry counters, the last connect
 * reply and the credentials derived from it, the registration time and openId, and the topic set
 * to subscribe to. The accessors are plain field reads and writes, apart from the keep-alive
 * default.
 */
package com.cn21.push.mqtt;

import com.cn21.push.model.ConnectResponse;

import java.util.HashSet;
import java.util.Set;

public class PushConfig {
	private static PushConfig dis = null;
 
	/**
	 * True from the moment start2 begins an attempt until a connect result, an error or a
	 * server-information outcome clears it; while true, start2 returns at once.
	 */
	private boolean connecting;
	/**
	 * start2 stops retrying once reconnectCount exceeds this value.
	 */
	private int maxReconnectTimes = 3;
	private int reconnectCount = 0;

	private ConnectResponse connectResponse = null;

	/**
	 * Empty-string and null defaults both count as missing in MqttClientManager.paramsIsEmpty2.
	 */
	private String serverUri = "";
	private String deviceId;
	private String userName = null;
	private String password = "";
	private String encryptKey = "";
	/**
	 * In seconds, since it is passed to MqttConnectOptions.setKeepAliveInterval.
	 */
	private int keepAliveInterval = 60;
	private long lastUpdateTime;
	private String openId;
	/**
	 * Raw set whose elements ConnectListener copies into a String array, so every element must be
	 * a String.
	 */
	private Set subscriptions = new HashSet();
	
	/**
	 * Synchronized lazy creation, so concurrent first calls still share one instance.
	 */
	public static synchronized PushConfig getInstance() {
		if (dis == null) {
			dis = new PushConfig();
		}
		return dis;
	}

	private PushConfig() {
	
	} 
	
	/**
	 * Returns the live set itself; changes made by callers are what ConnectListener subscribes to
	 * after the next successful connect.
	 */
	public Set getSubscriptions() {
		return subscriptions;
	}

	public void setKeepAliveInterval(int keepAliveInterval) {
		this.keepAliveInterval = keepAliveInterval;
	}

	/**
	 * A value of 0, for example from a reply without the field, falls back to 60 seconds.
	 */
	public int getKeepAliveInterval() {
		return keepAliveInterval == 0 ? 60 : keepAliveInterval;
	}

	public String getEncryptKey() {
		return encryptKey;
	}

	public void setEncryptKey(String encryptKey) {
		this.encryptKey = encryptKey;
	}

	public ConnectResponse getConnectResponse() {
		return connectResponse;
	}

	public void setConnectResponse(ConnectResponse connectResponse) {
		this.connectResponse = connectResponse;
	}

	public int getMaxReconnectTimes() {
		return maxReconnectTimes;
	}

	public int getReconnectCount() {
		return reconnectCount;
	}

	public void setReconnectCount(int reconnectCount) {
		this.reconnectCount = reconnectCount;
	}

	public boolean isConnecting() {
		return connecting;
	}

	public void setConnecting(boolean connecting) {
		this.connecting = connecting;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getServerUri() {
		return serverUri;
	}

	public void setServerUri(String serverUri) {
		this.serverUri = serverUri;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
}
