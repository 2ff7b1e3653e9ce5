/*
 * Static helpers for checking and discarding downloads. One asks the package manager whether an
 * apk can be parsed. The other removes a task's rows from both database tables and then deletes
 * its file.
 */
package com.cyrovio.multithread.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public class DownloadFileUtil {

	/**
	 * apk检查，通过安装包路径获取包信息
	 * 
	 * @param path
	 *            安装包路径
	 * @return 能获取到包信息时返回true
	 */
	public static boolean isApkComplete(Context context, String path) {
		boolean result = true;
		try {
			// 如果获取不到，表示安装包已损坏
			if (context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES) == null) {
				result = false;
			} else {
				Logger.log("package info is not null");
			}
		} catch (Exception e) {
			result = false;
			Logger.log("checkDownloadedApkCompleted fail:" + e.getMessage());
		}

		return result;
	}

	/**
	 * 清除指定文件和数据库信息
	 * 
	 * @return 成功返回true
	 */
	public static boolean clearDownloadedFile(Context context, String key, File file) {
		boolean result = false;
		try {
			Logger.log("清空指定文件和数据库信息");

			// 删除相关数据库记录
			DownloadDbHelper.init(context);
			DownloadDbHelper.getInstance().deleteDownloadResult(key);
			DownloadDbHelper.getInstance().deleteDownloadInfo(key);

			// 删除下载完的文件
			if (file != null && file.exists()) {
				// 将总文件删除
				file.delete();
			}

			// true only says no exception occurred; the return value of file.delete is not
			// consulted.
			result = true;
		} catch (Exception e) {
			Logger.log("clearDownloadedFile fail:" + e.getMessage());
		}

		return result;
	}
}
