/*
 * Collects device and app facts for the push client and keeps the registration flag, app id, app
 * secret, IMSI and per-IMSI device ids in PushPreferences. Persistent values go to one of two
 * files: the default private file (app id, app secret) or a named multi-process file (registration
 * flag, device ids, IMSI, random UUID). The app secret and device ids pass through CryptoUtil
 * before they are stored and after they are read back, and a crypto failure is logged and leaves
 * null. IMSI and IMEI lookups need READ_PHONE_STATE and return "" without it.
 */
package com.cn21.push.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取手机信息
 */
public class DeviceInfo {
	private static final String logTag = DeviceInfo.class.getSimpleName();

	/**
	 * 获取当前SDK版本
	 * @param context
	 * @return
	 */
	public static float getSdkVersion(Context context) {
		// A fixed version number; the context is not consulted.
		return 3.4f;
	}

	/**
	 * 设置注册信息
	 * 
	 * @param context
	 * @param isRegistered
	 */
	public static void setRegistered(Context context, boolean isRegistered) {
		PushPreferences preferences = new PushPreferences(context, "cn21_push_prefernce_multi_process");
		preferences.putBoolean("21cn_is_Registed", isRegistered);
	}
	
	/**
	 * 获取注册信息
	 * 
	 * @return
	 */
	public static boolean isRegistered(Context context) {
		PushPreferences preferences = new PushPreferences(context, "cn21_push_prefernce_multi_process");
		// The default is true, so a device that has never stored the flag counts as registered.
		return preferences.getBoolean("21cn_is_Registed", true);
    }

	/**
	 * 获取appId
	 * 
	 * @return
	 */
	public static long getAppId(Context context) {
		long applicationId = 0L;
		PushPreferences preferences = new PushPreferences(context);
		// 0 means no app id has been saved yet.
		applicationId = preferences.getLong("21cn_appId", 0);
		return applicationId;
	}

	/**
	 * 存储appId
	 * 
	 * @param applicationId
	 */
	public static void saveAppId(Context context, long applicationId) {
		PushPreferences preferences = new PushPreferences(context);
		PushLog.debug("test", "saveAppId ----->");
		preferences.putLong("21cn_appId", applicationId);
	}

	/**
	 * 读取并解密保存的appSecret
	 * 
	 * @param context
	 * @return
	 */
	public static String getAppSecret(Context context) {
		String appSecret = null;
		PushPreferences preferences = new PushPreferences(context);
		String encryptedAppSecret = preferences.getString("21cn_appSecret", null);
		// A missing or empty stored value skips decryption and returns null; a decryption failure
		// is logged and also returns null.
		if (!TextUtils.isEmpty(encryptedAppSecret)) {
			try {
				appSecret = CryptoUtil.decrypt(encryptedAppSecret, "cn21_locale_key_app_secret");
			} catch (Exception e) {
				PushLog.logException(logTag, "getAppSecret", e);
			}
		}
		return appSecret;
	}

	public static void saveAppSecret(Context context, String appSecret) {
		PushPreferences preferences = new PushPreferences(context);
		// A null secret is written as null, which SharedPreferences treats as removing the key; if
		// encryption throws, the previously stored value stays.
		if (appSecret == null) {
			preferences.putString("21cn_appSecret", null);
		} else {
			try {
				String encryptedAppSecret = CryptoUtil.encrypt(appSecret, "cn21_locale_key_app_secret");
				preferences.putString("21cn_appSecret", encryptedAppSecret);
			} catch (Exception e) {
				PushLog.logException(logTag, "saveAppSecret", e);
			}
		}
	}

	/**
	 * 获取当前IMSI对应的已保存deviceId
	 * 
	 * @param context
	 *            上下文对象，用来获得SharedPreferences对象
	 */
	public static String getDeviceId3(Context context) {
		String deviceId = null;
		// Device ids are keyed by IMSI, so after a SIM change the lookup misses and returns null;
		// for example, IMSI "12345" reads key "push_deviceid_12345". Without an IMSI the key ends
		// in an empty string.
		String imsi = getImsi(context);
		String shared_key = "push_deviceid_" + imsi;
		PushLog.debug(logTag, "getDeviceId > shared_key ----->" + shared_key);

		PushPreferences preferences = new PushPreferences(context, "cn21_push_prefernce_multi_process");

		String encryptedDeviceId = preferences.getString(shared_key, null);
		if (!TextUtils.isEmpty(encryptedDeviceId)) {
			try {
				deviceId = CryptoUtil.decrypt(encryptedDeviceId, "cn21_locale_key_device_id");
				PushLog.debug("test", "getDeviceId() ----->shared_key : " + shared_key + " , " + deviceId);
			} catch (Exception e) {
				PushLog.logException(logTag, "getDeviceId", e);
			}
		}

		return deviceId;
	}

	/**
	 * Synchronized on the class, so saves within one process run one at a time. The caller passes
	 * the IMSI, and it must equal what getImsi later returns, or getDeviceId3 will not find the
	 * saved id.
	 */
	public static synchronized void saveDeviceId2(Context context, String imsi,String deviceId) {
		String shared_key = "push_deviceid_" + imsi;
		
		PushLog.debug(logTag,"saveDeviceId() ----> shared_key :" + shared_key + " , deviceId : 保密");
		PushPreferences preferences = new PushPreferences(context, "cn21_push_prefernce_multi_process");
		if (deviceId == null) {
			preferences.putString(shared_key, null);
		} else {
			try {
				String encryptedDeviceId = CryptoUtil.encrypt(deviceId, "cn21_locale_key_device_id");
				PushLog.debug(logTag, "encryptDeviceId ----->" + encryptedDeviceId);
				preferences.putString(shared_key, encryptedDeviceId);
			} catch (Exception e) {
				PushLog.logException(logTag, "saveDeviceId", e);
			}
		}
	}

	/**
	 * 获取当前手机网络连接状态
	 * 
	 * @param context
	 * @return
	 */
	public static String getNetworkType(Context context) {
		String netType = "UNKNOWN";
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// No active network, or one that is neither connected nor connecting, gives "UNKNOWN".
		if (null == networkInfo || !networkInfo.isConnectedOrConnecting())
			return "UNKNOWN";
		switch (networkInfo.getType()) {
		case ConnectivityManager.TYPE_WIFI:
			netType = "wifi";
			break;
		case ConnectivityManager.TYPE_MOBILE:
			// Mobile subtypes map to a generation label; any subtype not listed gives "UNKNOWN".
			switch (networkInfo.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_CDMA: // IS95
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_IDEN:
			case TelephonyManager.NETWORK_TYPE_GPRS:
				netType = "2G";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_UMTS:
				netType = "3G";
				break;
			case TelephonyManager.NETWORK_TYPE_LTE: // 4G
				netType = "4G";
				break;
			default:
				netType = "UNKNOWN";
			}
			break;
		default:
			netType = "UNKNOWN";
			break;
		}

		return netType;
	}

	/**
	 * 获取手机机型
	 * 
	 * @return
	 */
	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * 获取手机系统版本号
	 * 
	 * @return
	 */
	public static String getOsVersion() {
		String release = android.os.Build.VERSION.RELEASE;
		// For example, release "4.4" becomes "android4.4".
		return "android" + release;
	}

	/**
	 * 获得当前应用的版本号
	 * 
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		String version = "";
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			// If the package is not found, the result stays ""; versionName itself may be null.
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			PushLog.logException(logTag, "getVersionName", e);
		}

		return version;
	}

	/**
	 * return IMSI if accessible
	 * <b>Notice!!!</b> add permissions <b>READ_PHONE_STATE</b>
	 * @return
	 */
	public static String getImsi(Context context) {
		String imsi = "";
		// Checking the permission first returns "" at once, so the telephony call is not made
		// without it.
		if (!PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
			PushLog.debug(logTag,"getIMSI() permission.READ_PHONE_STATE is not yet granted.");
			return imsi;
		}

		try {
			TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			imsi = telephonyManager.getSubscriberId();
			// Only all-digit values are kept; null, or any value with a non-digit character,
			// becomes "".
			if (imsi == null || !isNumeric(imsi)) {
				imsi = "";
				PushLog.debug(logTag, "getIMSI() imsi not found.");
			} else {
				PushLog.debug(logTag, String.format("getIMSI() imsi: %s", imsi));
			}
		} catch (Exception e) {
			imsi = "";
			PushLog.debug(logTag, "getIMSI() exception occurred whle getting subscriber id.");
			PushLog.logException(logTag, "getIMSI", e);
		}
		return imsi;
	}
	
	/**
	 * 获得手机的imsi号，判断imsi是否相同，如果不相同则返回，同时缓存起来
	 * 
	 * @param context
	 * @return
	 */
	public static boolean saveImsiIfChanged(Context context){
		boolean flag = false;
		String imsi = DeviceInfo.getImsi(context);//获取手机的imsi号
		PushPreferences preferences = new PushPreferences(context, "cn21_push_prefernce_multi_process");
		// The stored default is "", so on the first call a device without an IMSI returns false,
		// while a real IMSI returns true and is saved.
		String localImsi = preferences.getString("21cn_push_imsi","");
		if(!imsi.equals(localImsi)){
			// Saving here means a second call with the same IMSI returns false until it changes
			// again.
			preferences.putString("21cn_push_imsi", imsi);
			flag = true;
		}
		return flag;
	}
	
	public static boolean isNumeric(String str) {
		// The pattern is compiled on every call, and matches() needs the whole string to fit;
		// because "*" allows zero digits, isNumeric("") is true.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNumber = pattern.matcher(str);
		return isNumber.matches();
	}
	
	/**
	 * 获取手机IMEI
	 * 
	 * @return
	 */
	public static String getImei(Context context) {
		String imei = "";

		if (!PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
			PushLog.debug(logTag, "getIMEI() permission.READ_PHONE_STATE is not yet granted.");
			return imei;
		}

		try {
			TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			imei = telephonyManager.getDeviceId();
			// A null device id becomes "", so callers never receive null from this method.
			if (imei == null) {
				imei = "";
				PushLog.debug(logTag, "getIMEI() imei not found.");
			} else {
				PushLog.debug(logTag, String.format("getIMEI() imei: %s", imei));
			}
		} catch (Exception e) {
			imei = "";
			PushLog.debug(logTag, "getIMEI() exception occurred while getting device id.");
			PushLog.logException(logTag, "getIMSI", e);
		}
		return imei;
	}

	/**
	 * 由android_id生成设备唯一标识，取不到有效的android_id时使用保存的随机UUID
	 */
	public static String getDeviceUuid(Context context) {
		String deviceId = null;
		try {
			String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
			// 排除无效的android_id
			if (null != androidId && !"9774d56d682e549c".equals(androidId)) {
				// nameUUIDFromBytes gives a name-based UUID, so the same android_id maps to the
				// same id on every call.
				UUID deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
				deviceId = deviceUuid.toString();
			} else {
				// This fallback keeps the random UUID in the multi-process file, so all processes
				// share it once it has been created.
				PushPreferences mPreferences = new PushPreferences(context, "cn21_push_prefernce_multi_process");
				deviceId = mPreferences.getString("randomUUID", null);
				if (null == deviceId) { // 生成一次随机UUID并保存，保证之后每次取到的值相同
					deviceId = UUID.randomUUID().toString();
					mPreferences.putString("randomUUID", deviceId);
				}
			}
		} catch (Exception e) {
			// Any failure, such as a settings or preference error, returns null instead of a
			// partly built id.
			deviceId = null;
			PushLog.logException(logTag, "getSN", e);
		}
		return deviceId;
	}
}
