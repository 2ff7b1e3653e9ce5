/*
 * Reports network state and derives file names for downloads. isNetworkAvailable falls back to the
 * application instance for a null context and answers false on any error. getNetworkTypeCode reads
 * the active connection and encodes no connection as -1, Wi-Fi as -101 and mobile as the raw
 * telephony subtype. mapNetworkType folds these into -1, -101 or a generation code from 0 to 3,
 * which getNetworkType turns into a label. getFileNameFromUrl opens a connection to read the
 * response headers, and falls back to the URL's last path segment.
 */
package com.cn21.flow800.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cn21.flow800.FLApplication;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 本类描述:网络状态相关工具
 */
public class NetworkUtils {

    /**
     * 检查手机的网络情况 : true 网络可用,false not available
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            if (context == null) {
                context = FLApplication.getInstance();
            }
            ConnectivityManager cm = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo ni = cm.getActiveNetworkInfo();

            // Only isAvailable is checked here, so an available but not yet connected network
            // counts as usable, unlike in getNetworkTypeCode.
            return ni != null && ni.isAvailable();
        } catch (Exception e) {
            Logger.logException(e);
        }

        return false;
    }


    /**
     * 返回网络类型名称：None、Wi-Fi、Unknown、2G、3G、4G
     */
    public static String getNetworkType(Context context) {
        int value = getNetworkTypeCode(context);
        // Example: code 2 from an HSPA link gives 3G; code 0 and any code without a case keep
        // Unknown.
        String type = "Unknown";
        switch (value) {
            case -1:
                type = "None";
                break;
            case -101:
                type = "Wi-Fi";
                break;
            case 0:
                type = "Unknown";
                break;
            case 1:
                type = "2G";
                break;
            case 2:
                type = "3G";
                break;
            case 3:
                type = "4G";
                break;
            default:
                break;
        }
        return type;
    }


    /**
     * The sentinels -101 and -1 pass through unchanged because getNetworkTypeCode stores them in
     * the same variable as telephony subtypes. Any subtype without a case, including 0, maps to 0,
     * which means Unknown.
     */
    private static int mapNetworkType(int subType) {
        switch (subType) {

            case -101:
                return -101;

            case -1:
                return -1;
                /**
                 * 2g
                 */
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;

            /**
             * 3g
             */
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return 2;
            /**
             * 4g
             */
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 3;
            default:
                return 0;
        }
    }

    public static int getNetworkTypeCode(Context context) {
        // Starts at 0, and only NullPointerException is caught, so a null context fails at
        // getApplicationContext and yields 0, which is Unknown.
        int netWorkType = 0;
        try {
            ConnectivityManager conn = (ConnectivityManager)
                    context.getApplicationContext().
                            getSystemService((Context.CONNECTIVITY_SERVICE));
            NetworkInfo info = conn.getActiveNetworkInfo();
            // Unlike isNetworkAvailable, this also requires the connection to be connected.
            if (info == null || !info.isAvailable() || !info.isConnected()) {
                netWorkType = -1;
            } else {
                int type = info.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    netWorkType = -101;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    // The raw subtype, such as NETWORK_TYPE_LTE, is stored as is and mapped to 3
                    // below.
                    netWorkType = telephonyManager.getNetworkType();
                } else {
                    // Other connection types, such as ethernet or Bluetooth, count as Unknown.
                    netWorkType = 0;
                }
            }
        } catch (NullPointerException ne) {
            Logger.logException(ne);
        }
        return mapNetworkType(netWorkType);
    }

    /**
     * 获取网络文件名称
     */
    public static String getFileNameFromUrl(String strUrl) {
        // Stays null when the connection, the header map or its key set is null, or when an I/O,
        // index or null pointer error occurs before a name is chosen.
        String strFileName = null;
        boolean isok = false;
        try {
            URL url = null;
            URLConnection conn = null;

            url = new URL(strUrl);
            // openConnection followed by getHeaderFields performs the request, so this method
            // blocks on network I/O.
            conn = url.openConnection();
            if (conn != null) {
                Map<String, List<String>> hf = conn.getHeaderFields();
                if (hf != null) {
                    Set<String> key = hf.keySet();
                    if (key != null) {
                        for (String skey : key) {
                            List<String> values = hf.get(skey);
                            for (String value : values) {
                                // Header values are re-read from their ISO-8859-1 bytes as UTF-8,
                                // so UTF-8 file names sent raw in a header come out readable.
                                String result = new String(value.getBytes("ISO-8859-1"), "UTF-8");
                                int location = result.indexOf("filename");
                                int lastEqual;
                                String fileNameClause;
                                // Everything after the first '=' that follows "filename" is taken.
                                // Example: attachment; filename="a.apk" yields "a.apk" with its
                                // quotes. A later value of the same header overwrites an earlier
                                // one, and the loop stops after the first header that matched.
                                if (location >= 0) {
                                    isok = true;
                                    fileNameClause = result.substring(location + "filename".length());
                                    lastEqual = fileNameClause.indexOf('=');
                                    strFileName = fileNameClause.substring(lastEqual + 1);
                                }

                            }
                            if (isok == true) {
                                break;
                            }
                        }
                        if (strFileName == null || "".equals(strFileName)) {

                            // Fallback to the last path segment: /dl/app.apk gives app.apk. A path
                            // ending in / gives an empty name, which then trips the caught index
                            // error on the quote check and is returned as an empty string.
                            strFileName = url.getPath().substring(url.getPath().lastIndexOf('/') + 1);

                            // Names longer than 64 characters are replaced by a random
                            // 32-character hex name, keeping only an .apk suffix.
                            if (strFileName.length() > 64) {
                                boolean apk = strFileName.endsWith(".apk");
                                strFileName = UUID.randomUUID().toString().replace("-", "");
                                if (apk) {
                                    strFileName += ".apk";
                                }
                            }
                        }
                        // Percent escapes are decoded for names from both the header and the path.
                        strFileName = URLDecoder.decode(strFileName, "UTF-8");

                        if (strFileName.charAt(0) == '"') {
                            strFileName = strFileName.substring(1, strFileName.length() - 1);
                        }
                        if (strFileName.charAt(strFileName.length() - 1) == '"') {
                            strFileName = strFileName.substring(0, strFileName.length() - 2);
                        }
                    }
                }
            }
        } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
            Logger.logException(e);
        }
        return strFileName;
    }
}
