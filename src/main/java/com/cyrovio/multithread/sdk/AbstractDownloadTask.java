/*
 * Base for a download task. It holds the Android context only weakly, keeps pause and cancel flags
 * behind the instance lock so one thread can set them while worker threads poll them, and stores
 * the callback that reports results. Subclasses split the work into Runnables through
 * createThreads, report status codes and receive per-block pause, cancel, complete and fail
 * callbacks. DownloadManager calls setManager, then reset, and later createThreads from its
 * dispatcher. The two helpers resolve a save path and check a finished download recorded in the
 * database.
 */
package com.cyrovio.multithread.sdk;

import android.content.Context;
import android.os.Environment;

import com.cyrovio.multithread.sdk.DownloadInfo.DownloadBlock;

import java.io.File;
import java.lang.ref.WeakReference;

public abstract class AbstractDownloadTask {
	// 暂停标志
	private boolean paused;
	// 取消标志
	private boolean cancelled;
	// 上下文
	private WeakReference<Context> contextRef;
	// 下载回调
	protected DownloadCallback manager;

	public AbstractDownloadTask(Context context) {
		paused = false;
		cancelled = false;
		contextRef = null;

		// A weak reference does not keep the Context alive, so getContext may return null and both
		// helpers below check for it.
		contextRef = new WeakReference<Context>(context);
	}

	public Context getContext() {
		return contextRef.get();
	}

	/**
	 * 回调管理
	 * 
	 * @param manager
	 *            下载回调
	 */
	public void setManager(DownloadCallback manager) {
		this.manager = manager;
	}

	/**
	 * 设置暂停标志
	 * 
	 * @param flag
	 *            暂停标志
	 */
	public synchronized void setPaused(boolean flag) {
		this.paused = flag;
	}

	/**
	 * 设置取消标志
	 * 
	 * @param flag
	 *            取消标志
	 */
	public synchronized void setCancelled(boolean flag) {
		this.cancelled = flag;
	}

	/**
	 * 是否暂停
	 */
	public synchronized boolean isPaused() {
		return this.paused;
	}

	/**
	 * 是否取消
	 */
	public synchronized boolean isCancelled() {
		return this.cancelled;
	}

	/**
	 * 获取实际的本地存储路径
	 * 
	 * @param name
	 *            文件名
	 * @return 外部下载目录不可用时返回null
	 */
	protected String getLocalFilePath(String name) {
		String path = null;
		Context context = this.getContext();
		if (context != null) {
			// getExternalFilesDir returns null when shared storage is unavailable, which leaves
			// path null; otherwise the name is joined under the app's downloads folder.
			File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
			if (file != null) {
				path = (new File(file, name)).getAbsolutePath();
			}
		}
		return path;
	}

	/**
	 * 检查已下载文件是否存在及可用性
	 * 
	 * @return 可用时返回下载结果，否则null
	 */
	protected DownloadInfo checkDownloadedFile(String key) {
		DownloadInfo result = null;
		Logger.log("检查已下载完毕文件是否存在");

		try {
			Context context = getContext();
			if (context != null) {
				// init is idempotent, so calling it on every check only builds the helper
				// singleton the first time.
				DownloadDbHelper.init(context);
				DownloadInfo info = DownloadDbHelper.getInstance().getDownloadResult(key);
				// 状态3：下载完成
				if (info != null && info.getState() == 3) {
					File file = new File(info.getUrl());
					if (file.exists()) {
						Boolean needDelete = false;

						// Here getProgress returns the file_type column, because
						// cursorToDownloadInfo stores file_type through setProgress. Only type 0
						// gets an integrity check; other types are accepted as long as the file
						// exists.
						switch (info.getProgress()) {
						// 类型0：apk安装包
						case 0:
							needDelete = !DownloadFileUtil.isApkComplete(context, info.getUrl());
							if (!needDelete) {
								// size holds the progress column (see cursorToDownloadInfo), so a
								// package that parses is reported at 100.
								info.setSize(100);
							}
							break;

						default:
							break;
						}

						if (!needDelete) {
							// 不删除就是可用，传值
							result = info;
						} else {
							// 清空已下载的文件
							DownloadFileUtil.clearDownloadedFile(context, key, file);
						}
					} else {
						// 数据库有数据，但文件不在
						DownloadFileUtil.clearDownloadedFile(context, key, file);
					}
				}
			}
		} catch (Exception e) {
			// Any exception is logged and swallowed, leaving result null as if no usable file
			// existed.
			Logger.log("checkDownloadedFileExists fail:" + e.getMessage());
		}

		return result;
	}

	/*
	 * 以下接口由不同的实现类负责具体实现
	 */

	/**
	 * 重置实例,由manager.startTask 调用
	 */
	abstract void reset();

	/**
	 * 暂停回调
	 * 
	 * @param block
	 *            下载节点信息
	 */
	abstract void onThreadPause(DownloadBlock block);

	/**
	 * 取消回调
	 * 
	 * @param block
	 *            下载节点信息
	 */
	abstract void onThreadCancel(DownloadBlock block);

	/**
	 * 完成回调
	 * 
	 * @param block
	 *            下载节点信息
	 */
	abstract void onThreadComplete(DownloadBlock block);

	/**
	 * 下载异常回调
	 * 
	 * @param block
	 *            下载节点信息
	 * @param ErrorMessage
	 *            错误信息
	 */
	abstract void onThreadFail(DownloadBlock block, String ErrorMessage);

	/**
	 * 创建多线程下载
	 */
	abstract public Runnable[] createThreads();

	/**
	 * 获取下载任务状态
	 */
	abstract public int getStatus();
}
