/*
 * Delivers a push message to other apps by starting their service that handles a fixed action,
 * with the pub id and payload in the extras "pubId" and "data". Every sender resolves its target
 * through getExplicitServiceIntent2, which turns the action plus a package into an explicit
 * component; when nothing resolves, nothing is sent. sendToApp2 targets one package,
 * sendToTargetMsgCenter2 a package only if it is in the supported list, and sendToOtherMsgCenters2
 * every supported package except one. Exceptions are caught, logged and reported as false.
 */
package com.cn21.push.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * 往应用发送消息的工具类
 */
@SuppressWarnings("all")
public class MessageSender {
	
	/**
	 * 推送消息到指定应用中接收消息的Service
	 * 
	 */
	public static boolean sendToApp2(Context context, String packageName, final long pubId, final String params, boolean enablePing) {
		try {
			PushLog.debug("SendMsgUtils", "sendToApp() searching service.. packageName: " + packageName + " context:" + context);
			// A null intent means no service in that package handles the action, so the method
			// falls through and returns false.
			Intent intent = getExplicitServiceIntent2(context, packageName);
			PushLog.debug("SendMsgUtils", "sendToApp() intent: " + intent);
			if (intent != null) {
				PushLog.debug("SendMsgUtils", "sendToApp() service found, starting service.. pubId: " + pubId);
				
				intent.putExtra("pubId", pubId);
				intent.putExtra("data",params);
				// True means the intent was handed to startService; the ComponentName that
				// startService returns is not checked.
				context.startService(intent);				
					return true;
			}else {
				PushLog.debug("SendMsgUtils", "sendToApp： there is not this intent");
			}
		} catch (Exception e) {
			PushLog.debug("SendMsgUtils", "分发消息异常: " + e.toString());
			PushLog.logException("SendMsgUtils", "sendToApp", e);
		}
		return false;
	}
	
	/**
	 * 发送消息到目标包名的消息中心服务
	 * @param context
	 * @param supportedPackages
	 * @param targetPackageName
	 * @param pubId
	 * @param params
	 * @return
	 */
	public static boolean sendToTargetMsgCenter2(Context context, String[] supportedPackages, String targetPackageName, final long pubId, final String params) {
		try {
			PushLog.debug("SendMsgUtils", "sendToTargetMsgCenter() searching service.. targetPackageName: " + targetPackageName);
			// The target must appear in supportedPackages. A null target, a target not in the
			// list, or a target with no matching service returns false; a null list throws inside
			// the try and also returns false.
			for (String supportedPackage : supportedPackages) {
				if (targetPackageName != null && targetPackageName.equals(supportedPackage)) {
					Intent intent = getExplicitServiceIntent2(context, targetPackageName);
					if (intent != null) {
						PushLog.debug("SendMsgUtils", "sendToTargetMsgCenter() service found, starting service.. pubId: " + pubId);
					
						intent.putExtra("pubId", pubId);
						intent.putExtra("data",params);
						context.startService(intent);
						// Returns on the first match, so a package listed twice still receives
						// only one message.
						return true;
					
					}
				}
			}
		} catch (Exception e) {
			PushLog.logException("SendMsgUtils", "sendToTargetMsgCenter", e);
		}
		return false;
	}
	
	
	/**
	 * 发送消息到除excludedPackageName以外的其它消息中心服务
	 * @param context
	 * @param supportedPackages
	 * @param pubId
	 * @param excludedPackageName
	 * @param params
	 * @return
	 */
	public static boolean sendToOtherMsgCenters2(Context context, String[] supportedPackages, final long pubId, String excludedPackageName, final String params) {
		try {
			PushLog.debug("SendMsgUtils", "sendToOtherMsgCenters() searching services.. targetPackageName: " + excludedPackageName + ", pubId: " + pubId);
			boolean handledSuccessful = false;
			// Unlike the single-target send, this loop goes through the whole list and starts
			// every matching service; a package listed twice receives the message twice. A null
			// excludedPackageName excludes nothing.
			for (String packageName : supportedPackages) {
				if (excludedPackageName != null && excludedPackageName.equals(packageName)) {
					continue;
				}
				Intent intent = getExplicitServiceIntent2(context, packageName);
				if (intent != null) {
					PushLog.debug("SendMsgUtils", "sendToOtherMsgCenters() found a service, starting service.. packageName: " + packageName);
					intent.putExtra("pubId", pubId);
					intent.putExtra("data",params);
					context.startService(intent);
					handledSuccessful = true;
				}
			}
			// True if at least one service was started. An exception partway through returns
			// false, even when earlier services in the list were already started.
			return handledSuccessful;
		} catch (Exception e) {
			PushLog.logException("SendMsgUtils", "sendToOtherMsgCenters", e);
		}
		return false;
	}

/**
 * 构建显式的Service的Intent
 * 
 * @param context
 * @param packageName
 * @return
 */
private static Intent  getExplicitServiceIntent2(Context context, String packageName) {
	PushLog.debug("SendMsgUtils", "getExplicitServiceIntent() creating intent.. packageName: " + packageName);
	Intent serviceIntent = null;
	String ACTION_HANDLE_MSG = "com.cn21.push.NEW_ACTION_HANDLE_MSG";
	
	Intent intent = new Intent(ACTION_HANDLE_MSG);
	// setPackage limits resolution to that single app, and resolveService then returns its best
	// match for the action, or null.
	intent.setPackage(packageName);
	PackageManager pm = context.getPackageManager();
	ResolveInfo info = pm.resolveService(intent, 0);
	if (info != null && info.serviceInfo != null) {
		String serviceCanonicalPackageName = info.serviceInfo.packageName;
		String serviceCanonicalClassName = info.serviceInfo.name;
		ComponentName componentName = new ComponentName(serviceCanonicalPackageName, serviceCanonicalClassName);
		// The copy keeps the action and package and adds the resolved component, so the intent
		// names exactly one service class.
		serviceIntent = new Intent(intent);
		serviceIntent.setComponent(componentName);
		PushLog.debug("SendMsgUtils", "getExplicitServiceIntent() intent has been created, packageName: " + serviceCanonicalPackageName + ", className: " + serviceCanonicalClassName);
	} else {
		PushLog.debug("SendMsgUtils", "getExplicitServiceIntent() info: " + info);
	}
	return serviceIntent;
}

}
