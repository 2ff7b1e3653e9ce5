/*
 * Keeps one shared manager that binds to every installed service answering the push action, elects
 * one of them as the controlling service, and passes pushed data to the app's listener.
 * bindPushService checks registration and stores the public id, then starts PriorityLoaderThread
 * to fetch the SDK and app priority lists; its handler starts a timer whose RebindTimerTask calls
 * handBindPushService about once a minute. handBindPushService unbinds everything through
 * clearCache and rebinds through getConns. chooseMainSerivce and makeDecide read services and
 * versionArray and pick the controller by highest SDK version, then by position in appPriority,
 * falling back to chooseDefault. The winner is appointed, connected to MQTT with the app id and
 * secret, and started by package name. The connection lists, counters and priority strings are
 * package-visible fields shared with the timer task and the loader thread.
 */
package com.cn21.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;
import android.text.TextUtils;

import com.cn21.push.inter.PushListener;
import com.cn21.push.inter.ResponeListener;
import com.cn21.push.mqtt.PushConfig;
import com.cn21.push.service.INewPushService;
import com.cn21.push.util.DebugConfig;
import com.cn21.push.util.DeviceInfo;
import com.cn21.push.util.PermissionChecker;
import com.cn21.push.util.PushLog;
import com.cn21.push.util.ServiceComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public final class NewPushServiceManager {

	/**
	 * The simple class name with the digit 7 appended; PriorityHandler and RebindTimerTask log
	 * under the same tag.
	 */
	static final String TAG = NewPushServiceManager.class.getSimpleName() + 7;
	/**
	 * Created lazily in getInstance, which is synchronized so concurrent first calls still yield a
	 * single instance.
	 */
	static private NewPushServiceManager instance;

	/**
	 * The only type handBindPushService acts on; RebindTimerTask passes the literal 1 for it.
	 */
	private static final int FIRST_IN_TYPE = 1;

	INewPushService service1;

	private PushListener mDefaultListener;
	/**
	 * Elements are cast to Integer in chooseMainSerivce, which scans them for the largest SDK
	 * version.
	 */
	ArrayList versionArray = new ArrayList();
	ArrayList conns = new ArrayList(); // 绑定的连接们
	/**
	 * Elements are cast to INewPushService everywhere; chooseDefault and the single-connection
	 * case read index 0, so it must not be empty there.
	 */
	ArrayList services = new ArrayList(); // 生效服务们
	INewPushService mMainControlService;
	/**
	 * Both strings come from the two halves of the loader's "sdk|app" result; if either is empty,
	 * makeDecide goes straight to chooseDefault, and makeDecide may overwrite sdkPriority with a
	 * suffix of itself.
	 */
	String sdkPriority = "";
	String appPriority = "";
	private Timer timer;
	/**
	 * Counts timer ticks; RebindTimerTask resets it to 0 when it reaches 10.
	 */
	int reBindInterval = 0;
	/**
	 * Flips on each FIRST_IN call while a controller exists, so calls alternate between restarting
	 * the controller and a full requery.
	 */
	boolean isNeedQuery = false;
	/**
	 * clearCache does not reset this, so across rebind cycles it only ever grows.
	 */
	int localMaxVersion = 0;
	String adminPackageName;
	boolean isHasAdmin;
	/**
	 * Tallies of bindService results from the last getConns; allConnCounts is the number of
	 * resolved intents, and clearCache zeroes the first two only.
	 */
	int enableConnCount;
	int allConnCounts;
	int disableConnCount;

	private NewPushServiceManager() {
		super();
	}

	public static synchronized NewPushServiceManager getInstance() {

		if (instance == null) {
			instance = new NewPushServiceManager();

		}
		return instance;

	}

	/**
	 * Returns silently unless PushManager reports registration and openPublicId is nonzero; the
	 * actual binding happens later on the timer thread, not in this call.
	 */
	public void bindPushService(long openPublicId, PushListener pushListener) {
		PushLog.debug(TAG, "packageName:" + PushManager.getInstance().getOpenId());

		if (!PushManager.getInstance().isRegistered()) {
			PushLog.debug(TAG, "bindPushService() ------> 无法绑定，未注册成功或缓存有误。");
			return;
		}
		if (openPublicId == 0) {
			PushLog.debug(TAG, "bindPushService() ------> 无法绑定，pubId=0。");
			return;
		}
		PushManager.getInstance().setPubId(openPublicId);
		// The push service subscribes to the topic of each bound public account.
		PushConfig.getInstance().getSubscriptions().add(String.valueOf(openPublicId));
		mDefaultListener = pushListener;
		// The loader fetches the priority lists first, so the first rebind, one second after the
		// timer starts, already sees them.
		new PriorityLoaderThread(this).start();

	}

	/**
	 * Each call schedules one more RebindTimerTask on the same Timer, so two calls to
	 * bindPushService give two tasks ticking every minute.
	 */
	final void rigsterSystemClock() {
		if (timer == null) {
			timer = new Timer();
		}

		// First run after 1000 ms, then every 60000 ms at a fixed rate.
		timer.scheduleAtFixedRate(new RebindTimerTask(this), 1000L, 60000L);
	}

	/**
	 * With a controller present, the first call restarts its service and sets isNeedQuery, the
	 * next clears everything and rebinds; without one, every call clears and rebinds.
	 */
	final void handBindPushService(int type) {
		switch (type) {
		case FIRST_IN_TYPE: {
			PushLog.debug(TAG, "handBindPushService()注册系统闹钟");
			if (isHasAdmin) {
				if (isNeedQuery) {
					PushLog.debug(TAG, "handBindPushService()注册系统闹钟 isHasAdmin TRUE isNeedQuery TRUE");
					// Old connections must be unbound and counters zeroed before getConns adds
					// fresh ones, otherwise conns would keep stale bindings.
					clearCache();
					getConns();
					isNeedQuery = false;
				} else {
					PushLog.debug(TAG, "handBindPushService()注册系统闹钟 isHasAdmin TRUE isNeedQuery FALSE");
					isNeedQuery = true;
					startMainService();
				}

			} else {
				PushLog.debug(TAG, "handBindPushService()注册系统闹钟 isHasAdmin FALSE");
				clearCache();
				getConns();
			}

			break;
		}
		}

	}

	/**
	 * Each unbind sits in its own try, so one failing connection is logged and the rest are still
	 * unbound.
	 */
	private void clearCache() {
		enableConnCount = 0;
		disableConnCount = 0;
		isHasAdmin = false;
		adminPackageName = "";
		versionArray.clear();
		services.clear();
		for (int i = 0; i < conns.size(); i++) {
			try {
				PushManager.getInstance().getContext().unbindService((ServiceConnection) conns.get(i));
			} catch (Exception e) {
				PushLog.logException(TAG, "clearCache()--unbindService", e);
			}
		}
		conns.clear();
		mMainControlService = null;
	}

	/**
	 * Binds one connection per resolved service with BIND_AUTO_CREATE and keeps it in conns even
	 * when bindService returns false, so clearCache can unbind it later.
	 */
	private void getConns() {
		try {
			String action = "com.cn21.push.service.INewPushService";

			Intent intent = new Intent(action);
			ArrayList intents = createExplicitFromImplicitIntent(PushManager.getInstance().getContext(), intent);
			// Null means either no service matched the action or resolving threw.
			if (intents == null || intents.size() == 0) {
				PushLog.debug(TAG, "bindPushService() ------> 获取显式Intent为空，显式绑定失败-->配置文件你配置对了吗？");
				return;
			}
			allConnCounts = intents.size();
			boolean bindResult;
			PushLog.debug(TAG, "bindPushService() ------> 正在尝试显式绑定..");
			for (int i = 0; i < intents.size(); i++) {
				PushServiceConnection pushServiceConnection = new PushServiceConnection(this);

				bindResult = PushManager.getInstance().getContext().bindService((Intent) intents.get(i),
						pushServiceConnection, Context.BIND_AUTO_CREATE);
				conns.add(pushServiceConnection);
				PushLog.debug(TAG, "bindPushService() ------> 显式绑定" + (bindResult ? "成功" : "失败"));
				if (!bindResult) {
					disableConnCount++;
				} else {
					enableConnCount++;
				}
			}
		} catch (Exception e) {
			PushLog.debug(TAG, "bindPushService() ------> 显式绑定出现异常：" + e.toString());
			PushLog.logException(TAG, "bindPushService() ------> 显式绑定出现异常：", e);
			// The new RuntimeException carries no cause and propagates out of handBindPushService
			// to its caller.
			throw new RuntimeException();
		}
	}

	/**
	 * Three cases: a controller already exists, only one connection exists, or several must be
	 * ranked by makeDecide; exceptions are logged and no fallback is picked.
	 */
	final void chooseMainSerivce() {
		try {
			PushLog.debug(TAG, " isHasAdmin:" + isHasAdmin);
			if (isHasAdmin == true) {// 主服务已经存在
				// An existing controller is reconnected to MQTT with the current credentials and
				// its service restarted.
				mMainControlService.connetMqtt(PushManager.getInstance().getAppId(), PushManager.getInstance().getAppSecret());
				PushLog.debug(TAG, "有主服务存在 donothing-----------------------主控adminPackageName:" + adminPackageName);
				startMainService();// 主服务已经存在
				return;
			} else {
				PushLog.debug(TAG, "conns.size():" + conns.size());
				if (conns.size() == 1) {// 只剩下一个连接
					PushLog.debug(TAG, "只有一个应用启动自己services.size():"

					+ services.size() + "services.get(0):" + services.get(0));
					// With a single connection its service becomes controller without ranking; an
					// empty services list throws here and ends in the catch below.
					mMainControlService = (INewPushService) services.get(0);
					mMainControlService.appointAdmin();
					// Takes PushManager's open id, the value bindPushService logs as the package
					// name.
					adminPackageName = PushManager.getInstance().getOpenId();
					mMainControlService.connetMqtt(PushManager.getInstance().getAppId(), PushManager.getInstance().getAppSecret());
					startMainService();
					return;
				} else {
					PushLog.debug(TAG, "1vision大小是:" + versionArray.size() + "所有的链接数量是：" + conns.size());
					// Example: versions [3, 5, 4] with localMaxVersion 0 leave it at 5; a later
					// cycle with only [3] keeps 5, since the value is never lowered.
					for (int i = 0; i < versionArray.size(); i++) {
						if (localMaxVersion < (Integer) versionArray.get(i)) {
							localMaxVersion = (Integer) versionArray.get(i);
						}
					}
					// Both branches make the same call, so full and partial binding are ranked the
					// same way.
					if (enableConnCount == allConnCounts) {// 完整的绑定成功

						makeDecide();
					} else {
						makeDecide();
					}

				}
			}

		} catch (Exception e) {

			e.printStackTrace();
			PushLog.debug(TAG, "chooseMainSerivce()出错:" + e.toString());

			PushLog.logException(TAG, "chooseMainSerivce()出错:", e);
		}

	}

	/**
	 * Synchronized on the manager; the recursive call below re-enters on the same thread, which
	 * Java's reentrant monitor allows.
	 */
	synchronized private void makeDecide() {

		// 1. 判定最大版本
		// 2. 先判定优先级，同一个版本不同优先级
		// 3. 找不到则按默认排序选取

		try {
			PushLog.debug(TAG, "makeDecide(0)-->services.size():" + services.size() + "---appPriority:" + appPriority);

			// The same-version list built here is not passed on; chooseDefault sorts the whole
			// services list instead.
			if (TextUtils.isEmpty(appPriority) || TextUtils.isEmpty(sdkPriority)) {
				PushLog.debug(TAG, "makeDecide()--appPriority is null");

				ArrayList sameVersionService = new ArrayList();
				for (int i = 0; i < services.size(); i++) {
					if (((INewPushService) services.get(i)).getSdkVersionCode() == localMaxVersion) {
						PushLog.debug(TAG, "cycle0" + "localMaxVersion:" + localMaxVersion + "--services.get(i).getSdkVersionCode():"
								+ ((INewPushService) services.get(i)).getSdkVersionCode());
						sameVersionService.add((INewPushService) services.get(i));
					}
				}

				chooseDefault();
				return;
			}
			// 本地优先第一个就是最大的版本，直接比较优先级
			int maxVersion = sdkPriority.startsWith(String.valueOf(localMaxVersion)) ? localMaxVersion
					: Integer.valueOf(new StringBuilder(String.valueOf(sdkPriority.charAt(0))).toString());
			if (maxVersion == localMaxVersion) {
				PushLog.debug(TAG, "1makeDecide()" + "maxVersion:" + maxVersion + "--localMaxVersion:" + localMaxVersion);
				// A lower index in appPriority wins. Example: appPriority "a.b,c.d" with services
				// c.d and a.b at the same version gives indexes 4 and 0, so a.b becomes
				// controller; matches at index 500 or later are never chosen.
				int leaderIndex = 500;
				for (int i = 0; i < services.size(); i++) {
					if (((INewPushService) services.get(i)).getSdkVersionCode() == maxVersion) {
						PushLog.debug(TAG, "cycle1" + "localMaxVersion:" + localMaxVersion + "--services.get(i).getSdkVersionCode():"
								+ ((INewPushService) services.get(i)).getSdkVersionCode());
						// indexOf is a substring match, so a package name that appears inside
						// another listed name counts at that position.
						int indexCompare = appPriority.indexOf(((INewPushService) services.get(i)).getPackageName());
						if (indexCompare != -1 && indexCompare < leaderIndex) {
							PushLog.debug(TAG, "cycle1 true");
							leaderIndex = indexCompare;
							adminPackageName = ((INewPushService) services.get(i)).getPackageName();
							mMainControlService = ((INewPushService) services.get(i));

							PushLog.debug(TAG, "1选出主服务services.get(i):" + services.get(i));
						}
					}

				}
				PushLog.debug(TAG, "1makeDecide()" + "adminPackageName:" + adminPackageName + "--mMainControlService:" + mMainControlService);
				// No same-version service named in appPriority leaves this null, provided it was
				// null on entry as clearCache leaves it, and chooseDefault decides instead.
				if (mMainControlService == null) {

					chooseDefault();
					return;
				}
				mMainControlService.appointAdmin();
				mMainControlService.connetMqtt(PushManager.getInstance().getAppId(), PushManager.getInstance().getAppSecret());
				PushLog.debug(TAG, "1makeDecide()" + mMainControlService.getPackageName());
				startMainService();
				return;

			} else {
				PushLog.debug(TAG, "2makeDecide()" + "maxVersion:" + maxVersion + "--localMaxVersion:" + localMaxVersion);

				// Local best version absent from the server list: rank the local best-version
				// services by appPriority only.
				if (sdkPriority.indexOf(new StringBuilder(String.valueOf(localMaxVersion)).toString()) == -1) {
					int leaderIndex = 500;
					for (int i = 0; i < services.size(); i++) {
						if (((INewPushService) services.get(i)).getSdkVersionCode() == localMaxVersion) {
							PushLog.debug(TAG, "cycle2" + "localMaxVersion:" + localMaxVersion + "--services.get(i).getSdkVersionCode():"
									+ ((INewPushService) services.get(i)).getSdkVersionCode());
							int indexCompare = appPriority.indexOf(((INewPushService) services.get(i)).getPackageName());
							if (indexCompare != -1 && indexCompare < leaderIndex) {
								PushLog.debug(TAG, "cycle2 true");
								leaderIndex = indexCompare;
								adminPackageName = ((INewPushService) services.get(i)).getPackageName();

								mMainControlService = ((INewPushService) services.get(i));

								PushLog.debug(TAG, "2选出主服务services.get(i):" + services.get(i));
							}
						}
					}
					PushLog.debug(TAG, "2makeDecide()" + "adminPackageName:" + adminPackageName + "--mMainControlService:"
							+ mMainControlService);
					if (mMainControlService == null) {
						chooseDefault();
						return;
					}
					mMainControlService.appointAdmin();
					mMainControlService.connetMqtt(PushManager.getInstance().getAppId(), PushManager.getInstance().getAppSecret());
					PushLog.debug(TAG, "2makeDecide()" + mMainControlService.getPackageName());
					startMainService();
					return;
				}
				// 在本地找到，继续判定最大优先级
				else {

					// Trims sdkPriority to start at the local best version and recurses, so the
					// next pass takes the equal-version branch. Example: "6453" with
					// localMaxVersion 5 becomes "53". The trimmed value stays in the field until
					// the loader reloads it.
					String leaderVersionPriority = sdkPriority.substring(sdkPriority.indexOf(new StringBuilder(String.valueOf(localMaxVersion)).toString()));

					sdkPriority = leaderVersionPriority;
					makeDecide();
					return;
				}

			}

		}

		catch (Exception e) {
			PushLog.debug(TAG, "makeDecide()-->决策逻辑异常:" + e.toString());
			PushLog.logException(TAG, "makeDecide()-->决策逻辑异常:", e);
			try {
				// Any failure during ranking falls back to the default pick.
				chooseDefault();
			} catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}

	}

	/**
	 * Order comes from ServiceComparator; the first service after sorting becomes controller, so
	 * services must not be empty.
	 */
	protected void chooseDefault() throws RemoteException {
		Collections.sort(services, new ServiceComparator());
		adminPackageName = ((INewPushService) services.get(0)).getPackageName();
		mMainControlService = ((INewPushService) services.get(0));
		mMainControlService.appointAdmin();
		mMainControlService.connetMqtt(PushManager.getInstance().getAppId(), PushManager.getInstance().getAppSecret());
		PushLog.debug(TAG, "mMainControlService is null -->" + "2makeDecide()" + mMainControlService.getPackageName());
		startMainService();
		return;
	}

	/**
	 * An empty adminPackageName starts nothing; otherwise the action intent is limited to that
	 * package.
	 */
	protected void startMainService() {
		PushLog.debug(TAG, "ZHUFUWU:" + adminPackageName);
		if (!TextUtils.isEmpty(adminPackageName)) {
			Intent target = new Intent("com.cn21.push.service.INewPushService");
			target.setPackage(adminPackageName);
			PushManager.getInstance().getContext().startService(target);
		}

	}

	/**
	 * Clears credentials both in PushManager and in stored device info and unbinds connections,
	 * but leaves the timer and the conns list as they are.
	 */
	public void unRegisterApp() {

		PushLog.debug(TAG, "unRegisterApp()");
		try {
			PushManager.getInstance().setAppId(0);
			PushManager.getInstance().setAppSecret(null);
			mDefaultListener = null;
			// 解绑
			try {
				// The try surrounds the whole loop, so the first failing unbind skips the
				// remaining connections.
				for (int i = 0; i < conns.size(); i++) {
					PushLog.debug(TAG, "unRegisterApp()--解绑conn:" + conns.get(i));
					PushManager.getInstance().getContext().unbindService((ServiceConnection) conns.get(i));

				}
			} catch (Exception e) {
				PushLog.debug(TAG, "unRegisterApp()--解绑Exception:" + e.toString());
				PushLog.logException(TAG, "unRegisterApp()--解绑Exception", e);

			}

			// 手机中保存的Id
			PushLog.debug(TAG, "unRegisterApp():取消注册");
			// Only the stored values need the context; the in-memory ones above were already
			// cleared.
			if (PushManager.getInstance().getContext() != null) {
				DeviceInfo.saveAppId(PushManager.getInstance().getContext(), 0);
				DeviceInfo.saveAppSecret(PushManager.getInstance().getContext(), null);
				DeviceInfo.setRegistered(PushManager.getInstance().getContext(), false);
			}

		} catch (Exception e) {
			PushLog.logException(TAG, "unRegisterApp", e);
		}

	}

	// 获得所有显示Intent
	private ArrayList createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
		// Builds one explicit intent per resolved service, copying the implicit one so the action
		// is kept; returns null when nothing matches or resolving throws.
		PushLog.debug(TAG, "createExplicitFromImplicitIntent() 构造显式Intent..");
		try {
			// Retrieve all services that can match the given intent
			PackageManager pm = context.getPackageManager();
			List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
			// Make sure at least one match was found
			if (resolveInfo == null || resolveInfo.size() < 1) {
				PushLog.debug(TAG, "createExplicitFromImplicitIntent() no such service matching the specified intent.");
				return null; // 没有找到服务组件
			} else {

				ArrayList intentArrray = new ArrayList();
				// 获取可以显示Intent

				PushLog.debug(TAG, "获取隐士意图");
				for (ResolveInfo resolveInfo1 : resolveInfo) {
					String packageName = resolveInfo1.serviceInfo.packageName;
					String className = resolveInfo1.serviceInfo.name;
					PushLog.debug(TAG, String.format("createExplicitFromImplicitIntent() packageName: %s, className: %s", packageName, className));
					// 创建确定的组件实例
					ComponentName component = new ComponentName(packageName, className);
					// Copying keeps the action, so the bound service receives the same action it
					// was resolved by.
					Intent explicitIntent = new Intent(implicitIntent);
					explicitIntent.setComponent(component);
					intentArrray.add(explicitIntent);
				}
				return intentArrray;
			}
		} catch (Exception e) {
			PushLog.logException(TAG, "createExplicitFromImplicitIntent() 构造显式Intent出现异常", e);
			PushLog.debug(TAG, "createExplicitFromImplicitIntent() 构造显式Intent出现异常");
			return null;
		}
	}

	/**
	 * 设置是否开启debug开关
	 * 
	 * 
	 * 
	 * @param context
	 * @param enable
	 *            true,开启；false，关闭
	 */
	public void setDebugMode(Context context, boolean enable) {
		// debug modle
		DebugConfig.debugEnabled = enable;
		// File logging is on only when debug is on and the storage write permission is granted.
		DebugConfig.fileLogEnabled = DebugConfig.debugEnabled && PermissionChecker.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
	}

	/**
	 * 注册应用
	 * 
	 * @param context
	 * @param appId
	 *            应用Id
	 * @param appSecret
	 *            应用密秘
	 */
	public void registerApp(Context context, long appId, String appSecret) {
		PushLog.debug(TAG, "registerApp()");
		if (context == null)
			throw new IllegalArgumentException("The context cannot be null");
		// Rejects appId 0 or a null secret; an empty secret string passes.
		if (appId == 0 || appSecret == null) {
			throw new IllegalArgumentException("The appId and appSecret cannot be null");
		}
		register(context, appId, appSecret);
	}

	protected void register(Context context, long appId, String appSecret) {

		PushApi.register3(context, appId, appSecret);
	}

	/**
	 * Reuses the stored public id and current listener; with pubId 0 nothing happens.
	 */
	public void reBindReceive() {
		if (PushManager.getInstance().getContext() != null && PushManager.getInstance().getPubId() != 0)
			bindPushService(PushManager.getInstance().getPubId(), mDefaultListener);

	}

	/**
	 * Registers again with the stored credentials, then rebinds, and only when a context, a
	 * nonzero appId and a secret are all present.
	 */
	public void reBindReceiveForRemovePkg() {
		if (PushManager.getInstance().getContext() != null && PushManager.getInstance().getAppId() != 0
				&& PushManager.getInstance().getAppSecret() != null) {
			PushLog.debug(TAG, "reBindReceiveForRemovePkg ()--");
			register(PushManager.getInstance().getContext(), PushManager.getInstance().getAppId(), PushManager.getInstance().getAppSecret());
			bindPushService(PushManager.getInstance().getPubId(), mDefaultListener);
		}

	}

	public void subscribePub(Context context, long pubId, List pushToNames, ResponeListener responeListener) {

		// Same as the six-argument overload with msgType null and msgOffset -1.
		PushApi.subscribeAsync(context, pubId, pushToNames, null, -1, responeListener);
	}

	public void subscribePub(Context context, long pubId, List pushToNames, String msgType, ResponeListener responeListener) {
		PushApi.subscribeAsync(context, pubId, pushToNames, msgType, -1, responeListener);
	}

	public String subscribePub(Context context, long pubId, List pushToNames) {

		return PushApi.subscribe(context, pubId, pushToNames, null, -1);
	}

	public String subscribePub(Context context, long pubId, List pushToNames, String msgType) {
		return PushApi.subscribe(context, pubId, pushToNames, msgType, -1);
	}

	public String subscribePub(Context context, long pubId, List pushToNames, String msgType, long msgOffset) {

		return PushApi.subscribe(context, pubId, pushToNames, msgType, msgOffset);
	}

	/**
	 * Static, unlike the other overloads, so it can be called without getInstance.
	 */
	public static void subscribePub(Context context, long pubId, List pushToNames, String msgType, long msgOffset,
			ResponeListener responeListener) {
		PushApi.subscribeAsync(context, pubId, pushToNames, msgType, msgOffset, responeListener);
	}

	public void unSubscribePub(Context context, long pubId, int cannalType, List pushToNames, ResponeListener responeListener) {

		PushApi.unsubscribeAsync(context, pubId, cannalType, pushToNames, responeListener);
	}

	public String unSubscribePub(Context context, long pubId, int cannalType, List pushToNames) {
		return PushApi.unsubscribe(context, pubId, cannalType, pushToNames);
	}

	public void getPubAccountInfo(Context context, long pubId, ResponeListener responeListener) {

		PushApi.getPubAccountInfoAsync(context, pubId, responeListener);
	}

	public String getPubAccountInfo(Context context, long pubId) {

		return PushApi.getPubAccountInfo(context, pubId);
	}

	public void markReadMsg(Context context, String msgIds, ResponeListener responeListener) {

		PushApi.markReadMsgAsync(context, msgIds, responeListener);
	}

	public String markReadMsg(Context context, String msgIds) {

		return PushApi.markReadMsg(context, msgIds);
	}

	/**
	 * Replaces any listener set earlier; bindPushService also overwrites it.
	 */
	public void registerPushListener(PushListener listener) {
		mDefaultListener = listener;
	}

	public void setDataResponse(long openPublicId, String data) {
		// Data is dropped without notice when there is no listener, no context, or the stored
		// registered flag is false.
		if (mDefaultListener != null && PushManager.getInstance().getContext() != null && DeviceInfo.isRegistered(PushManager.getInstance().getContext())) {
			PushLog.debug(TAG, "pushListener.onPushResponse  -----> data : " + data);
			mDefaultListener.onPushResponse(openPublicId, data);

		}
	}

	public long getPubId() {
		return PushManager.getInstance().getPubId();
	}
}
