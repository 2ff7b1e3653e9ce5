/*
 * Produces a persistent device id, preferring a copy cached in preferences and checking it against
 * an encrypted copy in an INSTALLATION file under the storage root. getDeviceId returns the cached
 * id when present and otherwise calls getOrCreateDeviceId. That method reconciles the two stores,
 * generates a new id when needed, then rewrites both. A new id is a name-based UUID of the IMEI
 * when one can be read, else a random UUID, and always carries an s_ prefix with the hyphens
 * removed.
 */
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
        // Returns an empty string when the permission is missing, when the service yields null or
        // empty, or when any exception occurs, so the result is never null.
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

    public static String getDeviceId(Context context) {
        String deviceId = DeviceUuidPrefs.getDeviceUuid(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getOrCreateDeviceId(context);
        }
        return deviceId;
    }

    public static String getOrCreateDeviceId(Context context) {
        String saveDeviceId = "";
        // str keeps the preference value for the file comparison below, independent of
        // saveDeviceId.
        String str = DeviceUuidPrefs.getDeviceUuid(context);
        if (!TextUtils.isEmpty(str)) {
            saveDeviceId = str;
        }

        File file = getInstallationFile();
        String fileContent = "";
        try {
            // A missing file reads as an empty string, which leaves the cached id in force.
            fileContent = readFile(file);
        } catch (IOException e) {
            Logger.logException(e);
        }
        try {
            // When the file exists but decrypts to something other than the cached id, the cached
            // id is dropped and a new one is generated. Example: if preferences are empty and the
            // file holds an id, that id differs from the empty str, so a fresh id is made rather
            // than restoring the file's. A decoding or decryption error is only logged and keeps
            // the cached id.
            if (!TextUtils.isEmpty(fileContent)
                    && !TeaStringCipher.decrypt(URLDecoder.decode(fileContent, "UTF-8"), AppConfig.secret).equals(str)) {
                saveDeviceId = "";
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        if (TextUtils.isEmpty(saveDeviceId)) {
            saveDeviceId = generateDeviceId(context);
        }
        // Both stores are rewritten on every call, even when the id is unchanged, so after a
        // successful write they hold the same id.
        DeviceUuidPrefs.setDeviceUuid(context, saveDeviceId);

        file = getInstallationFile();
        try {
            // Writes the encrypted, URL-encoded form of saveDeviceId, the id being returned.
            str = URLEncoder.encode(TeaStringCipher.encrypt(String.valueOf(saveDeviceId), AppConfig.secret), "UTF-8");
            writeFile(file, str);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return saveDeviceId;
    }


    private static String generateDeviceId(Context context) {
        /**
         * 优先使用IMEI生成,如果没有,则使用随机UUID
         */
        String feature = getImei(context);
        // The random UUID is the fallback; with an IMEI, the name-based UUID makes the id repeat
        // for that IMEI. Example: 123e4567-e89b-... becomes s_123e4567e89b....
        String uuid = UUID.randomUUID().toString();

        if (!TextUtils.isEmpty(feature)) {
            try {
                uuid = UUID.nameUUIDFromBytes(feature.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                Logger.logException(e);
            }
        }
        return "s_" + uuid.replace("-", "");
    }

    private static File getInstallationFile() {
        String rootDir = StoragePaths.getRootDir();
        return new File(rootDir, "INSTALLATION");
    }


    private static String readFile(File file) throws IOException {
        String content = "";
        if (!file.exists()) {
            content = "";
        } else {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            // The whole file is read into one array sized from its length and decoded with the
            // platform default charset, matching writeFile, which encodes with that same charset.
            byte[] bytes = new byte[(int) randomAccessFile.length()];
            randomAccessFile.readFully(bytes);
            randomAccessFile.close();
            content = new String(bytes);
        }
        return content;
    }

    private static void writeFile(File file, String content) throws IOException {
        // Overwrites any existing file content.
        FileOutputStream outputStream = new FileOutputStream(file);
        outputStream.write(content.getBytes());
        outputStream.close();
    }

}
