/*
 * Runs one file download split into byte ranges that are fetched on separate threads.
 * createThreads either reuses a stored DownloadInfo whose block count matches the manager's thread
 * count, or asks the server for the length, preallocates the file, splits it into ranges and saves
 * them, then wraps each block in a DownloadWorker. Each worker calls downloadPart, which streams
 * its range into the shared file, updates the block's byte count and the summed progress, and ends
 * in onThreadPause, onThreadFail or, through a DownloadException, onInterrupt. The finishedCount
 * and stoppedCount counters decide when the last block settles the whole task, and cancelled2 is
 * the stop flag checked before network steps and after each read chunk.
 */
package com.cyrovio.multithread.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrovio.multithread.sdk.DownloadInfo.DownloadBlock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * The class will reload or rebuild the task, and spawn download workers.
 */
public class MultiThreadDownloadTask extends AbstractDownloadTask {

	private final int connectTimeout = 20000;
	private final int readTimeout = 20000;
	private final int requestTimeout = 20000;
	/**
	 * Minimum milliseconds between two progress events; updateProgress also uses this gap as the
	 * window for measuring speed.
	 */
	private final int progressInterval = 1000;
	private final String zeroSpeedText = "0 B/S";
	/**
	 * Shared stop flag read by the workers; setCancelled and setPaused both raise it, so a pause
	 * also halts the workers at their next check.
	 */
	private final AtomicBoolean cancelled2 = new AtomicBoolean();
	private int threadCount = 1;
	/**
	 * Worker count of the current run, passed with every event to the manager; notifyStatus clears
	 * it on any status other than 2.
	 */
	private int activeCount = 0;
	/**
	 * Blocks whose range is fully written; onThreadPause compares this with threadCount to find
	 * the last block.
	 */
	private final AtomicInteger finishedCount = new AtomicInteger();
	/**
	 * Blocks that stopped on pause or cancel; the stop handlers add it to finishedCount, so a mix
	 * of finished and stopped blocks still ends the task once.
	 */
	private final AtomicInteger stoppedCount = new AtomicInteger();

	private DownloadDbHelper manager2 = null;
	private long lastSpeedTime = 0;
	private int speedBytes = 0;
	private String speedText = zeroSpeedText;
	/**
	 * Byte total at the previous speed sample; obtainTask seeds it with the resumed total so the
	 * first sample counts only new bytes.
	 */
	private volatile long lastDownloaded = 0;
	private volatile long downloadedBytes = 0;
	/**
	 * Volatile because createThreads may replace the whole DownloadInfo while workers and
	 * callbacks read it.
	 */
	private volatile DownloadInfo info = null;

	public MultiThreadDownloadTask(Context context, String key, String name, String url, String path, int fileType) {
		super(context);
		DownloadDbHelper.init(context);
		// The DownloadInfo slots are used under other names: the name goes into path and the file
		// type into progress, and the getters at the end of this class read them back the same
		// way.
		this.info = new DownloadInfo(key, url, path);
		this.info.setPath(name);
		this.info.setProgress(fileType);
		init();
	}

	private void init() {
		this.manager2 = DownloadDbHelper.getInstance();
		this.resetState();
	}

	/**
	 * Clears per-run counters and the stop flag, so a task paused earlier can start again with
	 * createThreads.
	 */
	private void resetState() {
		this.cancelled2.set(false);
		this.finishedCount.set(0);
		this.stoppedCount.set(0);
		this.downloadedBytes = 0;
		this.speedBytes = 0;
		this.speedText = this.zeroSpeedText;
	}

	@Override
	public Runnable[] createThreads() {
		Runnable[] threads = null;
		try {
			// 第一步：从本地读取或者从网络上重新构造下载类
			Logger.log("下载任务初始化");
			
			// Without a manager the thread count stays at its last value, which starts at 1.
			if (this.manager != null) {
				this.threadCount = this.manager.getThreadCount();
			}
			this.resetState();
			// A stored layout is kept only when its block count equals the current thread count;
			// any other count forces a rebuild, since ranges cannot be mapped onto a different
			// split.
			if (this.info.getBlocks() == null || this.info.getBlocks().isEmpty()
					|| this.info.getBlocks().size() != this.threadCount) {
				Logger.log("重新构造下载文件类");
				DownloadInfo info_web = this.checkDownloadedFile(this.info.getKey());
				// A record from checkDownloadedFile means the file is already known locally;
				// onThreadPause(null) reports completion if its status is 3, and no workers are
				// started.
				if (info_web != null) {
					info_web.setPath(this.getName());
					this.info = info_web;
					
					this.onThreadPause(null);
					return null;
					
				} else {
					info_web = this.obtainTask(this.info.getKey(), this.info.getName(), this.info.getUrl());
					if (info_web != null) {
						info_web.setProgress(this.getFileType());
						info_web.setPath(this.getName());
						this.info = info_web;
					}
				}
			}

			// Reached when obtainTask returned null or nothing replaced an empty block list; a
			// plain Exception here is reported through onThreadFail.
			if (this.info.getBlocks() == null || this.info.getBlocks().isEmpty()) {
				Logger.log("构造下载文件类失败");
				throw new Exception("构造下载文件失败");
			}

			// 第二步：构造下载线程任务
			final int threadsLength = this.info.getBlocks().size();
			threads = new Runnable[threadsLength];
			for (int i = 0; i < threadsLength; i++) {
				DownloadBlock block = this.info.getBlocks().get(i);
				threads[i] = new DownloadWorker(this, block);
			}
			// A stop during setup is turned into a DownloadException so the catch below routes it
			// to onInterrupt, which picks cancel or pause handling.
			if (this.cancelled2.get()) {
				throw new DownloadException("初始化停止");
			}

			// 第三步：准备下载线程
			this.activeCount = threads.length;
		} catch (Exception e) {
			// Any failure returns null so the caller starts no workers.
			if (e instanceof DownloadException) {
				this.onInterrupt(((DownloadException) e).getBlock());
			} else {
				this.onThreadFail(null, e.getMessage());
			}
			threads = null;
		}
		return threads;
	}

	@Override
	/* package */void reset() {
		this.notifyStatus(4, this.getProgress(), 0, this.zeroSpeedText, (int) this.downloadedBytes, null);
	}

	@Override
	/* package */synchronized void onThreadFail(DownloadBlock block, String message) {
		// 回调方法必须被同步，防止处理的一致性
		Logger.log("下载失败，描述：" + message);

		// Raising the stop flag makes every other worker quit at its next chunk, so one failing
		// block fails the whole task.
		this.cancelled2.set(true);
		if (block != null) {
			// Only IOException paths pass a block, so the bytes already written for that range are
			// kept for a later resume.
			this.manager2.updateThreadProgress(this.getKey(), block);
		}
		manager2.saveDownloadResult(this.getKey(), this.getName(), this.getFileSize(), this.getUrl(), this.getSavePath(),
				5, this.getProgress(), this.getFileType());
		this.notifyStatus(5, this.getProgress(), 0, this.zeroSpeedText,
				(int) this.downloadedBytes, message);
	}

	@Override
	/* package */void onThreadPause(DownloadBlock block) {
		// A null block comes only from createThreads; if the stored status is not 3 it still
		// counts as one finished block below.
		if (block == null) {
			if (this.getStatus() == 3) {
				Logger.log("数据库存在已下载完毕文件");
				this.notifyStatus(3, 100, 0, this.zeroSpeedText, this.getFileSize(), null);
				return;
			}
		} else {
			Logger.log("部分下载完成，保存到数据库");
			this.manager2.updateThreadProgress(this.getKey(), block);
		}
		// Only the call that brings the count to threadCount checks the result; earlier blocks
		// return after saving their progress.
		if (this.finishedCount.addAndGet(1) >= this.threadCount) { // 所有分段下载大小总和
			int totalDownloaded = 0;
			for (DownloadBlock b : this.info.getBlocks()) {
				totalDownloaded += b.getDownloaded();
			}
			// The summed block bytes must equal the file size; for example blocks of 3, 3 and 4
			// bytes pass for a 10-byte file, while any shortfall is reported as failure.
			if ((totalDownloaded > 0) && (totalDownloaded == this.info.getDownloaded())) {
				
				// File type 0 gets an extra check through isApkComplete; a file that fails it is
				// deleted and reported with status 5.
				if (this.getFileType() == 0
						&& !DownloadFileUtil.isApkComplete(this.getContext(), this.getSavePath())) { 
					// 全部下载完成，但文件不合法
					Logger.log("全部下载完成，文件非法");
					DownloadFileUtil.clearDownloadedFile(this.getContext(), this.getKey(), new File(this.getSavePath()));
					this.notifyStatus(5, 100, 0, this.zeroSpeedText, totalDownloaded, "下载的文件不合法");
					
				} else { 
					// 全部下载完成
					Logger.log("全部下载完成，保存到数据库");
					this.manager2.saveDownloadResult(this.getKey(), this.getName(), this.getFileSize(), this.getUrl(),
							this.getSavePath(), 3, 100, this.getFileType());
					this.notifyStatus(3, 100, 0, this.zeroSpeedText, totalDownloaded, null);
				}
			} else {
				Logger.log("doFinish, 下载大小为0或者不符合最终大小");
				this.onThreadFail(null, "下载总大小于文件大小不符合");
			}
		}
	}

	@Override
	/* package */void onThreadComplete(DownloadBlock block) {
		// 保存分段进度
		if (block != null) {
			Logger.log("保存文件分段进度：" + block.getIndex());
			this.manager2.updateThreadProgress(this.getKey(), block);
		} else {
			// A null block means the whole task stopped before workers ran; setting the count to
			// threadCount makes the addAndGet below pass the threshold at once.
			this.stoppedCount.set(this.threadCount);
		}
		// Status 1 is saved and sent only once every block has either finished or stopped.
		if ((this.stoppedCount.addAndGet(1) + this.finishedCount.get()) >= this.threadCount) {
			// 各个分段已经停止
			this.manager2.saveDownloadResult(this.getKey(), this.getName(), this.getFileSize(), this.getUrl(), this.getSavePath(),
					1, this.getProgress(), this.getFileType());
			this.notifyStatus(1, this.getProgress(), 0, this.zeroSpeedText, (int) this.downloadedBytes, null);
		}
	}

	@Override
	/* package */void onThreadCancel(DownloadBlock block) {
		if (block == null) {
			this.stoppedCount.set(this.threadCount);
		}
		// As in onThreadComplete, the partial file is deleted only after the last block stops, so
		// no worker is still writing to it.
		if ((this.stoppedCount.addAndGet(1) + this.finishedCount.get()) >= this.threadCount) {
			// 清空文件
			DownloadFileUtil.clearDownloadedFile(this.getContext(), this.getKey(),
					this.getSavePath() == null ? null : new File(this.getSavePath()));
			this.notifyStatus(6, this.getProgress(), 0, this.zeroSpeedText, (int) this.downloadedBytes,
					"download cancel");
		}
	}

	/**
	 * Synchronized because every worker calls it after each chunk; it sums all blocks rather than
	 * keeping a running total, so each block's own count is the source of truth.
	 */
	private synchronized void updateProgress() {
		long downloaded = 0;
		for (DownloadInfo.DownloadBlock b : this.info.getBlocks()) {
			downloaded += b.getDownloaded();
		}
		this.downloadedBytes = downloaded;
		
		long now = System.currentTimeMillis();
		// Events are limited to one per second or more; chunks in between only refresh
		// downloadedBytes.
		if ((now - this.lastSpeedTime) > this.progressInterval) {
			this.lastSpeedTime = now;
			this.updateSpeed(this.downloadedBytes);
			// For example 2500 of 10000 bytes gives 25; a value above 100 means the stored ranges
			// no longer fit the file, so the saved records are deleted and the task failed.
			int progress = (int) ((this.downloadedBytes * 100) / this.getFileSize());
			if (progress > 100) {
				this.manager2.deleteDownloadInfo(this.getKey());
				this.manager2.deleteDownloadResult(this.getKey());
				this.onThreadFail(null, "下载进度错误");
			} else {
				this.info.setSize(progress); // 下载进度
				// The database row is written only on the first progress event of a run, not on
				// every tick.
				if (this.getStatus() != 2) {
					Logger.log("更新下载中的状态到本地数据库");
					this.manager2.saveDownloadResult(this.getKey(), this.getName(), this.getFileSize(), this.getUrl(),
							this.getSavePath(), 2, this.getProgress(), this.getFileType());
				}
				this.notifyStatus(2, progress, this.speedBytes, this.speedText, (int) this.downloadedBytes, null);
			}
		}
	}

	/**
	 * Entered for a DownloadException from a worker or from setup; with neither flag set the event
	 * is dropped.
	 */
	final void onInterrupt(DownloadBlock block) {
		if (this.isCancelled()) {
			Logger.log("interrupt, task begin to cancel");
			this.onThreadCancel(block);
		} else if (this.isPaused()) {
			Logger.log("interrupt, task begin to pause");
			this.onThreadComplete(block);
		}
	}

	/**
	 * Because samples are at least a second apart, the byte change serves as a per-interval rate;
	 * for example a change of 3000000 gives 2929 KB, then 2 MB, shown as "2 MB/S" with integer
	 * division.
	 */
	private void updateSpeed(long downloaded) {
		try {
			long changedBytes = downloaded - this.lastDownloaded;
			// A negative change, such as after the total is recomputed lower, shows as zero rather
			// than a negative rate.
			if (changedBytes < 0) {
				Logger.log("count speed less then zero");
				this.speedBytes = 0;
			} else {
				this.speedBytes = (int) changedBytes;
			}

			this.lastDownloaded = downloaded;
			int s = this.speedBytes;
			this.speedText = s + " B/S";
			if (s >= 1024) {
				s = s / 1024;
				this.speedText = s + " KB/S";
			}

			if (s >= 1024) {
				s = s / 1024;
				this.speedText = s + " MB/S";
			}
		} catch (Exception e) {
			Logger.log("计算下载速度失败:" + e.getMessage());
			this.speedBytes = 0;
			this.speedText = this.zeroSpeedText;
		}
	}

	private void notifyStatus(int status, int progress, int speedBytes, String speedText,
			int size, String message) {
		int currentStatus = this.getStatus();
		// Once status 6 is set nothing more is sent, and after status 5 a later 1 or a second 5 is
		// dropped, so a failure is not followed by a pause event or repeated.
		if (!((currentStatus == 5 && status == 1)
				|| (currentStatus == 5 && status == 5) || currentStatus == 6)) {
			// setProgress writes the status into info's state, which getStatus reads for the check
			// above.
			this.setProgress(status); // 设置当前状态
			if (this.manager != null) {
				Logger.log("download name:" + this.getName());
				Bundle args = new Bundle();
				args.putString("k_download_key", this.getKey()); // 下载的key
				args.putString("k_download_name", this.getName()); // 下载的文件名
				args.putString("k_download_url", this.getUrl()); // 下载的地址
				args.putInt("k_download_status", status); // 下载的状态
				args.putInt("k_download_progress", progress); // 下载的进度
				args.putString("k_download_savepath", this.getSavePath()); // 下载保存地址
				args.putString("k_download_message", message); // 消息
				args.putInt("k_download_filetype", this.getFileType()); // 文件类型
				// Speed keys are sent only with status 2.
				if (status == 2) {
					args.putInt("k_download_speed", speedBytes); // 速度（字节）
					args.putString("k_download_speedstr", speedText); // 速度（文本）
				}
				args.putInt("k_download_size", size); // 下载字节数
				args.putInt("k_download_filesize", this.getFileSize()); // 文件大小
				this.manager.onEvent(this.activeCount, args);
			}
			if (status != 2) {
				this.activeCount = 0;
			}
		}
	}

	private DownloadInfo obtainTask(String key, String url, String path) throws Exception {
		if (this.cancelled2.get()) {
			throw new DownloadException("获取文件下载类异常");
		}
		DownloadInfo info = null;

		// 尝试从本地已存在的任务中读取下载状况
		try {
			Logger.log("从本地读取上一次下载进度");
			// A stored layout is returned only when its file still exists; otherwise the method
			// falls through to the network.
			info = this.loadLocalTask(key, path);
			if (info != null) {
				List<DownloadInfo.DownloadBlock> blocks = info.getBlocks();
				if (blocks != null && !blocks.isEmpty() && (blocks.size() == this.threadCount)) {
					int downloaded = 0;
					for (DownloadInfo.DownloadBlock b : blocks) {
						downloaded += b.getDownloaded();
					}
					if (info.getDownloaded() <= 0) {
						throw new Exception("文件大小非法");
					}
					this.lastDownloaded = downloaded;
					// Percentage uses long math to avoid overflow; for example 512 of 2048 bytes
					// gives 25.
					info.setSize((int) ((downloaded * 100L) / info.getDownloaded()));
					info.setPath(this.getName());
					return info; // 下载信息取到,返回
				} else {
					Logger.log("从本地读取的文件进度为空或者不符合要求，重新网上下载");
				}
			}
			// 如果不能从本地创建下载任务，就需要重新从网络上下载该资源
			info = this.buildTaskFromNetwork(key, url, path);
			if (info != null) {
				return info;
			} else {
				throw new Exception("下载文件类为空");
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Returns null both when nothing is stored and when the stored save file is gone, and swallows
	 * load errors the same way.
	 */
	private DownloadInfo loadLocalTask(String key, String savePath) {
		DownloadInfo info;
		try {
			info = this.manager2.loadDownloadInfo(key);
			if (info != null) {
				File file = new File(info.getUrl());
				if (file.exists()) {
					return info;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private DownloadInfo buildTaskFromNetwork(String key, String url, String path) throws Exception {
		if (this.cancelled2.get()) {
			throw new DownloadException("从网络获取文件大小过程取消");
		}
		try {
			Logger.log("从网络拼接文件分段");
			DownloadInfo info = this.fetchRemoteTask(key, url, path);
			if (info == null) {
				throw new Exception("文件构造异常");
			}

			// 分段算法：总长度/线程数 = 分段长度（向下取整 + 最后一段加长 = 总长度）
			int part = info.getDownloaded() / this.threadCount;
			List<DownloadBlock> blocks = new ArrayList<DownloadBlock>(this.threadCount);
			for (int i = 0; i < (this.threadCount - 1); i++) {
				blocks.add(new DownloadBlock(i, (i * part), ((i + 1) * part) - 1, 0));
			}
			blocks.add(new DownloadBlock((this.threadCount - 1),
					(part * (this.threadCount - 1)), info.getDownloaded() - 1, 0));
			info.setBlocks(blocks);

			// Saving before any bytes arrive lets a later run reuse this exact split.
			this.saveTask(info);
			return info;
		} catch (Exception e) {
			Logger.log("getDownloadFileByWeb fail: " + e.getMessage());
			throw e;
		}
	}

	private DownloadInfo fetchRemoteTask(String key, String url, String path) throws Exception {
		DownloadInfo info = null;
		HttpURLConnection conn = null;
		RandomAccessFile raf = null;
		if (this.cancelled2.get()) {
			throw new DownloadException("从网络获取文件大小过程取消");
		}
		Logger.log("从网络读取下载文件大小");
		try {
			// With no save path, a first request with redirects off reads the Location header, and
			// the file name is taken from the text after the last slash of the final URL.
			if (TextUtils.isEmpty(path)) {
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setInstanceFollowRedirects(false);
				conn.setConnectTimeout(this.connectTimeout);
				conn.setRequestMethod("GET");
				conn.connect();
				String location = conn.getHeaderField("Location"); // find real
																	// location
				if (location != null) {
					url = location;
				}
				conn.disconnect();
				path = this.getLocalFilePath(url.substring(url.lastIndexOf("/") + 1, url.length()));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(this.connectTimeout);
			conn.setRequestMethod("GET");
			// getContentLength makes the request itself; a missing or zero length fails the task
			// because ranges cannot be computed.
			int downloaded = conn.getContentLength();
			if (downloaded <= 0) {
				throw new Exception("需要下载的文件大小异常");
			}

			File dstFile = new File(path);
			if (!dstFile.exists()) {
				dstFile.createNewFile();
			}
			// The file is sized up front so each worker can seek to its own offset and write
			// without growing the file.
			raf = new RandomAccessFile(dstFile, "rwd");
			raf.setLength(downloaded);

			info = new DownloadInfo(key, url, path);
			info.setPath(this.getName());
			info.setDownloaded(downloaded);
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return info;
	}

	private boolean saveTask(DownloadInfo info) {
		this.manager2.saveDownloadInfo(info);
		this.manager2.saveDownloadResult(this.getKey(), this.getName(), this.getFileSize(), this.getUrl(),
				this.getSavePath(), 4, 0, this.getFileType());
		return true;
	}

	final void downloadPart(DownloadBlock block) throws Exception {
		if (block == null) {
			throw new Exception("文件分段下载异常");
		}
		if (this.cancelled2.get()) {
			throw new DownloadException(block, "文件分段下载取消");
		}

		int start = 0, end = 0, downloaded = 0;
		String url = this.info.getName();
		HttpURLConnection conn = null;
		RandomAccessFile raf = null;
		InputStream input = null;

		try {
			start = block.getStart();
			end = block.getEnd();
			downloaded = block.getDownloaded();
			// Range ends are inclusive, so block 3-5 holds 3 bytes; a full block skips the network
			// and counts as finished.
			if (downloaded == ((end - start) + 1)) { // 已经下载完成
				Logger.log("分段上一次已经下载完毕");
				this.onThreadPause(block);
				return;
			}
			// A count past the range means the stored progress is corrupt, so the stored info is
			// deleted and the task failed.
			if (downloaded > ((end - start) + 1)) {
				this.manager2.deleteDownloadInfo(this.getKey());
				throw new Exception("分段范围错误");
			}
			// Resumes after the bytes already written: block 3-5 with 1 byte done requests
			// bytes=4-5 and seeks to offset 4.
			conn = this.openRangeConnection(url, "bytes=" + (start + downloaded) + "-" + end);
			conn.connect();

			raf = new RandomAccessFile(this.info.getUrl(), "rwd");
			raf.seek(start + downloaded);

			input = conn.getInputStream();
			final int bufferSize = 1024 * 4;
			byte[] bytes = new byte[bufferSize];
			int length;
			while ((length = input.read(bytes)) != -1) {
				raf.write(bytes, 0, length);
				downloaded = downloaded + length;
				// The block's count is updated per chunk so updateProgress and saved progress see
				// partial ranges.
				block.setDownloaded(downloaded);

				if (this.cancelled2.get()) {
					throw new DownloadException(block, "文件分段下载取消");
				}
				this.updateProgress();
			}
			this.onThreadPause(block);
		} catch (DownloadException e) {
			throw e;
		} catch (MalformedURLException e) {
			this.onThreadFail(null, "MalformedURLException: " + e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			this.onThreadFail(block, "IOException: " + e.getMessage());
		} catch (Exception e) {
			this.onThreadFail(null, "Exception: " + e.getMessage());
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (raf != null) {
					raf.close();
				}
				if (conn != null) {
					conn.disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private HttpURLConnection openRangeConnection(String url, String range) throws Exception {
		HttpURLConnection conn = null;
		conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(this.connectTimeout);
		conn.setReadTimeout(this.readTimeout);
		conn.setRequestMethod("GET");
		conn.setRequestProperty("Range", range);
		conn.setRequestProperty("Connection", "Keep-Alive");
		return conn;
	}

	@Override
	public synchronized void setCancelled(boolean cancelled) {
		super.setCancelled(cancelled);
		this.cancelled2.set(cancelled);
	}

	@Override
	public synchronized void setPaused(boolean paused) {
		super.setPaused(paused);
		// Pausing reuses cancelled2 as the stop signal; isPaused on the superclass is what later
		// tells onInterrupt to treat it as a pause.
		this.cancelled2.set(paused);
	}

	/**
	 * key
	 */
	public String getKey() {
		synchronized (this) {
			return info.getKey();
		}
	}

	/**
	 * Despite its name this sets the task status, not the percentage; notifyStatus calls it with
	 * each status it sends.
	 */
	public void setProgress(int progress) {
		synchronized (this) {
			info.setState(progress);
		}
	}

	@Override
	public int getStatus() {
		return info.getState();
	}

	/**
	 * 获取名称
	 */
	public String getName() {
		// The name is kept in info's path slot, the URL in its name slot, the save path in its url
		// slot, the file type in its progress slot, the percentage in its size slot and the byte
		// length in its downloaded slot, as these getters show.
		return info.getPath();
	}

	/**
	 * 获取url
	 */
	public String getUrl() {
		return info.getName();
	}

	/**
	 * 获取保存路径
	 */
	public String getSavePath() {
		return info.getUrl();
	}

	/**
	 * 获取文件类型
	 */
	public int getFileType() {
		return info.getProgress();
	}

	/**
	 * 获取进度
	 */
	public int getProgress() {
		return info.getSize();
	}
	
	/**
	 * 获取文件大小
	 */
	public int getFileSize() {
		return info.getDownloaded();
	}
	
}
