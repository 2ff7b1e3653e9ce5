package com.cn21.flow800.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.crypto.TeaStringCipher;
import com.cn21.flow800.prefs.DeviceUuidPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * <p>
 * <p>
 * *        本类描述:获得设备ID
 * 1.包括imei等关联对象的获取
 */
public class DeviceUtils {

    /**
     * imei,或者""
     */
    public static String getImei(Context context) {
        // Returns "" without READ_PHONE_STATE, when no id is reported, or on any exception.
        String imei = "";
        try {
            if (context.getPackageManager().checkPermission(
                    Manifest.permission.READ_PHONE_STATE,
                    context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                imei = "";
            } else {
                imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                if (TextUtils.isEmpty(imei)) imei = "";
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return imei;
    }

    public static String getDeviceId2(Context context) {
        // Uses the saved id when present and only builds one otherwise.
        String deviceId = DeviceUuidPrefs.getDeviceUuid(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getOrCreateDeviceId(context);
        }
        return deviceId;
    }

    public static String getOrCreateDeviceId(Context context) {
        String saveDeviceId = "";
        String str = DeviceUuidPrefs.getDeviceUuid(context);
        if (!TextUtils.isEmpty(str)) {
            saveDeviceId = str;
        }

        // An INSTALLATION file in the root directory is read alongside the saved preference.
        File file = getInstallationFile();
        String mytemp = "";
        try {
            mytemp = readFile(file);
        } catch (IOException localIOException) {
            Logger.logException(localIOException);
        }
        try {
            // When the file has content, the saved id is checked against it and dropped if the
            // check does not match or throws; an empty file leaves the saved id in place.
            if (!TextUtils.isEmpty(mytemp)
                    && !TeaStringCipher.decrypt(URLDecoder.decode(mytemp, "UTF-8"), AppConfig.secret).equals(str)) {
                saveDeviceId = "";
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        if (TextUtils.isEmpty(saveDeviceId)) {
            // A new id is made only when no saved id survived the checks.
            saveDeviceId = generateDeviceId(context);
        }
        // The result is saved to preferences before the file is rewritten.
        DeviceUuidPrefs.setDeviceUuid(context, saveDeviceId);

        file = getInstallationFile();
        try {
            // Writes the encrypted, URL-encoded form of saveDeviceId, the id being returned.
            str = URLEncoder.encode(TeaStringCipher.encrypt(String.valueOf(saveDeviceId), AppConfig.secret), "UTF-8");
            writeFile(file, str);
        } catch (Exception localException1) {
            Logger.logException(localException1);
        }
        return saveDeviceId;
    }


    /**
     * The same IMEI always gives the same id, e.g. "s_" followed by 32 hex digits; without an IMEI
     * the id is random each call.
     */
    private static String generateDeviceId(Context context) {
        /**
         * 优先使用IMEI生成,如果没有,则使用随机UUID
         */
        String feature = getImei(context);
        String str = UUID.randomUUID().toString();

        if (!TextUtils.isEmpty(feature)) {
            try {
                str = UUID.nameUUIDFromBytes(feature.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                Logger.logException(e);
            }
        }
        return "s_" + str.replace("-", "");
    }

    private static File getInstallationFile() {
        String str = StoragePaths.getRootDir();
        return new File(str, "INSTALLATION");
    }


    private static String readFile(File paramFile) throws IOException {
        String str = "";
        if (!paramFile.exists()) {
            str = "";
        } else {
            RandomAccessFile localRandomAccessFile = new RandomAccessFile(paramFile, "r");
            // The whole file is read at once; its length is cast to int.
            byte[] arrayOfByte = new byte[(int) localRandomAccessFile.length()];
            localRandomAccessFile.readFully(arrayOfByte);
            localRandomAccessFile.close();
            // Bytes are decoded with the platform default charset, the same one writeFile uses.
            str = new String(arrayOfByte);
        }
        return str;
    }

    private static void writeFile(File paramFile, String paramString) throws IOException {
        // Replaces any existing file content.
        FileOutputStream localFileOutputStream = new FileOutputStream(paramFile);
        localFileOutputStream.write(paramString.getBytes());
        localFileOutputStream.close();
    }

}
