/*
 * Process-wide singleton that holds the registration values PushApi reads: context, appId,
 * appSecret and openId. It also holds the state flag PushApi uses to run one subscribe or
 * unsubscribe at a time, and the thread pool shared by the async calls. isRegistered fills appId
 * and appSecret from DeviceInfo when they are unset in memory, so stored values are picked up once
 * a context has been set.
 */
package com.cn21.push;

import android.content.Context;

import com.cn21.push.util.DeviceInfo;
import com.cn21.push.util.PushLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * PUSH 管理类，用于管理注册、以及各种注册参数的状态
 */
public class PushManager {
	private static PushManager instance = null;
	private static final String TAG = PushManager.class.getSimpleName();
	/**
	 * Fixed pool of four threads, used by PushApi's async calls from API 11 on.
	 */
	public static ExecutorService executor = Executors.newFixedThreadPool(4);
	private Context context;
	private long appId;
	private String appSecret;
	private long pubId;
	private String openId;
	
	
	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	/**
	 * 接口状态
	 * 0表示处于忙碌状态
	 * 1表示可以处理其他业务
	 */
	private int state = 1;

	private PushManager() {
	}
	
	/**
	 * 懒汉式，支持并发
	 * @return
	 */
	public synchronized static PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public long getAppId() {
		return appId;
	}

	public void setAppId(long appId) {
		this.appId = appId;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public long getPubId() {
		return pubId;
	}

	public void setPubId(long pubId) {
		this.pubId = pubId;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Marker that unsubscribe writes into the openId cache in place of the server openId.
	 */
	public static String getEntityName() {
		return "entity";
	}

	/**
	 * 不是线程安全的
	 * 
	 * @return
	 */
	public boolean isRegistered() {
		// Without a context nothing is loaded, so false is returned even if appId and appSecret
		// were set in memory.
		if(context != null) {
			setAppId(loadAppId(context));
			setAppSecret(loadAppSecret(context));
			if (getInstance().getAppId() != 0 && getInstance().getAppSecret() != null) {
				return true;
			} else {
				PushLog.error(TAG, "the appId or appSecret is null , please call register method");
			}
		}
		
		return false;
	}
	
	private long loadAppId(Context context) {
		// 0 for appId and null for appSecret mean unset, and only then is DeviceInfo read, so
		// values already in memory take precedence.
		if (0 == appId) {
			setAppId(DeviceInfo.getAppId(context));
		}
		
		return this.appId;
	}
	
	private String loadAppSecret(Context context) {
		if (null == appSecret) {
			setAppSecret(DeviceInfo.getAppSecret(context));
		}
		
		return this.appSecret;
	}
}
