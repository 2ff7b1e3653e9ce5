/*
 * Reports whether the calling process or the app itself holds a permission; a null context always
 * gives false.
 */
package com.cn21.push.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the app holds a permission.
 */
public class PermissionChecker {

	public static boolean hasPermission(Context context, String permission) {
		return context != null
				&& context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}
}
