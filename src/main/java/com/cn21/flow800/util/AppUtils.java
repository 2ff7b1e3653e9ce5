/*
 * Reads package, build and telephony facts for the running app and device, and wraps a few
 * PackageManager and clipboard actions. Most lookups that can fail log the failure through Logger
 * and return a fallback (empty string, 0, false or null) instead of throwing, so callers must
 * check the results rather than catch. getMnc builds on getNetworkOperator; the other methods
 * stand alone.
 */
package com.cn21.flow800.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class AppUtils {

    public static String getAppVersionName(Context context) {
        // Returned as "" when the package lookup throws.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(e);
        }
        return versionName;
    }

    public static int getAppVersionCode(Context context) {
        // 0 is the fallback when the lookup throws, and it can't be told apart from a real version
        // code of 0.
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(e);
        }
        return versionCode;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getSdkVersion() {
        return Build.VERSION.SDK;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getNetworkOperator(Context context) {
        String operatorCode = "";
        try {
            // Any failure, such as a missing telephony service, is logged and yields "". A
            // successful value is the mobile country code followed by the network code.
            operatorCode = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return operatorCode;
    }

    public static String getMnc(Context context) {
        String OperatorCode = getNetworkOperator(context);
        String mnc = "";
        // An empty operator leaves mnc as "". Otherwise the first three characters are the country
        // code and the rest is kept, e.g. "46011" gives "11". A string shorter than three
        // characters throws, is logged, and also yields "".
        if (TextUtils.isEmpty(OperatorCode)) {
        } else {
            try {
                mnc = OperatorCode.substring(3);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return mnc;
    }

    public static String getSubscriberId(Context context) {
        String imsi = "";
        try {
            // Reading the subscriber id can throw, for example without phone-state permission. Any
            // exception is logged and "" is returned.
            imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return imsi;
    }

    /**
     * Check if an app is installed in the system
     *
     * @param context A context
     * @param uri     Package name to check
     * @return True if installed, false otherwise
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is the normal not-installed case, but it is still logged before
            // false is returned.
            Logger.logException(e);
        }
        return packageInfo != null;
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public static void copyToClipboard(Context context, String promoDesc) {
        // The swap to the application context happens before either branch. With a null context
        // both branches skip their work and the method returns silently.
        if (context != null)
            context = context.getApplicationContext();
        // The test is strictly greater than HONEYCOMB, so API 11 itself takes the older
        // android.text.ClipboardManager branch. Both branches set plain text, and only this branch
        // narrows its catch to NullPointerException.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
            if (context != null) {
                try {
                    android.content.ClipboardManager clipM = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipM.setText(promoDesc);
                } catch (NullPointerException e) {
                    Logger.logException(e);
                }
            }
        } else {
            if (context != null) {
                try {
                    android.text.ClipboardManager clipM = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipM.setText(promoDesc);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
    }

    public static String getPackageNameFromApk(Context context, String apkPath) {
        String packageName = null;
        PackageManager pm = context.getPackageManager();
        // Parses the APK file at apkPath without installing it. A file that can't be parsed gives
        // null info, and the method then returns null.
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            packageName = appInfo.packageName;  //得到安装包名称
        }
        return packageName;
    }

    public static boolean launchApp(Context context, String packageName) {
        // Returns false when the package has no launch intent or its activity can't be found, and
        // true once startActivity returns. Other exceptions from startActivity reach the caller.
        boolean success = true;
        try {
            PackageManager pm = context.getPackageManager();
            Intent appIntent = pm.getLaunchIntentForPackage(packageName);
            // no launchable activity for this package
            if (appIntent == null) {
                return false;
            }
            context.startActivity(appIntent);
            success = true;
        } catch (ActivityNotFoundException e) {
            success = false;
            Logger.logException(e);
        }
        return success;
    }

    public static String getSignature(Context context) {
        try {
            String pkgName = context.getPackageName();
            PackageInfo pis = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            // Takes the first signing certificate's character form and keeps its first 30
            // characters. Having no signatures, a shorter string or any other failure is logged
            // and gives null.
            return pis.signatures[0].toCharsString().substring(0, 30);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

}
