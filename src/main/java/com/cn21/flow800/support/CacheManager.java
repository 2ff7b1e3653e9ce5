/*
 * Keeps the app's caches in check: it drops one of the ad images, reports the total cache size as
 * text, and on request empties the database tables plus every cache folder. getCacheSize and
 * clearCache walk the same three places: the internal cache dir, the external cache dir when
 * external storage is mounted, and the StoragePaths root dir when it is set and exists. Both
 * deletion paths go through deleteRecursively.
 */
package com.cn21.flow800.support;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.db.cache.DatabaseManager;
import com.cn21.flow800.util.FileUtils2;
import com.cn21.flow800.util.Logger;

import java.io.File;
import java.util.Date;

/**
 * 缓存管理器
 */
public class CacheManager {
    /**
     * 清除广告图片
     * 
     * @param context
     */
    public static void trimAdCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            trimAdFiles(context.getExternalCacheDir());
        }
    }

    private static void trimAdFiles(File dir) {
        File file = new File(dir.getAbsolutePath() + "/21CN_ADS");
        Logger.logDebug("TAS", "路径：" + file.getAbsolutePath());
        if (null != file && file.exists() && file.isDirectory()) {
            Logger.logDebug("TAS", "数量：" + file.listFiles().length);
            File[] files = file.listFiles();
            // Only the first two entries of listFiles are compared, and the older one is deleted;
            // with a single file nothing happens. Example: file1 modified at 1000 ms and file2 at
            // 2000 ms, so 1000 > 2000 fails and file1 is deleted; equal times also delete file1.
            if (files.length == 1) {
                return;
            } else if (files.length > 1) {
                File file1 = files[0];
                File file2 = files[1];

                Date date1 = new Date(file1.lastModified());
                Date date2 = new Date(file2.lastModified());

                if (date1.getTime() > date2.getTime()) {
                    file2.delete();
                } else {
                    file1.delete();
                }
            }
        }
    }

    /**
     * 清除缓存
     * 
     * @param context
     */
    public static void clearCache(Context context) {
        // Database tables are cleared before the folders, and getCacheSize does not count them in
        // its total.
        DatabaseManager.getInstance().clearAllTables();
        deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
        if (!TextUtils.isEmpty(StoragePaths.getRootDir())) {
            File file = new File(StoragePaths.getRootDir());
            if (file.exists())
                deleteRecursively(file);
        }
    }

    /**
     * 获取缓存大小
     * 
     * @param context
     * @return
     */
    public static String getCacheSize(Context context) {
        String result = "";
        try {
            long size = FileUtils2.getFileSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                size += FileUtils2.getFileSize(context.getExternalCacheDir());
            }
            if (!TextUtils.isEmpty(StoragePaths.getRootDir())) {
                File file = new File(StoragePaths.getRootDir());
                if (file.exists())
                    size += FileUtils2.getFileSize(file);
            }
            // On any exception the result stays the empty string rather than a partial size.
            result = FileUtils2.formatSize(size);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    /**
     * 递归删除
     *
     */
    private static boolean deleteRecursively(File dir) {
        boolean result = true;
        if (dir != null) {
            boolean isExists = dir.exists();
            boolean isDir = false;

            try {
                if (isExists) {
                    isDir = dir.isDirectory();
                } else {
                    return result;
                }

                // For a directory only the files are deleted; each subdirectory is emptied by
                // recursion but kept, and the result stays true whatever the child deletions
                // return. Only a plain file's own delete, or an exception, sets the result.
                if (isDir) {
                    File[] children = dir.listFiles();
                    for (File child : children) {
                        if (child.isDirectory()) {
                            deleteRecursively(child);
                        } else {
                            child.delete();
                        }
                    }
                } else {
                    result = dir.delete();
                }
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }
}
