/*
 * Checks whether apps are installed and whether contact and notification permissions are granted,
 * and launches other apps. checkPermissionGranted combines a runtime permission check with an
 * AppOps check reached through reflection. It tracks one statistics event on entry and one for the
 * outcome. checkPostNotificationOp reads the hidden OP_POST_NOTIFICATION constant and calls
 * checkOpNoThrow by reflection. A reflection failure in either check leaves the result false.
 */
package com.cn21.flow800.util;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.cn21.flow800.stat.StatisticsHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * <p>
 * <p>
 * *        本类描述:权限干预的相关方法类
 * 1.具体权限的判断方法封装
 */
public class PermissionUtils {


    /**
     * 判断应用是否已安装
     *
     * @param packageName 所要判断的APP的包名
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Scans the installed packages by name; a null packageName matches nothing, and any
        // exception, such as one from a null context, yields false.
        boolean isInstall = false;
        try {
            List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    if (pinfo.get(i).packageName.equals(packageName)) {
                        isInstall = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return isInstall;
    }

    /**
     * 检查通讯录权限
     */
    public static boolean checkPermissionGranted(Context context, String permission) {
        // Tracked before any check, so every call counts once under addresslistpermissions and
        // once under either the allowed or the notallowed event.
        StatisticsHelper.trackEvent(context, "addresslistpermissions");
        //先检查权限，再用AppOps判断二重。
        int OP_READ_CONTACTS = 4;
        //第一重判断
        boolean permissionOnce = false;
        // Any exception in this block, including one from the package lookup, makes the first
        // check false.
        try {
            int targetSdkVersion = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).applicationInfo.targetSdkVersion;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0以上
                Logger.logDebug("TAG", "23权限判断");
                // On API 23 and above the given permission is checked through the context, of
                // whatever kind it is.
                permissionOnce = (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
                Logger.logDebug("TAG", "permission：" + permissionOnce);
            } else {
                Logger.logDebug("TAG", "23以下权限判断");
                // Below API 23, the check is fixed to READ_CONTACTS for this process, whatever
                // permission is passed in.
                permissionOnce = (context.checkPermission(Manifest.permission.READ_CONTACTS,
                        android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED);
                Logger.logDebug("TAG", "permission：" + permissionOnce);
            }
        } catch (Exception e) {
            e.printStackTrace();
            permissionOnce = false;
        }

        //第二重判断
        boolean permissionTwice = false;
        // The AppOps check runs only after the first check passes, so both checks must succeed for
        // a true result.
        if (permissionOnce) { //是否开启通讯录权限： true 是，false 否
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String OP_STR = "checkOp";
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                try {
                    // checkOp is invoked by reflection with the op number held in OP_READ_CONTACTS
                    // and the calling uid; a thrown exception is only logged and leaves the second
                    // check false.
                    int result = (Integer) AppOpsManager.class.getDeclaredMethod(OP_STR,
                            int.class, int.class, String.class).
                            invoke(appOpsManager, OP_READ_CONTACTS,
                                    Binder.getCallingUid(), context.getPackageName());
                    // Any mode other than MODE_ALLOWED counts as denied.
                    if (result == AppOpsManager.MODE_ALLOWED) {
                        permissionTwice = true;
                    } else {
                        permissionTwice = false;
                    }
                } catch (Exception e1) {
                    Logger.logInfo("TAG", Log.getStackTraceString(e1));
                }

            } else {
                // Before API 19 the second check cannot run, so the method returns false on those
                // versions.
                Log.e("", "Below API 19 cannot invoke!");
            }
        }
        Logger.logDebug("TAG", "二重判断：" + permissionTwice);
        if (permissionOnce && permissionTwice) {
            StatisticsHelper.trackEvent(context, "addresslistpermissions_allowed");
        } else {
            StatisticsHelper.trackEvent(context, "addresslistpermissions_notallowed");
        }
        return permissionOnce && permissionTwice;

    }

    /**
     * Passes the value of the hidden OP_POST_NOTIFICATION field, with the app's uid and package,
     * to checkOpNoThrow; any reflective failure, such as an absent field, returns false.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean checkPostNotificationOp(Context mContext) {

        AppOpsManager appOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);

        ApplicationInfo appInfo = mContext.getApplicationInfo();
        String pkg = mContext.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        boolean enable = false;

        try {

            appOpsClass = Class.forName(AppOpsManager.class.getName());

            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);

            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the object passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);

            enable = ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }


    /**
     * 启动第三方app
     *
     * @return 是否成功启动:
     */
    public static boolean launchApp(Context context, String packageName) {
        // Starts as true, so naming this app's own package counts as a success without starting
        // anything.
        boolean isLaunched = true;
        // packageName must be non-null, since only the context is null-checked before isEmpty is
        // called.
        if (context == null || packageName.isEmpty())
            return false;

        /**
         * 自己拉起自己时不启动，直接返回true
         */
        if (!context.getPackageName().equals(packageName)) {
            try {
                // A package with no launch intent yields null and a result of false; an exception
                // from startActivity also returns false.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    context.startActivity(intent);
                } else {
                    isLaunched = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isLaunched = false;
            }
        }
        return isLaunched;
    }
}
