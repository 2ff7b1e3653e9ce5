/*
 * Schedules download tasks onto a fixed thread pool. startTask and toggleTask register a task
 * under its key and queue it. A dispatcher thread takes queued tasks once enough pool threads are
 * free, submits their worker Runnables and counts them in activeThreads. Tasks report back through
 * onEvent, which drops finished or cancelled tasks, subtracts their threads, wakes the dispatcher
 * and forwards the data to the Handler. start must be called before queued tasks run.
 */
package com.cyrovio.multithread.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class DownloadManager extends DownloadCallback {
	// 最大线程数
	private final int maxPoolSize = 4;
	// 初始线程池大小
	private int threadCount = 4;
	// 下载返回handler
	private Handler handler;
	// 保存所有任务，后续可查询操作
	private Map<String, AbstractDownloadTask> tasks = null;
	// 任务等待队列
	private BlockingQueue<AbstractDownloadTask> waitingQueue = null;
	// 同时下载任务控制
	private int concurrentLimit;
	// 当前活动的线程数
	private volatile int activeThreads = 0;
	// 线程池
	private ExecutorService executor;
	// 初始化线程
	private DispatcherThread dispatcher = null;
	// 同步标志
	private String dispatcherLock = "dispatcher_flag";
	// 未使用的标志
	private boolean dispatcherActive = false;

	public DownloadManager(Context context, boolean switchFlag) {
		super(context);

		// 将concurrentLimit设置为1，表示任意时间只能下载一个任务
		this.concurrentLimit = 1;

		// 获取可用的处理器内核数量
		this.threadCount = Runtime.getRuntime().availableProcessors();
		// Example: 8 cores gives threadCount 4 after the maxPoolSize cap; with switchFlag true the
		// limit becomes 2, so a task starts only while at least 2 of the 4 threads are free. On
		// one core the limit stays 1.
		if (this.threadCount > maxPoolSize) {
			this.threadCount = maxPoolSize;
		}

		if (switchFlag) {
			// 开关判断
			if (this.threadCount > 1) {
				concurrentLimit += 1;
			}
		}

		// 任务缓存的map
		tasks = new HashMap<String, AbstractDownloadTask>();

		// 任务等待队列
		waitingQueue = new LinkedBlockingQueue<AbstractDownloadTask>();
	}

	/**
	 * 获取线程池大小
	 */
	public int getThreadCount() {
		return this.threadCount;
	}

	/**
	 * 获取同时下载的任务数限制
	 */
	@Override
	public int getNotificationId() {
		// Reports concurrentLimit, the number of free threads the dispatcher needs before it takes
		// a task.
		return this.concurrentLimit;
	}

	/**
	 * 设置回调handler
	 * 
	 * @param handler
	 *            回调handler
	 */
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 开始下载
	 */
	public void start() {
		// Calling stop first pauses running tasks, ends any previous dispatcher and shuts the old
		// pool, so start can be called again.
		this.stop();
		this.executor = Executors.newFixedThreadPool(this.getThreadCount());
		this.dispatcher = new DispatcherThread();
		this.dispatcher.start();
	}

	/**
	 * 结束下载
	 */
	public void stop() {
		this.stopAllTasks();
		if (this.dispatcher != null) {
			this.dispatcher.requestStop();
		}
		if (this.executor != null) {
			// shutdown does not interrupt workers already running: they finish on their own, and
			// new submissions are refused.
			this.executor.shutdown();
		}
	}

	/**
	 * 停止所有任务
	 */
	public synchronized void stopAllTasks() {
		Logger.log("download manager stop all task");

		Iterator<String> iterator = tasks.keySet().iterator();
		while (iterator.hasNext()) {
			AbstractDownloadTask task = this.tasks.get(iterator.next());
			// 状态2：下载中，状态4：等待中
			if (task.getStatus() != 2 && task.getStatus() != 4) {
				continue;
			}
			task.setPaused(true);
		}

		tasks.clear();
		waitingQueue.clear();
	}

	/**
	 * 开始任务
	 */
	public boolean startTask(String taskKey, String path, String redirectUrl, String urlString, int type) {
		AbstractDownloadTask task = tasks.get(taskKey);
		boolean result = true;

		// 如果不存在
		if (task == null) {
			Logger.log("new task to working cache");
			task = new MultiThreadDownloadTask(this.getContext(), taskKey, path, redirectUrl, urlString, type);
			task.setManager(this);
			tasks.put(taskKey, task);
		}

		// A task that is already queued, waiting or running is left alone and true is returned, so
		// repeated calls add no duplicates. The dispatcher discards any dequeued task whose status
		// is not 4.
		if (!waitingQueue.contains(task) && (task.getStatus() != 4 && task.getStatus() != 2)) {
			// 重置状态
			Logger.log("task is beginning to run, set wait directly");
			task.reset();
			result = waitingQueue.offer(task);
		}

		return result;
	}

	/**
	 * 暂停任务
	 * 
	 * @param taskKey
	 *            任务键值
	 */
	public boolean pauseTask(String taskKey) {
		// 获取暂停任务对象
		AbstractDownloadTask task = tasks.get(taskKey);
		if (task != null) {
			// A queued task has no workers to read a pause flag, so it is removed and
			// onThreadComplete is called directly with a null block.
			if (waitingQueue.contains(task)) {
				waitingQueue.remove(task);
				Logger.log("task is on the waiting queue, pause the task directly");
				task.onThreadComplete(null);
			} else if (task.getStatus() == 2 || task.getStatus() == 4) {
				Logger.log("task is running, pause the task");
				task.setPaused(true);
			}
		}
		return true;
	}

	/**
	 * 取消任务
	 * 
	 * @param taskKey
	 *            任务键值
	 */
	public boolean cancelTask(String taskKey) {
		// 取消结果
		boolean result = false;
		// 获取取消任务对象
		AbstractDownloadTask task = tasks.get(taskKey);
		// 执行取消操作
		if (task != null) {
			// Queued or idle tasks get onThreadCancel directly, while running ones only have the
			// cancel flag set; false is returned only for an unknown key.
			if (waitingQueue.contains(task)) {
				// 队列中的等待任务
				waitingQueue.remove(task);
				Logger.log("task is on the waiting queue, cancel the task directly");
				task.onThreadCancel(null);
			} else if (task.getStatus() != 2 && task.getStatus() != 4) {
				// 未运行的任务
				Logger.log("task is not running, cancel directly");
				task.onThreadCancel(null);
			} else {
				// 执行中的任务，设置取消标志
				task.setCancelled(true);
			}

			// 取消成功
			result = true;
		} else {
			// 无取消任务
			Logger.log("not exist the task, can not cancel");
		}

		return result;
	}

	/**
	 * 任务的继续或暂停
	 * 
	 * @param taskKey
	 *            任务键值
	 */
	public boolean toggleTask(String taskKey, String path, String redirectUrl, String urlString, int type) {
		AbstractDownloadTask task = tasks.get(taskKey);
		boolean result = true;

		// 如果不存在
		if (task == null) {
			Logger.log("new task to working cache");
			task = new MultiThreadDownloadTask(this.getContext(), taskKey, path, redirectUrl, urlString, type);
			task.setManager(this);
			tasks.put(taskKey, task);
		}

		// One of three actions is picked by state. A queued task is removed and paused through the
		// callback, a running or waiting task gets the pause flag, and anything else is reset and
		// queued.
		if (waitingQueue.contains(task)) {
			waitingQueue.remove(task);
			task.onThreadPause(null);
		} else if ((task.getStatus() == 2 || task.getStatus() == 4)) {
			Logger.log("set pause to the working task");
			result = true;
			task.setPaused(true);
		} else {
			task.reset();
			result = waitingQueue.offer(task);
		}

		return result;
	}

	/**
	 * 下载回调分发
	 */
	@Override
	synchronized void onEvent(int threadCount, Bundle data) {
		try {
			if (data != null) {
				String taskKey = data.getString("k_download_key");
				int status = data.getInt("k_download_status");

				// 状态：1暂停，3完成，5错误，6取消
				if (status == 1) {
					Logger.log("download manager receive pause signal");
					this.updateActiveThreads(threadCount);
				} else if (status == 3) {
					Logger.log("download manager receive finish signal");
					// Finished and cancelled tasks leave the map, so a later startTask builds a
					// fresh task; paused or failed ones stay and are reused.
					tasks.remove(taskKey);
					this.updateActiveThreads(threadCount);
				} else if (status == 5) {
					Logger.log("download manager receive error signal");
					this.updateActiveThreads(threadCount);
				} else if (status == 6) {
					Logger.log("download manager receive cancel signal");
					tasks.remove(taskKey);
					this.updateActiveThreads(threadCount);
				}

				// 数据日志
				Logger.log("manager download name:" + data.getString("k_download_name"));

				// 通过handler返回消息
				this.sendResultMessage(data);
			}
		} catch (Exception e) {
			Logger.log("send result:" + e.getMessage());
		}
	}

	/**
	 * 释放已结束的线程数并在空闲线程足够时唤醒分发器
	 * 
	 * @param threadCount
	 *            结束的线程数
	 */
	private void updateActiveThreads(int threadCount) {
		// Runs inside the synchronized onEvent, and the dispatcher adds to activeThreads under the
		// same manager lock, so increments and decrements do not interleave.
		if (this.dispatcher != null) {
			Logger.log("refresh dispatcher threads:" + threadCount);
			// 更新正在运行的线程数
			this.activeThreads -= threadCount;
			// 通知有足够的空闲线程处理来自waiting queue队列的任务
			if (this.threadCount - this.activeThreads >= this.concurrentLimit) {
				Logger.log("dispatcher notify:" + (this.threadCount - this.activeThreads));
				synchronized (this.dispatcherLock) {
					// notify requires holding the lock's monitor; the dispatcher waits on this
					// same object.
					this.dispatcherLock.notify();
				}
			}
		}
	}

	private void sendResultMessage(Bundle data) {
		if (this.handler == null)
			return;

		Message msg = this.handler.obtainMessage();
		msg.setData(data);
		this.handler.sendMessage(msg);
	}

	/**
	 * 线程内部类，多线程分发器
	 */
	private class DispatcherThread extends Thread {
		// 线程停止标志
		private boolean stopRequested;

		public DispatcherThread() {
			this.stopRequested = false;
		}

		public void requestStop() {
			this.stopRequested = true;
			this.interrupt();
		}

		@Override
		public void run() {
			// 判断当前是否运行
			while (true) {
				// Example: threadCount 4, limit 2 and activeThreads 3 leave 1 free thread, so the
				// dispatcher waits for an event that frees more.
				if (threadCount - activeThreads < concurrentLimit) {
					Logger.log("dispatcher wait:" + (threadCount - activeThreads));

					// 空闲线程不足时等待
					synchronized (dispatcherLock) {
						try {
							// 等待通知
							if (threadCount - activeThreads < concurrentLimit) {
								dispatcherLock.wait();
							}
						} catch (InterruptedException ex) {
							Logger.log("download manager thread interrupted");

							// 监听线程停止标志
							if (this.stopRequested) {
								return;
							}
						}

						// 被唤醒后重新检查空闲线程数
						continue;
					}
				}

				// 获取线程任务,尝试获取下个等待的任务，获取失败，等待任务的到达
				AbstractDownloadTask task = null;
				try {
					// take blocks until a task arrives; the interrupt from requestStop is what
					// ends the thread here.
					task = (AbstractDownloadTask) waitingQueue.take();
					Logger.log("get task from waiting queue");
				} catch (InterruptedException ex) {
					Logger.log("download manager get task interrupted");

					// 监听线程停止标志
					if (this.stopRequested) {
						return;
					}
					continue;
				}

				if (task.getStatus() != 4) {
					Logger.log("current status is not waiting, can not init task");
					continue;
				}

				// 加载文件块信息并获取对应线程数据
				Runnable[] workers = task.createThreads();
				// A null array starts nothing and leaves activeThreads unchanged.
				if (workers != null) {
					// 更新活动线程数
					synchronized (DownloadManager.this) {
						// Counted before submission so the next loop's free-thread check already
						// sees these workers.
						activeThreads += workers.length;
					}
					Logger.log("current active threads:" + activeThreads);

					// 启动新线程
					for (Runnable worker : workers) {
						executor.execute(worker);
					}
				}

			}
		}
	}
}
