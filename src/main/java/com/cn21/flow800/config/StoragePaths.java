/*
 * Builds storage paths for the app. The root folder under external storage is computed once and
 * cached, and the apk and temp folders are created beneath it on each call if missing.
 */
package com.cn21.flow800.config;

import android.os.Environment;
import android.text.TextUtils;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.util.Logger;

import java.io.File;

/**
 * 路径类
 */

public class StoragePaths {
    private static String cachedRoot = null;

    /**
     * 特定app的外部存储空间，卸载后删除
     * 不依赖WRITE_EXTERNAL_STORAGE权限
     */
    public static File getExternalFilesDir2(){
       return FLApplication.getInstance().getExternalFilesDir(null);
    }

    /**
     * 文件路径默认以此为起点
     */
    public static String getFileSubPath(){
        return  "/liulianglaile/file/";
    }

    /**
     * apk存放路径
     */
    public static String getApkDir() {
        String path = getRootDir() + File.separator + "apk";
        File file = new File(path);
        // The result of mkdirs is not checked, so the returned path is not guaranteed to exist.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 临时目录
     */
    public static String getTempDir(){
        String subPath = "temp";

        // If getRootDir returned null, string concatenation yields a path such as "null/temp".
        String path = StoragePaths.getRootDir() + File.separator + subPath;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 缓存根目录
     */
    public static synchronized String getRootDir() {

        // Null or empty means the root has not been computed or an earlier attempt failed, so a
        // failure is retried on the next call. synchronized keeps two callers from computing it at
        // the same time.
        if (TextUtils.isEmpty(cachedRoot)) {
            try {
                String path = Environment.getExternalStorageDirectory().getPath() + "/liulianglaile/";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Reached only if the folder step did not throw; otherwise cachedRoot stays null
                // and null is returned.
                cachedRoot = file.getAbsolutePath();
            } catch (Exception e) {
                Logger.logException(e);
            }

            Logger.logDebug("FLConfig", "file path :" + cachedRoot);
        }

        return cachedRoot;
    }
}
