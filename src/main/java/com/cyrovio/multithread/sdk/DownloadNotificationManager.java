/*
 * Process-wide singleton that maps download keys to system notifications. addNotification
 * registers a key under a new id with its icon, title and big icon; displayNotification later
 * reads a status Bundle, builds or reuses that key's NotificationCompat builder and posts it.
 * cancelNotification, and status 6 in displayNotification, drop the key and cancel its
 * notification. The Context is held softly and checked first by the three notification methods,
 * which also return early once release has set the map to null.
 */
package com.cyrovio.multithread.sdk;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class DownloadNotificationManager {
	private static DownloadNotificationManager instance = null;
	
	private NotificationManager notificationManager = null;
	
	private NotificationFactory viewProvider = null;
	
	/**
	 * Soft so the manager does not keep the Context alive; each notification method returns early
	 * once it is cleared.
	 */
	private SoftReference<Context> contextRef = null;
	
	/**
	 * Private and not assigned in this class, so getDefaultIcon returns 0.
	 */
	private int defaultIcon = 0;
	
	private Map<String, NotificationEntry> entries = null;
	
	/**
	 * Incremented before use, so ids start at 1 and are never reused: three keys get 1, 2 and 3,
	 * and a key added after removing the second gets 4.
	 */
	private int lastId = 0;
	
	private DownloadNotificationManager(Context context){
		this.contextRef = new SoftReference<Context>(context);
		this.entries = new HashMap<String, DownloadNotificationManager.NotificationEntry>();
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	public int getDefaultIcon(){
		return defaultIcon;
	}
	
	/**
	 * Stores the application context so the singleton holds no Activity; later calls return the
	 * existing instance and ignore their argument.
	 */
	public static synchronized DownloadNotificationManager getInstance(Context context){
		if(instance == null){
			instance = new DownloadNotificationManager(context.getApplicationContext());
		}
		return instance;
	}
	
	/**
	 * Clears the static instance so the next getInstance builds a fresh manager; this object's map
	 * becomes null.
	 */
	public void release(){
		instance = null;
		entries.clear();
		entries = null;
	}

	/**
	 * Returns null, so displayNotification falls back to the k_download_speedstr text from the
	 * Bundle.
	 */
	public String formatSpeed(int speed){
		return null;
	}
	
	/**
	 * After release the entries map is null, so this call does nothing.
	 */
	public void cancelNotification(String key){
		if(contextRef == null || contextRef.get() == null){
			Logger.log("addNotification error: context is recycled");
			return;
		}

		if(entries == null){
			return;
		}
		NotificationEntry entry = entries.get(key);
		if(entry != null){
			entries.remove(key);
			this.notificationManager.cancel(entry.id);
		}
	}
	
	/**
	 * Only an unknown key gets a new entry and id; a known key keeps its id and builder and just
	 * updates the icon, plus title and big icon when given. A null title or empty bigIcon leaves
	 * the old value; url and path are not stored.
	 */
	public void addNotification(String key, String title, String url, String path, int icon, String bigIcon){
		if(contextRef == null || contextRef.get() == null){
			Logger.log("addNotification error: context is recycled");
			return;
		} 
		
		Context context = contextRef.get();
		if(entries == null){
			return;
		}
    	NotificationEntry entry = entries.get(key);
        if(entry == null){
        	Logger.log("add notification");
        	entry = new NotificationEntry();
        	entry.id = ++lastId;
        	entry.builder = null;
        	entries.put(key, entry);
        }
        entry.icon = icon;
        if(title != null) entry.title = title;
        if(!TextUtils.isEmpty(bigIcon)) entry.bigIcon = bigIcon;
	}
	
	/**
	 * Missing int keys read as 0 from the Bundle, and an unregistered key is ignored, so
	 * addNotification must run first.
	 */
	public void displayNotification(Bundle data){
		if(contextRef == null || contextRef.get() == null){
			Logger.log("displayNotification error: context is recycled");
			return;
		}
		if(entries == null){
			return;
		}
		if(data == null){
			return;
		}
		String key = data.getString("k_download_key");
		int status = data.getInt("k_download_status");
		int progress = data.getInt("k_download_progress");
		int speed = data.getInt("k_download_speed");
		String speedStr = data.getString("k_download_speedstr");
		String title = data.getString("k_download_name");
		
		NotificationEntry entry = entries.get(key);
		if(entry == null){
			Logger.log("the notification dose not exists, key:" + key);
			return;
		}if(!TextUtils.isEmpty(entry.title)){
			title = entry.title;
		}
		
		// 状态6：下载已取消
		if(status == 6){
			entries.remove(key);
			this.notificationManager.cancel(entry.id);
			return;
		}
		NotificationCompat.Builder builder = entry.builder;
		// The builder is made once per entry, so icon, timestamp and title are fixed on the first
		// update; later calls change only info text, content text, ticker and progress.
		if(builder == null){
			builder = new NotificationCompat.Builder(contextRef.get());
			builder.setSmallIcon(entry.icon);
			builder.setWhen(System.currentTimeMillis());
			builder.setAutoCancel(true);
			builder.setContentTitle(title);
			entry.builder = builder;
		}
		
		// Progress is a percentage: 42 shows as "42%" and, for paused, downloading and waiting, a
		// bar at 42 of 100.
		builder.setContentInfo(progress + "%");
		String realSpeedStr = this.formatSpeed(speed);
		if(TextUtils.isEmpty(realSpeedStr)){ 
			realSpeedStr = speedStr;
		}
		// Statuses 1 to 5 set text; any other value keeps the previous text but is still posted. A
		// non-null registered title is the ticker as it is; otherwise the Bundle name gets a
		// status prefix.
		switch(status) {
        case 1: // 暂停
        	if(entry.title != null){
				builder.setTicker(entry.title);
			}else if (title != null) {
				builder.setTicker("暂停下载：" + title);
			}
        	builder.setProgress(100, progress, false);
    		builder.setContentText("已暂停");
        	break;
        case 2: // 下载中
        	if(entry.title != null){
				builder.setTicker(entry.title);
			}else if (title != null) {
				builder.setTicker("正在下载：" + title);
			}
        	builder.setContentText("正在下载，下载速度：" + realSpeedStr);
        	builder.setProgress(100, progress, false);
        	break;
        case 3: // 完成
        	if(entry.title != null){
				builder.setTicker(entry.title);
			}else if (title != null) {
				builder.setTicker("下载完成：" + title);
			}
        	// Zero max removes the progress bar for finished downloads.
        	builder.setProgress(0, 0, false);
    		builder.setContentText("下载完成");
        	break;
        case 4: // 等待
        	if(entry.title != null){
				builder.setTicker(entry.title);
			}else if (title != null) {
				builder.setTicker("等待下载：" + title);
			}
        	builder.setProgress(100, progress, false);
			builder.setContentText("正在等待");
        	break;
        case 5: // 失败
        	if(entry.title != null){
				builder.setTicker(entry.title);
			}else if (title != null) {
				builder.setTicker("下载失败：" + title);
			}
        	builder.setProgress(0, 0, false);
			builder.setContentText("下载失败");
        	break;
		}
		
		if(this.viewProvider != null){
			// Writes the title back into the caller's Bundle so the factory can read it.
			data.putString("k_download_notification", title);
			RemoteViews remoteViews = viewProvider.createRemoteViews(entry.icon, entry.bigIcon, data);
			if(remoteViews != null){
				entry.remoteViews = remoteViews;
				builder.setContent(remoteViews);
			}
			PendingIntent intent = this.viewProvider.createContentIntent(data);
			if(intent != null){
				builder.setContentIntent(intent);
			}
		}
		// Posting under the same id replaces the key's earlier notification.
		this.notificationManager.notify(entry.id, builder.build());
	}
	
	/**
	 * Per-key state kept between updates so the id and builder are reused.
	 */
	private static class NotificationEntry{
		public NotificationEntry(){
			
		}
		public int id;
		public int icon;
		public String title;
		public String bigIcon;
		public NotificationCompat.Builder builder;
		public RemoteViews remoteViews;
	}
	/**
	 * Either method may return null, which leaves the default layout or no click intent.
	 */
	public interface NotificationFactory {
		/**
		 * 获取通知内容视图
		 * icon: 图标资源
		 * bigIcon: 大图标
		 * data: 下载信息
		 * @return 通知视图
		 */
		public RemoteViews createRemoteViews(int icon, String bigIcon, Bundle data);
		
		/**
		 * 获取事件响应
		 * data: 下载信息
		 * @return 响应intent
		 */
		public PendingIntent createContentIntent(Bundle data);
		
	}
}
