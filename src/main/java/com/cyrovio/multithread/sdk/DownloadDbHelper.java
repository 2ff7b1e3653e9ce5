/*
 * Singleton SQLite helper that keeps two kinds of record. download_info holds the per-thread byte
 * ranges of an unfinished download, one row per block keyed by task key and thread_id.
 * download_result holds one summary row per task. init must run before getInstance. Each public
 * method borrows the shared writable database through a reference count, so overlapping calls
 * reuse one open connection and the last release closes it. SQL errors are printed or logged and
 * turned into null, empty or no-op results rather than thrown.
 */
package com.cyrovio.multithread.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyrovio.multithread.sdk.DownloadInfo.DownloadBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据库管理辅助类
 */
public class DownloadDbHelper extends SQLiteOpenHelper {
	// 下载缓存控制SQL
	private static final String DB_CACHE = "create table IF NOT EXISTS download_info(_id integer PRIMARY KEY AUTOINCREMENT, "
			+ "key varchar(200), thread_id integer, start_pos integer, end_pos integer, complete_size integer, "
			+ "target_size integer, url varchar(200),local_save_path varchar(200))";
	// 下载结果控制SQL
	private static final String DB_RESULT = "create table IF NOT EXISTS download_result(key varchar(200) PRIMARY KEY, "
			+ "name varchar(200), file_size integer, url varchar(200), local_save_path varchar(200), "
			+ "status integer, file_type integer, progress integer)";
	// sqlite实例
	private SQLiteDatabase database;
	// 唯一实例
	private static DownloadDbHelper instance;

	// 可写数据库的引用计数
	private AtomicInteger refCount = null;

	// 私有构造函数
	private DownloadDbHelper(Context context) {
		// Schema version 3; raising it triggers onUpgrade, which drops and recreates both tables.
		super(context, "multiThreadDownload.db", null, 3);
		refCount = new AtomicInteger(0);
	}

	// 初始化
	public synchronized static void init(Context context) {
		// Synchronized so two threads racing on first use cannot build two helpers; later calls
		// keep the first instance.
		if (instance == null) {
			instance = new DownloadDbHelper(context);
		}
	}

	// get instance
	public static DownloadDbHelper getInstance() {
		if (instance == null) {
			throw new IllegalStateException(DownloadDbHelper.class.getSimpleName() + "is not initialized, "
					+ "call initializeInstance(context) method first");
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// 创建表
			db.execSQL(DB_CACHE);
			db.execSQL(DB_RESULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// 删除表
			db.execSQL("DROP TABLE IF EXISTS download_info");
			db.execSQL("DROP TABLE IF EXISTS download_result");
			// 创建新表
			onCreate(db);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 同步方法
	private synchronized SQLiteDatabase acquireDatabase() {
		// Only the 0-to-1 transition opens the database. For example, two overlapping calls give
		// counts 1 then 2 and share one handle. Every caller must pair this with releaseDatabase
		// in a finally block.
		if (refCount.incrementAndGet() == 1) {
			// 首次引用时打开数据库
			database = this.getWritableDatabase();
		}
		return database;
	}

	// 同步方法
	private synchronized void releaseDatabase() {
		// Closing while another method still holds a reference would break its cursor, which is
		// why close waits for the count to reach zero.
		if (refCount.decrementAndGet() == 0) {
			database.close();
			database = null;
		}
	}

	/**
	 * 加载断点下载配置
	 * 
	 * @param key
	 *            缓存键
	 * @return 找到返回缓存数据，否则NULL
	 */
	public DownloadInfo loadDownloadInfo(String key) {
		SQLiteDatabase db = this.acquireDatabase();
		Cursor cur = null;
		try {
			// 基本信息
			DownloadInfo info = null;

			// 循环块
			List<DownloadBlock> blocks = new ArrayList<DownloadBlock>();
			DownloadBlock downloadBlock = null;

			// 目标大小、下载URL和本地路径
			int targetSize = 0;
			String url = null;
			String localPath = null;

			// 执行查询
			cur = db.rawQuery("select * from download_info where key = ?", new String[] { key });

			// Each row is one block; target_size, url and local_save_path repeat on every row, so
			// the values from the last row are the ones used.
			while (cur.moveToNext()) {
				// 初始化数据
				downloadBlock = new DownloadBlock(cur.getInt(cur.getColumnIndex("thread_id")),
						cur.getInt(cur.getColumnIndex("start_pos")), cur.getInt(cur.getColumnIndex("end_pos")),
						cur.getInt(cur.getColumnIndex("complete_size")));
				targetSize = cur.getInt(cur.getColumnIndex("target_size"));
				url = cur.getString(cur.getColumnIndex("url"));
				localPath = cur.getString(cur.getColumnIndex("local_save_path"));

				// 添加数据
				blocks.add(downloadBlock);
			}

			// 校验数据可用性
			if (blocks.isEmpty()) {
				// No rows means there is no resumable state for this key, and callers get null,
				// the same as on an SQL error.
				return null;
			}

			// 组装信息
			info = new DownloadInfo(key, url, localPath);
			// setDownloaded receives the stored target_size, which saveDownloadInfo writes from
			// info.getDownloaded().
			info.setDownloaded(targetSize);
			info.setBlocks(blocks);

			return info;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
			this.releaseDatabase();
		}
		return null;
	}

	/**
	 * 保存断点信息
	 * 
	 * @param info
	 *            下载任务信息
	 */
	public void saveDownloadInfo(DownloadInfo info) {
		SQLiteDatabase db = this.acquireDatabase();

		try {
			// Delete-then-insert inside one transaction replaces the whole block set at once. If
			// an SQLException skips setTransactionSuccessful, endTransaction rolls back and the
			// old rows stay.
			db.beginTransaction();
			db.delete("download_info", "key = ?", new String[] { info.getKey() });

			// An info with no blocks just clears the key's rows.
			int count = info.getBlocks().size();
			for (int i = 0; i < count; i++) {
				DownloadBlock block = info.getBlocks().get(i);
				ContentValues values = new ContentValues();
				values.put("key", info.getKey());
				// loadDownloadInfo reads these columns back in the constructor's order.
				values.put("thread_id", block.getIndex());
				values.put("start_pos", block.getStart());
				values.put("end_pos", block.getEnd());
				values.put("complete_size", block.getDownloaded());
				values.put("target_size", info.getDownloaded());
				values.put("url", info.getName());
				values.put("local_save_path", info.getUrl());
				db.insert("download_info", null, values);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// endTransaction must run before releaseDatabase, since the release may close the
			// connection that holds the transaction.
			db.endTransaction();
			this.releaseDatabase();
		}
	}

	/**
	 * 删除断点信息
	 * 
	 * @param key
	 *            键值
	 */
	public void deleteDownloadInfo(String key) {
		SQLiteDatabase db = this.acquireDatabase();
		try {
			db.delete("download_info", "key = ?", new String[] { key });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			this.releaseDatabase();
		}
	}

	/**
	 * 更新下载进度
	 * 
	 * @param key
	 *            键值
	 * @param block
	 *            下载节点信息
	 */
	public void updateThreadProgress(String key, DownloadBlock block) {
		SQLiteDatabase db = this.acquireDatabase();

		// 查询对象
		Cursor cur = null;
		try {
			int id = -1;

			// 获取记录_id
			cur = db.rawQuery("select _id from download_info where key = ? and thread_id = ?",
					new String[] { key, block.getIndex() + "" });

			// 校验如果找到
			if (cur.moveToFirst()) {
				// If no row matches this key and thread index, id stays -1 and the update is
				// skipped, so progress for an unsaved block is not recorded.
				id = cur.getInt(0);
			}

			// 更新
			if (id > -1) {
				ContentValues values = new ContentValues();
				values.put("_id", id);
				values.put("complete_size", block.getDownloaded());
				// Only complete_size changes; the block's start and end stay as saved.
				db.update("download_info", values, "_id = ?", new String[] { id + "" });
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
			this.releaseDatabase();
		}
	}

	/**
	 * 添加或更新下载结果
	 * 
	 * @param key
	 *            键值
	 */
	public void saveDownloadResult(String key, String name, int downloaded, String url, String path, int status,
			int progress, int type) {
		// 查询对象
		Cursor cur = null;
		SQLiteDatabase db = this.acquireDatabase();
		try {
			int count = 0;

			// 检查数量
			cur = db.rawQuery("select count(*) from download_result where key = ?", new String[] { key });
			// count(*) without grouping returns exactly one row; a value above 0 means the key
			// already has a result, so it is updated instead of inserted.
			if (cur.moveToFirst()) {
				count = cur.getInt(0);
			}

			// 组装数据
			ContentValues values = new ContentValues();
			values.put("name", name);
			values.put("status", status);
			values.put("file_size", downloaded);
			values.put("url", url);
			values.put("local_save_path", path);
			values.put("file_type", type);
			values.put("progress", progress);

			// key is only added on insert: it is the primary key, and the update already selects
			// by it.
			if (count > 0) {
				// 更新
				db.update("download_result", values, "key = ?", new String[] { key });
			} else {
				// 添加
				values.put("key", key);
				db.insert("download_result", null, values);
			}
		} catch (SQLException e) {
			Logger.log("addOrUpdateDownloadResult, exception :" + e.getMessage());
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
			this.releaseDatabase();
		}
	}

	/**
	 * 通过cursor对象组装为结果对象
	 */
	private DownloadInfo cursorToDownloadInfo(Cursor cursor) {
		// 数据组装
		DownloadInfo result = new DownloadInfo(cursor.getString(cursor.getColumnIndex("key")),
				cursor.getString(cursor.getColumnIndex("url")),
				cursor.getString(cursor.getColumnIndex("local_save_path")));
		// Every result read uses this column-to-field mapping: name goes to path, file_type to
		// progress and progress to size. checkDownloadedFile relies on it when it switches on
		// getProgress.
		result.setPath(cursor.getString(cursor.getColumnIndex("name")));
		result.setState(cursor.getInt(cursor.getColumnIndex("status")));
		result.setDownloaded(cursor.getInt(cursor.getColumnIndex("file_size")));
		result.setProgress(cursor.getInt(cursor.getColumnIndex("file_type")));
		result.setSize(cursor.getInt(cursor.getColumnIndex("progress")));

		return result;
	}

	/**
	 * 通过键值获取下载缓存信息
	 * 
	 * @param key
	 *            键值
	 */
	public DownloadInfo getDownloadResult(String key) {
		// 返回结果值
		DownloadInfo result = null;

		// 获取数据库对象
		SQLiteDatabase db = this.acquireDatabase();
		Cursor cur = null;
		try {
			// 执行查询
			cur = db.rawQuery("select * from download_result where key = ?", new String[] { key });

			// 将游标移动到首位
			if (cur.moveToFirst()) {
				// key is the primary key, so at most one row matches.
				result = this.cursorToDownloadInfo(cur);
			}

		} catch (SQLException e) {
			Logger.log("getDownloadResult, exception :" + e.getMessage());
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
			this.releaseDatabase();
		}

		return result;
	}

	/**
	 * 通过键值删除下载缓存信息
	 * 
	 * @param key
	 *            键值
	 */
	public void deleteDownloadResult(String key) {
		SQLiteDatabase db = this.acquireDatabase();
		try {
			db.delete("download_result", "key = ?", new String[] { key });
		} catch (SQLException e) {
			Logger.log("deleteDownloadResult, exception :" + e.getMessage());
			e.printStackTrace();
		} finally {
			this.releaseDatabase();
		}
	}

	/**
	 * 获取全部下载任务缓存对象
	 */
	public List<DownloadInfo> getAllDownloadResults() {
		SQLiteDatabase db = this.acquireDatabase();
		Cursor cur = null;
		try {
			// 结果
			List<DownloadInfo> result = new ArrayList<DownloadInfo>();

			// 执行查询
			cur = db.rawQuery("select * from download_result", null);
			while (cur.moveToNext()) {
				result.add(this.cursorToDownloadInfo(cur));
			}

			// An empty table yields an empty list; null is returned only after an SQLException.
			return result;
		} catch (SQLException e) {
			Logger.log("getDownloadResult, exception :" + e.getMessage());
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
			this.releaseDatabase();
		}

		return null;
	}

}
