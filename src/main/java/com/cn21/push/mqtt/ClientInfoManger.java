/*
 * Process-wide holder of the MQTT client's settings and state: app id and secret, device id,
 * server URI, user credentials, keep-alive, connect-attempt values, the registration result, a
 * connecting flag and the set of subscribed public account ids. One lazily created instance is
 * shared through getInstance. Callers write values with the setters and read them back later.
 * Nothing here validates or derives a value except the keep-alive default.
 */
package com.cn21.push.mqtt;

import com.cn21.push.entity.ResRegister;

import java.util.HashSet;
import java.util.Set;

public class ClientInfoManger {

	private long APP_ID;
	private String APP_SECRET;
	private String DEVICE_ID;
	private String SERVER_URI = "";
	private String USER_NAME = null;
	private String USER_PWD = "";
	/**
	 * These start at 3 and 0; this class only stores them through setters and never compares or
	 * changes them itself.
	 */
	private int CONNECT_MAX_TIME = 3;
	private int CONNECT_MQTT_TIME = 0;

	private String APP_SECRET_OF_USER_PWD = "";

	private static ClientInfoManger instance;
	private ResRegister mResRegister = null;
	private int MQTT_KEEP_ALIVE = 60;

	/**
	 * setPubIds replaces the whole reference, so a set obtained earlier from getPubIds is no
	 * longer the one held here.
	 */
	private Set pubIds = new HashSet<String>();// 应用订阅的公众号列表

	/**
	 * 是否正在做连接操作
	 */
	private boolean isConnecting;

	/**
	 * synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized ClientInfoManger getInstance() {
		if (instance == null) {
			instance = new ClientInfoManger();
		}
		return instance;
	}

	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private ClientInfoManger() {

	}

	public Set getPubIds() {
		return pubIds;
	}

	public void setPubIds(Set pubIds) {
		this.pubIds = pubIds;
	}

	public void setMQTT_KEEP_ALIVE(int mQTT_KEEP_ALIVE) {
		MQTT_KEEP_ALIVE = mQTT_KEEP_ALIVE;
	}

	public int getMqttKeepAlive() {
		// A stored 0 falls back to 60, so setMQTT_KEEP_ALIVE(0) gives the default; any other
		// value, negative included, is returned unchanged.
		return this.MQTT_KEEP_ALIVE == 0 ? 60 : MQTT_KEEP_ALIVE;
	}

	public String getAPP_SECRET_OF_USER_PWD() {
		return APP_SECRET_OF_USER_PWD;
	}

	public void setAPP_SECRET_OF_USER_PWD(String aPP_SECRET_OF_USER_PWD) {
		APP_SECRET_OF_USER_PWD = aPP_SECRET_OF_USER_PWD;
	}

	public ResRegister getmResRegister() {
		return mResRegister;
	}

	public void setmResRegister(ResRegister mResRegister) {
		this.mResRegister = mResRegister;
	}

	public int getCONNECT_MAX_TIME() {
		return CONNECT_MAX_TIME;
	}

	public void setCONNECT_MAX_TIME(int cONNECT_MAX_TIME) {
		CONNECT_MAX_TIME = cONNECT_MAX_TIME;
	}

	public int getCONNECT_MQTT_TIME() {
		return CONNECT_MQTT_TIME;
	}

	public void setCONNECT_MQTT_TIME(int cONNECT_MQTT_TIME) {
		CONNECT_MQTT_TIME = cONNECT_MQTT_TIME;
	}

	public boolean isConnecting() {
		return isConnecting;
	}

	/**
	 * A plain flag that callers set and clear; nothing in this class changes it.
	 */
	public void setConnecting(boolean isConnecting) {
		this.isConnecting = isConnecting;
	}

	public long getAPP_ID() {
		return APP_ID;
	}

	public void setAPP_ID(long APP_ID) {
		this.APP_ID = APP_ID;
	}

	public String getAPP_SECRET() {
		return APP_SECRET;
	}

	public void setAPP_SECRET(String APP_SECRET) {
		this.APP_SECRET = APP_SECRET;
	}

	public String getDEVICE_ID() {
		return DEVICE_ID;
	}

	public void setDEVICE_ID(String DEVICE_ID) {
		this.DEVICE_ID = DEVICE_ID;
	}

	public String getSERVER_URI() {
		return SERVER_URI;
	}

	public void setSERVER_URI(String SERVER_URI) {
		this.SERVER_URI = SERVER_URI;
	}

	public String getUSER_NAME() {
		return USER_NAME;
	}

	public void setUSER_NAME(String USER_NAME) {
		this.USER_NAME = USER_NAME;
	}

	public String getUSER_PWD() {
		return USER_PWD;
	}

	public void setUSER_PWD(String USER_PWD) {
		this.USER_PWD = USER_PWD;
	}

}
